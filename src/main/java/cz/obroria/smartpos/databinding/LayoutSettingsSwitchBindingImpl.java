/*
 * Concrete binding that shows the title in a CustomFontTextView and keeps a SwitchCompat in
 * two-way step with switchValue. The setters store the value, set a dirty bit under the lock,
 * notify observers and request a rebind. executeBindings then takes and clears the bits and
 * updates only the affected views. Toggling the switch fires the inverse listener, which pushes
 * the new checked state back through setSwitchValue.
 */
package cz.obroria.smartpos.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import cz.obroria.smartpos.BR;
import cz.obroria.smartpos.views.CustomFontTextView;

public class LayoutSettingsSwitchBindingImpl extends LayoutSettingsSwitchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CustomFontTextView mboundView1;
    @NonNull
    private final SwitchCompat mboundView2;
    // listeners
    private InverseBindingListener mboundView2androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of SwitchValue
            boolean callbackArg_0 = mboundView2.isChecked();
            // localize variables for thread safety
            boolean switchValue = mSwitchValue;

            LayoutSettingsSwitchBindingImpl.this.setSwitchValue(callbackArg_0);

        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4, the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public LayoutSettingsSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views are mapped: the root LinearLayout at index 0, the title text at index
        // 1 and the switch at index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutSettingsSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are reserved, which is why onFieldChange has no cases and
        // always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (SwitchCompat) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.switchValue == variableId) {
            // The Boolean is unboxed to boolean, so a null switchValue variable throws a
            // NullPointerException.
            setSwitchValue((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The bits are title 0x1 and switchValue 0x2. Both masks in executeBindings also include 0x4,
     * so a full rebind refreshes both views.
     */
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setSwitchValue(boolean SwitchValue) {
        this.mSwitchValue = SwitchValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.switchValue);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under one lock, so a setter called during the update
        // sets a new bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        boolean switchValue = mSwitchValue;

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // CompoundButtonBindingAdapter.setChecked changes the switch only when its state
            // differs, so a value that came from the inverse listener does not toggle it again.
            CompoundButtonBindingAdapter.setChecked(this.mboundView2, switchValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners are installed only on a full rebind. Passing null as the plain listener
            // leaves just the inverse listener, which feeds setSwitchValue.
            CompoundButtonBindingAdapter.setListeners(this.mboundView2, (CompoundButton.OnCheckedChangeListener)null, mboundView2androidCheckedAttrChanged);
        }
    }
}
