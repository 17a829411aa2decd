package com.syneza.funnysound.data.api

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitBuilder {
    // Add the Logging interceptor to inspect network calls in Logcat
    private val loggingInterceptor: HttpLoggingInterceptor =
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }

    // Add OkHttp client to include the Logging interceptor
    private val okHttpClient: OkHttpClient =
        OkHttpClient.Builder().addInterceptor(loggingInterceptor).build()

    /**
     * This must end with "/", or Retrofit rejects it in baseUrl. The system property
     * "funnysound.api.baseUrl" points it at another server.
     */
    private var BASE_URL = System.getProperty("funnysound.api.baseUrl") ?: "http://api.example/api/"



    val retrofit: Retrofit =
        Retrofit.Builder().baseUrl(BASE_URL).client(okHttpClient).addConverterFactory(
            GsonConverterFactory.create()
        ).build()

    /**
     * Each RetrofitBuilder instance builds its own OkHttp client, Retrofit and ApiService.
     */
    val apiService: ApiService = retrofit.create(ApiService::class.java)
}
