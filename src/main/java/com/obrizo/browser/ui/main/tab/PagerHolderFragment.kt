/*
 * Hosts the tab screen: a two-page pager, a toolbar menu and an icon switch, kept in step through
 * PagerHolderViewModel's incognito value. Both the switch and page swipes write incognito.
 * Observing it moves the pager, checks the switch and swaps the icons, so either control updates
 * the other. Requests to open a tab arrive through openTab and go to the hosting activity, which
 * must implement AppRouter and StatusBarManager.
 */
package com.obrizo.browser.ui.main.tab

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.polyak.iconswitch.IconSwitch
import com.obrizo.browser.R
import com.obrizo.browser.databinding.FragmentPagerHolderBinding
import com.obrizo.browser.ui.main.AppRouter
import com.obrizo.browser.ui.main.MainActivity
import com.obrizo.browser.ui.main.StatusBarManager

class PagerHolderFragment : Fragment(), Toolbar.OnMenuItemClickListener {
    private lateinit var binding: FragmentPagerHolderBinding
    private lateinit var mAdapter: PagerHolderAdapter
    private lateinit var viewModel: PagerHolderViewModel
    private lateinit var mainActivity: MainActivity
    private var router: AppRouter? = null
    private var statusManager: StatusBarManager? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without a MainActivity host no view is created, so onViewCreated is never reached with
        // the lateinit fields unset.
        if (!(activity is MainActivity)) return null
        mainActivity = activity as MainActivity

        binding = FragmentPagerHolderBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        // Scoped to this fragment; the same instance is handed to the menu dialog, so both share
        // incognito and dialog state.
        viewModel = ViewModelProvider(this).get(PagerHolderViewModel::class.java)
        binding.viewModel = viewModel
        // The view model itself is the switch's checked-change listener, so toggles reach it
        // directly.
        binding.fragmentPagerHolderIconSwitch
            .setCheckedChangeListener(viewModel)
        binding.fragmentPagerHolderToolbar
            .apply {
                inflateMenu(R.menu.menu_fragment_tab)
                setOnMenuItemClickListener(this@PagerHolderFragment)
            }

        // Runs after viewModel is assigned, because the page listener writes to it.
        setupViewPager()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each request is forwarded once and then reset to null, so observing again after the view
        // is recreated does not reopen the same tab.
        viewModel.openTab.observe(viewLifecycleOwner) {
            it?.apply {
                router?.openNewTab(this)
                viewModel.openTab.value = null
            }
        }

        viewModel.incognito.observe(viewLifecycleOwner) { incognito ->
            context?.apply ctx@{
                binding.fragmentPagerHolderIconSwitch.apply {
                    // True checks the left icon and shows page 0; false checks the right icon and
                    // shows page 1, the same mapping onPageSelected uses.
                    setChecked(when (incognito) {
                        true -> IconSwitch.Checked.LEFT
                        false -> IconSwitch.Checked.RIGHT
                    })
                    leftIcon.setImageDrawable(
                        ContextCompat.getDrawable(this@ctx,
                        if (incognito) R.drawable.ic_incognito_black
                        else R.drawable.ic_incognito_white)
                    )
                    rightIcon.background = ContextCompat.getDrawable(
                        this@ctx,
                        if (incognito) R.drawable.custom_tab_tab_selector
                        else R.drawable.custom_webview_tab_selector)
                }
                binding.fragmentPagerHolderViewpager.setCurrentItem(if (incognito) 0 else 1, true)
            }
        }
    }

    private fun setupViewPager() {
        mAdapter = PagerHolderAdapter(childFragmentManager)
        binding.fragmentPagerHolderViewpager.apply {
            adapter =  mAdapter
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                    // The reverse mapping: swiping to page 0 sets incognito true, and any other
                    // page sets it false.
                    viewModel.incognito.postValue(position == 0)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Asks the view model to re-read the incognito state each time this screen resumes, so the
        // pager and switch follow it.
        viewModel.readIncognitoState()
        statusManager?.setDarkStatusBar()
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_fragment_home_open_menu -> {
                // Uses the child fragment manager so the dialog belongs to this fragment rather
                // than the activity.
                val transaction = childFragmentManager.beginTransaction()
                MenuTabDialogFragment.showDialog(viewModel, transaction)
                return true
            }
            else -> return false
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast when the host lacks either interface, so router and statusManager are
        // non-null from attach until onDetach clears them.
        if (context !is AppRouter) {
            throw RuntimeException("Expected AppRouter as parent activity")
        }
        router = context
        if (context !is StatusBarManager) {
            throw RuntimeException("Expected StatusBarManager as parent activity")
        }
        statusManager = context
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing both avoids keeping the activity referenced after detach, and the safe calls
        // elsewhere then do nothing.
        router = null
        statusManager = null
    }
}
