/*
 * Key operations, each with a four-letter code that starts a five-field key line.
 */
package cz.obroria.smartterminallibrary.utils.keys;

public enum TerminalKeyOper {
    STORE("STOR"),
    DELETE("DELE");

    private String shortcut;

    TerminalKeyOper(String shortcut) {
        this.shortcut = shortcut;
    }

    public String getShortcut() {
        return shortcut;
    }

    /**
     * Linear search over the codes; an unknown or null code throws IllegalArgumentException, which
     * TerminalKeyUtils.parse catches.
     */
    public static TerminalKeyOper valueOfShortcut(String shortcut) {

        for (TerminalKeyOper e : TerminalKeyOper.class.getEnumConstants()) {
            if (e.getShortcut().equals(shortcut)) {
                return e;
            }
        }

        throw new IllegalArgumentException("Unknown " + TerminalKeyOper.class.getName() + " enum code: " + shortcut);
    }
}
