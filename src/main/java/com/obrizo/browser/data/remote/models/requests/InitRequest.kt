/*
 * Every field has a default: an empty uuid, the text "null" as the deed type, and -1 for each
 * version.
 */
package com.obrizo.browser.data.remote.models.requests

data class InitRequest (
    val uuid: String = "",
    val activeGoodDeedType: String = "null",
    val userGoodDeedsImageVersion: Int = -1,
    val goodDeedsImageVersion: Int = -1,
    val goodDeedsGradientVersion: Int = -1,
    val goodDeedsTextVersion: Int = -1
)
