// Stand-in for the IconSwitch library's view: two icons, a white thumb behind the checked one, a
// tap flips the checked side.
package com.polyak.iconswitch

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * Unlike the library's IconSwitch, which slides its thumb with an animation, can be dragged and
 * reads its icons and colors from custom XML attributes, this stub reads no attributes and jumps a
 * fixed white thumb between the two icons.
 */
class IconSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class Checked { LEFT, RIGHT }

    fun interface CheckedChangeListener {
        fun onCheckChanged(current: Checked?)
    }

    val leftIcon = ImageView(context)
    val rightIcon = ImageView(context)

    private var current = Checked.LEFT
    private var listener: CheckedChangeListener? = null
    private val thumb = GradientDrawable().apply { setColor(Color.WHITE) }
    private val margin = (6 * resources.displayMetrics.density).toInt()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val size = (24 * resources.displayMetrics.density).toInt()
        listOf(leftIcon, rightIcon).forEach {
            it.scaleType = ImageView.ScaleType.CENTER_INSIDE
            addView(it, LayoutParams(size, size).apply { setMargins(margin, margin, margin, margin) })
        }
        setWillNotDraw(false)
        isClickable = true
        setOnClickListener {
            setChecked(if (current == Checked.LEFT) Checked.RIGHT else Checked.LEFT)
            listener?.onCheckChanged(current)
        }
        showState()
    }

    fun getChecked(): Checked = current

    /** Sets the side without calling the listener; only a tap does. */
    fun setChecked(value: Checked) {
        current = value
        showState()
    }

    fun setCheckedChangeListener(listener: CheckedChangeListener?) {
        this.listener = listener
    }

    private fun showState() {
        leftIcon.isSelected = current == Checked.LEFT
        rightIcon.isSelected = current == Checked.RIGHT
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val icon = if (current == Checked.LEFT) leftIcon else rightIcon
        thumb.cornerRadius = icon.height / 2f + margin
        thumb.setBounds(icon.left - margin, icon.top - margin, icon.right + margin, icon.bottom + margin)
        thumb.draw(canvas)
    }
}
