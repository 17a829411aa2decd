/*
 * DAO for the favorite_sounds table, in which lookups and deletes identify a favorite by its
 * categoryId and soundUrl pair. All calls are blocking, so callers run them off the main thread.
 */
package com.syneza.funnysound.data.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syneza.funnysound.data.model.FavoriteSound

@Dao
interface FavoriteSoundDao {

    /**
     * REPLACE overwrites an existing row that has the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addFavoriteSound(favoriteSound: FavoriteSound)


    /**
     * Returns the first matching row, or null when the sound is not a favorite.
     */
    @Query("SELECT * FROM favorite_sounds WHERE categoryId = :categoryId AND soundUrl = :soundUrl LIMIT 1")
    fun getFavoriteSound(categoryId: Int, soundUrl: String): FavoriteSound?

    @Query("SELECT * FROM favorite_sounds ORDER BY id DESC")
    fun getAllFavoriteSounds(): List<FavoriteSound>

    /**
     * Returns the number of rows deleted, which is 0 when nothing matched.
     */
    @Query("DELETE FROM favorite_sounds WHERE categoryId = :categoryId AND soundUrl = :soundUrl")
    fun removeFavoriteSound(categoryId: Int, soundUrl: String): Int
}
