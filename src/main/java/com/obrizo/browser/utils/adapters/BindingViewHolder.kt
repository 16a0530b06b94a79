/*
 * Inflates the row layout through data binding without attaching it to the parent, then gets the
 * binding back from the root view. bind sets the lifecycle owner, hands over the item and applies
 * the bindings at once.
 */
package com.obrizo.browser.utils.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

open class BindingViewHolder<VM>(
        parent: ViewGroup,
        layoutId: Int
) : RecyclerView.ViewHolder(DataBindingUtil.inflate<ViewDataBinding>(
        LayoutInflater.from(parent.context),
        layoutId, parent, false
).root) {
    /**
     * Null when the layout is not a data binding layout, in which case bind does nothing.
     */
    open val binding: ViewDataBinding? = DataBindingUtil.getBinding(itemView)

    fun bind(
            viewModel: VM,
            lifecycleOwner: LifecycleOwner
    ) {
        binding?.apply {
            setLifecycleOwner(lifecycleOwner)
            // generated data binding id of the view model variable
            setVariable(4, viewModel)
            executePendingBindings()
        }
    }
}
