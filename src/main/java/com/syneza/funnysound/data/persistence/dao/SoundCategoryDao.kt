/*
 * DAO for the sound_categories table, with blocking single-row and full-table reads and LiveData
 * queries that re-emit when the table changes. Writes replace conflicting rows, and
 * updateSelectedStatus flips the isSelected flag that getAllFavSoundCategories filters on.
 */
package com.syneza.funnysound.data.persistence.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syneza.funnysound.data.model.SoundCategoryDm

@Dao
interface SoundCategoryDao {

    @Query("SELECT * FROM sound_categories")
    fun getAllSoundCategories(): List<SoundCategoryDm>


    /**
     * The column and parameter are spelled positon, and the query text must match the entity's
     * column name exactly.
     */
    @Query("SELECT * FROM sound_categories where positon = :positon")
    fun getSoundCategoryByPositionLiveData(positon: Int): LiveData<SoundCategoryDm>?


    @Query("SELECT * FROM sound_categories where title = :title")
    fun getSoundCategoryByTitle(title: String): SoundCategoryDm?

    @Query("SELECT * FROM sound_categories where category = :category")
    fun getSoundCategoryByCategory(category: String): SoundCategoryDm?



    @Query("SELECT * FROM sound_categories where isSelected = 1")
    fun getAllFavSoundCategories(): LiveData<List<SoundCategoryDm>>

    /**
     * REPLACE deletes the row with the same primary key and inserts this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(soundCategory: SoundCategoryDm)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(soundCategories: List<SoundCategoryDm>)

    @Delete
    fun delete(soundCategory: SoundCategoryDm)

    /**
     * Every row with the given category is updated. Room stores the Boolean as 1 or 0, so true
     * makes those rows appear in getAllFavSoundCategories.
     */
    @Query("UPDATE sound_categories SET isSelected = :isSelected WHERE category = :category")
    fun updateSelectedStatus(category: String, isSelected: Boolean)
}
