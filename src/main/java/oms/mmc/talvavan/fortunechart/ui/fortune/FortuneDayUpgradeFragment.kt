/*
 * Builds a daily fortune screen for one record. onActivityCreated reads the record and a tomorrow
 * flag from the arguments, builds every list adapter and wires the listeners. It then asks the
 * presenter for the online list and, when a record is present, for fortune data for chooseDate.
 * The presenter answers through the FortuneView callbacks: the fortune result fills scores,
 * charts, energy text and tips, and then it requests the day's power lists. chooseDate and
 * recordModel are shared by the date strip, the retry button, setRecordModel and refreshData.
 * Category tabs other than emotion show their best tip only after a share has been recorded under
 * the "isShare" preference.
 */
package oms.mmc.talvavan.fortunechart.ui.fortune

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import calravio.talvavan.com.lib.model.CalraVioEntity

import com.talvavan.pay.model.RecordModel
import com.velviria.talvavan.fortunechart.R
import com.velviria.pagerCard.bean.PagerCardBean
import com.velviria.pagerCard.view.PagerCardView
import com.velviria.pagerCard.view.Type
import com.velviria.textview.SuperTextView

import ui.pager.card.PagerChangeListener

import kotlinx.android.synthetic.main.lingji_fragment_fortune_day.*

import oms.mmc.app.WebBrowserActivity
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.base.BaseMvpFragment
import oms.mmc.fortunetelling.baselibrary.bean.OnlineCalraVioBean
import oms.mmc.fortunetelling.baselibrary.bean.ShanCeFortuneBean
import oms.mmc.fortunetelling.baselibrary.bean.VideoTypeBean
import oms.mmc.fortunetelling.baselibrary.widget.FortuneHistogramView.FortuneHistogramBean
import oms.mmc.fortunetelling.baselibrary.widget.LineChartView.LineChartBean
import oms.mmc.talvavan.fortunechart.bean.FortuneToday
import oms.mmc.talvavan.fortunechart.bean.FortuneTodayScore
import oms.mmc.talvavan.fortunechart.bean.FortuneTodayTip

import core.app.base.common.list.OnItemClickListener
import core.app.base.common.adapter.CeSuanAdapter2
import core.app.base.common.share.ShareUtils
import core.app.base.common.util.DateUtils
import core.app.base.common.util.StatUtils
import core.app.base.common.util.UiUtils
import core.app.tools.DisplayUtils
import core.app.tools.PrefsUtil
import core.app.fortune.chart.adapter.DivinationAdapter
import core.app.fortune.chart.adapter.FortuneDayAdapter
import core.app.fortune.chart.adapter.LuckyAdapter
import core.app.fortune.chart.adapter.PowerAdapter
import core.app.fortune.chart.adapter.QuestionAdapter
import core.app.fortune.chart.constant.ArgConstants
import core.app.fortune.chart.mvp.impl.presenter.FortunePresenterImpl
import core.app.fortune.chart.mvp.contract.FortunePresenter
import core.app.fortune.chart.mvp.contract.FortuneView
import core.app.fortune.chart.util.ChartTextUtil
import core.app.fortune.chart.util.WebIntentParams

class FortuneDayUpgradeFragment : BaseMvpFragment<FortunePresenter>(), FortuneView, View.OnClickListener, PagerChangeListener {

    private var fortuneDayAdapter: FortuneDayAdapter? = null
    private var questionAdapter: QuestionAdapter? = null
    private var luckyAdapter: LuckyAdapter? = null
    private var goodPowerAdapter: PowerAdapter? = null
    private var badPowerAdapter: PowerAdapter? = null
    private var calraVioAdapter: CeSuanAdapter2? = null
    private var recordModel: RecordModel? = null
    private var fortuneToday: FortuneToday? = null
    /**
     * The pattern carries a fixed 23:59:59 time part, so every date produced with it names a day,
     * not the current time of day.
     */
    private var dateFormat = "yyyy-MM-dd 23:59:59"
    /**
     * Every fortune request sends this date. It starts as today and is replaced when the tomorrow
     * flag is set and on each date strip tap.
     */
    private var chooseDate = DateUtils.getUserDate(dateFormat)
    /**
     * The same list instance is handed to LuckyAdapter in setupRecyclerViews and is refilled in
     * place, so the adapter and setLuckInfo read identical items.
     */
    private val luckyList = ArrayList<FortuneTodayTip>()
    /**
     * Dream category cards, each holding a display name and a web action that is opened when the
     * card is tapped.
     */
    private val pagerCards: MutableList<PagerCardBean> = ArrayList()
    /**
     * Created at construction rather than in setupRecyclerViews, so the tab listener and the
     * fortune callback can use it without a null check.
     */
    private var divinationAdapter: DivinationAdapter = DivinationAdapter()
    /**
     * Questions for the current tab. The list is cleared and refilled on each tab change and on
     * each fortune load, then pushed into divinationAdapter.
     */
    private var zhanbuList = mutableListOf<String>()
    override fun createView(): FortuneView {
        return this
    }

    override fun getFragmentName(): String {
        return FortuneDayUpgradeFragment::class.java.name
    }

    override fun getLayoutId(): Int {
        return R.layout.dramevex_fragment_fortune_day
    }

    /**
     * Left empty because loading starts from onActivityCreated, once the synthetic views and the
     * arguments are available.
     */
    override fun loadData() {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requestTopView(false)
        // The safe cast yields null when the key is missing or holds another type; then no fortune
        // request is made here.
        recordModel = arguments?.getSerializable(ArgConstants.KEY_RECORD_MODEL) as? RecordModel
        // With the flag set the request targets tomorrow. The date strip still marks its own
        // selection independently.
        if (arguments?.getBoolean(ArgConstants.KEY_IS_TOMORROW, false) == true) {
            //是否是明天的运势
            chooseDate = DateUtils.getUserNextDate(dateFormat)
        }
        // Must run before initListener, which attaches click handlers to luckyAdapter and
        // fortuneDayAdapter through ?. and would silently skip them if they were still null.
        setupRecyclerViews()
        initListener()
        presenter?.requestOnlineCalraVioData()
        // Without a record only the online list loads; setRecordModel or refreshData can start the
        // fortune request later.
        recordModel?.let {
            showLoading(null)
            presenter?.requestFortuneData(false, it, chooseDate)
        }

    }

    /**
     * Holds the best tip of the last selected tab, including a locked one, so the share callback
     * can reveal it once sharing finishes.
     */
    private var shareText: String? = ""
    fun initListener() {
        guirenTv.setOnClickListener(this)
        xishenTv.setOnClickListener(this)
        shengmengTv.setOnClickListener(this)
        // Tapping a lucky tip only moves the adapter's selection; it makes no request.
        luckyAdapter?.adapterItemOnClickListener = object : OnItemClickListener {
            override fun onClick(view: View?, position: Int) {
                luckyAdapter?.selectPosition(position)
            }

        }

        // Date strip taps map a position to a day offset: 0 means today, and n means today plus n
        // days. For example, position 3 requests the day three days from today.
        fortuneDayAdapter?.adapterItemOnClickListener = object : OnItemClickListener {
            override fun onClick(view: View?, position: Int) {
                // The base is recomputed from the current date on every tap instead of from
                // chooseDate, so repeated taps do not stack offsets.
                val tomDate = DateUtils.getUserDate(dateFormat)
                //更新接口
                chooseDate = if (position != 0) {
                    DateUtils.getFormatNextDay(tomDate, position.toString(), dateFormat)
                } else {
                    tomDate
                }

                // The adapter position is updated before the request, so the highlight moves even
                // if loading fails.
                fortuneDayAdapter?.position = position
                recordModel?.let {
                    showLoading(null)
                    presenter?.requestFortuneData(false, it, chooseDate)
                }
            }
        }

        // Only item clicks act: the tap logs an event tagged with the card name and opens the
        // card's action in the web browser activity.
        dreamPc.setPagerCardListener(object : PagerCardView.PagerCardListener<PagerCardBean?>() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPagerSelect(position: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onItemClickListener(pagerCardBean: PagerCardBean?, itemPosition: Int, card_position: Int) {
                StatUtils.onEvent("运势页_梦的解析：v1024_yunshi_meng", pagerCardBean?.name)

                WebBrowserActivity.goBrowser(context, WebIntentParams.setupWebIntentParams(pagerCardBean?.action))
            }
        })

        // Each tab reads one entry of figures: emotion 1, business 2, wealth 3, walk 4, health 5.
        // Entry 0 feeds only the line chart. Every tab does nothing until fortuneToday is set.
        bestPc.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // The emotion tab is never locked: it hides the share box and shows its tip and
                // four questions without checking the share preference.
                R.id.emotionRb -> if (fortuneToday != null) {
                    shareBoxLl.visibility = View.GONE
                    shareText = fortuneToday?.figures?.get(1)?.bestTip
                    bestDescTv.text = shareText

                    zhanbuList.clear()
                    zhanbuList.add("我今天心情怎么样?")
                    zhanbuList.add("我今天适合约会吗?")
                    zhanbuList.add("我今天适合相亲吗?")
                    zhanbuList.add("我今天有桃花运吗?")
                    divinationAdapter.setDataList(zhanbuList)
                    shareTipTv.text = String.format(getString(R.string.dramevex_share_tip), getString(R.string.dramevex_share_emotion))

                }
                R.id.businessRb -> {
                    // Returning early keeps the previous text in place until fortune data has
                    // arrived.
                    if (fortuneToday == null) {
                        return@setOnCheckedChangeListener
                    }
                    shareTipTv.text = String.format(getString(R.string.dramevex_share_tip), getString(R.string.dramevex_share_business))

                    // shareText is stored even when the tab is locked, so a later share reveals
                    // this tab's tip.
                    shareText = fortuneToday?.figures?.get(2)?.bestTip
                    // While "isShare" is false, only the share box appears and bestDescTv and the
                    // question list keep the previous tab's content.
                    if (PrefsUtil.get(context, "isShare", false) as Boolean) {
                        bestDescTv.text = shareText
                        zhanbuList.clear()
                        zhanbuList.add("我今天工作顺利吗?")
                        divinationAdapter.setDataList(zhanbuList)
                    } else {
                        //没有分享过
                        shareBoxLl.visibility = View.VISIBLE

                    }
                }
                R.id.wealthRb -> {
                    if (fortuneToday == null) {
                        return@setOnCheckedChangeListener
                    }
                    shareTipTv.text = String.format(getString(R.string.dramevex_share_tip), getString(R.string.dramevex_share_wealth))
                    shareText = fortuneToday?.figures?.get(3)?.bestTip
                    if (PrefsUtil.get(context, "isShare", false) as Boolean) {
                        bestDescTv.text = shareText
                        zhanbuList.clear()
                        zhanbuList.add("我今天开销大吗?")
                        zhanbuList.add("我今天会破财吗?")
                        divinationAdapter.setDataList(zhanbuList)
                    } else {
                        shareBoxLl.visibility = View.VISIBLE

                    }

                }
                R.id.walkRb -> {
                    if (fortuneToday == null) {
                        return@setOnCheckedChangeListener
                    }
                    shareTipTv.text = String.format(getString(R.string.dramevex_share_tip), getString(R.string.dramevex_share_wall))
                    shareText = fortuneToday?.figures?.get(4)?.bestTip
                    if (PrefsUtil.get(context, "isShare", false) as Boolean) {
                        bestDescTv.text = shareText
                        zhanbuList.clear()
                        zhanbuList.add("我今天适合出行吗?")
                        divinationAdapter.setDataList(zhanbuList)
                    } else {
                        shareBoxLl.visibility = View.VISIBLE

                    }
                }
                R.id.healthRb -> {
                    if (fortuneToday == null) {
                        return@setOnCheckedChangeListener
                    }
                    shareTipTv.text = String.format(getString(R.string.dramevex_share_tip), getString(R.string.dramevex_share_health))
                    shareText = fortuneToday?.figures?.get(5)?.bestTip
                    if (PrefsUtil.get(context, "isShare", false) as Boolean) {
                        bestDescTv.text = shareText

                        zhanbuList.clear()
                        zhanbuList.add("我今天会有情绪压力吗?")
                        zhanbuList.add("我今天的身体会不会有健康影响?")

                        divinationAdapter.setDataList(zhanbuList)
                    } else {
                        shareBoxLl.visibility = View.VISIBLE

                    }
                }
            }
        }
        // Logs the invite event and starts sharing, which is the only path in this class that sets
        // "isShare".
        shapeBtn.setOnClickListener {
            StatUtils.onEvent("运势页_邀请解锁：v1024_yunshi_share")
            share()
        }
    }

    /**
     * Opens the share dialog. When its callback reports that sharing is done, the share box is
     * hidden, "isShare" is stored as true so later tab changes unlock at once, and the pending
     * shareText is shown. errcode and errmsg are not inspected.
     */
    fun share() {
        val shareUrl = null
        val shareTitle = null
        val imageUrl = null
        val bitmapShareImg = null
        val title = null
        val content = null
        ShareUtils.showShareUrl(
            shareUrl,
            shareTitle,
            imageUrl,
            bitmapShareImg,
            title,
            content,
            object : ShareUtils.ShareCallback {
                override fun shareFinish(platform: String?, errcode: Int, errmsg: String?) {
                    // The callback may arrive off the main thread, so the view changes are posted
                    // to the UI thread.
                    UiUtils.runOnUiThread(context, Runnable {
                        shareBoxLl.visibility = View.GONE
                        PrefsUtil.put(context, "isShare", true)
                        bestDescTv.text=shareText
                    })
                }
            })
    }

    /**
     * The retry tap re-requests with the current record and chooseDate. Each failure replaces the
     * previous listener rather than adding another one.
     */
    override fun loadDataFail() {
        loadFailLl.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                recordModel?.let {
                    showLoading(null)
                    presenter?.requestFortuneData(false, it, chooseDate)
                }
            }

        })
        loadFailLl.visibility = View.VISIBLE
        contetnLl.visibility = View.GONE
    }

    override fun createPresenter(): FortunePresenter {
        return FortunePresenterImpl()
    }

    /**
     * Stores the result in fortuneToday, which enables the tab handlers, and then fills every
     * section from it.
     */
    @SuppressLint("SetTextI18n")
    override fun requestPluginFortuneDaySuccess(bean: FortuneToday) {

        loadFailLl.visibility = View.GONE
        contetnLl.visibility = View.VISIBLE
        fortuneToday = bean

        // The day's tag is wrapped in Chinese quotation marks.
        tv_today_content.text = "“" + bean.tag + "”"
        //2.各点运势
        val scoreBeans = ArrayList<FortuneHistogramBean>()
        // Scores are placed by position: 0 overall, 1 emotion, 2 wealth, 3 business, 4 walk, 5
        // health. Entries past index 5 are ignored. The histogram gets score.toInt(), while the
        // title shows the score's own string form.
        bean.scores?.forEachIndexed { index: Int, scoresBean: FortuneTodayScore ->
            when (index) {
                0 -> {
                    scoreBeans.add(FortuneHistogramBean(scoresBean.title, "#FFB081", scoresBean.score.toInt()))
                    setTextScoreAndTag("综合运势", "${scoresBean.score}", scoresBean.desc, genderTitleStv, genderTagTv, Color.parseColor("#FFB081"))
                }
                1 -> {
                    scoreBeans.add(FortuneHistogramBean(scoresBean.title, "#F388B4", scoresBean.score.toInt()))
                    //设置title和tag
                    setTextScoreAndTag("感情运势", "${scoresBean.score}", scoresBean.desc, emotionTitleStv, emotionTagTv, Color.parseColor("#F388B4"))

                }
                2 -> {
                    scoreBeans.add(FortuneHistogramBean(scoresBean.title, "#88B4F2", scoresBean.score.toInt()))
                    setTextScoreAndTag("财富运势", "${scoresBean.score}", scoresBean.desc, wealthTitleStv, wealthTagTv, Color.parseColor("#F7C858"))

                }
                3 -> {
                    scoreBeans.add(FortuneHistogramBean(scoresBean.title, "#F7C858", scoresBean.score.toInt()))
                    setTextScoreAndTag("事业运势", "${scoresBean.score}", scoresBean.desc, businessTitleStv, businessTagTv, Color.parseColor("#88B4F2"))
                }
                4 -> {
                    scoreBeans.add(FortuneHistogramBean(scoresBean.title, "#9093ED", scoresBean.score.toInt()))

                    setTextScoreAndTag("出行运势", "${scoresBean.score}", scoresBean.desc, walkTitleStv, walkTagTv, Color.parseColor("#9093ED"))
                }
                5 -> {
                    scoreBeans.add(FortuneHistogramBean(scoresBean.title, "#B4DFC8", scoresBean.score.toInt()))

                    setTextScoreAndTag("健康运势", "${scoresBean.score}", scoresBean.desc, healthTitleStv, healthTagTv, Color.parseColor("#B4DFC8"))
                }
            }

        }
        // Resets the questions to the emotion set, matching the emotion tip placed in bestDescTv
        // at the end of this method.
        zhanbuList.clear()
        zhanbuList.add("我今天心情怎么样?")
        zhanbuList.add("我今天适合约会吗?")
        zhanbuList.add("我今天适合相亲吗?")
        zhanbuList.add("我今天有桃花运吗?")
        divinationAdapter.setDataList(zhanbuList)

        fortune_histogram_view.setData(scoreBeans)

        //good power
        tv_nice_power.text = ChartTextUtil.appendList(bean.positiveEnergy, "\n")

        //bad power
        tv_bad_power.text = ChartTextUtil.appendList(bean.negativeEnergy, "\n")

        tv_all_comment.text = bean.generalComment

        //luck
        if (!bean.tips.isNullOrEmpty()) {
            luckyList.clear()
            luckyList.addAll(bean.tips)
            luckyAdapter?.upData(luckyList)
            setLuckInfo(luckyList)
        }


        //3.各点运势图表
        val lineBeans = ArrayList<LineChartBean>()
        // The line chart uses only figures[0] and needs both its scores and its labels to be
        // non-empty. Each point takes the label at the same index.
        if (!bean.figures.isNullOrEmpty()) {
            if (!bean.figures[0].scores.isNullOrEmpty()) {
                if (!bean.figures[0].labels.isNullOrEmpty()) {

                    bean.figures[0].scores?.forEachIndexed { i, score ->
                        val showLocation = score.toDouble().toInt()

                        lineBeans.add(LineChartBean(bean.figures[0].labels?.get(i), showLocation, i == 0 || i == 3 || i == 6 || i == 9 || i == 12))
                    }
                }
            }

        }

        // Set even when empty, which clears the previous day's chart.
        line_chart_view.setData(lineBeans)
        // Uses the energy types from this result; the answer arrives in requestDayShanCeSuccess.
        presenter?.requestDayShanCe(bean.positiveType, bean.negativeType)

        // The emotion tip is the default text for the best-tip section.
        bestDescTv.text = bean.figures?.get(1)?.bestTip
    }

    /**
     * Builds a title such as title "综合运势" with score "85", which becomes "综合运势 85分" with "85分"
     * colored and scaled. Tags are joined by commas with no trailing comma, so ["a","b"] gives
     * "a,b"; null or empty tags give empty text.
     */
    fun setTextScoreAndTag(title: String, score: String, tags: List<String>?, titleTv: SuperTextView, tagTextView: TextView, color: Int) {
        // Clearing first stops spans from an earlier load from stacking on the new text.
        titleTv.clearAllStyle()
        titleTv.setSuperText("$title $score" + "分")
        titleTv.setSpanColor("$score" + "分", color)
        titleTv.setSpanScaleValue("$score" + "分", 12)

        val sb = StringBuffer()
        tags?.forEachIndexed { index: Int, s: String ->
            sb.append(if (index == tags.size - 1) s else "$s,")
        }
        tagTextView.text = sb.toString()
    }


    /**
     * A null or empty list skips its update, so the previous power items remain.
     */
    override fun requestDayShanCeSuccess(it: ShanCeFortuneBean.DataBean) {
        if (!it.positive.isNullOrEmpty()) {
            goodPowerAdapter?.upData(it.positive)
        }
        if (!it.negetive.isNullOrEmpty()) {
            badPowerAdapter?.upData(it.negetive)
        }
    }

    override fun requestOnlineCalraVioDataSuccess(it: List<List<OnlineCalraVioBean.DataBean>>) {
        calraVioAdapter?.upData(it)
    }

    /**
     * Always reloads for the given record. refreshData does the same but ignores a null record.
     */
    fun setRecordModel(recordModel: RecordModel) {
        this.recordModel = recordModel
        showLoading(null)
        presenter?.requestFortuneData(false, recordModel, chooseDate)
    }

    fun refreshData(recordModel: RecordModel?) {
        if (recordModel != null) {
            this.recordModel = recordModel
            showLoading(null)
            presenter?.requestFortuneData(false, recordModel, chooseDate)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns the root view's drawing cache as the share image, or null when the fragment has no
     * activity or view. The drawing cache is left enabled afterwards.
     */
    fun createShareView(): Bitmap? {
        if (activity != null && view != null) {
            val rootView: View = requireView()
            rootView.isDrawingCacheEnabled = true
            rootView.buildDrawingCache()
            return rootView.getDrawingCache()
        }
        return null
    }

    /**
     * Styles every dream card title with 13dp vertical padding, an outlined background, gold 14sp
     * text and the default typeface. The other parameters are not used.
     */
    override fun pagerChange(redPoint: TextView, img: ImageView, title: TextView, pager: PagerCardBean) {
        title.setPadding(DisplayUtils.dipTopx(context, 0f), DisplayUtils.dipTopx(context, 13f), DisplayUtils.dipTopx(context, 0f), DisplayUtils.dipTopx(context, 13f))
        title.setBackgroundResource(R.drawable.corner5_d4a770_stoke1_shape)
        title.setTextColor(Color.parseColor("#D4A770"))
        title.textSize = 14f
        title.setTypeface(Typeface.DEFAULT)
    }

    /**
     * 广告数据
     */
    override fun requestAdDataSuccess(datas: List<CalraVioEntity>?, aboveActivity: Int) {
        // Only results with aboveActivity 0 are used. Materials of entities whose sort is 0 are
        // flattened in order; for example, two such entities with 2 and 3 materials give five
        // rows, and all other entities are skipped.
        if (datas != null && aboveActivity == 0) {
            val dataList = ArrayList<CalraVioEntity.MaterialBean>()
            for (entity in datas) {
                if (entity.sort == 0) {
                    val materials = entity.material
                    if (materials != null && materials.size > 0) {
                        for (calraVioBean in materials) {
                            dataList.add(calraVioBean)
                        }
                    }
                }
            }
            questionAdapter?.upData(dataList)
            // The click listener is replaced along with the data, so tap positions index the same
            // list the adapter shows.
            questionAdapter?.adapterItemOnClickListener = MaterialClickListener(dataList, this, aboveActivity)
        }
    }

    /**
     * Creates every adapter and layout manager. The date strip has seven columns: a "today" label,
     * then MM/dd labels for the next six days, matching the offsets used by the date click
     * handler.
     */
    fun setupRecyclerViews() {
        //date
        rv_date.layoutManager = GridLayoutManager(context, 7)
        val mDateList = ArrayList<String>()
        val curDate = DateUtils.getUserDate("yyyy-MM-dd")
        mDateList.add(getString(R.string.dramevex_today))

        mDateList.add(DateUtils.getFormatNextDay(curDate, "1", "MM/dd"))
        mDateList.add(DateUtils.getFormatNextDay(curDate, "2", "MM/dd"))
        mDateList.add(DateUtils.getFormatNextDay(curDate, "3", "MM/dd"))
        mDateList.add(DateUtils.getFormatNextDay(curDate, "4", "MM/dd"))
        mDateList.add(DateUtils.getFormatNextDay(curDate, "5", "MM/dd"))
        mDateList.add(DateUtils.getFormatNextDay(curDate, "6", "MM/dd"))

        // Nine dream categories; each action is opened in the web browser activity when its card
        // is tapped.
        pagerCards.add(PagerCardBean("", "梦到人").setAction("https://h5.fortune.example/forecastzhougongjiemengbundle/jmCategory.html?option=person&channel=appzxcs_az_2000_sy_mrys&option=person"))
        pagerCards.add(PagerCardBean("", "梦到动物").setAction("https://h5.fortune.example/forecastzhougongjiemengbundle/jmCategory.html?channel=appzxcs_az_2000_sy_mrys&option=animal"))
        pagerCards.add(PagerCardBean("", "梦到植物").setAction("https://h5.fortune.example/forecastzhougongjiemengbundle/jmCategory.html?channel=appzxcs_az_2000_sy_mrys&option=plant"))
        pagerCards.add(PagerCardBean("", "梦到物品").setAction("https://h5.fortune.example/forecastzhougongjiemengbundle/jmCategory.html?channel=appzxcs_az_2000_sy_mrys&option=goods"))
        pagerCards.add(PagerCardBean("", "梦到做事").setAction("https://h5.fortune.example/forecastzhougongjiemengbundle/jmCategory.html?channel=appzxcs_az_2000_sy_mrys&option=activity"))
        pagerCards.add(PagerCardBean("", "梦到自然风光").setAction("https://h5.fortune.example/forecastzhougongjiemengbundle/jmCategory.html?channel=appzxcs_az_2000_sy_mrys&option=natural"))
        pagerCards.add(PagerCardBean("", "梦到鬼神").setAction("https://h5.fortune.example/forecastzhougongjiemengbundle/jmCategory.html?channel=appzxcs_az_2000_sy_mrys&option=spirits"))

        pagerCards.add(PagerCardBean("", "梦到建筑").setAction("https://h5.fortune.example/forecastzhougongjiemengbundle/jmCategory.html?channel=appzxcs_az_2000_sy_mrys&option=building"))
        pagerCards.add(PagerCardBean("", "梦到生活场景").setAction("https://h5.fortune.example/forecastzhougongjiemengbundle/jmCategory.html?channel=appzxcs_az_2000_sy_mrys&option=life"))

        // The listener is set before setCardContent, so pagerChange can style titles as the cards
        // are built.
        dreamPc.setPagerChangeListener(this)
        dreamPc.type = Type.TYPE_TEXT
        dreamPc.setCardContent(pagerCards, childFragmentManager, 3, 3)
        fortuneDayAdapter = FortuneDayAdapter(activity, mDateList)
        rv_date.setAdapter(fortuneDayAdapter)

        //专业测算
        rv_professional_measure.layoutManager = LinearLayoutManager(context)
        questionAdapter = QuestionAdapter(activity, ArrayList())
        rv_professional_measure.setAdapter(questionAdapter)

        //开运建议
        luckyAdapter = LuckyAdapter(activity, luckyList)

        rv_nice_power.layoutManager = LinearLayoutManager(context)
        goodPowerAdapter = PowerAdapter(activity, ArrayList())

        // The boolean separates the positive list from the negative one sharing the same adapter
        // class.
        goodPowerAdapter?.setGoodPower(true)
        rv_nice_power.setAdapter(goodPowerAdapter)


        rv_bad_power.layoutManager = LinearLayoutManager(context)
        badPowerAdapter = PowerAdapter(activity, ArrayList())
        badPowerAdapter?.setGoodPower(false)

        rv_bad_power.setAdapter(badPowerAdapter)

        rv_ce.layoutManager = LinearLayoutManager(activity)
        calraVioAdapter = CeSuanAdapter2(activity, ArrayList())
        calraVioAdapter?.isYunshi = true

        rv_ce.setAdapter(calraVioAdapter)

        //占卜
        zhanbuRv.layoutManager = LinearLayoutManager(context)
        zhanbuRv.adapter = divinationAdapter
    }

    /**
     * Clears the container and inflates one row per tip. Only indices 0 to 4 get a color and are
     * added, because addView runs inside setKaiYunTextColor; for example, six tips show five rows.
     */
    fun setLuckInfo(mFortuneLuckyList: ArrayList<FortuneTodayTip>) {
        val parent = kaiyunItemListLl
        parent.removeAllViews()

        for ((index, value) in mFortuneLuckyList.withIndex()) {
            // Inflated with a null parent; the row is attached later by setKaiYunTextColor.
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_kaiyun, null) as LinearLayout
            when (index) {
                0 -> {
                    setKaiYunTextColor(value.value, value.title, value.analysis, value.value, Color.parseColor("#7CCAA0"), itemView)
                }
                1 -> {
                    setKaiYunTextColor(value.value, value.title, value.analysis, value.value, Color.parseColor("#E78484"), itemView)
                }
                2 -> {
                    setKaiYunTextColor(value.value, value.title, value.analysis, value.value, Color.parseColor("#D4A770"), itemView)
                }
                3 -> {
                    setKaiYunTextColor(value.value, value.title, value.analysis, value.value, Color.parseColor("#FE96C0"), itemView)
                }
                4 -> {
                    setKaiYunTextColor(value.value, value.title, value.analysis, value.value, Color.parseColor("#FFA997"), itemView)
                }
            }

        }
    }

    /**
     * Child 0 of the row must be the title SuperTextView and child 1 the analysis view. The title
     * reads "title:value" with value colored, refreshData applies the styling, and the row is then
     * added to kaiyunItemListLl.
     */
    fun setKaiYunTextColor(tagStr: String, title: String, analysis: String, value: String, color: Int, itemView: LinearLayout) {
        val titleTV = itemView.getChildAt(0) as SuperTextView
        titleTV.clearAllStyle()
        val titlesTv = itemView.getChildAt(0) as SuperTextView
        titlesTv.setSuperText("$title:$value")
        val valueTv = itemView.getChildAt(1) as SuperTextView
        valueTv.setSuperText(analysis)
        val titleTv = itemView.getChildAt(0) as SuperTextView
        titleTv.setSpanColor(value, color)
        val titleTv1 = itemView.getChildAt(0) as SuperTextView
        titleTv1.refreshData()
        kaiyunItemListLl.addView(itemView)
    }

    /**
     * Three text views open the same compass activity by class name with a "position" extra of 0,
     * 2 or 3. Any other view returns early. The activity is resolved by string at runtime, so
     * renaming it breaks these taps without a compile error.
     */
    override fun onClick(view: View?) {
        var position = 0
        val intent: Intent
        if (view == guirenTv) {
            StatUtils.onEvent("运势页_开运建议罗盘工具：v1024_yunshi_luopan")
            position = 0
            intent = Intent()
            intent.setClassName(BaseLingJiApplication.getContext().packageName, "com.velviria.belnetor.activity.LuoFeiActivity")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        } else if (view == xishenTv) {
            StatUtils.onEvent("运势页_开运建议罗盘工具：v1024_yunshi_luopan")
            position = 2
            intent = Intent()
            intent.setClassName(BaseLingJiApplication.getContext().packageName, "com.velviria.belnetor.activity.LuoFeiActivity")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        } else if (view == shengmengTv) {
            StatUtils.onEvent("运势页_开运建议罗盘工具：v1024_yunshi_luopan")
            position = 3
            intent = Intent()
            intent.setClassName(BaseLingJiApplication.getContext().packageName, "com.velviria.belnetor.activity.LuoFeiActivity")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        } else {
            return
        }
        intent.putExtra("position", position)
        activity!!.startActivity(intent)
    }

    /**
     * Handles taps on the question rows. When a record exists and its preference key for this
     * material is false, each matching video type count is raised and reported to the presenter.
     * The module for the tapped material is always opened.
     */
    class MaterialClickListener(private val list: ArrayList<CalraVioEntity.MaterialBean>, private val fragment: FortuneDayUpgradeFragment, aboveAd: Int) : OnItemClickListener {
        override fun onClick(view: View?, position: Int) {
            // A detached fragment makes the tap do nothing at all.
            val activity = fragment.activity ?: return
            val recordModel = fragment.recordModel
            if (recordModel != null) {
                //选中直播埋点
                if (!(PrefsUtil.get(BaseLingJiApplication.getContext(), "VideoCount" + recordModel.name + recordModel.birthday + list[position].material, false) as Boolean)) {
                    val data = fragment.questionAdapter
                    if (data != null) {
                        // Every type entry equal to the material is counted, so duplicate entries
                        // each add one and each send a request.
                        data.mTypeList?.forEachIndexed { _: Int, videoTypeBean: VideoTypeBean ->
                            if (videoTypeBean.type == list[position].material) {
                                fragment.presenter?.requestAddVideoCount(list[position].material)
                                videoTypeBean.number += 1
                                fragment.questionAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
            BaseLingJiApplication.getApp().getPluginService().openModule(activity, list[position])
        }

    }

    companion object {
        /**
         * The bundle should carry KEY_RECORD_MODEL and optionally KEY_IS_TOMORROW, which
         * onActivityCreated reads. A null bundle loads only the online list.
         */
        fun newInstance(bundle: Bundle?): FortuneDayUpgradeFragment {
            val fragment = FortuneDayUpgradeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
