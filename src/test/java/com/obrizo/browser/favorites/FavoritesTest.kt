/*
 * Robolectric tests of favorites. The star in a web tab's custom menu adds the current page and
 * removes it when tapped again, a favorite picked in FavoritesActivity comes back to MainActivity
 * and opens in a new tab, and the favorites list deletes entries and shows its empty state. Pages
 * are opened through openWebTab and then reported as visited to the web view client. The menu is a
 * dialog fragment tagged "dialog" in the tab's child fragment manager, and openMenu reopens it
 * fresh on each call. Results are checked in the favorite DAO, in toasts and in the shadow web
 * views.
 */
package com.obrizo.browser.favorites

import android.app.Activity
import android.app.Application
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.like.LikeButton
import com.obrizo.browser.ObrizoApp
import com.obrizo.browser.R
import com.obrizo.browser.data.entities.Favorite
import com.obrizo.browser.ui.favorites.FavoritesActivity
import com.obrizo.browser.ui.main.MainActivity
import com.obrizo.browser.ui.main.webview.WebviewFragment
import com.obrizo.browser.waitUntil
import com.obrizo.browser.webview.openWebTab
import com.obrizo.browser.webview.startApp
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.obrizo.browser.text

@RunWith(RobolectricTestRunner::class)
class FavoritesTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val dao get() = ObrizoApp.INSTANCE.database.favoriteDao()

    @Test
    fun theMenuStarAddsTheCurrentPageAndTappedAgainRemovesIt() {
        val (activity, fragment) = openWebTab("https://news.example/today")
        val webView = fragment.requireView().findViewById<WebView>(R.id.fragment_webview_webview)

        val star = openMenu(activity, fragment).findViewById<LikeButton>(R.id.fragment_webview_custom_menu_add_to_favorites)
        // A page not yet stored starts with the star off.
        assertFalse(star.isLiked)
        star.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.added_to_favorites) }
        val stored = runBlocking { dao.getByUrl("https://news.example/today") }!!
        // Titles are compared with null read as empty on both sides.
        assertEquals(webView.title ?: "", stored.title ?: "")

        // The fresh menu must read the stored favorite and turn the star on; the wait covers that
        // lookup finishing after the view appears.
        val again = openMenu(activity, fragment).findViewById<LikeButton>(R.id.fragment_webview_custom_menu_add_to_favorites)
        waitUntil { again.isLiked }
        again.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.deleted_from_favorites) }
        assertNull(runBlocking { dao.getByUrl("https://news.example/today") })
    }

    @Test
    fun aFavoriteTappedInTheListOpensInANewTab() {
        // Inserted before the app starts, so the list holds exactly this one entry.
        runBlocking { dao.insert(Favorite("Recipes", "https://food.example/soup")) }
        val (main, fragment) = openWebTab("https://news.example/today")
        openMenu(main, fragment).findViewById<View>(R.id.fragment_webview_custom_menu_favorites).performClick()
        // The menu entry starts FavoritesActivity for a result; the recorded intent is reused
        // below.
        waitUntil { shadowOf(main).peekNextStartedActivityForResult() != null }
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(FavoritesActivity::class.java.name, started.intent.component?.className)

        // Built from the recorded intent, so the list screen sees the same extras that
        // MainActivity sent.
        val favorites = Robolectric.buildActivity(FavoritesActivity::class.java, started.intent).setup().get()
        val recycler = favorites.findViewById<RecyclerView>(R.id.activity_favorite_recycler)
        waitUntil { recycler.childCount == 1 }
        assertEquals("Recipes", recycler.getChildAt(0).text(R.id.activity_favorite_item_title))
        assertEquals("https://food.example/soup", recycler.getChildAt(0).text(R.id.activity_favorite_item_url))
        recycler.getChildAt(0).performClick()
        // A tap finishes the list with RESULT_OK, and its result intent carries the choice back.
        waitUntil { favorites.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(favorites).resultCode)

        val tabsBefore = webFragments(main).size
        // The result is delivered by hand, in place of the framework returning to MainActivity.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(favorites).resultIntent)
        // One more WebviewFragment must appear, and one of the tabs must have loaded the
        // favorite's URL.
        waitUntil { webFragments(main).size == tabsBefore + 1 }
        waitUntil { webFragments(main).any { it.loadedUrl() == "https://food.example/soup" } }
    }

    @Test
    fun theListShowsItsEmptyStateAndDeletesWithAToast() {
        runBlocking {
            // Timestamps of 1000 and 2000 ms give the two rows a fixed order.
            dao.insert(Favorite("Old", "https://a.example/").apply { timestamp = Date(1000) })
            dao.insert(Favorite("New", "https://b.example/").apply { timestamp = Date(2000) })
        }
        val activity = Robolectric.buildActivity(FavoritesActivity::class.java).setup().get()
        val recycler = activity.findViewById<RecyclerView>(R.id.activity_favorite_recycler)
        val empty = activity.findViewById<View>(R.id.activity_favorite_empty_text)
        waitUntil { recycler.childCount == 2 }
        assertEquals(View.VISIBLE, recycler.visibility)
        assertEquals(View.GONE, empty.visibility)

        // Deletes whichever row sits first, twice; the adapter count drops to 1, then 0, and each
        // delete shows the toast.
        for (expectedLeft in listOf(1, 0)) {
            recycler.getChildAt(0).findViewById<View>(R.id.activity_favorite_item_delete).performClick()
            waitUntil { recycler.adapter!!.itemCount == expectedLeft }
            assertEquals(app.getString(R.string.deleted_from_favorites), ShadowToast.getTextOfLatestToast())
        }
        // With no rows left the empty text shows and the list is hidden.
        waitUntil { empty.visibility == View.VISIBLE }
        assertEquals(View.GONE, recycler.visibility)
        assertTrue(runBlocking { dao.getByUrl("https://a.example/") == null && dao.getByUrl("https://b.example/") == null })
    }

    /**
     * Null when the fragment has no view; otherwise the last URL the shadow web view was asked to
     * load.
     */
    private fun WebviewFragment.loadedUrl() =
        view?.findViewById<WebView>(R.id.fragment_webview_webview)?.let { shadowOf(it).lastLoadedUrl }

    private fun webFragments(activity: MainActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<WebviewFragment>()

    private fun openMenu(activity: MainActivity, fragment: WebviewFragment): View {
        // A menu left open by an earlier call is dismissed and waited out first, so the lookup
        // below finds the new dialog, not the old one.
        fragment.childFragmentManager.findFragmentByTag("dialog")?.let {
            (it as DialogFragment).dismiss()
            waitUntil { fragment.childFragmentManager.findFragmentByTag("dialog") == null }
        }
        shadowOf(activity).clickMenuItem(R.id.menu_fragment_webview_open_menu)
        var menu: View? = null
        // Waits until the dialog fragment exists and has built its view.
        waitUntil {
            menu = fragment.childFragmentManager.findFragmentByTag("dialog")?.view
            menu != null
        }
        return menu!!
    }

    private fun openWebTab(url: String): Pair<MainActivity, WebviewFragment> {
        val activity = startApp()
        val fragment = activity.openWebTab(url)
        // The page loads: the web view records the visit and tells its client.
        val webView = fragment.webView
        shadowOf(webView).pushEntryToHistory(url)
        shadowOf(webView).webViewClient.doUpdateVisitedHistory(webView, url, false)
        waitUntil { true }
        return activity to fragment
    }
}
