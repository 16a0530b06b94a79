/*
 * Keeps a history row's views in step with a HistoricItemViewModel. Construction collects the root
 * layout, title, url and delete icon from the inflated tree and schedules a full pass;
 * setViewModel swaps the model and schedules another. Each pass snapshots and clears the dirty
 * bits under a lock and fills both texts. It points the row's click at the model's onClick and the
 * icon's at onClickDelete through two reusable listener holders.
 */
package com.obrizo.browser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a HistoricItemViewModel to a history row. Dirty bits: 0x1 means the model changed, 0x2
 * means rebind everything. Any set bit rewrites all four views.
 */
public class ActivityHistoricItemBindingImpl extends ActivityHistoricItemBinding  {

    /**
     * With no includes and no id table, views are collected only through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * Created on the first pass that has a model and kept for the binding's life; later passes
     * only change its target.
     */
    @Nullable
    private OnClickListenerImpl1 mViewModelOnClickDeleteAndroidViewViewOnClickListener;
    // dirty flag
    private  long mDirtyFlags = -1;

    public ActivityHistoricItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 4 views: bindings[0] is the root LinearLayout, 1 the title, 2 the url and 3 the
        // delete icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityHistoricItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields, nothing observable is watched, so model changes reach the row
        // only through setViewModel or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Once the views are held in fields, the tags used to find them are cleared.
        this.activityHistoricItemDelete.setTag(null);
        this.activityHistoricItemTitle.setTag(null);
        this.activityHistoricItemUrl.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2 alone, which does no harm since either bit
                // triggers the same full rewrite.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction on: the -1 start value sets every bit until a pass
            // clears them.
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
            // Ids other than 4 report false, so the caller knows the variable is not used here; a
            // wrong type for id 4 throws ClassCastException.
            setViewModel((com.obrizo.browser.ui.historic.HistoricItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obrizo.browser.ui.historic.HistoricItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Variable 4 is viewModel, as setVariable maps it; requestRebind schedules executeBindings
        // rather than running it here.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no local fields there is no id to react to.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a model set meanwhile re-marks the
            // flags and requests its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUrl = null;
        com.obrizo.browser.ui.historic.HistoricItemViewModel viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickDeleteAndroidViewViewOnClickListener = null;

        // For example, flags 0x1 after setViewModel, 0x2 after invalidateAll and -1 at the start
        // all give a nonzero result under mask 0x3 and a full read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model skips all reads: both texts get null and both click listeners are
                // removed.
                if (viewModel != null) {
                    // read viewModel::onClick
                    viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.getUrl()
                    viewModelUrl = viewModel.getUrl();
                    // read viewModel::onClickDelete
                    viewModelOnClickDeleteAndroidViewViewOnClickListener = (((mViewModelOnClickDeleteAndroidViewViewOnClickListener == null) ? (mViewModelOnClickDeleteAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickDeleteAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.activityHistoricItemDelete.setOnClickListener(viewModelOnClickDeleteAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityHistoricItemTitle, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityHistoricItemUrl, viewModelUrl);
            this.mboundView0.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Returning null from setValue for a null model keeps a listener with no target off the view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obrizo.browser.ui.historic.HistoricItemViewModel value;
        public OnClickListenerImpl setValue(com.obrizo.browser.ui.historic.HistoricItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obrizo.browser.ui.historic.HistoricItemViewModel value;
        public OnClickListenerImpl1 setValue(com.obrizo.browser.ui.historic.HistoricItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Used on the delete icon; the click goes to the model's onClickDelete.
            this.value.onClickDelete(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag mapping end*/
}
