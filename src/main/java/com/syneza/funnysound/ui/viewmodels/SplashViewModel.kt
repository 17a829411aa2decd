/*
 * Loads sound categories and publishes loading, error and result state through LiveData.
 * getSoundCategories checks connectivity, asks the repository for categories, and on success posts
 * the list to its own LiveData and to the shared view model. It flags an error when offline with
 * an empty list, or on any exception.
 */
package com.syneza.funnysound.ui.viewmodels

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syneza.funnysound.data.model.SoundCategoryDm
import com.syneza.funnysound.data.repository.FunnySoundRepository
import com.syneza.funnysound.utils.InternetConnectivityChecker
import kotlinx.coroutines.launch

class SplashViewModel(
    private val repository: FunnySoundRepository,
    private val sharedViewModel: SharedViewModel,
    private val connectivityChecker: InternetConnectivityChecker,
) : ViewModel() {
    /**
     * These flags hold no value until getSoundCategories first posts one.
     */
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading

    private val _isError = MutableLiveData<Boolean>()
    val isError: LiveData<Boolean> get() = _isError

    private val _isInternet = MutableLiveData<Boolean>()
    val isInternet: LiveData<Boolean> get() = _isInternet

    private val _soundCategoriesLiveData = MutableLiveData<List<SoundCategoryDm>>()
    val soundCategoriesLiveData: MutableLiveData<List<SoundCategoryDm>> get() = _soundCategoriesLiveData


    fun getSoundCategories() {
        viewModelScope.launch {
            try {
                _isLoading.postValue(true)
                val isInternetAcc = connectivityChecker.isInternetAvailable()
                var list = repository.getSoundCategoriesApi()
                // An error is raised only when both checks fail; offline with a non-empty list,
                // that list is still published.
                if(isInternetAcc || list.isNotEmpty()) {
                    // With a connection the categories are fetched once more; otherwise the first result is used
                    list = if (isInternetAcc) {
                        repository.getSoundCategoriesApi()
                    }else {
                        list
                    }
                    _soundCategoriesLiveData.postValue(list)
                    // Passing the same list to the shared view model lets its other holders read
                    // it.
                    sharedViewModel.setSoundCategories(list)
                }else {
                    _isLoading.postValue(false)
                    _isError.postValue(true)
                }
            } catch (e: Exception) {
                _isError.postValue(true)
                Log.e("FunnySoundCatListViewModel", "Error fetching sound categories: ${e.message}")
            } finally {
                // Runs after success, the empty-offline branch or an exception, so loading is
                // always cleared.
                _isLoading.postValue(false)
            }
        }
    }
}
