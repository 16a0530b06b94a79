/*
 * Parses a JSON array whose element 0 is the query and whose element 1 is a string list read by
 * Gson. Null input returns null. Any failure, such as a too-short array or a non-string query, is
 * logged and also returns null.
 */
package com.obrizo.browser.data.remote.models.responses

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.obrizo.browser.utils.Logger

data class SuggestionsResponse(val query: String, val suggestions: List<String>) {
    companion object {
        fun fromJsonArray(json: JsonArray?): SuggestionsResponse? {
            if (json == null) return null

            try {
                val query =  json[0].asString
                val suggestions: List<String> = Gson().fromJson(
                    json[1], TypeToken.getParameterized(MutableList::class.java, String::class.java).type
                )

                return SuggestionsResponse(query, suggestions)
            } catch (exception: Exception) {
                Logger.error(exception)

                return null
            }
        }
    }
}
