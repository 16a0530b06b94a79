/*
 * Drives the page area of one browser tab. It turns typed text into a page address or a search
 * address, loads it into the held WebView, and keeps the tab's own address history in step with
 * the WebView's back/forward list. Work the view must do, such as starting intents, toasts,
 * opening tabs, the connection dialog and progress, is posted to LiveData fields the view
 * observes. The current url and title are shared by loading, favorites, shortcuts, sharing and
 * history writes, and are set through setCurrentUrl and updateTabInfo. Nothing loads until
 * setWebViewReady is called, and SSL prompts and file choosing happen in two steps:
 * isSslErrorAccepted or openFileChooser posts an intent, and onSslErrorResult or
 * onFileChooserResult handles what comes back.
 */
package com.obrizo.browser.ui.main.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.net.http.SslError
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebBackForwardList
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.yariksoffice.lingver.Lingver
import com.obrizo.browser.R
import com.obrizo.browser.data.CookiesRepository
import com.obrizo.browser.data.DownloadManager
import com.obrizo.browser.data.TabRepository
import com.obrizo.browser.data.entities.Cookie
import com.obrizo.browser.data.entities.Download
import com.obrizo.browser.data.entities.Favorite
import com.obrizo.browser.data.entities.HOME_URL
import com.obrizo.browser.data.entities.Historic
import com.obrizo.browser.data.entities.Tab
import com.obrizo.browser.data.local.CurrentState
import com.obrizo.browser.data.local.dao.DownloadDao
import com.obrizo.browser.data.local.dao.FavoriteDao
import com.obrizo.browser.data.local.dao.HistoricDao
import com.obrizo.browser.data.local.sharedpreferences.SharedPrefLocal
import com.obrizo.browser.data.remote.APIRepository
import com.obrizo.browser.ui.main.MainActivity
import com.obrizo.browser.ui.main.menu.MenuParentViewModel
import com.obrizo.browser.ui.main.search.SearchParentViewModel
import com.obrizo.browser.ui.main.search.SearchViewModel
import com.obrizo.browser.utils.Constants
import com.obrizo.browser.utils.KEY_REQUEST_CODE
import com.obrizo.browser.utils.Logger
import com.obrizo.browser.utils.RequestCodes
import com.obrizo.browser.utils.buildIntentViewFile
import com.obrizo.browser.utils.getMarketIntentIfMissing
import com.obrizo.browser.utils.isActivityAvailable
import com.obrizo.browser.utils.extensions.buildId
import com.obrizo.browser.utils.extensions.removeUnwiseCharactersInFileName
import java.net.URI
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.security.InvalidParameterException
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import javax.net.ssl.SSLException
import kotlinx.coroutines.launch

/**
 * Holds a Tab snapshot, replaced through updateTabValue, and the WebView itself; the tab's history
 * and indexInHistory are changed in place by updateHistory and by the back/forward methods.
 */
class WebViewViewModel(
    private var tab: Tab,
    private val api: APIRepository,
    private val sharedPref: SharedPrefLocal,
    private val favoriteDao: FavoriteDao,
    private val tabRepository: TabRepository,
    private val historicDao: HistoricDao,
    private val cookiesRepository: CookiesRepository,
    private val downloadDao: DownloadDao,
    private val downloadManager: DownloadManager,
    private val state: CurrentState,
    private val webView: WebView,
    private val context: Context
) : ViewModel(),
    SwipeRefreshLayout.OnRefreshListener,
    SearchParentViewModel,
    MenuParentViewModel {

    val tabId: Long get() = tab.id
    /**
     * True when this model's tab id equals the id stored as the current tab in shared preferences.
     */
    fun isActiveWebview() = sharedPref.currentTabId == this.tabId

    override val searchText = MutableLiveData<String>()
    /**
     * Position in the tab's history that index 0 of the WebView's back/forward list maps to;
     * updateHistory adds the WebView's current index to it.
     */
    private var initialIndexInHistory = tab.indexInHistory
    val searchViewModel = SearchViewModel(api, sharedPref, this)

    val darkMode: LiveData<Boolean> = state.darkMode
    val isIncognito = tab.isIncognito ?: false
    val appBarViewModel = Transformations.map(darkMode) { TopBarViewModel(isIncognito, it, context) }
    /**
     * Counts of 100 or more are shown as ":D" so the label stays short, e.g. 99 shows "99" and 100
     * shows ":D".
     */
    val tabCount = Transformations.map(tabRepository.tabsCount(isIncognito)) {
        if (it < 100) it.toString() else ":D"
    }

    val searchVisible = MutableLiveData<Boolean>()
    val openKeyBoard = MutableLiveData<Boolean>()
    val suggestionsVisible = searchViewModel.suggestionsVisible

    /**
     * Address bar text shown while the search field is closed; setCurrentUrl and performSearch
     * keep it equal to the current url.
     */
    val fakeSearchText = MutableLiveData<String>()
    var url: String = ""
    /**
     * Address bar text captured just before the last performSearch; onSslErrorResult falls back to
     * it when an SSL warning is refused.
     */
    var lastUrlSearch: String = ""

    /**
     * Pending WebView file chooser callback, kept until a result arrives or a newer request
     * replaces it.
     */
    private var fileChosenCallback: ValueCallback<Array<Uri>>? = null

    var title: String = ""

    private var isWebViewReady = false

    /**
     * Keyed by the id built from each SslError, so after a user accepts an error the same error is
     * answered true without asking again.
     */
    private val sslErrorsAccepted = HashMap<String, Boolean>()
    var openedFromActivityResult = false
    /**
     * While true, updateHistory returns at once and leaves the tab's history untouched.
     */
    var shouldClearHistory: Boolean = false

    /**
     * Each of these one-shot events is posted here and carried out by the observing view;
     * intentToStart receives every intent this class wants started.
     */
    @VisibleForTesting
    val intentToStart = MutableLiveData<Intent>()
    @VisibleForTesting
    val showConnectionDialog = MutableLiveData<String>()
    @VisibleForTesting
    val toast = MutableLiveData<String>()
    @VisibleForTesting
    val goBackHome = MutableLiveData<Boolean>()
    @VisibleForTesting
    val progress = MutableLiveData<Int>()
    @VisibleForTesting
    val tabToOpen = MutableLiveData<Tab>()

    override val hasWebcontent: Boolean = true
    private val IPADDRESS_PATTERN =
        "^([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." + "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
                "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
                "([01]?\\d\\d?|2[0-4]\\d|25[0-5])(:[0-9]+)?$"

    /**
     * The same LiveData instance the download manager exposes, assigned in init.
     */
    val downloadCompleted: MutableLiveData<Download>

    val swipeRefreshEnabled = MutableLiveData<Boolean>()
    val searchInPageCounts=MutableLiveData<String>("")
    val isSearchingInPage=MutableLiveData<Boolean>(false)

    init {
        downloadCompleted = downloadManager.downloadCompleted
    }

    /**
     * A tab with another id is refused and logged, so this model stays bound to one tab; a tab
     * flagged new also resets the history anchor so the WebView's old entries are not merged into
     * it.
     */
    fun updateTabValue(newTabValue: Tab) {
        if (newTabValue.id != tab.id) {
            Logger.error(InvalidParameterException("Tab id has changed"))
            return
        }
        tab = newTabValue
        if (newTabValue.isNew == true) {
            resetWebViewBackForwardHistory()
        }
    }

    fun showProgress(show: Boolean) {
        // 1 shows and -1 hides the indicator; other values are real progress passed in through
        // updateProgress.
        progress.postValue(if (show) 1 else -1)
    }

    fun updateProgress(progressValue: Int) {
        progress.postValue(progressValue)
    }

    fun setCurrentUrl(newUrl: String) {
        url = newUrl
        // Swipe to refresh is off while the address matches isGoogleMapLink and on for any other
        // address.
        swipeRefreshEnabled.postValue(!isGoogleMapLink(newUrl))
        fakeSearchText.postValue(url)
    }

    /**
     * Writes the WebView's current entry title and url to the tab; nothing happens when the list
     * has no current item.
     */
    fun resetUrlFromCurrentHistory() {
        val history = webView.copyBackForwardList()
        val lastItem = history.getItemAtIndex(history.currentIndex)
        if (lastItem != null) {
            updateTabInfo(lastItem.title, lastItem.url)
        }
    }

    /**
     * HOME_URL is never loaded in the WebView; the current tab is posted to tabToOpen instead.
     * Without a connection the url goes to the connection dialog and the current url stays
     * unchanged.
     */
    fun loadUrl(url: String) {
        if (url == HOME_URL) {
            tabToOpen.value = tab
        } else if (!isNetworkAvailable(context)) {
            showConnectionDialog.postValue(url)
        } else {
            setCurrentUrl(url)
            webView.loadUrl(url)
        }
    }

    // go back in the current tab only (not the webview)
    fun canGoBack(): Boolean {
        return tab.canGoBack()
    }

    // go back in the current page if available, otherwise go back in the current tab history
    fun goBack() {
        // Pages inside the WebView are tried first. Only when it has none left does the tab's own
        // history move, and then the anchor is reset and shouldClearHistory set before the
        // returned address is loaded.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            tab.goBack()?.let {
                resetWebViewBackForwardHistory()
                loadUrl(it)
            }
        }
    }

    // go forward in the current tab only (not the webview)
    override fun canGoForward(): Boolean {
        return tab.canGoForward()
    }

    // go forward in the current page first if available, otherwise go forward in the current tab history
    override fun goForward() {
        if (webView.canGoForward()) {
            webView.goForward()
        } else {
            // Unlike goBack, the history anchor is not reset here.
            tab.goForward()?.let { loadUrl(it) }
        }
    }

    override fun isCurrentUrlFavorite(): LiveData<Boolean> {
        // Builds a new mapped LiveData on each call, for the url at that moment; it emits true
        // whenever the DAO returns a row.
        return Transformations.map(favoriteDao.isFavorite(url)) { it != null }
    }

    override fun setCurrentUrlFavorite(add: Boolean) {
        setCurrentUrlFavoriteJob(add)
    }

    private fun setCurrentUrlFavoriteJob(add: Boolean) =
        viewModelScope.launch {
            // Adding stores the current title and url; removing looks the row up by url only.
            val favorite = Favorite(this@WebViewViewModel.title, url)
            if (add)
                favoriteDao.insert(favorite)
            else
                favoriteDao.getByUrl(favorite.url)?.let { favoriteDao.delete(it) }
            toast.postValue(context.getString(if (add) R.string.added_to_favorites else R.string.deleted_from_favorites))
        }

    fun insertCookie(cookie: Cookie) = viewModelScope.launch {
        // do not save cookies from outside the home site in private mode
        if (!isIncognito || cookie.domain.startsWith("https://search.example")) {
            cookiesRepository.cookieDao.insert(cookie)
        }
    }

    fun updateDateOrInsertHistoric() = viewModelScope.launch {
        if (isIncognito)
            return@launch
        // An existing entry for the url only gets its date refreshed before being written back;
        // otherwise a new entry with the current title is made. Incognito tabs write nothing.
        val historic: Historic = historicDao.getByUrlCoR(url)?.apply { date = Date() }
            ?: Historic(title, url, Date())
        historicDao.insert(historic)
    }

    override fun runWebView(query: String) {
        // Closes the search UI and clears the typed text before the query is turned into a url and
        // loaded.
        onClickSearchBackground(null)
        performSearch(query)
    }

    fun openTab(url: String, incognito: Boolean? = null) {
        // New tabs pass true as the third Tab argument and take this tab's incognito flag unless
        // one is given.
        openNewTab(Tab(context.getString(R.string.new_tab), url, true, incognito ?: isIncognito))
    }

    override fun openNewTab(tab: Tab) {
        tabToOpen.postValue(tab)
    }

    fun performSearch(q: String) {
        url = getUrlFromQuery(q)
        // lastUrlSearch keeps the address bar text from before this search, not the new url.
        lastUrlSearch = fakeSearchText.value ?: ""
        fakeSearchText.postValue(url)
        loadUrl(url)
    }

    override fun startActivity(toStart: Intent) {
        intentToStart.postValue(toStart)
    }

    fun onClickSearch(view: View?) {
        openKeyBoard.postValue(true)
        searchVisible.postValue(true)
    }

    fun onClickSearchBackground(view: View?) {
        searchVisible.postValue(false)
        searchText.postValue("")
        openKeyBoard.postValue(false)
    }

    fun onClickCancelSearch(view: View) {
        searchText.postValue("")
    }

    // region swipe refresh
    override fun onRefresh() {
        loadUrl(url)
    }
    // endregion

    //region search in page
    override fun startSearchInPage(){
        // Counters are reset first so text from an earlier search is not shown.
        searchInPageCounts.value = ""
        isSearchingInPage.value = true
        openKeyBoard.postValue(true)
        // activeMatchOrdinal counts from zero, so the first of 3 matches shows "1/3"; with no
        // matches the text is "0/0".
        webView.setFindListener { activeMatchOrdinal, numberOfMatches, isDoneCounting ->
            val numberOfCount = if(numberOfMatches > 0) activeMatchOrdinal + 1 else 0
            searchInPageCounts.value = "$numberOfCount/$numberOfMatches"
            Log.d("TestSearchText", "$activeMatchOrdinal/$numberOfMatches ${if (isDoneCounting) "-" else "counting"}")
        }
    }

    fun onInPageSearchChanged(s: CharSequence, start: Int, before: Int, count: Int){
        // Each text change restarts the WebView's asynchronous match counting; results arrive
        // through the find listener set in startSearchInPage.
        webView.findAllAsync(s.toString())
    }

    fun previousResultInPage(view: View){
        webView.findNext(false)
        openKeyBoard.postValue(false)
    }

    fun nextResultInPage(view: View){
        webView.findNext(true)
        openKeyBoard.postValue(false)
    }
    fun endSearchInPage(view: View){
        // A no-op listener replaces the counting one so late results no longer change the counter
        // after the search ends.
        webView.setFindListener { _, _, _ -> }
        webView.clearMatches()
        isSearchingInPage.value = false
        searchInPageCounts.value = ""
        openKeyBoard.postValue(false)
    }

    fun onInPageSearchEditorAction(v: TextView?, actionId: Int?, event: KeyEvent?): Boolean {
        // Only the search action is consumed, and it just hides the keyboard; other actions return
        // false and get default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            openKeyBoard.postValue(false)
            return true
        }
        return false
    }
    //endregion

    // menu
    override fun addShortcutToHomeScreen() {
        val shortcutIntent = Intent(context.applicationContext, MainActivity::class.java)
        shortcutIntent.action = Intent.ACTION_MAIN
        shortcutIntent.putExtra(Constants.KEY_SHORTCUT_URL, url)
        val defaultLabel = context.getString(R.string.default_shortcure_label)
        val label = if (title.isEmpty()) defaultLabel else title
        // The url is the shortcut id, so pinning the same address again uses the same id; the
        // label falls back to a default when the page has no title.
        val pinShortcutInfo =
            ShortcutInfoCompat.Builder(context, url)
                .setIcon(
                    IconCompat.createWithResource(
                        context, R.mipmap.ic_launcher_2020_round
                    )
                )
                .setShortLabel(label)
                .setIntent(shortcutIntent)
                .build()
        ShortcutManagerCompat.requestPinShortcut(context, pinShortcutInfo, null)
    }

    fun shareUrl(url: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, url)
        // Wrapped in a chooser so the user picks the receiving app.
        intentToStart.postValue(Intent.createChooser(shareIntent, context.getString(R.string.share)))
    }

    override fun shareCurrentUrl() {
        shareUrl(url)
    }

    fun deleteTab() = viewModelScope.launch {
        // Deletes whichever tab id shared preferences holds as current.
        tabRepository.delete(sharedPref.currentTabId)
    }

    fun updateTabInfo(
        title: String?,
        url: String,
        backForwardList: WebBackForwardList? = null
    ) =
        viewModelScope.launch {
            // A null title becomes an empty string here, but the raw title is what the repository
            // receives.
            this@WebViewViewModel.title = title ?: ""
            setCurrentUrl(url)
            // History is merged only when a back/forward list is given; resetUrlFromCurrentHistory
            // passes none.
            backForwardList?.let { updateHistory(it) }
            tabRepository.updateTabInfo(tab, title, url)
        }

    private fun resetWebViewBackForwardHistory() {
        // Anchors later WebView indices at the tab's current position and sets shouldClearHistory,
        // which makes updateHistory skip merging.
        initialIndexInHistory = tab.indexInHistory
        shouldClearHistory = true
    }

    /**
     * Example: anchor 2, tab history [a,b,c,d], WebView list [c,e] at current index 1.
     * indexInHistory becomes 3; history[3] is d, not e, so entries from index 2 on are dropped,
     * leaving [a,b]; then c and e are appended, giving [a,b,c,e].
     */
    private fun updateHistory(backForwardList: WebBackForwardList) {
        if (shouldClearHistory) {
            return
        }
        // update history
        val history = tab.history.toMutableList()
        tab.indexInHistory = initialIndexInHistory + backForwardList.currentIndex

        // clean the history only if the page is not the same
        if (history.getOrNull(tab.indexInHistory) != backForwardList.currentItem?.url) {
            val previousHistorySize = history.size
            for (i in initialIndexInHistory until previousHistorySize) {
                history.removeLast()
            }
        }

        // add the pages to the history
        (0 until backForwardList.size).forEach {
            val item = backForwardList.getItemAtIndex(it)
            val historyIndex = initialIndexInHistory + it
            if (historyIndex < history.size) {
                history[historyIndex] = item.url
            } else {
                history.add(item.url)
            }
        }
        tab.history = history
    }

    fun updateTabScreenshot(bytes: ByteArray) = viewModelScope.launch {
        tabRepository.insertThumbnail(tab.id, bytes)
    }

    /**
     * Clears the browser's cookies, sets up the app's own cookies, and marks that the saved
     * cookies must be put back when checkRestoreCookies next runs.
     */
    suspend fun initIncognitoWebView() {
        cookiesRepository.clearCookiesInBrowser()
        cookiesRepository.initObrizoCookies()
        sharedPref.shouldRestoreCookies = true
    }

    fun checkRestoreCookies() = viewModelScope.launch {
        // Runs only when the preference reports a pending restore; the browser cookies are cleared
        // first so none from the incognito session remain beside the restored ones.
        if (sharedPref.testAndSetShouldRestoreCookies()) {
            cookiesRepository.clearCookiesInBrowser()
            cookiesRepository.restoreCookies()
        }
    }

    /**
     * Called once the WebView can load; loadPage does nothing before this.
     */
    fun setWebViewReady() {
        isWebViewReady = true
        loadPage()
    }

    fun loadPage() {
        // load the initial page
        if (isWebViewReady && (webView.url == null || tab.isNew == true)) {
            loadUrl(getUrlFromQuery(tab.url ?: ""))
        }
    }

    fun openPhoneNumber(url: String): Boolean {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
        return startIntentIfActivityAvailable(intent)
    }

    fun openIntent(url: String): Boolean {
        try {
            // intent: URIs are parsed into an Intent. When getMarketIntentIfMissing returns an
            // intent, that intent is started; otherwise only a browser_fallback_url that is a
            // network url is loaded. Either way the WebView steps back and true is returned, while
            // a parse failure is logged and gives false.
            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            if (intent != null) {
                val marketIntent = intent.getMarketIntentIfMissing(context)
                if (marketIntent != null) {
                    intentToStart.postValue(marketIntent)
                } else {
                    intent.getStringExtra("browser_fallback_url")?.takeIf { URLUtil.isNetworkUrl(it) }?.let {
                        loadUrl(it)
                    }
                }
                goBack()
                return true
            }
        } catch (e: Exception) {
            Logger.error(e)
        }
        return false
    }

    fun openCustomScheme(url: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        return startIntentIfActivityAvailable(intent)
    }

    fun openMarketLink(url: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        val success = startIntentIfActivityAvailable(intent)
        // Market, mail and map links go to another app, then goBack runs whether or not an app was
        // found.
        goBack()
        return success
    }

    /**
     * Posts the intent when some activity can handle it; otherwise shows app_unavailable and
     * returns false.
     */
    private fun startIntentIfActivityAvailable(intent: Intent): Boolean {
        return if (intent.isActivityAvailable(context)) {
            intentToStart.postValue(intent)
            true
        } else {
            toast.postValue(context.getString(R.string.app_unavailable))
            false
        }
    }

    fun openMailbox(url: String): Boolean {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse(url)
        val success = startIntentIfActivityAvailable(intent)
        goBack()
        return success
    }

    fun openGoogleMap(url: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Tied to one package, so the link opens only in that maps app; if it is absent,
        // app_unavailable is shown.
        intent.setPackage("com.google.android.apps.maps")
        val success = startIntentIfActivityAvailable(intent)
        goBack()
        return success
    }

    @VisibleForTesting
    fun isSslErrorAccepted(error: SslError): Boolean {
        // DATE_INVALID errors are logged, then asked like any other
        if (error.primaryError == SslError.SSL_DATE_INVALID) {
            try {
                val uri = Uri.parse(error.url)
                Logger.error(SSLException("DATE_INVALID for ${uri.host}"))
            } catch (ignored: Exception) {
            }
        }
        // if it was already accepted, do not show !
        if (sslErrorsAccepted[error.buildId()] == true) return true

        // The warning screen carries the SSL_ERROR request code so its result reaches
        // onSslErrorResult; false is returned meanwhile.
        val intent = SslErrorActivity.createIntent(context, error).apply {
            putExtra(KEY_REQUEST_CODE, RequestCodes.SSL_ERROR.ordinal)
        }
        intentToStart.postValue(intent)
        return false
    }

    fun onSslErrorResult(resultCode: Int, intent: Intent?) {
        // get error ID
        val id = SslErrorActivity.parseResultIntent(intent)

        // Acceptance is recorded only with RESULT_OK and a parsed id. Otherwise the first fallback
        // that applies runs: lastUrlSearch is put back as the current url without loading, the tab
        // steps back, or the current tab is deleted and home is requested.
        if (id != null && resultCode == Activity.RESULT_OK) {
            // mark the error as accepted
            sslErrorsAccepted[id] = true
        } else if (lastUrlSearch.isNotBlank()) {
            setCurrentUrl(lastUrlSearch)
        } else if (canGoBack()) {
            goBack()
        } else {
            deleteTab()
            goBackHome.postValue(true)
        }
    }

    fun startDownload(
        url: String,
        mimetype: String?,
        contentDisposition: String?
    ) = viewModelScope.launch {
        // The name is guessed from the url, Content-Disposition and mime type, then cleaned; the
        // row is inserted first so the download manager gets its id, or -1 when insert returns
        // null.
        val fileName = URLUtil.guessFileName(url, contentDisposition, mimetype)
        val fileCleanedName = fileName.removeUnwiseCharactersInFileName()
        val download =
            Download(url, mimetype, fileCleanedName)
        val downloadId = downloadDao.insert(download)
        download.id = downloadId ?: -1L
        downloadManager.startDownload(download)
        toast.postValue(context.getString(R.string.downloading_file))
    }

    fun openFile(download: Download) {
        val intent = buildIntentViewFile(context, download)
        if (intent == null) {
            toast.postValue(context.getString(R.string.app_unavailable))
        } else {
            intentToStart.postValue(intent)
        }
    }

    fun storeBase64(
        base64Data: String,
        url: String,
        contentDisposition: String?,
        mimeType: String?
    ) = viewModelScope.launch {
        val fileName = URLUtil.guessFileName(url, contentDisposition, mimeType)
        val fileCleanedName = fileName.removeUnwiseCharactersInFileName()
        val download =
            Download(url, mimeType, fileCleanedName)
        val downloadId = downloadDao.insert(download)
        download.id = downloadId ?: -1L
        // The download manager writes the decoded data; a false result shows error_blob_download,
        // and success shows nothing here.
        if (!downloadManager.storeBase64DataToFile(base64Data, download)) {
            toast.postValue(context.getString(R.string.error_blob_download))
        }
    }

    fun openFileChooser(intent: Intent, callback: ValueCallback<Array<Uri>>): Boolean {
        // Any earlier pending request is answered with null first, so the WebView is not left
        // waiting on it.
        fileChosenCallback?.onReceiveValue(null)
        fileChosenCallback = callback
        intent.putExtra(
            KEY_REQUEST_CODE,
            RequestCodes.FILE_CHOOSER.ordinal
        )
        return startIntentIfActivityAvailable(intent)
    }

    fun onFileChooserResult(resultCode: Int, data: Intent?) {
        openedFromActivityResult = true
        // The callback is answered at most once and then cleared; a result with no pending
        // callback is ignored, though openedFromActivityResult is still set.
        fileChosenCallback?.apply {
            onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
            fileChosenCallback = null
        }
    }

    fun onClickHome(view: View?) {
        // Setting the tab url to HOME_URL makes loadUrl post the tab to tabToOpen instead of
        // loading a page.
        tab.url = HOME_URL
        loadUrl(HOME_URL)
    }

    fun setLanguage(lang: String?) {
        // A null value leaves the language unchanged; any other value is saved and applied through
        // Lingver.
        lang?.let {
            sharedPref.language = it
            Lingver.getInstance().setLocale(context, it)
        }
    }

    fun setColorMode(value: String?) {
        // A null value falls back to light mode.
        state.setColorMode(value ?: Constants.LIGHT_MODE)
    }

    fun setUuid(value: String?) {
        sharedPref.uuid = value ?: ""
    }

    fun setActiveGoodDeedType(value: String?) {
        value?.let {
            sharedPref.activeGoodDeed = value
        }
    }

    fun isGoogleMapLink(url: String): Boolean {
        val regex = "^(http(s?)://)?((maps\\.google\\..*/)|((www\\.)?google\\..*/maps)|(goo.gl/maps/)).*"
        val googlePattern = Pattern.compile(regex)
        val googleMatcher = googlePattern.matcher(url)
        return googleMatcher.matches()
    }

    private fun getUrlFromQuery(query: String): String {
        val hasSpaces = query.indexOf(' ') != -1
        val isExtension = getUrlExtension(query) != null
        val isIPAddress = IPAddressValidator(query)
        if (isIPAddress) {
            return query
        }

        return if (!hasSpaces && isExtension) {
            if (URLUtil.isValidUrl(query)) query else URLUtil.guessUrl(query)
        } else {
            val encodedQuery = try {
                URLEncoder.encode(query, StandardCharsets.UTF_8.toString())
            } catch (e: Exception) {
                // If encoding throws, the raw query is put in the search url.
                Log.e("dev0", "${e.localizedMessage}")
                query
            }
            "https://search.example/all?l=${Locale.getDefault().language}&q=$encodedQuery&o=0"
        }
    }

    /**
     * Returns the part of the host from its last dot, e.g. ".com" for "example.com", or null when
     * the host has no dot or cannot be parsed.
     */
    private fun getUrlExtension(url: String): String? {
        var host = getUrlDomainName(url) ?: return null
        return if (host.lastIndexOf(".") != -1)
            host.substring(host.lastIndexOf("."))
        else null
    }

    private fun getUrlDomainName(url: String): String? {
        var myUrl = url
        if (!myUrl.startsWith("www.") && !myUrl.startsWith("http://") && !myUrl.startsWith("https://")) {
            myUrl = "www.$myUrl"
        }
        if (!myUrl.startsWith("http://") && !myUrl.startsWith("https://")) {
            myUrl = "http://$myUrl"
        }
        return try {
            var host: String = URI(myUrl).host ?: return null
            if (host.startsWith("www.")) host = host.substring(4)
            host
        } catch (e: Exception) {
            null
        }
    }

    fun IPAddressValidator(query: String): Boolean {
        // The whole string must match, so text around an address makes it fail.
        val pattern = Pattern.compile(IPADDRESS_PATTERN)
        return pattern.matcher(query).matches()
    }

    @Suppress("DEPRECATION")
    private fun isNetworkAvailable(context: Context): Boolean {
        // Uses the deprecated activeNetworkInfo; gives false when there is no active network or it
        // is not connected.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connection = manager.activeNetworkInfo
        return connection != null && connection.isConnected
    }
}
