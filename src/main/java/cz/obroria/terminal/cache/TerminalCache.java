package cz.obroria.terminal.cache;

import cz.obroria.terminal.mnsp.Mnsp;

/**
 * Access to cache multicast interface.
 */
public interface TerminalCache {

    /**
     * Clear all data from the cache.
     */
    void clear();

    /**
     * Find a MNSP response for a given SPDH sequence number for the given terminal name.
     *
     * @param terminalName MONET terminal name/ID
     * @param spdhSeq      SPDH sequence number
     * @return stored MNSP data
     */
    Mnsp findResponse(String terminalName, int spdhSeq);

    /**
     * Find the last MNSP response for the given terminal name/ID.
     *
     * @param terminalName MONET terminal name/ID
     * @return stored MNSP data
     */
    Mnsp findLastResponse(String terminalName);

    /**
     * Remove the last MNSP response for the given terminal name/ID
     * from cache.
     *
     * @param terminalName terminal name/ID
     */
    void removeLastResponse(String terminalName);

    /**
     * Store a MNSP response for the SPDH sequence number and
     * MNSP sequence/terminal name.
     *
     * @param spdhSeq SPDH sequence number
     * @param mnsp    MNSP to be stored
     */
    void putResponse(int spdhSeq, Mnsp mnsp);

    /**
     * Remove a MNSP response from the cache.
     *
     * @param terminalName terminal name/ID
     * @param spdhSeq      SPDH sequence number
     */
    void removeResponse(String terminalName, int spdhSeq);


    /**
     * Find the SPDH sequence number for the last processed transaction for terminal name/ID.
     *
     * @param terminalName terminal name/ID
     * @return SPDH sequence number
     */
    Integer findLastSpdhSeq(String terminalName);

    /**
     * Find the local transaction ID stored by putLastTx for the given terminal name/ID. It is kept
     * next to the SPDH sequence number from the same call, and removeLastTx drops both.
     * TerminalCacheBean returns null when nothing is stored for the terminal, and this entry has
     * no time to live.
     */
    String findLastTxUuid(String terminalName);

    /**
     * Persist the Last state of transaction, store the local transaction ID and SPDH seq nubmer for a given terminal.
     *
     * @param terminalName terminal name/ID
     * @param localTxId    the local transaction ID
     * @param spdhSeq      SPDH sequence number
     */
    void putLastTx(String terminalName, String localTxId, int spdhSeq);


    /**
     * Remove the last MNSP spdh sequence for the given terminal name/ID
     * from cache.
     *
     * @param terminalName terminal name/ID
     */
    void removeLastTx(String terminalName);

}
