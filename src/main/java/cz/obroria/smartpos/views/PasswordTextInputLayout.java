/*
 * A text input layout that, each time it is attached to a window, masks its edit text's characters
 * as a password and sets the light font from FontCache on it.
 */
package cz.obroria.smartpos.views;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import cz.obroria.smartpos.utils.FontCache;

public class PasswordTextInputLayout extends TextInputLayout {

    public PasswordTextInputLayout(Context context) {
        super(context);
    }

    public PasswordTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasswordTextInputLayout(Context context, AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {

        super.onAttachedToWindow();
        // Setup waits for attachment because an edit text declared inside the layout in XML is
        // added after this constructor runs, so getEditText would not yet return it.
        setupView();
    }


    void setupView() {
        this.getEditText().setTransformationMethod(new PasswordTransformationMethod());
        this.getEditText().setTypeface(FontCache.getSharedInstance().getLightFont(getContext()));
    }
}
