/*
 * Shows the fortune screen. Three fortune fragments (today, tomorrow, week) share one container,
 * and a radio group switches between them. The month and year buttons launch other modules and
 * then move the selection back to the week tab. The current record comes in through the launching
 * intent. It can later be replaced by the profile chooser's result or by a login broadcast; each
 * replacement is pushed into all three fragments and redraws the header. The bottom prompt depends
 * on whether saved records exist and whether the signed-in user is a VIP, and the header banner is
 * driven by an online configuration key.
 */
package oms.mmc.talvavan.fortunechart.ui.fortune

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.fragment.app.FragmentTransaction

import com.talvavan.pay.model.RecordModel
import com.velviria.talvavan.fortunechart.R
import com.umeng.analytics.MobclickAgent

import app.login.MsgHandler
import sdk.json.core.util.JsonUtils

import oms.mmc.app.WebBrowserActivity
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.widget.RoundImageView
import oms.mmc.talvavan.fortunechart.ui.chart.ChartPluginActivity

import org.json.JSONObject

import lib.app.common.base.mvp.BaseActivity
import lib.app.common.base.util.AstroUtils
import lib.app.common.base.util.DateUtils
import lib.app.common.base.util.StatUtils
import lib.app.common.base.util.ActionConstants
import lib.app.common.base.util.GuideUtils
import lib.app.online.MobStatWrapper
import lib.app.log.AppDebugFlags
import lib.app.fortune.common.constant.ChartKeys
import lib.app.fortune.common.mvp.presenter.impl.FortunePresenterImpl
import lib.app.fortune.common.mvp.contract.FortunePresenter
import lib.app.fortune.common.mvp.contract.FortuneView
import lib.app.fortune.common.web.WebIntentHelper
import imageloader.core.ImageLoader
import lib.app.online.OnlineData

/**
 * 指明是运势
 */
class FortuneActivity : BaseActivity(), FortuneView {

    /**
     * Record shown in the header and passed to the fragments. It is null when the launching intent
     * has no extra of that type; then the header stays unfilled and the chart entry does nothing
     * until onActivityResult or loginReceiver supplies a record.
     */
    private var recordModel: RecordModel? = null

    /**
     * All three fragments are created once in initView and added to the same container. Switching
     * only hides and shows them, so each keeps its state while off screen.
     */
    private var fortuneDayFragment: FortuneDayUpgradeFragment? = null
    private var fortuneTomorrowDayFragment: FortuneDayUpgradeFragment? = null
    private var fortuneWeekFragment: FortuneWeekUpgradeFragment? = null

    /**
     * Zodiac id taken from the default user's birthday; it stays at 1 if loadConstellationId
     * cannot parse that birthday.
     */
    private var constellation: Int = 1

    override fun createView(): FortuneView = this

    override fun createPresenter(): FortunePresenter = FortunePresenterImpl()

    override fun getLayoutId(): Int = R.layout.dramevex_activity_fortune

    override fun loadDataFail() {

    }

    /**
     * The header is filled from recordModel, but the zodiac id comes from the default user record,
     * which need not be the same record.
     */
    override fun initData() {
        refreshUserInfo()
        loadConstellationId()
    }

    /**
     * These plain click listeners only log events. They fire on every click, even when the checked
     * button does not change, unlike the checked-change listener below.
     */
    override fun initListener() {
        findViewById<RadioButton>(R.id.rb_date_week).setOnClickListener(WeekClickListener)
        findViewById<RadioButton>(R.id.rb_date_month).setOnClickListener(MonthClickListener)
        findViewById<RadioButton>(R.id.rb_date_year).setOnClickListener(YearClickListener)

        // Each date case shows its fragment only if it is hidden. When it is already visible the
        // handler returns, so no empty transaction is committed.
        findViewById<RadioGroup>(R.id.rg_date_type).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_date_day -> {
                    fortuneDayFragment?.let {
                        StatUtils.onEvent("运势页_运势切换_今日运势：vv996_yunshi_riyunshi")
                        if (it.isHidden) {
                            val ft = supportFragmentManager.beginTransaction()
                            hideAllFragments(ft)
                            ft.show(it).commit()
                        } else {
                            return@setOnCheckedChangeListener
                        }
                    }
                }

                R.id.rb_date_tomorrow -> {
                    fortuneTomorrowDayFragment?.let {
                        StatUtils.onEvent("运势页_运势切换_明日运势：v1024_yunshi_mrys")
                        if (it.isHidden) {
                            val ft = supportFragmentManager.beginTransaction()
                            hideAllFragments(ft)
                            ft.show(it).commit()
                        } else {
                            return@setOnCheckedChangeListener
                        }
                    }
                }

                R.id.rb_date_week -> {
                    fortuneWeekFragment?.let {
                        if (it.isHidden) {
                            val ft = supportFragmentManager.beginTransaction()
                            hideAllFragments(ft)
                            ft.show(it).commit()
                        } else {
                            return@setOnCheckedChangeListener
                        }
                    }
                }

                // Month and year own no fragment. They open another module and then check the week
                // button, which runs this listener again with the week id and shows the week
                // fragment if it was hidden.
                R.id.rb_date_month -> {
                    BaseLingJiApplication.getApp().pluginService.openModule(
                        activity,
                        "comdzfbazipaipan",
                        "9"
                    )
                    findViewById<RadioGroup>(R.id.rg_date_type).check(R.id.rb_date_week)
                    return@setOnCheckedChangeListener
                }

                R.id.rb_date_year -> {
                    BaseLingJiApplication.getApp()
                        .pluginService.openModule(this, ActionConstants.ACTION_BAZIPAIPAN, "8")
                    GuideUtils.setBaZiGuide(true)
                    findViewById<RadioGroup>(R.id.rg_date_type).check(R.id.rb_date_week)
                    return@setOnCheckedChangeListener
                }
            }

        }

        //切换八字
        findViewById<TextView>(R.id.tv_change_record).setOnClickListener {
            StatUtils.onEvent("运势页_运势切换_切换档案：v1024_yunshi_qhda")

            // Request code 100 is also used by the bottom prompt in setBottomBtnStatus, and
            // onActivityResult handles both the same way.
            val intent = Intent()
            intent.putExtra("isGoMain", false)
            intent.setClassName(this, "oms.mmc.fortunetelling.tradition_fate.eightcharacters.ChoiceActivity")
            startActivityForResult(intent, 100)
        }

        //命盘
        findViewById<LinearLayout>(R.id.mingpanTv).setOnClickListener {
            StatUtils.onEvent("运势页_查看命盘：v1024_yunshi_ckmp")

            recordModel?.let {
                ChartPluginActivity.startActivity(this@FortuneActivity, it)
            }
        }

        //星座
        findViewById<LinearLayout>(R.id.constellationTv).setOnClickListener {
            StatUtils.onEvent("运势页_查看星座运势：v1024_yunshi_xzys")
            // The zodiac id is sent one higher than stored, so a stored id of 3 goes out as
            // star_id=4.
            WebBrowserActivity.goBrowser(
                this@FortuneActivity, WebIntentHelper.setupWebIntentParams(
                    "https://fortune.example/xingzuoyunshimf/index.html?star_id=" + (constellation + 1)
                            + "&channel=appzxcs_az_2000_sy_mrys"
                )
            )
        }
    }

    override fun initView() {
        // Registered here and unregistered in onDestroy. Until then, every login-action broadcast
        // replaces the record and refreshes all three fragments.
        activity.registerReceiver(loginReceiver, IntentFilter("mmc.talvavan.login.action"))

        setTitle(R.string.dramevex_fortune)
        StatUtils.onEvent("运事页进入：v1024_yunshi")

        val data = intent
        // The as? cast yields null for a missing or differently typed extra instead of throwing.
        recordModel = data.getSerializableExtra(ChartKeys.KEY_RECORD_MODEL) as? RecordModel
        // A missing extra gives 0, so plain launches open on the first tab.
        val position = data.getIntExtra("position", 0)//0-day,1-tomorrow,2-week
        val info = recordModel
        val ft = supportFragmentManager.beginTransaction()
        val bundle = Bundle()
        val tomorrowBundle = Bundle()
        // Without a record both bundles stay empty, so the tomorrow bundle also lacks its tomorrow
        // flag and gets the same arguments as the day fragment.
        info?.let {
            bundle.putSerializable(ChartKeys.KEY_RECORD_MODEL, it)

            tomorrowBundle.putSerializable(ChartKeys.KEY_RECORD_MODEL, it)
            tomorrowBundle.putBoolean(ChartKeys.KEY_IS_TOMORROW, true)
        }

        // The day and week fragments receive the same Bundle object; the tomorrow bundle differs
        // only by the added flag.
        fortuneDayFragment = FortuneDayUpgradeFragment.newInstance(bundle)
        fortuneTomorrowDayFragment = FortuneDayUpgradeFragment.newInstance(tomorrowBundle)
        fortuneWeekFragment = FortuneWeekUpgradeFragment.newInstance(bundle)

        fortuneDayFragment?.let {
            ft.add(R.id.fl_fragment, it)
        }
        fortuneTomorrowDayFragment?.let {
            ft.add(R.id.fl_fragment, it)
        }

        fortuneWeekFragment?.let {
            ft.add(R.id.fl_fragment, it)
        }

        // Everything is hidden in the same transaction that added it, and then at most one
        // fragment is shown. A position outside 0 to 2 leaves all three hidden and no radio button
        // checked by this code.
        hideAllFragments(ft)
        when (position) {
            0 -> {
                fortuneDayFragment?.let {
                    ft.show(it)
                    findViewById<RadioButton>(R.id.rb_date_day).isChecked = true //选中第一个
                }

            }
            1 -> {
                fortuneTomorrowDayFragment?.let {
                    ft.show(it)
                    findViewById<RadioButton>(R.id.rb_date_tomorrow).isChecked = true
                }
            }
            2 -> {
                fortuneWeekFragment?.let {
                    ft.show(it)
                    findViewById<RadioButton>(R.id.rb_date_week).isChecked = true
                }
            }
        }
        ft.commit()

        // The badge is made visible only for a signed-in VIP user; otherwise its layout visibility
        // is left unchanged.
        if (MsgHandler.getMsgHandler().isLogin && MsgHandler.getMsgHandler().userInFo.isVip) {
            findViewById<TextView>(R.id.tv_viplogo).visibility = View.VISIBLE
        }


        // The configured value is parsed as JSON with imgUrl, link and show fields. JSONObject
        // throws on a malformed string or a missing field, and the catch then leaves the banner
        // untouched.
        try {
            val obj = JSONObject(
                OnlineData.getInstance()
                    .getKey(
                        this, "yunshi_head_banner",
                        "{\"imgUrl\":\"https://cdn.example/image/banner/12066e86c4f0b0-750x234.png\",\"link\":\"https://promo.example/customize/index\",\"show\":true}"
                    )
            )

            if (obj.getBoolean("show")) {
                // The link is read once here, so later clicks open the link from this load.
                val link = obj.getString("link")
                ImageLoader.getInstance().loadUrlImage(
                    this,
                    obj.getString("imgUrl"),
                    findViewById<ImageView>(R.id.iv_banner),
                    0
                )
                findViewById<ImageView>(R.id.iv_banner).setOnClickListener {
                    BaseLingJiApplication.getApp().pluginService.openUrl(this@FortuneActivity, link)
                    MobStatWrapper.onEvent(
                        this@FortuneActivity,
                        "yunshi_head_banner_click",
                        "运势头部banner点击"
                    )
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The bottom prompt is set after the header and fragments, and set again whenever
        // onActivityResult installs a new record.
        setBottomBtnStatus()
    }

    /**
     * Runs on any broadcast carrying the login action. It hides the login text, shows the button
     * box and switches to the default user record, whatever record was shown before.
     */
    private val loginReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            findViewById<TextView>(R.id.loginAlertTv).visibility = View.GONE
            findViewById<LinearLayout>(R.id.vLlBtnBox).visibility = View.VISIBLE

            recordModel = LJUserManage.getDefaultUserRecord()
            fortuneDayFragment?.refreshData(recordModel)
            fortuneTomorrowDayFragment?.refreshData(recordModel)
            fortuneWeekFragment?.refreshData(recordModel)
            refreshUserInfo()
        }
    }

    /**
     * The birthday is parsed with a seconds-level pattern. Any exception, such as an unparseable
     * string, leaves constellation at its previous value.
     */
    private fun loadConstellationId() {
        try {
            val cal = DateUtils.strToCalendar(
                LJUserManage.getDefaultUserRecord().birthday,
                "yyyyMMddHHmmss"
            )
            constellation = AstroUtils.getAstroCalendarId(cal)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only queues hide operations; the caller adds any show and commits. Fragments that are null
     * are skipped.
     */
    private fun hideAllFragments(ft: FragmentTransaction) {
        fortuneDayFragment?.let {
            ft.hide(it)
        }
        fortuneTomorrowDayFragment?.let {
            ft.hide(it)
        }
        fortuneWeekFragment?.let {
            ft.hide(it)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only the chooser result: code 100, an OK result and non-null data. The data
        // extra holds JSON that is turned into a RecordModel, and a parse failure is only logged,
        // so the current record stays.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {//切换档案
            data.getStringExtra("data")?.let {
                try {
                    val info = JsonUtils.fromJson<RecordModel>(it, RecordModel::class.java)
                    info?.let {
                        // Attributes are cleared before the record is stored and pushed into all
                        // three fragments via setRecordModel.
                        it.attributes = null
                        recordModel = it
                        refreshUserInfo()
                        fortuneWeekFragment?.setRecordModel(it)
                        fortuneDayFragment?.setRecordModel(it)
                        fortuneTomorrowDayFragment?.setRecordModel(it)

                        setBottomBtnStatus()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun setupBackButton(backBtn: Button?) {
        backBtn?.setOnClickListener {
            // Logs a back event before the normal back handling runs.
            StatUtils.onEvent("运势页_返回：v1024_yunshi_back")
            onBackPressed()
        }

    }

    override fun setupShareButton(shareBtn: Button?) {//分享
        // The share button is hidden at setup, so its click handler has no effect while it stays
        // hidden.
        shareBtn?.visibility = View.GONE
        shareBtn?.setBackgroundResource(R.drawable.chart_share)
        shareBtn?.setOnClickListener {
            MobclickAgent.onEvent(
                this,
                "v996_yunshi_fenxiang_click", "运势分享_点击"
            )
            val choice = findViewById<RadioGroup>(R.id.rg_date_type).checkedRadioButtonId
             if(choice == R.id.rb_date_day) {

            } else {

            }


        }

    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered. The exception is only logged, so destruction continues.
            unregisterReceiver(loginReceiver)
        } catch (e: Exception) {
            AppDebugFlags.e("日志", e.localizedMessage)
        }

    }


    /**
     * 底部按钮状态
     */
    fun setBottomBtnStatus() {
        // Fetches the saved record list and sets the bottom prompt inside the callback. A null
        // list leaves every view as it was.
        LJUserManage.getRecordModeList({ list ->
            list?.let {
                // With no saved records, a red prompt with white text is shown and the banner and
                // button box are hidden. Its click opens the same chooser as the header's switch
                // link, with request code 100.
                if (it.isEmpty()) {
                    findViewById<LinearLayout>(R.id.loginAlertFLl).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_banner).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.vLlBtnBox).visibility = View.GONE
                    findViewById<TextView>(R.id.loginAlertTv).apply {
                        text = getString(R.string.dramevex_login_alert)
                    }
                    findViewById<ImageView>(R.id.vImgArrow).setImageResource(R.drawable.dramevex_bottom_btn_arrorw_white)
                    findViewById<LinearLayout>(R.id.loginAlertFLl).setBackgroundResource(R.drawable.lingji_chart_shape_bg_ff5e5e_30dp)
                    findViewById<TextView>(R.id.loginAlertTv).setTextColor(Color.parseColor("#ffffff"))
                    findViewById<LinearLayout>(R.id.loginAlertFLl).setOnClickListener {
                        StatUtils.onEvent("首页_运势分析_领取报告：v1029_sy_yunshi_lqbg")
                        StatUtils.onEvent("命主分析底部引导登录：v1024_mzfx_yddd")
                        val intent = Intent()
                        intent.putExtra("isGoMain", false)
                        intent.setClassName(this, "oms.mmc.fortunetelling.tradition_fate.eightcharacters.ChoiceActivity")
                        startActivityForResult(intent, 100)

                        StatUtils.onEvent("命主分析_切换档案：v1024_mzfx_change")
                    }
                } else {
                    // With records, the prompt first gets the VIP text in gold on a black shape
                    // and opens the VIP module on click. The check below then decides whether the
                    // prompt or the button box stays visible.
                    findViewById<LinearLayout>(R.id.loginAlertFLl).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.loginAlertTv).apply {
                        text = getString(R.string.dramevex_login_alert_vip)
                    }
                    findViewById<TextView>(R.id.loginAlertTv).setTextColor(Color.parseColor("#FFE394"))
                    findViewById<LinearLayout>(R.id.vLlBtnBox).visibility = View.GONE
                    findViewById<ImageView>(R.id.vImgArrow).setImageResource(R.drawable.dramevex_bottom_btn_arrorw_white)
                    findViewById<LinearLayout>(R.id.loginAlertFLl).setBackgroundResource(R.drawable.dramevex_char_shape_black_30dp)
                    findViewById<LinearLayout>(R.id.loginAlertFLl).setOnClickListener {
                        StatUtils.onEvent("首页_运势分析_解锁VIP：v1029_sy_yunshi_jsvip")
                        StatUtils.onEvent("命主分析底部引导登录：v1024_mzfx_yddd")
                        BaseLingJiApplication.getApp()
                            .pluginService.openModule(this, "ljvip", "")
                    }


                    // A logged-in VIP user sees the button box instead of the prompt; everyone
                    // else keeps the prompt and loses the box.
                    if(MsgHandler.getMsgHandler() != null && MsgHandler.getMsgHandler().isLogin && MsgHandler.getMsgHandler().userInFo != null && MsgHandler.getMsgHandler().userInFo.isVip){
                        findViewById<LinearLayout>(R.id.loginAlertFLl).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.vLlBtnBox).visibility = View.VISIBLE
                    }else{
                        findViewById<LinearLayout>(R.id.loginAlertFLl).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.vLlBtnBox).visibility = View.GONE
                    }
                }
            }
        }, false)
    }

    /**
     * Does nothing without a record. Otherwise the birthday is converted from a minute-level
     * pattern to a year-month-day string, and the icon follows the record's gender.
     */
    private fun refreshUserInfo() {//改变头部用户信息
        recordModel?.let {
            findViewById<TextView>(R.id.tv_user_name).text = it.name
            findViewById<TextView>(R.id.tv_user_birthday).text = getString(
                R.string.dramevex_format_birthday,
                DateUtils.getFormatType(it.birthday, "yyyyMMddHHmm", "yyyy年MM月dd日")
            )
            findViewById<TextView>(R.id.tv_user_name).text = it.name
            if (it.isMale) {
                findViewById<RoundImageView>(R.id.iv_icon).setImageResource(R.drawable.dramevex_vip_male)
            } else {
                findViewById<RoundImageView>(R.id.iv_icon).setImageResource(R.drawable.dramevex_vip_female)
            }
        }
    }

    /**
     * Both launchers log a click event. The one without a position leaves that extra out, so
     * initView falls back to 0.
     */
    companion object {

        /**
         * 运势页面跳转
         */
        fun startActivity(context: Context, userInfo: RecordModel) {
            MobclickAgent.onEvent(context, "v996_yunshi_click", "运势点击")
            val intent = Intent(context, FortuneActivity::class.java)
            intent.putExtra(ChartKeys.KEY_RECORD_MODEL, userInfo)
            context.startActivity(intent)
        }

        /**
         * 运势页面跳转
         * @param position 指定显示，0-day,1-tomorrow, 2-week
         */
        fun startActivity(context: Context, userInfo: RecordModel, position: Int) {
            MobclickAgent.onEvent(context, "v996_yunshi_click", "运势点击")
            val intent = Intent(context, FortuneActivity::class.java)
            intent.putExtra(ChartKeys.KEY_RECORD_MODEL, userInfo)
            intent.putExtra("position", position)
            context.startActivity(intent)
        }
    }


    /**
     * Stateless singletons shared by every instance of the screen; each one only logs its own
     * tab's event.
     */
    object WeekClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            StatUtils.onEvent("运势页_运势切换_本周运势：vv996_yunshi_zhouyunshi")
        }
    }

    object MonthClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            StatUtils.onEvent("运势页_运势切换_本月运势：vv996_yunshi_yueyunshi")
        }
    }

    object YearClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            StatUtils.onEvent("运势页_运势切换_本年运势：vv996_yunshi_nianyunshi")
        }
    }

}
