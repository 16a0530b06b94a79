/*
 * Declares the typed binding for the fragment_tab_item layout. It holds the close icon, the root
 * row, the screenshot image and the URL text, plus two bindable variables: a TabViewModel and a
 * LiveData of Bitmap. An implementing class supplies the two setters, while the getters return the
 * stored fields. The static inflate and bind methods create or attach an instance for that layout,
 * using the default component unless one is passed.
 */
package com.obrizo.browser.databinding;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.obrizo.browser.R;
import com.obrizo.browser.ui.main.tab.TabViewModel;
import com.obrizo.browser.utils.views.TopCropImageView;

public abstract class FragmentTabItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fragmentTabItemClose;

  @NonNull
  public final LinearLayout fragmentTabItemLinearRoot;

  @NonNull
  public final TopCropImageView fragmentTabItemScreenshot;

  @NonNull
  public final TextView fragmentTabItemUrl;

  @Bindable
  protected TabViewModel mViewModel;

  @Bindable
  protected LiveData<Bitmap> mScreenshot;

  protected FragmentTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fragmentTabItemClose, LinearLayout fragmentTabItemLinearRoot,
      TopCropImageView fragmentTabItemScreenshot, TextView fragmentTabItemUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentTabItemClose = fragmentTabItemClose;
    this.fragmentTabItemLinearRoot = fragmentTabItemLinearRoot;
    this.fragmentTabItemScreenshot = fragmentTabItemScreenshot;
    this.fragmentTabItemUrl = fragmentTabItemUrl;
  }

  /**
   * The implementing class stores the value in mViewModel and marks the binding dirty so that the
   * views are rebound.
   */
  public abstract void setViewModel(@Nullable TabViewModel viewModel);

  @Nullable
  public TabViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The implementing class stores the value in mScreenshot, where getScreenshot reads it.
   */
  public abstract void setScreenshot(@Nullable LiveData<Bitmap> screenshot);

  @Nullable
  public LiveData<Bitmap> getScreenshot() {
    return mScreenshot;
  }

  @NonNull
  public static FragmentTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_tab_item and returns its binding. Passing a root with
    // attachToRoot false applies that root's layout params without adding the view to it.
    return ViewDataBinding.<FragmentTabItemBinding>inflateInternal(inflater, R.layout.fragment_tab_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTabItemBinding>inflateInternal(inflater, R.layout.fragment_tab_item, null, false, component);
  }

  public static FragmentTabItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_tab_item.
    return (FragmentTabItemBinding)bind(component, view, R.layout.fragment_tab_item);
  }
}
