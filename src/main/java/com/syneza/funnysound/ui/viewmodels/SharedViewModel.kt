/*
 * Holds sound category lists and a toolbar title shared across screens; the title is written
 * through setToolbarTitle and read as read-only LiveData through textValue.
 */
package com.syneza.funnysound.ui.viewmodels

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.syneza.funnysound.data.model.SoundCategoryDm

class SharedViewModel(application: Application) : AndroidViewModel(application) {
    var soundCategoriesList: List<SoundCategoryDm>? = null
    var shuffledSoundCategoryList: List<SoundCategoryDm>? = null
    /**
     * Returns whatever soundCategoriesList holds at the time, so it is null until
     * setSoundCategories runs.
     */
    val sound: List<SoundCategoryDm>?
        get() = soundCategoriesList

    fun setSoundCategories(soundCategories: List<SoundCategoryDm>) {
        soundCategoriesList = soundCategories
        Log.d("my_list", "setSoundCategories: $soundCategories")
    }

    private val toolBarTitle = MutableLiveData<String>()

    fun setToolbarTitle(value: String) {
        // Assigns value instead of posting it, so this must be called on the main thread.
        toolBarTitle.value = value
    }

    val textValue: LiveData<String>
        get() = toolBarTitle


    val _soundCategoriesLiveData = MutableLiveData<List<SoundCategoryDm>>()
}
