/*
 * Item types of a parameter program, each matched to a one-letter code.
 */
package cz.obroria.smartterminallibrary.tms;

import android.util.Log;

public enum ParameterItemType {

    STRING_VALUE('X'),
    NUMBER_VALUE('N'),
    BOOLEAN_VALUE('B'),
    RETURN('R'),
    JUMP('J'),
    GET('G'),
    CALL('C'),
    END('K');

    private static final String TAG = ParameterItemType.class.getName();

    private Character code;

    ParameterItemType(Character code) {
        this.code = code;
    }

    public Character getCode() {
        return code;
    }

    /**
     * Scans the constants in order for a matching code; an unknown code is logged as an error and
     * returns null, not an exception.
     */
    public static ParameterItemType valueOf(Character code) {
        for (ParameterItemType type : values()) {
            if (type.getCode() == code) return type;
        }
        Log.e(TAG, "Invalid value of ParameterItemType. " + code);
        return null;
    }
}
