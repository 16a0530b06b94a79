/*
 * Reports whether the active network runs over Wi-Fi or cellular; any other transport, or no
 * ConnectivityManager, counts as not connected.
 */
package com.obrizo.browser.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

@Suppress("DEPRECATION")
fun isNetworkConnected(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    return if(connectivityManager != null){
        var result = false
        // Before API 23 the deprecated NetworkInfo is used: it must be connected and of type Wi-Fi
        // or mobile.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            result = if (activeNetworkInfo != null) {
                activeNetworkInfo.isConnected && (
                    activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI
                        || activeNetworkInfo.type == ConnectivityManager.TYPE_MOBILE
                )
            } else {
                false
            }
        } else {
            // From API 23 only the transports of the active network are checked, not whether it is
            // connected; no active network or no capabilities leaves result false.
            connectivityManager.activeNetwork?.let {
                connectivityManager.getNetworkCapabilities(it)?.let { networkCapabilities ->
                    result = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_WIFI
                    )
                }
            }
        }
        result
    }
    else false
}
