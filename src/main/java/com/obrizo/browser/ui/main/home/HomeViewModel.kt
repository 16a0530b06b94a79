/*
 * Drives the browser's home screen: it exposes LiveData flags that the view binds to for showing
 * the logo, toolbar, search overlay and keyboard, and forwards navigation as posted Tab or Intent
 * values for the host to act on. Page loads go through runWebView, which mutates the single Tab
 * passed in and posts that same object to loadUrl. Start-up data comes from fetchInit, which
 * merges a cached and a live API response into initData, and viewData maps each response into
 * HomeViewData. The init block records this tab's home title and URL in the repository.
 */
package com.obrizo.browser.ui.main.home

import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obrizo.browser.R
import com.obrizo.browser.data.TabRepository
import com.obrizo.browser.data.entities.HOME_URL
import com.obrizo.browser.data.entities.Tab
import com.obrizo.browser.data.local.CurrentState
import com.obrizo.browser.data.local.sharedpreferences.SharedPrefLocal
import com.obrizo.browser.data.remote.APIRepository
import com.obrizo.browser.data.remote.models.Data
import com.obrizo.browser.data.remote.models.ErrorCodes
import com.obrizo.browser.data.remote.models.responses.InitResponse
import com.obrizo.browser.ui.main.menu.MenuParentViewModel
import com.obrizo.browser.ui.main.search.SearchParentViewModel
import com.obrizo.browser.ui.main.search.SearchViewModel
import com.obrizo.browser.utils.KEY_REQUEST_CODE
import com.obrizo.browser.utils.RequestCodes
import com.obrizo.browser.utils.isActivityAvailable
import kotlinx.coroutines.launch

class HomeViewModel(private val tab: Tab,
                    private val api : APIRepository,
                    private val sharedPref : SharedPrefLocal,
                    private val tabRepository: TabRepository,
                    private val state: CurrentState,
                    private val context: Context,
) : ViewModel(), SearchParentViewModel, MenuParentViewModel {

    override val hasWebcontent: Boolean = false

    override val searchText : MutableLiveData<String> = MutableLiveData<String>()
    val searchViewModel = SearchViewModel(api, sharedPref, this)
    val whiteFilterVisible : MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val realSearchVisible : MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val suggestionsVisible : MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val logoLayoutVisible : MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val toolbarVisible : MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * Evaluated once when the view model is built, so a speech recognizer installed or removed
     * later is not reflected.
     */
    val speechVisible =
        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).isActivityAvailable(context)
    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * not touch openKeyBoard, loadUrl or the other fields declared below it, which are still null
     * here.
     */
    init {
        whiteFilterVisible.value = false
        realSearchVisible.value = false
        suggestionsVisible.value = false
        logoLayoutVisible.value = true
        toolbarVisible.value = true
        updateTabInfo()
    }

    /**
     * Counts below 100 are shown as digits and larger ones as ":D", e.g. 42 gives "42" and 100
     * gives ":D".
     */
    val tabCount : LiveData<String> = Transformations.map(tabRepository.tabsCount(state.isIncognito)) { if (it < 100) "$it" else ":D" }

    val openKeyBoard : MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    val loadUrl : MutableLiveData<Tab> = MutableLiveData<Tab>()

    val intentToStart : MutableLiveData<Intent> = MutableLiveData<Intent>()
    val goBack : MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val goBackTabs : MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    private var lastInitRequest :  LiveData<Data<InitResponse>>? = null

    /**
     * A MediatorLiveData only observes its sources while it has an active observer, so the network
     * request is listened to only while viewData is observed.
     */
    private val initData : MediatorLiveData<InitResponse> = MediatorLiveData<InitResponse>()
    val viewData: LiveData<HomeViewData> = Transformations.map(initData) { HomeViewData(it, sharedPref, context) }

    /**
     * Each call detaches the previous request first, so repeated calls never leave two requests
     * feeding initData. The cached response is posted right away, and a live response replaces it
     * only when its errorCode is OK; failed responses leave the cached data in place.
     */
    fun fetchInit(lifecycleOwner : LifecycleOwner){
        lastInitRequest?.let { initData.removeSource(it) ; lastInitRequest = null }
        initData.postValue(api.cachedInitialize())
        val request = api.initialize()
        lastInitRequest = request
        initData.addSource(request){
            if(it.errorCode == ErrorCodes.OK){
                initData.value = it.data
            }
        }
    }

    override fun startActivity(toStart: Intent) {
        intentToStart.postValue(toStart)
    }


    override fun openNewTab(tab: Tab) {
        loadUrl.postValue(tab)
    }

    override fun runWebView(url: String) {
        doRunWebView(url)
    }

    /**
     * Hides the search overlay and keyboard, then records the URL in the tab's history before
     * posting the tab. Observers receive the same mutated Tab instance, not a copy.
     */
    private fun doRunWebView(url : String) = viewModelScope.launch {
        whiteFilterVisible.postValue(true)
        realSearchVisible.postValue(false)
        suggestionsVisible.postValue(false)
        openKeyBoard.postValue(false)
        tab.url = url
        tab.isNew = true
        tab.addHistoryEntry(url)
        tab.indexInHistory += 1
        loadUrl.postValue(tab)
    }

    fun onClickChooseGoodDeed(view: View) {
        runWebView("https://goodsearch.example/choose-good-deed")
    }

    fun onClickCertificates(view: View) {
        runWebView("https://goodsearch.example/transparency")
    }

    fun onClickCount(view: View) {
        runWebView("https://goodsearch.example/?scgdt")
    }

    fun onClickAccount(view: View) {
        runWebView("https://goodsearch.example/account")
    }

    /**
     * Only hides the logo and toolbar and requests the keyboard; the white filter and real search
     * box appear later in onStartSearchAnimationEnd.
     */
    fun onClickSearch(view: View?) {
        openKeyBoard.postValue(true)
        logoLayoutVisible.postValue(false)
        toolbarVisible.postValue(false)
    }

    fun onClickSpeech(view: View?) {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM )
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, sharedPref.language)
        // The request code is sent as the enum's ordinal, so reordering RequestCodes changes the
        // number the receiver sees.
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 100);
        intent.putExtra(KEY_REQUEST_CODE, RequestCodes.SPEECH_RECOGNITION.ordinal)
        intentToStart.postValue(intent)
    }

    fun onStartSearchAnimationEnd() {
        whiteFilterVisible.postValue(true)
        realSearchVisible.postValue(true)
    }

    fun onClickCancelSearch(view: View) {
        searchText.postValue("")
    }

    fun onClickHome(view: View) {
        goBackTabs.postValue(true)
    }

    /**
     * Restores every flag to the state set in init and clears the query, undoing both
     * onClickSearch and onStartSearchAnimationEnd.
     */
    fun onClickSearchBackground(view: View?) {
        whiteFilterVisible.postValue(false)
        realSearchVisible.postValue(false)
        suggestionsVisible.postValue(false)
        logoLayoutVisible.postValue(true)
        toolbarVisible.postValue(true)
        searchText.postValue("")
        openKeyBoard.postValue(false)
    }

    override fun canGoForward(): Boolean {
        return tab.canGoForward()
    }

    override fun startSearchInPage() {

    }

    override fun goForward() {
        // goForward returns null when there is nothing ahead, and then no load is posted.
        tab.goForward()?.let {
            tab.isNew = true
            loadUrl.postValue(tab)
        }
    }


    fun canGoBack(): Boolean {
        return tab.canGoBack()
    }

    fun goBack() {
        // As with goForward, a null result from the tab means nothing is posted.
        tab.goBack()?.let {
            tab.isNew = true
            loadUrl.postValue(tab)
        }
    }

    /**
     * Runs in viewModelScope, so a write still pending when the view model is cleared is
     * cancelled.
     */
    fun updateTabScreenshot(bytes: ByteArray) = viewModelScope.launch {
        tabRepository.insertThumbnail(tab.id, bytes)
    }

    override fun isCurrentUrlFavorite(): LiveData<Boolean>? {
        return null
    }

    override fun onRefresh() {
    }

     override fun addShortcutToHomeScreen() {
    }

    override fun setCurrentUrlFavorite(add: Boolean) {
    }

    override fun shareCurrentUrl() {

    }


    private fun updateTabInfo() = viewModelScope.launch{
        // isIncognito is compared with true, so a null value is treated as a normal tab and gets
        // the plain new-tab title.
        val title = context.getString( if(tab.isIncognito == true) R.string.new_private_tab else R.string.new_tab)
        tabRepository.updateTabInfo(tab, title, HOME_URL)
    }

}
