/*
 * Declares the binding type for the page_registration_update layout, keeping the
 * RegistrationUpdateViewModel that a concrete subclass wires to the views. Callers get an instance
 * from the static inflate overloads, which create the view tree, or the bind overloads, which
 * attach to a view already inflated; each overload without a DataBindingComponent supplies
 * DataBindingUtil's default one before delegating with the page_registration_update layout id.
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

public abstract class PageRegistrationUpdateBinding extends ViewDataBinding {
    /**
     * Bindable field, so that a new view model is announced to observers under BR.viewModel.
     */
    @Bindable
    protected cz.obroria.smartpos.viewmodels.provisioning.RegistrationUpdateViewModel mViewModel;

    protected PageRegistrationUpdateBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setViewModel(@Nullable cz.obroria.smartpos.viewmodels.provisioning.RegistrationUpdateViewModel ViewModel);
    @Nullable
    public cz.obroria.smartpos.viewmodels.provisioning.RegistrationUpdateViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PageRegistrationUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageRegistrationUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When root is non-null but attachToRoot is false, root still gives the inflater the
        // layout parameters for the new view.
        return DataBindingUtil.<PageRegistrationUpdateBinding>inflate(inflater, cz.obroria.smartpos.R.layout.page_registration_update, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PageRegistrationUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageRegistrationUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, leaving the caller to attach the root view.
        return DataBindingUtil.<PageRegistrationUpdateBinding>inflate(inflater, cz.obroria.smartpos.R.layout.page_registration_update, null, false, bindingComponent);
    }
    public static PageRegistrationUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PageRegistrationUpdateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for a view inflated from page_registration_update.
        return (PageRegistrationUpdateBinding)bind(bindingComponent, view, cz.obroria.smartpos.R.layout.page_registration_update);
    }
}
