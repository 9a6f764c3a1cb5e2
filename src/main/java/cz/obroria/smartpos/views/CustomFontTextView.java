/*
 * A text view that can show a string underlined along its whole length; the plain string is kept
 * for the getter, while the spanned copy is what is displayed.
 */
package cz.obroria.smartpos.views;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;

public class CustomFontTextView extends AppCompatTextView {

    String underlinedText = null;

    public CustomFontTextView(Context context) {
        super(context);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getUnderlinedText() { return underlinedText; }

    public void setUnderlinedText(String text) {
        underlinedText = text;
        SpannableString content = new SpannableString(text);
        // The span runs from index 0 to the length, so for a five-character text, characters 0 to
        // 4 are all underlined.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        setText(content);
    }
}
