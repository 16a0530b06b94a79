/*
 * Maps one mode's tabs from the repository to a TabViewModel for each row and collects their
 * clicks. Opening is posted as an event for the fragment, and deletion runs in viewModelScope.
 */
package com.obrizo.browser.ui.main.tab

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obrizo.browser.data.TabRepository
import com.obrizo.browser.data.entities.Tab
import com.obrizo.browser.data.local.sharedpreferences.SharedPrefLocal

import kotlinx.coroutines.launch

class TabsViewModel(
    private val incognito: Boolean,
    private val tabRepository: TabRepository,
    private val sharedPref: SharedPrefLocal
): ViewModel() {

    /**
     * isCurrentTab is checked against the stored current tab id only when a new list is emitted.
     */
    val items: LiveData<List<TabViewModel>> = Transformations.map(tabRepository.tabs(incognito)) {
        it.map { tab ->
            TabViewModel(
                tab,
                sharedPref.currentTabId == tab.id,
                this,
                tabRepository
            )
        }
    }

    val tabToOpen = MutableLiveData<Tab>()

    fun open(tab: Tab) = tabToOpen.postValue(tab)

    fun deleteTab(tab: Tab) = viewModelScope.launch {
        tabRepository.delete(tab.id)
    }
}
