/*
 * Keeps a scroll page with one custom-font button in step with a PosLoginViewModel: the button is
 * shown only while the view model's allowRetry flag is true, and a click is passed to the view
 * model's onRetry. setViewModel and the change callbacks only set bits in mDirtyFlags under a lock
 * and ask for a rebind. executeBindings later takes and clears those bits and rewrites just the
 * parts of the button they touch. Bit 0x1 marks allowRetry, 0x2 the view model and 0x4 a full
 * invalidation.
 */
package cz.obroria.smartpos.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cz.obroria.smartpos.BR;

public class PagePosLoginBindingImpl extends PagePosLoginBinding {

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
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final cz.obroria.smartpos.views.CustomFontButton mboundView1;
    // variables
    private OnClickListenerImpl mViewModelOnRetryAndroidViewViewOnClickListener;

    public PagePosLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the 2 bound views under root: index 0 is the ScrollView and index 1
        // the button, as the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PagePosLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots: slot 0 holds allowRetry and slot 1 the view
        // model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (cz.obroria.smartpos.views.CustomFontButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes both the visibility and the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x4 lies inside both masks, 0x7 and 0x6, tested in
                // executeBindings, so it already covers the field bits it replaces.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((cz.obroria.smartpos.viewmodels.provisioning.PosLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.obroria.smartpos.viewmodels.provisioning.PosLoginViewModel ViewModel) {
        // Moves the slot 1 observer onto the new view model so its whole-object notifications
        // reach onFieldChange case 1; bit 0x2 then makes both visibility and listener be
        // recomputed.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration; returning true tells the
        // caller a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAllowRetry((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((cz.obroria.smartpos.viewmodels.provisioning.PosLoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAllowRetry(android.databinding.ObservableBoolean ViewModelAllowRetry, int fieldId) {
        // Only a BR._all notification, which is what ObservableBoolean.set sends, marks the flag;
        // any other field id returns false and changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(cz.obroria.smartpos.viewmodels.provisioning.PosLoginViewModel ViewModel, int fieldId) {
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
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelAllowRetryGet = false;
        cz.obroria.smartpos.viewmodels.provisioning.PosLoginViewModel viewModel = mViewModel;
        int viewModelAllowRetryViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean viewModelAllowRetry = null;
        OnClickListenerImpl viewModelOnRetryAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.allowRetry
                    viewModelAllowRetry = viewModel.allowRetry;
                }
                // Re-registering slot 0 on each pass moves the observer to whatever allowRetry
                // object the current view model holds, or removes it when there is none.
                updateRegistration(0, viewModelAllowRetry);

                // With no view model or no allowRetry the flag stays false, so the button is set
                // to GONE.
                if (viewModelAllowRetry != null) {
                    // read viewModel.allowRetry.get()
                    viewModelAllowRetryGet = viewModelAllowRetry.get();
                }

            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelAllowRetryGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read viewModel.allowRetry.get() ? View.VISIBLE : View.GONE
                viewModelAllowRetryViewVISIBLEViewGONE = ((viewModelAllowRetryGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // The listener depends only on the view model: a change to allowRetry alone sets 0x1,
            // and 0x1 & 0x6 is 0, so the listener is left as it is.
            if ((dirtyFlags & 0x6L) != 0) {

                    // With a null view model the local stays null, and the later
                    // setOnClickListener removes any earlier listener.
                    if (viewModel != null) {
                        // read viewModel::onRetry
                        if (mViewModelOnRetryAndroidViewViewOnClickListener == null) {
                            mViewModelOnRetryAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        viewModelOnRetryAndroidViewViewOnClickListener = mViewModelOnRetryAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }
        }
        // Example: dirty bits 0x1 pass the 0x7 test and update visibility, but fail the 0x6 test,
        // so the click listener is not touched.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.setVisibility(viewModelAllowRetryViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setOnClickListener(viewModelOnRetryAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cz.obroria.smartpos.viewmodels.provisioning.PosLoginViewModel value;
        public OnClickListenerImpl setValue(cz.obroria.smartpos.viewmodels.provisioning.PosLoginViewModel value) {
            this.value = value;
            // Returning null for a null target lets setOnClickListener clear the listener rather
            // than install one that would call onRetry on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRetry(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
