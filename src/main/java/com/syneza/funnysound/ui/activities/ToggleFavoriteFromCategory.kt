package com.syneza.funnysound.ui.activities

// Toggle favorite from category item
internal fun toggleFavoriteFromCategory(activity: PrankActivity) {
    val category = activity.soundCategory.id
    // selectedPosition must be a valid index into sounds, or this throws.
    val sound = activity.soundCategory.sounds[activity.selectedPosition]
    val categoryName = activity.soundCategory.category
    val position = activity.selectedPosition
    activity.toggleFavoriteSound(category, sound, categoryName, position)
}

fun TrendingRandomPrankActivity.toggleFavoriteFromCategory() {
    // soundCategory.positon must be a valid index into soundCategory.sounds.
    toggleFavoriteSound(
        soundCategory.id,
        soundCategory.sounds[soundCategory.positon],
        soundCategory.category, soundCategory.positon
    )
}
