/*
 * Builds tab views for a SmartTabLayout from a composite view model's children and keeps them in
 * step with the pager. Each tab gets its child's icon and upper-cased title. Only the selected tab
 * shows its title and a full-opacity icon; the rest are dimmed and titleless. createTabView draws
 * position 0 as selected. onPageSelected, acting as the page-change listener, applies the same
 * rule to every tab and then hides the soft keyboard. Tab positions index straight into
 * childViewModels, so they must match that list.
 */
package cz.obroria.smartpos.views;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import cz.obroria.smartpos.MainActivity;
import cz.obroria.smartpos.R;

import mvvm.CompositeViewModelBase;

public class CustomSmartTabProvider extends ViewPager.SimpleOnPageChangeListener implements SmartTabLayout.TabProvider {

    private CompositeViewModelBase compositeViewModelBase;

    private SmartTabLayout smartTabLayout;

    public CustomSmartTabProvider(CompositeViewModelBase compositeViewModelBase, SmartTabLayout smartTabLayout) {
        this.compositeViewModelBase = compositeViewModelBase;
        this.smartTabLayout = smartTabLayout;
    }

    @Override
    public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
        View v = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_tab, container, false);
        ImageView icon = v.findViewById(R.id.custom_tab_icon);
        // The position indexes childViewModels directly, so the adapter must not offer more pages
        // than there are children.
        icon.setImageResource(compositeViewModelBase.childViewModels.get(position).iconId.get());
        // Unselected tabs are dimmed to 0.56 alpha; tab 0 is drawn as selected, which is the state
        // before any page is chosen.
        icon.setAlpha(position == 0 ? 1.0f : 0.56f);

        CustomFontTextView text = v.findViewById(R.id.custom_tab_text);
        text.setText(compositeViewModelBase.childViewModels.get(position).title.get().toUpperCase());
        text.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        return v;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);

        // For example, selecting page 2 of 4 shows the text at full alpha on tab 2 and hides the
        // text while dimming tabs 0, 1 and 3.
        for (int i = 0; i < compositeViewModelBase.childViewModels.size(); i++) {
            CustomFontTextView text = smartTabLayout.getTabAt(i).findViewById(R.id.custom_tab_text);
            text.setVisibility(i == position ? View.VISIBLE : View.GONE);
            ImageView icon = smartTabLayout.getTabAt(i).findViewById(R.id.custom_tab_icon);
            icon.setAlpha(i == position ? 1.0f : 0.56f);
        }

        // Hides the keyboard so that input focused on the previous page does not keep it open.
        hideSoftwareKeyboard();
    }

    void hideSoftwareKeyboard() {
        Activity activity = MainActivity.getInstance();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (activity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
