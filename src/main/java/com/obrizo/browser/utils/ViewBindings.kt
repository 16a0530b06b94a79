/*
 * Data-binding adapters for image source, background and tint. The two android:src adapters are
 * picked by the bound value's type: an Int is a drawable resource id, while a Bitmap is set
 * directly and null clears the image.
 */
package com.obrizo.browser.utils

import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter

@BindingAdapter("android:src")
fun setImageResource(imageView: ImageView, resource: Int) {
    imageView.setImageResource(resource)
}

@BindingAdapter("android:src")
fun setImageResource(imageView: ImageView, bitmap: Bitmap?) {
    imageView.setImageBitmap(bitmap)
}

@BindingAdapter("backgroundRes")
fun setBackgroundRes(view: View, resource: Int) {
    view.setBackgroundResource(resource)
}

@BindingAdapter("android:tint")
fun setImageDrawableTint(imageView: ImageView, @ColorInt tintColor: Int) {
    // SRC_ATOP paints the color only over the image's opaque pixels and leaves transparent areas
    // clear.
    imageView.setColorFilter(PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP))
}
