/*
 * Relays the launcher's pin confirmation as a LOCAL_ACTION broadcast, which
 * AddSearchWidgetActivity listens for to close itself.
 */
package com.obrizo.browser.ui.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class SearchWidgetPinnedReceiver : BroadcastReceiver() {
    override fun onReceive(
        ctx: Context?,
        intent: Intent?,
    ) {
        val widgetId = intent?.getIntExtra("appWidgetId", -1)
        // getIntExtra falls back to -1, so widgetId is null only when the intent itself is null.
        if (widgetId != null) {
            val localIntent = Intent()
            localIntent.action = LOCAL_ACTION
            ctx?.sendBroadcast(localIntent)
        }
    }

    companion object {
        const val LOCAL_ACTION = "LOCAL_ACTION"
    }
}
