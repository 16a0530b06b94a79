package com.obrizo.browser.webview

import android.webkit.WebView
import com.obrizo.browser.R
import com.obrizo.browser.data.entities.Tab
import com.obrizo.browser.ui.main.MainActivity
import com.obrizo.browser.ui.main.home.HomeFragment
import com.obrizo.browser.ui.main.webview.WebviewFragment
import com.obrizo.browser.waitUntil
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

/** Helpers shared by the web-tab tests of this folder. */

/** Starts the app on its home screen, past the add-widget screen of the first launch. */
fun startApp(): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    waitUntil { activity.supportFragmentManager.findFragmentById(R.id.activity_main_frame_fragment) is HomeFragment }
    shadowOf(activity).nextStartedActivity // the add-widget screen of the first launch
    shadowOf(activity).nextStartedActivityForResult
    return activity
}

/** Opens [url] in a new tab the way a link does (AppRouter.openNewTab) and waits until its web view loaded it. */
fun MainActivity.openWebTab(url: String, incognito: Boolean = false): WebviewFragment {
    val before = supportFragmentManager.fragments.filterIsInstance<WebviewFragment>()
    openNewTab(Tab("t", url, true, incognito))
    var fragment: WebviewFragment? = null
    waitUntil {
        fragment = supportFragmentManager.fragments.filterIsInstance<WebviewFragment>()
            .lastOrNull { it !in before && it.view != null }
        fragment?.let { shadowOf(it.webView).lastLoadedUrl == url } == true
    }
    return fragment!!
}

val WebView.shadow: ShadowWebView get() = shadowOf(this)
