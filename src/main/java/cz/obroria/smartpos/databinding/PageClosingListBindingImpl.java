/*
 * Binds the closing-list page to a ClosingListViewModel: a RecyclerView shows the view model's
 * closings through the item binding it supplies, and an empty-list placeholder is shown only while
 * that list has no items. Changes to the view model or to its closings list set bits in
 * mDirtyFlags and request a rebind, and executeBindings reads the values again, re-registers its
 * listeners, and writes the visibility and the adapter. A separate bit, set by invalidateAll, runs
 * the one-time setup of placeholder texts and layout manager.
 */
package cz.obroria.smartpos.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import cz.obroria.smartpos.BR;
import cz.obroria.smartpos.R;
import cz.obroria.smartpos.viewmodels.ClosingListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class PageClosingListBindingImpl extends PageClosingListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root, the list and the included placeholder.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root in slot 0 includes the empty-list layout, which mapBindings places in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_list_empty"},
            new int[] {2},
            new int[] {R.layout.layout_list_empty});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    private final cz.obroria.smartpos.databinding.LayoutListEmptyBinding emptyListBinding;
    @NonNull
    private final RecyclerView closingsList;

    public PageClosingListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the three slots that the private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PageClosingListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local observable ids: 0 for the view model, 1 for its closings list.
        super(bindingComponent, root, 2
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyListBinding = (cz.obroria.smartpos.databinding.LayoutListEmptyBinding) bindings[2];
        setContainedBinding(this.emptyListBinding);
        this.closingsList = (RecyclerView) bindings[1];
        this.closingsList.setTag(null);
        setRootTag(root);
        // Requested last, after every field is set; it replaces the all-ones starting flags with
        // 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is inside the 0x7 mask too, so a full invalidation reads the list and
                // also redoes the fixed setup.
                mDirtyFlags = 0x4L;
        }
        emptyListBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyListBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((cz.obroria.smartpos.viewmodels.ClosingListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.obroria.smartpos.viewmodels.ClosingListViewModel viewModel) {
        // Id 0 moves the listener to the new view model; a whole-object change from it then sets
        // 0x1 through onChangeViewModel.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyListBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 maps to bit 0x1 and id 1 to bit 0x2; any other id returns false. Both handlers act
        // only on BR._all.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((cz.obroria.smartpos.viewmodels.ClosingListViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelClosings((android.databinding.ObservableList<cz.obroria.smartpos.models.ClosingModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(cz.obroria.smartpos.viewmodels.ClosingListViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClosings(android.databinding.ObservableList<cz.obroria.smartpos.models.ClosingModel> ViewModelClosings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared in one locked step, so changes made during binding set bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemBinding viewModelClosingView = null;
        ObservableList viewModelClosings = null;
        boolean viewModelClosingsEmpty = false;
        int viewModelClosingsEmptyViewVisibleViewGone = 0;
        ClosingListViewModel viewModel = mViewModel;

        // 0x7 covers the view model, the list and full refresh, so any of them re-reads both the
        // item binding and the list.
        if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            // read viewModel.closingView
            viewModelClosingView = viewModel.closingView;
            // read viewModel.closings
            viewModelClosings = viewModel.closings;
        }
        // Moves the id-1 listener to the list read now; a list change then sets 0x2. Example: the
        // list goes from 3 items to 0, the flags become 0x2, the empty test is true, and the
        // placeholder becomes VISIBLE.
        updateRegistration(1, viewModelClosings);

                // read viewModel.closings.size() == 0
                viewModelClosingsEmpty = (viewModelClosings != null ? viewModelClosings.size() : 0) == 0;
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelClosingsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read viewModel.closings.size() == 0 ? View.VISIBLE : View.GONE
                viewModelClosingsEmptyViewVisibleViewGone = ((viewModelClosingsEmpty) ? (View.VISIBLE) : (View.GONE));
        }

        // Fixed setup that runs only after invalidateAll: placeholder title, subtitle and the
        // linear layout manager.
        if ((dirtyFlags & 0x4L) != 0) {

            this.emptyListBinding.setTitle(getRoot().getResources().getString(R.string.closings_list_empty_title));
            this.emptyListBinding.setSubtitle(getRoot().getResources().getString(R.string.closings_list_empty_subtitle));
            BindingRecyclerViewAdapters.setLayoutManager(this.closingsList, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Only the placeholder's visibility is switched here.
            this.emptyListBinding.getRoot().setVisibility(viewModelClosingsEmptyViewVisibleViewGone);
            // The three nulls pass no adapter, item-id provider or view-holder factory to the
            // adapter binding.
            BindingRecyclerViewAdapters.setAdapter(this.closingsList, viewModelClosingView, viewModelClosings, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // Flushes the placeholder binding so its new title and subtitle show in this same pass.
        executeBindingsOn(emptyListBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.closings
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.closings not empty
        flag 4 (0x10L): viewModel.closings empty
    flag mapping end*/
}
