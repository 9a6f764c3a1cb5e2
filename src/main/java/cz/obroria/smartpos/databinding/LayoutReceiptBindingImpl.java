/*
 * Fills a receipt layout from a ReceiptViewModel whose fields are observable. Eight text views
 * show merchant info, header, transaction type, formatted amount, card info, AID code, sequence id
 * and auth code. Each observed object owns a local field id N from 0 to 11 and the dirty bit 1<<N,
 * and bit 0x1000 stands for a full rebind. onFieldChange turns a notification into its bit, and
 * executeBindings re-reads only the paths whose masks match, moves listeners onto the objects it
 * finds and pushes the strings into the views. The transaction path is nested, so replacing an
 * object at any level re-subscribes every level below it.
 */
package cz.obroria.smartpos.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cz.obroria.smartpos.BR;
import cz.obroria.smartpos.views.ReceiptTextView;

public class LayoutReceiptBindingImpl extends LayoutReceiptBinding  {

    /**
     * Both are null, so mapBindings gets no included layouts and no extra id lookups.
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final ReceiptTextView mboundView1;
    @NonNull
    private final ReceiptTextView mboundView2;
    @NonNull
    private final ReceiptTextView mboundView3;
    @NonNull
    private final ReceiptTextView mboundView4;
    @NonNull
    private final ReceiptTextView mboundView5;
    @NonNull
    private final ReceiptTextView mboundView6;
    @NonNull
    private final ReceiptTextView mboundView7;
    @NonNull
    private final ReceiptTextView mboundView8;

    /**
     * Maps 9 views: index 0 is the root LinearLayout and indices 1 to 8 are the ReceiptTextViews.
     */
    public LayoutReceiptBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutReceiptBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 12 local fields, ids 0 to 11, one for each observable object handled in
        // onFieldChange.
        super(bindingComponent, root, 12
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ReceiptTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ReceiptTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ReceiptTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ReceiptTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ReceiptTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ReceiptTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ReceiptTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ReceiptTextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with the single bit 0x1000, so the first pass reads
        // every path.
        invalidateAll();
    }

    /**
     * Bit 0x1000 is part of every mask in executeBindings, so on its own it forces every path to
     * be re-read and every text to be set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is still waiting for executeBindings to clear it.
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
     * Returns false for any id other than transactionModel and viewModel, so the caller learns the
     * variable is not part of this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.transactionModel == variableId) {
            setTransactionModel((cz.obroria.smartpos.models.TransactionModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((cz.obroria.smartpos.viewmodels.ReceiptViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTransactionModel(@Nullable cz.obroria.smartpos.models.TransactionModel TransactionModel) {
        this.mTransactionModel = TransactionModel;
    }
    /**
     * Registering the view model as local field 11 lets its whole-object notifications set bit
     * 0x800. Bit 0x800 is in every mask in executeBindings, so a new view model re-reads every
     * path and moves every nested listener onto its objects.
     */
    public void setViewModel(@Nullable cz.obroria.smartpos.viewmodels.ReceiptViewModel ViewModel) {
        updateRegistration(11, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when a registered object notifies. localFieldId selects the handler, and a true
     * result tells the base class that a rebind is needed. Ids outside 0 to 11 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTransactionTypeText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAuthCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSeqId((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTransactionModel((cz.obroria.smartpos.models.TransactionModel) object, fieldId);
            case 4 :
                return onChangeViewModelTransactionAmountFormatted((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTransactionGet((cz.obroria.smartpos.models.TransactionModel) object, fieldId);
            case 6 :
                return onChangeViewModelMerchantInfo((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelHeaderInfo((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelCardInfo((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelTransaction((android.databinding.ObservableField<cz.obroria.smartpos.models.TransactionModel>) object, fieldId);
            case 10 :
                return onChangeViewModelAidCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModel((cz.obroria.smartpos.viewmodels.ReceiptViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, the id ObservableField reports when its value is set,
     * and sets bit 1<<localFieldId; here that is field 0 and bit 0x1. Any other property id marks
     * nothing and returns false.
     */
    private boolean onChangeViewModelTransactionTypeText(android.databinding.ObservableField<java.lang.String> ViewModelTransactionTypeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthCode(android.databinding.ObservableField<java.lang.String> ViewModelAuthCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeqId(android.databinding.ObservableField<java.lang.String> ViewModelSeqId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTransactionModel(cz.obroria.smartpos.models.TransactionModel TransactionModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransactionAmountFormatted(android.databinding.ObservableField<java.lang.String> ViewModelTransactionAmountFormatted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 5 is the TransactionModel returned by viewModel.transaction.get(). A whole-object
     * notification from it marks 0x20, so typeText and amountFormatted are read again from that
     * object.
     */
    private boolean onChangeViewModelTransactionGet(cz.obroria.smartpos.models.TransactionModel ViewModelTransactionGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMerchantInfo(android.databinding.ObservableField<java.lang.String> ViewModelMerchantInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderInfo(android.databinding.ObservableField<java.lang.String> ViewModelHeaderInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardInfo(android.databinding.ObservableField<java.lang.String> ViewModelCardInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 9, bit 0x200: the transaction holder now holds a different TransactionModel, so fields
     * 5, 0 and 4 must be re-registered on the new chain.
     */
    private boolean onChangeViewModelTransaction(android.databinding.ObservableField<cz.obroria.smartpos.models.TransactionModel> ViewModelTransaction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAidCode(android.databinding.ObservableField<java.lang.String> ViewModelAidCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 11, bit 0x800, is the same bit that setViewModel marks.
     */
    private boolean onChangeViewModel(cz.obroria.smartpos.viewmodels.ReceiptViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a notification that arrives during
        // this pass sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null. If the view model or any field on a path is null, the
        // matching view receives null text.
        android.databinding.ObservableField<java.lang.String> viewModelTransactionTypeText = null;
        cz.obroria.smartpos.viewmodels.ReceiptViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelAuthCode = null;
        android.databinding.ObservableField<java.lang.String> viewModelSeqId = null;
        cz.obroria.smartpos.models.TransactionModel viewModelTransactionGet = null;
        java.lang.String viewModelTransactionTypeTextGet = null;
        java.lang.String viewModelAuthCodeGet = null;
        java.lang.String viewModelSeqIdGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelMerchantInfo = null;
        java.lang.String viewModelMerchantInfoGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelHeaderInfo = null;
        java.lang.String viewModelHeaderInfoGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelCardInfo = null;
        java.lang.String viewModelTransactionAmountFormattedGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelAidCode = null;
        java.lang.String viewModelCardInfoGet = null;
        java.lang.String viewModelAidCodeGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTransactionAmountFormatted = null;
        android.databinding.ObservableField<cz.obroria.smartpos.models.TransactionModel> viewModelTransaction = null;

        // 0x1ff7 is every bit from 0x1 to 0x1000 except 0x8. If none of them is set, nothing is
        // read.
        if ((dirtyFlags & 0x1ff7L) != 0) {


            // Each block's mask is the full-rebind bit 0x1000, plus the view model bit 0x800, plus
            // its own field bit: here 0x2 for authCode.
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.authCode
                        viewModelAuthCode = viewModel.authCode;
                    }
                    // Runs even when viewModelAuthCode is null, so the listener on the old field
                    // is dropped rather than left in place.
                    updateRegistration(1, viewModelAuthCode);


                    if (viewModelAuthCode != null) {
                        // read viewModel.authCode.get()
                        viewModelAuthCodeGet = viewModelAuthCode.get();
                    }
            }
            // Mask 0x1804: sequence id, field 2.
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.seqId
                        viewModelSeqId = viewModel.seqId;
                    }
                    updateRegistration(2, viewModelSeqId);


                    if (viewModelSeqId != null) {
                        // read viewModel.seqId.get()
                        viewModelSeqIdGet = viewModelSeqId.get();
                    }
            }
            // Mask 0x1840: merchant info, field 6.
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.merchantInfo
                        viewModelMerchantInfo = viewModel.merchantInfo;
                    }
                    updateRegistration(6, viewModelMerchantInfo);


                    if (viewModelMerchantInfo != null) {
                        // read viewModel.merchantInfo.get()
                        viewModelMerchantInfoGet = viewModelMerchantInfo.get();
                    }
            }
            // Mask 0x1880: header info, field 7.
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerInfo
                        viewModelHeaderInfo = viewModel.headerInfo;
                    }
                    updateRegistration(7, viewModelHeaderInfo);


                    if (viewModelHeaderInfo != null) {
                        // read viewModel.headerInfo.get()
                        viewModelHeaderInfoGet = viewModelHeaderInfo.get();
                    }
            }
            // Mask 0x1900: card info, field 8.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardInfo
                        viewModelCardInfo = viewModel.cardInfo;
                    }
                    updateRegistration(8, viewModelCardInfo);


                    if (viewModelCardInfo != null) {
                        // read viewModel.cardInfo.get()
                        viewModelCardInfoGet = viewModelCardInfo.get();
                    }
            }
            // Mask 0x1c00: AID code, field 10.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.aidCode
                        viewModelAidCode = viewModel.aidCode;
                    }
                    updateRegistration(10, viewModelAidCode);


                    if (viewModelAidCode != null) {
                        // read viewModel.aidCode.get()
                        viewModelAidCodeGet = viewModelAidCode.get();
                    }
            }
            // 0x1a31 covers every level of the transaction chain: bits 0x200, 0x20, 0x10 and 0x1
            // plus 0x800 and 0x1000. Both nested texts need the current TransactionModel to be
            // fetched first.
            if ((dirtyFlags & 0x1a31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.transaction
                        viewModelTransaction = viewModel.transaction;
                    }
                    updateRegistration(9, viewModelTransaction);


                    if (viewModelTransaction != null) {
                        // read viewModel.transaction.get()
                        viewModelTransactionGet = viewModelTransaction.get();
                    }
                    // Registers the TransactionModel itself as field 5, so its whole-object
                    // notifications reach onChangeViewModelTransactionGet.
                    updateRegistration(5, viewModelTransactionGet);
                // 0x1a21 adds typeText's own bit 0x1. Example: typeText.set marks only 0x1. 0x1 &
                // 0x1a31 enters the outer block to fetch the model, and 0x1 & 0x1a30 is zero, so
                // only mboundView3 changes.
                if ((dirtyFlags & 0x1a21L) != 0) {

                        if (viewModelTransactionGet != null) {
                            // read viewModel.transaction.get().typeText
                            viewModelTransactionTypeText = viewModelTransactionGet.typeText;
                        }
                        updateRegistration(0, viewModelTransactionTypeText);


                        if (viewModelTransactionTypeText != null) {
                            // read viewModel.transaction.get().typeText.get()
                            viewModelTransactionTypeTextGet = viewModelTransactionTypeText.get();
                        }
                }
                // 0x1a30 adds amountFormatted's own bit 0x10 to the same chain.
                if ((dirtyFlags & 0x1a30L) != 0) {

                        if (viewModelTransactionGet != null) {
                            // read viewModel.transaction.get().amountFormatted
                            viewModelTransactionAmountFormatted = viewModelTransactionGet.amountFormatted;
                        }
                        updateRegistration(4, viewModelTransactionAmountFormatted);


                        if (viewModelTransactionAmountFormatted != null) {
                            // read viewModel.transaction.get().amountFormatted.get()
                            viewModelTransactionAmountFormattedGet = viewModelTransactionAmountFormatted.get();
                        }
                }
            }
        }
        // Each view is written only when the mask that gated reading its value matches, so views
        // whose data did not change keep their text.
        if ((dirtyFlags & 0x1840L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelMerchantInfoGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelHeaderInfoGet);
        }
        if ((dirtyFlags & 0x1a21L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTransactionTypeTextGet);
        }
        if ((dirtyFlags & 0x1a30L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTransactionAmountFormattedGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelCardInfoGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelAidCodeGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelSeqIdGet);
        }
        // Example: authCode.set marks 0x2. 0x2 & 0x1802 matches here and in the reading block,
        // while every other mask is zero, so only mboundView8 changes.
        if ((dirtyFlags & 0x1802L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelAuthCodeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
