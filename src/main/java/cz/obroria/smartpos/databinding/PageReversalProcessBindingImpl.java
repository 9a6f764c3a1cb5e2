/*
 * Keeps the ten views of the reversal-process page in step with a ReversalProcessViewModel. It
 * reads the view model's payment state, transaction message, display text and transaction title,
 * shows or hides the result icons, the progress bar and the two buttons, and sends button clicks
 * back to the view model. Each source of change sets its own bit in mDirtyFlags and then asks for
 * a rebind: setViewModel, invalidateAll, and the onChange handlers reached from onFieldChange.
 * executeBindings later takes and clears those bits under the object's lock and reruns only the
 * blocks whose mask overlaps them. While it runs, it re-registers listeners on every observable it
 * reads, so later changes arrive under the right local field id.
 */
package cz.obroria.smartpos.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import cz.obroria.smartpos.BR;
import cz.obroria.smartpos.models.TransactionModel;
import cz.obroria.smartpos.utils.PaymentState;
import cz.obroria.smartpos.viewmodels.ReversalProcessViewModel;

public class PageReversalProcessBindingImpl extends PageReversalProcessBinding {

    /**
     * Both are null because this layout has no included layouts and no views reached by id alone,
     * so every bound view is taken from the bindings array by index.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final cz.obroria.smartpos.views.CustomFontTextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final cz.obroria.smartpos.views.CustomFontTextView mboundView5;
    @NonNull
    private final cz.obroria.smartpos.views.CustomFontTextView mboundView6;
    @NonNull
    private final cz.obroria.smartpos.views.CustomFontTextView mboundView7;
    @NonNull
    private final cz.obroria.smartpos.views.CustomFontButton mboundView8;
    @NonNull
    private final cz.obroria.smartpos.views.CustomFontButton mboundView9;
    // variables
    private OnClickListenerImpl mViewModelOnCloseAndroidViewViewOnClickListener;
    /**
     * Both listener holders are created on first use and then kept, so a new view model only
     * changes the target they call and no new listeners are allocated.
     */
    private OnClickListenerImpl1 mViewModelOnRetryAndroidViewViewOnClickListener;

    public PageReversalProcessBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 10 entries, one per tagged
        // view, in the index order that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PageReversalProcessBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observed sources (local field ids 0 to 6) go to the superclass; each id used in an
        // updateRegistration call must match the case in onFieldChange that handles it.
        super(bindingComponent, root, 7
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each view's layout binding tag is cleared once the view has been captured into its
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (cz.obroria.smartpos.views.CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (cz.obroria.smartpos.views.CustomFontTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (cz.obroria.smartpos.views.CustomFontTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (cz.obroria.smartpos.views.CustomFontTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (cz.obroria.smartpos.views.CustomFontButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (cz.obroria.smartpos.views.CustomFontButton) bindings[9];
        this.mboundView9.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules a first pass, so the views are filled from the
        // current, possibly null, view model before anything else changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit and every mask tested in executeBindings includes
                // it, so each block reruns; assigning it instead of OR-ing loses nothing, because
                // 0x80 already covers every other pending bit.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; bits are cleared only at the start of
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout; any other id returns false, so the
        // caller knows the value was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((ReversalProcessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReversalProcessViewModel ViewModel) {
        // Local field 6 watches the view model object itself; updateRegistration drops the
        // listener on any previous view model first, so an old model stops triggering rebinds.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every mask, so a new view model refreshes every view and both click
            // listeners.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes the local field id given to updateRegistration to the handler that sets that
        // source's dirty bit; a true result tells the base class a rebind is needed, and unknown
        // ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((android.databinding.ObservableField<cz.obroria.smartpos.utils.PaymentState>) object, fieldId);
            case 1 :
                return onChangeViewModelTransactionMessage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDisplay((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTransactionGet((cz.obroria.smartpos.models.TransactionModel) object, fieldId);
            case 4 :
                return onChangeViewModelTransaction((android.databinding.ObservableField<cz.obroria.smartpos.models.TransactionModel>) object, fieldId);
            case 5 :
                return onChangeViewModelTransactionTitleFormatted((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModel((cz.obroria.smartpos.viewmodels.ReversalProcessViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(android.databinding.ObservableField<cz.obroria.smartpos.utils.PaymentState> ViewModelState, int fieldId) {
        // Only notifications for BR._all count, which is what ObservableField.set sends; a
        // notification naming a single property returns false and schedules nothing.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelTransactionMessage(android.databinding.ObservableField<java.lang.String> ViewModelTransactionMessage, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelDisplay(android.databinding.ObservableField<java.lang.String> ViewModelDisplay, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewModelTransactionGet(cz.obroria.smartpos.models.TransactionModel ViewModelTransactionGet, int fieldId) {
        // TransactionModel is observed as a whole object, so a change reported for one of its
        // named properties is ignored here; only a whole-object change sets 0x8.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeViewModelTransaction(android.databinding.ObservableField<cz.obroria.smartpos.models.TransactionModel> ViewModelTransaction, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeViewModelTransactionTitleFormatted(android.databinding.ObservableField<java.lang.String> ViewModelTransactionTitleFormatted, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onChangeViewModel(cz.obroria.smartpos.viewmodels.ReversalProcessViewModel ViewModel, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one view model even if setViewModel
        // runs meanwhile.
        ReversalProcessViewModel viewModel = mViewModel;
        String viewModelTransactionTitleFormattedGet = null;
        String viewModelStateTitle = null;
        String viewModelTransactionMessageGet = null;
        String viewModelDisplayGet = null;
        View.OnClickListener viewModelOnCloseAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelOnRetryAndroidViewViewOnClickListener = null;
        // These defaults of 0 equal View.VISIBLE, but a view is only written when the block that
        // computes its value has run, because each write uses the same mask as its read.
        int viewModelStateIsSuccessVisibility = 0;
        int viewModelStateOnlineOperationVisibility = 0;
        int viewModelStateIsFailureVisibility = 0;
        int viewModelStateIsTerminalStateVisibility = 0;
        int viewModelStateAllowRetryVisibility = 0;
        int viewModelTransactionMessageVisibility = 0;

        // 0xff is any of the source bits 0x1 to 0x80, and each mask below combines one source bit
        // with 0x40 (new view model) and 0x80 (full refresh). Example: if only the state changed,
        // the bits are 0x1. Then 0x1 & 0xc1 is nonzero, so the state block runs, while 0x1 & 0xc2,
        // 0xc4, 0xc0 and 0xf8 are all zero, so the message, display, listeners and title are left
        // alone.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                // read viewModel.state
                ObservableField<PaymentState> viewModelState = null;
                if (viewModel != null) {
                    viewModelState = viewModel.state;
                }
                // Registered even when null, which removes any listener still held on a previous
                // state field under id 0.
                updateRegistration(0, viewModelState);
                // read viewModel.state.get()
                PaymentState viewModelStateGet = null;
                if (viewModelState != null) {
                    viewModelStateGet = viewModelState.get();
                }
                // Every state-derived value comes from the single PaymentState read above, so the
                // icons, title and buttons always reflect the same state.
                boolean viewModelStateIsTerminalState = PaymentState.isTerminalState(viewModelStateGet);
                boolean viewModelStateIsFailure = PaymentState.isFailure(viewModelStateGet);
                viewModelStateTitle = PaymentState.getTitle(viewModelStateGet);
                boolean viewModelStateAllowRetry = PaymentState.allowRetry(viewModelStateGet);
                boolean viewModelStateIsSuccess = PaymentState.isSuccess(viewModelStateGet);
                // The progress bar is tied to the ONLINE_OPERATION constant alone, compared by
                // identity.
                boolean viewModelStateOnlineOperation = viewModelStateGet == PaymentState.ONLINE_OPERATION;
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelStateIsTerminalState) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelStateIsFailure) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelStateAllowRetry) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelStateIsSuccess) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelStateOnlineOperation) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // False results use View.GONE, so hidden views take no layout space.
                viewModelStateIsTerminalStateVisibility = ((viewModelStateIsTerminalState) ? (View.VISIBLE) : (View.GONE));
                viewModelStateAllowRetryVisibility = ((viewModelStateAllowRetry) ? (View.VISIBLE) : (View.GONE));
                viewModelStateIsSuccessVisibility = ((viewModelStateIsSuccess) ? (View.VISIBLE) : (View.GONE));
                viewModelStateOnlineOperationVisibility = ((viewModelStateOnlineOperation) ? (View.VISIBLE) : (View.GONE));
                viewModelStateIsFailureVisibility = ((viewModelStateIsFailure) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                // read viewModel.transactionMessage
                ObservableField<String> viewModelTransactionMessage = null;
                if (viewModel != null) {
                    viewModelTransactionMessage = viewModel.transactionMessage;
                }
                updateRegistration(1, viewModelTransactionMessage);
                if (viewModelTransactionMessage != null) {
                    viewModelTransactionMessageGet = viewModelTransactionMessage.get();
                }
                // TextUtils.isEmpty treats null and "" alike, so a missing view model, a missing
                // field or an empty string all hide the message view.
                boolean viewModelTransactionMessageIsEmpty = TextUtils.isEmpty(viewModelTransactionMessageGet);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelTransactionMessageIsEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                viewModelTransactionMessageVisibility = ((viewModelTransactionMessageIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                // read viewModel.display
                ObservableField<String> viewModelDisplay = null;
                if (viewModel != null) {
                    viewModelDisplay = viewModel.display;
                }
                updateRegistration(2, viewModelDisplay);
                if (viewModelDisplay != null) {
                    viewModelDisplayGet = viewModelDisplay.get();
                }
            }
            // The listeners depend only on which view model is set, so they are refreshed only on
            // 0x40 or 0x80; with a null view model the locals stay null and both buttons get a
            // null click listener below.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onClose
                    viewModelOnCloseAndroidViewViewOnClickListener = (((mViewModelOnCloseAndroidViewViewOnClickListener == null) ? (mViewModelOnCloseAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnCloseAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onRetry
                    viewModelOnRetryAndroidViewViewOnClickListener = (((mViewModelOnRetryAndroidViewViewOnClickListener == null) ? (mViewModelOnRetryAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnRetryAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
            // 0xf8 covers the three links of viewModel.transaction.get().titleFormatted (0x10,
            // 0x8, 0x20) plus 0x40 and 0x80, so a change at any link rereads the whole chain.
            if ((dirtyFlags & 0xf8L) != 0) {
                // read viewModel.transaction
                ObservableField<TransactionModel> viewModelTransaction = null;
                if (viewModel != null) {
                    viewModelTransaction = viewModel.transaction;
                }
                // Registrations follow the chain: the transaction field (id 4), then the model it
                // holds (id 3), then that model's titleFormatted field (id 5). Re-registering on
                // every pass moves the listeners onto the current objects when any link is
                // replaced.
                updateRegistration(4, viewModelTransaction);
                // read viewModel.transaction.get()
                TransactionModel viewModelTransactionGet = null;
                if (viewModelTransaction != null) {
                    viewModelTransactionGet = viewModelTransaction.get();
                }
                updateRegistration(3, viewModelTransactionGet);
                // read viewModel.transaction.get().titleFormatted
                ObservableField<String> viewModelTransactionGetTitleFormatted = null;
                // A null at any link leaves the title null, and that null is what gets written to
                // the title view.
                if (viewModelTransactionGet != null) {
                    viewModelTransactionGetTitleFormatted = viewModelTransactionGet.titleFormatted;
                }
                updateRegistration(5, viewModelTransactionGetTitleFormatted);
                if (viewModelTransactionGetTitleFormatted != null) {
                    viewModelTransactionTitleFormattedGet = viewModelTransactionGetTitleFormatted.get();
                }
            }
        }
        // The writes below use the same masks as the reads above, so each view is set only when
        // its inputs were recomputed in this pass.
        if ((dirtyFlags & 0xf8L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTransactionTitleFormattedGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.mboundView2.setVisibility(viewModelStateIsSuccessVisibility);
            this.mboundView3.setVisibility(viewModelStateOnlineOperationVisibility);
            this.mboundView4.setVisibility(viewModelStateIsFailureVisibility);
            // The state title goes to mboundView5; mboundView8, wired to onClose below, shows only
            // in terminal states, and mboundView9, wired to onRetry, shows only when retry is
            // allowed.
            TextViewBindingAdapter.setText(this.mboundView5, viewModelStateTitle);
            this.mboundView8.setVisibility(viewModelStateIsTerminalStateVisibility);
            this.mboundView9.setVisibility(viewModelStateAllowRetryVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The message view's visibility and text come from the same read, so an empty message
            // is both hidden and blanked.
            this.mboundView6.setVisibility(viewModelTransactionMessageVisibility);
            TextViewBindingAdapter.setText(this.mboundView6, viewModelTransactionMessageGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, viewModelDisplayGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mboundView8.setOnClickListener(viewModelOnCloseAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(viewModelOnRetryAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model the click is forwarded to; one instance of this holder is reused across
         * view models.
         */
        private cz.obroria.smartpos.viewmodels.ReversalProcessViewModel value;
        public OnClickListenerImpl setValue(cz.obroria.smartpos.viewmodels.ReversalProcessViewModel value) {
            this.value = value;
            // Returns null instead of itself when given null, so a caller that installs the result
            // installs no listener rather than one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view on to the view model's onClose.
            value.onClose(view); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but it forwards the click to onRetry; it is reused
     * across view models in the same way.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private cz.obroria.smartpos.viewmodels.ReversalProcessViewModel value;
        public OnClickListenerImpl1 setValue(cz.obroria.smartpos.viewmodels.ReversalProcessViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onRetry(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel.transactionMessage
        flag 2 (0x4L): viewModel.display
        flag 3 (0x8L): viewModel.transaction.get()
        flag 4 (0x10L): viewModel.transaction
        flag 5 (0x20L): viewModel.transaction.get().titleFormatted
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): TextUtils.isEmpty(viewModel.transactionMessage.get()) ? View.GONE : View.VISIBLE
        flag 9 (0x200L): TextUtils.isEmpty(viewModel.transactionMessage.get()) ? View.GONE : View.VISIBLE
        flag 10 (0x400L): viewModel.state.get() == cz.obroria.smartpos.utils.PaymentState.ONLINE_OPERATION ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.state.get() == cz.obroria.smartpos.utils.PaymentState.ONLINE_OPERATION ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): PaymentState.isSuccess(viewModel.state.get()) ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): PaymentState.isSuccess(viewModel.state.get()) ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): PaymentState.allowRetry(viewModel.state.get()) ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): PaymentState.allowRetry(viewModel.state.get()) ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): PaymentState.isTerminalState(viewModel.state.get()) ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): PaymentState.isTerminalState(viewModel.state.get()) ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): PaymentState.isFailure(viewModel.state.get()) ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): PaymentState.isFailure(viewModel.state.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
