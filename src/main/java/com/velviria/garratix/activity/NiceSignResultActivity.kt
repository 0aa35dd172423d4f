/*
 * Shows one drawn oracle slip for one of three channels, picked by an int passed in the intent,
 * and can report the draw to the server. initView reads the intent extras into signType and
 * signCount, sets the title and may post the draw. initData then reads those same fields, shows a
 * loading indicator and asks the presenter for that channel's result. The presenter answers
 * through one of three callbacks, which fill the count, poem and meaning views. joinStrings and
 * showSignProperty are formatting helpers shared by all three callbacks.
 */
package com.velviria.garratix.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import com.velviria.garratix.R
import com.velviria.garratix.bean.GuanGongBean
import com.velviria.garratix.bean.GuanYinResultBean
import com.velviria.garratix.bean.HDXBean
import app.sign.mvp.contract.SignPresenter
import app.sign.mvp.contract.SignView
import app.sign.mvp.contract.impl.SignPresenterImpl
import kotlinx.android.synthetic.main.dramevex_activity_nice_sign_result.*
import platform.core.home.app.base.BaseMvpActivity
import platform.core.home.app.util.NumberUtils
import platform.core.prefs.SpUtils

/**
 * Description: 签文界面 - 支持多种渠道：观音、关帝、黄大仙
 */
class NiceSignResultActivity : BaseMvpActivity<SignView, SignPresenter>(), SignView {

	// 0：观音，1：关帝，2：黄大仙
	private var signType = 0
	/**
	 * Defaults to 1 when the extra is absent; initData sends it to the presenter and initView
	 * shows it as the count label.
	 */
	private var signCount = 1


	override fun initData() {
		// Any signType other than 0, 1 or 2 sends no request and shows no loading indicator.
		when (signType) {
			0 -> {
				// 观音灵签结果
				showLoading(null)
				getPresenter()?.requestGuanYinResult(signCount)
			}
			1 -> {
				// 关帝灵签结果
				showLoading(null)
				getPresenter()?.requestGuanDiResult(signCount)
			}
			2 -> {
				// 黄大仙灵签结果
				showLoading(null)
				getPresenter()?.requestHdxData(signCount)
			}
			else -> {
			}
		}
	}

	override fun initListener() {
	}

	@SuppressLint("SetTextI18n")
	override fun initView() {
		requestTopView(true)
		signType = intent.getIntExtra(EXTRA_TYPE, 0)
		// Defaults to true, so the draw is saved unless the caller passes false.
		var shouldSave = intent.getBooleanExtra(EXTRA_SAVE, true)
		signCount = intent.getIntExtra(EXTRA_SIGN_COUNT, 1)

		when (signType) {
			0 -> {
				title = getString(R.string.dramevex_guanyin_garratix)
				if (shouldSave) {
					// The Guanyin save sends an empty third argument, while the Guandi save below
					// sends the stored orderId.
					getPresenter().postGarratix(signCount.toString(),"guanyin","")
				}
			}
			1 -> {
				title = getString(R.string.dramevex_guangong_garratix)
				if (shouldSave) {
					// Reads "orderId" from preferences, falling back to an empty string when it
					// was never stored.
					getPresenter().postGarratix(signCount.toString(),"guangong",  SpUtils.get(this, "orderId", "").toString())
				}
			}
			// Type 2 sets only the title; it never posts the draw, whatever shouldSave says.
			2 -> {
				title = getString(R.string.dramevex_huangdaxian_garratix)
			}
		}

		// Sets the label from signCount before any result arrives; the Guandi and Huangdaxian
		// callbacks overwrite it with the server's text, and the Guanyin callback leaves it as it
		// is.
		vTvSignCount.text = "第${NumberUtils.numberToChinese(signCount)}签"
	}

	override fun createPresenter(): SignPresenter? {
		return SignPresenterImpl()
	}

	override fun createView(): SignView? {
		return this
	}

	override fun loadDataFail() {
	}

	override fun getLayoutId(): Int {
		return R.layout.dramevex_activity_nice_sign_result
	}

	override fun doSignFinish() {
		super.doSignFinish()
	}

	@SuppressLint("SetTextI18n")
	override fun requestGuanDiResult(bean: GuanGongBean?) {
		// A null bean or null content leaves every view as initView set it.
		bean?.let {
			val content = bean.content
			content?.let {
				vTvSignCount.text = content.signNum
				showSignProperty(content.signProperty)
				vTvSignWord.text = "        ${joinStrings(content.signPoem)}"
				// Analysis paragraphs are split by a blank line plus the same eight-space indent;
				// skipAfterPeriod is false, so every item except the last gets that split, even if
				// it ends in a full stop.
				vTvSignMean.text = "        ${joinStrings(content.signAnalysisText,false,"\n\n        ")}"
			}
		}

	}

	@SuppressLint("SetTextI18n")
	override fun requestGuanYinResultSuccess(bean: GuanYinResultBean?) {
		bean?.let {
			// The poem and the property boxes are filled only when both oneself and qianwen are
			// present.
			bean.oneself?.let { it ->
				var qianWen = it.qianwen
				qianWen?.let{
					showSignProperty(qianWen.title)
					vTvSignWord.text = "        ${joinStrings(qianWen.lists)}"
				}
			}


			// Builds the meaning as the overall paragraph followed by eight titled topic sections
			// in fixed order, each with an eight-space indent and split from the next by a blank
			// line.
			val sb = StringBuffer()
			sb.append("        ")
			sb.append(joinStrings(bean.oneself?.zhengti?.lists))
			sb.append("\n\n")
			sb.append("        ").append(bean.oneself?.aiqing?.title).append("：").append(joinStrings(bean.oneself?.aiqing?.lists))
			sb.append("\n\n")
			sb.append("        ").append(bean.oneself?.gongzuo?.title).append("：").append(joinStrings(bean.oneself?.gongzuo?.lists))
			sb.append("\n\n")
			sb.append("        ").append(bean.oneself?.kaoshi?.title).append("：").append(joinStrings(bean.oneself?.kaoshi?.lists))
			sb.append("\n\n")
			sb.append("        ").append(bean.oneself?.zhuanhuan?.title).append("：").append(joinStrings(bean.oneself?.zhuanhuan?.lists))
			sb.append("\n\n")
			sb.append("        ").append(bean.oneself?.qiuzi?.title).append("：").append(joinStrings(bean.oneself?.qiuzi?.lists))
			sb.append("\n\n")
			sb.append("        ").append(bean.oneself?.guansi?.title).append("：").append(joinStrings(bean.oneself?.guansi?.lists))
			sb.append("\n\n")
			sb.append("        ").append(bean.oneself?.xunren?.title).append("：").append(joinStrings(bean.oneself?.xunren?.lists))
			sb.append("\n\n")
			sb.append("        ").append(bean.oneself?.chuguo?.title).append("：").append(joinStrings(bean.oneself?.chuguo?.lists))
			sb.append("\n\n  ")
			// The master's comment is added only when master is present, as the last section.
			bean.master?.let {master->
				sb.append("        ").append(master.title).append("：").append(master.dec)
			}
			vTvSignMean.text = sb.toString()
		}
	}

	@SuppressLint("SetTextI18n")
	override fun requestHdxDataResult(bean: HDXBean?) {
		// Each topic is added only when it is non-empty, so missing topics leave no empty heading.
		bean?.let {
			vTvSignCount.text = bean.title
			showSignProperty(bean.ji_xiong)
			vTvSignWord.text = "        ${joinStrings(bean.qian_ci)}"
			val sb = StringBuffer()
			if (bean.liu_nian.isNotEmpty()) {
				sb.append("        流年：${bean.liu_nian}")
			}
			if (bean.shi_ye.isNotEmpty()) {
				sb.append("\n\n        事业：${bean.shi_ye}")
			}
			if (bean.cai_fu.isNotEmpty()) {
				sb.append("\n\n        财富：${bean.cai_fu}")
			}
			if (bean.zi_shen.isNotEmpty()) {
				sb.append("\n\n        自身：${bean.zi_shen}")
			}
			if (bean.jia_ting.isNotEmpty()) {
				sb.append("\n\n        家庭：${bean.jia_ting}")
			}
			if (bean.yin_yuan.isNotEmpty()) {
				sb.append("\n\n        姻缘：${bean.yin_yuan}")
			}
			if (bean.yi_ju.isNotEmpty()) {
				sb.append("\n\n        宜居：${bean.yi_ju}")
			}
			if (bean.ming_yu.isNotEmpty()) {
				sb.append("\n\n        名誉：${bean.ming_yu}")
			}
			if (bean.jian_kang.isNotEmpty()) {
				sb.append("\n\n        健康：${bean.jian_kang}")
			}
			if (bean.you_yi.isNotEmpty()) {
				sb.append("\n\n        友谊：${bean.you_yi}")
			}
			vTvSignMean.text = sb.toString()
		}
	}

	override fun requestOrderResult(isSuccess: Boolean, isPending: Boolean) {
		super.requestOrderResult(isSuccess, isPending)
	}

	/**
	 * 用分隔符拼接文本；skipAfterPeriod 为 true 时，以句号结尾的句子后不再追加分隔符
	 */
	fun joinStrings(list: List<String>?, skipAfterPeriod: Boolean = true, separator: String = "，"): String {
		val sb = StringBuffer()
		list?.let {
			try {
				// Example with the defaults: ["a。", "b", "c"] gives "a。b，c", because "a。" ends in
				// a full stop and "c" is last; a null or empty list gives "".
				list.forEachIndexed { index, s ->
					sb.append(s)
					val needSeparator = if (skipAfterPeriod) {
						!s.endsWith("。") && index != list.size - 1
					} else {
						index != list.size - 1
					}
					if (needSeparator) {
						sb.append(separator)
					}
				}
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}
		return sb.toString()
	}


	@SuppressLint("SetTextI18n")
	fun showSignProperty(property: String) {
		// Fills up to four single-character boxes from the right, so the property's last character
		// always lands in vTvSignType4; unused boxes on the left are hidden.
		when (property.length) {
			0 -> {
				vTvSignType1.visibility = View.GONE
				vTvSignType2.visibility = View.GONE
				vTvSignType3.visibility = View.GONE
				vTvSignType4.visibility = View.GONE
			}
			1 -> {
				vTvSignType1.visibility = View.GONE
				vTvSignType2.visibility = View.GONE
				vTvSignType3.visibility = View.GONE
				vTvSignType4.visibility = View.VISIBLE
				// With length 1 this takes the whole string, so "X" shows only in the fourth box.
				vTvSignType4.text = property.subSequence(property.length - 1, property.length)
			}
			2 -> {
				vTvSignType1.visibility = View.GONE
				vTvSignType2.visibility = View.GONE
				vTvSignType3.visibility = View.VISIBLE
				vTvSignType4.visibility = View.VISIBLE
				vTvSignType3.text = property.subSequence(property.length - 2, property.length - 1)
				vTvSignType4.text = property.subSequence(property.length - 1, property.length)
			}
			3 -> {
				vTvSignType1.visibility = View.GONE
				vTvSignType2.visibility = View.VISIBLE
				vTvSignType3.visibility = View.VISIBLE
				vTvSignType4.visibility = View.VISIBLE
				vTvSignType2.text = property.subSequence(property.length - 3, property.length - 2)
				vTvSignType3.text = property.subSequence(property.length - 2, property.length - 1)
				vTvSignType4.text = property.subSequence(property.length - 1, property.length)
			}
			else -> {
				vTvSignType1.visibility = View.VISIBLE
				vTvSignType2.visibility = View.VISIBLE
				vTvSignType3.visibility = View.VISIBLE
				vTvSignType4.visibility = View.VISIBLE
				vTvSignType1.text = property.subSequence(property.length - 4, property.length - 3)
				vTvSignType2.text = property.subSequence(property.length - 3, property.length - 2)
				vTvSignType3.text = property.subSequence(property.length - 2, property.length - 1)
				vTvSignType4.text = property.subSequence(property.length - 1, property.length)
			}
		}
	}

	companion object {

		/**
		 * @param shouldSave 是否需要保存到服务端
		 */
		fun startActivity(context: Context?, signType : Int, signCount: Int, shouldSave: Boolean = true) {
			// A null context starts nothing.
			context?.let {
				val intent = Intent()
				intent.setClass(context, NiceSignResultActivity::class.java)
				intent.putExtra(NiceSignResultActivity.EXTRA_TYPE, signType)
				intent.putExtra(NiceSignResultActivity.EXTRA_SIGN_COUNT, signCount)
				intent.putExtra(NiceSignResultActivity.EXTRA_SAVE, shouldSave)
				context.startActivity(intent)
			}
		}

		/**
		 * initView reads these three keys back, so the key strings must stay the same in both
		 * places.
		 */
		val EXTRA_SAVE = "shouldSave" // 是否保存

		val EXTRA_SIGN_COUNT = "extra_sign_count" // 签的位置

		val EXTRA_TYPE = "extra_type" // 灵签类型

	}

}
