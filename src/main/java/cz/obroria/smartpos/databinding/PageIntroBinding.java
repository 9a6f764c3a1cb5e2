/*
 * Declares the typed binding for the intro page layout, holding the IntroViewModel used by that
 * layout's expressions. Static factories inflate page_intro, either attached to a parent or
 * standalone, or wrap a view already inflated from it; the concrete subclass implements
 * setViewModel.
 */
package cz.obroria.smartpos.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class PageIntroBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected cz.obroria.smartpos.viewmodels.provisioning.IntroViewModel mViewModel;

    protected PageIntroBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implementations store the model and request a rebind so its values reach the views.
     */
    public abstract void setViewModel(@Nullable cz.obroria.smartpos.viewmodels.provisioning.IntroViewModel viewModel);

    @Nullable
    public cz.obroria.smartpos.viewmodels.provisioning.IntroViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PageIntroBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Without an explicit component, the default one from DataBindingUtil is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageIntroBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PageIntroBinding>inflate(inflater, cz.obroria.smartpos.R.layout.page_intro, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PageIntroBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageIntroBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parent is null and attachToRoot false, so the returned root is detached.
        return DataBindingUtil.<PageIntroBinding>inflate(inflater, cz.obroria.smartpos.R.layout.page_intro, null, false, bindingComponent);
    }
    public static PageIntroBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PageIntroBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for a view inflated from page_intro.
        return (PageIntroBinding)bind(bindingComponent, view, cz.obroria.smartpos.R.layout.page_intro);
    }
}
