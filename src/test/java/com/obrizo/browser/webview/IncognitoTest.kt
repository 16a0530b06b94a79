/*
 * Checks an incognito web tab's cookies, history and bar style through CookieManager and the Room
 * tables. Before the app starts, two cookies are stored in the table, one for the home site and
 * one for another site, and a third cookie is set only in the browser. Opening the incognito tab
 * must leave just the home site's cookie in CookieManager. During incognito, only that site's
 * cookie is written back, and no history is added. A normal tab opened afterwards must get every
 * stored cookie back.
 */
package com.obrizo.browser.webview

import android.webkit.CookieManager
import androidx.core.content.ContextCompat
import com.obrizo.browser.ObrizoApp
import com.obrizo.browser.R
import com.obrizo.browser.data.entities.Cookie
import com.obrizo.browser.ui.main.webview.TopBarViewModel
import com.obrizo.browser.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IncognitoTest {
    private val db get() = ObrizoApp.INSTANCE.database
    private val cookies get() = CookieManager.getInstance()
    /**
     * Reads the cookie string of the first stored row for a domain, or null if the table has none.
     */
    private fun stored(domain: String) = runBlocking { db.cookieDao().cookiesWithDomainCoR(domain) }.firstOrNull()?.cookies

    @Test
    fun incognitoTabKeepsOnlyHomeSiteCookiesAddsNoHistoryAndIsStyled() {
        val home = "https://search.example"
        runBlocking {
            db.cookieDao().insert(Cookie(home, "sid=1"))
            db.cookieDao().insert(Cookie("https://other.test", "o=1"))
        }
        // This cookie lives only in the browser and is never stored, so it must be gone once the
        // incognito tab opens.
        cookies.setCookie("https://stale.test", "s=1")
        val activity = startApp()

        // Opening it clears the browser's cookies and restores only the home site's.
        val url = "$home/all?q=x"
        val fragment = activity.openWebTab(url, incognito = true)
        assertEquals("sid=1", cookies.getCookie(home))
        assertNull(cookies.getCookie("https://other.test"))
        assertNull(cookies.getCookie("https://stale.test"))

        // Its pages store only the home site's cookies and add no history.
        val webView = fragment.webView
        val client = webView.shadow.webViewClient
        // The other site's cookie changes to "o=2" during incognito, but the stored value must
        // stay "o=1".
        cookies.setCookie("https://other.test", "o=2")
        client.onLoadResource(webView, "https://other.test/img.png")
        cookies.setCookie(home, "sid=2")
        client.onPageStarted(webView, url, null)
        client.onPageFinished(webView, url)
        // Only the home site's new value, sid=2, reaches the table.
        waitUntil { stored(home)?.contains("sid=2") == true }
        assertEquals("o=1", stored("https://other.test"))
        assertNull(runBlocking { db.historicDao().getByUrlCoR(url) })

        // Its bar uses the incognito style.
        assertEquals(TopBarViewModel.Styles.INCOGNITO, fragment.viewModel.appBarViewModel.value!!.style)
        // The incognito style also sets the window's status bar to primaryDarkColor.
        assertEquals(ContextCompat.getColor(activity, R.color.primaryDarkColor), activity.window.statusBarColor)

        // A normal tab opened afterwards gets every stored cookie back.
        val normal = activity.openWebTab("https://other.test/page")
        // The normal tab gets back the stored "o=1", not the "o=2" set during incognito.
        assertEquals("o=1", cookies.getCookie("https://other.test"))
        assertTrue(cookies.getCookie(home).contains("sid=2"))
        assertEquals(TopBarViewModel.Styles.LIGHT, normal.viewModel.appBarViewModel.value!!.style)
    }
}
