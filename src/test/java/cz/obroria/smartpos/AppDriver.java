package cz.obroria.smartpos;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import cz.obroria.smartpos.api.model.PosResponse;
import cz.obroria.smartpos.db.DataManager;
import cz.obroria.smartpos.settings.Settings;
import cz.obroria.smartpos.viewmodels.MainViewModel;
import cz.obroria.smartpos.viewmodels.TMSUpdateViewModel;
import cz.obroria.smartpos.viewmodels.provisioning.LoginViewModel;
import cz.obroria.smartpos.viewmodels.provisioning.MerchantVerificationViewModel;
import cz.obroria.smartpos.viewmodels.provisioning.RegistrationUpdateViewModel;
import cz.obroria.smartpos.viewmodels.provisioning.RegistrationViewModel;
import cz.obroria.smartpos.viewmodels.provisioning.SetupPosViewModel;
import cz.obroria.smartpos.views.CountriesAutoCompleteTextView;
import cz.obroria.stubs.StandIns;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import mvvm.ViewModelBase;
import mvvm.hosts.BaseFragmentHost;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drives the app as a user would, against the stand-in servers: starts MainActivity, finds views
 * of the current screen by their text or hint, clicks, types, waits for the backend's answers and
 * reads dialogs and the backend's e-mails. The set-up steps (register, verify, POS set-up, TMS
 * update) are shared by the UI tests.
 */
public class AppDriver {

    public static final String EMAIL = "owner@example.com";
    public static final String PASSWORD = "secret123";
    /** a company the backend stand-in knows (stubs/backend-data/companies.json) */
    public static final String ICO = "12345679";
    /**
     * Must equal a list item's text exactly, as pickCountry compares with equals.
     */
    public static final String COUNTRY = "Česká republika";
    /**
     * waitUntil's limit, in milliseconds of real time.
     */
    private static final long TIMEOUT_MS = 20000;

    private final StandIns standIns;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    private AppDriver(StandIns standIns) {
        this.standIns = standIns;
    }

    /**
     * Starts the stand-ins, then the app as a fresh install (the app's state left by an earlier
     * test in this sandbox is cleared).
     */
    public static AppDriver start() throws IOException {
        AppDriver driver = new AppDriver(StandIns.start());
        // The data is cleared before the app starts, so it cannot read an earlier test's settings
        // on launch.
        driver.clearData();
        driver.launch();
        return driver;
    }

    public void stop() throws IOException {
        if (controller != null) {
            // Pause, stop, destroy: the lifecycle's own order.
            controller.pause().stop().destroy();
        }
        standIns.stop();
    }

    /**
     * The app is stopped and started again in a new process (its static state, such as the TMS
     * connection, is gone; its stored settings and files stay).
     */
    public void restart() {
        controller.pause().stop().destroy();
        // Work the destroyed activity posted runs before the static TMS connection is dropped and
        // the new activity starts.
        idle();
        TmsConnectionManager.deinitialize();
        launch();
    }

    /**
     * The app as freshly installed, on another phone: no stored settings, files or payments; the
     * stand-ins keep their state.
     */
    public void freshInstall() {
        controller.pause().stop().destroy();
        idle();
        clearData();
        launch();
    }

    private void launch() {
        // setup runs create, start, resume and makes the activity visible; the window is then
        // given focus as on a phone.
        controller = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true);
        activity = controller.get();
        idle();
    }

    private void clearData() {
        // Settings, payments and files can only be cleared through a running instance; on the
        // first start there is none and only the TMS connection is reset.
        if (MainActivity.getInstance() != null) {
            Settings.getSharedInstance().clear();
            new DataManager().deleteAll();
            deleteContents(MainActivity.getInstance().getFilesDir());
        }
        TmsConnectionManager.deinitialize();
    }

    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null for a plain file, which ends the recursion there.
        for (File file : files == null ? new File[0] : files) {
            deleteContents(file);
            // A directory is deleted after its contents; dir itself stays, so the files dir
            // remains.
            file.delete();
        }
    }

    public StandIns standIns() {
        return standIns;
    }

    public MainActivity activity() {
        return activity;
    }

    public String string(int id) {
        return activity.getString(id);
    }

    /* #region Waiting */

    public void idle() {
        // Runs everything already posted to the main looper, as Robolectric holds it until asked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds; fails after 20 s.
     */
    public void waitUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + TIMEOUT_MS;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                // The screen, its texts and any dialog are in the message to show where the flow
                // stopped.
                throw new AssertionError("Timed out waiting for " + what + "; screen " + screen().getClass().getSimpleName()
                        + " shows " + texts() + ", dialog: " + dialogMessage());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /* #endregion */

    /* #region Screens */

    public BaseFragmentHost host() {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The top screen is the last fragment; with no fragment this throws.
        return (BaseFragmentHost) fragments.get(fragments.size() - 1);
    }

    /** The view model of the top screen. */
    public ViewModelBase screen() {
        return host().getViewModelBase();
    }

    /**
     * Waits until the top screen is of the class (and no loading dialog shows), and returns its
     * view model.
     */
    public <T extends ViewModelBase> T waitForScreen(final Class<T> type) {
        // The view and the absence of a loading dialog are waited for too, so the screen can be
        // used at once.
        waitUntil(type.getSimpleName(), () -> type.isInstance(screen()) && host().getView() != null && !loading());
        return type.cast(screen());
    }

    public View root() {
        return host().getView();
    }

    /** The texts shown on the top screen, in view order. */
    public List<String> texts() {
        return root() != null ? StartTest.texts(root()) : new ArrayList<>();
    }

    /**
     * A view of the top screen whose text or hint is the given one, preferring one that can be
     * clicked; null if none.
     */
    public View find(String text) {
        List<View> found = new ArrayList<>();
        // A TextInputLayout matches by its hint, any other TextView (an EditText among them) by
        // its text.
        collect(root(), found, v -> v instanceof TextInputLayout ? text.equals(String.valueOf(((TextInputLayout) v).getHint()))
                : v instanceof TextView && text.equals(((TextView) v).getText().toString()));
        for (View view : found) {
            // A label and a button may share a text; the clickable one is what a click means.
            if (view.hasOnClickListeners()) {
                return view;
            }
        }
        return found.isEmpty() ? null : found.get(0);
    }

    /** The first view of the type on the top screen. */
    public <T extends View> T find(Class<T> type) {
        List<View> found = new ArrayList<>();
        collect(root(), found, type::isInstance);
        return found.isEmpty() ? null : type.cast(found.get(0));
    }

    public void click(String text) {
        View view = find(text);
        assertNotNull("no \"" + text + "\" on " + screen().getClass().getSimpleName() + " " + texts(), view);
        click(view);
    }

    public void click(View view) {
        // A disabled view is refused, so a test cannot click what the user could not.
        assertTrue("not enabled: " + view, view.isEnabled());
        view.performClick();
        idle();
    }

    /** The back key. */
    public void back() {
        activity.onBackPressed();
        idle();
    }

    /** Types into the field with the hint. */
    public void type(String hint, String text) {
        View field = find(hint);
        assertNotNull("no field \"" + hint + "\" on " + screen().getClass().getSimpleName(), field);
        // The field is either a TextInputLayout, typed into through its EditText, or the EditText
        // itself; any other view throws ClassCastException.
        EditText editText = field instanceof TextInputLayout ? ((TextInputLayout) field).getEditText() : (EditText) field;
        editText.setText(text);
        idle();
    }

    /**
     * Types the start of the country's name into the country field and picks the country from
     * the list that drops down.
     */
    public void pickCountry(String name) {
        final CountriesAutoCompleteTextView field = find(CountriesAutoCompleteTextView.class);
        field.requestFocus();
        // The first two letters start the list's filtering, which finishes later; hence the wait
        // for items.
        field.setText(name.substring(0, 2));
        waitUntil("the country list", () -> field.getAdapter().getCount() > 0);
        field.showDropDown();
        // The drop-down just shown is the latest list popup.
        android.widget.ListPopupWindow list = shadowOf(activity.getApplication()).getLatestListPopupWindow();
        for (int i = 0; i < field.getAdapter().getCount(); i++) {
            if (name.equals(field.getAdapter().getItem(i).toString())) {
                // No matching item leaves the field typed but no country picked.
                list.performItemClick(i);
            }
        }
        idle();
    }

    private static void collect(View view, List<View> found, java.util.function.Predicate<View> match) {
        // Invisible and gone views are skipped with all their children, so only what the user sees
        // is found.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (match.test(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found, match);
            }
        }
    }

    /* #endregion */

    /* #region Dialogs */

    /** The latest dialog if it still shows, else null. */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog stays the latest after it is dismissed; isShowing tells whether it is
        // still up.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    public boolean loading() {
        return dialog() instanceof ProgressDialog;
    }

    /** The message of the showing dialog, or null. */
    public String dialogMessage() {
        Dialog dialog = dialog();
        if (dialog == null) {
            return null;
        }
        // android.R.id.message is the view that holds an alert's or progress dialog's message.
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Waits for an alert (not a loading dialog) and returns its message. */
    public String waitForAlert() {
        waitUntil("an alert", () -> dialog() != null && !loading());
        return dialogMessage();
    }

    /** Presses a button of the showing alert: DialogInterface.BUTTON_POSITIVE and so on. */
    public void dialogButton(int which) {
        Dialog dialog = dialog();
        assertNotNull("no dialog shows", dialog);
        ((android.support.v7.app.AlertDialog) dialog).getButton(which).performClick();
        idle();
    }

    /** Types the texts into the showing dialog's fields, in their order. */
    public void dialogType(String... texts) {
        List<View> fields = new ArrayList<>();
        // Fields are filled in view-tree order; more texts than fields throws.
        collect(dialog().getWindow().getDecorView(), fields, v -> v instanceof EditText);
        for (int i = 0; i < texts.length; i++) {
            ((EditText) fields.get(i)).setText(texts[i]);
        }
    }

    /** Picks an item of the showing list dialog by its text. */
    public void dialogPick(String item) {
        android.widget.ListView list = ((android.support.v7.app.AlertDialog) dialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(list.getAdapter().getItem(i).toString())) {
                shadowOf(list).performItemClick(i);
                idle();
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    /* #endregion */

    /* #region E-mails */

    /** The e-mails the backend sent to the address, oldest first. */
    public List<String> mails(String address) {
        try (Stream<Path> files = Files.list(standIns.getOutbox())) {
            List<String> mails = new ArrayList<>();
            // The outbox files are read in order of their names.
            for (Path file : files.sorted().collect(Collectors.toList())) {
                String mail = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
                // The first line must be exactly "To: " and the address, so an address that only
                // contains it does not match.
                if (mail.startsWith("To: " + address + "\n")) {
                    mails.add(mail);
                }
            }
            return mails;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The code (the last word) of the latest e-mail to the address. */
    public String mailedCode(String address) {
        List<String> mails = mails(address);
        assertTrue("no e-mail to " + address, !mails.isEmpty());
        // The code is the last whitespace-separated word, after the e-mail is trimmed.
        String[] words = mails.get(mails.size() - 1).trim().split("\\s+");
        return words[words.length - 1];
    }

    /**
     * Posts to the backend stand-in as another device of the merchant would (without the app),
     * the body's fields given as name, value pairs; returns the HTTP status.
     */
    public int postToBackend(String endpoint, String... fields) {
        JsonObject body = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) {
            // The fields must come in pairs; an odd count throws ArrayIndexOutOfBoundsException.
            body.addProperty(fields[i], fields[i + 1]);
        }
        try {
            // The system property is a format string whose placeholder the endpoint fills.
            HttpURLConnection connection = (HttpURLConnection) new URL(String.format(
                    System.getProperty(StandIns.BACKEND_PROPERTY), endpoint)).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            // getResponseCode returns error statuses too, so a refusal comes back as its status,
            // not as an exception.
            int status = connection.getResponseCode();
            connection.disconnect();
            return status;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /* #endregion */

    /* #region Set-up steps */

    /**
     * From the intro screen: registers the merchant with this phone as its first POS, completes
     * the company data and ends on the verification screen.
     */
    public void register(String email, String password, String ico) {
        click(string(R.string.intro_register));
        fillRegistration(email, password, ico);
        // The screen's first switch has to be on before Register is clicked.
        click(find(android.support.v7.widget.SwitchCompat.class));
        click(string(R.string.registration_register));
        waitForScreen(RegistrationUpdateViewModel.class);
        click(string(R.string.registration_complete_confirm));
        waitForScreen(MerchantVerificationViewModel.class);
    }

    /** On the registration screen: fills every field in, the country picked from the list. */
    public void fillRegistration(String email, String password, String ico) {
        final RegistrationViewModel registration = waitForScreen(RegistrationViewModel.class);
        // The countries load in the background; pickCountry needs them in the list.
        waitUntil("the countries", () -> registration.countries.get() != null);
        type(string(R.string.registration_ico_hint), ico);
        type(string(R.string.registration_email_hint), email);
        pickCountry(COUNTRY);
        // The phone field is prefilled, and the number is appended to what it holds.
        type(string(R.string.registration_phone_hint), registration.phone.get() + "777123456");
        type(string(R.string.registration_posname_hint), "Pokladna 1");
        type(string(R.string.registration_password_hint), password);
    }

    /**
     * On the verification screen: types the code e-mailed to the address and confirms; ends on the
     * TMS update once the POS has logged in.
     */
    public void verify(String email) {
        // The code comes from the latest e-mail to the address, so an earlier code is never used.
        type(string(R.string.registration_merchant_verification_code_hint), mailedCode(email));
        click(string(R.string.registration_merchant_verification_confirm));
        waitForScreen(TMSUpdateViewModel.class);
    }

    /** From the intro screen: logs in as the merchant. */
    public void logIn(String email, String password) {
        click(string(R.string.intro_login));
        waitForScreen(LoginViewModel.class);
        type(string(R.string.login_email_hint), email);
        type(string(R.string.login_password_hint), password);
        // Ends without waiting; the caller waits for the screen that follows.
        click(string(R.string.login_button));
    }

    /** On the POS set-up screen: adds this phone as a new POS; ends on the TMS update. */
    public void setUpNewPos(String name) {
        waitForScreen(SetupPosViewModel.class);
        type(string(R.string.pos_setup_name_hint), name);
        click(string(R.string.pos_setup_new));
        waitForScreen(TMSUpdateViewModel.class);
    }

    /**
     * On the POS set-up screen: lets this phone replace the merchant's POS of that name; ends on
     * the TMS update.
     */
    public void replacePos(final String name) {
        final SetupPosViewModel setup = waitForScreen(SetupPosViewModel.class);
        waitUntil("the POS list", () -> !setup.posList.isEmpty());
        click(string(R.string.pos_setup_replace));
        for (PosResponse pos : setup.posList) {
            if (pos.getPosName().equals(name)) {
                // The dialog lists each POS as its name with its TID in brackets.
                dialogPick(name + " (" + pos.getTid() + ")");
            }
        }
        waitForScreen(TMSUpdateViewModel.class);
    }

    /** On the TMS update screen: waits for the update to end well and closes it; ends on the main screen. */
    public MainViewModel tmsUpdate() {
        final TMSUpdateViewModel update = waitForScreen(TMSUpdateViewModel.class);
        // The update is waited for until it stops running and must then have ended OK; the message
        // gives its status and progress text.
        waitUntil("the TMS update", () -> update.status.get() != TMSUpdateViewModel.UpdateTaskState.RUNNING);
        assertTrue("TMS update " + update.status.get() + ": " + update.progressText.get(),
                update.status.get() == TMSUpdateViewModel.UpdateTaskState.OK);
        click(string(R.string.general_close));
        return waitForScreen(MainViewModel.class);
    }

    /** From the intro screen to the main screen: register, verify, TMS update. */
    public MainViewModel setUp() {
        register(EMAIL, PASSWORD, ICO);
        verify(EMAIL);
        return tmsUpdate();
    }

    /* #endregion */
}
