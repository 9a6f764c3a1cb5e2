/*
 * Binds the closing-detail page to a ClosingDetailViewModel: three payment-detail rows show the
 * closing's date, amount and brand, and a RecyclerView shows its transactions, swapped for an
 * empty-list placeholder when the list has no items. Setting the view model or any observable it
 * exposes sets a bit in mDirtyFlags and schedules a rebind. executeBindings then reads only the
 * values whose bits are set, re-registers listeners on whatever objects it reads, and writes the
 * results to the views and the included bindings. All of mDirtyFlags is read and written under the
 * binding's own lock.
 */
package cz.obroria.smartpos.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import cz.obroria.smartpos.BR;
import cz.obroria.smartpos.R;
import cz.obroria.smartpos.models.ClosingModel;
import cz.obroria.smartpos.viewmodels.ClosingDetailViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class PageClosingDetailBindingImpl extends PageClosingDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the seven binding slots that mapBindings fills: root, container, transaction
        // list, three item rows and the empty placeholder.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The root, slot 0, includes the empty-list layout, which lands in slot 6.
        sIncludes.setIncludes(0, 
            new String[] {"layout_list_empty"},
            new int[] {6},
            new int[] {R.layout.layout_list_empty});
        // The container in slot 1 includes the same item layout three times, in slots 3, 4 and 5;
        // the constructor gives them the date, amount and brand roles by slot number alone.
        sIncludes.setIncludes(1, 
            new String[] {"layout_payment_detail_item", "layout_payment_detail_item", "layout_payment_detail_item"},
            new int[] {3, 4, 5},
            new int[] {R.layout.layout_payment_detail_item, R.layout.layout_payment_detail_item, R.layout.layout_payment_detail_item});
        // Null means no view is looked up by id alone; every bound view comes from the slots
        // above.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final cz.obroria.smartpos.databinding.LayoutListEmptyBinding emptyListBinding;
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @Nullable
    private final cz.obroria.smartpos.databinding.LayoutPaymentDetailItemBinding dateItemBinding;
    @Nullable
    private final cz.obroria.smartpos.databinding.LayoutPaymentDetailItemBinding amountItemBinding;
    @Nullable
    private final cz.obroria.smartpos.databinding.LayoutPaymentDetailItemBinding brandItemBinding;
    @NonNull
    private final RecyclerView transactionsList;

    public PageClosingDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and returns an array of 7 slots, which the
        // private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PageClosingDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local observable ids, 0 through 7, that updateRegistration uses and
        // onFieldChange switches on.
        super(bindingComponent, root, 8
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyListBinding = (cz.obroria.smartpos.databinding.LayoutListEmptyBinding) bindings[6];
        // Registers the included binding as a child of this one, so it is driven from this
        // binding's rebind pass.
        setContainedBinding(this.emptyListBinding);
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.dateItemBinding = (cz.obroria.smartpos.databinding.LayoutPaymentDetailItemBinding) bindings[3];
        setContainedBinding(this.dateItemBinding);
        this.amountItemBinding = (cz.obroria.smartpos.databinding.LayoutPaymentDetailItemBinding) bindings[4];
        setContainedBinding(this.amountItemBinding);
        this.brandItemBinding = (cz.obroria.smartpos.databinding.LayoutPaymentDetailItemBinding) bindings[5];
        setContainedBinding(this.brandItemBinding);
        this.transactionsList = (RecyclerView) bindings[2];
        this.transactionsList.setTag(null);
        setRootTag(root);
        // Called last, so every field is assigned before the first rebind is requested; it
        // replaces the all-ones starting value of mDirtyFlags with 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x100 is part of every mask tested in
                // executeBindings, so this one bit makes the next pass read every value and also
                // run the one-time setup block.
                mDirtyFlags = 0x100L;
        }
        // Each included binding keeps its own flags, so each one has to be invalidated separately.
        dateItemBinding.invalidateAll();
        amountItemBinding.invalidateAll();
        brandItemBinding.invalidateAll();
        emptyListBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the same lock that writers use; then each include is asked,
        // because a child can have pending values even when this binding has none.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dateItemBinding.hasPendingBindings()) {
            return true;
        }
        if (amountItemBinding.hasPendingBindings()) {
            return true;
        }
        if (brandItemBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyListBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // BR.viewModel is the only id accepted; any other id returns false and changes nothing,
        // and an object of the wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((cz.obroria.smartpos.viewmodels.ClosingDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.obroria.smartpos.viewmodels.ClosingDetailViewModel viewModel) {
        // Registering under id 7 before storing moves the listener from the previous view model to
        // this one, so a later whole-object change on it comes back through onChangeViewModel as
        // bit 0x80.
        updateRegistration(7, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings for later rather than binding right away.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to each include so that all four children observe under the same lifecycle
        // owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        dateItemBinding.setLifecycleOwner(lifecycleOwner);
        amountItemBinding.setLifecycleOwner(lifecycleOwner);
        brandItemBinding.setLifecycleOwner(lifecycleOwner);
        emptyListBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id n maps to dirty bit 1 << n; for example id 5, the brand icon field, sets 0x20.
        // Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelClosingBrandText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelClosingGet((cz.obroria.smartpos.models.ClosingModel) object, fieldId);
            case 2 :
                return onChangeViewModelTransactions((android.databinding.ObservableList<cz.obroria.smartpos.models.TransactionModel>) object, fieldId);
            case 3 :
                return onChangeViewModelClosingDateFormatted((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelClosing((android.databinding.ObservableField<cz.obroria.smartpos.models.ClosingModel>) object, fieldId);
            case 5 :
                return onChangeViewModelClosingBrandIcon((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 6 :
                return onChangeViewModelClosingAmountFormatted((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModel((cz.obroria.smartpos.viewmodels.ClosingDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelClosingBrandText(android.databinding.ObservableField<java.lang.String> ViewModelClosingBrandText, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit and returns true; a notification with
        // any other field id is ignored and asks for no rebind. Every handler below follows this
        // rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClosingGet(cz.obroria.smartpos.models.ClosingModel ViewModelClosingGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransactions(android.databinding.ObservableList<cz.obroria.smartpos.models.TransactionModel> ViewModelTransactions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClosingDateFormatted(android.databinding.ObservableField<java.lang.String> ViewModelClosingDateFormatted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClosing(android.databinding.ObservableField<cz.obroria.smartpos.models.ClosingModel> ViewModelClosing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClosingBrandIcon(android.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelClosingBrandIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClosingAmountFormatted(android.databinding.ObservableField<java.lang.String> ViewModelClosingAmountFormatted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(cz.obroria.smartpos.viewmodels.ClosingDetailViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a change that arrives while this
        // pass runs sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelClosingBrandTextGet = null;
        ClosingModel viewModelClosingGet = null;
        ItemBinding viewModelTransactionView = null;
        ObservableList viewModelTransactions = null;
        String viewModelClosingDateFormattedGet = null;
        ClosingDetailViewModel viewModel = this.mViewModel;
        ObservableField<String> viewModelClosingBrandText = null;
        ObservableField<ClosingModel> viewModelClosing = null;
        boolean viewModelTransactionsEmpty = false;
        int viewModelTransactionsEmptyViewGoneViewVisible = 0;
        int viewModelTransactionsEmptyViewVisibleViewGone = 0;
        Drawable viewModelClosingBrandIconGet = null;
        ObservableField<String> viewModelClosingAmountFormatted = null;
        ObservableField<Drawable> viewModelClosingBrandIcon = null;
        String viewModelClosingAmountFormattedGet = null;
        ObservableField<String> viewModelClosingDateFormatted = null;

        // 0x1ff covers bits 0 through 8, every source there is, so nothing is read when no bit is
        // set.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x184 is the view model (0x80), the transactions list (0x4) and full refresh
            // (0x100); a change in any closing field leaves the list and its adapter untouched.
            if ((dirtyFlags & 0x184L) != 0) {

                // With no view model, the item binding and list stay null; the size test below
                // counts a null list as 0 items, so the placeholder shows and the list is hidden.
                if (viewModel != null) {
                    // read viewModel.transactionView
                    viewModelTransactionView = viewModel.transactionView;
                    // read viewModel.transactions
                    viewModelTransactions = viewModel.transactions;
                }
                // Moves the listener on id 2 to the list read just now, so later list changes
                // return as local id 2, bit 0x4.
                updateRegistration(2, viewModelTransactions);

                // read viewModel.transactions.size() == 0
                viewModelTransactionsEmpty = (viewModelTransactions != null ? viewModelTransactions.size() : 0) == 0;
                if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModelTransactionsEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // the list is hidden while empty, the empty placeholder only then
                viewModelTransactionsEmptyViewGoneViewVisible = ((viewModelTransactionsEmpty) ? (View.GONE) : (View.VISIBLE));
                viewModelTransactionsEmptyViewVisibleViewGone = ((viewModelTransactionsEmpty) ? (View.VISIBLE) : (View.GONE));
            }

            // 0x1fb is every bit except 0x4: every value in this block hangs off
            // viewModel.closing, so a change to the transactions list alone skips it.
            if ((dirtyFlags & 0x1fbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.closing
                    viewModelClosing = viewModel.closing;
                }
                // The closing field is watched as id 4 and the model it holds as id 1, so either
                // swapping the model in the field or the model reporting its own change re-reads
                // the values below.
                updateRegistration(4, viewModelClosing);

                if (viewModelClosing != null) {
                    // read viewModel.closing.get()
                    viewModelClosingGet = viewModelClosing.get();
                }
                updateRegistration(1, viewModelClosingGet);

                // 0x193 is brandText (0x1), closing.get() (0x2), closing (0x10), viewModel and
                // full refresh. Example: only brandText fires, flags = 0x1; 0x184 misses, 0x1fb
                // and 0x193 hit, 0x19a, 0x1b2 and 0x1d2 miss, so only the brand text is read and
                // written.
                if ((dirtyFlags & 0x193L) != 0) {

                    if (viewModelClosingGet != null) {
                        // read viewModel.closing.get().brandText
                        viewModelClosingBrandText = viewModelClosingGet.brandText;
                    }
                    updateRegistration(0, viewModelClosingBrandText);

                    if (viewModelClosingBrandText != null) {
                        // read viewModel.closing.get().brandText.get()
                        viewModelClosingBrandTextGet = viewModelClosingBrandText.get();
                    }
                }

                // Same chain as above, with dateFormatted (0x8) in place of brandText: 0x19a.
                if ((dirtyFlags & 0x19aL) != 0) {

                    if (viewModelClosingGet != null) {
                        // read viewModel.closing.get().dateFormatted
                        viewModelClosingDateFormatted = viewModelClosingGet.dateFormatted;
                    }
                    updateRegistration(3, viewModelClosingDateFormatted);

                    if (viewModelClosingDateFormatted != null) {
                        // read viewModel.closing.get().dateFormatted.get()
                        viewModelClosingDateFormattedGet = viewModelClosingDateFormatted.get();
                    }
                }

                // Same chain with brandIcon (0x20): 0x1b2.
                if ((dirtyFlags & 0x1b2L) != 0) {

                    if (viewModelClosingGet != null) {
                        // read viewModel.closing.get().brandIcon
                        viewModelClosingBrandIcon = viewModelClosingGet.brandIcon;
                    }
                    updateRegistration(5, viewModelClosingBrandIcon);

                    if (viewModelClosingBrandIcon != null) {
                        // read viewModel.closing.get().brandIcon.get()
                        viewModelClosingBrandIconGet = viewModelClosingBrandIcon.get();
                    }
                }

                // Same chain with amountFormatted (0x40): 0x1d2.
                if ((dirtyFlags & 0x1d2L) != 0) {

                    if (viewModelClosingGet != null) {
                        // read viewModel.closing.get().amountFormatted
                        viewModelClosingAmountFormatted = viewModelClosingGet.amountFormatted;
                    }
                    updateRegistration(6, viewModelClosingAmountFormatted);

                    if (viewModelClosingAmountFormatted != null) {
                        // read viewModel.closing.get().amountFormatted.get()
                        viewModelClosingAmountFormattedGet = viewModelClosingAmountFormatted.get();
                    }
                }
            }
        }

        // Runs only when 0x100 is set: fixed captions, icons, dark style, empty-list texts and the
        // linear layout manager. The brand row gets no fixed icon here because its icon comes from
        // the model in the 0x1b2 block.
        if ((dirtyFlags & 0x100L) != 0) {

            this.emptyListBinding.setTitle(getRoot().getResources().getString(R.string.transactions_list_empty_title));
            this.emptyListBinding.setSubtitle(getRoot().getResources().getString(R.string.transactions_list_empty_subtitle));
            this.dateItemBinding.setIsDark(true);
            this.dateItemBinding.setCaption(getRoot().getResources().getString(R.string.transaction_detail_caption_date));
            this.dateItemBinding.setIconDrawable(getDrawableFromResource(getRoot(), R.drawable.ic_date_range));
            this.amountItemBinding.setIsDark(true);
            this.amountItemBinding.setCaption(getRoot().getResources().getString(R.string.transaction_detail_caption_amount));
            this.amountItemBinding.setIconDrawable(getDrawableFromResource(getRoot(), R.drawable.ic_attach_money));
            this.brandItemBinding.setIsDark(true);
            this.brandItemBinding.setCaption(getRoot().getResources().getString(R.string.transaction_detail_caption_brandname));
            BindingRecyclerViewAdapters.setLayoutManager(this.transactionsList, LayoutManagers.linear());
        }
        // The two visibilities are opposites, so exactly one of placeholder and list is visible
        // after this block.
        if ((dirtyFlags & 0x184L) != 0) {

            this.emptyListBinding.getRoot().setVisibility(viewModelTransactionsEmptyViewVisibleViewGone);
            this.transactionsList.setVisibility(viewModelTransactionsEmptyViewGoneViewVisible);
            // Gives the item binding and list to the adapter binding; the three nulls pass no
            // adapter, item-id provider or view-holder factory.
            BindingRecyclerViewAdapters.setAdapter(this.transactionsList, viewModelTransactionView, viewModelTransactions, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // Each setter is guarded by the same mask as the block that reads its value, so a value
        // left null because its read block was skipped is never written to a view.
        if ((dirtyFlags & 0x19aL) != 0) {

            this.dateItemBinding.setValue(viewModelClosingDateFormattedGet);
        }
        if ((dirtyFlags & 0x1d2L) != 0) {

            this.amountItemBinding.setValue(viewModelClosingAmountFormattedGet);
        }
        if ((dirtyFlags & 0x193L) != 0) {

            this.brandItemBinding.setValue(viewModelClosingBrandTextGet);
        }
        if ((dirtyFlags & 0x1b2L) != 0) {

            this.brandItemBinding.setIconDrawable(viewModelClosingBrandIconGet);
        }
        // The includes are flushed after all setters above, so the values just passed to them
        // reach their views in this same pass.
        executeBindingsOn(dateItemBinding);
        executeBindingsOn(amountItemBinding);
        executeBindingsOn(brandItemBinding);
        executeBindingsOn(emptyListBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.closing.get().brandText
        flag 1 (0x2L): viewModel.closing.get()
        flag 2 (0x4L): viewModel.transactions
        flag 3 (0x8L): viewModel.closing.get().dateFormatted
        flag 4 (0x10L): viewModel.closing
        flag 5 (0x20L): viewModel.closing.get().brandIcon
        flag 6 (0x40L): viewModel.closing.get().amountFormatted
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.transactions not empty
        flag 10 (0x400L): viewModel.transactions empty
    flag mapping end*/
}
