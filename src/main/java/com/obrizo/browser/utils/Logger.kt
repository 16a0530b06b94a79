/*
 * Writes messages to logcat and reports errors to Firebase Crashlytics; both error overloads log
 * through debug first, which turns a null message into the text null.
 */
package com.obrizo.browser.utils

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

object Logger {

    fun debug(tag: String, message: String?) {
        val msg = message ?: "null"
        Log.d(tag, msg)
    }

    fun error(tag: String, message: String?) {
        debug(tag, message)
        // Wraps the text in a new Exception so Crashlytics records the tag and message as a
        // non-fatal.
        FirebaseCrashlytics.getInstance().recordException(
            Exception("ERR - $tag : $message")
        )
    }

    fun error(t: Throwable) {
        debug("exception", t.message)
        FirebaseCrashlytics.getInstance().recordException(t)
    }
}
