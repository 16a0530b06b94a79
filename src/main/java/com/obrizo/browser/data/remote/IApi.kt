/*
 * Declares the two backend endpoints for Retrofit. Both return LiveData, which needs the LiveData
 * call adapter that RetrofitUtils registers.
 */
package com.obrizo.browser.data.remote

import androidx.lifecycle.LiveData
import com.google.gson.JsonArray
import com.obrizo.browser.data.remote.models.Data
import com.obrizo.browser.data.remote.models.requests.InitRequest
import com.obrizo.browser.data.remote.models.responses.InitResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface IApi{
    /**
     * The Cookie header value comes from the caller, not from the HTTP client.
     */
    @POST("/api/v2/client/initialize/app")
    fun initialize(@Body initRequest: InitRequest, @Header("Cookie") cookies:String): LiveData<Data<InitResponse>>

    /**
     * The fixed m parameter in the path is sent together with the q parameter built from the
     * argument.
     */
    @GET("/api/v2/search/suggestions?m=fr-FR")
    fun suggestions(@Query("q") query:String): LiveData<Data<JsonArray>>

}
