/*
 * Lets ViewModelProvider build TrendingCatListViewModel for one category, passing the repository,
 * category id and download callback given to the factory.
 */
package com.syneza.funnysound.ui.viewmodelfactories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.syneza.funnysound.data.repository.FunnySoundRepository
import com.syneza.funnysound.ui.interfaces.SoundDownloadCallback
import com.syneza.funnysound.ui.viewmodels.TrendingCatListViewModel

/**
 * categoryID is a private var that nothing here reassigns, so each view model created gets the id
 * the factory was built with.
 */
class TrendingSoundCategoryViewModelFactory(private val  repository: FunnySoundRepository, private var categoryID: Int, private val soundDownloadCallback: SoundDownloadCallback): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(TrendingCatListViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return TrendingCatListViewModel(repository,categoryID,soundDownloadCallback) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
