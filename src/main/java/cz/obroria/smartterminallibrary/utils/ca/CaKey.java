/*
 * Pairs a RID with a CA key index and compares them by content, so keys built from separate arrays
 * holding the same bytes find the same map entry.
 */
package cz.obroria.smartterminallibrary.utils.ca;

import cz.obroria.smartterminallibrary.utils.Utils;

import java.util.Arrays;

/**
 * A CA key's RID (five bytes) and its index; equal by content, so it serves as a map key.
 */
public class CaKey {

    /**
     * Kept by reference; changing the array's bytes after the key is in a map changes its hash and
     * the entry can no longer be found.
     */
    private byte[] rid;
    private byte index;

    public CaKey(byte[] rid, byte index) {
        this.rid = rid;
        this.index = index;
    }

    public byte[] getRid() {
        return rid;
    }

    public byte getIndex() {
        return index;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CaKey caKey = (CaKey) o;
        return index == caKey.index &&
                Arrays.equals(rid, caKey.rid);
    }

    @Override
    public int hashCode() {
        // The index is a signed byte, so index 0x92 adds -110 here; equal keys still give equal
        // hashes.
        return 31 * Arrays.hashCode(rid) + index;
    }

    @Override
    public String toString() {
        return "CaKey{" +
                "rid=" + Utils.bytesToHex(rid) +
                ", index=" + Utils.byteToHex(index) +
                '}';
    }
}
