/*
 * Holds references to the views of the fragment_home layout and to two bindable inputs: a
 * HomeViewModel and a LiveData of HomeViewData. The constructor receives each view already
 * resolved and stores it in a final field, so the set of views is fixed once the binding is built.
 * The inputs arrive through abstract setters that any concrete subclass must supply, while the
 * getters read back the protected fields. The inflate overloads end in inflateInternal with
 * R.layout.fragment_home, and the bind overloads end in the base bind. The component defaults to
 * DataBindingUtil.getDefaultComponent() wherever the caller omits it.
 */
package com.obrizo.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.browser.R;
import com.obrizo.browser.ui.main.home.HomeViewData;
import com.obrizo.browser.ui.main.home.HomeViewModel;
import com.obrizo.browser.utils.views.EditTextPasteAsPlain;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout accountContainer;

  @NonNull
  public final ImageView fragmentHomeBtnAccount;

  @NonNull
  public final TextView fragmentHomeBtnCertificates;

  @NonNull
  public final ConstraintLayout fragmentHomeBtnCountContainer;

  @NonNull
  public final ImageView fragmentHomeCancelSearch;

  @NonNull
  public final LinearLayout fragmentHomeChooseGoodeed;

  @NonNull
  public final LinearLayout fragmentHomeDeedBackground;

  @NonNull
  public final TextView fragmentHomeDeedsCount;

  @NonNull
  public final ImageView fragmentHomeDeedsImage;

  @NonNull
  public final EditTextPasteAsPlain fragmentHomeFakeSearch;

  @NonNull
  public final LinearLayout fragmentHomeGoodDeedsContainer;

  @NonNull
  public final TextView fragmentHomeGoodDeedsText;

  @NonNull
  public final LinearLayout fragmentHomeLinearRoot;

  @NonNull
  public final LinearLayout fragmentHomeLogo;

  @NonNull
  public final RecyclerView fragmentHomeRecycler;

  @NonNull
  public final EditTextPasteAsPlain fragmentHomeSearch;

  @NonNull
  public final RelativeLayout fragmentHomeSearchParent;

  @NonNull
  public final Toolbar fragmentHomeToolbar;

  @NonNull
  public final RelativeLayout fragmentHomeToolbarBtnHome;

  @NonNull
  public final FrameLayout fragmentHomeTxtSearchContainer;

  @NonNull
  public final TextView fragmentHomeUserDeedsCount;

  @NonNull
  public final FrameLayout fragmentHomeWhiteFilter;

  @NonNull
  public final ImageView icHomeBtn;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout mainViewHome;

  @NonNull
  public final LinearLayout toolbarSeparation;

  @NonNull
  public final ImageView userDeed;

  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Stores the LiveData holder itself, not a snapshot of its value, so getViewData hands back that
   * same object and readers see any later values it carries.
   */
  @Bindable
  protected LiveData<HomeViewData> mViewData;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout accountContainer, ImageView fragmentHomeBtnAccount,
      TextView fragmentHomeBtnCertificates, ConstraintLayout fragmentHomeBtnCountContainer,
      ImageView fragmentHomeCancelSearch, LinearLayout fragmentHomeChooseGoodeed,
      LinearLayout fragmentHomeDeedBackground, TextView fragmentHomeDeedsCount,
      ImageView fragmentHomeDeedsImage, EditTextPasteAsPlain fragmentHomeFakeSearch,
      LinearLayout fragmentHomeGoodDeedsContainer, TextView fragmentHomeGoodDeedsText,
      LinearLayout fragmentHomeLinearRoot, LinearLayout fragmentHomeLogo,
      RecyclerView fragmentHomeRecycler, EditTextPasteAsPlain fragmentHomeSearch,
      RelativeLayout fragmentHomeSearchParent, Toolbar fragmentHomeToolbar,
      RelativeLayout fragmentHomeToolbarBtnHome, FrameLayout fragmentHomeTxtSearchContainer,
      TextView fragmentHomeUserDeedsCount, FrameLayout fragmentHomeWhiteFilter, ImageView icHomeBtn,
      ImageView logo, RelativeLayout mainViewHome, LinearLayout toolbarSeparation,
      ImageView userDeed) {
    // _localFieldCount passes to the base class unchanged. The view arguments then map one-to-one
    // onto the fields. Swapping two arguments of the same type, such as two ImageViews or the two
    // EditTextPasteAsPlain views, would still compile but wire the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountContainer = accountContainer;
    this.fragmentHomeBtnAccount = fragmentHomeBtnAccount;
    this.fragmentHomeBtnCertificates = fragmentHomeBtnCertificates;
    this.fragmentHomeBtnCountContainer = fragmentHomeBtnCountContainer;
    this.fragmentHomeCancelSearch = fragmentHomeCancelSearch;
    this.fragmentHomeChooseGoodeed = fragmentHomeChooseGoodeed;
    this.fragmentHomeDeedBackground = fragmentHomeDeedBackground;
    this.fragmentHomeDeedsCount = fragmentHomeDeedsCount;
    this.fragmentHomeDeedsImage = fragmentHomeDeedsImage;
    this.fragmentHomeFakeSearch = fragmentHomeFakeSearch;
    this.fragmentHomeGoodDeedsContainer = fragmentHomeGoodDeedsContainer;
    this.fragmentHomeGoodDeedsText = fragmentHomeGoodDeedsText;
    this.fragmentHomeLinearRoot = fragmentHomeLinearRoot;
    this.fragmentHomeLogo = fragmentHomeLogo;
    this.fragmentHomeRecycler = fragmentHomeRecycler;
    this.fragmentHomeSearch = fragmentHomeSearch;
    this.fragmentHomeSearchParent = fragmentHomeSearchParent;
    this.fragmentHomeToolbar = fragmentHomeToolbar;
    this.fragmentHomeToolbarBtnHome = fragmentHomeToolbarBtnHome;
    this.fragmentHomeTxtSearchContainer = fragmentHomeTxtSearchContainer;
    this.fragmentHomeUserDeedsCount = fragmentHomeUserDeedsCount;
    this.fragmentHomeWhiteFilter = fragmentHomeWhiteFilter;
    this.icHomeBtn = icHomeBtn;
    this.logo = logo;
    this.mainViewHome = mainViewHome;
    this.toolbarSeparation = toolbarSeparation;
    this.userDeed = userDeed;
  }

  /**
   * Abstract, so what setting the model does is defined only by a concrete subclass; getViewModel
   * merely reads mViewModel and does not observe this call.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Takes the holder, which the annotation allows to be null; getViewData returns whatever
   * mViewData holds at the time of the call.
   */
  public abstract void setViewData(@Nullable LiveData<HomeViewData> viewData);

  @Nullable
  public LiveData<HomeViewData> getViewData() {
    return mViewData;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_home against the given parent. With attachToRoot true the root is
    // added to that parent; with false the parent only supplies layout parameters.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root comes back detached and without parent-derived layout
    // parameters.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding returned by the base bind, which looks the binding up by
    // R.layout.fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
