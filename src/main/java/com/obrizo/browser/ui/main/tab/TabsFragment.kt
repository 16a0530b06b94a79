/*
 * Shows the tabs of one mode, normal or incognito, as a two-column grid. The mode arrives as a
 * fragment argument and selects which tabs TabsViewModel loads. The view model's item list feeds
 * the BindingAdapter directly. Tab taps come back through tabToOpen and are handed to the hosting
 * activity, which must implement AppRouter.
 */
package com.obrizo.browser.ui.main.tab

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.obrizo.browser.R
import com.obrizo.browser.ObrizoApp
import com.obrizo.browser.databinding.FragmentTabBinding
import com.obrizo.browser.ui.main.AppRouter
import com.obrizo.browser.utils.adapters.BindingAdapter

class TabsFragment: Fragment() {

    companion object {
        /**
         * The flag is kept in the arguments Bundle, so it is still there when the system recreates
         * the fragment.
         */
        fun newInstance(incognito: Boolean) =
            TabsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_INCOGNITO, incognito)
                }
            }

        private const val KEY_INCOGNITO = "incognito"
    }

    private lateinit var binding: FragmentTabBinding
    private lateinit var viewModel: TabsViewModel
    private var adapter: BindingAdapter<TabViewModel>? = null

    private var appRouter: AppRouter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTabBinding.inflate(inflater, container, false)
        // A new view model is built on each view creation, and the flag defaults to false when no
        // arguments are set.
        viewModel = TabsViewModel(
            arguments?.getBoolean(KEY_INCOGNITO, false)?: false,
            ObrizoApp.INSTANCE.repositoryTab,
            ObrizoApp.INSTANCE.sharedPref
        )
        binding.fragmentTabRecycler.layoutManager = GridLayoutManager(activity, 2)
        adapter = BindingAdapter(R.layout.fragment_tab_item, this)
        binding.fragmentTabRecycler.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        adapter?.let {
            // The adapter itself is the observer, so each emitted list goes straight to it.
            viewModel.items.observe(viewLifecycleOwner, it)
        }
        viewModel.tabToOpen.observe(viewLifecycleOwner) {
            it?.let { tab ->
                appRouter?.openNewTab(tab)
                // Clearing the value stops the same tab from opening again when a new view
                // observes tabToOpen; the null branch above ignores this reset.
                viewModel.tabToOpen.value = null
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that is not an AppRouter throws at once.
        if(context is AppRouter) appRouter = context
        else throw RuntimeException("Expected AppRouter as parent activity")
    }

    override fun onDetach() {
        super.onDetach()
        // Without this, the fragment would keep a reference to the detached activity.
        appRouter = null
    }
}
