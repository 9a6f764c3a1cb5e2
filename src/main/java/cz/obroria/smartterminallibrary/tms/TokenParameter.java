/*
 * Holds three single-byte token settings, a hash type, a version and a slot, as a mutable value
 * object; two instances are equal, and hash alike, exactly when all three bytes match.
 */
package cz.obroria.smartterminallibrary.tms;

import java.util.Objects;

public class TokenParameter {
    private byte hashType;
    private byte version;
    private byte slot;

    public TokenParameter(byte hashType, byte version, byte slot) {
        this.hashType = hashType;
        this.version = version;
        this.slot = slot;
    }

    /**
     * Keeps only the low eight bits of each int, so 300 (0x12C) becomes 0x2C, that is 44, and 200
     * becomes the signed byte -56.
     */
    public TokenParameter(int hashType, int version, int slot) {
        this.hashType = (byte)(hashType & 0xff);
        this.version = (byte)(version & 0xff);
        this.slot = (byte)(slot & 0xff);
    }

    public byte getHashType() {
        return hashType;
    }

    public void setHashType(byte hashType) {
        this.hashType = hashType;
    }

    public byte getVersion() {
        return version;
    }

    public void setVersion(byte version) {
        this.version = version;
    }

    public byte getSlot() {
        return slot;
    }

    public void setSlot(byte slot) {
        this.slot = slot;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TokenParameter that = (TokenParameter) o;
        // Objects.equals boxes each byte and compares the numeric values, giving the same result
        // as ==.
        return Objects.equals(hashType, that.hashType) &&
                Objects.equals(version, that.version) &&
                Objects.equals(slot, that.slot);
    }

    @Override
    public int hashCode() {
        return Objects.hash(hashType, version, slot);
    }

    @Override
    public String toString() {
        // Bytes print as signed decimals, so a slot of 0xFF shows as '-1'.
        return "TokenParameter{" +
                "hashType='" + hashType + '\'' +
                ", version='" + version + '\'' +
                ", slot='" + slot + '\'' +
                '}';
    }
}
