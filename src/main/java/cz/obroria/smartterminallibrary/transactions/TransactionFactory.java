/*
 * Static builders that fill a Transaction with amount, currency and invoice number, and set
 * NFC_TIMEOUT (5000) in place of the constructor's 300.
 */
package cz.obroria.smartterminallibrary.transactions;

import android.support.annotation.NonNull;

import cz.obroria.smartterminallibrary.auth.ReversalData;

import java.util.Date;

public class TransactionFactory {

    public static final int NFC_TIMEOUT = 5000;

    /**
     * The private constructor blocks instances, so all use goes through the static methods.
     */
    private TransactionFactory() {}

    @NonNull
    public static Transaction createTransaction(TransactionType type, Date dateTime, Integer amount, Integer currency, String invoiceNumber) {
        Transaction transaction = new Transaction(type);
        transaction.setDateTime(dateTime);
        transaction.setAmount(amount);
        transaction.setCurrency(currency);
        transaction.setInvoiceNumber(invoiceNumber);
        transaction.setNfcTimeout(NFC_TIMEOUT);
        return transaction;
    }

    @NonNull
    public static Transaction createTransaction(TransactionType type, Integer amount, Integer currency,
                                                String invoiceNumber) {
        Transaction transaction = new Transaction(type);
        transaction.setReversal(false);
        transaction.setAmount(amount);
        transaction.setCurrency(currency);
        transaction.setInvoiceNumber(invoiceNumber);
        transaction.setNfcTimeout(NFC_TIMEOUT);
        return transaction;
    }

    @NonNull
    public static Transaction createTransaction(TransactionType type, Integer amount, Integer currency,
                                                String invoiceNumber, String data, String mac) {
        Transaction transaction = new Transaction(type);
        transaction.setReversal(true);
        transaction.setAmount(amount);
        transaction.setCurrency(currency);
        transaction.setInvoiceNumber(invoiceNumber);
        transaction.setReversalData(new ReversalData(data, mac));
        transaction.setNfcTimeout(NFC_TIMEOUT);
        return transaction;
    }
}
