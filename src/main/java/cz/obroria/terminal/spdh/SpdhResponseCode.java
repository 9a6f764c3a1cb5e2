/*
 * Maps SPDH numeric response codes to enum constants and back, renders them as three-digit
 * strings, and looks up localized terminal text for each constant in the SpdhResponseCode resource
 * bundle. Several constants share one id (50, 74, 105, 150, 811), so the lookups from id to
 * constant return the first one declared for that id. Jackson serializes a constant through getId
 * and emits only the number. The two shorter getTerminalText overloads hand off to the
 * three-argument version, which loads the bundle and builds the key.
 */
package cz.obroria.terminal.spdh;

import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Enum contains SPDH response codes with structure complete code + terminal text
 */
public enum SpdhResponseCode {

    // codes below are returned from SPDH
	ApprovedBalancesAvailable(0),
	ApprovedNoBalancesAvailable(1),
	ApprovedCountryClubStatus(2),
	Approved(3),
	ApprovedPendingIdentification(4),
	ApprovedBlind(5),
	ApprovedVIPStatus(6),
	ApprovedAdministrativeTransaction(7),
	ApprovedNegativeCardFileHitOK(8),
	ApprovedCommercialStatus(9),
	ApprovedForPartialAmount(10),
	/**
	 * This constant and every one through DeclinedCardTxOtherPriceLimitExceed carry id 50, so
	 * valueOf(50) and valueOfByCode("050") always yield DeclinedGeneral, and the others cannot be
	 * obtained from the numeric code.
	 */
	DeclinedGeneral(50),
	DeclinedProductGroup(50),
	DeclinedCardBlocked(50),
	DeclinedCardBlockedByRange(50),
	DeclinedAccountNotAllowedOnStation(50),
	DeclinedProductGroupForStation(50),
	DeclinedCardDailyTxCountLimitExceed(50),
	DeclinedCardWeeklyTxCountLimitExceed(50),
	DeclinedCardMonthlyTxCountLimitExceed(50),
	DeclinedCardDailyFuelLimitExceed(50),
	DeclinedCardWeeklyFuelLimitExceed(50),
	DeclinedCardMonthlyFuelLimitExceed(50),
	DeclinedCardDailyMoneyLimitExceed(50),
	DeclinedCardWeeklyMoneyLimitExceed(50),
	DeclinedCardMonthlyMoneyLimitExceed(50),
	DeclinedCardTxPriceLimitExceed(50),
	DeclinedCardDailyOtherLimitExceed(50),
	DeclinedCardWeeklyOtherLimitExceed(50),
	DeclinedCardMonthlyOtherLimitExceed(50),
	DeclinedCardTxFuelAmountLimitExceed(50),
	DeclinedCardTxOtherPriceLimitExceed(50),
	DeclinedExpiredCard(51),
	DeclinedNumberOfPINTriesExceeded(52),
	DeclinedNoSharingAllowed(53),
	DeclinedNoSecurityModule(54),
	DeclinedInvalidTransaction(55),
	DeclinedNotSupportedByInstitution(56),
	DeclinedLostOrStolenCard(57),
	DeclinedInvalidCardStatus(58),
	DeclinedRestrictedStatus(59),
	DeclinedAccountNotFoundInCardholderDatabase(60),
	DeclinedPositiveBalanceAccountRecordNotFound(61),
	DeclinedPositiveBalanceAccountUpdateError(62),
	DeclinedInvalidAuthorizationTypeInInstitutionDatabase(63),
	DeclinedBadTrackInformation(64),
	DeclinedAdjustmentNotAllowedInInstitutionDatabase(65),
	DeclinedInvalidCreditCardAdvanceIncrement(66),
	DeclinedInvalidTransactionDate(67),
	DeclinedTransactionLogFileError(68),
	DeclinedBadMessageEdit(69),
	DeclinedNoInstitutionDatabaseRecord(70),
	DeclinedInvalidRoutingToHostAppplication(71),
	DeclinedCardOnNationalNegativeFile(72),
	DeclinedInvalidRoutingAuthorizationService(73),
	DeclinedUnableToAuthorize(74),
	/**
	 * Shares 74 with DeclinedUnableToAuthorize, which the numeric lookup returns instead.
	 */
	DeclinedUnableToAuthorizeRepeat(74),
	DeclinedInvalidPANLength(75),
	DeclinedInsufficientFundsInPositiveBalanceAccount(76),
	DeclinedPreauthorizationFull(77),
	DeclinedDuplicateTransactionReceived(78),
	DeclinedMaximumOnlineRefundReached(79),
	DeclinedMaximumOfflineRefundReached(80),
	DeclinedMaximumCreditPerRefundReached(81),
	DeclinedMaximumNumberOfTimesUsed(82),
	DeclinedMaximumRefundCreditReached(83),
	DeclinedCustomerSelectedNegativeCardFileReason(84),
	DeclinedInquiryNotAllowedNoBalances(85),
	DeclinedOverFloorLimit(86),
	DeclinedMaximumNumberRefundCreditsReached(87),
	DeclinedPlaceCall(88),
	DeclinedCardStatusIsInactiveOrClosed(89),
	DeclinedReferralFileFull(90),
	DeclinedProblemAccessingNegativeCardFile(91),
	DeclinedAdvanceLessThanMinimum(92),
	DeclinedDelinquent(93),
	DeclinedOverLimitTableOrExceedsAmountAvailable(94),
	DeclinedAmountOverMaximum(95),
	DeclinedPINRequired(96),
	DeclinedMod10Check(97),
	DeclinedForcePost(98),
	DeclinedCouldNotAccessPositiveBalanceAccountInDatabase(99),
	ReferralUnableToProcessTransaction (100),
	ReferralUnableToAuthorizeIssueCall (101),
	ReferralCall(102),
	ReferralProblemAccessingNegativeCardFile (103),
	ReferralProblemAccessingCardholderAccount (104),
	ReferralCardNotSupported(105),
	/**
	 * This constant and the next share 105 with ReferralCardNotSupported, so the numeric lookup
	 * never returns them.
	 */
	ReferralCardNotFound(105),
	ReferralCardReplenishmentSupported(105),
	ReferralAmountOverMaximum(106),
	ReferralOverDailyLimit(107),
	ReferralCardAuthorizationParametersNotFound(108),
	ReferralAdvanceLessThanMinimum(109),
	ReferralNumberTimesUsed(110),
	ReferralDelinquent(111),
	ReferralOverLimitTable(112),
	ReferralTimeout(113),
	ReferralransactionLogFileFull(115),
	ReferralProblemAccessingCardholderUsageAccumulationData (120),
	vProblemAccessingAdministrativeCardData (121),
	ReferralUnableToValidatePIN(122),
	ReferralAuthorizationRequestCryptogram(130),
	ReferralCardVerificationResults(131),
	ReferralTerminalVerificationResults(132),
	ReferralReasonOnlineCode(133),
	ReferralFallback(134),
	ServiceMerchantNotOnFile(150),
	/**
	 * This constant and the next reuse 150, and looking up 150 gives ServiceMerchantNotOnFile.
	 */
	ServiceMerchantTerminalDisabled(150),
	ServiceMerchantAcquirerDisabled(150),
	TransactionInvalidAccount(200),
	TransactionIncorrectPIN(201),
	TransactionCashAdvanceIsLessThanMinimum(202),
	TransactionAdministrativeCardNeeded(203),
	TransactionEnterLesserAmount(204),
	TransactionInvalidAdvanceAmount(205),
	TransactionCardholderAuthorizationDataNotFound(206),
	TransactionInvalidTransactionDate(207),
	TransactionInvalidExpirationDate(208),
	TransactionInvalidTransactionCode(209),
	TransactionCashBackExceedsDailyLimit(251),
	TransactionAuthorizationRequestCryptogramFailure(400),
	TransactionHardwareSecurityModuleParameterError(401),
	TransactionHardwareSecurityModuleFailure(402),
	TransactionIntegratedCircuitCardKeyInformationNotFound(403),
	TransactionApplicationTransactionCounterCheckFailure(404),
	TransactionCardVerificationResultsDecline(405),
	TransactionTerminalVerificationResultsDecline(406),
	TransactionReasonOnlineCodeDecline(407),
	TransactionFallbackDecline(408),
	ProductDenied(500),
	SuspectedFraudCallWag(557),
	LockedCardSendSMS(558),
	TransactionFormatError(800),
	TransactionInvalidData(801),
	TransactionInvalidEmployeeNumber(802),
	TransactionInvalidCloseTransaction(809),
	TransactionTimeout(810),
	TransactionSystemError(811),
	/**
	 * Reuses 811, so valueOf(811) returns TransactionSystemError rather than this constant.
	 */
	SuperiorAuthorizationSystemError(811),
	TransactionInvalidTerminalIdentifier(820),
	TransactionInvalidResponseLength(821),
	MailDelivered(870),
	MailStored(871),
	MailOrDownloadMessageHasBeenReceivedInItsEntirety(880),
	MailOrDownloadMessageReceivedSuccessfullyAndNoMoreData(881),
	DownloadAborted(882),
	DeclineIncorrectPINLengthError(878),
	DeclineMACCommunicationsKeySynchronizationError(889),
	DeclineInvalidMAC(898),
	DeclineSequenceErrorResync(899),
	POSCaptureNumberOfPINTriesExceeded(900),
	POSCaptureExpiredCard(901),
	POSCaptureNegativeCardFileCaptureCode(902),
	POSCaptureCardStatusIsStolen(903),
	POSCaptureAdvanceLessThanMinimum(904),
	POSCaptureNumberTimesUsedExceeded(905),
	POSCaptureDelinquent(906),
	POSCaptureOverLimitTable(907),
	POSCaptureAmountOverMaximum(908),
	POSCaptureCapture(909),
	POSCaptureAuthorizationRequestCryptogramCapture(910),
	POSCaptureCardVerificationResultsCapture(911),
	POSCaptureTerminalVerificationResultsCapture(912),
	DeclinedAdministrativeCardNotFound(950),
	DeclinedAdministrativeCardNotAllowed(951),
	DeclinedAdministrativeTransactionsNotSupported(959),
	ApprovedAdministrativeRequestInWindow(952),
	ApprovedAdministrativeRequestOutOfWindow(953),
	ApprovedAdministrativeRequestAnytime(954),
	ChargebackCustomerFileUpdated(955),
	ChargebackCustomerFileUpdatedAcquirerNotFound(956),
	ChargebackIncorrectPrefixNumber(957),
	ChargebackIncorrectResponseCodeOrCardPrefixConfiguration(958),
	ChargebackApprovedCustomerFileNotUpdated(960),
	ChargebackApprovedCustomerFileNotUpdatedAcquirerNotFound(961),
	ChargebackAcceptedIncorrectDestination(962);

    /**
     * response code
     */
    private int id;

    /**
     * Returns response code (int) value.
     * @return entity id
     */
    @JsonValue
    public int getId() {
        // Because of @JsonValue, Jackson writes a constant as this bare number, so constants that
        // share an id serialize identically.
        return id;
    }

    /**
     * Returns zero prefixed {@code String} representing response code.
     * Length of {@code String} is 3.
     * @return zero prefixed response code
     */
    public String getCode() {
        // Pads with leading zeros up to three digits: 5 becomes "005", 50 becomes "050", and 811
        // is returned unchanged; no declared id exceeds 962, so the result is always exactly three
        // characters.
        String result = Integer.toString(id);
        if (result.length() < 3) {
            StringBuilder sb = new StringBuilder(result);
            while (sb.length() < 3) {
                sb.insert(0, '0');
            }
            result = sb.toString();
        }
        return result;
    }

    /**
     * Returns terminal text that informs user about the status of transaction in default locale.
     * @return terminal text
     */
    public String getTerminalText() {
    	// Uses the class loader that loaded this enum, so the bundle must be visible to that
    	// loader; if it cannot be loaded, the result is null, as in the three-argument overload.
    	return getTerminalText(getClass().getClassLoader(), Locale.getDefault());
    }
    
    /**
     * Returns terminal text that informs user about the status of transaction in default locale.
     * @param loader classloader to use for loading of the resources
     * @return terminal text
     * @see #getTerminalText()
     */
    public String getTerminalText(ClassLoader loader) {
    	// Reads the JVM default locale at call time, so the language follows whatever default is
    	// current when the text is requested.
    	return getTerminalText(loader, Locale.getDefault());
    }
    
    /**
     * Resolves the text in two steps: it loads the SpdhResponseCode bundle for the given locale
     * through the given loader, then reads the key formed from the constant's name plus
     * ".terminal", e.g. "DeclinedExpiredCard.terminal". A bundle that cannot be loaded yields
     * null, but a loaded bundle that lacks the key makes getString throw MissingResourceException
     * to the caller.
     */
    public String getTerminalText(ClassLoader loader, Locale locale) {
    	ResourceBundle bundle;
    	try {
    		// ResourceBundle picks the closest match for the locale and falls back through its
    		// candidate chain to the base bundle before giving up.
    		bundle = ResourceBundle.getBundle("SpdhResponseCode", locale, loader);
    	} catch (Exception e) {
    		// Any failure to load the bundle, including a missing bundle or a null loader or
    		// locale, is caught here and reported as null instead of being thrown.
    		return null;
    	}
    	// Built from name() rather than the numeric id, so constants that share an id can still
    	// have distinct texts.
    	String key = name() + ".terminal";
        return bundle.getString(key);
    }

    /**
     * Constructs enum object with specified response code.
     * @param id response code
     */
	SpdhResponseCode(int id) {
		this.id = id;
	}

    /**
     * Returns enum object that has the same response code as specified value.
     * @param id response code value
     * @return enum object
     * @throws IllegalArgumentException in case that enum object is not found
     */
	public static SpdhResponseCode valueOf(int id) {
		// Scans the constants in declaration order and returns the first whose id matches, which
		// decides the result for shared ids.
		for (SpdhResponseCode responseCode : SpdhResponseCode.class.getEnumConstants()) {
			if (responseCode.getId() == id) {
				return responseCode;
			}
		}
		// An unknown id such as 42 throws, and the message shows the id in hex with a 0x prefix,
		// left-padded with spaces to ten characters, e.g. "      0x2a".
		throw new IllegalArgumentException("Unknown " + SpdhResponseCode.class.getName() + " enum id:" + String.format("%#10x", id));
	}

	/**
     * Returns enum object that has the same response code as specified String.
     * @param code String representing response code
     * @return enum object
     * @throws IllegalArgumentException in case that enum object is not found
     */
    public static SpdhResponseCode valueOfByCode(String code) {
		// Accepts zero-padded input such as "005", which gives ApprovedBlind, so it is the inverse
		// of getCode; non-numeric or null input throws NumberFormatException, itself an
		// IllegalArgumentException, before any lookup happens.
		return SpdhResponseCode.valueOf(Integer.parseInt(code));
	}

}
