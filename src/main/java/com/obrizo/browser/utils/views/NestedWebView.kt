package com.obrizo.browser.utils.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import kotlin.math.roundToInt

/**
 * A WebView that shares its vertical drags with a nested scrolling parent, so the app bar
 * collapses while the page scrolls down and expands again once the page is back at its top.
 */
class NestedWebView : WebView, NestedScrollingChild {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // Null while the View constructor runs, which may already set nested scrolling.
    private var childHelper: NestedScrollingChildHelper? = NestedScrollingChildHelper(this)
    private val consumed = IntArray(2)
    private val offsetInWindow = IntArray(2)
    // Finger position on screen, so moving this view under the finger doesn't count as a drag.
    private var lastRawY = 0f
    // Position fed to the WebView itself, which only moves by the part of a drag the parent left.
    private var pageY = 0f

    init {
        setNestedScrollingEnabled(true)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val event = MotionEvent.obtain(ev)
        val handled: Boolean
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastRawY = ev.rawY
                pageY = ev.y
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
                handled = super.onTouchEvent(event)
            }
            MotionEvent.ACTION_MOVE -> {
                var dy = (lastRawY - ev.rawY).roundToInt()
                lastRawY -= dy
                // The parent goes first: the app bar collapses before the page scrolls.
                if (dispatchNestedPreScroll(0, dy, consumed, offsetInWindow)) {
                    dy -= consumed[1]
                }
                pageY -= dy
                event.setLocation(ev.x, pageY)
                val scrollBefore = scrollY
                handled = super.onTouchEvent(event)
                val pageConsumed = scrollY - scrollBefore
                // What the page could not scroll, e.g. pulling down at its top, goes back to the
                // parent, which expands the app bar.
                dispatchNestedScroll(0, pageConsumed, 0, dy - pageConsumed, offsetInWindow)
            }
            else -> {
                event.setLocation(ev.x, pageY)
                handled = super.onTouchEvent(event)
                stopNestedScroll()
            }
        }
        event.recycle()
        return handled
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper?.isNestedScrollingEnabled = enabled
    }

    override fun isNestedScrollingEnabled() = childHelper?.isNestedScrollingEnabled == true

    override fun startNestedScroll(axes: Int) = childHelper?.startNestedScroll(axes) == true

    override fun stopNestedScroll() {
        childHelper?.stopNestedScroll()
    }

    override fun hasNestedScrollingParent() = childHelper?.hasNestedScrollingParent() == true

    override fun dispatchNestedScroll(
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?
    ) = childHelper?.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow) == true

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?) =
        childHelper?.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow) == true

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean) =
        childHelper?.dispatchNestedFling(velocityX, velocityY, consumed) == true

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float) =
        childHelper?.dispatchNestedPreFling(velocityX, velocityY) == true
}
