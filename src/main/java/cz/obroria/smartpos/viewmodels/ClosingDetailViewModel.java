/*
 * Shows one closing and the transactions that belong to it. The constructor stores the
 * ClosingModel and sets the page title. Each time the page appears, reloadData reads that
 * closing's transactions from the database through DataManager and wraps each one in a
 * TransactionModel for the bound list. Tapping a cell pushes a PaymentDetailViewModel for that
 * transaction onto the root presenter.
 */
package cz.obroria.smartpos.viewmodels;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.support.annotation.Nullable;

import cz.obroria.smartpos.BR;
import cz.obroria.smartpos.R;
import cz.obroria.smartpos.db.DataManager;
import cz.obroria.smartpos.db.Transaction;
import cz.obroria.smartpos.models.ClosingModel;
import cz.obroria.smartpos.models.Model;
import cz.obroria.smartpos.models.TransactionModel;
import cz.obroria.smartpos.utils.OnModelClickListener;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import mvvm.Presenter;
import mvvm.ViewModelBase;

public class ClosingDetailViewModel extends SmartMealPOSViewModelBase {

    // Closing detail
    public ObservableField<ClosingModel> closing = new ObservableField<>();

    /**
     * One listener is shared by every cell through the item binding; the cast to TransactionModel
     * holds because the bound list only contains TransactionModel items.
     */
    private OnModelClickListener onClickListener = new OnModelClickListener() {
        @Override
        public void onModelClick(Model transaction) {

            // Open transaction detail
            Presenter.getRootPresenter().push(new PaymentDetailViewModel(getParentViewModel(), (TransactionModel) transaction));
        }
    };

    // Transactions for closing
    public final ObservableList<TransactionModel> transactions = new ObservableArrayList<>();

    /**
     * The data-binding variables for the cell's item and its click listener. They must match the
     * ids in cell_transaction.
     */
    public final ItemBinding<TransactionModel> transactionView = ItemBinding.<TransactionModel>of(BR.transactionModel, R.layout.cell_transaction)
            .bindExtra(BR.listener, onClickListener);

    public ClosingDetailViewModel(@Nullable ViewModelBase parentViewModel, ClosingModel closing) {
        super(parentViewModel);

        this.closing.set(closing);
        this.title.set(localize(R.string.page_title_closing));
    }

    @Override
    public void onAppearing() {
        super.onAppearing();

        // Reloading on each appearance makes the list match the database at that moment.
        reloadData();
    }

    @Override
    public void reloadData() {
        // Cleared first, so repeated reloads do not append duplicates.
        transactions.clear();

        DataManager dataManager = new DataManager();
        // The id comes from the Closing wrapped inside the ClosingModel, so the constructor must
        // have set closing before this runs.
        List<Transaction> transactions = dataManager.getTransactionsForClosing(closing.get().closing.get().getId());

        for (Transaction transaction : transactions) {
            this.transactions.add(new TransactionModel(transaction));
        }
    }

    @Override
    public int getViewId() {
        return R.layout.page_closing_detail;
    }
}
