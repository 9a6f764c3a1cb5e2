package cz.obroria.smartpos.api.model;

/**
 * Request body for merchant/pos/login, the hardware id of this POS.
 */
public class PosLoginRequest {

    String hwid;

    /**
     * The hardware id is the only field this request carries.
     */
    public PosLoginRequest(String hwid) {
        this.hwid = hwid;
    }

    public String getHwid() {
        return hwid;
    }

    public void setHwid(String hwid) {
        this.hwid = hwid;
    }
}
