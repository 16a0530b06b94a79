/*
 * Checks that MainActivity opens on the home fragment and asks for the search widget only on its
 * first launch. Once the first activity shows home, it has started the widget activity. A second
 * activity built afterwards in the same test starts nothing. The local API server runs once for
 * the whole class.
 */
package com.obrizo.browser

import com.obrizo.browser.ui.main.MainActivity
import com.obrizo.browser.ui.main.home.HomeFragment
import com.obrizo.browser.ui.widget.AddSearchWidgetActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        @get:ClassRule @JvmStatic val api = ApiServerRule()
    }

    @Test
    fun firstLaunchShowsHomeAndAsksForTheWidgetOnce() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.activity_main_frame_fragment) is HomeFragment }
        // nextStartedActivity removes and returns the oldest recorded start, so this checks the
        // first activity that was launched.
        assertEquals(AddSearchWidgetActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component?.className)

        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { second.supportFragmentManager.findFragmentById(R.id.activity_main_frame_fragment) is HomeFragment }
        assertNull(shadowOf(second).nextStartedActivity)
    }
}
