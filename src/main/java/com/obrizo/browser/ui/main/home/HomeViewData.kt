/*
 * Builds the home screen's display values once, at construction, from the init response, the
 * stored preferences and the app resources. When a good deed type is active and the response
 * carries SVG image data, the images are decoded from it; otherwise they fall back to bundled
 * drawables. Both counts are read under the active type's key and turned into grouped strings.
 */
package com.obrizo.browser.ui.main.home

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.obrizo.browser.R
import com.obrizo.browser.data.local.sharedpreferences.SharedPrefLocal
import com.obrizo.browser.data.remote.models.responses.GradientData
import com.obrizo.browser.data.remote.models.responses.InitResponse
import com.obrizo.browser.utils.SvgUtils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class HomeViewData(init: InitResponse?, sharedPref: SharedPrefLocal, context: Context) {
  // The literal "null" marks that no good deed type is active
  val activeGoodDeedType = init?.user?.goodDeeds?.activeGoodDeedType ?: "null"
  val hasDeedType = activeGoodDeedType != "null"
  /**
   * The fallback heart drawable is converted with toBitmap, so this stays null only if the
   * drawable lookup returns null.
   */
  val userDeedLogo: Bitmap? = if (hasDeedType && init?.user?.goodDeeds?.image?.data != null) {
    SvgUtils.imageFromString(init.user!!.goodDeeds!!.image!!.data!!)
  } else {
    AppCompatResources.getDrawable(context, R.drawable.ic_heart_red)?.toBitmap()
  }
  val gradient: GradientData? = init?.goodDeeds?.gradient?.data
  val deedText = init?.goodDeeds?.text?.getByLangage(sharedPref.language)
  val deedImage: Bitmap? = if (hasDeedType && init?.goodDeeds?.image?.data != null) {
    SvgUtils.imageFromString(init.goodDeeds!!.image!!.data!!)
  } else {
    BitmapFactory.decodeResource(context.resources, R.drawable.ic_good_deed_animal)
  }

  /**
   * When no type is active, the lookup uses the literal "null" key, and a missing entry is
   * formatted as "0".
   */
  val deedCount = formatCount(init?.goodDeeds?.counts?.get(activeGoodDeedType))

  val userDeedCount = formatCount(init?.user?.goodDeeds?.counts?.get(activeGoodDeedType))
  val darkMode = sharedPref.isDarkMode()
  /**
   * A null or false signed-in flag selects the not-connected background.
   */
  val connectedBackground = when (init?.user?.isSignedIn) {
    true -> if (darkMode) R.drawable.home_user_icon_connected_bg_dark else R.drawable.home_user_icon_connected_bg
    else -> if (darkMode) R.drawable.home_user_icon_not_connected_bg_dark else R.drawable.home_user_icon_not_connected_bg
  }

  /**
   * Groups digits in threes with a space, so 1234567f becomes "1 234 567". A null count formats as
   * "0".
   */
  private fun formatCount(count: Float?): String {
    val df = DecimalFormat()
    val dfs = DecimalFormatSymbols()
    dfs.groupingSeparator = ' '
    df.groupingSize = 3
    df.isGroupingUsed = true
    df.decimalFormatSymbols = dfs
    return df.format(count ?: 0)
  }
}
