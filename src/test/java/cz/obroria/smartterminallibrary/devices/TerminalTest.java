/*
 * Checks the terminal's card-reading step without any authorization host. startTransaction
 * switches the NFC adapter into reader mode, a ContactlessCard tap runs the kernel, and the card
 * data land in the Transaction. Every LED, beeper and display callback is recorded as a string in
 * events, so a test can compare the exact order of the terminal's output. onPostExecute sets
 * finished and requires a null result. tearDown calls onDestroy on whichever terminal is current
 * at the end of each test.
 */
package cz.obroria.smartterminallibrary.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;

import cz.obroria.ogar.MonetClessEMVKernel;
import cz.obroria.smartterminallibrary.auth.AuthorizationEvent;
import cz.obroria.smartterminallibrary.auth.TransactionResult;
import cz.obroria.smartterminallibrary.printer.PrintedLine;
import cz.obroria.smartterminallibrary.transactions.Transaction;
import cz.obroria.smartterminallibrary.transactions.TransactionFactory;
import cz.obroria.smartterminallibrary.transactions.TransactionType;
import cz.obroria.smartterminallibrary.utils.TLVBuffer;
import cz.obroria.smartterminallibrary.utils.TerminalCurrencies;
import cz.obroria.stubs.card.ContactlessCard;
import cz.obroria.stubs.card.ShadowCardIsoDep;
import cz.obroria.terminal.mnsp.Mnsp;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNfcAdapter;

/**
 * Terminal as the payment screens drive it, with the kernel stand-in, the card stand-in tapped
 * through reader mode and the TMS data of stubs/tms-data.
 */
@RunWith(RobolectricTestRunner.class)
public class TerminalTest implements TerminalEvents, AuthorizationEvent {

    private Activity activity;
    private Terminal terminal;
    /**
     * Each entry is "kind value", in call order.
     */
    private List<String> events = new ArrayList<>();
    /**
     * Set once onPostExecute has run; after a successful read it must still be false.
     */
    private boolean finished;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        terminal = new Terminal(activity, this);
    }

    @After
    public void tearDown() {
        // Releases the terminal held at the end of the test; the kernel test releases each
        // terminal it replaces itself.
        terminal.onDestroy();
    }

    private File installTmsData() throws Exception {
        File mpca = new File(activity.getFilesDir(), "MPCA");
        // Each test copies the directory afresh; tests that change a file change only their copy.
        FileUtils.copyDirectory(new File("stubs/tms-data/MPCA"), mpca);
        return mpca;
    }

    private Transaction sale() {
        return TransactionFactory.createTransaction(TransactionType.SALE, 1250, 203, "42");
    }

    private boolean inReaderMode() {
        // Reader mode as Robolectric's NFC shadow records it.
        return shadowOf(NfcAdapter.getDefaultAdapter(activity)).isInReaderMode();
    }

    @Test
    public void tappedCardIsReadIntoTheTransaction() throws Exception {
        installTmsData();
        Transaction transaction = sale();
        // 0 means an adapter was set up; withoutNfcHardwareThereIsNoAdapter shows 1 without NFC
        // hardware.
        assertEquals(0, terminal.initAdapter());

        terminal.startTransaction(transaction, this);
        assertTrue(inReaderMode());
        // Before any tap the terminal only lights the ready LED and shows text 1.
        assertEquals(Arrays.asList("blink LEDS_READY", "display 1"), events);

        // The tap is handled synchronously here, so the card data can be asserted right after it
        // with no looper idling.
        ShadowCardIsoDep.tap(activity, new ContactlessCard());

        assertEquals(ContactlessCard.PAN, transaction.getPan());
        assertEquals(ContactlessCard.AID, transaction.getAid());
        assertEquals(ContactlessCard.EXPIRY, transaction.getExpiration());
        TLVBuffer emvData = transaction.getEmvData();
        // The kernel's outcome tag holds an online request, so the sale would go on to
        // authorization.
        assertEquals(MonetClessEMVKernel.MONEMV_CLS_OUTCOME_ONLINE_REQUEST, emvData.findTag(MonetClessEMVKernel.MONEMV_CLS_KERNEL_TRANSACTION_OUTCOME)[0]);
        // The high bit of the first byte of tag 95 must be clear.
        assertEquals("the card's CA key was found", 0, emvData.findTag(0x95)[0] & 0x80);
        // The whole sequence: progress LEDs, the done LED and success beep, then texts 2 and 7.
        assertEquals(Arrays.asList("blink LEDS_READY", "display 1",
                "blink LEDS_PROGRESS1", "display 10", "blink LEDS_PROGRESS2",
                "blink LEDS_DONE", "beeper BEEPER_SUCCESS", "display 2", "display 7"), events);
        // Reader mode is off again once the card has been read.
        assertFalse(inReaderMode());
        assertFalse("no result before the authorization", finished);
    }

    @Test
    public void cardOnTheBlacklistIsDeclined() throws Exception {
        File mpca = installTmsData();
        // Overwrites the copied PARCRD with 499999 under DENIED and a single contactless AID line.
        FileUtils.writeStringToFile(new File(mpca, "PARCRD"), "[DENIED]\n499999\n\n[CLSAID]\nA000000003,VISA,3\n", "US-ASCII");
        Transaction transaction = sale();
        terminal.initAdapter();

        terminal.startTransaction(transaction, this);
        ShadowCardIsoDep.tap(activity, new ContactlessCard());

        assertEquals(MonetClessEMVKernel.MONEMV_CLS_OUTCOME_DECLINED, transaction.getEmvData().findTag(MonetClessEMVKernel.MONEMV_CLS_KERNEL_TRANSACTION_OUTCOME)[0]);
        // The decline ends the transaction at once with text 12 and a null result.
        assertEquals("display 12", events.get(events.size() - 1));
        assertTrue(finished);
    }

    @Test
    public void kernelStatusOtherThanOkOrAFailedSetUpIsNotSuccess() throws Exception {
        // Without contactless AIDs the kernel refuses pre-processing (NOT_ALLOWED, 279); an AID
        // without its key type fails the kernel's set-up.
        for (String parcrd : new String[] {"[DENIED]\n6011\n", "[CLSAID]\nA000000003,VISA,3\nA000000004\n"}) {
            File mpca = installTmsData();
            FileUtils.writeStringToFile(new File(mpca, "PARCRD"), parcrd, "US-ASCII");
            // Each case gets a fresh terminal, event list and flag, so the asserts see only that
            // case's run.
            terminal.onDestroy();
            terminal = new Terminal(activity, this);
            events.clear();
            finished = false;
            terminal.initAdapter();

            terminal.startTransaction(sale(), this);

            // The failure comes before reader mode is entered: the only output is the
            // kernel-failed text, and the transaction finishes with a null result.
            assertFalse(parcrd, inReaderMode());
            assertEquals(parcrd, Arrays.asList("display " + TextState.TEXT_KERNEL_FAILED.getId()), events);
            assertTrue(parcrd, finished);
        }
    }

    @Test
    public void reversalWithCardDataDoesNotWaitForCard() throws Exception {
        installTmsData();
        // The sequence number and approval code make this a reversal, and the PAN in tag 5A
        // supplies the card data.
        Transaction reversal = TransactionFactory.createTransaction(TransactionType.SALE, 1250, 203, "42", "000123", "AB12CD");
        TLVBuffer emvData = new TLVBuffer();
        emvData.addTagBinary(0x5A, ContactlessCard.PAN);
        reversal.setEmvData(emvData);
        terminal.initAdapter();

        terminal.startTransaction(reversal, this);

        assertFalse(inReaderMode());
        // Not even the ready LED or a text is shown.
        assertTrue(events.isEmpty());
    }

    @Test
    public void withoutTmsDataTransactionCannotStart() {
        terminal.initAdapter();

        // With no TMS data copied, starting a transaction throws IllegalAccessException and the
        // currency list is empty.
        assertThrows(IllegalAccessException.class, () -> terminal.startTransaction(sale(), this));
        assertTrue(terminal.getCurrencies().isEmpty());
    }

    @Test
    public void withoutNfcHardwareThereIsNoAdapter() {
        // With NFC hardware reported as missing, initAdapter finds no default adapter.
        ShadowNfcAdapter.setNfcHardwareExists(false);

        assertEquals(1, terminal.initAdapter());
    }

    @Test
    public void currenciesComeFromTmsData() throws Exception {
        installTmsData();

        // A terminal created after the data are copied, even with a null listener, lists exactly
        // one currency.
        assertEquals(Arrays.asList(new TerminalCurrencies("CZK", 203)),
                new Terminal(activity, null).getCurrencies());
    }

    @Override
    public void display(int id) {
        events.add("display " + id);
    }

    @Override
    public void displayLogo() {
    }

    @Override
    public void beeper(BeeperState beeperState) {
        events.add("beeper " + beeperState);
    }

    @Override
    public void blink(LedState ledState) {
        events.add("blink " + ledState);
    }

    @Override
    public void print(PrintedLine printedLine) {
    }

    @Override
    public void log(String tag, String msg) {
    }

    @Override
    public void onConnected(Boolean connected) {
    }

    @Override
    public void onReceive(Mnsp mnsp) {
    }

    @Override
    public void onPostExecute(TransactionResult transactionResult) {
        // No test here reaches a host, so any reported result must be null.
        assertNull(transactionResult);
        finished = true;
    }
}
