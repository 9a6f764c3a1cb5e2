package cz.obroria.smartterminallibrary.auth;

import java.util.List;

/**
 * The merchant as the host names it in its response.
 */
public class Merchant {

    private String name;
    private String idNumber;
    private String taxNumber;
    /**
     * The list is kept as given; changes the caller makes to it show through getAddress.
     */
    private List<String> address;

    public Merchant(String name, String idNumber, String taxNumber, List<String> address) {
        this.name = name;
        this.idNumber = idNumber;
        this.taxNumber = taxNumber;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    /**
     * The address lines, or null when the host gave none.
     */
    public List<String> getAddress() {
        return address;
    }
}
