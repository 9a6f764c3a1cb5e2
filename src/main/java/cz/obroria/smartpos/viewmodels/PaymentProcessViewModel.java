/*
 * Runs a card sale for a new transaction on the terminal and saves the result, through
 * startTransaction and storeTransactionResult, which override TerminalViewModelBase hooks.
 * startTransaction reads the amount from the transaction and the currency from Settings, builds a
 * SALE with the invoice number and the NFC timeout, and starts it with this object as the
 * listener. storeTransactionResult copies the card and merchant data onto the stored Transaction
 * when the response code is OK.
 */
package cz.obroria.smartpos.viewmodels;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import cz.obroria.smartpos.R;
import cz.obroria.smartpos.db.Transaction;
import cz.obroria.smartpos.models.TransactionModel;
import cz.obroria.smartpos.settings.Settings;
import cz.obroria.smartterminallibrary.auth.TransactionResult;
import cz.obroria.smartterminallibrary.transactions.TransactionFactory;
import cz.obroria.smartterminallibrary.transactions.TransactionType;

import java.util.List;

import mvvm.Presenter;
import mvvm.ViewModelBase;

/**
 * View model for new payment
 */
public class PaymentProcessViewModel extends TerminalViewModelBase {

    public PaymentProcessViewModel(@Nullable ViewModelBase parentViewModel, TransactionModel transaction) {
        super(parentViewModel, transaction);

        this.title.set(localize(R.string.page_title_new_payment));
    }

    public void onTransactionDetail(View view) {
        Presenter.getRootPresenter().push(new PaymentDetailViewModel(getParentViewModel(), this.transaction.get()));
    }

    public void onEmail(View view) {
        requestSendTransactionEmail(this.transaction.get());
    }

    @Override
    protected void storeTransactionResult(TransactionResult transactionResult) {
        Transaction transaction = this.transaction.get().transaction.get();

        // Only an OK response updates the record; for any other code nothing is written or saved
        // here.
        if (transactionResult.isResponseCodeOk()) {
            transaction.setBrand(transactionResult.getBrand());
            transaction.setAuthCode(transactionResult.getAuthCode());
            transaction.setSequenceNumber(transactionResult.getSequenceNumber());
            transaction.setPan(transactionResult.getPan());
            transaction.setAid(transactionResult.getAid());
            // The invoice number from the terminal overwrites the one entered in the form.
            transaction.setInvoiceNumber(transactionResult.getInvoiceNumber());

            if (transactionResult.getEmvData() != null) {
                transaction.setEmvData(transactionResult.getEmvData().serialize());
            }

            if (transactionResult.getMerchant() != null) {
                transaction.setMerchantName(transactionResult.getMerchant().getName());
                transaction.setMerchantIdNumber(transactionResult.getMerchant().getIdNumber());
                transaction.setMerchantTaxNumber(transactionResult.getMerchant().getTaxNumber());

                List<String> address = transactionResult.getMerchant().getAddress();
                if (address != null) {
                    transaction.setMerchantAddress(TextUtils.join(";", address));
                }
            }

            // Update transaction in db
            transaction.save();
        }
    }


    @Override
    public int getViewId() {
        return R.layout.page_payment_process;
    }

    @Override
    protected void startTransaction()
    {
        int amount = transaction.get().transaction.get().getAmount();
        // The currency is read from Settings when the sale starts, not from the currency stored on
        // the Transaction.
        int currencyISO = Settings.getSharedInstance().getCurrencyISOCode();
        TransactionType type = TransactionType.SALE;
        try {
            // The fully qualified name avoids a clash with the imported database Transaction
            // class.
            cz.obroria.smartterminallibrary.transactions.Transaction transaction = TransactionFactory.createTransaction(type, amount, currencyISO, this.transaction.get().invoiceNumber.get());
            transaction.setNfcTimeout(TransactionFactory.NFC_TIMEOUT); // NFC communication timeout
            terminal.startTransaction(transaction, this);
        }catch (IllegalAccessException e){
            e.printStackTrace();
            Presenter.getRootPresenter().push(new TMSUpdateViewModel(this.getParentViewModel()));
        }

    }
}
