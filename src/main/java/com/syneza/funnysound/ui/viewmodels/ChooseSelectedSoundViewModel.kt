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

class ChooseSelectedSoundViewModel(private val repository: FunnySoundRepository): ViewModel() {

    // LiveData to hold sound categories
    val soundCategoriesLiveData = MutableLiveData<List<SoundCategoryDm>>()
    // LiveData to hold loading state
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading

    /**
     * A later call does nothing once categories have been posted. After a failure the list stays
     * null, so calling again retries.
     */
    fun getSoundCategories() {
        // Return if already loading or data is already loaded
        if (_isLoading.value == true || soundCategoriesLiveData.value != null) {
            return
        }

        // Set before the fetch starts, so a second call at once sees it.
        _isLoading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val categories = repository.soundCategories
                soundCategoriesLiveData.postValue(categories)
            } catch (e: Exception) {
                Log.e("ViewModel", "Error fetching sound categories: ${e.message}")
            } finally {
                // Runs on success and on failure, so isLoading never stays true after an
                // exception.
                _isLoading.postValue(false)
            }
        }
    }

    fun updateSelectionStatus(category: String, isSelected: Boolean) {
        // Runs on the IO dispatcher and returns at once. The caller gets no completion signal.
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateSelectionStatus(category, isSelected)
        }
    }
}
