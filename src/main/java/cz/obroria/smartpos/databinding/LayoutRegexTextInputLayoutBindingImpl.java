/*
 * Concrete binding that keeps a TextInputLayout (hint and error message) and its
 * CustomFontEditText (text, input type, enabled state) in step with the five bindable values. Each
 * setter stores its value, sets one bit in mDirtyFlags under the object lock, notifies observers
 * and requests a rebind. executeBindings later takes and clears the bits and updates only the
 * views whose bits are set. Text flows both ways: edits in the field reach setText through an
 * inverse listener that is installed on a full rebind. The validator's errorText ObservableField
 * is observed as local field 0, so its changes also set a bit and refresh the error message.
 */
package cz.obroria.smartpos.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;

import cz.obroria.smartpos.BR;
import cz.obroria.smartpos.utils.RegexValidator;
import cz.obroria.smartpos.viewmodels.NewPaymentViewModel;
import cz.obroria.smartpos.views.CustomFontEditText;

public class LayoutRegexTextInputLayoutBindingImpl extends LayoutRegexTextInputLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextInputLayout mboundView0;
    @NonNull
    private final CustomFontEditText mboundView1;
    // listeners
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Text
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            java.lang.String text = mText;

            LayoutRegexTextInputLayoutBindingImpl.this.setText(callbackArg_0);
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the
     * full-rebind bit 0x40.
     */
    private long mDirtyFlags = -1L;

    public LayoutRegexTextInputLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds 2 bound views under the root: the TextInputLayout at index 0 and the
        // edit text at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutRegexTextInputLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field is reserved; slot 0 holds the validator's errorText.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (TextInputLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomFontEditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every update mask in executeBindings includes 0x40, so setting this bit alone
                // forces all views, and the text watcher, to be refreshed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.hint == variableId) {
            setHint((java.lang.String) variable);
        }
        else if (BR.input == variableId) {
            // The Object is cast to Integer and unboxed to int, so a null input variable throws a
            // NullPointerException.
            setInput((java.lang.Integer) variable);
        }
        else if (BR.isEnabled == variableId) {
            setIsEnabled((java.lang.Boolean) variable);
        }
        else if (BR.text == variableId) {
            setText((java.lang.String) variable);
        }
        else if (BR.validator == variableId) {
            setValidator((RegexValidator) variable);
        }
        else {
            // Unknown variable ids return false, so the caller can tell that the value does not
            // belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter keeps the same order: store the field, set its bit inside the lock (hint 0x2,
     * input 0x4, isEnabled 0x8, text 0x10, validator 0x20), notify listeners, then schedule
     * executeBindings.
     */
    @Override
    public void setHint(@Nullable java.lang.String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hint);
        super.requestRebind();
    }
    @Override
    public void setInput(int Input) {
        this.mInput = Input;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.input);
        super.requestRebind();
    }
    @Override
    public void setIsEnabled(@Nullable java.lang.Boolean IsEnabled) {
        this.mIsEnabled = IsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isEnabled);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    @Override
    public void setValidator(@Nullable RegexValidator Validator) {
        this.mValidator = Validator;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.validator);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the validator's errorText, registered through
                // updateRegistration in executeBindings.
                return onChangeValidatorErrorText((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeValidatorErrorText(ObservableField<java.lang.String> ValidatorErrorText, int fieldId) {
        // Only a BR._all notification sets bit 0x1, which makes the next executeBindings reread
        // errorText; any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setter that runs while the
            // views are being updated sets a new bit and triggers another pass, so no change is
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hint = mHint;
        int input = mInput;
        java.lang.Boolean isEnabled = mIsEnabled;
        java.lang.String text = mText;
        RegexValidator validator = mValidator;
        boolean isEnabledJavaLangObjectNull = false;
        boolean isEnabledJavaLangObjectNullBooleanTrueIsEnabled = false;
        ObservableField<java.lang.String> validatorErrorText = null;
        java.lang.String validatorErrorTextGet = null;

        // Mask 0x48 matches an isEnabled change or a full rebind. The null test is done once here
        // and reused further down.
        if ((dirtyFlags & 0x48L) != 0) {
                // read isEnabled == null
                isEnabledJavaLangObjectNull = (isEnabled) == (null);
                if((dirtyFlags & 0x48L) != 0) {
                    if(isEnabledJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }
        // Mask 0x61 matches an errorText change, a new validator or a full rebind. Registration
        // slot 0 is pointed at the current validator's errorText, or at null when there is no
        // validator. In that case the message stays null.
        if ((dirtyFlags & 0x61L) != 0) {
                if (validator != null) {
                    // read validator.errorText
                    validatorErrorText = validator.errorText;
                }
                updateRegistration(0, validatorErrorText);

                if (validatorErrorText != null) {
                    // read validator.errorText.get()
                    validatorErrorTextGet = validatorErrorText.get();
                }
        }
        if ((dirtyFlags & 0x48L) != 0) {
                // read isEnabled == null ? true : isEnabled
                isEnabledJavaLangObjectNullBooleanTrueIsEnabled = ((isEnabledJavaLangObjectNull) ? (true) : (isEnabled.booleanValue()));
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The error message is applied to the TextInputLayout by a static method of
            // NewPaymentViewModel. It receives null when there is no validator or no errorText.
            NewPaymentViewModel.setErrorMessage(this.mboundView0, validatorErrorTextGet);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.mboundView0.setHint(hint);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            if(getBuildSdkInt() >= 3) {
                this.mboundView1.setInputType(input);
            }
        }
        // Mask 0x50 matches the text bit or a full rebind. TextViewBindingAdapter.setText leaves
        // the view alone when the content is unchanged, so the inverse listener's own setText does
        // not loop back into the field.
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, text);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.mboundView1.setEnabled(isEnabledJavaLangObjectNullBooleanTrueIsEnabled);
        }
        // The watcher that feeds edits back is attached only on a full rebind (bit 0x40), not on
        // every text change.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
    }
}
