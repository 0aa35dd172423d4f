/*
 * Provides a conversation search screen built on BaseLazyFragment with view binding and a
 * ConversationSearchVm view model. Pressing the keyboard's search action with a non-empty key
 * stores the key in the view model, asks it to load data and hides the keyboard. Results of type
 * V2TIMConversation are shown through ConversationBinder, and tapping a row opens
 * TeacherChatActivity for that conversation's user ID.
 */
package oms.mmc.lib_im.activity

import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter
import android.content.Context
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import app.multitype.BaseBindingAdapter2
import com.tencent.imsdk.v2.V2TIMConversation
import app.binding.ItemConfig
import app.databinding4.ConversationSearchItemBinding
import app.databinding4.TeacherActivityConversationSearchBinding
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.editble
import oms.mmc.fortunetelling.baselibrary.ext.layoutInflater
import oms.mmc.fortunetelling.baselibrary.ext.hideKeyboardExtForActivity
import oms.mmc.fortunetelling.baselibrary.ext.showSoftInputFromWindow
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.EmojiSpanUtils
import oms.mmc.lib_im.vm.ConversationSearchVm

/**
 *聊天搜索页面
 */
class ConversationSearchActivity :
    BaseLazyFragment<TeacherActivityConversationSearchBinding>() {

    val viewModel by viewModels<ConversationSearchVm>()


    /**
     * Registers ConversationBinder on the adapter so V2TIMConversation items render as search
     * rows, then pairs the adapter with the view model in the returned ItemConfig.
     */
    override fun getBindConfig(): ItemConfig {
        viewModel.bindDefaultDialog(this)
        val adapter = ItemAdapter()
        adapter.register(V2TIMConversation::class.java, ConversationBinder())
        return ItemConfig(viewModel, adapter)
    }

    override fun initView() {
        viewBinding.btnCancel.doubleClickExt { finish() }
        // A submitted search locks the field, so the clean button must make it editable again
        // before it clears the stored key.
        viewBinding.btnClean.doubleClickExt {
            viewBinding.etSearch.editble(true)
            viewModel.searchKeyClean()
        }
        viewBinding.etSearch.showSoftInputFromWindow()
        // Only IME_ACTION_SEARCH is acted on; returning true consumes a valid search, and false is
        // returned for other actions and after the empty-input toast.
        viewBinding.etSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchKey = v.text?.toString()
                if (searchKey.isNullOrEmpty()) {
                    "请输入您要搜索的用户昵称或备注".showToastExt()
                } else {
                    // The key was already copied into searchKey, so clearing and locking the field
                    // here does not lose it before it is saved and loadData runs.
                    viewBinding.etSearch.text?.clear()
                    viewBinding.etSearch.editble(false)
                    viewModel.saveSearchKey(searchKey)
                    viewModel.loadData()
                    hideKeyboardExtForActivity()
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }
    }

    override fun onBindingReady() {

    }

    /**
     * Hides the keyboard whenever the screen stops, so it does not stay open over whatever comes
     * next.
     */
    override fun onStop() {
        super.onStop()
        hideKeyboardExtForActivity()
    }

    override fun setupViewBinding(): TeacherActivityConversationSearchBinding {
        return TeacherActivityConversationSearchBinding.inflate(layoutInflater)
    }


    class ConversationBinder :
        BaseBindingAdapter2<V2TIMConversation, ConversationSearchItemBinding>() {


        override fun setupViewBinding(
            context: Context,
            parent: ViewGroup
        ): ConversationSearchItemBinding {
            return ConversationSearchItemBinding.inflate(
                parent.layoutInflater,
                parent,
                false
            )
        }

        override fun onBindViewHolder(
            binding: ConversationSearchItemBinding?,
            item: V2TIMConversation,
            holder: BaseViewHolder
        ) {
            // A null binding leaves the row unbound.
            if (binding == null) return
            binding.data = item
            // The display name goes through EmojiSpanUtils.supportUnicodeStr before binding, while
            // the whole conversation is also bound as data.
            binding.name = EmojiSpanUtils.supportUnicodeStr(item.showName)
            // Tapping a row opens the chat with this item's userID.
            binding.root.doubleClickExt {
                TeacherChatActivity.startUi(it.context, item.userID)
            }
        }
    }
}
