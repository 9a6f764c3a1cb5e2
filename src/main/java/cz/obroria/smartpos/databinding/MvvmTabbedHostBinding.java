/*
 * Abstract base for the tabbed host binding: four views with ids are stored as final fields,
 * beside a @Bindable viewModel field that only subclasses set through setViewModel. Inflate
 * overloads without a component fall back to DataBindingUtil's default one, and all of them
 * resolve R.layout.mvvm_tabbed_host; bind attaches the binding to a view that is already inflated.
 */
package cz.obroria.smartpos.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Abstract binding for the tabbed host's shell: the toolbar, the tab strip and the pager that
 * TabbedFragmentHost fills with one page per child view model. The views with ids are its fields;
 * the host sets them from code, so the viewModel variable drives no view here.
 */
public abstract class MvvmTabbedHostBinding extends ViewDataBinding {
    /**
     * The pager uses the platform id android.R.id.tabhost, not an app id, so the subclass's id
     * table lists it under android.R.
     */
    @NonNull
    public final ViewPager tabhost;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarTitle;
    /**
     * The tab strip is SmartTabLayout, so that library must be on the compile classpath for this
     * class to build.
     */
    @NonNull
    public final SmartTabLayout viewpagertab;
    // variables
    @Bindable
    protected mvvm.ViewModelBase mViewModel;

    /**
     * Parameters arrive as tabhost, toolbar, toolbarTitle, viewpagertab, so the subclass passes
     * slots 4, 1, 2 and 3 in that order.
     */
    protected MvvmTabbedHostBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ViewPager tabhost
        , Toolbar toolbar
        , TextView toolbarTitle
        , SmartTabLayout viewpagertab
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabhost = tabhost;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.viewpagertab = viewpagertab;
    }
    public abstract void setViewModel(@Nullable mvvm.ViewModelBase viewModel);

    @Nullable
    public mvvm.ViewModelBase getViewModel() {
        // Null until setViewModel stores a value.
        return mViewModel;
    }

    @NonNull
    public static MvvmTabbedHostBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MvvmTabbedHostBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil uses the layout id to create the matching concrete binding; the type
        // argument only fixes the returned type.
        return DataBindingUtil.<MvvmTabbedHostBinding>inflate(inflater, cz.obroria.smartpos.R.layout.mvvm_tabbed_host, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MvvmTabbedHostBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MvvmTabbedHostBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MvvmTabbedHostBinding>inflate(inflater, cz.obroria.smartpos.R.layout.mvvm_tabbed_host, null, false, bindingComponent);
    }
    public static MvvmTabbedHostBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MvvmTabbedHostBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Call only on a view inflated from mvvm_tabbed_host.
        return (MvvmTabbedHostBinding)bind(bindingComponent, view, cz.obroria.smartpos.R.layout.mvvm_tabbed_host);
    }
}
