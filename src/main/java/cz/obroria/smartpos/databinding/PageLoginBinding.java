/*
 * Declares the abstract binding type for the page_login layout and holds the LoginViewModel as a
 * bindable field whose setter the concrete implementation supplies. The static inflate overloads
 * inflate R.layout.page_login through DataBindingUtil. They use the default DataBindingComponent
 * when none is given, and the parentless forms do not attach to any root. The bind overloads wrap
 * an already inflated view of that layout and cast the result to this type.
 */
package cz.obroria.smartpos.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.obroria.smartpos.R;
import cz.obroria.smartpos.viewmodels.provisioning.LoginViewModel;

public abstract class PageLoginBinding extends ViewDataBinding {
  @Bindable
  protected LoginViewModel mViewModel;

  protected PageLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    // Returns whatever setViewModel stored last, or null before any model is set.
    return mViewModel;
  }

  @NonNull
  public static PageLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so custom binding adapters apply only when one is
    // registered there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<PageLoginBinding>inflate(inflater, R.layout.page_login, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PageLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<PageLoginBinding>inflate(inflater, R.layout.page_login, null, false, bindingComponent);
  }

  public static PageLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PageLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from page_login; the layout id picks which binding
    // class is built.
    return (PageLoginBinding)bind(bindingComponent, view, R.layout.page_login);
  }
}
