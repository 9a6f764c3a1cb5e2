/*
 * Holds a kvc byte array with a bank and slot number, plus four optional text fields filled in
 * later through setters. The kvc comes in either as bytes or as hex text decoded through Hex. It
 * goes out either raw through getKvc or cut to six characters through getKvcHex, which toString
 * and TtkInfoFactory both use. Equality and hashing cover every field, with kvc compared by
 * content.
 */
package cz.obroria.smartterminallibrary.tms;

import cz.obroria.smartterminallibrary.utils.Hex;

import java.util.Arrays;
import java.util.Objects;

public class TtkInfo {
    private byte[] kvc;
    private int bank;
    private int slot;
    private String cln1;
    private String component1;
    private String cln2;
    private String component2;

    /**
     * Copies the array so that later changes to the caller's array do not reach this object; a
     * null kvc leaves the field null, and getKvcHex then returns null.
     */
    public TtkInfo(byte[] kvc, int bank, int slot) {
        if (kvc != null) {
            this.kvc = Arrays.copyOf(kvc, kvc.length);
        }
        this.bank = bank;
        this.slot = slot;
    }

    public TtkInfo(String kvc, int bank, int slot) {
        // This constructor makes no null test of its own; whatever Hex.decodeHexString returns is
        // stored as is.
        this.kvc = Hex.decodeHexString(kvc);
        this.bank = bank;
        this.slot = slot;
    }

    /**
     * Returns the stored array itself, so a caller's changes alter this object's equals and
     * hashCode.
     */
    public byte[] getKvc() {
        return kvc;
    }

    /**
     * Shows only the first six characters of the kvc text, for example "A1B2C3" from
     * "A1B2C3D4E5F6"; a shorter kvc shows whole, and a null kvc gives null.
     */
    public String getKvcHex() {
        if (kvc == null) {
            return null;
        }
        String hex = Hex.bcdToStr(kvc);
        return hex.substring(0, Math.min(6, hex.length()));
    }

    /**
     * Stores the reference without the copy the byte-array constructor makes.
     */
    public void setKvc(byte[] kvc) {
        this.kvc = kvc;
    }

    public String getCln1() {
        return cln1;
    }

    public void setCln1(String cln1) {
        this.cln1 = cln1;
    }

    public String getComponent1() {
        return component1;
    }

    public void setComponent1(String component1) {
        this.component1 = component1;
    }

    public String getCln2() {
        return cln2;
    }

    public void setCln2(String cln2) {
        this.cln2 = cln2;
    }

    public String getComponent2() {
        return component2;
    }

    public void setComponent2(String component2) {
        this.component2 = component2;
    }

    public int getBank() {
        return bank;
    }

    public void setBank(int bank) {
        this.bank = bank;
    }

    public int getSlot() {
        return slot;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TtkInfo ttkInfo = (TtkInfo) o;
        return bank == ttkInfo.bank &&
                slot == ttkInfo.slot &&
                Arrays.equals(kvc, ttkInfo.kvc) &&
                Objects.equals(cln1, ttkInfo.cln1) &&
                Objects.equals(component1, ttkInfo.component1) &&
                Objects.equals(cln2, ttkInfo.cln2) &&
                Objects.equals(component2, ttkInfo.component2);
    }

    @Override
    public int hashCode() {
        // Adds the content hash of kvc separately because Objects.hash would hash the array by
        // identity; this keeps hashCode consistent with the content-based equals.
        return 31 * Arrays.hashCode(kvc) + Objects.hash(bank, slot, cln1, component1, cln2, component2);
    }

    @Override
    public String toString() {
        // The kvc appears only through getKvcHex, so at most six of its characters are printed.
        return "TtkInfo{" +
                "kvc='" + getKvcHex() + '\'' +
                ", bank=" + bank +
                ", slot=" + slot +
                ", cln1='" + cln1 + '\'' +
                ", component1='" + component1 + '\'' +
                ", cln2='" + cln2 + '\'' +
                ", component2='" + component2 + '\'' +
                '}';
    }
}
