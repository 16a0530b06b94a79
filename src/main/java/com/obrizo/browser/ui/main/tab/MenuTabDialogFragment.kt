/*
 * Shows the tab screen's menu as a frameless dialog pinned to the top-right corner, bound to the
 * PagerHolderViewModel passed in. The dialog dismisses itself when that view model's
 * dialogShouldClose receives a value, so actions bound in the layout can close it through the
 * shared view model.
 */
package com.obrizo.browser.ui.main.tab

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import com.obrizo.browser.R
import com.obrizo.browser.databinding.FragmentTabMenuBinding

class MenuTabDialogFragment(
    private val viewModel: PagerHolderViewModel
) : DialogFragment() {
    private lateinit var binding: FragmentTabMenuBinding

    companion object {
        /**
         * Adds the dialog under the tag "dialog" and commits the given transaction through show,
         * so callers pass a fresh, uncommitted one.
         */
        fun showDialog(viewModel: PagerHolderViewModel, transaction: FragmentTransaction) {
            MenuTabDialogFragment(viewModel)
                .show(transaction, "dialog")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.WebviewDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = FragmentTabMenuBinding.inflate(inflater, container, false)
                    .also {
                        it.viewModel = viewModel
                        // Lets LiveData bound in the layout update while this dialog is alive.
                        it.lifecycleOwner = this
                        // Any value of dialogShouldClose dismisses; it is then reset to null so the
                        // screen's next menu is not closed by the old value.
                        viewModel.dialogShouldClose.observe(this, {
                            it?.let { dismiss(); viewModel.dialogShouldClose.value = null }
                        })
                    }

        // Top and end gravity with zero x and y offsets places the window in the top-right corner
        // of the screen.
        dialog?.window?.attributes?.apply {
            this.gravity = Gravity.TOP or Gravity.END
            this.y = 0
            this.x = 0
        }

        return binding.root
    }
}
