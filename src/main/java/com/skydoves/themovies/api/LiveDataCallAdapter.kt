/*
 * Retrofit CallAdapter that turns a Call<R> into a LiveData that emits one Data<R>, holding either
 * the response body or an ErrorCodes value. The request is enqueued the first time the LiveData
 * gets an active observer. The callbacks hand their result to buildSuccess or buildError and
 * publish it with postValue, because Retrofit calls them off the main thread.
 */
package com.skydoves.themovies.api

import androidx.lifecycle.LiveData
import com.obrizo.browser.data.remote.RetrofitUtils
import com.obrizo.browser.data.remote.models.Data
import com.obrizo.browser.data.remote.models.ErrorCodes
import com.obrizo.browser.utils.Logger
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<Data<R>>> {

    private val tag = "LiveDataCallAdapter"

    override fun responseType(): Type {
        return responseType
    }

    override fun adapt(call: Call<R>): LiveData<Data<R>> {
        return object : LiveData<Data<R>>() {
            /**
             * onActive runs each time the observer count goes from zero to one, and compareAndSet
             * lets only the first of those calls enqueue. Observers that come later get the value
             * LiveData already holds.
             */
            var started = AtomicBoolean(false)
            override fun onActive() {
                super.onActive()
                if (started.compareAndSet(false, true)) {
                    call.enqueue(object : Callback<R> {

                        override fun onResponse(call: Call<R>, response: Response<R>) {
                            // Retrofit calls onResponse for non-2xx responses as well. Their body
                            // is null, so they end up as INTERNAL.
                            postValue(buildSuccess(response))
                        }

                        override fun onFailure(call: Call<R>, throwable: Throwable) {
                            postValue(buildError(throwable))
                        }
                    })
                }
            }
        }
    }

    /**
     * A missing body, for example from a 404 or an empty 204, becomes Data(ErrorCodes.INTERNAL).
     */
    fun buildSuccess(response: Response<R>): Data<R> {
        response.body()?.let {
            return Data(it)
        }
        Logger.error(tag, "Expected content as response.")
        return Data(ErrorCodes.INTERNAL)
    }

    fun buildError(t: Throwable): Data<R> {
        try {
            // Only HttpException codes 400 through 499 take this branch: 404 does, 500 does not.
            // The error body is logged and mapped to INTERNAL. With no body, the thrown exception
            // goes to the catch, which also ends in INTERNAL.
            if (t is HttpException && t.code() in 400 until 500) {
                val errorBody = if (t.response()?.errorBody() != null) {
                    t.response()?.errorBody()?.string()
                } else null
                errorBody?.let {
                    Logger.error(tag, "${t.code()} $it")
                    return Data(ErrorCodes.INTERNAL)
                } ?: throw Exception("Err body is null.")
            } else if (t is RetrofitUtils.NoConnectivityException) {
                return Data(ErrorCodes.NETWORK)
            }
            // Any other failure is only logged and then falls through to INTERNAL below.
            if (t is HttpException)
            Logger.error(tag, "HttpException - code:" + t.code() + " ; body: " + t.response()?.errorBody())
            else Logger.debug(tag, "error on http request: ${ t.javaClass } - message: ${t.message} ; cause : ${t.cause}")
        } catch (e: Exception) {
            Logger.error(tag, t.message)
        }
        return Data(ErrorCodes.INTERNAL)
    }
}
