/*
 * Abstract base for the history screen binding. It has four final view fields set once through the
 * constructor, a bindable HistoricViewModel field written by the subclass, and static inflate and
 * bind factories tied to R.layout.activity_historic. getViewModel only reads that field, so it
 * reports whatever the subclass last stored.
 */
package com.obrizo.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.browser.R;
import com.obrizo.browser.ui.historic.HistoricViewModel;

/**
 * Screen binding for the history list: toolbar, clear-history and clear-cookies actions and the
 * recycler, driven by HistoricViewModel.
 */
public abstract class ActivityHistoricBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityHistoricClearCookies;

  @NonNull
  public final TextView activityHistoricClearHistoric;

  @NonNull
  public final RecyclerView activityHistoricRecycler;

  @NonNull
  public final Toolbar activityHistoricToolbar;

  /**
   * The bindable name of this field is viewModel, id 4 in the mapper's name table.
   */
  @Bindable
  protected HistoricViewModel mViewModel;

  protected ActivityHistoricBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityHistoricClearCookies, TextView activityHistoricClearHistoric,
      RecyclerView activityHistoricRecycler, Toolbar activityHistoricToolbar) {
    // _localFieldCount is the number of observables the subclass watches, and it is passed through
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityHistoricClearCookies = activityHistoricClearCookies;
    this.activityHistoricClearHistoric = activityHistoricClearHistoric;
    this.activityHistoricRecycler = activityHistoricRecycler;
    this.activityHistoricToolbar = activityHistoricToolbar;
  }

  /**
   * null is allowed. The next rebind then removes both click listeners.
   */
  public abstract void setViewModel(@Nullable HistoricViewModel viewModel);

  /**
   * Null until setViewModel stores a model, and null again after it is given null.
   */
  @Nullable
  public HistoricViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHistoricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take the component as a plain Object. All inflate paths reach this
    // layout id, which the mapper resolves to ActivityHistoricBindingImpl.
    return ViewDataBinding.<ActivityHistoricBinding>inflateInternal(inflater, R.layout.activity_historic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistoricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoricBinding>inflateInternal(inflater, R.layout.activity_historic, null, false, component);
  }

  public static ActivityHistoricBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoricBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the "layout/activity_historic_0" tag. A missing tag throws
    // RuntimeException and any other tag throws IllegalArgumentException.
    return (ActivityHistoricBinding)bind(component, view, R.layout.activity_historic);
  }
}
