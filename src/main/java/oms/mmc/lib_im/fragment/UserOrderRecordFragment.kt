/*
 * Shows one user's order records for a single tab as a list. getInstance stores a user id and an
 * OrderTab in the fragment arguments. createPageConfig reads them back, passes them to
 * UserOrderRecordVM, and builds an ItemAdapter that maps each record class to a row binder;
 * onPageReady then asks the view model to load data. Each binder inflates its row, puts the record
 * on the binding and, for every type except failed connect records, wires a copy button that
 * copies an order id and shows a toast if copying fails.
 */
package oms.mmc.lib_im.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.multitype.BaseBindingAdapter2
import app.binding.ItemConfig
import app.databinding4.ItemUserConnectBinding
import app.databinding4.TeacherItemUserGiftBinding as ItemUserGiftBinding
import app.databinding4.ItemUserLuckyBinding
import app.databinding4.TeacherItemUserGraphicsBinding
import app.databinding4.UserAdjustItemBinding
import app.databinding4.UserConnectErrorItemBinding
import app.databinding4.UserOrderRecordFragmentBinding
import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.copyTextExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.layoutInflater
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.UserAdjustRecord
import oms.mmc.lib_im.bean.UserConnectRecord
import oms.mmc.lib_im.bean.UserGiftRecord
import oms.mmc.lib_im.bean.UserGraphicsRecord
import oms.mmc.lib_im.bean.UserLuckyRecord
import oms.mmc.lib_im.tab.OrderTab
import oms.mmc.lib_im.vm.UserOrderRecordVM

class UserOrderRecordFragment : BaseSuperFastFragment<UserOrderRecordFragmentBinding>() {

    private val viewModel by viewModels<UserOrderRecordVM>()

    override fun setupViewBinding() = UserOrderRecordFragmentBinding.inflate(layoutInflater)

    override fun createPageConfig(): ItemConfig {
        // With no arguments or no stored tab, the page falls back to the Graphics tab, and userId
        // is then null.
        val orderTab: OrderTab = arguments?.getParcelable<OrderTab>(EXTRA_KEY_TYPE) ?: OrderTab.Graphics
        val userId: String? = arguments?.getString(EXTRA_KEY_USER_ID)

        // The view model gets the host activity and this fragment for dialogs before initParams
        // receives the user id and tab.
        viewModel.setActivity(activity)
        viewModel.bindDefaultDialog(this)
        viewModel.initParams(userId, orderTab)

        // The tip text is visible only on the Graphics tab, including when Graphics was chosen as
        // the fallback.
        viewBinding.tvTipMessage.visibility = if (orderTab is OrderTab.Graphics) View.VISIBLE else View.GONE

        return ItemConfig(viewModel, ItemAdapter().apply {
            // One record class maps to two binders, and the linker picks one per item. For
            // example, status "1" or a null status goes to ConnectBinder, which shows no copy
            // button.
            register(UserConnectRecord::class)
                .to(ConnectSuccessBinder(), ConnectBinder())
                // Records with status "2" use the success layout, all others the plain one
                .withKotlinClassLinker { _, item ->
                    if (item.status == "2") ConnectSuccessBinder::class else ConnectBinder::class
                }
            // Tapping the send-service button in a graphics row passes that record to the view
            // model's confirm dialog, anchored on this fragment's root view.
            register(UserGraphicsRecord::class.java, GraphicsBinder {
                viewModel.showServiceConfirmDialog(viewBinding.root, it)
            })
            register(UserAdjustRecord::class.java, AdjustBinder())
            register(UserLuckyRecord::class.java, LuckyBinder())
            register(UserGiftRecord::class.java, GiftBinder())
        })
    }

    override fun onPageReady() {
        // Loading starts here, after createPageConfig has registered the binders, with the fixed
        // flags true and false.
        viewModel.loadData(true, false)
    }

    override fun initView() {

    }

    /**
     * Row for successful connect records; it adds a copy button for the order id.
     */
    class ConnectSuccessBinder : BaseBindingAdapter2<UserConnectRecord, ItemUserConnectBinding>() {

        override fun setupViewBinding(context: Context, parent: ViewGroup) = ItemUserConnectBinding.inflate(parent.layoutInflater, parent, false)

        override fun onBindViewHolder(
            binding: ItemUserConnectBinding?,
            item: UserConnectRecord,
            holder: BaseViewHolder
        ) {
            binding?.setData(item)

            // doubleClickExt wraps the click. A null orderId copies an empty string, and the toast
            // appears only when copyTextExt reports false.
            doubleClickExt(binding?.btnCopy) {
                copyTextExt(it.context, item.orderId ?: "", true) { result ->
                    if (!result) showToastExt(R.string.teacher_order_list_sn_copy_failure)
                }
            }
        }
    }

    /**
     * Row for connect records whose status is not "2"; it only binds the data and sets no click
     * handlers.
     */
    class ConnectBinder : BaseBindingAdapter2<UserConnectRecord, UserConnectErrorItemBinding>() {

        override fun setupViewBinding(context: Context, parent: ViewGroup) = UserConnectErrorItemBinding.inflate(parent.layoutInflater, parent, false)

        override fun onBindViewHolder(
            binding: UserConnectErrorItemBinding?,
            item: UserConnectRecord,
            holder: BaseViewHolder
        ) {
            binding?.setData(item)
        }
    }

    /**
     * onItemClick defaults to null, and then the send-service button does nothing when tapped.
     */
    class GraphicsBinder(private val onItemClick: ((UserGraphicsRecord) -> Unit)? = null) : BaseBindingAdapter2<UserGraphicsRecord, TeacherItemUserGraphicsBinding>() {

        override fun setupViewBinding(context: Context, parent: ViewGroup) = TeacherItemUserGraphicsBinding.inflate(parent.layoutInflater, parent, false)


        override fun onBindViewHolder(
            binding: TeacherItemUserGraphicsBinding?,
            item: UserGraphicsRecord,
            holder: BaseViewHolder
        ) {
            binding?.setData(item)

            // The copy handling matches the other binders: a null orderId becomes an empty string,
            // and a failed copy shows a toast.
            doubleClickExt(binding?.btnCopy) {
                copyTextExt(it.context, item.orderId ?: "", true) { result ->
                    if (!result) showToastExt(R.string.teacher_order_list_sn_copy_failure)
                }
            }

            // The tapped item is captured per bind, so a recycled row always forwards the record
            // it currently shows.
            doubleClickExt(binding?.btnSendService) {
                onItemClick?.invoke(item)
            }
        }
    }

    /**
     * Row for adjust records, with the same order-id copy button as the graphics row.
     */
    class AdjustBinder : BaseBindingAdapter2<UserAdjustRecord, UserAdjustItemBinding>() {

        override fun setupViewBinding(context: Context, parent: ViewGroup) = UserAdjustItemBinding.inflate(parent.layoutInflater, parent, false)

        override fun onBindViewHolder(
            binding: UserAdjustItemBinding?,
            item: UserAdjustRecord,
            holder: BaseViewHolder
        ) {
            binding?.setData(item)

            doubleClickExt(binding?.btnCopy) {
                copyTextExt(it.context, item.orderId ?: "", true) { result ->
                    if (!result) showToastExt(R.string.teacher_order_list_sn_copy_failure)
                }
            }
        }
    }

    /**
     * Row for lucky records, with the same order-id copy button.
     */
    class LuckyBinder : BaseBindingAdapter2<UserLuckyRecord, ItemUserLuckyBinding>() {

        override fun setupViewBinding(context: Context, parent: ViewGroup) = ItemUserLuckyBinding.inflate(parent.layoutInflater, parent, false)

        override fun onBindViewHolder(
            binding: ItemUserLuckyBinding?,
            item: UserLuckyRecord,
            holder: BaseViewHolder
        ) {
            binding?.setData(item)

            doubleClickExt(binding?.btnCopy) {
                copyTextExt(it.context, item.orderId ?: "", true) { result ->
                    if (!result) showToastExt(R.string.teacher_order_list_sn_copy_failure)
                }
            }
        }
    }

    /**
     * Row for gift records; its copy button uses a different id field from the other rows.
     */
    class GiftBinder : BaseBindingAdapter2<UserGiftRecord, ItemUserGiftBinding>() {

        override fun setupViewBinding(context: Context, parent: ViewGroup) = ItemUserGiftBinding.inflate(parent.layoutInflater, parent, false)

        override fun onBindViewHolder(
            binding: ItemUserGiftBinding?,
            item: UserGiftRecord,
            holder: BaseViewHolder
        ) {
            binding?.setData(item)

            doubleClickExt(binding?.btnCopy) {
                // Gift rows copy giftOrderId, not orderId; a null id copies an empty string.
                copyTextExt(it.context, item.giftOrderId ?: "", true) { result ->
                    if (!result) showToastExt(R.string.teacher_order_list_sn_copy_failure)
                }
            }
        }
    }

    companion object {
        private const val EXTRA_KEY_USER_ID = "extra_key_user_id"
        private const val EXTRA_KEY_TYPE = "extra_key_type"

        /**
         * Builds the fragment with its arguments set. createPageConfig reads them back under the
         * same two keys, so changing a key here means changing it there.
         */
        fun getInstance(userId: String?, tab: OrderTab) = UserOrderRecordFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_KEY_USER_ID, userId)
                putParcelable(EXTRA_KEY_TYPE, tab)
            }
        }

    }
}
