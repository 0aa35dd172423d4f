/*
 * Lists a teacher's system messages through TeacherSystemMessageVM, with each SystemMessage row
 * bound by SystemMessageBinder. getBindConfig pairs the view model with the item adapter in an
 * ItemConfig. onBindingReady then starts the first load and marks all messages as read.
 */
package oms.mmc.lib_im.activity

import android.content.Context
import android.view.ViewGroup
import androidx.activity.viewModels
import app.multitype.BaseBindingAdapter2
import app.binding.ItemConfig
import app.databinding4.SystemMessageListBinding
import app.databinding4.TeacherItemSystemMessageBinding
import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.layoutInflater
import oms.mmc.lib_im.bean.SystemMessage
import oms.mmc.lib_im.vm.TeacherSystemMessageVM

class TeacherSystemMessageActivity : BaseLazyFragment<SystemMessageListBinding>() {

    val viewModel by viewModels<TeacherSystemMessageVM>()

    override fun getBindConfig(): ItemConfig {
        viewModel.bindDefaultDialog(this)
        val adapter = ItemAdapter().apply {
            register(SystemMessage::class.java, SystemMessageBinder())
        }
        return ItemConfig(viewModel, adapter)
    }

    override fun initView() {
    }

    override fun onBindingReady() {
        // Loading starts here rather than in initView, which stays empty, so it runs only once the
        // binding is ready.
        viewModel.loadData(true, false)
        viewModel.readAllMessage()
    }

    override fun setupViewBinding(): SystemMessageListBinding = SystemMessageListBinding.inflate(layoutInflater)

    class SystemMessageBinder : BaseBindingAdapter2<SystemMessage, TeacherItemSystemMessageBinding>() {
        override fun onBindViewHolder(binding: TeacherItemSystemMessageBinding?, item: SystemMessage, holder: BaseViewHolder) {
            // The row layout's own data binding renders the message; a null binding leaves the row
            // unbound.
            binding?.setData(item)
        }

        override fun setupViewBinding(context: Context, parent: ViewGroup): TeacherItemSystemMessageBinding {
            return TeacherItemSystemMessageBinding.inflate(parent.layoutInflater, parent, false)
        }
    }
}
