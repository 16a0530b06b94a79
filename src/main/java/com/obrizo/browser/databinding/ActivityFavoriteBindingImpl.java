/*
 * Drives the favorites screen's visibility from a LiveData<Boolean> on FavoritesViewModel using
 * three dirty bits: 0x1 when that LiveData emits, 0x2 when a new model is set and 0x4 on
 * invalidateAll. executeBindings snapshots and clears the bits, registers the model's LiveData as
 * observed local field 0, unboxes its value and shows either the recycler or the empty-state
 * layout, never both. Emissions come back through onFieldChange for field 0, which sets bit 0x1 so
 * the next pass reads the new value. LiveData updates reach this binding only once a lifecycle
 * owner has been set on it.
 */
package com.obrizo.browser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obrizo.browser.R;

public class ActivityFavoriteBindingImpl extends ActivityFavoriteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar has an id but no binding expression, so it is found by id and placed in slot
        // 3 of the bindings array.
        sViewsWithIds.put(R.id.activity_favorite_toolbar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1;

    public ActivityFavoriteBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are: 0 the root LinearLayout, 1 the recycler, 2 the empty-state layout
        // and 3 the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the observed recyclerVisible LiveData, which
        // executeBindings registers under id 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // The toolbar is left alone here because it was located by id rather than by a binding
        // tag.
        this.activityFavoriteEmptyText.setTag(null);
        this.activityFavoriteRecycler.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, since every check in executeBindings uses the mask 0x7.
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
            setViewModel((com.obrizo.browser.ui.favorites.FavoritesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obrizo.browser.ui.favorites.FavoritesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Changing the model must also move the LiveData subscription, and executeBindings
            // does this when it sees this bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered through updateLiveDataRegistration(0,
                // ...), so the object is that LiveData.
                return onChangeViewModelRecyclerVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRecyclerVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelRecyclerVisible, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the binding dirty; returning true tells the library to request
            // a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
            // Clearing under the lock means a LiveData change that arrives during a pass sets a
            // new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelRecyclerVisibleViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRecyclerVisible1 = null;
        com.obrizo.browser.ui.favorites.FavoritesViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRecyclerVisible = false;
        int viewModelRecyclerVisibleViewVISIBLEViewGONE = 0;

        // For example, a model whose recyclerVisible holds true gives the recycler VISIBLE and the
        // empty layout GONE; a null model, a null LiveData or a null value unboxes to false and
        // gives the reverse.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    // With a null model the registration below is given null, which drops any
                    // earlier subscription.
                    if (viewModel != null) {
                        // read viewModel.recyclerVisible
                        viewModelRecyclerVisible1 = viewModel.getRecyclerVisible();
                    }
                    // Replaces any earlier observed LiveData with the current one, so its
                    // emissions reach onFieldChange under local id 0.
                    updateLiveDataRegistration(0, viewModelRecyclerVisible1);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.recyclerVisible)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRecyclerVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRecyclerVisible1 != null ? viewModelRecyclerVisible1.getValue() : null);
                if((dirtyFlags & 0x7L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelRecyclerVisible) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.recyclerVisible) ? View.GONE : View.VISIBLE
                    viewModelRecyclerVisibleViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelRecyclerVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.recyclerVisible) ? View.VISIBLE : View.GONE
                    viewModelRecyclerVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelRecyclerVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Applied on every pass through the block, including the first one after construction,
            // when the flags are 0x4.
            this.activityFavoriteEmptyText.setVisibility(viewModelRecyclerVisibleViewGONEViewVISIBLE);
            this.activityFavoriteRecycler.setVisibility(viewModelRecyclerVisibleViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.recyclerVisible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag mapping end*/
}
