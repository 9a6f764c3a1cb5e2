/*
 * Checks how TmsParameters reads the four parameter files, and the TmsParameterUtils helpers built
 * on it. load() opens PARCRD, PAREMV, PARUZI and PARSYS from the test resources in that order, and
 * TicketGeneratorTest uses it too. The tests cover PARCRD sections read as lists or id maps,
 * numbered items from the other files with later files replacing earlier ones, and the exceptions
 * for a section read in the wrong shape. They also cover the BIN, brand and token lookups.
 */
package cz.obroria.smartterminallibrary.tms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import cz.obroria.smartterminallibrary.transactions.Transaction;
import cz.obroria.smartterminallibrary.transactions.TransactionType;

import java.io.IOException;
import java.security.InvalidParameterException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.InvalidPropertiesFormatException;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TmsParametersTest {

    /** The terminal's four TMS files from src/test/resources/terminal. */
    public static TmsParameters load() throws IOException {
        // The stream order matters: an item in a later stream replaces the same id from an earlier
        // one.
        return new TmsParameters(TmsParametersTest.class.getResourceAsStream("/terminal/PARCRD"),
                TmsParametersTest.class.getResourceAsStream("/terminal/PAREMV"),
                TmsParametersTest.class.getResourceAsStream("/terminal/PARUZI"),
                TmsParametersTest.class.getResourceAsStream("/terminal/PARSYS"));
    }

    @Test
    public void cardParametersAreReadBySection() throws Exception {
        TmsParameters parameters = load();

        // ALLOWED entries stay raw comma-separated strings, in file order.
        assertEquals(Arrays.asList("4,19,1", "51,19,2", "4111,19,3"), parameters.getPropertiesSingle(TmsParCrdSections.ALLOWED));
        assertEquals(Arrays.asList("A000000003,VISA,3", "A000000004,MC,2"), parameters.getPropertiesSingle(TmsParCrdSections.CLSAID));
        // A section with no entries gives an empty list, not an exception.
        assertTrue(parameters.getPropertiesSingle(TmsParCrdSections.EMVAID).isEmpty());

        Map<Integer, String> conto = new HashMap<>();
        conto.put(1, "VISA");
        conto.put(2, "MASTERCARD");
        // CONTO is read as a map from numeric key to text, while getProperty takes the key as a
        // string.
        assertEquals(conto, parameters.getPropertiesKeyValue(TmsParCrdSections.CONTO));
        assertEquals("MASTERCARD", parameters.getProperty(TmsParCrdSections.CONTO, "2"));

        Map<Integer, String> param3 = new HashMap<>();
        param3.put(9, "1,5");
        param3.put(10, "abc");
        // PARAM is indexed: PARAM 3 has its own map, with items 9 and 10.
        assertEquals(param3, parameters.getPropertiesKeyValue(TmsParCrdSections.PARAM, 3));
        assertEquals("abc", parameters.getProperty(TmsParCrdSections.PARAM, 3, "10"));
    }

    @Test
    public void parameterFilesAreReadAsIbm852AndLaterFilesWin() throws Exception {
        TmsParameters parameters = load();

        // Decoding keeps the accented text intact.
        assertEquals("Děkujeme", parameters.getProperty(1).getValue());
        assertEquals(ParameterItemType.STRING_VALUE, parameters.getProperty(1).getType());
        assertEquals(ParameterItemType.NUMBER_VALUE, parameters.getProperty(2).getType());
        // PARUZI's item 3 replaces PAREMV's
        assertEquals("Žluťoučký kůň", parameters.getProperty(3).getValue());
        // a line without a value gives an empty one
        assertEquals("", parameters.getProperty(4).getValue());
        assertEquals(ParameterItemType.BOOLEAN_VALUE, parameters.getProperty(4).getType());
        // An id found in none of the files is simply absent, not an error.
        assertFalse(parameters.hasProperty(99));
        // without PAREMV the later files are read all the same
        TmsParameters withoutEmv = new TmsParameters(null, null, null, getClass().getResourceAsStream("/terminal/PARSYS"));
        assertEquals("SHOP", withoutEmv.getProperty(500).getValue());
        // Item 1 comes from a file that was not given here, so it is missing.
        assertFalse(withoutEmv.hasProperty(1));

        // ids 9000 to 9150 are the virtual print parameters, answered with a placeholder
        assertEquals("UNDEFINED", parameters.getProperty(9004, new Transaction(TransactionType.SALE)).getValue());
    }

    @Test
    public void callsOfTheWrongFormatThrow() throws Exception {
        final TmsParameters parameters = load();

        // Each call reads a section in a shape it lacks: PARAM without an index, CONTO with one,
        // CONTO as a list, ALLOWED as a map and DENIED as an indexed map.
        assertThrows(InvalidPropertiesFormatException.class, () -> parameters.getProperty(TmsParCrdSections.PARAM, "9"));
        assertThrows(InvalidPropertiesFormatException.class, () -> parameters.getProperty(TmsParCrdSections.CONTO, 1, "1"));
        assertThrows(InvalidPropertiesFormatException.class, () -> parameters.getPropertiesSingle(TmsParCrdSections.CONTO));
        assertThrows(InvalidPropertiesFormatException.class, () -> parameters.getPropertiesKeyValue(TmsParCrdSections.ALLOWED));
        assertThrows(InvalidPropertiesFormatException.class, () -> parameters.getPropertiesKeyValue(TmsParCrdSections.DENIED, 1));
        // A virtual id asked for without a transaction is refused with InvalidParameterException,
        // even at the upper end, 9150.
        assertThrows(InvalidParameterException.class, () -> parameters.getProperty(9004));
        assertThrows(InvalidParameterException.class, () -> parameters.hasProperty(9150));
    }

    @Test
    public void brandAndParameterIndexComeFromThePansBin() throws Exception {
        TmsParameters parameters = load();
        List<String> allowed = parameters.getPropertiesSingle(TmsParCrdSections.ALLOWED);
        Map<Integer, String> conto = parameters.getPropertiesKeyValue(TmsParCrdSections.CONTO);

        // the last matching BIN in the list wins
        assertEquals(3, TmsParameterUtils.getBinIndex("4111111111111111", allowed));
        // Only prefix 4 matches, giving 1; prefix 51 gives 2, and a PAN matching no prefix gives
        // -1.
        assertEquals(1, TmsParameterUtils.getBinIndex("4000000000000002", allowed));
        assertEquals(2, TmsParameterUtils.getBinIndex("5100000000000008", allowed));
        assertEquals(-1, TmsParameterUtils.getBinIndex("6011000000000004", allowed));

        // The brand comes from a PARAM item map looked up against CONTO, and a null map falls back
        // to NONAME.
        assertEquals("VISA", TmsParameterUtils.getBrand(parameters.getPropertiesKeyValue(TmsParCrdSections.PARAM, 3), conto));
        assertEquals("MASTERCARD", TmsParameterUtils.getBrand(parameters.getPropertiesKeyValue(TmsParCrdSections.PARAM, 2), conto));
        assertEquals("NONAME", TmsParameterUtils.getBrand(null, conto));

        // "4:5" is not a triple and is skipped
        assertEquals(Arrays.asList(new TokenParameter(1, 2, 3), new TokenParameter(6, 7, 8)),
                TmsParameterUtils.getTokenParameters(parameters.getProperty(20)));
        // Null input gives an empty list.
        assertTrue(TmsParameterUtils.getTokenParameters(null).isEmpty());
    }
}
