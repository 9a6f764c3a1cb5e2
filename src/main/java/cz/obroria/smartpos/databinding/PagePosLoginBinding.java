/*
 * Abstract binding type for the page_pos_login layout: it holds a PosLoginViewModel and offers
 * static inflate and bind factories that go through DataBindingUtil, using the default binding
 * component when none is passed.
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

import cz.obroria.smartpos.viewmodels.provisioning.PosLoginViewModel;

public abstract class PagePosLoginBinding extends ViewDataBinding {
    /**
     * Protected so a concrete binding can store the model it binds; getViewModel returns it
     * unchanged.
     */
    @Bindable
    protected PosLoginViewModel mViewModel;

    protected PagePosLoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable PosLoginViewModel viewModel);

    @Nullable
    public PosLoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PagePosLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: when true, the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PagePosLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PagePosLoginBinding>inflate(inflater, cz.obroria.smartpos.R.layout.page_pos_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PagePosLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PagePosLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, so the caller must add the root view itself.
        return DataBindingUtil.<PagePosLoginBinding>inflate(inflater, cz.obroria.smartpos.R.layout.page_pos_login, null, false, bindingComponent);
    }
    public static PagePosLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PagePosLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to the base class's static bind with this layout id and casts the result to
        // this type.
        return (PagePosLoginBinding)bind(bindingComponent, view, cz.obroria.smartpos.R.layout.page_pos_login);
    }
}
