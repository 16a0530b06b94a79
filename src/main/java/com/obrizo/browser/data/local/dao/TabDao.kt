/*
 * Room queries for tabs, each filtered by the incognito flag so that normal and private tabs are
 * listed, counted and cleared separately.
 */
package com.obrizo.browser.data.local.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obrizo.browser.data.entities.Tab

@Dao
interface TabDao {

    @Query("select * from Tab where is_incognito = :incognito order by id desc limit 1")
    suspend fun getLastTabCoR(incognito: Boolean): Tab?

    @Query("select * from Tab where is_incognito = :incognito order by id desc")
    fun tabs(incognito: Boolean): LiveData<List<Tab>>

    /**
     * Emits a new count whenever the Tab table changes.
     */
    @Query("select count(id) from Tab where is_incognito = :incognito")
    fun tabsCount(incognito: Boolean): LiveData<Int>

    @Query("select * from Tab where id = :id")
    suspend fun getCoR(id: Long): Tab?

    @Query("select id from Tab where is_incognito = :incognito")
    suspend fun ids(incognito: Boolean): List<Long>

    /**
     * A tab with id 0 gets a new generated id, which is returned; an existing id replaces that
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(tab: Tab) : Long

    @Query("delete from Tab where id = :id")
    suspend fun delete(id: Long)

    /**
     * Removes every tab of one kind, for example all private tabs, and leaves the others.
     */
    @Query("delete from Tab where is_incognito = :incognito")
    suspend fun clear(incognito: Boolean)

}
