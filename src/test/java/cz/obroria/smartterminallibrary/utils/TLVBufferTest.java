/*
 * Checks that tags written to a TLVBuffer read back from its serialized bytes, including tags of
 * four bytes.
 */
package cz.obroria.smartterminallibrary.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TLVBufferTest {

    @Test
    public void serializedTagsLoadBack() {
        TLVBuffer buffer = new TLVBuffer();
        buffer.addTagBinary(0x5A, "4761739001010010");
        // The value is 12345 = 0x3039, written big-endian and left-padded with zeros to the
        // requested 6 bytes.
        buffer.addTagInt(0x9F02, 6, 12345);
        buffer.debug();

        TLVBuffer read = new TLVBuffer(buffer.serialize());
        assertArrayEquals(new byte[] {0x47, 0x61, 0x73, (byte) 0x90, 0x01, 0x01, 0x00, 0x10}, read.findTag(0x5A));
        assertArrayEquals(new byte[] {0, 0, 0, 0, 0x30, 0x39}, read.findTag(0x9F02));
        // A tag absent from the buffer gives null rather than an empty array.
        assertNull(read.findTag(0x57));
    }

    @Test
    public void fourByteTagsAreFoundByTheirIntValue() {
        // the kernel's outcome tag as the kernel leaves it
        TLVBuffer outcome = new TLVBuffer(Hex.decodeHexString("9F918507 01 02 5A 02 4761"));
        // The data starts with a four-byte tag, a length of 01 and a value of 02, with tag 5A
        // after it. Lookup by the int 0x9F918507 must therefore match all four tag bytes.
        assertArrayEquals(new byte[] {0x02}, outcome.findTag(0x9F918507));

        TLVBuffer buffer = new TLVBuffer();
        buffer.addTagInt(0x9f928101, 2, 3);
        // Serializing writes the four tag bytes, one length byte (02) and the value 0003.
        assertArrayEquals(Hex.decodeHexString("9F928101 02 0003"), buffer.serialize());
        assertArrayEquals(new byte[] {0, 3}, new TLVBuffer(buffer.serialize()).findTag(0x9f928101));
    }
}
