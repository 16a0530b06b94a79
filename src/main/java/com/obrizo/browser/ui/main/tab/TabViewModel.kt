/*
 * Presents one tab in the tab grid. It exposes the title and a lazily loaded screenshot thumbnail,
 * and it sends clicks to the parent TabsViewModel, which opens or deletes the tab. The stored
 * screenshot bytes are decoded in two passes so that the bitmap is downsampled to about 200 by 200
 * pixels rather than kept at full size.
 */
package com.obrizo.browser.ui.main.tab

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obrizo.browser.data.TabRepository
import com.obrizo.browser.data.entities.Tab

import kotlinx.coroutines.launch

class TabViewModel(
    private val tab: Tab,
    val isCurrentTab: Boolean,
    private val parentViewModel: TabsViewModel,
    private val tabRepository: TabRepository
): ViewModel() {

    var _screenshot: MutableLiveData<Bitmap>? = null
    val title = tab.title
    /**
     * The first read creates the LiveData and starts a single load; later reads return the same
     * instance, and if the repository returns no bytes it never gets a value.
     */
    val screenshot: MutableLiveData<Bitmap>
        get() {
            if(_screenshot == null) {
                _screenshot = MutableLiveData()
                viewModelScope.launch {
                    tabRepository
                        .getScreenshot(tab.id)?.let {
                            val res = decodeSampledBitmapFromByteArray(it, 200, 200)
                            _screenshot?.postValue(res)
                        }
                }
            }
            return _screenshot!!
        }

    fun onClick(view: View) = parentViewModel.open(tab)
    fun onClickClose(view: View) {
        parentViewModel.deleteTab(tab)
    }

    /**
     * The first decode only fills outWidth and outHeight; the second uses the sample size derived
     * from them.
     */
    private fun decodeSampledBitmapFromByteArray(res: ByteArray, reqWidth: Int, reqHeight: Int): Bitmap {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeByteArray(res, 0, res.size, options)
        options.apply {
            inSampleSize = calculateInSampleSize(this, reqWidth, reqHeight)
            inJustDecodeBounds = false
        }
        return BitmapFactory.decodeByteArray(res, 0, res.size, options)
    }

    // Largest power of two that keeps both dimensions at or above the requested size
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val (height: Int, width: Int) = options.run { outHeight to outWidth }
        var inSampleSize = 1
        // Images already within the requested size keep a sample size of 1.
        if (height > reqHeight || width > reqWidth) {
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2
            // For a 1000x800 image at 200x200, halves are 500x400: size 1 passes, 2 gives 250x200
            // and passes, 4 gives 125 and stops, so 4 is returned and the image decodes at
            // 250x200.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }
}
