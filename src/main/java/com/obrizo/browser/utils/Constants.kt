package com.obrizo.browser.utils

class Constants {

    companion object {
        // Intent keys
        const val FROM = "from"
        const val FROM_SPLASH = "fromSplash"
        const val FROM_WIDGET = "widget"
        const val FROM_SCREENON = "SCREENON"
        const val FROM_SCREENOFF = "SCREENOFF"

        /**
         * This is the key under which a shortcut's target URL travels in an intent.
         */
        const val KEY_SHORTCUT_URL = "EXTRA_URL_SHORTCUT"

        /**
         * Entries hold scheme and host only, with no trailing slash or path.
         */
        val DYNAMIC_LINK_FILTER = setOf(
            "https://links.example",
            "https://search.example"
        )

        /**
         * The API base URL, also the host whose cookies go with API calls; runs and tests point
         * it elsewhere with the system property obrizo.api.url, read on every use.
         */
        val API_URL: String
            get() = System.getProperty("obrizo.api.url", "https://browser-api.example")

        //Urls
        const val URL_COUNT = "https://search.example/?scgdt"
        const val URL_CERTIFICATES = "https://search.example/transparency"
        const val URL_CHOOSE_GOOD_DEED = "https://search.example/choose-good-deed"
        const val URL_ABOUT = "https://search.example/about"
        const val URL_ACCOUNT = "https://search.example/account"
        const val URL_TERMS = "https://search.example/terms"
        const val URL_PRIVACY = "https://search.example/privacy"
        const val URL_CONTACT = "https://search.example/contact"
        const val URL_SETTINGS = "https://search.example/settings"

        // color modes
        const val DARK_MODE = "dark"
        const val LIGHT_MODE = "light"
        const val COLOR_MODE_KEY = "colorMode"
    }
}
