package cz.obroria.smartpos.utils;

import android.databinding.ObservableField;

import java.util.regex.Pattern;

/**
 * Validates a text field against a pattern and exposes the error message to the bound layout.
 */
public class RegexValidator {

    /**
     * Public for the bound layout. Null means no error is shown.
     */
    public final ObservableField<String> errorText = new ObservableField<>();

    private final Pattern pattern;
    private final String errorMessage;

    public RegexValidator(String regex, String errorMessage) {
        this.pattern = Pattern.compile(regex);
        this.errorMessage = errorMessage;
    }

    public static String icoRegex() {
        // Exactly eight digits, with no spaces.
        return "^\\d{8}$";
    }

    public static String emailRegex() {
        return "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$";
    }

    public static String phoneRegex() {
        // An optional leading '+', then 9 to 15 digits. Spaces and dashes fail.
        return "^\\+?\\d{9,15}$";
    }

    /**
     * At least 8 characters with a letter and a digit.
     */
    public static String passwordRegex() {
        return "^(?=.*[A-Za-z])(?=.*\\d).{8,}$";
    }

    public static String notEmptyRegex() {
        // (?s) lets '.' span line breaks, so multi-line text passes if it holds any non-space
        // character.
        return "^(?s).*\\S.*$";
    }

    /**
     * Null is not valid. Sets errorText to the message, or to null when the value is valid.
     */
    public boolean validate(String value) {
        // matches() requires the whole value to fit the pattern.
        boolean valid = value != null && pattern.matcher(value).matches();
        errorText.set(valid ? null : errorMessage);
        return valid;
    }
}
