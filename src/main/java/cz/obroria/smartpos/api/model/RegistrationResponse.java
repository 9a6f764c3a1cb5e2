/*
 * Holds the company details returned for a registration as seven String fields; with no
 * constructor of its own, an instance starts with every field null and is filled through the
 * setters.
 */
package cz.obroria.smartpos.api.model;

/**
 * Company data the backend holds for the registered ICO.
 */
public class RegistrationResponse {

    /**
     * The field names match those of RegistrationUpdateRequest, so the values can be carried over
     * into that request field by field.
     */
    String merchantName;
    String dic;
    String street;
    String city;
    String psc;
    String country;
    String phone;

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getDic() {
        return dic;
    }

    public void setDic(String dic) {
        this.dic = dic;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
