/*
 * Declares the binding for the payment process page layout, which holds a nullable
 * PaymentProcessViewModel that a concrete subclass pushes into the views. The inflate overloads
 * inflate R.layout.page_payment_process through DataBindingUtil, and the bind overloads attach to
 * a view that is already inflated. Each overload without a component uses DataBindingUtil's
 * default DataBindingComponent. getViewModel returns whatever the subclass's setViewModel stored
 * in mViewModel.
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
import cz.obroria.smartpos.viewmodels.PaymentProcessViewModel;

public abstract class PagePaymentProcessBinding extends ViewDataBinding {
    protected PagePaymentProcessBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }
    /**
     * Implementations must store the model in mViewModel and schedule a rebind; null is allowed.
     */
    public abstract void setViewModel(@Nullable PaymentProcessViewModel viewModel);

    @Nullable
    public PaymentProcessViewModel getViewModel() { return mViewModel; }

    @Bindable
    protected PaymentProcessViewModel mViewModel;

    @NonNull
    public static PagePaymentProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PagePaymentProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PagePaymentProcessBinding>inflate(inflater, R.layout.page_payment_process, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PagePaymentProcessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PagePaymentProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and is not attached, so the caller must add the
        // returned root itself.
        return DataBindingUtil.<PagePaymentProcessBinding>inflate(inflater, R.layout.page_payment_process, null, false, bindingComponent);
    }
    public static PagePaymentProcessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PagePaymentProcessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Finds or creates the binding for a view laid out from page_payment_process and casts the
        // base result to this type.
        return (PagePaymentProcessBinding)bind(bindingComponent, view, R.layout.page_payment_process);
    }
}
