/*
 * Checks the browser menu opened from the toolbar, both over the home screen and over a web tab,
 * and the search-in-page bar it starts. openMenu waits for the toolbar item, triggers it, and
 * waits for the fragment the host adds under the "dialog" tag in its child fragment manager.
 * menuClosed is true once that tag is gone. The tap helpers open the menu again each time, click
 * one row and wait until the menu closes or the host fragment is replaced. Results are read from
 * Robolectric's activity shadow (started activities and request codes), the WebView shadow's last
 * loaded URL, the tab repository, the favorites table and the ShortcutManager's pinned shortcuts.
 */
package com.obrizo.browser.menu

import android.content.Intent
import android.content.pm.ShortcutManager
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.obrizo.browser.ObrizoApp
import com.obrizo.browser.R
import com.obrizo.browser.data.entities.Tab
import com.obrizo.browser.ui.downloads.DownloadsActivity
import com.obrizo.browser.ui.favorites.FavoritesActivity
import com.obrizo.browser.ui.historic.HistoricActivity
import com.obrizo.browser.ui.main.MainActivity
import com.obrizo.browser.ui.main.home.HomeFragment
import com.obrizo.browser.ui.main.webview.WebviewFragment
import com.obrizo.browser.ui.widget.AddSearchWidgetActivity
import com.obrizo.browser.utils.RequestCodes
import com.obrizo.browser.waitUntil
import com.like.LikeButton
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuTest {

    private val app get() = ObrizoApp.INSTANCE
    private val repo get() = app.repositoryTab

    private fun start(): MainActivity {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The first launch asks for the widget screen; that start is not the menu's.
        waitUntil { shadowOf(a).nextStartedActivity != null }
        return a
    }

    private fun mainFragment(a: MainActivity) =
        a.supportFragmentManager.findFragmentById(R.id.activity_main_frame_fragment)

    /**
     * lastOrNull returns the most recently attached web fragment, or null while none is attached.
     */
    private fun webFragment(a: MainActivity) =
        a.supportFragmentManager.fragments.filterIsInstance<WebviewFragment>().lastOrNull()

    /** Opens the browser menu from [host]'s toolbar and returns its card. */
    private fun openMenu(host: Fragment, toolbarId: Int, itemId: Int): View {
        waitUntil { host.view?.findViewById<Toolbar>(toolbarId)?.menu?.findItem(itemId) != null }
        // performIdentifierAction triggers the item as a tap would, without needing a touch on the
        // view.
        host.requireView().findViewById<Toolbar>(toolbarId).menu.performIdentifierAction(itemId, 0)
        // The wait is on the fragment's view rather than the fragment, because rows are looked up
        // in that view.
        waitUntil { host.childFragmentManager.findFragmentByTag("dialog")?.view != null }
        return host.childFragmentManager.findFragmentByTag("dialog")!!.requireView()
    }

    private fun menuClosed(host: Fragment) = host.childFragmentManager.findFragmentByTag("dialog") == null

    /**
     * The !! throws if the current tab id has no tab in the repository.
     */
    private fun currentTab() = runBlocking { repo.getCoR(app.sharedPref.currentTabId) }!!

    @Test
    fun menuOverTheHomeScreen() {
        val a = start()
        waitUntil { mainFragment(a) is HomeFragment }
        // The main fragment is looked up again on every call, since a tap can replace the home
        // screen with a new fragment.
        fun menu() = openMenu(mainFragment(a)!!, R.id.fragment_home_toolbar, R.id.menu_fragment_home_open_menu)
        fun tap(row: Int) {
            val host = mainFragment(a)!!
            menu().findViewById<View>(row).performClick()
            // A row that opens a tab replaces the home screen, menu and all.
            waitUntil { mainFragment(a) !== host || menuClosed(host) }
        }

        // No page actions over the home screen; the widget row (Android O+) and the version line show.
        val m = menu()
        for (id in listOf(R.id.fragment_webview_custom_menu_lin_hor, R.id.fragment_webview_custom_menu_search_in_page,
                R.id.fragment_webview_custom_menu_add_to_home_screen, R.id.fragment_webview_custom_menu_share))
            assertEquals(View.GONE, m.findViewById<View>(id).visibility)
        assertEquals(View.VISIBLE, m.findViewById<View>(R.id.fragment_webview_custom_menu_add_widget).visibility)
        // The version line is expected to read the app_name string, then " - ", then the number.
        assertEquals("${a.getString(R.string.app_name)} - 1.78",
            m.findViewById<TextView>(R.id.fragment_menu_app_version).text.toString())
        // The menu in m is already open, so favorites is clicked on it directly instead of through
        // tap.
        m.findViewById<View>(R.id.fragment_webview_custom_menu_favorites).performClick()
        waitUntil { menuClosed(mainFragment(a)!!) }

        // Favorites and history wait for a result under their request codes; downloads and widget do not.
        shadowOf(a).nextStartedActivityForResult.let {
            assertEquals(FavoritesActivity::class.java.name, it.intent.component?.className)
            assertEquals(RequestCodes.FAVORITES.ordinal, it.requestCode)
        }
        tap(R.id.fragment_webview_custom_menu_historic)
        shadowOf(a).nextStartedActivityForResult.let {
            assertEquals(HistoricActivity::class.java.name, it.intent.component?.className)
            assertEquals(RequestCodes.HISTORIC.ordinal, it.requestCode)
        }
        for ((row, screen) in listOf(R.id.fragment_webview_custom_menu_downloads to DownloadsActivity::class.java,
                R.id.fragment_webview_custom_menu_add_widget to AddSearchWidgetActivity::class.java)) {
            tap(row)
            val started = shadowOf(a).nextStartedActivity
            assertEquals(screen.name, started.component?.className)
            // Downloads and the widget screen are started without a "requestCode" extra.
            assertFalse(started.hasExtra("requestCode"))
        }

        // New private tab, then new tab: each a fresh home tab of that mode.
        fun newHome(old: Fragment?) = mainFragment(a).let { it is HomeFragment && it !== old && it.view != null }
        val first = app.sharedPref.currentTabId
        var home = mainFragment(a)
        tap(R.id.fragment_webview_custom_menu_new_private_tab)
        waitUntil { app.sharedPref.currentTabId != first && newHome(home) }
        // The !! fails the test if the new tab's isIncognito is null.
        assertTrue(currentTab().isIncognito!!)
        val private = app.sharedPref.currentTabId
        home = mainFragment(a)
        tap(R.id.fragment_webview_custom_menu_new_tab)
        waitUntil { app.sharedPref.currentTabId != private && newHome(home) }
        assertFalse(currentTab().isIncognito!!)

        // The account row loads its page in this tab, which becomes a web tab.
        tap(R.id.fragment_webview_custom_menu_account)
        // The account row turns the current home tab into a web tab showing the account page.
        waitUntil { webFragment(a) != null && currentTab().url == "https://browser.example/account" }
    }

    @Test
    fun menuOverAWebTab() {
        val page = "https://page.example/one"
        val next = "https://page.example/two"
        runBlocking {
            // The history holds next after page, and the forward row later moves to it.
            repo.newTab(Tab("One", page, false, false).apply { history = listOf(page, next) })
        }
        val a = start()
        waitUntil { webFragment(a)?.view != null }
        val web = webFragment(a)!!
        val webView = web.requireView().findViewById<WebView>(R.id.fragment_webview_webview)
        waitUntil { shadowOf(webView).lastLoadedUrl == page }
        fun menu() = openMenu(web, R.id.menu_toolbar, R.id.menu_fragment_webview_open_menu)
        fun tap(row: Int) { menu().findViewById<View>(row).performClick(); waitUntil { menuClosed(web) } }

        // Share opens a chooser with the URL and leaves the menu open; the page row shows.
        var m = menu()
        assertEquals(View.VISIBLE, m.findViewById<View>(R.id.fragment_webview_custom_menu_lin_hor).visibility)
        m.findViewById<View>(R.id.fragment_webview_custom_menu_share).performClick()
        // peekNextStartedActivity leaves the start on the queue. The nextStartedActivity call
        // after it takes that start off the queue.
        waitUntil { shadowOf(a).peekNextStartedActivity() != null }
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the share intent in EXTRA_INTENT, and the page URL is in that intent's
        // EXTRA_TEXT.
        assertEquals(page, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        assertFalse(menuClosed(web))

        // The star adds the page to the favorites and closes the menu.
        m.findViewById<LikeButton>(R.id.fragment_webview_custom_menu_add_to_favorites).performClick()
        // getByUrl suspends, so it runs in runBlocking inside the condition. The wait needs both
        // the menu closed and a favorite stored for the page.
        waitUntil { menuClosed(web) && runBlocking { app.database.favoriteDao().getByUrl(page) } != null }

        // Refresh loads the page again.
        webView.loadUrl("about:blank")
        tap(R.id.fragment_webview_custom_menu_refresh)
        waitUntil { shadowOf(webView).lastLoadedUrl == page }

        // Add to home screen pins a shortcut whose intent carries the URL.
        tap(R.id.fragment_webview_custom_menu_add_to_home_screen)
        // single() requires exactly one pinned shortcut, the one this tap created.
        val pinned = a.getSystemService(ShortcutManager::class.java).pinnedShortcuts.single()
        assertEquals(page, pinned.intent!!.getStringExtra("EXTRA_URL_SHORTCUT"))

        // The pages of the menu load in this tab.
        for ((row, path) in listOf(R.id.fragment_webview_custom_menu_parameters to "settings",
                R.id.fragment_webview_custom_menu_certificates to "transparency",
                R.id.fragment_webview_custom_menu_about to "about", R.id.fragment_webview_custom_menu_terms to "terms",
                R.id.fragment_webview_custom_menu_privacy to "privacy", R.id.fragment_webview_custom_menu_contact to "contact")) {
            tap(row)
            waitUntil { shadowOf(webView).lastLoadedUrl == "https://browser.example/$path" }
        }

        // Forward goes to the next page of the tab's history; then there is no forward left.
        m = menu()
        assertEquals(View.VISIBLE, m.findViewById<View>(R.id.fragment_webview_custom_menu_next).visibility)
        m.findViewById<View>(R.id.fragment_webview_custom_menu_next).performClick()
        waitUntil { menuClosed(web) && shadowOf(webView).lastLoadedUrl == next }
        m = menu()
        // With no page left ahead in the history, the forward row is INVISIBLE, not GONE. Clicking
        // it then leaves the menu open.
        assertEquals(View.INVISIBLE, m.findViewById<View>(R.id.fragment_webview_custom_menu_next).visibility)
        m.findViewById<View>(R.id.fragment_webview_custom_menu_next).performClick()
        waitUntil { true }
        assertFalse(menuClosed(web))
    }

    @Test
    fun searchInPageShowsCountsAndEnds() {
        val page = "https://page.example/one"
        // This tab has no history beyond its page.
        runBlocking { repo.newTab(Tab("One", page, false, false)) }
        val a = start()
        waitUntil { webFragment(a)?.view != null }
        val web = webFragment(a)!!
        val webView = web.requireView().findViewById<WebView>(R.id.fragment_webview_webview)
        waitUntil { shadowOf(webView).lastLoadedUrl == page }
        openMenu(web, R.id.menu_toolbar, R.id.menu_fragment_webview_open_menu)
            .findViewById<View>(R.id.fragment_webview_custom_menu_search_in_page).performClick()
        waitUntil { menuClosed(web) }

        val bar = web.requireView().findViewById<LinearLayout>(R.id.search_in_page_bar)
        waitUntil { bar.visibility == View.VISIBLE }
        // Child 1 of the bar is the text that shows the match count.
        val count = bar.getChildAt(1) as TextView
        // The page reports its matches through the WebView's find listener: the second of three.
        val listener = findListener(webView)
        assertNotNull(listener)
        // The arguments are the active match index (zero-based), the number of matches, and
        // whether counting is done. Index 1 of 3 therefore shows "2/3".
        listener!!.onFindResultReceived(1, 3, true)
        waitUntil { count.text.toString() == "2/3" }
        // With no matches, the count reads "0/0".
        listener.onFindResultReceived(0, 0, true)
        waitUntil { count.text.toString() == "0/0" }

        bar.getChildAt(3).performClick()
        bar.getChildAt(2).performClick()
        bar.getChildAt(4).performClick()
        // After the clicks on children 3, 2 and 4, the bar is expected hidden and the count
        // cleared.
        waitUntil { bar.visibility == View.GONE && count.text.isEmpty() }
    }

    private fun findListener(webView: WebView): WebView.FindListener? {
        // Reads WebView's private mFindListener by reflection, returning null when it is null. The
        // object found there holds the listener the app set, in its private mUserFindListener
        // field.
        val distributor = WebView::class.java.getDeclaredField("mFindListener").apply { isAccessible = true }.get(webView)
            ?: return null
        return distributor.javaClass.getDeclaredField("mUserFindListener").apply { isAccessible = true }
            .get(distributor) as WebView.FindListener?
    }
}
