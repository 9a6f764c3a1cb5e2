/*
 * Binds the new-payment page's views to a NewPaymentViewModel in both directions. Each observable
 * the view model exposes (settings, currency filter, invoice-number flag, variable symbol,
 * currency, amount error text, amount, variable symbol error text, note flag, note, and the view
 * model itself) gets a local listener id from 0 to 10. A change to any of them sets the matching
 * bit in mDirtyFlags and leads to a rebind. executeBindings takes a snapshot of those bits, clears
 * them, re-reads only the fields whose masks match, moves the listeners onto the current objects,
 * and then pushes the values into the views. Text typed into the three edit fields flows back
 * through inverse listeners that call set on the view model, and the confirm button forwards
 * clicks to the view model.
 */
package cz.obroria.smartpos.databinding;

import android.databinding.InverseBindingListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cz.obroria.smartpos.BR;

/**
 * Concrete binding for the new-payment layout. Its constructor casts the root's mapped child views
 * by index, so it only works on that layout's view tree, and every view update afterwards goes
 * through executeBindings.
 */
public class PageNewPaymentBindingImpl extends PageNewPaymentBinding {

    /**
     * Both fields stay null because this layout has no included layouts and no extra id-only
     * views, so mapBindings collects only the ten bound views.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Error layout for the amount field, which receives amountErrorText through
     * NewPaymentViewModel.setErrorMessage.
     */
    @NonNull
    private final android.support.design.widget.TextInputLayout mboundView1;
    /**
     * Amount input that receives the amount text and the currency filter; its edits go back to the
     * model through amountAttrChanged.
     */
    @NonNull
    private final cz.obroria.smartpos.views.CustomFontEditText mboundView2;
    /**
     * Shows the currency text.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Container whose visibility follows settings.showInvoiceNumberOption.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Error layout for the variable symbol field, which receives variableSymbolErrorText.
     */
    @NonNull
    private final android.support.design.widget.TextInputLayout mboundView5;
    /**
     * Variable symbol input, bound two-way through variableSymbolAttrChanged.
     */
    @NonNull
    private final cz.obroria.smartpos.views.CustomFontEditText mboundView6;
    /**
     * Container whose visibility follows settings.showNoteOption.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Note input, bound two-way through noteAttrChanged.
     */
    @NonNull
    private final cz.obroria.smartpos.views.CustomFontEditText mboundView8;
    /**
     * Confirm button; it has a click listener only while a view model is bound.
     */
    @NonNull
    private final android.support.design.widget.FloatingActionButton mboundView9;
    // listeners
    private OnClickListenerImpl mViewModelOnConfirmClickAndroidViewViewOnClickListener;
    /**
     * Runs on each text change in the amount field and copies the field's current text into
     * viewModel.amount. If no view model is bound, or its amount field is null, the text is
     * dropped, so input typed before setViewModel never reaches the model. The set call makes the
     * observable notify, which sets bit 0x40. The next pass then writes the same text back into
     * this field.
     */
    private InverseBindingListener amountAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.amount.get()
            //         is viewModel.amount.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.amount != null
            boolean viewModelAmountJavaLangObjectNull = false;
            // viewModel
            cz.obroria.smartpos.viewmodels.NewPaymentViewModel viewModel = mViewModel;
            // viewModel.amount
            android.databinding.ObservableField<java.lang.String> viewModelAmount = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAmount = viewModel.amount;

                viewModelAmountJavaLangObjectNull = (viewModelAmount) != (null);
                if (viewModelAmountJavaLangObjectNull) {




                    // Writing here sets local id 6's bit (0x40) through onChangeViewModelAmount.
                    viewModelAmount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as amountAttrChanged, applied to the variable symbol field. The write to
     * viewModel.variableSymbol marks bit 0x8, and the 0xc08 block then refreshes this field.
     */
    private InverseBindingListener variableSymbolAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.variableSymbol.get()
            //         is viewModel.variableSymbol.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.variableSymbol != null
            boolean viewModelVariableSymbolJavaLangObjectNull = false;
            // viewModel
            cz.obroria.smartpos.viewmodels.NewPaymentViewModel viewModel = mViewModel;
            // viewModel.variableSymbol
            android.databinding.ObservableField<java.lang.String> viewModelVariableSymbol = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVariableSymbol = viewModel.variableSymbol;

                viewModelVariableSymbolJavaLangObjectNull = (viewModelVariableSymbol) != (null);
                if (viewModelVariableSymbolJavaLangObjectNull) {




                    viewModelVariableSymbol.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the note field. The write to viewModel.note marks bit 0x200, which the
     * 0xe00 block picks up.
     */
    private InverseBindingListener noteAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.note.get()
            //         is viewModel.note.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            // viewModel.note != null
            boolean viewModelNoteJavaLangObjectNull = false;
            // viewModel.note
            android.databinding.ObservableField<java.lang.String> viewModelNote = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            cz.obroria.smartpos.viewmodels.NewPaymentViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNote = viewModel.note;

                viewModelNoteJavaLangObjectNull = (viewModelNote) != (null);
                if (viewModelNoteJavaLangObjectNull) {




                    viewModelNote.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Holds one bit per observable local id: 0x1 for settings up to 0x400 for the view model
     * itself, plus 0x800 for a full rebind. Every read and write is guarded by synchronized(this).
     * It starts as all ones, but the constructor's invalidateAll replaces it with 0x800 before any
     * pass runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Finds the ten views (slots 0 to 9) under root with mapBindings and passes the array to the
     * private constructor. That constructor casts each slot, so a layout whose views have other
     * types fails with ClassCastException.
     */
    public PageNewPaymentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PageNewPaymentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable local ids (0 to 10) this binding can register, which is
        // separate from the count of ten views.
        super(bindingComponent, root, 11
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each view's tag is cleared once the view has been mapped. setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.design.widget.TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cz.obroria.smartpos.views.CustomFontEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.support.design.widget.TextInputLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (cz.obroria.smartpos.views.CustomFontEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (cz.obroria.smartpos.views.CustomFontEditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.support.design.widget.FloatingActionButton) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Schedules the first full pass. Only a pass with 0x800 set attaches the text watchers, so
        // two-way binding starts here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask in executeBindings includes 0x800, so the
                // next pass refreshes every view and reattaches the watchers anyway, and any other
                // bits would add nothing.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even a single field change such as 0x40.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel, which tells the caller this layout has
        // no such variable. A value that is not a NewPaymentViewModel, passed under that id,
        // throws ClassCastException from the cast.
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((cz.obroria.smartpos.viewmodels.NewPaymentViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.obroria.smartpos.viewmodels.NewPaymentViewModel ViewModel) {
        // Observes the view model itself under local id 10 so its own notifications reach
        // onChangeViewModel; passing null drops the earlier registration. Bit 0x400 is in every
        // mask except the watcher one, so a new view model makes the next pass re-read all of its
        // fields.
        updateRegistration(10, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding object that its viewModel property changed, then asks
        // for a rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local id back to the observable registered under it. These numbers must match
        // the updateRegistration calls in setViewModel and executeBindings. Each handler reacts
        // only to BR._all, sets one dirty bit and returns true. Any other field id, or an unknown
        // local id, returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSettings((cz.obroria.smartpos.settings.Settings) object, fieldId);
            case 1 :
                return onChangeViewModelCurrencyFilter((android.databinding.ObservableField<android.text.InputFilter>) object, fieldId);
            case 2 :
                return onChangeViewModelSettingsShowInvoiceNumberOption((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelVariableSymbol((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCurrency((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelAmountErrorText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelAmount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelVariableSymbolErrorText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelSettingsShowNoteOption((android.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelNote((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModel((cz.obroria.smartpos.viewmodels.NewPaymentViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 means the settings object itself changed. Both the 0xc05 and 0xd01 blocks include
     * this bit, so both visibilities are recomputed.
     */
    private boolean onChangeViewModelSettings(cz.obroria.smartpos.settings.Settings ViewModelSettings, int fieldId) {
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
    private boolean onChangeViewModelCurrencyFilter(android.databinding.ObservableField<android.text.InputFilter> ViewModelCurrencyFilter, int fieldId) {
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
     * Bit 0x4 is tested only by mask 0xc05, the invoice-number visibility.
     */
    private boolean onChangeViewModelSettingsShowInvoiceNumberOption(android.databinding.ObservableBoolean ViewModelSettingsShowInvoiceNumberOption, int fieldId) {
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
    private boolean onChangeViewModelVariableSymbol(android.databinding.ObservableField<java.lang.String> ViewModelVariableSymbol, int fieldId) {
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
    private boolean onChangeViewModelCurrency(android.databinding.ObservableField<java.lang.String> ViewModelCurrency, int fieldId) {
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
    private boolean onChangeViewModelAmountErrorText(android.databinding.ObservableField<java.lang.String> ViewModelAmountErrorText, int fieldId) {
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
    /**
     * Bit 0x40 is tested by mask 0xc40, which re-reads the amount and sets the amount field's
     * text.
     */
    private boolean onChangeViewModelAmount(android.databinding.ObservableField<java.lang.String> ViewModelAmount, int fieldId) {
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
    private boolean onChangeViewModelVariableSymbolErrorText(android.databinding.ObservableField<java.lang.String> ViewModelVariableSymbolErrorText, int fieldId) {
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
     * Bit 0x100 is tested only by mask 0xd01, the note visibility. The enclosing 0xd05 block still
     * re-reads settings when it is set.
     */
    private boolean onChangeViewModelSettingsShowNoteOption(android.databinding.ObservableBoolean ViewModelSettingsShowNoteOption, int fieldId) {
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
    private boolean onChangeViewModelNote(android.databinding.ObservableField<java.lang.String> ViewModelNote, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A notification from the view model as a whole sets 0x400, which re-reads every field just as
     * a new setViewModel does.
     */
    private boolean onChangeViewModel(cz.obroria.smartpos.viewmodels.NewPaymentViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.amount
        android.databinding.ObservableField<java.lang.String> viewModelAmount = null;
        // viewModel.settings.showInvoiceNumberOption
        android.databinding.ObservableBoolean viewModelSettingsShowInvoiceNumberOption = null;
        // viewModel.settings
        cz.obroria.smartpos.settings.Settings viewModelSettings = null;
        // viewModel
        cz.obroria.smartpos.viewmodels.NewPaymentViewModel viewModel = mViewModel;
        // viewModel.currencyFilter
        android.databinding.ObservableField<android.text.InputFilter> viewModelCurrencyFilter = null;
        // viewModel.currencyFilter.get()
        android.text.InputFilter viewModelCurrencyFilterGet = null;
        // viewModel.settings.showInvoiceNumberOption != null
        boolean viewModelSettingsShowInvoiceNumberOptionJavaLangObjectNull = false;
        // viewModel.currency
        android.databinding.ObservableField<java.lang.String> viewModelCurrency = null;
        // viewModel.settings.showNoteOption != null
        boolean viewModelSettingsShowNoteOptionJavaLangObjectNull = false;
        // viewModel.settings.showInvoiceNumberOption.get()
        boolean viewModelSettingsShowInvoiceNumberOptionGet = false;
        // viewModel.amountErrorText != null
        boolean viewModelAmountErrorTextJavaLangObjectNull = false;
        // viewModel.amountErrorText
        android.databinding.ObservableField<java.lang.String> viewModelAmountErrorText = null;
        // viewModel.currencyFilter != null
        boolean viewModelCurrencyFilterJavaLangObjectNull = false;
        // viewModel.variableSymbol != null
        boolean viewModelVariableSymbolJavaLangObjectNull = false;
        // viewModel.variableSymbol.get()
        java.lang.String viewModelVariableSymbolJavaLangStringGet = null;
        // viewModel.amountErrorText.get()
        java.lang.String viewModelAmountErrorTextJavaLangStringGet = null;
        // viewModel.variableSymbol
        android.databinding.ObservableField<java.lang.String> viewModelVariableSymbol = null;
        // viewModel.variableSymbolErrorText != null
        boolean viewModelVariableSymbolErrorTextJavaLangObjectNull = false;
        // viewModel.variableSymbolErrorText
        android.databinding.ObservableField<java.lang.String> viewModelVariableSymbolErrorText = null;
        // viewModel.note != null
        boolean viewModelNoteJavaLangObjectNull = false;
        // viewModel.currency != null
        boolean viewModelCurrencyJavaLangObjectNull = false;
        // viewModel.settings.showInvoiceNumberOption.get() ? View.VISIBLE : View.GONE
        int viewModelSettingsShowInvoiceNumberOptionViewVISIBLEViewGONE = 0;
        // viewModel.settings.showNoteOption
        android.databinding.ObservableBoolean viewModelSettingsShowNoteOption = null;
        // viewModel.settings.showNoteOption.get()
        boolean viewModelSettingsShowNoteOptionGet = false;
        // viewModel.amount != null
        boolean viewModelAmountJavaLangObjectNull = false;
        // viewModel.variableSymbolErrorText.get()
        java.lang.String viewModelVariableSymbolErrorTextJavaLangStringGet = null;
        // viewModel.note
        android.databinding.ObservableField<java.lang.String> viewModelNote = null;
        // viewModel.amount.get()
        java.lang.String viewModelAmountJavaLangStringGet = null;
        // viewModel.currency.get()
        java.lang.String viewModelCurrencyJavaLangStringGet = null;
        // viewModel.note.get()
        java.lang.String viewModelNoteJavaLangStringGet = null;
        // viewModel.settings.showNoteOption.get() ? View.VISIBLE : View.GONE
        int viewModelSettingsShowNoteOptionViewVISIBLEViewGONE = 0;
        // viewModel::onConfirmClick
        OnClickListenerImpl viewModelOnConfirmClickAndroidViewViewOnClickListener = null;

        // 0xfff covers bits 0x1 through 0x800. Every later mask is a subset of it, so when none of
        // these bits is set, no value is read and no view is touched.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xd05 combines settings (0x1), showInvoiceNumberOption (0x4), showNoteOption
            // (0x100), 0x400 and 0x800. For example, with only 0x100 set, this block re-reads
            // settings and re-registers id 0. It then skips the 0xc05 block (0x100 & 0xc05 = 0)
            // and runs the 0xd01 block.
            if ((dirtyFlags & 0xd05L) != 0) {

                if (viewModel != null) {
                    // read viewModel.settings
                    viewModelSettings = viewModel.settings;
                }
                // Points id 0 at the current settings object, so a replaced settings instance is
                // observed from now on.
                updateRegistration(0, viewModelSettings);

                // If settings or the flag is null, the value read stays false, and the
                // invoice-number container becomes GONE.
                if ((dirtyFlags & 0xc05L) != 0) {

                    if (viewModelSettings != null) {
                        // read viewModel.settings.showInvoiceNumberOption
                        viewModelSettingsShowInvoiceNumberOption = viewModelSettings.showInvoiceNumberOption;
                    }
                    // Registers even a null value, which stops the previous flag object from
                    // driving this binding once settings or the view model goes away.
                    updateRegistration(2, viewModelSettingsShowInvoiceNumberOption);

                    viewModelSettingsShowInvoiceNumberOptionJavaLangObjectNull = (viewModelSettingsShowInvoiceNumberOption) != (null);
                    if (viewModelSettingsShowInvoiceNumberOptionJavaLangObjectNull) {


                        // read viewModel.settings.showInvoiceNumberOption.get()
                        viewModelSettingsShowInvoiceNumberOptionGet = viewModelSettingsShowInvoiceNumberOption.get();
                    }
                if((dirtyFlags & 0xc05L) != 0) {
                    if(viewModelSettingsShowInvoiceNumberOptionGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.settings.showInvoiceNumberOption.get() ? View.VISIBLE : View.GONE
                    viewModelSettingsShowInvoiceNumberOptionViewVISIBLEViewGONE = ((viewModelSettingsShowInvoiceNumberOptionGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0xd01 leaves out 0x4, so a change to showInvoiceNumberOption alone does not
                // recompute the note visibility.
                if ((dirtyFlags & 0xd01L) != 0) {

                    if (viewModelSettings != null) {
                        // read viewModel.settings.showNoteOption
                        viewModelSettingsShowNoteOption = viewModelSettings.showNoteOption;
                    }
                    updateRegistration(8, viewModelSettingsShowNoteOption);

                    viewModelSettingsShowNoteOptionJavaLangObjectNull = (viewModelSettingsShowNoteOption) != (null);
                    if (viewModelSettingsShowNoteOptionJavaLangObjectNull) {


                        // read viewModel.settings.showNoteOption.get()
                        viewModelSettingsShowNoteOptionGet = viewModelSettingsShowNoteOption.get();
                    }
                if((dirtyFlags & 0xd01L) != 0) {
                    if(viewModelSettingsShowNoteOptionGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.settings.showNoteOption.get() ? View.VISIBLE : View.GONE
                    viewModelSettingsShowNoteOptionViewVISIBLEViewGONE = ((viewModelSettingsShowNoteOptionGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // Click wiring depends only on the view model (0x400) and on full rebinds. With no
            // view model, the local listener stays null.
            if ((dirtyFlags & 0xc00L) != 0) {



                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel::onConfirmClick, reusing the cached listener
                    if (mViewModelOnConfirmClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnConfirmClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue stores the view model in the single cached instance and returns it,
                    // or returns null when given null. The same instance is reused on every pass.
                    viewModelOnConfirmClickAndroidViewViewOnClickListener = mViewModelOnConfirmClickAndroidViewViewOnClickListener.setValue(viewModel);
                }
            }
            // Currency filter uses bit 0x2. The filter read here goes to setCurrencyWatcher on the
            // amount field below.
            if ((dirtyFlags & 0xc02L) != 0) {

                if (viewModel != null) {
                    // read viewModel.currencyFilter
                    viewModelCurrencyFilter = viewModel.currencyFilter;
                }
                updateRegistration(1, viewModelCurrencyFilter);

                    viewModelCurrencyFilterJavaLangObjectNull = (viewModelCurrencyFilter) != (null);
                if (viewModelCurrencyFilterJavaLangObjectNull) {


                    // read viewModel.currencyFilter.get()
                    viewModelCurrencyFilterGet = viewModelCurrencyFilter.get();
                }
            }
            // Each of these field blocks adds its own bit to 0xc00: 0xc08 for variable symbol,
            // 0xc10 for currency, 0xc20 for amount error, 0xc40 for amount, 0xc80 for variable
            // symbol error and 0xe00 for note.
            if ((dirtyFlags & 0xc08L) != 0) {

                if (viewModel != null) {
                    // read viewModel.variableSymbol
                    viewModelVariableSymbol = viewModel.variableSymbol;
                }
                updateRegistration(3, viewModelVariableSymbol);

                    viewModelVariableSymbolJavaLangObjectNull = (viewModelVariableSymbol) != (null);
                if (viewModelVariableSymbolJavaLangObjectNull) {


                    // read viewModel.variableSymbol.get()
                    viewModelVariableSymbolJavaLangStringGet = viewModelVariableSymbol.get();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                if (viewModel != null) {
                    // read viewModel.currency
                    viewModelCurrency = viewModel.currency;
                }
                updateRegistration(4, viewModelCurrency);

                    viewModelCurrencyJavaLangObjectNull = (viewModelCurrency) != (null);
                if (viewModelCurrencyJavaLangObjectNull) {


                    // read viewModel.currency.get()
                    viewModelCurrencyJavaLangStringGet = viewModelCurrency.get();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                if (viewModel != null) {
                    // read viewModel.amountErrorText
                    viewModelAmountErrorText = viewModel.amountErrorText;
                }
                updateRegistration(5, viewModelAmountErrorText);

                    viewModelAmountErrorTextJavaLangObjectNull = (viewModelAmountErrorText) != (null);
                if (viewModelAmountErrorTextJavaLangObjectNull) {


                    // read viewModel.amountErrorText.get()
                    viewModelAmountErrorTextJavaLangStringGet = viewModelAmountErrorText.get();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                if (viewModel != null) {
                    // read viewModel.amount
                    viewModelAmount = viewModel.amount;
                }
                updateRegistration(6, viewModelAmount);

                    viewModelAmountJavaLangObjectNull = (viewModelAmount) != (null);
                if (viewModelAmountJavaLangObjectNull) {


                    // read viewModel.amount.get()
                    viewModelAmountJavaLangStringGet = viewModelAmount.get();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                if (viewModel != null) {
                    // read viewModel.variableSymbolErrorText
                    viewModelVariableSymbolErrorText = viewModel.variableSymbolErrorText;
                }
                updateRegistration(7, viewModelVariableSymbolErrorText);

                    viewModelVariableSymbolErrorTextJavaLangObjectNull = (viewModelVariableSymbolErrorText) != (null);
                if (viewModelVariableSymbolErrorTextJavaLangObjectNull) {


                    // read viewModel.variableSymbolErrorText.get()
                    viewModelVariableSymbolErrorTextJavaLangStringGet = viewModelVariableSymbolErrorText.get();
                }
            }
            if ((dirtyFlags & 0xe00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.note
                    viewModelNote = viewModel.note;
                }
                updateRegistration(9, viewModelNote);

                    viewModelNoteJavaLangObjectNull = (viewModelNote) != (null);
                if (viewModelNoteJavaLangObjectNull) {


                    // read viewModel.note.get()
                    viewModelNoteJavaLangStringGet = viewModelNote.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc20L) != 0) {
            // The view writes use the same masks as the reads above. A view is therefore touched
            // only when its value was just read, and never with a local still holding its null
            // default from a skipped block.
            cz.obroria.smartpos.viewmodels.NewPaymentViewModel.setErrorMessage(this.mboundView1, viewModelAmountErrorTextJavaLangStringGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            cz.obroria.smartpos.viewmodels.NewPaymentViewModel.setCurrencyWatcher(this.mboundView2, viewModelCurrencyFilterGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelAmountJavaLangStringGet);
        }
        // Only a full rebind (0x800) attaches the three text watchers. A new view model keeps the
        // existing watchers, because each inverse listener reads mViewModel at the moment the text
        // changes.
        if ((dirtyFlags & 0x800L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, amountAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, variableSymbolAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, noteAttrChanged);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCurrencyJavaLangStringGet);
        }
        if ((dirtyFlags & 0xc05L) != 0) {
            // Visibility is VISIBLE when the flag read true, and GONE otherwise.
            this.mboundView4.setVisibility(viewModelSettingsShowInvoiceNumberOptionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            cz.obroria.smartpos.viewmodels.NewPaymentViewModel.setErrorMessage(this.mboundView5, viewModelVariableSymbolErrorTextJavaLangStringGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelVariableSymbolJavaLangStringGet);
        }
        if ((dirtyFlags & 0xd01L) != 0) {
            this.mboundView7.setVisibility(viewModelSettingsShowNoteOptionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelNoteJavaLangStringGet);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // Receives null when no view model is bound, which clears the button's click handler.
            this.mboundView9.setOnClickListener(viewModelOnConfirmClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * View model that clicks are forwarded to; each setValue call replaces it.
         */
        private cz.obroria.smartpos.viewmodels.NewPaymentViewModel value;
        /**
         * Returning null for a null view model lets executeBindings pass the result straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(cz.obroria.smartpos.viewmodels.NewPaymentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConfirmClick(arg0); 
        }
    }
}
