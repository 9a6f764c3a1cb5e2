/*
 * Static helpers that each build an AlertDialog on the given context, attach its buttons and show
 * it at once; the caller gets results only through the listener it passes, which runs when a
 * button is pressed. showLoading is the only helper that returns its dialog, because it has no
 * button and the caller must dismiss it.
 */
package cz.obroria.smartpos.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import cz.obroria.smartpos.R;

/**
 * Dialogs shown on the given context.
 */
public class AlertUtils {

    /**
     * The OK button has no listener, so pressing it only dismisses the dialog.
     */
    public static void showSimpleAlert(Context context, String title, String message, String okText) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okText, null)
                .show();
    }

    /**
     * The listener is called on OK only.
     */
    public static void showQuestionAlert(Context context, String title, String message, String okText, String cancelText, final OnAlertConfirmListener listener) {
        // Only the positive button reports; the negative button and a back press just dismiss the
        // dialog, and the listener is never told.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener is called without a null check, so callers must pass one.
                        listener.onConfirm();
                    }
                })
                .setNegativeButton(cancelText, null)
                .show();
    }

    /**
     * The listener gets the entered text on OK, null on cancel.
     */
    public static void showAlertWithPrompt(Context context, String title, String message, String okText, String cancelText, final OnAlertTextListener listener, String defaultText) {
        // Final so that the click handlers below read the field's text when a button is pressed,
        // not when the dialog is built.
        final EditText input = new EditText(context);
        input.setText(defaultText);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setView(input)
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onText(input.getText().toString());
                    }
                })
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the cancel button sends null; dismissing the dialog with the back
                        // button calls no listener at all.
                        listener.onText(null);
                    }
                })
                .show();
    }

    /**
     * Two fields, the second one masked; the listener is called on OK only.
     */
    public static void showAlertWithLoginPasswordPrompt(Context context, String title, String message, String okText, String cancelText, String loginHint, String passwordHint, final OnCredentialsTextListener listener) {
        final EditText login = new EditText(context);
        login.setHint(loginHint);
        final EditText password = new EditText(context);
        password.setHint(passwordHint);
        // The password variation must be combined with the text class flag to mask the typed
        // characters.
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        // setView takes a single view, so both fields are stacked in one vertical layout.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(login);
        layout.addView(password);

        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setView(layout)
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both values are read at click time and passed untrimmed, possibly empty.
                        listener.onCredentials(login.getText().toString(), password.getText().toString());
                    }
                })
                .setNegativeButton(cancelText, null)
                .show();
    }

    /**
     * Tapping an item calls the listener with the item's index as which and closes the dialog;
     * cancel closes it without calling the listener.
     */
    public static void showAlertWithPicker(Context context, String title, String[] items, String cancelText, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, listener)
                .setNegativeButton(cancelText, null)
                .show();
    }

    public static ProgressDialog showLoading(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.TERMINAL_TEXT_WAIT));
        // Not cancelable, so back does not close it; the caller must dismiss the returned dialog.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
