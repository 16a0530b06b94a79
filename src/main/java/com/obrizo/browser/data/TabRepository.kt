/*
 * Keeps browser tabs, their screenshot thumbnails and the current-tab state in step. Creating a
 * tab and updating its info both run on one shared single-thread dispatcher, so those writes
 * happen one at a time. Thumbnail, delete and clear calls run on the caller's context. Reads go
 * straight to the DAOs.
 */
package com.obrizo.browser.data

import androidx.lifecycle.LiveData
import com.obrizo.browser.data.entities.Tab
import com.obrizo.browser.data.entities.TabThumbnail
import com.obrizo.browser.data.local.CurrentState
import com.obrizo.browser.data.local.dao.TabDao
import com.obrizo.browser.data.local.dao.TabThumbnailDao
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.withContext

class TabRepository(private val tabDao: TabDao,
                    private val tabThumbnailDao: TabThumbnailDao, private val state: CurrentState) {

    /**
     * With one thread, a new tab's insert and id write-back finish before a later info update for
     * that tab starts.
     */
    private val insertTabContext: ExecutorCoroutineDispatcher = newSingleThreadContext("InsertTabContext")

    suspend fun newTab(tab: Tab) = withContext(insertTabContext) {
        val id = tabDao.insert(tab)
        // The id that the insert returns is set on the tab before it is handed to the current-tab
        // state.
        tab.id = id
        state.updateCurrentTab(tab)
    }

    suspend fun updateTabInfo(tab: Tab, title: String?, url: String) {
        withContext(insertTabContext) {
            tab.updateTabInfo(title, url)
            tabDao.insert(tab)
        }
    }

    suspend fun insertThumbnail(id: Long, screenshot: ByteArray) = tabThumbnailDao.insert(TabThumbnail(id, screenshot))

    suspend fun delete(id: Long) {
        // A tab and its thumbnail share one id, so both are removed by it.
        tabDao.delete(id)
        tabThumbnailDao.delete(id)
    }

    suspend fun clear(isIncognito: Boolean) {
        // The other mode's tab ids are the ones to keep: TabThumbnailDao.clear deletes every
        // thumbnail whose id is not in the list.
        val ids = tabDao.ids(!isIncognito)
        tabThumbnailDao.clear(ids)
        tabDao.clear(isIncognito)
    }

    suspend fun getCoR(id: Long) = tabDao.getCoR(id)

    suspend fun getScreenshot(id: Long)
            = tabThumbnailDao.getCoR(id)?.screenshot

    suspend fun getLastTabCoR(incognito: Boolean)
            = tabDao.getLastTabCoR(incognito)

    fun tabs(isIncognito: Boolean): LiveData<List<Tab>> = tabDao.tabs(isIncognito)

    fun tabsCount(isIncognito: Boolean): LiveData<Int> = tabDao.tabsCount(isIncognito)
}
