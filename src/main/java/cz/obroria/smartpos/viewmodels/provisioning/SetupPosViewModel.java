/*
 * Chooses between replacing one of the merchant's existing POS entries and adding a new one, both
 * keyed by a freshly generated hardware id. onAppearing fetches the existing entries into posList,
 * which onReplacePos turns into a picker. Both onReplacePos and onNewPos generate a random id and
 * send it with the current posname. They store the id in Settings only after the server accepts
 * it, then call switchRoot.
 */
package cz.obroria.smartpos.viewmodels.provisioning;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.support.annotation.Nullable;
import android.view.View;

import cz.obroria.smartpos.R;
import cz.obroria.smartpos.SmartMealPOSPresenter;
import cz.obroria.smartpos.api.Api;
import cz.obroria.smartpos.api.model.PosAddRequest;
import cz.obroria.smartpos.api.model.PosReplaceRequest;
import cz.obroria.smartpos.api.model.PosResponse;
import cz.obroria.smartpos.api.model.StatusResponse;
import cz.obroria.smartpos.settings.Settings;
import cz.obroria.smartpos.utils.AlertUtils;
import cz.obroria.smartpos.utils.RegexValidator;
import cz.obroria.smartpos.viewmodels.SmartMealPOSViewModelBase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import mvvm.ViewModelBase;

public class SetupPosViewModel extends SmartMealPOSViewModelBase {
    /**
     * Holds the server's list in server order; the picker in onReplacePos is built in the same
     * order, so a picker index maps straight back to an entry here.
     */
    public ObservableArrayList<PosResponse> posList = new ObservableArrayList<>();
    /**
     * Name sent with both the add and the replace request; only onNewPos checks it with
     * validatorNotEmpty.
     */
    public ObservableField<String> posname = new ObservableField<>();

    public ObservableField<RegexValidator> validatorNotEmpty = new ObservableField<RegexValidator>(
            new RegexValidator(RegexValidator.notEmptyRegex(), localize(R.string.validate_notempty_msg)));

    public SetupPosViewModel(@Nullable ViewModelBase parent) {
        super(parent);
        title.set(localize(R.string.pos_setup_title));
    }

    @Override
    public void onAppearing() {
        super.onAppearing();
        // Each reappearance shows the server's list anew; no loading dialog is shown for this call.
        new Api().merchantPosList(new Api.ApiCallCompletion<List<PosResponse>>() {
            @Override
            public void success(List<PosResponse> data) {
                // Cleared before adding, so repeated appearances replace the list instead of
                // appending duplicates.
                posList.clear();
                posList.addAll(data);
            }

            @Override
            public void error(StatusResponse data) {
                handleStatusResponse(data);
            }

            @Override
            public void connectionError(IOException e) {
                handleConnectionFailure(e);
            }

            @Override
            public void failure(Exception e) {
                handleFailure(e);
            }
        }, null);
    }

    public void onReplacePos(View v) {
        // Labels follow posList order; e.g. an entry named Bar with tid T1 is shown as "Bar (T1)".
        List<String> posNames = new ArrayList<>();
        for (PosResponse pos : posList) {
            posNames.add(String.format("%s (%s)", pos.getPosName(), pos.getTid()));
        }
        AlertUtils.showAlertWithPicker(context, context.getString(R.string.pos_setup_select_pos),
                posNames.toArray(new String[0]), context.getString(R.string.general_cancel),
                new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The picker index selects the entry at the same position in posList, which is the
                // one whose label was shown there.
                PosResponse posResponse = posList.get(i);
                final ProgressDialog progressDialog = AlertUtils.showLoading(context);
                final String tempHwId = UUID.randomUUID().toString();
                // The request pairs the chosen entry's hwid with the new random id and carries the
                // current posname.
                new Api().merchantPosReplace(new PosReplaceRequest(
                        posResponse.getHwid(),
                        tempHwId,
                        posname.get()
                ), new Api.ApiCallCompletion<Void>() {
                    @Override
                    public void success(Void data) {
                        progressDialog.dismiss();
                        // The new id is saved only on success; any failure leaves Settings as it
                        // was.
                        Settings.getSharedInstance().setHwid(tempHwId);
                        SmartMealPOSPresenter.getSmartMealPOSPresenter().switchRoot();
                    }

                    @Override
                    public void error(StatusResponse data) {
                        progressDialog.dismiss();
                        handleStatusResponse(data);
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
        });
    }

    public void onNewPos(View v) {
        // A blank name stops here, before any id is generated or any request is sent.
        if (!validatorNotEmpty.get().validate(posname.get())) {
            return;
        }

        // Generated for each attempt and persisted only on success, the same as on the replace
        // path.
        final String tempHwId = UUID.randomUUID().toString();
        final ProgressDialog progressDialog = AlertUtils.showLoading(context);
        new Api().merchantPosAdd(new PosAddRequest(
                posname.get(),
                tempHwId
        ), new Api.ApiCallCompletion<Void>() {
            @Override
            public void success(Void data) {
                progressDialog.dismiss();
                Settings.getSharedInstance().setHwid(tempHwId);
                SmartMealPOSPresenter.getSmartMealPOSPresenter().switchRoot();
            }

            @Override
            public void error(StatusResponse data) {
                progressDialog.dismiss();
                handleStatusResponse(data);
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
    public int getViewId() {
        return R.layout.page_pos_setup;
    }
}
