/*
 * Shows one browser tab's WebView in a fragment. It rebuilds the Tab from a JSON argument, builds
 * a WebViewViewModel and a WebViewManager around the WebView, and turns the view model's LiveData
 * events into toasts, snackbars, dialogs, keyboard changes and calls on the host activity. The
 * host must implement AppRouter, StatusBarManager and FullScreenManager. onAttach stores it in
 * three fields and onDetach clears them. Toolbar state moves through the options menu:
 * searchVisible sets optionMenuState, and onPrepareOptionsMenu applies that state and re-attaches
 * the tab-count observer. The inner WebChromeClient opens popups as new tabs, sends full-screen
 * views to the host, and routes file and location requests through the view model and Dexter.
 */
package com.obrizo.browser.ui.main.webview

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.animation.LayoutTransition
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.DisplayMetrics
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.webkit.GeolocationPermissions
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.obrizo.browser.R
import com.obrizo.browser.ObrizoApp
import com.obrizo.browser.data.entities.Download
import com.obrizo.browser.data.entities.Tab
import com.obrizo.browser.databinding.FragmentWebviewBinding
import com.obrizo.browser.ui.main.AppRouter
import com.obrizo.browser.ui.main.FullScreenManager
import com.obrizo.browser.ui.main.MainActivity
import com.obrizo.browser.ui.main.StatusBarManager
import com.obrizo.browser.ui.main.home.HomeFragment
import com.obrizo.browser.ui.main.menu.MenuDialogFragment
import com.obrizo.browser.ui.main.search.SuggestionItemViewModel
import com.obrizo.browser.utils.Logger
import com.obrizo.browser.utils.adapters.BindingAdapter

/**
 * Built through newInstance so the tab is kept in the fragment arguments and survives recreation.
 */
class WebviewFragment : Fragment() {
    /**
     * Assigned from the binding in onCreateView, so reading it before the view exists throws.
     */
    lateinit var webView: WebView
    private lateinit var binding: FragmentWebviewBinding
    private var appRouter: AppRouter? = null
    private var statusBarManager: StatusBarManager? = null

    var searchView: EditText? = null
    private var appBarLayout: AppBarLayout? = null
    /**
     * Holds the container's scroll behavior while it is detached from the container; null means it
     * is attached or was never captured.
     */
    var behavior: CoordinatorLayout.Behavior<*>? = null

    lateinit var viewModel: WebViewViewModel

    private var fullScreenManager: FullScreenManager? = null
    /**
     * Set from the tab URL in onCreateView, empty when the tab has none.
     */
    var query = ""
    var isIncognito = false
    var myMenu: Menu? = null
    /**
     * Turns true once the first enter animation ends, or at once when there is no animation; from
     * then on, later animations collapse the app bar instead of expanding it.
     */
    var isViewOpened = false
    var mainActivity: MainActivity? = null
    /**
     * Either VISIBLE or HIDDEN from the companion object; onPrepareOptionsMenu applies it to every
     * menu item.
     */
    var optionMenuState = VISIBLE
    /**
     * Reset to empty each time a context menu is built, and set only when the long-pressed link is
     * a valid URL; the anchor actions in onContextItemSelected read it.
     */
    var linkOfContextMenu = ""
    private var noConnectionDialog: AlertDialog? = null

    private var webViewManager: WebViewManager? = null

    /**
     * When true, the first enter animation skips the home-button animation and the app-bar
     * expansion, and onAnimationEnd resets it to false.
     */
    private var isFromWidget = false

    /**
     * Restores the behavior saved by disableAppbarScrollingViewBehavior and does nothing when none
     * is saved, so a second call is harmless. Reassigning layoutParams makes the container apply
     * the change, and clearing the field marks the behavior as attached again.
     */
    private fun enableAppbarScrollingViewBehavior() {
        if (behavior == null) {
            return
        }
        val p = binding.container.layoutParams as CoordinatorLayout.LayoutParams
        p.behavior = behavior
        binding.container.layoutParams = p
        behavior = null
    }

    /**
     * Removes the container's behavior and keeps it in the behavior field. It returns early when a
     * behavior is already saved, so a second call cannot overwrite the saved behavior with null.
     */
    private fun disableAppbarScrollingViewBehavior() {

        if (behavior != null) {
            return
        }
        val p = binding.container.layoutParams as CoordinatorLayout.LayoutParams
        behavior = p.behavior
        p.behavior = null
    }

    /**
     * Loads nextAnim itself when the superclass returns no animation. A zero nextAnim means there
     * is no animation, and the null branch below then opens the view at once.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        var animation = super.onCreateAnimation(transit, enter, nextAnim)
        if (animation == null && nextAnim != 0) {
            animation = AnimationUtils.loadAnimation(mainActivity, nextAnim)
        }

        animation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // On the first opening, and not from a widget, the home button animates and the
                // app bar expands only when the fragment tagged HomeFragment is found as a
                // HomeFragment.
                if (!isViewOpened && !isFromWidget) {
                    val current = mainActivity!!.supportFragmentManager.findFragmentByTag("HomeFragment")
                    if (current is HomeFragment) {
                        animateHomeButton()
                        enableAppbarScrollingViewBehavior()
                        appBarLayout?.setExpanded(true, false)
                    }
                }
                // Once opened, every later animation detaches the scroll behavior and collapses
                // the app bar without animating it.
                if (isViewOpened) {
                    disableAppbarScrollingViewBehavior()
                    appBarLayout?.setExpanded(false, false)
                }
            }

            override fun onAnimationEnd(animation: Animation) {
                // Marks the view as opened only when the first animation completes, so the
                // collapse branch in onAnimationStart applies only to later animations.
                if (!isViewOpened && !isFromWidget) {
                    enableAppbarScrollingViewBehavior()
                    appBarLayout?.setExpanded(true, false)
                    isViewOpened = true
                }
                if (isFromWidget) {
                    isFromWidget = false
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        }) ?: run {
            enableAppbarScrollingViewBehavior()
            appBarLayout?.setExpanded(true, false)
            isViewOpened = true
        }
        return animation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before the binding creates the WebView in onCreateView, because this
        // process-wide switch must be set before any WebView exists. It makes WebView draw the
        // whole document instead of only the visible part, which costs memory and speed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentWebviewBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this

        // Decodes the JSON written by newInstance. Without arguments, a blank tab inherits the
        // current isIncognito value, which is false on a new instance.
        val tab = if (arguments != null) {
            Gson().fromJson(arguments!!.getString(ARG_TAB), Tab::class.java)
        } else {
            Tab("", "", false, isIncognito)
        }

        // Gson can leave fields null despite Kotlin types, so a missing url or incognito flag
        // falls back to empty and false.
        query = tab.url ?: ""
        isIncognito = tab.isIncognito ?: false
        // The view model gets the app-wide services from ObrizoApp.INSTANCE and the WebView
        // itself; activity!! throws if the fragment is not attached.
        viewModel = WebViewViewModel(
                tab,
                ObrizoApp.INSTANCE.api, ObrizoApp.INSTANCE.sharedPref, ObrizoApp.INSTANCE.database.favoriteDao(),
                ObrizoApp.INSTANCE.repositoryTab, ObrizoApp.INSTANCE.database.historicDao(),
                ObrizoApp.INSTANCE.repositoryCookies, ObrizoApp.INSTANCE.database.downloadDao(), ObrizoApp.INSTANCE.downloadManager,
                ObrizoApp.INSTANCE.state, binding.fragmentWebviewWebview, activity!!
        )
        binding.viewModel = viewModel
        binding.appBarViewModel = viewModel.appBarViewModel
        webView = binding.fragmentWebviewWebview
        mainActivity = activity as MainActivity?
        setHasOptionsMenu(true)

        // The dialog is built once per view creation and reused by showNoConnectionDialog, which
        // dereferences it with !!.
        activity?.apply { createNoConnectionDialog(this) }

        // Must come after viewModel is assigned, because the search bar registers the view model's
        // searchViewModel as its listener.
        setupSearchBar()

        webViewManager = WebViewManager(binding.fragmentWebviewWebview, viewModel,
                ObrizoWebChromeClient(),
                activity!!)

        return binding.root
    }

    private fun createNoConnectionDialog(context: Context) {
        noConnectionDialog = AlertDialog.Builder(context)
                .setView(LayoutInflater.from(context).inflate(R.layout.dialog_no_connection, null))
                .create()
    }

    /**
     * All three interfaces are required. An activity that lacks any one of them throws at attach
     * time, so the nullable fields stay non-null from attach until onDetach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is AppRouter)
            throw RuntimeException("Expected AppRouter as parent activity")
        else
            appRouter = context
        if (context !is StatusBarManager)
            throw RuntimeException("Expected StatusBarManager as parent activity")
        else
            statusBarManager = context
        if (context !is FullScreenManager)
            throw RuntimeException("Expected FullScreenManager as parent activity")
        else
            fullScreenManager = context
    }

    /**
     * Drops the activity references. Callers use ?. on these fields, so router, status bar or
     * full-screen requests made after detach are skipped.
     */
    override fun onDetach() {
        super.onDetach()
        appRouter = null
        statusBarManager = null
        fullScreenManager = null
    }

    /**
     * Clears the menu first so a repeated call does not add the same items twice.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        myMenu = menu
        menu.clear()
        inflater.inflate(R.menu.menu_fragment_webview, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Ignores every menu action while the view model reports this WebView as inactive, returning
     * false so other handlers can act.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (!viewModel.isActiveWebview()) return false

        return when (item.itemId) {
            R.id.menu_fragment_webview_open_menu -> {
                MenuDialogFragment.showDialog(
                        viewModel, childFragmentManager.beginTransaction(),
                        context!!)
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keyboard actions in the in-page search field go to the view model, which decides whether
        // the event is consumed.
        binding.searchInPageEdittext.setOnEditorActionListener { v, actionId, event ->
            viewModel.onInPageSearchEditorAction(v, actionId, event)
        }

        // Focuses the in-page search field each time in-page search turns on.
        viewModel.isSearchingInPage.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                binding.searchInPageEdittext.requestFocus()
            }
        })

        // Toast, downloadCompleted, openKeyBoard, showConnectionDialog and goBackHome act as
        // one-shot events. Each is reset to null after handling so it does not fire again when the
        // view is observed anew. The null check skips the callback caused by that reset.
        viewModel.toast.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
                viewModel.toast.value = null
            }
        })

        viewModel.downloadCompleted.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                displayDownloadSnackbar(it)
                viewModel.downloadCompleted.value = null
            }
        })

        viewModel.searchVisible.observe(viewLifecycleOwner, Observer {
            // While search is visible, every menu item is hidden; invalidating the menu triggers
            // onPrepareOptionsMenu, which applies the new state.
            this.optionMenuState = if (!it) VISIBLE else HIDDEN
            statusBarManager?.invalidateOptionsMenu()
        })

        // true opens the keyboard, false closes it, and null is the consumed state and is ignored.
        viewModel.openKeyBoard.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it) {
                    appRouter?.openKeyboard()
                } else {
                    appRouter?.closeKeyboard()
                }
                viewModel.openKeyBoard.value = null
            }
        })


        // Hands intentToStart straight to the router's own observer; nothing is registered when no
        // router is attached.
        appRouter?.let {
            viewModel.intentToStart.observe(viewLifecycleOwner, it.startActivityObserver)
        }

        viewModel.showConnectionDialog.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                showNoConnectionDialog(it)
                viewModel.showConnectionDialog.value = null
            }
        })

        viewModel.goBackHome.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                appRouter?.goBackHome()
                viewModel.goBackHome.value = null
            }
        })

        viewModel.appBarViewModel.observe(viewLifecycleOwner, Observer {
            updateMenuStyle(it.style)
        })

        // A negative value hides the bar and stops the pull-to-refresh spinner, and 0 to 99 shows
        // the bar at that value. For 100, the bar is first shown at 100, then hidden with the
        // spinner stopped: 45 gives a bar at 45, and 100 leaves no bar.
        viewModel.progress.observe(viewLifecycleOwner, Observer {
            if (it < 0) {
                binding.fragmentWebviewProgressBar.hide()
                binding.fragmentWebviewSwipeRefresh.isRefreshing = false
            } else {
                binding.fragmentWebviewProgressBar.show()
                binding.fragmentWebviewProgressBar.progress = it
            }

            if (it == 100) {
                binding.fragmentWebviewSwipeRefresh.isRefreshing = false
                binding.fragmentWebviewProgressBar.hide()
            }
        })

        // Each tab request goes to the router; unlike the one-shot events above, this value is not
        // reset after use.
        viewModel.tabToOpen.observe(viewLifecycleOwner, Observer {
            appRouter?.openNewTab(it)
        })

        // The view model itself handles pull-to-refresh as the SwipeRefreshLayout listener.
        binding.fragmentWebviewSwipeRefresh.setOnRefreshListener(viewModel)
        // Registering the WebView makes a long press call onCreateContextMenu below.
        registerForContextMenu(binding.fragmentWebviewWebview)
    }

    /**
     * Sets this fragment's toolbar as the support action bar again on each resume, then asks the
     * view model to load the page. The app bar expands here only after the first opening.
     */
    override fun onResume() {
        super.onResume()
        statusBarManager?.setSupportActionBar(binding.menuToolbar)
        statusBarManager?.invalidateOptionsMenu()
        if (isViewOpened) {
            appBarLayout?.setExpanded(true, false)
        }
        viewModel.loadPage()
    }

    /**
     * Kept as one instance so onPrepareOptionsMenu can remove it and add it again without stacking
     * observers.
     */
    private val tabCountObserver = Observer<String> {
        getNbTabView()?.text = it
    }

    /**
     * Null until onPrepareOptionsMenu has installed the custom tab-count action view.
     */
    private fun getNbTabView(): TextView? =
            myMenu?.findItem(R.id.menu_fragment_webview_nb_tab)
                    ?.actionView?.findViewById(R.id.fragment_tab_custom_menu_item_count)


    /**
     * DARK uses the dark icon, background and text color, while INCOGNITO and LIGHT share the
     * light set. It returns early when the fragment has no activity.
     */
    private fun updateMenuStyle(style: TopBarViewModel.Styles) {
        val activity = activity ?: return
        val nbTabTextView = getNbTabView()

        myMenu?.findItem(R.id.menu_fragment_webview_open_menu)?.apply {
            val drawableRes = when (style) {
                TopBarViewModel.Styles.DARK -> R.drawable.ic_menu_dark
                TopBarViewModel.Styles.INCOGNITO,
                TopBarViewModel.Styles.LIGHT -> R.drawable.baseline_more_vert_black_24
            }

            icon = ContextCompat.getDrawable(activity, drawableRes)
        }

        nbTabTextView?.apply {
            val drawableRes = when (style) {
                TopBarViewModel.Styles.DARK -> R.drawable.custom_tab_tab_selector_dark
                TopBarViewModel.Styles.INCOGNITO,
                TopBarViewModel.Styles.LIGHT -> R.drawable.custom_webview_tab_selector
            }
            background = ContextCompat.getDrawable(activity, drawableRes)
        }

        nbTabTextView?.apply {
            val colorRes = when (style) {
                TopBarViewModel.Styles.DARK -> R.color.toolbar_tab_dark
                TopBarViewModel.Styles.INCOGNITO,
                TopBarViewModel.Styles.LIGHT -> R.color.primaryColor
            }
            setTextColor(
                    ContextCompat.getColor(activity, colorRes)
            )
        }
    }

    /**
     * Runs after each invalidateOptionsMenu, applying optionMenuState to all items and rebuilding
     * the tab-count view.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        myMenu = menu

        val size = menu.size()
        if (size > 0)
            for (i in 0 until size) {
                menu.getItem(i).isVisible = (optionMenuState == VISIBLE)
            }

        val nbTabItem = menu.findItem(R.id.menu_fragment_webview_nb_tab)
        nbTabItem?.apply {
            // setActionView inflates a new layout each time, so the click listener, the style and
            // the count must be applied again to the new view.
            setActionView(R.layout.fragment_webview_custom_menu_item)
            (actionView as LinearLayout).setOnClickListener { appRouter?.goBackTabs() }

            // Falls back to LIGHT while the app bar view model has no value yet.
            updateMenuStyle(viewModel.appBarViewModel.value?.style
                    ?: TopBarViewModel.Styles.LIGHT)
        }

        // Removing and then adding the same observer keeps a single registration. The fresh
        // subscription also delivers the latest count to the newly inflated action view.
        try {
            viewModel.tabCount.removeObserver(tabCountObserver)
        } catch (e: Exception) {
            // Nothing
        }
        viewModel.tabCount.observe(viewLifecycleOwner, tabCountObserver)
    }

    /**
     * The status-bar style is set only on API 23 and above, with dark for incognito and light
     * otherwise.
     */
    private fun setupSearchBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isIncognito)
                statusBarManager?.setDarkStatusBar()
            else statusBarManager?.setLightStatusBar()
        }
        setupToolbarAnimation()
        statusBarManager?.setSupportActionBar(binding.menuToolbar)
        appBarLayout = binding.menuAppbar
        searchView = binding.searchView


        // The search view model receives both editor actions and text changes from the search
        // field.
        binding.searchView.setOnEditorActionListener(viewModel.searchViewModel)
        binding.searchView.addTextChangedListener(viewModel.searchViewModel)

        binding.fragmentWebviewRecycler.layoutManager = LinearLayoutManager(activity)
        // The adapter observes the suggestion list itself, so each new list is bound to rows
        // without extra code here.
        val suggestionAdapter = BindingAdapter<SuggestionItemViewModel>(R.layout.item_custom_suggestion_new, this)

        binding.fragmentWebviewRecycler.adapter = suggestionAdapter
        viewModel.searchViewModel.suggestions.observe(viewLifecycleOwner, suggestionAdapter)
    }

    /**
     * Each child of the app bar runs home_btn_anim, and each starts 0.3 of the animation's
     * duration after the previous one.
     */
    private fun animateHomeButton() {
        val controller =
                LayoutAnimationController(
                        AnimationUtils.loadAnimation(activity, R.anim.home_btn_anim), 0.3f)
        binding.menuAppbar.layoutAnimation = controller
    }

    /**
     * Toolbar layout changes last 200 ms. When the home button finishes disappearing, the real
     * search field takes over from the fake one. It copies the fake field's text, becomes visible
     * and takes focus with all text selected, so typing replaces the text.
     */
    private fun setupToolbarAnimation() {
        binding.menuToolbarLayout.layoutTransition.apply {
            setDuration(200)
            addTransitionListener(object : LayoutTransition.TransitionListener {
                override fun startTransition(transition: LayoutTransition, container: ViewGroup, view: View, transitionType: Int) {}

                override fun endTransition(transition: LayoutTransition, container: ViewGroup, view: View, transitionType: Int) {
                    if (view.id == R.id.btn_home && transitionType == LayoutTransition.DISAPPEARING) {
                        binding.searchView.apply {
                            setText(binding.fakeSearchView.text)
                            visibility = View.VISIBLE
                            setSelection(text?.length ?: 0)
                            requestFocus()
                            selectAll()
                        }
                    }
                }
            })
        }
    }

    /**
     * The dialog is shown first so that its window exists before its size is changed. The width
     * becomes 70% of the screen (1080 px gives 756 px) and the height is kept. The retry listener
     * is set on every call, so it always reloads the latest url.
     */
    private fun showNoConnectionDialog(url: String) {
        noConnectionDialog!!.apply {
            show()
            window?.apply {
                val dialogWindow = this
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val metrics = DisplayMetrics()
                activity?.apply {
                    windowManager.defaultDisplay.getMetrics(metrics)
                    val params = WindowManager.LayoutParams()
                    params.copyFrom(dialogWindow.attributes)
                    params.width = (metrics.widthPixels * 0.7F).toInt()
                    params.height = dialogWindow.attributes.height
                    dialogWindow.attributes = params
                }
            }

            findViewById<AppCompatButton>(R.id.dialog_no_connection_button)
                    ?.setOnClickListener {
                        webView.loadUrl(url)
                        noConnectionDialog!!.dismiss()
                    }
        }
    }

    /**
     * Builds the menu from the WebView's hit test: a link adds the anchor actions, an image adds a
     * save item, and both can appear for an image inside a link.
     */
    override fun onCreateContextMenu(contextMenu: ContextMenu, view: View,
            contextMenuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(contextMenu, view, contextMenuInfo)

        val hitTestResult = webView.hitTestResult
        linkOfContextMenu = ""

        var imageUrl: String? = null
        var linkUrl: String? = null

        // For IMAGE_TYPE and SRC_ANCHOR_TYPE, the hit test's extra holds the image or link URL.
        fun populateImage(): String? = hitTestResult.extra

        fun populateAnchor(): String? = hitTestResult.extra

        // Reads the "url" and "src" keys that requestFocusNodeHref puts in the message data, sets
        // both the link and the image URL, and returns the link.
        fun populateImageAnchor(): String? {
            val handler = Handler(Looper.getMainLooper())
            val msg = handler.obtainMessage()
            webView.requestFocusNodeHref(msg)

            linkUrl = msg.data.getString("url")
            imageUrl = msg.data.getString("src")

            return linkUrl
        }

        // Any other hit type leaves both URLs null, so the menu gets no items.
        when (hitTestResult.type) {
            WebView.HitTestResult.IMAGE_TYPE -> imageUrl = populateImage()
            WebView.HitTestResult.SRC_ANCHOR_TYPE -> linkUrl = populateAnchor()
            WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE -> linkUrl = populateImageAnchor()
        }

        // Only a valid URL inflates the anchor menu and becomes the header title and
        // linkOfContextMenu.
        linkUrl?.apply {
            if (!URLUtil.isValidUrl(this)) return@apply

            linkOfContextMenu = this
            val inflater = MenuInflater(context)
            inflater.inflate(R.menu.contextmenu_webview_anchor, contextMenu)
            contextMenu.setHeaderTitle(linkOfContextMenu)
        }

        // A link header takes priority, so the download-image title is used only when no valid
        // link was found. The save item handles its own click and returns true, so
        // onContextItemSelected never sees it.
        imageUrl?.apply {
            if (!URLUtil.isValidUrl(this)) return@apply

            if (linkOfContextMenu.isBlank()) contextMenu.setHeaderTitle(getString(R.string.download_image))
            contextMenu.add(0, 1, 0, getString(R.string.save_image))
                    .setOnMenuItemClickListener {
                        // Asks for storage write permission and starts the download only when it
                        // is granted. A denial does nothing, and the rationale case simply goes on
                        // with the request.
                        Dexter.withActivity(activity)
                                .withPermission(WRITE_EXTERNAL_STORAGE)
                                .withListener(object : PermissionListener {
                                    override fun onPermissionGranted(response: PermissionGrantedResponse) {
                                        viewModel.startDownload(imageUrl, null, null)
                                    }

                                    override fun onPermissionDenied(response: PermissionDeniedResponse) {
                                        // Nothing
                                    }

                                    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest,
                                            token: PermissionToken) {
                                        token.continuePermissionRequest()
                                    }
                                })
                                .check()
                        true
                    }
        }
    }

    /**
     * Anchor actions use linkOfContextMenu as captured when the menu was built, and are ignored
     * while this WebView is inactive.
     */
    override fun onContextItemSelected(item: MenuItem): Boolean {
        if (!viewModel.isActiveWebview()) return false

        return when (item.itemId) {
            R.id.anchor_open_new_incognito_tab -> {
                viewModel.openTab(linkOfContextMenu, true)
                true
            }
            R.id.anchor_open_new_tab -> {
                viewModel.openTab(linkOfContextMenu, false)
                true
            }
            R.id.anchor_copy_link_location -> {
                context?.apply {
                    val clipboard = ContextCompat.getSystemService(this, ClipboardManager::class.java)
                    val clip = ClipData.newPlainText(linkOfContextMenu, linkOfContextMenu)
                    clipboard?.setPrimaryClip(clip)
                }
                true
            }
            R.id.anchor_share_link -> {
                viewModel.shareUrl(linkOfContextMenu)
                true
            }
            else -> false
        }
    }

    /**
     * First closes a visible search, then steps back in the WebView history; false lets the
     * activity handle the back press itself.
     */
    fun onBackPressed(): Boolean = when {
        viewModel.searchVisible.value == true -> {
            viewModel.onClickSearchBackground(null)
            true
        }
        viewModel.canGoBack() -> {
            viewModel.goBack()
            true
        }
        else -> false
    }

    fun onSslErrorResult(resultCode: Int, data: Intent?) {
        viewModel.onSslErrorResult(resultCode, data)
    }

    fun onFileChooserResult(resultCode: Int, data: Intent?) {
        viewModel.onFileChooserResult(resultCode, data)
    }

    fun updateTabValue(newTabValue: Tab) {
        viewModel.updateTabValue(newTabValue)
    }

    /**
     * A long snackbar names the finished file and offers to open it through the view model.
     */
    private fun displayDownloadSnackbar(download: Download) {
        Snackbar.make(
                binding.coordinatorLayout,
                getString(R.string.download_completed, download.filename),
                Snackbar.LENGTH_LONG
        ).setAction(R.string.download_open) {
            viewModel.openFile(download)
        }.show()
    }

    /**
     * As an inner class it reaches the fragment's viewModel, fullScreenManager and activity
     * directly.
     */
    inner class ObrizoWebChromeClient : WebChromeClient() {
        private var mCustomView: View? = null
        private var mCustomViewCallback: CustomViewCallback? = null

        override fun onCreateWindow(
                view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
            // Hand WebView a network-less stand-in so that the popup's URL
            // can be caught and opened as a new tab instead.
            val transport = resultMsg?.obj as? WebView.WebViewTransport

            // The popup blocks network loads. Its first navigation opens the URL as a tab through
            // the view model and destroys the popup. sendToTarget hands the WebView back to the
            // caller, and returning true reports that a window was created.
            return if (transport != null) {
                val popupWebView = WebView(requireContext())
                popupWebView.apply {
                    setNetworkAvailable(false)
                    settings.blockNetworkLoads = true
                    webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                            viewModel.openTab(url)
                            view?.destroy()
                            return true
                        }
                    }
                }
                transport.webView = popupWebView
                resultMsg?.sendToTarget()
                true
            } else {
                Logger.error(NullPointerException("Missing WebViewTransport obj, near ${view?.hitTestResult?.extra}"))
                true
            }
        }

        /**
         * Progress from 0 to 100 goes to the view model, which feeds the progress observer set up
         * in onViewCreated.
         */
        override fun onProgressChanged(view: WebView, progress: Int) {
            viewModel.updateProgress(progress)
        }

        override fun onConsoleMessage(message: String, lineNumber: Int, sourceID: String) {
        }

        /**
         * Removes the view from the host's full-screen area and then tells WebView the custom view
         * is gone. Clearing the callback makes a second call skip that notice.
         */
        override fun onHideCustomView() {
            fullScreenManager?.cleanFullScreenView()

            mCustomView = null
            mCustomViewCallback?.onCustomViewHidden()
            mCustomViewCallback = null
        }

        /**
         * While a custom view is already shown, a new request hides the current one and does not
         * show the new view.
         */
        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            if (mCustomView != null) {
                onHideCustomView()
            } else {
                mCustomView = view
                fullScreenManager?.showViewInFullScreen(view)
                mCustomViewCallback = callback
            }
        }

        /**
         * The view model starts the chooser intent and keeps filePathCallback; its return value
         * tells WebView whether a chooser was opened.
         */
        override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
        ): Boolean {
            val intent = fileChooserParams.createIntent()
            return viewModel.openFileChooser(intent, filePathCallback)
        }

        /**
         * Asks the system for location permission first, then asks the user about this site. Every
         * answer passes false for retain, so the site is asked again next time.
         */
        override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
            Dexter.withActivity(activity)
                    .withPermission(ACCESS_FINE_LOCATION)
                    .withListener(object : PermissionListener {

                        override fun onPermissionGranted(response: PermissionGrantedResponse) {
                            // If the fragment has lost its activity by the time permission is
                            // granted, the site is denied.
                            val dialogContext = activity
                            if (dialogContext == null) {
                                callback.invoke(origin, false, false)
                                return
                            }
                            AlertDialog.Builder(dialogContext)
                                    .setTitle(origin)
                                    .setMessage("This site wants to use your location.")
                                    .setPositiveButton(android.R.string.ok) { _, _ ->
                                        callback.invoke(origin, true, false)
                                    }
                                    .setNegativeButton(android.R.string.cancel) { _, _ ->
                                        callback.invoke(origin, false, false)
                                    }
                                    .setOnCancelListener {
                                        callback.invoke(origin, false, false)
                                    }
                                    .show()
                        }

                        override fun onPermissionDenied(response: PermissionDeniedResponse) {
                            // Nothing
                        }

                        override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest,
                                token: PermissionToken) {
                            token.continuePermissionRequest()
                        }
                    })
                    .check()
        }
    }

    /**
     * HIDDEN and VISIBLE are the values of optionMenuState; ARG_TAB is the argument key that holds
     * the tab's JSON.
     */
    companion object {
        private const val ARG_TAB = "tab"
        const val HIDDEN = 0
        const val VISIBLE = 1

        /**
         * Stores the tab as JSON under ARG_TAB, which onCreateView decodes back into a Tab.
         */
        fun newInstance(tab: Tab) = WebviewFragment().apply {
            val args = Bundle()
            args.putString(ARG_TAB, Gson().toJson(tab))
            arguments = args
        }
    }
}
