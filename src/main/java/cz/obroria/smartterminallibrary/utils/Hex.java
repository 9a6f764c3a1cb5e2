package cz.obroria.smartterminallibrary.utils;

/**
 * Hex text to bytes and back, as the APDU commands and key values are written.
 */
public class Hex {

    /**
     * "00 A4 04 00" gives {0x00, 0xA4, 0x04, 0x00}; spaces are skipped and either case is read.
     */
    public static byte[] decodeHexString(String hexString) {
        String hex = hexString.replace(" ", "");
        // An odd count of digits drops the last one: "ABC" gives {0xAB}.
        byte[] result = new byte[hex.length() / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) ((Character.digit(hex.charAt(i * 2), 16) << 4) + Character.digit(hex.charAt(i * 2 + 1), 16));
        }
        return result;
    }

    /**
     * Two upper-case hex digits for each byte, for example {0x1A, 0x2B} gives "1A2B".
     */
    public static String bcdToStr(byte[] bytes) {
        return Utils.bytesToHex(bytes);
    }

    private Hex() {
        // nothing to do
    }
}
