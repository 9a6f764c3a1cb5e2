/*
 * Declares the binding type for the payment detail page layout. It keeps the bound
 * PaymentDetailViewModel in a @Bindable field and leaves setViewModel to a concrete subclass.
 * Every static inflate and bind helper goes through the data binding library with
 * R.layout.page_payment_detail, and uses the default component when none is supplied.
 */
package cz.obroria.smartpos.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class PagePaymentDetailBinding extends ViewDataBinding {
  // variables
    @Bindable
    protected cz.obroria.smartpos.viewmodels.PaymentDetailViewModel mViewModel;


    /**
     * _localFieldCount is the number of observable ids the subclass can register; it is passed
     * straight to ViewDataBinding.
     */
    protected PagePaymentDetailBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * getViewModel only returns mViewModel, so an implementation that does not assign that field
     * leaves the getter returning null.
     */
    public abstract void setViewModel(@Nullable cz.obroria.smartpos.viewmodels.PaymentDetailViewModel ViewModel);
    @Nullable
    public cz.obroria.smartpos.viewmodels.PaymentDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PagePaymentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PagePaymentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return android.databinding.DataBindingUtil.<PagePaymentDetailBinding>inflate(inflater, cz.obroria.smartpos.R.layout.page_payment_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PagePaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PagePaymentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<PagePaymentDetailBinding>inflate(inflater, cz.obroria.smartpos.R.layout.page_payment_detail, null, false, bindingComponent);
    }
    public static PagePaymentDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PagePaymentDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Looks up the binding for view using this page's layout id and casts the result to this
        // type.
        return (PagePaymentDetailBinding)bind(bindingComponent, view, cz.obroria.smartpos.R.layout.page_payment_detail);
    }
}
