/*
 * Wraps the three views of the activity_ssl_error layout in one object, with final fields set once
 * by the constructor. Every static factory ends in one of two base-class calls: inflateInternal
 * builds a new view tree, and bind wraps an existing one. Both are keyed by
 * R.layout.activity_ssl_error. The overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent().
 */
package com.obrizo.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrizo.browser.R;

public abstract class ActivitySslErrorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton sslErrorBackSafety;

  @NonNull
  public final AppCompatTextView sslErrorError;

  @NonNull
  public final AppCompatButton sslErrorGoOn;

  protected ActivitySslErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton sslErrorBackSafety, AppCompatTextView sslErrorError,
      AppCompatButton sslErrorGoOn) {
    // Java requires the base constructor to run before these final fields are assigned, so the
    // three view references stay fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.sslErrorBackSafety = sslErrorBackSafety;
    this.sslErrorError = sslErrorError;
    this.sslErrorGoOn = sslErrorGoOn;
  }

  @NonNull
  public static ActivitySslErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySslErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySslErrorBinding>inflateInternal(inflater, R.layout.activity_ssl_error, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySslErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySslErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree, so the caller must add the
    // root view to a container itself.
    return ViewDataBinding.<ActivitySslErrorBinding>inflateInternal(inflater, R.layout.activity_ssl_error, null, false, component);
  }

  public static ActivitySslErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySslErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general ViewDataBinding type, so the cast narrows it to this
    // class.
    return (ActivitySslErrorBinding)bind(component, view, R.layout.activity_ssl_error);
  }
}
