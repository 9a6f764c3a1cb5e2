/*
 * A receipt text view that, when inflated with XML attributes, forces black text and swaps the
 * layout's typeface for a receipt font from FontCache. A normal style gets the receipt normal font
 * at the receipt_small size, and bold gets the bold font at the receipt_normal size. Other styles
 * and a null typeface keep the layout's font and size. The other two constructors apply none of
 * this.
 */
package cz.obroria.smartpos.views;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

import cz.obroria.smartpos.R;
import cz.obroria.smartpos.utils.FontCache;

public class ReceiptTextView extends AppCompatTextView {

    public ReceiptTextView(Context context) {
        super(context);
    }

    public ReceiptTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(context.getResources().getColor(R.color.black));
        Typeface typeface = getTypeface();
        if (typeface != null) {
            // The style checks are exact equality, so BOLD_ITALIC or ITALIC match neither branch
            // and keep their font.
            if (typeface.getStyle() == Typeface.NORMAL) {
                setTypeface(FontCache.getSharedInstance().getReceiptNormalFont(getContext()));
                // getDimension already returns pixels, so the unit is PX to avoid scaling the size
                // a second time.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.receipt_small));
            } else if (typeface.getStyle() == Typeface.BOLD) {
                setTypeface(FontCache.getSharedInstance().getReceiptBoldFont(getContext()));
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.receipt_normal));
            }
        }
    }

    public ReceiptTextView(Context context, AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
