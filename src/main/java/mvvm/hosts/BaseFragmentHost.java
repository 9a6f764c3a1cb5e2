/*
 * Dialog-capable fragment that hosts one view model and forwards the fragment lifecycle to it:
 * attach and detach mark it shown or hidden (attach also reloads its data), and resume and pause
 * mark it active. Subclasses build the view and call setupToolbar, which wires the back icon and a
 * live title, and menu items are built from the view model's actions. The view model must be set
 * before the fragment is attached, as Presenter.createFragment does.
 */
package mvvm.hosts;

import android.app.Activity;
import android.content.Context;
import android.databinding.Observable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cz.obroria.smartpos.R;

import java.util.ArrayList;

import mvvm.Action;
import mvvm.ViewModelBase;

public class BaseFragmentHost extends DialogFragment {
    protected ViewModelBase viewModelBase;

    public ViewModelBase getViewModelBase() {
        return viewModelBase;
    }

    public void setViewModelBase(ViewModelBase viewModelBase) {
        this.viewModelBase = viewModelBase;
    }

    // view model visibility callbacks
    @Override
    public void onResume() {
        super.onResume();
        viewModelBase.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModelBase.onPause();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        viewModelBase.onAppearing();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        viewModelBase.onDisappearing();
    }

    protected void setupToolbar(final Toolbar toolbar) {
        if (toolbar == null)
            return;


        // show or hide toolbar depending on viewmodel
        if (!viewModelBase.hasToolbar()) {
            toolbar.setVisibility(View.GONE);
        }

        // add back icon if needed
        boolean backStackEntryExists = (getFragmentManager().getBackStackEntryCount() > 0);
        if (backStackEntryExists) {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The view model may consume the press; otherwise the top back stack entry is
                    // popped asynchronously.
                    if (!viewModelBase.onBackPressed())
                        getFragmentManager().popBackStack();
                }
            });
        }

        // setup title
        final TextView title = toolbar.findViewById(R.id.toolbar_title);
        title.setText(viewModelBase.title.get());
        viewModelBase.title.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                title.setText(viewModelBase.title.get());
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // get actions
        ArrayList<Action> allActions = new ArrayList<Action>();
        // The view model fills the list; an empty list adds no items.
        viewModelBase.createMenuActions(allActions);

        for (final Action action : allActions) {
            // add menu items
            MenuItem menuItem = menu.add(action.getCaption());
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            menuItem.setIcon(action.getImageId());
            menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Returning true marks the click consumed so no further menu handling runs.
                    action.getHandler().invoke(action);
                    return true;
                }
            });
        }
    }

    protected void showSoftwareKeyboard(boolean show) {
        Activity activity = getActivity();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only a focused view gives a window token; with nothing focused the keyboard is left
        // alone.
        if(activity.getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
