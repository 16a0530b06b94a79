/*
 * Connects the history screen's two text buttons to the view model's clear-history and
 * clear-cookies handlers. setViewModel and invalidateAll record a dirty bit and request a rebind.
 * executeBindings later takes and clears those bits under the lock, wraps the model in two
 * listener objects and sets them on the buttons. The listener objects are kept in fields, so later
 * rebinds reuse the same instances and only change the model they forward to. No observable is
 * watched, so only those two methods start a new pass.
 */
package com.obrizo.browser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obrizo.browser.R;

/**
 * Binds a HistoricViewModel's two actions to the clear-history and clear-cookies views. Dirty
 * bits: 0x1 means the model changed, 0x2 means rebind everything.
 */
public class ActivityHistoricBindingImpl extends ActivityHistoricBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The toolbar and the recycler have ids but no bound expression.
        sViewsWithIds = new SparseIntArray();
        // The second argument is the slot index that mapBindings fills in the bindings array, and
        // it must agree with the cast for that slot in the private constructor.
        sViewsWithIds.put(R.id.activity_historic_toolbar, 3);
        sViewsWithIds.put(R.id.activity_historic_recycler, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelOnClickClearHistoricAndroidViewViewOnClickListener;
    /**
     * Both listener fields start null and are created on the first bind with a non-null model,
     * then reused on every later bind.
     */
    @Nullable
    private OnClickListenerImpl1 mViewModelOnClickClearAllCookiesAndroidViewViewOnClickListener;
    // dirty flag
    private  long mDirtyFlags = -1;

    public ActivityHistoricBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 0 root, 1 clear history, 2 clear cookies, 3 toolbar, 4 recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityHistoricBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot that mapBindings filled for that view. A slot holding a
        // different view type fails with ClassCastException during construction. The 0 means no
        // observable fields are registered.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.activityHistoricClearCookies.setTag(null);
        this.activityHistoricClearHistoric.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first bind is only scheduled here, so the buttons have no listeners until
        // executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is overwritten. Nothing is lost,
                // because 0x2 alone passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind was requested but executeBindings has not yet consumed the
            // bits.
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
            // The cast throws ClassCastException for any object that is not a HistoricViewModel.
            // null passes through and clears both listeners on the next pass.
            setViewModel((com.obrizo.browser.ui.historic.HistoricViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obrizo.browser.ui.historic.HistoricViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2 rather than replacing it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because there are no observed fields, so a field change never
        // marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy, then zero, inside the lock. A setViewModel that arrives during this pass sets
            // a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obrizo.browser.ui.historic.HistoricViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnClickClearHistoricAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickClearAllCookiesAndroidViewViewOnClickListener = null;

        // Either dirty bit leads to the same work: both listeners are rebuilt from the current
        // model.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both locals stay null, and the setOnClickListener calls below
                // remove the buttons' listeners.
                if (viewModel != null) {
                    // read viewModel::onClickClearHistoric
                    viewModelOnClickClearHistoricAndroidViewViewOnClickListener = (((mViewModelOnClickClearHistoricAndroidViewViewOnClickListener == null) ? (mViewModelOnClickClearHistoricAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickClearHistoricAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickClearAllCookies
                    viewModelOnClickClearAllCookiesAndroidViewViewOnClickListener = (((mViewModelOnClickClearAllCookiesAndroidViewViewOnClickListener == null) ? (mViewModelOnClickClearAllCookiesAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickClearAllCookiesAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each button gets the listener for its own action. Cookies go to
            // onClickClearAllCookies, and history goes to onClickClearHistoric.
            this.activityHistoricClearCookies.setOnClickListener(viewModelOnClickClearAllCookiesAndroidViewViewOnClickListener);
            this.activityHistoricClearHistoric.setOnClickListener(viewModelOnClickClearHistoricAndroidViewViewOnClickListener);
        }
    }
    /**
     * Keeps the model from the last setValue. setValue returns null for a null model, so its
     * result can go straight to setOnClickListener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obrizo.browser.ui.historic.HistoricViewModel value;
        public OnClickListenerImpl setValue(com.obrizo.browser.ui.historic.HistoricViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickClearHistoric(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but it forwards clicks to onClickClearAllCookies.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obrizo.browser.ui.historic.HistoricViewModel value;
        public OnClickListenerImpl1 setValue(com.obrizo.browser.ui.historic.HistoricViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickClearAllCookies(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag mapping end*/
}
