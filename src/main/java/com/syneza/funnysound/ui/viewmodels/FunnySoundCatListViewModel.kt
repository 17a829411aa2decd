/*
 * Fetches all sound categories on an IO coroutine and posts them, raising isLoading for the
 * duration; errors are only logged, leaving the category list as it was.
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

class FunnySoundCatListViewModel(private val repository: FunnySoundRepository): ViewModel() {
    private val _soundCategoriesLiveData = MutableLiveData<List<SoundCategoryDm>>()
    private val _isLoading = MutableLiveData<Boolean>()

    val isLoading: LiveData<Boolean>
        get() = _isLoading

    /**
     * Each call starts a fresh fetch, even while one is running or after data has arrived.
     */
    fun getSoundCategories() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _isLoading.postValue(true)

                val categories = repository.soundCategories
                _soundCategoriesLiveData.postValue(categories)
            } catch (e: Exception) {
                Log.e("FunnySoundCatListViewModel", "Error fetching sound categories: ${e.message}")
            } finally {
                // Runs on success and on failure, so a thrown repository error still clears
                // isLoading.
                _isLoading.postValue(false)
            }
        }
    }

    /**
     * Exposed with the mutable type, so callers can also write into the backing LiveData.
     */
    val soundCategoriesLiveData: MutableLiveData<List<SoundCategoryDm>>
        get() = _soundCategoriesLiveData

}
