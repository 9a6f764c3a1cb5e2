/*
 * Hosts a single non-composite view model inside a shell layout with a toolbar. The shell and the
 * view model's own layout are both inflated and bound to the same view model, with the content
 * placed in the shell's main container. It enables the options menu so the view model's actions
 * appear, and hides the soft keyboard when attached.
 */
package mvvm.hosts;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import cz.obroria.smartpos.BR;
import cz.obroria.smartpos.R;

import java.util.ArrayList;

import mvvm.Action;

public class ContentFragmentHost extends BaseFragmentHost {

    public ContentFragmentHost() {
        // Without this the fragment manager never calls onCreateOptionsMenu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // get actions
        ArrayList<Action> allActions = new ArrayList<Action>();
        // The base implementation is not called, so each action gets one item, added here.
        viewModelBase.createMenuActions(allActions);

        // add menu items
        for (final Action action : allActions) {
            MenuItem menuItem = menu.add(action.getCaption());
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            menuItem.setIcon(action.getImageId());
            menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    action.getHandler().invoke(action);
                    return true;
                }
            });
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // inflate shell for fragment
        ViewDataBinding mainViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.mvvm_content_host, container, false);
        // Shell and content must use the same variable id.
        mainViewDataBinding.setVariable(BR.viewModel, viewModelBase);

        // find container and inflate content according to the viewmodel type
        ViewGroup contentContainer = mainViewDataBinding.getRoot().findViewById(R.id.main);
        // Attached to the container at inflation, so only the shell root is returned.
        ViewDataBinding contentViewDataBinding = DataBindingUtil.inflate(inflater, viewModelBase.getViewId(), contentContainer, true);
        contentViewDataBinding.setVariable(BR.viewModel, viewModelBase);

        // setup toolbar
        setupToolbar(mainViewDataBinding.getRoot().findViewById(R.id.toolbar));

        View result = mainViewDataBinding.getRoot();
        // Screens are added over earlier ones, so a clickable root keeps touches from reaching the
        // fragment beneath.
        result.setClickable(true);
        result.requestFocus();
        return result;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hides the keyboard if any view in the activity currently has focus.
        showSoftwareKeyboard(false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
