/*
 * Outcome categories for remote calls; OK is what Data's data-only constructor assumes.
 */
package com.obrizo.browser.data.remote.models

enum class ErrorCodes {
    OK,
    NETWORK,
    INTERNAL,
    CANCELED,
}
