/*
 * Shows the details returned by a successful registration in bound fields, validates them on
 * confirm and sends them back to the server as a registration update. The constructor copies each
 * value from the RegistrationResponse into its ObservableField, the layout edits those fields, and
 * onConfirm reads them again to build the request. A successful update calls the presenter's
 * switchRoot. Every other outcome is handed to the base class handlers after the loading dialog is
 * closed.
 */
package cz.obroria.smartpos.viewmodels.provisioning;

import android.app.ProgressDialog;
import android.databinding.ObservableField;
import android.support.annotation.Nullable;
import android.view.View;

import cz.obroria.smartpos.R;
import cz.obroria.smartpos.SmartMealPOSPresenter;
import cz.obroria.smartpos.api.Api;
import cz.obroria.smartpos.api.model.RegistrationResponse;
import cz.obroria.smartpos.api.model.RegistrationUpdateRequest;
import cz.obroria.smartpos.api.model.StatusResponse;
import cz.obroria.smartpos.utils.AlertUtils;
import cz.obroria.smartpos.utils.RegexValidator;
import cz.obroria.smartpos.viewmodels.SmartMealPOSViewModelBase;

import java.io.IOException;

import mvvm.ViewModelBase;

public class RegistrationUpdateViewModel extends SmartMealPOSViewModelBase {

    /**
     * Kept from the constructor argument; the bound fields below hold the values that are actually
     * submitted.
     */
    private RegistrationResponse registrationResponse;

    /**
     * Each field is seeded from the response in the constructor; whatever it holds when onConfirm
     * runs is what gets sent.
     */
    public ObservableField<String> dic = new ObservableField<>();
    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> merchantName = new ObservableField<>();
    public ObservableField<String> street = new ObservableField<>();
    public ObservableField<String> city = new ObservableField<>();
    public ObservableField<String> postal = new ObservableField<>();
    public ObservableField<String> country = new ObservableField<>();

    public ObservableField<Boolean> isEnabled = new ObservableField<>(false);

    /**
     * onConfirm passes each validator its field's current value: merchant name, street, city,
     * postal and country must match the not-empty pattern, and phone must match the phone pattern.
     */
    public ObservableField<RegexValidator> validatorMerchantName = new ObservableField<RegexValidator>(
            new RegexValidator(RegexValidator.notEmptyRegex(), localize(R.string.validate_notempty_msg)));

    public ObservableField<RegexValidator> validatorPhone = new ObservableField<RegexValidator>(
            new RegexValidator(RegexValidator.phoneRegex(), localize(R.string.validate_phone_msg)));

    public ObservableField<RegexValidator> validatorStreet = new ObservableField<RegexValidator>(
            new RegexValidator(RegexValidator.notEmptyRegex(), localize(R.string.validate_notempty_msg)));

    public ObservableField<RegexValidator> validatorCity = new ObservableField<RegexValidator>(
            new RegexValidator(RegexValidator.notEmptyRegex(), localize(R.string.validate_notempty_msg)));

    public ObservableField<RegexValidator> validatorPostal = new ObservableField<RegexValidator>(
            new RegexValidator(RegexValidator.notEmptyRegex(), localize(R.string.validate_notempty_msg)));

    public ObservableField<RegexValidator> validatorCountry = new ObservableField<RegexValidator>(
            new RegexValidator(RegexValidator.notEmptyRegex(), localize(R.string.validate_notempty_msg)));

    /**
     * registrationResponse must not be null, since every getter is called on it here; its getPsc
     * value fills postal.
     */
    public RegistrationUpdateViewModel(@Nullable ViewModelBase parent, RegistrationResponse registrationResponse) {
        super(parent);
        this.title.set(localize(R.string.registration_complete_title));
        this.registrationResponse = registrationResponse;
        this.dic.set(registrationResponse.getDic());
        this.merchantName.set(registrationResponse.getMerchantName());
        this.street.set(registrationResponse.getStreet());
        this.city.set(registrationResponse.getCity());
        this.postal.set(registrationResponse.getPsc());
        this.country.set(registrationResponse.getCountry());
        this.phone.set(registrationResponse.getPhone());

    }

    /**
     * After validation, sends the seven fields in the order the RegistrationUpdateRequest
     * constructor takes them: phone, dic, merchant name, city, street, postal, country, with city
     * before street.
     */
    public void onConfirm(View v) {
        // The single & is Java's non-short-circuit AND, so all six validate calls run even after
        // one returns false; with && the later fields would not be checked at all. The leading
        // true only anchors the chain.
        if(
            !(true
            & validatorMerchantName.get().validate(merchantName.get())
            & validatorPhone.get().validate(phone.get())
            & validatorStreet.get().validate(street.get())
            & validatorCity.get().validate(city.get())
            & validatorPostal.get().validate(postal.get())
            & validatorCountry.get().validate(country.get()))) {
            return;
        }
        // Shown before the request and closed as the first step of each of the four callbacks, so
        // it is closed whichever outcome the API reports.
        final ProgressDialog progressDialog = AlertUtils.showLoading(context);
        new Api().registrationUpdate(new RegistrationUpdateRequest(
                phone.get(),
                dic.get(),
                merchantName.get(),
                city.get(),
                street.get(),
                postal.get(),
                country.get()
        ), new Api.ApiCallCompletion<Void>() {
            @Override
            public void success(Void data) {
                progressDialog.dismiss();
                // Success hands control to the presenter's switchRoot, unlike the push that
                // brought this page up.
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
        // Layout inflated for this page.
        return R.layout.page_registration_update;
    }
}
