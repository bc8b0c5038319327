package com.jalvero.shreejaikanhajikephotonew.retroclient

import com.jalvero.shreejaikanhajikephotonew.apiinterface.ApiService
import retrofit2.Retrofit

object RetrofitClient {

    // The host that serves the wallpapers listed in MainActivity.
    private const val BASE_URL = "https://i.pinimg.com/"

    private val retrofit by lazy { Retrofit.Builder().baseUrl(BASE_URL).build() }

    fun getApiService(): ApiService = retrofit.create(ApiService::class.java)
}
