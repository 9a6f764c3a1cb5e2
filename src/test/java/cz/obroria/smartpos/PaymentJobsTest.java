/*
 * Runs the main screen's jobs end to end as a user would. Each test starts the app through
 * PaymentDriver at the main screen with NFC on, then clicks, types and taps the test card. It
 * checks what is shown, stored in the database or mailed. AppDriver finds views by text or type,
 * answers alerts and waits; PaymentDriver adds tabs, list rows, amount entry, card taps and
 * waiting for a terminal state. Covered jobs are amount validation and the NFC prompt, approved,
 * declined and unconnected payments, payment detail, refund and day closing, receipt mail,
 * settings, back handling, the receipt view and logout.
 */
package cz.obroria.smartpos;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.Observable;
import android.databinding.ObservableField;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cz.obroria.smartpos.db.DataManager;
import cz.obroria.smartpos.db.Transaction;
import cz.obroria.smartpos.models.TransactionModel;
import cz.obroria.smartpos.settings.Settings;
import cz.obroria.smartpos.utils.PaymentState;
import cz.obroria.smartpos.viewmodels.ClosingDetailViewModel;
import cz.obroria.smartpos.viewmodels.MainViewModel;
import cz.obroria.smartpos.viewmodels.PaymentDetailViewModel;
import cz.obroria.smartpos.viewmodels.PaymentProcessViewModel;
import cz.obroria.smartpos.viewmodels.ReceiptViewModel;
import cz.obroria.smartpos.viewmodels.ReversalProcessViewModel;
import cz.obroria.smartpos.viewmodels.TMSUpdateViewModel;
import cz.obroria.smartpos.viewmodels.provisioning.IntroViewModel;
import cz.obroria.smartpos.views.BindableImageView;
import cz.obroria.smartpos.views.NfcLedsView;
import cz.obroria.smartterminallibrary.devices.LedState;
import cz.obroria.stubs.card.ContactlessCard;
import cz.obroria.stubs.host.AuthorizationHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mvvm.Presenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The jobs of the main screen, each from MainActivity through the set-up on the stand-ins (card,
 * kernels, authorization host, backend, TMS), clicked as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {

    /**
     * Address the receipts go to; mails are later looked up by it.
     */
    private static final String BUYER = "buyer@example.com";

    private PaymentDriver driver;
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // A fresh driver per test; tearDown stops it, so no test sees another's open screens.
        driver = PaymentDriver.start();
        app = driver.app;
    }

    @After
    public void tearDown() throws Exception {
        driver.stop();
    }

    /**
     * Finds the TextInputLayout by its hint text and returns its error as a string, or null when
     * no error is set. Assertions can then compare it with resource strings directly.
     */
    private String error(String hint) {
        CharSequence error = ((TextInputLayout) app.find(hint)).getError();
        return error == null ? null : error.toString();
    }

    /** Which of the reader's four LEDs are lit. */
    private List<Boolean> lit(NfcLedsView leds) {
        // A LED counts as lit only when its background ColorDrawable has exactly the green
        // resource colour. For example, [true, false, false, false] means only the first LED is
        // on.
        List<Boolean> lit = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            lit.add(((ColorDrawable) leds.getChildAt(i).getBackground()).getColor() == app.activity().getColor(R.color.green));
        }
        return lit;
    }

    @Test
    public void newPaymentRefusesBadAmountsAndAsksForCardsAndNfc() {
        String amount = app.string(R.string.newpayment_amount_hint);
        // With default settings the page shows CZK as currency and offers both the invoice and
        // note fields.
        assertTrue(StartTest.texts(driver.tab(PaymentDriver.NEW_PAYMENT)).contains("CZK"));
        assertNotNull(app.find(app.string(R.string.newpayment_invoice_hint)));
        assertNotNull(app.find(app.string(R.string.newpayment_note_hint)));

        View pay = app.find(FloatingActionButton.class);
        // Confirming an empty field sets the empty-amount error.
        app.click(pay);
        assertEquals(app.string(R.string.newpayment_error_amount_empty), error(amount));
        // A comma decimal and zero can be typed but are refused when confirmed. The loop variable
        // is the assertion message, so a failure names the input.
        for (String invalid : new String[] {"12,5", "0"}) {
            app.type(amount, invalid);
            app.click(pay);
            assertEquals(invalid, app.string(R.string.newpayment_error_amount_invalid), error(amount));
        }
        // more than seven digits or two decimals cannot be typed
        for (String tooLong : new String[] {"12345678", "1.234"}) {
            app.type(amount, tooLong);
            // The field stays empty, so confirming then reports an empty amount rather than an
            // invalid one.
            assertEquals("", ((TextInputLayout) app.find(amount)).getEditText().getText().toString());
            app.click(pay);
            assertEquals(app.string(R.string.newpayment_error_amount_empty), error(amount));
        }

        // With NFC off, a valid amount passes validation but an alert shows instead of the payment
        // screen. Its positive button starts the system NFC settings, and the main screen stays on
        // top.
        driver.nfc(false);
        app.type(amount, "10");
        app.click(pay);
        assertNull(error(amount));
        assertEquals(app.string(R.string.nfc_not_enabled), app.waitForAlert());
        app.dialogButton(BUTTON_POSITIVE);
        assertEquals(android.provider.Settings.ACTION_NFC_SETTINGS, shadowOf(app.activity()).getNextStartedActivity().getAction());
        assertTrue(app.screen() instanceof MainViewModel);

        // a POS for which the backend names no cards
        TmsConnectionManager.posInfo.getCards().clear();
        // NFC is still off here, yet the no-cards message is the one shown.
        app.click(pay);
        assertEquals(app.string(R.string.payment_nocards_message), app.waitForAlert());
    }

    @Test
    public void cardPaymentIsApprovedStoredAndListed() {
        // The typed 123.45 is stored as 12345, the amount times one hundred, as the check on the
        // stored transaction confirms.
        driver.confirmAmount("123.45");
        PaymentProcessViewModel payment = app.waitForScreen(PaymentProcessViewModel.class);
        app.waitUntil("the reader mode", () -> shadowOf(driver.nfc()).isInReaderMode());
        // Before the tap, the terminal shows the amount with its CZK prefix and the two ready
        // prompts, and only the first LED is lit.
        assertEquals(Arrays.asList("CZK123.45", app.string(R.string.TERMINAL_TEXT_CARD_PRESENT), app.string(R.string.TERMINAL_TEXT_READY)), app.texts());
        NfcLedsView leds = PaymentDriver.findIn(app.root(), NfcLedsView.class);
        assertEquals(Arrays.asList(true, false, false, false), lit(leds));

        // One callback records new values from both fields into one list in arrival order. The
        // expected list fixes that order exactly, so a missing, extra or reordered update fails.
        final List<Object> moves = new ArrayList<>();
        Observable.OnPropertyChangedCallback record = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                moves.add(((ObservableField<?>) sender).get());
            }
        };
        payment.ledState.addOnPropertyChangedCallback(record);
        payment.display.addOnPropertyChangedCallback(record);
        driver.tapCard();
        assertEquals(PaymentState.SUCCESS, driver.awaitEnd());
        assertEquals(Arrays.asList(LedState.LEDS_PROGRESS1, LedState.LEDS_PROGRESS2, LedState.LEDS_DONE,
                app.string(R.string.TERMINAL_TEXT_WAIT), app.string(R.string.TERMINAL_TEXT_READ_OK),
                app.string(R.string.TERMINAL_TEXT_ONLINE), app.string(R.string.TERMINAL_TEXT_ACCEPTED)), moves);
        // After approval all four LEDs are lit, and the screen shows the terminal's accepted text
        // together with the host's message.
        assertEquals(Arrays.asList(true, true, true, true), lit(leds));
        assertTrue(app.texts().containsAll(Arrays.asList(app.string(R.string.TERMINAL_TEXT_ACCEPTED), "Schváleno")));
        for (int button : new int[] {R.string.payment_send_receipt, R.string.payment_process_detail, R.string.general_close}) {
            assertNotNull(app.find(app.string(button)));
        }
        // An approved payment offers no retry button.
        assertNull(app.find(app.string(R.string.general_retry)));

        app.click(app.string(R.string.general_close));
        app.waitForScreen(MainViewModel.class);
        // Items 1 to 4 of the newest row's texts are brand, masked number, type and amount; item 0
        // is not checked.
        assertEquals(Arrays.asList("VISA", "499999******5671", app.string(R.string.transaction_type_sale), "CZK123.45"),
                StartTest.texts(driver.row(driver.tab(PaymentDriver.PAYMENTS), 0)).subList(1, 5));
        Transaction stored = new DataManager().getOpenTransactions().get(0);
        assertEquals(12345, stored.getAmount());
        assertEquals(ContactlessCard.PAN, stored.getPan());
    }

    @Test
    public void declinedAndUnansweredPaymentsFailWithRetryThatWorks() throws Exception {
        // An amount above the authorization host's limit ends in FAILED_TRANSACTION, with the
        // decline message, retry and close.
        driver.confirmAmount("10000.01");
        app.waitForScreen(PaymentProcessViewModel.class);
        driver.tapCard();
        assertEquals(PaymentState.FAILED_TRANSACTION, driver.awaitEnd());
        assertTrue(app.texts().containsAll(Arrays.asList(app.string(R.string.TERMINAL_TEXT_DENIED), "Zamítnuto: částka nad limit",
                app.string(R.string.general_retry), app.string(R.string.general_close))));
        assertNull(app.find(app.string(R.string.payment_send_receipt)));
        app.click(app.string(R.string.general_close));
        // A declined payment is not stored among the open transactions.
        assertTrue(new DataManager().getOpenTransactions().isEmpty());

        // The port is saved before the host is closed, so a new host can be started later at the
        // same address.
        int port = app.standIns().getHostPort();
        app.standIns().getHost().close();
        driver.confirmAmount("25");
        app.waitForScreen(PaymentProcessViewModel.class);
        driver.tapCard();
        // With the host closed, the payment ends as FAILED_NOT_CONNECTED and shows the connection
        // error.
        assertEquals(PaymentState.FAILED_NOT_CONNECTED, driver.awaitEnd());
        assertTrue(app.texts().contains(app.string(R.string.general_error_connection)));

        // The new host is closed by try-with-resources after the retry. Retry needs the card
        // tapped again.
        try (AuthorizationHost host = new AuthorizationHost(port, AuthorizationHost.DEFAULT_AMOUNT_LIMIT)) {
            app.click(app.string(R.string.general_retry));
            driver.tapCard();
            assertEquals(PaymentState.SUCCESS, driver.awaitEnd());
        }
        // The retried 25 is stored as 2500. Since the declined payment was never stored, this is
        // the only open transaction.
        assertEquals(2500, new DataManager().getOpenTransactions().get(0).getAmount());
    }

    @Test
    public void paymentDetailShowsAllFields() {
        // Invoice and note are typed first. pay switches to the same tab again and types only the
        // amount, so both values must still be there.
        driver.tab(PaymentDriver.NEW_PAYMENT);
        app.type(app.string(R.string.newpayment_invoice_hint), "2024001");
        app.type(app.string(R.string.newpayment_note_hint), "Lunch");
        driver.pay("12.50");
        app.click(app.string(R.string.general_close));
        app.waitForScreen(MainViewModel.class);

        app.click(driver.row(driver.tab(PaymentDriver.PAYMENTS), 0));
        PaymentDetailViewModel detail = app.waitForScreen(PaymentDetailViewModel.class);
        Transaction stored = detail.transaction.get().transaction.get();
        List<String> texts = app.texts();
        // texts.toString() is the failure message, so a failure prints the whole screen. Captions
        // and values are checked together.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(
                app.string(R.string.transaction_detail_caption_date), detail.transaction.get().dateFormatted.get(),
                app.string(R.string.transaction_detail_caption_amount), "CZK12.50",
                app.string(R.string.transaction_detail_caption_brandname), "VISA",
                app.string(R.string.transaction_detail_caption_cardnumber), "499999******5671",
                app.string(R.string.transaction_detail_caption_type), app.string(R.string.transaction_type_sale),
                app.string(R.string.transaction_detail_caption_authcode), stored.getAuthCode(),
                app.string(R.string.transaction_detail_caption_seqnumber), stored.getSequenceNumber(),
                app.string(R.string.transaction_detail_caption_invoice), "2024001",
                app.string(R.string.transaction_detail_caption_note), "Lunch")));
        // The authorization code is six uppercase letters or digits.
        assertTrue(stored.getAuthCode().matches("[A-Z0-9]{6}"));
    }

    @Test
    public void refundCancelsThePaymentAndTheDayClosingLeavesItOut() {
        // Two payments, 100 and 25, so that one can be refunded and the other closed.
        driver.pay("100");
        app.click(app.string(R.string.general_close));
        driver.pay("25");
        app.click(app.string(R.string.general_close));

        // the newest payment is listed first
        app.click(driver.row(driver.tab(PaymentDriver.PAYMENTS), 0));
        app.waitForScreen(PaymentDetailViewModel.class);
        app.click(app.string(R.string.transaction_refund));
        // Confirms the refund question, which opens the reversal screen.
        app.dialogButton(BUTTON_POSITIVE);
        app.waitForScreen(ReversalProcessViewModel.class);
        assertEquals(PaymentState.SUCCESS, driver.awaitEnd());
        assertTrue(app.texts().contains("Storno schváleno"));
        app.click(app.string(R.string.general_close));
        app.waitForScreen(PaymentDetailViewModel.class);
        // The detail now prefixes the type with the cancelled label, and its refund button is
        // disabled.
        assertTrue(app.texts().contains(app.string(R.string.transaction_cancelled) + ": " + app.string(R.string.transaction_type_sale)));
        assertFalse(app.find(app.string(R.string.transaction_refund)).isEnabled());
        app.back();
        app.waitForScreen(MainViewModel.class);

        // The floating button on the payments page starts the day closing after a confirmation; a
        // second alert reports it finished.
        app.click(PaymentDriver.findIn(driver.tab(PaymentDriver.PAYMENTS), FloatingActionButton.class));
        app.dialogButton(BUTTON_POSITIVE);
        assertEquals(app.string(R.string.closing_finished_message), app.waitForAlert());
        app.dialogButton(BUTTON_POSITIVE);
        // After closing, the open payments list is empty.
        assertEquals(0, PaymentDriver.findIn(driver.tab(PaymentDriver.PAYMENTS), RecyclerView.class).getAdapter().getItemCount());

        View closings = driver.tab(PaymentDriver.CLOSINGS);
        assertEquals(1, PaymentDriver.findIn(closings, RecyclerView.class).getAdapter().getItemCount());
        // One closing row with total CZK100: the refunded 25 is left out of the sum.
        assertTrue(StartTest.texts(driver.row(closings, 0)).containsAll(Arrays.asList("VISA", "CZK100")));
        app.click(driver.row(closings, 0));
        ClosingDetailViewModel closing = app.waitForScreen(ClosingDetailViewModel.class);
        assertTrue(app.texts().containsAll(Arrays.asList("VISA", "CZK100")));
        // The closing still lists two transactions.
        assertEquals(2, closing.transactions.size());

        // a closed payment cannot be refunded
        app.click(driver.row(app.root(), 1));
        app.waitForScreen(PaymentDetailViewModel.class);
        assertTrue(app.texts().contains("CZK100"));
        assertNull(app.find(app.string(R.string.transaction_refund)));
    }

    @Test
    public void receiptIsMailedFromTheResultTheDetailAndAutomatically() {
        driver.tab(PaymentDriver.SETTINGS);
        View emailRow = (View) app.find(app.string(R.string.settings_email)).getParent();
        // Turns the email switch on, so a receipt prompt appears as soon as a payment is approved.
        app.click(PaymentDriver.findIn(emailRow, SwitchCompat.class));

        driver.pay("12.50");
        // The typed text is refused as an address, and no mail reaches the buyer.
        assertEquals(app.string(R.string.transaction_sendemail_invalidmail), driver.sendReceipt("no address"));
        app.dialogButton(BUTTON_POSITIVE);
        assertTrue(app.mails(BUYER).isEmpty());

        // Sends again from the result screen's button, this time to a valid address.
        app.click(app.string(R.string.payment_send_receipt));
        assertEquals(app.string(R.string.transaction_sendemail_ok), driver.sendReceipt(BUYER));
        app.dialogButton(BUTTON_POSITIVE);
        String mail = app.mails(BUYER).get(0);
        // The mail carries amount, masked card, merchant and a terminal id starting with TERM.
        assertTrue(mail, mail.contains("Amount: 12.50 CZK") && mail.contains("Card: 499999******5671")
                && mail.contains("Merchant: Obroria test shop") && mail.contains("Terminal: TERM"));

        app.click(app.string(R.string.payment_process_detail));
        app.waitForScreen(PaymentDetailViewModel.class);
        app.click(app.string(R.string.payment_send_receipt));
        // From the detail the prompt is accepted without typing, yet a second mail reaches the
        // buyer; the address is also stored on the transaction.
        app.waitForAlert();
        app.dialogButton(BUTTON_POSITIVE);
        assertEquals(app.string(R.string.transaction_sendemail_ok), app.waitForAlert());
        assertEquals(2, app.mails(BUYER).size());
        assertEquals(BUYER, new DataManager().getOpenTransactions().get(0).getCustomerEmail());
    }

    @Test
    public void settingsAreStoredAndAppliedAndReloadTheTmsData() throws Exception {
        View settings = driver.tab(PaymentDriver.SETTINGS);
        final RecyclerView issuers = PaymentDriver.findIn(settings, RecyclerView.class);
        // Laying out the issuers list first creates its rows, so their texts are collected too.
        driver.row(issuers, 0);
        List<String> texts = StartTest.texts(settings);
        assertTrue(texts.containsAll(Arrays.asList(TmsConnectionManager.posInfo.getTid(), Settings.getSharedInstance().getHwid(),
                "VISA", "MASTERCARD")));
        assertFalse(texts.contains(app.string(R.string.settings_issuers_empty)));
        // Logos load asynchronously, so the test waits until both the first and second rows show a
        // drawable.
        app.waitUntil("the issuers' logos", () -> ((ImageView) ((ViewGroup) driver.row(issuers, 0)).getChildAt(0)).getDrawable() != null
                && ((ImageView) ((ViewGroup) driver.row(issuers, 1)).getChildAt(0)).getDrawable() != null);
        // a logo that arrives after its URL was cleared is not shown
        BindableImageView logo = (BindableImageView) ((ViewGroup) driver.row(issuers, 0)).getChildAt(0);
        // The current URL is set again and then cleared at once.
        logo.setImageUrl(logo.getImageUrl());
        logo.setImageUrl(null);
        // the stand-in answers in milliseconds; two seconds let the load end
        for (int i = 0; i < 50; i++) {
            Thread.sleep(40);
            app.idle();
        }
        // After the wait the image's bitmap is null.
        assertNull(((BitmapDrawable) logo.getDrawable()).getBitmap());

        app.click("CZK");
        app.dialogPick("CZK");
        app.dialogButton(BUTTON_POSITIVE);
        // Picking CZK stores the numeric code 203.
        assertEquals(203, Settings.getSharedInstance().getCurrencyISOCode());

        // Each click toggles a switch: email goes from off to on, invoice and note from on to off,
        // as the next three assertions expect.
        for (int setting : new int[] {R.string.settings_email, R.string.settings_show_invoicenumber, R.string.settings_show_note}) {
            app.click(PaymentDriver.findIn((View) app.find(app.string(setting)).getParent(), SwitchCompat.class));
        }
        assertTrue(Settings.getSharedInstance().getSendReceiptsOnEmail());
        assertFalse(Settings.getSharedInstance().getShowInvoiceNumber());
        assertFalse(Settings.getSharedInstance().getShowNote());
        // The new payment page now hides the invoice and note fields.
        assertTrue(StartTest.texts(driver.tab(PaymentDriver.NEW_PAYMENT)).contains("CZK"));
        assertNull(app.find(app.string(R.string.newpayment_invoice_hint)));
        assertNull(app.find(app.string(R.string.newpayment_note_hint)));

        driver.tab(PaymentDriver.SETTINGS);
        // Reload opens the TMS update screen; tmsUpdate runs it until the settings report the data
        // as updated.
        app.click(app.string(R.string.settings_reload));
        app.waitForScreen(TMSUpdateViewModel.class);
        app.tmsUpdate();
        assertTrue(Settings.getSharedInstance().isTmsUpdated());
    }

    @Test
    public void backAsksBeforeCancellingAPaymentAndBeforeQuitting() {
        // 1234567.89, seven integer digits and two decimals, is the largest amount the field
        // accepts, and it must arrive as 123456789.
        driver.confirmAmount("1234567.89");
        // every cent of the largest amounts that can be typed reaches the payment
        assertEquals(123456789, app.waitForScreen(PaymentProcessViewModel.class).transaction.get().transaction.get().getAmount());
        app.waitUntil("the reader mode", () -> shadowOf(driver.nfc()).isInReaderMode());

        app.back();
        assertEquals(app.string(R.string.cancel_transaction_question_message), app.waitForAlert());
        // Declining the cancel question keeps the payment screen on top.
        app.dialogButton(BUTTON_NEGATIVE);
        assertTrue(app.screen() instanceof PaymentProcessViewModel);
        app.back();
        app.dialogButton(BUTTON_POSITIVE);
        app.waitForScreen(MainViewModel.class);
        // the payment screen has turned its reader off
        assertFalse(shadowOf(driver.nfc()).isInReaderMode());

        // Back on the main screen asks before quitting, and the activity finishes only after the
        // positive answer.
        app.back();
        assertEquals(app.string(R.string.quit_question), app.waitForAlert());
        assertFalse(app.activity().isFinishing());
        app.dialogButton(BUTTON_POSITIVE);
        assertTrue(app.activity().isFinishing());
    }

    @Test
    public void receiptViewIsFilled() {
        driver.tab(PaymentDriver.NEW_PAYMENT);
        app.type(app.string(R.string.newpayment_invoice_hint), "77");
        // pay returns the payment's view model; its transaction model feeds the receipt.
        TransactionModel payment = driver.pay("12.50").transaction.get();

        // The receipt view is built without attaching it. Texts are joined with newlines, so a
        // part spread over two views, such as name and address, still matches.
        View receipt = Presenter.getRootPresenter().createView(new ReceiptViewModel(null, payment));
        String text = String.join("\n", StartTest.texts(receipt));
        Transaction stored = payment.transaction.get();
        for (String part : new String[] {"Obroria test shop\nVodičkova 1;110 00 Praha 1", "Company ID: 12345678", "VAT ID: CZ12345678",
                "Invoice no.: 77", "Terminal: " + TmsConnectionManager.posInfo.getTid(), "499999******5671 / 00 (L) VISA",
                "Seq. no.: " + stored.getSequenceNumber(), "Auth. code: " + stored.getAuthCode(), ContactlessCard.AID, "CZK12.50"}) {
            assertTrue(part + " not in\n" + text, text.contains(part));
        }
    }

    @Test
    public void logoutLandsOnTheIntroScreen() {
        // A payment is made first, so the test can check that logout leaves no open transactions.
        driver.pay("10");
        app.click(app.string(R.string.general_close));
        driver.tab(PaymentDriver.SETTINGS);
        app.click(app.string(R.string.settings_logout));
        assertEquals(app.string(R.string.logout_question), app.waitForAlert());
        app.dialogButton(BUTTON_POSITIVE);
        app.waitForScreen(IntroViewModel.class);
        // After logout the settings report no login, and the intro screen is on top.
        assertFalse(Settings.getSharedInstance().isLogged());
        assertTrue(new DataManager().getOpenTransactions().isEmpty());
    }
}
