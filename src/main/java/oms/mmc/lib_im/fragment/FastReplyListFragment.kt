/*
 * Shows the quick-reply messages of one category in two lists. The main swipe list gives edit and
 * delete buttons for non-default items, and a second list can be reordered by drag. Category and
 * selection mode come from the arguments built by newInstance. The list's view model does the
 * loading, editing, deleting and saving of the sort order. Sort-mode events arrive through a view
 * model shared with the host activity, which holds the isSortMode flag common to all category
 * pages. When selection is enabled, tapping a reply returns its text to the calling activity and
 * closes it.
 */
package oms.mmc.lib_im.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ItemTouchHelper
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import app.binding.ItemConfig
import app.databinding4.FastReplySortBinding
import app.databinding4.FragmentFastReplyListBinding
import app.databinding4.ItemFastReplyBinding
import oms.mmc.centerservice.ext.repeatLifecycleFlowCollect
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.layoutInflater
import oms.mmc.fortunetelling.baselibrary.manage.SuperBRManage
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.FastReply
import oms.mmc.lib_im.bean.FastReplyCate
import oms.mmc.lib_im.vm.FastReplyCateVm
import oms.mmc.lib_im.vm.FastReplyListVm
import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter
import app.multitype.ViewBindingItemBinder
import util.DensityUtils

class FastReplyListFragment : BaseSuperFastFragment<FragmentFastReplyListBinding>() {

    companion object {
        /**
         * The "DATA" and "ENABLE" keys must match the ones read back in initView.
         */
        fun newInstance(enable: Boolean, type: FastReplyCate): FastReplyListFragment {
            val fragment = FastReplyListFragment()
            val args = Bundle()
            args.putParcelable("DATA", type)
            args.putBoolean("ENABLE", enable)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Scoped to the activity, so every category fragment shares the same event stream and
     * isSortMode flag, while each fragment has its own listVm.
     */
    private val cateVm: FastReplyCateVm by activityViewModels()
    private val listVm: FastReplyListVm by viewModels()
    /**
     * Only when true does tapping a reply return its content to the calling activity.
     */
    private var enable = false

    /**
     * Two adapters are built: the sort adapter goes into the binding for the drag-sort list, and
     * the click-enabled adapter goes into the page config together with listVm.
     */
    override fun createPageConfig(): ItemConfig {
        listVm.bindDefaultDialog(this)
        viewBinding.sortAdapter = ItemAdapter().apply { register(FastReply::class.java, SortItemBinder()) }
        val adapter = ItemAdapter().apply { register(FastReply::class.java, FastMessageBinder(::onItemClick)) }
        return ItemConfig(listVm, adapter)
    }

    override fun onPageReady() {
        listVm.loadFastReplyList(true, false)
    }

    override fun initView() {
        arguments?.run {
            enable = getBoolean("ENABLE", false)
            // The category is passed to listVm only if the argument is present; otherwise listVm
            // keeps whatever category it already had.
            getParcelable<FastReplyCate>("DATA")?.let { listVm.setCate(it) }
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction("lj_action_fast_reply_edit")
        // The receiver is tied to this fragment's lifecycle and passes each
        // "lj_action_fast_reply_edit" broadcast to listVm.
        SuperBRManage.registerBRForLifecycle(context, this, intentFilter) { _, intent ->
            listVm.onFastReplyEditChange(intent)
        }
        val touchCallback = listVm.itemTouchCallback
        val helper = ItemTouchHelper(touchCallback)
        // Dragging is attached only to the sort list, rvSort, using the callback owned by listVm;
        // the main swipe list gets no drag handling.
        helper.attachToRecyclerView(viewBinding.rvSort)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every category fragment receives each event. On Select, only the fragment whose category
        // matches switches its UI into sort mode and sets the shared flag. On Sort, this fragment
        // always saves, and the shared flag is cleared once the save callback runs.
        repeatLifecycleFlowCollect(Lifecycle.State.CREATED, cateVm.event) {
            when (it) {
                is FastReplyCateVm.ActivityStack.Select -> {
                    if (listVm.isCurrentCate(it.cate)) {
                        listVm.setSortModeUI(it.cate, true)
                        cateVm.isSortMode.value = true
                    }
                }
                is FastReplyCateVm.ActivityStack.Sort -> listVm.saveSortResult(it.cate) {
                    cateVm.isSortMode.value = false
                }
            }
        }
    }

    override fun setupViewBinding(): FragmentFastReplyListBinding {
        val binding = FragmentFastReplyListBinding.inflate(layoutInflater)
        // The swipe menu is set up on the freshly inflated RecyclerView before the binding is
        // returned.
        setupSwipeMenu(binding.recyclerView)
        return binding
    }

    private fun setupSwipeMenu(view: SwipeRecyclerView) {
        // The value passed as viewType is used for the lookup in getItemData. Default replies get
        // no buttons and so have no swipe menu. The trailing Unit makes the lambda return Unit
        // instead of the let result.
        val creator = { leftMenu: SwipeMenu?, rightMenu: SwipeMenu, viewType: Int ->
            listVm.getItemData(viewType)?.let {
                if (!it.isDefault()) {
                    rightMenu.addMenuItem(createMenuButton(view.context, "编辑", R.color.lj_service_color_d98f34))
                    rightMenu.addMenuItem(createMenuButton(view.context, "删除", R.color.lj_service_color_da493b))
                }
            }
            Unit
        }
        view.setSwipeMenuCreator(creator)
        // menuBridge.position follows the order the buttons were added: 0 is edit and 1 is delete.
        // The menu closes before either action runs.
        view.setOnItemMenuClickListener { menuBridge: SwipeMenuBridge, adapterPosition ->
            view.smoothCloseMenu()
            listVm.getItemData(adapterPosition)?.let {
                when (menuBridge.position) {
                    0 -> listVm.editFastReply(view.context, it)
                    1 -> listVm.showDeleteDialog(childFragmentManager, it)
                }
            }
        }
    }

    private fun createMenuButton(context: Context, text: String, @ColorRes bgColor: Int): SwipeMenuItem {
        val result = SwipeMenuItem(context)
        result.text = text
        // Each button is 73 dp wide and as tall as the row.
        result.width = DensityUtils.getDp(73)
        result.height = ViewGroup.LayoutParams.MATCH_PARENT
        result.textSize = 14
        result.setTextColorResource(android.R.color.white)
        result.setBackgroundColorResource(bgColor)
        return result
    }

    /**
     * With selection disabled the tap does nothing. With it enabled, the reply text is returned
     * under "EXTRA" with RESULT_OK and the host activity is finished.
     */
    private fun onItemClick(bean: FastReply) {
        if (enable) {
            activity?.let {
                val intent = Intent()
                intent.putExtra("EXTRA", bean.content)
                it.setResult(Activity.RESULT_OK, intent)
                it.finish()
            }
        }
    }

    /**
     * Binds each reply to the sort row's data variable and adds no click handling, so rows in the
     * sort list only respond to dragging.
     */
    class SortItemBinder : ViewBindingItemBinder<FastReply, FastReplySortBinding>() {
        override fun setupViewBinding(context: Context, parent: ViewGroup): FastReplySortBinding {
            return FastReplySortBinding.inflate(parent.layoutInflater, parent, false)
        }

        override fun onBindViewHolder(binding: FastReplySortBinding?, item: FastReply, holder: BaseViewHolder) {
            binding?.data = item
        }
    }

    /**
     * The click handler is set again on every bind, so a recycled row always hands the item it
     * currently shows to onSelect.
     */
    inner class FastMessageBinder(private val onSelect: (FastReply) -> Unit) : ViewBindingItemBinder<FastReply, ItemFastReplyBinding>() {
        override fun setupViewBinding(context: Context, parent: ViewGroup): ItemFastReplyBinding {
            return ItemFastReplyBinding.inflate(parent.layoutInflater, parent, false)
        }

        override fun onBindViewHolder(binding: ItemFastReplyBinding?, item: FastReply, holder: BaseViewHolder) {
            binding?.run {
                setData(item)
                root.doubleClickExt {
                    onSelect(item)
                }
            }
        }
    }

}
