/*
 * Holds the current and the new password side by side for one change; the constructor sets both,
 * and either can be replaced through its setter before sending.
 */
package cz.obroria.smartpos.api.model;

/**
 * Request body for merchant/changePwd.
 */
public class MerchantChgPasswordRequest {

    String oldPassword;
    String newPassword;

    public MerchantChgPasswordRequest(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        // Neither value is checked or compared here.
        this.newPassword = newPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
