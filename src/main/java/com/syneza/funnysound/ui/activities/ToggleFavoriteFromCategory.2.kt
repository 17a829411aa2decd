package com.syneza.funnysound.ui.activities

fun TrendingRandomPrankActivity.toggleFavoriteFromCategory() {
    // soundCategory.positon must be a valid index into soundCategory.sounds.
    toggleFavoriteSound(
        soundCategory.id,
        soundCategory.sounds[soundCategory.positon],
        soundCategory.category, soundCategory.positon
    )
}
