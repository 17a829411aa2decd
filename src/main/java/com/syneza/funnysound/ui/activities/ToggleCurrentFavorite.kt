/*
 * Toggles the favorite state of the sound currently shown by passing its category id, sound entry,
 * category and index to toggleFavoriteSound.
 */
package com.syneza.funnysound.ui.activities

fun FavoritePrankActivity.toggleCurrentFavorite() {
    toggleFavoriteSound(
        soundCategory.id,
        soundCategory.sounds[soundCategory.positon],
        soundCategory.category,
        soundCategory.positon
    )
}

/**
 * This version indexes the sounds by selectedPosition, not by positon.
 */
fun TrendingPrankActivity.toggleCurrentFavorite() {
    toggleFavoriteSound(
        soundCategory.id,
        soundCategory.sounds[selectedPosition],
        soundCategory.category,
        selectedPosition
    )
}
