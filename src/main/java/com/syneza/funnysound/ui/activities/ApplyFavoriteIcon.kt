/*
 * Sets the favourite button's image from the activity's isFavorite flag: the selected icon when
 * true, the plain icon otherwise.
 */
package com.syneza.funnysound.ui.activities

import com.syneza.funnysound.R

fun TrendingPrankActivity.applyFavoriteIcon() {
    if(isFavorite){
        binding.imgFvrt.setImageResource(R.drawable.ic_favourite_selected)
    }
    else{
        binding.imgFvrt.setImageResource(R.drawable.ic_favourite)
    }
}
