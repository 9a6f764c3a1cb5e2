/*
 * Package-private call types, each carrying a string identical to its constant name, returned by
 * getValue.
 */
package cz.obroria.smartterminallibrary.tms;

enum InfoCallType {

    MANUAL( "MANUAL"),
    SHEDULER("SHEDULER"),
    FORCE("FORCE");


    private String value;

    InfoCallType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
