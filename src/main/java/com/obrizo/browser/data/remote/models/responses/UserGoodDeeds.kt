/*
 * A user's good-deeds state; counts is read from the JSON key "searchCounts".
 */
package com.obrizo.browser.data.remote.models.responses

import com.google.gson.annotations.SerializedName

class UserGoodDeeds(
    val activeGoodDeedType: String?,
    @SerializedName("searchCounts") val counts: HashMap<String, Float?>?,
    var image: Image?,
)
