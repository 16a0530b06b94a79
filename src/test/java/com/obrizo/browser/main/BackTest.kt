/*
 * Checks what back does in MainActivity under Robolectric. An open search is closed first. A web
 * tab then goes back in its history. A tab with nothing to go back to is deleted and the newest
 * remaining tab of the same mode opens, and once no tab is left the activity finishes. Tabs are
 * stored through the app's tab repository before launch, and the launch opens the last one stored.
 * The tab count and the current tab are read synchronously with runBlocking from the database and
 * from the current tab id in the shared preferences. Tab switches and deletions happen
 * asynchronously, so each back press is followed by waitUntil on its result.
 */
package com.obrizo.browser.main

import android.content.Intent
import android.os.Looper
import android.view.View
import com.obrizo.browser.ObrizoApp
import com.obrizo.browser.R
import com.obrizo.browser.data.entities.Tab
import com.obrizo.browser.ui.main.MainActivity
import com.obrizo.browser.ui.main.home.HomeFragment
import com.obrizo.browser.ui.main.tab.PagerHolderFragment
import com.obrizo.browser.ui.main.webview.WebviewFragment
import com.obrizo.browser.showWindow
import com.obrizo.browser.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BackTest {

    private val app get() = ObrizoApp.INSTANCE

    private fun launch(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()

    /**
     * getCoR resolves the id saved in the shared preferences. It gives null when no tab has that
     * id, for example after the last tab is deleted.
     */
    private fun currentTab(): Tab? = runBlocking { app.repositoryTab.getCoR(app.sharedPref.currentTabId) }

    /**
     * The ids listed for false and for true are added together, so tabs are counted whichever
     * value that flag holds.
     */
    private fun tabCount(): Int = runBlocking { app.database.tabDao().ids(false).size + app.database.tabDao().ids(true).size }

    /**
     * Tests read each tab's id after this call (private2.id and the others), so the ids compared
     * in the waits are the ones newTab gave the stored tabs.
     */
    private fun store(vararg tabs: Tab) = runBlocking { tabs.forEach { app.repositoryTab.newTab(it) } }


    /** Waits until the tab [id] is shown on the home screen and its view model has saved it. */
    private fun waitForHomeTab(activity: MainActivity, id: Long) = waitUntil {
        // The stored tabs all have titles starting with "t". The wait ends only once the current
        // tab's title has been replaced. A missing tab or a null title gives null, not false, so
        // neither ends the wait.
        activity.supportFragmentManager.findFragmentById(R.id.activity_main_frame_fragment) is HomeFragment &&
            app.sharedPref.currentTabId == id && currentTab()?.title?.startsWith("t") == false
    }

    @Test
    fun homeBackClosesTheSearchThenDeletesTheLastTabAndClosesTheApp() {
        val activity = launch()
        waitUntil { currentTab()?.url == "home://obrizo" }
        activity.showWindow()
        val search = activity.findViewById<View>(R.id.fragment_home_search)
        activity.findViewById<View>(R.id.fragment_home_fake_search).performClick()
        // The main looper's clock is advanced in 100 ms steps, at most 20 times, which gives the
        // search up to two seconds of virtual time to appear.
        for (i in 0 until 20) {
            if (search.visibility == View.VISIBLE) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertEquals(View.VISIBLE, search.visibility)

        // The first back only closes the search: the white filter hides with it, the single tab
        // stays and the activity keeps running.
        activity.onBackPressed()
        waitUntil { search.visibility == View.GONE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fragment_home_white_filter).visibility)
        assertEquals(1, tabCount())
        assertFalse(activity.isFinishing)

        // With the search closed and only one home tab left, back deletes that tab and finishes
        // the activity, so the count drops to 0.
        activity.onBackPressed()
        waitUntil { activity.isFinishing }
        assertEquals(0, tabCount())
    }

    @Test
    fun webTabBackClosesTheSearchThenGoesBackInTheTabHistory() {
        // The history holds two pages and the index points at the second one, so the tab opens on
        // b.example with one page to go back to.
        val tab = Tab("Page B", "https://b.example/", false, false).apply {
            history = listOf("https://a.example/", "https://b.example/")
            indexInHistory = 1
        }
        store(tab)
        val activity = launch()
        waitUntil { activity.supportFragmentManager.fragments.any { it is WebviewFragment } }
        // single() fails if more than one web fragment is attached.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<WebviewFragment>().single()

        // The search is opened through the view model. searchVisible then turns true without a tap
        // on the toolbar.
        fragment.viewModel.onClickSearch(null)
        waitUntil { fragment.viewModel.searchVisible.value == true }
        activity.onBackPressed()
        waitUntil { fragment.viewModel.searchVisible.value == false }
        // Closing the search must not navigate: the web view still shows b.example.
        assertEquals("https://b.example/", shadowOf(fragment.webView).lastLoadedUrl)

        activity.onBackPressed()
        // The second back moves to index 0 of the stored history. The tab is kept and the activity
        // stays open.
        waitUntil { shadowOf(fragment.webView).lastLoadedUrl == "https://a.example/" }
        assertEquals(1, tabCount())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun backWithoutHistoryDeletesTheTabAndOpensTheNewestOfItsMode() {
        // The fourth constructor argument sets isIncognito, as the later check on the current tab
        // shows. Two normal tabs and two private tabs are stored in that order, so private2 is
        // stored last.
        val normal1 = Tab("t1", "home://obrizo", true, false)
        val normal2 = Tab("t2", "home://obrizo", true, false)
        val private1 = Tab("t3", "home://obrizo", true, true)
        val private2 = Tab("t4", "home://obrizo", true, true)
        store(normal1, normal2, private1, private2)
        val activity = launch()
        // The launch opens private2, the last stored tab.
        waitForHomeTab(activity, private2.id)

        // A home tab has no history, so back deletes it. The newest remaining private tab,
        // private1, takes its place, which leaves 3 tabs.
        activity.onBackPressed()
        waitForHomeTab(activity, private1.id)
        assertEquals(3, tabCount())

        // The last private tab falls back to the newest normal tab.
        activity.onBackPressed()
        // With no private tab left, the newest normal tab, normal2, opens.
        waitForHomeTab(activity, normal2.id)
        assertEquals(false, currentTab()?.isIncognito)

        activity.onBackPressed()
        waitForHomeTab(activity, normal1.id)
        assertEquals(1, tabCount())
        assertFalse(activity.isFinishing)

        // Deleting the last tab finishes the activity and leaves no tabs.
        activity.onBackPressed()
        waitUntil { activity.isFinishing }
        assertEquals(0, tabCount())
    }

    @Test
    fun tabsScreenBackClosesTheApp() {
        val activity = launch()
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.activity_main_frame_fragment) is HomeFragment }
        // goBackTabs puts the tab pager into the main frame.
        activity.goBackTabs()
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.activity_main_frame_fragment) is PagerHolderFragment }
        activity.onBackPressed()
        // No wait is needed here: back on the tabs screen finishes the activity at once, and the
        // single tab is kept.
        assertTrue(activity.isFinishing)
        assertEquals(1, tabCount())
    }
}
