/*
 * Row model for one suggestion: shows it as the title and forwards clicks to the search view
 * model.
 */
package com.obrizo.browser.ui.main.search

import android.view.View

class SuggestionItemViewModel(
    private val suggestion: String,
    val darkMode: Boolean,
    private val parent: SearchViewModel
) {
    val title: String = suggestion

    fun onClick(view: View) {
        parent.onClickSuggestion(suggestion)
    }
}
