/*
 * Binds the favorites screen: a toolbar, a RecyclerView of favorites and an empty-state layout,
 * plus a bindable FavoritesViewModel. Static inflate and bind methods create the binding from
 * R.layout.activity_favorite and forward to DataBindingUtil's default component when none is
 * given. The concrete subclass implements setViewModel and switches between showing the recycler
 * and showing the empty-state layout according to the model. getViewModel returns the last model
 * stored, or null before one is set.
 */
package com.obrizo.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.browser.R;
import com.obrizo.browser.ui.favorites.FavoritesViewModel;

public abstract class ActivityFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityFavoriteEmptyText;

  @NonNull
  public final RecyclerView activityFavoriteRecycler;

  @NonNull
  public final Toolbar activityFavoriteToolbar;

  @Bindable
  protected FavoritesViewModel mViewModel;

  protected ActivityFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityFavoriteEmptyText, RecyclerView activityFavoriteRecycler,
      Toolbar activityFavoriteToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityFavoriteEmptyText = activityFavoriteEmptyText;
    this.activityFavoriteRecycler = activityFavoriteRecycler;
    this.activityFavoriteToolbar = activityFavoriteToolbar;
  }

  /**
   * The subclass stores the model and schedules a rebind, which also moves the subscription to the
   * new model's recycler-visibility LiveData.
   */
  public abstract void setViewModel(@Nullable FavoritesViewModel viewModel);

  @Nullable
  public FavoritesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root supplies layout parameters and, only when attachToRoot is true, also receives the
    // inflated tree as a child.
    return ViewDataBinding.<ActivityFavoriteBinding>inflateInternal(inflater, R.layout.activity_favorite, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view must be attached by the caller, for example
    // through setContentView.
    return ViewDataBinding.<ActivityFavoriteBinding>inflateInternal(inflater, R.layout.activity_favorite, null, false, component);
  }

  public static ActivityFavoriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated activity_favorite layout.
    return (ActivityFavoriteBinding)bind(component, view, R.layout.activity_favorite);
  }
}
