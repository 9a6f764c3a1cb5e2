/*
 * Bank and slot pair naming where a key is kept, built from two numbers or from a text such as
 * "B2S5"; equality and hash code use both numbers.
 */
package cz.obroria.smartterminallibrary.utils.keys;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TerminalKeyStore {

    private static final String TAG = TerminalKeyStore.class.getName();

    private int bank;
    private int slot;

    public TerminalKeyStore(int bank, int slot) {
        this.bank = bank;
        this.slot = slot;
    }

    /**
     * The pattern must cover the whole text, so "B2S5" gives bank 2 and slot 5, while null or
     * non-matching text leaves both at 0. The digit runs may be empty, so "BS" or "B1S" still
     * match and Integer.valueOf then throws NumberFormatException, a kind of
     * IllegalArgumentException.
     */
    public TerminalKeyStore(String storeStr) {
        if (storeStr != null) {
            Pattern pattern = Pattern.compile("^B(\\d*)S(\\d*)$");
            Matcher matcher = pattern.matcher(storeStr);

            if (matcher.find()) {
                bank = Integer.valueOf(matcher.group(1));
                slot = Integer.valueOf(matcher.group(2));
            }
        }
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
        TerminalKeyStore that = (TerminalKeyStore) o;
        return bank == that.bank &&
                slot == that.slot;
    }

    @Override
    public int hashCode() {
        return Objects.hash(bank, slot);
    }

    @Override
    public String toString() {
        return "TerminalKeyStore{" +
                "bank=" + bank +
                ", slot=" + slot +
                '}';
    }
}
