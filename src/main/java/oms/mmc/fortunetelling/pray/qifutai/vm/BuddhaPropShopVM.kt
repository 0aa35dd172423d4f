package oms.mmc.fortunetelling.pray.qifutai.vm

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.pray.qifutai.activity.BuddhaPropShopDetailActivity
import oms.mmc.fortunetelling.pray.qifutai.activity.BuddhaUseExplainActivity
import oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaPropShopCardBinder
import oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaPropUserGroupBinder
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropData
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropNormalBean
import oms.mmc.fortunetelling.pray.qifutai.dialog.BuddhaPropPayDialog
import oms.mmc.fortunetelling.pray.qifutai.util.BuddhaDataManage
import oms.mmc.dramevex.plug.R

/**
 * 法物商店：the great props the altar sells (prop types 8 and 12, the two the hall's shop buttons
 * open), with a first row of the ones the user owns and can give to the god at once.
 */
class BuddhaPropShopVM : BaseSuperXViewModel() {

    /** The rows: one BuddhaPropUserGroupBinder.Item, then a BuddhaPropShopCardBinder.Item a prop on sale. */
    val mItemList = MutableLiveData<List<Any>>()

    /** The user's coins (福币). */
    val mScore = MutableLiveData(0)

    fun updateScore() {
        mScore.value = BuddhaDataManage.getQFCoinNum()
    }

    /**
     * Loads the props of both shop types and the user's own props. Fails when either type fails;
     * the user's props failing only leaves the owned row empty.
     */
    fun requestData(callback: (Boolean, String?) -> Unit) {
        val activity = getActivity() ?: return
        doUILaunchX {
            val props = ArrayList<BuddhaPropData>()
            for (type in SHOP_TYPES) {
                val bean = doIOAsyncAndAwaitX { requestPropBean(type) }
                val list = bean.bean?.content?.data
                if (list == null) {
                    callback(false, bean.msg ?: getStringForResExt(R.string.dramevex_data_error))
                    return@doUILaunchX
                }
                props.addAll(list)
            }
            val owned = doIOAsyncAndAwaitX { loadUserPropBean(activity) }.bean
            // Owned counts by prop id; a prop the user holds none of is not in the owned row.
            val counts = HashMap<Int, Int>()
            owned?.forEach { p ->
                val id = p.offerid ?: return@forEach
                if ((p.nums ?: 0) > 0) counts[id] = p.nums ?: 0
            }
            val items = ArrayList<Any>()
            items.add(BuddhaPropUserGroupBinder.Item(props.mapNotNull { p ->
                counts[p.id ?: 0]?.let { BuddhaPropNormalBean(p, it) }
            }))
            // Only props on sale (status 1) get a card.
            props.filter { it.status == 1 }.forEach { items.add(BuddhaPropShopCardBinder.Item(it)) }
            mItemList.value = items
            callback(true, null)
        }
    }

    /**
     * Gives an owned prop to the god [godId]; on success the shop closes with the offer's result,
     * which the hall reads under the same keys.
     */
    fun userGift(propData: BuddhaPropData?, godId: Int) {
        val activity = getActivity() ?: return
        propData ?: return
        showLoading()
        BuddhaDataManage.offerPropGift(activity, godId, propData) { success, allAddScore, finishAddScore, finishAddPrizeScore, msg ->
            hideLoading()
            if (success) {
                val data = Intent()
                data.putExtra("extra_key_qft_god_id", godId.toString())
                data.putExtra("extra_key_qft_prop_id", propData.id?.toString())
                data.putExtra("extra_key_qft_prop_type", propData.type)
                data.putExtra("extra_key_qft_offer_add_all_score", allAddScore.toString())
                data.putExtra("extra_key_qft_offer_finish_add_score", finishAddScore.toString())
                data.putExtra("extra_key_qft_offer_finish_add_prize_score", finishAddPrizeScore.toString())
                data.putExtra("extra_key_qft_add_fude", propData.grant_fude_num)
                activity.setResult(Activity.RESULT_OK, data)
                activity.finish()
            } else {
                showToastExt(msg)
            }
        }
    }

    /** Opens a prop's details; a purchase made there reloads the shop. [isOwned] marks the owned row. */
    fun goPropDetail(launcher: StartActivityLauncher?, propData: BuddhaPropData?, isOwned: Boolean) {
        val activity = getActivity() ?: return
        propData ?: return
        BuddhaPropShopDetailActivity.startActivity(activity, launcher, propData) { _, _ ->
            updateScore()
            requestData { _, _ -> }
        }
    }

    /**
     * Buys a prop from its card: with products it is paid in cash (the pay dialog picks the
     * product), else it is exchanged for coins at its first package's price.
     */
    fun showBuyDialog(propData: BuddhaPropData, launcher: StartActivityLauncher?) {
        val activity = getActivity() ?: return
        val products = propData.products?.list
        if (!products.isNullOrEmpty()) {
            launcher ?: return
            BuddhaPropPayDialog(activity, propData) { position ->
                // An out-of-range index buys nothing.
                products.getListItemExt(position)?.let { product ->
                    showLoading()
                    BuddhaDataManage.buyGiftProp(
                        activity, launcher, propData.id ?: 0, propData.type?.toIntOrNull() ?: 0,
                        product.id ?: "", product.self_point ?: "", product.pay_point ?: "",
                        product.attribute?.offering_num ?: "", product.name, product.amount?.toFloatOrNull()
                    ) { success, msg -> onBought(success, msg) }
                }
            }.showNow()
        } else {
            val price = propData.packages_nums.getListItemExt(0)
            showLoading()
            BuddhaDataManage.buyGiftPropScore(activity, propData.id?.toString(), price?.score?.toIntOrNull(), price?.nums) { success, msg ->
                onBought(success, msg)
            }
        }
    }

    private fun onBought(success: Boolean, msg: String?) {
        hideLoading()
        showToastExt(msg)
        if (success) {
            updateScore()
            requestData { _, _ -> }
        }
    }

    /** The top bar's explanation: the use explanation of the shop's type-12 prop, when it has one. */
    fun showDetailDialog() {
        val activity = getActivity() ?: return
        val prop = mItemList.value?.firstNotNullOfOrNull { (it as? BuddhaPropShopCardBinder.Item)?.buddhaPropData?.takeIf { p -> p.type == "12" } }
        BuddhaUseExplainActivity.startActivity(activity, prop?.id?.toString() ?: return)
    }

    companion object {
        /** The prop types of the shop: 8 (181) and 12 (226), as the hall's buttons name them. */
        private val SHOP_TYPES = intArrayOf(8, 12)
    }
}
