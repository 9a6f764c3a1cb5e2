/*
 * Shows one transaction as a row: six text views take their text from a TransactionModel's
 * observable fields, and a click on the root LinearLayout hands the current model to an
 * OnModelClickListener. Setters and observer callbacks only OR bits into mDirtyFlags under the
 * object's lock and request a rebind. executeBindings then takes and clears the bits, refreshes
 * only the views whose bits are set, and re-registers an observer on each ObservableField it
 * reads. Local field id n marks bit 1<<n. The constructor's invalidateAll sets bit 0x100, so the
 * first pass attaches the click listener and fills every view.
 */
package cz.obroria.smartpos.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cz.obroria.smartpos.BR;
import cz.obroria.smartpos.generated.callback.OnClickListener;
import cz.obroria.smartpos.models.TransactionModel;
import cz.obroria.smartpos.utils.OnModelClickListener;
import cz.obroria.smartpos.utils.StringUtils;
import cz.obroria.smartpos.views.CustomFontTextView;

/**
 * Implements OnClickListener.Listener so that the OnClickListener built in the constructor can
 * call back into _internalCallbackOnClick.
 */
public class CellTransactionBindingImpl extends CellTransactionBinding implements OnClickListener.Listener {

    /**
     * Both lookup tables are null, so mapBindings looks for no included layouts and no id-only
     * views, only the seven bound ones.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Shows dateFormatted. Text views 2 to 6 show brandText, cardNumberMasked, typeText,
     * invoiceNumber and amountFormatted, in that order.
     */
    @NonNull
    private final CustomFontTextView mboundView1;
    @NonNull
    private final CustomFontTextView mboundView2;
    @NonNull
    private final CustomFontTextView mboundView3;
    @NonNull
    private final CustomFontTextView mboundView4;
    @NonNull
    private final CustomFontTextView mboundView5;
    @NonNull
    private final CustomFontTextView mboundView6;

    // callbacks
    @Nullable
    private final View.OnClickListener mCallback1;
    // status bit map
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and returns the seven bound views in an array indexed 0
     * to 6, which the private constructor casts to their view types.
     */
    public CellTransactionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CellTransactionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local field slots are reserved for the observers registered under ids 0 to 6.
        super(bindingComponent, root, 7
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each bound view's tag is cleared once mapBindings has found the view by it. setRootTag
        // then stores this binding on the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CustomFontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CustomFontTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (CustomFontTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (CustomFontTextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Must come after mCallback1 is created, because the first executeBindings pass that this
        // call schedules attaches mCallback1 to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing into them: 0x100 alone is enough, since every
        // refresh mask in executeBindings includes it.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings pass clears the flags, and
            // again after any setter or observed change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets generic code set variables by BR id. Returns false for ids this layout does not
        // declare, and a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((OnModelClickListener) variable);
        }
        else if (BR.transactionModel == variableId) {
            setTransactionModel((TransactionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable OnModelClickListener listener) {
        // Only stores the listener and marks bit 0x80. No refresh mask in executeBindings includes
        // that bit, because _internalCallbackOnClick reads mListener at click time, so a new
        // listener takes effect on the next click.
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setTransactionModel(@Nullable TransactionModel transactionModel) {
        // Registers on the model under id 3 before storing it, so a model-wide change marks bit
        // 0x8. That bit is in all six refresh masks, so a new or changed model re-reads every
        // sub-field. Passing null drops the observer on the previous model.
        updateRegistration(3, transactionModel);
        this.mTransactionModel = transactionModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.transactionModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes an observer notification by the local field id given at registration to the
        // handler that marks the matching bit; for example, id 4 is brandText and marks 0x10.
        // Unknown ids return false, which triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTransactionModelInvoiceNumber((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeTransactionModelCardNumberMasked((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeTransactionModelAmountFormatted((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeTransactionModel((TransactionModel) object, fieldId);
            case 4 :
                return onChangeTransactionModelBrandText((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeTransactionModelTypeText((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeTransactionModelDateFormatted((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTransactionModelInvoiceNumber(ObservableField<String> transactionModelInvoiceNumber, int fieldId) {
        // Only a whole-object notification (BR._all), which ObservableField.set sends, marks the
        // invoiceNumber bit, and returning true asks the base class to rebind. The handlers below
        // follow the same rule for their own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTransactionModelCardNumberMasked(ObservableField<String> transactionModelCardNumberMasked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTransactionModelAmountFormatted(ObservableField<String> transactionModelAmountFormatted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTransactionModel(TransactionModel transactionModel, int fieldId) {
        // For the model itself only BR._all counts, so a notification about a single bindable
        // property of the model returns false and updates no view.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTransactionModelBrandText(ObservableField<String> transactionModelBrandText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTransactionModelTypeText(ObservableField<String> transactionModelTypeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTransactionModelDateFormatted(ObservableField<String> transactionModelDateFormatted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags inside the lock, so a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read once into locals, so the whole pass works on one model even if a
        // setter replaces it meanwhile.
        OnModelClickListener listener = mListener;
        TransactionModel transactionModel = mTransactionModel;
        ObservableField<String> transactionModelInvoiceNumber = null;
        boolean transactionModelCardNumberMaskedNotNull = false;
        String transactionModelBrandTextValue = null;
        String transactionModelDateFormattedValue = null;
        String transactionModelCardNumberMaskedValue = null;
        int transactionModelInvoiceNumberVisibility = 0;
        boolean transactionModelTypeTextNotNull = false;
        String transactionModelTypeTextValue = null;
        String transactionModelInvoiceNumberValue = null;
        int transactionModelTypeTextVisibility = 0;
        ObservableField<String> transactionModelTypeText = null;
        ObservableField<String> transactionModelCardNumberMasked = null;
        int transactionModelBrandTextVisibility = 0;
        String transactionModelAmountFormattedValue = null;
        ObservableField<String> transactionModelBrandText = null;
        ObservableField<String> transactionModelDateFormatted = null;
        ObservableField<String> transactionModelAmountFormatted = null;
        int transactionModelCardNumberMaskedVisibility = 0;
        boolean transactionModelInvoiceNumberNotNull = false;
        boolean transactionModelDateFormattedNotNull = false;
        int transactionModelDateFormattedVisibility = 0;
        boolean transactionModelBrandTextNotEmpty = false;

        // 0x17f is bit 0x100 plus bits 0 to 6, so this block skips all model reads when only the
        // listener bit 0x80 is set.
        if ((dirtyFlags & 0x17fL) != 0) {


            // 0x109 is full refresh, the model and invoiceNumber. With a null model the field
            // stays null, the registration for id 0 is dropped, the value is null and the fifth
            // text view is hidden.
            if ((dirtyFlags & 0x109L) != 0) {

                    if (transactionModel != null) {
                        // read transactionModel.invoiceNumber
                        transactionModelInvoiceNumber = transactionModel.invoiceNumber;
                    }
                    // Re-registering on each pass moves the observer to the current model's field,
                    // so after a model swap the old model's field no longer marks bit 0x1.
                    updateRegistration(0, transactionModelInvoiceNumber);


                    if (transactionModelInvoiceNumber != null) {
                        // read transactionModel.invoiceNumber.get()
                        transactionModelInvoiceNumberValue = transactionModelInvoiceNumber.get();
                    }


                    // read (transactionModel.invoiceNumber.get()) != null
                    transactionModelInvoiceNumberNotNull = ((transactionModelInvoiceNumberValue) != (null))?(true):(false);
                if((dirtyFlags & 0x109L) != 0) {
                    if(transactionModelInvoiceNumberNotNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read (transactionModel.invoiceNumber.get()) != null ? View.VISIBLE : View.GONE
                    transactionModelInvoiceNumberVisibility = ((transactionModelInvoiceNumberValue) != (null)) ? (View.VISIBLE) : (View.GONE);
            }
            // Same steps for cardNumberMasked under id 1 and mask 0x10a. Only null hides the third
            // text view, so an empty string leaves it visible with no text.
            if ((dirtyFlags & 0x10aL) != 0) {

                    if (transactionModel != null) {
                        // read transactionModel.cardNumberMasked
                        transactionModelCardNumberMasked = transactionModel.cardNumberMasked;
                    }
                    updateRegistration(1, transactionModelCardNumberMasked);


                    if (transactionModelCardNumberMasked != null) {
                        // read transactionModel.cardNumberMasked.get()
                        transactionModelCardNumberMaskedValue = transactionModelCardNumberMasked.get();
                    }


                    // read (transactionModel.cardNumberMasked.get()) != null
                    transactionModelCardNumberMaskedNotNull = ((transactionModelCardNumberMaskedValue) != (null))?(true):(false);
                if((dirtyFlags & 0x10aL) != 0) {
                    if(transactionModelCardNumberMaskedNotNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read (transactionModel.cardNumberMasked.get()) != null ? View.VISIBLE : View.GONE
                    transactionModelCardNumberMaskedVisibility = ((transactionModelCardNumberMaskedValue) != (null)) ? (View.VISIBLE) : (View.GONE);
            }
            // amountFormatted, under id 2 and mask 0x10c, supplies text only. This pass never
            // changes its view's visibility.
            if ((dirtyFlags & 0x10cL) != 0) {

                    if (transactionModel != null) {
                        // read transactionModel.amountFormatted
                        transactionModelAmountFormatted = transactionModel.amountFormatted;
                    }
                    updateRegistration(2, transactionModelAmountFormatted);


                    if (transactionModelAmountFormatted != null) {
                        // read transactionModel.amountFormatted.get()
                        transactionModelAmountFormattedValue = transactionModelAmountFormatted.get();
                    }
            }
            // brandText (id 4, mask 0x118) is the only field whose visibility comes from
            // StringUtils.isNullOrEmpty rather than a plain null check: the second text view is
            // VISIBLE only when that call returns false.
            if ((dirtyFlags & 0x118L) != 0) {

                    if (transactionModel != null) {
                        // read transactionModel.brandText
                        transactionModelBrandText = transactionModel.brandText;
                    }
                    updateRegistration(4, transactionModelBrandText);


                    if (transactionModelBrandText != null) {
                        // read transactionModel.brandText.get()
                        transactionModelBrandTextValue = transactionModelBrandText.get();
                    }


                    // read !StringUtils.isNullOrEmpty(transactionModel.brandText.get())
                    transactionModelBrandTextNotEmpty = (!(StringUtils.isNullOrEmpty(transactionModelBrandTextValue)));
                if((dirtyFlags & 0x118L) != 0) {
                    if(transactionModelBrandTextNotEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read !StringUtils.isNullOrEmpty(transactionModel.brandText.get()) ? View.VISIBLE : View.GONE
                    transactionModelBrandTextVisibility = (transactionModelBrandTextNotEmpty) ? (View.VISIBLE) : (View.GONE);
            }
            // typeText under id 5 and mask 0x128 feeds the fourth text view, which a null value
            // hides.
            if ((dirtyFlags & 0x128L) != 0) {

                    if (transactionModel != null) {
                        // read transactionModel.typeText
                        transactionModelTypeText = transactionModel.typeText;
                    }
                    updateRegistration(5, transactionModelTypeText);


                    if (transactionModelTypeText != null) {
                        // read transactionModel.typeText.get()
                        transactionModelTypeTextValue = transactionModelTypeText.get();
                    }


                    // read (transactionModel.typeText.get()) != null
                    transactionModelTypeTextNotNull = ((transactionModelTypeTextValue) != (null))?(true):(false);
                if((dirtyFlags & 0x128L) != 0) {
                    if(transactionModelTypeTextNotNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read (transactionModel.typeText.get()) != null ? View.VISIBLE : View.GONE
                    transactionModelTypeTextVisibility = ((transactionModelTypeTextValue) != (null)) ? (View.VISIBLE) : (View.GONE);
            }
            // dateFormatted under id 6 and mask 0x148 feeds the first text view, which a null
            // value hides.
            if ((dirtyFlags & 0x148L) != 0) {

                    if (transactionModel != null) {
                        // read transactionModel.dateFormatted
                        transactionModelDateFormatted = transactionModel.dateFormatted;
                    }
                    updateRegistration(6, transactionModelDateFormatted);


                    if (transactionModelDateFormatted != null) {
                        // read transactionModel.dateFormatted.get()
                        transactionModelDateFormattedValue = transactionModelDateFormatted.get();
                    }


                    // read (transactionModel.dateFormatted.get()) != null
                    transactionModelDateFormattedNotNull = ((transactionModelDateFormattedValue) != (null))?(true):(false);
                if((dirtyFlags & 0x148L) != 0) {
                    if(transactionModelDateFormattedNotNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read (transactionModel.dateFormatted.get()) != null ? View.VISIBLE : View.GONE
                    transactionModelDateFormattedVisibility = ((transactionModelDateFormattedValue) != (null)) ? (View.VISIBLE) : (View.GONE);
            }
        }
        // Only the full-refresh bit attaches the click listener, so that happens after
        // construction or invalidateAll and not on ordinary data changes.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        // Each view is written only when its field's mask matches, using the values computed
        // above. For example, a typeText change alone (0x20) rewrites only the fourth text view,
        // while a new model (0x8) rewrites all six.
        if ((dirtyFlags & 0x148L) != 0) {

            this.mboundView1.setVisibility(transactionModelDateFormattedVisibility);
            TextViewBindingAdapter.setText(this.mboundView1, transactionModelDateFormattedValue);
        }
        if ((dirtyFlags & 0x118L) != 0) {

            this.mboundView2.setVisibility(transactionModelBrandTextVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, transactionModelBrandTextValue);
        }
        if ((dirtyFlags & 0x10aL) != 0) {

            this.mboundView3.setVisibility(transactionModelCardNumberMaskedVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, transactionModelCardNumberMaskedValue);
        }
        if ((dirtyFlags & 0x128L) != 0) {

            this.mboundView4.setVisibility(transactionModelTypeTextVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, transactionModelTypeTextValue);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            this.mboundView5.setVisibility(transactionModelInvoiceNumberVisibility);
            TextViewBindingAdapter.setText(this.mboundView5, transactionModelInvoiceNumberValue);
        }
        // The amount view gets its text but no visibility change.
        if ((dirtyFlags & 0x10cL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, transactionModelAmountFormattedValue);
        }
    }
    /**
     * Called through mCallback1 when the root is clicked. sourceId is not checked because this
     * binding has only the one callback. The model is passed as it is at click time and may be
     * null. With no listener set, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // transactionModel
        TransactionModel transactionModel = mTransactionModel;
        // listener
        OnModelClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onModelClick(transactionModel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): transactionModel.invoiceNumber
        flag 1 (0x2L): transactionModel.cardNumberMasked
        flag 2 (0x4L): transactionModel.amountFormatted
        flag 3 (0x8L): transactionModel
        flag 4 (0x10L): transactionModel.brandText
        flag 5 (0x20L): transactionModel.typeText
        flag 6 (0x40L): transactionModel.dateFormatted
        flag 7 (0x80L): listener
        flag 8 (0x100L): all
        flag 9 (0x200L): transactionModel.dateFormatted.get() == null
        flag 10 (0x400L): transactionModel.dateFormatted.get() != null
        flag 11 (0x800L): transactionModel.cardNumberMasked.get() == null
        flag 12 (0x1000L): transactionModel.cardNumberMasked.get() != null
        flag 13 (0x2000L): StringUtils.isNullOrEmpty(transactionModel.brandText.get())
        flag 14 (0x4000L): !StringUtils.isNullOrEmpty(transactionModel.brandText.get())
        flag 15 (0x8000L): transactionModel.invoiceNumber.get() == null
        flag 16 (0x10000L): transactionModel.invoiceNumber.get() != null
        flag 17 (0x20000L): transactionModel.typeText.get() == null
        flag 18 (0x40000L): transactionModel.typeText.get() != null
    flag mapping end*/
}
