/*
 * Click callback for prank sound items, each method passing a position and a color string;
 * onItemSelect is overloaded to take the category as a string or as a SoundCategoryDm, and
 * implementers must define both.
 */
package com.syneza.funnysound.ui.interfaces

import com.syneza.funnysound.data.model.SoundCategoryDm

interface OnPrankSoundClickListener {
        fun onItemSelect(
                position: Int,
                soundCategory: String,
                color: String
        )

        fun onItemPosition(position: Int, color: String)
    fun onItemSelect(
        position: Int,
        soundCategory: SoundCategoryDm,
        color: String
    )
    }
