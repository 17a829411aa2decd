package com.syneza.funnysound.data.model

/**
 * id defaults to 0 when it is not given. Every other field is required.
 */
data class FavoriteSound(
    val id: Int = 0,
    val categoryId: Int,
    val catName:String,
    val soundUrl:String,
    val soundPosition: Int,
)
