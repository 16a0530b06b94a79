/*
 * Sends the app initialization request and the search-suggestion request through the Retrofit IApi
 * and returns their results as LiveData. initialize() builds its request from the uuid, the active
 * good deed and the versions found in the init response cached in SharedPrefLocal. When the reply
 * succeeds, the parts missing from it are filled from that cache and the merged result is stored
 * back. Suggestions arrive as a raw JSON array and are converted into SuggestionsResponse.
 */
package com.obrizo.browser.data.remote

import android.content.Context
import android.webkit.CookieManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.obrizo.browser.data.local.sharedpreferences.SharedPrefLocal
import com.obrizo.browser.data.remote.models.Data
import com.obrizo.browser.data.remote.models.ErrorCodes
import com.obrizo.browser.data.remote.models.requests.InitRequest
import com.obrizo.browser.data.remote.models.responses.InitResponse
import com.obrizo.browser.data.remote.models.responses.SuggestionsResponse
import com.obrizo.browser.utils.Constants

class APIRepository(private val context: Context, private val sharedPref: SharedPrefLocal) {

    private val api: IApi = RetrofitUtils.buildRetrofit(context).create(IApi::class.java)

    /**
     * Reads the cookies that the WebView CookieManager holds for API_URL, to be sent as the Cookie
     * header. Returns an empty string when there are none.
     */
    private fun getCookie() : String{
        return CookieManager.getInstance().getCookie(Constants.API_URL) ?: ""
    }

    fun initialize(): LiveData<Data<InitResponse>> {
        val cachedData = sharedPref.init

        val uuid = sharedPref.uuid
        val activeGoodDeed = sharedPref.activeGoodDeed

        // Each version falls back to -1 when the cache lacks it. For example, a cache with
        // good-deed image version 3 but no gradient sends 3 for the image and -1 for the gradient.
        val request = InitRequest(
            uuid,
            activeGoodDeed,
            cachedData?.user?.goodDeeds?.image?.version ?: -1,
            cachedData?.goodDeeds?.image?.version ?: -1,
            cachedData?.goodDeeds?.gradient?.version ?: -1
        )

        // Runs for each value the API LiveData emits. Failed or empty replies pass through
        // unchanged and leave the cache as it was.
        return Transformations.map(api.initialize(request, getCookie())) {
            val responseData = it.data
            if (it.errorCode == ErrorCodes.OK && responseData != null) {

                // Missing parts of the response are taken from the cached data.
                val responseGoodDeeds = responseData.goodDeeds
                // Values from the response take precedence, and only null parts are taken from the
                // cache. For example, a reply with a gradient but no image keeps the new gradient
                // and gets the cached image.
                if (responseGoodDeeds == null) {
                    responseData.goodDeeds = cachedData?.goodDeeds
                } else {
                    if (responseGoodDeeds.gradient == null) responseGoodDeeds.gradient =
                        cachedData?.goodDeeds?.gradient
                    if (responseGoodDeeds.image == null) responseGoodDeeds.image =
                        cachedData?.goodDeeds?.image
                }
                val responseUser = responseData.user
                if (responseUser == null) {
                    responseData.user = cachedData?.user
                } else {
                    val userGoodDeeds = responseUser.goodDeeds
                    if(userGoodDeeds == null){
                        responseUser.goodDeeds = cachedData?.user?.goodDeeds
                    }else{
                        if(userGoodDeeds.image == null){
                            userGoodDeeds.image = cachedData?.user?.goodDeeds?.image
                        }
                    }

                }
                // Stores the merged object, so the next request's versions combine what was just
                // received with the cached parts.
                sharedPref.init = responseData
            }
            it
        }

    }
    /**
     * Returns the stored response without any network call.
     */
    fun cachedInitialize() = sharedPref.init

    fun suggestions(query: String): LiveData<Data<SuggestionsResponse>> {
        return Transformations.map(api.suggestions(query)) { data ->
            if (data.errorCode == ErrorCodes.OK) {
                // A successful reply whose array cannot be converted becomes an INTERNAL error.
                // Other errors keep their code and carry no data.
                val response = SuggestionsResponse.fromJsonArray(data.data)
                if (response == null) {
                    Data<SuggestionsResponse>(ErrorCodes.INTERNAL)
                } else {
                    Data(response)
                }
            } else {
                Data<SuggestionsResponse>(data.errorCode)
            }
        }
    }
}
