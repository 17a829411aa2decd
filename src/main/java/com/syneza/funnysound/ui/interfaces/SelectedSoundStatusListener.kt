/*
 * Asks the listener to toggle selection of a sound at a list position.
 */
package com.syneza.funnysound.ui.interfaces

import com.syneza.funnysound.data.model.SoundCategoryDm

interface SelectedSoundStatusListener {
    fun toggleSelection(soundCategoryDm: SoundCategoryDm, position: Int)
}
