package cz.obroria.commons.hsm;

/**
 * HSM operation error. Written as checked.
 */
public class HsmException extends Exception {

    /**
     * Fixed serial version; change it only when the serialized form changes.
     */
    private static final long serialVersionUID = 1L;

    public HsmException(String message) {
        super(message);
    }
}
