/*
 * Declares the binding for the payment list page layout, which holds a nullable
 * PaymentListViewModel that a concrete subclass pushes into the views. The static inflate
 * overloads inflate R.layout.page_payment_list through DataBindingUtil, and the shorter forms fall
 * back to the default DataBindingComponent. The bind overloads attach to a view that is already
 * inflated. setViewModel is left to the subclass, which stores the model in mViewModel so that
 * getViewModel can return it.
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
import cz.obroria.smartpos.viewmodels.PaymentListViewModel;

public abstract class PagePaymentListBinding extends ViewDataBinding {
    protected PagePaymentListBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }
    /**
     * Implementations must record the model in mViewModel and schedule a rebind; null is accepted
     * and clears what the views show.
     */
    public abstract void setViewModel(@Nullable PaymentListViewModel viewModel);

    @Nullable
    public PaymentListViewModel getViewModel() { return mViewModel; }

    @Bindable
    protected PaymentListViewModel mViewModel;

    @NonNull
    public static PagePaymentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PagePaymentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PagePaymentListBinding>inflate(inflater, R.layout.page_payment_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PagePaymentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PagePaymentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the returned root view has no parent and the
        // caller must add it somewhere.
        return DataBindingUtil.<PagePaymentListBinding>inflate(inflater, R.layout.page_payment_list, null, false, bindingComponent);
    }
    public static PagePaymentListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PagePaymentListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Looks up or creates the binding for a view laid out from page_payment_list, casting the
        // base result to this type.
        return (PagePaymentListBinding)bind(bindingComponent, view, R.layout.page_payment_list);
    }
}
