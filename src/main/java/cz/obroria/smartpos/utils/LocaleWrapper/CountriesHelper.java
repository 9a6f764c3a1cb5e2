package cz.obroria.smartpos.utils.LocaleWrapper;

import android.content.Context;

import cz.obroria.smartpos.api.model.CountryResponse;

import java.util.ArrayList;
import java.util.List;

public class CountriesHelper {

    public static CountryResponse getDefaultCountryCode(Context context, List<CountryResponse> countryResponses){
        // The device locale's country, such as "CZ", is matched case-insensitively against each
        // country code.
        String locale = context.getResources().getConfiguration().locale.getCountry();
        for (CountryResponse crw: countryResponses){
            if (crw.getCode().toLowerCase().equals(locale.toLowerCase())) return crw;
        }
        // Null is returned when the locale's country is not in the list, so callers need a
        // fallback.
        return null;
    }

    static public String[] getCaptions(List<CountryResponse> countries){
        ArrayList<String> captions = new ArrayList<>();
        for (CountryResponse crw: countries){
            captions.add(crw.getName());
        }
        // Captions keep the list order, so an index into them is also an index into countries.
        return captions.toArray(new String[0]);
    }


    /**
     * Return {@link CountryResponse} for given captionName
     */
    public static CountryResponse getCountryForCaption(String captionName, List<CountryResponse> countries){
        // This list is never used. The match is on the name and ignores case, and the first match
        // wins.
        ArrayList<String> captions = new ArrayList<>();
        for (CountryResponse crw: countries){
            if (crw.getName().toLowerCase().equals(captionName.toLowerCase())) return crw;
        }
        return null;
    }

}
