/*
 * Strings keyed by language code; getByLangage falls back to "en", and gives null if that is
 * missing too.
 */
package com.obrizo.browser.data.remote.models.responses

class Text(val data: Map<String, String>) {
    fun getByLangage(languageCode: String): String? =
        if (data[languageCode] == null) data["en"] else data[languageCode]
}
