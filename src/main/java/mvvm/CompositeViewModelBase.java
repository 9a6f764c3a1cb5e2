/*
 * View model that owns a list of child view models shown as tabs. Presenter picks the tabbed host
 * for it, and reloading it reloads each child in list order after its own reload.
 */
package mvvm;

import android.support.annotation.Nullable;

import cz.obroria.smartpos.R;

import java.util.ArrayList;

public abstract class CompositeViewModelBase extends ViewModelBase {
    public CompositeViewModelBase(@Nullable ViewModelBase parentViewModel) {
        super(parentViewModel);
    }

    /**
     * Fill this before the tabbed host builds its pager, which copies the list once.
     */
    public ArrayList<ViewModelBase> childViewModels = new ArrayList<ViewModelBase>();

    @Override
    public int getViewId() {
        return R.layout.mvvm_tabbed_host;
    }

    @Override
    public void onAppearing() {
        super.onAppearing();
    }

    @Override
    public void onDisappearing() {
        super.onDisappearing();
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // reload data of all children
        for (ViewModelBase childViewModel : childViewModels) {
            childViewModel.reloadData();
        }
    }
}
