/*
 * One tag and its raw value, with the tag cut to its low 32 bits so findTag matches.
 */
package cz.obroria.smartterminallibrary.utils;

import java.io.Serializable;

public class TagValue implements Serializable {
    public static final long MASK = 0xFFFFFFFFL;
    public long tag;
    public byte[] value;

    TagValue(long tag, byte[] value) {
        this.tag = tag;
        this.tag &= MASK;
        this.value = value;
    }
}
