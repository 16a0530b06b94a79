package com.obrizo.browser.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.obrizo.browser.R
import com.obrizo.browser.ui.main.MainActivity
import com.obrizo.browser.ui.main.home.HomeFragment
import com.obrizo.browser.ui.widget.SearchWidget
import com.obrizo.browser.showWindow
import com.obrizo.browser.waitUntil
import org.junit.Assert.assertEquals
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchWidgetTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(context)

    /** The layout the widget shows, as the host applied it from the provider's RemoteViews. */
    private fun layoutOf(id: Int): Any? = shadowOf(manager).getViewFor(id).getTag(android.R.id.widget_frame)

    private fun resize(id: Int, minWidth: Int): Any? {
        manager.updateAppWidgetOptions(id, Bundle().apply { putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, minWidth) })
        return layoutOf(id)
    }

    @Test
    fun tapOpensTheHomeScreenWithTheSearchFieldShown() {
        val id = shadowOf(manager).createWidget(SearchWidget::class.java, R.layout.widget_search_medium)
        // Building a second widget leaves the first one's tap working.
        shadowOf(manager).createWidget(SearchWidget::class.java, R.layout.widget_search_medium)
        shadowOf(manager).getViewFor(id).findViewById<View>(R.id.widget_search).performClick()
        val open = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, open.component?.className)
        assertEquals("widget", open.action)

        val activity = Robolectric.buildActivity(MainActivity::class.java, open).setup().get()
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.activity_main_frame_fragment) is HomeFragment }
        val home = activity.supportFragmentManager.findFragmentById(R.id.activity_main_frame_fragment) as HomeFragment
        // The real search shows when the search box's layout transition ends.
        activity.showWindow()
        // The home screen taps its search box itself after a short delay, so the clock is moved on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, home.requireView().findViewById<View>(R.id.fragment_home_search).visibility)
    }

    @Test
    fun layoutFollowsWidthOnUpdateAndResizeAndTheNightMode() {
        // onUpdate with no width yet: the small layout
        val id = shadowOf(manager).createWidget(SearchWidget::class.java, R.layout.widget_search_large)
        assertEquals(R.layout.widget_search_small, layoutOf(id))
        assertEquals(R.layout.widget_search_small, resize(id, 110))
        assertEquals(R.layout.widget_search_medium, resize(id, 111))
        assertEquals(R.layout.widget_search_medium, resize(id, 180))
        assertEquals(R.layout.widget_search_large, resize(id, 181))

        RuntimeEnvironment.setQualifiers("+night")
        assertEquals(R.layout.widget_search_small_dark, resize(id, 110))
        assertEquals(R.layout.widget_search_medium_dark, resize(id, 180))
        assertEquals(R.layout.widget_search_large_dark, resize(id, 400))
        val second = shadowOf(manager).createWidget(SearchWidget::class.java, R.layout.widget_search_large)
        assertEquals(R.layout.widget_search_small_dark, layoutOf(second))
    }
}
