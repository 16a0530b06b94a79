/*
 * Wraps the stored favorites for the screen, turning each row's actions into either a result
 * intent or a deletion. Items and recyclerVisible both map the same DAO LiveData, so they always
 * change together.
 */
package com.obrizo.browser.ui.favorites

import android.content.Context
import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obrizo.browser.R
import com.obrizo.browser.data.entities.Favorite
import com.obrizo.browser.data.local.dao.FavoriteDao
import com.obrizo.browser.utils.KEY_URL

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FavoritesViewModel(private val favoriteDao: FavoriteDao,
                         private val context: Context) : ViewModel() {

    private val favorites: LiveData<List<Favorite>> = favoriteDao.getAllFavoriteLD()

    /**
     * Each row view model gets this view model as its parent.
     */
    val items: LiveData<List<FavoriteViewModel>> = Transformations.map(favorites) { list -> list.map { FavoriteViewModel(it, this) } }
    val recyclerVisible: LiveData<Boolean> = Transformations.map(favorites) { it.isNotEmpty() }
    val toast = MutableLiveData<String>()
    val result = MutableLiveData<Intent>()

    fun openFavorite(favorite: Favorite) {
        val intent = Intent()
        intent.putExtra(KEY_URL, favorite.url)
        // postValue lets this run off the main thread; the observer receives the intent carrying
        // the favorite's URL.
        result.postValue(intent)
    }

    fun deleteFavorite(favorite: Favorite): Job = viewModelScope.launch {
        // Looks the entry up by URL first; if nothing matches, nothing is deleted and no toast is
        // posted.
        val favoriteFound = favoriteDao.getByUrl(favorite.url)
        if (favoriteFound != null) {
            favoriteDao.delete(favoriteFound)
            toast.postValue(context.getString(R.string.deleted_from_favorites))
        }
    }
}
