package cz.obroria.smartpos.api.model;

/**
 * Request body for merchant/verification/resend, the address the new code goes to.
 */
public class MerchantVerificationResendRequest {

    String email;

    /**
     * Only the e-mail goes in the body; no code is carried.
     */
    public MerchantVerificationResendRequest(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
