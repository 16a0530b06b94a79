/*
 * Wraps one Download row for a list item layout, exposing its name and address for display and
 * passing clicks on the row or its delete control to the parent DownloadsViewModel.
 */
package com.obrizo.browser.ui.downloads

import android.view.View
import com.obrizo.browser.data.entities.Download

class DownloadItemViewModel(
    private val model: Download,
    private val parent: DownloadsViewModel
) {
    val title = model.filename
    // Shown without the query part
    val url = model.url?.split("?")?.firstOrNull()

    fun onClickDelete(@Suppress("UNUSED_PARAMETER") view: View) {
        parent.deleteItem(model)
    }

    fun onClick(@Suppress("UNUSED_PARAMETER") view: View) {
        parent.openItem(model)
    }

}
