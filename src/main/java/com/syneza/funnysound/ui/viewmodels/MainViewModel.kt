/*
 * ViewModel that holds a FunnySoundRepository reference and declares no members.
 */
package com.syneza.funnysound.ui.viewmodels

import androidx.lifecycle.ViewModel

import com.syneza.funnysound.data.repository.FunnySoundRepository

class MainViewModel(private val repository: FunnySoundRepository) : ViewModel()
