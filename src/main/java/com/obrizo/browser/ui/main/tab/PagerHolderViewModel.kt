/*
 * Backs the tab switcher's header and menu. An IconSwitch sets the incognito flag, which selects
 * the repository count shown as text, and the click handlers post new tabs, clear tabs and post a
 * dialog-close signal. Those handlers read the flag through incognito.value, so readIncognitoState
 * or a switch change should come first.
 */
package com.obrizo.browser.ui.main.tab

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.polyak.iconswitch.IconSwitch
import com.obrizo.browser.ObrizoApp
import com.obrizo.browser.data.entities.Tab

import kotlinx.coroutines.launch

class PagerHolderViewModel: ViewModel(), IconSwitch.CheckedChangeListener {

    private val tabRepository = ObrizoApp.INSTANCE.repositoryTab
    private val state = ObrizoApp.INSTANCE.state
    private val context = ObrizoApp.INSTANCE

    val incognito = MutableLiveData<Boolean>()
    val darkMode = state.darkMode
    val openTab = MutableLiveData<Tab>()
    val dialogShouldClose = MutableLiveData<Boolean>()

    /**
     * Each new incognito value switches to that mode's repository count; until incognito has a
     * value, nothing is emitted.
     */
    val displayedCount: LiveData<String> = Transformations.switchMap(incognito) { isIncognito ->
        Transformations.map(tabRepository.tabsCount(isIncognito)) { count -> count.toString() }
    }

    fun readIncognitoState() {
        incognito.postValue(state.isIncognito)
    }

    fun clearTabs(incognito: Boolean) = viewModelScope.launch {
        tabRepository.clear(incognito)
    }

    override fun onCheckChanged(current: IconSwitch.Checked?) {
        // Only LEFT means incognito; RIGHT or null gives false.
        incognito.postValue(current == IconSwitch.Checked.LEFT)
    }

    fun openNewTab(incognito: Boolean) = openTab.postValue(Tab(
        context,
        incognito
    ))

    /**
     * Falls back to a normal tab while incognito has no value yet.
     */
    fun onClickAddTabButton(view: View?) = openNewTab(incognito.value ?: false)
    fun onClickAddTab(view: View) {
        openNewTab(false)
        dialogShouldClose.postValue(true)
    }

    fun onClickAddIncognitoTab(view: View) {
        openNewTab(true)
        dialogShouldClose.postValue(true)
    }

    fun onClickCloseAllTabs(view: View) {
        clearTabs(incognito.value ?: false)
        dialogShouldClose.postValue(true)
    }
}
