/*
 * Declares the typed binding for the cell_transaction layout, exposing a click listener and a
 * TransactionModel as bindable variables. The static inflate methods inflate cell_transaction
 * through DataBindingUtil. The bind methods attach to a view that is already inflated. Each
 * shorter overload fills in the default binding component and forwards. Both setters are abstract,
 * so a subclass decides how a new value reaches the views, and the getters return only what was
 * last stored, which is null until then.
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
import cz.obroria.smartpos.models.TransactionModel;
import cz.obroria.smartpos.utils.OnModelClickListener;

public abstract class CellTransactionBinding extends ViewDataBinding {
    /**
     * These fields are protected so subclass setters can assign the values before notifying
     * observers.
     */
    @Bindable
    protected OnModelClickListener mListener;
    @Bindable
    protected TransactionModel mTransactionModel;

    protected CellTransactionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CellTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CellTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot is forwarded unchanged; with false, root supplies only layout parameters
        // and the view is left detached.
        return DataBindingUtil.<CellTransactionBinding>inflate(inflater, R.layout.cell_transaction, root, attachToRoot,
                component);
    }

    @NonNull
    public static CellTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CellTransactionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // No parent is given, so the caller must add the returned root view itself.
        return DataBindingUtil.<CellTransactionBinding>inflate(inflater, R.layout.cell_transaction, null, false,
                component);
    }

    public static CellTransactionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CellTransactionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast assumes the view was inflated from cell_transaction, and a view from another
        // layout would not yield this type.
        return (CellTransactionBinding) bind(component, view, R.layout.cell_transaction);
    }

    @Nullable
    public TransactionModel getTransactionModel() {
        return mTransactionModel;
    }

    public abstract void setTransactionModel(@Nullable TransactionModel transactionModel);

    @Nullable
    public OnModelClickListener getListener() {
        return mListener;
    }

    public abstract void setListener(@Nullable OnModelClickListener listener);
}
