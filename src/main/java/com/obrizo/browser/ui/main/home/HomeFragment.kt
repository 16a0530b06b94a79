/*
 * Shows the home screen for one browser tab and relays the home view model's events to the host
 * activity. The Tab arrives as JSON in the arguments and seeds a HomeViewModel whose LiveData the
 * fragment observes. One-shot events (keyboard, load URL, back, tab list) are handled once, then
 * reset to null. The fragment also styles the toolbar menu, gradient and search field from that
 * state. Android calls onAttach, which must find AppRouter and StatusBarManager on the activity,
 * before onCreateView, which must run before onViewCreated, onResume and the menu callbacks
 * because viewModel and binding are lateinit.
 */
package com.obrizo.browser.ui.main.home

import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.obrizo.browser.R
import com.obrizo.browser.ObrizoApp
import com.obrizo.browser.data.entities.Tab
import com.obrizo.browser.data.remote.models.responses.GradientData
import com.obrizo.browser.databinding.FragmentHomeBinding
import com.obrizo.browser.ui.main.AppRouter
import com.obrizo.browser.ui.main.StatusBarManager
import com.obrizo.browser.ui.main.menu.MenuDialogFragment
import com.obrizo.browser.ui.main.search.SuggestionItemViewModel
import com.obrizo.browser.utils.screenshot
import com.obrizo.browser.utils.adapters.BindingAdapter

class HomeFragment : Fragment() {
    companion object {
        private const val ARG_TAB = "ARG_TAB"


        /**
         * Stores the tab as a Gson JSON string, so onCreateView rebuilds a new Tab object from
         * that string rather than reusing this instance.
         */
        fun newInstance(tab: Tab): HomeFragment {
            val fragment = HomeFragment()
            val args = Bundle()
            args.putString(ARG_TAB, Gson().toJson(tab))
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentHomeBinding
    private var appRouter: AppRouter? = null
    private var menu: Menu? = null
    private var statusBarManager: StatusBarManager? = null
    private lateinit var viewModel: HomeViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With no arguments a default Tab(requireContext(), false) is used instead.
        val tab = if (arguments != null) {
            Gson().fromJson(arguments!!.getString(ARG_TAB), Tab::class.java)
        } else {
            Tab(requireContext(), false)
        }
        // Recorded here and consumed once in onResume; a null url counts as not from the widget.
        isFromWidget = tab.url?.startsWith("x-web-search://") ?: false
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        // activity!! relies on onAttach having already run, which the fragment lifecycle
        // guarantees before onCreateView.
        viewModel = HomeViewModel(
            tab = tab,
            api = ObrizoApp.INSTANCE.api,
            sharedPref = ObrizoApp.INSTANCE.sharedPref,
            tabRepository = ObrizoApp.INSTANCE.repositoryTab,
            state = ObrizoApp.INSTANCE.state,
            context = activity!!
        )
        binding.viewModel = viewModel
        binding.viewData = viewModel.viewData
        binding.lifecycleOwner = this
        // Each viewData change restyles the gradient and menu, then flushes the bindings before
        // the screenshot so the captured bitmap matches the new state.
        viewModel.viewData.observe(viewLifecycleOwner, { viewData ->
            viewData.gradient?.let {
                updateGradient(it)
            }
            updateMenuStyle(darkMode = viewData.darkMode)
            binding.executePendingBindings()
            binding.root.screenshot()?.let { viewModel.updateTabScreenshot(it) }
        })
        viewModel.openKeyBoard.observe(viewLifecycleOwner, {
            if (it != null) {
                if (it)
                    appRouter?.openKeyboard()
                else
                    appRouter?.closeKeyboard()
                // Resetting to null marks the event as handled; the observer then fires again with
                // null, which the null check ignores, and a later observer does not replay the old
                // event.
                viewModel.openKeyBoard.value = null
            }
        })
        viewModel.loadUrl.observe(viewLifecycleOwner, {
            if (it != null) {
                appRouter?.openNewTab(it)
                viewModel.loadUrl.value = null
            }
        })
        // appRouter was set in onAttach, so it is normally present here; it forwards intents to
        // start to the router's observer.
        appRouter?.let { viewModel.intentToStart.observe(viewLifecycleOwner, it.startActivityObserver) }
        viewModel.goBack.observe(viewLifecycleOwner, {
            if (it != null) {
                appRouter?.onBackPressed()
                viewModel.goBack.value = null
            }
        })
        // The count can arrive before the menu exists, when getNbTabView is null;
        // onPrepareOptionsMenu applies it again.
        viewModel.tabCount.observe(viewLifecycleOwner, { count ->
            getNbTabView()?.text = count
        })
        viewModel.realSearchVisible.observe(viewLifecycleOwner, { visible ->
            binding.fragmentHomeSearch.visibility = if (visible) View.VISIBLE else View.GONE
            if (visible) {
                binding.fragmentHomeSearch.requestFocus()
                // Puts the cursor at the end of the current text, so "abc" gives position 3, and
                // empty or null text gives 0.
                binding.fragmentHomeSearch.setSelection(binding.fragmentHomeSearch.text?.length ?: 0)
            }
        })
        setupToolbar()
        setupSearchViews()
        setupLinearRootAnimation()
        return binding.root
    }

    /**
     * Takes the first recognised phrase and runs it as a query; a cancelled result, missing data
     * or an empty result list does nothing.
     */
    fun onSpeechRecognitionResult(resultCode: Int, data: Intent?) {
        if (resultCode == AppCompatActivity.RESULT_OK && data != null) {
            val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            val spokenText = result?.get(0)
            if (spokenText != null) {
                viewModel.runWebView(spokenText)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Same one-shot pattern as the other events: open the tab list once, then clear the value.
        viewModel.goBackTabs.observe(viewLifecycleOwner, {
            if (it != null) {
                appRouter?.goBackTabs()
                viewModel.goBackTabs.value = null
            }
        })
    }

    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            statusBarManager?.setLightStatusBar()
        }
        // Runs on every resume, so the home data is fetched again each time the fragment returns
        // to the foreground.
        viewModel.fetchInit(this)
        if (isFromWidget) {
            // Cleared first so later resumes do not tap the search field again.
            isFromWidget = false
            binding.fragmentHomeFakeSearch.run {
                // Simulates a tap on the fake search field 500 ms after resume.
                postDelayed({ performClick() }, 500)
            }
        }
    }

    private fun setupToolbar() {
        setHasOptionsMenu(true)
        statusBarManager?.setSupportActionBar(binding.fragmentHomeToolbar)
        statusBarManager?.getSupportActionBar()?.setDisplayShowTitleEnabled(false)
    }

    private fun setupSearchViews() {
        binding.fragmentHomeRecycler.layoutManager = LinearLayoutManager(activity)
        // The adapter also serves as the Observer for the suggestions list, so each new list goes
        // straight into the recycler.
        val adapter = BindingAdapter<SuggestionItemViewModel>(R.layout.item_custom_suggestion_new, this)
        binding.fragmentHomeRecycler.adapter = adapter
        viewModel.searchViewModel.suggestions.observe(viewLifecycleOwner, adapter)
        binding.fragmentHomeFakeSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Any text change in the fake search field, whatever the change, triggers the same
                // action as tapping it.
                viewModel.onClickSearch(null)
            }
        })
        // The search view model handles both typing and the keyboard's action key for the real
        // search field.
        binding.fragmentHomeSearch.addTextChangedListener(viewModel.searchViewModel)
        binding.fragmentHomeSearch.setOnEditorActionListener(viewModel.searchViewModel)
    }

    private fun updateGradient(gradient: GradientData) {
        // The API colours lack the leading hash, so "FF8800" becomes "#FF8800"; Color.parseColor
        // throws IllegalArgumentException on a value it cannot parse.
        val colorLeft = String.format("%s%s", "#", gradient.left)
        val colorRight = String.format("%s%s", "#", gradient.right)
        val gd = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(Color.parseColor(colorLeft), Color.parseColor(colorRight))
        )
        gd.cornerRadius = 200f
        binding.fragmentHomeDeedBackground.background = gd

    }


    /** Tab count view inside the tab menu item's action view */
    private fun getNbTabView(): TextView? {
        // Null until the menu has been created, or when the action view lacks the count TextView.
        return menu?.findItem(R.id.menu_fragment_home_nb_tab)?.actionView
            ?.findViewById<TextView?>(R.id.fragment_tab_custom_menu_item_count)

    }

    /**
     * The menu is kept so observers can later restyle it; clearing before inflating prevents
     * duplicate items if the menu already holds entries.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu
        menu.clear()
        inflater.inflate(R.menu.menu_fragment_home, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        this.menu = menu
        val item = menu.findItem(R.id.menu_fragment_home_nb_tab)
        if (item == null) {
            // Without the tab item there is no action view to set up, so the count and styling are
            // skipped.
            Log.d("MenuBug", "Menu size: ${menu.size()}")
            return
        }
        // This creates a new action view each time, so the click listener, count and colours are
        // applied again below. Dark mode defaults to false before viewData has a value.
        item.setActionView(R.layout.fragment_webview_custom_menu_item)
        (item.actionView as LinearLayout).setOnClickListener {
            // Tapping the tab counter opens the tab list, like the goBackTabs event.
            appRouter?.goBackTabs()
        }
        getNbTabView()?.text = viewModel.tabCount.value
        updateMenuStyle(viewModel.viewData.value?.darkMode ?: false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_fragment_home_open_menu) {
            if (context != null) {
                val fragmentTransaction = childFragmentManager.beginTransaction()
                // The dialog is shown through this fragment's child manager; the item counts as
                // handled even when there is no context.
                MenuDialogFragment.showDialog(viewModel, fragmentTransaction, context!!)
            }
            return true
        }
        // Returning false lets other handlers process any other menu item.
        return false
    }

    /**
     * Picks the dark or light icon, counter background and counter text colour from one flag; with
     * no activity nothing changes.
     */
    private fun updateMenuStyle(darkMode: Boolean) {
        activity?.let { activity ->

            menu?.findItem(R.id.menu_fragment_home_open_menu)?.setIcon(
                ContextCompat.getDrawable(
                    activity,
                    if (darkMode) {
                        R.drawable.ic_menu_dark
                    } else {
                        R.drawable.baseline_more_vert_black_24
                    }
                )
            )
            getNbTabView()?.run {
                background = ContextCompat.getDrawable(
                    activity,
                    if (darkMode) {
                        R.drawable.custom_tab_tab_selector_dark
                    } else {
                        R.drawable.custom_webview_tab_selector
                    }
                )
                setTextColor(
                    ContextCompat.getColor(
                        activity,
                        if (darkMode) {
                            R.color.toolbar_tab_dark
                        } else {
                            R.color.primaryColor
                        }
                    )
                )
            }
        }
    }

    /**
     * Returns true when the fragment consumed the back press: first by closing the white filter,
     * then by navigating back in the view model; false leaves it to the caller.
     */
    fun onBackPressed(): Boolean {
        /** if white focus visible remove it on back pressed */
        return if (viewModel.whiteFilterVisible.value == true) {
            viewModel.onClickSearchBackground(null)
            true
        } else if (viewModel.canGoBack()) {
            viewModel.goBack()
            true
        } else {
            false
        }
    }

    /**
     * Requires the layout to give the root a LayoutTransition; a null value cannot be assigned to
     * this non-null variable and throws.
     */
    private fun setupLinearRootAnimation() {
        val linearRoot = binding.fragmentHomeLinearRoot
        val transition: LayoutTransition = linearRoot.layoutTransition
        // Layout changes in the root animate over 200 ms.
        transition.setDuration(200)
        transition.addTransitionListener(object : LayoutTransition.TransitionListener {
            override fun startTransition(
                transition: LayoutTransition,
                container: ViewGroup,
                view: View,
                transitionType: Int
            ) {
            }

            override fun endTransition(
                transition: LayoutTransition,
                container: ViewGroup,
                view: View,
                transitionType: Int
            ) {
                // Reports the end of the search start animation only when the search container
                // finishes moving because a sibling disappeared; other views and transition types
                // are ignored.
                if (view.id == R.id.fragment_home_txt_search_container &&
                    transitionType == LayoutTransition.CHANGE_DISAPPEARING
                ) {
                    viewModel.onStartSearchAnimationEnd()
                }
            }

        })
    }

    /**
     * Set from the tab URL in onCreateView and cleared after the first resume uses it.
     */
    private var isFromWidget = false
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both interfaces must be implemented by the host activity; otherwise attaching fails with
        // a RuntimeException.
        if (context is AppRouter) {
            appRouter = context
        } else {
            throw RuntimeException("Expected AppRouter as parent activity")
        }

        if (context is StatusBarManager) {
            statusBarManager = context
        } else {
            throw RuntimeException("Expected StatusBarManager as parent activity")
        }
    }

    /**
     * Drops the activity references so the detached fragment no longer calls into the old
     * activity; the ?. calls elsewhere then do nothing.
     */
    override fun onDetach() {
        super.onDetach()
        appRouter = null
        statusBarManager = null
    }
}
