/*
 * Searches the fan list by a typed key. The search action on the keyboard saves the key into the
 * view model and reloads the list, and tapping a result opens a chat with that user. After a
 * search the field is cleared and locked. The clean button unlocks it and clears the saved key in
 * the view model. The keyboard opens at setup and is hidden after each search and whenever the
 * screen stops.
 */
package oms.mmc.lib_im.activity

import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import app.binding.ItemConfig
import app.databinding4.FansSearchBinding
import app.multitype.ItemAdapter
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.editble
import oms.mmc.fortunetelling.baselibrary.ext.hideKeyboardExtForActivity
import oms.mmc.fortunetelling.baselibrary.ext.showSoftInputFromWindow
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.lib_im.adapter.TeacherFansItemBinder
import oms.mmc.lib_im.bean.TeacherFansData
import oms.mmc.lib_im.vm.FansSearchVm

class FansSearchActivity : BaseLazyFragment<FansSearchBinding>() {

    val viewModel: FansSearchVm by viewModels()

    override fun setupViewBinding(): FansSearchBinding = FansSearchBinding.inflate(layoutInflater)

    override fun initView() {
        viewBinding.btnCancel.doubleClickExt onClick@{
            finish()
        }

        viewBinding.btnClean.doubleClickExt onClick@{
            viewBinding.etSearch.editble(true)
            viewModel.searchKeyClean()
        }

        viewBinding.etSearch.showSoftInputFromWindow()
        // Only IME_ACTION_SEARCH with non-empty text is consumed. An empty or null key shows a
        // toast and returns false, as any other action does, so default editor handling still
        // runs.
        viewBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val key = v.text?.toString()
                if (key.isNullOrEmpty()) {
                    "请输入您要搜索的用户昵称或备注".showToastExt()
                } else {
                    // The typed key is already copied into key, so clearing the field here does
                    // not affect what gets saved and searched.
                    viewBinding.etSearch.text?.clear()
                    viewBinding.etSearch.editble(false)
                    viewModel.saveSearchKey(key)
                    viewModel.loadData(true, false)
                    hideKeyboardExtForActivity()
                    return@setOnEditorActionListener true
                }
            }
            false
        }
    }

    override fun getBindConfig(): ItemConfig? {
        viewModel.bindDefaultDialog(this)
        val adapter = ItemAdapter().apply {
            // Clicking a fan item opens TeacherChatActivity for that item's user_id, using the
            // root view's context.
            register(TeacherFansData::class.java, TeacherFansItemBinder {
                TeacherChatActivity.startUi(viewBinding.root.context, it.user_id)
            })
        }
        return ItemConfig(viewModel, adapter)
    }

    override fun onBindingReady() {
    }

    override fun onStop() {
        super.onStop()
        hideKeyboardExtForActivity()
    }
}
