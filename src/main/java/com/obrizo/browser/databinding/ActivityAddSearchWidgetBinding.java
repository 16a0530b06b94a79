/*
 * Holds typed references to the four views of the add-search-widget layout and offers static entry
 * points that either inflate that layout or attach to a view already inflated from it. Each
 * overload without a component argument forwards to its counterpart with DataBindingUtil's default
 * component. All paths end in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_add_search_widget. The view fields are final and are set once by the
 * constructor, which a concrete subclass calls after it has located the views.
 */
package com.obrizo.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrizo.browser.R;

public abstract class ActivityAddSearchWidgetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton addSearchWidgetAddButton;

  @NonNull
  public final LinearLayout addSearchWidgetContentLayout;

  @NonNull
  public final AppCompatImageView addSearchWidgetHeaderImage;

  @NonNull
  public final AppCompatButton addSearchWidgetLaterButton;

  protected ActivityAddSearchWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton addSearchWidgetAddButton, LinearLayout addSearchWidgetContentLayout,
      AppCompatImageView addSearchWidgetHeaderImage, AppCompatButton addSearchWidgetLaterButton) {
    // The superclass keeps the binding component, the root view and the count of observed local
    // fields; the view fields are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.addSearchWidgetAddButton = addSearchWidgetAddButton;
    this.addSearchWidgetContentLayout = addSearchWidgetContentLayout;
    this.addSearchWidgetHeaderImage = addSearchWidgetHeaderImage;
    this.addSearchWidgetLaterButton = addSearchWidgetLaterButton;
  }

  @NonNull
  public static ActivityAddSearchWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddSearchWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root only
    // supplies layout parameters, and a null root gives the tree no parent at all.
    return ViewDataBinding.<ActivityAddSearchWidgetBinding>inflateInternal(inflater, R.layout.activity_add_search_widget, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddSearchWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddSearchWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view has no parent and gets no parent layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<ActivityAddSearchWidgetBinding>inflateInternal(inflater, R.layout.activity_add_search_widget, null, false, component);
  }

  public static ActivityAddSearchWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddSearchWidgetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of a tree inflated from activity_add_search_widget,
    // since that layout id selects the binding type being cast to.
    return (ActivityAddSearchWidgetBinding)bind(component, view, R.layout.activity_add_search_widget);
  }
}
