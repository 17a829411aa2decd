package com.syneza.funnysound.ui.activities

fun TrendingPrankActivity.toggleCurrentFavorite() {
    val cat = soundCategory
    val id = cat.id
    val pos = selectedPosition
    // selectedPosition must be a valid index into sounds, or this throws.
    val url = cat.sounds[pos]
    val category = cat.category
    toggleFavoriteSound(id, url, category, pos)
}
