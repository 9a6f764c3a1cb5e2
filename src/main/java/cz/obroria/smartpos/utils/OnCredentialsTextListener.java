/*
 * Callback that receives the login and password typed into a credentials dialog.
 */
package cz.obroria.smartpos.utils;

public interface OnCredentialsTextListener {
    void onCredentials(String login, String password);
}
