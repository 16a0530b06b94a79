/*
 * Pairs a nullable payload with an ErrorCodes value; passing only data implies OK.
 */
package com.obrizo.browser.data.remote.models

data class Data<out T>(val errorCode: ErrorCodes, val data: T?) {
    constructor(errorCode: ErrorCodes) : this(errorCode, null)
    constructor(data: T?) : this(ErrorCodes.OK, data)
}
