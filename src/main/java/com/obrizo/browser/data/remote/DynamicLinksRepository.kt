/*
 * Turns a launch Intent's data URI into the URL to open, and resolves it as a Firebase dynamic
 * link when it starts with one of the configured prefixes.
 */
package com.obrizo.browser.data.remote

import android.content.Intent
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.obrizo.browser.data.local.sharedpreferences.SharedPrefLocal
import com.obrizo.browser.utils.Constants
import kotlinx.coroutines.tasks.await

class DynamicLinksRepository(private val sharedPref: SharedPrefLocal) {

    suspend fun getUrlFromIntent(intent: Intent): String? {
        // Without a data URI there is nothing to open, so null is returned before any lookup.
        val defaultUrl = intent.data?.toString() ?: return null
        val noNeedToDynamicFilter = Constants.DYNAMIC_LINK_FILTER.any { defaultUrl.startsWith(it) }
        // URLs with a matching prefix are resolved by suspending on Firebase. If Firebase reports
        // no link, the raw URI is used.
        return if (noNeedToDynamicFilter) {
            //get link's from firebase
            Firebase.dynamicLinks
                .getDynamicLink(intent)
                .await()
                ?.link
                ?.toString() ?: defaultUrl
        } else {
            defaultUrl
        }
    }

}
