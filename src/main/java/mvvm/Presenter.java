/*
 * Owns the activity's fragment container and turns view models into host fragments. createFragment
 * chooses a tabbed host for composite view models and a content host otherwise, and push,
 * changeRoot, pop and showDialog place those hosts. The most recently constructed instance is kept
 * statically as the root presenter, which view models read for their context, so it must exist
 * before any view model is created. Back presses are routed to the top host's view model.
 */
package mvvm;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;

import cz.obroria.smartpos.BR;

import mvvm.hosts.BaseFragmentHost;
import mvvm.hosts.ContentFragmentHost;
import mvvm.hosts.TabbedFragmentHost;

/* Root presenter, which manages root fragment container */
public class Presenter {
    private static Presenter rootPresenter;
    private Context context;
    private int containerId;
    private FragmentManager fragmentManager;

    public static Presenter getRootPresenter() {
        return rootPresenter;
    }

    public Presenter(Context context, int containerElementId, FragmentManager fragmentManager) {
        // Overwritten by each new instance; ViewModelBase field initializers read it.
        rootPresenter = this;
        this.context = context;
        this.containerId = containerElementId;
        this.fragmentManager = fragmentManager;
    }

    public static BaseFragmentHost createFragment(ViewModelBase viewModelBase) {
        BaseFragmentHost fragment;

        if (viewModelBase instanceof CompositeViewModelBase) {
            fragment = new TabbedFragmentHost();
        } else {
            fragment = new ContentFragmentHost();
        }

        fragment.setViewModelBase(viewModelBase);
        return fragment;
    }

    public void push(ViewModelBase viewModelBase) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Adds rather than replaces, so the previous screen stays beneath; the back stack entry
        // lets pop or the back key remove just this fragment.
        transaction.add(containerId, Presenter.createFragment(viewModelBase));
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public void showDialog(ViewModelBase viewModelBase) {
        BaseFragmentHost host = Presenter.createFragment(viewModelBase);
        host.show(fragmentManager, null);
    }

    // replace current fragment with new one
    public void changeRoot(ViewModelBase viewModelBase) {
        // pop all fragments
        while (fragmentManager.getBackStackEntryCount() > 0)
            fragmentManager.popBackStackImmediate();

        // replace current fragment with new one
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Committed without a back stack entry, so the new root cannot be popped, and its host
        // shows no back icon because the stack is empty.
        transaction.replace(containerId, Presenter.createFragment(viewModelBase));
        transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        transaction.commit();
    }

    public View createView(ViewModelBase viewModelBase) {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the caller attaches the returned view; pending bindings run
        // now so it shows its values at once.
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, viewModelBase.getViewId(), null, false);
        binding.setVariable(BR.viewModel, viewModelBase);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    public void pop() {
        fragmentManager.popBackStackImmediate();
    }

    public Context getContext() {
        return context;
    }

    /**
     * Returns null when there is only one fragment or the top one is not a host, which the caller
     * must tell apart from false.
     */
    public Boolean onBackPressed() {
        // at least root viewmodel must be in stack
        if (fragmentManager.getFragments().size() > 1) {
            // get top fragment (the one shown)
            Fragment fragment = fragmentManager.getFragments().get(fragmentManager.getFragments().size() - 1);
            // is base fragment host?
            if (fragment instanceof BaseFragmentHost) {
                // Example: the root plus one pushed screen gives two fragments, so the pushed
                // screen's view model decides; with only the root, null is returned.
                BaseFragmentHost baseFragmentHost = (BaseFragmentHost) fragment;
                ViewModelBase viewModelBase = baseFragmentHost.getViewModelBase();
                return viewModelBase.onBackPressed();
            }
        }

        return null;
    }
}
