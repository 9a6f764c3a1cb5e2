/*
 * Binds one payment-detail row, a container with an icon and two text views, to four variables:
 * caption, value, icon drawable and a dark flag. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes those bits and clears them under
 * the lock, then writes only the view properties whose masks match. Bit 0x10 stands for a full
 * rebind, and invalidateAll uses it. No observable objects are tracked, so views change only
 * through the setters or invalidateAll.
 */
package cz.obroria.smartpos.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cz.obroria.smartpos.BR;
import cz.obroria.smartpos.R;

public class LayoutPaymentDetailItemBindingImpl extends LayoutPaymentDetailItemBinding  {

    /**
     * Both are null, so mapBindings gets no included layouts and no extra id lookups.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final cz.obroria.smartpos.views.CustomFontTextView mboundView2;
    @NonNull
    private final cz.obroria.smartpos.views.CustomFontTextView mboundView3;

    /**
     * Maps the inflated tree into a 4-slot array whose indices 0 to 3 become mboundView0 to
     * mboundView3, then passes it to the private constructor.
     */
    public LayoutPaymentDetailItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutPaymentDetailItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are declared, which is why onFieldChange never has anything
        // to handle.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Resets each view's tag once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cz.obroria.smartpos.views.CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cz.obroria.smartpos.views.CustomFontTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones and replaces that with
        // the single 0x10 bit, so the first pass writes every property.
        invalidateAll();
    }

    /**
     * Bit 0x10 is in every mask in executeBindings (0x11, 0x12, 0x14 and 0x18), so this one bit
     * makes the next pass rewrite everything. Assigning it instead of OR-ing it loses nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any bit is still waiting for executeBindings to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its BR id and returns false for ids this layout doesn't declare,
     * leaving all state untouched. The argument is cast to the setter's type, so an object of the
     * wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.caption == variableId) {
            setCaption((String) variable);
        }
        else if (BR.value == variableId) {
            setValue((String) variable);
        }
        else if (BR.iconDrawable == variableId) {
            setIconDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.isDark == variableId) {
            setIsDark((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit layout: 0x1 caption, 0x2 value, 0x4 icon, 0x8 isDark. Every setter follows the same
     * order: store the value, mark its bit under the lock, notify listeners, then request a
     * rebind.
     */
    public void setCaption(@Nullable String Caption) {
        this.mCaption = Caption;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.caption);
        super.requestRebind();
    }
    public void setValue(@Nullable String Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.value);
        super.requestRebind();
    }
    public void setIconDrawable(@Nullable android.graphics.drawable.Drawable IconDrawable) {
        this.mIconDrawable = IconDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.iconDrawable);
        super.requestRebind();
    }
    public void setIsDark(boolean IsDark) {
        this.mIsDark = IsDark;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isDark);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A setter that runs during this pass sets
        // fresh bits and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String caption = mCaption;
        java.lang.String value = mValue;
        android.graphics.drawable.Drawable iconDrawable = mIconDrawable;
        boolean isDark = mIsDark;
        boolean stringUtilsIsNullOrEmptyValue = false;
        int stringUtilsIsNullOrEmptyValueViewGONEViewVISIBLE = 0;
        int isDarkColorWhiteSemitransparentColorGray = 0;
        int isDarkColorColorPrimaryLightColorWhite = 0;
        int isDarkMboundView3ColorWhiteColorBlack = 0;
        int isDarkMboundView1ColorWhiteColorBlack = 0;

        // Mask 0x12 means the value changed or a full rebind is due. When
        // StringUtils.isNullOrEmpty(value) is true, the whole row at mboundView0 becomes GONE, not
        // just the value text.
        if ((dirtyFlags & 0x12L) != 0) {



                // read StringUtils.isNullOrEmpty(value)
                stringUtilsIsNullOrEmptyValue = cz.obroria.smartpos.utils.StringUtils.isNullOrEmpty(value);
            if((dirtyFlags & 0x12L) != 0) {
                if(stringUtilsIsNullOrEmptyValue) {
                        // Bits 0x20 and above are set only in the local copy to record which
                        // branch was taken. mDirtyFlags is not changed here.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read StringUtils.isNullOrEmpty(value) ? View.GONE : View.VISIBLE
                stringUtilsIsNullOrEmptyValueViewGONEViewVISIBLE = (stringUtilsIsNullOrEmptyValue) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Mask 0x18 means isDark changed or a full rebind is due. All four colours are resolved
        // against each target view's resources here and applied in the next block.
        if ((dirtyFlags & 0x18L) != 0) {
            if((dirtyFlags & 0x18L) != 0) {
                if(isDark) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }

                // read isDark ? @color/whiteSemitransparent : @color/gray
                isDarkColorWhiteSemitransparentColorGray = ((isDark) ? (getColorFromResource(mboundView2, R.color.whiteSemitransparent)) : (getColorFromResource(mboundView2, R.color.gray)));
                // read isDark ? @color/colorPrimaryLight : @color/white
                isDarkColorColorPrimaryLightColorWhite = ((isDark) ? (getColorFromResource(mboundView0, R.color.colorPrimaryLight)) : (getColorFromResource(mboundView0, R.color.white)));
                // read isDark ? @color/white : @color/black
                isDarkMboundView3ColorWhiteColorBlack = ((isDark) ? (getColorFromResource(mboundView3, R.color.white)) : (getColorFromResource(mboundView3, R.color.black)));
                // read isDark ? @color/white : @color/black
                isDarkMboundView1ColorWhiteColorBlack = ((isDark) ? (getColorFromResource(mboundView1, R.color.white)) : (getColorFromResource(mboundView1, R.color.black)));
        }
        // Example: after only setIsDark(true), dirtyFlags is 0x8. 0x8 & 0x18 is non-zero, so the
        // colours update. 0x8 & 0x12, 0x8 & 0x14 and 0x8 & 0x11 are all zero, so text, icon and
        // visibility stay as they were.
        if ((dirtyFlags & 0x18L) != 0) {

            // setImageTintList exists only from API 21. On older builds the icon keeps its own
            // colour while the background and text colours still change.
            if (getBuildSdkInt() >= 21) {
                this.mboundView1.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(isDarkMboundView1ColorWhiteColorBlack));
            }
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, android.databinding.adapters.Converters.convertColorToDrawable(isDarkColorColorPrimaryLightColorWhite));
            this.mboundView2.setTextColor(isDarkColorWhiteSemitransparentColorGray);
            this.mboundView3.setTextColor(isDarkMboundView3ColorWhiteColorBlack);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView0.setVisibility(stringUtilsIsNullOrEmptyValueViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, value);
        }
        // Mask 0x14: the icon changed or a full rebind is due.
        if ((dirtyFlags & 0x14L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, iconDrawable);
        }
        // Mask 0x11: the caption changed or a full rebind is due. The caption goes to mboundView2,
        // while the value went to mboundView3 above.
        if ((dirtyFlags & 0x11L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, caption);
        }
    }

    /**
     * Always false, because with zero local fields no observed object can report a change here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
