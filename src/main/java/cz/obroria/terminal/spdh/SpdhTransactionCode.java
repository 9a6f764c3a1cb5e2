package cz.obroria.terminal.spdh;

import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

/**
 * Enum of all possible SPDH transaction types (or transaction codes).
 */
@JsonDeserialize(using = SpdhTransactionCodeDeserializer.class)
public enum SpdhTransactionCode {

    NormalPurchase								(0),
    PreauthorizationPurchase					(1),
    PreauthorizationPurchaseCompletion			(2),
    MailOrTelephoneOrder						(3),
    MerchandiseReturn          					(4),
    CashAdvance           						(5),
    CardVerification          					(6),
    BalanceInquiry            					(7),
    PurchaseWithCashBack       					(8),
    CheckVerification          					(9),
    CheckGuarantee            					(10),
    PurchaseAdjustment          				(11),
    MerchandiseReturnAdjustment  				(12),
    CashAdvanceAdjustment      					(13),
    CashBackAdjustment        					(14),
    CardActivation          					(15),
    AdditionalCardActivation    				(16),
    Replenishment            					(17),
    FullRedemption            					(18),
    LoaylityRedeption          					(19),
    EmvPrepaid          						(20),
    PaySafeCard 			        			(21),
    ValueMaster	 		        				(23),

    EetTransaction								(49),

    LogonRequest								(50),
    LogoffRequest								(51),

    CloseBatchRequest							(60),
    CloseShiftRequest							(61),
    CloseDayRequest								(62),
    EmployeeSubtotalsRequest					(64),
    BatchSubtotalsRequest						(65),
    ShiftSubtotalsRequest						(66),
    DaySubtotalsRequest							(67),
    ReadMailRequest								(70),
    MailDeliveredRequest						(71),
    SendMailRequest								(75),
    DownloadRequest								(90),
    HandshakeRequest							(95),
    KeyChangeRequest							(96),
    SummaryRequest								(99);

    /**
     * transaction code
     */
    private byte id;

    /**
     * Returns byte value representing transaction code.
     * @return entity id
     */
    @JsonValue
    public byte getId() {
    	return id;
    }

    /**
     * Constructs enum object with specified transaction code.
     * @param id transaction code
     */
    private SpdhTransactionCode(int id) {
        // Narrowing cast. For example, 200 would become -56, so new codes must stay within 0..127
        // to keep their value.
        this.id = (byte) id;
    }

    /**
     * Returns enum object that has the same transaction code as specified value.
     * @param id transaction code value
     * @return enum object
     * @throws IllegalArgumentException in case that enum object is not found
     */
    public static SpdhTransactionCode valueOf(byte id) {
        // Linear scan in declaration order. Codes are unique here, so at most one constant
        // matches.
        for (SpdhTransactionCode transactionCode : SpdhTransactionCode.class.getEnumConstants()) {
    		if (transactionCode.getId() == id) {
    			return transactionCode;
    		}
		}
		// The message prints the id in hexadecimal, e.g. 99 shows as "0x63".
		throw new IllegalArgumentException("Unknown " + SpdhTransactionCode.class.getName() + " enum id:" + String.format("%#10x", id));
    }
}
