/*
 * Binds a PagerHolderViewModel to the pager-holder layout. It sends the add-tab button's clicks to
 * the view model, shows the displayed count as text, and colours that text by the incognito flag.
 * Setters and LiveData callbacks set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object lock, then updates the views whose masks
 * match. The two LiveData values sit in local field slots 0 and 1, and each rebind re-registers
 * them so that a replaced view model loses its old observers.
 */
package com.obrizo.browser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obrizo.browser.R;

public class FragmentPagerHolderBindingImpl extends FragmentPagerHolderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 3, 4 and 5 of the bindings array are found by view id through this table;
        // mapBindings fills the other indices from the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_pager_holder_toolbar, 3);
        sViewsWithIds.put(R.id.fragment_pager_holder_icon_switch, 4);
        sViewsWithIds.put(R.id.fragment_pager_holder_viewpager, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAddTabButtonAndroidViewViewOnClickListener;

    public FragmentPagerHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the number of slots mapBindings fills, indices 0 to 5, which the private
        // constructor then casts to the concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPagerHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields: slot 0 for displayedCount and slot 1 for
        // incognito, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[1]
            , (com.polyak.iconswitch.IconSwitch) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // mapBindings used these tags to locate the views; clearing them leaves each view's tag
        // free once the binding holds the reference.
        this.fragmentPagerHolderBtnAddTab.setTag(null);
        this.fragmentPagerHolderNbTab.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not OR-ed, because 0x8 is part of every mask tested in
                // executeBindings (0xc, 0xd, 0xe, 0xf), so this single bit makes every view
                // update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means some bit was set after the last executeBindings cleared the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the only one accepted; any other id returns false, so the caller can
        // tell that the variable does not belong to this layout.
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
        // The field is written before the flag so that the next executeBindings reads the new view
        // model. Bit 0x4 is in masks 0xc, 0xd and 0xe, so it refreshes the listener, the count
        // text and the colour.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for displayedCount and
        // 1 for incognito. A true result tells the base class to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplayedCount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIncognito((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisplayedCount(androidx.lifecycle.LiveData<java.lang.String> ViewModelDisplayedCount, int fieldId) {
        // Only fieldId 0 marks the count dirty; other ids return false and cause no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIncognito(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIncognito, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDisplayedCountGetValue = null;
        int viewModelIncognitoJavaLangObjectNullViewModelIncognitoGetValueViewModelIncognitoInt0ViewModelIncognitoGetValueAndroidXViewDatabindingBaseDynamicUtilBoxBoolean1 = 0;
        com.obrizo.browser.ui.main.tab.PagerHolderViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIncognito = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDisplayedCount = null;
        boolean viewModelIncognitoSafeUnbox = false;
        java.lang.Boolean viewModelIncognitoGetValue = null;
        OnClickListenerImpl viewModelOnClickAddTabButtonAndroidViewViewOnClickListener = null;

        // 0xf is the union of the four stored bits; when none is set, no view model value is read.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel::onClickAddTabButton
                    if (mViewModelOnClickAddTabButtonAndroidViewViewOnClickListener == null) {
                        mViewModelOnClickAddTabButtonAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // One listener instance is reused across rebinds, with only its target
                    // replaced. With a null view model this block is skipped, the local stays
                    // null, and the setOnClickListener call below clears the click handler.
                    viewModelOnClickAddTabButtonAndroidViewViewOnClickListener = mViewModelOnClickAddTabButtonAndroidViewViewOnClickListener.setValue(viewModel);
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getDisplayedCount()
                    viewModelDisplayedCount = viewModel.getDisplayedCount();
                }
                // This is called even when the LiveData is null: registering slot 0 with null
                // drops the observer on any previous view model's LiveData.
                updateLiveDataRegistration(0, viewModelDisplayedCount);

                if (viewModelDisplayedCount != null) {
                    // read viewModel.getDisplayedCount()#getValue
                    viewModelDisplayedCountGetValue = viewModelDisplayedCount.getValue();
                }
            }
            // Example: if only incognito changed, dirtyFlags is 0x2. Since 0x2 & 0xc and 0x2 & 0xd
            // are both 0, the listener and text stay as they are, and this branch re-reads the
            // colour.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getIncognito()
                    viewModelIncognito = viewModel.getIncognito();
                }

                updateLiveDataRegistration(1, viewModelIncognito);

                if (viewModelIncognito != null) {
                    // read viewModel.getIncognito()#getValue()
                    viewModelIncognitoGetValue = viewModelIncognito.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a missing view model or an empty
                // incognito value gives the primary colour.
                viewModelIncognitoSafeUnbox = ViewDataBinding.safeUnbox(viewModelIncognitoGetValue);

                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIncognitoSafeUnbox) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // text color: white while incognito, primary color otherwise
                viewModelIncognitoJavaLangObjectNullViewModelIncognitoGetValueViewModelIncognitoInt0ViewModelIncognitoGetValueAndroidXViewDatabindingBaseDynamicUtilBoxBoolean1 = viewModelIncognitoSafeUnbox
                        ? getColorFromResource(this.fragmentPagerHolderNbTab, R.color.white)
                        : getColorFromResource(this.fragmentPagerHolderNbTab, R.color.primaryColor);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // This runs for 0xc, that is, a replaced view model or a full invalidate.
            this.fragmentPagerHolderBtnAddTab.setOnClickListener(viewModelOnClickAddTabButtonAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null count, from no view model or from a LiveData without a value, is passed
            // straight to the text adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentPagerHolderNbTab, viewModelDisplayedCountGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.fragmentPagerHolderNbTab.setTextColor(viewModelIncognitoJavaLangObjectNullViewModelIncognitoGetValueViewModelIncognitoInt0ViewModelIncognitoGetValueAndroidXViewDatabindingBaseDynamicUtilBoxBoolean1);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that receives clicks; setValue replaces it on each rebind whose flags
         * include 0xc.
         */
        private com.obrizo.browser.ui.main.tab.PagerHolderViewModel value;
        public OnClickListenerImpl setValue(com.obrizo.browser.ui.main.tab.PagerHolderViewModel value) {
            this.value = value;
            // Returning null for a null target lets the caller install no listener rather than one
            // with no view model behind it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onClickAddTabButton on the stored view model.
            this.value.onClickAddTabButton(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.displayedCount
        0x2L: viewModel.incognito
        0x4L: viewModel
        0x8L: invalidate all
        0x10L: viewModel.incognito is false
        0x20L: viewModel.incognito is true
    */
}
