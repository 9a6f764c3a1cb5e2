/*
 * Checks that the data-binding layouts render their data under Robolectric. Each test starts with
 * one transaction created and saved in setUp. Screens are built from their view models by the root
 * Presenter, the main looper is drained, and the view is measured and laid out at a fixed width.
 * StartTest.texts then collects the texts, which are searched for expected strings. Cells are
 * inflated and bound directly. Further tests cover two-way binding of a validated input, the
 * fragment host's options menu, and the LED view's blink timer ending when the view is detached.
 */
package cz.obroria.smartpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;

import cz.obroria.smartpos.api.model.PosResponse;
import cz.obroria.smartpos.api.model.RegistrationResponse;
import cz.obroria.smartpos.db.Closing;
import cz.obroria.smartpos.db.Transaction;
import cz.obroria.smartpos.models.ClosingModel;
import cz.obroria.smartpos.models.IssuerModel;
import cz.obroria.smartpos.models.TransactionModel;
import cz.obroria.smartpos.viewmodels.ClosingDetailViewModel;
import cz.obroria.smartpos.viewmodels.ClosingListViewModel;
import cz.obroria.smartpos.viewmodels.MainViewModel;
import cz.obroria.smartpos.viewmodels.NewPaymentViewModel;
import cz.obroria.smartpos.viewmodels.PaymentDetailViewModel;
import cz.obroria.smartpos.viewmodels.PaymentListViewModel;
import cz.obroria.smartpos.viewmodels.PaymentProcessViewModel;
import cz.obroria.smartpos.viewmodels.ReceiptViewModel;
import cz.obroria.smartpos.viewmodels.ReversalProcessViewModel;
import cz.obroria.smartpos.viewmodels.SettingsViewModel;
import cz.obroria.smartpos.viewmodels.WebViewViewModel;
import cz.obroria.smartpos.viewmodels.provisioning.IntroViewModel;
import cz.obroria.smartpos.viewmodels.provisioning.LoginViewModel;
import cz.obroria.smartpos.viewmodels.provisioning.MerchantVerificationViewModel;
import cz.obroria.smartpos.viewmodels.provisioning.PosLoginViewModel;
import cz.obroria.smartpos.viewmodels.provisioning.RegistrationUpdateViewModel;
import cz.obroria.smartpos.viewmodels.provisioning.RegistrationViewModel;
import cz.obroria.smartpos.viewmodels.provisioning.SetupPosViewModel;
import cz.obroria.smartpos.views.NfcLedsView;
import cz.obroria.smartterminallibrary.devices.LedState;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import mvvm.Action;
import mvvm.Presenter;
import mvvm.ViewModelBase;
import mvvm.hosts.BaseFragmentHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every layout inflates through DataBindingUtil and shows the data of its view model or variables.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /**
     * Started activity: its resources give the expected strings and its context inflates the
     * cells.
     */
    private MainActivity activity;
    private Transaction transaction;

    @Before
    public void setUp() {
        // setup() drives the activity through create, start and resume, so layouts get a live
        // context and theme.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        transaction = new Transaction();
        transaction.setDate(new Date());
        transaction.setAmount(12345);
        transaction.setCurrency(203);
        // The list and cell assertions expect this number shown masked as 499999******5671.
        transaction.setPan("4999990012345671");
        transaction.setBrand("VISA");
        transaction.setAuthCode("A1B2C3");
        transaction.setSequenceNumber("000042");
        transaction.setAid("A0000000031010");
        // Saved to the database so list view models that reload their data find it. Saving happens
        // before every test, since each test method gets its own setUp run.
        transaction.save();
    }

    /**
     * Builds the view the Presenter maps to the view model and idles the main looper so posted
     * work and pending bindings run. It then measures at 1080 wide, with height at most 1920, and
     * lays out at the measured height. Texts are read after layout because a RecyclerView creates
     * its row views only when it is laid out.
     */
    private List<String> show(ViewModelBase viewModel) {
        View view = Presenter.getRootPresenter().createView(viewModel);
        shadowOf(Looper.getMainLooper()).idle();
        // AT_MOST lets a page wrap its content instead of being forced to full height.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return StartTest.texts(view);
    }

    @Test
    public void pagesShowTheirViewModels() {
        TransactionModel model = new TransactionModel(transaction);
        RegistrationResponse company = new RegistrationResponse();
        company.setMerchantName("Obchod s.r.o.");

        // These provisioning view models get a null parent. Each assertion looks for one fixed
        // resource string from the layout.
        assertTrue(show(new IntroViewModel(null)).contains(activity.getString(R.string.intro_login)));
        assertTrue(show(new LoginViewModel(null)).contains(activity.getString(R.string.login_password_forgot)));
        assertTrue(show(new RegistrationViewModel(null)).contains(activity.getString(R.string.registration_tc)));
        // Unlike the pages around it, this one shows data passed in: the merchant name set on the
        // response just above.
        assertTrue(show(new RegistrationUpdateViewModel(null, company)).contains("Obchod s.r.o."));
        assertTrue(show(new MerchantVerificationViewModel(null)).contains(activity.getString(R.string.registration_merchant_verification_text)));
        assertTrue(show(new PosLoginViewModel(null)).contains(activity.getString(R.string.app_name)));
        assertTrue(show(new SetupPosViewModel(null)).contains(activity.getString(R.string.pos_setup_text)));
        // The web view and new payment pages carry no assertion. Inflating and laying them out
        // without an exception is the whole check.
        show(new WebViewViewModel(null, "about:blank", "Terms"));
        MainViewModel main = new MainViewModel(null);
        show(new NewPaymentViewModel(main));
        PaymentListViewModel list = new PaymentListViewModel(main);
        // reloadData must run before show, or the list would not contain the transaction saved in
        // setUp.
        list.reloadData();
        assertTrue(show(list).contains("499999******5671"));
        ClosingListViewModel closings = new ClosingListViewModel(main);
        closings.reloadData();
        // No closing is saved yet, so the closings list shows its empty-state title.
        assertTrue(show(closings).contains(activity.getString(R.string.closings_list_empty_title)));
        Closing closing = new Closing();
        closing.setDate(new Date());
        closing.setBrand("MASTERCARD");
        closing.setCurrency(203);
        closing.setTotalAmount(500);
        closing.save();
        // The same view model is reloaded after the closing is saved, so its row with the
        // MASTERCARD brand now replaces the empty state.
        closings.reloadData();
        assertTrue(show(closings).contains("MASTERCARD"));
        assertTrue(show(new PaymentDetailViewModel(main, model)).contains("A1B2C3"));
        // The expected value comes from the model's amountFormatted, so the test does not hardcode
        // how the amount is formatted.
        assertTrue(show(new PaymentProcessViewModel(main, model)).contains(model.amountFormatted.get()));
        assertTrue(show(new ReversalProcessViewModel(main, model)).contains(model.amountFormatted.get()));
        assertTrue(show(new SettingsViewModel(main)).contains(activity.getString(R.string.settings_email)));
        PosResponse pos = new PosResponse();
        pos.setTid("TERM000001");
        pos.setPosName("Pokladna 1");
        // The receipt is checked after the static posInfo is assigned here; the assertion looks
        // for the card's AID.
        TmsConnectionManager.posInfo = pos;
        assertTrue(show(new ReceiptViewModel(null, model)).contains("A0000000031010"));

        // Closing detail is only inflated, using the closing saved above.
        show(new ClosingDetailViewModel(main, new ClosingModel(closing)));
    }

    @Test
    public void cellsShowTheirVariables() {
        LayoutInflater inflater = LayoutInflater.from(activity);

        // Cells are inflated directly and receive their variable by BR id. executePendingBindings
        // applies it at once, so the texts can be read without idling the looper.
        ViewDataBinding cell = DataBindingUtil.inflate(inflater, R.layout.cell_transaction, null, false);
        TransactionModel model = new TransactionModel(transaction);
        cell.setVariable(BR.transactionModel, model);
        cell.executePendingBindings();
        List<String> texts = StartTest.texts(cell.getRoot());
        assertTrue(texts.contains(model.amountFormatted.get()));
        assertTrue(texts.contains("499999******5671"));

        ViewDataBinding issuer = DataBindingUtil.inflate(inflater, R.layout.cell_issuer_logo, null, false);
        // The issuer cell is only bound. Binding without an exception is the check.
        issuer.setVariable(BR.issuerModel, new IssuerModel("VISA", null));
        issuer.executePendingBindings();

        // The tab layout is plain-inflated, not data-bound; only the presence of its text view id
        // is checked.
        View tab = inflater.inflate(R.layout.layout_tab, null);
        assertTrue(tab.findViewById(R.id.custom_tab_text) != null);
    }

    @Test
    public void regexInputIsTwoWay() {
        LoginViewModel login = new LoginViewModel(null);
        // Set before the view exists, so the first binding must copy it into the field.
        login.username.set("first@example.com");
        View view = Presenter.getRootPresenter().createView(login);
        // Attaches the view to the activity's content so it sits in the window hierarchy before it
        // is edited.
        activity.addContentView(view, new android.view.ViewGroup.LayoutParams(-1, -1));

        EditText editText = findEditText(view);
        assertEquals("first@example.com", editText.getText().toString());
        // The reverse direction: typing into the field must reach the observable without any
        // looper idling.
        editText.setText("typed");
        assertEquals("typed", login.username.get());

        // Validation is triggered directly. Idling the looper then lets the error message appear
        // in the layout.
        login.validatorEmail.get().validate("typed");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StartTest.texts(view).contains(activity.getString(R.string.validate_email_msg)));
    }

    @Test
    public void contentHostAddsEachMenuActionOnce() {
        // The anonymous subclass contributes exactly one action. One call to onCreateOptionsMenu
        // must yield exactly one menu item.
        BaseFragmentHost host = Presenter.createFragment(new IntroViewModel(null) {
            @Override
            public void createMenuActions(ArrayList<Action> actions) {
                actions.add(new Action(R.drawable.ic_settings_black_24dp, "Settings", null));
            }
        });
        // A PopupMenu supplies a real Menu instance without needing an action bar.
        Menu menu = new PopupMenu(activity, new View(activity)).getMenu();

        host.onCreateOptionsMenu(menu, null);

        assertEquals(1, menu.size());
    }

    @Test
    public void ledsStopTheirIdleBlinkWhenTheyGoAway() throws Exception {
        NfcLedsView leds = new NfcLedsView(activity, null);
        activity.addContentView(leds, new ViewGroup.LayoutParams(-1, 10));
        // Threads alive before the idle state is set are recorded, so the new timer thread can be
        // told apart. java.util.Timer names its thread Timer- plus a number.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        leds.setLedState(LedState.LEDS_IDLE);
        Thread blink = null;
        // If several new timer threads appear, the last one found is kept.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.getName().startsWith("Timer-")) {
                blink = thread;
            }
        }

        ((ViewGroup) leds.getParent()).removeView(leds);

        // Waits at most five seconds; after the view's removal the blink thread must have ended.
        blink.join(5000);
        assertFalse(blink.isAlive());
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null when the tree has
     * none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
