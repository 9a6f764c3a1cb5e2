/*
 * Runs a reversal of a stored transaction on the payment terminal and marks the stored record
 * cancelled when it succeeds. startTransaction builds a terminal transaction from the stored
 * record and hands it to the terminal with this view model as listener, and storeTransactionResult
 * later receives the outcome.
 */
package cz.obroria.smartpos.viewmodels;

import android.support.annotation.Nullable;

import cz.obroria.smartpos.R;
import cz.obroria.smartpos.db.Transaction;
import cz.obroria.smartpos.models.TransactionModel;
import cz.obroria.smartpos.settings.Settings;
import cz.obroria.smartpos.utils.PaymentState;
import cz.obroria.smartterminallibrary.auth.TransactionResult;
import cz.obroria.smartterminallibrary.transactions.TransactionFactory;
import cz.obroria.smartterminallibrary.transactions.TransactionType;
import cz.obroria.smartterminallibrary.utils.TLVBuffer;

import mvvm.Presenter;
import mvvm.ViewModelBase;

public class ReversalProcessViewModel extends TerminalViewModelBase {
	public ReversalProcessViewModel(@Nullable ViewModelBase parentViewModel, TransactionModel transaction) {
		super(parentViewModel, transaction);
	}

	@Override
	protected void storeTransactionResult(TransactionResult result) {
		Transaction transaction = this.transaction.get().transaction.get();
		// Only an OK response code changes the stored record; on any other result it is left as it
		// was and still counts as not cancelled.
		if (result.isResponseCodeOk()) {
			transaction.setCancelled(true);
			transaction.save();
		}
	}

	@Override
	protected void startTransaction() {
		int amount = this.transaction.get().transaction.get().getAmount();
		int isoCode = Settings.getSharedInstance().getCurrencyISOCode();
		TransactionType tranType = TransactionType.SALE; /* Reversal is SALE with original auth code */
		cz.obroria.smartterminallibrary.transactions.Transaction transaction;
		try {
			// Amount comes from the stored record and currency from the current settings, while
			// invoice number, sequence number and auth code come from the model, so the request
			// carries the original transaction's identifiers.
			transaction = TransactionFactory.createTransaction(tranType, amount, isoCode, this.transaction.get().invoiceNumber.get(), this.transaction.get().sequenceNumber.get(), this.transaction.get().authCode.get());
			transaction.setNfcTimeout(TransactionFactory.NFC_TIMEOUT);

			TLVBuffer buffer = new TLVBuffer();
			// EMV data is attached and the state moved to ONLINE_OPERATION only when the stored
			// data loads into the buffer; otherwise the transaction starts without it and the
			// state is left unchanged.
			if (buffer.load(this.transaction.get().transaction.get().getEmvData())) {
				transaction.setEmvData(buffer);
				state.set(PaymentState.ONLINE_OPERATION);
			}

			terminal.startTransaction(transaction, this);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			Presenter.getRootPresenter().push(new TMSUpdateViewModel(getParentViewModel()));
		}
	}

	@Override
	public int getViewId() {
		return R.layout.page_reversal_process;
	}
}
