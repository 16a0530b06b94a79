/*
 * Drives a web tab by calling its WebViewClient and WebChromeClient callbacks directly, since
 * Robolectric's WebView loads no pages. It then checks the progress bar, the rows saved to the
 * history, tab and cookie tables, back and forward navigation, pull-to-refresh, the offline dialog
 * and the home button. Database writes happen apart from the calls that cause them, so every table
 * check is polled with `waitUntil` inside `runBlocking`.
 */
package com.obrizo.browser.webview

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obrizo.browser.ObrizoApp
import com.obrizo.browser.R
import com.obrizo.browser.data.entities.Historic
import com.obrizo.browser.ui.main.home.HomeFragment
import com.obrizo.browser.waitUntil
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BrowsingTest {
    private val db get() = ObrizoApp.INSTANCE.database

    /**
     * Advances the main looper's clock by `ms`, running every posted or delayed task that falls
     * due in that span.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun pageLoadShowsProgressThenSavesTabHistoryAndCookies() {
        val url = "https://site.test/a"
        val fragment = startApp().openWebTab(url)
        val webView = fragment.webView
        val client = webView.shadow.webViewClient
        val bar = fragment.view!!.findViewById<View>(R.id.fragment_webview_progress_bar)
        // A secure page loads no plain-http parts.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.settings.mixedContentMode)

        client.onPageStarted(webView, url, null)
        // Each bar check idles 600 ms first, so that any delayed UI update due within that time
        // has run.
        idleFor(600)
        assertEquals(View.VISIBLE, bar.visibility)
        webView.shadow.webChromeClient.onProgressChanged(webView, 40)
        idleFor(600)
        assertEquals(40, (bar as android.widget.ProgressBar).progress)

        // The URL is pushed onto the shadow's history before `doUpdateVisitedHistory`, so the web
        // view's own history already holds it when the client hears of the visit.
        webView.shadow.pushEntryToHistory(url)
        client.doUpdateVisitedHistory(webView, url, false)
        CookieManager.getInstance().setCookie("https://site.test", "k=v")
        client.onPageFinished(webView, url)
        idleFor(600)
        assertEquals(View.GONE, bar.visibility)

        val tabId = fragment.viewModel.tabId
        waitUntil { runBlocking { db.historicDao().getByUrlCoR(url) != null } }
        waitUntil { runBlocking { db.cookieDao().cookiesWithDomainCoR("https://site.test").isNotEmpty() } }
        // The tab's history must be exactly [url]: one entry for one visit.
        waitUntil(30) { runBlocking { db.tabDao().getCoR(tabId)?.history == listOf(url) } }
        val tab = runBlocking { db.tabDao().getCoR(tabId)!! }
        assertEquals(url, tab.url)
        // No page title was reported, so the stored title is the URL itself.
        assertEquals(url, tab.title)
        assertEquals("k=v", runBlocking { db.cookieDao().cookiesWithDomainCoR("https://site.test") }[0].cookies)
    }

    @Test
    fun aRevisitedPageMovesItsHistoryRowToNow() {
        val url = "https://site.test/again"
        // An existing history row with title "old" and a date 1000 ms after the epoch. Revisiting
        // the URL must move the date later while keeping the title.
        runBlocking { db.historicDao().insert(Historic("old", url, Date(1000))) }
        val fragment = startApp().openWebTab(url)
        fragment.webView.shadow.webViewClient.onPageFinished(fragment.webView, url)
        waitUntil { runBlocking { db.historicDao().getByUrlCoR(url)!!.date!!.time > 1000 } }
        assertEquals("old", runBlocking { db.historicDao().getByUrlCoR(url)!!.title })
    }

    @Test
    fun backAndForwardGoThroughThePageThenTheTabHistory() {
        val a = "https://site.test/a"
        val b = "https://site.test/b"
        val activity = startApp()
        val fragment = activity.openWebTab(a)
        val webView = fragment.webView
        val client = webView.shadow.webViewClient
        webView.shadow.pushEntryToHistory(a)
        client.doUpdateVisitedHistory(webView, a, false)
        waitUntil { runBlocking { db.tabDao().getCoR(fragment.viewModel.tabId)?.history == listOf(a) } }
        webView.shadow.pushEntryToHistory(b)
        client.doUpdateVisitedHistory(webView, b, false)
        // The tab's stored history lists URLs in visit order, [a, b].
        waitUntil { runBlocking { db.tabDao().getCoR(fragment.viewModel.tabId)?.history == listOf(a, b) } }

        // The page can go back: the web view goes back.
        activity.onBackPressed()
        // `goBackInvocations` counts the shadow's goBack calls; one call means the web view itself
        // handled back.
        assertEquals(1, webView.shadow.goBackInvocations)

        // The page cannot: the tab's own history loads the previous url, then forward loads the next.
        webView.shadow.setCanGoBack(false)
        // When the page cannot go back, back falls to the tab's stored history. That loads a with
        // `loadUrl` and leaves the goBack count at 1.
        activity.onBackPressed()
        assertEquals(a, webView.shadow.lastLoadedUrl)
        assertEquals(1, webView.shadow.goBackInvocations)
        webView.clearHistory() // the reloaded page holds only itself
        webView.shadow.pushEntryToHistory(a)
        // `goForward` on the view model loads b, the entry after a in the tab's history.
        fragment.viewModel.goForward()
        assertEquals(b, webView.shadow.lastLoadedUrl)
    }

    @Test
    fun homeButtonRefreshAndOfflineRetry() {
        val url = "https://site.test/a"
        val activity = startApp()
        val fragment = activity.openWebTab(url)
        val webView = fragment.webView
        webView.shadow.webViewClient.onPageFinished(webView, url) // injects the page bridge script
        // The script load makes `lastLoadedUrl` start with "javascript:", so the refresh's reload
        // of the page below is visible as a change.
        waitUntil { webView.shadow.lastLoadedUrl.startsWith("javascript:") }

        // Pull to refresh reloads the page.
        val swipe = fragment.view!!.findViewById<SwipeRefreshLayout>(R.id.fragment_webview_swipe_refresh)
        // SwipeRefreshLayout has no getter for its listener, so reflection reads the private
        // mListener to fire a refresh as a pull would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
            .apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener
        listener.onRefresh()
        assertEquals(url, webView.shadow.lastLoadedUrl)

        // Offline: the refresh shows the no-connection dialog, whose button retries the url.
        webView.shadow.webViewClient.onPageFinished(webView, url)
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetworkInfo
        // With no active network info, the refresh sees no connection. The previous value is kept
        // so it can be restored.
        shadowOf(cm).setActiveNetworkInfo(null)
        listener.onRefresh()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(webView.shadow.lastLoadedUrl.startsWith("javascript:"))
        // The network is restored before the retry tap, so the retry can load the URL.
        shadowOf(cm).setActiveNetworkInfo(network)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<AppCompatButton>(R.id.dialog_no_connection_button)!!.performClick()
        assertEquals(url, webView.shadow.lastLoadedUrl)
        // The retry both reloads the URL and dismisses the dialog.
        assertTrue(!dialog.isShowing)

        // The home button returns to the home screen.
        fragment.view!!.findViewById<View>(R.id.btn_home).performClick()
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.activity_main_frame_fragment) is HomeFragment }
        // The home screen is also found under the tag "HomeFragment".
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("HomeFragment"))
    }
}
