/*
 * Inflates a view model's own layout with no shell or toolbar and binds the view model to it; the
 * tabbed host uses it for each tab page.
 */
package mvvm.hosts;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.obroria.smartpos.BR;

public class ViewFragmentHost extends BaseFragmentHost {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Not attached to the container; the pager adds the returned view.
        ViewDataBinding mainViewDataBinding = DataBindingUtil.inflate(inflater, viewModelBase.getViewId(), container, false);
        // Same variable id as the other hosts, so one layout works in any host.
        mainViewDataBinding.setVariable(BR.viewModel, viewModelBase);
        return mainViewDataBinding.getRoot();
    }
}
