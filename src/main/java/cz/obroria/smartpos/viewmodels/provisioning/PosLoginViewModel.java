/*
 * Logs the device in as a POS on each appearance and on retry, sending the stored getHwid value in
 * a login request. On success it initializes TmsConnectionManager with the response, clears the
 * stored update flag when the response reports a pending update, and switches the root. A 403
 * replaces the root with the merchant verification page, which keeps polling the same request.
 * Other errors are reported and enable the retry control.
 */
package cz.obroria.smartpos.viewmodels.provisioning;

import android.app.ProgressDialog;
import android.databinding.ObservableBoolean;
import android.support.annotation.Nullable;
import android.view.View;

import cz.obroria.smartpos.R;
import cz.obroria.smartpos.SmartMealPOSPresenter;
import cz.obroria.smartpos.TmsConnectionManager;
import cz.obroria.smartpos.api.Api;
import cz.obroria.smartpos.api.model.PosLoginRequest;
import cz.obroria.smartpos.api.model.PosResponse;
import cz.obroria.smartpos.api.model.StatusResponse;
import cz.obroria.smartpos.settings.Settings;
import cz.obroria.smartpos.utils.AlertUtils;
import cz.obroria.smartpos.viewmodels.SmartMealPOSViewModelBase;

import java.io.IOException;

import mvvm.ViewModelBase;

public class PosLoginViewModel extends SmartMealPOSViewModelBase {

    public ObservableBoolean allowRetry = new ObservableBoolean();

    public PosLoginViewModel(@Nullable ViewModelBase parentViewModel){
        super(parentViewModel);
    }

    @Override
    public int getViewId() {
        return R.layout.page_pos_login;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    public void onRetry(View view){
        doPosLogin();
    }

    @Override
    public void onAppearing() {
        super.onAppearing();
        doPosLogin();
    }

    public void doPosLogin() {
        // Retry stays disabled while a request runs and is re-enabled only in the failure paths
        // other than 403.
        allowRetry.set(false);
        final ProgressDialog progressDialog = AlertUtils.showLoading(context);

        new Api().merchantPosLogin(new PosLoginRequest(Settings.getSharedInstance().getHwid()), new Api.ApiCallCompletion<PosResponse>() {
            @Override
            public void success(PosResponse data) {
                progressDialog.dismiss();
                TmsConnectionManager.initialize(context, data);
                // The stored flag is set to false only when the response reports a pending update;
                // otherwise it is left unchanged.
                if (data.getTmsUpdate()) {
                    // Pending TMS update: reset the stored flag
                    Settings.getSharedInstance().setTmsUpdated(false);
                }

                SmartMealPOSPresenter.getSmartMealPOSPresenter().switchRoot();
            }

            @Override
            public void error(StatusResponse response) {
                progressDialog.dismiss();
                if(response.getStatus() == 403){
                    // The verification page is created with no parent and becomes the new root;
                    // allowRetry stays false on this path.
                    SmartMealPOSPresenter.getSmartMealPOSPresenter().changeRoot(new MerchantVerificationViewModel(null));
                } else {
                    handleStatusResponse(response);
                    allowRetry.set(true);
                }
            }

            @Override
            public void connectionError(IOException e) {
                progressDialog.dismiss();
                handleConnectionFailure(e);
                allowRetry.set(true);
            }

            @Override
            public void failure(Exception e) {
                progressDialog.dismiss();
                handleFailure(e);
                allowRetry.set(true);
            }
        });
    }
}
