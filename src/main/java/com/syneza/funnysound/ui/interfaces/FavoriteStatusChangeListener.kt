/*
 * Reports favorite changes: an add carries the FavoriteSound, a removal only the category id and
 * URL.
 */
package com.syneza.funnysound.ui.interfaces

import com.syneza.funnysound.data.model.FavoriteSound

interface FavoriteStatusChangeListener {
    fun onAddedToFavorites(favoriteSound: FavoriteSound)
    fun onRemovedFromFavorites(categoryId: Int, soundUrl: String)
}
