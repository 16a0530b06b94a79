package com.obrizo.browser

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds; Room and the network answer on their own threads. */
fun waitUntil(seconds: Int = 60, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        assertTrue("condition not met in ${seconds}s", System.currentTimeMillis() < end)
        Thread.sleep(20)
    }
}

/** The text of the TextView [id] below this view, or in this activity. */
fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

/**
 * Robolectric leaves the window "not visible to the app" (ViewRootImpl.mAppVisible false), so
 * layout transitions never run; this tells the window it is shown, as the phone does.
 */
fun Activity.showWindow() {
    val root = window.decorView.parent
    root.javaClass.getMethod("dispatchAppVisibility", Boolean::class.javaPrimitiveType).invoke(root, true)
    shadowOf(Looper.getMainLooper()).idle()
}

/** Runs the API stand-in (stubs/api/ApiServer.java) on a free loopback port and points the app at it. */
class ApiServerRule : ExternalResource() {
    private lateinit var server: Process

    override fun before() {
        val java = File(System.getProperty("java.home"), "bin/java").path
        server = ProcessBuilder(java, "stubs/api/ApiServer.java", "0").redirectErrorStream(true).start()
        val line = BufferedReader(InputStreamReader(server.inputStream)).readLine()
        System.setProperty("obrizo.api.url", line.substringAfter("listening on ").trim())
    }

    override fun after() {
        server.destroy()
    }
}
