package com.syneza.funnysound.ui.activities

import com.syneza.funnysound.R

// Update favorite icon
internal fun updateFavoriteIcon(activity: PrankActivity) {
    // Shows the selected drawable only while isFavorite is true.
    if (activity.isFavorite)
        activity.binding.imgFvrt.setImageResource(R.drawable.ic_favourite_selected)
    else
        activity.binding.imgFvrt.setImageResource(R.drawable.ic_favourite)
}
