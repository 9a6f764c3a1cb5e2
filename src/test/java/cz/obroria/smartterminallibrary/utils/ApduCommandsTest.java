/*
 * Checks the bytes of a SELECT-by-AID APDU.
 */
package cz.obroria.smartterminallibrary.utils;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class ApduCommandsTest {

    @Test
    public void selectSendsTheAidBytes() {
        // The header 00 A4 04 00 is followed by Lc = 7, which is the 14 hex digits of the AID
        // packed into seven bytes.
        assertArrayEquals(new byte[] {0x00, (byte) 0xA4, 0x04, 0x00, 0x07, (byte) 0xA0, 0x00, 0x00, 0x00, 0x03, 0x10, 0x10},
                ApduCommands.select("A0000000031010"));
    }
}
