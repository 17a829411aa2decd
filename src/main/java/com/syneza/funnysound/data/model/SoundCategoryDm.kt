/*
 * Room entity for a sound category. The unique index on category makes a second row with the same
 * category name conflict on insert. It is Serializable, so whole objects can go into a Bundle.
 */
package com.syneza.funnysound.data.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "sound_categories", indices = [Index(value = ["category"], unique = true)])
data class SoundCategoryDm(
    @PrimaryKey(autoGenerate = true)
    var id: Int,
    var category: String,
    var isfavorite: Boolean,
    var isSelected: Boolean,
    var positon: Int,
    var images: List<String>,
    var sounds: List<String>,
    var parentTitle: String? = null,
    var title: String,
    var color:String? = null
):Serializable
