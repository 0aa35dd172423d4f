/*
 * Shows one tab of a teacher's order list. The tab arrives as a Parcelable fragment argument and
 * is handed to OrdersVm in initView. createPageConfig registers one item binder per order class on
 * an ItemAdapter and passes adapter and view model to the base page through ItemConfig.
 * onPageReady starts the first load only while the view model reports its none state. ConnectOrder
 * rows are split between two binders by isSuccessOrder; every other binder in this class fills its
 * layout, opens a screen on a root click and copies an order id from btnCopy, with a toast when
 * copying fails.
 */
package oms.mmc.lib_im.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import app.multitype.BaseBindingAdapter2
import app.binding.ItemConfig
import app.databinding4.AdjustOrderItemBinding
import app.databinding4.ConnectOrderBindingBase
import app.databinding4.GiftOrderItemBinding
import app.databinding4.ItemCallPackageOrderBinding
import app.databinding4.ItemOrdersQuickBinding
import app.databinding4.OrdersFragmentBinding
import app.databinding4.TeacherItemOrdersConnectErrorBinding
import app.databinding4.TeacherItemOrdersLuckyBinding
import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.copyTextExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.layoutInflater
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.lib_im.R
import oms.mmc.lib_im.activity.ConnectOrderDetailsActivity
import oms.mmc.lib_im.activity.QuestionDetailsActivity
import oms.mmc.lib_im.activity.TeacherChatActivity
import oms.mmc.lib_im.adapter.TeacherAskOrderItemBinder
import oms.mmc.lib_im.bean.AdjustOrder
import oms.mmc.lib_im.bean.AskOrderItem
import oms.mmc.lib_im.bean.CallPackageOrder
import oms.mmc.lib_im.bean.ConnectOrder
import oms.mmc.lib_im.bean.GiftOrder
import oms.mmc.lib_im.bean.LuckyOrder
import oms.mmc.lib_im.bean.QuickOrder
import oms.mmc.lib_im.tab.OrderTab
import oms.mmc.lib_im.vm.OrdersVm

class OrdersFragment : BaseSuperFastFragment<OrdersFragmentBinding>() {

    companion object {
        /**
         * The tab is stored under "extra_key_tab", the same key initView reads back, so the two
         * strings must change together.
         */
        fun newInstance(tab: OrderTab): OrdersFragment {
            return OrdersFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("extra_key_tab", tab)
                }
            }
        }
    }

    /**
     * viewModels() scopes the view model to this fragment instance, so every tab fragment holds
     * its own OrdersVm and its own list state.
     */
    val viewModel: OrdersVm by viewModels()

    /**
     * The default dialog is bound to this fragment before the adapter is built. The AskOrderItem
     * callback below reads viewBinding.root only when it fires, not while this config is being
     * created.
     */
    override fun createPageConfig(): ItemConfig {
        viewModel.bindDefaultDialog(this)
        val adapter = ItemAdapter().apply {
            // Successful connect orders get the full item, the others the error item
            register(ConnectOrder::class)
                .to(OrderConnectBinder(), UnsuccessfulConnectOrderBinder())
                .withKotlinClassLinker { _, item ->
                    if (item.isSuccessOrder()) OrderConnectBinder::class else UnsuccessfulConnectOrderBinder::class
                }
            // The binder reports a chosen order back here, and the confirm dialog is shown against
            // the fragment's root view with that order.
            register(AskOrderItem::class.java, TeacherAskOrderItemBinder { orderDo ->
                viewModel.showServiceConfirmDialog(viewBinding.root, orderDo)
            })
            register(CallPackageOrder::class.java, CallPackageOrderBinder())
            register(QuickOrder::class.java, OrderQuickBinder())
            register(AdjustOrder::class.java, AdjustOrderBinder())
            register(LuckyOrder::class.java, LuckyOrderBinder())
            register(GiftOrder::class.java, GiftOrderBinder())
        }
        // The same viewModel instance goes into the page config, so the page and the list share
        // one state holder.
        return ItemConfig(viewModel = viewModel, adapter = adapter)
    }

    /**
     * The guard skips loading when the view model already has a state, for example when the view
     * is rebuilt while the fragment-scoped view model survives; only the none state triggers
     * loadOrderList(true, false).
     */
    override fun onPageReady() {
        if (viewModel.isNoneState()) {
            viewModel.loadOrderList(true, false)
        }
    }

    /**
     * Returning Empty means the view model factory gets none of the fragment's default extras,
     * such as its arguments bundle, so the tab reaches OrdersVm only through initParams.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun initView() {
        // Android 13 (API 33) added the typed getParcelable(key, Class). Older versions use the
        // untyped call plus a safe cast, which yields null if the argument is missing or of
        // another type, and initParams then receives null.
        viewModel.initParams(if (Build.VERSION.SDK_INT >= 33) arguments?.getParcelable("extra_key_tab", OrderTab::class.java) else arguments?.getParcelable<Parcelable>("extra_key_tab") as? OrderTab)
        // Each emitted date is formatted with DATE_FORMAT_TYPE_15 and replaces the header text.
        viewModel.dateData.observe(this) {
            viewBinding.tvDate.text = SuperDateManage.calendarToStr(it, SuperDateManage.DATE_FORMAT_TYPE_15)
        }
    }

    override fun setupViewBinding(): OrdersFragmentBinding = OrdersFragmentBinding.inflate(layoutInflater)

    /**
     * Binding for successful connect orders: every access is a safe call, so a null binding leaves
     * the row unbound and without click handlers.
     */
    class OrderConnectBinder : BaseBindingAdapter2<ConnectOrder, ConnectOrderBindingBase>() {
        override fun onBindViewHolder(binding: ConnectOrderBindingBase?, item: ConnectOrder, holder: BaseViewHolder) {
            binding?.setData(item)
            binding?.root.doubleClickExt {
                // The root opens the connect order details for the order's room_id.
                ConnectOrderDetailsActivity.startUI(it.context, item.room_id, false)
            }
            binding?.btnCopy.doubleClickExt {
                // A null order_id copies an empty string, and only a failed copy gives feedback,
                // as a toast.
                copyTextExt(it.context, item.order_id ?: "", true) { isSuccess ->
                    if (!isSuccess) showToastExt(R.string.teacher_order_list_sn_copy_failure)
                }
            }
        }

        override fun setupViewBinding(context: Context, parent: ViewGroup): ConnectOrderBindingBase {
            return ConnectOrderBindingBase.inflate(parent.layoutInflater, parent, false)
        }
    }

    /**
     * Failed connect orders show their data only, with no detail navigation and no copy button
     * handling.
     */
    class UnsuccessfulConnectOrderBinder : BaseBindingAdapter2<ConnectOrder, TeacherItemOrdersConnectErrorBinding>() {
        override fun onBindViewHolder(binding: TeacherItemOrdersConnectErrorBinding?, item: ConnectOrder, holder: BaseViewHolder) {
            binding?.setData(item)
        }

        override fun setupViewBinding(context: Context, parent: ViewGroup): TeacherItemOrdersConnectErrorBinding {
            return TeacherItemOrdersConnectErrorBinding.inflate(parent.layoutInflater, parent, false)
        }
    }

    class OrderQuickBinder : BaseBindingAdapter2<QuickOrder, ItemOrdersQuickBinding>() {
        override fun onBindViewHolder(binding: ItemOrdersQuickBinding?, item: QuickOrder, holder: BaseViewHolder) {
            binding?.apply {
                // A quick_type of "3" picks the alternate title; the same value turns off detail
                // navigation below.
                title = if (item.quick_type == "3") getStringForResExt(R.string.teacher_orders_tab_question_title2) else getStringForResExt(R.string.teacher_orders_tab_question)
                setData(item)
                // Status precedence: is_deleted "1" shows refunded whatever the settlement flag
                // says. Otherwise is_settlement "1" shows settled, and any other value, null
                // included, shows unsettled. For example, is_deleted "0" with is_settlement null
                // shows unsettled. Every branch sets both text and color, so a recycled row never
                // keeps the previous order's status.
                if (item.is_deleted == "1") {
                    binding.tvStatus.setText(R.string.teacher_quick_order_status_refunded)
                    binding.tvStatus.setTextColor(getColorForResExt(R.color.service_color_ff5353))
                } else {
                    if (item.is_settlement == "1") {
                        binding.tvStatus.setText(R.string.teacher_quick_order_status_settlement)
                        binding.tvStatus.setTextColor(getColorForResExt(R.color.service_color_9a9cab))
                    } else {
                        binding.tvStatus.setText(R.string.teacher_quick_order_status_unsettlement)
                        binding.tvStatus.setTextColor(getColorForResExt(R.color.service_color_ff9b31))
                    }
                }
                binding.root.doubleClickExt {
                    // Type "3" rows ignore root clicks. All other rows open question details with
                    // wenwen_order_id, or an empty id when it is null.
                    if (item.quick_type == "3") return@doubleClickExt
                    QuestionDetailsActivity.startUI(it.context, item.wenwen_order_id
                            ?: "")
                }
                binding.btnCopy.doubleClickExt {
                    copyTextExt(it.context, item.order_id ?: "", true) { isSuccess ->
                        if (!isSuccess) showToastExt(R.string.teacher_order_list_sn_copy_failure)
                    }
                }
            }
        }

        override fun setupViewBinding(context: Context, parent: ViewGroup): ItemOrdersQuickBinding {
            return ItemOrdersQuickBinding.inflate(parent.layoutInflater, parent, false)
        }
    }


    /**
     * Adjustment orders: a root click opens the chat with the order's user. A null userId returns
     * from the click lambda, so the click does nothing.
     */
    class AdjustOrderBinder : BaseBindingAdapter2<AdjustOrder, AdjustOrderItemBinding>() {
        override fun onBindViewHolder(binding: AdjustOrderItemBinding?, item: AdjustOrder, holder: BaseViewHolder) {
            binding?.apply {
                setData(item)
                root.doubleClickExt {
                    TeacherChatActivity.startUi(it.context, item.userId ?: return@doubleClickExt)
                }
                btnCopy.doubleClickExt {
                    // Copies orderId, or an empty string when it is null.
                    copyTextExt(it.context, item.orderId ?: "", true) { isSuccess ->
                        if (!isSuccess) showToastExt(R.string.teacher_order_list_sn_copy_failure)
                    }
                }
            }
        }

        override fun setupViewBinding(context: Context, parent: ViewGroup): AdjustOrderItemBinding {
            return AdjustOrderItemBinding.inflate(parent.layoutInflater, parent, false)
        }
    }

    /**
     * Lucky orders follow the same pattern: chat on a root click only when userId is present, and
     * btnCopy copies orderId.
     */
    class LuckyOrderBinder : BaseBindingAdapter2<LuckyOrder, TeacherItemOrdersLuckyBinding>() {
        override fun onBindViewHolder(binding: TeacherItemOrdersLuckyBinding?, item: LuckyOrder, holder: BaseViewHolder) {
            binding?.apply {
                setData(item)
                root.doubleClickExt {
                    TeacherChatActivity.startUi(it.context, item.userId ?: return@doubleClickExt)
                }
                btnCopy.doubleClickExt {
                    copyTextExt(it.context, item.orderId ?: "", true) { isSuccess ->
                        if (!isSuccess) showToastExt(R.string.teacher_order_list_sn_copy_failure)
                    }
                }
            }
        }

        override fun setupViewBinding(context: Context, parent: ViewGroup): TeacherItemOrdersLuckyBinding {
            return TeacherItemOrdersLuckyBinding.inflate(parent.layoutInflater, parent, false)
        }
    }

    /**
     * Gift orders behave like the other chat-linked orders, except that the copied id is
     * giftOrderId.
     */
    class GiftOrderBinder : BaseBindingAdapter2<GiftOrder, GiftOrderItemBinding>() {
        override fun onBindViewHolder(binding: GiftOrderItemBinding?, item: GiftOrder, holder: BaseViewHolder) {
            binding?.apply {
                setData(item)
                root.doubleClickExt {
                    TeacherChatActivity.startUi(it.context, item.userId ?: return@doubleClickExt)
                }
                btnCopy.doubleClickExt {
                    copyTextExt(it.context, item.giftOrderId ?: "", true) { isSuccess ->
                        if (!isSuccess) showToastExt(R.string.teacher_order_list_sn_copy_failure)
                    }
                }
            }
        }

        override fun setupViewBinding(context: Context, parent: ViewGroup): GiftOrderItemBinding {
            return GiftOrderItemBinding.inflate(parent.layoutInflater, parent, false)
        }
    }

    /**
     * Call package orders: type "1" gets one status color and any other value, including null,
     * gets the other. Both branches set a color, so recycled rows reset. The root click and the
     * copy button work as in AdjustOrderBinder.
     */
    class CallPackageOrderBinder : BaseBindingAdapter2<CallPackageOrder, ItemCallPackageOrderBinding>() {
        override fun onBindViewHolder(binding: ItemCallPackageOrderBinding?, item: CallPackageOrder, holder: BaseViewHolder) {
            binding?.apply {
                setData(item)
                if (item.type == "1") {
                    tvStatus.setTextColor(getColorForResExt(R.color.service_color_28cf93))
                } else {
                    tvStatus.setTextColor(getColorForResExt(R.color.lj_service_color_333333))
                }
                root.doubleClickExt {
                    TeacherChatActivity.startUi(it.context, item.userId ?: return@doubleClickExt)
                }
                btnCopy.doubleClickExt {
                    copyTextExt(it.context, item.orderId ?: "", true) { isSuccess ->
                        if (!isSuccess) showToastExt(R.string.teacher_order_list_sn_copy_failure)
                    }
                }
            }
        }

        override fun setupViewBinding(context: Context, parent: ViewGroup): ItemCallPackageOrderBinding {
            return ItemCallPackageOrderBinding.inflate(parent.layoutInflater, parent, false)
        }
    }
}
