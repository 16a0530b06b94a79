/*
 * Gson fills message from the JSON key "message"; Kotlin callers can only read it.
 */
package com.obrizo.browser.data.remote.models

import com.google.gson.annotations.SerializedName

class ErrorBody {
   @SerializedName("message")
   var message: String? = null
      private set
}
