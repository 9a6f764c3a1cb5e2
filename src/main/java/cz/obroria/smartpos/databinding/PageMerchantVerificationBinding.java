/*
 * Declares the abstract binding type for the page_merchant_verification layout and holds a
 * MerchantVerificationViewModel as a bindable field whose setter the concrete implementation
 * supplies. The static inflate overloads inflate R.layout.page_merchant_verification through
 * DataBindingUtil. They use the default DataBindingComponent when none is given, and the
 * parentless forms do not attach to any root. The bind overloads wrap an already inflated view of
 * that layout and cast the result. Callers set the model through setViewModel after inflating.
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
import cz.obroria.smartpos.viewmodels.provisioning.MerchantVerificationViewModel;

public abstract class PageMerchantVerificationBinding extends ViewDataBinding {
  @Bindable
  protected MerchantVerificationViewModel mViewModel;

  protected PageMerchantVerificationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    // The local field count fixes how many observable slots the concrete binding can register.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable MerchantVerificationViewModel viewModel);

  @Nullable
  public MerchantVerificationViewModel getViewModel() {
    // Returns the model stored by the last setViewModel, or null before any is set.
    return mViewModel;
  }

  @NonNull
  public static PageMerchantVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageMerchantVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<PageMerchantVerificationBinding>inflate(inflater, R.layout.page_merchant_verification, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PageMerchantVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageMerchantVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Without a parent the inflated root is not attached, and layout parameters from a container
    // are not applied.
    return DataBindingUtil.<PageMerchantVerificationBinding>inflate(inflater, R.layout.page_merchant_verification, null, false, bindingComponent);
  }

  public static PageMerchantVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PageMerchantVerificationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view came from page_merchant_verification; the layout id selects which
    // binding class is built.
    return (PageMerchantVerificationBinding)bind(bindingComponent, view, R.layout.page_merchant_verification);
  }
}
