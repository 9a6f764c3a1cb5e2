package cz.obroria.smartpos.api.model;

/**
 * Request body for merchant/pwd/otp, the e-mail the one-time password goes to.
 */
public class OtpRequest {

    String email;

    /**
     * The e-mail is stored as given; nothing trims or checks it.
     */
    public OtpRequest(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
