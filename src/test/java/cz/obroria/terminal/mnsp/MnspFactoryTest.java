package cz.obroria.terminal.mnsp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MnspFactoryTest {

    @Test
    public void plainMnspRoundTripsThroughItsHeader() {
        Mnsp mnsp = new Mnsp("T1234567", 42, MnspType.Plain, MnspCommand.ACK, new byte[] {MnspCommand.ACK.getId()});

        byte[] data = MnspFactory.serialize(mnsp);
        assertEquals(MnspFactory.HEADER_SIZE + 1, data.length);

        Mnsp read = MnspFactory.deserialize(data, data.length);
        MnspFactory.deserializeBody(read);
        assertEquals(Integer.valueOf(42), read.getSeqNum());
        assertEquals("T1234567", read.getTerminalName().trim());
        assertEquals(MnspType.Plain, read.getType());
        assertEquals(MnspCommand.ACK, read.getCommand());
        assertArrayEquals(mnsp.getRawBody(), read.getRawBody());
    }
}
