/*
 * Collects sign-up data for a new merchant account, loads the selectable countries from the server
 * and submits a registration request. Two property callbacks chain together: when the country list
 * arrives a default country is chosen, and when the country changes the phone field is reset to
 * that country's phone prefix. onRegister first requires the TC checkbox, then every field
 * validator, then sends the request with a freshly generated hardware id. On success the
 * credentials and that id are stored in Settings, and a RegistrationUpdateViewModel is pushed with
 * the server's response.
 */
package cz.obroria.smartpos.viewmodels.provisioning;

import android.app.ProgressDialog;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.Nullable;
import android.view.View;

import cz.obroria.smartpos.R;
import cz.obroria.smartpos.SmartMealPOSPresenter;
import cz.obroria.smartpos.api.Api;
import cz.obroria.smartpos.api.model.CountryResponse;
import cz.obroria.smartpos.api.model.RegistrationRequest;
import cz.obroria.smartpos.api.model.RegistrationResponse;
import cz.obroria.smartpos.api.model.StatusResponse;
import cz.obroria.smartpos.settings.Settings;
import cz.obroria.smartpos.utils.AlertUtils;
import cz.obroria.smartpos.utils.LocaleWrapper.CountriesHelper;
import cz.obroria.smartpos.utils.RegexValidator;
import cz.obroria.smartpos.viewmodels.SmartMealPOSViewModelBase;
import cz.obroria.smartpos.viewmodels.WebViewViewModel;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import mvvm.ViewModelBase;

public class RegistrationViewModel extends SmartMealPOSViewModelBase {
    public ObservableField<String> email = new ObservableField<>();
    public ObservableField<String> ico = new ObservableField<>();
    public ObservableField<CountryResponse> country = new ObservableField<>();
    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();
    public ObservableField<String> posname = new ObservableField<>();

    /**
     * Filled only by loadCountries; setting it fires the default-country callback registered in
     * the constructor.
     */
    public ObservableField<List<CountryResponse>> countries = new ObservableField<>();
    /**
     * Bound to the TC agreement control; onRegister refuses to continue while it is false.
     */
    public ObservableBoolean isTCAgreed = new ObservableBoolean(false);
    public ObservableField<String> tcText = new ObservableField<>();

    /**
     * Each validator checks one field in onRegister; validatorNotEmpty is applied to posname and
     * validatorCountry to the selected country's code.
     */
    public ObservableField<RegexValidator> validatorIco = new ObservableField<RegexValidator>(
            new RegexValidator(RegexValidator.icoRegex(), localize(R.string.validate_ico_msg)));
    public ObservableField<RegexValidator> validatorEmail = new ObservableField<RegexValidator>(
            new RegexValidator(RegexValidator.emailRegex(), localize(R.string.validate_email_msg)));
    public ObservableField<RegexValidator> validatorPhone = new ObservableField<RegexValidator>(
            new RegexValidator(RegexValidator.phoneRegex(), localize(R.string.validate_phone_msg)));
    public ObservableField<RegexValidator> validatorPassword = new ObservableField<RegexValidator>(
            new RegexValidator(RegexValidator.passwordRegex(), localize(R.string.validate_password_msg)));
    public ObservableField<RegexValidator> validatorNotEmpty = new ObservableField<RegexValidator>(
            new RegexValidator(RegexValidator.notEmptyRegex(), localize(R.string.validate_notempty_msg)));
    public ObservableField<RegexValidator> validatorCountry = new ObservableField<RegexValidator>(
            new RegexValidator(RegexValidator.notEmptyRegex(), localize(R.string.validate_notempty_msg)));

    public RegistrationViewModel(@Nullable ViewModelBase parent) {
        super(parent);
        title.set(localize(R.string.registration_title));
        tcText.set(localize(R.string.registration_tc));

        //po načtení zemí nastavíme defaultní zemi
        countries.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The helper returns a CountryResponse for the context and the loaded list.
                // Assigning it triggers the country callback below, which rewrites phone, so a
                // phone typed before the list loads is replaced.
                country.set(CountriesHelper.getDefaultCountryCode(context, countries.get()));
            }
        });

        this.country.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Cleared first so that a null country leaves phone empty; otherwise it becomes
                // the prefix, e.g. a prefix of "+420" sets phone to "+420" and discards any number
                // already typed.
                phone.set(null);
                if (country.get() != null) {
                    phone.set(country.get().getPhonePrefix());
                }
            }
        });
    }

    @Override
    public void onAppearing() {
        super.onAppearing();
        // Runs on every appearance, including a return from the TC page pushed by onTCClick; when
        // the returned list is a different object, the default-country and phone reset run again.
        loadCountries();
    }

    private void loadCountries() {
        // Each of the four callbacks closes this dialog before anything else, so it closes
        // whatever outcome the API reports.
        final ProgressDialog progressDialog = AlertUtils.showLoading(context);
        new Api().merchantCountryList(new Api.ApiCallCompletion<List<CountryResponse>>() {
            @Override
            public void success(List<CountryResponse> data) {
                progressDialog.dismiss();
                countries.set(data);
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

    public void onRegister(View v) {
        // The TC check comes first and shows its own alert; field validation is not reached until
        // agreement is given.
        if (!isTCAgreed.get()) {
            AlertUtils.showSimpleAlert(context, localize(R.string.registration_tc_not_agreed_title),
                    localize(R.string.registration_tc_not_agreed_message), localize(R.string.general_ok));
            return;
        }

        // Non-short-circuit & runs all six validators even after a failure. A missing country is
        // validated as a null code, which ensures country.get() is non-null when getCode() is
        // called for the request below.
        if (!(true
                & validatorIco.get().validate(ico.get())
                & validatorEmail.get().validate(email.get())
                & validatorPhone.get().validate(phone.get())
                & validatorPassword.get().validate(password.get())
                & validatorNotEmpty.get().validate(posname.get())
                & validatorCountry.get().validate(country.get() == null ? null : country.get().getCode()))) {
            return;
        }

        // A new random hardware id is generated for each attempt. It is sent with the request and
        // persisted only if registration succeeds, so a failed attempt leaves the stored id
        // untouched.
        final String tempHwId = UUID.randomUUID().toString();
        final ProgressDialog progressDialog = AlertUtils.showLoading(context);

        new Api().registration(new RegistrationRequest(
                this.ico.get(),
                this.email.get(),
                this.country.get().getCode(),
                this.phone.get(),
                this.password.get(),
                this.posname.get(),
                tempHwId
        ), new Api.ApiCallCompletion<RegistrationResponse>() {
            @Override
            public void success(RegistrationResponse data) {
                progressDialog.dismiss();
                // Stored only after the server accepts the registration, together with the id that
                // was sent, so Settings matches what was registered.
                Settings.getSharedInstance().setUsername(email.get());
                Settings.getSharedInstance().setPassword(password.get());
                Settings.getSharedInstance().setHwid(tempHwId);
                // This page becomes the parent of the pushed update page, which receives the
                // response to prefill its fields.
                SmartMealPOSPresenter.getSmartMealPOSPresenter()
                        .push(new RegistrationUpdateViewModel(RegistrationViewModel.this, data));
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

    //Načtení TC stránky v HTML
    public void onTCClick(View v) {
        SmartMealPOSPresenter.getSmartMealPOSPresenter()
                .push(new WebViewViewModel(this, localize(R.string.tc_url), localize(R.string.tc_title)));
    }

    @Override
    public int getViewId() {
        return R.layout.page_registration;
    }
}
