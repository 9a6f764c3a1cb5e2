package cz.obroria.smartpos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import cz.obroria.smartpos.settings.Settings;
import cz.obroria.smartpos.utils.PaymentState;
import cz.obroria.smartpos.viewmodels.MainViewModel;
import cz.obroria.smartpos.viewmodels.PaymentProcessViewModel;
import cz.obroria.smartpos.viewmodels.TerminalViewModelBase;
import cz.obroria.stubs.card.ContactlessCard;
import cz.obroria.stubs.card.ShadowCardIsoDep;

import mvvm.hosts.BaseFragmentHost;

/**
 * The payment screens' recurring steps on top of AppDriver: the set-up to the main screen with
 * NFC on, the main screen's tabs and lists, a payment with the test card tapped.
 */
public class PaymentDriver {

    /**
     * Positions of the main screen's tabs. tab() also uses them as indices into
     * main.childViewModels, so both must follow the same order.
     */
    public static final int NEW_PAYMENT = 0, PAYMENTS = 1, CLOSINGS = 2, SETTINGS = 3;

    public final AppDriver app;

    private PaymentDriver(AppDriver app) {
        this.app = app;
    }

    /** The app on the stand-ins, set up to its main screen, on a phone whose NFC is on. */
    public static PaymentDriver start() throws Exception {
        PaymentDriver driver = new PaymentDriver(AppDriver.start());
        // Settings lives as long as the sandbox: its switches follow the cleared preferences again
        Settings settings = Settings.getSharedInstance();
        settings.showInvoiceNumberOption.set(settings.getShowInvoiceNumber());
        settings.showNoteOption.set(settings.getShowNote());
        driver.app.setUp();
        // The NFC feature must be set before nfc(true). Without it the default adapter is null and
        // the shadow call fails.
        shadowOf(driver.app.activity().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        driver.nfc(true);
        return driver;
    }

    public NfcAdapter nfc() {
        return NfcAdapter.getDefaultAdapter(app.activity());
    }

    public void nfc(boolean on) {
        shadowOf(nfc()).setEnabled(on);
    }

    /** Clicks the main screen's tab and returns that page's view. */
    public View tab(int page) {
        MainViewModel main = app.waitForScreen(MainViewModel.class);
        app.click(app.find(SmartTabLayout.class).getTabAt(page));
        for (Fragment fragment : app.host().getChildFragmentManager().getFragments()) {
            // Assumes every child fragment is a BaseFragmentHost; any other kind throws
            // ClassCastException.
            if (((BaseFragmentHost) fragment).getViewModelBase() == main.childViewModels.get(page)) {
                return fragment.getView();
            }
        }
        // Thrown when no child fragment hosts the tab's view model.
        throw new AssertionError("no page " + page);
    }

    /** The row of the list (payments or closings) on the page, as shown. */
    public View row(View page, int index) {
        // Takes the first RecyclerView in the page, depth-first.
        RecyclerView list = findIn(page, RecyclerView.class);
        // An exact 1080×1920 layout makes the list create its visible rows. A position outside
        // that area comes back null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(index);
    }

    /**
     * Depth-first, with the view itself checked before its children. Returns null when nothing
     * matches.
     */
    public static <T extends View> T findIn(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = findIn(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** On the new payment page: types the amount and confirms. */
    public void confirmAmount(String amount) {
        // Opens the new payment page first, so the amount field and the button found next belong
        // to it.
        tab(NEW_PAYMENT);
        app.type(app.string(R.string.newpayment_amount_hint), amount);
        app.click(app.find(FloatingActionButton.class));
    }

    /** Waits until the payment or refund screen's terminal reads cards, then taps the test card. */
    public void tapCard() {
        // The card is tapped only once the screen has put NFC into reader mode.
        app.waitUntil("the reader mode", () -> shadowOf(nfc()).isInReaderMode());
        ShadowCardIsoDep.tap(app.activity(), new ContactlessCard());
    }

    /** Waits until the payment or refund on the top screen has ended, and returns its state. */
    public PaymentState awaitEnd() {
        // The screen is read once, before waiting, so the state polled stays that of this payment
        // even if the top screen changes. The cast fails unless it is a terminal screen.
        final TerminalViewModelBase process = (TerminalViewModelBase) app.screen();
        app.waitUntil("the end of the payment", () -> PaymentState.isTerminalState(process.state.get()));
        return process.state.get();
    }

    /** A payment of the amount with the test card, approved by the host; ends on its result. */
    public PaymentProcessViewModel pay(String amount) {
        confirmAmount(amount);
        PaymentProcessViewModel payment = app.waitForScreen(PaymentProcessViewModel.class);
        tapCard();
        // Anything but SUCCESS fails the calling test here.
        assertEquals(PaymentState.SUCCESS, awaitEnd());
        return payment;
    }

    /** Sends the receipt to the address from the prompt that shows, and returns the answer's message. */
    public String sendReceipt(String address) {
        // The first alert is the address prompt; its message is not needed.
        app.waitForAlert();
        app.dialogType(address);
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);
        // The second alert is the answer to the send, and its message is returned.
        return app.waitForAlert();
    }

    public void stop() throws Exception {
        app.stop();
    }
}
