/*
 * Request body for Api.merchantPosReplace; Gson serializes each field under its own name. Nothing
 * here checks that the values are non-null or that hwid and newHwid differ.
 */
package cz.obroria.smartpos.api.model;

public class PosReplaceRequest {

    String hwid;
    String newHwid;
    String posName;

    /**
     * All three parameters are Strings, so swapping hwid and newHwid still compiles and silently
     * sends the ids the wrong way round.
     */
    public PosReplaceRequest(String hwid, String newHwid, String posName) {
        this.hwid = hwid;
        this.newHwid = newHwid;
        this.posName = posName;
    }

    public String getHwid() {
        return hwid;
    }

    public void setHwid(String hwid) {
        this.hwid = hwid;
    }

    public String getNewHwid() {
        return newHwid;
    }

    public void setNewHwid(String newHwid) {
        this.newHwid = newHwid;
    }

    public String getPosName() {
        return posName;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }
}
