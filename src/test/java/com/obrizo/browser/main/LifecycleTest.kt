/*
 * Checks how MainActivity handles memory, full-screen video and the soft keyboard. openWebTabs
 * opens tabs one at a time through openNewTab and waits each time until a new WebviewFragment is
 * the last one attached. The number of web fragments kept is then compared with the free memory
 * set on Robolectric's ActivityManager shadow and with onTrimMemory levels. The video test drives
 * the WebChromeClient the web view receives and compares the window state before, during and after
 * a custom view. The keyboard test resizes the decor view, fires a global layout and resumes the
 * activity to read the soft input state it sets.
 */
package com.obrizo.browser.main

import android.app.ActivityManager
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import com.obrizo.browser.ObrizoApp
import com.obrizo.browser.data.entities.Tab
import com.obrizo.browser.ui.main.MainActivity
import com.obrizo.browser.ui.main.webview.WebviewFragment
import com.obrizo.browser.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LifecycleTest {

    private fun webFragments(activity: MainActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<WebviewFragment>()

    private fun openWebTabs(activity: MainActivity, count: Int) {
        for (i in 1..count) {
            // The previous last fragment is remembered and compared by identity (!==), so the wait
            // ends only once a different fragment has been attached last.
            val before = webFragments(activity).lastOrNull()
            activity.openNewTab(Tab("t$i", "https://site$i.example/", true, false))
            waitUntil { webFragments(activity).lastOrNull().let { it != null && it !== before } }
        }
    }

    private fun setFreeMemory(bytes: Long) {
        val am = ObrizoApp.INSTANCE.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Only availMem is set on the reported MemoryInfo. The other fields keep their defaults.
        shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply { availMem = bytes })
    }

    /** Waits for the tab the launch opens, whose posted value would otherwise replace ours. */
    private fun launch(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get().also {
            waitUntil { it.supportFragmentManager.fragments.isNotEmpty() }
        }

    @Test
    fun keptWebViewsFollowFreeMemoryAndTrimmingKeepsTheNewest() {
        // With 50 MiB free, three web tabs are opened and only two web fragments remain.
        setFreeMemory(50L * 1024 * 1024)
        val low = launch()
        openWebTabs(low, 3)
        assertEquals(2, webFragments(low).size)

        // With 350 MiB free, a new activity opens four web tabs and keeps three.
        setFreeMemory(350L * 1024 * 1024)
        val activity = launch()
        openWebTabs(activity, 4)
        assertEquals(3, webFragments(activity).size)

        // TRIM_MEMORY_RUNNING_LOW keeps all three fragments.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW)
        assertEquals(3, webFragments(activity).size)
        var newest = webFragments(activity).last()
        // TRIM_MEMORY_RUNNING_CRITICAL drops every web fragment except the newest. assertSame
        // checks that the one kept is that same instance.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL)
        assertSame(newest, webFragments(activity).single())

        openWebTabs(activity, 2)
        newest = webFragments(activity).last()
        // After two more tabs are opened, TRIM_MEMORY_BACKGROUND also trims down to the newest
        // fragment.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND)
        assertSame(newest, webFragments(activity).single())
    }

    @Test
    fun fullScreenVideoAddsTheViewAndRestoresTheWindowAfterwards() {
        val activity = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://video.example/"))).setup().get()
        // The WebViewManager sets the chrome client once it has set the view up.
        waitUntil { webFragments(activity).singleOrNull()?.let { shadowOf(it.webView).webChromeClient } != null }
        // The !! cannot fail here, because the wait above ended on this client being non-null.
        val chrome = shadowOf(webFragments(activity).single().webView).webChromeClient!!
        val decor = activity.window.decorView
        // A known orientation and system UI flag are set first, so the test can check that hiding
        // the video restores exactly these values.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        var hidden = false
        val video = View(activity)

        // The callback records that onCustomViewHidden was called, which the check after
        // onHideCustomView reads.
        chrome.onShowCustomView(video, WebChromeClient.CustomViewCallback { hidden = true })
        assertSame(decor, video.parent)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.requestedOrientation)
        // Entering full screen switches to sensor landscape and adds the fullscreen flag to the
        // decor's system UI visibility.
        assertTrue(decor.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN != 0)

        // Hiding removes the video from the decor, calls the callback, and restores the portrait
        // orientation and the light status bar flag on its own.
        chrome.onHideCustomView()
        assertNull(video.parent)
        assertTrue(hidden)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, decor.systemUiVisibility)
    }

    @Test
    fun keyboardStateFollowsTheVisibilityEvent() {
        // The controller is kept so the activity can be paused and resumed after each resize.
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val activity = controller.get()
        // The launch's tab is awaited so its posted value does not reach the next test's app.
        waitUntil { activity.supportFragmentManager.fragments.isNotEmpty() }
        val decor = activity.window.decorView
        // The listener is dispatched on the first child of the content frame, the activity's root
        // layout.
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
        // The mask keeps only the state bits of softInputMode, so the adjust bits do not affect
        // the comparison.
        fun stateMode() = activity.window.attributes.softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE

        // The keyboard takes more than 15% of the window: the root grows past the visible frame.
        decor.layout(0, 0, decor.width, decor.height * 2)
        // The global layout is fired by hand, so the height change is measured before the activity
        // resumes.
        content.viewTreeObserver.dispatchOnGlobalLayout()
        // The state is checked after pause and resume: the stored keyboard state is applied to the
        // window on resume.
        controller.pause().resume()
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE, stateMode())

        // At half the height the root fits inside the visible frame, so the keyboard counts as
        // hidden and the state becomes SOFT_INPUT_STATE_HIDDEN.
        decor.layout(0, 0, decor.width, decor.height / 2)
        content.viewTreeObserver.dispatchOnGlobalLayout()
        controller.pause().resume()
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN, stateMode())
    }
}
