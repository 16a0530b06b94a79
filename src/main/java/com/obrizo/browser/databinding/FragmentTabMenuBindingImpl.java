/*
 * Binds the tab menu card to a PagerHolderViewModel. The card's background and its three menu
 * labels switch between dark and light colours, and the labels' clicks forward to the view model's
 * add-tab, add-incognito-tab and close-all-tabs handlers. Three paths set bits in mDirtyFlags:
 * setViewModel, invalidateAll, and the observed dark-mode LiveData (through onFieldChange). Each
 * of them then requests a rebind. executeBindings takes and clears those bits, then recomputes and
 * applies only the parts the bits cover. Click listeners are rebuilt only when the view model
 * itself changes or everything is invalidated; a dark-mode change alone recolours the views.
 */
package com.obrizo.browser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obrizo.browser.R;

public class FragmentTabMenuBindingImpl extends FragmentTabMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the linear layout is found by its view id and placed in slot 4. The other four
        // views reach their slots 0 to 3 through the tags set on them in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_webview_custom_menu_lin_ver, 4);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOnClickAddTabAndroidViewViewOnClickListener;
    /**
     * Each listener field holds one stub, created the first time a non-null view model is bound
     * and reused on later rebinds with the view model swapped in through setValue.
     */
    private OnClickListenerImpl1 mViewModelOnClickAddIncognitoTabAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnClickCloseAllTabsAndroidViewViewOnClickListener;

    public FragmentTabMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five binding slots are mapped from the inflated root: the card, the three labels and the
        // layout registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTabMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observer slot 0, which executeBindings uses for the
        // dark-mode LiveData. Slots 3, 2 and 1 are passed as the close-all, new-private-tab and
        // new-tab labels, in that order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clearing the tags here means the layout tags used to locate these views are not kept on
        // them after mapping.
        this.fragmentTabMenuCloseAllTabs.setTag(null);
        this.fragmentTabMenuNewPrivateTab.setTag(null);
        this.fragmentTabMenuNewTab.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marking everything dirty here makes the first executeBindings apply colours and
        // listeners even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing any pending bits. That is enough because
                // bit 0x4 alone passes both the 0x7 colour check and the 0x6 listener check.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so a queued dark-mode change or view-model change both report
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted, and it is cast to PagerHolderViewModel. Any other id
        // leaves the binding untouched and returns false.
        if (4 == variableId) {
            setViewModel((com.obrizo.browser.ui.main.tab.PagerHolderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obrizo.browser.ui.main.tab.PagerHolderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass rebuild the listeners and re-register the dark-mode
            // observer against the new view model.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding are told that property 4 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, registered in executeBindings with the view
                // model's dark-mode LiveData, so the cast holds for that slot.
                return onChangeViewModelDarkMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDarkMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDarkMode, int fieldId) {
        // Only fieldId 0 sets the dark-mode bit. Other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true lets the base binding know the change matters, so it queues a rebind
            // that picks up bit 0x1.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that lands while views are
        // being updated sets fresh bits for a further pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDarkModeGetValue = false;
        int viewModelDarkModeGetValueViewFragmentTabMenuNewTabAndroidColorWhiteViewFragmentTabMenuNewTabAndroidColorBlack = 0;
        int viewModelDarkModeGetValueViewFragmentTabMenuCloseAllTabsAndroidColorWhiteViewFragmentTabMenuCloseAllTabsAndroidColorBlack = 0;
        com.obrizo.browser.ui.main.tab.PagerHolderViewModel viewModel = mViewModel;
        int viewModelDarkModeGetValueViewMboundView0AndroidColorWhiteViewMboundView0AndroidColorBlack = 0;
        int viewModelDarkModeGetValueViewFragmentTabMenuNewPrivateTabAndroidColorWhiteViewFragmentTabMenuNewPrivateTabAndroidColorBlack = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDarkMode = null;
        java.lang.Boolean viewModelDarkModeGetValue1 = null;
        android.view.View.OnClickListener viewModelOnClickAddTabAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickAddIncognitoTabAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickCloseAllTabsAndroidViewViewOnClickListener = null;

        // Any of the three source bits (dark mode 0x1, view model 0x2, invalidate 0x4) recomputes
        // the colours, since each can change which dark-mode value is read.
        if ((dirtyFlags & 0x7L) != 0) {



                // Listeners are refreshed only for 0x2 or 0x4. With a null view model the locals
                // stay null, so the later setOnClickListener calls remove any earlier click
                // handlers.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel.onClickAddTab(view)
                    viewModelOnClickAddTabAndroidViewViewOnClickListener = (((mViewModelOnClickAddTabAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAddTabAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAddTabAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.onClickAddIncognitoTab(view)
                    viewModelOnClickAddIncognitoTabAndroidViewViewOnClickListener = (((mViewModelOnClickAddIncognitoTabAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAddIncognitoTabAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickAddIncognitoTabAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.onClickCloseAllTabs(view)
                    viewModelOnClickCloseAllTabsAndroidViewViewOnClickListener = (((mViewModelOnClickCloseAllTabsAndroidViewViewOnClickListener == null) ? (mViewModelOnClickCloseAllTabsAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnClickCloseAllTabsAndroidViewViewOnClickListener).setValue(viewModel));
                }
                // read viewModel.darkMode
                viewModelDarkMode = null;
                if (viewModel != null) {
                    // read viewModel.darkMode
                    viewModelDarkMode = viewModel.getDarkMode();
                }

                // The current LiveData is watched through observer slot 0, so its value changes
                // reach onFieldChange. Passing null when there is no view model leaves nothing
                // observed in that slot.
                updateLiveDataRegistration(0, viewModelDarkMode);


                // read viewModel.darkMode.getValue()
                viewModelDarkModeGetValue1 = null;
                if (viewModelDarkMode != null) {
                    // read viewModel.darkMode.getValue()
                    viewModelDarkModeGetValue1 = viewModelDarkMode.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.darkMode.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelDarkModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDarkModeGetValue1);

            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelDarkModeGetValue) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.darkMode.getValue()) ? @color/menu_text_dark : @color/black
                viewModelDarkModeGetValueViewFragmentTabMenuNewTabAndroidColorWhiteViewFragmentTabMenuNewTabAndroidColorBlack = ((androidxDatabindingViewDataBindingSafeUnboxViewModelDarkModeGetValue) ? (getColorFromResource(fragmentTabMenuNewTab, R.color.menu_text_dark)) : (getColorFromResource(fragmentTabMenuNewTab, R.color.black)));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.darkMode.getValue()) ? @color/menu_background_dark : @android:color/white
                viewModelDarkModeGetValueViewMboundView0AndroidColorWhiteViewMboundView0AndroidColorBlack = ((androidxDatabindingViewDataBindingSafeUnboxViewModelDarkModeGetValue) ? (getColorFromResource(mboundView0, R.color.menu_background_dark)) : (getColorFromResource(mboundView0, android.R.color.white)));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.darkMode.getValue()) ? @color/menu_text_dark : @color/black
                viewModelDarkModeGetValueViewFragmentTabMenuNewPrivateTabAndroidColorWhiteViewFragmentTabMenuNewPrivateTabAndroidColorBlack = ((androidxDatabindingViewDataBindingSafeUnboxViewModelDarkModeGetValue) ? (getColorFromResource(fragmentTabMenuNewPrivateTab, R.color.menu_text_dark)) : (getColorFromResource(fragmentTabMenuNewPrivateTab, R.color.black)));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.darkMode.getValue()) ? @color/menu_text_dark : @color/black
                viewModelDarkModeGetValueViewFragmentTabMenuCloseAllTabsAndroidColorWhiteViewFragmentTabMenuCloseAllTabsAndroidColorBlack = ((androidxDatabindingViewDataBindingSafeUnboxViewModelDarkModeGetValue) ? (getColorFromResource(fragmentTabMenuCloseAllTabs, R.color.menu_text_dark)) : (getColorFromResource(fragmentTabMenuCloseAllTabs, R.color.black)));
        }
        // The colours are applied for any of the three source bits. For example, dark mode true
        // gives menu_text_dark on all three labels and menu_background_dark on the card. False or
        // null gives black labels on a white card.
        if ((dirtyFlags & 0x7L) != 0) {

            this.fragmentTabMenuCloseAllTabs.setTextColor(viewModelDarkModeGetValueViewFragmentTabMenuCloseAllTabsAndroidColorWhiteViewFragmentTabMenuCloseAllTabsAndroidColorBlack);
            this.fragmentTabMenuNewPrivateTab.setTextColor(viewModelDarkModeGetValueViewFragmentTabMenuNewPrivateTabAndroidColorWhiteViewFragmentTabMenuNewPrivateTabAndroidColorBlack);
            this.fragmentTabMenuNewTab.setTextColor(viewModelDarkModeGetValueViewFragmentTabMenuNewTabAndroidColorWhiteViewFragmentTabMenuNewTabAndroidColorBlack);
            this.mboundView0.setCardBackgroundColor(viewModelDarkModeGetValueViewMboundView0AndroidColorWhiteViewMboundView0AndroidColorBlack);
        }
        // Listeners are applied only when they were recomputed above. A dark-mode-only pass (bit
        // 0x1) leaves the installed handlers as they are.
        if ((dirtyFlags & 0x6L) != 0) {

            this.fragmentTabMenuCloseAllTabs.setOnClickListener(viewModelOnClickCloseAllTabsAndroidViewViewOnClickListener);
            this.fragmentTabMenuNewPrivateTab.setOnClickListener(viewModelOnClickAddIncognitoTabAndroidViewViewOnClickListener);
            this.fragmentTabMenuNewTab.setOnClickListener(viewModelOnClickAddTabAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model that clicks are forwarded to. It is replaced on each rebind through
         * setValue.
         */
        private com.obrizo.browser.ui.main.tab.PagerHolderViewModel value;
        public OnClickListenerImpl setValue(com.obrizo.browser.ui.main.tab.PagerHolderViewModel value) {
            this.value = value;
            // Returning null for a null view model makes the caller store null, so no listener
            // with an empty target is installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the view model's add-tab handler. This stub is
            // installed only when setValue received a non-null value.
            this.value.onClickAddTab(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.obrizo.browser.ui.main.tab.PagerHolderViewModel value;
        public OnClickListenerImpl2 setValue(com.obrizo.browser.ui.main.tab.PagerHolderViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click on the close-all label to the view model's close-all-tabs
            // handler.
            this.value.onClickCloseAllTabs(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obrizo.browser.ui.main.tab.PagerHolderViewModel value;
        public OnClickListenerImpl1 setValue(com.obrizo.browser.ui.main.tab.PagerHolderViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click on the new-private-tab label to the view model's
            // add-incognito-tab handler.
            this.value.onClickAddIncognitoTab(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.darkMode
        0x2L: viewModel
        0x4L: invalidate all
        0x8L, 0x20L, 0x80L, 0x200L: dark mode off
        0x10L, 0x40L, 0x100L, 0x400L: dark mode on
    flag mapping end*/
}
