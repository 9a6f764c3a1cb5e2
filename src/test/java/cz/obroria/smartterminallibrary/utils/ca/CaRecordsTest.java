package cz.obroria.smartterminallibrary.utils.ca;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cz.obroria.smartterminallibrary.emv.CaKeys;
import cz.obroria.smartterminallibrary.utils.Hex;

import java.io.InputStream;

import org.apache.commons.io.IOUtils;
import org.junit.Test;

public class CaRecordsTest {

    private static final byte[] VISA = Hex.decodeHexString("A000000003");
    private static final byte[] MASTERCARD = Hex.decodeHexString("A000000004");

    @Test
    public void binaryCaKeysFileIsLoadedAndListedByRid() throws Exception {
        CaRecords records = new CaRecords();
        try (InputStream in = getClass().getResourceAsStream("/terminal/CAKEYS")) {
            records.load(IOUtils.toByteArray(in));
        }

        // four records before the zero header; the fourth replaces the first (same key), and the
        // record after the zero header is not read
        assertEquals(3, records.getCaMap().size());
        // A key is the 5-byte RID together with the one-byte index.
        CaValue visa92 = records.get(new CaKey(VISA, (byte) 0x92));
        assertArrayEquals(new byte[] {0x03}, visa92.getExponent());
        assertArrayEquals(Hex.decodeHexString("CAFEBABE"), visa92.getModulus());
        // The first field read is the exponent and the second is the modulus.
        assertArrayEquals(Hex.decodeHexString("010001"), records.get(new CaKey(VISA, (byte) 0x94)).getExponent());

        assertArrayEquals(new byte[] {(byte) 0x92, (byte) 0x94}, CaKeys.list(records, VISA));
        assertArrayEquals(new byte[] {(byte) 0xF1}, CaKeys.list(records, MASTERCARD));
        // A RID with no keys gives null, not an empty array.
        assertNull(CaKeys.list(records, Hex.decodeHexString("A000000025")));
    }

    @Test
    public void firstFieldOf128BytesOrMoreIsRead() {
        // header, key (RID and index), a one-byte length of 128 and its bytes, a two-byte length
        // of 2 and its bytes, then the zero header
        byte[] buffer = new byte[2 + 6 + 1 + 128 + 2 + 2 + 2];
        // Header 0x0001 is non-zero, so the record is read.
        buffer[1] = 1;
        System.arraycopy(VISA, 0, buffer, 2, VISA.length);
        buffer[7] = (byte) 0x99;
        // As a Java byte this is -128. The reader must take the length byte as unsigned or this
        // field breaks.
        buffer[8] = (byte) 128;
        // The second length is two bytes, 0x0002, at offsets 137–138.
        buffer[138] = 2;
        buffer[139] = 0x12;
        buffer[140] = 0x34;
        CaRecords records = new CaRecords();
        records.load(buffer);

        CaValue value = records.get(new CaKey(VISA, (byte) 0x99));
        assertEquals(128, value.getExponent().length);
        assertArrayEquals(Hex.decodeHexString("1234"), value.getModulus());
    }
}
