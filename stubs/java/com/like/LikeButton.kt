// Stand-in for the LikeButton library's view: a star that a tap toggles.
package com.like

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.core.content.ContextCompat

/**
 * Unlike the library's LikeButton, which is a FrameLayout that plays a circle-and-dots animation
 * on a tap, this stub is a plain ImageView that only swaps between the two star images.
 */
class LikeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    private var onLikeListener: OnLikeListener? = null

    var likeDrawable: Drawable? = ContextCompat.getDrawable(context, android.R.drawable.btn_star_big_on)
        set(value) { field = value; showState() }

    var unlikeDrawable: Drawable? = ContextCompat.getDrawable(context, android.R.drawable.btn_star_big_off)
        set(value) { field = value; showState() }

    /** Setting it shows the matching image; only a tap calls the listener. */
    var isLiked: Boolean = false
        set(value) { field = value; showState() }

    init {
        isClickable = true
        if (drawable == null) showState()
        setOnClickListener {
            if (!isEnabled) return@setOnClickListener
            isLiked = !isLiked
            onLikeListener?.apply { if (isLiked) liked(this@LikeButton) else unLiked(this@LikeButton) }
        }
    }

    fun setOnLikeListener(listener: OnLikeListener?) {
        onLikeListener = listener
    }

    var likeDrawableRes: Int = 0
        set(value) { field = value; likeDrawable = ContextCompat.getDrawable(context, value) }

    var unlikeDrawableRes: Int = 0
        set(value) { field = value; unlikeDrawable = ContextCompat.getDrawable(context, value) }

    private fun showState() {
        (if (isLiked) likeDrawable else unlikeDrawable)?.let { setImageDrawable(it) }
    }
}
