/*
 * Shows the browser menu as a frameless dialog pinned to the window's top-end corner, driven by a
 * MenuViewModel that the companion builds from the hosting screen's view model. The fragment binds
 * that view model to the layout, mirrors its favorite LiveData onto the star button and dismisses
 * itself whenever the view model posts to shouldClose.
 */
package com.obrizo.browser.ui.main.menu

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import com.obrizo.browser.R
import com.obrizo.browser.ObrizoApp
import com.obrizo.browser.databinding.FragmentMenuBinding

class MenuDialogFragment(private val viewModel: MenuViewModel): DialogFragment() {
    private lateinit var binding: FragmentMenuBinding


    companion object {
        /**
         * Builds a fresh view model on every call, with preferences taken from the app-wide
         * instance, and shows the dialog under the tag "dialog" in the given transaction.
         */
        fun showDialog(parentViewModel: MenuParentViewModel, transaction: FragmentTransaction, context: Context) {
            MenuDialogFragment(
                MenuViewModel(
                    ObrizoApp.INSTANCE.sharedPref,
                    parentViewModel,
                    context
                )
            ).show(transaction, "dialog")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate and
        // not in onCreateView.
        setStyle(STYLE_NO_FRAME, R.style.WebviewDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMenuBinding.inflate(inflater, container, false)

        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.fragmentWebviewCustomMenuAddToFavorites.setOnLikeListener(viewModel.onLikeListener)

        // When the parent returns null, nothing is observed and the star keeps its inflated state.
        viewModel.isFavorite?.observe(this){
            binding.fragmentWebviewCustomMenuAddToFavorites.isLiked = it
        }

        // Rows start 0.3 of the animation's duration apart, so the third row begins at 0.6 of a
        // duration.
        binding.fragmentWebviewCustomMenuLinVer.layoutAnimation =
            LayoutAnimationController(
                AnimationUtils.loadAnimation(activity,
                    R.anim.webview_menu_rows
                ),
                0.3f
            )

        if (viewModel.hasWebContent)
            // The first-row animation is assigned in a posted runnable, so it is set after the
            // current view setup returns.
            binding.fragmentWebviewCustomMenuLinVer.post {
                binding.fragmentWebviewCustomMenuLinHor.layoutAnimation =
                    LayoutAnimationController(
                        AnimationUtils.loadAnimation(
                            activity,
                            R.anim.webview_menu_first_row
                        ),
                        0.3f
                    )
            }

        // Any posted value, true or false, dismisses the dialog.
        viewModel.shouldClose.observe(this){dismiss()}

        val attributes = dialog?.window?.attributes
        attributes?.gravity =
            Gravity.TOP or Gravity.END
        attributes?.x = 0//te manda ahí donde le dijimos arriba,en este caso sin margen
        attributes?.y = 0


        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fragmentWebviewCustomMenuAddToFavorites.unlikeDrawableRes =
            if (viewModel.darkMode) R.drawable.ic_star_border_white_24dp else R.drawable.baseline_star_border_black_24
    }
}
