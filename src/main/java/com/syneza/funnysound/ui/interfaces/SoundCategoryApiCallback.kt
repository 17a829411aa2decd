/*
 * Outcomes of loading sound categories: a list, an error message, or offline with an empty
 * database.
 */
package com.syneza.funnysound.ui.interfaces

import com.syneza.funnysound.data.model.SoundCategoryDm

interface SoundCategoryApiCallback {
    fun onSuccess(soundCategories: List<SoundCategoryDm>)
    fun onFailure(message: String)
    fun onNetworkUnavailableAndDbEmpty()
}
