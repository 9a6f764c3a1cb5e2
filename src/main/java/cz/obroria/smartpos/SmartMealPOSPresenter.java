/*
 * Chooses the root screen from the stored settings. With no login it shows the intro, and with a
 * login but no Hwid it shows the POS setup. Without a TMS connection it shows the POS login, and
 * otherwise the TMS update screen until settings record the update, then the main screen.
 */
package cz.obroria.smartpos;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import cz.obroria.smartpos.settings.Settings;
import cz.obroria.smartpos.viewmodels.MainViewModel;
import cz.obroria.smartpos.viewmodels.TMSUpdateViewModel;
import cz.obroria.smartpos.viewmodels.provisioning.IntroViewModel;
import cz.obroria.smartpos.viewmodels.provisioning.PosLoginViewModel;
import cz.obroria.smartpos.viewmodels.provisioning.SetupPosViewModel;

import mvvm.Presenter;

public class SmartMealPOSPresenter extends Presenter {

    public SmartMealPOSPresenter(Context context, int id, FragmentManager manager) {
        super(context, id, manager);
    }

    /**
     * The cast throws ClassCastException if the root presenter is not a SmartMealPOSPresenter.
     */
    public static SmartMealPOSPresenter getSmartMealPOSPresenter() {
        return (SmartMealPOSPresenter) Presenter.getRootPresenter();
    }

    /**
     * The checks run in a fixed order, so the first unmet condition decides the screen, and every
     * view model is built with a null argument.
     */
    public void switchRoot() {
        if (Settings.getSharedInstance().isLogged()) {
            if (Settings.getSharedInstance().getHwid() != null) {
                if (TmsConnectionManager.sharedConnection != null) {
                    if (!Settings.getSharedInstance().isTmsUpdated()) {
                        changeRoot(new TMSUpdateViewModel(null));
                    } else {
                        changeRoot(new MainViewModel(null));
                    }
                } else {
                    changeRoot(new PosLoginViewModel(null));
                }
            } else {
                changeRoot(new SetupPosViewModel(null));
            }
        } else {
            changeRoot(new IntroViewModel(null));
        }
    }
}
