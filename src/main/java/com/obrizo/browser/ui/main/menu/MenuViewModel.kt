/*
 * Holds the menu's display state and click handlers, and sends each action to the
 * MenuParentViewModel it receives. Dark mode, text color, web content, forward availability and
 * the favorite LiveData are read once at construction. Most actions then post true to shouldClose,
 * which the dialog observes to dismiss itself.
 */
package com.obrizo.browser.ui.main.menu

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.like.LikeButton
import com.like.OnLikeListener
import com.obrizo.browser.R
import com.obrizo.browser.data.entities.Tab
import com.obrizo.browser.data.local.sharedpreferences.SharedPrefLocal
import com.obrizo.browser.ui.downloads.DownloadsActivity
import com.obrizo.browser.ui.favorites.FavoritesActivity
import com.obrizo.browser.ui.historic.HistoricActivity
import com.obrizo.browser.ui.widget.AddSearchWidgetActivity
import com.obrizo.browser.utils.KEY_REQUEST_CODE
import com.obrizo.browser.utils.RequestCodes

class MenuViewModel(
    sharedPref: SharedPrefLocal,
    private val parent: MenuParentViewModel,
    private val context: Context
) : ViewModel() {
    val darkMode = sharedPref.isDarkMode()
    val textColor = ContextCompat.getColor(context, if (darkMode) R.color.menu_text_dark else R.color.black)
    val hasWebContent = parent.hasWebcontent

    val createTab = MutableLiveData<Tab>()
    val shouldClose = MutableLiveData<Boolean>()

    /**
     * Adding a search widget is offered only from API 26 (Android 8.0) on.
     */
    val addWidgetVisible = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    val appVersion = "${context.getString(R.string.app_name)} - 1.78"
    val canGoForward = parent.canGoForward()
    val isFavorite = parent.isCurrentUrlFavorite()

    /**
     * Liking and unliking both update the parent's favorite flag and close the menu; the dialog
     * attaches this listener to its star button.
     */
    val onLikeListener = object : OnLikeListener {
        override fun liked(likeButton: LikeButton) {
            parent.setCurrentUrlFavorite(true)
            shouldClose.postValue(true)
        }

        override fun unLiked(likeButton: LikeButton) {
            parent.setCurrentUrlFavorite(false)
            shouldClose.postValue(true)
        }

    }


    /**
     * postValue hands the close signal to the main thread, so it also works if a handler is called
     * off that thread.
     */
    private fun runWebView(query: String) {
        parent.runWebView(query)
        shouldClose.postValue(true)
    }

    /**
     * The request code is added as an extra only when given: Favorites adds
     * RequestCodes.FAVORITES.ordinal, and Downloads adds nothing.
     */
    private fun startActivity(toStart: Class<*>, requestCode: Int? = null) {
        parent.startActivity(Intent(context, toStart).apply {
            requestCode?.let { putExtra(KEY_REQUEST_CODE, it) }
        })
        shouldClose.postValue(true)
    }

    /**
     * The tab is built from the context and the incognito flag, then opened by the parent.
     */
    private fun createTab(incognito: Boolean) {
        parent.openNewTab(Tab(context, incognito))
        shouldClose.postValue(true)
    }


    /**
     * Each of these opens a fixed page through runWebView, which also closes the menu; the View
     * argument goes unused.
     */
    fun onClickAccount(view: View) = runWebView("https://browser.example/account")
    fun onClickSettings(view: View) = runWebView("https://browser.example/settings")
    fun onClickCertificates(view: View) = runWebView("https://browser.example/transparency")
    fun onClickAbout(view: View) = runWebView("https://browser.example/about")
    fun onClickTerms(view: View) = runWebView("https://browser.example/terms")
    fun onClickPrivacy(view: View) = runWebView("https://browser.example/privacy")
    fun onClickContact(view: View) = runWebView("https://browser.example/contact")

    fun onClickFavorites(view: View) = startActivity(FavoritesActivity::class.java, RequestCodes.FAVORITES.ordinal)
    fun onClickHistoric(view: View) = startActivity(HistoricActivity::class.java, RequestCodes.HISTORIC.ordinal)
    fun onClickDownloads(view: View) =  startActivity(DownloadsActivity::class.java)

    fun onClickAddWidget(view: View) = startActivity(AddSearchWidgetActivity::class.java)

    fun onClickNewTab(view: View) = createTab(false)
    fun onClickNewPrivateTab(view: View) = createTab(true)

    fun onClickSearchInPage(view: View) {
        parent.startSearchInPage()
        shouldClose.postValue(true)
    }

    fun onClickAddToHomeScreen(view: View) {
        parent.addShortcutToHomeScreen()
        shouldClose.postValue(true)
    }

    /**
     * Sharing posts nothing to shouldClose, so the menu stays open.
     */
    fun onClickShare(view: View) = parent.shareCurrentUrl()

    fun onClickNext(view: View) {
        // Checks the value captured at construction; when it is false the click does nothing and
        // the menu stays open.
        if (canGoForward) {
            parent.goForward()
            shouldClose.postValue(true)
        }
    }


    fun onClickRefresh(view: View) {
        parent.onRefresh()
        shouldClose.postValue(true)
    }

}
