/*
 * An auto-complete field that two-way binds a selected country. setCountries fills the dropdown
 * from a list, and when the dropdown closes, onDismiss maps the typed caption back to a country
 * through CountriesHelper and passes it to setCountry. setCountry writes the country's name into
 * the text and signals data binding through the inverse listener registered by the
 * countryAttrChanged adapter, so the bound property can read getCountry back. The countries list
 * is used both by the adapter and by the caption lookup.
 */
package cz.obroria.smartpos.views;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.InverseBindingListener;
import android.databinding.InverseBindingMethod;
import android.databinding.InverseBindingMethods;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import cz.obroria.smartpos.api.model.CountryResponse;
import cz.obroria.smartpos.utils.LocaleWrapper.CountriesHelper;

import java.util.List;

/**
 * Declares country as a two-way attribute; with no event named, data binding uses the
 * countryAttrChanged attribute served by the static adapter below, and reads the value with
 * getCountry.
 */
@InverseBindingMethods({
    @InverseBindingMethod(
        attribute = "country",
        type = CountriesAutoCompleteTextView.class
)})
public class CountriesAutoCompleteTextView extends AppCompatAutoCompleteTextView implements AutoCompleteTextView.OnDismissListener {

    List<CountryResponse> countries = null;
    CountryResponse country = null;

    public CountriesAutoCompleteTextView(Context context) {
        super(context);
    }

    public CountriesAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountriesAutoCompleteTextView(Context context, AttributeSet attrs,
                                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CountryResponse getCountry() {
        return this.country;
    }

    public void setCountry(CountryResponse country) {
        // An equal country returns early, so a value that binding writes back does not fire
        // onChange again; when both the old and new values are null, the text is still cleared and
        // onChange still fires.
        if (this.country != null && this.country.equals(country))
            return;
        this.country = country;
        setText(country == null ? null : country.getName());
        if (countryInverseBindingListener != null)
            countryInverseBindingListener.onChange();
    }

    // Set only by the binding adapter; while it is null, setCountry updates the view without
    // notifying binding.
    InverseBindingListener countryInverseBindingListener = null;

    @BindingAdapter("countryAttrChanged")
    public static void setCountryChangedListener(CountriesAutoCompleteTextView view, InverseBindingListener bindingListener) {
        view.countryInverseBindingListener = bindingListener;
    }

    public List<CountryResponse> getCountries() {
        return this.countries;
    }

    public void setCountries(List<CountryResponse> countries) {
        this.countries = countries;
        if (countries != null) {
            // Each dropdown row shows the CountryResponse's toString() text, which ArrayAdapter
            // uses by default.
            ArrayAdapter<CountryResponse> adapter = new ArrayAdapter<CountryResponse>(getContext(), android.R.layout.simple_dropdown_item_1line, countries);
            setAdapter(adapter);
        }
        else {
            setAdapter(null);
        }
        // The dismiss listener is registered on every call, even with a null list, in which case
        // onDismiss passes null countries to the lookup.
        setOnDismissListener(this);
    }

    @Override
    public void onDismiss() {
        // Resolves whatever text is present when the dropdown closes, whether picked or typed, and
        // routes the result through setCountry so binding is notified.
        setCountry(CountriesHelper.getCountryForCaption(getText().toString(), countries));
    }
}
