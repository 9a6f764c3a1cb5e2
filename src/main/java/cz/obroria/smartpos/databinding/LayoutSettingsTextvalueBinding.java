/*
 * Abstract binding for the layout_settings_textvalue layout, which carries two strings: a title
 * and a value. The getters read the protected fields, and the abstract setters leave it to the
 * subclass to record the change and refresh the views. The static inflate overloads build the
 * layout through DataBindingUtil, and bind wraps a view that is already inflated. The shorter
 * overloads delegate to the longer ones with the default DataBindingComponent.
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

public abstract class LayoutSettingsTextvalueBinding extends ViewDataBinding {
    /**
     * Both strings are null until their setter runs, and null is passed on to the text views as it
     * is.
     */
    @Bindable
    protected String mValue;
    @Bindable
    protected String mTitle;

    protected LayoutSettingsTextvalueBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Nullable
    public String getValue() {
        return mValue;
    }

    public abstract void setValue(@Nullable String Value);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setTitle(@Nullable String Title);

    @NonNull
    public static LayoutSettingsTextvalueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSettingsTextvalueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The root supplies layout params, and with attachToRoot true the inflated view is also
        // added to it.
        return DataBindingUtil.<LayoutSettingsTextvalueBinding>inflate(inflater, R.layout.layout_settings_textvalue, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutSettingsTextvalueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSettingsTextvalueBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching, so the caller must place the returned root view in a
        // hierarchy.
        return DataBindingUtil.<LayoutSettingsTextvalueBinding>inflate(inflater, R.layout.layout_settings_textvalue, null, false, bindingComponent);
    }

    public static LayoutSettingsTextvalueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutSettingsTextvalueBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for a view inflated from layout_settings_textvalue.
        return (LayoutSettingsTextvalueBinding) bind(bindingComponent, view, R.layout.layout_settings_textvalue);
    }
}
