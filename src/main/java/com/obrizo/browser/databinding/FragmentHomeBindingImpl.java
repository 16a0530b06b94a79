/*
 * Keeps the home screen's views in step with a HomeViewModel and a LiveData of HomeViewData, and
 * writes typed search text back into the view model. Setters and LiveData change callbacks only OR
 * bits into a shared dirty mask under the object's lock and request a rebind. executeBindings
 * later takes and clears that mask in one step and updates just the views whose bits are set. Bits
 * 0x1 to 0x40 track seven observed LiveData slots, 0x80 a new view model and 0x100 a full refresh,
 * so a changed search text (0x8) touches only the two search fields. Taps go through reusable
 * listener objects that forward each click to the current view model.
 */
package com.obrizo.browser.databinding;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obrizo.browser.R;
import com.obrizo.browser.ui.main.home.HomeViewData;
import com.obrizo.browser.ui.main.home.HomeViewModel;
import com.obrizo.browser.ui.main.search.SearchViewModel;
import com.obrizo.browser.utils.ViewBindingsKt;

/**
 * Binds the layout's views to two variables. viewData is a LiveData whose HomeViewData drives
 * texts, images, deed visibility and the light or dark palette. viewModel supplies click handlers,
 * the speech icon flag and several visibility LiveData. All view writes happen in executeBindings;
 * every other method here only records what has become stale and asks for a rebind, so a
 * maintainer adding a bound view must touch both a dirty bit and a guarded write in
 * executeBindings.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    /**
     * Stays null, so the layout is mapped with no included sub-bindings and every view comes from
     * this one layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots in the bindings array for the views the mapping step
        // locates by id. Slots 23 to 27 are filled this way, while the other slots from 0 to 27
        // are located through binding tags. A slot number here must match the index the
        // constructor casts, or the wrong view lands in a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_home_linear_root, 23);
        sViewsWithIds.put(R.id.account_container, 24);
        sViewsWithIds.put(R.id.fragment_home_txt_search_container, 25);
        sViewsWithIds.put(R.id.fragment_home_deed_background, 26);
        sViewsWithIds.put(R.id.fragment_home_search_parent, 27);
    }
    // views
    @NonNull
    private final android.widget.ImageView speechIcon;
    // listeners
    private InverseBindingListener fakeSearchTextAttrChanged = new InverseBindingListener() {
        // Runs when the text of fragmentHomeFakeSearch changes and pushes that text into
        // viewModel.searchText, the reverse of the one-way text binding in executeBindings.
        // Together with the twin listener below, typing in either search field updates the one
        // shared LiveData, and its change then rewrites both fields, so the two fields end up
        // showing the same text.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchText.getValue()
            //         is viewModel.searchText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fragmentHomeFakeSearch);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.obrizo.browser.ui.main.home.HomeViewModel viewModel = mViewModel;
            // viewModel.searchText != null
            boolean viewModelSearchTextJavaLangObjectNull = false;
            // viewModel.searchText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;



            // With no view model attached the typed text is dropped and nothing is written; the
            // text field itself still shows what was typed.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // searchText is fetched fresh from the model on each keystroke, so a model that
                // hands out a different LiveData later still receives the text.
                viewModelSearchText = viewModel.getSearchText();

                viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
                if (viewModelSearchTextJavaLangObjectNull) {




                    // MutableLiveData.setValue must run on the main thread, which holds here
                    // because text change callbacks arrive there. The write notifies observers,
                    // including this binding through slot 3, which sets bit 0x8 and schedules a
                    // rebind that sets the same text back on both fields;
                    // TextViewBindingAdapter.setText skips unchanged text, so this does not loop.
                    viewModelSearchText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as the listener above, but fed by the text of fragmentHomeSearch instead of
     * the fake search field. Both target the same searchText LiveData, so text typed here also
     * appears in the fake search field after the next rebind.
     */
    private InverseBindingListener searchTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.searchText.getValue()
            //         is viewModel.searchText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fragmentHomeSearch);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.obrizo.browser.ui.main.home.HomeViewModel viewModel = mViewModel;
            // viewModel.searchText != null
            boolean viewModelSearchTextJavaLangObjectNull = false;
            // viewModel.searchText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The LiveData is looked up again at each change rather than cached, matching the
                // fake search listener.
                viewModelSearchText = viewModel.getSearchText();

                viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
                if (viewModelSearchTextJavaLangObjectNull) {




                    // As in the other listener, the write happens only when both the view model
                    // and its searchText are non-null; otherwise the change is silently lost.
                    viewModelSearchText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Multiton listeners
    private OnClickListenerImpl cancelSearchClickListener;private OnClickListenerImpl1 accountClickListener;private OnClickListenerImpl2 homeClickListener;private OnClickListenerImpl3 countClickListener;private OnClickListenerImpl4 speechClickListener;private OnClickListenerImpl5 chooseGoodDeedClickListener;private OnClickListenerImpl6 searchBackgroundClickListener;private OnClickListenerImpl7 searchClickListener;private OnClickListenerImpl8 certificatesClickListener;
    // dirty flags
    private long mDirtyFlags = -1;

    /**
     * Public entry point: mapBindings walks the inflated root and collects 28 views, indices 0 to
     * 27, using sViewsWithIds for the id-mapped ones and tags for the rest, then hands the filled
     * array to the private constructor.
     */
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed to the superclass is the number of observed LiveData slots, matching
        // localFieldId cases 0 to 6 in onFieldChange and the slot numbers given to
        // updateLiveDataRegistration. Each cast takes one view from the mapped array by index; if
        // a view moves in the layout, these indices and sViewsWithIds must move with it, or a
        // ClassCastException or a wrong view follows.
        super(bindingComponent, root, 7
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (com.obrizo.browser.utils.views.EditTextPasteAsPlain) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.obrizo.browser.utils.views.EditTextPasteAsPlain) bindings[20]
            , (android.widget.RelativeLayout) bindings[27]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            );
        // Clears the tags that marked views for mapping, so getTag() returns null on these views
        // once binding has been set up.
        this.fragmentHomeBtnAccount.setTag(null);
        this.fragmentHomeBtnCertificates.setTag(null);
        this.fragmentHomeBtnCountContainer.setTag(null);
        this.fragmentHomeCancelSearch.setTag(null);
        this.fragmentHomeChooseGoodeed.setTag(null);
        this.fragmentHomeDeedsCount.setTag(null);
        this.fragmentHomeDeedsImage.setTag(null);
        this.fragmentHomeFakeSearch.setTag(null);
        this.fragmentHomeGoodDeedsContainer.setTag(null);
        this.fragmentHomeGoodDeedsText.setTag(null);
        this.fragmentHomeLogo.setTag(null);
        this.fragmentHomeRecycler.setTag(null);
        this.fragmentHomeSearch.setTag(null);
        this.fragmentHomeToolbar.setTag(null);
        this.fragmentHomeToolbarBtnHome.setTag(null);
        this.fragmentHomeUserDeedsCount.setTag(null);
        this.fragmentHomeWhiteFilter.setTag(null);
        this.icHomeBtn.setTag(null);
        this.logo.setTag(null);
        this.mainViewHome.setTag(null);
        // speechIcon is the only view stored by this class itself rather than by the superclass;
        // it is taken from slot 12 and its tag is cleared like the others.
        this.speechIcon = (android.widget.ImageView) bindings[12];
        this.speechIcon.setTag(null);
        this.toolbarSeparation.setTag(null);
        this.userDeed.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // Schedules the first full bind: invalidateAll sets bit 0x100, which is part of every
        // group mask in executeBindings, so all views, listeners and text watchers are written
        // once the pending rebind runs.
        invalidateAll();
    }

    /**
     * Sets the dirty mask to exactly 0x100, replacing any bits already pending instead of adding
     * to them. Because 0x100 is included in every mask tested in executeBindings, one full pass
     * covers everything the replaced bits would have covered. This is also what overwrites the
     * field's starting value of -1 during construction.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the same lock as every other mask update, so a concurrent
                // onFieldChange cannot interleave with the assignment.
                mDirtyFlags = 0x100L;
        }
        // requestRebind only schedules the pass; views change later, when executeBindings runs.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, that is between a setter or LiveData change and the
     * next executeBindings, which resets the mask to zero. The mask is read under the lock its
     * writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used when variables are assigned by numeric id. An id other than 3 or 4
     * changes nothing and returns false, so the caller can tell the variable does not belong to
     * this layout. A value of the wrong type for id 3 or 4 fails its cast with a
     * ClassCastException before anything is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: viewData, 4: viewModel
        if (3 == variableId) {
            setViewData((androidx.lifecycle.LiveData<com.obrizo.browser.ui.main.home.HomeViewData>) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.obrizo.browser.ui.main.home.HomeViewModel) variable);
        }
        else {
            // Marks the id as not handled; no dirty bit is set and no rebind is requested.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Order matters: updateLiveDataRegistration(4, ...) moves the observation in slot 4 from the
     * old LiveData to the new one, or drops it for null, before the field is replaced. Later value
     * changes then reach onFieldChange with localFieldId 4. Bit 0x10 makes the next
     * executeBindings re-read the value and refresh every view tied to viewData.
     */
    @Override
    public void setViewData(@Nullable androidx.lifecycle.LiveData<com.obrizo.browser.ui.main.home.HomeViewData> ViewData) {
        updateLiveDataRegistration(4, ViewData);
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells property listeners on this binding that the variable with id 3 changed,
        // independent of the rebind that follows.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Unlike setViewData, no LiveData is registered here; the view model's own LiveData are
     * registered in slots 0, 1, 2, 3, 5 and 6 during executeBindings, once the new model is in
     * place. Bit 0x80 triggers that re-read along with new click listener targets and the speech
     * icon's visibility, but leaves viewData-driven views alone.
     */
    @Override
    public void setViewModel(@Nullable com.obrizo.browser.ui.main.home.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Dispatches a change from an observed LiveData by its slot number to a handler that sets the
     * matching dirty bit: slot 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8, 4 to 0x10, 5 to 0x20 and 6
     * to 0x40. Returning true tells the caller a rebind is needed; an unknown slot returns false
     * and nothing is rebound.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelToolbarVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelWhiteFilterVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSearchViewModelClearVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewData((androidx.lifecycle.LiveData<com.obrizo.browser.ui.main.home.HomeViewData>) object, fieldId);
            case 5 :
                return onChangeViewModelRealSearchVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelLogoLayoutVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the notice that the LiveData's value changed as a whole, marks the toolbar
     * bit 0x1; any other field id is ignored and yields false. The handlers below follow the same
     * pattern, each with its own single bit.
     */
    private boolean onChangeViewModelToolbarVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelToolbarVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 refreshes only the white filter's visibility.
     */
    private boolean onChangeViewModelWhiteFilterVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelWhiteFilterVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * clearVisible belongs to the nested search view model; its bit 0x4 refreshes only the
     * cancel-search button's visibility.
     */
    private boolean onChangeViewModelSearchViewModelClearVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSearchViewModelClearVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 rewrites both search fields with the new text, which is how a write from either
     * inverse listener reaches the other field.
     */
    private boolean onChangeViewModelSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is the same bit setViewData sets, so replacing the LiveData and a new value inside
     * it take the same refresh path through every viewData-driven view.
     */
    private boolean onChangeViewData(androidx.lifecycle.LiveData<com.obrizo.browser.ui.main.home.HomeViewData> ViewData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes only the recycler's visibility.
     */
    private boolean onChangeViewModelRealSearchVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRealSearchVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes only the logo block's visibility.
     */
    private boolean onChangeViewModelLogoLayoutVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLogoLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the pending refresh. Values are first computed per group, each group guarded by a mask
     * of the bits it depends on, and then written to views in a second phase guarded by the same
     * masks. A pending mask of 0x80 (new view model) satisfies 0x1ef, 0x180, 0x181, 0x182, 0x184,
     * 0x188, 0x1a0 and 0x1c0, but 0x80 & 0x110 is 0, so no viewData-driven view is touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed in one locked step, so a change that arrives while views
        // are being written sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass uses one pair even if a
        // setter runs meanwhile.
        LiveData<HomeViewData> viewData = mViewData;
        HomeViewModel viewModel = mViewModel;
        // Every derived value starts at null, false or 0. When its group is not dirty it keeps
        // this default, which does no harm because the matching view write is guarded by the same
        // mask and is skipped.
        HomeViewData viewDataValue = null;
        String viewDataDeedText = null;
        int viewDataConnectedBackground = 0;
        String viewDataUserDeedCount = null;
        Bitmap viewDataDeedImage = null;
        String viewDataDeedCount = null;
        Bitmap viewDataUserDeedLogo = null;
        boolean viewDataHasDeedType = false;
        boolean viewDataDarkMode = false;
        int viewDataHasDeedTypeViewVISIBLEViewINVISIBLE = 0;
        int viewDataHasDeedTypeViewINVISIBLEViewVISIBLE = 0;
        Drawable iconHomeCertificatesBackgroundIconCustom_home_certificates_background_dark = null;
        Drawable bgHomeUserCountBgIcon = null;
        int colorToolbarBackgroundColorToolbarBackgroundDark = 0;
        Drawable colorHomeEditTextSearchColorCustom_home_edit_text_search_darkColorCustom_home_edit_text_search = null;
        float mainViewHomeAndroidDimenCardview_no_elevapp = 0;
        int speechIconColorHomeFakeSearchTextColorCustomColorWhite = 0;
        Drawable colorHomeFakeSearchBackgroundColorHomeEditTextSearch = null;
        int colorTransparentBlackColorToolbarSeparationDark = 0;
        int colorHomeSuggestionsBgColorWhite = 0;
        int colorHomeFakeSearchTextDarkModeColorHomeEditTextColor = 0;
        int colorHomeGoodDeedTextColorHomeGoodDeedTextColorDarkMode = 0;
        int colorHomeBackgroundDarkModeColorHomeBackground = 0;
        Drawable logoViewDataDarkModeDrawableIcObrizoDarkDrawableIcObrizoLig = null;
        Drawable iconHomeBtnIcHomeDark = null;
        int colorHomeFakeSearchTextColorHomeFakeSearchTextDarkMode = 0;
        OnClickListenerImpl viewModelOnClickCancelSearch = null;
        OnClickListenerImpl1 viewModelOnClickAccount = null;
        OnClickListenerImpl2 viewModelOnClickHome = null;
        OnClickListenerImpl3 viewModelOnClickCount = null;
        OnClickListenerImpl4 viewModelOnClickSpeech = null;
        OnClickListenerImpl5 viewModelOnClickChooseGoodDeed = null;
        OnClickListenerImpl6 viewModelOnClickSearchBackground = null;
        OnClickListenerImpl7 viewModelOnClickSearch = null;
        OnClickListenerImpl8 viewModelOnClickCertificates = null;
        boolean viewModelSpeechVisible = false;
        int viewModelSpeechVisibleViewVISIBLEViewGONE = 0;
        MutableLiveData<Boolean> viewModelToolbarVisible = null;
        Boolean viewModelToolbarVisibleGetValue = null;
        boolean viewModelToolbarVisibleSafeUnboxViewModelToolbarVisibleGetValue = false;
        int viewModelToolbarVisibleSafeUnboxViewModelToolbarVisibleGetValueViewVISIBLEViewGONE = 0;
        MutableLiveData<Boolean> viewModelWhiteFilterVisible = null;
        Boolean viewModelWhiteFilterVisibleGetValue = null;
        boolean viewModelWhiteFilterVisibleSafeUnboxViewModelWhiteFilterVisibleGetValue = false;
        int viewModelWhiteFilterVisibleSafeUnboxViewModelWhiteFilterVisibleGetValueViewVISIBLEViewGONE = 0;
        MutableLiveData<String> viewModelSearchText = null;
        String viewModelSearchTextGetValue = null;
        MutableLiveData<Boolean> viewModelRealSearchVisible = null;
        Boolean viewModelRealSearchVisibleGetValue = null;
        boolean viewModelRealSearchVisibleSafeUnboxViewModelRealSearchVisibleGetValue = false;
        int viewModelRealSearchVisibleSafeUnboxViewModelRealSearchVisibleGetValueViewVISIBLEViewGONE = 0;
        SearchViewModel viewModelSearchViewModel = null;
        LiveData<Boolean> viewModelSearchViewModelClearVisible = null;
        Boolean viewModelSearchViewModelClearVisibleGetValue = null;
        boolean viewModelSearchViewModelClearVisibleSafeUnboxViewModelSearchViewModelClearVisibleGetValue = false;
        int viewModelSearchViewModelClearVisibleViewVISIBLEViewGONE = 0;
        MutableLiveData<Boolean> viewModelLogoLayoutVisible = null;
        Boolean viewModelLogoLayoutVisibleGetValue = null;
        boolean viewModelLogoLayoutVisibleSafeUnboxViewModelLogoLayoutVisibleGetValue = false;
        int viewModelLogoLayoutVisibleViewVISIBLEViewGONE = 0;

        // 0x110 means viewData changed or a full refresh is pending. This group reads HomeViewData
        // and resolves every light or dark resource for the themed views.
        if ((dirtyFlags & 0x110L) != 0) {


                    // A null LiveData leaves viewDataValue null, and the block below is then
                    // skipped.
                    if(viewData != null) {
                        // read viewData.value
                        viewDataValue = viewData.getValue();
                    }


                        // With no current value, texts and bitmaps stay null and both flags stay
                        // false. The views are then bound in light mode with no deed type:
                        // deed-related views INVISIBLE and the choose-deed view VISIBLE.
                        if(viewDataValue != null) {
                            // read viewData.value.deedText
                            viewDataDeedText = viewDataValue.getDeedText();
                            // read viewData.value.connectedBackground
                            viewDataConnectedBackground = viewDataValue.getConnectedBackground();
                            // read viewData.value.userDeedCount
                            viewDataUserDeedCount = viewDataValue.getUserDeedCount();
                            // read viewData.value.deedImage
                            viewDataDeedImage = viewDataValue.getDeedImage();
                            // read viewData.value.deedCount
                            viewDataDeedCount = viewDataValue.getDeedCount();
                            // read viewData.value.userDeedLogo
                            viewDataUserDeedLogo = viewDataValue.getUserDeedLogo();
                            // read viewData.value.hasDeedType
                            viewDataHasDeedType = viewDataValue.getHasDeedType();
                            // read viewData.value.darkMode
                            viewDataDarkMode = viewDataValue.getDarkMode();
                        }


                    // These high bits are set only in the local copy of the mask and record which
                    // branch of each choice was taken; they are not written back to mDirtyFlags.
                    if((dirtyFlags & 0x110L) != 0) {
                        if(viewDataHasDeedType) {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x100000000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x80000000000L;
                        }
                    }

                    // darkMode picks one of two resources for each themed view below; each pair is
                    // a light value and a dark value for the same view.
                    if((dirtyFlags & 0x110L) != 0) {
                        if(viewDataDarkMode) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x400000L;
                                dirtyFlags |= 0x4000000L;
                                dirtyFlags |= 0x10000000L;
                                dirtyFlags |= 0x40000000L;
                                dirtyFlags |= 0x100000000L;
                                dirtyFlags |= 0x1000000000L;
                                dirtyFlags |= 0x4000000000L;
                                dirtyFlags |= 0x10000000000L;
                                dirtyFlags |= 0x40000000000L;
                                dirtyFlags |= 0x1000000000000L;
                                dirtyFlags |= 0x4000000000000L;
                                dirtyFlags |= 0x10000000000000L;
                                dirtyFlags |= 0x40000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x2000000L;
                                dirtyFlags |= 0x8000000L;
                                dirtyFlags |= 0x20000000L;
                                dirtyFlags |= 0x80000000L;
                                dirtyFlags |= 0x800000000L;
                                dirtyFlags |= 0x2000000000L;
                                dirtyFlags |= 0x8000000000L;
                                dirtyFlags |= 0x20000000000L;
                                dirtyFlags |= 0x800000000000L;
                                dirtyFlags |= 0x2000000000000L;
                                dirtyFlags |= 0x8000000000000L;
                                dirtyFlags |= 0x20000000000000L;
                        }
                    }

                    // read viewData.value.hasDeedType ? View.VISIBLE : View.INVISIBLE
                    viewDataHasDeedTypeViewVISIBLEViewINVISIBLE = ((viewDataHasDeedType) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read viewData.value.hasDeedType ? View.INVISIBLE : View.VISIBLE
                    viewDataHasDeedTypeViewINVISIBLEViewVISIBLE = ((viewDataHasDeedType) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));

                    // Drawables are loaded through AppCompatResources with the target view's own
                    // context, so theme attributes and vector drawables resolve for that view.
                    if((dirtyFlags & 0x110L) != 0) {
                        if(viewDataDarkMode) {
                            // read AppCompatResources.getDrawable(fragmentHomeBtnCertificates.getContext(), R.drawable.custom_home_certificates_background_dark)
                            iconHomeCertificatesBackgroundIconCustom_home_certificates_background_dark = androidx.appcompat.content.res.AppCompatResources.getDrawable(fragmentHomeBtnCertificates.getContext(), R.drawable.custom_home_certificates_background_dark);
                        }
                        else {
                            // read AppCompatResources.getDrawable(fragmentHomeBtnCertificates.getContext(), R.drawable.custom_home_certificates_background)
                            iconHomeCertificatesBackgroundIconCustom_home_certificates_background_dark = androidx.appcompat.content.res.AppCompatResources.getDrawable(fragmentHomeBtnCertificates.getContext(), R.drawable.custom_home_certificates_background);
                        }
                    }

                    if((dirtyFlags & 0x110L) != 0) {
                        if(viewDataDarkMode) {
                            // read AppCompatResources.getDrawable(fragmentHomeBtnCountContainer.getContext(), R.drawable.home_user_count_bg_dark)
                            bgHomeUserCountBgIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(fragmentHomeBtnCountContainer.getContext(), R.drawable.home_user_count_bg_dark);
                        }
                        else {
                            // read AppCompatResources.getDrawable(fragmentHomeBtnCountContainer.getContext(), R.drawable.home_user_count_bg)
                            bgHomeUserCountBgIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(fragmentHomeBtnCountContainer.getContext(), R.drawable.home_user_count_bg);
                        }
                    }

                    // getColorFromResource turns a color resource into an ARGB int using the
                    // view's resources. The toolbar gets toolbar_background_dark in dark mode and
                    // plain white otherwise.
                    if((dirtyFlags & 0x110L) != 0) {
                        if(viewDataDarkMode) {
                            // read getColorFromResource(fragmentHomeToolbar, R.color.toolbar_background_dark)
                            colorToolbarBackgroundColorToolbarBackgroundDark = getColorFromResource(fragmentHomeToolbar, R.color.toolbar_background_dark);
                        }
                        else {
                            // read getColorFromResource(fragmentHomeToolbar, R.color.white)
                            colorToolbarBackgroundColorToolbarBackgroundDark = getColorFromResource(fragmentHomeToolbar, R.color.white);
                        }
                    }

                    if((dirtyFlags & 0x110L) != 0) {
                        if(viewDataDarkMode) {
                            // read AppCompatResources.getDrawable(fragmentHomeFakeSearch.getContext(), R.drawable.custom_home_edit_text_search_dark)
                            colorHomeEditTextSearchColorCustom_home_edit_text_search_darkColorCustom_home_edit_text_search = androidx.appcompat.content.res.AppCompatResources.getDrawable(fragmentHomeFakeSearch.getContext(), R.drawable.custom_home_edit_text_search_dark);
                        }
                        else {
                            // read AppCompatResources.getDrawable(fragmentHomeFakeSearch.getContext(), R.drawable.custom_home_edit_text_search)
                            colorHomeEditTextSearchColorCustom_home_edit_text_search_darkColorCustom_home_edit_text_search = androidx.appcompat.content.res.AppCompatResources.getDrawable(fragmentHomeFakeSearch.getContext(), R.drawable.custom_home_edit_text_search);
                        }
                    }

                    // In dark mode the count container gets the cardview_no_elevation dimension,
                    // otherwise cardview_default_elevation. The value is applied only on API 21
                    // and above, further down.
                    if((dirtyFlags & 0x110L) != 0) {
                        if(viewDataDarkMode) {
                            // read fragmentHomeBtnCountContainer.getResources().getDimension(R.dimen.cardview_no_elevation)
                            mainViewHomeAndroidDimenCardview_no_elevapp = fragmentHomeBtnCountContainer.getResources().getDimension(R.dimen.cardview_no_elevation);
                        }
                        else {
                            // read fragmentHomeBtnCountContainer.getResources().getDimension(R.dimen.cardview_default_elevation)
                            mainViewHomeAndroidDimenCardview_no_elevapp = fragmentHomeBtnCountContainer.getResources().getDimension(R.dimen.cardview_default_elevation);
                        }
                    }

                    // The speech icon tint and the fake search hint color use the same pair of
                    // color resources, homeFakeSearchTextDarkMode and homeEditTextColor, so the
                    // icon matches the placeholder text in both modes.
                    if((dirtyFlags & 0x110L) != 0) {
                        if(viewDataDarkMode) {
                            // read getColorFromResource(speechIcon, R.color.homeFakeSearchTextDarkMode)
                            speechIconColorHomeFakeSearchTextColorCustomColorWhite = getColorFromResource(speechIcon, R.color.homeFakeSearchTextDarkMode);
                        }
                        else {
                            // read getColorFromResource(speechIcon, R.color.homeEditTextColor)
                            speechIconColorHomeFakeSearchTextColorCustomColorWhite = getColorFromResource(speechIcon, R.color.homeEditTextColor);
                        }
                    }

                    if((dirtyFlags & 0x110L) != 0) {
                        if(viewDataDarkMode) {
                            // read AppCompatResources.getDrawable(fragmentHomeSearch.getContext(), R.drawable.custom_home_edit_text_search_dark)
                            colorHomeFakeSearchBackgroundColorHomeEditTextSearch = androidx.appcompat.content.res.AppCompatResources.getDrawable(fragmentHomeSearch.getContext(), R.drawable.custom_home_edit_text_search_dark);
                        }
                        else {
                            // read AppCompatResources.getDrawable(fragmentHomeSearch.getContext(), R.drawable.custom_home_edit_text_search)
                            colorHomeFakeSearchBackgroundColorHomeEditTextSearch = androidx.appcompat.content.res.AppCompatResources.getDrawable(fragmentHomeSearch.getContext(), R.drawable.custom_home_edit_text_search);
                        }
                    }

                    if((dirtyFlags & 0x110L) != 0) {
                        if(viewDataDarkMode) {
                            // read getColorFromResource(toolbarSeparation, R.color.transparentBlack)
                            colorTransparentBlackColorToolbarSeparationDark = getColorFromResource(toolbarSeparation, R.color.transparentBlack);
                        }
                        else {
                            // read getColorFromResource(toolbarSeparation, R.color.toolbar_separation_dark)
                            colorTransparentBlackColorToolbarSeparationDark = getColorFromResource(toolbarSeparation, R.color.toolbar_separation_dark);
                        }
                    }

                    // The white filter's background is white in light mode and
                    // homeSuggestionsBgDarkMode in dark mode; its visibility is decided separately
                    // by slot 1.
                    if((dirtyFlags & 0x110L) != 0) {
                        if(viewDataDarkMode) {
                            // read getColorFromResource(fragmentHomeWhiteFilter, R.color.homeSuggestionsBgDarkMode)
                            colorHomeSuggestionsBgColorWhite = getColorFromResource(fragmentHomeWhiteFilter, R.color.homeSuggestionsBgDarkMode);
                        }
                        else {
                            // read getColorFromResource(fragmentHomeWhiteFilter, R.color.white)
                            colorHomeSuggestionsBgColorWhite = getColorFromResource(fragmentHomeWhiteFilter, R.color.white);
                        }
                    }

                    if((dirtyFlags & 0x110L) != 0) {
                        if(viewDataDarkMode) {
                            // read getColorFromResource(fragmentHomeFakeSearch, R.color.homeFakeSearchTextDarkMode)
                            colorHomeFakeSearchTextDarkModeColorHomeEditTextColor = getColorFromResource(fragmentHomeFakeSearch, R.color.homeFakeSearchTextDarkMode);
                        }
                        else {
                            // read getColorFromResource(fragmentHomeFakeSearch, R.color.homeEditTextColor)
                            colorHomeFakeSearchTextDarkModeColorHomeEditTextColor = getColorFromResource(fragmentHomeFakeSearch, R.color.homeEditTextColor);
                        }
                    }

                    if((dirtyFlags & 0x110L) != 0) {
                        if(viewDataDarkMode) {
                            // read getColorFromResource(fragmentHomeGoodDeedsText, R.color.homeGoodDeedTextColorDarkMode)
                            colorHomeGoodDeedTextColorHomeGoodDeedTextColorDarkMode = getColorFromResource(fragmentHomeGoodDeedsText, R.color.homeGoodDeedTextColorDarkMode);
                        }
                        else {
                            // read getColorFromResource(fragmentHomeGoodDeedsText, R.color.homeGoodDeedTextColor)
                            colorHomeGoodDeedTextColorHomeGoodDeedTextColorDarkMode = getColorFromResource(fragmentHomeGoodDeedsText, R.color.homeGoodDeedTextColor);
                        }
                    }

                    // The root view's background color follows darkMode; it is set directly as a
                    // color, not wrapped in a drawable.
                    if((dirtyFlags & 0x110L) != 0) {
                        if(viewDataDarkMode) {
                            // read getColorFromResource(mainViewHome, R.color.homeBackgroundDarkMode)
                            colorHomeBackgroundDarkModeColorHomeBackground = getColorFromResource(mainViewHome, R.color.homeBackgroundDarkMode);
                        }
                        else {
                            // read getColorFromResource(mainViewHome, R.color.homeBackground)
                            colorHomeBackgroundDarkModeColorHomeBackground = getColorFromResource(mainViewHome, R.color.homeBackground);
                        }
                    }

                    if((dirtyFlags & 0x110L) != 0) {
                        if(viewDataDarkMode) {
                            // read AppCompatResources.getDrawable(logo.getContext(), R.drawable.ic_obrizo_dark)
                            logoViewDataDarkModeDrawableIcObrizoDarkDrawableIcObrizoLig = androidx.appcompat.content.res.AppCompatResources.getDrawable(logo.getContext(), R.drawable.ic_obrizo_dark);
                        }
                        else {
                            // read AppCompatResources.getDrawable(logo.getContext(), R.drawable.ic_obrizo_light)
                            logoViewDataDarkModeDrawableIcObrizoDarkDrawableIcObrizoLig = androidx.appcompat.content.res.AppCompatResources.getDrawable(logo.getContext(), R.drawable.ic_obrizo_light);
                        }
                    }

                    if((dirtyFlags & 0x110L) != 0) {
                        if(viewDataDarkMode) {
                            // read AppCompatResources.getDrawable(icHomeBtn.getContext(), R.drawable.ic_home_dark)
                            iconHomeBtnIcHomeDark = androidx.appcompat.content.res.AppCompatResources.getDrawable(icHomeBtn.getContext(), R.drawable.ic_home_dark);
                        }
                        else {
                            // read AppCompatResources.getDrawable(icHomeBtn.getContext(), R.drawable.ic_home)
                            iconHomeBtnIcHomeDark = androidx.appcompat.content.res.AppCompatResources.getDrawable(icHomeBtn.getContext(), R.drawable.ic_home);
                        }
                    }

                    // The real search field's text color is black in light mode, while the fake
                    // search field uses homeEditTextColor for its hint instead.
                    if((dirtyFlags & 0x110L) != 0) {
                        if(viewDataDarkMode) {
                            // read getColorFromResource(fragmentHomeSearch, R.color.homeFakeSearchTextDarkMode)
                            colorHomeFakeSearchTextColorHomeFakeSearchTextDarkMode = getColorFromResource(fragmentHomeSearch, R.color.homeFakeSearchTextDarkMode);
                        }
                        else {
                            // read getColorFromResource(fragmentHomeSearch, R.color.black)
                            colorHomeFakeSearchTextColorHomeFakeSearchTextDarkMode = getColorFromResource(fragmentHomeSearch, R.color.black);
                        }
                    }
            }


        // 0x1ef covers every low bit except viewData's 0x10, so this block runs for a view model
        // change, any of its six LiveData slots or a full refresh, and is skipped when only
        // viewData changed.
        if ((dirtyFlags & 0x1efL) != 0) {


                // 0x180 means a new view model or a full refresh. Listeners and speechVisible
                // depend only on the model reference, so a LiveData change alone never re-runs
                // this part.
                if((dirtyFlags & 0x180L) != 0) {
                    // Each listener field is created on first use and reused afterwards; setValue
                    // points it at the current model and returns it, so the same object stays
                    // attached to its view across rebinds.
                    if(viewModel != null) {
                        // read viewModel::onClickCancelSearch
                        viewModelOnClickCancelSearch = (((cancelSearchClickListener == null) ? (cancelSearchClickListener = new OnClickListenerImpl()) : cancelSearchClickListener).setValue(viewModel));
                        // read viewModel::onClickAccount
                        viewModelOnClickAccount = (((accountClickListener == null) ? (accountClickListener = new OnClickListenerImpl1()) : accountClickListener).setValue(viewModel));
                        // read viewModel::onClickHome
                        viewModelOnClickHome = (((homeClickListener == null) ? (homeClickListener = new OnClickListenerImpl2()) : homeClickListener).setValue(viewModel));
                        // read viewModel.speechVisible
                        viewModelSpeechVisible = viewModel.getSpeechVisible();
                        // read viewModel::onClickCount
                        viewModelOnClickCount = (((countClickListener == null) ? (countClickListener = new OnClickListenerImpl3()) : countClickListener).setValue(viewModel));
                        // read viewModel::onClickSpeech
                        viewModelOnClickSpeech = (((speechClickListener == null) ? (speechClickListener = new OnClickListenerImpl4()) : speechClickListener).setValue(viewModel));
                        // read viewModel::onClickChooseGoodDeed
                        viewModelOnClickChooseGoodDeed = (((chooseGoodDeedClickListener == null) ? (chooseGoodDeedClickListener = new OnClickListenerImpl5()) : chooseGoodDeedClickListener).setValue(viewModel));
                        // read viewModel::onClickSearchBackground
                        viewModelOnClickSearchBackground = (((searchBackgroundClickListener == null) ? (searchBackgroundClickListener = new OnClickListenerImpl6()) : searchBackgroundClickListener).setValue(viewModel));
                        // read viewModel::onClickSearch
                        viewModelOnClickSearch = (((searchClickListener == null) ? (searchClickListener = new OnClickListenerImpl7()) : searchClickListener).setValue(viewModel));
                        // read viewModel::onClickCertificates
                        viewModelOnClickCertificates = (((certificatesClickListener == null) ? (certificatesClickListener = new OnClickListenerImpl8()) : certificatesClickListener).setValue(viewModel));
                    }

                    // speechVisible is read from the model as a plain boolean rather than a
                    // LiveData, so a later change on the model is seen only after setViewModel or
                    // invalidateAll runs again.
                    if((dirtyFlags & 0x180L) != 0) {
                        if(viewModelSpeechVisible) {
                                dirtyFlags |= 0x400000000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000000L;
                        }
                    }


                    // read viewModel.speechVisible ? View.VISIBLE : View.GONE
                    viewModelSpeechVisibleViewVISIBLEViewGONE = ((viewModelSpeechVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // Toolbar group: bit 0x1 for a new toolbarVisible value, plus 0x80 and 0x100.
                // Registration re-runs each time, so after a model switch slot 0 observes the new
                // model's LiveData; with a null model it is handed null, which leaves slot 0
                // observing nothing.
                if((dirtyFlags & 0x181L) != 0) {

                        if(viewModel != null) {
                            // read viewModel.toolbarVisible
                            viewModelToolbarVisible = viewModel.getToolbarVisible();
                        }
                        // Slot 0 here must match case 0 in onFieldChange, which sets the bit 0x1
                        // tested by this group.
                        updateLiveDataRegistration(0, viewModelToolbarVisible);


                        // A null LiveData or a null value unboxes to false through safeUnbox, so
                        // the toolbar ends up GONE; a value of Boolean.TRUE gives VISIBLE.
                        if(viewModelToolbarVisible != null) {
                            // read viewModel.toolbarVisible.getValue()
                            viewModelToolbarVisibleGetValue = viewModelToolbarVisible.getValue();
                        }

                    // read safeUnbox(viewModel.toolbarVisible.getValue())
                    viewModelToolbarVisibleSafeUnboxViewModelToolbarVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelToolbarVisibleGetValue);

                    // Local branch marker only, like those in the viewData group.
                    if((dirtyFlags & 0x181L) != 0) {
                        if(viewModelToolbarVisibleSafeUnboxViewModelToolbarVisibleGetValue) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }


                    // read safeUnbox(viewModel.toolbarVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelToolbarVisibleSafeUnboxViewModelToolbarVisibleGetValueViewVISIBLEViewGONE = ((viewModelToolbarVisibleSafeUnboxViewModelToolbarVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // Same scheme for the white filter, in slot 1 with bit 0x2; false or null hides
                // the filter with GONE.
                if((dirtyFlags & 0x182L) != 0) {

                        if(viewModel != null) {
                            // read viewModel.whiteFilterVisible
                            viewModelWhiteFilterVisible = viewModel.getWhiteFilterVisible();
                        }
                        updateLiveDataRegistration(1, viewModelWhiteFilterVisible);


                        if(viewModelWhiteFilterVisible != null) {
                            // read viewModel.whiteFilterVisible.getValue()
                            viewModelWhiteFilterVisibleGetValue = viewModelWhiteFilterVisible.getValue();
                        }

                    // read safeUnbox(viewModel.whiteFilterVisible.getValue())
                    viewModelWhiteFilterVisibleSafeUnboxViewModelWhiteFilterVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWhiteFilterVisibleGetValue);

                    if((dirtyFlags & 0x182L) != 0) {
                        if(viewModelWhiteFilterVisibleSafeUnboxViewModelWhiteFilterVisibleGetValue) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read safeUnbox(viewModel.whiteFilterVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelWhiteFilterVisibleSafeUnboxViewModelWhiteFilterVisibleGetValueViewVISIBLEViewGONE = ((viewModelWhiteFilterVisibleSafeUnboxViewModelWhiteFilterVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // Search text group, in slot 3 with bit 0x8. No unboxing is needed since the value
                // is a String, and a null value is passed on to both fields as it is.
                if((dirtyFlags & 0x188L) != 0) {

                        if(viewModel != null) {
                            // read viewModel.searchText
                            viewModelSearchText = viewModel.getSearchText();
                        }
                        // Registering slot 3 is what lets writes from the two inverse listeners
                        // come back as bit 0x8.
                        updateLiveDataRegistration(3, viewModelSearchText);


                        if(viewModelSearchText != null) {
                            // read viewModel.searchText.getValue()
                            viewModelSearchTextGetValue = viewModelSearchText.getValue();
                        }
                }

                // Recycler visibility, in slot 5 with bit 0x20; null counts as false and hides the
                // recycler with GONE.
                if((dirtyFlags & 0x1a0L) != 0) {

                        if(viewModel != null) {
                            // read viewModel.realSearchVisible
                            viewModelRealSearchVisible = viewModel.getRealSearchVisible();
                        }
                        updateLiveDataRegistration(5, viewModelRealSearchVisible);


                        if(viewModelRealSearchVisible != null) {
                            // read viewModel.realSearchVisible.getValue()
                            viewModelRealSearchVisibleGetValue = viewModelRealSearchVisible.getValue();
                        }

                    // read safeUnbox(viewModel.realSearchVisible.getValue())
                    viewModelRealSearchVisibleSafeUnboxViewModelRealSearchVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRealSearchVisibleGetValue);

                    if((dirtyFlags & 0x1a0L) != 0) {
                        if(viewModelRealSearchVisibleSafeUnboxViewModelRealSearchVisibleGetValue) {
                                dirtyFlags |= 0x400000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000L;
                        }
                    }


                    // read safeUnbox(viewModel.realSearchVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelRealSearchVisibleSafeUnboxViewModelRealSearchVisibleGetValueViewVISIBLEViewGONE = ((viewModelRealSearchVisibleSafeUnboxViewModelRealSearchVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // The clear button's LiveData sits one level deeper, on viewModel.searchViewModel.
                // A null search view model leaves the LiveData null, so slot 2 is registered with
                // null and the button is hidden.
                if((dirtyFlags & 0x184L) != 0) {



                        // Only the outer model is watched, so replacing the searchViewModel object
                        // on the same model is picked up only on bit 0x80, 0x100, or a change to
                        // the LiveData already in slot 2.
                        if(viewModel != null) {
                            // read viewModel.searchViewModel
                            viewModelSearchViewModel = viewModel.getSearchViewModel();
                        }


                        if(viewModelSearchViewModel != null) {
                            // read viewModel.searchViewModel.clearVisible
                            viewModelSearchViewModelClearVisible = viewModelSearchViewModel.getClearVisible();
                        }
                        // Slot 2 matches case 2 in onFieldChange, which sets bit 0x4.
                        updateLiveDataRegistration(2, viewModelSearchViewModelClearVisible);


                        if(viewModelSearchViewModelClearVisible != null) {
                            // read viewModel.searchViewModel.clearVisible.getValue()
                            viewModelSearchViewModelClearVisibleGetValue = viewModelSearchViewModelClearVisible.getValue();
                        }

                    // read safeUnbox(viewModel.searchViewModel.clearVisible.getValue())
                    viewModelSearchViewModelClearVisibleSafeUnboxViewModelSearchViewModelClearVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSearchViewModelClearVisibleGetValue);

                    if((dirtyFlags & 0x184L) != 0) {
                        if(viewModelSearchViewModelClearVisibleSafeUnboxViewModelSearchViewModelClearVisibleGetValue) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                    // read safeUnbox(viewModel.searchViewModel.clearVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelSearchViewModelClearVisibleViewVISIBLEViewGONE = ((viewModelSearchViewModelClearVisibleSafeUnboxViewModelSearchViewModelClearVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // Logo block visibility, in slot 6 with bit 0x40; a null model or a null value
                // gives GONE.
                if((dirtyFlags & 0x1c0L) != 0) {
                        if(viewModel != null) {
                            // read viewModel.logoLayoutVisible
                            viewModelLogoLayoutVisible = viewModel.getLogoLayoutVisible();
                        }
                        updateLiveDataRegistration(6, viewModelLogoLayoutVisible);


                        if(viewModelLogoLayoutVisible != null) {
                            // read viewModel.logoLayoutVisible.getValue()
                            viewModelLogoLayoutVisibleGetValue = viewModelLogoLayoutVisible.getValue();
                        }

                    // read safeUnbox(viewModel.logoLayoutVisible.getValue())
                    viewModelLogoLayoutVisibleSafeUnboxViewModelLogoLayoutVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLogoLayoutVisibleGetValue);

                    if((dirtyFlags & 0x1c0L) != 0) {
                        if(viewModelLogoLayoutVisibleSafeUnboxViewModelLogoLayoutVisibleGetValue) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }


                    // read safeUnbox(viewModel.logoLayoutVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelLogoLayoutVisibleViewVISIBLEViewGONE = ((viewModelLogoLayoutVisibleSafeUnboxViewModelLogoLayoutVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }

        // Second phase for viewData: writes every value computed in the first group. It uses the
        // same 0x110 mask, so views are never written with the untouched defaults of a skipped
        // group.
        if ((dirtyFlags & 0x110L) != 0) {

                ViewBindingsKt.setBackgroundRes(this.fragmentHomeBtnAccount, viewDataConnectedBackground);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.fragmentHomeBtnCertificates, iconHomeCertificatesBackgroundIconCustom_home_certificates_background_dark);
                // hasDeedType makes the certificates button, deeds container and deeds text
                // VISIBLE when true and INVISIBLE when false, while the choose-deed view takes the
                // opposite. INVISIBLE keeps each view's layout space, so the surrounding layout
                // does not shift between the two states.
                this.fragmentHomeBtnCertificates.setVisibility(viewDataHasDeedTypeViewVISIBLEViewINVISIBLE);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.fragmentHomeBtnCountContainer, bgHomeUserCountBgIcon);
                this.fragmentHomeChooseGoodeed.setVisibility(viewDataHasDeedTypeViewINVISIBLEViewVISIBLE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentHomeDeedsCount, viewDataDeedCount);
                ViewBindingsKt.setImageResource(this.fragmentHomeDeedsImage, viewDataDeedImage);

                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.fragmentHomeFakeSearch, colorHomeEditTextSearchColorCustom_home_edit_text_search_darkColorCustom_home_edit_text_search);
                // Only the hint color of the fake search field is themed; its typed text color is
                // left as it is.
                this.fragmentHomeFakeSearch.setHintTextColor(colorHomeFakeSearchTextDarkModeColorHomeEditTextColor);
                this.fragmentHomeGoodDeedsContainer.setVisibility(viewDataHasDeedTypeViewVISIBLEViewINVISIBLE);
                this.fragmentHomeGoodDeedsText.setTextColor(colorHomeGoodDeedTextColorHomeGoodDeedTextColorDarkMode);
                this.fragmentHomeGoodDeedsText.setVisibility(viewDataHasDeedTypeViewVISIBLEViewINVISIBLE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentHomeGoodDeedsText, viewDataDeedText);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.fragmentHomeSearch, colorHomeFakeSearchBackgroundColorHomeEditTextSearch);
                this.fragmentHomeSearch.setTextColor(colorHomeFakeSearchTextColorHomeFakeSearchTextDarkMode);
                // Plain color ints are wrapped in drawables by Converters.convertColorToDrawable
                // before being set as backgrounds, here and for the white filter and separator
                // below.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.fragmentHomeToolbar, androidx.databinding.adapters.Converters.convertColorToDrawable(colorToolbarBackgroundColorToolbarBackgroundDark));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentHomeUserDeedsCount, viewDataUserDeedCount);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.fragmentHomeWhiteFilter, androidx.databinding.adapters.Converters.convertColorToDrawable(colorHomeSuggestionsBgColorWhite));
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icHomeBtn, iconHomeBtnIcHomeDark);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.logo, logoViewDataDarkModeDrawableIcObrizoDarkDrawableIcObrizoLig);
                this.mainViewHome.setBackgroundColor(colorHomeBackgroundDarkModeColorHomeBackground);
                ViewBindingsKt.setImageDrawableTint(this.speechIcon, speechIconColorHomeFakeSearchTextColorCustomColorWhite);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.toolbarSeparation, androidx.databinding.adapters.Converters.convertColorToDrawable(colorTransparentBlackColorToolbarSeparationDark));
                ViewBindingsKt.setImageResource(this.userDeed, viewDataUserDeedLogo);
            // setElevation exists only from API 21, so on older devices the count container keeps
            // whatever elevation it already has.
            if(getBuildSdkInt() >= 21) {

                    this.fragmentHomeBtnCountContainer.setElevation(mainViewHomeAndroidDimenCardview_no_elevapp);
            }
        }
        // Listener and speech icon group, running on 0x80 or 0x100. With a null model every
        // listener local stays null, so each view's click listener is removed.
        if ((dirtyFlags & 0x180L) != 0) {

                this.fragmentHomeBtnAccount.setOnClickListener(viewModelOnClickAccount);
                this.fragmentHomeBtnCertificates.setOnClickListener(viewModelOnClickCertificates);
                this.fragmentHomeBtnCountContainer.setOnClickListener(viewModelOnClickCount);
                this.fragmentHomeCancelSearch.setOnClickListener(viewModelOnClickCancelSearch);
                this.fragmentHomeChooseGoodeed.setOnClickListener(viewModelOnClickChooseGoodDeed);
                this.fragmentHomeFakeSearch.setOnClickListener(viewModelOnClickSearch);
                this.fragmentHomeToolbarBtnHome.setOnClickListener(viewModelOnClickHome);
                this.fragmentHomeWhiteFilter.setOnClickListener(viewModelOnClickSearchBackground);
                this.speechIcon.setOnClickListener(viewModelOnClickSpeech);
                // The speech icon uses GONE when hidden, so it gives up its space.
                this.speechIcon.setVisibility(viewModelSpeechVisibleViewVISIBLEViewGONE);
        }
        // Cancel-search visibility, from bit 0x4, a model change or a full refresh.
        if ((dirtyFlags & 0x184L) != 0) {

                this.fragmentHomeCancelSearch.setVisibility(viewModelSearchViewModelClearVisibleViewVISIBLEViewGONE);
        }
        // Both search fields receive the same string. TextViewBindingAdapter.setText does nothing
        // when the text is unchanged, which stops the write-back from the inverse listeners from
        // bouncing between fields.
        if ((dirtyFlags & 0x188L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentHomeFakeSearch, viewModelSearchTextGetValue);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentHomeSearch, viewModelSearchTextGetValue);
        }
        // Text watchers are installed only on a full refresh (0x100), which comes from
        // invalidateAll. They stay attached afterwards, and since the listener objects are fields
        // of this binding they always read the current mViewModel.
        if ((dirtyFlags & 0x100L) != 0) {

                // Only the inverse listener is passed; the three null callbacks mean no before, on
                // or after text hooks are attached.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentHomeFakeSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fakeSearchTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentHomeSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchTextAttrChanged);
        }
        // The logo block hides with GONE when false or null.
        if ((dirtyFlags & 0x1c0L) != 0) {

                this.fragmentHomeLogo.setVisibility(viewModelLogoLayoutVisibleViewVISIBLEViewGONE);
        }
        // Recycler visibility follows realSearchVisible, from bit 0x20 or a model change or a full
        // refresh.
        if ((dirtyFlags & 0x1a0L) != 0) {

                this.fragmentHomeRecycler.setVisibility(viewModelRealSearchVisibleSafeUnboxViewModelRealSearchVisibleGetValueViewVISIBLEViewGONE);
        }
        // Toolbar visibility follows toolbarVisible, from bit 0x1 or a model change or a full
        // refresh.
        if ((dirtyFlags & 0x181L) != 0) {

                this.fragmentHomeToolbar.setVisibility(viewModelToolbarVisibleSafeUnboxViewModelToolbarVisibleGetValueViewVISIBLEViewGONE);
        }
        // White filter visibility follows whiteFilterVisible, from bit 0x2 or a model change or a
        // full refresh.
        if ((dirtyFlags & 0x182L) != 0) {

                this.fragmentHomeWhiteFilter.setVisibility(viewModelWhiteFilterVisibleSafeUnboxViewModelWhiteFilterVisibleGetValueViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // setValue returns null without a view model, so the view is left without a listener
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model a tap is forwarded to. It is replaced each time the 0x180 group
         * runs, so the listener attached to the view follows a newly set model without being
         * reattached.
         */
        private com.obrizo.browser.ui.main.home.HomeViewModel value;
        /**
         * The returned reference is also the listener to install, so assigning the model and
         * choosing the listener happen in one expression.
         */
        public OnClickListenerImpl setValue(com.obrizo.browser.ui.main.home.HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // In the shown calls setValue always receives a non-null model, so value is set by the
            // time this listener is attached; the tapped view is passed through to
            // onClickCancelSearch.
            this.value.onClickCancelSearch(arg0);
        }
    }
    /**
     * Forwards taps on fragmentHomeBtnAccount to onClickAccount of the current model.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obrizo.browser.ui.main.home.HomeViewModel value;
        public OnClickListenerImpl1 setValue(com.obrizo.browser.ui.main.home.HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickAccount(arg0);
        }
    }
    /**
     * Forwards taps on fragmentHomeToolbarBtnHome to onClickHome of the current model.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.obrizo.browser.ui.main.home.HomeViewModel value;
        public OnClickListenerImpl2 setValue(com.obrizo.browser.ui.main.home.HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickHome(arg0);
        }
    }
    /**
     * Forwards taps on fragmentHomeBtnCountContainer to onClickCount of the current model.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.obrizo.browser.ui.main.home.HomeViewModel value;
        public OnClickListenerImpl3 setValue(com.obrizo.browser.ui.main.home.HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickCount(arg0);
        }
    }
    /**
     * Forwards taps on speechIcon to onClickSpeech; it stays attached even while the icon is GONE.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.obrizo.browser.ui.main.home.HomeViewModel value;
        public OnClickListenerImpl4 setValue(com.obrizo.browser.ui.main.home.HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSpeech(arg0);
        }
    }
    /**
     * Forwards taps on fragmentHomeChooseGoodeed to onClickChooseGoodDeed of the current model.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.obrizo.browser.ui.main.home.HomeViewModel value;
        public OnClickListenerImpl5 setValue(com.obrizo.browser.ui.main.home.HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickChooseGoodDeed(arg0);
        }
    }
    /**
     * Forwards taps on fragmentHomeWhiteFilter to onClickSearchBackground of the current model.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.obrizo.browser.ui.main.home.HomeViewModel value;
        public OnClickListenerImpl6 setValue(com.obrizo.browser.ui.main.home.HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSearchBackground(arg0);
        }
    }
    /**
     * Forwards taps on fragmentHomeFakeSearch to onClickSearch, so tapping the fake field reaches
     * the model, while typed text reaches it through the inverse listener.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.obrizo.browser.ui.main.home.HomeViewModel value;
        public OnClickListenerImpl7 setValue(com.obrizo.browser.ui.main.home.HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSearch(arg0);
        }
    }
    /**
     * Forwards taps on fragmentHomeBtnCertificates to onClickCertificates of the current model.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.obrizo.browser.ui.main.home.HomeViewModel value;
        public OnClickListenerImpl8 setValue(com.obrizo.browser.ui.main.home.HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickCertificates(arg0);
        }
    }
}
