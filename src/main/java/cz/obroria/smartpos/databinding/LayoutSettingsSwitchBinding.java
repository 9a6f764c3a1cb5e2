/*
 * Abstract binding for the layout_settings_switch layout, holding a title string and a boolean
 * switch value. The getters return the stored fields, while the setters are abstract so the
 * subclass can set its dirty bits and refresh the views. The static inflate overloads inflate the
 * layout through DataBindingUtil, with or without a parent, and the bind overloads wrap a view
 * that is already inflated. Overloads without a DataBindingComponent use the default one.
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

public abstract class LayoutSettingsSwitchBinding extends ViewDataBinding {
    @Bindable
    protected String mTitle;
    /**
     * mSwitchValue is primitive, so it reads false until set and cannot be null.
     */
    @Bindable
    protected boolean mSwitchValue;

    protected LayoutSettingsSwitchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setTitle(@Nullable String Title);

    public boolean getSwitchValue() {
        return mSwitchValue;
    }

    public abstract void setSwitchValue(boolean SwitchValue);

    @NonNull
    public static LayoutSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The root supplies layout params, and with attachToRoot true the inflated view is also
        // added to it.
        return DataBindingUtil.<LayoutSettingsSwitchBinding>inflate(inflater, R.layout.layout_settings_switch, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching: the caller must add the returned root view to a hierarchy.
        return DataBindingUtil.<LayoutSettingsSwitchBinding>inflate(inflater, R.layout.layout_settings_switch, null, false, bindingComponent);
    }

    public static LayoutSettingsSwitchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutSettingsSwitchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for a view inflated from layout_settings_switch.
        return (LayoutSettingsSwitchBinding) bind(bindingComponent, view, R.layout.layout_settings_switch);
    }
}
