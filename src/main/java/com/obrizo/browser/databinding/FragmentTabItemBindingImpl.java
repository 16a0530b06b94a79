/*
 * Binds a TabViewModel to one tab row. The row's click and the close icon's click go to the view
 * model, and the title fills the URL text. The row gets a selected background when the tab is
 * current, and the view model's screenshot LiveData feeds the image view. Setters and LiveData
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits, re-reads the view model, and updates the views whose masks match, with slot 1 tracking the
 * screenshot LiveData.
 */
package com.obrizo.browser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obrizo.browser.R;

public class FragmentTabItemBindingImpl extends FragmentTabItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null, so there are no included layouts and no views located by id; mapBindings
        // fills every entry of the bindings array from the layout itself.
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mViewModelOnClickCloseAndroidViewViewOnClickListener;

    public FragmentTabItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four binding slots, matching the casts in the private constructor: 0 is the
        // root row, 1 the screenshot, 2 the URL text and 3 the close icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTabItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are slot 0, handled as the screenshot variable, and slot 1, the view
        // model's screenshot LiveData, as onFieldChange dispatches them.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.obrizo.browser.utils.views.TopCropImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.fragmentTabItemClose.setTag(null);
        this.fragmentTabItemLinearRoot.setTag(null);
        this.fragmentTabItemScreenshot.setTag("toto");
        this.fragmentTabItemUrl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks tested in executeBindings (0xc and 0xe), so this single bit
                // forces a full rebind.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 routes to setScreenshot and id 4 to setViewModel; any other id returns false.
        if (2 == variableId) {
            setScreenshot((androidx.lifecycle.LiveData<android.graphics.Bitmap>) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.obrizo.browser.ui.main.tab.TabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScreenshot(@Nullable androidx.lifecycle.LiveData<android.graphics.Bitmap> Screenshot) {
        this.mScreenshot = Screenshot;
    }
    @Override
    public void setViewModel(@Nullable com.obrizo.browser.ui.main.tab.TabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in masks 0xc and 0xe, so a new view model refreshes both listeners, the
            // title, the background and the screenshot.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number; a true return asks the binding to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeScreenshot((androidx.lifecycle.LiveData<android.graphics.Bitmap>) object, fieldId);
            case 1 :
                return onChangeViewModelScreenshot((androidx.lifecycle.MutableLiveData<android.graphics.Bitmap>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScreenshot(androidx.lifecycle.LiveData<android.graphics.Bitmap> Screenshot, int fieldId) {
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
    /**
     * Only fieldId 0 marks bit 0x2; other ids return false and cause no rebind.
     */
    private boolean onChangeViewModelScreenshot(androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> ViewModelScreenshot, int fieldId) {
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
            // Copying and zeroing under the lock lets a change that arrives mid-pass set fresh
            // bits and get its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.Bitmap viewModelScreenshotGetValue = null;
        boolean viewModelIsCurrentTab = false;
        java.lang.String viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> viewModelScreenshot = null;
        android.graphics.drawable.Drawable androidDrawableRLinearRootAndroidDrawableCustomTabSelectedNull = null;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnClickCloseAndroidViewViewOnClickListener = null;
        com.obrizo.browser.ui.main.tab.TabViewModel viewModel = mViewModel;

        // Example: when the screenshot LiveData emits, dirtyFlags is 0x2. Since 0x2 & 0xc is 0,
        // the listeners, title and background stay as they are, and only the screenshot is re-read
        // below.
        if ((dirtyFlags & 0xeL) != 0) {

            // The title, the current-tab state and both listeners are read only for a new view
            // model or a full invalidate. With a null view model they stay null or false, so the
            // row ends with no background, no click handlers and null text.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel::onClick
                    if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // One listener instance per action is reused across rebinds, with only its
                    // target view model swapped.
                    viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel.isCurrentTab()
                    viewModelIsCurrentTab = viewModel.isCurrentTab();
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel::onClickClose
                    if (mViewModelOnClickCloseAndroidViewViewOnClickListener == null) {
                        mViewModelOnClickCloseAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewModelOnClickCloseAndroidViewViewOnClickListener = mViewModelOnClickCloseAndroidViewViewOnClickListener.setValue(viewModel);
                }

                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelIsCurrentTab) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read viewModel.isCurrentTab() ? @drawable/custom_tab_selected : null
                androidDrawableRLinearRootAndroidDrawableCustomTabSelectedNull = viewModelIsCurrentTab
                        ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.fragmentTabItemLinearRoot.getContext(), R.drawable.custom_tab_selected)
                        : null;
            }

            // This is read outside the 0xc block so that a screenshot-only change (0x2) still
            // fetches the LiveData from the current view model before slot 1 is re-registered.
            if (viewModel != null) {
                // read viewModel.getScreenshot()
                viewModelScreenshot = viewModel.getScreenshot();
            }

            // Registering null when there is no view model drops the observer on the previous view
            // model's LiveData.
            updateLiveDataRegistration(1, viewModelScreenshot);

            // A LiveData with no value yet yields a null bitmap, which is passed on unchanged to
            // setImageResource.
            if (viewModelScreenshot != null) {
                // read viewModel.screenshot#getValue
                viewModelScreenshotGetValue = viewModelScreenshot.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            this.fragmentTabItemClose.setOnClickListener(viewModelOnClickCloseAndroidViewViewOnClickListener);
            // A null drawable for a tab that is not current clears any selected background set by
            // an earlier bind.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.fragmentTabItemLinearRoot, androidDrawableRLinearRootAndroidDrawableCustomTabSelectedNull);
            this.fragmentTabItemLinearRoot.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentTabItemUrl, viewModelTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // This runs for 0xe, so the image updates on a screenshot emission as well as on a new
            // view model or a full invalidate.
            com.obrizo.browser.utils.ViewBindingsKt.setImageResource(this.fragmentTabItemScreenshot, viewModelScreenshotGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The row-click target; setValue replaces it on each rebind whose flags include 0xc.
         */
        private com.obrizo.browser.ui.main.tab.TabViewModel value;
        public OnClickListenerImpl setValue(com.obrizo.browser.ui.main.tab.TabViewModel value) {
            this.value = value;
            // Returning null for a null target makes the caller clear the row's click handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model's onClick.
            this.value.onClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obrizo.browser.ui.main.tab.TabViewModel value;
        public OnClickListenerImpl1 setValue(com.obrizo.browser.ui.main.tab.TabViewModel value) {
            this.value = value;
            // As in OnClickListenerImpl, a null target yields a null listener, so the close icon
            // loses its click handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model's onClickClose.
            this.value.onClickClose(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: screenshot
        0x2L: viewModel.screenshot
        0x4L: viewModel
        0x8L: invalidate all
        0x10L: viewModel.isCurrentTab() is false
        0x20L: viewModel.isCurrentTab() is true
    */
}
