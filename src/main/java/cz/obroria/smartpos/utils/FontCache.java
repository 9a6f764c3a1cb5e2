/*
 * A lazily created single instance maps each font asset path to its Typeface. A font file is read
 * from the assets only on its first request, and the same Typeface is returned after that.
 */
package cz.obroria.smartpos.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Loads each font from the assets once.
 */
public class FontCache {

    private static FontCache sharedInstance;

    private final HashMap<String, Typeface> fonts = new HashMap<>();

    public static FontCache getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new FontCache();
        }
        return sharedInstance;
    }

    public Typeface getLightFont(Context context) {
        return getFont(context, "fonts/light.ttf");
    }

    public Typeface getReceiptNormalFont(Context context) {
        return getFont(context, "fonts/receipt_normal.ttf");
    }

    public Typeface getReceiptBoldFont(Context context) {
        return getFont(context, "fonts/receipt_bold.ttf");
    }

    private Typeface getFont(Context context, String path) {
        Typeface font = fonts.get(path);
        // The context matters only on this first load for a path; later calls ignore it.
        if (font == null) {
            font = Typeface.createFromAsset(context.getAssets(), path);
            fonts.put(path, font);
        }
        return font;
    }
}
