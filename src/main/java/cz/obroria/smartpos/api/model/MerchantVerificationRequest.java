package cz.obroria.smartpos.api.model;

/**
 * Request body for merchant/verification: the merchant's e-mail and the code sent to it.
 */
public class MerchantVerificationRequest {

    String email;
    String code;

    /**
     * The code must be the one sent to this same e-mail; both fields go in one body.
     */
    public MerchantVerificationRequest(String email, String code) {
        this.email = email;
        this.code = code;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
