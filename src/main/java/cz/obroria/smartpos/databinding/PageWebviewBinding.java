/*
 * Declares the abstract binding for the page_webview layout: it holds the WebViewViewModel, leaves
 * setViewModel to a subclass, and offers static inflate and bind factories that resolve that
 * layout through DataBindingUtil.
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

import cz.obroria.smartpos.viewmodels.WebViewViewModel;

public abstract class PageWebviewBinding extends ViewDataBinding {
  @Bindable
  protected WebViewViewModel mViewModel;

  protected PageWebviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable WebViewViewModel viewModel);

  @Nullable
  public WebViewViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Without an explicit component the default from DataBindingUtil is used; attachToRoot decides
   * whether the inflated view is added to root.
   */
  @NonNull
  public static PageWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<PageWebviewBinding>inflate(inflater, cz.obroria.smartpos.R.layout.page_webview, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PageWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned binding's
   * root view itself.
   */
  @NonNull
  public static PageWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<PageWebviewBinding>inflate(inflater, cz.obroria.smartpos.R.layout.page_webview, null, false, bindingComponent);
  }

  public static PageWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view, cast to this type on the assumption that it came from
   * page_webview.
   */
  public static PageWebviewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (PageWebviewBinding)bind(bindingComponent, view, cz.obroria.smartpos.R.layout.page_webview);
  }
}
