/*
 * Holds one key entry: an operation, a key type, the key as a hex string, its check value and the
 * bank and slot it is kept in. TerminalKeyUtils.parse builds these from text lines, and the
 * two-argument constructor leaves hex key, check value and store null. Equality and hash code
 * cover all five fields, so two entries that differ only in store are distinct.
 */
package cz.obroria.smartterminallibrary.utils.keys;

import cz.obroria.smartterminallibrary.utils.Hex;

import java.util.Objects;

public class TerminalKey {

    private TerminalKeyOper operation;
    private TerminalKeyType type;
    private String hexKey;
    private String kcv;
    private TerminalKeyStore store;

    public TerminalKey(TerminalKeyOper operation, TerminalKeyType type) {
        this.operation = operation;
        this.type = type;
    }

    public TerminalKey(TerminalKeyOper operation, TerminalKeyType type, String hexKey, String kcv, TerminalKeyStore store) {
        this.operation = operation;
        this.type = type;
        this.hexKey = hexKey;
        this.kcv = kcv;
        this.store = store;
    }

    public TerminalKeyOper getOperation() {
        return operation;
    }

    public void setOperation(TerminalKeyOper operation) {
        this.operation = operation;
    }

    public TerminalKeyType getType() {
        return type;
    }

    public void setType(TerminalKeyType type) {
        this.type = type;
    }

    public String getKcv() {
        return kcv;
    }

    public void setKcv(String kcv) {
        this.kcv = kcv;
    }

    public TerminalKeyStore getStore() {
        return store;
    }

    public void setStore(TerminalKeyStore store) {
        this.store = store;
    }

    public String getHexKey() {
        return hexKey;
    }

    /**
     * Decodes hexKey with Hex.decodeHexString on every call, so the result follows any later
     * setHexKey; what a null hexKey, as left by the two-argument constructor, yields depends on
     * that decoder.
     */
    public byte[] getKey() {
        return Hex.decodeHexString(hexKey);
    }

    public void setHexKey(String hexKey) {
        this.hexKey = hexKey;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TerminalKey that = (TerminalKey) o;
        // Operation and type are enum constants compared by identity; the strings and the store
        // use Objects.equals, so two nulls count as equal.
        return operation == that.operation &&
                type == that.type &&
                Objects.equals(hexKey, that.hexKey) &&
                Objects.equals(kcv, that.kcv) &&
                Objects.equals(store, that.store);
    }

    @Override
    public int hashCode() {
        return Objects.hash(operation, type, hexKey, kcv, store);
    }

    @Override
    public String toString() {
        return "TerminalKey{" +
                "operation=" + operation +
                ", type=" + type +
                ", hexKey='" + hexKey + '\'' +
                ", kcv='" + kcv + '\'' +
                ", store=" + store +
                '}';
    }
}
