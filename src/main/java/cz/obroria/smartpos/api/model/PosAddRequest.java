/*
 * Request body for Api.merchantPosAdd; Gson turns the two fields into the JSON keys posName and
 * hwid.
 */
package cz.obroria.smartpos.api.model;

public class PosAddRequest {

    String posName;
    String hwid;

    public PosAddRequest(String posName, String hwid) {
        this.posName = posName;
        this.hwid = hwid;
    }

    public String getPosName() {
        return posName;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }

    public String getHwid() {
        return hwid;
    }

    public void setHwid(String hwid) {
        this.hwid = hwid;
    }
}
