/*
 * Declares the binding type for the custom suggestion item layout. It exposes the title TextView
 * and a SuggestionItemViewModel slot that subclasses fill through setViewModel. Static factories
 * inflate the layout or attach to an existing view, using the default binding component unless one
 * is given.
 */
package com.obrizo.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrizo.browser.R;
import com.obrizo.browser.ui.main.search.SuggestionItemViewModel;

public abstract class ItemCustomSuggestionNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemCustomSuggestionTitle;

  /**
   * Written by the concrete setViewModel and read back through getViewModel. It stays null until a
   * view model is set.
   */
  @Bindable
  protected SuggestionItemViewModel mViewModel;

  protected ItemCustomSuggestionNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemCustomSuggestionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCustomSuggestionTitle = itemCustomSuggestionTitle;
  }

  public abstract void setViewModel(@Nullable SuggestionItemViewModel viewModel);

  @Nullable
  public SuggestionItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCustomSuggestionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component; the overload below receives it and does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCustomSuggestionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated item is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemCustomSuggestionNewBinding>inflateInternal(inflater, R.layout.item_custom_suggestion_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCustomSuggestionNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCustomSuggestionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the item's root view
    // itself.
    return ViewDataBinding.<ItemCustomSuggestionNewBinding>inflateInternal(inflater, R.layout.item_custom_suggestion_new, null, false, component);
  }

  public static ItemCustomSuggestionNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCustomSuggestionNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_custom_suggestion_new.
    return (ItemCustomSuggestionNewBinding)bind(component, view, R.layout.item_custom_suggestion_new);
  }
}
