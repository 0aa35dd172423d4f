/*
 * Holds the paged list of quick replies for one category, plus a separate working copy that drag
 * reordering changes. Loading fetches a page from PlusNetManager on IO and adds it to
 * itemsListData, clearing the list first on refresh; in sort mode the working copy is rebuilt too.
 * setCate must be called first, because adding, loading and sorting do nothing while cate is null
 * or differs. Drags reorder only sortItemsListData, and saveSortResult sends that id order, then
 * on success makes it the shown list and leaves sort mode.
 */
package oms.mmc.lib_im.vm

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.util.Consumer
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import util.DensityUtils
import com.google.gson.JsonArray
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.coroutine.httpCheckConsumer
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.R
import oms.mmc.lib_im.activity.FastReplyEditActivity
import oms.mmc.lib_im.bean.FastReply
import oms.mmc.lib_im.bean.FastReplyCate
import oms.mmc.lib_im.dialog.MessageDialog

class FastReplyListVm : BaseLoadingVm() {

    /**
     * Null until setCate; onAddFastClick and loadFastReplyList return early while it is null.
     */
    private var cate: FastReplyCate? = null
    val itemsListData = MutableLiveData<MutableList<FastReply>>()

    //排序模式，是否显示拖动按钮
    val isSort = MutableLiveData<Boolean>()

    //排序模式的列表数据
    val sortItemsListData = MutableLiveData<MutableList<FastReply>>()

    //插入快捷回复
    fun onAddFastClick(v: View) {
        cate ?: return
        FastReplyEditActivity.startUI(v.context, cate)
    }

    fun onFastReplyEditChange(intent: Intent?) {
        val cate = intent?.getParcelableExtra<FastReplyCate>("TYPE")
            ?: return
        val newCateValue = intent.getParcelableExtra<FastReply>("DATA")
        val currentCate = this.cate?.cateSign
        // Reloads when the edited category matches, or when the saved reply's replyType matches,
        // so a reply moved into this category also refreshes it.
        if (currentCate == cate.cateSign || currentCate == newCateValue?.replyType) {
            loadFastReplyList(true, false)
        }
    }

    fun loadFastReplyList(isRefresh: Boolean, isPull: Boolean) {
        cate ?: return
        doUILaunchX {
            loading(isRefresh, isPull)
            val pageNumber = getLoadPage(isRefresh)
            withIOResult {
                PlusNetManager.getFastReplyListV2(cate?.cateSign, pageNumber, defaultPageSize)
            }.onCheckSuccess(httpCheckConsumer {
                // Clearing only on refresh makes later pages append instead of replacing.
                if (isRefresh) {
                    itemsListData.value?.clear()
                }
                itemsListData.value = (itemsListData.value ?: mutableListOf()).apply {
                    it?.let { it1 -> addAll(it1) }
                }
                // More pages are assumed only when a full page came back; with defaultPageSize 20,
                // getting 15 items ends paging.
                pullSuccess(isRefresh, isPull, it?.size == defaultPageSize)

                //排序模式
                if (isSort.value == true) {
                    // A separate copy keeps drags from changing itemsListData until the order is
                    // saved.
                    val sortItemCopyList = mutableListOf<FastReply>()
                    itemsListData.value?.let { sortItemCopyList.addAll(it) }
                    sortItemsListData.value = sortItemCopyList
                }

            })?.onCheckError(pullErrorConsumer(isRefresh, isPull))
        }
    }

    fun getItemData(currentItem: Int) = itemsListData.value?.getOrNull(currentItem)

    fun setCate(cate: FastReplyCate) {
        this.cate = cate
    }

    fun showDeleteDialog(manager: FragmentManager, reply: FastReply) {
        MessageDialog().apply {
            setMessage(getStringForResExt(R.string.teacher_fast_reply_delete_message))
            setOnConfirmClick { deleteMessage(reply) }
        }.showNow(manager)
    }

    /**
     * 删除快捷回复信息
     */
    private fun deleteMessage(fastReply: FastReply) {
        showLoadingDialog(doUILaunchX {
            withIOResult {
                fastReply.run {
                    PlusNetManager.fastEditV2("del", replyType, id, null)
                }
            }.onCheckSuccess(Consumer {
                dismissLoadingDialog()
                showToastExt(it.msg)
                // The list is changed in place, so it is assigned back to make observers see the
                // removal.
                if (it.data == true) {
                    itemsListData.value?.let { list ->
                        list.remove(fastReply)
                        itemsListData.value = list
                    }
                }
            })?.onCheckError(errorConsumer())
        })
    }

    fun editFastReply(context: Context, data: FastReply? = null) {
        FastReplyEditActivity.startUI(context, cate, data)
    }

    //===============================================排序处理===============

    fun isCurrentCate(sortCate: FastReplyCate): Boolean {
        return this.cate?.cateSign == sortCate.cateSign
    }

    //保存排序
    fun saveSortResult(sortCate: FastReplyCate, sortFinish: () -> Unit) {
        if (!isCurrentCate(sortCate)) {
            return
        }
        // With nothing to sort, finishes at once without a request.
        if (sortItemsListData.value.isNullOrEmpty()) {
            sortFinish()
            sortItemsListData.value?.clear()
        } else {
            val jsonArray = JsonArray()
            // The ids are sent in the current drag order.
            sortItemsListData.value?.let { list -> list.forEach { jsonArray.add(it.id) } }

            showLoadingDialog(doUILaunchX {
                withIOResult {
                    PlusNetManager.fastReplySort(sortCate.cateSign, jsonArray.toString())
                }.onCheckSuccess(Consumer {
                    dismissLoadingDialog()
                    if (it.data == true) {
                        // The sorted copy becomes the shown list; setSortModeUI then swaps in a
                        // new empty copy, so the two no longer share a list.
                        itemsListData.value = sortItemsListData.value
                        //设置UI模式修改
                        setSortModeUI(sortCate, false)
                        sortFinish.invoke()
                    }
                    showToastExt(it.getError())
                }).onCheckError(errorConsumer())
            })
        }

    }


    /**
     * 拖动事件
     */
    val itemTouchCallback: ItemTouchHelper.Callback = object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            // With no copy present, the move changes only a throwaway list, and only the adapter
            // rows move.
            val itemSortList = sortItemsListData.value ?: mutableListOf()
            val fromPosition = viewHolder.bindingAdapterPosition
            val toPosition = target.bindingAdapterPosition
            // Removing then inserting at the target shifts the items in between; [A,B,C] moved
            // from 0 to 2 becomes [B,C,A].
            itemSortList.add(toPosition, itemSortList.removeAt(fromPosition))
            recyclerView.adapter?.notifyItemMoved(fromPosition, toPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                // Lifts the dragged row by 8dp of elevation; clearView sets it back to 0.
                viewHolder?.itemView?.translationZ = DensityUtils.getDp(8f)
            }
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            viewHolder.itemView.translationZ = 0f//还原Z轴位移
        }

    }

    /**
     * 列表排序模式配置UI
     */
    fun setSortModeUI(sortCate: FastReplyCate, isSortMode: Boolean) {
        if (isCurrentCate(sortCate)) {
            isSort.value = isSortMode
            // Entering sort mode copies the current items, and leaving it sets an empty list, so
            // stale order is not kept.
            mutableListOf<FastReply>().apply {
                if (isSortMode) {
                    itemsListData.value?.let { addAll(it) }
                }
            }.let { sortItemsListData.value = it }

        }
    }

}
