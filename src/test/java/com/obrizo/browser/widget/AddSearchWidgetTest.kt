package com.obrizo.browser.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.view.View
import com.obrizo.browser.R
import com.obrizo.browser.ui.widget.AddSearchWidgetActivity
import com.obrizo.browser.ui.widget.SearchWidget
import com.obrizo.browser.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AddSearchWidgetTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(context)
    private fun pinned() = manager.getAppWidgetIds(ComponentName(context, SearchWidget::class.java)).size

    private fun open() = Robolectric.buildActivity(AddSearchWidgetActivity::class.java).setup().get()
    private fun AddSearchWidgetActivity.add() = findViewById<View>(R.id.add_search_widget_add_button)
    private fun AddSearchWidgetActivity.later() = findViewById<View>(R.id.add_search_widget_later_button)

    @Test
    fun addPinsTheWidgetAndThePinnedCallbackClosesTheScreen() {
        shadowOf(manager).setRequestPinAppWidgetSupported(true)
        val activity = open()
        assertEquals(context.getString(R.string.add_widget_action_add), (activity.add() as android.widget.TextView).text.toString())
        assertEquals(View.VISIBLE, activity.later().visibility)
        assertFalse(activity.isFinishing)

        activity.add().performClick()
        waitUntil { activity.isFinishing }
        assertEquals(1, pinned())
    }

    @Test
    fun laterClosesAndWithoutPinningAddOnlyCloses() {
        shadowOf(manager).setRequestPinAppWidgetSupported(true)
        val withPinning = open()
        withPinning.later().performClick()
        assertTrue(withPinning.isFinishing)
        assertEquals(0, pinned())

        shadowOf(manager).setRequestPinAppWidgetSupported(false)
        val without = open()
        assertEquals(context.getString(R.string.ok), (without.add() as android.widget.TextView).text.toString())
        assertEquals(View.GONE, without.later().visibility)
        without.add().performClick()
        assertTrue(without.isFinishing)
        assertEquals(0, pinned())
    }
}
