/*
 * Room access to saved favorites: a live list, lookup by url, a live favorite check, upsert and
 * delete.
 */
package com.obrizo.browser.data.local.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obrizo.browser.data.entities.Favorite

@Dao
interface FavoriteDao {
    
    /**
     * Newest first, re-emitted whenever the table changes.
     */
    @Query("select * from Favorites order by timestamp desc")
    fun getAllFavoriteLD(): LiveData<List<Favorite>>

    /**
     * Returns null when the url has not been saved as a favorite.
     */
    @Query("select * from Favorites where url = :url")
    suspend fun getByUrl(url: String): Favorite?

    @Query("select * from Favorites where url = :url")
    fun isFavorite(url: String): LiveData<Favorite?>

    /**
     * A conflicting primary key replaces the existing favorite row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(favorite: Favorite) : Long

    /**
     * The row is matched by the primary key of the given entity.
     */
    @Delete
    suspend fun delete(favorite: Favorite)
}
