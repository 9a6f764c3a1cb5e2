/*
 * Carries the outcome of a TMS run, an error code plus a message, from TmsUpdateTask to TmsEvents.
 * It is a mutable value object whose equality and hash cover both fields.
 */
package cz.obroria.smartterminallibrary.tms;

import java.util.Objects;

public class TmsResponse {

    private TmsErrorCodes errorCodes;
    private String tmsResponseMessage;

    /**
     * Leaves both fields null until the setters are called.
     */
    public TmsResponse(){

    }

    public TmsResponse(TmsErrorCodes errorCodes, String tmsResponseMessage) {
        this.errorCodes = errorCodes;
        this.tmsResponseMessage = tmsResponseMessage;
    }

    public TmsErrorCodes getErrorCodes() {
        return errorCodes;
    }

    public void setErrorCodes(TmsErrorCodes errorCodes) {
        this.errorCodes = errorCodes;
    }

    public String getTmsResponseMessage() {
        return tmsResponseMessage;
    }

    public void setTmsResponseMessage(String tmsResponseMessage) {
        this.tmsResponseMessage = tmsResponseMessage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TmsResponse that = (TmsResponse) o;
        // The error code is compared by reference and the message with Objects.equals, so two null
        // messages count as equal.
        return errorCodes == that.errorCodes &&
                Objects.equals(tmsResponseMessage, that.tmsResponseMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(errorCodes, tmsResponseMessage);
    }

    @Override
    public String toString() {
        return "TmsResponse{" +
                "errorCodes=" + errorCodes +
                ", tmsResponseMessage='" + tmsResponseMessage + '\'' +
                '}';
    }
}
