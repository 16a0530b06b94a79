/*
 * Binds a single download row: the delete icon, the title text and the url text, plus a bindable
 * DownloadItemViewModel. Callers create the binding through inflate or bind, then hand it a model
 * through the abstract setViewModel. The subclass implements setViewModel to store mViewModel and
 * schedule a refresh of the views. getViewModel returns whatever was last stored, so it is null
 * until a model is set or after null is passed.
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
import com.obrizo.browser.ui.downloads.DownloadItemViewModel;

public abstract class ActivityDownloadItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView activityDownloadItemDelete;

  @NonNull
  public final TextView activityDownloadItemTitle;

  @NonNull
  public final TextView activityDownloadItemUrl;

  @Bindable
  protected DownloadItemViewModel mViewModel;

  protected ActivityDownloadItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activityDownloadItemDelete, TextView activityDownloadItemTitle,
      TextView activityDownloadItemUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityDownloadItemDelete = activityDownloadItemDelete;
    this.activityDownloadItemTitle = activityDownloadItemTitle;
    this.activityDownloadItemUrl = activityDownloadItemUrl;
  }

  /**
   * Implementations store the model and request a rebind so the title, the url and both click
   * handlers follow it; passing null clears them.
   */
  public abstract void setViewModel(@Nullable DownloadItemViewModel viewModel);

  @Nullable
  public DownloadItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the row is not added to root, which then only supplies layout
    // parameters, and the caller attaches the returned root view itself.
    return ViewDataBinding.<ActivityDownloadItemBinding>inflateInternal(inflater, R.layout.activity_download_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so any parent-dependent layout parameters stay unresolved until the
    // view is added to a container.
    return ViewDataBinding.<ActivityDownloadItemBinding>inflateInternal(inflater, R.layout.activity_download_item, null, false, component);
  }

  public static ActivityDownloadItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDownloadItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_download_item layout for this cast to
    // match the binding that bind returns.
    return (ActivityDownloadItemBinding)bind(component, view, R.layout.activity_download_item);
  }
}
