/*
 * Exposes a Transaction to data binding as observable display fields. The constructor registers
 * the model as a save listener on the transaction, so each later Base.save reruns refreshModel and
 * bound views pick up the new values. refreshModel copies the transaction's fields first, then
 * derives the title, type text and brand, in that order.
 */
package cz.obroria.smartpos.models;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;

import cz.obroria.smartpos.MainActivity;
import cz.obroria.smartpos.R;
import cz.obroria.smartpos.db.Base;
import cz.obroria.smartpos.db.Transaction;
import cz.obroria.smartpos.utils.ISOCurrency.ISOCurrencyHelper;
import cz.obroria.smartpos.utils.StringUtils;
import cz.obroria.smartterminallibrary.transactions.TransactionType;

import mvvm.Presenter;
import mvvm.utils.DateToStringConverter;

public class TransactionModel extends Model implements Base.IBaseChangedListener{
    public ObservableField<Transaction> transaction = new ObservableField<>();
    public ObservableField<String> titleFormatted = new ObservableField<>();
    public ObservableField<String> amountFormatted = new ObservableField<>();
    public ObservableField<String> dateFormatted = new ObservableField<>();
    public ObservableField<String> cardNumberMasked = new ObservableField<>();
    public ObservableField<String> invoiceNumber = new ObservableField<>();
    public ObservableField<String> sequenceNumber = new ObservableField<>();
    public ObservableField<String> authCode = new ObservableField<>();
    public ObservableField<String> note = new ObservableField<>();
    public ObservableField<String> typeText = new ObservableField<>();
    public ObservableBoolean cancelled = new ObservableBoolean(false);
    public ObservableField<String> brandText = new ObservableField<>();
    public ObservableField<Drawable> brandIcon = new ObservableField<>();

    public TransactionModel(Transaction transaction) {
        super();

        this.transaction.set(transaction);
        // Registration leaves a reference from the transaction to this model. Nothing in this
        // class removes it, so the model stays reachable as long as the transaction object is.
        this.transaction.get().addChangedListener(this);
        refreshModel();
    }

    void refreshModel() {
        // The date written into titleFormatted here is replaced by setTitle later in this method
        // with the formatted amount.
        titleFormatted.set(DateToStringConverter.convert(transaction.get().getDate()));
        dateFormatted.set(DateToStringConverter.convert(transaction.get().getDate()));
        cardNumberMasked.set(StringUtils.maskCardNumberString(transaction.get().getPan()));
        invoiceNumber.set(transaction.get().getInvoiceNumber());
        sequenceNumber.set(transaction.get().getSequenceNumber());
        authCode.set(transaction.get().getAuthCode());
        amountFormatted.set(new ISOCurrencyHelper().getFormattedCurrency(transaction.get().getAmount(), transaction.get().getCurrency()));
        note.set(transaction.get().getDescription());
        cancelled.set(transaction.get().getCancelled());
        // setTitle must run after the amount line because it copies amountFormatted.
        setTitle();
        setType();
        setBrand();
    }

    void setTitle() {
        titleFormatted.set(String.format("%s", amountFormatted.get()));
    }

    void setType() {
        // The prefix stays empty unless the transaction is cancelled. In that case the text
        // becomes the cancelled label, a colon and a space, then the type label.
        String cancel = "";
        Context c = MainActivity.getInstance();
        Resources r = Presenter.getRootPresenter().getContext().getResources();

        if(transaction.get().getCancelled()) {
            cancel = r.getString(R.string.transaction_cancelled) + ": ";
        }

        // Types other than SALE and RETURN leave typeText unchanged, so an earlier value or null
        // stays shown.
        if(transaction.get().getType() == TransactionType.SALE) {
            typeText.set(String.format("%s%s", cancel, c.getString(R.string.transaction_type_sale)));
        } else if(transaction.get().getType() == TransactionType.RETURN) {
            typeText.set(String.format("%s%s", cancel, c.getString(R.string.transaction_type_return)));
        }
    }

    void setBrand() {
        brandText.set(transaction.get().getBrand());
        // The same icon is used for every brand.
        brandIcon.set(MainActivity.getInstance().getDrawable(R.drawable.ic_issuer));
    }

    @Override
    public void onSaved() {
        refreshModel();
    }
}
