/*
 * A fun interface, so callers can pass a lambda that receives a SoundCategoryDm and its position.
 */
package com.syneza.funnysound.ui.interfaces

import com.syneza.funnysound.data.model.SoundCategoryDm

fun interface onItemDelete {
    fun onItemSelect(soundFvrtObj: SoundCategoryDm, position: Int)
}
