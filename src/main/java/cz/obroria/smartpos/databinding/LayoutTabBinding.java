/*
 * Abstract base for the tab layout's binding: it exposes the two tab views as final fields and
 * offers static factories. Each inflate overload without a component passes DataBindingUtil's
 * default component to its sibling, which inflates R.layout.layout_tab through DataBindingUtil;
 * bind wraps a view that is already inflated.
 */
package cz.obroria.smartpos.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cz.obroria.smartpos.views.CustomFontTextView;

/**
 * Abstract binding for one tab of the tabbed host: its icon and its title. The layout has no
 * variables; CustomSmartTabProvider inflates it plainly and sets both views from code.
 */
public abstract class LayoutTabBinding extends ViewDataBinding {
    @NonNull
    public final ImageView customTabIcon;
    @NonNull
    public final CustomFontTextView customTabText;

    /**
     * The subclass passes its local field count and the views it found by id; the base stores them
     * once, so they cannot be replaced later.
     */
    protected LayoutTabBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView customTabIcon
        , CustomFontTextView customTabText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customTabIcon = customTabIcon;
        this.customTabText = customTabText;
    }

    @NonNull
    public static LayoutTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil uses the layout id to pick the concrete binding; the type argument only
        // fixes the returned type.
        return DataBindingUtil.<LayoutTabBinding>inflate(inflater, cz.obroria.smartpos.R.layout.layout_tab, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutTabBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent the view is left detached, and layout params from a parent are not
        // applied to its root.
        return DataBindingUtil.<LayoutTabBinding>inflate(inflater, cz.obroria.smartpos.R.layout.layout_tab, null, false, bindingComponent);
    }
    public static LayoutTabBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutTabBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Meant for a view inflated from R.layout.layout_tab; the layout id is passed along so the
        // matching binding is created.
        return (LayoutTabBinding)bind(bindingComponent, view, cz.obroria.smartpos.R.layout.layout_tab);
    }
}
