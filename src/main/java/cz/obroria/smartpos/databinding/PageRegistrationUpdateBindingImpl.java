/*
 * Binds a scrolling form of seven included regex-validated text inputs and a confirm button to a
 * RegistrationUpdateViewModel, in both directions. Each observable field the form reads is
 * registered under a number from 0 to 13. A change reported through onFieldChange sets that
 * field's bit in mDirtyFlags, and executeBindings later takes and clears the bits and pushes only
 * the affected values into the included bindings. Replacing the view model sets bit 0x2000 and
 * invalidateAll sets bit 0x4000; every update mask contains both, so either one refreshes
 * everything. Seven inverse listeners copy typed text back into the view model, and button clicks
 * go to its onConfirm.
 */
package cz.obroria.smartpos.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cz.obroria.smartpos.BR;
import cz.obroria.smartpos.R;
import cz.obroria.smartpos.viewmodels.provisioning.RegistrationUpdateViewModel;

public class PageRegistrationUpdateBindingImpl extends PageRegistrationUpdateBinding  {

    /**
     * Describes the seven included input layouts. All of them sit inside binding index 1, the
     * LinearLayout, and occupy indices 3 to 9 of the bindings array. The size 10 matches the slot
     * count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so mapBindings adds no views found by id alone; every view this class keeps comes from
     * indices 0 to 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_regex_text_input_layout", "layout_regex_text_input_layout", "layout_regex_text_input_layout", "layout_regex_text_input_layout", "layout_regex_text_input_layout", "layout_regex_text_input_layout", "layout_regex_text_input_layout"},
            new int[] {3, 4, 5, 6, 7, 8, 9},
            new int[] {R.layout.layout_regex_text_input_layout, R.layout.layout_regex_text_input_layout, R.layout.layout_regex_text_input_layout,
                R.layout.layout_regex_text_input_layout, R.layout.layout_regex_text_input_layout, R.layout.layout_regex_text_input_layout,
                R.layout.layout_regex_text_input_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Index 1, the container that holds the seven included inputs.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Index 2, the confirm button; executeBindings sets its click listener from the view model.
     */
    @NonNull
    private final cz.obroria.smartpos.views.CustomFontButton mboundView2;
    /**
     * Indices 3 to 9 hold the included input bindings in this order: merchant name, dic, phone,
     * street, city, postal, country. The inverse listeners and executeBindings below use the same
     * pairing.
     */
    @Nullable
    private final cz.obroria.smartpos.databinding.LayoutRegexTextInputLayoutBinding mboundView11;
    @Nullable
    private final cz.obroria.smartpos.databinding.LayoutRegexTextInputLayoutBinding mboundView12;
    @Nullable
    private final cz.obroria.smartpos.databinding.LayoutRegexTextInputLayoutBinding mboundView13;
    @Nullable
    private final cz.obroria.smartpos.databinding.LayoutRegexTextInputLayoutBinding mboundView14;
    @Nullable
    private final cz.obroria.smartpos.databinding.LayoutRegexTextInputLayoutBinding mboundView15;
    @Nullable
    private final cz.obroria.smartpos.databinding.LayoutRegexTextInputLayoutBinding mboundView16;
    @Nullable
    private final cz.obroria.smartpos.databinding.LayoutRegexTextInputLayoutBinding mboundView17;
    // listeners
    private OnClickListenerImpl mViewModelOnConfirmAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mOldEventText774408901;
    /**
     * These seven fields hold the inverse listener last attached to each input and start out null.
     * setBindingInverseListener uses them to swap the old listener for the new one. Pairings:
     * 774408901 with mboundView11, 778505713 with 12, 852551103 with 13, 1861663285 with 14,
     * 948398899 with 15, 1964252198 with 16, 1741146296 with 17.
     */
    private android.databinding.InverseBindingListener mOldEventText1861663285;
    private android.databinding.InverseBindingListener mOldEventText948398899;
    private android.databinding.InverseBindingListener mOldEventText1964252198;
    private android.databinding.InverseBindingListener mOldEventText852551103;
    private android.databinding.InverseBindingListener mOldEventText1741146296;
    private android.databinding.InverseBindingListener mOldEventText778505713;
    /**
     * Fires when the merchant-name input reports a change to its text property, and copies the
     * current text into viewModel.merchantName. The six listeners below follow the same pattern
     * for their own input and field.
     */
    private ViewDataBinding.PropertyChangedInverseListener mboundView11text = new ViewDataBinding.PropertyChangedInverseListener(BR.text) {
        @Override
        public void onChange() {
            // Inverse of viewModel.merchantName.get()
            //         is viewModel.merchantName.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = mboundView11.getText();
            // If no view model is set, or its field is null, the typed text is not stored anywhere
            // and the view model stays as it was.
            RegistrationUpdateViewModel viewModel = mViewModel;
            ObservableField<String> viewModelMerchantName = null;
            if (viewModel != null) {
                viewModelMerchantName = viewModel.merchantName;
            }

            if (viewModelMerchantName != null) {
                // When the value changes, setting the field notifies its observers. Here that
                // reaches onFieldChange as registration 9 and sets bit 0x200, so the next pass
                // writes this text back into the same input.
                viewModelMerchantName.set(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for the dic input at bindings[4], writing into viewModel.dic, which is observed
     * as registration 8 (bit 0x100).
     */
    private ViewDataBinding.PropertyChangedInverseListener mboundView12text = new ViewDataBinding.PropertyChangedInverseListener(BR.text) {
        @Override
        public void onChange() {
            // Inverse of viewModel.dic.get()
            //         is viewModel.dic.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = mboundView12.getText();
            RegistrationUpdateViewModel viewModel = mViewModel;
            ObservableField<String> viewModelDic = null;
            if (viewModel != null) {
                viewModelDic = viewModel.dic;
            }

            if (viewModelDic != null) {
                viewModelDic.set(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for the phone input at bindings[5], writing into viewModel.phone, which is
     * observed as registration 2 (bit 0x4).
     */
    private ViewDataBinding.PropertyChangedInverseListener mboundView13text = new ViewDataBinding.PropertyChangedInverseListener(BR.text) {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = mboundView13.getText();
            RegistrationUpdateViewModel viewModel = mViewModel;
            ObservableField<String> viewModelPhone = null;
            if (viewModel != null) {
                viewModelPhone = viewModel.phone;
            }

            if (viewModelPhone != null) {
                viewModelPhone.set(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for the street input at bindings[6], writing into viewModel.street, which is
     * observed as registration 4 (bit 0x10).
     */
    private ViewDataBinding.PropertyChangedInverseListener mboundView14text = new ViewDataBinding.PropertyChangedInverseListener(BR.text) {
        @Override
        public void onChange() {
            // Inverse of viewModel.street.get()
            //         is viewModel.street.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = mboundView14.getText();
            RegistrationUpdateViewModel viewModel = mViewModel;
            ObservableField<String> viewModelStreet = null;
            if (viewModel != null) {
                viewModelStreet = viewModel.street;
            }

            if (viewModelStreet != null) {
                viewModelStreet.set(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for the city input at bindings[7], writing into viewModel.city, which is
     * observed as registration 12 (bit 0x1000).
     */
    private ViewDataBinding.PropertyChangedInverseListener mboundView15text = new ViewDataBinding.PropertyChangedInverseListener(BR.text) {
        @Override
        public void onChange() {
            // Inverse of viewModel.city.get()
            //         is viewModel.city.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = mboundView15.getText();
            RegistrationUpdateViewModel viewModel = mViewModel;
            ObservableField<String> viewModelCity = null;
            if (viewModel != null) {
                viewModelCity = viewModel.city;
            }

            if (viewModelCity != null) {
                viewModelCity.set(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for the postal input at bindings[8], writing into viewModel.postal, which is
     * observed as registration 5 (bit 0x20).
     */
    private ViewDataBinding.PropertyChangedInverseListener mboundView16text = new ViewDataBinding.PropertyChangedInverseListener(BR.text) {
        @Override
        public void onChange() {
            // Inverse of viewModel.postal.get()
            //         is viewModel.postal.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = mboundView16.getText();
            RegistrationUpdateViewModel viewModel = mViewModel;
            ObservableField<String> viewModelPostal = null;
            if (viewModel != null) {
                viewModelPostal = viewModel.postal;
            }

            if (viewModelPostal != null) {
                viewModelPostal.set(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for the country input at bindings[9], writing into viewModel.country, which is
     * observed as registration 10 (bit 0x400).
     */
    private ViewDataBinding.PropertyChangedInverseListener mboundView17text = new ViewDataBinding.PropertyChangedInverseListener(BR.text) {
        @Override
        public void onChange() {
            // Inverse of viewModel.country.get()
            //         is viewModel.country.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = mboundView17.getText();
            RegistrationUpdateViewModel viewModel = mViewModel;
            ObservableField<String> viewModelCountry = null;
            if (viewModel != null) {
                viewModelCountry = viewModel.country;
            }

            if (viewModelCountry != null) {
                viewModelCountry.set(callbackArg_0);
            }
        }
    };

    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Collects the views under root into an array of 10 slots, using sIncludes to create the seven
     * included bindings. It then hands that array to the private constructor, which picks the
     * slots apart.
     */
    public PageRegistrationUpdateBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PageRegistrationUpdateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable registrations this binding keeps, numbered 0 to 13 as
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 14
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The array index is not the digit in the field name: mboundView11 comes from bindings[3],
        // and so on up to mboundView17 from bindings[9].
        this.mboundView11 = (cz.obroria.smartpos.databinding.LayoutRegexTextInputLayoutBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (cz.obroria.smartpos.databinding.LayoutRegexTextInputLayoutBinding) bindings[4];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (cz.obroria.smartpos.databinding.LayoutRegexTextInputLayoutBinding) bindings[5];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (cz.obroria.smartpos.databinding.LayoutRegexTextInputLayoutBinding) bindings[6];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (cz.obroria.smartpos.databinding.LayoutRegexTextInputLayoutBinding) bindings[7];
        setContainedBinding(this.mboundView15);
        this.mboundView16 = (cz.obroria.smartpos.databinding.LayoutRegexTextInputLayoutBinding) bindings[8];
        setContainedBinding(this.mboundView16);
        this.mboundView17 = (cz.obroria.smartpos.databinding.LayoutRegexTextInputLayoutBinding) bindings[9];
        setContainedBinding(this.mboundView17);
        this.mboundView2 = (cz.obroria.smartpos.views.CustomFontButton) bindings[2];
        this.mboundView2.setTag(null);
        // Ties this binding to its root view, so the binding can be looked up from that view
        // afterwards.
        setRootTag(root);
        // Leaves only bit 0x4000 pending. The first executeBindings therefore sets hints, input
        // types and inverse listeners, and reads every field of whatever view model is set by
        // then.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x4000 alone. Because every update mask in executeBindings
     * contains 0x4000, that single bit refreshes all values and also runs the one-time setup
     * block. Each included binding is invalidated too, and then a rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        mboundView16.invalidateAll();
        mboundView17.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true as soon as this binding or any of the seven included ones has work pending. Its
     * own flags are read under the same lock that every writer of mDirtyFlags uses.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Included bindings are asked in slot order, and the first one with pending work ends the
        // search.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        if (mboundView16.hasPendingBindings()) {
            return true;
        }
        if (mboundView17.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel and casts the value to RegistrationUpdateViewModel. Any other id
     * leaves the state untouched and returns false, so the caller can tell the value was not
     * applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((cz.obroria.smartpos.viewmodels.provisioning.RegistrationUpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves registration 13 onto the new view model (null removes it), stores it and sets bit
     * 0x2000. That bit matches every update mask below, so the next pass re-reads and re-registers
     * all thirteen observable fields from the new object and rebuilds the button listener.
     */
    @Override
    public void setViewModel(@Nullable cz.obroria.smartpos.viewmodels.provisioning.RegistrationUpdateViewModel ViewModel) {
        updateRegistration(13, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Hands the same lifecycle owner to all seven included bindings, so they follow the same
     * lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
        mboundView16.setLifecycleOwner(lifecycleOwner);
        mboundView17.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the number given to updateRegistration, and each handler sets bit 1 <<
        // localFieldId. The numbers are: 0 validatorPhone, 1 validatorMerchantName, 2 phone, 3
        // validatorStreet, 4 street, 5 postal, 6 validatorCity, 7 validatorCountry, 8 dic, 9
        // merchantName, 10 country, 11 validatorPostal, 12 city, 13 the view model itself. Bit 14
        // (0x4000) is set only by invalidateAll.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelValidatorPhone((android.databinding.ObservableField<cz.obroria.smartpos.utils.RegexValidator>) object, fieldId);
            case 1 :
                return onChangeViewModelValidatorMerchantName((android.databinding.ObservableField<cz.obroria.smartpos.utils.RegexValidator>) object, fieldId);
            case 2 :
                return onChangeViewModelPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelValidatorStreet((android.databinding.ObservableField<cz.obroria.smartpos.utils.RegexValidator>) object, fieldId);
            case 4 :
                return onChangeViewModelStreet((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPostal((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelValidatorCity((android.databinding.ObservableField<cz.obroria.smartpos.utils.RegexValidator>) object, fieldId);
            case 7 :
                return onChangeViewModelValidatorCountry((android.databinding.ObservableField<cz.obroria.smartpos.utils.RegexValidator>) object, fieldId);
            case 8 :
                return onChangeViewModelDic((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelMerchantName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelCountry((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelValidatorPostal((android.databinding.ObservableField<cz.obroria.smartpos.utils.RegexValidator>) object, fieldId);
            case 12 :
                return onChangeViewModelCity((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModel((cz.obroria.smartpos.viewmodels.provisioning.RegistrationUpdateViewModel) object, fieldId);
        }
        // An unknown registration number sets no bit, and returning false means no rebind follows.
        return false;
    }
    /**
     * Each handler reacts only to BR._all, the id ObservableField reports when its whole value is
     * set. Any other property id returns false and sets no bit. Returning true tells the base
     * class the change matters, so it schedules a rebind.
     */
    private boolean onChangeViewModelValidatorPhone(android.databinding.ObservableField<cz.obroria.smartpos.utils.RegexValidator> ViewModelValidatorPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValidatorMerchantName(android.databinding.ObservableField<cz.obroria.smartpos.utils.RegexValidator> ViewModelValidatorMerchantName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(android.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValidatorStreet(android.databinding.ObservableField<cz.obroria.smartpos.utils.RegexValidator> ViewModelValidatorStreet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStreet(android.databinding.ObservableField<java.lang.String> ViewModelStreet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPostal(android.databinding.ObservableField<java.lang.String> ViewModelPostal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValidatorCity(android.databinding.ObservableField<cz.obroria.smartpos.utils.RegexValidator> ViewModelValidatorCity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValidatorCountry(android.databinding.ObservableField<cz.obroria.smartpos.utils.RegexValidator> ViewModelValidatorCountry, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDic(android.databinding.ObservableField<java.lang.String> ViewModelDic, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMerchantName(android.databinding.ObservableField<java.lang.String> ViewModelMerchantName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountry(android.databinding.ObservableField<java.lang.String> ViewModelCountry, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValidatorPostal(android.databinding.ObservableField<cz.obroria.smartpos.utils.RegexValidator> ViewModelValidatorPostal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCity(android.databinding.ObservableField<java.lang.String> ViewModelCity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 is the same bit that setViewModel sets. If the view model reports a whole-object
     * change, everything is refreshed just as if it had been replaced.
     */
    private boolean onChangeViewModel(cz.obroria.smartpos.viewmodels.provisioning.RegistrationUpdateViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, so changes that arrive while this runs set
     * fresh bits for another pass instead of being lost. It then reads the reference and value of
     * each field whose own bit, 0x2000 or 0x4000 is set. After that it applies only those values
     * to the views and finishes with the included bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts out null. With no view model set, each field value stays null, and
        // null is what gets registered and pushed into the views.
        cz.obroria.smartpos.utils.RegexValidator viewModelValidatorCityGet = null;
        java.lang.String viewModelPostalGet = null;
        java.lang.String viewModelDicGet = null;
        java.lang.String viewModelStreetGet = null;
        java.lang.String viewModelMerchantNameGet = null;
        // Read once, so the whole pass works from one view model even if setViewModel runs
        // meanwhile.
        cz.obroria.smartpos.viewmodels.provisioning.RegistrationUpdateViewModel viewModel = mViewModel;
        java.lang.String viewModelCountryGet = null;
        cz.obroria.smartpos.utils.RegexValidator viewModelValidatorPostalGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        cz.obroria.smartpos.utils.RegexValidator viewModelValidatorMerchantNameGet = null;
        android.databinding.ObservableField<cz.obroria.smartpos.utils.RegexValidator> viewModelValidatorPhone = null;
        cz.obroria.smartpos.utils.RegexValidator viewModelValidatorPhoneGet = null;
        android.databinding.ObservableField<cz.obroria.smartpos.utils.RegexValidator> viewModelValidatorMerchantName = null;
        android.databinding.ObservableField<cz.obroria.smartpos.utils.RegexValidator> viewModelValidatorCity = null;
        android.databinding.ObservableField<java.lang.String> viewModelMerchantName = null;
        android.databinding.ObservableField<java.lang.String> viewModelPostal = null;
        java.lang.String viewModelPhoneGet = null;
        android.databinding.ObservableField<cz.obroria.smartpos.utils.RegexValidator> viewModelValidatorPostal = null;
        android.databinding.ObservableField<cz.obroria.smartpos.utils.RegexValidator> viewModelValidatorStreet = null;
        cz.obroria.smartpos.utils.RegexValidator viewModelValidatorStreetGet = null;
        java.lang.String viewModelCityGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelCity = null;
        android.databinding.ObservableField<java.lang.String> viewModelDic = null;
        android.databinding.ObservableField<java.lang.String> viewModelStreet = null;
        android.view.View.OnClickListener viewModelOnConfirmAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> viewModelCountry = null;
        android.databinding.ObservableField<cz.obroria.smartpos.utils.RegexValidator> viewModelValidatorCountry = null;
        cz.obroria.smartpos.utils.RegexValidator viewModelValidatorCountryGet = null;

        // 0x7fff covers all fifteen bits; if none is set, no field value needs reading.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Mask 0x6001 is the field's own bit 0x1, plus 0x2000 for a new view model, plus
            // 0x4000 for invalidateAll; every block below has this shape with its own bit.
            // Example: after viewModel.phone changes, only 0x4 is set, so only the 0x6004 block
            // reads a value and only the phone input gets setText.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.validatorPhone
                        viewModelValidatorPhone = viewModel.validatorPhone;
                    }
                    // Re-registering on each pass moves the listener onto the field object the
                    // view model holds now, or drops it when that object is null, so a replaced
                    // field instance is still observed.
                    updateRegistration(0, viewModelValidatorPhone);


                    if (viewModelValidatorPhone != null) {
                        // read viewModel.validatorPhone.get()
                        viewModelValidatorPhoneGet = viewModelValidatorPhone.get();
                    }
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.validatorMerchantName
                        viewModelValidatorMerchantName = viewModel.validatorMerchantName;
                    }
                    updateRegistration(1, viewModelValidatorMerchantName);


                    if (viewModelValidatorMerchantName != null) {
                        // read viewModel.validatorMerchantName.get()
                        viewModelValidatorMerchantNameGet = viewModelValidatorMerchantName.get();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    updateRegistration(2, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            // The button listener depends only on the view model, so its mask 0x6000 has no bit of
            // its own.
            if ((dirtyFlags & 0x6000L) != 0) {



                    // One OnClickListenerImpl is created on first need and reused, and setValue
                    // points it at the current view model. When the view model is null this block
                    // leaves the local null, so the button's listener is cleared further down.
                    if (viewModel != null) {
                        // read viewModel::onConfirm
                        viewModelOnConfirmAndroidViewViewOnClickListener = (((mViewModelOnConfirmAndroidViewViewOnClickListener == null) ? (mViewModelOnConfirmAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnConfirmAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0x6008L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.validatorStreet
                        viewModelValidatorStreet = viewModel.validatorStreet;
                    }
                    updateRegistration(3, viewModelValidatorStreet);


                    if (viewModelValidatorStreet != null) {
                        // read viewModel.validatorStreet.get()
                        viewModelValidatorStreetGet = viewModelValidatorStreet.get();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.street
                        viewModelStreet = viewModel.street;
                    }
                    updateRegistration(4, viewModelStreet);


                    if (viewModelStreet != null) {
                        // read viewModel.street.get()
                        viewModelStreetGet = viewModelStreet.get();
                    }
            }
            if ((dirtyFlags & 0x6020L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.postal
                        viewModelPostal = viewModel.postal;
                    }
                    updateRegistration(5, viewModelPostal);


                    if (viewModelPostal != null) {
                        // read viewModel.postal.get()
                        viewModelPostalGet = viewModelPostal.get();
                    }
            }
            if ((dirtyFlags & 0x6040L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.validatorCity
                        viewModelValidatorCity = viewModel.validatorCity;
                    }
                    updateRegistration(6, viewModelValidatorCity);


                    if (viewModelValidatorCity != null) {
                        // read viewModel.validatorCity.get()
                        viewModelValidatorCityGet = viewModelValidatorCity.get();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.validatorCountry
                        viewModelValidatorCountry = viewModel.validatorCountry;
                    }
                    updateRegistration(7, viewModelValidatorCountry);


                    if (viewModelValidatorCountry != null) {
                        // read viewModel.validatorCountry.get()
                        viewModelValidatorCountryGet = viewModelValidatorCountry.get();
                    }
            }
            if ((dirtyFlags & 0x6100L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.dic
                        viewModelDic = viewModel.dic;
                    }
                    updateRegistration(8, viewModelDic);


                    if (viewModelDic != null) {
                        // read viewModel.dic.get()
                        viewModelDicGet = viewModelDic.get();
                    }
            }
            if ((dirtyFlags & 0x6200L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.merchantName
                        viewModelMerchantName = viewModel.merchantName;
                    }
                    updateRegistration(9, viewModelMerchantName);


                    if (viewModelMerchantName != null) {
                        // read viewModel.merchantName.get()
                        viewModelMerchantNameGet = viewModelMerchantName.get();
                    }
            }
            if ((dirtyFlags & 0x6400L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.country
                        viewModelCountry = viewModel.country;
                    }
                    updateRegistration(10, viewModelCountry);


                    if (viewModelCountry != null) {
                        // read viewModel.country.get()
                        viewModelCountryGet = viewModelCountry.get();
                    }
            }
            if ((dirtyFlags & 0x6800L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.validatorPostal
                        viewModelValidatorPostal = viewModel.validatorPostal;
                    }
                    updateRegistration(11, viewModelValidatorPostal);


                    if (viewModelValidatorPostal != null) {
                        // read viewModel.validatorPostal.get()
                        viewModelValidatorPostalGet = viewModelValidatorPostal.get();
                    }
            }
            // City holds the highest field bit, 0x1000, so its mask comes to 0x7000.
            if ((dirtyFlags & 0x7000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.city
                        viewModelCity = viewModel.city;
                    }
                    updateRegistration(12, viewModelCity);


                    if (viewModelCity != null) {
                        // read viewModel.city.get()
                        viewModelCityGet = viewModelCity.get();
                    }
            }
        }
        // In the apply phase, each view update uses the same mask as the block that computed its
        // value. A view is therefore touched only when its value was actually read in this pass.
        if ((dirtyFlags & 0x6002L) != 0) {

            this.mboundView11.setValidator(viewModelValidatorMerchantNameGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            this.mboundView11.setText(viewModelMerchantNameGet);
        }
        // one-time setup of inverse listeners, hints and input types after invalidateAll()
        if (((dirtyFlags & 0x4000L) != 0)) {

            // setBindingInverseListener detaches the stored old listener (null on the first pass)
            // and attaches the new one to the input's text property. Hints are loaded from string
            // resources each time this block runs.
            setBindingInverseListener(this.mboundView11, mOldEventText774408901, mboundView11text);
            this.mboundView11.setHint(getRoot().getResources().getString(R.string.registration_merchantname_hint));
            // The text inputs use TYPE_CLASS_TEXT, except phone, which uses TYPE_CLASS_PHONE, and
            // postal, which takes a literal value instead.
            this.mboundView11.setInput(android.text.InputType.TYPE_CLASS_TEXT);
            setBindingInverseListener(this.mboundView12, mOldEventText778505713, mboundView12text);
            this.mboundView12.setHint(getRoot().getResources().getString(R.string.registration_dic_hint));
            this.mboundView12.setInput(android.text.InputType.TYPE_CLASS_TEXT);
            setBindingInverseListener(this.mboundView13, mOldEventText852551103, mboundView13text);
            this.mboundView13.setHint(getRoot().getResources().getString(R.string.registration_phone_hint));
            this.mboundView13.setInput(android.text.InputType.TYPE_CLASS_PHONE);
            setBindingInverseListener(this.mboundView14, mOldEventText1861663285, mboundView14text);
            this.mboundView14.setHint(getRoot().getResources().getString(R.string.registration_street_hint));
            this.mboundView14.setInput(android.text.InputType.TYPE_CLASS_TEXT);
            setBindingInverseListener(this.mboundView15, mOldEventText948398899, mboundView15text);
            this.mboundView15.setHint(getRoot().getResources().getString(R.string.registration_city_hint));
            this.mboundView15.setInput(android.text.InputType.TYPE_CLASS_TEXT);
            setBindingInverseListener(this.mboundView16, mOldEventText1964252198, mboundView16text);
            this.mboundView16.setHint(getRoot().getResources().getString(R.string.registration_postal_hint));
            // Postal's input type is given as a plain number rather than a named InputType
            // constant.
            this.mboundView16.setInput(2002);
            setBindingInverseListener(this.mboundView17, mOldEventText1741146296, mboundView17text);
            this.mboundView17.setHint(getRoot().getResources().getString(R.string.registration_country_hint));
            this.mboundView17.setInput(android.text.InputType.TYPE_CLASS_TEXT);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            this.mboundView12.setText(viewModelDicGet);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            // The phone input at mboundView13 receives the phone validator together with its text.
            // Each other input likewise pairs its own validator bit with its own text bit.
            this.mboundView13.setValidator(viewModelValidatorPhoneGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            this.mboundView13.setText(viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            this.mboundView14.setValidator(viewModelValidatorStreetGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            this.mboundView14.setText(viewModelStreetGet);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            this.mboundView15.setValidator(viewModelValidatorCityGet);
        }
        // City's apply step checks 0x7000, the same mask as its read block.
        if ((dirtyFlags & 0x7000L) != 0) {

            this.mboundView15.setText(viewModelCityGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            this.mboundView16.setValidator(viewModelValidatorPostalGet);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            this.mboundView16.setText(viewModelPostalGet);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            this.mboundView17.setValidator(viewModelValidatorCountryGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            this.mboundView17.setText(viewModelCountryGet);
        }
        if ((dirtyFlags & 0x6000L) != 0) {

            // When the view model is null, the listener passed here is null, which removes any
            // earlier click handler.
            this.mboundView2.setOnClickListener(viewModelOnConfirmAndroidViewViewOnClickListener);
        }
        // Records the listeners just attached, so the next setup pass knows what to detach. This
        // runs only when the setup block above also ran.
        if (((dirtyFlags & 0x4000L) != 0)) {
            mOldEventText774408901 = mboundView11text;
            mOldEventText778505713 = mboundView12text;
            mOldEventText852551103 = mboundView13text;
            mOldEventText1861663285 = mboundView14text;
            mOldEventText948398899 = mboundView15text;
            mOldEventText1964252198 = mboundView16text;
            mOldEventText1741146296 = mboundView17text;
        }
        // Runs each included binding's own pending work now, so the text, validators, hints and
        // listeners set above take effect during this same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
        executeBindingsOn(mboundView16);
        executeBindingsOn(mboundView17);
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; it is replaced each time a pass rebuilds
         * the listener.
         */
        private cz.obroria.smartpos.viewmodels.provisioning.RegistrationUpdateViewModel value;
        /**
         * Returns this listener when given a view model and null otherwise, so the caller's result
         * also serves as the button's listener.
         */
        public OnClickListenerImpl setValue(cz.obroria.smartpos.viewmodels.provisioning.RegistrationUpdateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view to onConfirm of the stored view model.
            this.value.onConfirm(view); 
        }
    }
}
