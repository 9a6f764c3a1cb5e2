package mvvm.utils;

/**
 * Helper pro převod byte pole na Hex text
 */
public final class HexString {

    protected final static char[] hexArray = "0123456789abcdef".toCharArray();

    /**
     * Vytvoř hex text
     * @param bytes od
     * @return Hex String
     */
    public static String toHexString(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        int v;
        for ( int j = 0; j < bytes.length; j++ ) {
            // Masking turns a negative byte into 0..255 before splitting, e.g. -1 becomes 0xFF and
            // prints "ff". Output is always twice the input length, and lowercase.
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

}
