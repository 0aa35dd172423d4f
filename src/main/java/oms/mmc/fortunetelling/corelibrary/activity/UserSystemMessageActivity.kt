/*
 * Fragment listing HomeMessageData items. getBindConfig registers OrderNotificationBinder for that
 * type in an ItemAdapter and pairs the adapter with the view model. The first load starts once the
 * binding is ready. Each row binds its item to the layout's data variable and, when clicked, opens
 * the item's action through SuperIntentManage.
 */
package oms.mmc.fortunetelling.corelibrary.activity

import android.content.Context
import android.view.ViewGroup
import androidx.activity.viewModels
import app.binding.ItemConfig
import app.databinding5.OrderNotifyBinding as OrderNotificationItemBinding
import app.databinding5.UserSystemMessageBinding
import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter
import oms.mmc.centerservice.bean.HomeMessageData
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.layoutInflater
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.corelibrary.vm.UserSystemMessageVM
import app.multitype.BaseBindingAdapter2

class UserSystemMessageActivity :BaseLazyFragment<UserSystemMessageBinding>(){

    private val viewModel by viewModels<UserSystemMessageVM>()
    override fun getBindConfig(): ItemConfig {
        viewModel.setActivity(this)
        val adapter = ItemAdapter().apply {
            register(HomeMessageData::class.java, OrderNotificationBinder())
        }
        return ItemConfig(viewModel,adapter)
    }

    override fun initView() {}

    override fun onBindingReady() {
        // Loading starts only after the binding exists, so the adapter from getBindConfig is
        // already in place to show results.
        viewModel.loadData(true, false)
    }

    override fun setupViewBinding(): UserSystemMessageBinding {
        return UserSystemMessageBinding.inflate(layoutInflater)
    }

    class OrderNotificationBinder: BaseBindingAdapter2<HomeMessageData, OrderNotificationItemBinding>() {
        override fun onBindViewHolder(
            binding: OrderNotificationItemBinding?,
            item: HomeMessageData,
            holder: BaseViewHolder
        ) {
            // A null binding leaves no row view to fill, so the item is skipped.
            binding?:return
            binding.data = item
            // The click is handled through doubleClickExt. The clicked view's context and the
            // item's action are passed to openToAction.
            binding.root.doubleClickExt {
                SuperIntentManage.openToAction(it.context,item.action)
            }
        }

        override fun setupViewBinding(context: Context, parent: ViewGroup): OrderNotificationItemBinding {
            // attachToRoot is false because the list attaches the row view itself, and parent only
            // supplies layout parameters.
            return OrderNotificationItemBinding.inflate(parent.layoutInflater,parent,false)
        }

    }
}
