/*
 * Captures a view as JPEG bytes at quality 70, or returns null when the view has no size yet or
 * the capture fails.
 */
package com.obrizo.browser.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import java.io.ByteArrayOutputStream

fun View.screenshot(): ByteArray? =
    try{
        if (this.width <= 0 || this.height <= 0) null
        else {
            Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888).let { bitmap ->
                Canvas(bitmap).apply {
                    drawBitmap(bitmap, 0f, bitmap.height.toFloat(), Paint())
                    // Canvas has no draw(Canvas), so inside apply this calls the view's draw,
                    // which renders the view into the bitmap.
                    draw(this)
                }

                ByteArrayOutputStream().use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, it)
                    it.toByteArray()
                }
            }
        }
    }
    catch(e: Exception){
        Logger.error(e)
        null
    }
