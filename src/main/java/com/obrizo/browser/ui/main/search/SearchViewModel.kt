/*
 * Drives the search box. Each text change cancels the pending suggestion request and starts a new
 * one, and its result fills the suggestions list. An IME search action or a tapped suggestion
 * hands the query to the parent to open. Only the latest request stays attached as a source of
 * suggestions, so answers to replaced queries stop updating the list. Suggestion visibility
 * follows whether that list is non-empty, and the clear button follows the parent's search text.
 */
package com.obrizo.browser.ui.main.search

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.obrizo.browser.data.local.sharedpreferences.SharedPrefLocal
import com.obrizo.browser.data.remote.APIRepository
import com.obrizo.browser.data.remote.models.Data
import com.obrizo.browser.data.remote.models.ErrorCodes
import com.obrizo.browser.data.remote.models.responses.SuggestionsResponse

class SearchViewModel(
    private val api: APIRepository,
    private val sharedPref: SharedPrefLocal,
    private val parent: SearchParentViewModel
) : ViewModel(), TextWatcher, TextView.OnEditorActionListener {
    val suggestions: MediatorLiveData<List<SuggestionItemViewModel>> = MediatorLiveData()
    val suggestionsVisible: LiveData<Boolean> =
        Transformations.map(suggestions) { it.isNotEmpty() }

    val clearVisible: LiveData<Boolean> =
        Transformations.map(parent.searchText) { it.isNotEmpty() }
    /**
     * The request currently attached to suggestions, or null when none is pending; cancelRequest
     * uses it to detach.
     */
    private var lastSuggestionsRequest: LiveData<Data<SuggestionsResponse>>? = null

    /**
     * Cancels only by removing the source from suggestions, so any later value of that request no
     * longer reaches the list.
     */
    private fun cancelRequest() {
        lastSuggestionsRequest?.apply {
            suggestions.removeSource(this)
            lastSuggestionsRequest = null
        }
    }

    fun getSuggestions(s: String) {
        cancelRequest()
        lastSuggestionsRequest =
            api.suggestions(s)
                .also { data ->
                    suggestions.addSource(data) { data ->
                        suggestions.value =
                            if (data.errorCode == ErrorCodes.OK)
                                // Non-OK error codes give an empty list. Each item gets the
                                // current dark-mode flag and this view model, which receives its
                                // clicks.
                                data.data?.suggestions?.map {
                                    SuggestionItemViewModel(
                                        it,
                                        sharedPref.isDarkMode(),
                                        this
                                    )
                                }
                            else emptyList()
                    }
                }
    }

    fun onClickSuggestion(suggestion: String) {
        parent.runWebView(suggestion)
    }

//TextWatcher
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Null or empty text clears the list and drops the pending request instead of querying
        // with an empty string.
        if (s.isNullOrEmpty()) {
            cancelRequest()
            suggestions.postValue(emptyList())
        } else {
            getSuggestions(s.toString())
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

//OnEditorActionListener
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                // Reads the query from the parent's searchText rather than from v. Unset or blank
                // text still consumes the action but opens nothing.
                parent.searchText.value?.apply {
                    if (this.isNotBlank()) {
                        cancelRequest()
                        suggestions.postValue(emptyList())
                        parent.runWebView(this)
                    }
                }
                return true
            }
        }
        // Every other IME action is left to the default handling.
        return false
    }
}
