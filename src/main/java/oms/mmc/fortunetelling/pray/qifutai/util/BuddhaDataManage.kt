/*
 * Prepares and updates a user's shrine data. It turns UserGod records into
 * BuddhaAdapter.BuddhaItem rows, clears offering slots whose time stamps are not from today, and
 * maps Offer entries onto the id and time field pairs of a UserGod. Network work goes through
 * PlusNetManager with callback objects. Blocking work goes through dealThread, which runs one
 * block and hands its return value to a second block via ThreadPoolManager.runOnUiThread. Slots
 * use -1 and a time of 0 for empty, and most checks compare the day string of a time in seconds
 * with DateUtil.getStringDateShort().
 */
package oms.mmc.fortunetelling.pray.qifutai.util

import android.app.Activity
import android.content.Context
import app.util.safeLet
import app.login.MsgHandler
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.JsonUtils
import data.model.BaseData
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.fortunetelling.baselibrary.util.StringUtils
import oms.mmc.fortunetelling.baselibrary.util.ThreadPoolManager
import oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaMainIconContent
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropData
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropDetail
import oms.mmc.fortunetelling.pray.qifutai.dao.God
import oms.mmc.fortunetelling.pray.qifutai.dao.GongPing
import oms.mmc.fortunetelling.pray.qifutai.dao.Offer
import oms.mmc.fortunetelling.pray.qifutai.dao.TaoCanGongPing
import oms.mmc.fortunetelling.pray.qifutai.dao.Treasure
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGongPing
import oms.mmc.dramevex.plug.R
import org.json.JSONObject
import functions.TwoArgCallback
import router.facade.LittleMonkFacade
import java.util.Date
import kotlin.coroutines.resume
import kotlin.math.roundToLong

/**
 * Being an object, there is one instance per process, so thisUserPropDetailMap is shared by every
 * caller.
 */
object BuddhaDataManage {

	// The user's props by offer id, replaced whenever the user's prop list is fetched.
	private val thisUserPropDetailMap = mutableMapOf<Int, UserGongPing>()

	/**
	 * Hands out the live mutable map itself, so anything a caller changes in it changes this
	 * object's state.
	 */
	fun getThisUserPropDetailMap() = thisUserPropDetailMap

	/**
	 * context is used only by dealThread; the worker result of AddPropGiftGodToDB1 is the input of
	 * AddPropGiftGodToDB2.
	 */
	fun addPropGiftGodToDB(context: Context?, userGod: UserGod, data: BuddhaPropData?, doUiThreadBlock: (() -> Unit)? = null) {
		dealThread(context, AddPropGiftGodToDB1(data, userGod), AddPropGiftGodToDB2(doUiThreadBlock))
	}

	fun addPropGodToDB(context: Context?, data: BuddhaPropData?, offerType: Int, propId: Int, userGod: UserGod, isUpdate: Boolean, doUiThreadBlock: (() -> Unit)? = null) {
		dealThread(context, AddPropGodToDB1(offerType, userGod, propId, isUpdate, data), AddPropGodToDB2(doUiThreadBlock))
	}

	/**
	 * Changes only the in-memory score of the cached user, and does nothing when no user info is
	 * held; a negative addNum lowers the score.
	 */
	fun addQFCoinNum(addNum: Int) {
		MsgHandler.getMsgHandler().userInFo?.let { it.score = it.score + addNum }
	}

	/**
	 * Only a positive stored value is added to. With inUserGodQFNum null or 0, the callback gets
	 * null at once on the calling thread. Otherwise it gets the sum later, for example 120 plus
	 * QFNum 30 gives 150.
	 */
	fun addQFNum(context: Context?, inUserGodQFNum: Long?, QFNum: Long, doUiThreadBlock: ((Long?) -> Unit)? = null) {
		val qfNum = inUserGodQFNum ?: 0L
		if (qfNum > 0) {
			dealThread(context, {
				qfNum + QFNum
			}) {
				doUiThreadBlock?.invoke(it)
			}
		} else {
			doUiThreadBlock?.invoke(null)
		}
	}

	/**
	 * nums is optional and goes, like propId, to AddUserPropNumToDB1; propId is also given to the
	 * UI-side callback.
	 */
	fun addUserPropNumToDB(context: Context?, propId: Int, nums: Int? = null, doUiThreadBlock: ((Int) -> Unit)? = null) {
		dealThread(context, AddUserPropNumToDB1(propId, nums), AddUserPropNumToDB2(doUiThreadBlock, propId))
	}

	/**
	 * userGodList is changed in place by resetExpiredOffers first, so resetUserGodList sees the
	 * cleared slots. Each UserGod becomes one item, and one extra item with isHasGod false is
	 * always appended last, so an empty input still returns a list of size one.
	 */
	fun analysisUserGodData(userGodList: List<UserGod>, iconContent: BuddhaMainIconContent?, resetUserGodList: ((List<UserGod>) -> Unit)? = null): MutableList<BuddhaAdapter.BuddhaItem> {
		resetExpiredOffers(userGodList)
		resetUserGodList?.invoke(userGodList)
		val list = mutableListOf<BuddhaAdapter.BuddhaItem>()
		// Read once, so every item in one call carries the same lunar day.
		val lunarDay = DateUtil.getCurLunarDay()
		userGodList.forEach { userGod ->
			val item = BuddhaAdapter.BuddhaItem()
			item.leftTopRes = iconContent?.xiang
			item.rightTopRes = iconContent?.`package`
			item.isHasGod = true
			// isNeedWish is true only when is_init is exactly 1; null gives false.
			userGod.is_init.let { item.isNeedWish = it != null && it == 1 }

			userGod.godid?.let {
				if (it > 0) {
					// God ids 23, 25 and 7 form one group: a god from that group fills the left,
					// centre and right images from those three ids instead of only the centre
					// image.
					QifutaiDbUtil.queryGodById(userGod.godid!!).let { god ->
						item.buddhaType = god?.faction ?: 0
						item.godName = god?.name
						item.godType = god?.type
						if (isThreeBuddha(god.id)) {
							item.leftBuddhaImg = QifutaiDbUtil.queryGodById(23).url
							item.centerBuddhaImg = QifutaiDbUtil.queryGodById(25).url
							item.rightBuddhaImg = QifutaiDbUtil.queryGodById(7).url
						} else {
							item.centerBuddhaImg = god.url
						}
					}
				}
			}
			// Each slot is looked up only when its id is above zero, so a slot reset to -1 leaves
			// its image unset.
			userGod.wallId?.let {
				if (it > 0) {
					item.screenImg = QifutaiDbUtil.queryGongPingById(userGod.wallId!!).url
				}
			}
			userGod.flowerId?.let {
				if (it > 0) {
					QifutaiDbUtil.queryGongPingById(userGod.flowerId!!).let { p ->
						item.flowerImg = p.url
						item.flowerRightImg = p.extend_url
					}
				}
			}
			userGod.friutId?.let {
				if (it > 0) {
					item.fruitImg = QifutaiDbUtil.queryGongPingById(userGod.friutId!!).url
				}
			}
			userGod.xiangId?.let {
				if (it > 0) {
					QifutaiDbUtil.queryGongPingById(userGod.xiangId!!).let { p ->
						val pd = convertDetailContent(p.detail_content)
						if (pd != null) {
							val bimg = pd.dynamic_img
							if (bimg != null) {
								item.incenseImg = bimg.image_url
								item.incenseWidth = bimg.width?.toFloatOrNull()
								item.incenseHeight = bimg.height?.toFloatOrNull()
							} else {
								item.incenseImg = p.url
							}
						} else {
							item.incenseImg = p.url
						}
					}

				}
			}
			// With 3, getPropSecondType reads the xiangId slot, or the type-3 entry of the package
			// when taocanId is set; it returns -1 when neither gives a value.
			item.showYanIncenseType = getPropSecondType(userGod, 3)
			userGod.cupId?.let {
				if (it > 0) {
					item.cupImg = QifutaiDbUtil.queryGongPingById(userGod.cupId!!).url
				}
			}
			userGod.lazhuId?.let {
				if (it > 0) {
					QifutaiDbUtil.queryGongPingById(userGod.lazhuId!!).let { p ->
						item.leftCandleImg = p.url
						// Unlike the flower slot, an empty or missing extend_url falls back to
						// url, so both candle images are set whenever the slot is.
						item.rightCandleImg = p.extend_url?.let { eu -> if (eu.isNotEmpty()) eu else null }
								?: p.url
					}
				}
			}
			userGod.gaoliId?.let {
				if (it > 0) {
					item.cakeImg = QifutaiDbUtil.queryGongPingById(userGod.gaoliId!!).url
				}
			}
			userGod.shengliId?.let {
				if (it > 0) {
					item.foodImg = QifutaiDbUtil.queryGongPingById(userGod.shengliId!!).url
				}
			}
			if (!userGod.treasure.isNullOrEmpty()) {
				// treasure is a JSON string parsed into Treasure; either image stays null when its
				// part is missing.
				JsonUtils.fromJson(userGod.treasure, Treasure::class.java).let { t ->
					item.lampImg = t?.lamp?.let { if (t != null) it.r_image else null }
					item.cbgImg = t?.treasure?.let { if (t != null) it.r_image else null }
				}
			}

			val totalDays = userGod.total_days ?: 0
			val stopDays = userGod.stop_days ?: 0
			val continueDays = userGod.continue_days ?: 0
			// headType counts whole weeks, so 20 total days give 2. Because && binds tighter than
			// ||, the continue_days test applies on its own: total 0 with continue 0 gives -1, and
			// total 20 with stop 4 also gives -1.
			var headType = totalDays / 7
			if (totalDays > 0 && stopDays > 3 || continueDays < 1) headType = -1
			item.animBuddhaHeadType = headType
			// The gift animation shows only for a positive package id.
			item.isShowGiftAnim = userGod.taocanId != null && userGod.taocanId!! > 0

			// Each field is copied only when non-null, so a null value leaves the item's default
			// in place.
			userGod.continue_days?.let { item.continueDays = it }
			userGod.godid?.let { item.godId = it }
			userGod.id?.let { item.userGodId = it.toLong() }
			userGod.god_fude?.let { item.qfNum = it.toLong() }
			item.userGod = userGod
			item.lunarDay = lunarDay

			list.add(item)
		}
		// Trailing placeholder row with no god, added after every real row.
		val lastItem = BuddhaAdapter.BuddhaItem()
		lastItem.isHasGod = false
		list.add(lastItem)
		return list
	}

	fun buyGiftProp(activity: Activity, launcher: StartActivityLauncher, proSecondType: Int, proType: Int, payId: String, selfPoint: String, v3PayPoint: String, num: String, buddhaName: String?, performPrice: Float?, callback: (Boolean, String) -> Unit) {
		// Only payId and selfPoint are sent with the request; every other argument is kept for
		// BuyGiftPropCallback.
		PlusNetManager.requestQFTBuyGift(payId, selfPoint, BuyGiftPropCallback(callback, v3PayPoint, num, activity, buddhaName, performPrice, launcher, proType, proSecondType))
	}

	fun buyGiftPropScore(context: Context, proId: String?, score: Int?, product_ids: String?, callback: (Boolean, String) -> Unit) {
		// A missing handler or missing user info counts as a score of 0. A null price also counts
		// as 0, so such a purchase passes unless the stored score is negative.
		val curUserScore = MsgHandler.getMsgHandler()?.run {
			if (userInFo != null) userInFo.score else 0
		} ?: 0
		if (curUserScore < (score ?: 0)) {
			// The callback gets false and a localized message, and no request is sent.
			callback.invoke(false, getStringForResExt(R.string.lj_plug_qf_fubibuzu))
			return
		}
		PlusNetManager.requestQFTBuyGiftProp(proId, product_ids, BuyGiftPropScoreCallback(score, context, proId, product_ids, callback))
	}

	fun buyProp(context: Context, proType: Int, score: Int?, propData: BuddhaPropData, callback: (Int, String) -> Unit) {
		PlusNetManager.requestQFTBuyProp(proType, BuyPropCallback(score, propData, context, proType, callback))
	}

	fun addUserGiftNumToDB(context: Context, giftPropId: Int, nums: Int, doUiThreadBlock: ((Int) -> Unit)?) {
		dealThread(context, AddUserGiftNumToDB1(giftPropId, nums), AddUserGiftNumToDB2(doUiThreadBlock, giftPropId))
	}

	fun convertDetailContent(content: String?): BuddhaPropDetail? {
		// Null or empty content returns null without parsing; otherwise the result is whatever
		// JsonUtils parses.
		return if (content.isNullOrEmpty()) null else JsonUtils.fromJson(content, BuddhaPropDetail::class.java)
	}

	/**
	 * Changes each UserGod in place. Times are seconds and are multiplied by 1000 for Date. A
	 * missing time counts as 0, whose day is in 1970, so it never equals today and the slot is
	 * cleared. Only the lazhu, flower, friut and xiang slots are checked here; the others keep
	 * their ids.
	 */
	fun resetExpiredOffers(userGodList: List<UserGod>) {
		userGodList.forEach { userGod ->
			val curTimeLong = System.currentTimeMillis() / 1000
			val curDayStr = DateUtil.getStringDateShort()
			// 供品清空（蜡烛）
			if (curDayStr != DateUtil.dateToStr(Date((userGod.lazhuTime ?: 0) * 1000))) userGod.lazhuId = -1
			// 供品清空（花）
			if (curDayStr != DateUtil.dateToStr(Date((userGod.flowerTime ?: 0) * 1000))) userGod.flowerId = -1
			// 供品清空（果）
			if (curDayStr != DateUtil.dateToStr(Date((userGod.friutTime ?: 0) * 1000))) userGod.friutId = -1
			// 供品清空（香）
			if (getPropSecondType(userGod, 3) > 1) {
				// For a xiang second type above 1, the date alone decides, as for the other slots.
				if (curDayStr != DateUtil.dateToStr(Date((userGod.xiangTime ?: 0) * 1000))) userGod.xiangId = -1
			} else {
				// Otherwise, a xiangTime from another day clears the slot. On the same day, id 155
				// and package xiang stay for the whole day. Any other xiang stays only for 7200
				// seconds: set at 10:00 and checked at 12:00 gives exactly 7200, and the slot is
				// cleared. A null or non-positive id is also set to -1.
				if (curDayStr != DateUtil.dateToStr(Date((userGod.xiangTime ?: 0) * 1000))) {
					userGod.xiangId = -1
				} else {
					val curIxiangId = userGod.xiangId
					// 香 155 和套餐的香只按日期判断
					if (curIxiangId == null || curIxiangId != 155) {
						if (userGod.taocanId == null || userGod.taocanId!! <= 0) {
							// 上香两小时过期
							if (curTimeLong - (userGod.xiangTime ?: 0) >= (2 * 60 * 60)) {
								userGod.xiangId = -1
							} else {
								if (userGod.xiangId != null) {
									if (userGod.xiangId!! <= 0) {
										userGod.xiangId = -1
									}
								} else {
									userGod.xiangId = -1
								}
							}
						}
					}
				}
			}
			// 停达多少天
			userGod?.let {
				// The day gap between today and the day of update_time is parsed as an Int. A gap
				// above 1 is stored minus one, so a god updated 4 days ago gets stop_days 3, while
				// 0 or 1 are stored as they are. A non-numeric gap leaves stop_days unchanged.
				val day = DateUtil.getTwoDay(curDayStr, DateUtil.dateToStr(Date((userGod.update_time
						?: 0) * 1000)))?.toIntOrNull()
				day?.let { d ->
					if (d > 1) {
						userGod.stop_days = d - 1
					} else {
						userGod.stop_days = d
					}
				}
			}
		}
	}

	// The request callbacks take TwoArgCallback; this lets a plain (A, B) -> Unit stand in for one.
	private fun <A, B> twoArg(f: ((A, B) -> Unit)?): TwoArgCallback<A, B, Unit>? = f?.let {
		// A null function gives null, so a missing callback stays missing instead of becoming a
		// no-op.
		object : TwoArgCallback<A, B, Unit> {
			override fun invoke(p1: A, p2: B) = it(p1, p2)
		}
	}

	/**
	 * The UI block receives the worker block's return value, so it always runs after the worker
	 * block has finished. context is used only by runOnUiThread. Nothing here catches exceptions,
	 * so if doThreadBlock throws, doUiThreadBlock is not called.
	 */
	fun <T> dealThread(context: Context?, doThreadBlock: () -> T, doUiThreadBlock: (T) -> Unit) {
		ThreadPoolManager.getInstance().execute {
			val res = doThreadBlock.invoke()
			ThreadPoolManager.runOnUiThread(context) {
				doUiThreadBlock.invoke(res)
			}
		}
	}

	/**
	 * Every slot, taocanId included, is wiped to -1 and time 0, then rebuilt from offering in list
	 * order. For one type, a later Offer overwrites an earlier one. No dates are compared here.
	 */
	fun clearAllOffers(userGodList: List<UserGod>) {
		userGodList.forEach { userGod ->
			userGod.flowerId = -1
			userGod.flowerTime = 0L
			userGod.friutId = -1
			userGod.friutTime = 0L
			userGod.xiangId = -1
			userGod.xiangTime = 0L
			userGod.cupId = -1
			userGod.cupTime = 0L
			userGod.wallId = -1
			userGod.wallTime = 0L
			userGod.lazhuId = -1
			userGod.lazhuTime = 0L
			userGod.shengliId = -1
			userGod.shengliTime = 0L
			userGod.gaoliId = -1
			userGod.gaoliTime = 0L
			userGod.taocanId = -1
			userGod.taocanTime = 0L
			userGod.offering.forEach {
				applyOffer(it, userGod)
			}
		}
	}

	/**
	 * Offer types map to slots: 1 flowerId, 2 friutId, 3 xiangId, 5 cupId, 7 wallId, 9 lazhuId, 10
	 * shengliId, 11 gaoliId. Any other type changes nothing. If offerid is a package with an entry
	 * of the same type, the slot gets that entry's id and taocanId gets the package id. A null
	 * offerid or create_time leaves that field as it was.
	 */
	fun applyOffer(offer: Offer, userGod: UserGod) {
		when (offer.type) {
			1 -> {
				offer.offerid?.let {
					// offer.type cannot be null here, because the branch matched a number.
					val taocan = findTaoCanOfferId(it, offer.type!!)
					if (taocan > 0) {
						userGod.flowerId = taocan
						userGod.taocanId = offer.offerid
					} else {
						userGod.flowerId = offer.offerid
					}
				}
				offer.create_time?.let {
					userGod.flowerTime = offer.create_time
				}
			}
			2 -> {
				offer.offerid?.let {
					val taocan = findTaoCanOfferId(it, offer.type!!)
					if (taocan > 0) {
						userGod.friutId = taocan
						userGod.taocanId = offer.offerid
					} else {
						userGod.friutId = offer.offerid
					}
				}
				offer.create_time?.let {
					userGod.friutTime = offer.create_time
				}
			}
			3 -> {
				offer.offerid?.let {
					val taocan = findTaoCanOfferId(it, offer.type!!)
					if (taocan > 0) {
						userGod.xiangId = taocan
						userGod.taocanId = offer.offerid
					} else {
						userGod.xiangId = offer.offerid
					}
				}
				offer.create_time?.let {
					userGod.xiangTime = offer.create_time
				}
			}
			5 -> {
				offer.offerid?.let {
					val taocan = findTaoCanOfferId(it, offer.type!!)
					if (taocan > 0) {
						userGod.cupId = taocan
						userGod.taocanId = offer.offerid
					} else {
						userGod.cupId = offer.offerid
					}
				}
				offer.create_time?.let {
					userGod.cupTime = offer.create_time
				}
			}
			7 -> {
				offer.offerid?.let {
					val taocan = findTaoCanOfferId(it, offer.type!!)
					if (taocan > 0) {
						userGod.wallId = taocan
						userGod.taocanId = offer.offerid
					} else {
						userGod.wallId = offer.offerid
					}
				}
				offer.create_time?.let {
					userGod.wallTime = offer.create_time
				}
			}
			9 -> {
				offer.offerid?.let {
					val taocan = findTaoCanOfferId(it, offer.type!!)
					if (taocan > 0) {
						userGod.lazhuId = taocan
						userGod.taocanId = offer.offerid
					} else {
						userGod.lazhuId = offer.offerid
					}
				}
				offer.create_time?.let {
					userGod.lazhuTime = offer.create_time
				}
			}
			10 -> {
				offer.offerid?.let {
					val taocan = findTaoCanOfferId(it, offer.type!!)
					if (taocan > 0) {
						userGod.shengliId = taocan
						userGod.taocanId = offer.offerid
					} else {
						userGod.shengliId = offer.offerid
					}
				}
				offer.create_time?.let {
					userGod.shengliTime = offer.create_time
				}
			}
			11 -> {
				offer.offerid?.let {
					val taocan = findTaoCanOfferId(it, offer.type!!)
					if (taocan > 0) {
						userGod.gaoliId = taocan
						userGod.taocanId = offer.offerid
					} else {
						userGod.gaoliId = offer.offerid
					}
				}
				offer.create_time?.let {
					userGod.gaoliTime = offer.create_time
				}
			}
		}
	}

	fun finishOfferTask(buddhaPropData: BuddhaPropData?, needFinishXiang: Boolean) {
		buddhaPropData?.let {
			// ?: binds tighter than >, so this reads (score ?: 0) > 0. Only a prop with a positive
			// score or a non-empty products list reports a task, and only for types "3", "5" and
			// "7".
			if (it.score ?: 0 > 0 || !it.products?.list.isNullOrEmpty()) {
				when (buddhaPropData.type) {
					"3" -> LittleMonkFacade.task_GongXiang()
					"5" -> LittleMonkFacade.task_GongCha()
					"7" -> LittleMonkFacade.task_GongPingFeng()
				}
			}
		}
		// This does not depend on the prop, so a paid type "3" prop with needFinishXiang set
		// reports task_GongXiang twice.
		if (needFinishXiang) LittleMonkFacade.task_GongXiang()
	}

	/**
	 * Null or empty input gives status -50 and an error message. optInt gives 0 for a missing
	 * "status". With needData, content is the inner "data" of "content"; if "content" is not a
	 * JSON object, the exception is printed and content keeps its default. JSONObject(jsonData) is
	 * outside both try blocks, so malformed top-level JSON throws to the caller.
	 */
	fun parseResult(jsonData: String?, needData: Boolean = true): BaseData {
		var results: BaseData = BaseData()
		if (jsonData.isNullOrEmpty()) {
			results.status = -50
			results.msg = getStringForResExt(R.string.dramevex_data_error)
			return results
		}
		val jsonObject = JSONObject(jsonData)
		try {
			results.status = jsonObject.optInt("status")
		} catch (e: Exception) {
			results.status = -50
			results.msg = getStringForResExt(R.string.dramevex_data_error)
			e.printStackTrace()
		}
		try {
			val content = jsonObject.optString("content")
			results.content = if (needData) JSONObject(content).optString("data") else content
		} catch (e: Exception) {
			e.printStackTrace()
		}
		return results

	}

	fun getOfferPropNeedAddQFNum(buddhaPropData: BuddhaPropData?, isOfferFinishTask: Boolean): Long {
		var num = 0L
		if (buddhaPropData != null) {
			// Types "7" and "12" always give 0, even when isOfferFinishTask is true.
			if (buddhaPropData.type == "7" || buddhaPropData.type == "12") {
				num = 0
			} else {
				num = buddhaPropData.grant_fude_num?.toLongOrNull() ?: 0
				// A nums value that is missing, not numeric or below 1 counts as 1.
				val count = if (buddhaPropData.nums?.toIntOrNull() ?: 0 < 1) 1 else buddhaPropData.nums?.toIntOrNull()
						?: 0
				val needScore = buddhaPropData.score ?: 0
				// Without a positive grant_fude_num, a positive score gives a tenth of the score
				// per unit, at least 1. Score 300 with nums 2 gives 300 / 2 / 10 = 15, and score 5
				// gives 0.5, which becomes 1.
				if (num <= 0 && needScore > 0) {
					val avg = needScore.toFloat() / count / 10f
					num += if (avg < 1) 1 else avg.roundToLong()
				}
				if (isOfferFinishTask) {
					num += 10
				}
			}
		}
		return num
	}

	/**
	 * Without a package, only needPropType 3 (xiangId) and 9 (lazhuId) are looked up, and the
	 * prop's subclassification is returned. With a package, the first matching packages_list entry
	 * that has a subclassification wins. Every other case returns -1.
	 */
	fun getPropSecondType(userGod: UserGod, needPropType: Int): Int {
		if (userGod.taocanId == null || userGod.taocanId!! <= 0) {
			var propId: Int? = null
			when (needPropType) {
				3 -> {
					propId = userGod.xiangId
				}
				9 -> {
					propId = userGod.lazhuId
				}
			}
			propId?.let {
				if (it > 0) {
					QifutaiDbUtil.queryGongPingById(it)?.let { p ->
						p.subclassification?.let { secondType ->
							return secondType
						}
					}
				}
			}
		} else {
			val p = QifutaiDbUtil.queryGongPingById(userGod.taocanId!!)
			// The TypeToken keeps the List element type for the generic parse.
			val taocanList = JsonUtils.fromJson<List<TaoCanGongPing>>(p?.packages_list, object : TypeToken<List<TaoCanGongPing>>() {}.type)
			taocanList?.forEach { tcp ->
				if (tcp.type != null) {
					if (tcp.type!! == needPropType) {
						tcp.subclassification?.let { secondType ->
							return secondType
						}
					}
				}
			}
		}
		return -1
	}

	fun getQFCoinNum(): Int {
		// Falls back to 0 when there is no cached user or no score.
		return MsgHandler.getMsgHandler().userInFo?.let { it.score ?: 0 }
				?: 0
	}

	fun isOfferFinishGod(userGod: UserGod?): Boolean {
		val curDayStr = DateUtil.getStringDateShort()
		// True only when flowerTime, friutTime and xiangTime are all today; a null userGod reads
		// every time as 0 and so gives false.
		return (curDayStr == DateUtil.dateToStr(Date((userGod?.flowerTime ?: 0) * 1000))
				&& curDayStr == DateUtil.dateToStr(Date((userGod?.friutTime ?: 0) * 1000))
				&& curDayStr == DateUtil.dateToStr(Date((userGod?.xiangTime ?: 0) * 1000)))
	}

	fun isThreeBuddha(buddhaId: Int): Boolean {
		// The same three ids whose images analysisUserGodData shows together.
		return buddhaId == 23 || buddhaId == 25 || buddhaId == 7
	}

	fun isUpdateOfferLastProp(proType: Int?, userGod: UserGod?): Boolean {
		val curDayStr = DateUtil.getStringDateShort()
		// True only when flower and friut are already on today, the prop is type 3 and update_time
		// is not today. Then this type-3 offer makes isOfferFinishGod true for a day not yet
		// counted. A null proType gives false.
		return (curDayStr == DateUtil.dateToStr(Date((userGod?.flowerTime ?: 0) * 1000))
				&& curDayStr == DateUtil.dateToStr(Date((userGod?.friutTime ?: 0) * 1000))
				&& proType == 3
				&& curDayStr != DateUtil.dateToStr(Date((userGod?.update_time ?: 0) * 1000)))
	}

	// 当天供奉完成后更新连续天数、总天数和心愿值
	fun updateContinueDays(userGod: UserGod) {
		val curDayStr = DateUtil.getStringDateShort()
		val updateDayStr = DateUtil.dateToStr(Date((userGod.update_time ?: 0) * 1000))
		// Counts once per day: update_time is set to now at the end, so a second call on the same
		// day fails the date check.
		if (isOfferFinishGod(userGod) && curDayStr != updateDayStr) {
			val day = if (!updateDayStr.isNullOrEmpty()) {
				DateUtil.getTwoDay(curDayStr, updateDayStr)?.toIntOrNull() ?: 1
			} else {
				1
			}
			// A gap of 1 or less extends the streak; an empty or unparsable update day also counts
			// as 1.
			if (day <= 1) {
				userGod.continue_days = userGod.continue_days + 1
			} else {
				val continueDays = userGod.continue_days
				// A longer gap resets the streak to 1 unless it is already 81 or more. Then a gap
				// of up to 5 days still extends it, so 90 days with a 4-day gap give 91, while a
				// gap of 6 or more leaves it unchanged.
				if (continueDays == null || continueDays < 81) {
					userGod.continue_days = 1
				} else if (day <= 5) {
					userGod.continue_days = userGod.continue_days + 1
				}
			}
			userGod.total_days = userGod.total_days + 1
			userGod.update_time = System.currentTimeMillis() / 1000
			userGod.hearts = userGod.hearts + QifuHelper.getHearts(2)
		}
	}

	/**
	 * Types 1, 2, 9, 10 and 11 are active when their time is today. Type 3 uses the same rules as
	 * the xiang branch of resetExpiredOffers. Types 5, 7 and any other number always return false
	 * here.
	 */
	fun isPropActive(proType: Int, userGod: UserGod): Boolean {
		val curTime = System.currentTimeMillis() / 1000
		val curDayStr = DateUtil.getStringDateShort()
		when (proType) {
			1 -> {
				if (curDayStr == DateUtil.dateToStr(Date((userGod.flowerTime ?: 0) * 1000))) {
					return true
				}
			}
			2 -> {
				if (curDayStr == DateUtil.dateToStr(Date((userGod.friutTime ?: 0) * 1000))) {
					return true
				}
			}
			3 -> {
				if (getPropSecondType(userGod, 3) > 1) {
					if (curDayStr == DateUtil.dateToStr(Date((userGod.xiangTime ?: 0) * 1000))) return true
				} else {
					val curixiangId = userGod.xiangId
					if (curixiangId != null && curixiangId == 155) {
						if (curDayStr == DateUtil.dateToStr(Date((userGod.xiangTime
										?: 0) * 1000))) {
							return true
						}
					} else {
						// Without a package and outside 7200 seconds, this returns false even when
						// xiangTime is today.
						if (userGod.taocanId == null || userGod.taocanId!! <= 0) {
							// 上香两小时内有效
							if (curTime - (userGod.xiangTime ?: 0) < (2 * 60 * 60)) {
								return userGod.xiangId != null && userGod.xiangId!! > 0
							}
							return false
						}
						if (curDayStr == DateUtil.dateToStr(Date((userGod.xiangTime
										?: 0) * 1000))) {
							return true
						}
					}
				}
			}
			9 -> {
				if (curDayStr == DateUtil.dateToStr(Date((userGod.lazhuTime ?: 0) * 1000))) {
					return true
				}
			}
			10 -> {
				if (curDayStr == DateUtil.dateToStr(Date((userGod.shengliTime ?: 0) * 1000))) {
					return true
				}
			}
			11 -> {
				if (curDayStr == DateUtil.dateToStr(Date((userGod.gaoliTime ?: 0) * 1000))) {
					return true
				}
			}
			else -> {
			}
		}
		return false
	}

	/**
	 * Returns the offerid of the first packages_list entry whose type equals offerType, or -1 when
	 * there is no list or no entry matches. applyOffer takes a positive result to mean a package.
	 */
	fun findTaoCanOfferId(offerId: Int, offerType: Int): Int {
		var id = -1
		QifutaiDbUtil.queryGongPingById(offerId).let { p ->
			if (!StringUtils.isEmpty(p.packages_list)) {
				JsonUtils.fromJson<List<TaoCanGongPing>>(p.packages_list, object : TypeToken<List<TaoCanGongPing>>() {}.type)?.let { list ->
					for (tp in list) {
						if (tp.type != null) {
							if (tp.type!! == offerType) {
								id = tp.offerid!!
								break
							}
						}
					}
				}

			}
		}
		return id
	}

	fun loadBuddhaData(context: Context, loadResult: TwoArgCallback<List<God>?, String?, Unit>? = null) {
		PlusNetManager.requestQFTBuddhaData(LoadBuddhaDataCallback(context, loadResult))
	}

	fun loadBuddhaUserData(context: Context, isFirstFromDB: Boolean, isMustRefreshNet: Boolean, loadResult: ((List<UserGod>?, String?) -> Unit)? = null) {
		if (isFirstFromDB) {
			// With isFirstFromDB, the stored gods are read through dealThread and passed to
			// RefreshUserGodsCallback with isMustRefreshNet; otherwise the network request is made
			// directly. twoArg adapts the lambda to the TwoArgCallback these callbacks take.
			dealThread(context, QueryAllUserGods, RefreshUserGodsCallback(context, twoArg(loadResult), isMustRefreshNet)::invoke)
		} else {
			requestUserBuddhaData(context, twoArg(loadResult))
		}
	}

	fun loadPropData(context: Context, loadResult: ((List<GongPing>?, String?) -> Unit)? = null) {
		PlusNetManager.requestQFTPropData(null, LoadPropDataCallback(context, twoArg(loadResult)))
	}

	fun loadPropUserData(context: Context, isFirstFromDB: Boolean, isMustRefreshNet: Boolean, loadResult: ((List<UserGongPing>?, String?) -> Unit)? = null) {
		if (isFirstFromDB) {
			// Same split as loadBuddhaUserData, but loadResult is passed on as a plain lambda
			// without twoArg.
			dealThread(context, LoadPropUserDataGetter, LoadPropUserDataCallback(context, loadResult, isMustRefreshNet))
		} else {
			requestUserPropData(context, loadResult)
		}
	}

	fun prizeCupProp(context: Context, buddhaId: Int, godId: String, userGodId: String, callback: ((Boolean, String?) -> Unit)) {
		PlusNetManager.requestQFTPrizeCup(godId, userGodId, PrizeCupPropCallback(context, buddhaId, callback))
	}

	fun requestUserBuddhaData(context: Context, loadResult: TwoArgCallback<List<UserGod>?, String?, Unit>?) {
		// The invoke of RequestUserGodsCallback is passed as a function reference into
		// UserBuddhaDataCallback, which is the callback given to the request.
		PlusNetManager.requestQFTUserBuddhaData(UserBuddhaDataCallback(context, RequestUserGodsCallback(context, loadResult)::invoke))
	}

	fun requestUserPropData(context: Context, loadResult: ((List<UserGongPing>?, String?) -> Unit)?) {
		PlusNetManager.requestQFTUserPropData(BuddhaDataManageRequestQFTUserPropDataCallback(context, loadResult))
	}

	fun refreshQFScoreAndUserInfo(context: Context?, loadResult: ((Int?, String?) -> Unit)? = null) {
		LoginManage.getUserInFo(context, RefreshScoreCallback(loadResult))
	}

	fun requestQFTSendBuddhaData(context: Context, userGodId: Int, buddhaId: Long, loadResult: ((Boolean, String?) -> Unit)? = null) {
		PlusNetManager.requestQFTSendBuddhaData(userGodId, buddhaId, SendBuddhaDataCallback(context, loadResult, buddhaId))
	}

	fun requestClearOffer(buddhaPropData: BuddhaPropData?, userGod: UserGod?, result: (Boolean, Boolean, Int?, Int?, message: String?) -> Unit) {
		// isUpdateWish is computed from userGod's current state before the request, and is both
		// sent and given to OfferResultCallback. Null ids are sent as null, not as the text
		// "null".
		val proId = buddhaPropData?.type?.toIntOrNull()
		val isUpdateWish = isUpdateOfferLastProp(proId, userGod)
		PlusNetManager.requestQFTOfferPropClear(userGod?.id?.let { "$it" }, userGod?.godid?.let { "$it" },
				userGod?.wishid?.let { "$it" },
				buddhaPropData?.id?.let { "$it" }, isUpdateWish,
				OfferResultCallback(isUpdateWish, result))
	}

	fun requestNotClearOffer(buddhaPropData: BuddhaPropData?, userGod: UserGod?, result: (Boolean, Boolean, Int?, Int?, message: String?) -> Unit) {
		// Unlike requestClearOffer, this sends wallId and no wish-update flag.
		PlusNetManager.requestQFTOfferPropNotClear(userGod?.id?.let { "$it" }, userGod?.godid?.let { "$it" },
				userGod?.wallId?.let { "$it" }, userGod?.wishid?.let { "$it" }, buddhaPropData?.id?.let { "$it" }, ResultCheckCallback(result))
	}

	fun offerProp(context: Context, buddhaPropData: BuddhaPropData?, userGod: UserGod?, callback: (Boolean, Boolean, Int, Int, Int, String?) -> Unit) {
		val propType = buddhaPropData?.type?.toIntOrNull()
		// A null userGod returns before safeLet is reached, so callback is not invoked from here.
		safeLet(buddhaPropData, propType, userGod, OfferPropCallback(callback, buddhaPropData, userGod ?: return, context))
	}

	fun offerPropGift(context: Context, godId: Int, propData: BuddhaPropData, callback: (Boolean, Int, Int, Int, String?) -> Unit) {
		dealThread(context, OfferPropGiftUserGodGetter(godId), OfferPropGiftCallback(propData, callback, context))
	}

	/**
	 * The continuation goes to LoadUserBuddhaDataResultCallback, so the coroutine stays suspended
	 * until that callback resumes it. No cancellation handler is registered, so cancelling does
	 * not stop the load underneath.
	 */
	suspend fun loadUserBuddhaData(context: Context, isFirstFromDB: Boolean, isMustRefreshNet: Boolean) = suspendCancellableCoroutine<CoroutineResultBean<List<UserGod>>> {
		loadBuddhaUserData(context, isFirstFromDB, isMustRefreshNet, LoadUserBuddhaDataResultCallback(it))
	}

	/**
	 * Overload of the callback-based loadBuddhaData; this one-argument suspend version calls the
	 * two-argument one.
	 */
	suspend fun loadBuddhaData(context: Context) = suspendCancellableCoroutine<CoroutineResultBean<List<God>>> {
		loadBuddhaData(context, ResumeGodsCallback(it))
	}

	suspend fun loadUserPropData(context: Context, isFirstFromDB: Boolean, isMustRefreshNet: Boolean) = suspendCancellableCoroutine<CoroutineResultBean<List<UserGongPing>>> {
		loadPropUserData(context, isFirstFromDB, isMustRefreshNet, LoadUserPropDataResultCallback(it))
	}

	suspend fun loadPropData(context: Context) = suspendCancellableCoroutine<CoroutineResultBean<List<GongPing>>> {
		loadPropData(context, LoadPropDataResultCallback(it))
	}
}
