/*
 * Turns the DAO's download list into row view models and carries user actions back to the
 * activity. Rows call openItem or deleteItem, and the results reach the activity through
 * fileToOpen and toast.
 */
package com.obrizo.browser.ui.downloads

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obrizo.browser.R
import com.obrizo.browser.data.entities.Download
import com.obrizo.browser.data.local.dao.DownloadDao
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DownloadsViewModel(
    private val downloadDao: DownloadDao,
    private val context: Context
) : ViewModel() {
    /**
     * Each new list from the DAO rebuilds every row model, and each one keeps a reference back to
     * this view model.
     */
    val items: LiveData<List<DownloadItemViewModel>> = Transformations.map(downloadDao.downloads()) { list ->
        list.map {
            DownloadItemViewModel(it, this)
        }
    }
    val fileToOpen = MutableLiveData<Download>()
    val toast = MutableLiveData<String>()

    fun openItem(item: Download) {
        // postValue lets this run on any thread. The activity reads the value and clears it.
        fileToOpen.postValue(item)
    }

    /**
     * The toast is posted only after delete returns, so a delete that throws shows no message. The
     * returned Job lets a caller wait for it or cancel it.
     */
    fun deleteItem(item: Download): Job = viewModelScope.launch {
        downloadDao.delete(item)
        toast.postValue(context.getString(R.string.deleted_from_download))
    }
}
