/*
 * Enumerates SPDH field identifiers: a one-character tag names a top-level field (FID), and a
 * two-character tag names a subfield (SFID) whose first character is the tag of its parent FID.
 * tagOf maps wire tags back to constants, and getParentFID goes from a subfield to its parent
 * through tagOf. getTag supplies the string form used for serialization.
 */
package cz.obroria.terminal.spdh;

import com.fasterxml.jackson.annotation.JsonValue;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlValue;

/**
 * Enum of all SPDH Fields and Subelement IDs
 */
@XmlEnum
public enum SpdhTag {

	OptionalData("a"),
	PinBlock("b"),
	Amount1("B"),
	Amount2("C"),
	GpeTerminalId("d"),
	POSConditionCode("e"),
	ApprovalCode("F"),
	ResponseDisplay("g"),
	SequenceNumber("h"),
	SequenceNumberOriginal("i"),
	AvailableBalance("J"),
	BatchTotals("l"),
	ExpiryDate("K"),
	TransportKey("M"),
	CustomerID("N"),
	DraftCaptureFlag("P"),
	OriginalReceiptCode("S"),
	SourceMSISDN("T"),
	LanguageCode("U"),
	Track2("q"),
	Echo("Q"),
	Track1("2"),
	IndustryData("4"),
	ProductSFIDS6("6"),
	CustomerSFIDS9("9"),
	OfflineTxTime("6A"),
	CurrencyCode("6I"),
	POSEntryMode("6E"),
	MessageReasonCode("6N"),
	EmvRequestData("6O"),
	EmvAdditionalRequestData("6P"),
	PosMerchantData("6g"),
	Emv7("7"),
	TopupCardId("7a"),
	RechargeTransactionIdFrom("7b"),
	RechargeTransactionIdTo("7c"),
	VehicleTachometer("90"),
	DriverNo("91"),
	VehicleCode("92"),
	MerchantCode("93"),
	ReceiptCreation("94"),
	SellerCode("95"),
	PresentCode("96"),
	RechargeOperation("9A"),
	KlubProductId("9C"),
	KlubPanMasked("9E"),
	KlubCardExpiration("9F"),
	KlubXLSTransId("9G"),
	CommodityHeader("9H"),
	KlubPanHash("9K"),
	KlubMerchantID("9J"),
	KlubEntityRecords("9L"),
	KlubPoolId("9M"),
	KlubCancelReason("9N"),
	OperatorCode("9O"),
	KlubCustomerPhoneNumber("9P"),
	MediaInterface("9Q"),
	CommoditySegment("9S"),
	CommodityData("9D"),
	ReceiptCode("9R"),
	OriginalPosReceiptCode("9T"),
	ProjectVersion("9V"),
	KlubDiscount("9U"),
	ProjectExchange("9X"),
	TotalAmount("9B"),
	SummaryInfo("9I"),
	PrintedHeaderTextLine1("9a"),
	PrintedHeaderTextLine2("9b"),
	PrintedHeaderTextLine3("9c"),
	PrintedHeaderTextLine4("9d"),
	PrintedHeaderTextLine5("9e"),
	ReplenishmentVATId("9f"),
	ReplenishmentResponseString("9g"),
	PrintedFooterTextLine1("9h"),
	PrintedFooterTextLine2("9i"),
	PrintedFooterTextLine3("9j"),
	PrintedFooterTextLine4("9k"),
	PrintedFooterTextLine5("9l"),
	CashierTrack2("9q"),
	CommoditySegmentTT("9s"),
	Tarif("9t"),
	PaymentTypes("9x"),
	Tipes("9y"),
	ReplenishmentVATPercent("9z");

    private final String tag;

    /**
     * Constructs enum object with specified SPDH tag (or SFID).
     * @param tag identificator representing SPDH tag or SFID
     */
	private SpdhTag(String tag) {
		this.tag = tag;
		// Runs during enum class initialization, so a tag of the wrong length would make loading
		// SpdhTag fail; every declared tag has one or two characters, so exactly one of isFID and
		// isSFID is true for each constant.
		if (tag.isEmpty() || tag.length() > 2) {
			throw new SpdhRuntimeException("Cannot create " + SpdhTag.class.getSimpleName() + " with identificator " + tag);
		}
	}
    
	public boolean isFID() {
		return tag.length() == 1;
	}
	
	public boolean isSFID() {
		return tag.length() == 2;
	}
	
	public SpdhTag getParentFID() {
		if (isFID()) {
			throw new SpdhRuntimeException("SpdhTag FID " + tag + " does not have parent FID");
		} else {
			// Uses the first character as the parent's tag: "6A" gives ProductSFIDS6, "9a" gives
			// CustomerSFIDS9 and "7b" gives Emv7; every declared SFID starts with 6, 7 or 9, and
			// each of these exists as an FID, so tagOf does not throw here.
			return SpdhTag.tagOf(String.valueOf(tag.charAt(0)));
		}
	}

	/**
	 * Jackson writes a constant as its raw tag string, e.g. "6A", not as the constant name.
	 */
	@JsonValue
	@XmlValue
	public String getTag() {
		return tag;
	}

	/**
     * Returns enum object that has the same SPDH tag as specified value.
     * @param tag tag value
     * @return enum object
     * @throws IllegalArgumentException if enum object with specified SPDH tag is not found
     */
	public static SpdhTag tagOf(String tag) {
		for (SpdhTag spdhTag : SpdhTag.class.getEnumConstants()) {
			// The comparison is exact and case-sensitive, so "b" finds PinBlock and "B" finds
			// Amount1; a null tag matches nothing and ends in the IllegalArgumentException below.
			if (spdhTag.getTag().equals(tag)) {
				return spdhTag;
			}
		}
		throw new IllegalArgumentException("Unknown " + SpdhTag.class.getName() + " enum tag:" + tag);
	}

	@Override
	public String toString() {
		// Produces forms like "Amount1(B)"; tagOf matches on getTag, never on this string.
		return name() + "(" + tag + ")";
	}
	
}
