/*
 * Stores the Application instance and starts the Sugar context in onCreate; localize goes through
 * that instance, so it must not be called before onCreate runs.
 */
package cz.obroria.smartpos;

import android.app.Application;

import com.orm.SugarContext;

public class SmartApplication extends Application {

    private static SmartApplication applicationInstance;

    public static SmartApplication getInstance() {
        return applicationInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        applicationInstance = this;

        SugarContext.init(this);
    }

    public static String localize(int resId) {
        return getInstance().getString(resId);
    }

}
