package cz.obroria.terminal.batch;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;

public final class BatchTotals {

    private long shiftNumber;
    private long batchNumber;
    private long debitsCount;
    private BigDecimal debitsAmount;
    private long creditsCount;
    private BigDecimal creditsAmount;
    private long adjsCount;
    private BigDecimal adjsAmount;

    public long getShiftNumber() {
        return shiftNumber;
    }

    public void setShiftNumber(int shiftNumber) {
        this.shiftNumber = shiftNumber;
    }

    public long getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(int batchNumber) {
        this.batchNumber = batchNumber;
    }

    public long getDebitsCount() {
        return debitsCount;
    }

    public void setDebitsCount(int debitsCount) {
        this.debitsCount = debitsCount;
    }

    public BigDecimal getDebitsAmount() {
        return debitsAmount;
    }

    public void setDebitsAmount(BigDecimal debitsAmount) {
        this.debitsAmount = debitsAmount;
    }

    public long getCreditsCount() {
        return creditsCount;
    }

    public void setCreditsCount(int creditsCount) {
        this.creditsCount = creditsCount;
    }

    public BigDecimal getCreditsAmount() {
        return creditsAmount;
    }

    public void setCreditsAmount(BigDecimal creditsAmount) {
        this.creditsAmount = creditsAmount;
    }

    public long getAdjsCount() {
        return adjsCount;
    }

    public void setAdjsCount(int adjsCount) {
        this.adjsCount = adjsCount;
    }

    public BigDecimal getAdjsAmount() {
        return adjsAmount;
    }

    public void setAdjsAmount(BigDecimal adjsAmount) {
        this.adjsAmount = adjsAmount;
    }

    public BatchTotals() {
    }

    public BatchTotals(String data) throws ParseException {
        this.decompile(data);
    }

    public BatchTotals(long shiftNumber, long batchNumber,
                       long debitsCount, BigDecimal debitsAmount,
                       long creditsCount, BigDecimal creditsAmount,
                       long adjsCount, BigDecimal adjsAmount) {
        this.shiftNumber = shiftNumber;
        this.batchNumber = batchNumber;
        this.debitsCount = debitsCount;
        this.debitsAmount = debitsAmount;
        this.creditsCount = creditsCount;
        this.creditsAmount = creditsAmount;
        this.adjsCount = adjsCount;
        this.adjsAmount = adjsAmount;
    }


    /**
     * Counts sit at 6..9, 29..32 and 52..55 and amounts at 11..28, 34..51 and 57..74; the sign
     * characters at 10, 33 and 56 are skipped and never read. All substrings are taken before any
     * field is set, so text shorter than 75 characters changes nothing.
     */
    public BatchTotals decompile(String source) throws ParseException {

        /*
         * Fixed-width layout: shift (3), batch (3), then for debits, credits and
         * adjustments a count (4) followed by a sign character and an amount in cents (18).
         */

        BigDecimal hundred = BigDecimal.valueOf(100).setScale(2);

        try {
            String shiftNumberStr = source.substring(0, 3);
            String batchNumberStr = source.substring(3, 6);

            String debitsCountStr = source.substring(6, 10);
            String debitsAmountStr = source.substring(11, 29);

            String creditsCountStr = source.substring(29, 33);
            String creditsAmountStr = source.substring(34, 52);

            String adjsCountStr = source.substring(52, 56);
            String adjsAmountStr = source.substring(57, 75);

            // A number that fails to parse here or below leaves the fields already assigned
            // changed, so a failed call on an existing object can leave it half updated.
            shiftNumber = Integer.parseInt(shiftNumberStr);
            batchNumber = Integer.parseInt(batchNumberStr);

            debitsCount = Integer.parseInt(debitsCountStr);
            // Example: "000000000000012345" becomes 12345.00, dividing by 100.00 gives 123.45
            // exactly, and the final scale-2 rounding changes nothing.
            debitsAmount = new BigDecimal(debitsAmountStr).setScale(2, RoundingMode.UP).divide(hundred).setScale(2, RoundingMode.UP);

            creditsCount = Integer.parseInt(creditsCountStr);
            creditsAmount = new BigDecimal(creditsAmountStr).setScale(2, RoundingMode.UP).divide(hundred).setScale(2, RoundingMode.UP);

            adjsCount = Integer.parseInt(adjsCountStr);
            adjsAmount = new BigDecimal(adjsAmountStr).setScale(2, RoundingMode.UP).divide(hundred).setScale(2, RoundingMode.UP);
        } catch (Exception e) {
            // Any failure, including a null source, a substring past the end or a bad number, is
            // rethrown as ParseException with error offset 0 and the input in the message.
            throw new ParseException("Failed to parse BatchTotals(" + source + "). " + e.getMessage(), 0);
        }

        return this;
    }

    public static BatchTotals create(String data) throws ParseException {
        return new BatchTotals(data);
    }

    public String compile() {
        // Throws NullPointerException if any amount is still null, as after the no-argument
        // constructor.
        return compile(shiftNumber, batchNumber, debitsCount, debitsAmount, creditsCount, creditsAmount, adjsCount, adjsAmount);
    }

    public static String compile(long shiftNumber, long batchNumber,
                                 long debitsCount, BigDecimal debitsAmount,
                                 long creditsCount, BigDecimal creditsAmount,
                                 long adjsCount, BigDecimal adjsAmount
    ) {

        StringBuilder sb = new StringBuilder();

        BigDecimal decimal100 = BigDecimal.valueOf(100).setScale(2, RoundingMode.UP);

        sb.append(String.format("%03d", shiftNumber));
        sb.append(String.format("%03d", batchNumber));

        sb.append(String.format("%04d", debitsCount));
        // Example: 123.456 rounds up to 123.46, times 100.00 gives 12346.0000, which is truncated
        // to 12346 and written as +000000000000012346.
        sb.append(String.format("+%018d", debitsAmount.setScale(2, RoundingMode.UP).multiply(decimal100).setScale(0, RoundingMode.DOWN).longValue()));

        sb.append(String.format("%04d", creditsCount));
        sb.append(String.format("+%018d", creditsAmount.setScale(2, RoundingMode.UP).multiply(decimal100).setScale(0, RoundingMode.DOWN).longValue()));

        sb.append(String.format("%04d", adjsCount));
        sb.append(String.format("+%018d", adjsAmount.setScale(2, RoundingMode.UP).multiply(decimal100).setScale(0, RoundingMode.DOWN).longValue()));

        return sb.toString();
    }


}
