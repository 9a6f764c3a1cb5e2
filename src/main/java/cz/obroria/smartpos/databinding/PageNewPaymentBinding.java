/*
 * Abstract binding for the new-payment page: it holds the NewPaymentViewModel variable and offers
 * static factories. These either inflate the page_new_payment layout or bind an existing view of
 * it, with or without an explicit DataBindingComponent. The concrete subclass supplies
 * setViewModel.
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
import cz.obroria.smartpos.viewmodels.NewPaymentViewModel;

public abstract class PageNewPaymentBinding extends ViewDataBinding {



    @Bindable
    protected NewPaymentViewModel mViewModel;

    protected PageNewPaymentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
) {
        // _localFieldCount is the number of observable slots the subclass will track.
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable cz.obroria.smartpos.viewmodels.NewPaymentViewModel viewModel);



    @Nullable
    public NewPaymentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PageNewPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageNewPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PageNewPaymentBinding>inflate(inflater, R.layout.page_new_payment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PageNewPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageNewPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a hierarchy.
        return DataBindingUtil.<PageNewPaymentBinding>inflate(inflater, R.layout.page_new_payment, null, false, bindingComponent);
    }
    public static PageNewPaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PageNewPaymentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must have been inflated from page_new_payment, because binding is looked up
        // against that layout id.
        return (PageNewPaymentBinding)bind(bindingComponent, view, R.layout.page_new_payment);
    }
}
