/*
 * Carries the seven company fields back as a request body; the constructor sets all of them at
 * once, and each has its own getter and setter.
 */
package cz.obroria.smartpos.api.model;

/**
 * Request body for registration/update, the company data as confirmed by the merchant.
 */
public class RegistrationUpdateRequest {

    String phone;
    /**
     * dic and psc are kept as Strings and never parsed.
     */
    String dic;
    String merchantName;
    String city;
    String street;
    String psc;
    String country;

    /**
     * Parameter order differs from RegistrationResponse's field order: phone and dic come first,
     * then merchantName, city, street, psc and country; all are Strings, so a misplaced argument
     * still compiles.
     */
    public RegistrationUpdateRequest(String phone, String dic, String merchantName, String city, String street, String psc, String country) {
        this.phone = phone;
        this.dic = dic;
        this.merchantName = merchantName;
        this.city = city;
        this.street = street;
        this.psc = psc;
        // Values are stored unchecked, null included.
        this.country = country;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDic() {
        return dic;
    }

    public void setDic(String dic) {
        this.dic = dic;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getPsc() {
        return psc;
    }

    public void setPsc(String psc) {
        this.psc = psc;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
