/*
 * A button that, when inflated from XML, clears the text transformation so labels keep their own
 * letter case; one created in code with only a context keeps the default.
 */
package cz.obroria.smartpos.views;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class CustomFontButton extends AppCompatButton {

    public CustomFontButton(Context context) {
        super(context);
    }

    public CustomFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTransformationMethod(null);      // no capitals by default
    }
}
