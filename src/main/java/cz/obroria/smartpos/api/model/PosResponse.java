/*
 * Gson fills this from the merchant/pos/login and merchant/pos/list replies, with JSON keys
 * matching the field names. TmsConnectionManager.initialize reads the TMS address, port, terminal
 * id, password and hardware id to build its TmsConnection. hasCards reads cards.
 */
package cz.obroria.smartpos.api.model;

import java.util.List;

public class PosResponse {

    String tmsIp;
    Integer tmsPort;
    String posName;
    String hwid;
    String tid;
    String tmsPassword;
    /**
     * Stays null when the reply omits the key. hasCards treats null and empty lists alike.
     */
    List<Card> cards;
    /**
     * A Boolean wrapper, so an absent key leaves it null rather than false.
     */
    Boolean tmsUpdate;

    public String getTmsIp() {
        return tmsIp;
    }

    public void setTmsIp(String tmsIp) {
        this.tmsIp = tmsIp;
    }

    public Integer getTmsPort() {
        return tmsPort;
    }

    public void setTmsPort(Integer tmsPort) {
        this.tmsPort = tmsPort;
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

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTmsPassword() {
        return tmsPassword;
    }

    public void setTmsPassword(String tmsPassword) {
        this.tmsPassword = tmsPassword;
    }

    public List<Card> getCards() {
        return cards;
    }

    public void setCards(List<Card> cards) {
        this.cards = cards;
    }

    public Boolean getTmsUpdate() {
        return tmsUpdate;
    }

    public void setTmsUpdate(Boolean tmsUpdate) {
        this.tmsUpdate = tmsUpdate;
    }
}
