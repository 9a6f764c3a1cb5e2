package cz.obroria.smartpos.utils;

/**
 * Receives the text entered in a prompt, or null when the prompt was cancelled.
 */
public interface OnAlertTextListener {
    /**
     * An empty entry arrives as an empty string, not as null.
     */
    void onText(String text);
}
