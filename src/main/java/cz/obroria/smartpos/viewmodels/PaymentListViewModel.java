/*
 * Lists the transactions that DataManager returns as open, and lets the user close them.
 * reloadData clears and refills the bound list, and tapping a cell pushes a
 * PaymentDetailViewModel. The closing button asks for confirmation, then has DataManager close the
 * open transactions, shows a finished alert and asks the parent view model to reload.
 */
package cz.obroria.smartpos.viewmodels;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.support.annotation.Nullable;
import android.view.View;

import cz.obroria.smartpos.BR;
import cz.obroria.smartpos.MainActivity;
import cz.obroria.smartpos.R;
import cz.obroria.smartpos.db.DataManager;
import cz.obroria.smartpos.db.Transaction;
import cz.obroria.smartpos.models.Model;
import cz.obroria.smartpos.models.TransactionModel;
import cz.obroria.smartpos.utils.AlertUtils;
import cz.obroria.smartpos.utils.OnAlertConfirmListener;
import cz.obroria.smartpos.utils.OnModelClickListener;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import mvvm.Presenter;
import mvvm.ViewModelBase;

/**
 * View model for transaction list
 */
public class PaymentListViewModel extends SmartMealPOSViewModelBase {

    /**
     * The cast holds because this listener is bound only to cells of the transactions list.
     */
    private OnModelClickListener onClickListener = new OnModelClickListener() {
        @Override
        public void onModelClick(Model transaction) {

            // Open transaction detail
            Presenter.getRootPresenter().push(new PaymentDetailViewModel(getParentViewModel(), (TransactionModel) transaction));
        }
    };

    // Open transactions
    public final ObservableList<TransactionModel> transactions = new ObservableArrayList<>();

    public final ItemBinding<TransactionModel> transactionView = ItemBinding.<TransactionModel>of(BR.transactionModel, R.layout.cell_transaction)
            .bindExtra(BR.listener, onClickListener);

    public PaymentListViewModel(@Nullable ViewModelBase parentViewModel) {
        super(parentViewModel);

        this.title.set(localize(R.string.page_title_history));
        this.iconId.set(R.drawable.ic_receipt_black_24dp);
    }

    @Override
    public void reloadData() {
        // Cleared first, so each reload replaces the list instead of appending to it.
        transactions.clear();

        // Get transactions from database
        DataManager dataManager = new DataManager();
        List<Transaction> transactions = dataManager.getOpenTransactions();

        for (Transaction transaction : transactions) {
            this.transactions.add(new TransactionModel(transaction));
        }
    }

    public void onClosingClick(View view) {
        // The alert uses MainActivity's instance as its context, not this.context.
        AlertUtils.showQuestionAlert(MainActivity.getInstance(), localize(R.string.page_title_closing), localize(R.string.closing_question_message), localize(R.string.general_yes), localize(R.string.general_no), new OnAlertConfirmListener() {
            @Override
            public void onConfirm() {
                DataManager dataManager = new DataManager();
                // This runs in the confirm callback, so nothing is closed if the user answers no.
                dataManager.closeOpenTransactions();

                AlertUtils.showSimpleAlert(
                        MainActivity.getInstance(),
                        localize(R.string.page_title_closing),
                        localize(R.string.closing_finished_message),
                        localize(R.string.general_ok));

                // After closing, the list shown here must be refreshed, and the reload is asked of
                // the parent view model rather than of this one.
                getParentViewModel().reloadData();
            }
        });
    }

    @Override
    public int getViewId() {
        return R.layout.page_payment_list;
    }
}
