/*
 * Lets ViewModelProvider build FunnySoundSubCatListViewModel, which takes constructor arguments,
 * by passing in the repository and download callback the factory was given.
 */
package com.syneza.funnysound.ui.viewmodelfactories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.syneza.funnysound.data.repository.FunnySoundRepository
import com.syneza.funnysound.ui.interfaces.SoundDownloadCallback
import com.syneza.funnysound.ui.viewmodels.FunnySoundSubCatListViewModel

class FunnySoundSubCategoryViewModelFactory(private val  repository: FunnySoundRepository, private val soundDownloadCallback: SoundDownloadCallback): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts FunnySoundSubCatListViewModel or any of its supertypes; any
        // other requested class falls through to the exception.
        if (modelClass.isAssignableFrom(FunnySoundSubCatListViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return FunnySoundSubCatListViewModel(repository,soundDownloadCallback) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
