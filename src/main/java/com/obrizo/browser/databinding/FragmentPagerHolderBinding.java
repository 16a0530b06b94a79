/*
 * Binds the five views of the fragment_pager_holder layout, including a ViewPager and an
 * IconSwitch from an external library, together with one bindable PagerHolderViewModel. The
 * constructor stores each view in a final field once. The model goes in through the abstract
 * setViewModel and comes back through getViewModel from the protected field. Static inflate and
 * bind overloads create instances through inflateInternal or the base bind with
 * R.layout.fragment_pager_holder, using DataBindingUtil.getDefaultComponent() when no component is
 * given.
 */
package com.obrizo.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.polyak.iconswitch.IconSwitch;
import com.obrizo.browser.R;
import com.obrizo.browser.ui.main.tab.PagerHolderViewModel;

public abstract class FragmentPagerHolderBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout fragmentPagerHolderBtnAddTab;

  @NonNull
  public final IconSwitch fragmentPagerHolderIconSwitch;

  @NonNull
  public final TextView fragmentPagerHolderNbTab;

  @NonNull
  public final Toolbar fragmentPagerHolderToolbar;

  @NonNull
  public final ViewPager fragmentPagerHolderViewpager;

  /**
   * Left null by the constructor; only a later assignment gives getViewModel a non-null result.
   */
  @Bindable
  protected PagerHolderViewModel mViewModel;

  protected FragmentPagerHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout fragmentPagerHolderBtnAddTab, IconSwitch fragmentPagerHolderIconSwitch,
      TextView fragmentPagerHolderNbTab, Toolbar fragmentPagerHolderToolbar,
      ViewPager fragmentPagerHolderViewpager) {
    // The base constructor runs first with the component, root and local field count, and then
    // each view argument goes to its matching final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentPagerHolderBtnAddTab = fragmentPagerHolderBtnAddTab;
    this.fragmentPagerHolderIconSwitch = fragmentPagerHolderIconSwitch;
    this.fragmentPagerHolderNbTab = fragmentPagerHolderNbTab;
    this.fragmentPagerHolderToolbar = fragmentPagerHolderToolbar;
    this.fragmentPagerHolderViewpager = fragmentPagerHolderViewpager;
  }

  /**
   * Abstract, so the effect of setting the model comes only from a concrete subclass; null is
   * permitted by the annotation.
   */
  public abstract void setViewModel(@Nullable PagerHolderViewModel viewModel);

  @Nullable
  public PagerHolderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPagerHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPagerHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPagerHolderBinding>inflateInternal(inflater, R.layout.fragment_pager_holder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPagerHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPagerHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the inflated root is returned detached, so the caller attaches it.
    return ViewDataBinding.<FragmentPagerHolderBinding>inflateInternal(inflater, R.layout.fragment_pager_holder, null, false, component);
  }

  public static FragmentPagerHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPagerHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding from the base bind, looked up by R.layout.fragment_pager_holder,
    // to this class.
    return (FragmentPagerHolderBinding)bind(component, view, R.layout.fragment_pager_holder);
  }
}
