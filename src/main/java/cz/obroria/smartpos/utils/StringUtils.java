/*
 * Static string checks and card number masking; every method accepts null without throwing.
 */
package cz.obroria.smartpos.utils;

import android.util.Patterns;

public class StringUtils {

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isNullOrWhitespace(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isValidEmail(String s) {
        return !isNullOrWhitespace(s) && Patterns.EMAIL_ADDRESS.matcher(s).matches();
    }

    /**
     * Keeps the first six and the last four digits and masks the rest; null in, null out.
     */
    public static String maskCardNumberString(String pan) {
        // Ten or fewer characters leave nothing to mask.
        if (pan == null || pan.length() <= 10) {
            return pan;
        }
        StringBuilder masked = new StringBuilder(pan.substring(0, 6));
        // Stars replace each character between the first six and the last four, e.g.
        // 1234567890123456 becomes 123456******3456; an 11-character input gets one star.
        for (int i = 6; i < pan.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(pan.substring(pan.length() - 4)).toString();
    }
}
