/*
 * Abstract base for the closing detail page binding. Unlike the host bindings it exposes no view
 * fields, only the @Bindable viewModel of type ClosingDetailViewModel, which a subclass stores
 * through setViewModel and getViewModel returns. Each factory without a component falls back to
 * DataBindingUtil's default one.
 */
package cz.obroria.smartpos.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Abstract binding for the closing detail page. It holds the ClosingDetailViewModel variable, and
 * its static factories inflate or bind R.layout.page_closing_detail.
 */
public abstract class PageClosingDetailBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected cz.obroria.smartpos.viewmodels.ClosingDetailViewModel mViewModel;

    /**
     * The constructor takes no views, so this base exposes none; only the count of observed local
     * fields is passed up.
     */
    protected PageClosingDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Typed to ClosingDetailViewModel, unlike the hosts, whose setters take ViewModelBase.
     */
    public abstract void setViewModel(@Nullable cz.obroria.smartpos.viewmodels.ClosingDetailViewModel viewModel);

    @Nullable
    public cz.obroria.smartpos.viewmodels.ClosingDetailViewModel getViewModel() {
        // Null until a view model is set.
        return mViewModel;
    }

    @NonNull
    public static PageClosingDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageClosingDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false and a non-null root, the root only supplies layout params and
        // the caller attaches the view itself.
        return DataBindingUtil.<PageClosingDetailBinding>inflate(inflater, cz.obroria.smartpos.R.layout.page_closing_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PageClosingDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageClosingDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This overload inflates with no parent, so the returned root is detached.
        return DataBindingUtil.<PageClosingDetailBinding>inflate(inflater, cz.obroria.smartpos.R.layout.page_closing_detail, null, false, bindingComponent);
    }
    public static PageClosingDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PageClosingDetailBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The result is cast to this abstract type; the concrete subclass comes from the mapper
        // for this layout id.
        return (PageClosingDetailBinding)bind(bindingComponent, view, cz.obroria.smartpos.R.layout.page_closing_detail);
    }
}
