/*
 * Drives the payment detail page: it fills nine detail rows and two buttons from a
 * PaymentDetailViewModel and keeps them in step with that model's observable fields. Each observed
 * object is registered under a local field id from 0 to 14. A change to one of them sets its own
 * bit in mDirtyFlags, and executeBindings later reads those bits, walks from the view model to the
 * transaction to each field, and pushes only the affected values into the rows. Bit 0x8000 means a
 * full refresh, and every row's update mask includes it along with the view-model and transaction
 * bits. The nine row bindings are passed every invalidate, pending check, lifecycle owner and
 * binding pass.
 */
package cz.obroria.smartpos.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cz.obroria.smartpos.BR;
import cz.obroria.smartpos.R;

/**
 * Page binding whose view references are captured once in the constructor and stay final, while
 * the observed model objects can change on every binding pass.
 */
public class PagePaymentDetailBindingImpl extends PagePaymentDetailBinding  {

    /**
     * Tells mapBindings which slots of the bindings array are filled by included layouts instead
     * of plain views; one table is shared by all instances.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 13 to match the slot count passed to mapBindings in the public constructor, which
        // covers slots 0 to 12.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        // All nine includes use the same row layout and sit inside slot 1, the content layout.
        // They take slots 4 to 12, in the same order the constructor reads them into dateItem
        // through noteItem.
        sIncludes.setIncludes(1, 
            new String[] {"layout_payment_detail_item", "layout_payment_detail_item", "layout_payment_detail_item", "layout_payment_detail_item", "layout_payment_detail_item", "layout_payment_detail_item", "layout_payment_detail_item", "layout_payment_detail_item", "layout_payment_detail_item"},
            new int[] {4, 5, 6, 7, 8, 9, 10, 11, 12},
            new int[] {R.layout.layout_payment_detail_item, R.layout.layout_payment_detail_item, R.layout.layout_payment_detail_item, R.layout.layout_payment_detail_item, R.layout.layout_payment_detail_item, R.layout.layout_payment_detail_item, R.layout.layout_payment_detail_item, R.layout.layout_payment_detail_item, R.layout.layout_payment_detail_item});
        // No views are looked up by id, so mapBindings fills slots only from tags and the include
        // table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * The content layout is the parent that holds the nine included rows.
     */
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    /**
     * The nine row fields are bindings of the same row layout; executeBindings drives each through
     * its caption, icon and value setters.
     */
    @Nullable
    private final cz.obroria.smartpos.databinding.LayoutPaymentDetailItemBinding dateItem;
    @Nullable
    private final cz.obroria.smartpos.databinding.LayoutPaymentDetailItemBinding amountItem;
    @Nullable
    private final cz.obroria.smartpos.databinding.LayoutPaymentDetailItemBinding brandItem;
    @Nullable
    private final cz.obroria.smartpos.databinding.LayoutPaymentDetailItemBinding cardItem;
    @Nullable
    private final cz.obroria.smartpos.databinding.LayoutPaymentDetailItemBinding typeItem;
    @Nullable
    private final cz.obroria.smartpos.databinding.LayoutPaymentDetailItemBinding authCodeItem;
    @Nullable
    private final cz.obroria.smartpos.databinding.LayoutPaymentDetailItemBinding seqNumberItem;
    @Nullable
    private final cz.obroria.smartpos.databinding.LayoutPaymentDetailItemBinding invoiceItem;
    @Nullable
    private final cz.obroria.smartpos.databinding.LayoutPaymentDetailItemBinding noteItem;
    /**
     * Both buttons get their click listeners in executeBindings. The return button also gets its
     * enabled state and visibility there.
     */
    @NonNull
    private final cz.obroria.smartpos.views.CustomFontButton returnButton;
    @NonNull
    private final cz.obroria.smartpos.views.CustomFontButton emailButton;
    // listeners
    private OnClickListenerImpl emailClickListener;
    /**
     * Both listener objects are created on first use in executeBindings and afterwards only
     * pointed at the current view model, so a new model does not allocate new listeners.
     */
    private OnClickListenerImpl1 returnClickListener;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Inflation entry point: mapBindings walks the view tree under root and returns 13 slots, with
     * slots 4 to 12 holding row bindings built from the include table.
     */
    public PagePaymentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Reads the slots by fixed index: 0 is the root layout, 1 the content layout, 2 and 3 the
     * buttons, and 4 to 12 the rows. Changing the include order or count in the layout means
     * changing these indexes and the include table together.
     */
    private PagePaymentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of local field ids observers can use, 0 to 14, matching the cases
        // handled in onFieldChange.
        super(bindingComponent, root, 15);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared once the view is captured, so it carries no binding marker
        // afterwards.
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.dateItem = (cz.obroria.smartpos.databinding.LayoutPaymentDetailItemBinding) bindings[4];
        // Registering each row as a contained binding makes this binding its parent;
        // invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all reach these
        // same nine rows.
        setContainedBinding(this.dateItem);
        this.amountItem = (cz.obroria.smartpos.databinding.LayoutPaymentDetailItemBinding) bindings[5];
        setContainedBinding(this.amountItem);
        this.brandItem = (cz.obroria.smartpos.databinding.LayoutPaymentDetailItemBinding) bindings[6];
        setContainedBinding(this.brandItem);
        this.cardItem = (cz.obroria.smartpos.databinding.LayoutPaymentDetailItemBinding) bindings[7];
        setContainedBinding(this.cardItem);
        this.typeItem = (cz.obroria.smartpos.databinding.LayoutPaymentDetailItemBinding) bindings[8];
        setContainedBinding(this.typeItem);
        this.authCodeItem = (cz.obroria.smartpos.databinding.LayoutPaymentDetailItemBinding) bindings[9];
        setContainedBinding(this.authCodeItem);
        this.seqNumberItem = (cz.obroria.smartpos.databinding.LayoutPaymentDetailItemBinding) bindings[10];
        setContainedBinding(this.seqNumberItem);
        this.invoiceItem = (cz.obroria.smartpos.databinding.LayoutPaymentDetailItemBinding) bindings[11];
        setContainedBinding(this.invoiceItem);
        this.noteItem = (cz.obroria.smartpos.databinding.LayoutPaymentDetailItemBinding) bindings[12];
        setContainedBinding(this.noteItem);
        this.returnButton = (cz.obroria.smartpos.views.CustomFontButton) bindings[2];
        this.returnButton.setTag(null);
        this.emailButton = (cz.obroria.smartpos.views.CustomFontButton) bindings[3];
        this.emailButton.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // This call must come after every field is assigned, because it dereferences all nine rows
        // and schedules the first pass. mDirtyFlags starts at -1L, and this call replaces that
        // with just 0x8000, which is enough because every update mask in executeBindings contains
        // that bit.
        invalidateAll();
    }

    /**
     * Marks everything stale. Assigning 0x8000 instead of OR-ing works because the outer test in
     * executeBindings uses 0xffff and every per-row mask contains 0x8000. The next pass therefore
     * recomputes all values, re-registers all observers and sets the static captions and icons.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // Rows are invalidated too, so when executeBindingsOn runs them at the end of the next
        // pass they redraw fully.
        dateItem.invalidateAll();
        amountItem.invalidateAll();
        brandItem.invalidateAll();
        cardItem.invalidateAll();
        typeItem.invalidateAll();
        authCodeItem.invalidateAll();
        seqNumberItem.invalidateAll();
        invoiceItem.invalidateAll();
        noteItem.invalidateAll();
        // Schedules a binding pass instead of running it now, so several changes before the next
        // frame collapse into one executeBindings call.
        requestRebind();
    }

    /**
     * Returns true if this binding or any row still has work. Its own flags are checked first
     * under the lock, then the rows in declaration order, stopping at the first pending one.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dateItem.hasPendingBindings()) {
            return true;
        }
        if (amountItem.hasPendingBindings()) {
            return true;
        }
        if (brandItem.hasPendingBindings()) {
            return true;
        }
        if (cardItem.hasPendingBindings()) {
            return true;
        }
        if (typeItem.hasPendingBindings()) {
            return true;
        }
        if (authCodeItem.hasPendingBindings()) {
            return true;
        }
        if (seqNumberItem.hasPendingBindings()) {
            return true;
        }
        if (invoiceItem.hasPendingBindings()) {
            return true;
        }
        if (noteItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets a layout variable by id. Only BR.viewModel is accepted; any other id returns false and
     * changes nothing. A value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((cz.obroria.smartpos.viewmodels.PaymentDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.obroria.smartpos.viewmodels.PaymentDetailViewModel ViewModel) {
        // Registering the model as local field 14 routes its property changes to onFieldChange
        // case 14. Passing null removes the observer left on the previous model.
        updateRegistration(14, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4000 together with 0x8000 forms the 0xc000 mask that rebuilds the click
            // listeners. It is also in every row mask, so a new model refreshes all rows.
            mDirtyFlags |= 0x4000L;
        }
        // Tells observers of this binding that its viewModel property changed, before the pass is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the owner to each row so their observers follow the same lifecycle as this page.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dateItem.setLifecycleOwner(lifecycleOwner);
        amountItem.setLifecycleOwner(lifecycleOwner);
        brandItem.setLifecycleOwner(lifecycleOwner);
        cardItem.setLifecycleOwner(lifecycleOwner);
        typeItem.setLifecycleOwner(lifecycleOwner);
        authCodeItem.setLifecycleOwner(lifecycleOwner);
        seqNumberItem.setLifecycleOwner(lifecycleOwner);
        invoiceItem.setLifecycleOwner(lifecycleOwner);
        noteItem.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an object registered through updateRegistration reports a change; localFieldId
     * is the slot it was registered under. Ids 0 to 13 are the transaction holder, the model
     * object and its fields, 14 is the view model, and any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the type registered at that slot in executeBindings or setViewModel.
        // If the registration slots change, these casts and the handler bits must change with
        // them.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTransactionTypeText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTransactionBrandText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTransactionTransaction((android.databinding.ObservableField<cz.obroria.smartpos.db.Transaction>) object, fieldId);
            case 3 :
                return onChangeViewModelTransactionDateFormatted((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTransactionInvoiceNumber((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTransactionBrandIcon((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 6 :
                return onChangeViewModelTransactionAmountFormatted((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelTransactionCardNumberMasked((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelTransactionNote((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelTransactionGet((cz.obroria.smartpos.models.TransactionModel) object, fieldId);
            case 10 :
                return onChangeViewModelTransactionAuthCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelTransaction((android.databinding.ObservableField<cz.obroria.smartpos.models.TransactionModel>) object, fieldId);
            case 12 :
                return onChangeViewModelTransactionSequenceNumber((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelTransactionCancelled((android.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModel((cz.obroria.smartpos.viewmodels.PaymentDetailViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * All handlers share one rule: only a change reported with BR._all, meaning the whole
     * observable, sets a bit and returns true. Any other property id is ignored and returns false,
     * so no rebind follows. Slot n sets bit 1 shifted left by n; for example slot 3, the formatted
     * date, sets 0x8.
     */
    private boolean onChangeViewModelTransactionTypeText(android.databinding.ObservableField<java.lang.String> ViewModelTransactionTypeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // The lock guards mDirtyFlags, which executeBindings copies and clears under
                    // the same monitor.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransactionBrandText(android.databinding.ObservableField<java.lang.String> ViewModelTransactionBrandText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransactionTransaction(android.databinding.ObservableField<cz.obroria.smartpos.db.Transaction> ViewModelTransactionTransaction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransactionDateFormatted(android.databinding.ObservableField<java.lang.String> ViewModelTransactionDateFormatted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransactionInvoiceNumber(android.databinding.ObservableField<java.lang.String> ViewModelTransactionInvoiceNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransactionBrandIcon(android.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelTransactionBrandIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransactionAmountFormatted(android.databinding.ObservableField<java.lang.String> ViewModelTransactionAmountFormatted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransactionCardNumberMasked(android.databinding.ObservableField<java.lang.String> ViewModelTransactionCardNumberMasked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransactionNote(android.databinding.ObservableField<java.lang.String> ViewModelTransactionNote, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 watches the TransactionModel object itself rather than a field holding it. Its bit
     * 0x200 is in every row mask, so a whole-object change refreshes all rows.
     */
    private boolean onChangeViewModelTransactionGet(cz.obroria.smartpos.models.TransactionModel ViewModelTransactionGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransactionAuthCode(android.databinding.ObservableField<java.lang.String> ViewModelTransactionAuthCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 is the view model's transaction holder. Its bit 0x800 is also in every row mask, so
     * swapping in another transaction refreshes every row and moves every field observer.
     */
    private boolean onChangeViewModelTransaction(android.databinding.ObservableField<cz.obroria.smartpos.models.TransactionModel> ViewModelTransaction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransactionSequenceNumber(android.databinding.ObservableField<java.lang.String> ViewModelTransactionSequenceNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 appears only in the 0xea00 mask, so a change to the cancelled flag updates
     * nothing but the return button's enabled state.
     */
    private boolean onChangeViewModelTransactionCancelled(android.databinding.ObservableBoolean ViewModelTransactionCancelled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets the same bit 0x4000 as setViewModel, so a whole-model change also rebuilds the
     * listeners and refreshes all rows.
     */
    private boolean onChangeViewModel(cz.obroria.smartpos.viewmodels.PaymentDetailViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the pass requested by requestRebind. It takes a snapshot of the dirty bits, resolves
     * the chain from the view model to each transaction field while re-registering an observer at
     * every step, then writes only view properties whose mask meets the snapshot. Any step of the
     * chain may be null. Every value below a null step keeps its default: null text and icons, and
     * false for cancelled before it is inverted.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a change reported during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String transactionTypeTextGet = null;
        android.databinding.ObservableField<java.lang.String> transactionTypeText = null;
        cz.obroria.smartpos.models.TransactionModel transactionGet = null;
        java.lang.String transactionBrandTextGet = null;
        cz.obroria.smartpos.db.Transaction transactionTransactionGet = null;
        android.databinding.ObservableField<cz.obroria.smartpos.db.Transaction> transactionTransaction = null;
        android.databinding.ObservableField<java.lang.String> transactionBrandText = null;
        java.lang.String transactionDateFormattedGet = null;
        android.databinding.ObservableField<java.lang.String> transactionDateFormatted = null;
        java.lang.String transactionInvoiceNumberGet = null;
        android.databinding.ObservableField<java.lang.String> transactionInvoiceNumber = null;
        android.graphics.drawable.Drawable transactionBrandIconGet = null;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> transactionBrandIcon = null;
        java.lang.String transactionAmountFormattedGet = null;
        android.databinding.ObservableField<java.lang.String> transactionAmountFormatted = null;
        java.lang.String transactionCardNumberMaskedGet = null;
        android.databinding.ObservableField<java.lang.String> transactionCardNumberMasked = null;
        java.lang.String transactionNoteGet = null;
        android.databinding.ObservableField<java.lang.String> transactionNote = null;
        java.lang.String transactionAuthCodeGet = null;
        android.databinding.ObservableField<java.lang.String> transactionAuthCode = null;
        // Read once into a local so the whole pass works against one model even if setViewModel
        // runs meanwhile.
        cz.obroria.smartpos.viewmodels.PaymentDetailViewModel viewModel = mViewModel;
        boolean transactionCancelledInvGet = false;
        android.databinding.ObservableField<cz.obroria.smartpos.models.TransactionModel> transaction = null;
        java.lang.String transactionSequenceNumberGet = null;
        android.databinding.ObservableField<java.lang.String> transactionSequenceNumber = null;
        android.databinding.ObservableBoolean transactionCancelled = null;
        cz.obroria.smartpos.databinding.PagePaymentDetailBindingImpl.OnClickListenerImpl viewModelOnEmailClickedAndroidViewViewOnClickListener = null;
        cz.obroria.smartpos.databinding.PagePaymentDetailBindingImpl.OnClickListenerImpl1 viewModelOnReturnClickedAndroidViewViewOnClickListener = null;
        boolean transactionGetClosingIdIsNull = false;
        int transactionGetClosingIdVisibility = 0;

        // Any of the 16 observer bits, 0x1 to 0x8000, starts the walk. The chain through the view
        // model and transaction is read on every such pass, while each field below is read only
        // when its own mask matches.
        if ((dirtyFlags & 0xffffL) != 0) {


            // 0xc000 is the full-refresh bit plus the model bit, because listeners only need
            // rebuilding when the model itself is new. With a null model both listener locals stay
            // null, and the buttons later receive a null listener.
            if ((dirtyFlags & 0xc000L) != 0) {

                    // The same listener objects are reused. setValue points them at this model and
                    // returns the object itself, since the model is non-null inside this branch.
                    if (viewModel != null) {
                        // read viewModel::onEmailClicked
                        viewModelOnEmailClickedAndroidViewViewOnClickListener = (((emailClickListener == null) ? (emailClickListener = new OnClickListenerImpl()) : emailClickListener).setValue(viewModel));
                        // read viewModel::onReturnClicked
                        viewModelOnReturnClickedAndroidViewViewOnClickListener = (((returnClickListener == null) ? (returnClickListener = new OnClickListenerImpl1()) : returnClickListener).setValue(viewModel));
                    }
            }

                // A null model leaves transaction null, and every field read below falls back to
                // its default.
                if (viewModel != null) {
                    // read viewModel.transaction
                    transaction = viewModel.transaction;
                }
            // Registering slot 11 even with a null holder removes any observer left on a previous
            // holder, so a dropped holder can no longer trigger passes.
            updateRegistration(11, transaction);


            // The holder may be empty, in which case transactionGet stays null and every row
            // receives null.
            if (transaction != null) {
                // read viewModel.transaction.get()
                transactionGet = transaction.get();
            }

            // Slot 9 follows the current TransactionModel value; when the holder now contains
            // another model, the observer moves to it.
            updateRegistration(9, transactionGet);


            // Mask 0xca01 combines 0x8000 full refresh, 0x4000 model, 0x800 holder, 0x200 model
            // object and 0x1 for typeText. The other field blocks use the same 0xca00 base plus
            // their own bit. For example, a snapshot of 0x40 skips this block because 0x40 &
            // 0xca01 is 0.
            if ((dirtyFlags & 0xca01L) != 0) {

                    if (transactionGet != null) {
                        // read viewModel.transaction.get().typeText
                        transactionTypeText = transactionGet.typeText;
                    }
                    // Re-registers slot 0 on the current typeText field, or clears it when there
                    // is no model.
                    updateRegistration(0, transactionTypeText);

                    if (transactionTypeText != null) {
                        // read viewModel.transaction.get().typeText.get()
                        transactionTypeTextGet = transactionTypeText.get();
                    }
            }
            // Base 0xca00 plus 0x2 for the brand text.
            if ((dirtyFlags & 0xca02L) != 0) {

                    if (transactionGet != null) {
                        // read viewModel.transaction.get().brandText
                        transactionBrandText = transactionGet.brandText;
                    }
                    updateRegistration(1, transactionBrandText);

                    if (transactionBrandText != null) {
                        // read viewModel.transaction.get().brandText.get()
                        transactionBrandTextGet = transactionBrandText.get();
                    }
            }
            // This field holds the database Transaction, and only its closingId is used here, to
            // choose the return button's visibility. With no model or no Transaction, the id
            // counts as null and the button stays visible.
            if ((dirtyFlags & 0xca04L) != 0) {

                    if (transactionGet != null) {
                        // read viewModel.transaction.get().transaction
                        transactionTransaction = transactionGet.transaction;
                    }
                    updateRegistration(2, transactionTransaction);

                    if (transactionTransaction != null) {
                        // read viewModel.transaction.get().transaction.get()
                        transactionTransactionGet = transactionTransaction.get();
                    }


                    // read viewModel.transaction.get().transaction.get().closingId == null
                    transactionGetClosingIdIsNull = ((transactionTransactionGet != null ? transactionTransactionGet.getClosingId() : null) == null);

                    if((dirtyFlags & 0xca04L) != 0) {
                        if(transactionGetClosingIdIsNull) {
                            dirtyFlags |= 0x20000L;
                        }
                        else {
                            dirtyFlags |= 0x10000L;
                        }
                    }

                    // the return button is shown only while the transaction is not closed
                    transactionGetClosingIdVisibility = ((transactionGetClosingIdIsNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Base 0xca00 plus 0x8 for the formatted date.
            if ((dirtyFlags & 0xca08L) != 0) {

                    if (transactionGet != null) {
                        // read viewModel.transaction.get().dateFormatted
                        transactionDateFormatted = transactionGet.dateFormatted;
                    }
                    updateRegistration(3, transactionDateFormatted);

                    if (transactionDateFormatted != null) {
                        // read viewModel.transaction.get().dateFormatted.get()
                        transactionDateFormattedGet = transactionDateFormatted.get();
                    }
            }
            // Base 0xca00 plus 0x10 for the invoice number.
            if ((dirtyFlags & 0xca10L) != 0) {

                    if (transactionGet != null) {
                        // read viewModel.transaction.get().invoiceNumber
                        transactionInvoiceNumber = transactionGet.invoiceNumber;
                    }
                    updateRegistration(4, transactionInvoiceNumber);

                    if (transactionInvoiceNumber != null) {
                        // read viewModel.transaction.get().invoiceNumber.get()
                        transactionInvoiceNumberGet = transactionInvoiceNumber.get();
                    }
            }
            // Base 0xca00 plus 0x20 for the brand icon; only the brand row takes its icon from the
            // model.
            if ((dirtyFlags & 0xca20L) != 0) {

                    if (transactionGet != null) {
                        // read viewModel.transaction.get().brandIcon
                        transactionBrandIcon = transactionGet.brandIcon;
                    }
                    updateRegistration(5, transactionBrandIcon);

                    if (transactionBrandIcon != null) {
                        // read viewModel.transaction.get().brandIcon.get()
                        transactionBrandIconGet = transactionBrandIcon.get();
                    }
            }
            // Base 0xca00 plus 0x40 for the formatted amount.
            if ((dirtyFlags & 0xca40L) != 0) {

                    if (transactionGet != null) {
                        // read viewModel.transaction.get().amountFormatted
                        transactionAmountFormatted = transactionGet.amountFormatted;
                    }
                    updateRegistration(6, transactionAmountFormatted);

                    if (transactionAmountFormatted != null) {
                        // read viewModel.transaction.get().amountFormatted.get()
                        transactionAmountFormattedGet = transactionAmountFormatted.get();
                    }
            }
            // Base 0xca00 plus 0x80 for the masked card number.
            if ((dirtyFlags & 0xca80L) != 0) {

                    if (transactionGet != null) {
                        // read viewModel.transaction.get().cardNumberMasked
                        transactionCardNumberMasked = transactionGet.cardNumberMasked;
                    }
                    updateRegistration(7, transactionCardNumberMasked);

                    if (transactionCardNumberMasked != null) {
                        // read viewModel.transaction.get().cardNumberMasked.get()
                        transactionCardNumberMaskedGet = transactionCardNumberMasked.get();
                    }
            }
            // 0xcb00 is the base 0xca00 plus 0x100 for the note.
            if ((dirtyFlags & 0xcb00L) != 0) {

                    if (transactionGet != null) {
                        // read viewModel.transaction.get().note
                        transactionNote = transactionGet.note;
                    }
                    updateRegistration(8, transactionNote);

                    if (transactionNote != null) {
                        // read viewModel.transaction.get().note.get()
                        transactionNoteGet = transactionNote.get();
                    }
            }
            // 0xce00 is the base 0xca00 plus 0x400 for the auth code.
            if ((dirtyFlags & 0xce00L) != 0) {

                    if (transactionGet != null) {
                        // read viewModel.transaction.get().authCode
                        transactionAuthCode = transactionGet.authCode;
                    }
                    updateRegistration(10, transactionAuthCode);

                    if (transactionAuthCode != null) {
                        // read viewModel.transaction.get().authCode.get()
                        transactionAuthCodeGet = transactionAuthCode.get();
                    }
            }
            // 0xda00 is the base 0xca00 plus 0x1000 for the sequence number.
            if ((dirtyFlags & 0xda00L) != 0) {

                    if (transactionGet != null) {
                        // read viewModel.transaction.get().sequenceNumber
                        transactionSequenceNumber = transactionGet.sequenceNumber;
                    }
                    updateRegistration(12, transactionSequenceNumber);

                    if (transactionSequenceNumber != null) {
                        // read viewModel.transaction.get().sequenceNumber.get()
                        transactionSequenceNumberGet = transactionSequenceNumber.get();
                    }
            }
            // 0xea00 is the base 0xca00 plus 0x2000 for cancelled. The value read here is inverted
            // below: a cancelled transaction yields false, which disables return. A missing model
            // or field leaves false, which inverts to true and enables it.
            if ((dirtyFlags & 0xea00L) != 0) {

                    if (transactionGet != null) {
                        // read viewModel.transaction.get().cancelled
                        transactionCancelled = transactionGet.cancelled;
                    }
                    updateRegistration(13, transactionCancelled);

                    if (transactionCancelled != null) {
                        // read viewModel.transaction.get().cancelled.get()
                        transactionCancelledInvGet = transactionCancelled.get();
                    }
                // read !viewModel.transaction.get().cancelled.get()
                transactionCancelledInvGet = !transactionCancelledInvGet;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8000L) != 0) {

            // Captions and icons from resources are set only on a full refresh, bit 0x8000, so
            // they change only after invalidateAll. The brand row gets no static icon here because
            // its icon comes from the transaction.
            this.dateItem.setCaption(getRoot().getResources().getString(R.string.transaction_detail_caption_date));
            this.dateItem.setIconDrawable(getDrawableFromResource(getRoot(), R.drawable.ic_date_range));
            this.amountItem.setCaption(getRoot().getResources().getString(R.string.transaction_detail_caption_amount));
            this.amountItem.setIconDrawable(getDrawableFromResource(getRoot(), R.drawable.ic_attach_money));
            this.brandItem.setCaption(getRoot().getResources().getString(R.string.transaction_detail_caption_brandname));
            this.cardItem.setCaption(getRoot().getResources().getString(R.string.transaction_detail_caption_cardnumber));
            this.cardItem.setIconDrawable(getDrawableFromResource(getRoot(), R.drawable.ic_card_number));
            this.typeItem.setCaption(getRoot().getResources().getString(R.string.transaction_detail_caption_type));
            this.typeItem.setIconDrawable(getDrawableFromResource(getRoot(), R.drawable.ic_transaction_type));
            this.authCodeItem.setCaption(getRoot().getResources().getString(R.string.transaction_detail_caption_authcode));
            this.authCodeItem.setIconDrawable(getDrawableFromResource(getRoot(), R.drawable.ic_auth_code));
            this.seqNumberItem.setCaption(getRoot().getResources().getString(R.string.transaction_detail_caption_seqnumber));
            this.seqNumberItem.setIconDrawable(getDrawableFromResource(getRoot(), R.drawable.ic_seq_code));
            this.invoiceItem.setCaption(getRoot().getResources().getString(R.string.transaction_detail_caption_invoice));
            this.invoiceItem.setIconDrawable(getDrawableFromResource(getRoot(), R.drawable.ic_mode_edit));
            this.noteItem.setCaption(getRoot().getResources().getString(R.string.transaction_detail_caption_note));
            this.noteItem.setIconDrawable(getDrawableFromResource(getRoot(), R.drawable.ic_description));
        }
        // Each write uses the same mask as its read above, so a value is only pushed in a pass
        // that computed it. A read that hit a null step pushes null into the row.
        if ((dirtyFlags & 0xca08L) != 0) {

            this.dateItem.setValue(transactionDateFormattedGet);
        }
        if ((dirtyFlags & 0xca40L) != 0) {

            this.amountItem.setValue(transactionAmountFormattedGet);
        }
        if ((dirtyFlags & 0xca20L) != 0) {

            // Brand icon and brand text use separate bits 0x20 and 0x2, so a change to one does
            // not rewrite the other.
            this.brandItem.setIconDrawable(transactionBrandIconGet);
        }
        if ((dirtyFlags & 0xca02L) != 0) {

            this.brandItem.setValue(transactionBrandTextGet);
        }
        if ((dirtyFlags & 0xca80L) != 0) {

            this.cardItem.setValue(transactionCardNumberMaskedGet);
        }
        if ((dirtyFlags & 0xca01L) != 0) {

            this.typeItem.setValue(transactionTypeTextGet);
        }
        if ((dirtyFlags & 0xce00L) != 0) {

            this.authCodeItem.setValue(transactionAuthCodeGet);
        }
        if ((dirtyFlags & 0xda00L) != 0) {

            this.seqNumberItem.setValue(transactionSequenceNumberGet);
        }
        if ((dirtyFlags & 0xca10L) != 0) {

            this.invoiceItem.setValue(transactionInvoiceNumberGet);
        }
        if ((dirtyFlags & 0xcb00L) != 0) {

            this.noteItem.setValue(transactionNoteGet);
        }
        if ((dirtyFlags & 0xc000L) != 0) {

            // Both buttons are updated together because their listeners change only with the
            // model. With a null model both receive null and stop reacting to clicks.
            this.returnButton.setOnClickListener(viewModelOnReturnClickedAndroidViewViewOnClickListener);
            this.emailButton.setOnClickListener(viewModelOnEmailClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xea00L) != 0) {

            // Enabled only while the transaction is not cancelled; for example, cancelled true
            // becomes false here and disables the return button.
            this.returnButton.setEnabled(transactionCancelledInvGet);
        }
        if ((dirtyFlags & 0xca04L) != 0) {

            // Visibility and enabled state are set independently, so a visible return button can
            // still be disabled for a cancelled transaction.
            this.returnButton.setVisibility(transactionGetClosingIdVisibility);
        }
        // Runs each row's own pending updates in this same pass, so the captions, icons and values
        // set above appear together instead of on a later frame.
        executeBindingsOn(dateItem);
        executeBindingsOn(amountItem);
        executeBindingsOn(brandItem);
        executeBindingsOn(cardItem);
        executeBindingsOn(typeItem);
        executeBindingsOn(authCodeItem);
        executeBindingsOn(seqNumberItem);
        executeBindingsOn(invoiceItem);
        executeBindingsOn(noteItem);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * The view model the click goes to; it is only set through setValue.
         */
        private cz.obroria.smartpos.viewmodels.PaymentDetailViewModel value;
        /**
         * Returns this for a non-null model and null otherwise, so the result can go straight to
         * setOnClickListener and a null model clears the listener.
         */
        public OnClickListenerImpl1 setValue(cz.obroria.smartpos.viewmodels.PaymentDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model's return handler; executeBindings attaches this
            // object only after setValue has received a non-null model.
            this.value.onReturnClicked(arg0); 
        }
    }
    /**
     * Same pattern as the return listener, attached to the email button and passing clicks to
     * onEmailClicked.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cz.obroria.smartpos.viewmodels.PaymentDetailViewModel value;
        public OnClickListenerImpl setValue(cz.obroria.smartpos.viewmodels.PaymentDetailViewModel value) {
            this.value = value;
            // Non-null model gives back this listener, null gives null, matching the return
            // listener's setValue.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on executeBindings having set a non-null model before attaching this listener
            // to the email button.
            this.value.onEmailClicked(arg0); 
        }
    }
}
