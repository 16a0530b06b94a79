/*
 * Keeps the main container's background in step with the view model's dark mode LiveData.
 * setViewModel and invalidateAll mark the binding dirty. executeBindings then reads darkMode and
 * registers it in local field slot 0, so later value changes come back through onFieldChange. It
 * then unboxes the value and sets the container background to one of two color resources. A null
 * model, a null LiveData and a null value all unbox to false and give the light color.
 */
package com.obrizo.browser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obrizo.browser.R;

/**
 * Binds MainViewModel.darkMode to the container's background. Dirty bits: 0x1 means darkMode's
 * value changed, 0x2 the model changed, 0x4 rebind everything.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The native fragment frame has an id but no bound expression.
        sViewsWithIds = new SparseIntArray();
        // Slot 1 matches the FrameLayout cast of bindings[1] in the private constructor.
        sViewsWithIds.put(R.id.activity_main_frame_fragment, 1);
    }
    // views
    // variables
    // dirty flag
    private  long mDirtyFlags = -1;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: 0 the root container, 1 the native fragment frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: slot 0 observes the model's darkMode LiveData.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so the first pass reads darkMode, registers it and
                // sets the background.
                mDirtyFlags = 0x4L;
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
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            setViewModel((com.obrizo.browser.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obrizo.browser.ui.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a new model. The next pass rereads darkMode and moves the slot 0
            // registration to the new model's LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, and the cast matches what
                // updateLiveDataRegistration(0, ...) stored there.
                return onChangeViewModelDarkMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDarkMode(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDarkMode, int fieldId) {
        // A LiveData value change arrives with field id 0. Setting 0x1 and returning true makes
        // the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their defaults (false, null, 0) unless a 0x7 bit is set.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDarkModeGetValue = false;
        com.obrizo.browser.ui.main.MainViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDarkMode = null;
        java.lang.Boolean viewModelDarkModeGetValue = null;
        int viewModelDarkModeGetValueContainerAndroidColorHomeBackgroundDarkModeContainerAndroidColorHomeBackground = 0;

        // Any of the three bits rereads everything, since the one output depends on both the model
        // and its current darkMode value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.darkMode
                    viewModelDarkMode = viewModel.getDarkMode();
                }
                // This runs even when viewModelDarkMode is null, so switching to a null model
                // drops the old registration instead of still observing the previous LiveData.
                updateLiveDataRegistration(0, viewModelDarkMode);


                // getValue() can return null before the LiveData holds a value, and safeUnbox
                // below turns that into false.
                if (viewModelDarkMode != null) {
                    // read viewModel.darkMode.getValue()
                    viewModelDarkModeGetValue = viewModelDarkMode.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.darkMode.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelDarkModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDarkModeGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelDarkModeGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.darkMode.getValue()) ? @color/homeBackgroundDarkMode : @color/homeBackground
                viewModelDarkModeGetValueContainerAndroidColorHomeBackgroundDarkModeContainerAndroidColorHomeBackground = ((androidxDatabindingViewDataBindingSafeUnboxViewModelDarkModeGetValue) ? (getColorFromResource(container, R.color.homeBackgroundDarkMode)) : (getColorFromResource(container, R.color.homeBackground)));
        }
        // Example: darkMode holding TRUE selects homeBackgroundDarkMode, and FALSE or null selects
        // homeBackground. The color int is wrapped as a drawable before it is set as the
        // background.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelDarkModeGetValueContainerAndroidColorHomeBackgroundDarkModeContainerAndroidColorHomeBackground));
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.darkMode
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.darkMode.getValue()) ? @color/homeBackgroundDarkMode : @color/homeBackground
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.darkMode.getValue()) ? @color/homeBackgroundDarkMode : @color/homeBackground
        flag mapping end*/
}
