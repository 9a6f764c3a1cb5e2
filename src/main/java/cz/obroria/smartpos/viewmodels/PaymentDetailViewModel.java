/*
 * Shows one transaction's detail and offers two actions: sending it by email through
 * requestSendTransactionEmail, and a reversal that runs only after the user confirms a yes/no
 * alert. A confirmed reversal pushes a ReversalProcessViewModel under this page's parent.
 */
package cz.obroria.smartpos.viewmodels;

import android.databinding.ObservableField;
import android.support.annotation.Nullable;
import android.view.View;

import cz.obroria.smartpos.MainActivity;
import cz.obroria.smartpos.R;
import cz.obroria.smartpos.models.TransactionModel;
import cz.obroria.smartpos.utils.AlertUtils;
import cz.obroria.smartpos.utils.OnAlertConfirmListener;

import mvvm.Presenter;
import mvvm.ViewModelBase;

public class PaymentDetailViewModel extends SmartMealPOSViewModelBase {
    public ObservableField<TransactionModel> transaction = new ObservableField<>();

    public PaymentDetailViewModel(@Nullable ViewModelBase parentViewModel, TransactionModel transaction) {
        super(parentViewModel);
        this.title.set(localize(R.string.page_title_payment_detail));
        this.transaction.set(transaction);

    }

    @Override
    public int getViewId() {
        return R.layout.page_payment_detail;
    }

    public void onEmailClicked(View view) {
        requestSendTransactionEmail(this.transaction.get());
    }

    public void onReturnClicked(View view)
    {
        AlertUtils.showQuestionAlert(MainActivity.getInstance(), localize(R.string.transaction_storno_title), localize(R.string.transaction_storno_message), localize(R.string.general_yes), localize(R.string.general_no), new OnAlertConfirmListener() {
            @Override
            public void onConfirm() {
                // Builds a new TransactionModel around the same stored Transaction instead of
                // reusing the one shown here, so the reversal page has its own model object.
                Presenter.getRootPresenter().push(new ReversalProcessViewModel(getParentViewModel(),
                        new TransactionModel(transaction.get().transaction.get())));
            }
        });

    }

}
