/*
 * Plain holder for one language option; the icon resource may be null.
 */
package com.syneza.funnysound.data.model

data class LanguageModel(
    val languageIcon: Int?,
    val languageName: String,
    val languageCode: String,
)
