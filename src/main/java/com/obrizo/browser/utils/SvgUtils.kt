/*
 * Renders a Base64-encoded SVG, such as a data URI payload, into a bitmap, and returns null when
 * parsing or rendering fails.
 */
package com.obrizo.browser.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Base64
import android.util.Log
import com.caverock.androidsvg.SVG
import java.nio.charset.StandardCharsets
import kotlin.math.ceil

class SvgUtils {
    companion object{
        fun imageFromString(imageData: String): Bitmap?{
            // Drops everything up to the first comma; with no comma indexOf gives -1, so the whole
            // string is decoded. Decoding sits outside the try, so bad Base64 throws to the
            // caller.
            val imageDataToString = imageData.substring(imageData.indexOf(",")+1).toByteArray()
            val decodedString = String(Base64.decode(imageDataToString, Base64.DEFAULT), StandardCharsets.UTF_8)

            var svg: SVG
            var bitmap: Bitmap? = null
            try {
                svg = SVG.getFromString(decodedString)
                // documentWidth is -1 when the SVG sets no width, and then 500 is used; a width of
                // 23.4 becomes a 24-pixel bitmap through ceil.
                val width = if (svg.documentWidth != -1f) svg.documentWidth else 500f
                val height = if (svg.documentHeight != -1f) svg.documentHeight else 500f

                bitmap = Bitmap.createBitmap(ceil(width).toInt(), ceil(height).toInt(), Bitmap.Config.ARGB_8888)
                val bmCanvas = Canvas(bitmap)
                svg.renderToCanvas(bmCanvas)
            } catch (e: Exception) {
                Log.d("dev0", e.toString())
                bitmap = null
            }

            return bitmap
        }
    }
}
