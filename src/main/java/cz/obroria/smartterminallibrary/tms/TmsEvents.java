/*
 * Callback for tagged progress messages and for the final TmsResponse.
 */
package cz.obroria.smartterminallibrary.tms;

public interface TmsEvents {

    void onProgress(String tag, String message);

    void onPostExecute(TmsResponse tmsResult);

}
