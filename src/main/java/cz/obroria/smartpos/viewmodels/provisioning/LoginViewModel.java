/*
 * Handles merchant sign-in and password reset. onLogin checks the fields with the two validators,
 * then verifies the credentials by calling merchantPosList with a basic authorization header. Only
 * if that call succeeds are the username and password written to Settings and the root switched.
 * The forgotten-password flow chains three steps: a prompt for one text value that is sent to
 * request a one-time code, a second prompt for that code plus a new password, and a final request
 * that carries all three. In every request, each outcome first dismisses its own progress dialog,
 * then errors go to the inherited handleStatusResponse, handleConnectionFailure or handleFailure.
 */
package cz.obroria.smartpos.viewmodels.provisioning;

import android.app.ProgressDialog;
import android.databinding.ObservableField;
import android.support.annotation.Nullable;
import android.view.View;

import cz.obroria.smartpos.R;
import cz.obroria.smartpos.SmartMealPOSPresenter;
import cz.obroria.smartpos.api.Api;
import cz.obroria.smartpos.api.model.OtpRequest;
import cz.obroria.smartpos.api.model.PosResponse;
import cz.obroria.smartpos.api.model.PwdNewRequest;
import cz.obroria.smartpos.api.model.StatusResponse;
import cz.obroria.smartpos.settings.Settings;
import cz.obroria.smartpos.utils.AlertUtils;
import cz.obroria.smartpos.utils.OnAlertTextListener;
import cz.obroria.smartpos.utils.OnCredentialsTextListener;
import cz.obroria.smartpos.utils.RegexValidator;
import cz.obroria.smartpos.utils.StringUtils;
import cz.obroria.smartpos.viewmodels.SmartMealPOSViewModelBase;

import java.io.IOException;
import java.util.List;

import mvvm.ViewModelBase;

import okhttp3.Credentials;

public class LoginViewModel extends SmartMealPOSViewModelBase {
    public ObservableField<String> username = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();

    public ObservableField<String> forgotPasswordText = new ObservableField<>();
    
    /**
     * Each validator pairs a regular expression with the localized message for a failed check. The
     * username must match the email pattern, and the password must be non-empty.
     */
    public ObservableField<RegexValidator> validatorNotEmpty = new ObservableField<>(new RegexValidator(RegexValidator.notEmptyRegex(), localize(R.string.validate_notempty_msg)));
    public ObservableField<RegexValidator> validatorEmail = new ObservableField<>(new RegexValidator(RegexValidator.emailRegex(), localize(R.string.validate_email_msg)));

    public LoginViewModel(@Nullable ViewModelBase parentViewModel) {
        super(parentViewModel);

        title.set(localize(R.string.login_title));
        forgotPasswordText.set(localize(R.string.login_password_forgot));
    }

    public void onLogin(View view) {
        boolean valid = true;
        // The non-short-circuit &= runs both validators even when the first fails. For example, an
        // invalid email and an empty password still run both checks and leave valid false.
        valid &= validatorEmail.get().validate(username.get());
        valid &= validatorNotEmpty.get().validate(password.get());
        
        if (!valid) {
            return;
        }

        // The dialog stays up until one of the four callbacks dismisses it.
        final ProgressDialog progressDialog = AlertUtils.showLoading(context);

        // The POS list request serves as the credential check: its response list is not used, only
        // whether the call succeeds.
        new Api().merchantPosList(new Api.ApiCallCompletion<List<PosResponse>>() {
            @Override
            public void success(List<PosResponse> response) {
                progressDialog.dismiss();

                // Credentials are stored only after the server accepts them, so a failed attempt
                // leaves earlier stored values unchanged.
                Settings.getSharedInstance().setUsername(username.get());
                Settings.getSharedInstance().setPassword(password.get());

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
        }, Credentials.basic(username.get(), password.get()));

    }

    @Override
    public int getViewId() {
        return R.layout.page_login;
    }

    public void onForgottenPasswordClick(View view) {

        AlertUtils.showAlertWithPrompt(
                context,
                localize(R.string.login_password_forgot),
                localize(R.string.login_password_forgot_otp_message),
                localize(R.string.general_ok),
                localize(R.string.general_cancel),
                new OnAlertTextListener() {
                    @Override
                    public void onText(final String text) {
                        // A null or empty entry ends the flow without any request.
                        if (!StringUtils.isNullOrEmpty(text)) {
                            final ProgressDialog progressDialog = AlertUtils.showLoading(context);

                            // The entered text is captured as final because the last step sends it
                            // again together with the code and the new password.
                            new Api().merchantPwdOtp(new OtpRequest(text), new Api.ApiCallCompletion<StatusResponse>() {
                                @Override
                                public void success(StatusResponse response) {
                                    progressDialog.dismiss();

                                    AlertUtils.showAlertWithLoginPasswordPrompt(
                                            context,
                                            localize(R.string.login_password_forgot),
                                            localize(R.string.login_password_forgot_otp_message_second_step),
                                            localize(R.string.general_ok),
                                            localize(R.string.general_cancel),
                                            localize(R.string.login_password_forgot_otp_hint_otp),
                                            localize(R.string.login_password_forgot_otp_hint_new_password),
                                            new OnCredentialsTextListener() {
                                                @Override
                                                public void onCredentials(String otp, String password) {
                                                    // A new dialog is created for the final request; the
                                                    // outer one was already dismissed when the code
                                                    // request succeeded.
                                                    final ProgressDialog progressDialog = AlertUtils.showLoading(context);

                                                    // The first-step text, the one-time code and the new
                                                    // password are sent together. Settings is not
                                                    // updated on this path.
                                                    new Api().merchantPwdNew(new PwdNewRequest(text, otp, password), new Api.ApiCallCompletion<StatusResponse>() {
                                                        @Override
                                                        public void success(StatusResponse response) {
                                                            progressDialog.dismiss();
                                                            // Success only shows a confirmation alert; nothing
                                                            // navigates, so the login page stays in place.
                                                            AlertUtils.showSimpleAlert(context, localize(R.string.login_password_forgot), localize(R.string.login_password_forgot_success), localize(R.string.general_ok));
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
                                            }
                                    );
                                }

                                @Override
                                public void error(StatusResponse response) {
                                    progressDialog.dismiss();
                                    // An error at the code-request step ends the chain, so the
                                    // second prompt never appears.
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
                    }
                },
                "");
    }
}
