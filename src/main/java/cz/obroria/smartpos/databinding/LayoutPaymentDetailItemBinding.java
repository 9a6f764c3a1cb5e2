/*
 * Abstract binding for layout_payment_detail_item. It holds a caption, a value string, an icon
 * Drawable and an isDark flag, and leaves their setters to a subclass. Its static inflate and bind
 * factories hand the layout resource to DataBindingUtil, using the default binding component when
 * none is given.
 */
package cz.obroria.smartpos.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.obroria.smartpos.R;

public abstract class LayoutPaymentDetailItemBinding extends ViewDataBinding {
  // variables
  @Bindable protected String mCaption;
  @Bindable protected String mValue;
  @Bindable protected Drawable mIconDrawable;
  /**
   * A primitive, so it reads false until setIsDark is called, while the other variables start as
   * null.
   */
  @Bindable protected boolean mIsDark;
  protected LayoutPaymentDetailItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
  ) {
        super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setCaption(@Nullable String caption);
  @Nullable
  public String getCaption() {
    return mCaption;
  }
  public abstract void setValue(@Nullable String value);
  @Nullable
  public String getValue() {
    return mValue;
  }
  public abstract void setIconDrawable(@Nullable Drawable iconDrawable);
  @Nullable
  public Drawable getIconDrawable() {
    return mIconDrawable;
  }
  public abstract void setIsDark(boolean isDark);
  public boolean getIsDark() {
    return mIsDark;
  }

  @NonNull
  public static LayoutPaymentDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LayoutPaymentDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The parent supplies layout parameters, and attachToRoot says whether the new view is also
    // added to it.
    return DataBindingUtil.<LayoutPaymentDetailItemBinding>inflate(inflater, R.layout.layout_payment_detail_item, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static LayoutPaymentDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LayoutPaymentDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller adds the view itself.
    return DataBindingUtil.<LayoutPaymentDetailItemBinding>inflate(inflater, R.layout.layout_payment_detail_item, null, false, bindingComponent);
  }
  public static LayoutPaymentDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static LayoutPaymentDetailItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Builds the binding for a view already inflated from layout_payment_detail_item and casts it
    // to this type. The shorter overload passes the default component.
    return (LayoutPaymentDetailItemBinding)bind(bindingComponent, view, R.layout.layout_payment_detail_item);
  }
}
