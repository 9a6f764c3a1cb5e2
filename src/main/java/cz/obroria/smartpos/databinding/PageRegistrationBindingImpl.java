/*
 * Binds a registration form to a RegistrationViewModel in both directions: observable values from
 * the view model are pushed into a scroll view of widgets and four included text-input layouts,
 * and user edits are written back into the same observable fields. Each observed value owns one
 * bit in mDirtyFlags and one registration slot; a change notification sets its bit, and
 * executeBindings later snapshots the bits, re-reads only the affected values and applies them to
 * the views. For example, typing into the ico field makes icoTextListener call viewModel.ico.set,
 * the field notifies slot 9, bit 0x200 is set, and the next pass copies the value back into
 * icoInput. Bit 0x40000 marks a full refresh, which also installs every view-to-model listener, so
 * invalidateAll must run before any edit can reach the view model.
 */
package cz.obroria.smartpos.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cz.obroria.smartpos.BR;
import cz.obroria.smartpos.views.CountriesAutoCompleteTextView;
import cz.obroria.smartpos.views.CustomFontButton;
import cz.obroria.smartpos.views.CustomFontEditText;
import cz.obroria.smartpos.views.CustomFontTextView;
import cz.obroria.smartpos.views.PasswordTextInputLayout;

/**
 * The view model has only one setter; every displayed value is read through it, so with a null
 * view model each read stays null or false and the views are cleared.
 */
public class PageRegistrationBindingImpl extends PageRegistrationBinding {

    /**
     * Describes the included layouts that mapBindings must inflate-bind in place instead of
     * treating as plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen binding slots in total: indices 0 to 8 are plain views and 9 to 12 are the
        // included layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // All four includes sit inside slot 1, the content layout, and reuse the same layout
        // resource, so they differ only in the hint, input type, validator and text this class
        // pushes into them.
        sIncludes.setIncludes(1, 
            new String[] {"layout_regex_text_input_layout", "layout_regex_text_input_layout", "layout_regex_text_input_layout", "layout_regex_text_input_layout"},
            new int[] {9, 10, 11, 12},
            new int[] {cz.obroria.smartpos.R.layout.layout_regex_text_input_layout, cz.obroria.smartpos.R.layout.layout_regex_text_input_layout, cz.obroria.smartpos.R.layout.layout_regex_text_input_layout, cz.obroria.smartpos.R.layout.layout_regex_text_input_layout});
        // No extra views are looked up by id; every view this class touches is one of the thirteen
        // slots above.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    /**
     * Although marked nullable, the constructor fills these from slots 9 to 12 and every method
     * dereferences them without a null check.
     */
    @Nullable
    private final cz.obroria.smartpos.databinding.LayoutRegexTextInputLayoutBinding icoInput;
    @Nullable
    private final cz.obroria.smartpos.databinding.LayoutRegexTextInputLayoutBinding emailInput;
    @Nullable
    private final cz.obroria.smartpos.databinding.LayoutRegexTextInputLayoutBinding phoneInput;
    @Nullable
    private final cz.obroria.smartpos.databinding.LayoutRegexTextInputLayoutBinding posnameInput;
    @NonNull
    private final cz.obroria.smartpos.views.PasswordTextInputLayout passwordLayout;
    @NonNull
    private final cz.obroria.smartpos.views.CustomFontEditText passwordEditText;
    @NonNull
    private final android.support.design.widget.TextInputLayout countryLayout;
    @NonNull
    private final cz.obroria.smartpos.views.CountriesAutoCompleteTextView countryInput;
    @NonNull
    private final cz.obroria.smartpos.views.CustomFontTextView tcTextView;
    @NonNull
    private final android.support.v7.widget.SwitchCompat tcAgreedSwitch;
    @NonNull
    private final cz.obroria.smartpos.views.CustomFontButton registerButton;
    // click listeners
    private OnClickListenerImpl tcClickListener;
    /**
     * Created lazily on the first pass that has a view model and reused afterwards; only the view
     * model they forward to is swapped.
     */
    private OnClickListenerImpl1 registerClickListener;
    // listeners
    private InverseBindingListener oldIcoTextListener;
    /**
     * Holds the listener last attached to each included binding so setBindingInverseListener can
     * remove it before attaching the current one, keeping one listener per field.
     */
    private InverseBindingListener oldEmailTextListener;
    private InverseBindingListener oldPhoneTextListener;
    private InverseBindingListener oldPosnameTextListener;
    // Inverse Binding Event Handlers
    private ViewDataBinding.PropertyChangedInverseListener icoTextListener = new ViewDataBinding.PropertyChangedInverseListener(BR.text) {
        // Runs when the included binding reports a change of its text property; it copies the
        // typed text into viewModel.ico so the model follows the user's edits.
        @Override
        public void onChange() {
            // Inverse of viewModel.ico.get()
            //         is viewModel.ico.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = icoInput.getText();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            cz.obroria.smartpos.viewmodels.provisioning.RegistrationViewModel viewModel = mViewModel;
            // viewModel.ico != null
            boolean viewModelIcoJavaLangObjectNull = false;
            // viewModel.ico
            ObservableField<java.lang.String> viewModelIco = null;

            // With no view model, or a view model whose field is null, the typed text is dropped
            // rather than stored, and nothing is thrown.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIco = viewModel.ico;

                viewModelIcoJavaLangObjectNull = (viewModelIco) != (null);
                if (viewModelIcoJavaLangObjectNull) {




                    // Setting the field fires slot 9 and schedules a pass that writes the same
                    // text back into icoInput; the round trip is expected and ends there because
                    // no further edit occurs.
                    viewModelIco.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private ViewDataBinding.PropertyChangedInverseListener emailTextListener = new ViewDataBinding.PropertyChangedInverseListener(BR.text) {
        // Same path as the ico listener, but for the email input and viewModel.email.
        @Override
        public void onChange() {
            // Inverse of viewModel.email.get()
            //         is viewModel.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = emailInput.getText();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel
            cz.obroria.smartpos.viewmodels.provisioning.RegistrationViewModel viewModel = mViewModel;
            // viewModel.email
            ObservableField<java.lang.String> viewModelEmail = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmail = viewModel.email;

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    viewModelEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Phone counterpart of the listeners above, feeding viewModel.phone from phoneInput.
     */
    private ViewDataBinding.PropertyChangedInverseListener phoneTextListener = new ViewDataBinding.PropertyChangedInverseListener(BR.text) {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = phoneInput.getText();

            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel
            cz.obroria.smartpos.viewmodels.provisioning.RegistrationViewModel viewModel = mViewModel;
            // viewModel.phone
            ObservableField<java.lang.String> viewModelPhone = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelPhone = viewModel.phone;

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    viewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Name-of-point-of-sale counterpart, feeding viewModel.posname from posnameInput.
     */
    private ViewDataBinding.PropertyChangedInverseListener posnameTextListener = new ViewDataBinding.PropertyChangedInverseListener(BR.text) {
        @Override
        public void onChange() {
            // Inverse of viewModel.posname.get()
            //         is viewModel.posname.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = posnameInput.getText();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.posname != null
            boolean viewModelPosnameJavaLangObjectNull = false;
            // viewModel
            cz.obroria.smartpos.viewmodels.provisioning.RegistrationViewModel viewModel = mViewModel;
            // viewModel.posname
            ObservableField<java.lang.String> viewModelPosname = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPosname = viewModel.posname;

                viewModelPosnameJavaLangObjectNull = (viewModelPosname) != (null);
                if (viewModelPosnameJavaLangObjectNull) {




                    viewModelPosname.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Unlike the four above, the password box is a plain edit text, so this listener is attached
     * as a text watcher and reads the current contents through
     * TextViewBindingAdapter.getTextString.
     */
    private android.databinding.InverseBindingListener passwordTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEditText);
            // localize variables for thread safety
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            cz.obroria.smartpos.viewmodels.provisioning.RegistrationViewModel viewModel = mViewModel;



            // An edit made while no view model is bound is not stored; the next pass with a view
            // model overwrites the box with the model's password.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Attached through CountriesAutoCompleteTextView.setCountryChangedListener; it stores the
     * selected CountryResponse object, which may be whatever getCountry returns, including null.
     */
    private android.databinding.InverseBindingListener countryListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.country.get()
            //         is viewModel.country.set((cz.obroria.smartpos.api.model.CountryResponse) callbackArg_0)
            cz.obroria.smartpos.api.model.CountryResponse callbackArg_0 = countryInput.getCountry();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            cz.obroria.smartpos.viewmodels.provisioning.RegistrationViewModel viewModel = mViewModel;
            // viewModel.country != null
            boolean viewModelCountryJavaLangObjectNull = false;
            // viewModel.country
            ObservableField<cz.obroria.smartpos.api.model.CountryResponse> viewModelCountry = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCountry = viewModel.country;

                viewModelCountryJavaLangObjectNull = (viewModelCountry) != (null);
                if (viewModelCountryJavaLangObjectNull) {




                    viewModelCountry.set(((cz.obroria.smartpos.api.model.CountryResponse) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors the switch's checked state into viewModel.isTCAgreed each time the switch changes.
     */
    private android.databinding.InverseBindingListener tcAgreedListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isTCAgreed.get()
            //         is viewModel.isTCAgreed.set((boolean) callbackArg_0)
            boolean callbackArg_0 = tcAgreedSwitch.isChecked();
            // localize variables for thread safety
            // viewModel.isTCAgreed != null
            boolean viewModelIsTCAgreedJavaLangObjectNull = false;
            // viewModel.isTCAgreed
            ObservableBoolean viewModelIsTCAgreed = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            cz.obroria.smartpos.viewmodels.provisioning.RegistrationViewModel viewModel = mViewModel;



            // Dropped when no view model or no isTCAgreed field is present, as with the other
            // listeners.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelIsTCAgreed = viewModel.isTCAgreed;

                viewModelIsTCAgreedJavaLangObjectNull = (viewModelIsTCAgreed) != (null);
                if (viewModelIsTCAgreedJavaLangObjectNull) {




                    viewModelIsTCAgreed.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Public entry point: mapBindings walks the inflated root and fills an array of 13 view and
     * binding references, using the include table above for slots 9 to 12.
     */
    public PageRegistrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates so the final fields can be assigned from the mapped array in one place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PageRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 registration slots, numbered 0 to 17, for the observables listed in onFieldChange.
        super(bindingComponent, root, 18);
        this.rootScrollView = (ScrollView) bindings[0];
        // Clears the tag mapBindings relies on, so the views no longer carry binding markers once
        // resolved.
        this.rootScrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.icoInput = (LayoutRegexTextInputLayoutBinding) bindings[9];
        // Registers the included binding as a child of this one, which lets it take part in this
        // binding's rebind and lifecycle handling.
        setContainedBinding(this.icoInput);
        this.emailInput = (LayoutRegexTextInputLayoutBinding) bindings[10];
        setContainedBinding(this.emailInput);
        this.phoneInput = (LayoutRegexTextInputLayoutBinding) bindings[11];
        setContainedBinding(this.phoneInput);
        this.posnameInput = (LayoutRegexTextInputLayoutBinding) bindings[12];
        setContainedBinding(this.posnameInput);
        this.passwordLayout = (PasswordTextInputLayout) bindings[2];
        this.passwordLayout.setTag(null);
        this.passwordEditText = (CustomFontEditText) bindings[3];
        this.passwordEditText.setTag(null);
        this.countryLayout = (TextInputLayout) bindings[4];
        this.countryLayout.setTag(null);
        this.countryInput = (CountriesAutoCompleteTextView) bindings[5];
        this.countryInput.setTag(null);
        this.tcTextView = (CustomFontTextView) bindings[6];
        this.tcTextView.setTag(null);
        this.tcAgreedSwitch = (SwitchCompat) bindings[7];
        this.tcAgreedSwitch.setTag(null);
        this.registerButton = (CustomFontButton) bindings[8];
        this.registerButton.setTag(null);
        // Ties this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Forces a first full pass; it also replaces the all-ones initial value of mDirtyFlags
        // with the single full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: bit 18 alone matches every mask in executeBindings, so
            // setting any other bits would add nothing.
            mDirtyFlags = 0x40000L;
        }
        // Included layouts keep their own dirty state, so they must be invalidated separately to
        // refresh as well.
        icoInput.invalidateAll();
        emailInput.invalidateAll();
        phoneInput.invalidateAll();
        posnameInput.invalidateAll();
        // Schedules a rebind pass instead of running bindings immediately, so several
        // invalidations can be merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means this binding's own values still have to be applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work also counts, because the parent pass is what runs
        // executeBindingsOn for it.
        if (icoInput.hasPendingBindings()) {
            return true;
        }
        if (emailInput.hasPendingBindings()) {
            return true;
        }
        if (phoneInput.hasPendingBindings()) {
            return true;
        }
        if (posnameInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the view model variable is recognised; any other id leaves state untouched and
        // returns false so the caller knows it was ignored.
        boolean variableSet = true;
        // 14 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((cz.obroria.smartpos.viewmodels.provisioning.RegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.obroria.smartpos.viewmodels.provisioning.RegistrationViewModel ViewModel) {
        // Moves registration slot 17 onto the new view model so its own change notifications reach
        // onChangeViewModel; with null the slot is simply cleared.
        updateRegistration(17, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 17 appears in every per-value mask (0x60000), so a new view model makes the next
            // pass re-read and re-register all of its fields.
            mDirtyFlags |= 0x20000L;
        }
        // Notifies observers of this binding itself that the viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner down to each included binding so lifecycle-aware values inside them are
        // observed with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        icoInput.setLifecycleOwner(lifecycleOwner);
        emailInput.setLifecycleOwner(lifecycleOwner);
        phoneInput.setLifecycleOwner(lifecycleOwner);
        posnameInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change notification by registration slot; the slot numbers must match the
        // updateRegistration calls in executeBindings, where each value is registered under its
        // slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelValidatorPhone((ObservableField<cz.obroria.smartpos.utils.RegexValidator>) object, fieldId);
            case 1 :
                return onChangeViewModelValidatorNotEmpty((ObservableField<cz.obroria.smartpos.utils.RegexValidator>) object, fieldId);
            case 2 :
                return onChangeViewModelValidatorIco((ObservableField<cz.obroria.smartpos.utils.RegexValidator>) object, fieldId);
            case 3 :
                return onChangeViewModelEmail((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPhone((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPosname((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelValidatorEmail((ObservableField<cz.obroria.smartpos.utils.RegexValidator>) object, fieldId);
            case 7 :
                return onChangeViewModelIsTCAgreed((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelValidatorCountry((ObservableField<cz.obroria.smartpos.utils.RegexValidator>) object, fieldId);
            case 9 :
                return onChangeViewModelIco((ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelValidatorPasswordErrorText((ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelCountries((ObservableField<java.util.List<cz.obroria.smartpos.api.model.CountryResponse>>) object, fieldId);
            case 12 :
                return onChangeViewModelTcText((ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelPassword((ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelValidatorCountryErrorText((ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelCountry((ObservableField<cz.obroria.smartpos.api.model.CountryResponse>) object, fieldId);
            case 16 :
                return onChangeViewModelValidatorPassword((ObservableField<cz.obroria.smartpos.utils.RegexValidator>) object, fieldId);
            case 17 :
                return onChangeViewModel((cz.obroria.smartpos.viewmodels.provisioning.RegistrationViewModel) object, fieldId);
        }
        // Unknown slots report no change, so no rebind is requested.
        return false;
    }
    private boolean onChangeViewModelValidatorPhone(ObservableField<cz.obroria.smartpos.utils.RegexValidator> ViewModelValidatorPhone, int fieldId) {
        // ObservableField and ObservableBoolean announce set with BR._all, so only that id marks
        // the value dirty; other property ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValidatorNotEmpty(ObservableField<cz.obroria.smartpos.utils.RegexValidator> ViewModelValidatorNotEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValidatorIco(ObservableField<cz.obroria.smartpos.utils.RegexValidator> ViewModelValidatorIco, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPosname(ObservableField<java.lang.String> ViewModelPosname, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValidatorEmail(ObservableField<cz.obroria.smartpos.utils.RegexValidator> ViewModelValidatorEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTCAgreed(ObservableBoolean ViewModelIsTCAgreed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValidatorCountry(ObservableField<cz.obroria.smartpos.utils.RegexValidator> ViewModelValidatorCountry, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIco(ObservableField<java.lang.String> ViewModelIco, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValidatorPasswordErrorText(ObservableField<java.lang.String> ViewModelValidatorPasswordErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountries(ObservableField<java.util.List<cz.obroria.smartpos.api.model.CountryResponse>> ViewModelCountries, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTcText(ObservableField<java.lang.String> ViewModelTcText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValidatorCountryErrorText(ObservableField<java.lang.String> ViewModelValidatorCountryErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountry(ObservableField<cz.obroria.smartpos.api.model.CountryResponse> ViewModelCountry, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValidatorPassword(ObservableField<cz.obroria.smartpos.utils.RegexValidator> ViewModelValidatorPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Also reacts only to BR._all, so a view model that reports a single named property through
     * its own notifyPropertyChanged does not trigger a refresh here.
     */
    private boolean onChangeViewModel(cz.obroria.smartpos.viewmodels.provisioning.RegistrationViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a notification arriving during the
        // pass sets bits for the following pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIcoGet = null;
        java.lang.String viewModelPasswordGet = null;
        cz.obroria.smartpos.utils.RegexValidator viewModelValidatorPhoneGet = null;
        ObservableField<cz.obroria.smartpos.utils.RegexValidator> viewModelValidatorPhone = null;
        cz.obroria.smartpos.utils.RegexValidator viewModelValidatorNotEmptyGet = null;
        ObservableField<cz.obroria.smartpos.utils.RegexValidator> viewModelValidatorNotEmpty = null;
        java.lang.String viewModelValidatorCountryErrorTextGet = null;
        cz.obroria.smartpos.utils.RegexValidator viewModelValidatorIcoGet = null;
        ObservableField<cz.obroria.smartpos.utils.RegexValidator> viewModelValidatorIco = null;
        ObservableField<java.lang.String> viewModelEmail = null;
        java.lang.String viewModelEmailGet = null;
        ObservableField<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelPhoneGet = null;
        boolean isTCAgreed = false;
        java.util.List<cz.obroria.smartpos.api.model.CountryResponse> viewModelCountriesGet = null;
        cz.obroria.smartpos.utils.RegexValidator viewModelValidatorCountryGet = null;
        ObservableField<java.lang.String> viewModelIco = null;
        cz.obroria.smartpos.utils.RegexValidator viewModelValidatorEmailGet = null;
        ObservableField<java.util.List<cz.obroria.smartpos.api.model.CountryResponse>> viewModelCountries = null;
        ObservableField<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelValidatorPasswordErrorTextGet = null;
        ObservableField<java.lang.String> viewModelValidatorPasswordErrorText = null;
        ObservableField<java.lang.String> viewModelPosname = null;
        ObservableField<cz.obroria.smartpos.api.model.CountryResponse> viewModelCountry = null;
        cz.obroria.smartpos.api.model.CountryResponse viewModelCountryGet = null;
        java.lang.String viewModelTcTextGet = null;
        ObservableField<cz.obroria.smartpos.utils.RegexValidator> viewModelValidatorCountry = null;
        ObservableField<cz.obroria.smartpos.utils.RegexValidator> viewModelValidatorPassword = null;
        cz.obroria.smartpos.utils.RegexValidator viewModelValidatorPasswordGet = null;
        java.lang.String viewModelPosnameGet = null;
        ObservableField<cz.obroria.smartpos.utils.RegexValidator> viewModelValidatorEmail = null;
        cz.obroria.smartpos.viewmodels.provisioning.RegistrationViewModel viewModel = mViewModel;
        ObservableField<java.lang.String> viewModelValidatorCountryErrorText = null;
        ObservableField<java.lang.String> viewModelTcText = null;
        ObservableBoolean viewModelIsTCAgreed = null;

        OnClickListenerImpl1 viewModelOnRegisterAndroidViewViewOnClickListener = null;
        OnClickListenerImpl viewModelOnTCClickAndroidViewViewOnClickListener = null;

        // 0x7ffff covers bits 0 to 18; an empty snapshot skips every read below.
        if ((dirtyFlags & 0x7ffffL) != 0) {
            // Each mask is the value's own bit plus bits 17 and 18: a flag of 0x1 (validator
            // changed), 0x20000 (new view model) or 0x40000 (full refresh) each give a non-zero
            // result, while 0x200 (only ico changed) gives zero and skips this read.
            if ((dirtyFlags & 0x60001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.validatorPhone
                        viewModelValidatorPhone = viewModel.validatorPhone;
                    }
                    // Registration always runs even when the field is null, so slot 0 is moved to
                    // the current object or cleared, and an observer from an earlier view model
                    // does not stay attached.
                    updateRegistration(0, viewModelValidatorPhone);


                    if (viewModelValidatorPhone != null) {
                        // read viewModel.validatorPhone.get()
                        viewModelValidatorPhoneGet = viewModelValidatorPhone.get();
                    }
            }
            if ((dirtyFlags & 0x60002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.validatorNotEmpty
                        viewModelValidatorNotEmpty = viewModel.validatorNotEmpty;
                    }
                    updateRegistration(1, viewModelValidatorNotEmpty);


                    if (viewModelValidatorNotEmpty != null) {
                        // read viewModel.validatorNotEmpty.get()
                        viewModelValidatorNotEmptyGet = viewModelValidatorNotEmpty.get();
                    }
            }
            if ((dirtyFlags & 0x60004L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.validatorIco
                        viewModelValidatorIco = viewModel.validatorIco;
                    }
                    updateRegistration(2, viewModelValidatorIco);


                    if (viewModelValidatorIco != null) {
                        // read viewModel.validatorIco.get()
                        viewModelValidatorIcoGet = viewModelValidatorIco.get();
                    }
            }
            if ((dirtyFlags & 0x60008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.email;
                    }
                    updateRegistration(3, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.get()
                        viewModelEmailGet = viewModelEmail.get();
                    }
            }
            if ((dirtyFlags & 0x60010L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    updateRegistration(4, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            if ((dirtyFlags & 0x60080L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isTCAgreed
                        viewModelIsTCAgreed = viewModel.isTCAgreed;
                    }
                    updateRegistration(7, viewModelIsTCAgreed);


                    if (viewModelIsTCAgreed != null) {
                        // read viewModel.isTCAgreed.get()
                        isTCAgreed = viewModelIsTCAgreed.get();
                    }
            }
            if ((dirtyFlags & 0x60800L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.countries
                        viewModelCountries = viewModel.countries;
                    }
                    updateRegistration(11, viewModelCountries);


                    if (viewModelCountries != null) {
                        // read viewModel.countries.get()
                        viewModelCountriesGet = viewModelCountries.get();
                    }
            }
            // 0x70400 adds bit 10, the nested errorText, to the password validator's own bits: a
            // change in the validator object or in its error text both refresh the message shown
            // under the password box.
            if ((dirtyFlags & 0x70400L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.validatorPassword
                        viewModelValidatorPassword = viewModel.validatorPassword;
                    }
                    updateRegistration(16, viewModelValidatorPassword);


                    if (viewModelValidatorPassword != null) {
                        // read viewModel.validatorPassword.get()
                        viewModelValidatorPasswordGet = viewModelValidatorPassword.get();
                    }


                    // The error text is read from whichever validator the field currently holds,
                    // so swapping the validator also moves the nested observation.
                    if (viewModelValidatorPasswordGet != null) {
                        // read viewModel.validatorPassword.get().errorText
                        viewModelValidatorPasswordErrorText = viewModelValidatorPasswordGet.errorText;
                    }
                    // Slot 10 follows the current validator's errorText field; with no validator
                    // it is unregistered and the message is cleared to null.
                    updateRegistration(10, viewModelValidatorPasswordErrorText);


                    if (viewModelValidatorPasswordErrorText != null) {
                        // read viewModel.validatorPassword.get().errorText.get()
                        viewModelValidatorPasswordErrorTextGet = viewModelValidatorPasswordErrorText.get();
                    }
            }
            if ((dirtyFlags & 0x60200L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.ico
                        viewModelIco = viewModel.ico;
                    }
                    updateRegistration(9, viewModelIco);


                    if (viewModelIco != null) {
                        // read viewModel.ico.get()
                        viewModelIcoGet = viewModelIco.get();
                    }
            }
            if ((dirtyFlags & 0x62000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    updateRegistration(13, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
            if ((dirtyFlags & 0x68000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.country
                        viewModelCountry = viewModel.country;
                    }
                    updateRegistration(15, viewModelCountry);


                    if (viewModelCountry != null) {
                        // read viewModel.country.get()
                        viewModelCountryGet = viewModelCountry.get();
                    }
            }
            // 0x64100 combines bit 8 (validatorCountry) with bit 14 (its errorText), the same
            // two-level pattern as the password validator.
            if ((dirtyFlags & 0x64100L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.validatorCountry
                        viewModelValidatorCountry = viewModel.validatorCountry;
                    }
                    updateRegistration(8, viewModelValidatorCountry);


                    if (viewModelValidatorCountry != null) {
                        // read viewModel.validatorCountry.get()
                        viewModelValidatorCountryGet = viewModelValidatorCountry.get();
                    }


                    if (viewModelValidatorCountryGet != null) {
                        // read viewModel.validatorCountry.get().errorText
                        viewModelValidatorCountryErrorText = viewModelValidatorCountryGet.errorText;
                    }
                    // Slot 14 tracks the current country validator's errorText field, following
                    // the same registration rule as slot 10.
                    updateRegistration(14, viewModelValidatorCountryErrorText);


                    if (viewModelValidatorCountryErrorText != null) {
                        // read viewModel.validatorCountry.get().errorText.get()
                        viewModelValidatorCountryErrorTextGet = viewModelValidatorCountryErrorText.get();
                    }
            }
            if ((dirtyFlags & 0x61000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tcText
                        viewModelTcText = viewModel.tcText;
                    }
                    updateRegistration(12, viewModelTcText);


                    if (viewModelTcText != null) {
                        // read viewModel.tcText.get()
                        viewModelTcTextGet = viewModelTcText.get();
                    }
            }
            if ((dirtyFlags & 0x60040L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.validatorEmail
                        viewModelValidatorEmail = viewModel.validatorEmail;
                    }
                    updateRegistration(6, viewModelValidatorEmail);


                    if (viewModelValidatorEmail != null) {
                        // read viewModel.validatorEmail.get()
                        viewModelValidatorEmailGet = viewModelValidatorEmail.get();
                    }
            }
            if ((dirtyFlags & 0x60020L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.posname
                        viewModelPosname = viewModel.posname;
                    }
                    updateRegistration(5, viewModelPosname);


                    if (viewModelPosname != null) {
                        // read viewModel.posname.get()
                        viewModelPosnameGet = viewModelPosname.get();
                    }
            }
            // Click handlers depend only on the view model reference, so they are refreshed only
            // on bits 17 and 18.
            if ((dirtyFlags & 0x60000L) != 0) {

                    if (viewModel != null) {
                        // read (viewModel::onTCClick)
                        if (tcClickListener == null) {
                            tcClickListener = new OnClickListenerImpl();
                        }
                        // setValue returns null for a null view model, and that null later clears
                        // the view's click listener, so clicks do nothing without a view model.
                        viewModelOnTCClickAndroidViewViewOnClickListener = tcClickListener.setValue(viewModel);

                        // read (viewModel::onRegister)
                        if (registerClickListener == null) {
                            registerClickListener = new OnClickListenerImpl1();
                        }
                        viewModelOnRegisterAndroidViewViewOnClickListener = registerClickListener.setValue(viewModel);
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60004L) != 0) {
            // read viewModel.validatorIco.get()
            // read viewModel.validatorIco
            this.icoInput.setValidator(viewModelValidatorIcoGet);
        }
        if ((dirtyFlags & 0x60200L) != 0) {
            // read viewModel.ico.get()
            this.icoInput.setText(viewModelIcoGet);
        }
        // Runs only on a full refresh: hints, input types and the view-to-model listeners never
        // change afterwards, so normal passes skip them.
        if ((dirtyFlags & 0x40000L) != 0) {
            // Removes the previously attached listener (null on the first pass) and attaches the
            // current one, so repeated full refreshes do not stack duplicate listeners on the
            // included binding.
            setBindingInverseListener(this.icoInput, oldIcoTextListener, icoTextListener);
            this.icoInput.setHint(getRoot().getResources().getString(cz.obroria.smartpos.R.string.registration_ico_hint));
            // TYPE_CLASS_TEXT alone gives a plain text keyboard; email adds an address variation
            // and phone uses TYPE_CLASS_PHONE below.
            this.icoInput.setInput(android.text.InputType.TYPE_CLASS_TEXT);
            setBindingInverseListener(this.emailInput, oldEmailTextListener, emailTextListener);
            this.emailInput.setHint(getRoot().getResources().getString(cz.obroria.smartpos.R.string.registration_email_hint));
            this.emailInput.setInput(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            setBindingInverseListener(this.phoneInput, oldPhoneTextListener, phoneTextListener);
            this.phoneInput.setHint(getRoot().getResources().getString(cz.obroria.smartpos.R.string.registration_phone_hint));
            this.phoneInput.setInput(android.text.InputType.TYPE_CLASS_PHONE);
            setBindingInverseListener(this.posnameInput, oldPosnameTextListener, posnameTextListener);
            this.posnameInput.setHint(getRoot().getResources().getString(cz.obroria.smartpos.R.string.registration_posname_hint));
            this.posnameInput.setInput(android.text.InputType.TYPE_CLASS_TEXT);
            // Only the after-change callback is wired, to passwordTextListener; the null before
            // and during callbacks mean no other text hooks are installed.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordTextListener);
            // Registers the selection listener on the country box, which is how country choices
            // reach the view model.
            cz.obroria.smartpos.views.CountriesAutoCompleteTextView.setCountryChangedListener(this.countryInput, countryListener);
            // A null check listener leaves only the inverse listener, so toggling the switch
            // updates the model with no other side effect.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.tcAgreedSwitch, (CompoundButton.OnCheckedChangeListener)null, tcAgreedListener);
        }
        if ((dirtyFlags & 0x60040L) != 0) {
            // read viewModel.validatorEmail.get()
            // read viewModel.validatorEmail
            this.emailInput.setValidator(viewModelValidatorEmailGet);
        }
        if ((dirtyFlags & 0x60008L) != 0) {
            // read viewModel.email.get()
            this.emailInput.setText(viewModelEmailGet);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            // read viewModel.validatorPhone.get()
            // read viewModel.validatorPhone
            this.phoneInput.setValidator(viewModelValidatorPhoneGet);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
            // read viewModel.phone.get()
            this.phoneInput.setText(viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            // read viewModel.validatorNotEmpty.get()
            // read viewModel.validatorNotEmpty
            this.posnameInput.setValidator(viewModelValidatorNotEmptyGet);
        }
        if ((dirtyFlags & 0x60020L) != 0) {
            // read viewModel.posname.get()
            this.posnameInput.setText(viewModelPosnameGet);
        }
        // The same mask as the read block, so the error message is applied only in passes where it
        // was actually re-read.
        if ((dirtyFlags & 0x70400L) != 0) {
            cz.obroria.smartpos.viewmodels.NewPaymentViewModel.setErrorMessage(this.passwordLayout, viewModelValidatorPasswordErrorTextGet);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // echoing the user's own edit back does not reset the box.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x64100L) != 0) {
            // Shows or clears the country error using the text read from the current country
            // validator.
            cz.obroria.smartpos.viewmodels.NewPaymentViewModel.setErrorMessage(this.countryLayout, viewModelValidatorCountryErrorTextGet);
        }
        if ((dirtyFlags & 0x60800L) != 0) {
            // The list is applied before the selected country, so in a pass that changes both, the
            // selection is set against the new list.
            this.countryInput.setCountries(viewModelCountriesGet);
        }
        if ((dirtyFlags & 0x68000L) != 0) {
            this.countryInput.setCountry(viewModelCountryGet);
        }
        // Applies the listeners prepared earlier; both are null, and therefore removed, when no
        // view model is bound.
        if ((dirtyFlags & 0x60000L) != 0) {
            this.tcTextView.setOnClickListener(viewModelOnTCClickAndroidViewViewOnClickListener);
            this.registerButton.setOnClickListener(viewModelOnRegisterAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x61000L) != 0) {
            // setUnderlinedText renders the terms text; a null tcText is passed through as is.
            this.tcTextView.setUnderlinedText(viewModelTcTextGet);
        }
        if ((dirtyFlags & 0x60080L) != 0) {
            // CompoundButtonBindingAdapter.setChecked only changes the switch when the state
            // differs, so the switch's own change echoed back does not fire the listener again.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.tcAgreedSwitch, isTCAgreed);
        }
        // Recorded after the listeners were attached above, so the next full refresh knows which
        // ones to remove.
        if ((dirtyFlags & 0x40000L) != 0) {
            this.oldIcoTextListener = icoTextListener;
            this.oldEmailTextListener = emailTextListener;
            this.oldPhoneTextListener = phoneTextListener;
            this.oldPosnameTextListener = posnameTextListener;
        }
        // The included bindings run their own pending work last, so the text, hint and validator
        // pushed into them during this pass take effect in the same pass.
        executeBindingsOn(icoInput);
        executeBindingsOn(emailInput);
        executeBindingsOn(phoneInput);
        executeBindingsOn(posnameInput);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private cz.obroria.smartpos.viewmodels.provisioning.RegistrationViewModel value;
        /**
         * Returns itself only when a view model is present; a null return lets the caller clear
         * the view's listener instead of installing one that forwards to nothing.
         */
        public OnClickListenerImpl1 setValue(cz.obroria.smartpos.viewmodels.provisioning.RegistrationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click on the register button to the view model held by the last
            // setValue call.
            this.value.onRegister(view); 
        }
    }
    /**
     * Same forwarding adapter as OnClickListenerImpl1, but for the terms text, calling onTCClick.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cz.obroria.smartpos.viewmodels.provisioning.RegistrationViewModel value;
        public OnClickListenerImpl setValue(cz.obroria.smartpos.viewmodels.provisioning.RegistrationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onTCClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.validatorPhone
        flag 1 (0x2L): viewModel.validatorNotEmpty
        flag 2 (0x4L): viewModel.validatorIco
        flag 3 (0x8L): viewModel.email
        flag 4 (0x10L): viewModel.phone
        flag 5 (0x20L): viewModel.posname
        flag 6 (0x40L): viewModel.validatorEmail
        flag 7 (0x80L): viewModel.isTCAgreed
        flag 8 (0x100L): viewModel.validatorCountry
        flag 9 (0x200L): viewModel.ico
        flag 10 (0x400L): viewModel.validatorPassword.errorText
        flag 11 (0x800L): viewModel.countries
        flag 12 (0x1000L): viewModel.tcText
        flag 13 (0x2000L): viewModel.password
        flag 14 (0x4000L): viewModel.validatorCountry.errorText
        flag 15 (0x8000L): viewModel.country
        flag 16 (0x10000L): viewModel.validatorPassword
        flag 17 (0x20000L): viewModel
        flag 18 (0x40000L): null
    flag mapping end*/
}
