/*
 * Shared helpers for the search tests. `frames` advances the paused main looper by 100 ms so that
 * posted UI work runs. `suggestions` reads the titles from the rows a RecyclerView has laid out,
 * and `startHome` builds MainActivity and waits for HomeFragment to fill the main frame.
 * `openHomeSearch` reveals the real search field. Tests call `startHome` first, then
 * `openHomeSearch`, then poll `suggestions` inside `waitUntil`.
 */
package com.obrizo.browser.search

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obrizo.browser.R
import com.obrizo.browser.ui.main.MainActivity
import com.obrizo.browser.ui.main.home.HomeFragment
import com.obrizo.browser.showWindow
import com.obrizo.browser.waitUntil
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Helpers shared by the search tests of this folder. */

fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

fun suggestions(recycler: RecyclerView): List<String> {
    // Idling first lets pending adapter updates lay out their rows. `childCount` counts only
    // attached children, so rows that are off screen are not listed.
    frames()
    return (0 until recycler.childCount).map {
        recycler.getChildAt(it).findViewById<TextView>(R.id.item_custom_suggestion_title).text.toString()
    }
}

fun startHome(): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    activity.showWindow()
    // Callers look up the home views right away, so this returns only once HomeFragment is the
    // fragment in the main frame.
    waitUntil { activity.supportFragmentManager.findFragmentById(R.id.activity_main_frame_fragment) is HomeFragment }
    return activity
}

/** Taps the home screen's fake search and waits until the real field shows. */
fun MainActivity.openHomeSearch(): EditText {
    findViewById<View>(R.id.fragment_home_fake_search).performClick()
    val field = findViewById<EditText>(R.id.fragment_home_search)
    // The field turns visible through posted work, so each poll idles the looper before it reads
    // the visibility.
    waitUntil { frames(); field.visibility == View.VISIBLE }
    return field
}
