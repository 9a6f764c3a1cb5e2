/*
 * Part of the stand-in for the TMS (terminal management system), a server that cannot be had
 * here: the terminals the TMS knows, each with the id and password it logs in with. The backend
 * stand-in makes an account for each new POS and hands its credentials to the app; the TMS
 * stand-in, running in the same JVM, logs terminals in against the same accounts.
 */
package cz.obroria.stubs.tms;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TmsAccounts {

    /**
     * A terminal's TMS login, and the digest of the TMS data it last downloaded in full (null
     * while it has none).
     */
    public static class Account {
        private final String tid;
        private final String password;
        private volatile String deliveredDigest;

        Account(String tid, String password) {
            this.tid = tid;
            this.password = password;
        }

        public String getTid() {
            return tid;
        }

        public String getPassword() {
            return password;
        }

        /**
         * Forgets what the terminal downloaded, as when the POS moves to a device that has none
         * of its TMS data.
         */
        public void forgetDelivery() {
            deliveredDigest = null;
        }

        String getDeliveredDigest() {
            return deliveredDigest;
        }

        void setDeliveredDigest(String deliveredDigest) {
            this.deliveredDigest = deliveredDigest;
        }
    }

    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int lastNumber = 0;

    /**
     * A new terminal: ids run TERM000001, TERM000002, ... (ten characters, the width of the
     * terminal id in an MNSP header); the password is 12 random hex digits.
     */
    public synchronized Account create() {
        String tid = String.format("TERM%06d", ++lastNumber);
        String password = String.format("%012x", random.nextLong() & 0xffffffffffffL);
        Account account = new Account(tid, password);
        accounts.put(tid, account);
        return account;
    }

    public Account get(String tid) {
        return tid == null ? null : accounts.get(tid);
    }

    /**
     * The account when tid and password match one, else null.
     */
    public Account check(String tid, String password) {
        Account account = get(tid);
        return account != null && account.password.equals(password) ? account : null;
    }
}
