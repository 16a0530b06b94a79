// Stand-in for the Facebook SDK's app events logger: events go to the log only.
package com.facebook.appevents

import android.app.Application
import android.content.Context
import android.util.Log

class AppEventsLogger private constructor(private val packageName: String) {

    fun logEvent(eventName: String) {
        Log.d(TAG, "event $eventName ($packageName)")
    }

    companion object {
        private const val TAG = "AppEventsLogger"

        @JvmStatic
        fun activateApp(application: Application) {
            Log.d(TAG, "activateApp ${application.packageName}")
        }

        @JvmStatic
        fun newLogger(context: Context): AppEventsLogger = AppEventsLogger(context.packageName)
    }
}
