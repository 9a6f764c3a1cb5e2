/*
 * Mutable record of one transaction. It holds the type, amount and currency that
 * TransactionExecutor encodes for the kernel, along with its time, NFC timeout, request and
 * response Mnsp messages, and reversal details. The AID, PAN and expiry getters read tags out of
 * the TLVBuffer stored by setEmvData, so that method must be called before any of them.
 */
package cz.obroria.smartterminallibrary.transactions;

import cz.obroria.smartterminallibrary.auth.ReversalData;
import cz.obroria.smartterminallibrary.utils.TLVBuffer;
import cz.obroria.smartterminallibrary.utils.Utils;
import cz.obroria.terminal.mnsp.Mnsp;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Transaction implements ITransaction {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after the class changes;
     * changing the number makes earlier serialized data fail to load.
     */
    static final long serialVersionUID = 5461534889521757446L;

    private TransactionType transactionType;
    private Date dateTime;
    private Integer amount;
    private Integer currency;
    private Integer nfcTimeout;
    private Mnsp request;
    private Mnsp response;

    private String invoiceNumber;
    private Boolean isReversal = false;
    private ReversalData reversalData;
    private TLVBuffer emvData;
    private List<Mnsp> listResponse = new ArrayList<>();

    /**
     * These defaults hold until overwritten: the current time, amount 0, currency 203 and an NFC
     * timeout of 300; TransactionFactory replaces the timeout with its own value.
     */
    public Transaction(TransactionType transactionType) {
        this.transactionType = transactionType;
        this.dateTime = new Date();
        this.amount = 0;
        this.currency = 203;
        this.nfcTimeout = 300;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public Date getDateTime() {
        return dateTime;
    }

    public void setDateTime(Date dateTime) {
        this.dateTime = dateTime;
    }

    public Integer getCurrency() {
        return currency;
    }

    public void setCurrency(Integer currency) {
        this.currency = currency;
    }

    /**
     * Returns the live list, so callers add responses to it directly; it starts out empty.
     */
    public List<Mnsp> getListResponse() {
        return listResponse;
    }

    public Mnsp getResponse() {
        return response;
    }

    public void setResponse(Mnsp response) {
        this.response = response;
    }

    public Mnsp getRequest() {
        return request;
    }

    public void setRequest(Mnsp request) {
        this.request = request;
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }

    @Override
    public void setEmvData(TLVBuffer emvData) {
        this.emvData = emvData;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public Boolean isReversal() {
        return isReversal;
    }

    public void setReversal(Boolean reversal) {
        isReversal = reversal;
    }

    public ReversalData getReversalData() {
        return reversalData;
    }

    public void setReversalData(ReversalData reversalData) {
        this.reversalData = reversalData;
    }

    public TLVBuffer getEmvData() {
        return emvData;
    }

    /**
     * Throws NullPointerException while emvData is unset; a missing tag yields whatever findTag
     * and Utils.fromNumericElement produce for it.
     */
    public String getAid() {
        return Utils.fromNumericElement(emvData.findTag(0x84));
    }

    public String getPan() {
        return Utils.fromNumericElement(emvData.findTag(0x5a));
    }

    public Integer getNfcTimeout() {
        return nfcTimeout;
    }

    public void setNfcTimeout(Integer nfcTimeout) {
        this.nfcTimeout = nfcTimeout;
    }

    /**
     * Takes the four characters after whichever of '=' or 'D' appears later; for
     * "1234567890123456D2512101" the D is at index 16, so the result is "2512". No separator, or
     * one at index 0, gives ""; fewer than four characters after the separator make substring
     * throw.
     */
    public String getExpiration() {
        String track2 = Utils.fromNumericElement(emvData.findTag(0x57));
        if (track2 == null) return "";
        int idx = Math.max(track2.indexOf('='), track2.indexOf('D'));
        return idx > 0 ? track2.substring(idx + 1, idx + 5) : "";
    }
}
