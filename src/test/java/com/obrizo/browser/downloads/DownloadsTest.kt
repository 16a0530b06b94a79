/*
 * Robolectric tests of the browser's download paths. An http(s) link goes from the web view's
 * download listener to the system DownloadManager, data: and blob: links are written into the
 * public Downloads collection, the downloads screen lists, opens and deletes files, and a helper
 * cleans file names. Each download test opens a tab through openWebTab and fires onDownloadStart
 * on the shadow web view. It then waits on side effects: a request queued in the shadow
 * DownloadManager, a row in the download table read through rows(), a file in FakeMediaStore, or a
 * toast or snackbar.
 */
package com.obrizo.browser.downloads

import android.Manifest
import android.app.Application
import android.app.DownloadManager as SystemDownloadManager
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.obrizo.browser.ObrizoApp
import com.obrizo.browser.R
import com.obrizo.browser.data.entities.Download
import com.obrizo.browser.ui.downloads.DownloadsActivity
import com.obrizo.browser.ui.main.MainActivity
import com.obrizo.browser.ui.main.webview.JavaScriptInterface
import com.obrizo.browser.ui.main.webview.WebviewFragment
import com.obrizo.browser.utils.extensions.removeUnwiseCharactersInFileName
import com.obrizo.browser.waitUntil
import com.obrizo.browser.webview.openWebTab
import com.obrizo.browser.webview.startApp
import java.io.File
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.obrizo.browser.text

@RunWith(RobolectricTestRunner::class)
class DownloadsTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * dao and systemDm are getters, so every use looks them up again through ObrizoApp.INSTANCE
     * and the application's download service.
     */
    private val dao get() = ObrizoApp.INSTANCE.database.downloadDao()
    private val systemDm get() = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as SystemDownloadManager)

    @Before
    fun grantStorage() {
        // Granted before each test, so every download path runs with the external storage write
        // permission held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @Test
    fun httpDownloadGoesToTheSystemDownloadManagerAndItsCompletionOffersOpen() {
        val (activity, fragment, webView) = openWebTab("https://files.example/page")
        CookieManager.getInstance().setCookie("https://files.example", "sid=42")

        // The URL carries no file name, so the expected names below can only come from the
        // filename in the content disposition.
        shadowOf(webView).downloadListener.onDownloadStart("https://files.example/get?id=7",
            "any agent", "attachment; filename=\"my report (1).pdf\"", "application/pdf", 10)
        // Both the system request and the app's own row must exist before the id is read.
        waitUntil { systemDm.requestCount == 1 && rows().size == 1 }
        // The shadow service holds only this one request, so the first row of an unfiltered query
        // gives its id.
        val id = (app.getSystemService(Context.DOWNLOAD_SERVICE) as SystemDownloadManager)
            .query(SystemDownloadManager.Query()).use { it.moveToFirst(); it.getLong(it.getColumnIndex("_id")) }

        val row = rows().single()
        assertEquals("https://files.example/get?id=7", row.url)
        // Spaces and parentheses each become an underscore: "my report (1).pdf" becomes my, _ for
        // the space, report, _ for the space, _ for "(", 1, _ for ")", then .pdf.
        assertEquals("my_report__1_.pdf", row.filename)
        val request = systemDm.getRequest(id)
        // requestHeaders is a list of pairs; turning it into a map lets each header be looked up
        // by the exact name the app used.
        val headers = shadowOf(request).requestHeaders.associate { it.first to it.second }
        // The cookie set for the host before the download must be forwarded with the request.
        assertEquals("sid=42", headers["cookie"])
        assertEquals(app.getString(R.string.user_agent), headers["User-Agent"])
        assertEquals("my_report__1_.pdf", shadowOf(request).destination.lastPathSegment)

        // Another download's completion is not this one's.
        app.sendBroadcast(completion(id + 99))
        // The waits around the pause give the foreign broadcast time to be handled, so the null
        // check shows it was ignored rather than not yet processed.
        waitUntil { true }
        Thread.sleep(300)
        waitUntil { true }
        assertNull(snackbarText(fragment))

        // With the matching id the snackbar appears and names the cleaned file.
        app.sendBroadcast(completion(id))
        waitUntil { snackbarText(fragment) != null }
        assertEquals(app.getString(R.string.download_completed, "my_report__1_.pdf"), snackbarText(fragment))
        assertEquals("my_report__1_.pdf", rows().single().filename)

        // No file in the Downloads collection and no viewer: "app unavailable".
        shadowOf(activity).clearNextStartedActivities()
        // The action button is found by Material's snackbar_action id inside the fragment's view.
        fragment.requireView().findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.app_unavailable) }
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun dataAndBlobUrlsAreWrittenToTheDownloadsFolder() {
        // Registers FakeMediaStore under the MediaStore authority, so inserts into the Downloads
        // collection land in temp files the test can read back.
        val media = Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        val (_, _, webView) = openWebTab("https://files.example/page")

        // A data URL carries its own bytes, so the file appears in media.files under the header's
        // name without any system request.
        shadowOf(webView).downloadListener.onDownloadStart("data:text/plain;base64,SGVsbG8=",
            "any agent", "attachment; filename=\"hello.txt\"", "text/plain", 5)
        waitUntil { media.files.size == 1 }
        assertEquals("Hello", media.files["hello.txt"]!!.readText())
        assertEquals(app.getString(R.string.download_completed, "hello.txt"), ShadowToast.getTextOfLatestToast())

        // A blob: URL is read by the page's script, which hands it back as a data URL.
        val blobUrl = "blob:https://files.example/0f1e"
        shadowOf(webView).downloadListener.onDownloadStart(blobUrl, "any agent",
            "attachment; filename=\"notes.txt\"", "text/plain", 3)
        // The wait checks that the script run in the page names this blob and calls back through
        // the android bridge.
        waitUntil { shadowOf(webView).lastEvaluatedJavascript?.let { it.contains("0f1e") && it.contains("android.downloadDataUrl") } == true }
        // The test calls the bridge itself with the data URL the script would hand back, plus the
        // original blob URL and headers.
        val bridge = shadowOf(webView).getJavascriptInterface("android") as JavaScriptInterface
        bridge.downloadDataUrl("data:text/plain;base64,QmxvYg==", blobUrl, "attachment; filename=\"notes.txt\"", "text/plain")
        waitUntil { media.files.size == 2 }
        assertEquals("Blob", media.files["notes.txt"]!!.readText())
        // Rows come back newest first, so the later blob download precedes the data download.
        assertEquals(listOf("notes.txt", "hello.txt"), rows().map { it.filename })
    }

    @Test
    fun downloadsScreenListsNewestFirstOpensAndDeletes() {
        val media = Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        // Only new.pdf is added to the collection, which gives it id 1; old.zip never gets an
        // entry.
        media.add("new.pdf", "pdf")
        runBlocking {
            // Timestamps of 1000 and 2000 ms make new.pdf the newer row.
            dao.insert(Download("https://a.example/old.zip?token=1", "application/zip", "old.zip").apply { timestamp = Date(1000) })
            dao.insert(Download("https://b.example/new.pdf?token=2", "application/pdf", "new.pdf").apply { timestamp = Date(2000) })
        }
        // Registers a viewer for ACTION_VIEW on content: URIs typed application/pdf; no viewer is
        // registered for application/zip.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName("viewer.example", "Viewer"))
        shadowOf(app.packageManager).addIntentFilterForActivity(ComponentName("viewer.example", "Viewer"),
            IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("content")
                addDataType("application/pdf")
            })

        val activity = Robolectric.buildActivity(DownloadsActivity::class.java).setup().get()
        val recycler = activity.findViewById<RecyclerView>(R.id.activity_download_recycler)
        waitUntil { recycler.childCount == 2 }
        // Child order in a RecyclerView need not match screen order, so rows are sorted by their
        // top edge.
        val rowsOnScreen = (0 until recycler.childCount).map { recycler.getChildAt(it) }.sortedBy { it.top }
        assertEquals(listOf("new.pdf", "old.zip"), rowsOnScreen.map { it.text(R.id.activity_download_item_title) })
        // The shown URLs drop the query string: "?token=2" and "?token=1" are gone.
        assertEquals(listOf("https://b.example/new.pdf", "https://a.example/old.zip"),
            rowsOnScreen.map { it.text(R.id.activity_download_item_url) })

        // A file in the Downloads collection opens in a viewer; one without a viewer toasts.
        rowsOnScreen[0].performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val viewer = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        // Id 1 comes from FakeMediaStore: insert returned the map size 1, and query reports the
        // 1-based position of the matching name.
        assertEquals(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1), viewer.data)
        assertEquals("application/pdf", viewer.type)
        // old.zip has no entry in the collection and no viewer, so the tap only shows a toast.
        rowsOnScreen[1].performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.app_unavailable) }

        // Deletes the second row, old.zip, leaving only new.pdf in the table.
        rowsOnScreen[1].findViewById<View>(R.id.activity_download_item_delete).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.deleted_from_download) && recycler.childCount == 1 }
        assertEquals(listOf("new.pdf"), rows().map { it.filename })
    }

    @Test
    fun fileNamesKeepOnlySafeCharactersAndAtMost250() {
        assertEquals("my_report__1_.pdf", "my report (1).pdf".removeUnwiseCharactersInFileName())
        // Of the two dots in a row only the last stays a dot; the first becomes an underscore.
        assertEquals("archive_.tar.gz", "archive..tar.gz".removeUnwiseCharactersInFileName())
        // 300 a's plus ".pdf" is 304 characters; the result has 250 and still ends in "a.pdf", so
        // the cut falls before the extension and leaves 246 a's.
        val long = "a".repeat(300) + ".pdf"
        val cleaned = long.removeUnwiseCharactersInFileName()
        assertEquals(250, cleaned.length)
        assertTrue(cleaned.endsWith("a.pdf"))
    }

    /**
     * Reads the table by observing the download LiveData until its first value arrives, then
     * detaches the observer so later changes are not delivered to it.
     */
    private fun rows(): List<Download> {
        var list: List<Download>? = null
        val live = dao.downloads()
        val observer = androidx.lifecycle.Observer<List<Download>> { list = it }
        live.observeForever(observer)
        waitUntil { list != null }
        live.removeObserver(observer)
        return list!!
    }

    /**
     * Builds the broadcast the system DownloadManager sends when a download ends, carrying the id
     * whose completion is reported.
     */
    private fun completion(id: Long) = Intent(SystemDownloadManager.ACTION_DOWNLOAD_COMPLETE)
        .putExtra(SystemDownloadManager.EXTRA_DOWNLOAD_ID, id)

    /**
     * Null while the fragment has no view or no snackbar text view; the tests read null as "no
     * snackbar shown".
     */
    private fun snackbarText(fragment: WebviewFragment): String? =
        fragment.view?.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    private fun openWebTab(url: String): Triple<MainActivity, WebviewFragment, WebView> {
        val activity = startApp()
        val fragment = activity.openWebTab(url)
        val webView = fragment.webView
        // The page is loaded: it is the web view's current history entry.
        shadowOf(webView).pushEntryToHistory(url)
        return Triple(activity, fragment, webView)
    }

    /** The public Downloads collection: rows by display name, each backed by a file. */
    class FakeMediaStore : ContentProvider() {
        /**
         * Insertion order is kept, so a name's 1-based position matches the id insert returned for
         * it, as long as every name is new.
         */
        val files = LinkedHashMap<String, File>()
        private val types = HashMap<String, String?>()

        /**
         * Goes through insert so the name gets an id and a temp file, then writes content into
         * that file.
         */
        fun add(name: String, content: String) {
            insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            })!!.also { files[name]!!.writeText(content) }
        }

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        /**
         * Each insert maps DISPLAY_NAME to a fresh temp file and returns the collection URI with
         * the map size as id, for example 1 for the first name.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? {
            val name = values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)
            files[name] = File.createTempFile("download", null)
            types[name] = values.getAsString(MediaStore.MediaColumns.MIME_TYPE)
            return ContentUris.withAppendedId(uri, files.size.toLong()).also {
                // Registering an output stream for the returned URI makes the app's writes to it
                // land in the temp file.
                shadowOf(RuntimeEnvironment.getApplication().contentResolver)
                    .registerOutputStream(it, java.io.FileOutputStream(files[name]!!))
            }
        }

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                           selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
            // Only the _ID column is offered; a row is added for the name equal to the first
            // selection argument, and the selection text itself is ignored.
            val cursor = MatrixCursor(arrayOf(MediaStore.MediaColumns._ID))
            files.keys.forEachIndexed { index, name ->
                if (name == selectionArgs?.firstOrNull()) cursor.addRow(arrayOf(index + 1L))
            }
            return cursor
        }

        /**
         * update and delete change nothing and report zero rows.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    }
}
