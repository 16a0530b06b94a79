/*
 * Room access to visited pages: a live list, lookup by url, upsert, single delete and a full wipe.
 */
package com.obrizo.browser.data.local.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obrizo.browser.data.entities.Historic

@Dao
interface HistoricDao {

    /**
     * Most recent visits come first, and the list updates live.
     */
    @Query("select * from Historic order by timestamp desc")
    fun getAllHistoricLD(): LiveData<List<Historic>>
    
    /**
     * Returns null when that url has never been stored.
     */
    @Query("select * from Historic where url = :url")
    suspend fun getByUrlCoR(url: String): Historic?
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(historic: Historic) : Long
    
    /**
     * The row is matched by the entity's primary key.
     */
    @Delete
    suspend fun delete(historic: Historic)

    /**
     * Clears the whole history table in one statement.
     */
    @Query("delete from Historic")
    suspend fun clear()
}
