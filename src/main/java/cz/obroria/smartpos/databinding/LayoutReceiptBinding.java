/*
 * Declares the binding type for the receipt layout, holding the bound ReceiptViewModel and
 * TransactionModel as @Bindable fields and leaving their setters to a concrete subclass. Every
 * static inflate and bind overload resolves to the layout_receipt resource through DataBindingUtil
 * and falls back to its default DataBindingComponent when none is passed.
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

import cz.obroria.smartpos.models.TransactionModel;
import cz.obroria.smartpos.viewmodels.ReceiptViewModel;

public abstract class LayoutReceiptBinding extends ViewDataBinding {
    @Bindable
    protected ReceiptViewModel mViewModel;
    @Bindable
    protected TransactionModel mTransactionModel;


    /**
     * localFieldCount is the number of observable objects the subclass may register listeners for.
     */
    protected LayoutReceiptBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }
    /**
     * Whether setting a variable triggers a rebind is up to the implementation. The getters only
     * return the last stored reference.
     */
    public abstract void setViewModel(@Nullable ReceiptViewModel viewModel);
    @Nullable
    public ReceiptViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setTransactionModel(@Nullable TransactionModel transactionModel);
    @Nullable
    public TransactionModel getTransactionModel() {
        return mTransactionModel;
    }

    @NonNull
    public static LayoutReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutReceiptBinding>inflate(inflater, cz.obroria.smartpos.R.layout.layout_receipt, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutReceiptBinding>inflate(inflater, cz.obroria.smartpos.R.layout.layout_receipt, null, false, bindingComponent);
    }
    /**
     * Wraps a view that is already inflated. The cast only succeeds if the view came from
     * layout_receipt.
     */
    public static LayoutReceiptBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutReceiptBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutReceiptBinding)bind(bindingComponent, view, cz.obroria.smartpos.R.layout.layout_receipt);
    }
}
