/*
 * Waits for the merchant account to be verified. The user can enter a code, which is sent with the
 * stored username and switches the root on success. The user can also ask for the code to be
 * resent, optionally to a different address that then replaces the stored username. Meanwhile the
 * page sends the POS login request with the getHwid value, repeating it every five seconds while
 * it returns 403, and switches the root once it succeeds. isShown, paused and polling together
 * gate this, so lifecycle events start at most one chain and no new request is sent while the page
 * is hidden or paused.
 */
package cz.obroria.smartpos.viewmodels.provisioning;

import android.app.ProgressDialog;
import android.databinding.ObservableField;
import android.support.annotation.Nullable;
import android.view.View;

import cz.obroria.smartpos.R;
import cz.obroria.smartpos.SmartMealPOSPresenter;
import cz.obroria.smartpos.api.Api;
import cz.obroria.smartpos.api.model.MerchantVerificationRequest;
import cz.obroria.smartpos.api.model.MerchantVerificationResendRequest;
import cz.obroria.smartpos.api.model.MerchantVerificationResponse;
import cz.obroria.smartpos.api.model.PosLoginRequest;
import cz.obroria.smartpos.api.model.PosResponse;
import cz.obroria.smartpos.api.model.StatusResponse;
import cz.obroria.smartpos.settings.Settings;
import cz.obroria.smartpos.utils.AlertUtils;
import cz.obroria.smartpos.utils.OnAlertTextListener;
import cz.obroria.smartpos.utils.StringUtils;
import cz.obroria.smartpos.viewmodels.SmartMealPOSViewModelBase;

import java.io.IOException;

import mvvm.Dispatcher;
import mvvm.ViewModelBase;

public class MerchantVerificationViewModel extends SmartMealPOSViewModelBase {

    public ObservableField<String> verificationCode = new ObservableField<>();

    /**
     * Set by onAppearing and onDisappearing; login requests start only while it is true.
     */
    boolean isShown = false;
    /**
     * Set by onPause and onResume; while it is true, no new login request is sent.
     */
    boolean paused = false;
    /** True while a login request or its retry is under way, so only one polling chain runs. */
    boolean polling = false;

    public MerchantVerificationViewModel(@Nullable ViewModelBase parentViewModel){
        super(parentViewModel);
    }

    @Override
    public int getViewId() {
        return R.layout.page_merchant_verification;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    public void onConfirm(View view) {
        final ProgressDialog progressDialog = AlertUtils.showLoading(context);

        // The code is paired with the username stored in Settings, which doResendCode may have
        // replaced.
        new Api().merchantVerification(new MerchantVerificationRequest(Settings.getSharedInstance().getUsername(), verificationCode.get()), new Api.ApiCallCompletion<MerchantVerificationResponse>() {
            @Override
            public void success(MerchantVerificationResponse response) {
                progressDialog.dismiss();
                SmartMealPOSPresenter.getSmartMealPOSPresenter().switchRoot();
            }

            @Override
            public void error(StatusResponse response) {
                progressDialog.dismiss();
                handleStatusResponse(response);
            }

            @Override
            public void connectionError(IOException e) {
                progressDialog.dismiss();
                handleConnectionFailure(e);
            }

            @Override
            public void failure(Exception e) {
                progressDialog.dismiss();
                handleFailure(e);
            }
        });
    }

    public void resendCode(View view) {
        AlertUtils.showAlertWithPrompt(context, localize(R.string.registration_merchant_verification_resend_title), localize(R.string.registration_merchant_verification_resend_message), localize(R.string.registration_merchant_verification_resend_resend), localize(R.string.general_cancel), new OnAlertTextListener() {
            @Override
            public void onText(final String email) {
                // Null or empty input is ignored, so no resend request is made.
                if (!StringUtils.isNullOrEmpty(email)) {
                    doResendCode(email);
                }
            }
        }, Settings.getSharedInstance().getUsername());

    }

    private void doResendCode(final String email) {
        final ProgressDialog progressDialog = AlertUtils.showLoading(context);

        new Api().merchantVerificationResend(new MerchantVerificationResendRequest(email), new Api.ApiCallCompletion<Void>() {
            @Override
            public void success(Void data) {
                // A different address replaces the stored username only after the server accepts
                // the resend, so later confirmations and resends use it.
                if(!email.equals(Settings.getSharedInstance().getUsername())){
                    Settings.getSharedInstance().setUsername(email);
                }
                progressDialog.dismiss();
            }

            @Override
            public void error(StatusResponse response) {
                progressDialog.dismiss();
                handleStatusResponse(response);
            }

            @Override
            public void connectionError(IOException e) {
                progressDialog.dismiss();
                handleConnectionFailure(e);
            }

            @Override
            public void failure(Exception e) {
                progressDialog.dismiss();
                handleFailure(e);
            }
        });
    }

    @Override
    public void onAppearing() {
        super.onAppearing();
        isShown = true;
        // Both onAppearing and onResume call tryPosLogin; the guard lets only the first of them
        // start a request.
        tryPosLogin();
    }

    @Override
    public void onDisappearing() {
        super.onDisappearing();
        isShown = false;
    }

    @Override
    public void onResume(){
        super.onResume();
        paused = false;
        tryPosLogin();
    }

    @Override
    public void onPause(){
        super.onPause();
        paused = true;
    }

    private void tryPosLogin(){

        // A failing guard returns without touching polling. A chain stopped here is restarted by
        // the next onResume or onAppearing.
        if(!isShown || paused || polling){
            return;
        }
        // Set before the request so lifecycle calls arriving while it is in flight return at the
        // guard.
        polling = true;

        new Api().merchantPosLogin(new PosLoginRequest(Settings.getSharedInstance().getHwid()), new Api.ApiCallCompletion<PosResponse>() {

            @Override
            public void success(PosResponse data) {
                // polling is left true, so any later tryPosLogin call returns at the guard.
                SmartMealPOSPresenter.getSmartMealPOSPresenter().switchRoot();
            }

            @Override
            public void error(StatusResponse response) {

                // On 403, polling stays true through the 5000 ms wait, so no second chain starts
                // meanwhile. The delayed task then clears polling and calls tryPosLogin, which
                // sends again only if the page is still shown and not paused.
                if(response.getStatus() == 403){
                    // verification not completed yet, retry later
                    Dispatcher.runOnUIthread(new Runnable() {
                        @Override
                        public void run() {
                            polling = false;
                            tryPosLogin();
                        }
                    }, 5000);

                } else {
                    // Other statuses, connection errors and failures clear polling and report the
                    // problem. Polling resumes on the next onAppearing or onResume.
                    polling = false;
                    handleStatusResponse(response);
                }
            }

            @Override
            public void connectionError(IOException e) {
                polling = false;
                handleConnectionFailure(e);
            }

            @Override
            public void failure(Exception e) {
                polling = false;
                handleFailure(e);
            }
        });
    }
}
