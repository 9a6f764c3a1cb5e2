/*
 * Value holder for one country choice: the constructor fills all three fields, any setter can
 * later replace one, and toString returns only the name.
 */
package cz.obroria.smartpos.api.model;

/**
 * Country offered at registration, with its phone prefix.
 */
public class CountryResponse {

    String code;
    String name;
    String phonePrefix;

    public CountryResponse(String code, String name, String phonePrefix) {
        this.code = code;
        this.name = name;
        // Nothing is checked here, so null or empty values are kept as given.
        this.phonePrefix = phonePrefix;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhonePrefix() {
        return phonePrefix;
    }

    public void setPhonePrefix(String phonePrefix) {
        this.phonePrefix = phonePrefix;
    }

    /**
     * The dropdown shows the name.
     */
    @Override
    public String toString() {
        // A null name makes toString return null too.
        return name;
    }
}
