/*
 * Parses BER-TLV bytes into a flat list of tag and value entries, looks tags up and encodes the
 * list back to bytes. For a constructed tag, parsing appends the parent entry and then the entries
 * parsed from its value, so findTag also reaches nested tags. Each load replaces the list, the
 * addTag methods append to it, and serialize writes every entry in list order.
 */
package cz.obroria.smartterminallibrary.utils;

import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TLVBuffer implements Serializable {

    private static final String TAG = "TLVBuffer";
    private List<TagValue> tvList;

    public TLVBuffer() {
        load( (byte[]) null);
    }

    public TLVBuffer(byte[] value) {
        load(value);
    }

    public TLVBuffer(byte[] value, int length) {
        load(value, length);
    }

    public List<TagValue> getTags() {
        return tvList;
    }

    public void addTag(long tag, byte[] value) {
        tvList.add(new TagValue(tag, value));
    }

    /**
     * Stores the low length bytes of value big-endian, e.g. length 2 and 0x1234 give {0x12, 0x34},
     * and length 1 gives {0x34}.
     */
    public void addTagInt(long tag, int length, long value) {
        byte[] bytes = new byte[length];
        int i = bytes.length;
        while (i > 0) {
            i--;
            bytes[i] = (byte) (0xff & value);
            value >>= 8;
        }
        this.addTag(tag, bytes);
    }

    public void addTagBinary(long tag, String value) {

        // Two hex digits make one byte, so a trailing odd character is ignored; "9F0a" gives
        // {0x9F, 0x0A}.
        int len = value.length() / 2;
        byte bvalue[] = new byte[len];

        for (int i = 0; i < len; i++)
            bvalue[i] = (byte) ((Character.digit(value.charAt(i * 2), 16) << 4) + Character.digit(value.charAt(i * 2 + 1), 16));

        this.addTag(tag, bvalue);
    }

    public void addTagString(long tag, String value) {
        this.addTag(tag, Utils.string2Bytes(value));
    }

    private void addBuffer(byte[] buffer, int len) {
        int buffLength = buffer.length;

        if (len == -1 || len > buffLength)
            len = buffer.length;

        int buffLimit = len;
        int buffOffset = 0;

        while (buffOffset < buffLimit) {

            long tag = buffer[buffOffset] & 0xff;
            // Bit 0x20 of the first byte marks a constructed tag whose value is parsed again
            // below.
            boolean compound = (tag & 0x20) == 0x20;
            buffOffset++;

            // Multi-byte tag: subsequent bytes follow while bit 8 is set
            if ((tag & 0x1F) == 0x1F) {
                // E.g. 9F 02 reads one more byte and yields tag 0x9F02, while 5F 81 01 yields
                // 0x5F8101.
                do {
                    tag = tag << 8;
                    tag |= buffer[buffOffset] & 0xff;
                    buffOffset++;
                } while ((buffer[buffOffset - 1] & 0x80) == 0x80);
            }

            // A first byte below 0x80 is the length itself; otherwise its low seven bits count the
            // length bytes that follow, e.g. 81 C8 gives 200 and 82 01 00 gives 256.
            int length = buffer[buffOffset] & 0xff;
            buffOffset++;
            if ((length & 0x80) == 0x80) {
                int ll = length & 0x7f;
                length = 0;
                while (ll > 0) {
                    length = (length << 8) | (buffer[buffOffset] & 0xff);
                    ll--;
                    buffOffset++;
                }
            }
            // Data that ends before a tag, length or value is complete makes the array reads or
            // arraycopy throw an index exception.
            byte[] value = new byte[length];
            System.arraycopy(buffer, buffOffset, value, 0, value.length);
            buffOffset += value.length;
            this.addTag(tag, value);
            // E.g. 70 03 5A 01 11 adds 0x70 with value 5A 01 11, then 0x5A with value 11.
            if (compound) {
                addBuffer(value, value.length);
            }
        }
    }

    /**
     * Returns false and leaves an empty list for a null buffer; len bounds where items may start,
     * with -1 meaning the whole buffer.
     */
    public boolean load(byte[] buffer, int len) {
        tvList = new ArrayList<TagValue>();
        boolean result = false;

        if (buffer != null) {
            addBuffer(buffer, len);
            result = true;
        }
        return result;
    }

    public boolean load(byte[] buffer) {
        return load(buffer, -1);
    }

    public boolean load(String buffer) {
        return load(buffer != null ? Utils.string2Bytes(buffer) : null);
    }

    /**
     * The search tag is cut to 32 bits like stored tags; the first match in list order wins, so a
     * parent comes before tags nested in it, and null means absent.
     */
    public byte[] findTag(long tag) {
        byte[] result = null;

        tag &= TagValue.MASK;

        Iterator<TagValue> iterator = tvList.iterator();
        while (iterator.hasNext()) {
            TagValue tagValue = iterator.next();
            if (tagValue != null) {
                if (tagValue.tag == tag) {
                    result = tagValue.value;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * The first pass counts bytes so the second can fill an exactly sized array; both passes size
     * tags and lengths by the same rules.
     */
    public byte[] serialize() {
        int length = 0;
        Iterator<TagValue> iterator = tvList.iterator();
        while (iterator.hasNext()) {
            TagValue tv = iterator.next();
            if (tv != null) {
                if ((tv.tag & 0xFFFFFFFFFF000000L) != 0)
                    length++;
                if ((tv.tag & 0xFFFFFFFFFFFF0000L) != 0)
                    length++;
                if ((tv.tag & 0xFFFFFFFFFFFFFF00L) != 0)
                    length++;
                length++;
                length++;
                if (tv.value.length >= 128)
                    length++;
                if (tv.value.length >= 256)
                    length++;
                length += tv.value.length;
            }
        }

        byte[] result = new byte[length];

        int offset = 0;
        iterator = tvList.iterator();
        while (iterator.hasNext()) {
            TagValue tv = iterator.next();
            if (tv != null) {
                // Tag bytes are written from the highest non-zero byte down, e.g. 0x9F02 as 9F 02
                // and 0x5A as 5A.
                if ((tv.tag & 0xFFFFFFFFFF000000L) != 0)
                    result[offset++] = (byte) ((tv.tag >> 24) & 0x00000000000000FFL);
                if ((tv.tag & 0xFFFFFFFFFFFF0000L) != 0)
                    result[offset++] = (byte) ((tv.tag >> 16) & 0x00000000000000FFL);
                if ((tv.tag & 0xFFFFFFFFFFFFFF00L) != 0)
                    result[offset++] = (byte) ((tv.tag >> 8) & 0x00000000000000FFL);
                result[offset++] = (byte) (tv.tag & 0x00000000000000FFL);
                // Lengths up to 127 take one byte, 128 to 255 take 81 and the byte, longer ones 82
                // and two bytes; e.g. 200 is written 81 C8.
                if (tv.value.length > 255) {
                    result[offset++] = (byte) 0x82;
                    result[offset++] = (byte) (tv.value.length >> 8);
                } else if (tv.value.length > 127) {
                    result[offset++] = (byte) 0x81;
                }
                result[offset++] = (byte) (tv.value.length & 0x00FF);
                System.arraycopy(tv.value, 0, result, offset, tv.value.length);
                offset += tv.value.length;
            }
        }

        return result;
    }

    public void debug() {
        Log.i(TAG, "TLVBuffer");
        Iterator<TagValue> iterator = tvList.iterator();
        while (iterator.hasNext()) {
            TagValue tv = iterator.next();
            if (tv != null) {
                Log.i(TAG, " Tag=" + String.format("%s", Long.toHexString(tv.tag)) + ", Len=" + String.format("%d", tv.value.length) + ", Data=" + Utils.bytesToHex(tv.value));
            } else {
                Log.i(TAG, " null ?!?!");
            }
        }
    }
}
