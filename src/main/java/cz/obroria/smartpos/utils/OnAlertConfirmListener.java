/*
 * Callback run when the user confirms a question dialog.
 */
package cz.obroria.smartpos.utils;

public interface OnAlertConfirmListener {
    void onConfirm();
}
