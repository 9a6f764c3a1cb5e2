/*
 * Binds the login page to a LoginViewModel. An included regex text-input layout edits username
 * with the email validator. A password field edits password, and a not-empty validator's error
 * text is shown on its wrapper. One button calls onLogin, and a text view shows underlined
 * forgot-password text and calls onForgottenPasswordClick. Each observed object has a slot (0 to
 * 6) and a dirty bit (0x1 to 0x40), plus 0x80 for full invalidation. Callbacks and setViewModel
 * only set bits, and executeBindings consumes them to refresh the affected views. Edits flow back
 * to the model through two inverse listeners, and the included binding is invalidated,
 * lifecycle-scoped and executed along with this one.
 */
package cz.obroria.smartpos.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cz.obroria.smartpos.BR;
import cz.obroria.smartpos.R;

public class PageLoginBindingImpl extends PageLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven binding slots. Slot 1, the LinearLayout, includes
        // layout_regex_text_input_layout, whose binding is placed at slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_regex_text_input_layout"},
            new int[] {6},
            new int[] {cz.obroria.smartpos.R.layout.layout_regex_text_input_layout});
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final cz.obroria.smartpos.databinding.LayoutRegexTextInputLayoutBinding mboundView11;
    @NonNull
    private final cz.obroria.smartpos.views.PasswordTextInputLayout mboundView2;
    @NonNull
    private final cz.obroria.smartpos.views.CustomFontEditText mboundView3;
    @NonNull
    private final cz.obroria.smartpos.views.CustomFontButton mboundView4;
    @NonNull
    private final cz.obroria.smartpos.views.CustomFontTextView mboundView5;
    private OnClickListenerImpl mViewModelOnForgottenPasswordClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnLoginAndroidViewViewOnClickListener;
    /**
     * Holds the inverse listener last registered on the included layout, so that
     * setBindingInverseListener can replace it when registering again.
     */
    private android.databinding.InverseBindingListener mOldEventText602615819;

    /**
     * Dirty bits: 0x1 validatorNotEmpty, 0x2 validatorEmail, 0x4 username, 0x8 forgotPasswordText,
     * 0x10 password, 0x20 the not-empty validator's errorText, 0x40 the view model, 0x80 full
     * invalidation.
     */
    private long mDirtyFlags = -1L;

    public PageLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven mapped entries are views 0 to 5 and, at index 6, the included layout's
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PageLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observed local fields, slots 0 to 6, matching the cases in onFieldChange.
        super(bindingComponent, root, 7);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (cz.obroria.smartpos.databinding.LayoutRegexTextInputLayoutBinding) bindings[6];
        // The included entry is a binding rather than a view, so it is registered as contained in
        // this one instead of having its tag cleared.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (cz.obroria.smartpos.views.PasswordTextInputLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cz.obroria.smartpos.views.CustomFontEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (cz.obroria.smartpos.views.CustomFontButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (cz.obroria.smartpos.views.CustomFontTextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x80 is set, but every mask in executeBindings contains 0x80. All views are
                // therefore refreshed, and the one-time listener and hint setup runs.
                mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated too, so its own views are fully rebound on the next
        // pass.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, because this binding's executeBindings
        // runs it.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((cz.obroria.smartpos.viewmodels.provisioning.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.obroria.smartpos.viewmodels.provisioning.LoginViewModel ViewModel) {
        // Slot 6 observes the model object itself. The six field slots are registered inside
        // executeBindings as the fields are read.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every mask except the two 0x80-only setup blocks. A new model therefore
            // re-reads all fields and reattaches both click listeners.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to one dirty bit. These slot numbers must match the updateRegistration
        // calls in setViewModel and executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelValidatorNotEmpty((android.databinding.ObservableField<cz.obroria.smartpos.utils.RegexValidator>) object, fieldId);
            case 1 :
                return onChangeViewModelValidatorEmail((android.databinding.ObservableField<cz.obroria.smartpos.utils.RegexValidator>) object, fieldId);
            case 2 :
                return onChangeViewModelUsername((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelForgotPasswordText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelValidatorNotEmptyErrorText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModel((cz.obroria.smartpos.viewmodels.provisioning.LoginViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets its slot's bit on a whole-object notification and reports that a
     * rebind is needed; any other field id is ignored.
     */
    private boolean onChangeViewModelValidatorNotEmpty(android.databinding.ObservableField<cz.obroria.smartpos.utils.RegexValidator> ViewModelValidatorNotEmpty, int fieldId) {
        // 0 means any property of the observed object changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValidatorEmail(android.databinding.ObservableField<cz.obroria.smartpos.utils.RegexValidator> ViewModelValidatorEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsername(android.databinding.ObservableField<java.lang.String> ViewModelUsername, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelForgotPasswordText(android.databinding.ObservableField<java.lang.String> ViewModelForgotPasswordText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(android.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 appears only in mask 0xe1, so new error text re-reads the not-empty chain and
     * updates the password wrapper without touching other views.
     */
    private boolean onChangeViewModelValidatorNotEmptyErrorText(android.databinding.ObservableField<java.lang.String> ViewModelValidatorNotEmptyErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(cz.obroria.smartpos.viewmodels.provisioning.LoginViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the bits are taken and cleared atomically, values that the inverse listeners
            // write back during view updates set new bits for a later pass.
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<cz.obroria.smartpos.utils.RegexValidator> viewModelValidatorNotEmpty = null;
        android.databinding.ObservableField<cz.obroria.smartpos.utils.RegexValidator> viewModelValidatorEmail = null;
        cz.obroria.smartpos.viewmodels.provisioning.LoginViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelUsername = null;
        android.databinding.ObservableField<java.lang.String> viewModelForgotPasswordText = null;
        OnClickListenerImpl viewModelOnForgottenPasswordClickAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelUsernameGet = null;
        java.lang.String viewModelPasswordGet = null;
        OnClickListenerImpl1 viewModelOnLoginAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> viewModelValidatorNotEmptyErrorText = null;
        java.lang.String viewModelValidatorNotEmptyErrorTextGet = null;
        cz.obroria.smartpos.utils.RegexValidator viewModelValidatorEmailGet = null;
        java.lang.String viewModelForgotPasswordTextGet = null;
        cz.obroria.smartpos.utils.RegexValidator viewModelValidatorNotEmptyGet = null;

        // Each mask combines a field's own bit with 0x40 and 0x80. Example: a username change sets
        // 0x4, and 0x4 & 0xc4 is nonzero. So the username block and the setText on the included
        // layout run, while every other block's mask misses.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onForgottenPasswordClick
                    viewModelOnForgottenPasswordClickAndroidViewViewOnClickListener = (((mViewModelOnForgottenPasswordClickAndroidViewViewOnClickListener == null) ? (mViewModelOnForgottenPasswordClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnForgottenPasswordClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onLogin
                    viewModelOnLoginAndroidViewViewOnClickListener = (((mViewModelOnLoginAndroidViewViewOnClickListener == null) ? (mViewModelOnLoginAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnLoginAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0xe1L) != 0) {


                if (viewModel != null) {
                    // read viewModel.validatorNotEmpty
                    viewModelValidatorNotEmpty = viewModel.validatorNotEmpty;
                }
                // Registering a possibly null field moves the slot-0 observer to it, or drops the
                // observer when it is null. A model without this field then no longer reports
                // changes of the old one.
                updateRegistration(0, viewModelValidatorNotEmpty);


                if (viewModelValidatorNotEmpty != null) {
                    // read viewModel.validatorNotEmpty.get()
                    viewModelValidatorNotEmptyGet = viewModelValidatorNotEmpty.get();
                }


                if (viewModelValidatorNotEmptyGet != null) {
                    // read viewModel.validatorNotEmpty.get().errorText
                    viewModelValidatorNotEmptyErrorText = viewModelValidatorNotEmptyGet.errorText;
                }
                // The error text field is observed separately in slot 5, so it follows whichever
                // validator is current. Replacing the validator re-registers slot 5 on the new
                // validator's errorText.
                updateRegistration(5, viewModelValidatorNotEmptyErrorText);


                if (viewModelValidatorNotEmptyErrorText != null) {
                    // read viewModel.validatorNotEmpty.get().errorText.get()
                    viewModelValidatorNotEmptyErrorTextGet = viewModelValidatorNotEmptyErrorText.get();
                }
        }
        if ((dirtyFlags & 0xc2L) != 0) {


                if (viewModel != null) {
                    // read viewModel.validatorEmail
                    viewModelValidatorEmail = viewModel.validatorEmail;
                }
                // Only the validatorEmail field is observed here, not anything inside the
                // validator; its current value goes to the included layout through setValidator.
                updateRegistration(1, viewModelValidatorEmail);


                if (viewModelValidatorEmail != null) {
                    // read viewModel.validatorEmail.get()
                    viewModelValidatorEmailGet = viewModelValidatorEmail.get();
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {


                if (viewModel != null) {
                    // read viewModel.username
                    viewModelUsername = viewModel.username;
                }
                updateRegistration(2, viewModelUsername);


                if (viewModelUsername != null) {
                    // read viewModel.username.get()
                    viewModelUsernameGet = viewModelUsername.get();
                }
        }
        if ((dirtyFlags & 0xc8L) != 0) {


                if (viewModel != null) {
                    // read viewModel.forgotPasswordText
                    viewModelForgotPasswordText = viewModel.forgotPasswordText;
                }
                updateRegistration(3, viewModelForgotPasswordText);


                if (viewModelForgotPasswordText != null) {
                    // read viewModel.forgotPasswordText.get()
                    viewModelForgotPasswordTextGet = viewModelForgotPasswordText.get();
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                }
                updateRegistration(4, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
        }
        // Each view update runs under the same mask as the value it uses, so a view is touched
        // only when its source bit or a model-wide bit is set.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.mboundView11.setValidator(viewModelValidatorEmailGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView11.setText(viewModelUsernameGet);
        }
        // Setup that does not depend on model values runs only on full invalidation: the inverse
        // listener, hint, email input type and password text watcher.
        if ((dirtyFlags & 0x80L) != 0) {

            // Listens for the included layout's text property so that edits reach
            // viewModel.username. The previous listener is passed so it can be replaced.
            setBindingInverseListener(this.mboundView11, mOldEventText602615819, mboundView11text);
            this.mboundView11.setHint(getRoot().getResources().getString(R.string.login_email_hint));
            // Combines the text class with the email-address variation for the keyboard.
            this.mboundView11.setInput(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            // Only the text-changed listener is supplied: the InverseBindingListener that copies
            // the password into the model.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xe1L) != 0) {

            // A static method on NewPaymentViewModel serves as the adapter. It receives the error
            // text, which is null when any link of the model, validator or errorText chain is
            // null.
            cz.obroria.smartpos.viewmodels.NewPaymentViewModel.setErrorMessage(this.mboundView2, viewModelValidatorNotEmptyErrorTextGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // If the model or its password field is null, the password view is given null text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // A null model leaves both locals null, which clears both click handlers.
            this.mboundView4.setOnClickListener(viewModelOnLoginAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(viewModelOnForgottenPasswordClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.mboundView5.setUnderlinedText(viewModelForgotPasswordTextGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Recorded after registration, so the next full invalidation passes this listener to
            // setBindingInverseListener as the old one.
            this.mOldEventText602615819 = mboundView11text;
        }
        // Runs the included layout's pending bindings last, after its validator, text, hint and
        // input type have been set.
        executeBindingsOn(mboundView11);
    }
    // 16 is the id of the included layout's text property
    private android.databinding.ViewDataBinding.PropertyChangedInverseListener mboundView11text = new android.databinding.ViewDataBinding.PropertyChangedInverseListener(BR.text) {
        // Copies the included layout's current text into viewModel.username. With no model or no
        // username field, the edit is not stored. Setting the field notifies slot 2, which sets
        // bit 0x4 and sends the text back to the layout on the next pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.username.get()
            //         is viewModel.username.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = null;
            // viewModel.username != null
            boolean viewModelUsernameJavaLangObjectNull = false;
            // viewModel.username
            android.databinding.ObservableField<java.lang.String> viewModelUsername = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            cz.obroria.smartpos.viewmodels.provisioning.LoginViewModel viewModel = mViewModel;



            // mboundView11.getText()
            callbackArg_0 = mboundView11.getText();
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.username
                viewModelUsername = viewModel.username;
                // viewModel.username != null
                viewModelUsernameJavaLangObjectNull = (viewModelUsername) != (null);
                if (viewModelUsernameJavaLangObjectNull) {
                    viewModelUsername.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Counterpart for the password field: it reads the edit text as a string through
     * TextViewBindingAdapter and writes it into viewModel.password, which then marks bit 0x10
     * through slot 4.
     */
    private android.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = null;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            cz.obroria.smartpos.viewmodels.provisioning.LoginViewModel viewModel = mViewModel;



            // mboundView3.getText()
            callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.password
                viewModelPassword = viewModel.password;
                // viewModel.password != null
                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {
                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cz.obroria.smartpos.viewmodels.provisioning.LoginViewModel value;
        public OnClickListenerImpl setValue(cz.obroria.smartpos.viewmodels.provisioning.LoginViewModel value) {
            this.value = value;
            // A null model yields a null listener, which clears the click handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to the forgot-password text view; forwards the clicked view to the model
            // that setValue stored last.
            this.value.onForgottenPasswordClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private cz.obroria.smartpos.viewmodels.provisioning.LoginViewModel value;
        public OnClickListenerImpl1 setValue(cz.obroria.smartpos.viewmodels.provisioning.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to the login button; forwards the clicked view to onLogin on the model
            // stored last.
            this.value.onLogin(arg0); 
        }
    }
}
