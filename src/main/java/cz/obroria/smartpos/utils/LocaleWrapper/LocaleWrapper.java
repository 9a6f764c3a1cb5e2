/*
 * Holds a country code, country name and phone prefix as given to the constructor; there are no
 * setters, so each instance keeps the values it was built with.
 */
package cz.obroria.smartpos.utils.LocaleWrapper;

/**
 * Wrapper for country and region format
 */
public class LocaleWrapper {
    private String countryCode;
    private String countryName;
    private String phonePrefix;

    public LocaleWrapper(String countryCode, String countryName, String phonePrefix){
        this.countryCode=countryCode;
        this.countryName=countryName;
        this.phonePrefix=phonePrefix;

    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getPhonePrefix() {
        return phonePrefix;
    }
}
