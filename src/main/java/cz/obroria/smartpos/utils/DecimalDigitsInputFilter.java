package cz.obroria.smartpos.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Lets through only input that keeps the field a number with at most the given digits before and
 * after the decimal point.
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final Pattern pattern;

    public DecimalDigitsInputFilter(int digitsBefore, int digitsAfter) {
        // Both '.' and ',' count as the decimal point. For (5, 2), "12345,67" passes, and "123456"
        // and "1.234" do not.
        pattern = Pattern.compile("^\\d{0," + digitsBefore + "}([.,]\\d{0," + digitsAfter + "})?$");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the whole text as it would be after the edit, so deletions are checked too.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        // Returning null keeps the edit and "" drops it. An empty field matches.
        return pattern.matcher(result).matches() ? null : "";
    }
}
