/*
 * Shows a list of conversation categories, and either returns the tapped category to the caller or
 * offers to add a given user to it, depending on whether a user ID was passed in. getBindConfig
 * hands that ID and the dialog host to the view model and registers the item binder. initView then
 * observes the view model's user ID to set the title, and onBindingReady triggers the list load.
 * Non-system rows get a rename/delete swipe menu, wired when the binding is inflated. startUI
 * builds the intent and, when a launcher is given, delivers the returned category to a callback.
 */
package oms.mmc.lib_im.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter
import app.multitype.BaseBindingAdapter2
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import app.binding.ItemConfig
import app.databinding4.ConversationCategoryBinding2 as ConversationCategoryBinding
import app.databinding4.TeacherItemConversationCategoryBinding
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.createIntent
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.widget.TopViewListener
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.ConversationCategoryData
import oms.mmc.lib_im.vm.ConversationCategoryVm
import oms.mmc.fortunetelling.baselibrary.ext.dp

class ConversationCategoryActivity : BaseLazyFragment<ConversationCategoryBinding>() {

    private val vm by viewModels<ConversationCategoryVm>()

    override fun getBindConfig(): ItemConfig {
        // A null or empty ID means plain selection mode. Otherwise, tapping a row asks to add this
        // user to that category.
        val userId = intent.getStringExtra("ID")
        vm.bindDefaultDialog(this)
        vm.initParams(userId)
        return ItemConfig(vm, ItemAdapter().apply {
            register(
                ConversationCategoryData::class.java, CategoryBinder { v, item ->
                    //添加用户到分组模式没有选中的回调，点击直接添加
                    if (userId.isNullOrEmpty()) {
                        returnResult(item)
                    } else {
                        // On confirm, the screen finishes without setting a result, so a launcher
                        // caller sees a non-OK result and its onResult is not called.
                        vm.showJoinCategoryDialog(v, item) {
                            finish()
                        }
                    }
                }
            )
        })
    }


    override fun initView() {
        vm.userIdData.observe(this) {
            // The title follows the mode: with no user ID it reads as the category list, otherwise
            // as "add to category".
            viewBinding.vBaseTopView.setTitle(if (it.isNullOrEmpty()) "用户分组" else "添加至用户分组")
        }

        viewBinding.vBaseTopView.setTopViewListener(object : TopViewListener {
            // 编辑分组
            override fun onClickEndOnePosition() {
                vm.showCategoryEditDialog(viewBinding.root)
            }

            // 返回
            override fun onClickStartPosition() {
                finish()
            }
        })
    }

    override fun onBindingReady() {
        vm.loadCategoryList(true, false)
    }

    fun createMenuItem(title: String, color: Int): SwipeMenuItem {
        return SwipeMenuItem(activity).apply {
            setText(title)
            setWidth(77.dp)
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            setTextSize(15)
            setTextColorResource(android.R.color.white)
            setBackgroundColorResource(color)
        }
    }

    fun setupSwipeMenu(binding: SwipeRecyclerView) {
        binding.setSwipeMenuCreator { leftMenu, rightMenu, position ->
            createSwipeMenu(leftMenu, rightMenu, position)
        }
        binding.setOnItemMenuClickListener { menuBridge, position ->
            handleMenuClick(binding, menuBridge, position)
        }
    }

    //SwipeRecyclerView设置
    private fun createSwipeMenu(leftMenu: SwipeMenu, rightMenu: SwipeMenu, position: Int) {
        // System categories get no menu items, so rename and delete are never offered for them.
        if (vm.isSystemCategory(position)) return
        rightMenu.addMenuItem(createMenuItem("修改名称", R.color.service_color_ff9b31))
        rightMenu.addMenuItem(createMenuItem("删除", R.color.service_color_ff5353))
    }

    private fun handleMenuClick(binding: SwipeRecyclerView, menuBridge: SwipeMenuBridge, position: Int) {
        // menuBridge.position is the index inside the right menu, matching the order items are
        // added in createSwipeMenu: 0 is rename, 1 is delete. Reordering those additions must
        // change these branches. The outer position is the row.
        when (menuBridge.position) {
            0 -> vm.showCategoryEditDialog(binding, position) //修改名称
            1 -> vm.showDeleteCategoryDialog(binding, position) //删除
        }
        // The open menu is closed after either action.
        binding.smoothCloseMenu()
    }

    fun returnResult(data: ConversationCategoryData) {
        setResult(Activity.RESULT_OK, Intent().apply {
            // The "DATA" key must match the one read in startUI.
            putExtra("DATA", data)
        })
        finish()
    }

    class CategoryBinder(private val itemClickListener: ((View, ConversationCategoryData) -> Unit)? = null) : BaseBindingAdapter2<ConversationCategoryData, TeacherItemConversationCategoryBinding>() {
        override fun setupViewBinding(context: Context, parent: ViewGroup) = TeacherItemConversationCategoryBinding.inflate(LayoutInflater.from(context), parent, false)
        override fun onBindViewHolder(binding: TeacherItemConversationCategoryBinding?, item: ConversationCategoryData, holder: BaseViewHolder) {
            binding ?: return
            binding.tvName.text = item.name
            // User categories show their member count, e.g. a name with three users renders as
            // "name(3)", and a null userList shows "(0)". System categories show only the name.
            if (!item.isSystemType) {
                binding.tvName.append("(" + (item.userList?.size ?: 0) + ")")
            }
            // The listener receives the clicked root view, which the join dialog uses.
            binding.root.doubleClickExt {
                itemClickListener?.invoke(it, item)
            }
        }
    }

    override fun setupViewBinding() =
        ConversationCategoryBinding.inflate(layoutInflater).apply {
        // The swipe creator and click listener are attached as soon as the binding is inflated,
        // before any rows are loaded.
        setupSwipeMenu(swipeRecyclerView)
    }

    companion object {
        fun startUI(
            context: Context,
            launcher: StartActivityLauncher? = null,
            id: String? = null,
            onResult : ((ConversationCategoryData?) -> Unit)? = null,
        ) {
            val intent = context.createIntent(ConversationCategoryActivity::class.java)
            intent.putExtra("ID", id)
            // Without a launcher, the screen is started plainly and onResult is never invoked.
            if (launcher == null) {
                context.startActivity(intent)
            }else{
                launcher.launch(intent) { result, data ->
                    if (result == Activity.RESULT_OK) {
                        // If the data intent or its parcel is null, the lambda returns early, so
                        // onResult only ever receives a non-null category.
                        onResult?.invoke(data?.getParcelableExtra<ConversationCategoryData>("DATA") ?: return@launch)
                    }
                }
            }
        }
    }
}
