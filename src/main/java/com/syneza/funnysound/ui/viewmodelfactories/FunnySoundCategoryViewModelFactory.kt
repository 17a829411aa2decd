/*
 * Lets a ViewModelProvider build FunnySoundCatListViewModel with this factory's repository passed
 * to its constructor.
 */
package com.syneza.funnysound.ui.viewmodelfactories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.syneza.funnysound.data.repository.FunnySoundRepository
import com.syneza.funnysound.ui.viewmodels.FunnySoundCatListViewModel

class FunnySoundCategoryViewModelFactory(private val repository: FunnySoundRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts the view model class or any supertype of it, so the unchecked cast holds; every
        // other class ends in IllegalArgumentException.
        if (modelClass.isAssignableFrom(FunnySoundCatListViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return FunnySoundCatListViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
