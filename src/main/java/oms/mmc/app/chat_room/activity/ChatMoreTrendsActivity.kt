/*
 * Shows a teacher's comments as a paged list, filtered by a three-column grid of tags, all fetched
 * through MoreCommentPresenter for the "uid" passed in the intent. Every request comes back
 * through requestCommentSuccess, whether it is the first load, a pull-to-refresh, a load-more or a
 * tag tap. That callback appends to the shared lists and advances page. Refresh and tag taps reset
 * page to 1 and set mIsRefresh, so the next result replaces the list instead of being appended to
 * it.
 */
package oms.mmc.app.chat_room.activity

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.chat_activity_more_comment.*
import oms.mmc.app.chat_room.adapter.CommentAdapter
import app.chatroom.MoreCommentView
import oms.mmc.fortunetelling.baselibrary.base.BaseActivity
import oms.mmc.app.chat_room.R
import oms.mmc.app.chat_room.adapter.CommentTagAdapter
import oms.mmc.app.chat_room.bean.CommentData
import oms.mmc.app.chat_room.bean.CommentItem
import oms.mmc.app.chat_room.bean.CommentTagData
import oms.mmc.app.chat_room.bean.CommentTagItem
import oms.mmc.app.chat_room.presenter.MoreCommentPresenter

class ChatMoreTrendsActivity : BaseActivity(), MoreCommentView {

    private var tagAdapter: CommentTagAdapter? = null
    private var commentAdapter: CommentAdapter? = null
    /**
     * Set before a request that starts over; the result handler clears the lists once and then
     * resets this flag.
     */
    private var mIsRefresh = false
    private val mPresenter by lazy { MoreCommentPresenter() }
    /**
     * Next page to request; it starts at 1 and goes up after each delivered comment result, so it
     * stays one past the last loaded page.
     */
    private var page: Int = 1
    private var tagList: MutableList<CommentTagItem> = mutableListOf()
    private var commentList: MutableList<CommentItem> = mutableListOf()
    /**
     * Taken from each result's pager; together with page it decides when load-more stops. For
     * example, with total_page 3, loading pages 1 to 3 leaves page at 4 and no further request is
     * sent.
     */
    private var totalPage: Int = 1
    /**
     * Null until a tag is tapped, so the first load and any refresh before a tap request without a
     * tag.
     */
    private var selectedTagId: String? = null


    override fun isHideStatus(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.chat_activity_more_comment
    }


    override fun initView() {

        val grid = GridLayoutManager(this, 3)
        tagAdapter = CommentTagAdapter(this, tagList)
        vRvCommentTag.adapter = tagAdapter
        vRvCommentTag.layoutManager = grid

        val linear = LinearLayoutManager(this)
        commentAdapter = CommentAdapter(this, commentList)
        vRvComment.adapter = commentAdapter
        vRvComment.layoutManager = linear
    }

    override fun initData() {
        val score = getIntentValue("score", "0")
        showLoading()
        // The first request always asks for page 1 with no tag.
        getPresenter().requestComment(getIntentValue("uid", ""), page, true, null)
    }

    override fun initListener() {
        vSrlRefresh.setOnRefreshListener {
            page = 1
            mIsRefresh = true
            getPresenter().requestComment(getIntentValue("uid", ""), page, true, selectedTagId)
        }
        vSrlRefresh.setOnLoadMoreListener {
            // every page has been loaded already
            if (page > totalPage) {
                vSrlRefresh.setNoMoreData(true)
                vSrlRefresh.finishLoadMore()
                return@setOnLoadMoreListener
            }
            getPresenter().requestComment(getIntentValue("uid", ""), page, true, selectedTagId)
        }
        tagAdapter?.setClickCallback {
            mIsRefresh = true
            showLoading()
            page = 1
            // Kept so that later refresh and load-more requests use the same tag filter.
            selectedTagId = it.id.toString()
            getPresenter().requestComment(getIntentValue("uid", ""), page, false, it.id.toString())
        }
    }

    override fun getPresenters(): List<Any>? = arrayListOf(getPresenter())

    fun getPresenter() = mPresenter


    override fun requestCommentSuccess(commentTagData: CommentTagData?, commentData: CommentData?) {
        hideLoading()
        commentAdapter?.mTeacher = commentData?.teacher
        // Tags are filled only from a result that arrives while tagList is empty; once it has
        // items, later results update only the comments.
        if (tagList.isEmpty()) {
            commentTagData?.let {
                if (mIsRefresh) {
                    mIsRefresh = false
                    commentList.clear()
                    tagList.clear()
                }
                it.list?.let { list ->
                    tagList.addAll(list)
                }
                tagAdapter?.upData(tagList)

                commentData?.let { commentItem ->
                    commentItem.list?.let { list ->
                        commentList.addAll(list)
                    }
                    commentAdapter?.upData(commentList)
                    commentItem.pager?.let { pager ->
                        totalPage = pager.total_page
                    }
                    // Advanced only when commentData is present; a null commentData leaves page
                    // unchanged, so the same page is asked for again.
                    page++
                }
            }
        } else {
            // Tags are already shown here, so only the comment list is replaced or extended.
            commentData?.let {
                if (mIsRefresh) {
                    mIsRefresh = false
                    commentList.clear()
                }
                it.list?.let { list ->
                    commentList.addAll(list)
                }
                commentAdapter?.upData(commentList)
                it.pager?.let { pager ->
                    totalPage = pager.total_page
                }
                page++
            }
        }
        // Both are called on every result, so whichever indicator is running stops.
        vSrlRefresh.finishRefresh()
        vSrlRefresh.finishLoadMore()
    }
}
