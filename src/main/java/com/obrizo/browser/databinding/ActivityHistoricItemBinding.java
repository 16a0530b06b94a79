/*
 * Declares the history row's three views and its HistoricItemViewModel slot, leaving setViewModel
 * to a subclass. It offers static ways to get one: inflate a fresh activity_historic_item tree, or
 * bind to a tree already inflated. Each shortcut forwards to its variant taking DataBindingUtil's
 * default component.
 */
package com.obrizo.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrizo.browser.R;
import com.obrizo.browser.ui.historic.HistoricItemViewModel;

/**
 * Row binding for one history entry: delete icon, title, url, and the HistoricItemViewModel that
 * feeds them.
 */
public abstract class ActivityHistoricItemBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the views the subclass collected.
   */
  @NonNull
  public final ImageView activityHistoricItemDelete;

  @NonNull
  public final TextView activityHistoricItemTitle;

  @NonNull
  public final TextView activityHistoricItemUrl;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it is null until a model
   * is set.
   */
  @Bindable
  protected HistoricItemViewModel mViewModel;

  protected ActivityHistoricItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activityHistoricItemDelete, TextView activityHistoricItemTitle,
      TextView activityHistoricItemUrl) {
    // _localFieldCount tells the base class how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityHistoricItemDelete = activityHistoricItemDelete;
    this.activityHistoricItemTitle = activityHistoricItemTitle;
    this.activityHistoricItemUrl = activityHistoricItemUrl;
  }

  public abstract void setViewModel(@Nullable HistoricItemViewModel viewModel);

  @Nullable
  public HistoricItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHistoricItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with root's layout params; with attachToRoot true, the tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoricItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoricItemBinding>inflateInternal(inflater, R.layout.activity_historic_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistoricItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the tree is inflated detached: null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoricItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoricItemBinding>inflateInternal(inflater, R.layout.activity_historic_item, null, false, component);
  }

  public static ActivityHistoricItemBinding bind(@NonNull View view) {
    // Wraps an existing tree instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoricItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a tree inflated from activity_historic_item. The result is cast to
    // this type.
    return (ActivityHistoricItemBinding)bind(component, view, R.layout.activity_historic_item);
  }
}
