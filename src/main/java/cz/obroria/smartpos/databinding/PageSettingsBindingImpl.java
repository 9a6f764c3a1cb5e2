/*
 * Binds the settings page to a SettingsViewModel: three switch rows, two text-value rows, a
 * currency text with a click action, reload and logout buttons, and a horizontal issuer list that
 * gives way to a text when empty. Observable members registered in executeBindings report changes
 * through onFieldChange, and each local field id sets one bit in mDirtyFlags. requestRebind later
 * runs executeBindings, which takes and clears those bits, re-reads only the values whose masks
 * match, pushes them to the views and then runs the five included row bindings. The three switch
 * rows and the terminal-id row also write user edits back through the inverse listeners.
 */
package cz.obroria.smartpos.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cz.obroria.smartpos.BR;
import cz.obroria.smartpos.R;
import cz.obroria.smartpos.models.IssuerModel;
import cz.obroria.smartpos.settings.Settings;
import cz.obroria.smartpos.viewmodels.SettingsViewModel;
import cz.obroria.smartpos.views.CustomFontButton;
import cz.obroria.smartpos.views.CustomFontTextView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

/**
 * Concrete binding for the settings page; mViewModel is not declared in this class, so it comes
 * from PageSettingsBinding.
 */
public class PageSettingsBindingImpl extends PageSettingsBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots: indexes 0 to 6 are plain views and 7 to 11 are included layouts.
        // The constructor's casts depend on this numbering.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        // Five layouts are included under the LinearLayout at index 1. Three switch rows fill
        // slots 7 to 9 and two text-value rows fill slots 10 and 11, in the order the constructor
        // reads them.
        sIncludes.setIncludes(1,
            new String[] {"layout_settings_switch", "layout_settings_switch", "layout_settings_switch", "layout_settings_textvalue", "layout_settings_textvalue"},
            new int[] {7, 8, 9, 10, 11},
            new int[] {R.layout.layout_settings_switch, R.layout.layout_settings_switch,
                R.layout.layout_settings_switch, R.layout.layout_settings_textvalue,
                R.layout.layout_settings_textvalue});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final CustomFontTextView mboundView2;
    @NonNull
    private final CustomFontButton mboundView3;
    @NonNull
    private final RecyclerView mboundView4;
    @NonNull
    private final CustomFontTextView mboundView5;
    @NonNull
    private final CustomFontButton mboundView6;
    /**
     * The included row bindings' suffixes do not match their slots: mboundView11 to mboundView15
     * hold binding slots 7 to 11.
     */
    @Nullable
    private final LayoutSettingsSwitchBinding mboundView11;
    @Nullable
    private final LayoutSettingsSwitchBinding mboundView12;
    @Nullable
    private final LayoutSettingsSwitchBinding mboundView13;
    @Nullable
    private final LayoutSettingsTextvalueBinding mboundView14;
    @Nullable
    private final LayoutSettingsTextvalueBinding mboundView15;
    // listeners
    private OnClickListenerImpl mViewModelOnCurrencyClickedAndroidViewViewOnClickListener;
    /**
     * Click listener holders are created on first need in executeBindings and then reused, so a
     * rebind only swaps the view model they call.
     */
    private OnClickListenerImpl1 mViewModelOnReloadClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnLogoutAndroidViewViewOnClickListener;
    // inverse listeners attached during the previous initial binding
    private InverseBindingListener mOldEventSwitchValue1720086269;
    private InverseBindingListener mOldEventSwitchValue909845916;
    private InverseBindingListener mOldEventSwitchValue522338221;
    private InverseBindingListener mOldEventValue1180547828;
    // Inverse Binding Event Handlers
    private ViewDataBinding.PropertyChangedInverseListener mboundView11switchValue = new ViewDataBinding.PropertyChangedInverseListener(BR.switchValue) {
        // Runs when the first switch row reports a switchValue change: the new state is read from
        // that row's binding and written to viewModel.sendReceiptsOnEmail. If the view model or
        // the field is null the edit is dropped. When set() changes the value, the field notifies
        // onChangeViewModelSendReceiptsOnEmail, which marks 0x2 so the row is rebound with the
        // stored value.
        @Override
        public void onChange() {
            // Inverse of viewModel.sendReceiptsOnEmail.get()
            //         is viewModel.sendReceiptsOnEmail.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView11.getSwitchValue();
            // localize variables for thread safety
            cz.obroria.smartpos.viewmodels.SettingsViewModel viewModel = mViewModel;
            // viewModel.sendReceiptsOnEmail
            ObservableBoolean viewModelSendReceiptsOnEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSendReceiptsOnEmail = viewModel.sendReceiptsOnEmail;
            }
            // viewModel.sendReceiptsOnEmail != null
            boolean viewModelSendReceiptsOnEmailJavaLangObjectNull = false;

            viewModelSendReceiptsOnEmailJavaLangObjectNull = (viewModelSendReceiptsOnEmail) != (null);
            if (viewModelSendReceiptsOnEmailJavaLangObjectNull) {




                viewModelSendReceiptsOnEmail.set(((boolean) (callbackArg_0)));
            }
        }
    };
    private ViewDataBinding.PropertyChangedInverseListener mboundView12switchValue = new ViewDataBinding.PropertyChangedInverseListener(BR.switchValue) {
        // Same write-back for the second switch row, but the path goes through viewModel.settings,
        // and each of the three levels is null-checked before showInvoiceNumberOption is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.settings.showInvoiceNumberOption.get()
            //         is viewModel.settings.showInvoiceNumberOption.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView12.getSwitchValue();
            // localize variables for thread safety
            // viewModel
            cz.obroria.smartpos.viewmodels.SettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.settings
            cz.obroria.smartpos.settings.Settings viewModelSettings = null;
            // viewModel.settings != null
            boolean viewModelSettingsJavaLangObjectNull = false;
            // viewModel.settings.showInvoiceNumberOption != null
            boolean viewModelSettingsShowInvoiceNumberOptionJavaLangObjectNull = false;
            // viewModel.settings.showInvoiceNumberOption
            ObservableBoolean viewModelSettingsShowInvoiceNumberOption = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSettings = viewModel.settings;

                viewModelSettingsJavaLangObjectNull = (viewModelSettings) != (null);
                if (viewModelSettingsJavaLangObjectNull) {




                    viewModelSettingsShowInvoiceNumberOption = viewModelSettings.showInvoiceNumberOption;

                    viewModelSettingsShowInvoiceNumberOptionJavaLangObjectNull = (viewModelSettingsShowInvoiceNumberOption) != (null);
                    if (viewModelSettingsShowInvoiceNumberOptionJavaLangObjectNull) {




                        viewModelSettingsShowInvoiceNumberOption.set(((boolean) (callbackArg_0)));
                    }
                }
            }
        }
    };
    private ViewDataBinding.PropertyChangedInverseListener mboundView13switchValue = new ViewDataBinding.PropertyChangedInverseListener(BR.switchValue) {
        // Write-back for the third switch row into viewModel.settings.showNoteOption, with the
        // same three null checks as the row above.
        @Override
        public void onChange() {
            // Inverse of viewModel.settings.showNoteOption.get()
            //         is viewModel.settings.showNoteOption.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView13.getSwitchValue();
            // localize variables for thread safety
            // viewModel
            cz.obroria.smartpos.viewmodels.SettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.settings != null
            boolean viewModelSettingsJavaLangObjectNull = false;
            // viewModel.settings
            cz.obroria.smartpos.settings.Settings viewModelSettings = null;
            // viewModel.settings.showNoteOption != null
            boolean viewModelSettingsShowNoteOptionJavaLangObjectNull = false;
            // viewModel.settings.showNoteOption
            ObservableBoolean viewModelSettingsShowNoteOption = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSettings = viewModel.settings;

                viewModelSettingsJavaLangObjectNull = (viewModelSettings) != (null);
                if (viewModelSettingsJavaLangObjectNull) {




                    viewModelSettingsShowNoteOption = viewModelSettings.showNoteOption;

                    viewModelSettingsShowNoteOptionJavaLangObjectNull = (viewModelSettingsShowNoteOption) != (null);
                    if (viewModelSettingsShowNoteOptionJavaLangObjectNull) {




                        viewModelSettingsShowNoteOption.set(((boolean) (callbackArg_0)));
                    }
                }
            }
        }
    };
    private ViewDataBinding.PropertyChangedInverseListener mboundView14value = new ViewDataBinding.PropertyChangedInverseListener(BR.value) {
        // Write-back for the terminal-id text row; the hwId row in mboundView15 gets no such
        // listener, so it only displays values.
        @Override
        public void onChange() {
            // Inverse of viewModel.terminalId.get()
            //         is viewModel.terminalId.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = mboundView14.getValue();
            // localize variables for thread safety
            // viewModel
            cz.obroria.smartpos.viewmodels.SettingsViewModel viewModel = mViewModel;
            // viewModel.terminalId
            ObservableField<java.lang.String> viewModelTerminalId = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.terminalId != null
            boolean viewModelTerminalIdJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTerminalId = viewModel.terminalId;

                viewModelTerminalIdJavaLangObjectNull = (viewModelTerminalId) != (null);
                if (viewModelTerminalIdJavaLangObjectNull) {




                    viewModelTerminalId.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starting at -1 sets every bit, but the constructor's invalidateAll overwrites it with 0x200
     * before any binding runs.
     */
    private long mDirtyFlags = -1;

    public PageSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 12-slot array laid out by sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PageSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine local field slots: the ids 0 to 8 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 9
            );
        // Each plain view is cast from its slot and its tag cleared; the included rows are linked
        // with setContainedBinding instead, so they take part in this binding's lifecycle.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (LayoutSettingsSwitchBinding) bindings[7];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (LayoutSettingsSwitchBinding) bindings[8];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (LayoutSettingsSwitchBinding) bindings[9];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (LayoutSettingsTextvalueBinding) bindings[10];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (LayoutSettingsTextvalueBinding) bindings[11];
        setContainedBinding(this.mboundView15);
        this.mboundView2 = (CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CustomFontButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (CustomFontTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (CustomFontButton) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which runs with only the initial-binding bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, leaves only 0x200 set. Every mask tested in executeBindings
                // includes 0x200 (0x300, 0x301, 0x302, 0x308, 0x314, 0x320, 0x340, 0x384, 0x394),
                // so this one bit refreshes every view.
                mDirtyFlags = 0x200L;
        }
        // The included rows are invalidated as well so they redraw on the same pass.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own dirty bits are checked first; the included rows are asked only if none are set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The five rows are checked in order, and the first one with pending work makes the result
        // true.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted; the cast throws if the object is of another
        // type.
        if (BR.viewModel == variableId) {
            setViewModel((cz.obroria.smartpos.viewmodels.SettingsViewModel) variable);
        }
        else {
            // Any other id returns false and changes nothing.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cz.obroria.smartpos.viewmodels.SettingsViewModel viewModel) {
        // Observes the view model as local field 8, replacing the previous one, so its
        // notifications reach onChangeViewModel.
        updateRegistration(8, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x100 is part of every value mask, so a new view model makes the whole page
            // re-read its fields.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is handed on to each of the five included rows after this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the type registered under that id in executeBindings, so the ids here
        // and in the updateRegistration calls must stay in step.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelTerminalId((ObservableField<java.lang.String>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelSendReceiptsOnEmail((ObservableBoolean) object, fieldId);
            }
            case 2: {
                return onChangeViewModelSettings((cz.obroria.smartpos.settings.Settings) object, fieldId);
            }
            case 3: {
                return onChangeViewModelIssuers((ObservableList<IssuerModel>) object, fieldId);
            }
            case 4: {
                return onChangeViewModelSettingsShowInvoiceNumberOption((ObservableBoolean) object, fieldId);
            }
            case 5: {
                return onChangeViewModelSelectedCurrency((ObservableField<java.lang.String>) object, fieldId);
            }
            case 6: {
                return onChangeViewModelHwId((ObservableField<java.lang.String>) object, fieldId);
            }
            case 7: {
                return onChangeViewModelSettingsShowNoteOption((ObservableBoolean) object, fieldId);
            }
            case 8: {
                return onChangeViewModel((cz.obroria.smartpos.viewmodels.SettingsViewModel) object, fieldId);
            }
        }
        // An unknown id is reported as unhandled.
        return false;
    }
    /**
     * Only a BR._all notification marks bit 0x1 and returns true; a change reported for any other
     * property id is ignored. The other handlers below follow the same pattern with their own bit.
     */
    private boolean onChangeViewModelTerminalId(ObservableField<java.lang.String> ViewModelTerminalId, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSendReceiptsOnEmail(ObservableBoolean ViewModelSendReceiptsOnEmail, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 is in masks 0x394, 0x314 and 0x384, so any _all change on settings re-reads both of
     * its switch fields.
     */
    private boolean onChangeViewModelSettings(cz.obroria.smartpos.settings.Settings ViewModelSettings, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 feeds mask 0x308, which recomputes list visibility and resets the adapter.
     */
    private boolean onChangeViewModelIssuers(ObservableList<IssuerModel> ViewModelIssuers, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSettingsShowInvoiceNumberOption(ObservableBoolean ViewModelSettingsShowInvoiceNumberOption, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSelectedCurrency(ObservableField<java.lang.String> ViewModelSelectedCurrency, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelHwId(ObservableField<java.lang.String> ViewModelHwId, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSettingsShowNoteOption(ObservableBoolean ViewModelSettingsShowNoteOption, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks the same bit as setViewModel, so an _all change on the view model refreshes every
     * value-bound view.
     */
    private boolean onChangeViewModel(cz.obroria.smartpos.viewmodels.SettingsViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving while views are
        // being updated sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, false or 0, so a missing view model or field pushes empty
        // values to the views.
        java.lang.String viewModelTerminalIdGet = null;
        boolean viewModelSendReceiptsOnEmailGet = false;
        SettingsViewModel viewModel = mViewModel;
        ObservableField<java.lang.String> viewModelTerminalId = null;
        ItemBinding viewModelIssuerView = null;
        ObservableList<IssuerModel> viewModelIssuers = null;
        boolean viewModelSettingsShowInvoiceNumberOptionGet = false;
        java.lang.String viewModelSelectedCurrencyGet = null;
        ObservableBoolean viewModelSendReceiptsOnEmail = null;
        java.lang.String viewModelHwIdGet = null;
        ObservableField<java.lang.String> viewModelHwId = null;
        boolean viewModelSettingsShowNoteOptionGet = false;
        Settings viewModelSettings = null;
        ObservableField<java.lang.String> viewModelSelectedCurrency = null;
        ObservableBoolean viewModelSettingsShowInvoiceNumberOption = null;
        ObservableBoolean viewModelSettingsShowNoteOption = null;
        OnClickListenerImpl viewModelOnCurrencyClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnReloadClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelOnLogoutAndroidViewViewOnClickListener = null;
        int viewModelIssuersSizeInt0ViewGONEViewVISIBLE = 0;
        int viewModelIssuersSizeInt0ViewVISIBLEViewGONE = 0;

        // 0x3ff covers flags 0 to 9; with none set, no values are read at all.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Listeners are refreshed only when the view model changed or on the initial pass.
            if (((dirtyFlags & 0x300L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel::onCurrencyClicked
            if (mViewModelOnCurrencyClickedAndroidViewViewOnClickListener == null) {
                mViewModelOnCurrencyClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue points the reused listener at the current view model; inside this null
            // check it always returns the listener itself.
            viewModelOnCurrencyClickedAndroidViewViewOnClickListener = mViewModelOnCurrencyClickedAndroidViewViewOnClickListener.setValue(viewModel)
                        ;
                        // read viewModel::onReloadClick
            if (mViewModelOnReloadClickAndroidViewViewOnClickListener == null) {
                mViewModelOnReloadClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            viewModelOnReloadClickAndroidViewViewOnClickListener = mViewModelOnReloadClickAndroidViewViewOnClickListener.setValue(viewModel)
                        ;
                        // read viewModel::onLogout
            if (mViewModelOnLogoutAndroidViewViewOnClickListener == null) {
                mViewModelOnLogoutAndroidViewViewOnClickListener = new OnClickListenerImpl2();
            }
            viewModelOnLogoutAndroidViewViewOnClickListener = mViewModelOnLogoutAndroidViewViewOnClickListener.setValue(viewModel)
                        ;
                    }
            }
            // Example: a terminalId change sets 0x1; 0x1 & 0x301 is non-zero, so the field is
            // re-read and pushed to mboundView14, while 0x1 & 0x302 is zero, so the email switch
            // is skipped.
            if (((dirtyFlags & 0x301L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.terminalId
                        viewModelTerminalId = viewModel.terminalId;
                    }
                    // Registering under id 0 moves the observation to the current field, so a
                    // replaced field object is followed from now on.
                    updateRegistration(0, viewModelTerminalId);


                    if (viewModelTerminalId != null) {
                        // read viewModel.terminalId.get()
                        viewModelTerminalIdGet = viewModelTerminalId.get();
                    }
            }
            if (((dirtyFlags & 0x302L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.sendReceiptsOnEmail
                        viewModelSendReceiptsOnEmail = viewModel.sendReceiptsOnEmail;
                    }
                    updateRegistration(1, viewModelSendReceiptsOnEmail);


                    if (viewModelSendReceiptsOnEmail != null) {
                        // read viewModel.sendReceiptsOnEmail.get()
                        viewModelSendReceiptsOnEmailGet = viewModelSendReceiptsOnEmail.get();
                    }
            }
            if (((dirtyFlags & 0x308L) != 0)) {

                    // The item binding and the list are read together so the adapter below
                    // receives a matching pair.
                    if (viewModel != null) {
                        // read viewModel.issuerView
                        viewModelIssuerView = viewModel.issuerView;
                        // read viewModel.issuers
                        viewModelIssuers = viewModel.issuers;
                    }
                    // Observing the list under id 3 lets changes reported for it mark bit 0x8.
                    updateRegistration(3, viewModelIssuers);


                    // read viewModel.issuers.size() == 0 (a missing list counts as empty)
                    boolean viewModelIssuersSizeInt0 = ((viewModelIssuers != null ? viewModelIssuers.size() : 0) == 0);

                    if((dirtyFlags & 0x308L) != 0) {
                        if(viewModelIssuersSizeInt0) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    // the issuer list is hidden and the text below it shown when there are no issuers
                    viewModelIssuersSizeInt0ViewGONEViewVISIBLE = (viewModelIssuersSizeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    viewModelIssuersSizeInt0ViewVISIBLEViewGONE = (viewModelIssuersSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // Example: a showNoteOption change sets 0x80, which matches 0x394 and 0x384 but not
            // 0x314, so settings is re-registered and only the note switch is re-read.
            if (((dirtyFlags & 0x394L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.settings
                        viewModelSettings = viewModel.settings;
                    }
                    // settings is observed as a whole under id 2 as well as through its two switch
                    // fields under ids 4 and 7.
                    updateRegistration(2, viewModelSettings);

                if (((dirtyFlags & 0x314L) != 0)) {

                        if (viewModelSettings != null) {
                            // read viewModel.settings.showInvoiceNumberOption
                            viewModelSettingsShowInvoiceNumberOption = viewModelSettings.showInvoiceNumberOption;
                        }
                        updateRegistration(4, viewModelSettingsShowInvoiceNumberOption);


                        if (viewModelSettingsShowInvoiceNumberOption != null) {
                            // read viewModel.settings.showInvoiceNumberOption.get()
                            viewModelSettingsShowInvoiceNumberOptionGet = viewModelSettingsShowInvoiceNumberOption.get();
                        }
                }
                if (((dirtyFlags & 0x384L) != 0)) {

                        if (viewModelSettings != null) {
                            // read viewModel.settings.showNoteOption
                            viewModelSettingsShowNoteOption = viewModelSettings.showNoteOption;
                        }
                        updateRegistration(7, viewModelSettingsShowNoteOption);


                        if (viewModelSettingsShowNoteOption != null) {
                            // read viewModel.settings.showNoteOption.get()
                            viewModelSettingsShowNoteOptionGet = viewModelSettingsShowNoteOption.get();
                        }
                }
            }
            // selectedCurrency feeds only the text of mboundView2.
            if (((dirtyFlags & 0x320L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.selectedCurrency
                        viewModelSelectedCurrency = viewModel.selectedCurrency;
                    }
                    updateRegistration(5, viewModelSelectedCurrency);


                    if (viewModelSelectedCurrency != null) {
                        // read viewModel.selectedCurrency.get()
                        viewModelSelectedCurrencyGet = viewModelSelectedCurrency.get();
                    }
            }
            // hwId feeds only the value of mboundView15, which writes nothing back.
            if (((dirtyFlags & 0x340L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.hwId
                        viewModelHwId = viewModel.hwId;
                    }
                    updateRegistration(6, viewModelHwId);


                    if (viewModelHwId != null) {
                        // read viewModel.hwId.get()
                        viewModelHwIdGet = viewModelHwId.get();
                    }
            }
        }
        // Work done once per invalidateAll: row titles from string resources, inverse listeners
        // and the list's layout manager.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView11.setTitle(getRoot().getResources().getString(R.string.settings_email));
            // Each call gets the listener recorded last time and the current one, so the row's
            // earlier listener is swapped for the current one.
            setBindingInverseListener(this.mboundView11, mOldEventSwitchValue1720086269, mboundView11switchValue);
            this.mboundView12.setTitle(getRoot().getResources().getString(R.string.settings_show_invoicenumber));
            setBindingInverseListener(this.mboundView12, mOldEventSwitchValue909845916, mboundView12switchValue);
            this.mboundView13.setTitle(getRoot().getResources().getString(R.string.settings_show_note));
            setBindingInverseListener(this.mboundView13, mOldEventSwitchValue522338221, mboundView13switchValue);
            this.mboundView14.setTitle(getRoot().getResources().getString(R.string.settings_terminalid));
            setBindingInverseListener(this.mboundView14, mOldEventValue1180547828, mboundView14value);
            this.mboundView15.setTitle(getRoot().getResources().getString(R.string.settings_hwid));
            // A horizontal, non-reversed linear layout is set once; later passes only change the
            // adapter and visibility.
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView4, LayoutManagers.linear(android.widget.LinearLayout.HORIZONTAL, false));
        }
        // Values go to the row bindings through their setters; the rows apply them in
        // executeBindingsOn at the end.
        if ((dirtyFlags & 0x302L) != 0) {

            this.mboundView11.setSwitchValue(viewModelSendReceiptsOnEmailGet);
        }
        if ((dirtyFlags & 0x314L) != 0) {

            this.mboundView12.setSwitchValue(viewModelSettingsShowInvoiceNumberOptionGet);
        }
        if ((dirtyFlags & 0x384L) != 0) {

            this.mboundView13.setSwitchValue(viewModelSettingsShowNoteOptionGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.mboundView14.setValue(viewModelTerminalIdGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.mboundView15.setValue(viewModelHwIdGet);
        }
        // With a null view model the listener locals stay null, so the three click handlers are
        // removed.
        if ((dirtyFlags & 0x300L) != 0) {

            this.mboundView2.setOnClickListener(viewModelOnCurrencyClickedAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelOnReloadClickAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(viewModelOnLogoutAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // mboundView2 shows the selected currency and also carries the currency click listener
            // set above.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelSelectedCurrencyGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.mboundView4.setVisibility(viewModelIssuersSizeInt0ViewGONEViewVISIBLE);
            // Gets the item binding and the current list; the adapter, item id and view holder
            // factory arguments are all null.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView4, viewModelIssuerView, viewModelIssuers, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
            this.mboundView5.setVisibility(viewModelIssuersSizeInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Recorded only after attaching, so the next initial pass passes these as the old
            // listeners.
            this.mOldEventSwitchValue1720086269 = mboundView11switchValue;
            this.mOldEventSwitchValue909845916 = mboundView12switchValue;
            this.mOldEventSwitchValue522338221 = mboundView13switchValue;
            this.mOldEventValue1180547828 = mboundView14value;
        }
        // The rows run last so they show the values set on them earlier in this pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * View model that onClick forwards to; set on each rebind.
         */
        private cz.obroria.smartpos.viewmodels.SettingsViewModel value;
        /**
         * Returns this, or null when the view model is null, so a view never gets a listener with
         * nothing to call.
         */
        public OnClickListenerImpl setValue(cz.obroria.smartpos.viewmodels.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed on unchanged.
            this.value.onCurrencyClicked(arg0);
        }
    }
    /**
     * Same holder shape, forwarding clicks to onReloadClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private cz.obroria.smartpos.viewmodels.SettingsViewModel value;
        public OnClickListenerImpl1 setValue(cz.obroria.smartpos.viewmodels.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onReloadClick(arg0);
        }
    }
    /**
     * Same holder shape, forwarding clicks to onLogout.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private cz.obroria.smartpos.viewmodels.SettingsViewModel value;
        public OnClickListenerImpl2 setValue(cz.obroria.smartpos.viewmodels.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLogout(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.terminalId
        flag 1 (0x2L): viewModel.sendReceiptsOnEmail
        flag 2 (0x4L): viewModel.settings
        flag 3 (0x8L): viewModel.issuers
        flag 4 (0x10L): viewModel.settings.showInvoiceNumberOption
        flag 5 (0x20L): viewModel.selectedCurrency
        flag 6 (0x40L): viewModel.hwId
        flag 7 (0x80L): viewModel.settings.showNoteOption
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): initial binding
        flag 10 (0x400L), flag 12 (0x1000L): viewModel.issuers not empty
        flag 11 (0x800L), flag 13 (0x2000L): viewModel.issuers empty
    flag mapping end*/
}
