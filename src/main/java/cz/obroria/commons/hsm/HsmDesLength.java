package cz.obroria.commons.hsm;

/**
 * DES key length the HSM uses for an operation.
 */
public enum HsmDesLength {
    /**
     * Both the MNSP encrypt and decrypt calls take one of these values.
     */
    SingleDES,
    TripleDES
}
