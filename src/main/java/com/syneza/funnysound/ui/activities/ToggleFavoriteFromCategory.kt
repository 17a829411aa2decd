/*
 * Toggles the favorite state of the current sound, passing the category id, the sound at the
 * current index, the category name and that index; an index outside sounds throws.
 */
package com.syneza.funnysound.ui.activities

internal fun toggleFavoriteFromCategory(activity: PrankActivity) {
    activity.toggleFavoriteSound(
        activity.soundCategory.id,
        activity.soundCategory.sounds[activity.selectedPosition],
        activity.soundCategory.category,
        activity.selectedPosition
    )
}

/**
 * Indexes by soundCategory.positon, where the PrankActivity variant uses selectedPosition.
 */
fun TrendingRandomPrankActivity.toggleFavoriteFromCategory() {
    toggleFavoriteSound(
        soundCategory.id,
        soundCategory.sounds[soundCategory.positon],
        soundCategory.category, soundCategory.positon
    )
}
