package cz.obroria.smartterminallibrary.auth;

import cz.obroria.terminal.mnsp.Mnsp;

/**
 * What the terminal reports while a transaction is authorized by the host.
 */
public interface AuthorizationEvent {

    /**
     * Called once, with true after connecting or false when connecting failed.
     */
    void onConnected(Boolean connected);

    /**
     * Called for each message received from the host, including the EOT.
     */
    void onReceive(Mnsp mnsp);

    /**
     * The outcome; null when there is none.
     */
    void onPostExecute(TransactionResult transactionResult);
}
