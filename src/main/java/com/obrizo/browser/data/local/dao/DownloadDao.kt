/*
 * Room access to downloads: a live list, lookup by uid, upsert and delete.
 */
package com.obrizo.browser.data.local.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obrizo.browser.data.entities.Download

@Dao
interface DownloadDao {

    /**
     * Newest first; the LiveData emits again whenever the table changes.
     */
    @Query("select * from Downloads order by timestamp desc")
    fun downloads(): LiveData<List<Download>>
    
    /**
     * Returns null when no row has that uid.
     */
    @Query("select * from Downloads where uid = :id")
    suspend fun getCoR(id: Long): Download?
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(download: Download) : Long
    
    /**
     * Room finds the row to delete by the entity's primary key.
     */
    @Delete
    suspend fun delete(download: Download)
}
