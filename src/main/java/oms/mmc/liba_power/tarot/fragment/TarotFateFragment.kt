/*
 * Shows a list of tarot spread entries for one category, chosen by `group`, and registers holders
 * for dividers, entries and a bottom item. Tapping an entry does one of three things: it shows a
 * tip dialog for example records, offers to reopen a cached result less than seven days old, or
 * opens the detail web page with a freshly built URL. `group` is read once when holders are
 * registered and once in initView, so it must be set before those run. Once data loads, the
 * hosting activity's bottom area is refreshed.
 */
package oms.mmc.liba_power.tarot.fragment

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import com.cytavel.kace.AndroidExtensionsImpl
import com.cytavel.kace.AndroidExtensions
import com.cytavel.kace.AndroidExtensionsBase
import com.talvavan.pay.http.JsonUtils
import app.endpoints2.ApiConfig
import app.tarot.dialog.SevenDayTipDialog
import app.tarot.dialog.TarotExampleTipDialog
import oms.mmc.fastlist.config.FastListConfig
import app.multitype.ItemAdapter
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.VipManage
import oms.mmc.fastlist.base.BaseFastListFragment
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.util.IntentNavigator
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tarot.activity.TaroArrayActivity
import oms.mmc.liba_power.tarot.activity.TarotArrayDetailWebActivity
import oms.mmc.liba_power.tarot.adapter.holder.DividerHolder
import oms.mmc.liba_power.tarot.adapter.holder.TarotFateBottomHolder
import oms.mmc.liba_power.tarot.adapter.holder.TarotFateHolder
import oms.mmc.liba_power.tarot.bean.DividerBean
import oms.mmc.liba_power.tarot.bean.TarotListBottomBean
import oms.mmc.liba_power.tarot.bean.TarotListDataDec
import oms.mmc.liba_power.tarot.bean.ZhanPuUrlBean
import oms.mmc.liba_power.tarot.viewmodel.TarotFateViewModel

class TarotFateFragment :
    BaseFastListFragment<TarotFateViewModel>(),
    AndroidExtensions {

    /**
     * Created lazily by viewModels() and scoped to this fragment; bindViewModel returns it so the
     * base list works on the same instance.
     */
    val viewModel: TarotFateViewModel by viewModels()

    private val androidExtensions = AndroidExtensionsImpl()

    /**
     * Values 0 to 3 match the initView branches, and any other value skips them. Holders and the
     * view model copy it, so later changes do not reach them.
     */
    var group = 0

    override fun bindViewModel() = viewModel

    override fun onItemRegister(adapter: ItemAdapter) {
        // If the fragment has no activity, no holders are registered at all.
        activity?.let {
            adapter.register(DividerBean::class.java, DividerHolder())
            val tarotFateHolder = TarotFateHolder(it) { bean ->
                if (LJUserManage.isCurrentExample()) {
                    TarotExampleTipDialog(it).apply {
                        setCallBack {
                            ARouteServices.getARouteServiceForBZPPMain()?.changeRecord(this@TarotFateFragment.context)
                        }
                        show()
                    }
                } else {
                    // The detail path is appended to the entry's base URL, then placeholders are
                    // filled in. For example, questionId 12, lineupNumber 3 and group 1 turn the
                    // three markers into "12", "3" and "1".
                    var url = bean.url + ApiConfig.BASE_URL_TAROT_ZHANPU_DETAIL
                    url = url.replace("*_qid_*", "" + bean.questionId)
                    url = url.replace("*_cardNum_*", "" + bean.lineupNumber)
                    url = url.replace("*_tarotGroup_*", "" + group)

                    // Cache key built by plain concatenation with no separators. For example, user
                    // id "u" with 12, 3 and 1 gives "V2u1231". The same key is passed to the
                    // detail activity.
                    val sign = "V2" + LJUserManage.getDefaultUserRecord().id +
                        bean.questionId.toString() + "" +
                        bean.lineupNumber.toString() + "" + group.toString()

                    val jsonZhanPu = MmkvStore.getStringData(sign)
                    // A missing or empty stored string skips the age check and falls through to a
                    // fresh open.
                    if (!TextUtils.isEmpty(jsonZhanPu)) {
                        val nData = JsonUtils.fromJson(jsonZhanPu, ZhanPuUrlBean::class.java)
                        val nowTimeMills = SuperDateManage.getNowTimeMills()
                        val time = nData.time.toLong()
                        // A stored result younger than seven days can be reopened
                        if (nowTimeMills - time < 7 * 3600 * 24 * 1000) {
                            // Reopening uses the URL stored with the cached result, not the one
                            // built above.
                            SevenDayTipDialog(it).apply {
                                setCallBack {
                                    val intentParams = IntentNavigator.getCommonWebIntentParams(nData.url.orEmpty(), bean.title)
                                    TarotArrayDetailWebActivity.startActivity(it, intentParams, sign, group)
                                }
                                show()
                            }
                            // Ends the click handler so the fresh page is not opened as well. If
                            // the dialog is dismissed without its callback running, nothing opens.
                            return@TarotFateHolder
                        }
                    }

                    // Reached when there is no cached result or it is seven days old or more.
                    val intentParams = IntentNavigator.getCommonWebIntentParams(url, bean.title)
                    TarotArrayDetailWebActivity.startActivity(it, intentParams, sign, group)
                }
            }.apply { this.group = this@TarotFateFragment.group }
            adapter.register(TarotListDataDec::class.java, tarotFateHolder)
            adapter.register(TarotListBottomBean::class.java, TarotFateBottomHolder(it))
        }
    }

    override fun initConfig(config: FastListConfig) {
        // Pull-to-refresh and paging are off, so the list is filled by a single load.
        config.run {
            layoutId = R.layout.lj_tarot_base_layout_fastlist
            enableRefresh = false
            enableLoadMore = false
            hideTopBar = true
        }
    }

    override fun onDataLoaded() {
        super.onDataLoaded()
        (activity as? TaroArrayActivity)?.updataBottom()
    }

    override fun <T : View> findViewByIdCached(owner: AndroidExtensionsBase, id: Int, viewClass: Class<T>): T {
        // Delegates cached view lookup to the helper instance. A null result throws
        // NullPointerException here.
        return androidExtensions.findViewByIdCached(owner, id, viewClass)!!
    }

    override fun initView(view: View) {
        super.initView(view)
        viewModel.setActivity(activity)
        // mType drives the branch below and is taken from group at view creation.
        viewModel.mType = group

        // Branches differ only in event name, record code "1###n" and the title and description
        // resources. Each passes 6 and the default user record.
        when {
            viewModel.mType == 0 -> {
                EventTracker.clickEventForTarot("\u5854\u7f57\u724c\u9635_\u59fb\u7f18\u611f\u60c5")
                VipManage.upLoadHistoryRecord(
                    activity,
                    LJUserManage.getDefaultUserRecord(),
                    6,
                    "1###0",
                    getString(R.string.lj_tarot_ganqing),
                    getString(R.string.lj_tarot_ganqqing_desc)
                )
            }
            viewModel.mType == 1 -> {
                EventTracker.clickEventForTarot("\u5854\u7f57\u5206\u6790\u62a5\u544a_\u4e8b\u4e1a\u5206\u6790")
                VipManage.upLoadHistoryRecord(
                    activity,
                    LJUserManage.getDefaultUserRecord(),
                    6,
                    "1###1",
                    getString(R.string.lj_tarot_shiye),
                    getString(R.string.lj_tarot_shiye_desc)
                )
            }
            viewModel.mType == 2 -> {
                EventTracker.clickEventForTarot("\u5854\u7f57\u5206\u6790\u62a5\u544a_\u8d22\u8fd0\u5206\u6790")
                VipManage.upLoadHistoryRecord(
                    activity,
                    LJUserManage.getDefaultUserRecord(),
                    6,
                    "1###2",
                    getString(R.string.lj_tarot_caiyun),
                    getString(R.string.lj_tarot_caiyun_desc)
                )
            }
            viewModel.mType == 3 -> {
                EventTracker.clickEventForTarot("\u5854\u7f57\u5206\u6790\u62a5\u544a_\u751f\u6d3b\u5206\u6790")
                VipManage.upLoadHistoryRecord(
                    activity,
                    LJUserManage.getDefaultUserRecord(),
                    6,
                    "1###3",
                    getString(R.string.lj_tarot_shenghuo),
                    getString(R.string.lj_tarot_shenghuo_desc)
                )
            }
        }
    }
}
