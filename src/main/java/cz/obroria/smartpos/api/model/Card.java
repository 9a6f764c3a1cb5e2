package cz.obroria.smartpos.api.model;

/**
 * Card brand accepted by a POS, with its logo.
 */
public class Card {

    /**
     * Both fields stay null until set; only the implicit no-argument constructor exists.
     */
    String name;
    String logoUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}
