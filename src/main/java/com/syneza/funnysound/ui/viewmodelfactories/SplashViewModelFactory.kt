/*
 * Lets ViewModelProvider build SplashViewModel, handing it the repository, SharedViewModel
 * instance and connectivity checker held by this factory.
 */
package com.syneza.funnysound.ui.viewmodelfactories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.syneza.funnysound.data.repository.FunnySoundRepository
import com.syneza.funnysound.ui.viewmodels.SharedViewModel
import com.syneza.funnysound.ui.viewmodels.SplashViewModel
import com.syneza.funnysound.utils.InternetConnectivityChecker

class SplashViewModelFactory(
    private val repository: FunnySoundRepository,
    private val sharedViewModel: SharedViewModel,
    private val connectivityChecker: InternetConnectivityChecker

) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any requested class other than SplashViewModel or one of its supertypes falls through to
        // the exception below, so the factory serves this one view model only.
        if (modelClass.isAssignableFrom(SplashViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SplashViewModel(repository, sharedViewModel, connectivityChecker) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
