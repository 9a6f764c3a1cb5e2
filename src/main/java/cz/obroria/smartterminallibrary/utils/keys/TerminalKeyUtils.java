package cz.obroria.smartterminallibrary.utils.keys;

import android.util.Log;

public class TerminalKeyUtils {
    private static final String TAG = TerminalKeyUtils.class.getName();

    /**
     * Returns null for null input, for a field count other than 5 or 2, or when parsing fails.
     */
    public static TerminalKey parse(String line) {
        TerminalKey result = null;
        if (line != null) {
            try {
                String[] s = line.split(":");
                switch (s.length) {
                    // The type comes from the store's slot, not from s[1], which is never read.
                    case 5:
                        TerminalKeyStore store = new TerminalKeyStore(s[4]);
                        result = new TerminalKey(
                                TerminalKeyOper.valueOfShortcut(s[0]),
                                TerminalKeyType.valueOf(store.getSlot()),
                                s[2],
                                s[3],
                                store);
                        break;
                    case 2:
                        // Here both fields are enum constant names such as "STORE:TMK", not the
                        // four-letter shortcuts.
                        result = new TerminalKey(
                                TerminalKeyOper.valueOf(s[0]),
                                TerminalKeyType.valueOf(s[1]));
                        break;
                }
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "Cannot parse line in key. " + line, e);
            }

        }

        return result;
    }
}
