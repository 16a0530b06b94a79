/*
 * Binds the views of the fragment_menu layout and one bindable input, a MenuViewModel. Most
 * entries are TextViews. Alongside them are two ImageViews, two LinearLayouts and one LikeButton
 * from an external library, all kept in final fields filled once by the constructor. The model
 * flows in through the abstract setViewModel, whose behaviour any concrete subclass supplies, and
 * is read back through getViewModel from the protected field. Instances come from the static
 * inflate overloads, which call inflateInternal with R.layout.fragment_menu, or from bind, which
 * wraps an existing view. The component defaults to DataBindingUtil.getDefaultComponent() when
 * absent.
 */
package com.obrizo.browser.databinding;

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

import com.like.LikeButton;
import com.obrizo.browser.R;
import com.obrizo.browser.ui.main.menu.MenuViewModel;

public abstract class FragmentMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView fragmentMenuAppVersion;

  @NonNull
  public final TextView fragmentWebviewCustomMenuAbout;

  @NonNull
  public final TextView fragmentWebviewCustomMenuAccount;

  @NonNull
  public final LikeButton fragmentWebviewCustomMenuAddToFavorites;

  @NonNull
  public final TextView fragmentWebviewCustomMenuAddToHomeScreen;

  @NonNull
  public final TextView fragmentWebviewCustomMenuAddWidget;

  @NonNull
  public final TextView fragmentWebviewCustomMenuCertificates;

  @NonNull
  public final TextView fragmentWebviewCustomMenuContact;

  @NonNull
  public final TextView fragmentWebviewCustomMenuDownloads;

  @NonNull
  public final TextView fragmentWebviewCustomMenuFavorites;

  @NonNull
  public final TextView fragmentWebviewCustomMenuHistoric;

  @NonNull
  public final LinearLayout fragmentWebviewCustomMenuLinHor;

  @NonNull
  public final LinearLayout fragmentWebviewCustomMenuLinVer;

  @NonNull
  public final TextView fragmentWebviewCustomMenuNewPrivateTab;

  @NonNull
  public final TextView fragmentWebviewCustomMenuNewTab;

  @NonNull
  public final ImageView fragmentWebviewCustomMenuNext;

  @NonNull
  public final TextView fragmentWebviewCustomMenuParameters;

  @NonNull
  public final TextView fragmentWebviewCustomMenuPrivacy;

  @NonNull
  public final ImageView fragmentWebviewCustomMenuRefresh;

  @NonNull
  public final TextView fragmentWebviewCustomMenuSearchInPage;

  @NonNull
  public final TextView fragmentWebviewCustomMenuShare;

  @NonNull
  public final TextView fragmentWebviewCustomMenuTerms;

  @Bindable
  protected MenuViewModel mViewModel;

  protected FragmentMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fragmentMenuAppVersion, TextView fragmentWebviewCustomMenuAbout,
      TextView fragmentWebviewCustomMenuAccount,
      LikeButton fragmentWebviewCustomMenuAddToFavorites,
      TextView fragmentWebviewCustomMenuAddToHomeScreen, TextView fragmentWebviewCustomMenuAddWidget,
      TextView fragmentWebviewCustomMenuCertificates, TextView fragmentWebviewCustomMenuContact,
      TextView fragmentWebviewCustomMenuDownloads, TextView fragmentWebviewCustomMenuFavorites,
      TextView fragmentWebviewCustomMenuHistoric, LinearLayout fragmentWebviewCustomMenuLinHor,
      LinearLayout fragmentWebviewCustomMenuLinVer, TextView fragmentWebviewCustomMenuNewPrivateTab,
      TextView fragmentWebviewCustomMenuNewTab, ImageView fragmentWebviewCustomMenuNext,
      TextView fragmentWebviewCustomMenuParameters, TextView fragmentWebviewCustomMenuPrivacy,
      ImageView fragmentWebviewCustomMenuRefresh, TextView fragmentWebviewCustomMenuSearchInPage,
      TextView fragmentWebviewCustomMenuShare, TextView fragmentWebviewCustomMenuTerms) {
    // The base class receives the component, root and local field count first, then the views are
    // stored. The parameter order must match the field meanings, since most parameters share the
    // TextView type and a swap would compile silently.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentMenuAppVersion = fragmentMenuAppVersion;
    this.fragmentWebviewCustomMenuAbout = fragmentWebviewCustomMenuAbout;
    this.fragmentWebviewCustomMenuAccount = fragmentWebviewCustomMenuAccount;
    this.fragmentWebviewCustomMenuAddToFavorites = fragmentWebviewCustomMenuAddToFavorites;
    this.fragmentWebviewCustomMenuAddToHomeScreen = fragmentWebviewCustomMenuAddToHomeScreen;
    this.fragmentWebviewCustomMenuAddWidget = fragmentWebviewCustomMenuAddWidget;
    this.fragmentWebviewCustomMenuCertificates = fragmentWebviewCustomMenuCertificates;
    this.fragmentWebviewCustomMenuContact = fragmentWebviewCustomMenuContact;
    this.fragmentWebviewCustomMenuDownloads = fragmentWebviewCustomMenuDownloads;
    this.fragmentWebviewCustomMenuFavorites = fragmentWebviewCustomMenuFavorites;
    this.fragmentWebviewCustomMenuHistoric = fragmentWebviewCustomMenuHistoric;
    this.fragmentWebviewCustomMenuLinHor = fragmentWebviewCustomMenuLinHor;
    this.fragmentWebviewCustomMenuLinVer = fragmentWebviewCustomMenuLinVer;
    this.fragmentWebviewCustomMenuNewPrivateTab = fragmentWebviewCustomMenuNewPrivateTab;
    this.fragmentWebviewCustomMenuNewTab = fragmentWebviewCustomMenuNewTab;
    this.fragmentWebviewCustomMenuNext = fragmentWebviewCustomMenuNext;
    this.fragmentWebviewCustomMenuParameters = fragmentWebviewCustomMenuParameters;
    this.fragmentWebviewCustomMenuPrivacy = fragmentWebviewCustomMenuPrivacy;
    this.fragmentWebviewCustomMenuRefresh = fragmentWebviewCustomMenuRefresh;
    this.fragmentWebviewCustomMenuSearchInPage = fragmentWebviewCustomMenuSearchInPage;
    this.fragmentWebviewCustomMenuShare = fragmentWebviewCustomMenuShare;
    this.fragmentWebviewCustomMenuTerms = fragmentWebviewCustomMenuTerms;
  }

  /**
   * Any concrete subclass defines what this does; the annotation allows null, and nothing here
   * copies the argument into mViewModel.
   */
  public abstract void setViewModel(@Nullable MenuViewModel viewModel);

  /**
   * Returns the protected field directly, so its result depends on whether a subclass setter has
   * written it.
   */
  @Nullable
  public MenuViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates the view tree from R.layout.fragment_menu and the binding together, attaching to
    // root only when attachToRoot is true.
    return ViewDataBinding.<FragmentMenuBinding>inflateInternal(inflater, R.layout.fragment_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false mean the returned root is detached, and its own layout
    // parameters are not resolved against any container.
    return ViewDataBinding.<FragmentMenuBinding>inflateInternal(inflater, R.layout.fragment_menu, null, false, component);
  }

  public static FragmentMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is typed as ViewDataBinding, so the result is cast to this class; the layout
    // id selects which binding is produced.
    return (FragmentMenuBinding)bind(component, view, R.layout.fragment_menu);
  }
}
