/*
 * Runs whole contactless sales and reversals against one AuthorizationHost, which is started for
 * the class and shared by every test. Before each test the terminal is pointed at the host by
 * appending lines to the copied PARSYS. Each payment taps a ContactlessCard through
 * ShadowCardIsoDep, then idles the main looper until onPostExecute fills result or onConnected
 * reports false. The class is its own TerminalEvents and AuthorizationEvent listener, so
 * connected, received and displayed record what the terminal reported, in order, for the asserts
 * to read afterwards.
 */
package cz.obroria.smartterminallibrary.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;

import cz.obroria.smartterminallibrary.auth.AuthorizationEvent;
import cz.obroria.smartterminallibrary.auth.TransactionResult;
import cz.obroria.smartterminallibrary.printer.PrintedLine;
import cz.obroria.smartterminallibrary.transactions.Transaction;
import cz.obroria.smartterminallibrary.transactions.TransactionFactory;
import cz.obroria.smartterminallibrary.transactions.TransactionType;
import cz.obroria.smartterminallibrary.utils.TLVBuffer;
import cz.obroria.stubs.card.ContactlessCard;
import cz.obroria.stubs.card.ShadowCardIsoDep;
import cz.obroria.stubs.host.AuthorizationHost;
import cz.obroria.terminal.mnsp.Mnsp;
import cz.obroria.terminal.mnsp.MnspCommand;
import cz.obroria.terminal.spdh.SpdhTag;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Terminal has a tapped card's payment authorized by the authorization host stand-in, found
 * through the TMS data, and reports as the payment and reversal screens see it.
 */
@RunWith(RobolectricTestRunner.class)
public class TerminalAuthorizationTest implements TerminalEvents, AuthorizationEvent {

    /**
     * The amount limit handed to the host; a sale of LIMIT + 1 is the declined case.
     */
    private static final long LIMIT = 500000;
    /**
     * Built once in startHost and closed in stopHost; tests read its listening port through
     * getPort.
     */
    private static AuthorizationHost host;
    /** Each test is a terminal of its own, whose sequence numbers start anew. */
    private static int terminals;

    private Activity activity;
    private Terminal terminal;
    /**
     * Each onConnected value in arrival order; a false entry also ends awaitOutcome early.
     */
    private final List<Boolean> connected = new ArrayList<>();
    /**
     * Every message passed to onReceive, which the approval test compares with the transaction's
     * response list.
     */
    private final List<Mnsp> received = new ArrayList<>();
    /**
     * Text ids passed to display; the tests check the last one.
     */
    private final List<Integer> displayed = new ArrayList<>();
    /**
     * Set by onPostExecute; reverse clears it before starting, so the wait loop does not return
     * the previous outcome at once.
     */
    private TransactionResult result;

    @BeforeClass
    public static void startHost() throws Exception {
        host = new AuthorizationHost(0, LIMIT);
    }

    @AfterClass
    public static void stopHost() throws Exception {
        host.close();
    }

    @Before
    public void setUp() throws Exception {
        // The activity gives the terminal a context and a files directory to hold the TMS data.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The NFC feature is reported as present, so initAdapter finds an adapter.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        terminal = new Terminal(activity, this);
        terminal.initAdapter();
        // Points the terminal at the shared host; hostDownOrSilentFailsWithoutHanging appends
        // other ports later in the same test.
        installTmsData(host.getPort());
    }

    /** The stand-in TMS data with the host at 127.0.0.1:port and timeouts of 2 s. */
    private void installTmsData(int port) throws Exception {
        // Copies the shared TMS directory into the app files before its PARSYS is extended.
        File mpca = new File(activity.getFilesDir(), "MPCA");
        FileUtils.copyDirectory(new File("stubs/tms-data/MPCA"), mpca);
        // The last argument makes the write append, so these lines follow the copied ones. The
        // pre-increment makes the first call T1, the next T2, and so on.
        FileUtils.writeStringToFile(new File(mpca, "PARSYS"), "0~60~X10~T" + ++terminals + "\n0~61~X40~127.0.0.1\n0~62~N5~" + port
                + "\n0~63~N3~2\n0~64~N3~2\n", StandardCharsets.US_ASCII, true);
    }

    /** Idles the main looper until the terminal has reported the outcome, for 20 s at most. */
    private void awaitOutcome() throws InterruptedException {
        // Callbacks posted to the main looper run only when it is idled, so the loop idles it,
        // sleeps 10 ms and checks again. It stops on a result, on a false connection report, or at
        // the deadline.
        long deadline = System.currentTimeMillis() + 20000;
        while (result == null && !connected.contains(false) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle runs callbacks posted after the loop's final check, such as display
        // updates that follow the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TransactionResult pay(int amount) throws Exception {
        // A sale of 1250 in currency 203 with invoice 42. The tap must come after
        // startTransaction, which switches reader mode on.
        terminal.startTransaction(TransactionFactory.createTransaction(TransactionType.SALE, amount, 203, "42"), this);
        ShadowCardIsoDep.tap(activity, new ContactlessCard());
        awaitOutcome();
        // Null when no result arrived, as after a failed connection.
        return result;
    }

    /** As the reversal screen does it: the original's sequence number and approval code, and its stored EMV data. */
    private TransactionResult reverse(TransactionResult sale) throws Exception {
        // Cleared so that awaitOutcome waits for this reversal's own result.
        result = null;
        // The extra sequence number and approval code make the request a reversal, as the
        // isReversal assert in the reversal test confirms.
        Transaction reversal = TransactionFactory.createTransaction(TransactionType.SALE, 1250, 203, "42", sale.getSequenceNumber(), sale.getAuthCode());
        TLVBuffer emvData = new TLVBuffer();
        // Serialized and loaded again, so the reversal gets a buffer object of its own rather than
        // the sale's.
        emvData.load(sale.getEmvData().serialize());
        reversal.setEmvData(emvData);
        // No tap follows, because a transaction that already holds card data does not wait for a
        // card.
        terminal.startTransaction(reversal, this);
        awaitOutcome();
        return result;
    }

    @Test
    public void saleIsApprovedWithTheHostsAnswerAndTheCardsData() throws Exception {
        TransactionResult sale = pay(1250);

        // Exactly one connection, and it succeeded.
        assertEquals(Arrays.asList(true), connected);
        assertTrue(sale.isResponseCodeOk());
        assertEquals("Schváleno", sale.getResponseMessage());
        assertTrue(sale.getAuthCode().matches("[A-Z0-9]{6}"));
        assertTrue(sale.getSequenceNumber().matches("\\d{6}"));
        assertEquals("VISA", sale.getBrand());
        assertEquals(ContactlessCard.PAN, sale.getPan());
        assertEquals(ContactlessCard.AID, sale.getAid());
        assertEquals("42", sale.getInvoiceNumber());
        // The card's tag 9F26 must reach the result's EMV data.
        assertNotNull(sale.getEmvData().findTag(0x9F26));
        assertEquals("Obroria test shop", sale.getMerchant().getName());
        assertEquals(2, sale.getMerchant().getAddress().size());

        // the host's response and its EOT, kept on the transaction too
        assertEquals(2, received.size());
        // The first message carries the approval code that ended up in the result.
        assertEquals(sale.getAuthCode(), received.get(0).getSpdh().getTag(SpdhTag.ApprovalCode));
        assertEquals(MnspCommand.EOT, received.get(1).getCommand());
        Transaction transaction = terminal.getTransaction();
        assertEquals(received, transaction.getListResponse());
        assertEquals(received.get(0), transaction.getResponse());
        // Amount1 is the amount padded with zeros to twelve digits: 1250 becomes 000000001250.
        assertEquals("000000001250", transaction.getRequest().getSpdh().getTag(SpdhTag.Amount1));
        // Track 2 starts with the PAN, an equals sign and the expiry read from the card.
        assertTrue(transaction.getRequest().getSpdh().getTag(SpdhTag.Track2).startsWith(ContactlessCard.PAN + "=" + ContactlessCard.EXPIRY));
        // The last text shown is the accepted one.
        assertEquals(Integer.valueOf(TextState.TEXT_ACCEPTED.getId()), displayed.get(displayed.size() - 1));
    }

    @Test
    public void saleOverTheLimitIsDeclinedWithTheHostsText() throws Exception {
        // One above the host's limit, so the host declines and its text is passed through as the
        // response message.
        TransactionResult sale = pay((int) LIMIT + 1);

        assertEquals(Arrays.asList(true), connected);
        assertFalse(sale.isResponseCodeOk());
        assertEquals("Zamítnuto: částka nad limit", sale.getResponseMessage());
        // A decline carries no approval code.
        assertNull(sale.getAuthCode());
        assertEquals(Integer.valueOf(TextState.TEXT_DENIED.getId()), displayed.get(displayed.size() - 1));
    }

    @Test
    public void hostDownOrSilentFailsWithoutHanging() throws Exception {
        // Binding port 0 and closing the socket gives a port that was free and now has no
        // listener, so the connection is refused.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        installTmsData(closedPort);
        long start = System.currentTimeMillis();
        // There is no result at all, and the false connection report is what ended awaitOutcome.
        assertNull(pay(1250));
        assertEquals(Arrays.asList(false), connected);

        // a host that takes the connection and never answers: the result is not OK
        try (ServerSocket silent = new ServerSocket(0)) {
            // Cleared so that only this attempt's connection report is checked.
            connected.clear();
            // The socket is bound, so the operating system completes connections into its backlog,
            // but nothing ever reads or answers.
            installTmsData(silent.getLocalPort());
            // The terminal connects, gets no message and still reports a result that is not OK.
            assertFalse(pay(1250).isResponseCodeOk());
            assertEquals(Arrays.asList(true), connected);
            assertTrue(received.isEmpty());
        }
        // Both failures together must end within 10 s, half the 20 s wait limit, so neither
        // attempt simply ran out the deadline.
        assertTrue(System.currentTimeMillis() - start < 10000);
    }

    @Test
    public void approvedSaleIsReversedOnceAndTheSecondReversalIsDeclined() throws Exception {
        TransactionResult sale = pay(1250);
        assertTrue(sale.isResponseCodeOk());

        // The host approves the first reversal of a sale, so its state carries over between calls.
        TransactionResult reversal = reverse(sale);
        assertTrue(reversal.isResponseCodeOk());
        assertEquals("Storno schváleno", reversal.getResponseMessage());
        assertTrue(terminal.getTransaction().getRequest().getSpdh().isReversal());

        // The same sale again, so the host finds it already reversed and declines.
        TransactionResult again = reverse(sale);
        assertFalse(again.isResponseCodeOk());
        assertEquals("Zamítnuto: transakce již stornována", again.getResponseMessage());
    }

    @Override
    public void onConnected(Boolean connected) {
        // Appends each report, so a repeated connection shows up as an extra entry.
        this.connected.add(connected);
    }

    @Override
    public void onReceive(Mnsp mnsp) {
        received.add(mnsp);
    }

    @Override
    public void onPostExecute(TransactionResult transactionResult) {
        // Only the latest result is kept.
        result = transactionResult;
    }

    @Override
    public void display(int id) {
        displayed.add(id);
    }

    @Override
    public void displayLogo() {
    }

    @Override
    public void beeper(BeeperState beeperState) {
    }

    @Override
    public void blink(LedState ledState) {
    }

    @Override
    public void print(PrintedLine printedLine) {
    }

    @Override
    public void log(String tag, String msg) {
    }
}
