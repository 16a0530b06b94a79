/*
 * Exposes stored history as item view models and turns user actions into LiveData events that a
 * view observes: a toast text, a confirmation dialog or a result Intent. Deleting and clearing run
 * as coroutines in viewModelScope, and clearing starts only from a dialog callback.
 */
package com.obrizo.browser.ui.historic

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obrizo.browser.R
import com.obrizo.browser.data.CookiesRepository
import com.obrizo.browser.data.entities.Historic
import com.obrizo.browser.data.local.dao.CookieDao
import com.obrizo.browser.data.local.dao.HistoricDao
import com.obrizo.browser.utils.KEY_URL
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HistoricViewModel(
    private val historicDao: HistoricDao,
    private val cookieDao: CookieDao,
    private val cookiesRepository: CookiesRepository,
    private val context: Context
) : ViewModel() {

    private val historic: LiveData<List<Historic>> = historicDao.getAllHistoricLD()
    /**
     * Rebuilds every item view model on each history emission, handing each one this view model.
     */
    val items: LiveData<List<HistoricItemViewModel>> =
        Transformations.map(historic) { all -> all.map { HistoricItemViewModel(it, this) } }

    val toast: MutableLiveData<String> = MutableLiveData()
    val dialog = MutableLiveData<AlertDialogViewModel>()
    val result = MutableLiveData<Intent>()

    fun openItem(item: Historic) {
        val intent = Intent()
        intent.putExtra(KEY_URL, item.url)
        // postValue lets this run off the main thread; if several posts land before delivery,
        // observers see only the last.
        result.postValue(intent)
    }

    fun deleteItem(item: Historic): Job = viewModelScope.launch {
        historicDao.delete(item)
        toast.postValue(context.getString(R.string.deleted_from_historic))
    }

    fun onClickClearHistoric(view: View) {
        // Nothing is cleared here; clearHistoric runs only if the lambda passed to the dialog is
        // invoked.
        dialog.postValue(AlertDialogViewModel(R.string.confirm, R.string.confirm_check) { clearHistoric() })
    }

    private fun clearHistoric(): Job = viewModelScope.launch {
        historicDao.clear()
    }

    fun onClickClearAllCookies(view: View) {
        dialog.postValue(AlertDialogViewModel(R.string.confirm, R.string.confirm_check_cookies) { clearCookies() })
    }

    private fun clearCookies(): Job = viewModelScope.launch {
        // The stored cookies are cleared before the repository clears and then restores browser
        // cookies, and the toast follows all three calls.
        cookieDao.clear()
        cookiesRepository.clearCookiesInBrowser()
        cookiesRepository.restoreCookies()
        toast.postValue(context.getString(R.string.cookies_deleted))
    }
}
