/*
 * Wraps one Favorite for a list item layout, exposing its title and url and passing clicks on the
 * row or its delete control to FavoritesViewModel.
 */
package com.obrizo.browser.ui.favorites

import android.view.View
import com.obrizo.browser.data.entities.Favorite

class FavoriteViewModel(
    private val model: Favorite,
    private val parent: FavoritesViewModel
) {
    val title = model.title
    val url = model.url

    fun onClickDelete(@Suppress("UNUSED_PARAMETER") view: View) {
        parent.deleteFavorite(model)
    }

    fun onClick(@Suppress("UNUSED_PARAMETER") view: View) {
        parent.openFavorite(model)
    }

}
