/*
 * Reads and updates Transaction and Closing records through Sugar ORM, with lists ordered newest
 * date first. Open transactions are those with no closing id. closeOpenTransactions runs in one
 * database transaction: it groups the open transactions by brand and currency into new Closing
 * rows, sums their non-cancelled amounts, and links each transaction to its closing.
 */
package cz.obroria.smartpos.db;

import com.orm.SugarTransactionHelper;
import com.orm.util.NamingHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class DataManager {

    public DataManager() {
    }

    public List<Transaction> getOpenTransactions() {
        // Column names go through NamingHelper so they match the SQL names Sugar gives the
        // closingId and date fields.
        return Transaction.find(Transaction.class,
                String.format("%s IS NULL", NamingHelper.toSQLNameDefault("closingId")),
                null,
                null,
                String.format("%s desc", NamingHelper.toSQLNameDefault("date")),
                null);
    }

    public List<Transaction> getTransactionsForClosing(Long closingId) {
        return Transaction.find(Transaction.class,
                String.format("%s = ?", NamingHelper.toSQLNameDefault("closingId")),
                new String[] { closingId.toString() }, null,
                String.format("%s desc", NamingHelper.toSQLNameDefault("date")),
                null);
    }

    public List<Closing> getClosings(){
        return Closing.listAll(Closing.class, String.format("%s desc", NamingHelper.toSQLNameDefault("date")));
    }

    public void addTransaction(Transaction transaction) {
        // Saves a fresh record carrying only date, amount and currency. The passed object is not
        // saved and gets no id, and any other field it holds is dropped.
        Transaction copy = new Transaction();
        copy.setDate(transaction.getDate());
        copy.setAmount(transaction.getAmount());
        copy.setCurrency(transaction.getCurrency());
        copy.save();
    }

    public void closeOpenTransactions() {
        SugarTransactionHelper.doInTransaction(new SugarTransactionHelper.Callback() {
            @Override
            public void manipulateInTransaction() {
                List<Transaction> transactions = getOpenTransactions();

                HashMap<String, Closing> closings = new HashMap<>();


                for(Transaction t : transactions) {
                    // Keyed by brand and currency, so each currency of a brand has a total of its own.
                    String key = t.getBrand() + "/" + t.getCurrency();
                    Closing c = closings.get(key);

                    // The first transaction of a key creates and saves its Closing, so it has an
                    // id before transactions point to it. For example, one brand with two
                    // currencies gives two closings.
                    if(c == null) {
                        c = new Closing();
                        c.setCurrency(t.getCurrency());
                        c.setBrand(t.getBrand());
                        c.setDate(new Date());
                        c.save();
                        closings.put(key, c);
                    }

                    // Update closing amount
                    c.setTotalAmount(c.getTotalAmount() + (t.getCancelled() ? 0 : t.getAmount()));
                    // Cancelled transactions are still linked to the closing but add 0 to its
                    // total. For example, 100 plus a cancelled 50 gives 100.
                    c.save();

                    t.setClosingId(c.getId());
                    t.save();
                }
            }
        });
    }

    public void deleteAll() {
        Closing.deleteAll(Closing.class);
        Transaction.deleteAll(Transaction.class);
    }
}
