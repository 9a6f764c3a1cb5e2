/*
 * Loads a KEYS resource into TerminalKeys and checks which lines become TerminalKey entries, with
 * their operation, type, hex key, extra field and store slot.
 */
package cz.obroria.smartterminallibrary.utils.keys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TerminalKeysTest {

    @Test
    public void storeAndDeleteLinesAreLoadedAndBadLinesSkipped() throws Exception {
        TerminalKeys keys = new TerminalKeys();
        // The file is read from the test resources as a File, so the resource must be on disk.
        keys.loadFromFile(new File(getClass().getResource("/terminal/KEYS").toURI()));

        // the slot 12 line and the WIPE line are skipped
        List<TerminalKey> list = keys.getKeys();
        assertEquals(3, list.size());

        // TerminalKey equality is used here, so the operation, type, hex key, "A1B2C3" field and
        // store slot all have to match.
        assertEquals(new TerminalKey(TerminalKeyOper.STORE, TerminalKeyType.TMK, "0123456789ABCDEFFEDCBA9876543210", "A1B2C3",
                new TerminalKeyStore(1, 0)), list.get(0));
        // getKey turns the 32 hex digits into 16 bytes, two digits per byte in order.
        assertArrayEquals(new byte[] {0x01, 0x23, 0x45, 0x67, (byte) 0x89, (byte) 0xAB, (byte) 0xCD, (byte) 0xEF,
                (byte) 0xFE, (byte) 0xDC, (byte) 0xBA, (byte) 0x98, 0x76, 0x54, 0x32, 0x10}, list.get(0).getKey());

        // the type is taken from the slot of "B2S1", not from the second field
        assertEquals(TerminalKeyType.TEK, list.get(1).getType());
        // "B2S1" is read as store 2, slot 1.
        assertEquals(new TerminalKeyStore(2, 1), list.get(1).getStore());

        // A DELETE entry has only an operation and a type, so getHexKey gives null.
        assertEquals(new TerminalKey(TerminalKeyOper.DELETE, TerminalKeyType.TOK), list.get(2));
        assertNull(list.get(2).getHexKey());
    }
}
