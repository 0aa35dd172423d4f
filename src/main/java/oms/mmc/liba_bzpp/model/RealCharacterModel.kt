/*
 * Loads a character analysis for one record and shows it as four lockable list items, with a lock
 * that a trip to the rating page can lift. getChartData sends the encrypted birthday, gender and
 * name inside an IO task, decodes the reply and publishes the items, uploading a history entry at
 * most once per view model. The lock lives in praiseLockEnable and is saved under the same store
 * key it is read from. onUnlockClick marks an unlock as pending, and the observer added by init
 * clears the lock on resume after six or more seconds away.
 */
package oms.mmc.liba_bzpp.model

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.talvavan.pay.http.PayRequest
import com.talvavan.pay.http.JsonUtils
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import app.http2.MMCHttp
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.VipManage
import oms.mmc.centerservice.util.RatingManager
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getActivity
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.bean.CharacterBean
import oms.mmc.liba_bzpp.bean.CharacterItem

class RealCharacterModel : BaseSuperXViewModel()
{

	val mItemList = MutableLiveData<MutableList<Any>>()
	/**
	 * True when a record was passed to getChartData, false when it was null.
	 */
	var mIsOnlyShowDetail = MutableLiveData(false)
	/**
	 * Makes repeated loads upload only one history entry.
	 */
	private var historyRecorded: Boolean = false
	val liveImChatReportBean = MutableLiveData<IMChatReportBean>()

	/**
	 * Stays locked (true) until a value has been stored.
	 */
	var praiseLockEnable = MutableLiveData(MmkvStore.getBoolData("key_is_check_user_record_model", true))
	var isExampleData = MutableLiveData<Boolean>()

	/**
	 * Set by onUnlockClick; every resume clears it, whether or not the unlock fired.
	 */
	private var unlockPending = false
	fun getChartData(recordDetailBean: RecordDetailBean?, callback: (Boolean, String?) -> Unit)
	{
		doUILaunchX {
			val model = LJUserManage.recordDetailBeanToRecordModel(recordDetailBean)
			mIsOnlyShowDetail.value = recordDetailBean != null
			val data = doIOAsyncAndAwaitX {
				val name = model.name
				val d = DateUtil.getFormatType(model.birthday, "yyyyMMddHHmmss", "yyyyMMddHHmm")
				val gender = model.gender

				val paramsOA = HttpParams().apply {
					put("birthday", d)
					put("gender", gender)
					put("encryption", "yes")
					put("name", name)
				}
				val heads = PlusNetManager.addCommonParams().apply {
					// The signed header uses GET and the same path as the URL below, so both must
					// change together.
					put(PayRequest.genDefaultHeads(PayRequest.getAppHost(), HttpMethod.GET.toString(), "/algorithm/v2/bzdjp/bazimingge"))
					put(PlusNetManager.addTokenParams())
				}
				val cipherText = EncryptionHelper.getCipherText(paramsOA)
				// postValue is needed because this runs inside the IO task; the report carries the
				// cipher text of the plain parameters.
				liveImChatReportBean.postValue(IMChatReportBean("xiantiangeju", cipherText))

				val httpRequestPost = MMCHttp.get<String>(PayRequest.genUrl("/algorithm/v2/bzdjp/bazimingge"))
				val paramsNew = EncryptionHelper.encryptionForHttpParams(paramsOA)
				SuperHttpExt.httpStringExt(httpRequestPost, paramsNew, heads, 1)
			}
			// A missing or non-string data.bean leaves characterBean null, so it reaches the
			// null check below.
			val json = (data.bean as? String)?.let { EncryptionHelper.analysisNormalData(it) }
			val characterBean = json?.let { JsonUtils.fromJson(it, CharacterBean::class.java) }
			if (characterBean != null)
			{
				val isExample = model.id == "example"
				isExampleData.value = isExample
				// Items stay locked unless the lock was explicitly turned off or this is the example record
				val unlock = praiseLockEnable.value == false || isExample
				// The four items share one bean and are numbered 1 to 4. With the lock on and a
				// normal record, unlock is false, so each item gets isLock = true.
				val list = mutableListOf<Any>(
					CharacterItem(characterBean, 1, !unlock),
					CharacterItem(characterBean, 2, !unlock),
					CharacterItem(characterBean, 3, !unlock),
					CharacterItem(characterBean, 4, !unlock)
				)
				mItemList.value = list
				if (!historyRecorded)
				{
					VipManage.upLoadHistoryRecord(
						context = activity,
						recordModel = model,
						type = 1,
						data = "0",
						title = getStringForResExt(R.string.lj_bzpp_minggefenxi),
						extra = characterBean.mingPanJieDu?.xiYongShenPart?.mingCiShiYi?.dec?.firstOrNull()
					)
					historyRecorded = true
				}
				callback.invoke(true, null)
			} else
			{
				// The server message is passed on as is and may be null.
				callback.invoke(false, data.msg)
			}
		}
	}


	/**
	 * Each call adds another observer, so call it once per lifecycle owner.
	 */
	fun init(lifecycle: LifecycleOwner)
	{
		lifecycle.lifecycle.addObserver(object : DefaultLifecycleObserver
		{
			// Updated only by a pause that happens while an unlock is pending.
			var onPauseTime = 0L
			override fun onPause(owner: LifecycleOwner)
			{
				if (unlockPending)
				{
					onPauseTime = System.currentTimeMillis()
				}
			}

			override fun onResume(owner: LifecycleOwner)
			{
				val resumeTime = System.currentTimeMillis()
				// Example: paused at 10,000 ms and resumed at 17,500 ms gives 7,500, so the lock
				// is cleared; resumed at 14,000 ms gives 4,000, so it stays locked.
				val interval = resumeTime - onPauseTime
				// Unlock once the user comes back after at least 6 seconds away from the unlock page
				if (unlockPending && interval >= 6 * 1000)
				{
					setLock(false)
				}
				unlockPending = false
			}
		})
	}

	fun onUnlockClick(v: View)
	{
		// Without an activity, nothing is marked pending and the rating page is not opened.
		val activity = v.getActivity() ?: return
		unlockPending = true
		RatingManager.getInstance().goAllMark(activity)

	}

	/**
	 * Saves the new lock value to memory and the store, then copies every CharacterItem with the
	 * new flag into a fresh list so observers see a change. Other entries pass through unchanged,
	 * and a list that was never loaded becomes empty.
	 */
	fun setLock(lock: Boolean)
	{
		praiseLockEnable.value = lock
		MmkvStore.saveData("key_is_check_user_record_model", lock)
		val set = mutableListOf<Any>()
		mItemList.value?.mapTo(set,
			transform = {
				if (it is CharacterItem)
					it.copy(isLock = lock)
				else
					it
			})
		mItemList.value = set
	}

}
