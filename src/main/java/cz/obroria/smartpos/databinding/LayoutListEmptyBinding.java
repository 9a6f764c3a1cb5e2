/*
 * Abstract binding for layout_list_empty. It holds the title, subtitle and ObservableList
 * variables, leaves their setters to a subclass, and offers static inflate and bind factories.
 * Each factory ends in DataBindingUtil with that layout resource and uses the default binding
 * component when none is given.
 */
package cz.obroria.smartpos.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.obroria.smartpos.R;

public abstract class LayoutListEmptyBinding extends ViewDataBinding {
  // variables
  @Bindable protected String mTitle;
  @Bindable protected String mSubtitle;
  @Bindable protected ObservableList mCollection;
  /**
   * _localFieldCount is the number of observable slots the subclass registers under, passed
   * straight to ViewDataBinding.
   */
  protected LayoutListEmptyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
  ) {
        super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setTitle(@Nullable String title);
  @Nullable
  public String getTitle() {
    return mTitle;
  }
  public abstract void setSubtitle(@Nullable String subtitle);
  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }
  public abstract void setCollection(@Nullable ObservableList collection);
  @Nullable
  public ObservableList getCollection() {
    return mCollection;
  }

  @NonNull
  public static LayoutListEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The shorter overloads differ only in filling in the default component, or a null parent with
    // attachToRoot false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LayoutListEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<LayoutListEmptyBinding>inflate(inflater, R.layout.layout_list_empty, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static LayoutListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LayoutListEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<LayoutListEmptyBinding>inflate(inflater, R.layout.layout_list_empty, null, false, bindingComponent);
  }
  public static LayoutListEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static LayoutListEmptyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Builds the binding for a view already inflated from layout_list_empty and casts it to this
    // type.
    return (LayoutListEmptyBinding)bind(bindingComponent, view, R.layout.layout_list_empty);
  }
}
