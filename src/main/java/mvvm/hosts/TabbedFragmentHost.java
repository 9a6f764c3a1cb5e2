/*
 * Hosts a composite view model as tabs: the shell layout holds a toolbar, a tab strip and a
 * ViewPager whose adapter creates one ViewFragmentHost per child view model, in child order. Tab
 * titles come from each child's title, and the strip's custom tab views and page changes are
 * handled by a CustomSmartTabProvider built from the composite view model.
 */
package mvvm.hosts;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import cz.obroria.smartpos.BR;
import cz.obroria.smartpos.R;
import cz.obroria.smartpos.views.CustomSmartTabProvider;

import java.util.ArrayList;

import mvvm.CompositeViewModelBase;
import mvvm.ViewModelBase;

public class TabbedFragmentHost extends BaseFragmentHost {
    class CustomPageAdapter extends FragmentStatePagerAdapter {

        public ArrayList<Fragment> fragments = new ArrayList<>();
        private CompositeViewModelBase compositeViewModelBase;

        public CustomPageAdapter(FragmentManager fragmentManager, CompositeViewModelBase compositeViewModelBase) {
            super(fragmentManager);

            this.compositeViewModelBase = compositeViewModelBase;

            // Pages are built once here, so children added to the composite later get no tab; each
            // page's attach reloads its child, in addition to the composite's own reload of all
            // children.
            for (ViewModelBase viewModelBase : compositeViewModelBase.childViewModels) {
                ViewFragmentHost fragment = new ViewFragmentHost();
                fragment.setViewModelBase(viewModelBase);
                fragments.add(fragment);
            }
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Read on each call, so it reflects the child's current title.
            return compositeViewModelBase.childViewModels.get(position).title.get();
        }
    }

    private ViewPager viewPager;
    private SmartTabLayout viewPagerTab;
    private int lastPageIndex = 0;

    public CompositeViewModelBase getCompositeViewModelBase() {
        // Presenter only creates this host for composite view models, so the cast holds for
        // fragments made there.
        return (CompositeViewModelBase) viewModelBase;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewDataBinding mainViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.mvvm_tabbed_host, container, false);
        mainViewDataBinding.setVariable(BR.viewModel, viewModelBase);

        // embed new view pager
        viewPager = mainViewDataBinding.getRoot().findViewById(android.R.id.tabhost);
        viewPager.setOffscreenPageLimit(0);
        // The child fragment manager nests the page fragments under this fragment, so they go with
        // it when it is popped or replaced.
        viewPager.setAdapter(new CustomPageAdapter(getChildFragmentManager(), getCompositeViewModelBase()));

        // attach tab handler to view pager
        viewPagerTab = mainViewDataBinding.getRoot().findViewById(R.id.viewpagertab);
        CustomSmartTabProvider customSmartTabProvider =new CustomSmartTabProvider(getCompositeViewModelBase(), viewPagerTab);
        viewPagerTab.setCustomTabView(customSmartTabProvider);
        viewPagerTab.setOnPageChangeListener(customSmartTabProvider);
        // Called after the adapter is set, since the tab strip builds its tabs from the adapter's
        // pages.
        viewPagerTab.setViewPager(viewPager);

        // setup toolbar
        setupToolbar(mainViewDataBinding.getRoot().findViewById(R.id.toolbar));

        return mainViewDataBinding.getRoot();
    }
}
