/*
 * Carries the seven registration values in one object: the constructor takes them in a fixed
 * order, ico first and hwid last, and each field has its own getter and setter.
 */
package cz.obroria.smartpos.api.model;

/**
 * Request body for registration: the merchant and its first POS.
 */
public class RegistrationRequest {

    String ico;
    String email;
    String country;
    String phone;
    String password;
    String posName;
    String hwid;

    /**
     * All seven parameters are Strings, so swapping two arguments still compiles; call sites must
     * keep this exact order.
     */
    public RegistrationRequest(String ico, String email, String country, String phone, String password, String posName, String hwid) {
        this.ico = ico;
        this.email = email;
        this.country = country;
        this.phone = phone;
        // The password is kept as given in a plain String field.
        this.password = password;
        this.posName = posName;
        this.hwid = hwid;
    }

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPosName() {
        return posName;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }

    /**
     * hwid is stored as an opaque String and not parsed or checked.
     */
    public String getHwid() {
        return hwid;
    }

    public void setHwid(String hwid) {
        this.hwid = hwid;
    }
}
