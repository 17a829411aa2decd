/*
 * Loads favorite sounds off the main thread and posts them both as FavoriteSound records and as
 * matching SoundCategoryDm entries tagged with each favorite's position; delete removes one
 * through the repository, then refetches so both lists refresh.
 */
package com.syneza.funnysound.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syneza.funnysound.data.model.FavoriteSound
import com.syneza.funnysound.data.model.SoundCategoryDm
import com.syneza.funnysound.data.repository.FunnySoundRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FavouriteFunnySoundCatListViewModel(private val repository: FunnySoundRepository): ViewModel() {

    val favoriteSounds = MutableLiveData<List<FavoriteSound>>()
    val soundCategoryList = MutableLiveData<List<SoundCategoryDm>>()

    /**
     * Taken from the repository once at construction, apart from the two lists that
     * fetchFavoriteSounds fills.
     */
    val allSoundFavCategories: LiveData<List<SoundCategoryDm>> = repository.getAllFavSound()

    // Fetch the favorite sounds and their positions
    fun fetchFavoriteSounds() {
        viewModelScope.launch(Dispatchers.IO) {
            val sounds = repository.getFavoriteSounds()
            favoriteSounds.postValue(sounds.toMutableList())

            // Convert the favorite sounds to a list of SoundCategoryDm objects
            val favCategories = sounds.mapNotNull { sound ->
                repository.getSoundCategoryByTitle(sound.catName)?.apply {
                    // Favorites whose catName matches no category are dropped by mapNotNull; each
                    // match gets its positon from the favorite's soundPosition.
                    this.positon = sound.soundPosition
                }
            }.toMutableList()

            soundCategoryList.postValue(favCategories)
        }
    }

    fun delete(soundCategory: SoundCategoryDm, position: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.delete(soundCategory, position)
            // This launches a new coroutine, so delete returns before the refreshed lists are
            // posted.
            fetchFavoriteSounds() // Re-fetch updated favorites and their positions after deletion
        }
    }
}
