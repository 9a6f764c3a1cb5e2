/*
 * Binds a merchant verification screen, a scroll view holding a code text field and two buttons,
 * to a MerchantVerificationViewModel in both directions. Setting the view model, or a change
 * reported by it or by its verificationCode field, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the object lock and refreshes only the
 * parts they cover. Text typed into the field flows back through mboundView1androidTextAttrChanged
 * into verificationCode. The two buttons call the view model's onConfirm and resendCode through
 * listener objects that are reused across rebinds.
 */
package cz.obroria.smartpos.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cz.obroria.smartpos.BR;
import cz.obroria.smartpos.views.CustomFontButton;
import cz.obroria.smartpos.views.CustomFontEditText;

public class PageMerchantVerificationBindingImpl extends PageMerchantVerificationBinding  {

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
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final CustomFontEditText mboundView1;
    @NonNull
    private final CustomFontButton mboundView2;
    @NonNull
    private final CustomFontButton mboundView3;
    // variables
    private OnClickListenerImpl mViewModelOnConfirmAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelResendCodeAndroidViewViewOnClickListener;
    // listeners
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.verificationCode.get()
            //         is viewModel.verificationCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.verificationCode
            android.databinding.ObservableField<java.lang.String> viewModelVerificationCode = null;
            // viewModel.verificationCode != null
            boolean viewModelVerificationCodeJavaLangObjectNull = false;
            // viewModel
            cz.obroria.smartpos.viewmodels.provisioning.MerchantVerificationViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelVerificationCode = viewModel.verificationCode;

                viewModelVerificationCodeJavaLangObjectNull = (viewModelVerificationCode) != (null);
                if (viewModelVerificationCodeJavaLangObjectNull) {




                    viewModelVerificationCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public PageMerchantVerificationBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of views mapped from the layout, which land at indexes 0 to 3 of the
        // bindings array read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PageMerchantVerificationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed slots: id 0 for verificationCode and id 1 for the view model
        // itself, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing each mapped view's tag frees the tag for other uses once the view has been
        // picked up.
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomFontEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomFontButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CustomFontButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Forces a first full binding pass, so the text watcher and initial values are applied
        // before any variable changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone means "rebind everything": every mask test in executeBindings
                // (0x7, 0x4, 0x6) includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidation, the view model or the code field, counts as
            // a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((cz.obroria.smartpos.viewmodels.provisioning.MerchantVerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.obroria.smartpos.viewmodels.provisioning.MerchantVerificationViewModel ViewModel) {
        // Observes the new view model under slot 1, so its change notifications reach
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as replaced, which makes executeBindings rebuild the
            // click listeners and reread the code text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVerificationCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((cz.obroria.smartpos.viewmodels.provisioning.MerchantVerificationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVerificationCode(android.databinding.ObservableField<java.lang.String> ViewModelVerificationCode, int fieldId) {
        // Only a whole-object change (BR._all) marks the text dirty with bit 0x1; a change to any
        // other property id is ignored and reported as not handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(cz.obroria.smartpos.viewmodels.provisioning.MerchantVerificationViewModel ViewModel, int fieldId) {
        // As with the code field, only BR._all counts; it sets the same 0x2 bit that setViewModel
        // uses.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together under the lock means a change arriving
            // during the pass sets fresh bits and triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String viewModelVerificationCodeGet = null;
        // viewModel.verificationCode
        android.databinding.ObservableField<java.lang.String> viewModelVerificationCode = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cz.obroria.smartpos.viewmodels.provisioning.MerchantVerificationViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnConfirmAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelResendCodeAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // The click listeners depend only on the view model (0x2) or a full rebind (0x4), so a
            // change to the code alone (0x1) leaves them in place. Example: after setViewModel the
            // flags are 0x2, so listeners and text refresh but the text watcher is not reattached.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onConfirm
                        viewModelOnConfirmAndroidViewViewOnClickListener = (((mViewModelOnConfirmAndroidViewViewOnClickListener == null) ? (mViewModelOnConfirmAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnConfirmAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::resendCode
                        viewModelResendCodeAndroidViewViewOnClickListener = (((mViewModelResendCodeAndroidViewViewOnClickListener == null) ? (mViewModelResendCodeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelResendCodeAndroidViewViewOnClickListener).setValue(viewModel));
                    }
                }

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelVerificationCode = viewModel.verificationCode;
                }

                // Re-registers slot 0 with the current verificationCode, or with null when there
                // is no view model, so later set calls on that field mark bit 0x1.
                updateRegistration(0, viewModelVerificationCode);


                if (viewModelVerificationCode != null) {
                    // read viewModel.verificationCode.get()
                    viewModelVerificationCodeGet = viewModelVerificationCode.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelVerificationCodeGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Installed only on a full rebind, because the watcher object never changes and needs
            // attaching once.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // When the view model is null both listeners stay null, so the buttons end up with no
            // click handler.
            this.mboundView2.setOnClickListener(viewModelOnConfirmAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelResendCodeAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cz.obroria.smartpos.viewmodels.provisioning.MerchantVerificationViewModel value;
        public OnClickListenerImpl setValue(cz.obroria.smartpos.viewmodels.provisioning.MerchantVerificationViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller pass the result straight to
            // setOnClickListener and clear the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConfirm(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private cz.obroria.smartpos.viewmodels.provisioning.MerchantVerificationViewModel value;
        public OnClickListenerImpl1 setValue(cz.obroria.smartpos.viewmodels.provisioning.MerchantVerificationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.resendCode(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
