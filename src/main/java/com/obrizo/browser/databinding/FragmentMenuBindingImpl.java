/*
 * Keeps the views of a browser menu card in step with one view model. mapBindings fills a 23-slot
 * array from the inflated tree. The constructor hands those views to the base binding and calls
 * invalidateAll. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits and pushes the model's values and click
 * listeners onto the views. Clicks go through eighteen small static listener classes, each holding
 * the model and forwarding onClick to one model method. No observable fields are tracked, so the
 * views change only when a rebind is requested.
 */
package com.obrizo.browser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obrizo.browser.R;

/**
 * Binds a MenuViewModel to the browser menu card. Every row gets its click handler and the text
 * colour; the version line gets appVersion; the forward, web-page and widget rows are shown or
 * hidden from values the view model reads once, so nothing here is observed.
 */
public class FragmentMenuBindingImpl extends FragmentMenuBinding  {

    /**
     * Null because the layout has no <include> tags, so mapBindings has no child bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression, so mapBindings can still place them
     * in the bindings array by id rather than by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Left null rather than an empty object; the base class treats null as "no includes".
        sIncludes = null;
        // The row container and the star have no binding expression; they land at 21 and 22.
        sViewsWithIds = new SparseIntArray();
        // Slot 21 must stay past the 0 to 20 range used by tagged views, or two views would
        // collide in the array.
        sViewsWithIds.put(R.id.fragment_webview_custom_menu_lin_ver, 21);
        // Slot 22 is cast to a LikeButton in the private constructor, so this id must belong to
        // that widget type.
        sViewsWithIds.put(R.id.fragment_webview_custom_menu_add_to_favorites, 22);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOnClickNextAndroidViewViewOnClickListener;
    /**
     * Each of these fields caches one listener object. It is created on the first bind with a
     * non-null model and reused afterwards, so rebinding swaps the model inside it instead of
     * allocating a new listener.
     */
    private OnClickListenerImpl1 mViewModelOnClickRefreshAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnClickNewTabAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelOnClickNewPrivateTabAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelOnClickFavoritesAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelOnClickHistoricAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mViewModelOnClickDownloadsAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mViewModelOnClickAddWidgetAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mViewModelOnClickSearchInPageAndroidViewViewOnClickListener;
    private OnClickListenerImpl9 mViewModelOnClickAddToHomeScreenAndroidViewViewOnClickListener;
    private OnClickListenerImpl10 mViewModelOnClickShareAndroidViewViewOnClickListener;
    private OnClickListenerImpl11 mViewModelOnClickAccountAndroidViewViewOnClickListener;
    private OnClickListenerImpl12 mViewModelOnClickSettingsAndroidViewViewOnClickListener;
    private OnClickListenerImpl13 mViewModelOnClickCertificatesAndroidViewViewOnClickListener;
    private OnClickListenerImpl14 mViewModelOnClickAboutAndroidViewViewOnClickListener;
    private OnClickListenerImpl15 mViewModelOnClickTermsAndroidViewViewOnClickListener;
    private OnClickListenerImpl16 mViewModelOnClickPrivacyAndroidViewViewOnClickListener;
    private OnClickListenerImpl17 mViewModelOnClickContactAndroidViewViewOnClickListener;

    /**
     * The view count passed here must equal the bindings array length the private constructor
     * indexes; an index of 23 or more there would throw ArrayIndexOutOfBoundsException.
     */
    public FragmentMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the card at 0, the bound views at 1 to 20, and the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its widget type in the order the base constructor expects its parameters,
     * so reordering these arguments or changing a widget type in the layout fails with
     * ClassCastException at inflation.
     */
    private FragmentMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No LiveData is read by the layout, so there are no local observable slots.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (com.like.LikeButton) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the tag that mapBindings read to place this view in its slot, so the view's tag
        // is free once binding has located it.
        this.fragmentMenuAppVersion.setTag(null);
        this.fragmentWebviewCustomMenuAbout.setTag(null);
        this.fragmentWebviewCustomMenuAccount.setTag(null);
        this.fragmentWebviewCustomMenuAddToHomeScreen.setTag(null);
        this.fragmentWebviewCustomMenuAddWidget.setTag(null);
        this.fragmentWebviewCustomMenuCertificates.setTag(null);
        this.fragmentWebviewCustomMenuContact.setTag(null);
        this.fragmentWebviewCustomMenuDownloads.setTag(null);
        this.fragmentWebviewCustomMenuFavorites.setTag(null);
        this.fragmentWebviewCustomMenuHistoric.setTag(null);
        this.fragmentWebviewCustomMenuLinHor.setTag(null);
        this.fragmentWebviewCustomMenuNewPrivateTab.setTag(null);
        this.fragmentWebviewCustomMenuNewTab.setTag(null);
        this.fragmentWebviewCustomMenuNext.setTag(null);
        this.fragmentWebviewCustomMenuParameters.setTag(null);
        this.fragmentWebviewCustomMenuPrivacy.setTag(null);
        this.fragmentWebviewCustomMenuRefresh.setTag(null);
        this.fragmentWebviewCustomMenuSearchInPage.setTag(null);
        this.fragmentWebviewCustomMenuShare.setTag(null);
        this.fragmentWebviewCustomMenuTerms.setTag(null);
        // The card is kept here instead of being passed up, since only this class reads it, to set
        // its background colour.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the framework can later look up the binding from
        // the view.
        setRootTag(root);
        // Schedules the first bind; until executeBindings runs, no row has a listener, colour or
        // visibility from the model.
        invalidateAll();
    }

    /**
     * Replaces the flags with only 0x2, which executeBindings treats the same as a model change
     * because both fall inside its 0x3 mask.
     */
    @Override
    public void invalidateAll() {
        // The flags are read and written under this lock because setters and the binding pass may
        // run on different threads.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * With no included child bindings, pending work is decided by this binding's own flags alone.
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
     * Generic entry used by layout-independent callers; the variable id is matched against the one
     * variable this layout declares.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4: viewModel
        if (4 == variableId) {
            // The cast throws ClassCastException if id 4 is passed an object of another type.
            setViewModel((com.obrizo.browser.ui.main.menu.MenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller that this layout has no variable with the given id, so it can
            // try another binding or ignore it.
            return variableSet;
    }

    /**
     * Accepts null; a null model leads the next bind to detach every listener and reset colours
     * and visibility to their defaults.
     */
    @Override
    public void setViewModel(@Nullable com.obrizo.browser.ui.main.menu.MenuViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so a queued full rebind is never lost by
            // setting the model.
            mDirtyFlags |= 0x1L;
        }
        // Notifies anything observing this binding that property 4 changed, before the views
        // themselves are updated.
        notifyPropertyChanged(4);
        // Only schedules the rebind; the views update when executeBindings runs, not when this
        // method returns.
        super.requestRebind();
    }

    /**
     * The layout watches no observable fields, so no change event can mark anything dirty and
     * false is always returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Runs the pending update in one pass: read flags, read the model once, compute each derived
     * value, then write every view. Writing views only after all reads keeps a half-read model
     * from reaching the screen.
     */
    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setViewModel arriving while views
        // are written marks the binding dirty again for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every view in this pass is bound from the same model even if
        // the field is replaced meanwhile.
        com.obrizo.browser.ui.main.menu.MenuViewModel viewModel = mViewModel;
        // These defaults are what the views receive with a null model: for example textColor 0
        // sets a fully transparent text colour, appVersion null sets null text, and the false
        // booleans make the widget row and the four web-page views GONE and the forward button
        // INVISIBLE.
        boolean viewModelDarkMode = false;
        int viewModelTextColor = 0;
        java.lang.String viewModelAppVersion = null;
        boolean viewModelAddWidgetVisible = false;
        boolean viewModelHasWebContent = false;
        boolean viewModelCanGoForward = false;
        // Holds View.VISIBLE or View.GONE, chosen from addWidgetVisible, for the widget row.
        int viewModelAddWidgetVisibleViewVISIBLEViewGONE = 0;
        int viewModelHasWebContentViewVISIBLEViewGONE = 0;
        // Uses INVISIBLE rather than GONE for the false case, so the forward button keeps its
        // place in the row when hidden.
        int viewModelCanGoForwardViewVISIBLEViewINVISIBLE = 0;
        int viewModelDarkModeMboundView0AndroidColorMenuBackgroundDarkMboundView0AndroidColorWhite = 0;
        // Null listeners are still passed to setOnClickListener below, which removes any listener
        // a previous model left on the row.
        android.view.View.OnClickListener viewModelOnClickNextAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickRefreshAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickNewTabAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickNewPrivateTabAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickFavoritesAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickHistoricAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickDownloadsAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickAddWidgetAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickSearchInPageAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickAddToHomeScreenAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickShareAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickAccountAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickSettingsAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickCertificatesAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickAboutAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickTermsAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickPrivacyAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickContactAndroidViewViewOnClickListener = null;

        // 0x3 covers both a new model (0x1) and a full rebind (0x2); with neither bit set the pass
        // writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no view model every listener stays null, which clears the old ones.
                if (viewModel != null) {
                    // read viewModel::onClickNext
                    viewModelOnClickNextAndroidViewViewOnClickListener = (((mViewModelOnClickNextAndroidViewViewOnClickListener == null) ? (mViewModelOnClickNextAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickNextAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickRefresh
                    viewModelOnClickRefreshAndroidViewViewOnClickListener = (((mViewModelOnClickRefreshAndroidViewViewOnClickListener == null) ? (mViewModelOnClickRefreshAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickRefreshAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickNewTab
                    viewModelOnClickNewTabAndroidViewViewOnClickListener = (((mViewModelOnClickNewTabAndroidViewViewOnClickListener == null) ? (mViewModelOnClickNewTabAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnClickNewTabAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickNewPrivateTab
                    viewModelOnClickNewPrivateTabAndroidViewViewOnClickListener = (((mViewModelOnClickNewPrivateTabAndroidViewViewOnClickListener == null) ? (mViewModelOnClickNewPrivateTabAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOnClickNewPrivateTabAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickFavorites
                    viewModelOnClickFavoritesAndroidViewViewOnClickListener = (((mViewModelOnClickFavoritesAndroidViewViewOnClickListener == null) ? (mViewModelOnClickFavoritesAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelOnClickFavoritesAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickHistoric
                    viewModelOnClickHistoricAndroidViewViewOnClickListener = (((mViewModelOnClickHistoricAndroidViewViewOnClickListener == null) ? (mViewModelOnClickHistoricAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewModelOnClickHistoricAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickDownloads
                    viewModelOnClickDownloadsAndroidViewViewOnClickListener = (((mViewModelOnClickDownloadsAndroidViewViewOnClickListener == null) ? (mViewModelOnClickDownloadsAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mViewModelOnClickDownloadsAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickAddWidget
                    viewModelOnClickAddWidgetAndroidViewViewOnClickListener = (((mViewModelOnClickAddWidgetAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAddWidgetAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mViewModelOnClickAddWidgetAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickSearchInPage
                    viewModelOnClickSearchInPageAndroidViewViewOnClickListener = (((mViewModelOnClickSearchInPageAndroidViewViewOnClickListener == null) ? (mViewModelOnClickSearchInPageAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mViewModelOnClickSearchInPageAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickAddToHomeScreen
                    viewModelOnClickAddToHomeScreenAndroidViewViewOnClickListener = (((mViewModelOnClickAddToHomeScreenAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAddToHomeScreenAndroidViewViewOnClickListener = new OnClickListenerImpl9()) : mViewModelOnClickAddToHomeScreenAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickShare
                    viewModelOnClickShareAndroidViewViewOnClickListener = (((mViewModelOnClickShareAndroidViewViewOnClickListener == null) ? (mViewModelOnClickShareAndroidViewViewOnClickListener = new OnClickListenerImpl10()) : mViewModelOnClickShareAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickAccount
                    viewModelOnClickAccountAndroidViewViewOnClickListener = (((mViewModelOnClickAccountAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAccountAndroidViewViewOnClickListener = new OnClickListenerImpl11()) : mViewModelOnClickAccountAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickSettings
                    viewModelOnClickSettingsAndroidViewViewOnClickListener = (((mViewModelOnClickSettingsAndroidViewViewOnClickListener == null) ? (mViewModelOnClickSettingsAndroidViewViewOnClickListener = new OnClickListenerImpl12()) : mViewModelOnClickSettingsAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickCertificates
                    viewModelOnClickCertificatesAndroidViewViewOnClickListener = (((mViewModelOnClickCertificatesAndroidViewViewOnClickListener == null) ? (mViewModelOnClickCertificatesAndroidViewViewOnClickListener = new OnClickListenerImpl13()) : mViewModelOnClickCertificatesAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickAbout
                    viewModelOnClickAboutAndroidViewViewOnClickListener = (((mViewModelOnClickAboutAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAboutAndroidViewViewOnClickListener = new OnClickListenerImpl14()) : mViewModelOnClickAboutAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickTerms
                    viewModelOnClickTermsAndroidViewViewOnClickListener = (((mViewModelOnClickTermsAndroidViewViewOnClickListener == null) ? (mViewModelOnClickTermsAndroidViewViewOnClickListener = new OnClickListenerImpl15()) : mViewModelOnClickTermsAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickPrivacy
                    viewModelOnClickPrivacyAndroidViewViewOnClickListener = (((mViewModelOnClickPrivacyAndroidViewViewOnClickListener == null) ? (mViewModelOnClickPrivacyAndroidViewViewOnClickListener = new OnClickListenerImpl16()) : mViewModelOnClickPrivacyAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickContact
                    viewModelOnClickContactAndroidViewViewOnClickListener = (((mViewModelOnClickContactAndroidViewViewOnClickListener == null) ? (mViewModelOnClickContactAndroidViewViewOnClickListener = new OnClickListenerImpl17()) : mViewModelOnClickContactAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.darkMode
                    viewModelDarkMode = viewModel.getDarkMode();
                    // read viewModel.textColor
                    viewModelTextColor = viewModel.getTextColor();
                    // read viewModel.appVersion
                    viewModelAppVersion = viewModel.getAppVersion();
                    // read viewModel.addWidgetVisible
                    viewModelAddWidgetVisible = viewModel.getAddWidgetVisible();
                    // read viewModel.hasWebContent
                    viewModelHasWebContent = viewModel.getHasWebContent();
                    // read viewModel.canGoForward
                    viewModelCanGoForward = viewModel.getCanGoForward();
                }
            // Bits above 0x2 only record the branch taken in this local copy.
            if((dirtyFlags & 0x3L) != 0) {
                // darkMode true sets 0x8 and false sets 0x4, matching the flag mapping at the end
                // of the class.
                if(viewModelDarkMode) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
                // addWidgetVisible true sets 0x20 and false sets 0x10.
                if(viewModelAddWidgetVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                // hasWebContent true sets 0x80 and false sets 0x40.
                if(viewModelHasWebContent) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                // canGoForward true sets 0x200 and false sets 0x100.
                if(viewModelCanGoForward) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read viewModel.darkMode ? @color/menu_background_dark : @android:color/white
                viewModelDarkModeMboundView0AndroidColorMenuBackgroundDarkMboundView0AndroidColorWhite = ((viewModelDarkMode) ? (getColorFromResource(mboundView0, R.color.menu_background_dark)) : (getColorFromResource(mboundView0, android.R.color.white)));
                // read viewModel.addWidgetVisible ? View.VISIBLE : View.GONE
                viewModelAddWidgetVisibleViewVISIBLEViewGONE = ((viewModelAddWidgetVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.hasWebContent ? View.VISIBLE : View.GONE
                viewModelHasWebContentViewVISIBLEViewGONE = ((viewModelHasWebContent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.canGoForward ? View.VISIBLE : View.INVISIBLE
                viewModelCanGoForwardViewVISIBLEViewINVISIBLE = ((viewModelCanGoForward) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                // Listeners are set before colours and visibility, but since all writes happen in
                // the same pass on the same views, the order has no visible effect.
                this.fragmentWebviewCustomMenuAbout.setOnClickListener(viewModelOnClickAboutAndroidViewViewOnClickListener);
                this.fragmentWebviewCustomMenuAccount.setOnClickListener(viewModelOnClickAccountAndroidViewViewOnClickListener);
                this.fragmentWebviewCustomMenuAddToHomeScreen.setOnClickListener(viewModelOnClickAddToHomeScreenAndroidViewViewOnClickListener);
                this.fragmentWebviewCustomMenuAddWidget.setOnClickListener(viewModelOnClickAddWidgetAndroidViewViewOnClickListener);
                this.fragmentWebviewCustomMenuCertificates.setOnClickListener(viewModelOnClickCertificatesAndroidViewViewOnClickListener);
                this.fragmentWebviewCustomMenuContact.setOnClickListener(viewModelOnClickContactAndroidViewViewOnClickListener);
                this.fragmentWebviewCustomMenuDownloads.setOnClickListener(viewModelOnClickDownloadsAndroidViewViewOnClickListener);
                this.fragmentWebviewCustomMenuFavorites.setOnClickListener(viewModelOnClickFavoritesAndroidViewViewOnClickListener);
                this.fragmentWebviewCustomMenuHistoric.setOnClickListener(viewModelOnClickHistoricAndroidViewViewOnClickListener);
                this.fragmentWebviewCustomMenuNewPrivateTab.setOnClickListener(viewModelOnClickNewPrivateTabAndroidViewViewOnClickListener);
                this.fragmentWebviewCustomMenuNewTab.setOnClickListener(viewModelOnClickNewTabAndroidViewViewOnClickListener);
                this.fragmentWebviewCustomMenuNext.setOnClickListener(viewModelOnClickNextAndroidViewViewOnClickListener);
                // The settings handler is attached to the view named Parameters, so renaming
                // either side must keep this pairing.
                this.fragmentWebviewCustomMenuParameters.setOnClickListener(viewModelOnClickSettingsAndroidViewViewOnClickListener);
                this.fragmentWebviewCustomMenuPrivacy.setOnClickListener(viewModelOnClickPrivacyAndroidViewViewOnClickListener);
                this.fragmentWebviewCustomMenuRefresh.setOnClickListener(viewModelOnClickRefreshAndroidViewViewOnClickListener);
                this.fragmentWebviewCustomMenuSearchInPage.setOnClickListener(viewModelOnClickSearchInPageAndroidViewViewOnClickListener);
                this.fragmentWebviewCustomMenuShare.setOnClickListener(viewModelOnClickShareAndroidViewViewOnClickListener);
                this.fragmentWebviewCustomMenuTerms.setOnClickListener(viewModelOnClickTermsAndroidViewViewOnClickListener);
                // Text colour goes to the version line and sixteen rows; the refresh and forward
                // rows are not given a text colour here and get the same value as a tint further
                // down.
                this.fragmentMenuAppVersion.setTextColor(viewModelTextColor);
                this.fragmentWebviewCustomMenuAbout.setTextColor(viewModelTextColor);
                this.fragmentWebviewCustomMenuAccount.setTextColor(viewModelTextColor);
                this.fragmentWebviewCustomMenuAddToHomeScreen.setTextColor(viewModelTextColor);
                this.fragmentWebviewCustomMenuAddWidget.setTextColor(viewModelTextColor);
                this.fragmentWebviewCustomMenuCertificates.setTextColor(viewModelTextColor);
                this.fragmentWebviewCustomMenuContact.setTextColor(viewModelTextColor);
                this.fragmentWebviewCustomMenuDownloads.setTextColor(viewModelTextColor);
                this.fragmentWebviewCustomMenuFavorites.setTextColor(viewModelTextColor);
                this.fragmentWebviewCustomMenuHistoric.setTextColor(viewModelTextColor);
                this.fragmentWebviewCustomMenuNewPrivateTab.setTextColor(viewModelTextColor);
                this.fragmentWebviewCustomMenuNewTab.setTextColor(viewModelTextColor);
                this.fragmentWebviewCustomMenuParameters.setTextColor(viewModelTextColor);
                this.fragmentWebviewCustomMenuPrivacy.setTextColor(viewModelTextColor);
                this.fragmentWebviewCustomMenuSearchInPage.setTextColor(viewModelTextColor);
                this.fragmentWebviewCustomMenuShare.setTextColor(viewModelTextColor);
                this.fragmentWebviewCustomMenuTerms.setTextColor(viewModelTextColor);
                // Goes through the binding adapter rather than calling setText directly, so the
                // version text is handled by the library's TextView adapter.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentMenuAppVersion, viewModelAppVersion);
                // With addWidgetVisible false the row is GONE and takes no space, so rows below it
                // move up.
                this.fragmentWebviewCustomMenuAddWidget.setVisibility(viewModelAddWidgetVisibleViewVISIBLEViewGONE);
                // hasWebContent drives four views at once: add-to-home-screen, the horizontal icon
                // row, search-in-page and share; all four are VISIBLE or all four are GONE
                // together.
                this.fragmentWebviewCustomMenuAddToHomeScreen.setVisibility(viewModelHasWebContentViewVISIBLEViewGONE);
                this.fragmentWebviewCustomMenuLinHor.setVisibility(viewModelHasWebContentViewVISIBLEViewGONE);
                this.fragmentWebviewCustomMenuSearchInPage.setVisibility(viewModelHasWebContentViewVISIBLEViewGONE);
                this.fragmentWebviewCustomMenuShare.setVisibility(viewModelHasWebContentViewVISIBLEViewGONE);
                // For example canGoForward false gives INVISIBLE here, so the refresh icon beside
                // it does not shift position.
                this.fragmentWebviewCustomMenuNext.setVisibility(viewModelCanGoForwardViewVISIBLEViewINVISIBLE);
                // The same textColor used for the rows is passed to the project's
                // setImageDrawableTint for the forward and refresh images.
                com.obrizo.browser.utils.ViewBindingsKt.setImageDrawableTint(this.fragmentWebviewCustomMenuNext, viewModelTextColor);
                com.obrizo.browser.utils.ViewBindingsKt.setImageDrawableTint(this.fragmentWebviewCustomMenuRefresh, viewModelTextColor);
                // Example: darkMode true resolves R.color.menu_background_dark from the card's
                // resources, false resolves the platform white, and the resolved int becomes the
                // card background.
                this.mboundView0.setCardBackgroundColor(viewModelDarkModeMboundView0AndroidColorMenuBackgroundDarkMboundView0AndroidColorWhite);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model whose handler this listener calls; it is replaced on each bind through
         * setValue.
         */
        private com.obrizo.browser.ui.main.menu.MenuViewModel value;
        /**
         * Returns null for a null model so the caller attaches no listener; executeBindings only
         * calls it with a non-null model. Attached to the forward row, it calls onClickNext.
         */
        public OnClickListenerImpl setValue(com.obrizo.browser.ui.main.menu.MenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickNext(arg0);
        }
    }
    /**
     * Listener for the refresh row; each click calls onClickRefresh on the model with the clicked
     * view.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obrizo.browser.ui.main.menu.MenuViewModel value;
        public OnClickListenerImpl1 setValue(com.obrizo.browser.ui.main.menu.MenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickRefresh(arg0);
        }
    }
    /**
     * Listener for the new-tab row; each click calls onClickNewTab on the model with the clicked
     * view.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.obrizo.browser.ui.main.menu.MenuViewModel value;
        public OnClickListenerImpl2 setValue(com.obrizo.browser.ui.main.menu.MenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickNewTab(arg0);
        }
    }
    /**
     * Listener for the new-private-tab row; each click calls onClickNewPrivateTab on the model.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.obrizo.browser.ui.main.menu.MenuViewModel value;
        public OnClickListenerImpl3 setValue(com.obrizo.browser.ui.main.menu.MenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickNewPrivateTab(arg0);
        }
    }
    /**
     * Listener for the favorites row, not the star button, which has no listener bound here; each
     * click calls onClickFavorites.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.obrizo.browser.ui.main.menu.MenuViewModel value;
        public OnClickListenerImpl4 setValue(com.obrizo.browser.ui.main.menu.MenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickFavorites(arg0);
        }
    }
    /**
     * Listener for the history row; each click calls onClickHistoric on the model with the clicked
     * view.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.obrizo.browser.ui.main.menu.MenuViewModel value;
        public OnClickListenerImpl5 setValue(com.obrizo.browser.ui.main.menu.MenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickHistoric(arg0);
        }
    }
    /**
     * Listener for the downloads row; each click calls onClickDownloads on the model with the
     * clicked view.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.obrizo.browser.ui.main.menu.MenuViewModel value;
        public OnClickListenerImpl6 setValue(com.obrizo.browser.ui.main.menu.MenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickDownloads(arg0);
        }
    }
    /**
     * Listener for the widget row, which can be GONE and then takes no clicks; each click calls
     * onClickAddWidget.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.obrizo.browser.ui.main.menu.MenuViewModel value;
        public OnClickListenerImpl7 setValue(com.obrizo.browser.ui.main.menu.MenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickAddWidget(arg0);
        }
    }
    /**
     * Listener for the search-in-page row, hidden along with the other web-page views; each click
     * calls onClickSearchInPage.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.obrizo.browser.ui.main.menu.MenuViewModel value;
        public OnClickListenerImpl8 setValue(com.obrizo.browser.ui.main.menu.MenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSearchInPage(arg0);
        }
    }
    /**
     * Listener for the add-to-home-screen row, hidden when hasWebContent is false; each click
     * calls onClickAddToHomeScreen.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private com.obrizo.browser.ui.main.menu.MenuViewModel value;
        public OnClickListenerImpl9 setValue(com.obrizo.browser.ui.main.menu.MenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickAddToHomeScreen(arg0);
        }
    }
    /**
     * Listener for the share row, hidden when hasWebContent is false; each click calls
     * onClickShare on the model.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private com.obrizo.browser.ui.main.menu.MenuViewModel value;
        public OnClickListenerImpl10 setValue(com.obrizo.browser.ui.main.menu.MenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickShare(arg0);
        }
    }
    /**
     * Listener for the account row; each click calls onClickAccount on the model with the clicked
     * view.
     */
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
        private com.obrizo.browser.ui.main.menu.MenuViewModel value;
        public OnClickListenerImpl11 setValue(com.obrizo.browser.ui.main.menu.MenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickAccount(arg0);
        }
    }
    /**
     * Bound to the Parameters row, not a view named settings; each click calls onClickSettings on
     * the model.
     */
    public static class OnClickListenerImpl12 implements android.view.View.OnClickListener{
        private com.obrizo.browser.ui.main.menu.MenuViewModel value;
        public OnClickListenerImpl12 setValue(com.obrizo.browser.ui.main.menu.MenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSettings(arg0);
        }
    }
    /**
     * Listener for the certificates row; each click calls onClickCertificates on the model with
     * the clicked view.
     */
    public static class OnClickListenerImpl13 implements android.view.View.OnClickListener{
        private com.obrizo.browser.ui.main.menu.MenuViewModel value;
        public OnClickListenerImpl13 setValue(com.obrizo.browser.ui.main.menu.MenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickCertificates(arg0);
        }
    }
    /**
     * Listener for the about row; each click calls onClickAbout on the model with the clicked
     * view.
     */
    public static class OnClickListenerImpl14 implements android.view.View.OnClickListener{
        private com.obrizo.browser.ui.main.menu.MenuViewModel value;
        public OnClickListenerImpl14 setValue(com.obrizo.browser.ui.main.menu.MenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickAbout(arg0);
        }
    }
    /**
     * Listener for the terms row; each click calls onClickTerms on the model with the clicked
     * view.
     */
    public static class OnClickListenerImpl15 implements android.view.View.OnClickListener{
        private com.obrizo.browser.ui.main.menu.MenuViewModel value;
        public OnClickListenerImpl15 setValue(com.obrizo.browser.ui.main.menu.MenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickTerms(arg0);
        }
    }
    /**
     * Listener for the privacy row; each click calls onClickPrivacy on the model with the clicked
     * view.
     */
    public static class OnClickListenerImpl16 implements android.view.View.OnClickListener{
        private com.obrizo.browser.ui.main.menu.MenuViewModel value;
        public OnClickListenerImpl16 setValue(com.obrizo.browser.ui.main.menu.MenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickPrivacy(arg0);
        }
    }
    /**
     * Listener for the contact row; each click calls onClickContact on the model with the clicked
     * view.
     */
    public static class OnClickListenerImpl17 implements android.view.View.OnClickListener{
        private com.obrizo.browser.ui.main.menu.MenuViewModel value;
        public OnClickListenerImpl17 setValue(com.obrizo.browser.ui.main.menu.MenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickContact(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x2L: invalidate all
        0x4L: viewModel.darkMode ? @color/menu_background_dark : @android:color/white == false
        0x8L: viewModel.darkMode ? @color/menu_background_dark : @android:color/white == true
        0x10L: viewModel.addWidgetVisible ? View.VISIBLE : View.GONE == false
        0x20L: viewModel.addWidgetVisible ? View.VISIBLE : View.GONE == true
        0x40L: viewModel.hasWebContent ? View.VISIBLE : View.GONE == false
        0x80L: viewModel.hasWebContent ? View.VISIBLE : View.GONE == true
        0x100L: viewModel.canGoForward ? View.VISIBLE : View.INVISIBLE == false
        0x200L: viewModel.canGoForward ? View.VISIBLE : View.INVISIBLE == true
    flag mapping end*/
}
