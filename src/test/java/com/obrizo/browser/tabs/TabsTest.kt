/*
 * Exercises the tabs screen, PagerHolderFragment, which has two pages: 0 for incognito tabs and 1
 * for normal tabs. The tests cover the IconSwitch kept in step with the ViewPager, the tab-count
 * text, and the close, add, open and menu actions. Before each test, `seed` stores three tabs
 * through the tab repository: "Alpha" and "Secret", both with PNG thumbnails, and a normal tab
 * titled with the new_tab string, which the tests expect to be marked current. Each test starts
 * MainActivity, opens the screen from the home toolbar's tab-count badge, and then polls rows, the
 * count and repository lookups.
 */
package com.obrizo.browser.tabs

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.obrizo.browser.ObrizoApp
import com.obrizo.browser.R
import com.obrizo.browser.data.entities.HOME_URL
import com.obrizo.browser.data.entities.Tab
import com.obrizo.browser.ui.main.MainActivity
import com.obrizo.browser.ui.main.home.HomeFragment
import com.obrizo.browser.ui.main.tab.PagerHolderFragment
import com.obrizo.browser.waitUntil
import com.polyak.iconswitch.IconSwitch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class TabsTest {

    /**
     * Getters, so each access reads ObrizoApp.INSTANCE afresh instead of holding the instance from
     * construction time.
     */
    private val app get() = ObrizoApp.INSTANCE
    private val repo get() = app.repositoryTab
    private lateinit var alpha: Tab
    private lateinit var secret: Tab
    private lateinit var current: Tab

    @Before
    fun seed() {
        // Insertion order matters: `current` goes in last, and the normal page lists newest first,
        // so it becomes row 0 and Alpha row 1.
        alpha = newTab("Alpha", false)
        secret = newTab("Secret", true)
        current = newTab(app.getString(R.string.new_tab), false)
        runBlocking {
            repo.insertThumbnail(alpha.id, png())
            repo.insertThumbnail(secret.id, png())
        }
    }

    /**
     * `runBlocking` waits for the suspending insert, so the tab is stored before the test goes on;
     * `also` returns the same Tab.
     */
    private fun newTab(title: String, incognito: Boolean) =
        Tab(title, HOME_URL, false, incognito).also { runBlocking { repo.newTab(it) } }

    /**
     * A 40×30 ARGB bitmap compressed to PNG at quality 100; the bytes are stored as a thumbnail.
     */
    private fun png() = ByteArrayOutputStream().also {
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    private fun mainFragment(a: MainActivity) =
        a.supportFragmentManager.findFragmentById(R.id.activity_main_frame_fragment)

    /** Starts the app on the current (home) tab and taps the tab-count badge. */
    private fun openTabsScreen(a: MainActivity): PagerHolderFragment {
        // The badge is the action view of the tab-count menu item, which exists only once the home
        // toolbar's menu is built, so both conditions are polled.
        waitUntil { mainFragment(a) is HomeFragment && badge(a) != null }
        badge(a)!!.performClick()
        // The tabs screen replaces HomeFragment in the main frame, and its rows can be read only
        // once its view exists.
        waitUntil { (mainFragment(a) as? PagerHolderFragment)?.view != null }
        return mainFragment(a) as PagerHolderFragment
    }

    private fun badge(a: MainActivity): View? = a.findViewById<Toolbar>(R.id.fragment_home_toolbar)
        ?.menu?.findItem(R.id.menu_fragment_home_nb_tab)?.actionView

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun PagerHolderFragment.switch() = requireView().findViewById<IconSwitch>(R.id.fragment_pager_holder_icon_switch)
    private fun PagerHolderFragment.pager() = requireView().findViewById<ViewPager>(R.id.fragment_pager_holder_viewpager)
    private fun PagerHolderFragment.count() = requireView().findViewById<TextView>(R.id.fragment_pager_holder_nb_tab).text.toString()

    /** The rows of a page's grid, in adapter order. */
    private fun PagerHolderFragment.rows(page: Int): List<View> {
        // FragmentPagerAdapter tags its page fragments "android:switcher:<pager id>:<position>",
        // so a page's fragment can be found by position.
        val tabs = childFragmentManager.findFragmentByTag("android:switcher:${R.id.fragment_pager_holder_viewpager}:$page")
        val recycler = tabs?.view?.findViewById<RecyclerView>(R.id.fragment_tab_recycler) ?: return emptyList()
        // Only positions with a bound view holder yield a row, because `mapNotNull` drops the
        // others. The result can therefore be shorter than `itemCount` until layout settles, which
        // is why the tests poll its size.
        return (0 until (recycler.adapter?.itemCount ?: 0)).mapNotNull { recycler.findViewHolderForAdapterPosition(it)?.itemView }
    }

    private fun View.title() = findViewById<TextView>(R.id.fragment_tab_item_url).text.toString()
    /**
     * A thumbnail counts as shown only when the ImageView holds a BitmapDrawable; any other
     * drawable, or none, counts as missing.
     */
    private fun View.hasThumbnail() = findViewById<ImageView>(R.id.fragment_tab_item_screenshot).drawable is BitmapDrawable

    @Test
    fun tabsScreenShowsEachModesTabsWithSwitchAndPagerInStep() {
        val a = start()
        val holder = openTabsScreen(a)

        // Normal mode: right side, page 1, newest first, the current tab marked, thumbnails.
        waitUntil { holder.rows(1).size == 2 && holder.rows(1)[1].hasThumbnail() && holder.count() == "2" }
        assertEquals(IconSwitch.Checked.RIGHT, holder.switch().getChecked())
        assertEquals(1, holder.pager().currentItem)
        val normal = holder.rows(1)
        assertEquals(listOf(app.getString(R.string.new_tab), "Alpha"), normal.map { it.title() })
        // Only the current tab's row has a background, so the current tab is row 0 and Alpha has
        // none.
        assertNotNull(normal[0].background)
        assertNull(normal[1].background)

        // A tap on the switch moves the pager to the incognito page and its count.
        holder.switch().performClick()
        // Page 0 holds the incognito tabs, and only Secret is incognito, so both the count and the
        // row count are 1.
        waitUntil { holder.pager().currentItem == 0 && holder.count() == "1" && holder.rows(0).size == 1 }
        assertEquals(IconSwitch.Checked.LEFT, holder.switch().getChecked())
        waitUntil { holder.rows(0)[0].hasThumbnail() }
        assertEquals("Secret", holder.rows(0)[0].title())

        // A swipe back to page 1 flips the switch back.
        holder.pager().currentItem = 1
        waitUntil { holder.switch().getChecked() == IconSwitch.Checked.RIGHT && holder.count() == "2" }
    }

    @Test
    fun tabsScreenClosesAddsAndOpensTabs() {
        val a = start()
        var holder = openTabsScreen(a)
        waitUntil { holder.rows(1).size == 2 }

        // The close button deletes the tab and its thumbnail.
        holder.rows(1).first { it.title() == "Alpha" }.findViewById<View>(R.id.fragment_tab_item_close).performClick()
        waitUntil { holder.rows(1).size == 1 && holder.count() == "1" }
        runBlocking {
            // Both lookups are null: closing a tab also deletes its thumbnail.
            assertNull(repo.getCoR(alpha.id))
            assertNull(repo.getScreenshot(alpha.id))
        }

        // The add button opens a new tab of the shown mode (incognito here).
        holder.switch().performClick()
        waitUntil { holder.pager().currentItem == 0 }
        holder.requireView().findViewById<View>(R.id.fragment_pager_holder_btn_add_tab).performClick()
        waitUntil { mainFragment(a) is HomeFragment }
        // The added tab becomes the current tab id in shared prefs. It must be incognito, must
        // differ from Secret, and must put the app state into incognito.
        val added = runBlocking { repo.getCoR(app.sharedPref.currentTabId) }!!
        assertTrue(added.isIncognito!!)
        assertTrue(added.id != secret.id)
        assertTrue(app.state.isIncognito)

        // Back on the screen (now on the incognito page), a tap on a tab opens it.
        holder = openTabsScreen(a)
        // Reopened in incognito mode, the screen lands on page 0, which now lists Secret and the
        // added tab.
        waitUntil { holder.pager().currentItem == 0 && holder.rows(0).size == 2 }
        holder.rows(0).first { it.title() == "Secret" }.performClick()
        waitUntil { mainFragment(a) is HomeFragment && app.sharedPref.currentTabId == secret.id }
    }

    @Test
    fun tabMenuOpensTabsAndClosesAllTabsOfTheShownMode() {
        val a = start()
        var holder = openTabsScreen(a)
        // "Other secret" is stored after the screen opened, so the incognito count of "2" below
        // shows the screen picked it up. The current tab also gets a thumbnail, so its later
        // deletion can be checked.
        val other = newTab("Other secret", true)
        runBlocking { repo.insertThumbnail(current.id, png()) }

        // Each call opens the toolbar menu anew through `performIdentifierAction`, waits until the
        // DialogFragment tagged "dialog" has a view, and returns the dialog's row with the given
        // id.
        fun menuRow(id: Int): View {
            holder.requireView().findViewById<Toolbar>(R.id.fragment_pager_holder_toolbar)
                .menu.performIdentifierAction(R.id.menu_fragment_home_open_menu, 0)
            waitUntil { (holder.childFragmentManager.findFragmentByTag("dialog") as? DialogFragment)?.view != null }
            return holder.childFragmentManager.findFragmentByTag("dialog")!!.requireView().findViewById(id)
        }
        // After an action the dialog is removed from the child fragment manager, so a missing tag
        // means it closed.
        fun dialogClosed() = holder.childFragmentManager.findFragmentByTag("dialog") == null

        // Close all on the incognito page: only incognito tabs and exactly their thumbnails go.
        holder.switch().performClick()
        waitUntil { holder.pager().currentItem == 0 && holder.count() == "2" }
        // Closing all on the incognito page must remove Secret, Other secret and Secret's
        // thumbnail, while Alpha, its thumbnail and the current tab's thumbnail stay.
        menuRow(R.id.fragment_tab_menu_close_all_tabs).performClick()
        waitUntil { dialogClosed() && holder.count() == "0" && holder.rows(0).isEmpty() }
        runBlocking {
            assertNull(repo.getCoR(secret.id))
            assertNull(repo.getCoR(other.id))
            assertNull(repo.getScreenshot(secret.id))
            assertNotNull(repo.getCoR(alpha.id))
            assertNotNull(repo.getScreenshot(alpha.id))
            assertNotNull(repo.getScreenshot(current.id))
        }

        // Close all on the normal page keeps nothing of that mode.
        holder.switch().performClick()
        // The normal count is "2", Alpha and the current tab. Closing all here removes both,
        // thumbnails included.
        waitUntil { holder.pager().currentItem == 1 && holder.count() == "2" }
        menuRow(R.id.fragment_tab_menu_close_all_tabs).performClick()
        waitUntil { dialogClosed() && holder.count() == "0" }
        runBlocking {
            assertNull(repo.getCoR(alpha.id))
            assertNull(repo.getScreenshot(alpha.id))
            assertNull(repo.getScreenshot(current.id))
        }

        // New private tab and new tab open a tab of that mode and close the menu.
        menuRow(R.id.fragment_tab_menu_new_private_tab).performClick()
        // Even with every tab closed, "new private tab" opens HomeFragment in incognito mode. The
        // old holder is gone, so the screen is opened again before the next menu call.
        waitUntil { mainFragment(a) is HomeFragment && app.state.isIncognito }
        holder = openTabsScreen(a)
        menuRow(R.id.fragment_tab_menu_new_tab).performClick()
        waitUntil { mainFragment(a) is HomeFragment && !app.state.isIncognito }
        // `isIncognito` is a nullable Boolean, so `!!` fails the test if it was never set.
        runBlocking { assertFalse(repo.getCoR(app.sharedPref.currentTabId)!!.isIncognito!!) }
    }
}
