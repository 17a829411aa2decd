package com.syneza.funnysound.ui.activities

/**
 * Passes the sound at positon, and positon itself, for the current category.
 */
fun FavoritePrankActivity.toggleCurrentFavorite() {
    toggleFavoriteSound(
        soundCategory.id,
        soundCategory.sounds[soundCategory.positon],
        soundCategory.category,
        soundCategory.positon
    )
}

fun TrendingPrankActivity.toggleCurrentFavorite() {
    val cat = soundCategory
    val id = cat.id
    val pos = selectedPosition
    // selectedPosition must be a valid index into sounds, or this throws.
    val url = cat.sounds[pos]
    val category = cat.category
    toggleFavoriteSound(id, url, category, pos)
}
