/*
 * Keeps a scroll page's progress text, retry button and close button in step with a
 * TMSUpdateViewModel. Setting the view model marks mDirtyFlags and requests a rebind, and so does
 * a change notification from the view model or from its status or progressText observable fields.
 * executeBindings later takes and clears those bits under the lock and touches only the views
 * whose inputs changed. The status value decides button visibility through
 * UpdateTaskState.allowRetry and isFinal. Two reusable listener objects forward clicks to the view
 * model's onRetry and onClose.
 */
package cz.obroria.smartpos.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cz.obroria.smartpos.BR;

public class PageTmsUpdateBindingImpl extends PageTmsUpdateBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final cz.obroria.smartpos.views.CustomFontTextView mboundView1;
    @NonNull
    private final cz.obroria.smartpos.views.CustomFontButton mboundView2;
    @NonNull
    private final cz.obroria.smartpos.views.CustomFontButton mboundView3;

    /**
     * Cached listener objects, created on the first bind with a non-null view model and pointed at
     * each later view model instead of being reallocated.
     */
    private OnClickListenerImpl mViewModelOnCloseAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnRetryAndroidViewViewOnClickListener;
    /**
     * Dirty bits: 0x1 status field changed, 0x2 progressText field changed, 0x4 view model
     * replaced or notified, 0x8 full invalidation. The all-ones start marks everything pending
     * until the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PageTmsUpdateBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped from the inflated root; indexes 0 to 3 become the scroll view, the
        // text view and the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PageTmsUpdateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots are reserved: 0 for viewModel.status, 1 for
        // viewModel.progressText and 2 for the view model itself, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (cz.obroria.smartpos.views.CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cz.obroria.smartpos.views.CustomFontButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cz.obroria.smartpos.views.CustomFontButton) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root so a later DataBindingUtil lookup on the same view
        // returns it.
        setRootTag(root);
        // Queues the first full bind, so the views are filled even if no view model is ever set:
        // null text, and whatever allowRetry and isFinal give for a null state.
        invalidateAll();
    }

    /**
     * Assigning 0x8 rather than ORing is enough because 0x8 lies inside every mask tested in
     * executeBindings (0xf, 0xd, 0xc, 0xe), so every view group is refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any set bit, including the initial all-ones value, means executeBindings still has work to
     * do.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the viewModel variable is known here; any other id returns false so the caller can tell
     * it was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((cz.obroria.smartpos.viewmodels.TMSUpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Slot 2 moves to the new view model so its own notifications reach onChangeViewModel; status
     * and progressText are re-registered later in executeBindings. Bit 0x4 is in all three masks
     * 0xd, 0xc and 0xe, so a new view model refreshes text, visibility and click listeners.
     */
    @Override
    public void setViewModel(@Nullable cz.obroria.smartpos.viewmodels.TMSUpdateViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Routes a notification by the slot it was registered in; an unknown slot returns false, so no
     * rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatus((android.databinding.ObservableField<cz.obroria.smartpos.viewmodels.TMSUpdateViewModel.UpdateTaskState>) object, fieldId);
            case 1 :
                return onChangeViewModelProgressText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((cz.obroria.smartpos.viewmodels.TMSUpdateViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatus(android.databinding.ObservableField<cz.obroria.smartpos.viewmodels.TMSUpdateViewModel.UpdateTaskState> ViewModelStatus, int fieldId) {
        // Only whole-object notifications (BR._all) count; other field ids return false. Bit 0x1
        // is in mask 0xd only, so the next pass recomputes button visibility but leaves the text
        // and listeners alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressText(android.databinding.ObservableField<java.lang.String> ViewModelProgressText, int fieldId) {
        // Bit 0x2 is in mask 0xe only, so just the text view is refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(cz.obroria.smartpos.viewmodels.TMSUpdateViewModel ViewModel, int fieldId) {
        // Marks the same bit as setViewModel, so a whole-object notification from the view model
        // redoes every part of the bind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each view group is updated only when its mask meets the copied dirty bits. Example: a status
     * change alone leaves 0x1; 0x1 & 0xd is non-zero, so both buttons get new visibility, while
     * 0x1 & 0xe and 0x1 & 0xc are zero, so the text and listeners are untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a change arriving during this pass sets
        // fresh bits and leads to another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProgressTextGet = null;
        android.databinding.ObservableField<cz.obroria.smartpos.viewmodels.TMSUpdateViewModel.UpdateTaskState> viewModelStatus = null;
        boolean viewModelStatusIsFinalViewModelStatus = false;
        cz.obroria.smartpos.viewmodels.TMSUpdateViewModel viewModel = mViewModel;
        cz.obroria.smartpos.viewmodels.TMSUpdateViewModel.UpdateTaskState viewModelStatusGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelProgressText = null;
        int viewModelStatusAllowRetryViewModelStatusViewVISIBLEViewGONE = 0;
        boolean viewModelStatusAllowRetryViewModelStatus = false;
        android.view.View.OnClickListener viewModelOnCloseAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnRetryAndroidViewViewOnClickListener = null;
        int viewModelStatusIsFinalViewModelStatusViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.status;
                    }
                    // Called even when the field is null, so slot 0 follows whichever status field
                    // the current view model holds.
                    updateRegistration(0, viewModelStatus);


                    if (viewModelStatus != null) {
                        // read viewModel.status.get()
                        viewModelStatusGet = viewModelStatus.get();
                    }
                // A null view model or status value passes a null state into allowRetry and
                // isFinal; their results choose VISIBLE or GONE.
                viewModelStatusAllowRetryViewModelStatus = cz.obroria.smartpos.viewmodels.TMSUpdateViewModel.UpdateTaskState.allowRetry(viewModelStatusGet);
                viewModelStatusIsFinalViewModelStatus = cz.obroria.smartpos.viewmodels.TMSUpdateViewModel.UpdateTaskState.isFinal(viewModelStatusGet);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelStatusAllowRetryViewModelStatus) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelStatusIsFinalViewModelStatus) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read cz.obroria.smartpos.viewmodels.TMSUpdateViewModel.UpdateTaskState.allowRetry(viewModel.status.get()) ? View.VISIBLE : View.GONE
                    viewModelStatusAllowRetryViewModelStatusViewVISIBLEViewGONE = ((viewModelStatusAllowRetryViewModelStatus) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read cz.obroria.smartpos.viewmodels.TMSUpdateViewModel.UpdateTaskState.isFinal(viewModel.status.get()) ? View.VISIBLE : View.GONE
                    viewModelStatusIsFinalViewModelStatusViewVISIBLEViewGONE = ((viewModelStatusIsFinalViewModelStatus) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // With a null view model both listener locals stay null, so the buttons get their click
        // listeners cleared below.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read (viewModel)::onClose
                    if (mViewModelOnCloseAndroidViewViewOnClickListener == null) {
                        mViewModelOnCloseAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue hands back the same cached instance now pointed at this view model;
                    // it returns null only when given null.
                    viewModelOnCloseAndroidViewViewOnClickListener = mViewModelOnCloseAndroidViewViewOnClickListener.setValue(viewModel);

                    // read (viewModel)::onRetry
                    if (mViewModelOnRetryAndroidViewViewOnClickListener == null) {
                        mViewModelOnRetryAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewModelOnRetryAndroidViewViewOnClickListener = mViewModelOnRetryAndroidViewViewOnClickListener.setValue(viewModel);
                }
            }
        if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.progressText
                        viewModelProgressText = viewModel.progressText;
                    }
                    // Called even when the field is null, so slot 1 follows whichever progressText
                    // field the current view model holds.
                    updateRegistration(1, viewModelProgressText);


                    if (viewModelProgressText != null) {
                        // read viewModel.progressText.get()
                        viewModelProgressTextGet = viewModelProgressText.get();
                    }
        }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A missing view model, field or value passes null text to the adapter.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelProgressTextGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The retry button shows when the state allows retry; the close button shows once the
            // state is final.
            this.mboundView2.setVisibility(viewModelStatusAllowRetryViewModelStatusViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelStatusIsFinalViewModelStatusViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView2.setOnClickListener(viewModelOnRetryAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelOnCloseAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards clicks to the held view model's onClose; the held value is replaced on each bind
     * rather than creating a new listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cz.obroria.smartpos.viewmodels.TMSUpdateViewModel value;
        public OnClickListenerImpl setValue(cz.obroria.smartpos.viewmodels.TMSUpdateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClose(arg0); 
        }
    }
    /**
     * Forwards clicks to the held view model's onRetry, reused across binds in the same way as
     * OnClickListenerImpl.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private cz.obroria.smartpos.viewmodels.TMSUpdateViewModel value;
        public OnClickListenerImpl1 setValue(cz.obroria.smartpos.viewmodels.TMSUpdateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRetry(arg0); 
        }
    }
}
