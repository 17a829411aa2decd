/*
 * Gson shape of one item in the "prank_sound" response; each field reads the JSON key named in its
 * annotation.
 */
package com.syneza.funnysound.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SoundCategoryDmResponseItem(
    @SerializedName("images")
    val images: List<String>,
    @SerializedName("sounds")
    val sounds: List<String>,
    @SerializedName("category")
    val category: String
):Serializable
