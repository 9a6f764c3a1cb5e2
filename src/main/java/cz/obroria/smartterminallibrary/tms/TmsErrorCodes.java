/*
 * Three plain outcome codes with no data: success, not connected, failed.
 */
package cz.obroria.smartterminallibrary.tms;

public enum TmsErrorCodes {

    OK,
    NOT_CONNECTED,
    FAILED;
}
