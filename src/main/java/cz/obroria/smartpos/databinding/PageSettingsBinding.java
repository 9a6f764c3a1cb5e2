/*
 * Abstract binding for the settings page layout: it holds the SettingsViewModel and offers static
 * inflate and bind helpers, each of which ends in DataBindingUtil with R.layout.page_settings. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent(), and a concrete
 * subclass supplies setViewModel.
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

import cz.obroria.smartpos.R;
import cz.obroria.smartpos.viewmodels.SettingsViewModel;

public abstract class PageSettingsBinding extends ViewDataBinding {
    @Bindable
    protected SettingsViewModel mViewModel;

    protected PageSettingsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implementations store the model in mViewModel, which getViewModel returns; null is accepted.
     */
    public abstract void setViewModel(@Nullable SettingsViewModel ViewModel);
    @Nullable
    public SettingsViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static PageSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates page_settings with root as the parent; with attachToRoot false, root only
        // supplies layout params and the view is not added to it.
        return DataBindingUtil.<PageSettingsBinding>inflate(inflater, R.layout.page_settings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the new root view is not attached anywhere and gets no parent layout
        // params.
        return DataBindingUtil.<PageSettingsBinding>inflate(inflater, R.layout.page_settings, null, false, bindingComponent);
    }
    public static PageSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PageSettingsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view already inflated from page_settings; the cast expects the binding found for
        // that layout to be of this type.
        return (PageSettingsBinding)bind(bindingComponent, view, R.layout.page_settings);
    }
}
