/*
 * Keeps the views of the web-view fragment layout in step with two inputs: a WebViewViewModel and
 * a LiveData holding a TopBarViewModel. Setters and LiveData callbacks never touch the views. They
 * only OR bits into mDirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits, reads only the inputs whose bits are set, and applies colours, visibility, text and click
 * listeners. The eight LiveData values reached through the view model are observed in slots 0 to
 * 5, 7 and 8, and the app-bar LiveData in slot 6, each reporting back through onFieldChange. Text
 * typed into searchView travels the other way, into the view model's searchText.
 */
package com.obrizo.browser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.obrizo.browser.R;

/**
 * Each bound view arrives as one slot of the bindings array built in the constructor. The base
 * class receives the views it exposes as fields, while the four views it does not take, at slots
 * 13 to 16, are held here as mboundView13 to mboundView16.
 */
public class FragmentWebviewBindingImpl extends FragmentWebviewBinding  {

    /**
     * With no included layouts, mapBindings gets null here and only fills slots from this layout's
     * own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views at slots 17 to 21 are located by resource id rather than by a binding tag. They
        // carry no bound expressions in this class, so they get no setTag(null) and no work in
        // executeBindings.
        sViewsWithIds.put(R.id.container, 17);
        sViewsWithIds.put(R.id.fragment_webview_swipe_refresh, 18);
        sViewsWithIds.put(R.id.fragment_webview_webview, 19);
        sViewsWithIds.put(R.id.fragment_webview_progress_bar, 20);
        sViewsWithIds.put(R.id.menu_toolbar_layout, 21);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView16;
    // listeners
    private OnClickListenerImpl2 mViewModelEndSearchInPageAndroidViewViewOnClickListener;
    /**
     * Listener stubs are created on first need in executeBindings and then kept, so later rebinds
     * reuse the same object and only swap the view model it calls into.
     */
    private OnClickListenerImpl5 mViewModelNextResultInPageAndroidViewViewOnClickListener;
    private OnClickListenerImpl mViewModelOnClickCancelSearchAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnClickHomeAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mViewModelOnClickSearchAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelOnClickSearchBackgroundAndroidViewViewOnClickListener;
    private OnTextChangedImpl mViewModelOnInPageSearchChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    private OnClickListenerImpl3 mViewModelPreviousResultInPageAndroidViewViewOnClickListener;
    /**
     * Attached to searchView only on a full refresh, and fired whenever its text changes. It reads
     * mViewModel at call time, so it keeps working after setViewModel swaps the view model,
     * without being attached again.
     */
    private InverseBindingListener searchViewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getSearchText(): the view text is written back with setValue
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchView);
            // localize variables for thread safety
            // viewModel
            com.obrizo.browser.ui.main.webview.WebViewViewModel viewModel = mViewModel;
            // viewModel.getSearchText()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getSearchText() != null
            boolean viewModelSearchTextJavaLangObjectNull = false;



            // If no view model is bound yet, or it returns no searchText LiveData, the typed text
            // is simply dropped and nothing else happens.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSearchText = viewModel.getSearchText();

                viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
                if (viewModelSearchTextJavaLangObjectNull) {




                    // Setting the value makes the slot 5 observer call
                    // onChangeViewModelSearchText, which sets bit 0x20; the next pass writes the
                    // same text back through TextViewBindingAdapter.setText, which leaves the view
                    // alone when the text already matches, so the round trip ends there.
                    // MutableLiveData.setValue must run on the main thread, which is where text
                    // watcher callbacks arrive.
                    viewModelSearchText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // General
    private long mDirtyFlags = -1L;

    public FragmentWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills an array of 22 slots: 0 to 16 from the
        // tagged views and 17 to 21 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots, matching local field ids 0 to 8 handled in
        // onFieldChange; adding an observed LiveData means raising it and adding a case there. The
        // casts must match the view types in the layout at each slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 9
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.obrizo.browser.utils.views.EditTextPasteAsPlain) bindings[7]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[18]
            , (com.obrizo.browser.utils.views.NestedWebView) bindings[19]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (com.obrizo.browser.utils.views.EditTextPasteAsPlain) bindings[8]
            , (android.view.View) bindings[10]
            );
        // Clears the tag each bound view carried so mapBindings could find its slot; the views
        // found by id at slots 17 to 21 are left untouched.
        this.btnHome.setTag(null);
        this.cancelSearchView.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.fakeSearchView.setTag(null);
        this.fragmentWebviewRecycler.setTag(null);
        this.fragmentWebviewWhiteFilter.setTag(null);
        this.iconHome.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.menuAppbar.setTag(null);
        this.menuToolbar.setTag(null);
        this.searchInPageBar.setTag(null);
        this.searchInPageEdittext.setTag(null);
        this.searchView.setTag(null);
        this.toolbarSeparation.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Queues the first full bind; nothing is written to the views until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the full-refresh bit. It is assigned, not ORed, and every block in
                // executeBindings tests a mask that includes it, so all values are recomputed and
                // the inverse text watcher is attached. Before the constructor reaches this,
                // mDirtyFlags holds -1, so hasPendingBindings already reports true.
                mDirtyFlags = 0x400L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several setter
        // calls in a row collapse into one pass over the views.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a LiveData change not yet applied, counts as
            // pending work; the check runs under the same lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 1 is appBarViewModel and 4 is viewModel, the same ids passed to
        // notifyPropertyChanged in the setters. Any other id returns false to tell the caller this
        // layout has no such variable. An object of the wrong type throws ClassCastException from
        // the cast.
        boolean variableSet = true;
        // 1: appBarViewModel
        if (1 == variableId) {
            setAppBarViewModel((androidx.lifecycle.LiveData<com.obrizo.browser.ui.main.webview.TopBarViewModel>) variable);
        }
        // 4: viewModel
        else if (4 == variableId) {
            setViewModel((com.obrizo.browser.ui.main.webview.WebViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppBarViewModel(@Nullable androidx.lifecycle.LiveData<com.obrizo.browser.ui.main.webview.TopBarViewModel> AppBarViewModel) {
        // Slot 6 is registered straight away, so a later value posted to this LiveData reaches
        // onChangeAppBarViewModel. Passing null drops the previous registration, and the app-bar
        // block then writes its defaults.
        updateLiveDataRegistration(6, AppBarViewModel);
        this.mAppBarViewModel = AppBarViewModel;
        synchronized(this) {
            // 0x40 selects only the app-bar block of executeBindings, the 0x440 mask, so none of
            // the view-model values are reread.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding that variable 1 changed, using the same id that
        // setVariable maps to this setter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.obrizo.browser.ui.main.webview.WebViewViewModel ViewModel) {
        // Unlike the app-bar setter, nothing is registered here. The view model's LiveData fields
        // are looked up and registered inside executeBindings once bit 0x200 is handled.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 falls inside every view-model mask (0x600, 0x601, 0x602, 0x604, 0x608, 0x610,
            // 0x620, 0x680, 0x700), so one change of view model rereads all its values and
            // rebuilds every listener.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, so these cases must stay
        // in step with those calls: 0 darkMode, 1 isSearchingInPage, 2 suggestionsVisible, 3 the
        // search view model's clearVisible, 4 fakeSearchText, 5 searchText, 6 the app-bar
        // LiveData, 7 searchInPageCounts, 8 searchVisible. An unknown slot returns false and leads
        // to no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDarkMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsSearchingInPage((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSuggestionsVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSearchViewModelClearVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelFakeSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeAppBarViewModel((androidx.lifecycle.LiveData<com.obrizo.browser.ui.main.webview.TopBarViewModel>) object, fieldId);
            case 7 :
                return onChangeViewModelSearchInPageCounts((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelSearchVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler maps its slot n to the bit 1 shifted left by n, here slot 0 to 0x1 and slot 8
     * to 0x100. It returns true so a rebind is scheduled. fieldId 0 is the whole-value change a
     * LiveData observer reports, and any other fieldId is ignored.
     */
    private boolean onChangeViewModelDarkMode(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDarkMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSearchingInPage(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSearchingInPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSuggestionsVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSuggestionsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchViewModelClearVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSearchViewModelClearVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFakeSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFakeSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses the same bit 0x40 as setAppBarViewModel, so a new TopBarViewModel value and a new
     * LiveData object both end in the same recomputation.
     */
    private boolean onChangeAppBarViewModel(androidx.lifecycle.LiveData<com.obrizo.browser.ui.main.webview.TopBarViewModel> AppBarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchInPageCounts(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchInPageCounts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSearchVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock the setters use, and the work below runs
        // outside it. A change arriving meanwhile sets fresh bits and asks for another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so a setter running during this pass cannot
        // swap them halfway through.
        androidx.lifecycle.LiveData<com.obrizo.browser.ui.main.webview.TopBarViewModel> appBarViewModel = mAppBarViewModel;
        com.obrizo.browser.ui.main.webview.WebViewViewModel viewModel = mViewModel;
        // Every computed value starts at its false, zero or null default, which is what reaches
        // the views when its source is missing. For example, a null viewModel leaves all listeners
        // null, which clears the click handlers, and every flag false.
        com.obrizo.browser.ui.main.webview.TopBarViewModel appBarViewModelGetValue = null;
        boolean appBarViewModelDarkMode = false;
        com.obrizo.browser.ui.main.webview.TopBarViewModel.Styles appBarViewModelStyle = null;
        boolean appBarViewModelStyleIncognito = false;
        int appBarViewModelSearchViewBackgroundRes = 0;
        int appBarViewModelSearchViewTextColor = 0;
        android.graphics.drawable.Drawable iconHomeDrawable = null;
        int toolbarSeparationColor = 0;
        int menuToolbarColor = 0;
        int menuAppbarColor = 0;
        int cancelSearchViewTint = 0;
        OnTextChangedImpl viewModelOnInPageSearchChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        OnClickListenerImpl viewModelOnClickCancelSearchAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnClickHomeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelEndSearchInPageAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelPreviousResultInPageAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewModelOnClickSearchBackgroundAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 viewModelNextResultInPageAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 viewModelOnClickSearchAndroidViewViewOnClickListener = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDarkMode = null;
        boolean viewModelDarkModeGetValue = false;
        int searchInPageBarColor = 0;
        int searchInPageEdittextColor = 0;
        int mboundView13Color = 0;
        int mboundView14Color = 0;
        int mboundView15Color = 0;
        int mboundView16Color = 0;
        int fragmentWebviewRecyclerColor = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSearchingInPage = null;
        boolean viewModelIsSearchingInPageGetValue = false;
        int menuAppbarVisibility = 0;
        int searchInPageBarVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSuggestionsVisible = null;
        boolean viewModelSuggestionsVisibleGetValue = false;
        int fragmentWebviewRecyclerVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFakeSearchText = null;
        java.lang.String viewModelFakeSearchTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;
        java.lang.String viewModelSearchTextGetValue = null;
        com.obrizo.browser.ui.main.search.SearchViewModel viewModelSearchViewModel = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSearchViewModelClearVisible = null;
        boolean viewModelSearchViewModelClearVisibleGetValue = false;
        int cancelSearchViewVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchInPageCounts = null;
        java.lang.String viewModelSearchInPageCountsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSearchVisible = null;
        boolean viewModelSearchVisibleGetValue = false;
        int btnHomeVisibility = 0;
        int searchViewVisibility = 0;

        // Runs on a full refresh or an app-bar change. A null LiveData or a null current value
        // leaves darkMode and incognito false, the background resource 0 and the text colour 0,
        // and these defaults are still written to the views below. Incognito is a plain equality
        // test against Styles.INCOGNITO, so a null style counts as not incognito.
        if ((dirtyFlags & 0x440L) != 0) {

                if (appBarViewModel != null) {
                    // read appBarViewModel.getValue()
                    appBarViewModelGetValue = appBarViewModel.getValue();
                }


                if (appBarViewModelGetValue != null) {
                    // read appBarViewModel.getValue().darkMode
                    appBarViewModelDarkMode = appBarViewModelGetValue.getDarkMode();
                    // read appBarViewModel.getValue().searchViewTextColor
                    appBarViewModelSearchViewTextColor = appBarViewModelGetValue.getSearchViewTextColor();
                    // read appBarViewModel.getValue().style
                    appBarViewModelStyle = appBarViewModelGetValue.getStyle();
                    // read appBarViewModel.getValue().searchViewBackgroundRes
                    appBarViewModelSearchViewBackgroundRes = appBarViewModelGetValue.getSearchViewBackgroundRes();
                }
            if((dirtyFlags & 0x440L) != 0) {
                if(appBarViewModelDarkMode) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x200000000L;
                }
            }


                // read appBarViewModel.getValue().darkMode ? @drawable/ic_home_dark : @drawable/ic_home
                iconHomeDrawable = (appBarViewModelDarkMode) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(iconHome.getContext(), R.drawable.ic_home_dark)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(iconHome.getContext(), R.drawable.ic_home));
                // read appBarViewModel.getValue().darkMode ? @color/toolbar_separation_dark : @color/toolbar_separation_
                toolbarSeparationColor = (appBarViewModelDarkMode) ? (getColorFromResource(toolbarSeparation, R.color.toolbar_separation_dark)) : (getColorFromResource(toolbarSeparation, R.color.toolbar_separation_));
                // read appBarViewModel.getValue().darkMode ? @color/toolbar_background_dark : @color/white
                menuToolbarColor = (appBarViewModelDarkMode) ? (getColorFromResource(menuToolbar, R.color.toolbar_background_dark)) : (getColorFromResource(menuToolbar, R.color.white));
                // read appBarViewModel.getValue().style == TopBarViewModel.Styles.INCOGNITO
                appBarViewModelStyleIncognito = (appBarViewModelStyle) == (com.obrizo.browser.ui.main.webview.TopBarViewModel.Styles.INCOGNITO);
            if((dirtyFlags & 0x440L) != 0) {
                if(appBarViewModelStyleIncognito) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x80000000L;
                }
            }


                // read incognito ? @color/white : @color/black
                cancelSearchViewTint = (appBarViewModelStyleIncognito) ? (getColorFromResource(cancelSearchView, R.color.white)) : (getColorFromResource(cancelSearchView, R.color.black));
                // read incognito ? @color/primaryDarkColor : @color/white
                menuAppbarColor = (appBarViewModelStyleIncognito) ? (getColorFromResource(menuAppbar, R.color.primaryDarkColor)) : (getColorFromResource(menuAppbar, R.color.white));
        }
        // 0x7bf is every low bit except 0x40, so an app-bar-only change skips the whole view-model
        // section. Each inner block then reads only the LiveData whose own bit, 0x200 or 0x400 is
        // set. Example: darkMode posting true sets 0x1, 0x1 & 0x7bf is non-zero, only the 0x601
        // block runs, and only the colour writes under 0x601 are applied later.
        if ((dirtyFlags & 0x7bfL) != 0) {


                // Listeners depend only on which view model is bound, not on any LiveData value,
                // so they are rebuilt only for 0x200 or 0x400.
                if ((dirtyFlags & 0x600L) != 0) {

                        // Each stub is created the first time it is needed and reused afterwards.
                        // setValue points it at the current view model and, given a non-null value
                        // here, returns the stub itself. When viewModel is null these locals stay
                        // null and the handlers are cleared below.
                        if (viewModel != null) {
                            // read viewModel::onInPageSearchChanged
                            viewModelOnInPageSearchChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mViewModelOnInPageSearchChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnInPageSearchChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mViewModelOnInPageSearchChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel));
                        }



                        if (viewModel != null) {
                            // read viewModel::onClickCancelSearch
                            viewModelOnClickCancelSearchAndroidViewViewOnClickListener = (((mViewModelOnClickCancelSearchAndroidViewViewOnClickListener == null) ? (mViewModelOnClickCancelSearchAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickCancelSearchAndroidViewViewOnClickListener).setValue(viewModel));
                        }



                        if (viewModel != null) {
                            // read viewModel::onClickHome
                            viewModelOnClickHomeAndroidViewViewOnClickListener = (((mViewModelOnClickHomeAndroidViewViewOnClickListener == null) ? (mViewModelOnClickHomeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickHomeAndroidViewViewOnClickListener).setValue(viewModel));
                        }



                        if (viewModel != null) {
                            // read viewModel::endSearchInPage
                            viewModelEndSearchInPageAndroidViewViewOnClickListener = (((mViewModelEndSearchInPageAndroidViewViewOnClickListener == null) ? (mViewModelEndSearchInPageAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelEndSearchInPageAndroidViewViewOnClickListener).setValue(viewModel));
                        }



                        if (viewModel != null) {
                            // read viewModel::previousResultInPage
                            viewModelPreviousResultInPageAndroidViewViewOnClickListener = (((mViewModelPreviousResultInPageAndroidViewViewOnClickListener == null) ? (mViewModelPreviousResultInPageAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelPreviousResultInPageAndroidViewViewOnClickListener).setValue(viewModel));
                        }



                        if (viewModel != null) {
                            // read viewModel::onClickSearchBackground
                            viewModelOnClickSearchBackgroundAndroidViewViewOnClickListener = (((mViewModelOnClickSearchBackgroundAndroidViewViewOnClickListener == null) ? (mViewModelOnClickSearchBackgroundAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelOnClickSearchBackgroundAndroidViewViewOnClickListener).setValue(viewModel));
                        }



                        if (viewModel != null) {
                            // read viewModel::nextResultInPage
                            viewModelNextResultInPageAndroidViewViewOnClickListener = (((mViewModelNextResultInPageAndroidViewViewOnClickListener == null) ? (mViewModelNextResultInPageAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewModelNextResultInPageAndroidViewViewOnClickListener).setValue(viewModel));
                        }



                        if (viewModel != null) {
                            // read viewModel::onClickSearch
                            viewModelOnClickSearchAndroidViewViewOnClickListener = (((mViewModelOnClickSearchAndroidViewViewOnClickListener == null) ? (mViewModelOnClickSearchAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mViewModelOnClickSearchAndroidViewViewOnClickListener).setValue(viewModel));
                        }
                }

                // Reached for 0x1, 0x200 or 0x400.
                if ((dirtyFlags & 0x601L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getDarkMode()
                            viewModelDarkMode = viewModel.getDarkMode();
                        }
                        // Registration is redone on every pass through this block, so slot 0
                        // follows whichever LiveData the current view model returns, and null
                        // clears the slot. safeUnbox turns a missing value into false, so an unset
                        // LiveData shows the light colours.
                        updateLiveDataRegistration(0, viewModelDarkMode);


                        // read safeUnbox(viewModel.getDarkMode().getValue())
                        viewModelDarkModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelDarkMode != null) ? (viewModelDarkMode.getValue()) : (null));
                    if((dirtyFlags & 0x601L) != 0) {
                        if(viewModelDarkModeGetValue) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x400000L;
                                dirtyFlags |= 0x1000000L;
                                dirtyFlags |= 0x1000000000L;
                                dirtyFlags |= 0x10000000000L;
                                dirtyFlags |= 0x40000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x800000L;
                                dirtyFlags |= 0x800000000L;
                                dirtyFlags |= 0x8000000000L;
                                dirtyFlags |= 0x20000000000L;
                        }
                    }


                        // read safeUnbox(viewModel.getDarkMode().getValue()) ? @color/toolbar_background_dark : @color/white
                        searchInPageBarColor = (viewModelDarkModeGetValue) ? (getColorFromResource(searchInPageBar, R.color.toolbar_background_dark)) : (getColorFromResource(searchInPageBar, R.color.white));
                        // read safeUnbox(viewModel.getDarkMode().getValue()) ? @color/toolbar_tab_dark : @color/black
                        searchInPageEdittextColor = (viewModelDarkModeGetValue) ? (getColorFromResource(searchInPageEdittext, R.color.toolbar_tab_dark)) : (getColorFromResource(searchInPageEdittext, R.color.black));
                        // The three in-page search buttons and the count text take the same colour
                        // as searchInPageEdittext: toolbar_tab_dark in dark mode and black
                        // otherwise. The bar behind them is toolbar_background_dark or white.
                        mboundView16Color = (viewModelDarkModeGetValue) ? (getColorFromResource(mboundView16, R.color.toolbar_tab_dark)) : (getColorFromResource(mboundView16, R.color.black));
                        mboundView14Color = (viewModelDarkModeGetValue) ? (getColorFromResource(mboundView14, R.color.toolbar_tab_dark)) : (getColorFromResource(mboundView14, R.color.black));
                        mboundView13Color = (viewModelDarkModeGetValue) ? (getColorFromResource(mboundView13, R.color.toolbar_tab_dark)) : (getColorFromResource(mboundView13, R.color.black));
                        mboundView15Color = (viewModelDarkModeGetValue) ? (getColorFromResource(mboundView15, R.color.toolbar_tab_dark)) : (getColorFromResource(mboundView15, R.color.black));
                        // read safeUnbox(viewModel.getDarkMode().getValue()) ? @color/homeSuggestionsBgDarkMode : @color/white
                        fragmentWebviewRecyclerColor = getColorFromResource(fragmentWebviewRecycler, (viewModelDarkModeGetValue) ? (R.color.homeSuggestionsBgDarkMode) : (R.color.white));
                }

                // isSearchingInPage true gives menuAppbar INVISIBLE and searchInPageBar VISIBLE.
                // False, or a null value, gives VISIBLE and GONE. INVISIBLE keeps the app bar's
                // space in the layout, while GONE removes the search bar's space entirely.
                if ((dirtyFlags & 0x602L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isSearchingInPage()
                            viewModelIsSearchingInPage = viewModel.isSearchingInPage();
                        }
                        updateLiveDataRegistration(1, viewModelIsSearchingInPage);


                        // read safeUnbox(viewModel.isSearchingInPage().getValue())
                        viewModelIsSearchingInPageGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIsSearchingInPage != null) ? (viewModelIsSearchingInPage.getValue()) : (null));
                    if((dirtyFlags & 0x602L) != 0) {
                        if(viewModelIsSearchingInPageGetValue) {
                                dirtyFlags |= 0x40000000L;
                                dirtyFlags |= 0x4000000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                                dirtyFlags |= 0x2000000000L;
                        }
                    }


                        // read safeUnbox(viewModel.isSearchingInPage().getValue()) ? View.INVISIBLE : View.VISIBLE
                        menuAppbarVisibility = (viewModelIsSearchingInPageGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
                        // read safeUnbox(viewModel.isSearchingInPage().getValue()) ? View.VISIBLE : View.GONE
                        searchInPageBarVisibility = (viewModelIsSearchingInPageGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }

                // The suggestions list is shown only when suggestionsVisible is true. A null value
                // counts as false and hides it with GONE.
                if ((dirtyFlags & 0x604L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getSuggestionsVisible()
                            viewModelSuggestionsVisible = viewModel.getSuggestionsVisible();
                        }
                        updateLiveDataRegistration(2, viewModelSuggestionsVisible);


                        // read safeUnbox(viewModel.getSuggestionsVisible().getValue())
                        viewModelSuggestionsVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelSuggestionsVisible != null) ? (viewModelSuggestionsVisible.getValue()) : (null));
                    if((dirtyFlags & 0x604L) != 0) {
                        if(viewModelSuggestionsVisibleGetValue) {
                                dirtyFlags |= 0x100000000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000000L;
                        }
                    }


                        // read safeUnbox(viewModel.getSuggestionsVisible().getValue()) ? View.VISIBLE : View.GONE
                        fragmentWebviewRecyclerVisibility = (viewModelSuggestionsVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }

                // Strings are passed through without safeUnbox, so a null value reaches
                // TextViewBindingAdapter.setText as null.
                if ((dirtyFlags & 0x610L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getFakeSearchText()
                            viewModelFakeSearchText = viewModel.getFakeSearchText();
                        }
                        updateLiveDataRegistration(4, viewModelFakeSearchText);


                        if (viewModelFakeSearchText != null) {
                            // read viewModel.getFakeSearchText().getValue()
                            viewModelFakeSearchTextGetValue = viewModelFakeSearchText.getValue();
                        }
                }

                // Feeds the view-model-to-view half of the two-way text binding on searchView; the
                // view-to-view-model half is searchViewandroidTextAttrChanged.
                if ((dirtyFlags & 0x620L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getSearchText()
                            viewModelSearchText = viewModel.getSearchText();
                        }
                        updateLiveDataRegistration(5, viewModelSearchText);


                        if (viewModelSearchText != null) {
                            // read viewModel.getSearchText().getValue()
                            viewModelSearchTextGetValue = viewModelSearchText.getValue();
                        }
                }

                // clearVisible sits two steps away, behind getSearchViewModel, and only that inner
                // LiveData is observed, in slot 3. The search view model itself is looked up again
                // only when 0x8, 0x200 or 0x400 is set.
                if ((dirtyFlags & 0x608L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getSearchViewModel()
                            viewModelSearchViewModel = viewModel.getSearchViewModel();
                        }


                        if (viewModelSearchViewModel != null) {
                            // read viewModel.getSearchViewModel().getClearVisible()
                            viewModelSearchViewModelClearVisible = viewModelSearchViewModel.getClearVisible();
                        }
                        updateLiveDataRegistration(3, viewModelSearchViewModelClearVisible);


                        // read safeUnbox(viewModel.getSearchViewModel().getClearVisible().getValue())
                        viewModelSearchViewModelClearVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelSearchViewModelClearVisible != null) ? (viewModelSearchViewModelClearVisible.getValue()) : (null));
                    if((dirtyFlags & 0x608L) != 0) {
                        if(viewModelSearchViewModelClearVisibleGetValue) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }


                        // read safeUnbox(viewModel.getSearchViewModel().getClearVisible().getValue()) ? View.VISIBLE : View.GONE
                        cancelSearchViewVisibility = (viewModelSearchViewModelClearVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }

                // Match-count text for in-page search, later written into mboundView13; a null
                // value is passed on as null text.
                if ((dirtyFlags & 0x680L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getSearchInPageCounts()
                            viewModelSearchInPageCounts = viewModel.getSearchInPageCounts();
                        }
                        updateLiveDataRegistration(7, viewModelSearchInPageCounts);


                        if (viewModelSearchInPageCounts != null) {
                            // read viewModel.getSearchInPageCounts().getValue()
                            viewModelSearchInPageCountsGetValue = viewModelSearchInPageCounts.getValue();
                        }
                }

                // searchVisible drives two opposite states. True gives btnHome GONE and searchView
                // plus the white filter VISIBLE; false gives the reverse. So, as bound here, the
                // home button and the search field are not shown together.
                if ((dirtyFlags & 0x700L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getSearchVisible()
                            viewModelSearchVisible = viewModel.getSearchVisible();
                        }
                        updateLiveDataRegistration(8, viewModelSearchVisible);


                        // read safeUnbox(viewModel.getSearchVisible().getValue())
                        viewModelSearchVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelSearchVisible != null) ? (viewModelSearchVisible.getValue()) : (null));
                    if((dirtyFlags & 0x700L) != 0) {
                        if(viewModelSearchVisibleGetValue) {
                                dirtyFlags |= 0x10000000L;
                                dirtyFlags |= 0x400000000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                                dirtyFlags |= 0x200000000000L;
                        }
                    }


                        // read safeUnbox(viewModel.getSearchVisible().getValue()) ? View.GONE : View.VISIBLE
                        btnHomeVisibility = (viewModelSearchVisibleGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                        // read safeUnbox(viewModel.getSearchVisible().getValue()) ? View.VISIBLE : View.GONE
                        searchViewVisibility = (viewModelSearchVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x700L) != 0) {

                // Views are written from here on. Each block tests the same mask used to compute
                // its values, so a view is touched only when one of its inputs changed or a full
                // refresh is due.
                this.btnHome.setVisibility(btnHomeVisibility);
                // The white filter shares the search field's visibility and carries the
                // onClickSearchBackground listener set below.
                this.fragmentWebviewWhiteFilter.setVisibility(searchViewVisibility);
                this.searchView.setVisibility(searchViewVisibility);
        }
        if ((dirtyFlags & 0x600L) != 0) {

                // A null listener removes click handling. A non-null one also makes the view
                // clickable, as View.setOnClickListener does.
                this.btnHome.setOnClickListener(viewModelOnClickHomeAndroidViewViewOnClickListener);
                this.cancelSearchView.setOnClickListener(viewModelOnClickCancelSearchAndroidViewViewOnClickListener);
                this.fakeSearchView.setOnClickListener(viewModelOnClickSearchAndroidViewViewOnClickListener);
                this.fragmentWebviewWhiteFilter.setOnClickListener(viewModelOnClickSearchBackgroundAndroidViewViewOnClickListener);
                // mboundView14, 15 and 16 are wired to previousResultInPage, nextResultInPage and
                // endSearchInPage respectively.
                this.mboundView14.setOnClickListener(viewModelPreviousResultInPageAndroidViewViewOnClickListener);
                this.mboundView15.setOnClickListener(viewModelNextResultInPageAndroidViewViewOnClickListener);
                this.mboundView16.setOnClickListener(viewModelEndSearchInPageAndroidViewViewOnClickListener);
                // searchInPageEdittext only forwards each text change to onInPageSearchChanged. It
                // is given no inverse listener, so its text is not written back to any LiveData.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInPageEdittext
                    , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnInPageSearchChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged
                    , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                    , (androidx.databinding.InverseBindingListener)null);
        }
        // App-bar values. fakeSearchView and searchView receive the same background resource and
        // text colour.
        if ((dirtyFlags & 0x440L) != 0) {

                // cancelSearchView is tinted white in incognito and black otherwise. menuAppbar
                // uses primaryDarkColor in incognito and white otherwise, while the home icon,
                // toolbar and separator follow the app-bar darkMode instead.
                com.obrizo.browser.utils.ViewBindingsKt.setImageDrawableTint(this.cancelSearchView, cancelSearchViewTint);
                com.obrizo.browser.utils.ViewBindingsKt.setBackgroundRes(this.fakeSearchView, appBarViewModelSearchViewBackgroundRes);
                this.fakeSearchView.setTextColor(appBarViewModelSearchViewTextColor);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconHome, iconHomeDrawable);
                // Converters.convertColorToDrawable wraps the colour int in a ColorDrawable so it
                // can be set as a background.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.menuAppbar, androidx.databinding.adapters.Converters.convertColorToDrawable(menuAppbarColor));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.menuToolbar, androidx.databinding.adapters.Converters.convertColorToDrawable(menuToolbarColor));
                com.obrizo.browser.utils.ViewBindingsKt.setBackgroundRes(this.searchView, appBarViewModelSearchViewBackgroundRes);
                this.searchView.setTextColor(appBarViewModelSearchViewTextColor);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.toolbarSeparation, androidx.databinding.adapters.Converters.convertColorToDrawable(toolbarSeparationColor));
        }
        if ((dirtyFlags & 0x608L) != 0) {

                this.cancelSearchView.setVisibility(cancelSearchViewVisibility);
        }
        if ((dirtyFlags & 0x610L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fakeSearchView, viewModelFakeSearchTextGetValue);
        }
        // These colours come from the view model's darkMode, a separate source from the app-bar
        // darkMode used above. Each group of views follows its own source, so the two groups can
        // differ.
        if ((dirtyFlags & 0x601L) != 0) {

                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.fragmentWebviewRecycler, androidx.databinding.adapters.Converters.convertColorToDrawable(fragmentWebviewRecyclerColor));
                this.mboundView13.setTextColor(mboundView13Color);
                com.obrizo.browser.utils.ViewBindingsKt.setImageDrawableTint(this.mboundView14, mboundView14Color);
                com.obrizo.browser.utils.ViewBindingsKt.setImageDrawableTint(this.mboundView15, mboundView15Color);
                com.obrizo.browser.utils.ViewBindingsKt.setImageDrawableTint(this.mboundView16, mboundView16Color);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.searchInPageBar, androidx.databinding.adapters.Converters.convertColorToDrawable(searchInPageBarColor));
                this.searchInPageEdittext.setTextColor(searchInPageEdittextColor);
                // View.setBackgroundTintList exists only from API 21, so older devices keep the
                // edit text's default background tint while still getting the text colour.
                if (getBuildSdkInt() >= 21) {

                        this.searchInPageEdittext.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(searchInPageEdittextColor));
                }
        }
        if ((dirtyFlags & 0x604L) != 0) {

                // Written only when suggestionsVisible, the view model or a full refresh triggered
                // it.
                this.fragmentWebviewRecycler.setVisibility(fragmentWebviewRecyclerVisibility);
        }
        if ((dirtyFlags & 0x680L) != 0) {

                // Shows the in-page match count, or null text when no value is set.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelSearchInPageCountsGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

                // menuAppbar and searchInPageBar swap together, driven by isSearchingInPage.
                this.menuAppbar.setVisibility(menuAppbarVisibility);
                this.searchInPageBar.setVisibility(searchInPageBarVisibility);
        }
        if ((dirtyFlags & 0x620L) != 0) {

                // Forward half of the searchView two-way binding; the adapter skips the write when
                // the text already matches, which keeps typing from looping.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchView, viewModelSearchTextGetValue);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // Only on a full refresh. The watcher that feeds searchViewandroidTextAttrChanged is
            // attached once and stays, since that listener looks up the view model itself when it
            // fires.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchViewandroidTextAttrChanged);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener {
        /**
         * Holds the view model so one listener instance can be retargeted on each rebind.
         */
        private com.obrizo.browser.ui.main.webview.WebViewViewModel value;
        public OnClickListenerImpl6 setValue(com.obrizo.browser.ui.main.webview.WebViewViewModel value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener and clear the handler, while the cached stub keeps the null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is set whenever this stub is attached, since executeBindings attaches it only
            // after setValue returned it for a non-null view model.
            this.value.onClickSearch(arg0);
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener {
        private com.obrizo.browser.ui.main.webview.WebViewViewModel value;
        public OnClickListenerImpl5 setValue(com.obrizo.browser.ui.main.webview.WebViewViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to nextResultInPage on the view model held at the last
            // rebind.
            this.value.nextResultInPage(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener {
        private com.obrizo.browser.ui.main.webview.WebViewViewModel value;
        public OnClickListenerImpl4 setValue(com.obrizo.browser.ui.main.webview.WebViewViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards taps on the white filter to onClickSearchBackground.
            this.value.onClickSearchBackground(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private com.obrizo.browser.ui.main.webview.WebViewViewModel value;
        public OnClickListenerImpl3 setValue(com.obrizo.browser.ui.main.webview.WebViewViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to previousResultInPage.
            this.value.previousResultInPage(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.obrizo.browser.ui.main.webview.WebViewViewModel value;
        public OnClickListenerImpl2 setValue(com.obrizo.browser.ui.main.webview.WebViewViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to endSearchInPage.
            this.value.endSearchInPage(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.obrizo.browser.ui.main.webview.WebViewViewModel value;
        public OnClickListenerImpl1 setValue(com.obrizo.browser.ui.main.webview.WebViewViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards taps on btnHome to onClickHome.
            this.value.onClickHome(arg0);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.obrizo.browser.ui.main.webview.WebViewViewModel value;
        public OnClickListenerImpl setValue(com.obrizo.browser.ui.main.webview.WebViewViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards taps on cancelSearchView to onClickCancelSearch.
            this.value.onClickCancelSearch(arg0);
        }
    }
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private com.obrizo.browser.ui.main.webview.WebViewViewModel value;
        public OnTextChangedImpl setValue(com.obrizo.browser.ui.main.webview.WebViewViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Passes the four onTextChanged arguments on unchanged: the new text, the start index,
            // the count of characters replaced and the count of new ones.
            this.value.onInPageSearchChanged(arg0, arg1, arg2, arg3);
        }
    }
}
