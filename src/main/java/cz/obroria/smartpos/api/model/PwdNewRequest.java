/*
 * Request body for Api.merchantPwdNew, holding the account e-mail, a one-time code and the new
 * password. Gson uses the field names as JSON keys, so renaming otpPasword would change the key
 * the backend receives.
 */
package cz.obroria.smartpos.api.model;

public class PwdNewRequest {

    String email;
    String otpPasword;
    String password;

    public PwdNewRequest(String email, String otpPasword, String password) {
        this.email = email;
        this.otpPasword = otpPasword;
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOtpPasword() {
        return otpPasword;
    }

    public void setOtpPasword(String otpPasword) {
        this.otpPasword = otpPasword;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
