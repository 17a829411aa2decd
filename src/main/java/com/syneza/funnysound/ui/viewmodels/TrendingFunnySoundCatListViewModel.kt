/*
 * Loads the full list of sound categories from FunnySoundRepository and exposes it with a loading
 * flag through LiveData for a category list screen.
 */
package com.syneza.funnysound.ui.viewmodels

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syneza.funnysound.data.model.SoundCategoryDm
import com.syneza.funnysound.data.repository.FunnySoundRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrendingFunnySoundCatListViewModel(private val repository: FunnySoundRepository) :
    ViewModel() {
    private val _soundCategoriesLiveData = MutableLiveData<List<SoundCategoryDm>>()
    private val _isLoading = MutableLiveData<Boolean>()
    val soundCategoriesLiveData: MutableLiveData<List<SoundCategoryDm>> get() = _soundCategoriesLiveData
    val isLoading: LiveData<Boolean> get() = _isLoading
    /**
     * Runs on an IO thread, so values are posted rather than set. The finally block clears
     * isLoading even if reading the repository throws. Errors are only logged, which leaves any
     * earlier category list in place.
     */
    fun getSoundCategories() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _isLoading.postValue(true)
                val fetchedSoundCategories = repository.soundCategories
                _soundCategoriesLiveData.postValue(fetchedSoundCategories)
            } catch (e: Exception) {
                Log.e("FunnySoundCatListViewModel", "Error fetching sound categories: ${e.message}")
            } finally {
                _isLoading.postValue(false)
            }
        }
    }
}
