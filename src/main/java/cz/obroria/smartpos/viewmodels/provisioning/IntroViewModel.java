/*
 * Entry page with no toolbar that offers two paths. Its click handlers push either the login page
 * or the registration page through the root presenter, passing this page as their parent.
 */
package cz.obroria.smartpos.viewmodels.provisioning;

import android.support.annotation.Nullable;
import android.view.View;

import cz.obroria.smartpos.R;
import cz.obroria.smartpos.viewmodels.SmartMealPOSViewModelBase;

import mvvm.Presenter;
import mvvm.ViewModelBase;

public class IntroViewModel extends SmartMealPOSViewModelBase  {
    
    public IntroViewModel(@Nullable ViewModelBase parentViewModel) {
        super(parentViewModel);
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    public void onLogin(View view){
        Presenter.getRootPresenter().push(new LoginViewModel(this));
    }

    public void onRegistration(View view){
        Presenter.getRootPresenter().push(new RegistrationViewModel(this));
    }

    @Override
    public int getViewId() {
        return R.layout.page_intro;
    }
}
