/*
 * Abstract base for the downloads screen binding. It holds the recycler and toolbar in final
 * fields set once by the subclass constructor, and it offers static factories. Overloads without a
 * component use the default component, overloads without a parent inflate detached, and bind wraps
 * a view that was already inflated.
 */
package com.obrizo.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.browser.R;

/**
 * Screen binding for the downloads list: toolbar and recycler. The layout has no variables.
 */
public abstract class ActivityDownloadBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView activityDownloadRecycler;

  @NonNull
  public final Toolbar activityDownloadToolbar;

  protected ActivityDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView activityDownloadRecycler, Toolbar activityDownloadToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityDownloadRecycler = activityDownloadRecycler;
    this.activityDownloadToolbar = activityDownloadToolbar;
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate path ends here with R.layout.activity_download, which the mapper turns into an
    // ActivityDownloadBindingImpl.
    return ViewDataBinding.<ActivityDownloadBinding>inflateInternal(inflater, R.layout.activity_download, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the caller adds the returned root to a container
    // itself.
    return ViewDataBinding.<ActivityDownloadBinding>inflateInternal(inflater, R.layout.activity_download, null, false, component);
  }

  public static ActivityDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the mapper, so the view must carry the "layout/activity_download_0" tag. A
    // missing tag throws RuntimeException and any other tag throws IllegalArgumentException.
    return (ActivityDownloadBinding)bind(component, view, R.layout.activity_download);
  }
}
