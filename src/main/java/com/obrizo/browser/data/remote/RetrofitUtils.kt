/*
 * Builds the Retrofit client for the backend and offers helpers that classify and report failed
 * requests. buildRetrofit combines an OkHttp client that has long timeouts and a connectivity
 * check, a Gson converter with a Date adapter, and a LiveData call adapter. The error helpers
 * inspect a Throwable: timeouts and unknown hosts count as network errors, while HTTP errors are
 * read for a JSON ErrorBody whose message is shown in a Toast.
 */
package com.obrizo.browser.data.remote

import android.content.Context
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.internal.bind.DateTypeAdapter
import com.skydoves.themovies.api.LiveDataCallAdapterFactory
import com.obrizo.browser.data.remote.models.ErrorBody
import com.obrizo.browser.utils.Constants
import com.obrizo.browser.utils.isNetworkConnected
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitUtils {
    companion object {
        /**
         * Reads may take up to two minutes, and connecting up to one.
         */
        private const val READ_TIMEOUT_SEC = 120L
        private const val CONNECT_TIMEOUT_SEC = 60L

        /**
         * Each call creates a new OkHttp client, so callers who want to share one must keep the
         * returned Retrofit.
         */
        fun buildRetrofit(context: Context): Retrofit {
            return Retrofit.Builder()
                .baseUrl(Constants.API_URL)
                .client(createHttpClient(context))
                .addConverterFactory(GsonConverterFactory.create(RetrofitUtils.getGson()))
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .build()
        }

        private fun createHttpClient(context: Context): OkHttpClient {
            val builder = OkHttpClient.Builder()
                .readTimeout(READ_TIMEOUT_SEC, TimeUnit.SECONDS)
                .connectTimeout(CONNECT_TIMEOUT_SEC, TimeUnit.SECONDS)
                .addInterceptor(NetworkConnectionInterceptor(context))

            return builder.build()
        }

        fun getGson(): Gson {
            return GsonBuilder()
                .registerTypeAdapter(Date::class.java, DateTypeAdapter())
                .create()
        }


        class NetworkConnectionInterceptor(private val context: Context) : Interceptor {
            override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                // Checked for each request, so a call made while offline fails at once instead of
                // waiting for the connect timeout.
                if (!isNetworkConnected(context)) {
                    throw NoConnectivityException()
                } else {
                    // The request goes on unchanged, since newBuilder().build() produces an equal
                    // copy.
                    return chain.proceed(chain.request().newBuilder().build())
                }
            }
        }

        /**
         * Returns true when the error counts as handled. Network errors count as handled without
         * any message; other errors count only when an error message was shown.
         */
        fun handleError(context: Context, e:Throwable?): Boolean{
            if(RetrofitUtils.isNetworkError(e)){
                return true
            }else{
                return RetrofitUtils.handleGenericError(context,e!!)
            }
        }

        /**
         * NoConnectivityException is not listed here. It therefore goes to the generic path and,
         * having no HTTP body, returns false.
         */
        private fun isNetworkError(error: Throwable?): Boolean {
            return (error is SocketTimeoutException
                    || error is UnknownHostException)
        }

        private fun handleGenericError(context: Context, error: Throwable): Boolean {
            val errorData = getErrorBody(error)
            errorData?.let {
                val message = it.message
                // A body without a message, or no body that can be parsed, gives false.
                if (message != null) {
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                    return true
                }
            }
            return false
        }

        fun getErrorBody(e: Throwable?): ErrorBody? {
            if (e is HttpException) {
                val responseBody = e.response()?.errorBody()
                return try {
                    val gson = Gson()
                    // string() consumes the error body, so it can be read only once per response.
                    // A null body or malformed JSON ends in null.
                    gson.fromJson(responseBody?.string(), ErrorBody::class.java)
                } catch (exception: Exception) {
                    // The error body could not be read or parsed.
                    null
                }
            }
            return null
        }

        fun getErrorCodeIfPossible(e: Throwable?): Int? {
            if (e is HttpException) {
                // Returns the HTTP status code, e.g. 404, and null for failures that are not HTTP
                // errors.
                return e.response()?.code()
            }
            return null
        }
    }

    /**
     * An IOException, so OkHttp hands it to the call's failure callback as it is.
     */
    class NoConnectivityException :
        IOException()
}
