/*
 * Declares the typed binding for the closing-list page layout: it holds the ClosingListViewModel
 * that the layout binds to and offers static factories that inflate page_closing_list or attach to
 * an already inflated view. Subclasses supply setViewModel, which stores the value and starts a
 * rebind.
 */
package cz.obroria.smartpos.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class PageClosingListBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected cz.obroria.smartpos.viewmodels.ClosingListViewModel mViewModel;

    protected PageClosingListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * An implementation is expected to store the model, watch it for changes and request a rebind.
     */
    public abstract void setViewModel(@Nullable cz.obroria.smartpos.viewmodels.ClosingListViewModel viewModel);

    @Nullable
    public cz.obroria.smartpos.viewmodels.ClosingListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PageClosingListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a DataBindingComponent fall back to the default component held by
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageClosingListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PageClosingListBinding>inflate(inflater, cz.obroria.smartpos.R.layout.page_closing_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PageClosingListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageClosingListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching; the caller adds the root view where
        // needed.
        return DataBindingUtil.<PageClosingListBinding>inflate(inflater, cz.obroria.smartpos.R.layout.page_closing_list, null, false, bindingComponent);
    }
    public static PageClosingListBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PageClosingListBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an existing view inflated from page_closing_list; the cast assumes that layout.
        return (PageClosingListBinding)bind(bindingComponent, view, cz.obroria.smartpos.R.layout.page_closing_list);
    }
}
