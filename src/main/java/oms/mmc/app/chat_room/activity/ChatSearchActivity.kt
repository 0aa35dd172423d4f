/*
 * Searches by keyword and keeps up to ten recent keywords in MmkvStore as a JSON array of strings
 * under "key_chat_recently_search". startToSearch records the typed keyword, reloads the recent
 * grid through setRecently, then asks ChatSearchPresenter to search. Results return through
 * requestSearchSuccess, which replaces the result list and lets hindTip switch between the list
 * and the empty message. Tapping a recent keyword fills the input and searches without changing
 * the stored list. Tapping a result opens ChatMasterDescActivity with that result's id as "uid".
 * The adapters were built on searchResults and recentList, so both lists are changed in place.
 */
package oms.mmc.app.chat_room.activity

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velviria.pagerCard.bean.PagerCardBean
import kotlinx.android.synthetic.main.chat_activity_search_activigy.*
import oms.mmc.app.chat_room.adapter.RecentAdapter
import oms.mmc.app.chat_room.adapter.SearchAdapter
import app.chatroom.ChatSearchView
import oms.mmc.fortunetelling.baselibrary.base.BaseActivity
import baseadapter.OnItemClickListener
import oms.mmc.app.chat_room.utils.AnalyticsHelper
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore as PreferenceHelper
import oms.mmc.app.chat_room.R
import oms.mmc.app.chat_room.bean.SearchResultData
import oms.mmc.app.chat_room.presenter.ChatSearchPresenter

class ChatSearchActivity : BaseActivity(), ChatSearchView {
    private var searchAdapter: SearchAdapter? = null
    private var recentAdapter: RecentAdapter? = null
    private val mPresenter by lazy { ChatSearchPresenter() }
    /**
     * Each recent keyword is wrapped as a PagerCardBean with a null first argument and the keyword
     * as name, which the click handler reads back.
     */
    private var recentList: MutableList<PagerCardBean> = mutableListOf()
    private val searchResults: MutableList<SearchResultData> = mutableListOf()


    override fun isHideStatus(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.chat_activity_search_activigy
    }

    override fun initView() {
        AnalyticsHelper.clickEventForTeacherSet("搜索")
        searchAdapter = SearchAdapter(this, searchResults)
        val linear = LinearLayoutManager(this)
        vRvSearchResult.layoutManager = linear
        vRvSearchResult.adapter = searchAdapter

        recentAdapter = RecentAdapter(this, recentList)
        // Recent keywords are laid out five per row.
        val grid = GridLayoutManager(this, 5)
        vRvRecentlySearch.layoutManager = grid
        vRvRecentlySearch.adapter = recentAdapter
    }

    override fun initData() {
        setRecently()
    }

    override fun initListener() {
        vImgStartSearch.setOnClickListener {
            startToSearch()
        }
        searchAdapter?.adapterItemOnClickListener =
                OnItemClickListener { _, position ->
                    sendToActivity(ChatMasterDescActivity::class.java).put("uid",
                            searchResults[position].id).go()
                }

        recentAdapter?.adapterItemOnClickListener =
                OnItemClickListener { _, position ->
                    vEdtInput.setText(recentList[position].name)
                    showLoading()
                    // Searches directly, so a recent keyword is not saved again or moved in the
                    // stored list.
                    getPresenter().requestSearch(vEdtInput.text.toString())
                }

        vImgBack?.setOnClickListener {
            finish()
        }
        // The Enter key is consumed here, so the field does not get it. Both key-down and key-up
        // carry KEYCODE_ENTER, so the search only starts on key-up.
        vEdtInput?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                try {
                    //隐藏键盘
                    if ((getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).isActive) {
                        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                                currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
                        )
                    }
                } catch (e: Exception) {
                    // Any failure while hiding the keyboard is caught, so the search below still
                    // starts.
                    e.localizedMessage
                }
                startToSearch()
            }
            keyCode == KeyEvent.KEYCODE_ENTER
        }
    }

    override fun getPresenters(): List<Any>? = arrayListOf(getPresenter())

    fun getPresenter() = mPresenter

    override fun requestSearchSuccess(results: MutableList<SearchResultData>?) {
        hideLoading()
        // A null result keeps the previous results on screen, and hindTip then judges by those.
        results?.let {
            searchResults.clear()
            searchResults.addAll(it.toMutableList())
            searchAdapter?.upData(searchResults)
        }

        hindTip()

    }

    /**
     * Shows the no-result message when searchResults is empty and shows the list otherwise.
     */
    fun hindTip() {
        if (searchResults.isEmpty()) {
            vTvNoneResult.visibility = View.VISIBLE
            vRvSearchResult.visibility = View.GONE
        } else {
            vTvNoneResult.visibility = View.GONE
            vRvSearchResult.visibility = View.VISIBLE
        }
    }

    // recent keywords are kept as a JSON array of strings
    fun setRecently() {
        // The "[]" default makes a first visit parse to an empty list and show the no-history
        // message.
        val recentlyKeywords = PreferenceHelper.getStringData(
                "key_chat_recently_search", "[]")
        val list =
                Gson().fromJson<List<String>>(recentlyKeywords,
                        object : TypeToken<List<String>>() {}.rawType)
        recentList.clear()
        list.forEach {
            recentList.add(PagerCardBean(null, it))
            // The adapter is notified once for each keyword added.
            recentAdapter?.notifyDataSetChanged()
        }
        vTvNoneHistory.visibility = if (recentList.isEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }


    fun startToSearch() {
        showLoading()
        val recentlyKeywords = PreferenceHelper.getStringData(
                "key_chat_recently_search", "[]")

        val gson = Gson()
        val list = gson.fromJson<MutableList<String>>(recentlyKeywords,
                object : TypeToken<List<String>>() {}.rawType)
        // A keyword already stored is neither added again nor moved, but the search still runs.
        if (!list.contains(vEdtInput.text.toString())) {
            // The oldest keyword sits at index 0. With ten stored, adding an eleventh drops the
            // first, so the list stays at ten.
            if (list.size >= 10) {
                list.removeAt(0)
            }
            list.add(vEdtInput.text.toString())
            PreferenceHelper.saveData("key_chat_recently_search",
                    gson.toJson(list))
            // Reads the store again so the grid matches what was just saved.
            setRecently()
        }
        getPresenter().requestSearch(vEdtInput.text.toString())
    }

}
