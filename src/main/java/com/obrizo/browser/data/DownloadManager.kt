package com.obrizo.browser.data

import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.webkit.CookieManager
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData
import com.obrizo.browser.R
import com.obrizo.browser.data.entities.Download
import com.obrizo.browser.data.local.dao.DownloadDao
import com.obrizo.browser.utils.Logger
import java.io.File
import java.io.FileOutputStream
import java.security.InvalidParameterException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadManager(private val context: Context, private val downloadDao: DownloadDao) {

    val downloadCompleted: MutableLiveData<Download> = MutableLiveData()

    /**
     * Uses the Android DownloadManager to download the requested file to the Download
     * directory, and registers a receiver that updates our internal DB once the
     * download has completed.
     *
     * @param download A Download entity
     */
    fun startDownload(download: Download) {

        val request = android.app.DownloadManager.Request(Uri.parse(download.url))
        request.setMimeType(download.mimetype)
        // Sends the WebView cookies and the app's user agent, so the server sees the same session
        // as the page that started the download.
        request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(download.url))
        request.addRequestHeader("User-Agent", context.getString(R.string.user_agent))
        request.setDescription(context.getString(R.string.downloading_file))
        request.setTitle(download.filename)
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            download.filename
        )
        // The enqueue id is the only link between this request and its later completion broadcast.
        val downloadId = dm.enqueue(request)
        addDownloadCompletedReceiver(download.id, downloadId)
    }

    /**
     * Converts a base64encoded Blob into a byte array, and triggers the storing of
     * that data in a local file.
     *
     * @param base64Data The base64 string data-blob, beginning with "data:[mime-type];base64"
     * @param download A Download entity
     */
    fun storeBase64DataToFile(base64Data: String, download: Download): Boolean {
        // Keeps only the text after the first comma, e.g. "data:text/plain;base64,SGk=" decodes
        // "SGk=". With no comma, indexOf gives -1 and the whole string is decoded.
        val byteArray =
            Base64.decode(base64Data.substring(base64Data.indexOf(",") + 1), Base64.DEFAULT)
        // From Android Q the public Downloads folder is written through MediaStore; older versions
        // write the file directly.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            storeDataAsDownloadPreQ(byteArray, download)
        } else {
            storeDataAsDownload(byteArray, download)
        }
    }

    /**
     * Stores data into a file in the Downloads collection using MediaStore
     *
     * @param data The data encoded as a byte array
     * @param download A Download entity
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun storeDataAsDownload(data: ByteArray, download: Download): Boolean {

        val resolver = context.contentResolver
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.TITLE, download.filename)
            put(MediaStore.MediaColumns.DISPLAY_NAME, download.filename)
            put(MediaStore.MediaColumns.MIME_TYPE, download.mimetype)
        }

        // A failed insert or stream open returns false, and no toast is shown.
        val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues) ?: return false

        val stream = resolver.openOutputStream(uri) ?: return false
        stream.use {
            it.write(data)
            it.flush()
        }

        Toast.makeText(
            context,
            context.getString(R.string.download_completed, download.filename),
            Toast.LENGTH_SHORT
        ).show()
        return true

    }

    /**
     * Stores data into a local file and registers it with the DownloadManager
     *
     * @param data The data encoded as a byte array
     * @param download A Download entity
     */
    private fun storeDataAsDownloadPreQ(data: ByteArray, download: Download): Boolean {

        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        path.mkdirs()
        download.filename?.let {
            val file = File(path, it)
            val fileOutputStream: FileOutputStream
            try {
                // Append is false, so an existing file with the same name is overwritten.
                fileOutputStream = FileOutputStream(file, false)
            } catch (e: Exception) {
                Logger.error(e)
                return false
            }

            fileOutputStream.use {
                it.write(data)
                it.flush()
            }

            // Registers the already written file with the system DownloadManager; the returned id
            // is what the receiver matches against.
            val downloadId = dm.addCompletedDownload(
                download.filename,
                context.getString(R.string.downloading_file),
                true,
                download.mimetype ?: "application/octet-stream",
                file.toString(),
                data.size.toLong(),
                true
            )
            addDownloadCompletedReceiver(download.id, downloadId)
            return true
        }
        // Reached only when the filename is null, in which case nothing is written.
        return false
    }

    /**
     * Looked up again on every access rather than cached.
     */
    private val dm: android.app.DownloadManager
        get() = context.getSystemService(Context.DOWNLOAD_SERVICE) as android.app.DownloadManager

    /**
     * After starting a download from within our app through the Android DownloadManager we don't
     * know when the file has finished downloading. To catch when the DownloadManager completes a
     * download we register an Intent Receiver that updates the download in our internal DB.
     *
     * @param downloadId Our internal DB id of the download
     * @param downloadManagerId DownloadManager's id of the download to track
     */
    private fun addDownloadCompletedReceiver(downloadId: Long, downloadManagerId: Long) {
        val receiver = DownloadCompletedReceiver(downloadId, downloadManagerId, downloadDao, this)
        context.registerReceiver(receiver, IntentFilter(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    class DownloadCompletedReceiver(
        private val downloadId: Long,
        private val downloadManagerId: Long,
        private val downloadDao: DownloadDao,
        private val downloadManager: DownloadManager
    ): BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // When the extra is absent the id defaults to -1, and a null intent leaves it null, so
            // neither can match a real DownloadManager id.
            val extraId = intent?.getLongExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            if (intent?.action == android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
                // Every registered receiver gets every completion broadcast, one receiver per
                // download, so each one acts only on its own DownloadManager id.
                if (extraId == downloadManagerId) {
                    @Suppress("DeferredResultUnused")
                    GlobalScope.launch {
                        withContext(Dispatchers.IO) {

                            // Find the download in our DB (by using its id)
                            val download = downloadDao.getCoR(downloadId)
                            if (download == null) {
                                Logger.error(NullPointerException("Unexpected missing download in DB."))
                            } else {
                                // A null context makes the query null, which is logged as a
                                // missing entry below.
                                val query = (context?.getSystemService(Context.DOWNLOAD_SERVICE) as android.app.DownloadManager?)?.query(
                                    android.app.DownloadManager.Query().setFilterById(extraId!!)
                                )

                                // If the DownloadManager entry is not found or cannot be moved to the first entry, log an error
                                // Otherwise, store the file name from its local URI in our DB
                                if (query?.moveToFirst() != true) {
                                    Logger.error(InvalidParameterException("No DownloadManager entry with specified id."))
                                } else{
                                    val localUri = query.getString(query.getColumnIndex(android.app.DownloadManager.COLUMN_LOCAL_URI))
                                    if (localUri == null) {
                                        Logger.error(NullPointerException("No local uri in DownloadManager entry."))
                                    }else {
                                        download.filename = Uri.parse(localUri).lastPathSegment
                                        downloadDao.insert(download)
                                    }
                                }
                                query?.close()
                                // Posted even when the DownloadManager lookup failed, in which
                                // case observers get the DB row with its filename unchanged.
                                // postValue is used because this runs off the main thread.
                                downloadManager.downloadCompleted.postValue(download)
                            }

                            // Cleanup
                            try {
                                // Each receiver tracks a single download, so it removes itself
                                // after its broadcast is handled; a failed unregister is only
                                // logged.
                                context?.unregisterReceiver(this@DownloadCompletedReceiver)
                            } catch (e: Exception) {
                                Logger.error(e)
                            }
                        }
                    }
                }
            }
        }
    }

}
