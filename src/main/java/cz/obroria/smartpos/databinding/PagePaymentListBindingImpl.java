/*
 * Binds the payment list page: a RecyclerView of the view model's transactions, an included
 * empty-list layout, and a floating action button whose clicks go to the view model's
 * onClosingClick. Setters and change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits, clears them and updates only the views
 * whose inputs changed. Two fields are observed: slot 0 is the transactions list and slot 1 is the
 * view model itself. An empty list shows the empty layout and hides the list and the button, and a
 * non-empty list does the reverse.
 */
package cz.obroria.smartpos.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import cz.obroria.smartpos.BR;
import cz.obroria.smartpos.R;
import cz.obroria.smartpos.models.TransactionModel;
import cz.obroria.smartpos.viewmodels.PaymentListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class PagePaymentListBindingImpl extends PagePaymentListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four view slots: 0 is the root RelativeLayout, 1 the RecyclerView, 2 the button, and 3
        // the included layout_list_empty binding, which is placed under the root at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_list_empty"},
            new int[] {3},
            new int[] {R.layout.layout_list_empty});
        // No views are looked up by ID, so only the tagged views fill the slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final LayoutListEmptyBinding mboundView01;
    @NonNull
    private final RecyclerView mboundView1;
    @NonNull
    private final FloatingActionButton mboundView2;
    // variables
    private OnClickListenerImpl mViewModelOnClosingClickAndroidViewViewOnClickListener;

    public PagePaymentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 4-entry array in the slot order set up in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PagePaymentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching localFieldId 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (LayoutListEmptyBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FloatingActionButton) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root so that later bind calls on the same view can find it.
        setRootTag(root);
        // Forces the first full binding pass, so the views are populated even before a view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is set only here, and it drives one-time setup such as the empty-state texts
                // and the layout manager. It also falls inside the 0x7 and 0x6 masks, so the list,
                // visibility and click work run as well. Assigning instead of OR-ing loses nothing
                // because this bit covers every block.
                mDirtyFlags = 0x4L;
        }
        // The included layout is invalidated too, so its title and subtitle are applied again.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are still pending if either this binding or the included one has unapplied
            // changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout; any other id returns false so the
        // caller knows it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((PaymentListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PaymentListViewModel viewModel) {
        // Moves observation slot 1 to the new model and drops the listener on the old one; null
        // just unregisters.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x2 marks the model as changed, so the next pass re-reads the transactions, the item
            // binding and the click target.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Returning true marks the binding dirty, so the base class schedules a rebind.
                return onChangeViewModelTransactions((ObservableList<TransactionModel>) object, fieldId);
            case 1 :
                return onChangeViewModel((PaymentListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTransactions(ObservableList<TransactionModel> viewModelTransactions, int fieldId) {
        // Only BR._all notifications mark the list dirty; any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(PaymentListViewModel viewModel, int fieldId) {
        // Notifications for individual properties of the view model are ignored; only BR._all
        // refreshes the page.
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
            // Takes a copy of the flags and resets them under the lock, so changes that arrive
            // during this pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableList<TransactionModel> viewModelTransactions = null;
        ItemBinding<TransactionModel> viewModelTransactionView = null;
        OnClickListenerImpl viewModelOnClosingClickAndroidViewViewOnClickListener = null;
        PaymentListViewModel viewModel = mViewModel;
        int viewModelTransactionsSize = 0;
        boolean viewModelTransactionsSizeInt0 = false;
        int viewModelTransactionsSizeInt0ViewVISIBLEViewGONE = 0;
        int viewModelTransactionsSizeInt0ViewGONEViewVISIBLE = 0;

        // Mask 0x7 covers a list change, a model change or a full invalidation; any of them
        // recomputes the list and the visibilities.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.transactions
                    viewModelTransactions = viewModel.transactions;
                    // read viewModel.transactionView
                    viewModelTransactionView = viewModel.transactionView;
                }
                // Runs on every pass so that a replaced list becomes the one observed in slot 0; a
                // null list unregisters it.
                updateRegistration(0, viewModelTransactions);


                // read viewModel.transactions.size()
                viewModelTransactionsSize = ((viewModelTransactions) != null) ? viewModelTransactions.size() : 0;
                // read viewModel.transactions.size() == 0
                viewModelTransactionsSizeInt0 = (viewModelTransactionsSize) == (0);
            if((dirtyFlags & 0x7L) != 0) {
                // Example: with 0 transactions the empty layout becomes VISIBLE while the list and
                // the button become GONE; with 3 transactions the empty layout is GONE and the
                // list and the button are VISIBLE.
                if(viewModelTransactionsSizeInt0) {
                        dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                }
            }
                // read viewModel.transactions.size() == 0 ? View.VISIBLE : View.GONE
                viewModelTransactionsSizeInt0ViewVISIBLEViewGONE = ((viewModelTransactionsSizeInt0) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.transactions.size() == 0 ? View.GONE : View.VISIBLE
                viewModelTransactionsSizeInt0ViewGONEViewVISIBLE = ((viewModelTransactionsSizeInt0) ? (View.GONE) : (View.VISIBLE));
        }
        // A listener is built only for a non-null model, so with no model it stays null.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {



                // read viewModel::onClosingClick
                viewModelOnClosingClickAndroidViewViewOnClickListener = (((mViewModelOnClosingClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClosingClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClosingClickAndroidViewViewOnClickListener).setValue(viewModel));
        }
        // Runs on a model change or a full invalidation, and with a null model the button's click
        // listener is cleared.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView2.setOnClickListener(viewModelOnClosingClickAndroidViewViewOnClickListener);
        }
        // Because 0x4 comes only from invalidateAll, the strings and the linear layout manager are
        // not reapplied on every list change.
        if ((dirtyFlags & 0x4L) != 0) {

                this.mboundView01.setTitle(getRoot().getResources().getString(R.string.transactions_list_empty_title));
                this.mboundView01.setSubtitle(getRoot().getResources().getString(R.string.transactions_list_empty_subtitle));
                BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView01.getRoot().setVisibility(viewModelTransactionsSizeInt0ViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(viewModelTransactionsSizeInt0ViewGONEViewVISIBLE);
            // Passes the item binding and the list with null adapter, ids and holder factory, so
            // the library supplies its own defaults.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelTransactionView, viewModelTransactions, (BindingRecyclerViewAdapter<TransactionModel>) null, (BindingRecyclerViewAdapter.ItemIds<? super TransactionModel>) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
            // The button follows the list's visibility, so it is hidden whenever the empty layout
            // shows.
            this.mboundView2.setVisibility(viewModelTransactionsSizeInt0ViewGONEViewVISIBLE);
        }
        // Runs the included layout's pending updates after its title, subtitle and visibility were
        // set above.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private PaymentListViewModel value;
        /**
         * Returns null for a null model, so the button ends up with no listener rather than one
         * that would call a missing model.
         */
        public OnClickListenerImpl setValue(PaymentListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Delegates to whichever model setValue last stored.
            this.value.onClosingClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.transactions
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flags 3-6 (0x8L-0x40L): branches of viewModel.transactions.size() == 0
    flag mapping end*/
}
