/*
 * Hosts the browser's main screen, which shows either one native fragment (home or tab pager) in a
 * fixed frame or one of several web view fragments, each placed in its own generated FrameLayout
 * inside the container. A view model drives navigation through LiveData: a new tab value routes to
 * the home fragment or to a web view, and an intent value starts another activity. Web view
 * fragments are tracked in a least-recently-used list whose last entry is the one on screen. That
 * list is trimmed on a tab switch or on memory pressure by removing the fragment and its frame.
 * The activity also handles the keyboard, full-screen video views and the status bar style for its
 * fragments.
 */
package com.obrizo.browser.ui.main

import android.app.Activity
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer

import com.facebook.appevents.AppEventsLogger
import com.facebook.applinks.AppLinkData
import com.obrizo.browser.R
import com.obrizo.browser.ObrizoApp
import com.obrizo.browser.data.entities.HOME_URL
import com.obrizo.browser.data.entities.Tab
import com.obrizo.browser.databinding.ActivityMainBinding
import com.obrizo.browser.ui.main.home.HomeFragment
import com.obrizo.browser.ui.main.tab.PagerHolderFragment
import com.obrizo.browser.ui.main.webview.WebviewFragment
import com.obrizo.browser.utils.KEY_REQUEST_CODE
import com.obrizo.browser.utils.KEY_URL
import com.obrizo.browser.utils.RequestCodes

import java.util.LinkedList

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

class MainActivity : AppCompatActivity(), AppRouter, StatusBarManager,
    FullScreenManager {

    companion object {
        const val EXTRA_WIDGET_SEARCH = "EXTRA_WIDGET_SEARCH"
    }

    /**
     * Kept up to date by the keyboard visibility listener, and read to choose the soft input mode
     * on resume and to decide whether a keyboard toggle is needed.
     */
    private var isKeyboardOpened: Boolean = false

    /**
     * Snapshot taken when a view goes full screen and written back by cleanFullScreenView, so show
     * and clean calls must be paired.
     */
    private var originalOrientation: Int = 0
    private var originalSystemUiVisibility: Int = 0
    private var viewInFullScreen: View? = null

    private lateinit var binding: ActivityMainBinding
    private lateinit var viewModel: MainViewModel

    override val startActivityObserver =
        Observer<Intent> {
            if (it != null) {
                // A request code of -1 is the default when the intent carries no code, which means
                // no result is expected.
                val requestCode = it.getIntExtra(KEY_REQUEST_CODE, -1)
                if (requestCode != -1) {
                    startActivityForResult(it, requestCode)
                } else {
                    startActivity(it)
                }
            }
        }

    /**
     * Ordered from least to most recently shown: a tab being shown is moved to the end, so the
     * head is the first to be dropped and the tail is the web view on screen.
     */
    private val webViewFragmentViewId = LinkedList<WebViewFragmentId>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logEvent()
        deeplinks()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        viewModel =
                MainViewModel(
                    ObrizoApp.INSTANCE.repositoryTab,
                    ObrizoApp.INSTANCE.sharedPref,
                    ObrizoApp.INSTANCE.state,
                    ObrizoApp.INSTANCE.repositoryDynamicLinks,
                    this
                )
        binding.viewModel = viewModel
        binding.setLifecycleOwner(this)

        setKeyboardListener()

        // A tab with no URL, a search-scheme URL or the home URL opens the native home fragment;
        // any other tab gets a web view fragment.
        viewModel.createTab.observe(this) {
            it?.let { tab ->
                if (tab.url.isNullOrEmpty() ||
                    tab.url?.startsWith("x-web-search://") == true ||
                    tab.url == HOME_URL) {
                    setNativeFragment(
                        HomeFragment.newInstance(it),
                        animEnter = R.anim.fade_in,
                        animPopOut = R.anim.fade_out
                    )
                } else {
                    showOrCreateWebViewFragment(it)
                }
                // Resetting the value stops the same tab from being handled again if the LiveData
                // redelivers it to a new observer.
                viewModel.createTab.value = null
            }
        }

        viewModel.intentToStart.observe(this, startActivityObserver)

        viewModel.loadAddSearchWidgetScreen()

        viewModel.launchTabOnCreate(intent)

        // A non-null value closes every activity in the task; it is then cleared so the close is
        // not repeated.
        viewModel.closeApp.observe(this) {
            it?.let {
                finishAffinity()
                viewModel.closeApp.value = null
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The keyboard state seen before pausing decides whether it reopens on resume; otherwise
        // the window resizes for the keyboard and starts with it hidden.
        if (isKeyboardOpened)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        else
            window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            )
    }

    override fun onPause() {
        super.onPause()
        closeKeyboard()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request codes are enum ordinals. SSL error and file chooser results go to the current
        // fragment only if it is a web view, and speech results only if it is the home fragment;
        // favorites and history open a URL only on RESULT_OK.
        when {
            requestCode == RequestCodes.FAVORITES.ordinal -> {
                if (resultCode == Activity.RESULT_OK)
                    viewModel.openFavorite(data?.extras?.getString(KEY_URL))
            }
            requestCode == RequestCodes.HISTORIC.ordinal -> {
                if (resultCode == Activity.RESULT_OK)
                    viewModel.openHistoric(data?.extras?.getString(KEY_URL))
            }
            requestCode == RequestCodes.SSL_ERROR.ordinal -> {
                val fragment = getCurrentFragment()
                if (fragment is WebviewFragment)
                    fragment.onSslErrorResult(resultCode, data)
                return
            }
            requestCode == RequestCodes.FILE_CHOOSER.ordinal -> {
                val fragment = getCurrentFragment()
                if (fragment is WebviewFragment)
                    fragment.onFileChooserResult(resultCode, data)
                return
            }
            requestCode == RequestCodes.SPEECH_RECOGNITION.ordinal -> {
                val fragment = getCurrentFragment()
                if (fragment is HomeFragment)
                    fragment.onSpeechRecognitionResult(resultCode, data)
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing the bundle after super saves it means no fragment or view state goes into
        // recreation, so fragments are rebuilt from the view model instead.
        outState.clear()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // TRIM_MEMORY_BACKGROUND and any higher level, and also the running-critical level, both
        // trim the web view list down to MINIMAL_WEBVIEWS_COUNT, dropping the oldest first.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            clearLRUFragments(MainViewModel.MINIMAL_WEBVIEWS_COUNT)
        } else if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            clearLRUFragments(MainViewModel.MINIMAL_WEBVIEWS_COUNT)
        }
    }

    private fun logEvent() {
        AppEventsLogger.activateApp(application)
        AppEventsLogger.newLogger(this).logEvent("ObrizoLauncher")
    }

    private fun deeplinks() {
        AppLinkData.fetchDeferredAppLinkData(this) {}
    }

    override fun openKeyboard() {
        // toggleSoftInput flips the current state, so the flag check keeps an open keyboard from
        // being hidden; closeKeyboard guards the same way in reverse.
        if (!isKeyboardOpened) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
    }

    override fun closeKeyboard() {
        if (isKeyboardOpened) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0)
        }
    }

    override fun openNewTab(tab: Tab) {
        viewModel.newTab(tab)
    }

    override fun goBackTabs() {
        setNativeFragment(PagerHolderFragment(), animPopOut = R.anim.fade_out)
    }

    override fun goBackHome() {
        setNativeFragment(HomeFragment(), animPopOut = R.anim.fade_out)
    }

    override fun onBackPressed() {
        val currentFragment = getCurrentFragment()
        var handledBackPress = false
        when (currentFragment) {
            is WebviewFragment -> {
                // Each fragment returns true if it dealt with back itself, and only unhandled
                // presses go to the view model; the tab pager closes the app.
                handledBackPress = currentFragment.onBackPressed()
            }
            is HomeFragment -> {
                handledBackPress = currentFragment.onBackPressed()
            }
            is PagerHolderFragment -> {
                finishAffinity()
                handledBackPress = true
            }
        }
        if (!handledBackPress) viewModel.handleBack()
    }

    // FullScreenManager Interface
    override fun showViewInFullScreen(view: View) {
        viewInFullScreen = view
        val decor = window.decorView
        // The original flags and orientation must be stored before they are changed below, or
        // cleanFullScreenView would restore the full-screen values.
        originalSystemUiVisibility = decor.systemUiVisibility
        originalOrientation = requestedOrientation

        // The view is added straight to the decor view so it covers the whole window above the
        // activity's own layout.
        val decorView = decor as FrameLayout
        decorView.addView(
            viewInFullScreen,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        )
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    override fun cleanFullScreenView() {
        val decorView = window.decorView as FrameLayout
        // Reverses showViewInFullScreen: removes the view and restores the stored UI flags and
        // orientation.
        decorView.removeView(viewInFullScreen)
        viewInFullScreen = null
        decorView.systemUiVisibility = originalSystemUiVisibility
        requestedOrientation = originalOrientation
    }

    private fun showOrCreateWebViewFragment(tab: Tab) {

        // An existing entry for the tab means its fragment is still alive and is shown again
        // rather than recreated.
        var viewData = webViewFragmentViewId.find { it.tabId == tab.id }

        if (viewData != null) {
            // Taking the entry out here and adding it back at the end moves it to the most recent
            // slot; it also keeps hideWebViewFragments from hiding the view just made visible.
            webViewFragmentViewId.remove(viewData)
            findViewById<FrameLayout>(viewData.viewId).visibility = View.VISIBLE
            val fragment = supportFragmentManager.findFragmentById(viewData.viewId) as? WebviewFragment
            fragment?.updateTabValue(tab)

            fragment?.let {
                supportFragmentManager.beginTransaction().run {
                    // The fragment was capped at STARTED while hidden; lifting the cap to RESUMED
                    // lets it resume.
                    this.setMaxLifecycle(fragment,
                        Lifecycle.State.RESUMED)
                    this.show(fragment)
                    this.commit()
                }
            }
        }

        // Release the least recently used fragments above the limit.
        clearLRUFragments(viewModel.maxFragmentsCount - 1)

        viewData  = viewData ?: createWebViewFragment(tab).let { WebViewFragmentId(tab.id, it) }

        // The native frame is removed and hidden, and every other visible web view is hidden,
        // before the new entry is appended, so the chosen tab is the only one on screen.
        clearNativeFragment()
        hideWebViewFragments()
        webViewFragmentViewId.addLast(viewData)
    }

    private fun hideWebViewFragments() {
        webViewFragmentViewId.forEach {
            val viewVisibility = findViewById<FrameLayout>(it.viewId).visibility
            // Only visible frames are changed; each hidden fragment is capped at STARTED so it
            // stops short of the resumed state.
            if (viewVisibility == View.VISIBLE) {
                findViewById<FrameLayout>(it.viewId).visibility = View.GONE
                val fragment = supportFragmentManager.findFragmentById(it.viewId)
                fragment?.let {  fragmentToHide ->
                    supportFragmentManager.beginTransaction().run {
                        hide(fragmentToHide)
                        setMaxLifecycle(fragmentToHide, Lifecycle.State.STARTED)
                        commit()
                    }
                }
            }
        }
    }

    private fun clearLRUFragments(remainingFragment: Int) {
        // poll takes the head, the least recently shown entry; a limit of zero or less empties the
        // list.
        while(webViewFragmentViewId.size > remainingFragment) {
            val viewData = webViewFragmentViewId.poll()
            destroyWebViewFragment(viewData?.viewId)
        }
    }

    private fun createWebViewFragment(tab: Tab) : Int {

        val frameLayout = FrameLayout(this)
        // A generated ID gives each tab its own container, which is how the fragment is found
        // again by findFragmentById.
        frameLayout.id = View.generateViewId()
        binding.container.addView(frameLayout, CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT))

        // Start fragment transaction
        supportFragmentManager.beginTransaction().run {
            val fragment = WebviewFragment.newInstance(tab)
            this.add(frameLayout.id, fragment, fragment.javaClass.simpleName)
            this.commit()
        }

        // The frame ID is returned so the caller can store it with the tab ID as the tab's list
        // entry.
        return frameLayout.id
    }

    private fun destroyWebViewFragment(viewId: Int?) {
        if (viewId != null) {
            val fragmentToRemove = supportFragmentManager.findFragmentById(viewId)
            if (fragmentToRemove != null) {
                // Update fragment stack
                supportFragmentManager.beginTransaction().run {
                    this.remove(fragmentToRemove)
                    // The removal runs at once so the fragment is gone before its frame is removed
                    // below; allowing state loss lets this run from onTrimMemory even after state
                    // has been saved.
                    this.commitNowAllowingStateLoss()
                }
            }

            // The frame is removed even when no fragment was attached to it.
            binding.container.removeView(findViewById(viewId))
        }
    }

    private fun setNativeFragment(fragment: Fragment, animEnter: Int = 0, animPopOut: Int = 0) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // The enter animation applies when the fragment is shown and the pop-exit animation when
        // it leaves by back navigation; exit and pop-enter are set to none.
        fragmentTransaction.setCustomAnimations(animEnter, 0, 0, animPopOut)
        // The first native fragment is added to the empty frame, and later ones replace whatever
        // it holds.
        if (supportFragmentManager.findFragmentById(R.id.activity_main_frame_fragment) == null) {
            fragmentTransaction.add(
                R.id.activity_main_frame_fragment,
                fragment,
                fragment::class.java.simpleName
            )
        } else {
            fragmentTransaction.replace(
                R.id.activity_main_frame_fragment,
                fragment,
                fragment::class.java.simpleName
            )
        }

        // Update fragment stack
        fragmentTransaction.commit()

        // Showing a native fragment hides all web views but keeps them in the list, so a later
        // switch back to a tab can reuse them.
        hideWebViewFragments()
        binding.activityMainFrameFragment.visibility = View.VISIBLE
    }

    private fun clearNativeFragment() {

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // The frame is hidden even when it holds no fragment, which tells getCurrentFragment to
        // look at the web view list instead.
        val fragmentToRemove = supportFragmentManager.findFragmentById(R.id.activity_main_frame_fragment)
        if (fragmentToRemove != null) {
            fragmentTransaction.remove(fragmentToRemove)
            // Update fragment stack
            fragmentTransaction.commit()
        }
        binding.activityMainFrameFragment.visibility = View.GONE
    }

    private fun getCurrentFragment(): Fragment? {
        // A visible native frame takes priority; otherwise the most recently shown web view, the
        // tail of the list, is current. An empty list yields null.
        val viewId = if (binding.activityMainFrameFragment.visibility == View.VISIBLE) {
            R.id.activity_main_frame_fragment
        } else {
            webViewFragmentViewId.lastOrNull()?.viewId
        }

        if (viewId != null) {
            return supportFragmentManager.findFragmentById(viewId)
        }

        return null
    }

    private fun setKeyboardListener() {
        KeyboardVisibilityEvent.setEventListener(this, KeyboardVisibilityEventListener {
            isKeyboardOpened = it
        })
    }

    // StatusBarManager
    override fun setLightStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The light flag is ORed into the existing flags, so any others already set, such as
            // full-screen flags, are kept.
            var flags = window.decorView.systemUiVisibility // get current flag
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // add LIGHT_STATUS_BAR to flag
            window.decorView.systemUiVisibility = flags
            window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        }
    }

    override fun setDarkStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This assigns a fixed value instead of ORing, so every flag set before, including
            // ones from setLightStatusBar, is replaced.
            window.decorView.systemUiVisibility = 8
            window.statusBarColor = ContextCompat.getColor(this, R.color.primaryDarkColor)
        }
    }

    /**
     * Links a tab ID to the ID of the generated frame that holds that tab's web view fragment.
     */
    private data class WebViewFragmentId(val tabId: Long, val viewId: Int)
}
