/*
 * Tells which reader of TmsParameters a section needs: Single for key lists, KeyValue for
 * integer-keyed maps.
 */
package cz.obroria.smartterminallibrary.tms;

public enum TmsSectionFormat {
    Single, // exist
    KeyValue // key=value
}
