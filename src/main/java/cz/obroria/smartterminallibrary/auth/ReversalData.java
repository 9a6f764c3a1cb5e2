package cz.obroria.smartterminallibrary.auth;

import java.io.Serializable;

/**
 * What a reversal carries about the transaction it reverses.
 */
public class ReversalData implements Serializable {

    private String data;
    private String mac;

    /**
     * Neither value is checked; either may be null.
     */
    public ReversalData(String data, String mac) {
        this.data = data;
        this.mac = mac;
    }

    public String getData() {
        return data;
    }

    public String getMac() {
        return mac;
    }
}
