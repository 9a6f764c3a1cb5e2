/*
 * Sets up the single activity and routes back presses. onCreate configures the shared image
 * loader, applies the theme and relaxes the thread policy. It then records this activity as the
 * static instance and gives the content area to a SmartMealPOSPresenter, which picks the first
 * screen.
 */
package cz.obroria.smartpos;

import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import cz.obroria.smartpos.utils.AlertUtils;
import cz.obroria.smartpos.utils.OnAlertConfirmListener;

import io.fabric.sdk.android.Fabric;

public class MainActivity extends AppCompatActivity {

    private SmartMealPOSPresenter presenter;
    /**
     * Set in onCreate and never cleared, so it is null before the first onCreate and afterwards
     * holds the most recently created activity.
     */
    private static MainActivity instance;

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).build();
        ImageLoader.getInstance().init(config);
        
        setTheme(R.style.AppTheme);

        // permitAll turns off StrictMode's thread checks, so disk and network access on the main
        // thread are not reported.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        instance = this;

        presenter = new SmartMealPOSPresenter(this, android.R.id.content, getSupportFragmentManager());
        presenter.switchRoot();

        Fabric.with(this, new Crashlytics());

    }

    @Override
    public void onBackPressed() {
        // Null asks the user to confirm quitting, false lets the default back handling run, and
        // true means the presenter consumed the press.
        Boolean handled = presenter.onBackPressed();
        if (handled == null) {
            // root view model, alert for user if wants to quit the app
            AlertUtils.showQuestionAlert(this, getString(R.string.app_name), getString(R.string.quit_question), getString(R.string.general_ok), getString(R.string.general_cancel), new OnAlertConfirmListener() {
                @Override
                public void onConfirm() {
                    finish();
                }
            });
        } else if (!handled) {
            super.onBackPressed();
        }
    }
}
