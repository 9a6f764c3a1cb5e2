/*
 * Builds the main page as a composite of four child pages, added in this order: new payment,
 * payment list, closing list and settings. The title is the POS name from TmsConnectionManager
 * when its info is loaded, and the app name otherwise.
 */
package cz.obroria.smartpos.viewmodels;

import android.support.annotation.Nullable;

import cz.obroria.smartpos.R;
import cz.obroria.smartpos.TmsConnectionManager;

import java.util.ArrayList;

import mvvm.Action;
import mvvm.CompositeViewModelBase;
import mvvm.ViewModelBase;

/**
 * View model for main page
 */
public class MainViewModel extends CompositeViewModelBase {

    public MainViewModel(@Nullable ViewModelBase parentViewModel) {
        super(parentViewModel);

        // posInfo is a static field read once here, so a later change to it does not update the
        // title.
        if (TmsConnectionManager.posInfo != null){
            this.title.set(TmsConnectionManager.posInfo.getPosName());
        } else {
            this.title.set(localize(R.string.app_name));
        }
        childViewModels.add(new NewPaymentViewModel(this));
        childViewModels.add(new PaymentListViewModel(this));
        childViewModels.add(new ClosingListViewModel(this));
        childViewModels.add(new SettingsViewModel(this));
    }

    @Override
    public void onAppearing() {
        super.onAppearing();
    }

    @Override
    public void createMenuActions(ArrayList<Action> menuActions) {
        super.createMenuActions(menuActions);
    }
}
