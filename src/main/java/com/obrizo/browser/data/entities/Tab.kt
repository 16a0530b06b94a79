package com.obrizo.browser.data.entities

import android.content.Context
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obrizo.browser.R

const val HOME_URL = "home://obrizo"

/**
 * Represents a Tab of the browser view
 */
@Entity(tableName = "Tab")
class Tab(
    var title: String?,
    var url: String?,
    @ColumnInfo(name = "is_new")
    var isNew: Boolean?,
    @ColumnInfo(name = "is_incognito")
    var isIncognito: Boolean?
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    @ColumnInfo(name = "index_in_history")
    var indexInHistory = 0

    /**
     * Every change assigns a new list rather than mutating this one.
     */
    var history: List<String> = listOf()

    init {
        // A null or non-http url is seeded as the first history entry, with null stored as
        // HOME_URL. An http(s) url starts with empty history and is added later by updateTabInfo.
        if (url == null || (url?.startsWith("https") == false && url?.startsWith("http") == false)) {
            addHistoryEntry(url?:HOME_URL)
        }
    }

    constructor(
        context: Context,
        isIncognito: Boolean
    ) : this(context.getString(
        if (isIncognito) R.string.new_private_tab else R.string.new_tab
    ),HOME_URL,true, isIncognito)

    /**
     * With empty history, size - 1 is -1, so this is false.
     */
    fun canGoForward() = indexInHistory < history.size - 1
    fun canGoBack() = indexInHistory > 0

    fun goForward(): String? {
        if (canGoForward()) {
            indexInHistory++
            url = history[indexInHistory]
            return url
        }
        return null
    }

    fun goBack(): String? {
        if (canGoBack()) {
            indexInHistory--
            url = history[indexInHistory]
            return url
        }
        return null
    }

    fun addHistoryEntry(url: String) {
        val newHistory = history.toMutableList()
        newHistory.add(url)
        history = newHistory
    }
    fun updateTabInfo(title: String?, url: String): Tab {
        this.title = title
        this.url = url
        isNew = false
        updateTabHistory(url)
        return this
    }

    //try to remove all the urls forwards of this url and add this url to the history list
    private fun updateTabHistory(url: String) {

        // Reloading the current entry leaves history and index unchanged.
        if (history.getOrNull(indexInHistory) == url) {
            // ignore duplicate reload
        } else {
            val newHistory = history.toMutableList()
            //history may have more elements ahead if indexInHistory is not the last
            for (i in (indexInHistory + 1)  until newHistory.size) {
                newHistory.removeLast()
            }

            //update indexInHistory and add this url at the end (and the current in history)
            indexInHistory = newHistory.size
            newHistory.add(url)
            history = newHistory
        }
    }
}
