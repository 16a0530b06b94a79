/*
 * Host contract for search: exposes the live query text and opens a chosen query.
 */
package com.obrizo.browser.ui.main.search

import androidx.lifecycle.LiveData

interface SearchParentViewModel {
    val searchText: LiveData<String>
    fun runWebView(suggestion: String)
}
