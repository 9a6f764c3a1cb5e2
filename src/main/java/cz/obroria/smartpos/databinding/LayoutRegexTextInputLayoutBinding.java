/*
 * Abstract binding for the layout_regex_text_input_layout layout. It holds five bindable values: a
 * hint, an input type, an enabled flag, a text and a RegexValidator. It declares setters that a
 * subclass must implement so that each change reaches the views. The getters read the protected
 * fields directly, so they return whatever the last setter stored, or the Java default before any
 * set. The static inflate overloads inflate the layout through DataBindingUtil, and the bind
 * overloads attach a binding to a view that is already inflated. Overloads without a
 * DataBindingComponent pass the default component.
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
import cz.obroria.smartpos.utils.RegexValidator;

public abstract class LayoutRegexTextInputLayoutBinding extends ViewDataBinding {
    @Bindable
    protected String mHint;
    /**
     * mInput is a primitive int, so it reads 0 until set and, unlike the other four values, can
     * never be null.
     */
    @Bindable
    protected int mInput;
    @Bindable
    protected Boolean mIsEnabled;
    @Bindable
    protected String mText;
    @Bindable
    protected RegexValidator mValidator;

    protected LayoutRegexTextInputLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Nullable
    public String getText() {
        return mText;
    }

    /**
     * The subclass's setText only records the value and schedules a rebind; the edit text is
     * updated later, when executeBindings runs.
     */
    public abstract void setText(@Nullable String Text);

    @Nullable
    public String getHint() {
        return mHint;
    }

    public abstract void setHint(@Nullable String Hint);

    @Nullable
    public Boolean getIsEnabled() {
        return mIsEnabled;
    }

    public abstract void setIsEnabled(@Nullable Boolean IsEnabled);

    public int getInput() {
        return mInput;
    }

    public abstract void setInput(int Input);

    @Nullable
    public RegexValidator getValidator() {
        return mValidator;
    }

    public abstract void setValidator(@Nullable RegexValidator Validator);

    @NonNull
    public static LayoutRegexTextInputLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutRegexTextInputLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The root supplies layout params for the inflated view, and with attachToRoot true the
        // view is also added to it.
        return DataBindingUtil.<LayoutRegexTextInputLayoutBinding>inflate(inflater, R.layout.layout_regex_text_input_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutRegexTextInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutRegexTextInputLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return DataBindingUtil.<LayoutRegexTextInputLayoutBinding>inflate(inflater, R.layout.layout_regex_text_input_layout, null, false, bindingComponent);
    }

    public static LayoutRegexTextInputLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutRegexTextInputLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for a view inflated from layout_regex_text_input_layout, since the
        // base bind call is given that layout id.
        return (LayoutRegexTextInputLayoutBinding)bind(bindingComponent, view, R.layout.layout_regex_text_input_layout);
    }
}
