/*
 * Binds a single favorite row: references to its delete icon, title text and url text, plus a
 * bindable FavoriteViewModel. inflate and bind create the binding from
 * R.layout.activity_favorite_item, using DataBindingUtil's default component unless one is passed.
 * setViewModel is abstract, so a concrete subclass decides how the model reaches the views.
 * getViewModel only reads mViewModel and returns null until a model has been stored.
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
import com.obrizo.browser.ui.favorites.FavoriteViewModel;

public abstract class ActivityFavoriteItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView activityFavoriteItemDelete;

  @NonNull
  public final TextView activityFavoriteItemTitle;

  @NonNull
  public final TextView activityFavoriteItemUrl;

  /**
   * Protected so that a subclass can assign it; nothing in this class writes it.
   */
  @Bindable
  protected FavoriteViewModel mViewModel;

  protected ActivityFavoriteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activityFavoriteItemDelete, TextView activityFavoriteItemTitle,
      TextView activityFavoriteItemUrl) {
    // The view arguments arrive already located in the inflated row, and they are kept as final
    // fields from then on.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityFavoriteItemDelete = activityFavoriteItemDelete;
    this.activityFavoriteItemTitle = activityFavoriteItemTitle;
    this.activityFavoriteItemUrl = activityFavoriteItemUrl;
  }

  public abstract void setViewModel(@Nullable FavoriteViewModel viewModel);

  @Nullable
  public FavoriteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the row is not added to root, which then only supplies layout
    // parameters, and the caller attaches the returned view itself.
    return ViewDataBinding.<ActivityFavoriteItemBinding>inflateInternal(inflater, R.layout.activity_favorite_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned row must be added to a container by the caller.
    return ViewDataBinding.<ActivityFavoriteItemBinding>inflateInternal(inflater, R.layout.activity_favorite_item, null, false, component);
  }

  public static ActivityFavoriteItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFavoriteItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_favorite_item layout for the cast to
    // match.
    return (ActivityFavoriteItemBinding)bind(component, view, R.layout.activity_favorite_item);
  }
}
