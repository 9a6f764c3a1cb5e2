/*
 * Binds a SetupPosViewModel to a scroll page whose LinearLayout holds an included text-input
 * layout and two custom-font buttons. The view model's posname is bound both ways: executeBindings
 * pushes it into the included binding's text, and the mboundView11text listener copies edited text
 * back into posname. validatorNotEmpty goes to the included binding as its validator, and the
 * buttons call onNewPos and onReplacePos. Changes only set bits in mDirtyFlags (0x1 validator, 0x2
 * posname, 0x4 view model, 0x8 full invalidation); executeBindings consumes them and finally runs
 * the included binding.
 */
package cz.obroria.smartpos.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cz.obroria.smartpos.BR;
import cz.obroria.smartpos.viewmodels.provisioning.SetupPosViewModel;

public class PagePosSetupBindingImpl extends PagePosSetupBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding entries in all; setIncludes records that the view at index 1, the
        // LinearLayout, includes layout_regex_text_input_layout, whose binding is stored at index
        // 4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
            new String[] {"layout_regex_text_input_layout"},
            new int[] {4},
            new int[] {cz.obroria.smartpos.R.layout.layout_regex_text_input_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final cz.obroria.smartpos.databinding.LayoutRegexTextInputLayoutBinding mboundView11;
    @NonNull
    private final cz.obroria.smartpos.views.CustomFontButton mboundView2;
    @NonNull
    private final cz.obroria.smartpos.views.CustomFontButton mboundView3;
    // variables
    private OnClickListenerImpl mViewModelOnNewPosAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnReplacePosAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mOldEventText709630239 = null;
    /**
     * Runs when the included binding reports a change of its text property and copies that text
     * into the view model's posname, the reverse half of the two-way binding.
     */
    private android.databinding.ViewDataBinding.PropertyChangedInverseListener mboundView11text = new android.databinding.ViewDataBinding.PropertyChangedInverseListener(BR.text) {
        @Override
        public void onChange() {
            String callbackArg_0 = mboundView11.getText();
            // localize variables for thread safety
            // viewModel
            SetupPosViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.posname != null
            boolean viewModelPosnameJavaLangObjectNull = false;
            // viewModel.posname
            android.databinding.ObservableField<java.lang.String> viewModelPosname = null;

            // If there is no view model or it has no posname field, the typed text is dropped
            // without error.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPosname = viewModel.posname;

                viewModelPosnameJavaLangObjectNull = (viewModelPosname) != (null);
                if (viewModelPosnameJavaLangObjectNull) {

                    // Setting posname notifies slot 1, which marks bit 0x2, so the next pass sends
                    // this same string back through setText.
                    viewModelPosname.set(((String) callbackArg_0));
                }
            }
        }
    };

    public PagePosSetupBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five entries: indices 0 to 3 are the ScrollView, the LinearLayout and the two buttons,
        // and index 4 is the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PagePosSetupBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots: 0 is validatorNotEmpty, 1 is posname and 2 is the view model.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The included binding comes from index 4 and is not a view, so no tag is cleared; it is
        // linked to this binding as a contained binding instead.
        this.mboundView11 = (cz.obroria.smartpos.databinding.LayoutRegexTextInputLayoutBinding) bindings[4];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (cz.obroria.smartpos.views.CustomFontButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cz.obroria.smartpos.views.CustomFontButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit; the included binding is invalidated too, so
                // its own views are rewritten in the same cycle.
                mDirtyFlags = 0x8L;
        }
        this.mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the included one still holds dirty state.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((cz.obroria.smartpos.viewmodels.provisioning.SetupPosViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.obroria.smartpos.viewmodels.provisioning.SetupPosViewModel ViewModel) {
        // Slot 2 observes the view model; bit 0x4 lies inside the 0xc, 0xd and 0xe masks, so
        // listeners, validator and text are all recomputed.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelValidatorNotEmpty((android.databinding.ObservableField<cz.obroria.smartpos.utils.RegexValidator>) object, fieldId);
            case 1 :
                return onChangeViewModelPosname((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((cz.obroria.smartpos.viewmodels.provisioning.SetupPosViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelValidatorNotEmpty(android.databinding.ObservableField<cz.obroria.smartpos.utils.RegexValidator> ViewModelValidatorNotEmpty, int fieldId) {
        // Only a BR._all notification, as sent by ObservableField.set, marks the validator dirty;
        // other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPosname(android.databinding.ObservableField<java.lang.String> ViewModelPosname, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(cz.obroria.smartpos.viewmodels.provisioning.SetupPosViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so that a change arriving during this pass triggers
        // another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.obroria.smartpos.utils.RegexValidator viewModelValidatorNotEmptyGet = null;
        cz.obroria.smartpos.viewmodels.provisioning.SetupPosViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnNewPosAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<cz.obroria.smartpos.utils.RegexValidator> viewModelValidatorNotEmpty = null;
        java.lang.String viewModelPosnameGet = null;
        OnClickListenerImpl1 viewModelOnReplacePosAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> viewModelPosname = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xc is view model or full invalidation; the click listeners depend on nothing else.
            if ((dirtyFlags & 0xcL) != 0) {
                    // With no view model both listeners stay null, so the buttons lose their click
                    // listeners below.
                    if (viewModel != null) {
                        // read viewModel::onNewPos
                        if (mViewModelOnNewPosAndroidViewViewOnClickListener == null) {
                            mViewModelOnNewPosAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        viewModelOnNewPosAndroidViewViewOnClickListener = mViewModelOnNewPosAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::onReplacePos
                        if (mViewModelOnReplacePosAndroidViewViewOnClickListener == null) {
                            mViewModelOnReplacePosAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        viewModelOnReplacePosAndroidViewViewOnClickListener = mViewModelOnReplacePosAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }
            // 0xd means validator, view model or full. Example: a posname edit alone sets 0x2, and
            // 0x2 & 0xd is 0, so the validator is not re-read.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.validatorNotEmpty
                        viewModelValidatorNotEmpty = viewModel.validatorNotEmpty;
                    }
                    // Re-registering slot 0 moves the observer onto the current view model's
                    // validator field, or drops it when there is none.
                    updateRegistration(0, viewModelValidatorNotEmpty);

                    if (viewModelValidatorNotEmpty != null) {
                        // read viewModel.validatorNotEmpty.get()
                        viewModelValidatorNotEmptyGet = viewModelValidatorNotEmpty.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.posname
                        viewModelPosname = viewModel.posname;
                    }
                    // The same holds for slot 1 and posname; a missing view model or field leaves
                    // the text null.
                    updateRegistration(1, viewModelPosname);

                    if (viewModelPosname != null) {
                        // read viewModel.posname.get()
                        viewModelPosnameGet = viewModelPosname.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView11.setValidator(viewModelValidatorNotEmptyGet);
        }
        // Example: typing sets only 0x2, which passes 0xe but not 0xd, 0x8 or 0xc, so only setText
        // runs before the included binding executes.
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView11.setText(viewModelPosnameGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // On a full pass the inverse text listener replaces the one recorded in
            // mOldEventText709630239, and the hint is read from string resources.
            setBindingInverseListener(this.mboundView11, mOldEventText709630239, mboundView11text);
            this.mboundView11.setHint(getRoot().getResources().getString(cz.obroria.smartpos.R.string.pos_setup_name_hint));
            // Sets the input type on the included field to plain text, the same on every full
            // invalidation.
            this.mboundView11.setInput(android.text.InputType.TYPE_CLASS_TEXT);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView2.setOnClickListener(viewModelOnNewPosAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelOnReplacePosAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Recorded after installing, so the next full pass knows which listener to replace.
            this.mOldEventText709630239 = mboundView11text;
        }
        // Runs the included binding's pending work now, so the validator and text set above reach
        // its views in this pass.
        executeBindingsOn(mboundView11);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private cz.obroria.smartpos.viewmodels.provisioning.SetupPosViewModel value;
        public OnClickListenerImpl1 setValue(cz.obroria.smartpos.viewmodels.provisioning.SetupPosViewModel value) {
            this.value = value;
            // A null target gives null back, so setOnClickListener clears the listener instead of
            // keeping one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the click to onReplacePos; this listener is set on the second button,
            // mboundView3.
            this.value.onReplacePos(arg0); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cz.obroria.smartpos.viewmodels.provisioning.SetupPosViewModel value;
        public OnClickListenerImpl setValue(cz.obroria.smartpos.viewmodels.provisioning.SetupPosViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the click to onNewPos; this listener is set on the first button, mboundView2.
            this.value.onNewPos(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
