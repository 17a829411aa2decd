/*
 * Retrofit endpoint: one suspend GET of "prank_sound" returning the wrapped list of category
 * items.
 */
package com.syneza.funnysound.data.api

import com.syneza.funnysound.data.model.SoundCategoryDmResponseItem
import retrofit2.Response
import retrofit2.http.GET

interface ApiService {


    @GET("prank_sound")
    suspend fun getSoundDataApi(): Response<List<SoundCategoryDmResponseItem>>
}
