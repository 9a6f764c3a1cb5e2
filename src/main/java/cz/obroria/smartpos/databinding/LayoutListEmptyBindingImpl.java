/*
 * Puts the title and subtitle strings into the two text views of layout_list_empty. Setters mark a
 * bit in mDirtyFlags and request a rebind. executeBindings takes and clears the bits and writes
 * only the text whose own bit, or the full-refresh bit 0x8, is set. The collection is only stored
 * and drives no view here.
 */
package cz.obroria.smartpos.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cz.obroria.smartpos.BR;
import cz.obroria.smartpos.views.CustomFontTextView;

public class LayoutListEmptyBindingImpl extends LayoutListEmptyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CustomFontTextView mboundView1;
    @NonNull
    private final CustomFontTextView mboundView2;
    // status bit map
    private long mDirtyFlags = -1L;

    public LayoutListEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutListEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, id 0, is reserved for the collection observer handled by
        // onFieldChange, while mapBindings collects three views: the root and two text views.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit 0x8 so that the first pass writes both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id and returns false for ids this layout does not declare.
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else if (BR.collection == variableId) {
            setCollection((ObservableList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String title) {
        // Stores the value first, then marks bit 0x2 under the lock and requests a rebind, so the
        // pass that reads mTitle sees the new value.
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }
    @Override
    public void setCollection(@Nullable ObservableList collection) {
        // Only stores the list: unlike the title and subtitle setters it marks no bit, registers
        // no observer and requests no rebind.
        this.mCollection = collection;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCollection((ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCollection(ObservableList collection, int fieldId) {
        // A whole-list notification (BR._all) marks bit 0x1, which neither text mask includes, so
        // the pass it triggers changes no text.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so changes during the pass schedule another pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;
        String subtitle = mSubtitle;
        // 0xa is title (0x2) plus full refresh (0x8), and 0xc is subtitle (0x4) plus full refresh.
        // For example, setTitle alone leaves flags at 0x2, so only the first text view is
        // rewritten.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, subtitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): collection
        flag 1 (0x2L): title
        flag 2 (0x4L): subtitle
        flag 3 (0x8L): all
    flag mapping end*/
}
