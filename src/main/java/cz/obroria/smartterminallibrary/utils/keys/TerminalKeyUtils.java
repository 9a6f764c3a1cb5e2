/*
 * Turns one colon-separated text line into a TerminalKey, returning null when the line cannot be
 * used.
 */
package cz.obroria.smartterminallibrary.utils.keys;

import android.util.Log;

public class TerminalKeyUtils {
    private static final String TAG = TerminalKeyUtils.class.getName();

    public static TerminalKey parse(String line) {
        TerminalKey result = null;
        if (line != null) {
            try {
                String[] fields = line.split(":");
                // Any other field count returns null; split drops trailing empty fields, so
                // "STOR:x:AB:34:" has only four.
                switch (fields.length) {
                    // The type comes from the store's slot, not from fields[1], which is never read.
                    case 5:
                        // Example: "STOR:x:AB12:34:B0S1" gives operation STORE, type TEK from slot
                        // 1, hex key AB12 and check value 34.
                        TerminalKeyStore store = new TerminalKeyStore(fields[4]);
                        result = new TerminalKey(
                                TerminalKeyOper.valueOfShortcut(fields[0]),
                                TerminalKeyType.valueOf(store.getSlot()),
                                fields[2],
                                fields[3],
                                store);
                        break;
                    case 2:
                        // The two-field form expects enum constant names, not the four-letter
                        // codes, as in "DELETE:TMK".
                        result = new TerminalKey(
                                TerminalKeyOper.valueOf(fields[0]),
                                TerminalKeyType.valueOf(fields[1]));
                        break;
                }
            } catch (IllegalArgumentException e) {
                // Also covers NumberFormatException from the store text; the line is logged and
                // null returned.
                Log.e(TAG, "Cannot parse line in key. " + line, e);
            }

        }

        return result;
    }
}
