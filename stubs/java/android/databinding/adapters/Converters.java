// Stand-in for android.databinding.adapters.Converters of the data binding adapters
// (com.android.databinding:adapters, not served): a colour int where a drawable or a colour state
// list is set.
package android.databinding.adapters;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;

public class Converters {

    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }

    public static ColorStateList convertColorToColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }
}
