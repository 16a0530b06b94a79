/*
 * Fills a suggestion row from a SuggestionItemViewModel: the title text, a title colour, and an
 * arrow icon whose drawable and tint change with the view model's dark-mode flag. A click on the
 * whole row goes to the view model's onClick. Nothing inside the view model is observed. Dark mode
 * and title are plain values read during executeBindings, so the row updates only when
 * setViewModel or invalidateAll sets a dirty bit and a rebind runs.
 */
package com.obrizo.browser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obrizo.browser.R;

public class ItemCustomSuggestionNewBindingImpl extends ItemCustomSuggestionNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no included layouts and no id lookups, all three views are located through their
        // layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public ItemCustomSuggestionNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: the row layout at 0, the title at 1 and the arrow image at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCustomSuggestionNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means this binding registers no observers, matching the empty
        // switch in onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.itemCustomSuggestionTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit so the first executeBindings fills the row even with no view
        // model yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough, since every update in executeBindings is guarded by the
                // 0x3 mask.
                mDirtyFlags = 0x2L;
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
        // Only variable id 4 is accepted, cast to SuggestionItemViewModel. Any other id returns
        // false with no change.
        if (4 == variableId) {
            setViewModel((com.obrizo.browser.ui.main.search.SuggestionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obrizo.browser.ui.main.search.SuggestionItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 makes the next pass re-read the title, dark mode and click target from the
            // new view model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, nothing reported here can mark the row dirty. A change to the
        // title or dark mode shows only after setViewModel is called again or the binding is
        // invalidated.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared in one locked step, so a setViewModel during binding
            // leaves its bit set for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelDarkModeBooleanFalseViewMboundView2AndroidColorMaterialGrey600ViewMboundView2ViewFragmentTabMenuMenuIconsDrawableColor = 0;
        int viewModelDarkModeBooleanFalseItemCustomSuggestionTitleAndroidColorBlackItemCustomSuggestionTitleAndroidColorWhite = 0;
        java.lang.String viewModelTitle = null;
        com.obrizo.browser.ui.main.search.SuggestionItemViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable baselineCallMadeBlack48AViewMboundView2AndroidDrawableBaselineCallMadeBlack48AViewMboundView2AndroidDrawableIcArrowDark = null;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        boolean viewModelDarkMode = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the title null, dark mode false and the listener null.
                // The row then shows no title text, the light colours and arrow, and loses its
                // click handler.
                if (viewModel != null) {
                    // read viewModel.onClick(view)
                    viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.darkMode
                    viewModelDarkMode = viewModel.getDarkMode();
                }

            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelDarkMode) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.darkMode ? @android:color/white : @android:color/black
                viewModelDarkModeBooleanFalseItemCustomSuggestionTitleAndroidColorBlackItemCustomSuggestionTitleAndroidColorWhite = ((viewModelDarkMode) ? (getColorFromResource(itemCustomSuggestionTitle, android.R.color.white)) : (getColorFromResource(itemCustomSuggestionTitle, android.R.color.black)));
                // read viewModel.darkMode ? @color/toolbar_tab_dark : @color/material_grey_600
                viewModelDarkModeBooleanFalseViewMboundView2AndroidColorMaterialGrey600ViewMboundView2ViewFragmentTabMenuMenuIconsDrawableColor = ((viewModelDarkMode) ? (getColorFromResource(mboundView2, R.color.toolbar_tab_dark)) : (getColorFromResource(mboundView2, R.color.material_grey_600)));
                // read viewModel.darkMode ? @drawable/ic_arrow_dark : @drawable/baseline_call_made_black_48
                baselineCallMadeBlack48AViewMboundView2AndroidDrawableBaselineCallMadeBlack48AViewMboundView2AndroidDrawableIcArrowDark = ((viewModelDarkMode) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_arrow_dark)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.baseline_call_made_black_48)));
        }
        // For example, dark mode true gives a white title, a toolbar_tab_dark tint and the
        // ic_arrow_dark drawable. False gives a black title, a material_grey_600 tint and the
        // baseline_call_made_black_48 drawable.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemCustomSuggestionTitle, viewModelTitle);
            this.itemCustomSuggestionTitle.setTextColor(viewModelDarkModeBooleanFalseItemCustomSuggestionTitleAndroidColorBlackItemCustomSuggestionTitleAndroidColorWhite);
            this.mboundView0.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            com.obrizo.browser.utils.ViewBindingsKt.setImageDrawableTint(this.mboundView2, viewModelDarkModeBooleanFalseViewMboundView2AndroidColorMaterialGrey600ViewMboundView2ViewFragmentTabMenuMenuIconsDrawableColor);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, baselineCallMadeBlack48AViewMboundView2AndroidDrawableBaselineCallMadeBlack48AViewMboundView2AndroidDrawableIcArrowDark);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obrizo.browser.ui.main.search.SuggestionItemViewModel value;
        public OnClickListenerImpl setValue(com.obrizo.browser.ui.main.search.SuggestionItemViewModel value) {
            this.value = value;
            // A null view model yields a null listener, so the row's click handler is removed
            // rather than pointed at nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click on the row to the view model together with the clicked view.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x2L: invalidate all
        0x4L, 0x10L, 0x40L: dark mode off
        0x8L, 0x20L, 0x80L: dark mode on
    flag mapping end*/
}
