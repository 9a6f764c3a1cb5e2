/*
 * Checks that TicketGenerator turns a ticket template from the test TMS parameters into
 * PrintedLine objects, and that an escaped line break splits text. Each test builds the generator
 * from TmsParametersTest.load() and an empty sale transaction.
 */
package cz.obroria.smartterminallibrary.printer;

import static org.junit.Assert.assertEquals;

import cz.obroria.smartterminallibrary.tms.TmsParametersTest;
import cz.obroria.smartterminallibrary.transactions.Transaction;
import cz.obroria.smartterminallibrary.transactions.TransactionType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TicketGeneratorTest {

    @Test
    public void templateTurnsIntoPrintedLinesEveryTime() throws Exception {
        TicketGenerator generator = new TicketGenerator(TmsParametersTest.load(), new Transaction(TransactionType.SALE));

        // 100..102 with a call to 200..201 and a jump to 300..303 (PARSYS)
        List<String> expected = Arrays.asList(
                "CENTER NORMAL                     SHOP",
                "LEFT NORMAL Card: VISA UNDEFINED",
                "RIGHT BOLD Total     12.50",
                "LEFT COMPRESS Small       x",
                "LEFT NORMAL Thanks!");
        // The same generator runs twice, so state left by the first ticket would show up as a
        // difference in the second.
        for (int i = 0; i < 2; i++) {
            List<String> printed = new ArrayList<>();
            for (PrintedLine line : generator.parseRaw(generator.ticketRaw(100))) {
                // Each line is flattened to "align size text" so a single list comparison covers
                // all three.
                printed.add(line.getAlign() + " " + line.getSize() + " " + line.getText());
            }
            assertEquals("ticket " + (i + 1), expected, printed);
        }
    }

    @Test
    public void eachBackslashNBreaksTheLine() throws Exception {
        TicketGenerator generator = new TicketGenerator(TmsParametersTest.load(), new Transaction(TransactionType.SALE));

        List<String> printed = new ArrayList<>();
        // The strings hold a backslash followed by n, not a newline character; a trailing one adds
        // no empty line.
        for (PrintedLine line : generator.parseRaw(Arrays.asList("One\\nTwo", "Three\\nFour\\n"))) {
            printed.add(line.getText());
        }
        assertEquals(Arrays.asList("One", "Two", "Three", "Four"), printed);
    }
}
