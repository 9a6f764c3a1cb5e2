/*
 * Keeps app preferences in the private "config" SharedPreferences file behind one shared instance,
 * built when the class loads from MainActivity's instance. Each getter reads its key with a
 * default, and each setter writes it with apply. Two display options are also mirrored as
 * ObservableBooleans. They start from the stored values, and their callbacks write every change
 * back, so a binding that toggles them persists the choice.
 */
package cz.obroria.smartpos.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.BaseObservable;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cz.obroria.smartpos.MainActivity;

public class Settings extends BaseObservable {
    /**
     * Created at class load, so MainActivity.getInstance() must already return a context the first
     * time Settings is touched.
     */
    private static Settings sharedInstance = new Settings(MainActivity.getInstance());
    private final SharedPreferences prefs;

    public ObservableBoolean showInvoiceNumberOption = new ObservableBoolean();
    public ObservableBoolean showNoteOption = new ObservableBoolean();

    private Settings(@NonNull Context c) {
        prefs = c.getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        // The observables are set before their callbacks are added, so loading the stored values
        // does not write them back.
        showInvoiceNumberOption.set(getShowInvoiceNumber());
        showNoteOption.set(getShowNote());

        showInvoiceNumberOption.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                setShowInvoiceNumber(((ObservableBoolean) sender).get());
            }
        });

        showNoteOption.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                setShowNote(((ObservableBoolean) sender).get());
            }
        });
    }

    public static Settings getSharedInstance() {
        return sharedInstance;
    }

    /**
     * Clears every key, including login data and the two display options. The observable fields
     * keep their current values until they are set again.
     */
    public void clear() {
        prefs.edit().clear().apply();
    }

    /**
     * Returns 0 when no currency has been stored.
     */
    public int getCurrencyISOCode() {
        return prefs.getInt("currency", 0);
    }

    public void setCurrencyISOCode(int code) {
        prefs.edit().putInt("currency", code).apply();
    }

    public boolean isTmsUpdated() {
        return prefs.getBoolean("tms_updated", false);
    }

    public void setTmsUpdated(boolean updated) {
        prefs.edit().putBoolean("tms_updated", updated).apply();
    }

    public boolean getSendReceiptsOnEmail() {
        return prefs.getBoolean("sendReceiptsOnEmail", false);
    }

    public void setSendReceiptsOnEmail(boolean send) {
        prefs.edit().putBoolean("sendReceiptsOnEmail", send).apply();
    }

    /**
     * Defaults to true, so the option shows until it is turned off.
     */
    public boolean getShowInvoiceNumber() {
        return prefs.getBoolean("showInvoiceNumber", true);
    }

    public void setShowInvoiceNumber(boolean show) {
        prefs.edit().putBoolean("showInvoiceNumber", show).apply();
    }

    public boolean getShowNote() {
        return prefs.getBoolean("showNote", true);
    }

    public void setShowNote(boolean show) {
        prefs.edit().putBoolean("showNote", show).apply();
    }

    public String getUsername() {
        return prefs.getString("username", null);
    }

    public void setUsername(String username) {
        prefs.edit().putString("username", username).apply();
    }

    public String getPassword() {
        return prefs.getString("password", null);
    }

    public void setPassword(String password) {
        prefs.edit().putString("password", password).apply();
    }

    public String getHwid() {
        return prefs.getString("hwid", null);
    }

    public void setHwid(String hwid) {
        prefs.edit().putString("hwid", hwid).apply();
    }

    /**
     * Logged in means a non-empty stored username. Password and hwid are not checked.
     */
    public boolean isLogged() { return !TextUtils.isEmpty(getUsername()); }

    /**
     * Each remove uses its own editor and apply. Login data and the TMS flag are dropped, while
     * the currency and display options stay.
     */
    public void clearLogin() {
        prefs.edit().remove("username").apply();
        prefs.edit().remove("password").apply();
        prefs.edit().remove("hwid").apply();
        setTmsUpdated(false);
    }
}
