/*
 * Builds the list for a talent-skills tool screen from a remote query keyed on the current user's
 * birth record. A caller first fills liveRecordModel through setRecordModel, or passes
 * isUseDefaultRecord so requestData loads the default record itself. requestData then reads that
 * record and posts an encrypted report of its parameters to liveImChatReportBean. It sends the
 * same parameters, encrypted, in a GET request on the IO dispatcher. A non-null body is placed
 * among promotional items in liveItemList, and loadCallback reports 1 on success or -1 on failure.
 */
package oms.mmc.liba_power.tool.vm

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.model.RecordModel
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.endpoints2.ApiConfig
import app.http.convert.GenericType
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.widget.binder.ServiceToolAskBinder
import oms.mmc.centerservice.widget.binder.ServiceToolVipBinder
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.liba_power.bean.ToolTalentBean
import oms.mmc.liba_power.tool.adapter.ToolTalentBinder
import app.context.ClassChecker

/**
 *
 *    desc   : 天赋技能
 */
class ToolTalentVM : BaseSuperXViewModel() {

    /**
     * Backing fields for the public getters below; itemList is always replaced with a whole new
     * list, never changed in place.
     */
    private val itemList = MutableLiveData<List<Any>>()
    private val imChatReportBean = MutableLiveData<IMChatReportBean>()
    private val recordModel = MutableLiveData<RecordModel>()

    val liveImChatReportBean: MutableLiveData<IMChatReportBean>
        get() = imChatReportBean

    val liveItemList: MutableLiveData<List<Any>>
        get() = itemList

    val liveRecordModel: MutableLiveData<RecordModel>
        get() = recordModel


    /**
     * loadCallback gets -1 with no message when no record is set, -1 with the response message
     * when the request yields no data, and 1 only after liveItemList has been set.
     */
    fun requestData(isUseDefaultRecord: Boolean = false,
                    loadCallback: (Int, String?) -> Unit) {
        doUILaunch {
            // setRecordModel assigns through value, so the read just below already sees the
            // default record.
            if (isUseDefaultRecord) {
                // 设置默认档案到LiveData
                setRecordModel(null)
            }
            // 当前用户的生日信息
            val recordModel = liveRecordModel.value ?: run {
                loadCallback.invoke(-1, null)
                // Leaves the launch without sending any request when there is still no record.
                return@doUILaunch
            }
            val response = doAsync {
                // 转换生日格式
                val ds = recordModel.getBirthday()
                // Converts the stored birthday string from one date format to the other before it
                // is sent.
                val realDs = SuperDateManage.strDateToStr(ds, SuperDateManage.DATE_FORMAT_TYPE_5, SuperDateManage.DATE_FORMAT_TYPE_6)
                val names = recordModel.getName()
                val sex = recordModel.isMale()

                //通用的参数
                val headers = PlusNetManager.addCommonParams()
                // The token parameters are added on top of the common parameters, and together
                // they go out as request headers.
                headers.put(PlusNetManager.addTokenParams())

                //接口所需要的参数
                val plaintextParams = HttpParams()
                plaintextParams.put("birthday", realDs)
                plaintextParams.put("name", names)
                plaintextParams.put("encryption", "no")
                plaintextParams.put("gender", if (sex) "male" else "female")

                /************************上报IM 代码区域********/
                val cipherText = EncryptionHelper.getCipherText(plaintextParams)
                val chatReportBean = IMChatReportBean("tianfu", cipherText)

                chatReportBean.inputLog()
                // postValue hands the report to the main thread later, so it works whatever thread
                // doAsync runs this block on.
                imChatReportBean.postValue(chatReportBean)


                /************************查询网络数据 代码区域********/
                val url = ApiConfig.BASE_URL_PLATFORM + "/algorithm/tool/tianfu"
                // If this returns null, the request is sent with headers only and no query
                // parameters.
                val httpParams = EncryptionHelper.encryptionForHttpParams(plaintextParams)
                val type = object : TypeToken<ToolTalentBean>() {
                }.type
                val converter = GenericType<ToolTalentBean>(type)
                withContext(Dispatchers.IO) {
                    val request = OkGo.get<ToolTalentBean>(url)
                    // execute() blocks until the call finishes, and every path resumes the
                    // continuation exactly once. A thrown error becomes Response(null, e), so
                    // await below sees a response rather than an exception.
                    suspendCancellableCoroutine<Response<ToolTalentBean>> { continuation ->
                        httpParams?.let {
                            request.params(it)
                        }
                        request.headers(headers)
                        request.converter(converter)
                        try {
                            val result = request.adapt().execute()
                            // 判断是否请求成功
                            val model = if (result.isSuccessful) {
                                Response(result.body(), null)
                            } else {
                                Response<ToolTalentBean>(null, result.exception)
                            }
                            // core and msg are filled only when this class is found; otherwise
                            // they keep whatever values Response starts with.
                            if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                                val errorInfo = HttpErrorUtil.getErrorInfo(result)
                                if (!result.isSuccessful) {
                                    model.core = errorInfo.code
                                    model.msg = errorInfo.msg
                                } else {
                                    // 没有错误码时按成功处理
                                    model.core = if (errorInfo.code != -1) errorInfo.code else 200
                                    model.msg = if (errorInfo.code != -1) errorInfo.msg else "成功"
                                }
                            }
                            continuation.resume(model)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            continuation.resume(Response(null, e))
                        }
                    }
                }
            }

            val result = response.await()
            val data = result?.data

            if (data != null) {
                // Order sets the screen layout: the VIP and ask items built with true come first,
                // then the talent result, then the two default items.
                val itemList = mutableListOf<Any>()
                itemList.add(ServiceToolVipBinder.ServiceToolVipItem(true))
                itemList.add(ServiceToolAskBinder.ServiceToolAskItem(true))

                itemList.add(ToolTalentBinder.TalentItem(data))

                itemList.add(ServiceToolVipBinder.ServiceToolVipItem())
                itemList.add(ServiceToolAskBinder.ServiceToolAskItem())

                liveItemList.value = itemList

                // 请求成功
                loadCallback.invoke(1, null)
            } else {
                // The message may be null, for example when the Response kept its default msg.
                loadCallback.invoke(-1, result?.msg)
            }
        }
    }

    /**
     * 设置记录数据解析
     * @param model 用户的生辰数据，为空时使用默认档案
     */
    fun setRecordModel(model: RecordModel?) {
        // A null model falls back to the default user record, which is what isUseDefaultRecord
        // relies on.
        val resultModel = model ?: LJUserManage.getDefaultUserRecord()
        recordModel.value = resultModel
    }
}
