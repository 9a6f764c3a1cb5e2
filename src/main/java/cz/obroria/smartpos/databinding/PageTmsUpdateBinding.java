/*
 * Base binding for the page_tms_update layout: it holds a TMSUpdateViewModel, leaves setViewModel
 * to the concrete binding, and offers factory methods that inflate the layout or bind an existing
 * view. Each factory without a DataBindingComponent delegates to its counterpart with
 * DataBindingUtil's default component.
 */
package cz.obroria.smartpos.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.obroria.smartpos.viewmodels.TMSUpdateViewModel;

public abstract class PageTmsUpdateBinding extends ViewDataBinding {
    @Bindable
    protected TMSUpdateViewModel mViewModel;

    /**
     * The local field count is passed in by the concrete binding and fixes how many observables it
     * can register.
     */
    protected PageTmsUpdateBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable TMSUpdateViewModel viewModel);
    @Nullable
    public TMSUpdateViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PageTmsUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageTmsUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates page_tms_update and returns its binding; attachToRoot decides whether the view
        // is added to root.
        return DataBindingUtil.<PageTmsUpdateBinding>inflate(inflater, cz.obroria.smartpos.R.layout.page_tms_update, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PageTmsUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageTmsUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching.
        return DataBindingUtil.<PageTmsUpdateBinding>inflate(inflater, cz.obroria.smartpos.R.layout.page_tms_update, null, false, bindingComponent);
    }
    public static PageTmsUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PageTmsUpdateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Looks up the binding for an existing view of this layout and casts it to this type.
        return (PageTmsUpdateBinding)bind(bindingComponent, view, cz.obroria.smartpos.R.layout.page_tms_update);
    }
}
