package cz.obroria.stubs.card;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * Stand-in for the contactless payment card that is tapped on the phone (a card cannot be had
 * here): a fixed test card with one Visa-like application that answers the APDUs a contactless
 * kernel sends it, SELECT PPSE, SELECT AID, GET PROCESSING OPTIONS and READ RECORD. Its PAN has
 * a valid Luhn digit and it expires in December 2030. The application cryptogram is a digest of
 * the processing options data and the transaction counter, not a real one.
 */
public class ContactlessCard {

    public static final String PAN = "4999990012345671";
    public static final String AID = "A0000000031010";
    /** Expiry as YYMM, as track 2 carries it; the record's 5F24 is the month's last day. */
    public static final String EXPIRY = "3012";
    public static final String TRACK2 = PAN + "D" + EXPIRY + "2010000000000";
    public static final String LABEL = "TEST CARD";
    /** Index of the CA key that certifies the card's keys (8F). */
    public static final int CA_KEY_INDEX = 0x92;

    private static final byte[] PPSE = "2PAY.SYS.DDF01".getBytes();
    /** 9F66 terminal qualifiers, 9F02 amount, 9F37 unpredictable number, 5F2A currency, 9A date, 9C type */
    private static final byte[] PDOL = hex("9F66049F02069F37045F2A029A039C01");
    private static final int PDOL_DATA_LENGTH = 4 + 6 + 4 + 2 + 3 + 1;

    private final byte[] uid = hex("04A1B2C3D4E5F6");
    /**
     * The counter lives only in this object, so every new ContactlessCard starts again from 0 and
     * its first GET PROCESSING OPTIONS reports 1. A real card keeps its ATC across taps and never
     * repeats a value.
     */
    private int atc = 0;

    public byte[] getUid() {
        return uid.clone();
    }

    /** Answers one command APDU with the response data and the status word. */
    public byte[] transceive(byte[] apdu) {
        if (apdu.length < 4) {
            return sw(0x6700);
        }
        int cla = apdu[0] & 0xff, ins = apdu[1] & 0xff, p1 = apdu[2] & 0xff, p2 = apdu[3] & 0xff;
        byte[] data = apdu.length > 5 ? Arrays.copyOfRange(apdu, 5, Math.min(apdu.length, 5 + (apdu[4] & 0xff))) : new byte[0];
        if (cla == 0x00 && ins == 0xA4 && p1 == 0x04) {
            return select(data);
        }
        if (cla == 0x80 && ins == 0xA8) {
            return getProcessingOptions(data);
        }
        if (cla == 0x00 && ins == 0xB2) {
            return readRecord(p1, p2 >> 3);
        }
        return sw(0x6D00);
    }

    private byte[] select(byte[] name) {
        if (Arrays.equals(name, PPSE)) {
            byte[] entry = tlv(0x61, tlv(0x4F, hex(AID)), tlv(0x50, LABEL.getBytes()), tlv(0x87, new byte[] {1}));
            return ok(tlv(0x6F, tlv(0x84, PPSE), tlv(0xA5, tlv(0xBF0C, entry))));
        }
        byte[] aid = hex(AID);
        if (name.length >= 5 && name.length <= aid.length && Arrays.equals(name, Arrays.copyOf(aid, name.length))) {
            return ok(tlv(0x6F, tlv(0x84, aid), tlv(0xA5, tlv(0x50, LABEL.getBytes()), tlv(0x87, new byte[] {1}), tlv(0x9F38, PDOL))));
        }
        return sw(0x6A82);
    }

    private byte[] getProcessingOptions(byte[] data) {
        if (data.length != PDOL_DATA_LENGTH + 2 || (data[0] & 0xff) != 0x83 || data[1] != PDOL_DATA_LENGTH) {
            return sw(0x6700);
        }
        atc++;
        byte[] counter = {(byte) (atc >> 8), (byte) atc};
        byte[] cryptogram = Arrays.copyOf(digest(data, counter), 8);
        return ok(tlv(0x77,
                tlv(0x82, hex("2000")),
                tlv(0x94, hex("08010100")),
                tlv(0x9F36, counter),
                tlv(0x9F26, cryptogram),
                tlv(0x9F27, new byte[] {(byte) 0x80}),
                tlv(0x9F10, hex("06011203A00000"))));
    }

    private byte[] readRecord(int record, int sfi) {
        if (sfi != 1 || record != 1) {
            return sw(0x6A83);
        }
        return ok(tlv(0x70,
                tlv(0x57, hex(TRACK2)),
                tlv(0x5A, hex(PAN)),
                tlv(0x5F24, hex(EXPIRY + "31")),
                tlv(0x5F34, new byte[] {1}),
                tlv(0x8F, new byte[] {(byte) CA_KEY_INDEX})));
    }

    private static byte[] digest(byte[] data, byte[] counter) {
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            sha.update(data);
            return sha.digest(counter);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] tlv(int tag, byte[]... values) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (tag > 0xff) {
            out.write(tag >> 8);
        }
        out.write(tag);
        int length = 0;
        for (byte[] value : values) {
            length += value.length;
        }
        if (length > 127) {
            out.write(0x81);
        }
        out.write(length);
        for (byte[] value : values) {
            out.write(value, 0, value.length);
        }
        return out.toByteArray();
    }

    private static byte[] ok(byte[] data) {
        byte[] response = Arrays.copyOf(data, data.length + 2);
        response[data.length] = (byte) 0x90;
        return response;
    }

    private static byte[] sw(int sw) {
        return new byte[] {(byte) (sw >> 8), (byte) sw};
    }

    private static byte[] hex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
