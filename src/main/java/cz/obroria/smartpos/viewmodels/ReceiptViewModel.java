/*
 * Builds the display strings for a transaction receipt from a TransactionModel and its stored
 * Transaction record. The constructor stores the model first and then calls three private
 * builders, each of which reads the record back through the transaction field, so the field must
 * be set before they run. Each result lands in its own ObservableField for binding, and
 * R.layout.layout_receipt is the layout returned for this view model.
 */
package cz.obroria.smartpos.viewmodels;

import android.databinding.ObservableField;
import android.support.annotation.Nullable;

import cz.obroria.smartpos.R;
import cz.obroria.smartpos.TmsConnectionManager;
import cz.obroria.smartpos.db.Transaction;
import cz.obroria.smartpos.models.TransactionModel;

import java.text.SimpleDateFormat;

import mvvm.ViewModelBase;

public class ReceiptViewModel extends SmartMealPOSViewModelBase {
	/**
	 * Holds the model passed to the constructor; the builder methods read the stored record
	 * through it rather than taking parameters.
	 */
	public ObservableField<TransactionModel> transaction = new ObservableField<>();

	public ObservableField<String> merchantInfo = new ObservableField<>();
	public ObservableField<String> headerInfo = new ObservableField<>();
	public ObservableField<String> cardInfo = new ObservableField<>();
	public ObservableField<String> seqId = new ObservableField<>();
	public ObservableField<String> authCode = new ObservableField<>();
	public ObservableField<String> aidCode = new ObservableField<>();

	public ReceiptViewModel(@Nullable ViewModelBase parentViewModel, TransactionModel transaction) {
		super(parentViewModel);
		this.transaction.set(transaction);

		this.setMerchantText();
		this.setHeaderText();
		this.setCardText();

		// Label and value are joined with ": " here, while the auth code line below joins them
		// with just a space.
		this.seqId.set(String.format("%s: %s", localize(R.string.receipt_seqid), transaction.sequenceNumber.get()));
		this.authCode.set(String.format("%s %s", localize(R.string.receipt_authid), transaction.authCode.get()));
		this.aidCode.set(transaction.transaction.get().getAid());
	}

	private void setMerchantText() {
		Transaction transaction = this.transaction.get().transaction.get();

		StringBuilder s = new StringBuilder();
		// Name and address always form the first two lines; the ID and tax lines follow only when
		// their values are non-null, each starting with its own newline.
		s.append(String.format("%s\n%s", transaction.getMerchantName(), transaction.getMerchantAddress()));
		if (transaction.getMerchantIdNumber() != null) {
			s.append(String.format("\n%s: %s", localize(R.string.receipt_ico), transaction.getMerchantIdNumber()));
		}
		if (transaction.getMerchantTaxNumber() != null) {
			s.append(String.format("\n%s: %s", localize(R.string.receipt_dic), transaction.getMerchantTaxNumber()));
		}

		this.merchantInfo.set(s.toString());
	}

	private void setHeaderText() {
		Transaction transaction = this.transaction.get().transaction.get();
		SimpleDateFormat f = new SimpleDateFormat("dd/MM/yy HH:mm");
		String tid = TmsConnectionManager.posInfo.getTid();
		// The invoice part is either empty or a newline plus label and number. With no invoice
		// number the text is the formatted date, a trailing space, a newline and the terminal
		// line; with one, the invoice line sits between the date and the terminal line.
		this.headerInfo.set(String.format("%s %s\n%s: %s", f.format(transaction.getDate()), (transaction.getInvoiceNumber() != null ? ("\n" + localize(R.string.receipt_number) + ": " + transaction.getInvoiceNumber()) : ""), localize(R.string.receipt_terminal), tid));
	}

	private void setCardText() {
		Transaction transaction = this.transaction.get().transaction.get();
		// Places the masked card number and the card brand on either side of the fixed " / 00 (L)
		// " text.
		this.cardInfo.set(String.format("%s / 00 (L) %s", this.transaction.get().cardNumberMasked.get(), transaction.getBrand()));
	}

	@Override
	public int getViewId() {
		return R.layout.layout_receipt;
	}
}
