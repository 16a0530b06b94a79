/*
 * Checks how MainActivity handles the intent it is launched with. A view intent opens its URL in a
 * web tab. A link with a link query parameter opens the decoded address of that parameter. A
 * shortcut extra opens its URL. The "widget" action opens home with the real search shown. A plain
 * main launch reopens the current stored tab, or creates a home tab when there is none. Within one
 * test, every launch builds a new activity on the same database, so tabs from earlier launches
 * stay and count. Results are read from the tab repository using the current tab id in the shared
 * preferences.
 */
package com.obrizo.browser.main

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.obrizo.browser.ObrizoApp
import com.obrizo.browser.R
import com.obrizo.browser.data.entities.Tab
import com.obrizo.browser.ui.main.MainActivity
import com.obrizo.browser.ui.main.home.HomeFragment
import com.obrizo.browser.ui.main.webview.WebviewFragment
import com.obrizo.browser.showWindow
import com.obrizo.browser.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EntryIntentsTest {

    private val app get() = ObrizoApp.INSTANCE

    private fun launch(intent: Intent): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()


    private fun currentTab(): Tab? = runBlocking { app.repositoryTab.getCoR(app.sharedPref.currentTabId) }

    /**
     * Only the ids listed for false are counted.
     */
    private fun tabCount(): Int = runBlocking { app.database.tabDao().ids(false).size }

    private fun main(): Intent = Intent(Intent.ACTION_MAIN)

    /** Launches with [intent] and waits until a web tab shows; returns the tab's url. */
    private fun openedWebUrl(intent: Intent): String? {
        val activity = launch(intent)
        waitUntil { activity.supportFragmentManager.fragments.any { it is WebviewFragment } }
        // The url is read after a web fragment appears. By then the current tab id is expected to
        // point at the tab this intent opened.
        return currentTab()?.url
    }

    @Test
    fun viewIntentsOpenTheUrlOrTheDynamicLinksDeepLink() {
        assertEquals("https://site.example/page",
            openedWebUrl(Intent(Intent.ACTION_VIEW, Uri.parse("https://site.example/page"))))
        assertEquals("https://search.example/deed",
            openedWebUrl(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://links.example/?link=https%3A%2F%2Fsearch.example%2Fdeed&apn=x"))))
        // A link on the same host without a link parameter opens the address itself.
        assertEquals("https://links.example/abc",
            openedWebUrl(Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/abc"))))
        // The three view launches in this test each add a tab, so three tabs are counted.
        assertEquals(3, tabCount())
    }

    @Test
    fun shortcutExtraOpensItsUrl() {
        // MenuTest reads the same "EXTRA_URL_SHORTCUT" key from the intent of a pinned shortcut.
        assertEquals("https://shortcut.example/",
            openedWebUrl(main().putExtra("EXTRA_URL_SHORTCUT", "https://shortcut.example/")))
    }

    @Test
    fun widgetActionOpensHomeWithTheRealSearchShown() {
        val activity = launch(Intent("widget"))
        waitUntil { activity.supportFragmentManager.fragments.any { it is HomeFragment } }
        activity.showWindow()
        val search = activity.findViewById<View>(R.id.fragment_home_search)
        // The fake search is tapped 500 ms after resume; the real one shows when the layout
        // transition that follows ends.
        for (i in 0 until 20) {
            if (search.visibility == View.VISIBLE) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertEquals(View.VISIBLE, search.visibility)
        // The logo hides while the real search field is shown.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fragment_home_logo).visibility)
    }

    @Test
    fun plainLaunchReopensTheStoredTabOrOpensANewHomeTab() {
        val first = launch(main())
        waitUntil { first.supportFragmentManager.findFragmentById(R.id.activity_main_frame_fragment) is HomeFragment }
        // An empty database makes the first plain launch create a single home tab.
        assertEquals("home://obrizo", currentTab()?.url)
        assertEquals(1, tabCount())

        val stored = Tab("Stored", "https://stored.example/", false, false)
        // After this store, the second plain launch opens the stored web tab instead of adding a
        // home tab, so the count becomes 2 and the current id is stored.id.
        runBlocking { app.repositoryTab.newTab(stored) }
        val second = launch(main())
        waitUntil { second.supportFragmentManager.fragments.any { it is WebviewFragment } }
        assertEquals(stored.id, app.sharedPref.currentTabId)
        assertEquals("https://stored.example/", currentTab()?.url)
        assertEquals(2, tabCount())
    }
}
