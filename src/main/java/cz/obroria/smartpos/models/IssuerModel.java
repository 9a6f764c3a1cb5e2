package cz.obroria.smartpos.models;

/**
 * Card issuer shown with its logo in the settings.
 */
public class IssuerModel extends Model {
    /**
     * Both fields are final and set only in the constructor, so the model does not change once
     * built.
     */
    private final String name;
    private final String imageUrl;

    public IssuerModel(String name, String imageUrl) {
        super();

        this.name = name;
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
