/*
 * Shared base for the app's view models, adding sending a transaction receipt by email and common
 * alerts for API errors. requestSendTransactionEmail prompts for an address and calls
 * Api.sendEmail. On each failure path it first passes the problem to one of the three handle
 * methods and then offers a retry that restarts the whole prompt. The handle methods are
 * protected, so subclasses can use them for other API results.
 */
package cz.obroria.smartpos.viewmodels;

import android.app.ProgressDialog;
import android.support.annotation.Nullable;

import cz.obroria.smartpos.MainActivity;
import cz.obroria.smartpos.R;
import cz.obroria.smartpos.SmartMealPOSPresenter;
import cz.obroria.smartpos.TmsConnectionManager;
import cz.obroria.smartpos.api.Api;
import cz.obroria.smartpos.api.model.EmailReceiptRequest;
import cz.obroria.smartpos.api.model.StatusResponse;
import cz.obroria.smartpos.models.TransactionModel;
import cz.obroria.smartpos.settings.Settings;
import cz.obroria.smartpos.utils.AlertUtils;
import cz.obroria.smartpos.utils.OnAlertConfirmListener;
import cz.obroria.smartpos.utils.OnAlertTextListener;
import cz.obroria.smartpos.utils.StringUtils;

import java.io.IOException;

import mvvm.Presenter;
import mvvm.ViewModelBase;

public abstract class SmartMealPOSViewModelBase extends ViewModelBase {

	/* #region Constructor */

	public SmartMealPOSViewModelBase(@Nullable ViewModelBase parentViewModel) {
		super(parentViewModel);
	}

	/* #endregion */

	/* #region Email */

	public void requestSendTransactionEmail(TransactionModel transaction) {
		// The prompt is prefilled with the record's stored customer email, which only the success
		// path updates.
		AlertUtils.showAlertWithPrompt(MainActivity.getInstance(), localize(R.string.transaction_sendemail_title), localize(R.string.transaction_sendemail_message), localize(R.string.general_send), localize(R.string.general_cancel), new OnAlertTextListener() {
			@Override
			public void onText(final String text) {
				// A null text ends the flow with no request and no alert.
				if (text != null) {
					// An invalid address shows an error alert and stops; the prompt is not
					// reopened.
					if (!StringUtils.isValidEmail(text)) {
						AlertUtils.showSimpleAlert(Presenter.getRootPresenter().getContext(), localize(R.string.general_error), localize(R.string.transaction_sendemail_invalidmail), localize(R.string.general_ok));
						return;
					}

					// Each of the four completion callbacks dismisses this loading dialog first,
					// so no path leaves it showing.
					final ProgressDialog progressDialog = AlertUtils.showLoading(context);
					new Api().sendEmail(new EmailReceiptRequest(transaction, text, TmsConnectionManager.posInfo.getPosName(), TmsConnectionManager.posInfo.getTid()), new Api.ApiCallCompletion<StatusResponse>() {
						@Override
						public void success(StatusResponse result) {
							progressDialog.dismiss();
							// The address is saved on the record only after the server accepts it,
							// so a failed send leaves the stored email unchanged.
							transaction.transaction.get().setCustomerEmail(text);
							transaction.transaction.get().save();

							AlertUtils.showSimpleAlert(Presenter.getRootPresenter().getContext(), localize(R.string.transaction_sendemail_title), localize(R.string.transaction_sendemail_ok), localize(R.string.general_ok));
						}

						@Override
						public void error(StatusResponse response) {
							progressDialog.dismiss();
							// Both this handler's alert and the retry question are shown. Choosing
							// retry calls requestSendTransactionEmail again from the prompt, which
							// is prefilled with the last saved address rather than the one just
							// typed.
							handleStatusResponse(response);

							AlertUtils.showQuestionAlert(Presenter.getRootPresenter().getContext(), localize(R.string.transaction_sendemail_title), localize(R.string.transaction_sendemail_error), localize(R.string.general_retry), localize(R.string.general_cancel), new OnAlertConfirmListener() {
								@Override
								public void onConfirm() {
									requestSendTransactionEmail(transaction);
								}
							});
						}

						@Override
						public void connectionError(IOException exception) {
							progressDialog.dismiss();
							handleConnectionFailure(exception);

							AlertUtils.showQuestionAlert(Presenter.getRootPresenter().getContext(), localize(R.string.transaction_sendemail_title), localize(R.string.transaction_sendemail_error), localize(R.string.general_retry), localize(R.string.general_cancel), new OnAlertConfirmListener() {
								@Override
								public void onConfirm() {
									requestSendTransactionEmail(transaction);
								}
							});
						}

						@Override
						public void failure(Exception exception) {
							progressDialog.dismiss();
							handleFailure(exception);

							AlertUtils.showQuestionAlert(Presenter.getRootPresenter().getContext(), localize(R.string.transaction_sendemail_title), localize(R.string.transaction_sendemail_error), localize(R.string.general_retry), localize(R.string.general_cancel), new OnAlertConfirmListener() {
								@Override
								public void onConfirm() {
									requestSendTransactionEmail(transaction);
								}
							});
						}
					});
				}
			}
		}, transaction.transaction.get().getCustomerEmail());
	}

	/* #endregion */

	/* #region API Error handling */

	protected void handleStatusResponse(StatusResponse response) {
		// A null response gets a generic error alert.
		if (response == null) {
			AlertUtils.showSimpleAlert(context, context.getString(R.string.app_name), localize(R.string.general_error_message), context.getString(R.string.general_ok));
		} else if (response.getStatus() == 403) {
			if (Settings.getSharedInstance().isLogged()) {
				Settings.getSharedInstance().clearLogin();
				SmartMealPOSPresenter.getSmartMealPOSPresenter().switchRoot();
			}
			AlertUtils.showSimpleAlert(context, context.getString(R.string.app_name), context.getString(R.string.general_unauthorized), context.getString(R.string.general_ok));
		} else if (response.getStatus() != 200) {
			AlertUtils.showSimpleAlert(context, context.getString(R.string.app_name), response.getMessage(), context.getString(R.string.general_ok));
		}
	}

	protected void handleFailure(Throwable t) {
		// The alert text is the throwable's own message, used as is.
		AlertUtils.showSimpleAlert(context, context.getString(R.string.app_name), t.getMessage(), context.getString(R.string.general_ok));
	}

	protected void handleConnectionFailure(Throwable t) {
		// The throwable is not read; the alert always uses the fixed connection error text.
		AlertUtils.showSimpleAlert(context, context.getString(R.string.app_name), localize(R.string.general_error_connection), context.getString(R.string.general_ok));
	}

	/* #endregion */
}
