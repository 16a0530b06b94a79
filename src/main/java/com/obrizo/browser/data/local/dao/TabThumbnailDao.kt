/*
 * Reads, upserts and prunes tab screenshots keyed by tab id.
 */
package com.obrizo.browser.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obrizo.browser.data.entities.TabThumbnail

@Dao
interface TabThumbnailDao {
    
    @Query("select * from TabThumbnail where id = :id")
    suspend fun getCoR(id: Long): TabThumbnail?
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(thumbnail: TabThumbnail) : Long
    
    @Query("delete from TabThumbnail where id = :id")
    suspend fun delete(id: Long)

    /**
     * Keeps only the listed ids; for example, ids [3, 5] leave thumbnails 3 and 5 and delete the
     * rest.
     */
    @Query("delete from TabThumbnail where id not in (:ids)")
    suspend fun clear(ids: List<Long>)
}
