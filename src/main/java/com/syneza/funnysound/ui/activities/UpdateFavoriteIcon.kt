/*
 * Sets the favorite button's image from the activity's isFavorite flag, using the selected icon
 * when it is true and the plain icon otherwise, for three activity types.
 */
package com.syneza.funnysound.ui.activities

import com.syneza.funnysound.R

fun FavoritePrankActivity.updateFavoriteIcon() {
    if (isFavorite) {
        binding.imgFvrt.setImageResource(R.drawable.ic_favourite_selected)
    } else {
        binding.imgFvrt.setImageResource(R.drawable.ic_favourite)
    }
}

/**
 * Takes the activity as a parameter instead of a receiver and is visible only within the module.
 */
internal fun updateFavoriteIcon(activity: PrankActivity) {
    if (activity.isFavorite)
        activity.binding.imgFvrt.setImageResource(R.drawable.ic_favourite_selected)
    else
        activity.binding.imgFvrt.setImageResource(R.drawable.ic_favourite)
}

fun TrendingRandomPrankActivity.updateFavoriteIcon(){
    if (isFavorite)
        binding.imgFvrt.setImageResource(R.drawable.ic_favourite_selected)
    else
        binding.imgFvrt.setImageResource(R.drawable.ic_favourite)
}
