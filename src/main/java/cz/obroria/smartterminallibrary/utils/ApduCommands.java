/*
 * Builds ISO 7816-4 command APDUs by assembling hex text and decoding it with Hex.decodeHexString:
 * SELECT by name with fixed or caller-supplied data, GET RESPONSE and READ RECORD. Each call
 * returns a new array and the class holds no state.
 */
package cz.obroria.smartterminallibrary.utils;

import java.math.BigInteger;

public class ApduCommands {
    /**
     * Formats the bytes of s as one unsigned big-endian number in lower-case hex, zero-padded on
     * the left to at least 40 digits.
     */
    private static String getHex(String s) {
        return String.format("%040x", new BigInteger(1, s.getBytes()));
    }

    /**
     * A negative byte prints as its unsigned value, so the result is always two digits, e.g.
     * (byte) 0x9F gives "9f".
     */
    private static String getHex(byte n) {
        return String.format("%02x", n);
    }


    //region - SELECT: AID
    public static byte[] selectPSE1() {
        return Hex.decodeHexString("00 A4 04 00 0E 31 50 41 59 2E 53 59 53 2E 44 44 46 30 31 00");
    }

    public static byte[] selectPSE2() {
        return Hex.decodeHexString("00 A4 04 00 0E 32 50 41 59 2E 53 59 53 2E 44 44 46 30 31 00");
    }

    public static byte[] selectVisa() {
        return Hex.decodeHexString("00 A4 04 00 07 A0 00 00 00 03 10 10 00");
        
    }

    public static byte[] select(String aid) {
        StringBuilder commandApdu = new StringBuilder();
        commandApdu.append("00 A4 04 00 ");
        // Lc is the byte count of the decoded aid, e.g. "A0 00 00 00 03 10 10" gives 7 and the
        // prefix "00 A4 04 00 07".
        commandApdu.append(getHex((byte) (Hex.decodeHexString(aid).length & 0xFF))).append(aid);
        return Hex.decodeHexString(commandApdu.toString());
    }
    //endregion

    //region - GET_RESPONSE
    public static byte[] getResponse(byte lengthExpected) {
        StringBuilder commandApdu = new StringBuilder();
        commandApdu.append("00 C0 00 00");
        commandApdu.append(getHex(lengthExpected));
        return Hex.decodeHexString(commandApdu.toString());
    }
    //endregion

    //region - READ_RECORD
    public static byte[] readRecord(byte sfi, byte record) {
        StringBuilder commandApdu = new StringBuilder();
        commandApdu.append("00 B2 ");
        commandApdu.append(getHex(record));
        // P2 holds the short file identifier in its top five bits and sets 0x04 so P1 is taken as
        // a record number; SFI 1 gives 0x0C and SFI 2 gives 0x14.
        byte p2 = (byte) (sfi << 3 | 0x04);
        commandApdu.append(getHex(p2));
        commandApdu.append(" 00");

        return Hex.decodeHexString(commandApdu.toString());
    }

    public static byte[] readRecord(byte sfi, byte record, byte lengthExpected) {
        StringBuilder commandApdu = new StringBuilder();
        commandApdu.append("00 B2 ");
        commandApdu.append(getHex(record));
        byte p2 = (byte) (sfi << 3 | 0x04);
        commandApdu.append(getHex(p2));
        commandApdu.append(getHex(lengthExpected));

        return Hex.decodeHexString(commandApdu.toString());
    }
    //endregion

    private ApduCommands() {
        // nothing to do 
    }
}
