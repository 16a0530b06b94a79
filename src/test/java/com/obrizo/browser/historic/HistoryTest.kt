/*
 * Robolectric tests of the history screen, run over three visits inserted before each test. They
 * cover the list order, a tapped visit returned to MainActivity and opened in a new tab, single
 * deletes, and the two clear buttons behind yes/no dialogs. answer() handles each dialog: it waits
 * for the latest AlertDialog, clicks a button and waits for the dialog to close. rowsOnScreen
 * gives the rows in screen order, and results are checked in the Room DAOs, CookieManager, toasts
 * and the shadow web views.
 */
package com.obrizo.browser.historic

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.obrizo.browser.ObrizoApp
import com.obrizo.browser.R
import com.obrizo.browser.data.entities.Cookie
import com.obrizo.browser.data.entities.Historic
import com.obrizo.browser.ui.historic.HistoricActivity
import com.obrizo.browser.ui.main.MainActivity
import com.obrizo.browser.ui.main.home.HomeFragment
import com.obrizo.browser.ui.main.webview.WebviewFragment
import com.obrizo.browser.utils.RequestCodes
import com.obrizo.browser.waitUntil
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.obrizo.browser.text

@RunWith(RobolectricTestRunner::class)
class HistoryTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val db get() = ObrizoApp.INSTANCE.database

    @Before
    fun visits() {
        // Inserted out of date order (1000, 3000, 2000 ms), so the expected order Newest, Middle,
        // Old can only come from the timestamps.
        runBlocking {
            db.historicDao().insert(Historic("Old", "https://old.example/", Date(1000)))
            db.historicDao().insert(Historic("Newest", "https://new.example/", Date(3000)))
            db.historicDao().insert(Historic("Middle", "https://mid.example/", Date(2000)))
        }
    }

    @Test
    fun historyListsNewestFirstAndATapOpensTheVisitInANewTab() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The main screen must settle on HomeFragment before a result is delivered to it.
        waitUntil(60) { main.supportFragmentManager.findFragmentById(R.id.activity_main_frame_fragment) is HomeFragment }
        // The request code travels both as an extra and as the startActivityForResult code;
        // receiveResult later matches this same intent.
        val request = Intent(main, HistoricActivity::class.java).putExtra("requestCode", RequestCodes.HISTORIC.ordinal)
        main.startActivityForResult(request, RequestCodes.HISTORIC.ordinal)

        // Built with the same intent, so the history screen sees the requestCode extra.
        val history = Robolectric.buildActivity(HistoricActivity::class.java, request).setup().get()
        val recycler = history.findViewById<RecyclerView>(R.id.activity_historic_recycler)
        waitUntil { recycler.childCount == 3 }
        val rows = rowsOnScreen(recycler)
        assertEquals(listOf("Newest", "Middle", "Old"), rows.map { it.text(R.id.activity_historic_item_title) })
        assertEquals(listOf("https://new.example/", "https://mid.example/", "https://old.example/"),
            rows.map { it.text(R.id.activity_historic_item_url) })

        // Taps Middle, whose URL must then load in some WebviewFragment.
        rows[1].performClick()
        waitUntil { history.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(history).resultCode)
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(history).resultIntent)
        waitUntil {
            main.supportFragmentManager.fragments.filterIsInstance<WebviewFragment>().any { fragment ->
                fragment.view?.findViewById<WebView>(R.id.fragment_webview_webview)
                    ?.let { shadowOf(it).lastLoadedUrl } == "https://mid.example/"
            }
        }
    }

    @Test
    fun deleteRemovesOneVisitWithAToast() {
        val history = Robolectric.buildActivity(HistoricActivity::class.java).setup().get()
        val recycler = history.findViewById<RecyclerView>(R.id.activity_historic_recycler)
        waitUntil { recycler.childCount == 3 }
        // Deletes the top row, the Newest visit, whose URL then has no stored visit.
        rowsOnScreen(recycler)[0].findViewById<View>(R.id.activity_historic_item_delete).performClick()
        waitUntil { recycler.adapter!!.itemCount == 2 }
        assertEquals(app.getString(R.string.deleted_from_historic), ShadowToast.getTextOfLatestToast())
        assertNull(runBlocking { db.historicDao().getByUrlCoR("https://new.example/") })
    }

    @Test
    fun clearHistoryAndClearCookiesAskFirstAndOnlyYesClears() {
        // The cookie exists both in the cookie table and in CookieManager, so clearing must empty
        // both.
        runBlocking { db.cookieDao().insert(Cookie("https://shop.example", "cart=3")) }
        CookieManager.getInstance().setCookie("https://shop.example", "cart=3")
        val history = Robolectric.buildActivity(HistoricActivity::class.java).setup().get()
        val recycler = history.findViewById<RecyclerView>(R.id.activity_historic_recycler)
        waitUntil { recycler.childCount == 3 }

        // "No" leaves everything.
        history.findViewById<View>(R.id.activity_historic_clear_historic).performClick()
        answer(DialogInterface.BUTTON_NEGATIVE)
        history.findViewById<View>(R.id.activity_historic_clear_cookies).performClick()
        answer(DialogInterface.BUTTON_NEGATIVE)
        // Lets any work started by the two "no" answers run before checking that nothing changed.
        waitUntil { true }
        assertEquals(3, recycler.adapter!!.itemCount)
        assertEquals(1, runBlocking { db.cookieDao().cookiesCoR() }.size)
        assertEquals("cart=3", CookieManager.getInstance().getCookie("https://shop.example"))

        history.findViewById<View>(R.id.activity_historic_clear_historic).performClick()
        answer(DialogInterface.BUTTON_POSITIVE)
        waitUntil { recycler.adapter!!.itemCount == 0 }
        // Each of the three visit URLs is looked up, and none may remain.
        assertEquals(0, runBlocking { db.historicDao().let { dao -> listOf("old", "mid", "new").mapNotNull { dao.getByUrlCoR("https://$it.example/") } } }.size)

        history.findViewById<View>(R.id.activity_historic_clear_cookies).performClick()
        answer(DialogInterface.BUTTON_POSITIVE)
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.cookies_deleted) }
        assertEquals(0, runBlocking { db.cookieDao().cookiesCoR() }.size)
        // The cookie must be gone from CookieManager as well as from the table.
        assertNull(CookieManager.getInstance().getCookie("https://shop.example"))
    }

    private fun answer(button: Int) {
        var dialog: AlertDialog? = null
        waitUntil {
            // The latest dialog is taken only once it is an AlertDialog that is showing, so the
            // click never hits a dialog still being set up.
            dialog = ShadowDialog.getLatestDialog() as? AlertDialog
            dialog?.isShowing == true
        }
        dialog!!.getButton(button).performClick()
        // Waiting for the dialog to close keeps the next answer() from finding this dialog again.
        waitUntil { dialog?.isShowing == false }
    }

    /**
     * Children sorted by top edge give the on-screen order, which child index order need not
     * match.
     */
    private fun rowsOnScreen(recycler: RecyclerView) =
        (0 until recycler.childCount).map { recycler.getChildAt(it) }.sortedBy { it.top }
}
