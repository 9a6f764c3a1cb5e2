/*
 * Saves transactions directly and checks that closeOpenTransactions makes one closing per brand
 * and currency, with the uncancelled amounts summed and nothing left open.
 */
package cz.obroria.smartpos.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

    /**
     * Persists one transaction dated now, and it counts as open until a closing takes it.
     */
    private static void pay(String brand, int currency, int amount, boolean cancelled) {
        Transaction t = new Transaction();
        t.setDate(new Date());
        t.setBrand(brand);
        t.setAmount(amount);
        t.setCurrency(currency);
        t.setCancelled(cancelled);
        t.save();
    }

    @Test
    public void closingMakesOneClosingPerBrandAndCurrencyWithoutCancelledPayments() {
        DataManager dataManager = new DataManager();
        pay("VISA", 203, 1000, false);
        pay("VISA", 978, 700, false);
        pay("VISA", 203, 250, false);
        // The cancelled 9999 is not summed, so VISA 203 totals 1000 + 250 = 1250. It is still
        // attached to that closing, which lists three transactions.
        pay("VISA", 203, 9999, true);
        pay("MASTERCARD", 203, 500, false);

        dataManager.closeOpenTransactions();

        assertTrue(dataManager.getOpenTransactions().isEmpty());
        List<Closing> closings = dataManager.getClosings();
        assertEquals(3, closings.size());
        Map<String, Closing> byBrand = new HashMap<>();
        for (Closing c : closings) {
            byBrand.put(c.getBrand() + c.getCurrency(), c);
        }
        assertEquals(1250, byBrand.get("VISA203").getTotalAmount());
        assertEquals(700, byBrand.get("VISA978").getTotalAmount());
        assertEquals(500, byBrand.get("MASTERCARD203").getTotalAmount());
        assertEquals(3, dataManager.getTransactionsForClosing(byBrand.get("VISA203").getId()).size());
        assertEquals(1, dataManager.getTransactionsForClosing(byBrand.get("MASTERCARD203").getId()).size());

        // A payment made after closing starts a new open set of one, so closed transactions do not
        // show as open again.
        pay("VISA", 203, 100, false);
        assertEquals(1, dataManager.getOpenTransactions().size());
    }
}
