/*
 * Suspend Room queries that read, upsert and wipe the per-domain cookie rows.
 */
package com.obrizo.browser.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obrizo.browser.data.entities.Cookie

@Dao
interface CookieDao {
    
    @Query("select * from Cookies")
    suspend fun cookiesCoR() : List<Cookie>

    /**
     * Domain is the primary key, so at most one row comes back.
     */
    @Query("select * from Cookies where domain = :domain")
    suspend fun cookiesWithDomainCoR(domain: String) : List<Cookie>

    /**
     * Replacing on conflict overwrites the earlier cookies stored for that domain.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(cookie: Cookie) : Long

    /**
     * Removes every stored cookie, whatever its domain.
     */
    @Query("delete from Cookies")
    suspend fun clear()
}
