/*
 * Holds a CA public key's exponent and modulus as the byte arrays it was given, kept by reference
 * and not copied, with a hex toString for logs.
 */
package cz.obroria.smartterminallibrary.utils.ca;

import cz.obroria.smartterminallibrary.utils.Utils;

/**
 * A CA public key: its exponent and modulus.
 */
public class CaValue {

    private byte[] exponent;
    private byte[] modulus;

    public CaValue(byte[] exponent, byte[] modulus) {
        this.exponent = exponent;
        this.modulus = modulus;
    }

    public byte[] getExponent() {
        return exponent;
    }

    public byte[] getModulus() {
        return modulus;
    }

    /**
     * Prints both values in full as hex.
     */
    @Override
    public String toString() {
        return "CaValue{" +
                "exponent=" + Utils.bytesToHex(exponent) +
                ", modulus=" + Utils.bytesToHex(modulus) +
                '}';
    }
}
