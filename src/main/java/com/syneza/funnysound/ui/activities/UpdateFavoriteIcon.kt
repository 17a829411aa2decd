package com.syneza.funnysound.ui.activities

import com.syneza.funnysound.R

/**
 * Keeps imgFvrt in step with isFavorite; call after every change to isFavorite.
 */
fun FavoritePrankActivity.updateFavoriteIcon() {
    if (isFavorite) {
        binding.imgFvrt.setImageResource(R.drawable.ic_favourite_selected)
    } else {
        binding.imgFvrt.setImageResource(R.drawable.ic_favourite)
    }
}
