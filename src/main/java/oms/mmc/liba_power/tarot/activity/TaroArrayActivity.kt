/*
 * Hosts four tarot spread pages in a ViewPager linked to a tab layout, and keeps a bottom pay bar
 * in step with the page being shown. tabIndex is the shared state. initView seeds it from the
 * launching intent, and the tab and page listeners update it. requestPayStatus and updataBottom
 * read it to choose the paid check and the bar label. payManager stays null until onBindingReady
 * creates it, and while it is null, status checks return the previous payStatus. A broadcast
 * receiver registered in initListener refreshes data and the bar, and onDestroy unregisters it.
 */
package oms.mmc.liba_power.tarot.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.binding.ItemConfig
import com.talvavan.pay.model.ServiceModel
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper
import app.databinding2.TarotArrayBinding
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.liba_power.pay.PowerPayManager as PayConstants
import oms.mmc.centerservice.widget.multipleuser.MultipleUserClickHandler
import app.base.BaseBindingActivity
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tarot.adapter.TarotFragmentAdapter
import oms.mmc.liba_power.tarot.fragment.TarotFateFragment
import oms.mmc.liba_power.tarot.viewmodel.UserRecordViewModel
import com.flyco.tablayout.listener.OnTabSelectListener

/**
 * 阵型类型切换
 */
class TaroArrayActivity :BaseBindingActivity<TarotArrayBinding>(){
    private val viewModel by viewModels<UserRecordViewModel>()
    /**
     * Expected range is 0 to 3, matching pager position and title order. Any other value, for
     * example from the launching intent, matches no branch in requestPayStatus or updataBottom, so
     * no check runs and the label stays empty.
     */
    private var tabIndex = 0
    /**
     * Last paid result. It is kept unchanged whenever payManager is null or tabIndex matches no
     * branch.
     */
    private var payStatus = false
    private var payManager: PayConstants? = null
    /**
     * Reloaded from the default person contact on each requestPayStatus call. Pay clicks pass
     * whatever contact the most recent check loaded, which is null before any check has run.
     */
    private var contactWrapper: ContactWrapper? = null
    private var receiver: BroadcastReceiver? = null

    private fun initListener(){
        binding.vMultipleUserView.setMultipleUserVipBottomListener(object : MultipleUserClickHandler(){
            override fun onClickPay(context: Context, productId: Int, dif: Int) {
                // Chooses the product from the pager's current item, not from tabIndex. Nothing
                // happens while payManager is null.
                when(binding.vViewPager.currentItem) {
                    //情感
                    0 -> payManager?.payTarotQanQing(contactWrapper)
                    //事业
                    1 -> payManager?.payTarotShiYe(contactWrapper)
                    //财运
                    2 -> payManager?.payTarotCaiYun(contactWrapper)
                    //生活
                    3 -> payManager?.payTarotShengHuo(contactWrapper)
                }
            }
        })
        //底部选项卡监听
        binding.vTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Only records the index. The bottom bar is refreshed from onPageSelected, not
                // here.
                tabIndex = position
            }

            override fun onTabReselect(position: Int) {

            }
        })

        //底部vp页面监听ViewPager选项卡切换监听
        binding.vViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                //获取当前tab
                tabIndex = position
                updataBottom()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        binding.vTvChangeFiles.setOnClickListener {
            onFilesChangeClick(it)
        }

        // The lambda ignores its arguments. Any delivered broadcast reloads user data, refreshes
        // the multi-user view and recomputes the bar. The returned receiver is kept so onDestroy
        // can unregister it.
        receiver = LJUserManage.registerBRWithChangeRecord(context, { context: Context?, intent: Intent?, isRecordChange: Boolean ->
                viewModel.getUserData()
                binding.vMultipleUserView.refreshData(14)
                updataBottom()
            },
            arrayListOf("lj_action_vip_status_change")
        )
    }

    /**
     * 切换档案
     */
    private fun onFilesChangeClick(view: View) {
        SuperIntentManage.openModule(activity, ActionConstants.ACTION_BZ_CHOICE_RECORD, "");
    }


    override fun getBindConfig(): ItemConfig {
        // The view model receives the activity before it is wrapped for the binding.
        viewModel.setActivity(this)
        return ItemConfig(viewModel)
    }

    override fun initView() {
        val fragments: MutableList<Fragment> = ArrayList()
        val tarotFateFragment0 = TarotFateFragment()
        // Groups 0 to 3 line up with the titles below and with the tabIndex branches: 0 emotion, 1
        // business, 2 wealth, 3 life.
        tarotFateFragment0.group = 0
        val tarotFateFragment1 = TarotFateFragment()
        tarotFateFragment1.group = 1
        val tarotFateFragment2 = TarotFateFragment()
        tarotFateFragment2.group = 2
        val tarotFateFragment3 = TarotFateFragment()
        tarotFateFragment3.group = 3

        fragments.add(tarotFateFragment0)
        fragments.add(tarotFateFragment1)
        fragments.add(tarotFateFragment2)
        fragments.add(tarotFateFragment3)


        // tab title
        val mTitles: MutableList<String> = ArrayList()
        mTitles.add(activity.getString(R.string.lj_tarot_tarotTabEmotion))
        mTitles.add(activity.getString(R.string.lj_tarot_tarotTabBusiness))
        mTitles.add(activity.getString(R.string.lj_tarot_tarotTabWealth))
        mTitles.add(activity.getString(R.string.lj_tarot_tarotTabLifeDay))


        // adapter
        val adapter = TarotFragmentAdapter(
            activity.supportFragmentManager, mTitles,
            fragments
        )
        binding.vViewPager.adapter = adapter
        binding.vTabLayout.setViewPager(binding.vViewPager)

        // Defaults to 0 when the extra is absent. It is read before the pager is positioned so
        // that tabIndex and the pager start out equal.
        tabIndex = intent.getIntExtra(INTENT_INT_TAB_POSITION, 0)
        binding.vViewPager.currentItem = tabIndex
    }

    override fun setupViewBinding(): TarotArrayBinding  = TarotArrayBinding.inflate(layoutInflater)

    override fun onBindingReady() {
        super.onBindingReady()
        initListener()
        binding.vMultipleUserView.refreshData(14)
        viewModel.getUserData()
        // A successful payment recomputes the bar for the current tab. A failure only runs the
        // listener's default behaviour.
        payManager = PayConstants(activity, object : PayConstants.PayListener {
            override fun paySuccess(orderId: String?, productId: String?, list: List<ServiceModel>) {
                updataBottom()
            }
            override fun payFail() {
                super.payFail()
            }
        })
    }

    //订单支付返回
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded so that pay flows started by payManager can finish.
        payManager?.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        SuperIntentManage.unRegisterBroadcastReceiver(this, receiver)
    }

    override fun onResume() {
        super.onResume()
        payStatus = requestPayStatus()
        updataBottom()
    }

    /**
     * 判断是否可以查看结果
     */
    fun requestPayStatus(): Boolean {
        // The default contact is fetched only when activity is an Activity. Otherwise
        // contactWrapper keeps its old value.
        if (activity is Activity) {
            contactWrapper = LJUserManage.getDefaultPersonContactWrapper(activity, true)
            if (payManager != null) {
                // Tabs 0 to 3 map to isPay codes 4 to 7. For example, tabIndex 2 checks code 6 for
                // the current contact.
                when(tabIndex) {
                    0 -> payStatus = payManager!!.isPay(contactWrapper, 4)
                    1 -> payStatus = payManager!!.isPay(contactWrapper, 5)
                    2 -> payStatus = payManager!!.isPay(contactWrapper, 6)
                    3 -> payStatus = payManager!!.isPay(contactWrapper, 7)
                }
            }

        }
        return payStatus
    }

    fun updataBottom() {
        var vipsomething = ""
        when(tabIndex){
            0 ->vipsomething = getString(R.string.lj_tarot_array_love)
            1 ->vipsomething = getString(R.string.lj_tarot_array_shiye)
            2 ->vipsomething = getString(R.string.lj_tarot_array_caiyun)
            3 ->vipsomething = getString(R.string.lj_tarot_array_shenghuo)
        }
        // Recomputed on every call, so the bar always reflects the tab and contact current at that
        // moment.
        payStatus = requestPayStatus()
        // The second argument is true when the current tab is unpaid. For example, tabIndex 1
        // unpaid gives upVipItem(6, true, the career label).
        binding.vMultipleUserView.upVipItem(6, !payStatus, vipsomething)
    }

    companion object{
        val INTENT_INT_TAB_POSITION = "intent_int_tab_position"
        /**
         * 切换类型启动
         */
        fun startActivity(context: Context,index:Int){
            // No FLAG_ACTIVITY_NEW_TASK is added, so callers should pass an Activity context.
            // Android requires that flag when starting from a non-Activity context.
            val intent =  Intent(context,TaroArrayActivity::class.java)
            intent.putExtra(INTENT_INT_TAB_POSITION,index)
            context.startActivity(intent)
        }
    }
}
