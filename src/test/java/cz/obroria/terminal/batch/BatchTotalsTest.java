/*
 * Checks the fixed-width text record of BatchTotals in both directions, and checks that short or
 * non-numeric records raise ParseException.
 */
package cz.obroria.terminal.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.math.BigDecimal;
import java.text.ParseException;

import org.junit.Test;

public class BatchTotalsTest {

    @Test
    public void recordCompilesAndDecompiles() throws ParseException {
        String record = BatchTotals.compile(3, 17, 12, new BigDecimal("1234.56"), 2, new BigDecimal("99.9"), 0, BigDecimal.ZERO);
        // The layout is shift (3 digits), batch (3 digits), then three groups of count (4 digits),
        // sign and amount in hundredths (18 digits). So 1234.56 becomes 123456 and 99.9 becomes
        // 9990.
        assertEquals("003017" + "0012+000000000000123456" + "0002+000000000000009990" + "0000+000000000000000000", record);

        BatchTotals totals = BatchTotals.create(record);
        assertEquals(3, totals.getShiftNumber());
        assertEquals(17, totals.getBatchNumber());
        assertEquals(12, totals.getDebitsCount());
        assertEquals(new BigDecimal("1234.56"), totals.getDebitsAmount());
        assertEquals(2, totals.getCreditsCount());
        // Amounts come back with scale 2. BigDecimal.equals compares scale, so 99.9 must be
        // expected as 99.90.
        assertEquals(new BigDecimal("99.90"), totals.getCreditsAmount());
        assertEquals(new BigDecimal("0.00"), totals.getAdjsAmount());
        assertEquals(record, totals.compile());
    }

    @Test
    public void shortOrBadRecordIsAParseError() {
        assertThrows(ParseException.class, () -> BatchTotals.create("003017"));
        // "00X2" makes the first count non-numeric while the record keeps its full length, so
        // parsing itself must fail and not only the length check.
        assertThrows(ParseException.class, () -> BatchTotals.create("00301700X2+000000000000123456"
                + "0002+000000000000009990" + "0000+000000000000000000"));
    }
}
