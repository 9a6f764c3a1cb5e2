/*
 * Holds a transaction's outcome as plain mutable fields, each with a getter and a setter that
 * store and return the value as given, with no checks or copies, so callers can fill it step by
 * step and readers see whatever was last set. Until a setter runs, responseCodeOk reads false and
 * every other field reads null.
 */
package cz.obroria.smartterminallibrary.auth;

import cz.obroria.smartterminallibrary.utils.TLVBuffer;

/**
 * The outcome of a transaction: the host's answer (response code, message, approval code,
 * sequence number, merchant) and the card's data (brand, PAN, AID, EMV data).
 */
public class TransactionResult {

    /**
     * Starts as false, so a result whose response code was never set reads as not ok.
     */
    private boolean responseCodeOk;
    private String responseMessage;
    private String brand;
    private String authCode;
    private String sequenceNumber;
    /**
     * Stored exactly as given; this class neither masks nor shortens the PAN.
     */
    private String pan;
    private String aid;
    private String invoiceNumber;
    /**
     * Kept by reference, so later changes made through the same buffer show here as well.
     */
    private TLVBuffer emvData;
    private Merchant merchant;

    public boolean isResponseCodeOk() {
        return responseCodeOk;
    }

    public void setResponseCodeOk(boolean responseCodeOk) {
        this.responseCodeOk = responseCodeOk;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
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

    public String getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(String sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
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

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    /**
     * Null when no EMV data was read.
     */
    public TLVBuffer getEmvData() {
        return emvData;
    }

    /**
     * Null is accepted and makes getEmvData report that no EMV data was read.
     */
    public void setEmvData(TLVBuffer emvData) {
        this.emvData = emvData;
    }

    /**
     * Null when the host named no merchant.
     */
    public Merchant getMerchant() {
        return merchant;
    }

    public void setMerchant(Merchant merchant) {
        this.merchant = merchant;
    }
}
