/*
 * Static byte and text helpers: upper-case hex output, char-to-byte conversion, stream copying,
 * fixed-width binary and hex strings, and joining two bytes into an int.
 */
package cz.obroria.smartterminallibrary.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Utils {

    final protected static char[] hexArray = "0123456789ABCDEF".toCharArray();

    public static String byteToHex(byte b) {
        char[] hexChar = new char[2];
        int v = b & 0xFF;
        hexChar[0] = hexArray[v >>> 4];
        hexChar[1] = hexArray[v & 0x0F];
        return new String(hexChar);
    }

    /**
     * len of -1 or past the array means the whole array; each byte gives two upper-case digits.
     */
    public static String bytesToHex(byte[] bytes, int len) {
        int buffLength = bytes.length;

        if (len == -1 || len > buffLength)
            len = bytes.length;

        char[] hexChars = new char[len * 2];
        for (int j = 0; j < len; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static String bytesToHex(byte[] bytes) {
        return bytesToHex(bytes, -1);
    }

    public static String fromNumericElement(byte[] bytes) {
        return fromNumericElement(bytes, -1);
    }

    /**
     * Gives the same digits as bytesToHex but returns an empty string for null input.
     */
    public static String fromNumericElement(byte[] bytes, int len) {
        if (bytes == null)
            return "";
        int buffLength = bytes.length;

        if (len == -1 || len > buffLength)
            len = bytes.length;

        StringBuilder fin = new StringBuilder();
        for (int j = 0; j < len; j++) {
            fin.append(byteToHex(bytes[j]));

        }
        return fin.toString();
    }

    private Utils() {
        // private C'tor
    }

    /**
     * Keeps only the low eight bits of each char, one byte per char, so characters above 0xFF
     * change value.
     */
    public static byte[] string2Bytes(String buffer) {
        byte[] result = null;
        {
            int buffLength = buffer.length();
            result = new byte[buffLength];
            for (int j = 0; j < buffLength; j++) {
                result[j] = (byte) buffer.charAt(j);
            }
        }
        return result;
    }


    /**
     * Reads until end of stream in 1024-byte chunks; neither stream is closed or flushed.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];

        int len;
        while ((len = input.read(buffer)) != -1) {
            output.write(buffer, 0, len);
        }
    }

    /**
     * Left-pads with zeros and keeps the last length digits, e.g. 5 with length 8 gives "00000101"
     * and 0x1FF gives "11111111".
     */
    public static String toBinaryString(int value, int length) {
        String bin = Integer.toBinaryString(value);
        while (bin.length() < length) {
            bin = "0" + bin;
        }
        return bin.substring(bin.length() - length);
    }

    /**
     * length counts bytes, so the result has 2 * length lower-case digits: 0x1A with length 2
     * gives "001a", 0x12345 gives "2345".
     */
    public static String toHexString(int value, int length) {
        String hex = Integer.toHexString(value);
        int toPad = hex.length() - length * 2;
        if (toPad < 0) {
            for (int i = 0; i < Math.abs(toPad); i++) {
                hex = "0" + hex;
            }
            return hex;
        }
        return hex.substring(toPad);
    }

    /**
     * high is sign-extended and low masked, e.g. 0x01 and 0xFF give 511, while 0xFF and 0x00 give
     * -256.
     */
    public static int getInt(byte high, byte low) {
        return high << 8 | low & 0xff;
    }
}
