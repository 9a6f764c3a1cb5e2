/*
 * Abstract base for the content host binding: it stores the three views with ids as final fields
 * and keeps the viewModel variable in a protected @Bindable field. Subclasses implement
 * setViewModel, and getViewModel reads the stored field back. The static factories work like the
 * tab binding's: overloads without a component pass DataBindingUtil's default one, and inflate and
 * bind both resolve R.layout.mvvm_content_host.
 */
package cz.obroria.smartpos.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Abstract binding for the content host's shell: a toolbar over the main container that
 * ContentFragmentHost fills with the view model's own layout. The views with ids are its fields;
 * the host sets them from code, so the viewModel variable drives no view here.
 */
public abstract class MvvmContentHostBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout main;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarTitle;
    // variables
    @Bindable
    protected mvvm.ViewModelBase mViewModel;

    /**
     * Arguments arrive as main, toolbar, toolbarTitle, which differs from the id table's slot
     * order, so the subclass passes slots 3, 1 and 2.
     */
    protected MvvmContentHostBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FrameLayout main
        , Toolbar toolbar
        , TextView toolbarTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.main = main;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }
    /**
     * The subclass decides whether storing a view model schedules a rebind.
     */
    public abstract void setViewModel(@Nullable mvvm.ViewModelBase viewModel);

    @Nullable
    public mvvm.ViewModelBase getViewModel() {
        // Returns null until a view model is set, or after null is set.
        return mViewModel;
    }

    @NonNull
    public static MvvmContentHostBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MvvmContentHostBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true and a non-null root, the inflated shell is added to that parent.
        return DataBindingUtil.<MvvmContentHostBinding>inflate(inflater, cz.obroria.smartpos.R.layout.mvvm_content_host, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MvvmContentHostBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MvvmContentHostBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MvvmContentHostBinding>inflate(inflater, cz.obroria.smartpos.R.layout.mvvm_content_host, null, false, bindingComponent);
    }
    public static MvvmContentHostBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MvvmContentHostBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Works only on a view inflated from mvvm_content_host, whose layout id selects this
        // binding type.
        return (MvvmContentHostBinding)bind(bindingComponent, view, cz.obroria.smartpos.R.layout.mvvm_content_host);
    }
}
