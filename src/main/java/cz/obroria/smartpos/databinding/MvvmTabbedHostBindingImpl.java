package cz.obroria.smartpos.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import cz.obroria.smartpos.BR;
import cz.obroria.smartpos.R;

/**
 * Binds the tabbed host's shell. Its views are found by id only (no binding tags), and the
 * viewModel variable is stored but read by no expression, so a rebind has nothing to set.
 */
public class MvvmTabbedHostBindingImpl extends MvvmTabbedHostBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids follow it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.viewpagertab, 3);
        // The pager is found by the platform id in slot 4, which matches the bindings[4] cast to
        // ViewPager.
        sViewsWithIds.put(android.R.id.tabhost, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public MvvmTabbedHostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MvvmTabbedHostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable is watched, so there are no local field ids.
        super(bindingComponent, root, 0
            , (ViewPager) bindings[4]
            , (Toolbar) bindings[1]
            , (TextView) bindings[2]
            , (SmartTabLayout) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared first; setRootTag then marks the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the null flag. The viewModel flag 0x1L is never set here, because
                // setViewModel marks nothing dirty.
                mDirtyFlags = 0x2L;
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
        // 14 is the viewModel variable id that every host sets.
        if (BR.viewModel == variableId) {
            // A variable of another type throws ClassCastException here rather than returning
            // false.
            setViewModel((mvvm.ViewModelBase) variable);
        }
        else {
            // An unknown id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable mvvm.ViewModelBase viewModel) {
        // No expression reads the view model, so setting it marks nothing dirty.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty: no observable fields are watched, so no change ever triggers a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the same lock that invalidateAll uses; there is
            // nothing to bind with them.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
