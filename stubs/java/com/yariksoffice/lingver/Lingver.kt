// Stand-in for the Lingver library: keeps the app's locale on a chosen language.
package com.yariksoffice.lingver

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import java.util.Locale

/**
 * Unlike the Lingver library, which saves the chosen locale to a store (shared preferences by
 * default) and restores it on the next init, this stub keeps the locale only in memory, so each
 * init starts over from its language argument.
 */
class Lingver private constructor(private val application: Application) {

    var locale: Locale = Locale.getDefault()
        private set

    fun setLocale(context: Context, language: String) {
        if (language.isNotBlank()) locale = Locale.forLanguageTag(language.replace('_', '-'))
        Locale.setDefault(locale)
        applyTo(application)
        applyTo(context)
    }

    @Suppress("DEPRECATION")
    private fun applyTo(context: Context) {
        val resources = context.resources
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    companion object {
        private var instance: Lingver? = null

        @JvmStatic
        fun getInstance(): Lingver =
            instance ?: throw IllegalStateException("Lingver.init was not called")

        @JvmStatic
        @JvmOverloads
        fun init(application: Application, language: String = Locale.getDefault().language): Lingver {
            val lingver = Lingver(application)
            instance = lingver
            // Activities created later start with their own resources: keep them on the locale.
            application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    lingver.applyTo(activity)
                }
                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {}
            })
            lingver.setLocale(application, language)
            return lingver
        }
    }
}
