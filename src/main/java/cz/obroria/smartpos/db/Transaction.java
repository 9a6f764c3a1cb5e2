/*
 * Plain record of one stored payment: every field is read and written through a matching getter
 * and setter with no checks or conversions, and the ORM's @Table annotation maps the class to the
 * PAYMENT table. The defaults are a false cancelled flag, a SALE type and a null closingId; every
 * other field stays null or 0 until it is set.
 */
package cz.obroria.smartpos.db;

import com.orm.dsl.Table;

import cz.obroria.smartterminallibrary.transactions.TransactionType;

import java.util.Date;

/**
 * A payment as stored on the phone. Open until a closing takes it (closingId set). The table has
 * its own name, since TRANSACTION is an SQL keyword.
 */
@Table(name = "PAYMENT")
public class Transaction extends Base {

    /**
     * The setter keeps the given Date object itself, so later changes to that object show up here.
     */
    private Date date;
    /**
     * Stored as an int in whatever unit the caller uses; the class neither scales nor checks it.
     */
    private int amount;
    private int currency;
    private String invoiceNumber;
    private String description;
    private String brand;
    private String authCode;
    private String pan;
    private String aid;
    private String sequenceNumber;
    /**
     * The getter and setter hand over the same array reference, so changing the array after
     * setEmvData also changes the stored payment.
     */
    private byte[] emvData;
    private String merchantName;
    private String merchantIdNumber;
    private String merchantTaxNumber;
    private String merchantAddress;
    /**
     * Defaults to false, so a new payment counts as not cancelled until setCancelled(true) is
     * called.
     */
    private boolean cancelled = false;
    /**
     * A Long rather than a long, so null can stand for a payment that no closing has taken yet.
     */
    private Long closingId;
    private String customerEmail;
    /**
     * Starts as SALE, so a payment whose type is never set is a sale; setType does not reject
     * null.
     */
    private TransactionType type = TransactionType.SALE;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getCurrency() {
        return currency;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(String sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public byte[] getEmvData() {
        return emvData;
    }

    public void setEmvData(byte[] emvData) {
        this.emvData = emvData;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantIdNumber() {
        return merchantIdNumber;
    }

    public void setMerchantIdNumber(String merchantIdNumber) {
        this.merchantIdNumber = merchantIdNumber;
    }

    public String getMerchantTaxNumber() {
        return merchantTaxNumber;
    }

    public void setMerchantTaxNumber(String merchantTaxNumber) {
        this.merchantTaxNumber = merchantTaxNumber;
    }

    public String getMerchantAddress() {
        return merchantAddress;
    }

    public void setMerchantAddress(String merchantAddress) {
        this.merchantAddress = merchantAddress;
    }

    /**
     * This boolean getter is named with get rather than is, so callers must use getCancelled.
     */
    public boolean getCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public Long getClosingId() {
        return closingId;
    }

    public void setClosingId(Long closingId) {
        this.closingId = closingId;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public TransactionType getType() {
        return type;
    }

    public void setType(TransactionType type) {
        this.type = type;
    }
}
