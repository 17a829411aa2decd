/*
 * Room row for a saved favourite sound; the default id 0 lets Room generate the key on insert.
 */
package com.syneza.funnysound.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorite_sounds")
data class FavoriteSound(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val categoryId: Int,
    val catName:String,
    val soundUrl:String,
    val soundPosition: Int,
)
