/*
 * Declares the typed binding for the cell_closing layout, which holds a closing model and a click
 * listener that the layout reads. The static inflate and bind overloads all end in a
 * DataBindingUtil call for cell_closing. Any overload called without a component uses the default
 * binding component, and each returns the result as this type. Both setters are abstract, so a
 * subclass stores each value and schedules the view refresh. The getters only return the last
 * stored value, which is null until a setter runs.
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
import cz.obroria.smartpos.models.ClosingModel;
import cz.obroria.smartpos.utils.OnModelClickListener;

public abstract class CellClosingBinding extends ViewDataBinding {
    /**
     * The fields are protected so subclass setters can assign them before notifying observers.
     */
    @Bindable
    protected ClosingModel mClosingModel;
    @Bindable
    protected OnModelClickListener mListener;

    protected CellClosingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CellClosingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The shorter overloads only add the default component and forward, so the longer form
        // holds all the behaviour.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CellClosingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot is passed through unchanged; when it is false, root only lends layout
        // parameters and the returned view stays detached.
        return DataBindingUtil.<CellClosingBinding>inflate(inflater, R.layout.cell_closing, root, attachToRoot, component);
    }

    @NonNull
    public static CellClosingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CellClosingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // No parent is given here, so the caller must add the returned root view itself.
        return DataBindingUtil.<CellClosingBinding>inflate(inflater, R.layout.cell_closing, null, false, component);
    }

    public static CellClosingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CellClosingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // bind attaches to a view that is already inflated, and the cast holds only for a view
        // inflated from cell_closing.
        return (CellClosingBinding) bind(component, view, R.layout.cell_closing);
    }

    @Nullable
    public ClosingModel getClosingModel() {
        return mClosingModel;
    }

    public abstract void setClosingModel(@Nullable ClosingModel closingModel);

    @Nullable
    public OnModelClickListener getListener() {
        return mListener;
    }

    public abstract void setListener(@Nullable OnModelClickListener listener);
}
