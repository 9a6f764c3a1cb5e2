// Stand-in for android.databinding.adapters.ImageViewBindingAdapter of the data binding adapters
// (com.android.databinding:adapters, not served): android:src given a drawable.
package android.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
