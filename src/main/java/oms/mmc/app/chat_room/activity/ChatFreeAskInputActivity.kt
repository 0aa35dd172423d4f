/*
 * Runs a free-question input screen: the user picks a question type, optionally taps a preset
 * question to fill the text box, and submits. The presenter's requestQuestionList result arrives
 * in requestQuestionListSuccess, which fills questionTypes, resets the type selection to the first
 * entry and shows that type's preset questions through showQuestionAsks. On submit, the typed text
 * and the selected type's id are written into the bean received through the intent, and that bean
 * is passed on to ChatFreeAskListActivity.
 */
package oms.mmc.app.chat_room.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import oms.mmc.app.chat_room.adapter.ChatFreeAskQuestionAdapter
import oms.mmc.app.chat_room.adapter.ChatFreeAskTypeAdapter
import app.chatroom.ChatFreeAskInputView
import oms.mmc.fortunetelling.baselibrary.base.BaseActivity
import baseadapter.OnItemClickListener
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils as StatUtils
import kotlinx.android.synthetic.main.chat_activity_free_ask_input.*
import oms.mmc.app.chat_room.R
import oms.mmc.app.chat_room.bean.ChatFreeAskResultBean
import oms.mmc.app.chat_room.bean.ChatQuickQuestionAsk
import oms.mmc.app.chat_room.bean.ChatQuickQuestionData
import oms.mmc.app.chat_room.presenter.ChatFreeAskInputPresenter
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt

class ChatFreeAskInputActivity: BaseActivity(), ChatFreeAskInputView {
    val mPresenter by lazy {
        ChatFreeAskInputPresenter()
    }
    /**
     * Comes from the intent extra. It stays null if the extra is missing or of another type, and
     * then submitting does nothing after the empty-text check.
     */
    private var mUserResultBean: ChatFreeAskResultBean? = null
    /**
     * Shared with the type adapter, which receives this list in initView. Its indexes line up with
     * the adapter's mSelectPosition.
     */
    internal val questionTypes = ArrayList<ChatQuickQuestionData>()

    companion object {
        fun startActivity(context: Context?, userResult: ChatFreeAskResultBean) {
            context?.startActivity(Intent(context, ChatFreeAskInputActivity::class.java).apply {
                putExtra("extra_key_bean", userResult)
            })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.chat_activity_free_ask_input
    }

    override fun initData() {
        mUserResultBean = intent.getSerializableExtra("extra_key_bean") as? ChatFreeAskResultBean
        mPresenter.requestQuestionList()
    }

    /**
     * Listeners attach only if initView has already set both adapters, because every lookup uses a
     * safe cast that quietly skips a missing adapter.
     */
    override fun initListener() {
        vStvAskNow.dealClickExt {
            val content = vEtQuestion.text.toString()
            // Whitespace-only input is treated as empty, so "   " shows the hint toast instead of
            // submitting.
            if (content.trim().isEmpty()) {
                showToastExt(getStringForResExt(R.string.chatHintInputAskQuestion))
            } else {
                val typeAdapter = vRvType.adapter as? ChatFreeAskTypeAdapter
                typeAdapter?.let {
                    val position = it.mSelectPosition
                    // Guards against a selection that points past the loaded types. For example,
                    // with 3 types and mSelectPosition 3 nothing is submitted, and the same
                    // happens before any types have loaded.
                    if (questionTypes.size > position) {
                        mUserResultBean?.askContent = vEtQuestion.text.toString().trim()
                        mUserResultBean?.askQuestionTypeId = questionTypes[position].id
                        // Navigation happens only when a bean exists. The trimmed text and type id
                        // above are written into that same bean.
                        mUserResultBean?.let { resultBean ->
                            StatUtils.onEvent("自由问-提问2：v1050wds_zyw_tiwen2");
                            ChatFreeAskListActivity.startActivity(this, resultBean)
                        }
                    }
                }
            }
        }
        (vRvType.adapter as? ChatFreeAskTypeAdapter)?.setAdapterItemOnClickListener(object : OnItemClickListener {
            override fun onClick(view: View?, position: Int) {
                (vRvType.adapter as? ChatFreeAskTypeAdapter)?.let {
                    it.mSelectPosition = position
                    it.notifyDataSetChanged()
                    // Switching type replaces the preset question list with the chosen type's asks
                    // and clears their selection.
                    showQuestionAsks(it.list[position].ask)
                }
            }
        })
        (vRvQuestion.adapter as? ChatFreeAskQuestionAdapter)?.setAdapterItemOnClickListener(object : OnItemClickListener {
            override fun onClick(view: View?, position: Int) {
                (vRvQuestion.adapter as? ChatFreeAskQuestionAdapter)?.let {
                    it.mSelectPosition = position
                    it.notifyDataSetChanged()
                    // Setting the text fires the TextWatcher below, so the character counter also
                    // updates for preset questions.
                    vEtQuestion.setText(it.list?.get(position)?.title)
                }
            }
        })
        vEtQuestion.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Counts untrimmed characters, so a 12-character entry shows "12/500".
                vTvNum.text = vEtQuestion.text.toString().length.toString() + "/500"
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    override fun initView() {
        // Starts with one column; requestQuestionListSuccess resizes it once the types are known.
        vRvType.layoutManager = GridLayoutManager(this, 1)
        vRvType.adapter = ChatFreeAskTypeAdapter(this, questionTypes)

        vRvQuestion.layoutManager = LinearLayoutManager(this)
        vRvQuestion.adapter = ChatFreeAskQuestionAdapter(this, ArrayList())
    }

    override fun requestQuestionListSuccess(list: List<ChatQuickQuestionData>) {
        questionTypes.clear()
        questionTypes.addAll(list)
        if (questionTypes.size > 0) {
            // One column per type puts all types in a single row, so 4 types give 4 columns. An
            // empty list keeps the old layout because a span count of 0 is invalid.
            vRvType.layoutManager = GridLayoutManager(this, questionTypes.size)
        }
        (vRvType.adapter as? ChatFreeAskTypeAdapter)?.let {
            it.mSelectPosition = 0;
        }
        (vRvType.adapter as? ChatFreeAskTypeAdapter)?.upData(questionTypes)
        if (questionTypes.isNotEmpty()) showQuestionAsks(questionTypes[0].ask)
    }

    override fun getPresenters(): MutableList<Any>? {
        return arrayListOf(mPresenter)
    }

    fun showQuestionAsks(list: List<ChatQuickQuestionAsk>?) {
        (vRvQuestion.adapter as? ChatFreeAskQuestionAdapter)?.let {
            // -1 means no preset question is highlighted after the list changes.
            it.mSelectPosition = -1
        }
        // A null or empty ask list hides the whole question section and clears the adapter, so no
        // stale asks from another type remain.
        if (list.isNullOrEmpty()) {
            vLlQuestion.visibility = View.GONE
            (vRvQuestion.adapter as? ChatFreeAskQuestionAdapter)?.upData(ArrayList())
        } else {
            vLlQuestion.visibility = View.VISIBLE
            (vRvQuestion.adapter as? ChatFreeAskQuestionAdapter)?.upData(list)
        }
    }
}
