package com.syneza.funnysound.data.model

import java.io.Serializable

/**
 * Serializable, so it can travel in Intent extras. Every field must stay serializable.
 */
data class SoundCategoryDm(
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
