/*
 * Looks up countries in a list of CountryResponse objects, either by the device locale's country
 * or by display name, and turns the list into an array of names. All methods are static and keep
 * no state, and a lookup that finds nothing returns null.
 */
package cz.obroria.smartpos.utils.LocaleWrapper;

import android.content.Context;

import cz.obroria.smartpos.api.model.CountryResponse;

import java.util.ArrayList;
import java.util.List;

public class CountriesHelper {

    public static CountryResponse getDefaultCountryCode(Context context, List<CountryResponse> countryResponses){
        String locale = context.getResources().getConfiguration().locale.getCountry();
        for (CountryResponse country: countryResponses){
            // Both sides are lowered, so a code "CZ" matches the locale country "cz", and the
            // first match in list order wins.
            if (country.getCode().toLowerCase().equals(locale.toLowerCase())) return country;
        }
        return null;
    }

    static public String[] getCaptions(List<CountryResponse> countries){
        ArrayList<String> captions = new ArrayList<>();
        for (CountryResponse country: countries){
            captions.add(country.getName());
        }
        return captions.toArray(new String[0]);
    }


    /**
     * Return {@link CountryResponse} for given captionName
     */
    public static CountryResponse getCountryForCaption(String captionName, List<CountryResponse> countries){
        // The match is on the name and ignores case, and the first match wins.
        for (CountryResponse country: countries){
            if (country.getName().toLowerCase().equals(captionName.toLowerCase())) return country;
        }
        return null;
    }

}
