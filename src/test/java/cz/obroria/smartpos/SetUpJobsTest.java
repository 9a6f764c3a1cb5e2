/*
 * Drives the app through AppDriver from a fresh start: it clicks on the texts of string resources,
 * types into fields found by their hint, and waits for screens by their view-model class. It then
 * checks screens, alerts, the mails the backend sends and what Settings stores. A new AppDriver is
 * started before each test and stopped after it. Longer flows reach their starting point with
 * driver helpers such as register, setUp, logIn and freshInstall, then exercise one job. Some
 * tests act on the backend directly through postToBackend, or put another server on its port, to
 * reproduce changes made outside the app.
 */
package cz.obroria.smartpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Looper;
import android.webkit.WebView;

import cz.obroria.smartpos.settings.Settings;
import cz.obroria.smartpos.viewmodels.MainViewModel;
import cz.obroria.smartpos.viewmodels.TMSUpdateViewModel;
import cz.obroria.smartpos.viewmodels.WebViewViewModel;
import cz.obroria.smartpos.viewmodels.provisioning.IntroViewModel;
import cz.obroria.smartpos.viewmodels.provisioning.LoginViewModel;
import cz.obroria.smartpos.viewmodels.provisioning.RegistrationUpdateViewModel;
import cz.obroria.smartpos.viewmodels.provisioning.RegistrationViewModel;
import cz.obroria.smartpos.viewmodels.provisioning.SetupPosViewModel;
import cz.obroria.smartpos.views.CountriesAutoCompleteTextView;
import cz.obroria.stubs.backend.BackendServer;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The merchant and POS set-up jobs, each from the intro screen on as a user does them, against the
 * stand-in backend and TMS.
 */
@RunWith(RobolectricTestRunner.class)
public class SetUpJobsTest {

    /**
     * Taken from AppDriver so the account its helpers register is the one these tests log in with
     * and read mail for.
     */
    private static final String EMAIL = AppDriver.EMAIL;
    private static final String PASSWORD = AppDriver.PASSWORD;

    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = AppDriver.start();
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    /**
     * Turns a resource id into the text the app shows; click, type and the alert checks all match
     * against that text.
     */
    private String string(int id) {
        return app.string(id);
    }

    @Test
    public void registerMerchantAndCompleteCompanyData() {
        app.click(string(R.string.intro_register));
        final RegistrationViewModel registration = app.waitForScreen(RegistrationViewModel.class);
        // The country list arrives asynchronously, so the view's count is read only once the view
        // model holds it; reading it earlier would see no list.
        app.waitUntil("the countries", () -> registration.countries.get() != null);
        assertEquals(5, app.find(CountriesAutoCompleteTextView.class).getCountries().size());

        // With the terms not yet agreed, submitting brings an alert and not field errors, and the
        // alert must be dismissed before the form can be used again.
        app.click(string(R.string.registration_register));
        assertEquals(string(R.string.registration_tc_not_agreed_message), app.waitForAlert());
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);

        // With the terms agreed, a four-digit ICO and an incomplete e-mail make validation show a
        // message for each bad field, including the untouched password and the empty required
        // fields, and no mail is sent.
        app.click(app.find(android.support.v7.widget.SwitchCompat.class));
        app.type(string(R.string.registration_ico_hint), "1234");
        app.type(string(R.string.registration_email_hint), "owner@");
        app.click(string(R.string.registration_register));
        List<String> texts = app.texts();
        assertTrue(texts.contains(string(R.string.validate_ico_msg)));
        assertTrue(texts.contains(string(R.string.validate_email_msg)));
        assertTrue(texts.contains(string(R.string.validate_password_msg)));
        assertTrue(texts.contains(string(R.string.validate_notempty_msg)));
        assertTrue(app.mails(EMAIL).isEmpty());

        // The terms link opens a web view that loads tc_url, and back returns to the registration
        // form.
        app.click(string(R.string.registration_tc));
        app.waitForScreen(WebViewViewModel.class);
        assertEquals(string(R.string.tc_url), shadowOf(app.find(WebView.class)).getLastLoadedUrl());
        app.back();

        app.fillRegistration(EMAIL, PASSWORD, AppDriver.ICO);
        assertTrue(app.texts().contains("+420777123456"));
        app.click(string(R.string.registration_register));
        app.waitForScreen(RegistrationUpdateViewModel.class);
        assertTrue(app.texts().contains("Kavárna U Mlýna s.r.o."));
        // The next screen comes prefilled with the company name for the ICO. Clearing the street
        // and confirming must show the not-empty message and stay on the screen. Only with a
        // street does it reach merchant verification, and by then exactly one mail has been sent.
        app.type(string(R.string.registration_street_hint), "");
        app.click(string(R.string.registration_complete_confirm));
        assertTrue(app.texts().contains(string(R.string.validate_notempty_msg)));
        app.type(string(R.string.registration_street_hint), "Mlýnská 14");
        app.click(string(R.string.registration_complete_confirm));
        app.waitForScreen(cz.obroria.smartpos.viewmodels.provisioning.MerchantVerificationViewModel.class);
        assertEquals(1, app.mails(EMAIL).size());
    }

    @Test
    public void verifyMerchantWithTheMailedCode() {
        // register leaves the app on the verification screen, and a wrong code is answered with
        // the backend's own message as an alert.
        app.register(EMAIL, PASSWORD, AppDriver.ICO);
        app.type(string(R.string.registration_merchant_verification_code_hint), "000000");
        app.click(string(R.string.registration_merchant_verification_confirm));
        assertEquals("Wrong verification code", app.waitForAlert());
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);

        // Resend shows a confirmation alert, and the backend mails a second code. The mail arrives
        // asynchronously, so the test waits for the count to reach two.
        app.click(string(R.string.registration_merchant_verification_resend));
        assertEquals(string(R.string.registration_merchant_verification_resend_message), app.waitForAlert());
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);
        app.waitUntil("a new code", () -> app.mails(EMAIL).size() == 2);

        // verified with the new code elsewhere: the waiting screen polls and moves on by itself
        assertEquals(200, app.postToBackend("merchant/verification", "email", EMAIL, "code", app.mailedCode(EMAIL)));
        // Advancing the paused main looper by five seconds lets any delayed poll posted on the
        // main thread run; without it the screen would never see the verification.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        app.waitForScreen(TMSUpdateViewModel.class);
    }

    @Test
    public void logInAsMerchant() {
        // After freshInstall the backend still knows the account, so a wrong password is answered
        // as unauthorized and nothing is stored as logged in.
        app.register(EMAIL, PASSWORD, AppDriver.ICO);
        app.freshInstall();
        app.logIn(EMAIL, "wrong-password1");
        assertEquals(string(R.string.general_unauthorized), app.waitForAlert());
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertFalse(Settings.getSharedInstance().isLogged());

        // Only the password is retyped because the e-mail stays in its field after the failed
        // attempt; success leads to POS setup with the username stored.
        app.type(string(R.string.login_password_hint), PASSWORD);
        app.click(string(R.string.login_button));
        app.waitForScreen(SetupPosViewModel.class);
        assertEquals(EMAIL, Settings.getSharedInstance().getUsername());
    }

    @Test
    public void resetForgottenPasswordWithMailedOtp() {
        app.register(EMAIL, PASSWORD, AppDriver.ICO);
        app.freshInstall();
        // The first dialog asks for the e-mail. Once the backend has mailed an OTP, the second
        // dialog takes the code and then the new password, in that order, and a success dialog
        // follows.
        app.click(string(R.string.intro_login));
        app.waitForScreen(LoginViewModel.class);
        app.click(string(R.string.login_password_forgot));
        assertEquals(string(R.string.login_password_forgot_otp_message), app.waitForAlert());
        app.dialogType(EMAIL);
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);
        app.waitUntil("the OTP prompt", () -> string(R.string.login_password_forgot_otp_message_second_step).equals(app.dialogMessage()));
        app.dialogType(app.mailedCode(EMAIL), "newpass123");
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);
        app.waitUntil("the new password", () -> string(R.string.login_password_forgot_success).equals(app.dialogMessage()));
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);

        // The new password then works on the same login screen.
        app.type(string(R.string.login_email_hint), EMAIL);
        app.type(string(R.string.login_password_hint), "newpass123");
        app.click(string(R.string.login_button));
        app.waitForScreen(SetupPosViewModel.class);
    }

    @Test
    public void setUpPhoneAsNewPosOrReplacement() {
        // setUp completes the provisioning of a first POS. After a reinstall the same merchant
        // adds a second one, which gets terminal id TERM000002.
        app.setUp();
        app.freshInstall();
        app.logIn(EMAIL, PASSWORD);
        app.setUpNewPos("Pokladna 2");
        assertEquals("Pokladna 2", app.tmsUpdate().title.get());
        assertEquals("TERM000002", TmsConnectionManager.posInfo.getTid());

        app.freshInstall();
        app.logIn(EMAIL, PASSWORD);
        // shown once more, the page lists the merchant's POSes anew and not twice
        final SetupPosViewModel setup = app.waitForScreen(SetupPosViewModel.class);
        app.waitUntil("the POS list", () -> setup.posList.size() == 2);
        // Removing one entry and re-rooting the same view model re-enters the page. The list must
        // come back to two entries, not one and not three, which shows it is reloaded from the
        // backend and not appended to.
        setup.posList.remove(0);
        SmartMealPOSPresenter.getSmartMealPOSPresenter().changeRoot(setup);
        app.waitUntil("the POS list anew", () -> setup.posList.size() == 2);
        // Replacing the first POS gives this install its terminal id and binds it to this device's
        // hardware id.
        app.replacePos("Pokladna 1");
        assertEquals("Pokladna 1", app.tmsUpdate().title.get());
        assertEquals("TERM000001", TmsConnectionManager.posInfo.getTid());
        assertEquals(Settings.getSharedInstance().getHwid(), TmsConnectionManager.posInfo.getHwid());
    }

    @Test
    public void posLogsInWhenTheAppStarts() {
        app.setUp();
        app.restart();
        // the main screen shows only once the POS login has opened the TMS connection again
        app.waitForScreen(MainViewModel.class);
        assertNotNull(TmsConnectionManager.sharedConnection);
        assertEquals("Pokladna 1", TmsConnectionManager.posInfo.getPosName());
    }

    @Test
    public void tmsUpdateShowsProgressThenTheTmsMessage() {
        app.register(EMAIL, PASSWORD, AppDriver.ICO);
        final List<Runnable> held = new ArrayList<>();
        // AsyncTask work is collected into held instead of being run, so the TMS update stays in
        // progress while its screen is checked. reset sits in finally so later tasks run normally
        // even if verify throws.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        try {
            app.verify(EMAIL);
        } finally {
            ShadowPausedAsyncTask.reset();
        }
        assertTrue(app.texts().contains(string(R.string.tmsupdate_progress)));
        assertNull(app.find(string(R.string.general_close)));

        // Passing the held tasks to the real thread pool lets the update finish. It then stores
        // currency 203, shows the TMS message, and after tmsUpdate the screen shows CZK.
        held.forEach(AsyncTask.THREAD_POOL_EXECUTOR::execute);
        app.waitUntil("the TMS message", () -> app.texts().contains("TMS data updated for terminal TERM000001.\n"));
        assertEquals(203, Settings.getSharedInstance().getCurrencyISOCode());
        app.tmsUpdate();
        assertTrue(app.texts().contains("CZK"));
    }

    @Test
    public void answerThatIsNotTheBackendsJsonIsShownAsAFailure() throws Exception {
        // on the backend's address a web page answers 200, as a captive portal does
        int port = app.standIns().getBackendPort();
        // The backend is stopped first so its port is free for the HttpServer bound to the same
        // host and port; a backlog of 0 means the system default.
        app.standIns().getBackend().stop();
        HttpServer portal = HttpServer.create(new InetSocketAddress(BackendServer.HOST, port), 0);
        portal.createContext("/", exchange -> {
            // Every path gets a 200 HTML page, with its length sent in the headers before the body
            // is written and the exchange closed.
            byte[] page = "<html>Sign in</html>".getBytes(StandardCharsets.US_ASCII);
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        portal.start();
        try {
            app.click(string(R.string.intro_register));
            // The app expects a JSON array, so parsing the HTML fails and the alert carries the
            // parser's message naming BEGIN_ARRAY. The server is stopped in finally so the port is
            // released even when the assertion fails.
            assertTrue(app.waitForAlert().contains("BEGIN_ARRAY"));
        } finally {
            portal.stop(0);
        }
    }

    @Test
    public void backendRefusalWhileLoggedInLogsOut() {
        app.register(EMAIL, PASSWORD, AppDriver.ICO);
        // meanwhile the password was reset on another device
        assertEquals(200, app.postToBackend("merchant/pwd/otp", "email", EMAIL));
        // Requesting an OTP and then setting a new password with it makes the password the app
        // logged in with invalid.
        assertEquals(200, app.postToBackend("merchant/pwd/new", "email", EMAIL, "otpPasword", app.mailedCode(EMAIL), "password", "other1234"));

        // The resend is the next backend call and is refused. The app shows the unauthorized
        // alert, goes back to the intro, and clears both the login and the hardware id.
        app.click(string(R.string.registration_merchant_verification_resend));
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(string(R.string.general_unauthorized), app.waitForAlert());
        app.waitForScreen(IntroViewModel.class);
        assertFalse(Settings.getSharedInstance().isLogged());
        assertNull(Settings.getSharedInstance().getHwid());
    }
}
