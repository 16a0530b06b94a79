/*
 * Wraps one Historic entry for a list row, exposing its title and URL and forwarding open and
 * delete clicks to the parent HistoricViewModel.
 */
package com.obrizo.browser.ui.historic

import android.view.View

import com.obrizo.browser.data.entities.Historic

class HistoricItemViewModel(private val model: Historic, private val parent: HistoricViewModel) {

    val title = model.title
    val url = model.url

    fun onClickDelete(view: View) {
        parent.deleteItem(model)
    }

    fun onClick(view: View) {
        parent.openItem(model)
    }

}
