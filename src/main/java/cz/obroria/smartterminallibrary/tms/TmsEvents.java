package cz.obroria.smartterminallibrary.tms;

/**
 * Callbacks for progress messages and the final result of a TMS run.
 */
public interface TmsEvents {

    void onProgress(String message, String title);

    void onPostExecute(TmsResponse tmsResult);

}
