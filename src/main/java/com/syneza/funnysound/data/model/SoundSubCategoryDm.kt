/*
 * Parcelable data record for one sound, holding its title, image URL, audio file and owning
 * category id.
 */
package com.syneza.funnysound.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SoundSubCategoryDm(
    val id: Int = 0,
    val title: String? = null,
    val imageUrl: String? = null,
    val audioFile: String? = null,
    val soundCategoryId: Int? = null
) : Parcelable
