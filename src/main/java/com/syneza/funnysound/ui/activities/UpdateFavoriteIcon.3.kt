package com.syneza.funnysound.ui.activities

import com.syneza.funnysound.R

/**
 * The icon matches isFavorite only at call time, so call again after it changes.
 */
fun TrendingRandomPrankActivity.updateFavoriteIcon(){
    if (isFavorite)
        binding.imgFvrt.setImageResource(R.drawable.ic_favourite_selected)
    else
        binding.imgFvrt.setImageResource(R.drawable.ic_favourite)
}
