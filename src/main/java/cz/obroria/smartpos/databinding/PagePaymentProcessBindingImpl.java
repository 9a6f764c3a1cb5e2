/*
 * Binds the payment-progress page's fourteen views to a PaymentProcessViewModel, turning the
 * model's observable fields into text, visibility, LED state and click listeners. Each observed
 * value gets a local field id, and updateRegistration attaches a listener to it. A change arrives
 * through onFieldChange, which sets that id's bit in mDirtyFlags so that a rebind follows.
 * executeBindings then takes and clears the bits under the object lock, reads only the model paths
 * whose bits are set, and pushes the results to the views. setViewModel and invalidateAll set bits
 * that lie in every path's mask, and the listener stubs at the end forward button clicks to the
 * current model.
 */
package cz.obroria.smartpos.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cz.obroria.smartpos.BR;

/**
 * Instances come from the public constructor, which maps the inflated layout into a fourteen-slot
 * array and hands it to the private constructor.
 */
public class PagePaymentProcessBindingImpl extends PagePaymentProcessBinding  {

    /**
     * Both tables are null, so mapBindings is given no included-layout table and no id-to-index
     * table.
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
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final cz.obroria.smartpos.views.CustomFontTextView headerTextView;
    @NonNull
    private final cz.obroria.smartpos.views.CustomFontButton emailButton;
    @NonNull
    private final cz.obroria.smartpos.views.CustomFontButton closeButton;
    @NonNull
    private final cz.obroria.smartpos.views.CustomFontButton retryButton;
    @NonNull
    private final cz.obroria.smartpos.views.NfcLedsView nfcLedsView;
    @NonNull
    private final android.widget.ImageView logoImage;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    @NonNull
    private final android.widget.ImageView successIcon;
    @NonNull
    private final android.widget.ImageView failureIcon;
    @NonNull
    private final cz.obroria.smartpos.views.CustomFontTextView titleTextView;
    @NonNull
    private final cz.obroria.smartpos.views.CustomFontTextView messageTextView;
    @NonNull
    private final cz.obroria.smartpos.views.CustomFontTextView displayTextView;
    @NonNull
    private final cz.obroria.smartpos.views.CustomFontButton transactionDetailButton;
    // variables
    private OnClickListenerImpl3 emailClickListener;
    /**
     * The listener stubs are created on the first bind with a non-null model and then reused; each
     * later rebind only retargets them through setValue.
     */
    private OnClickListenerImpl1 closeClickListener;
    private OnClickListenerImpl2 retryClickListener;
    private OnClickListenerImpl transactionDetailClickListener;
    // all bits set so that the first rebind refreshes everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 14 is the number of bound views; mapBindings returns them in an array indexed as the private
     * constructor reads it, from rootLayout at 0 to nfcLedsView at 13.
     */
    public PagePaymentProcessBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PagePaymentProcessBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the local field count, matching the registration ids 0 to 7 used with
        // updateRegistration and dispatched in onFieldChange.
        super(bindingComponent, root, 8
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Each view's tag is cleared once the view has been captured in its field.
        this.rootLayout.setTag(null);
        this.headerTextView = (cz.obroria.smartpos.views.CustomFontTextView) bindings[1];
        this.headerTextView.setTag(null);
        this.emailButton = (cz.obroria.smartpos.views.CustomFontButton) bindings[10];
        this.emailButton.setTag(null);
        this.closeButton = (cz.obroria.smartpos.views.CustomFontButton) bindings[11];
        this.closeButton.setTag(null);
        this.retryButton = (cz.obroria.smartpos.views.CustomFontButton) bindings[12];
        this.retryButton.setTag(null);
        this.nfcLedsView = (cz.obroria.smartpos.views.NfcLedsView) bindings[13];
        this.nfcLedsView.setTag(null);
        this.logoImage = (android.widget.ImageView) bindings[2];
        this.logoImage.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.successIcon = (android.widget.ImageView) bindings[4];
        this.successIcon.setTag(null);
        this.failureIcon = (android.widget.ImageView) bindings[5];
        this.failureIcon.setTag(null);
        this.titleTextView = (cz.obroria.smartpos.views.CustomFontTextView) bindings[6];
        this.titleTextView.setTag(null);
        this.messageTextView = (cz.obroria.smartpos.views.CustomFontTextView) bindings[7];
        this.messageTextView.setTag(null);
        this.displayTextView = (cz.obroria.smartpos.views.CustomFontTextView) bindings[8];
        this.displayTextView.setTag(null);
        this.transactionDetailButton = (cz.obroria.smartpos.views.CustomFontButton) bindings[9];
        this.transactionDetailButton.setTag(null);
        setRootTag(root);
        // invalidateAll comes last, so the rebind it requests finds every view field already
        // assigned.
        invalidateAll();
    }

    /**
     * Dirty bits, one per observed value: 0x1 state, 0x2 transactionMessage, 0x4 display, 0x8 the
     * transaction object, 0x10 ledState, 0x20 the transaction field, 0x40 titleFormatted, 0x80 the
     * view model and 0x100 invalidateAll; each mask in executeBindings is an OR of these.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending bits are replaced by 0x100, which lies
                // inside every mask executeBindings tests and so makes the next pass recompute
                // every path.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is between a change or invalidateAll and the
            // executeBindings pass that clears mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id leaves the binding untouched and
        // returns false.
        if (BR.viewModel == variableId) {
            setViewModel((cz.obroria.smartpos.viewmodels.PaymentProcessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.obroria.smartpos.viewmodels.PaymentProcessViewModel ViewModel) {
        // Registering under id 7 moves the change listener from the previous model to this one, so
        // the model's own notifications reach onChangeViewModel.
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is in every mask of executeBindings, so a new model makes each path be read
            // again, including the click listeners that only the 0x180 mask covers.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        // The bits set above decide what the requested executeBindings pass recomputes.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was passed to updateRegistration for the changed object, and
        // id n maps to dirty bit 1<<n (id 5 to 0x20). Returning true lets the base class request a
        // rebind; an unknown id returns false and schedules nothing.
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
                return onChangeViewModelLedState((android.databinding.ObservableField<cz.obroria.smartterminallibrary.devices.LedState>) object, fieldId);
            case 5 :
                return onChangeViewModelTransaction((android.databinding.ObservableField<cz.obroria.smartpos.models.TransactionModel>) object, fieldId);
            case 6 :
                return onChangeViewModelTransactionTitleFormatted((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModel((cz.obroria.smartpos.viewmodels.PaymentProcessViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(android.databinding.ObservableField<cz.obroria.smartpos.utils.PaymentState> ViewModelState, int fieldId) {
        // Only a notification for BR._all, meaning the whole field changed, marks bit 0x1; a
        // notification naming any other property id returns false and marks nothing.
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
    private boolean onChangeViewModelTransactionMessage(android.databinding.ObservableField<java.lang.String> ViewModelTransactionMessage, int fieldId) {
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
    private boolean onChangeViewModelDisplay(android.databinding.ObservableField<java.lang.String> ViewModelDisplay, int fieldId) {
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
    private boolean onChangeViewModelTransactionGet(cz.obroria.smartpos.models.TransactionModel ViewModelTransactionGet, int fieldId) {
        // Here the TransactionModel itself is observed, so a whole-object notification sets 0x8,
        // which falls inside the 0x1e8 mask and re-reads its titleFormatted.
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
    private boolean onChangeViewModelLedState(android.databinding.ObservableField<cz.obroria.smartterminallibrary.devices.LedState> ViewModelLedState, int fieldId) {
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
    private boolean onChangeViewModelTransaction(android.databinding.ObservableField<cz.obroria.smartpos.models.TransactionModel> ViewModelTransaction, int fieldId) {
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
    private boolean onChangeViewModelTransactionTitleFormatted(android.databinding.ObservableField<java.lang.String> ViewModelTransactionTitleFormatted, int fieldId) {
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
    private boolean onChangeViewModel(cz.obroria.smartpos.viewmodels.PaymentProcessViewModel ViewModel, int fieldId) {
        // A whole-model notification sets 0x80 and so refreshes every path, just as setViewModel
        // does.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change that lands while the
            // views are being written sets fresh bits and brings another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local; if it is null, every field read below is skipped,
        // the field locals stay null and the click listeners installed below are null.
        cz.obroria.smartpos.viewmodels.PaymentProcessViewModel viewModel = mViewModel;
        android.databinding.ObservableField<cz.obroria.smartpos.utils.PaymentState> viewModelState = null;
        cz.obroria.smartpos.utils.PaymentState viewModelStateGet = null;
        java.lang.String stateTitle = null;
        int terminalStateVisibility = 0;
        int failureVisibility = 0;
        int allowRetryVisibility = 0;
        int successVisibility = 0;
        int onlineOperationVisibility = 0;
        int cardReadVisibility = 0;
        android.databinding.ObservableField<java.lang.String> viewModelTransactionMessage = null;
        java.lang.String viewModelTransactionMessageGet = null;
        int transactionMessageVisibility = 0;
        android.databinding.ObservableField<java.lang.String> viewModelDisplay = null;
        java.lang.String viewModelDisplayGet = null;
        OnClickListenerImpl3 viewModelOnEmail = null;
        OnClickListenerImpl1 viewModelOnClose = null;
        OnClickListenerImpl2 viewModelOnRetry = null;
        OnClickListenerImpl viewModelOnTransactionDetail = null;
        android.databinding.ObservableField<cz.obroria.smartterminallibrary.devices.LedState> viewModelLedState = null;
        cz.obroria.smartterminallibrary.devices.LedState viewModelLedStateGet = null;
        android.databinding.ObservableField<cz.obroria.smartpos.models.TransactionModel> viewModelTransaction = null;
        cz.obroria.smartpos.models.TransactionModel viewModelTransactionGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTransactionTitleFormatted = null;
        java.lang.String viewModelTransactionTitleFormattedGet = null;

        // 0x1ff covers all nine source bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // State path, mask 0x181 = state | model | all. If only the state changed (0x1), just
            // this block and its view block run, because 0x1 ANDed with 0x182, 0x184, 0x180, 0x190
            // and 0x1e8 gives 0 each time.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.state;
                    }
                    // Re-registering id 0 on each pass keeps the listener on whichever state field
                    // the current model holds.
                    updateRegistration(0, viewModelState);


                    if (viewModelState != null) {
                        // read viewModel.state.get()
                        viewModelStateGet = viewModelState.get();
                    }


                    // All six flags come from the one state value read above; onlineOperation and
                    // cardRead are identity comparisons, so a null state makes both false and
                    // their views GONE.
                    boolean terminalState = cz.obroria.smartpos.utils.PaymentState.isTerminalState(viewModelStateGet);
                    boolean failure = cz.obroria.smartpos.utils.PaymentState.isFailure(viewModelStateGet);
                    stateTitle = cz.obroria.smartpos.utils.PaymentState.getTitle(viewModelStateGet);
                    boolean allowRetry = cz.obroria.smartpos.utils.PaymentState.allowRetry(viewModelStateGet);
                    boolean success = cz.obroria.smartpos.utils.PaymentState.isSuccess(viewModelStateGet);
                    boolean onlineOperation = (viewModelStateGet) == (cz.obroria.smartpos.utils.PaymentState.ONLINE_OPERATION);
                    boolean cardRead = (viewModelStateGet) == (cz.obroria.smartpos.utils.PaymentState.CARD_READ);

                if((dirtyFlags & 0x181L) != 0) {
                    if(terminalState) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x181L) != 0) {
                    if(failure) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x181L) != 0) {
                    if(allowRetry) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x181L) != 0) {
                    if(success) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x181L) != 0) {
                    if(onlineOperation) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x181L) != 0) {
                    if(cardRead) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // Each flag maps to VISIBLE when true and GONE when false, and one value may
                    // drive several views: cardReadVisibility is applied to the LED view, the logo
                    // and the display text together.
                    terminalStateVisibility = ((terminalState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    failureVisibility = ((failure) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    allowRetryVisibility = ((allowRetry) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    successVisibility = ((success) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    onlineOperationVisibility = ((onlineOperation) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    cardReadVisibility = ((cardRead) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Message path, mask 0x182.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.transactionMessage
                        viewModelTransactionMessage = viewModel.transactionMessage;
                    }
                    updateRegistration(1, viewModelTransactionMessage);


                    if (viewModelTransactionMessage != null) {
                        // read viewModel.transactionMessage.get()
                        viewModelTransactionMessageGet = viewModelTransactionMessage.get();
                    }


                    // TextUtils.isEmpty is true for null as well as for "", so a missing message
                    // and an empty one both hide messageTextView, while "abc" gives VISIBLE.
                    boolean transactionMessageEmpty = android.text.TextUtils.isEmpty(viewModelTransactionMessageGet);

                if((dirtyFlags & 0x182L) != 0) {
                    if(transactionMessageEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    transactionMessageVisibility = ((transactionMessageEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Display path, mask 0x184; the text goes to displayTextView, whose visibility still
            // comes from the state path.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.display
                        viewModelDisplay = viewModel.display;
                    }
                    updateRegistration(2, viewModelDisplay);


                    if (viewModelDisplay != null) {
                        // read viewModel.display.get()
                        viewModelDisplayGet = viewModelDisplay.get();
                    }
            }
            // Listener path, mask 0x180, taken only for a non-null model; otherwise the locals
            // stay null and the buttons' listeners are set to null below. Here setValue always
            // gets a non-null model and so returns the stub itself.
            if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {

                // read viewModel::onTransactionDetail
                viewModelOnTransactionDetail = (((transactionDetailClickListener == null) ? (transactionDetailClickListener = new OnClickListenerImpl()) : transactionDetailClickListener).setValue(viewModel));

                // read viewModel::onClose
                viewModelOnClose = (((closeClickListener == null) ? (closeClickListener = new OnClickListenerImpl1()) : closeClickListener).setValue(viewModel));

                // read viewModel::onRetry
                viewModelOnRetry = (((retryClickListener == null) ? (retryClickListener = new OnClickListenerImpl2()) : retryClickListener).setValue(viewModel));

                // read viewModel::onEmail
                viewModelOnEmail = (((emailClickListener == null) ? (emailClickListener = new OnClickListenerImpl3()) : emailClickListener).setValue(viewModel));
            }
            // LED path, mask 0x190.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ledState
                        viewModelLedState = viewModel.ledState;
                    }
                    updateRegistration(4, viewModelLedState);


                    if (viewModelLedState != null) {
                        // read viewModel.ledState.get()
                        viewModelLedStateGet = viewModelLedState.get();
                    }
            }
            // Header path, mask 0x1e8 = transaction field | transaction object | titleFormatted |
            // model | all. It walks viewModel.transaction.get().titleFormatted.get() and
            // re-registers ids 5, 3 and 6 at each level, so replacing the transaction moves the
            // listeners to the new object and its titleFormatted field.
            if ((dirtyFlags & 0x1e8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.transaction
                        viewModelTransaction = viewModel.transaction;
                    }
                    updateRegistration(5, viewModelTransaction);


                    if (viewModelTransaction != null) {
                        // read viewModel.transaction.get()
                        viewModelTransactionGet = viewModelTransaction.get();
                    }
                    updateRegistration(3, viewModelTransactionGet);


                    if (viewModelTransactionGet != null) {
                        // read viewModel.transaction.get().titleFormatted
                        viewModelTransactionTitleFormatted = viewModelTransactionGet.titleFormatted;
                    }
                    updateRegistration(6, viewModelTransactionTitleFormatted);


                    if (viewModelTransactionTitleFormatted != null) {
                        // read viewModel.transaction.get().titleFormatted.get()
                        viewModelTransactionTitleFormattedGet = viewModelTransactionTitleFormatted.get();
                    }
            }
        }
        // The writes come after all reads, each guarded by the same mask that computed its value,
        // so a view is touched only when one of its inputs is dirty.
        if ((dirtyFlags & 0x1e8L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.headerTextView, viewModelTransactionTitleFormattedGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.emailButton.setOnClickListener(viewModelOnEmail);
            this.closeButton.setOnClickListener(viewModelOnClose);
            this.retryButton.setOnClickListener(viewModelOnRetry);
            this.transactionDetailButton.setOnClickListener(viewModelOnTransactionDetail);
        }
        // successVisibility is shared by emailButton, successIcon and transactionDetailButton;
        // closeButton follows terminalState and retryButton follows allowRetry.
        if ((dirtyFlags & 0x181L) != 0) {
            this.emailButton.setVisibility(successVisibility);
            this.closeButton.setVisibility(terminalStateVisibility);
            this.retryButton.setVisibility(allowRetryVisibility);
            this.nfcLedsView.setVisibility(cardReadVisibility);
            this.logoImage.setVisibility(cardReadVisibility);
            this.progressBar.setVisibility(onlineOperationVisibility);
            this.successIcon.setVisibility(successVisibility);
            this.failureIcon.setVisibility(failureVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, stateTitle);
            this.displayTextView.setVisibility(cardReadVisibility);
            this.transactionDetailButton.setVisibility(successVisibility);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // Receives null when the model or its ledState field is null.
            this.nfcLedsView.setLedState(viewModelLedStateGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.messageTextView.setVisibility(transactionMessageVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageTextView, viewModelTransactionMessageGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.displayTextView, viewModelDisplayGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to, replaced by setValue on each bind with a
         * non-null model.
         */
        private cz.obroria.smartpos.viewmodels.PaymentProcessViewModel value;
        /**
         * Returns null for a null model, which would leave the button without a listener;
         * executeBindings only calls it with a non-null model.
         */
        public OnClickListenerImpl3 setValue(cz.obroria.smartpos.viewmodels.PaymentProcessViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever executeBindings installed this stub, since installation
            // follows a setValue with a non-null model.
            this.value.onEmail(arg0); 
        }
    }
    /**
     * Same pattern as the email stub, forwarding to onClose; installed on closeButton.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private cz.obroria.smartpos.viewmodels.PaymentProcessViewModel value;
        public OnClickListenerImpl1 setValue(cz.obroria.smartpos.viewmodels.PaymentProcessViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClose(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onRetry; installed on retryButton.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private cz.obroria.smartpos.viewmodels.PaymentProcessViewModel value;
        public OnClickListenerImpl2 setValue(cz.obroria.smartpos.viewmodels.PaymentProcessViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRetry(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onTransactionDetail; installed on transactionDetailButton.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cz.obroria.smartpos.viewmodels.PaymentProcessViewModel value;
        public OnClickListenerImpl setValue(cz.obroria.smartpos.viewmodels.PaymentProcessViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTransactionDetail(arg0); 
        }
    }
}
