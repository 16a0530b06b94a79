/*
 * Shows an observed list in a RecyclerView: each list passed to onChanged replaces the items and
 * redraws every row, and each row is inflated from one layout and bound to its item with the
 * shared lifecycle owner.
 */
package com.obrizo.browser.utils.adapters

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter que bindea vars a views
 */
class BindingAdapter<VM>(
        private val layoutId: Int,
        private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<BindingViewHolder<VM>>(), Observer<List<VM>> {

    /**
     * Starts empty, so the count is zero until onChanged runs.
     */
    private var items = emptyList<VM>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BindingViewHolder<VM>(parent, layoutId)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: BindingViewHolder<VM>, position: Int) =
            holder.bind(items[position], lifecycleOwner)

    override fun onChanged(t: List<VM>) {
        items = t
        notifyDataSetChanged()
    }

}
