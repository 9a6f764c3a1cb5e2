package cz.obroria.terminal.cache;

import com.hazelcast.core.HazelcastInstance;
import com.hazelcast.core.IMap;

import cz.obroria.terminal.mnsp.Mnsp;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.stereotype.Component;

/**
 * Cache multicast implementation using Hazelcast clustered
 * in-memory store.
 */
@Component
public class TerminalCacheBean implements TerminalCache, InitializingBean {
    /**
     * Time to live for response cache entries, in seconds.
     */

    int responseTTLSeconds;

    @Autowired
    HazelcastInstance instance;

    /**
     * Each response is stored under two keys, "<terminal>/<spdhSeq>" and "<terminal>/last", both
     * holding the same Mnsp and expiring after responseTTLSeconds.
     */
    IMap<String, Mnsp> responseMap;

    Map<String, String> lastTxUuidMap;

    /**
     * Keyed by the plain terminal name and stored without a TTL, so an entry stays until
     * removeLastTx or clear.
     */
    Map<String, Integer> lastSpdhSeqMap;

    /**
     * Constructor
     */
    public TerminalCacheBean() {
        super();
    }

    /**
     * Constructor.
     *
     * @param instance the hazelcast instance to use
     */

    public TerminalCacheBean(HazelcastInstance instance) {
        this.instance = instance;
    }

    /**
     * Inject the Hazelcast instance that this cache
     * implementation uses.
     *
     * @param instance hazelcast instance
     */
    public void setInstance(HazelcastInstance instance) {
        this.instance = instance;
    }

    /**
     * Inject the response time-to-live in seconds.
     *
     * @param responseTTLSeconds TTL, in seconds
     */
    @Required
    public void setResponseTTLSeconds(int responseTTLSeconds) {
        this.responseTTLSeconds = responseTTLSeconds;
    }

    /**
     * @see org.springframework.beans.factory.InitializingBean#afterPropertiesSet()
     */
    @Override
    public void afterPropertiesSet() throws Exception {
        // The maps are looked up here, not in the constructors, so no cache method works before
        // afterPropertiesSet has run. The map names are shared by every cluster member using this
        // instance.
        this.responseMap = instance.getMap("terminalResponse");
        this.lastTxUuidMap = instance.getMap("terminalLastTxUuid");
        this.lastSpdhSeqMap = instance.getMap("terminalLastSpdhSeq");
    }

    /**
     * @param terminalName terminal name/ID
     * @param spdhSeq      SPDH sequence number
     * @return key for the response cache
     */
    static String getResponseSequencePath(String terminalName, int spdhSeq) {
        // For example "T1" and 42 give "T1/42". The word "last" is not a number, so this key never
        // equals the getResponseLastPath key.
        return terminalName + "/" + Integer.toString(spdhSeq);
    }

    /**
     * @param terminalName terminal name/ID
     * @return key for the response cache
     */
    static String getResponseLastPath(String terminalName) {
        return terminalName + "/" + "last";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void clear() {
        // Empties the clustered maps for every member, not just this node.
        responseMap.clear();
        lastTxUuidMap.clear();
        lastSpdhSeqMap.clear();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Mnsp findResponse(String terminalName, int spdhSeq) {
        String key = getResponseSequencePath(terminalName, spdhSeq);
        return responseMap.get(key);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Mnsp findLastResponse(String terminalName) {
        String key = getResponseLastPath(terminalName);
        return responseMap.get(key);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void removeLastResponse(String terminalName) {
        String key = getResponseLastPath(terminalName);
        responseMap.remove(key);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void putResponse(int spdhSeq, Mnsp mnsp) {
        // store by last
        String key = getResponseLastPath(mnsp.getTerminalName());
        // The two puts are separate and not atomic, so a reader can briefly see the "last" entry
        // without its sequence entry. The key comes from the MNSP's own terminal name; a null name
        // yields "null/last".
        responseMap.put(key, mnsp, responseTTLSeconds, TimeUnit.SECONDS);

        // store by terminal/spdhSeq
        key = getResponseSequencePath(mnsp.getTerminalName(), spdhSeq);
        responseMap.put(key, mnsp, responseTTLSeconds, TimeUnit.SECONDS);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void removeResponse(String terminalName, int spdhSeq) {
        // check that mnsp exists in cache
        Mnsp mnsp = findResponse(terminalName, spdhSeq);
        if (mnsp == null) {
            return;
        }

        // if the mnsp is also the last response, remove that key
        if (mnsp.equals(findLastResponse(terminalName))) {
            // Mnsp.equals ignores the raw body and the SPDH, so any stored response with the same
            // terminal, sequence number, type and command counts as the last one here.
            removeLastResponse(terminalName);
        }

        // remove from spdh sequence path key
        String key = getResponseSequencePath(terminalName, spdhSeq);
        responseMap.remove(key);
    }

    @Override
    public Integer findLastSpdhSeq(String terminalName) {
        return lastSpdhSeqMap.get( terminalName );
    }

    @Override
    public String findLastTxUuid(String terminalName) {
        return lastTxUuidMap.get( terminalName );
    }

    @Override
    public void putLastTx(String terminalName, String txUuid, int spdhSeq) {
        // Two independent map writes, so a concurrent reader may see the new UUID paired with the
        // previous sequence number.
        lastTxUuidMap.put( terminalName, txUuid );
        lastSpdhSeqMap.put( terminalName, spdhSeq );
    }

    @Override
    public void removeLastTx(String terminalName) {
        lastTxUuidMap.remove( terminalName );
        lastSpdhSeqMap.remove( terminalName );
    }

}
