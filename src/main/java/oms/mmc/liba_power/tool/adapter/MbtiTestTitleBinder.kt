/*
 * Binds the MBTI title row by deciding whether the lock overlay shows, setting a fixed pay image
 * and passing the score list to vMBTIView.
 */
package oms.mmc.liba_power.tool.adapter

import app.databinding2.MbtiTestTitleBinding
import app.multitype.BaseViewHolder
import oms.mmc.liba_power.R
import binder.BaseBinder

class MbtiTestTitleBinder : BaseBinder<MbtiTestTitleBinder.MbtiTestTitleItem, MbtiTestTitleBinding>() {
    /**
     * isPay and isAnswer are mutable, so they can change on an existing item, and the binder reads
     * them at each bind.
     */
    data class MbtiTestTitleItem(
        val title: String?,
        val data: String?,
        val scoreList: List<String>?,
        var isPay: Boolean = false,
        var isAnswer: Boolean = false
    )

    override fun getLayoutId(): Int = R.layout.lj_tool_binder_mbti_test_title

    override fun onBindViewHolder(
        binding: MbtiTestTitleBinding?,
        item: MbtiTestTitleItem,
        holder: BaseViewHolder
    ) {
        // The lock is hidden only when both flags are true: an item that is paid but not yet
        // answered still shows the lock.
        binding?.isNoShowLock = item.isPay && item.isAnswer
        binding?.item = item
        binding?.payImgUrl = "https://img.example/image/285a549f87cce5-682x520.png"
        binding?.vMBTIView?.setData(item.scoreList)
    }
}
