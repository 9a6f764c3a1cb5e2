/*
 * Holds one boxed verification result, which stays null until setVerified sets it, so unboxing it
 * unset throws.
 */
package cz.obroria.smartpos.api.model;

/**
 * Answer of merchant/verification.
 */
public class MerchantVerificationResponse {

    Boolean verified;

    public Boolean getVerified() {
        return verified;
    }

    public void setVerified(Boolean verified) {
        this.verified = verified;
    }
}
