/*
 * Starts one Hazelcast member and a Spring context holding TerminalCacheBean, shared by every test
 * in the class. It checks how responses are stored per terminal and sequence number, how the last
 * response and last transaction are tracked, and how removals affect both.
 */
package cz.obroria.terminal.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.hazelcast.config.Config;
import com.hazelcast.config.JoinConfig;
import com.hazelcast.core.Hazelcast;
import com.hazelcast.core.HazelcastInstance;

import cz.obroria.terminal.mnsp.Mnsp;
import cz.obroria.terminal.mnsp.MnspCommand;
import cz.obroria.terminal.mnsp.MnspType;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class TerminalCacheBeanTest {

    static HazelcastInstance hazelcast;
    static AnnotationConfigApplicationContext context;
    static TerminalCache cache;

    /** A lone member on the loopback interface that joins no cluster. */
    @BeforeClass
    public static void startCache() {
        Config config = new Config();
        config.setProperty("hazelcast.logging.type", "none");
        config.setProperty("hazelcast.phone.home.enabled", "false");
        config.setProperty("hazelcast.socket.bind.any", "false");
        config.getNetworkConfig().getInterfaces().setEnabled(true).addInterface("127.0.0.1");
        JoinConfig join = config.getNetworkConfig().getJoin();
        join.getMulticastConfig().setEnabled(false);
        join.getTcpIpConfig().setEnabled(false);
        hazelcast = Hazelcast.newHazelcastInstance(config);

        // as its annotations say: a component with the instance autowired and the TTL required
        context = new AnnotationConfigApplicationContext();
        // The instance is registered as a ready singleton named "hazelcastInstance", so autowiring
        // in TerminalCacheBean finds it without a Hazelcast configuration bean.
        context.getBeanFactory().registerSingleton("hazelcastInstance", hazelcast);
        // responseTTLSeconds has to be set or the bean cannot be built.
        context.registerBean(TerminalCacheBean.class, bean -> bean.getPropertyValues().add("responseTTLSeconds", 60));
        context.refresh();
        // The bean is fetched through the TerminalCache interface, so the tests use only what that
        // interface offers.
        cache = context.getBean(TerminalCache.class);
    }

    @AfterClass
    public static void stopCache() {
        // The context closes first, so the bean stops while the Hazelcast instance it uses is
        // still running.
        context.close();
        hazelcast.shutdown();
    }

    @Before
    public void clear() {
        // Hazelcast data lives as long as the shared instance, so without clearing, entries from
        // one test would be seen by the next.
        cache.clear();
    }

    static Mnsp response(String terminal, int seqNum) {
        // The helper builds equal Mnsp values for the same arguments, so a value found in the
        // cache can be compared with a freshly built one.
        return new Mnsp(terminal, seqNum, MnspType.Plain, MnspCommand.STX, new byte[] {MnspCommand.STX.getId()});
    }

    @Test
    public void responsesAreFoundBySequenceAndAsTheLast() {
        cache.putResponse(7, response("T1", 100));
        cache.putResponse(8, response("T1", 101));
        // Sequence 7 is used again for T2 without overwriting T1's entry. The key is the terminal
        // name taken from the message, together with the given sequence.
        cache.putResponse(7, response("T2", 200));

        assertEquals(response("T1", 100), cache.findResponse("T1", 7));
        assertEquals(response("T1", 101), cache.findResponse("T1", 8));
        // The last response is the one most recently put for that terminal: 101, put under 8.
        assertEquals(response("T1", 101), cache.findLastResponse("T1"));
        assertEquals(response("T2", 200), cache.findLastResponse("T2"));
        assertNull(cache.findResponse("T2", 8));
    }

    @Test
    public void removingAResponseDropsTheLastOnlyWhenItIsThatOne() {
        cache.putResponse(7, response("T1", 100));
        cache.putResponse(8, response("T1", 101));

        // Removing a response that is not the last one keeps the last pointer on sequence 8.
        cache.removeResponse("T1", 7);
        assertNull(cache.findResponse("T1", 7));
        assertEquals(response("T1", 101), cache.findLastResponse("T1"));

        // Removing the response that is also the last one clears the last pointer too.
        cache.removeResponse("T1", 8);
        assertNull(cache.findResponse("T1", 8));
        assertNull(cache.findLastResponse("T1"));

        cache.putResponse(9, response("T1", 102));
        // removeLastResponse clears only the last pointer, and the entry under sequence 9 is still
        // found.
        cache.removeLastResponse("T1");
        assertNull(cache.findLastResponse("T1"));
        assertEquals(response("T1", 102), cache.findResponse("T1", 9));
    }

    @Test
    public void lastTransactionIsKeptPerTerminal() {
        cache.putLastTx("T1", "uuid-1", 7);
        // A second putLastTx for the same terminal replaces both the UUID and the SPDH sequence.
        cache.putLastTx("T1", "uuid-2", 8);
        cache.putLastTx("T2", "uuid-3", 3);

        assertEquals("uuid-2", cache.findLastTxUuid("T1"));
        assertEquals(Integer.valueOf(8), cache.findLastSpdhSeq("T1"));

        cache.removeLastTx("T1");
        assertNull(cache.findLastTxUuid("T1"));
        assertNull(cache.findLastSpdhSeq("T1"));
        assertEquals(Integer.valueOf(3), cache.findLastSpdhSeq("T2"));
    }
}
