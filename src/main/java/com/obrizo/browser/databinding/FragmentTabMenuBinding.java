/*
 * Declares the typed binding for the fragment_tab_menu layout. It holds three TextViews and a
 * LinearLayout as final fields, plus one bindable PagerHolderViewModel variable. setViewModel is
 * left abstract for an implementing class, and getViewModel returns the stored field. The static
 * inflate and bind methods create or attach an instance for that layout, using the default
 * component unless one is passed explicitly.
 */
package com.obrizo.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrizo.browser.R;
import com.obrizo.browser.ui.main.tab.PagerHolderViewModel;

public abstract class FragmentTabMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView fragmentTabMenuCloseAllTabs;

  @NonNull
  public final TextView fragmentTabMenuNewPrivateTab;

  @NonNull
  public final TextView fragmentTabMenuNewTab;

  @NonNull
  public final LinearLayout fragmentWebviewCustomMenuLinVer;

  @Bindable
  protected PagerHolderViewModel mViewModel;

  /**
   * The views arrive already cast by the implementing class and are kept in final fields, so they
   * cannot be swapped after construction.
   */
  protected FragmentTabMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fragmentTabMenuCloseAllTabs, TextView fragmentTabMenuNewPrivateTab,
      TextView fragmentTabMenuNewTab, LinearLayout fragmentWebviewCustomMenuLinVer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentTabMenuCloseAllTabs = fragmentTabMenuCloseAllTabs;
    this.fragmentTabMenuNewPrivateTab = fragmentTabMenuNewPrivateTab;
    this.fragmentTabMenuNewTab = fragmentTabMenuNewTab;
    this.fragmentWebviewCustomMenuLinVer = fragmentWebviewCustomMenuLinVer;
  }

  /**
   * The implementing class stores the value in mViewModel and decides how the change reaches the
   * views.
   */
  public abstract void setViewModel(@Nullable PagerHolderViewModel viewModel);

  @Nullable
  public PagerHolderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTabMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_tab_menu and returns its binding; attachToRoot decides
    // whether the view is added to root.
    return ViewDataBinding.<FragmentTabMenuBinding>inflateInternal(inflater, R.layout.fragment_tab_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the view is inflated unattached, so no container's layout params are
    // applied to its root.
    return ViewDataBinding.<FragmentTabMenuBinding>inflateInternal(inflater, R.layout.fragment_tab_menu, null, false, component);
  }

  public static FragmentTabMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only for a view inflated from
    // fragment_tab_menu.
    return (FragmentTabMenuBinding)bind(component, view, R.layout.fragment_tab_menu);
  }
}
