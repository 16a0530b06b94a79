/*
 * Builds intents that open content. One falls back to the app's store page when nothing handles an
 * intent, and the other opens a finished download in a viewer app. Both return null rather than an
 * intent no activity can handle, and they log any exception through Logger first.
 */
package com.obrizo.browser.utils

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.FileProvider
import com.obrizo.browser.data.entities.Download
import java.io.File

fun Intent.isActivityAvailable(context: Context) = this.resolveActivity(context.packageManager) != null

fun Intent.getMarketIntentIfMissing(context: Context)
    = try {
        @Suppress("DEPRECATION")
        if(context.packageManager.resolveActivity(this, 
            PackageManager.MATCH_DEFAULT_ONLY) != null){
            this
        }else{
            // The store page is built from the intent's package; if no store app handles market
            // links either, the result is null.
            val marketIntent = Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=${this.`package`}"))
            if (marketIntent.isActivityAvailable(context)) marketIntent else null
        } 
    } catch (e: Exception) {
        Logger.error(e)
        null
    }

@Suppress("DEPRECATION")
fun buildIntentViewFile(context: Context, download: Download) : Intent? 
    = try{
        val uri = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            // From Android 10 the file is looked up in MediaStore Downloads by display name, and
            // the first matching row's id becomes a content URI.
            context.contentResolver.query(
                MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Downloads._ID),
                "${MediaStore.Downloads.DISPLAY_NAME} = ?",
                arrayOf(download.filename),
                null
            )?.use { cursor ->
                try {
                    // On an empty cursor moveToFirst returns false and getLong throws, which is
                    // caught here and yields a null URI.
                    cursor.moveToFirst()
                    cursor.getLong(0)
                } catch (e: Exception) {
                    Log.e("downloadQ", e.message, e)
                    null
                }
            }?.let {
                ContentUris.withAppendedId(
                    MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                    it
                )
            }
        } else {
            val file = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                download.filename
            )
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                Uri.fromFile(file)
            } else {
                // FileProvider throws when no provider with this authority covers the path, and
                // the outer catch turns that into null.
                FileProvider.getUriForFile(
                    context,
                    "com.obrizo.browser",
                    file
                )
            }
        }

        if(uri != null){
            Intent(Intent.ACTION_VIEW).apply {
                // Assigning flags replaces any earlier value: content URIs need a read grant for
                // the viewer, while the pre-Android 7 file URI gets FLAG_ACTIVITY_NEW_TASK
                // instead.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                }else{
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    } else {
                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    }
                }
                setDataAndType(uri, download.mimetype)
            }.let {
                if(it.isActivityAvailable(context)) it
                else null
            }
        }else null
        
    }
    catch(e: Exception){
        Logger.error(e)
        null
    }
