/*
 * Declares the typed binding for the cell_issuer_logo layout, which has one variable, an
 * IssuerModel. Every inflate and bind overload ends in a DataBindingUtil call for
 * cell_issuer_logo, using the default binding component when none is given. Each casts the result
 * to this type. setIssuerModel is abstract, so a subclass registers the model and refreshes the
 * views. getIssuerModel returns the last stored model, which is null before any is set.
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
import cz.obroria.smartpos.models.IssuerModel;

public abstract class CellIssuerLogoBinding extends ViewDataBinding {
    /**
     * The field is protected so the subclass setter can store the model it has just registered.
     */
    @Bindable
    protected IssuerModel mIssuerModel;

    protected CellIssuerLogoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CellIssuerLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CellIssuerLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot is forwarded unchanged, and with false, root only supplies layout
        // parameters.
        return DataBindingUtil.<CellIssuerLogoBinding>inflate(inflater, R.layout.cell_issuer_logo, root, attachToRoot,
                component);
    }

    @NonNull
    public static CellIssuerLogoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CellIssuerLogoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // No parent is passed, so the caller adds the returned root view itself.
        return DataBindingUtil.<CellIssuerLogoBinding>inflate(inflater, R.layout.cell_issuer_logo, null, false,
                component);
    }

    public static CellIssuerLogoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CellIssuerLogoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only for a view inflated from cell_issuer_logo.
        return (CellIssuerLogoBinding) bind(component, view, R.layout.cell_issuer_logo);
    }

    @Nullable
    public IssuerModel getIssuerModel() {
        return mIssuerModel;
    }

    public abstract void setIssuerModel(@Nullable IssuerModel issuerModel);
}
