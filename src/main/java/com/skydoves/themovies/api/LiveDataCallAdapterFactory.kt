package com.skydoves.themovies.api

import androidx.lifecycle.LiveData
import com.obrizo.browser.data.remote.models.Data
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Adapts every IApi method returning LiveData<Data<T>>; other return types are left to the next
 * factory.
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) != LiveData::class.java) return null
        val observableType = getParameterUpperBound(0, returnType as ParameterizedType)
        require(getRawType(observableType) == Data::class.java && observableType is ParameterizedType) {
            "LiveData must hold Data<T>"
        }
        // The call itself is typed by T, the body that LiveDataCallAdapter wraps in Data.
        val bodyType = getParameterUpperBound(0, observableType)
        return LiveDataCallAdapter<Any>(bodyType)
    }
}
