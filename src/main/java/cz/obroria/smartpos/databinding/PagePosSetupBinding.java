/*
 * Declares the binding type for the page_pos_setup layout: it keeps the bound SetupPosViewModel
 * and offers static inflate and bind factories, leaving view wiring to a concrete subclass. Each
 * factory that takes no DataBindingComponent fills in the default one, and all of them go through
 * DataBindingUtil with the same layout id.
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

public abstract class PagePosSetupBinding extends ViewDataBinding {
    /**
     * Marked bindable so that replacing the view model can be announced to observers as
     * BR.viewModel.
     */
    @Bindable
    protected cz.obroria.smartpos.viewmodels.provisioning.SetupPosViewModel mViewModel;

    protected PagePosSetupBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setViewModel(@Nullable cz.obroria.smartpos.viewmodels.provisioning.SetupPosViewModel ViewModel);
    @Nullable
    public cz.obroria.smartpos.viewmodels.provisioning.SetupPosViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PagePosSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PagePosSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Even when attachToRoot is false, a non-null root lets the inflater build layout
        // parameters for the new view.
        return DataBindingUtil.<PagePosSetupBinding>inflate(inflater, cz.obroria.smartpos.R.layout.page_pos_setup, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PagePosSetupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PagePosSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must attach the returned root view itself.
        return DataBindingUtil.<PagePosSetupBinding>inflate(inflater, cz.obroria.smartpos.R.layout.page_pos_setup, null, false, bindingComponent);
    }
    public static PagePosSetupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PagePosSetupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that is already inflated; the cast assumes the view came from
        // page_pos_setup.
        return (PagePosSetupBinding)bind(bindingComponent, view, cz.obroria.smartpos.R.layout.page_pos_setup);
    }
}
