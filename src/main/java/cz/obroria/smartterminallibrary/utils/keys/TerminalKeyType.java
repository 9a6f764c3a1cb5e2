/*
 * Key types, each tied to a slot number from 0 to 9 that TerminalKeyUtils uses to pick the type
 * from a store's slot.
 */
package cz.obroria.smartterminallibrary.utils.keys;

public enum TerminalKeyType {
    TMK(0),
    TEK(1),
    TOK(2),
    TOK1(3),
    TOK2(4),
    TOK3(5),
    TOK4(6),
    TOK5(7),
    TOK6(8),
    TOK7(9);

    private int slot;

    TerminalKeyType(int slot) {
        this.slot = slot;
    }

    public int getSlot() {
        return slot;
    }

    /**
     * Maps a slot number back to its constant; any number outside 0..9 throws
     * IllegalArgumentException.
     */
    public static TerminalKeyType valueOf(int slot) {
        for (TerminalKeyType e : TerminalKeyType.class.getEnumConstants()) {
            if (e.getSlot() == slot) {
                return e;
            }
        }

        throw new IllegalArgumentException("Unknown " + TerminalKeyType.class.getName() + " enum code: " + slot);
    }
}
