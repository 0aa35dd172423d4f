/*
 * Shows a full-screen bottom popup that lists prop items in a RecyclerView and reports the user's
 * choices through clickCallback. onCreate registers four row binders, sets the title and intro
 * text from the dialog's type, then builds the rows with updatePropData. Which row kind a prop
 * gets depends on the dialog type and the prop's subclassification. Most rows open a detail
 * dialog, and the action chosen there is forwarded together with this dialog and the prop.
 * typeIndex is shared state: updatePropData resets it and uses it as the running key for the rows
 * it adds.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaPropCardBinder
import oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaPropOneBinder
import oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaPropPayBinder
import oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaPropThreeAdapter
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropData
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropNormalBean
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGongPing
import oms.mmc.dramevex.plug.R
import com.lxj.xpopup.XPopup
import app.multitype.ItemAdapter

/**
 * 礼物选择弹窗
 */
internal class BuddhaSupportDialog(
    context: Context,
    val type: Int,
    val propList: List<BuddhaPropData>,
    val userPropList: List<UserGongPing>?,
    val clickCallback: (type: Int, dia: BuddhaSupportDialog, buddhaProp: BuddhaPropNormalBean?) -> Unit
) : BottomPopupView(context) {

    /**
     * 列表
     */
    private var adapter: ItemAdapter? = null

    /**
     * 类型计数，标志当前添加的项是第几个
     */
    var typeIndex = 0

    /**
     * Width and height are both MATCH_PARENT, so the popup covers its whole container.
     */
    override fun getPopupWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getPopupHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getImplLayoutId(): Int {
        return R.layout.lj_plug_dialog_buddha_support
    }

    override fun onCreate() {
        super.onCreate()
        val vACIVBack = findViewById<AppCompatImageView>(R.id.vACIVBack)
        val vRvSupport = findViewById<RecyclerView>(R.id.vRvSupport)
        // The adapter must exist and have its binders registered before updatePropData runs. That
        // method assigns items through a null-safe call, so without an adapter the list would stay
        // empty.
        adapter = ItemAdapter()
        adapter?.register(
            BuddhaPropOneBinder.Item::class.java,
            BuddhaPropOneBinder {
                // A null or non-numeric type string is reported as 0.
                EventTracker.sendQFTPropChooseClick(it.propData.type?.toIntOrNull() ?: 0, it.propData.name)
                showPropDetail(it)
            }
        )
        adapter?.register(
            BuddhaPropThreeAdapter.Item::class.java,
            BuddhaPropThreeAdapter {
                EventTracker.sendQFTPropChooseClick(it.propData.type?.toIntOrNull() ?: 0, it.propData.name)
                showPropDetail(it)
            }
        )
        adapter?.register(
            BuddhaPropPayBinder.Item::class.java,
            BuddhaPropPayBinder { dataHelp, click ->
                when (click) {
                    1 -> {
                        clickCallback.invoke(1, this, dataHelp)
                    }
                    2 -> {
                        clickCallback.invoke(4, this, dataHelp)
                    }
                    3 -> {
                        EventTracker.sendQFTPropChooseClick(
                            dataHelp.propData.type?.toIntOrNull() ?: 0,
                            dataHelp.propData.name
                        )
                        clickCallback.invoke(4, this, dataHelp)
                    }
                }
            }
        )
        adapter?.register(
            BuddhaPropCardBinder.Item::class.java,
            BuddhaPropCardBinder {
                // Card rows open the detail dialog without sending a tracking event.
                showPropDetail(it)
            }
        )
        vRvSupport?.adapter = adapter
        setContent()
        updatePropData(propList, userPropList)
        vACIVBack.dealClickExt {
            dismiss()
        }
    }

    /**
     * For a type with no branch here, such as 4 or 6, the title and intro keep whatever text the
     * layout gives them.
     */
    fun setContent() {
        val contentTxt1 = findViewById<AppCompatTextView>(R.id.vACTVTitle)
        val contentTxt2 = findViewById<AppCompatTextView>(R.id.vACTVIntro)
        when (type) {
            1 -> {
                contentTxt1?.text = getStringForResExt(R.string.lj_service_hua)
                contentTxt2?.text = getStringForResExt(R.string.qifu_gongping_text1)
            }
            2 -> {
                contentTxt1?.text = getStringForResExt(R.string.lj_service_guo)
                contentTxt2?.text = getStringForResExt(R.string.qifu_gongping_text2)
            }
            3 -> {
                contentTxt1?.text = getStringForResExt(R.string.lj_service_shang_xiang)
                contentTxt2?.text = getStringForResExt(R.string.qifu_gongping_text4)
            }
            5 -> {
                contentTxt1?.text = getStringForResExt(R.string.lj_service_shengshuibei)
                contentTxt2?.text = getStringForResExt(R.string.qifu_gongping_text5)
            }
            7 -> {
                contentTxt1?.text = getStringForResExt(R.string.lj_service_pingfeng)
                contentTxt2?.text = getStringForResExt(R.string.qifu_gongping_text7)
            }
            9 -> {
                contentTxt1?.text = getStringForResExt(R.string.lj_service_lazhu)
                contentTxt2?.text = getStringForResExt(R.string.qifu_lazhu_introduce)
            }
            10 -> {
                contentTxt1?.text = getStringForResExt(R.string.lj_service_shengli)
                contentTxt2?.text = getStringForResExt(R.string.qifu_shengli_introduce)
            }
            11 -> {
                contentTxt1?.text = getStringForResExt(R.string.lj_service_gaoli)
                contentTxt2?.text = getStringForResExt(R.string.qifu_gaoli_introduce)
            }
        }
    }

    override fun showNow() {
        // Wraps this instance in an XPopup with a blurred background and shows it.
        XPopup.Builder(context)
            .hasBlurBg(true)
            .asCustom(this)
            .show()
    }

    /**
     * 创建[BuddhaPropNormalBean]
     */
    private fun createPropBean(data: BuddhaPropData, userPropMap: Map<Int, UserGongPing>): BuddhaPropNormalBean {
        val prop = BuddhaPropNormalBean(data)
        val offerId = data.id ?: 0
        // A prop with a null id is looked up as 0. Because userPropMap never holds keys of 0 or
        // below, such a prop always gets hasCount 0, as does a prop the user has no record for.
        val userOffer = userPropMap[offerId]
        prop.hasCount = userOffer?.nums ?: 0
        return prop
    }

    private fun showPropDetail(propBean: BuddhaPropNormalBean) {
        BuddhaPropDetailDialog(context, propBean) { dia, click ->
            dia.dismissWith {
                clickCallback.invoke(click, this, propBean)
            }
        }.showNow()
    }

    /**
     * 更新礼物数据
     * @param gongPingList List<BuddhaPropData> 礼物列表
     * @param userOfferList List<UserGongPing> 用户礼物列表
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updatePropData(
        gongPingList: List<BuddhaPropData>,
        userOfferList: List<UserGongPing>?
    ) {
        // The LinkedHashMap keys are the increasing typeIndex values, so rows come out in the
        // order they were added.
        val propMap = LinkedHashMap<Int, Any>()
        //用户礼物Map
        val userPropMap = LinkedHashMap<Int, UserGongPing>().apply {
            userOfferList?.forEach {
                val offerId = it.offerid
                // Records with a null or non-positive offerid are skipped. If an id appears twice,
                // the later record replaces the earlier one.
                if (offerId != null && offerId > 0) {
                    put(offerId, it)
                }
            }
        }
        //添加数据方法
        val addPropItem: (data: BuddhaPropData) -> Unit = addPropItem@{ data ->
            if (type == 7 || (type == 3 && data.subclassification == 2)) {
                propMap[++typeIndex] = BuddhaPropOneBinder.Item(createPropBean(data, userPropMap))
            } else if (type == 3 && data.subclassification == 3) {
                propMap[++typeIndex] = BuddhaPropPayBinder.Item(createPropBean(data, userPropMap))
            } else if ((type == 10 || type == 11) && data.subclassification == 2) {
                propMap[++typeIndex] = BuddhaPropCardBinder.Item(createPropBean(data, userPropMap))
            } else {
                // 每组最多放三个
                val lastItem = propMap[typeIndex]
                // A prop joins the previous row only if that row is a three-slot row holding 1 or
                // 2 items. For example, five grouped props in a row give rows of 3 and 2. A single
                // or card row in between ends the current group, so the next grouped prop starts a
                // new row.
                if (lastItem is BuddhaPropThreeAdapter.Item) {
                    val size = lastItem.list?.size
                    if ((size ?: 0) in 1..2) {
                        (lastItem.list as ArrayList<BuddhaPropNormalBean>).add(createPropBean(data, userPropMap))
                        return@addPropItem
                    }
                }
                propMap[++typeIndex] = BuddhaPropThreeAdapter.Item(arrayListOf(createPropBean(data, userPropMap)))
            }
        }
        // The reset makes keys start at 1 on every call, because of the pre-increment. The first
        // grouped lookup then reads key 0, finds nothing, and starts a new row.
        typeIndex = 0
        gongPingList.forEach { data ->
            val userOffer = userPropMap[data.id ?: 0]
            // A prop is listed if the user holds at least one of it, or if its status is 1. All
            // other props are dropped.
            val hasOffer = (userOffer?.nums ?: 0) > 0
            when {
                hasOffer -> addPropItem.invoke(data)
                data.status == 1 -> addPropItem.invoke(data)
            }
        }
        val tempProList = ArrayList<Any>()
        propMap.forEach {
            tempProList.add(it.value)
        }
        // The rows are handed over as a fresh list, copied in key order, followed by a full
        // refresh.
        adapter?.items = tempProList
        adapter?.notifyDataSetChanged()
    }
}
