/*
 * Room database with a sound category table and a favorite sound table, using Gson-based
 * converters for list columns. Callers get one process-wide instance from getDatabase and obtain
 * both DAOs from it.
 */
package com.syneza.funnysound.data.persistence

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.syneza.funnysound.data.model.FavoriteSound
import com.syneza.funnysound.data.model.SoundCategoryDm
import com.syneza.funnysound.data.persistence.converters.Converters
import com.syneza.funnysound.data.persistence.dao.FavoriteSoundDao
import com.syneza.funnysound.data.persistence.dao.SoundCategoryDao

@Database(entities = [SoundCategoryDm::class, FavoriteSound::class], version = 5, exportSchema = true)
@TypeConverters(Converters::class)
abstract class SoundCategoryDatabase : RoomDatabase() {


    abstract fun soundCategoryDao(): SoundCategoryDao
    abstract fun favouriteDao(): FavoriteSoundDao


    companion object {
        @Volatile
        private var INSTANCE: SoundCategoryDatabase? = null
        // Function to get the database instance
        fun getDatabase(context: Context): SoundCategoryDatabase =
            INSTANCE ?: synchronized(this) {
                val instance = INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    SoundCategoryDatabase::class.java,
                    "sound_category_database"
                ).build()
                INSTANCE = instance
                instance
            }
    }
}
