package cz.obroria.smartpos.api.model;

/**
 * Request body for merchant/pos/name, a new name for the POS with this hardware id.
 */
public class PosNameRequest {

    String hwid;
    String posName;

    /**
     * The hardware id selects the POS; posName is the name it is given.
     */
    public PosNameRequest(String hwid, String posName) {
        this.hwid = hwid;
        this.posName = posName;
    }

    public String getHwid() {
        return hwid;
    }

    public void setHwid(String hwid) {
        this.hwid = hwid;
    }

    public String getPosName() {
        return posName;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }
}
