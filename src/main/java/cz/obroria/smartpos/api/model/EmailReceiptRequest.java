/*
 * Builds the JSON body for a receipt e-mail from a TransactionModel plus caller-supplied POS
 * details and customer address. The constructor copies merchant, amount, card and reference fields
 * out of the model's current transaction. Api.sendEmail then serializes them with Gson, whose keys
 * follow these field names. The getters only return the copied values.
 */
package cz.obroria.smartpos.api.model;

import cz.obroria.smartpos.models.TransactionModel;
import cz.obroria.smartterminallibrary.transactions.TransactionType;

import java.util.Date;

public class EmailReceiptRequest {

    private String mrchName;
    private String mrchAddress;
    private String mrchIdNumber;
    private String mrchTaxNumber;

    private String posName;
    private String posId;

    private String trxType;
    /**
     * The default false lasts only until the constructor, which overwrites it with the
     * transaction's own value.
     */
    private Boolean cancelled = false;
    /**
     * Stored as received from the transaction. getAmount unboxes it and widens it to double.
     */
    private Integer amount;
    private int currency;
    private Date dateTime;

    private String maskedPan;
    private String brand;
    private String aid;

    private String sequenceNumber;
    private String authCode;
    private String invoiceNumber;

    private String customerEmail;
    private String note;

    /**
     * Reads model.transaction.get() for every field, so the model must already hold a transaction.
     * Later changes to the model do not reach this request.
     */
    public EmailReceiptRequest(TransactionModel model, String customerEmail, String posName, String posId) {
        this.mrchName = model.transaction.get().getMerchantName();
        this.mrchAddress = model.transaction.get().getMerchantAddress();
        this.mrchIdNumber = model.transaction.get().getMerchantIdNumber();
        this.mrchTaxNumber = model.transaction.get().getMerchantTaxNumber();

        this.dateTime = model.transaction.get().getDate();

        this.posName = posName;
        this.posId = posId;

        this.cancelled = model.transaction.get().getCancelled();

        this.amount = model.transaction.get().getAmount();
        this.currency = model.transaction.get().getCurrency();

        // The masked card number is taken from the model's own cardNumberMasked field, not from
        // the transaction object.
        this.maskedPan = model.cardNumberMasked.get();
        this.brand = model.transaction.get().getBrand();
        this.aid = model.transaction.get().getAid();

        this.sequenceNumber = model.transaction.get().getSequenceNumber();
        this.authCode = model.transaction.get().getAuthCode();
        this.invoiceNumber = model.transaction.get().getInvoiceNumber();

        this.customerEmail = customerEmail;

        // Only TransactionType.RETURN maps to "RETURN"; every other type is sent as "SALE".
        this.trxType = model.transaction.get().getType() == TransactionType.RETURN ? "RETURN" : "SALE";

        // The transaction's description is sent under the key note.
        this.note = model.transaction.get().getDescription();
    }

    public String getMrchName() { return mrchName; }
    public String getMrchAddress() { return mrchAddress; }
    public String getMrchIdNumber() { return mrchIdNumber; }
    public String getMrchTaxNumber() { return mrchTaxNumber; }

    public Date getDateTime() { return dateTime; }
    public String getPosName() { return posName; }
    public String getPosId() { return posId; }
    public Boolean getCancelled() { return cancelled; }
    public String getTrxType() { return trxType; }

    public double getAmount() { return amount; }
    public int getCurrency() { return currency; }

    public String getMaskedPan() { return maskedPan; }
    public String getBrand() { return brand; }
    public String getAid() { return aid; }

    public String getSequenceNumber() { return sequenceNumber; }
    public String getAuthCode() { return authCode; }
    public String getInvoiceNumber() { return invoiceNumber; }
    public String getNote() { return note; }

    public String getCustomerEmail() { return customerEmail; }
}
