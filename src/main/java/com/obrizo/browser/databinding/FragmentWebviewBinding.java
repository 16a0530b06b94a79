/*
 * Holds typed references to the views of the fragment_webview layout and the two bindable
 * variables, and offers static inflate and bind entry points. The inflate and bind overloads
 * without a component pass DataBindingUtil's default component to the overloads that take one.
 * Those pass the fragment_webview layout id to the base class, which creates the matching binding.
 * The constructor only stores the views it is handed. The two setters are abstract, and the
 * getters return whatever is in the protected fields, null until something assigns them.
 */
package com.obrizo.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.obrizo.browser.R;
import com.obrizo.browser.ui.main.webview.TopBarViewModel;
import com.obrizo.browser.ui.main.webview.WebViewViewModel;
import com.obrizo.browser.utils.views.EditTextPasteAsPlain;
import com.obrizo.browser.utils.views.NestedWebView;

/**
 * View holder for fragment_webview with two bindable variables: a WebViewViewModel and a LiveData
 * of TopBarViewModel. A subclass supplies the setters.
 */
public abstract class FragmentWebviewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnHome;

  @NonNull
  public final ImageView cancelSearchView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * fakeSearchView and searchView are both EditTextPasteAsPlain, so a context-menu paste into
   * either inserts plain text from API 23 on.
   */
  @NonNull
  public final EditTextPasteAsPlain fakeSearchView;

  @NonNull
  public final ContentLoadingProgressBar fragmentWebviewProgressBar;

  @NonNull
  public final RecyclerView fragmentWebviewRecycler;

  @NonNull
  public final SwipeRefreshLayout fragmentWebviewSwipeRefresh;

  /**
   * A NestedWebView, which offers each vertical drag to a nested scrolling parent before the page
   * scrolls and hands back what the page could not scroll.
   */
  @NonNull
  public final NestedWebView fragmentWebviewWebview;

  @NonNull
  public final FrameLayout fragmentWebviewWhiteFilter;

  @NonNull
  public final ImageView iconHome;

  @NonNull
  public final AppBarLayout menuAppbar;

  @NonNull
  public final Toolbar menuToolbar;

  @NonNull
  public final ConstraintLayout menuToolbarLayout;

  @NonNull
  public final LinearLayout searchInPageBar;

  @NonNull
  public final EditText searchInPageEdittext;

  @NonNull
  public final EditTextPasteAsPlain searchView;

  @NonNull
  public final View toolbarSeparation;

  /**
   * Read back as is by getViewModel; the abstract setViewModel is where a subclass stores it.
   */
  @Bindable
  protected WebViewViewModel mViewModel;

  /**
   * The LiveData itself, not its value; the subclass observes it.
   */
  @Bindable
  protected LiveData<TopBarViewModel> mAppBarViewModel;

  protected FragmentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnHome, ImageView cancelSearchView, FrameLayout container,
      CoordinatorLayout coordinatorLayout, EditTextPasteAsPlain fakeSearchView,
      ContentLoadingProgressBar fragmentWebviewProgressBar, RecyclerView fragmentWebviewRecycler,
      SwipeRefreshLayout fragmentWebviewSwipeRefresh, NestedWebView fragmentWebviewWebview,
      FrameLayout fragmentWebviewWhiteFilter, ImageView iconHome, AppBarLayout menuAppbar,
      Toolbar menuToolbar, ConstraintLayout menuToolbarLayout, LinearLayout searchInPageBar,
      EditText searchInPageEdittext, EditTextPasteAsPlain searchView, View toolbarSeparation) {
    // _localFieldCount is passed through unchanged and tells the base class how many observable
    // local fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHome = btnHome;
    this.cancelSearchView = cancelSearchView;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.fakeSearchView = fakeSearchView;
    this.fragmentWebviewProgressBar = fragmentWebviewProgressBar;
    this.fragmentWebviewRecycler = fragmentWebviewRecycler;
    this.fragmentWebviewSwipeRefresh = fragmentWebviewSwipeRefresh;
    this.fragmentWebviewWebview = fragmentWebviewWebview;
    this.fragmentWebviewWhiteFilter = fragmentWebviewWhiteFilter;
    this.iconHome = iconHome;
    this.menuAppbar = menuAppbar;
    this.menuToolbar = menuToolbar;
    this.menuToolbarLayout = menuToolbarLayout;
    this.searchInPageBar = searchInPageBar;
    this.searchInPageEdittext = searchInPageEdittext;
    this.searchView = searchView;
    this.toolbarSeparation = toolbarSeparation;
  }

  public abstract void setViewModel(@Nullable WebViewViewModel viewModel);

  @Nullable
  public WebViewViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setAppBarViewModel(@Nullable LiveData<TopBarViewModel> appBarViewModel);

  @Nullable
  public LiveData<TopBarViewModel> getAppBarViewModel() {
    return mAppBarViewModel;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With no component given, the default one from DataBindingUtil is used, and the call goes to
    // the overload that does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_webview into root, attaching it only when attachToRoot is true, and
    // returns the binding typed as this class.
    return ViewDataBinding.<FragmentWebviewBinding>inflateInternal(inflater, R.layout.fragment_webview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned view tree unattached, so the
    // caller places the binding's root view itself.
    return ViewDataBinding.<FragmentWebviewBinding>inflateInternal(inflater, R.layout.fragment_webview, null, false, component);
  }

  public static FragmentWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to create for the view; the result is cast
    // to this class.
    return (FragmentWebviewBinding)bind(component, view, R.layout.fragment_webview);
  }
}
