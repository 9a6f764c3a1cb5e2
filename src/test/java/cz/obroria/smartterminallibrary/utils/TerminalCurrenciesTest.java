/*
 * Checks that TerminalCurrencies equality and hashing use both the alphabetic code and the numeric
 * code.
 */
package cz.obroria.smartterminallibrary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class TerminalCurrenciesTest {

    @Test
    public void currenciesAreFoundByAlphaAndCodeTogether() {
        List<TerminalCurrencies> list = Arrays.asList(new TerminalCurrencies("CZK", 203), new TerminalCurrencies("EUR", 978));
        Set<TerminalCurrencies> set = new HashSet<>(list);

        assertEquals(1, list.indexOf(new TerminalCurrencies("EUR", 978)));
        assertTrue(set.contains(new TerminalCurrencies("CZK", 203)));
        // The same alpha with another numeric code is not found, so neither field alone decides
        // equality.
        assertFalse(set.contains(new TerminalCurrencies("CZK", 978)));
        // list.contains uses equals only, so this checks a mismatch in alpha with the same numeric
        // code.
        assertFalse(list.contains(new TerminalCurrencies("USD", 203)));
    }
}
