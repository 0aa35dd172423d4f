/*
 * Holds the state for an AI palm and face report screen: it loads the default user's photo links
 * and turns them into a list for the UI, and it starts the camera for a new scan. loadData shows
 * loading, fetches the photo relation, then for each of the hand and face photos either requests
 * an analysis report or builds placeholder items. It publishes one list: the score model first,
 * then the palm items, then the face items. onCameraClick needs initLauncher to have been called
 * and needs report, which is only set by loadData. The shared state is handPhoto, facePhoto and
 * report, which the network block writes and the camera flow reads.
 */
package oms.mmc.liba_power.ai.vm

import android.content.Context
import android.os.Build
import androidx.lifecycle.MutableLiveData
import app.camera.CameraContract
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpParams
import app.endpoints2.ApiConfig
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.actresult.launcher.ActivityResultRequester
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.exception.DataCheckException
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.requestPermissionExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.liba_power.ai.activity.FaceAnalysisActivity
import oms.mmc.liba_power.ai.activity.PalmistryAnalysisActivity
import oms.mmc.liba_power.ai.bean.FaceReportBean
import oms.mmc.liba_power.ai.bean.PalmistryReportBean
import oms.mmc.liba_power.ai.bean.Photo
import oms.mmc.liba_power.ai.bean.PhotosBean
import oms.mmc.liba_power.ai.bean.ReportEmptyModel
import oms.mmc.liba_power.ai.holder.MainReportEmptyBinder
import oms.mmc.liba_power.ai.holder.MainReportScoreBinder
import oms.mmc.liba_power.ai.type.ReportType
import oms.mmc.liba_power.R

/**
 * loading(), loadingSuccess(), loadingErrorConsumer() and doUILaunchX are not declared here, so
 * they come from the BaseLoadingVm supertype chain.
 */
class AiMainViewModel : BaseLoadingVm() {
    /**
     * 报告评分数据
     */
    lateinit var report: MainReportScoreBinder.ReportDataModel
    /**
     * 手相数据
     */
    private var handPhoto: Photo? = null
    /**
     * 面相数据
     */
    private var facePhoto: Photo? = null

    /**
     * 页面启动回调
     */
    private var startActivityLauncher: StartActivityLauncher? = null

    /**
     * 权限申请
     */
    private var permissionLauncher: ActivityResultRequester? = null

    /**
     * 列表数据
     */
    private val itemListData = MutableLiveData<List<Any>>()

    /**
     * 拍照
     */
    private val takePictureUri by lazy { CameraContract() }

    /**
     * Returns the MutableLiveData itself rather than a read-only LiveData view. Observers receive
     * a newly built list after each successful loadData.
     */
    fun getItemListData(): MutableLiveData<List<Any>> = itemListData

    /**
     * 初始化启动器
     */
    fun initLauncher(startActivityLauncher: StartActivityLauncher, launcher: ActivityResultRequester) {
        // Must run before onCameraClick. Without the permission launcher the click returns at
        // once. Without the start launcher the permission callback launches nothing.
        this.startActivityLauncher = startActivityLauncher
        this.permissionLauncher = launcher
    }

    /**
     * 面相空数据
     */
    private fun faceReportItems(): List<MainReportEmptyBinder.ReportTypeModel> {
        // Builds the face placeholders shown when the user has no face photo: three groups with 1
        // Face item, 5 FaceSenses items and 4 Resultant items, ten cards in all. They share the
        // title from lj_power_face_scan and differ in image and intro string.
        val list = arrayListOf<MainReportEmptyBinder.ReportTypeModel>()
        val title = R.string.lj_power_face_scan.getStringForResExt()

        val empty1 = MainReportEmptyBinder.ReportTypeModel(ReportType.Face)
        empty1.list = mutableListOf(
            ReportEmptyModel(
                ReportType.Face,
                R.mipmap.lj_power_face,
                title,
                R.string.lj_ai_face_shape_intro.getStringForResExt()
            )
        )
        list.add(empty1)

        val empty2 = MainReportEmptyBinder.ReportTypeModel(ReportType.FaceSenses)
        empty2.list = mutableListOf(
            ReportEmptyModel(
                ReportType.FaceSenses,
                R.mipmap.lj_power_face_brow,
                title,
                R.string.lj_ai_face_brow_intro.getStringForResExt()
            ),
            ReportEmptyModel(
                ReportType.FaceSenses,
                R.mipmap.lj_power_face_eyes,
                title,
                R.string.lj_ai_face_eyes_intro.getStringForResExt()
            ),
            ReportEmptyModel(
                ReportType.FaceSenses,
                R.mipmap.lj_power_face_nose,
                title,
                R.string.lj_ai_face_nose_intro.getStringForResExt()
            ),
            ReportEmptyModel(
                ReportType.FaceSenses,
                R.mipmap.lj_power_face_mouth,
                title,
                R.string.lj_ai_face_mouth_intro.getStringForResExt()
            ),
            ReportEmptyModel(
                ReportType.FaceSenses,
                R.mipmap.lj_power_face_chin,
                title,
                R.string.lj_ai_face_chin_intro.getStringForResExt()
            )
        )
        list.add(empty2)

        val empty3 = MainReportEmptyBinder.ReportTypeModel(ReportType.Resultant)
        empty3.list = mutableListOf(
            ReportEmptyModel(
                ReportType.Resultant,
                R.mipmap.lj_power_face_emotion_before,
                title,
                R.string.lj_ai_face_emotion_before_intro.getStringForResExt()
            ),
            ReportEmptyModel(
                ReportType.Resultant,
                R.mipmap.lj_power_face_emotion_alter,
                title,
                R.string.lj_ai_face_emotion_alter_intro.getStringForResExt()
            ),
            ReportEmptyModel(
                ReportType.Resultant,
                R.mipmap.lj_power_face_career,
                title,
                R.string.lj_ai_face_career_intro.getStringForResExt()
            ),
            ReportEmptyModel(
                ReportType.Resultant,
                R.mipmap.lj_power_face_money,
                title,
                R.string.lj_ai_face_money_intro.getStringForResExt()
            )
        )
        list.add(empty3)

        return list
    }

    /**
     * 加载数据
     */
    fun loadData() {
        // Puts the screen into its loading state before any network work, so a failed load can
        // replace it with the error state.
        loading()

        val model = LJUserManage.getDefaultUserRecord()
        // A record whose id equals "example" is sent as record_id "0"; any other id is sent as it
        // is.
        val recordId = if (model.id == "example") "0" else model.id
        // Created again on every call and before the coroutine starts. Report data from an earlier
        // load is not reused, and onCameraClick can use the current user record even while the
        // requests are still running.
        report = MainReportScoreBinder.ReportDataModel(model)

        // The block inside withIOResult returns the assembled list. An exception thrown in it,
        // such as DataCheckException or HttpException, ends in onCheckError with
        // loadingErrorConsumer instead of onCheckSuccess.
        doUILaunchX({
            withIOResult {
                val list = arrayListOf<Any>()

                val httpParams = HttpParams().apply {
                    put("record_id", recordId)
                }
                val photoHeaders = PlusNetManager.addCommonParams()
                val photoRequest = OkGo.get<PhotosBean>("${ApiConfig.BASE_URL_CHAT}/v3/ai/get_relation")
                // Wraps OkGo's synchronous call in a suspend point. call.execute() blocks the
                // running thread until the server answers, and the continuation is then resumed
                // with the body or an exception.
                val photo = suspendCancellableCoroutine<PhotosBean> { continuation ->
                    photoRequest.params(httpParams)
                    if (photoHeaders != null) {
                        photoRequest.headers(photoHeaders)
                    }
                    // 目标类型为 String 时直接返回响应体文本
                    if (String::class.java.simpleName == PhotosBean::class.java.simpleName) {
                        photoRequest.converter { response -> response.body()?.string() as PhotosBean? }
                    } else {
                        // An anonymous TypeToken subclass keeps the full generic type for Gson,
                        // which a plain class reference would lose.
                        val type = object : TypeToken<PhotosBean>() {}.type
                        photoRequest.converter(SuperHttpExt.GsonConverter<PhotosBean>(type))
                    }
                    val call = photoRequest.adapt()
                    // Registered before execute. If the coroutine is cancelled while waiting, the
                    // HTTP call is cancelled as well.
                    continuation.invokeOnCancellation {
                        continuation.resumeWithException(it ?: CancellationException())
                        call.cancel()
                    }
                    val response = call.execute()
                    // Skips resuming once the continuation has been cancelled, so a late response
                    // is dropped.
                    if (!continuation.isCancelled) {
                        // A successful response resumes with its body. A failed response that
                        // still has a raw body becomes HttpException. Anything else rethrows the
                        // response's own exception, or UnknownError when there is none.
                        if (response != null && response.isSuccessful) {
                            continuation.resume(response.body())
                        } else if (response?.rawResponse?.body() != null) {
                            continuation.resumeWithException(HttpException(response))
                        } else {
                            continuation.resumeWithException(response?.exception ?: UnknownError())
                        }
                    }
                }

                // A reply without data aborts the whole load. The server msg (empty if null) and
                // the code as text go into the DataCheckException, so neither the palm nor the
                // face section is built.
                if (photo.data == null) {
                    throw DataCheckException(photo.msg ?: "", photo.code.toString())
                }

                // These two fields decide below which sections are requested from the server and
                // which use placeholders.
                handPhoto = photo.handPhoto
                facePhoto = photo.facePhoto

                // Without a hand photo the palm section uses the nine placeholder cards instead of
                // a network call.
                val palmistryList = if (handPhoto == null) {
                    palmistryReportItems()
                } else {
                    val params = HttpParams().apply {
                        put("id", handPhoto!!.ai_id)
                        put("name", model.name)
                        put("gender", model.gender)
                        // The birthday is passed to DateUtil.getFormatType with the patterns
                        // yyyyMMddHHmmss and yyyyMMddHHmm. Gender is sent here as the raw string,
                        // unlike the face request.
                        put("birthday", DateUtil.getFormatType(model.birthday, "yyyyMMddHHmmss", "yyyyMMddHHmm"))
                        put("encryption", "no")
                    }
                    val headers = PlusNetManager.addCommonParams()
                    val request = OkGo.get<PalmistryReportBean>("${ApiConfig.BASE_URL_PLATFORM}/algorithm/ai/v3/shouxiang")
                    // The plain params, including encryption "no", go through EncryptionHelper. If
                    // it returns null, the request is sent with no query parameters at all.
                    val encryptedParams = EncryptionHelper.encryptionForHttpParams(params)
                    val bean = suspendCancellableCoroutine<PalmistryReportBean> { continuation ->
                        if (encryptedParams != null) {
                            request.params(encryptedParams)
                        }
                        if (headers != null) {
                            request.headers(headers)
                        }
                        // 目标类型为 String 时直接返回响应体文本
                        if (String::class.java.simpleName == PalmistryReportBean::class.java.simpleName) {
                            request.converter { response -> response.body()?.string() as PalmistryReportBean? }
                        } else {
                            val type = object : TypeToken<PalmistryReportBean>() {}.type
                            request.converter(SuperHttpExt.GsonConverter<PalmistryReportBean>(type))
                        }
                        val call = request.adapt()
                        continuation.invokeOnCancellation {
                            continuation.resumeWithException(it ?: CancellationException())
                            call.cancel()
                        }
                        val response = call.execute()
                        if (!continuation.isCancelled) {
                            if (response != null && response.isSuccessful) {
                                continuation.resume(response.body())
                            } else if (response?.rawResponse?.body() != null) {
                                continuation.resumeWithException(HttpException(response))
                            } else {
                                continuation.resumeWithException(response?.exception ?: UnknownError())
                            }
                        }
                    }

                    // A missing data object fails the load with an empty DataCheckException.
                    // Otherwise the data is kept on report for the score header. If analyses is
                    // null the palm section is empty, not filled with placeholders.
                    val data = bean.data ?: throw DataCheckException()
                    report.handReport = data
                    data.analyses ?: arrayListOf()
                }

                // Same scheme for the face section. Without a face photo the ten placeholder cards
                // from faceReportItems are used.
                val faceList = if (facePhoto == null) {
                    faceReportItems()
                } else {
                    val params = HttpParams().apply {
                        put("id", facePhoto!!.ai_id)
                        put("name", model.name)
                        // This endpoint takes a numeric gender: "male" becomes 1, and any other
                        // value, including "female" or an empty string, becomes 0.
                        put("gender", if (model.gender == "male") 1 else 0)
                        put("encryption", "no")
                    }
                    val headers = PlusNetManager.addCommonParams()
                    val request = OkGo.get<FaceReportBean>("${ApiConfig.BASE_URL_PLATFORM}/algorithm/ai/face/resultAlg")
                    val encryptedParams = EncryptionHelper.encryptionForHttpParams(params)
                    val bean = suspendCancellableCoroutine<FaceReportBean> { continuation ->
                        if (encryptedParams != null) {
                            request.params(encryptedParams)
                        }
                        if (headers != null) {
                            request.headers(headers)
                        }
                        // 目标类型为 String 时直接返回响应体文本
                        if (String::class.java.simpleName == FaceReportBean::class.java.simpleName) {
                            request.converter { response -> response.body()?.string() as FaceReportBean? }
                        } else {
                            val type = object : TypeToken<FaceReportBean>() {}.type
                            request.converter(SuperHttpExt.GsonConverter<FaceReportBean>(type))
                        }
                        val call = request.adapt()
                        continuation.invokeOnCancellation {
                            continuation.resumeWithException(it ?: CancellationException())
                            call.cancel()
                        }
                        val response = call.execute()
                        if (!continuation.isCancelled) {
                            if (response != null && response.isSuccessful) {
                                continuation.resume(response.body())
                            } else if (response?.rawResponse?.body() != null) {
                                continuation.resumeWithException(HttpException(response))
                            } else {
                                continuation.resumeWithException(response?.exception ?: UnknownError())
                            }
                        }
                    }
                    // As with the palm report, a missing data object aborts the load. The face
                    // data is kept on report, and null analyses gives an empty face section.
                    val data = bean.data ?: throw DataCheckException()
                    report.faceReport = data
                    data.analyses ?: arrayListOf()
                }

                // The list is typed Any because it mixes the score model, report type groups and
                // analysis entries. The order here is the order shown on screen.
                list.add(report)
                list.addAll(palmistryList)
                list.addAll(faceList)
                list
            }.onCheckSuccess {
                // itemListData.value calls LiveData.setValue, which Android only allows on the
                // main thread. Loading is marked successful only after the list has been
                // published.
                itemListData.value = it
                loadingSuccess()
            }?.onCheckError(loadingErrorConsumer())
        })
    }

    /**
     * 空数据
     */
    private fun palmistryReportItems(): List<MainReportEmptyBinder.ReportTypeModel> {
        // Builds the palm placeholders: 1 PalmistryShape item, 4 PalmistryFinger items and 5
        // PalmistryVeins items, ten cards in all. The first veins item passes the veins title
        // string third and the scan title fourth, the reverse of the other items.
        val list = arrayListOf<MainReportEmptyBinder.ReportTypeModel>()
        val title = R.string.lj_power_palmistry_scan.getStringForResExt()

        val empty1 = MainReportEmptyBinder.ReportTypeModel(ReportType.PalmistryShape)
        empty1.list = mutableListOf(
            ReportEmptyModel(
                ReportType.PalmistryShape,
                R.mipmap.lj_power_palmistry_shape,
                title,
                R.string.lj_ai_hand_shape_intro.getStringForResExt()
            )
        )
        list.add(empty1)

        val empty2 = MainReportEmptyBinder.ReportTypeModel(ReportType.PalmistryFinger)
        empty2.list = mutableListOf(
            ReportEmptyModel(
                ReportType.PalmistryFinger,
                R.mipmap.lj_power_palmistry_finger1,
                title,
                R.string.lj_ai_hand_finger1_intro.getStringForResExt()
            ),
            ReportEmptyModel(
                ReportType.PalmistryFinger,
                R.mipmap.lj_power_palmistry_finger2,
                title,
                R.string.lj_ai_hand_finger2_intro.getStringForResExt()
            ),
            ReportEmptyModel(
                ReportType.PalmistryFinger,
                R.mipmap.lj_power_palmistry_finger3,
                title,
                R.string.lj_ai_hand_finger3_intro.getStringForResExt()
            ),
            ReportEmptyModel(
                ReportType.PalmistryFinger,
                R.mipmap.lj_power_palmistry_finger4,
                title,
                R.string.lj_ai_hand_finger4_intro.getStringForResExt()
            )
        )
        list.add(empty2)

        val empty3 = MainReportEmptyBinder.ReportTypeModel(ReportType.PalmistryVeins)
        empty3.list = mutableListOf(
            ReportEmptyModel(
                ReportType.PalmistryVeins,
                R.mipmap.lj_power_palmistry_veins,
                R.string.lj_ai_hand_veins_title.getStringForResExt(),
                title
            ),
            ReportEmptyModel(
                ReportType.PalmistryVeins,
                R.mipmap.lj_power_palmistry_veins_emotion,
                title,
                R.string.lj_ai_hand_veins_emotion_intro.getStringForResExt()
            ),
            ReportEmptyModel(
                ReportType.PalmistryVeins,
                R.mipmap.lj_power_palmistry_veins_wisdom,
                title,
                R.string.lj_ai_hand_veins_wisdom_intro.getStringForResExt()
            ),
            ReportEmptyModel(
                ReportType.PalmistryVeins,
                R.mipmap.lj_power_palmistry_veins_career,
                title,
                R.string.lj_ai_hand_veins_career_intro.getStringForResExt()
            ),
            ReportEmptyModel(
                ReportType.PalmistryVeins,
                R.mipmap.lj_power_palmistry_veins_life,
                title,
                R.string.lj_ai_hand_veins_life_intro.getStringForResExt()
            )
        )
        list.add(empty3)

        return list
    }

    /**
     * From API 33 (TIRAMISU) image access is requested through READ_MEDIA_IMAGES; below that
     * READ_EXTERNAL_STORAGE is used. CAMERA is requested in both cases.
     */
    private fun cameraPermissions(): Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(
            android.Manifest.permission.READ_MEDIA_IMAGES,
            android.Manifest.permission.CAMERA
        )
    } else {
        arrayOf(
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA
        )
    }

    /**
     * Requests the camera and image permissions, opens the capture screen, and hands the resulting
     * image to the matching analysis activity together with the report type.
     */
    fun onCameraClick(context: Context, type: ReportType) {
        // Returns silently when initLauncher has not been called.
        val launcher = permissionLauncher ?: return
        // The lambda holds the capture flow. What happens when a permission is refused is left to
        // requestPermissionExt.
        launcher.requestPermissionExt(cameraPermissions(), {
            when (type) {
                // The three palm types pass 0 to createIntent, and the face types below pass 1. A
                // null parsed uri, for example after cancelling the camera, ends the flow without
                // opening anything.
                ReportType.PalmistryShape, ReportType.PalmistryFinger, ReportType.PalmistryVeins -> {
                    startActivityLauncher?.launch(takePictureUri.createIntent(context, 0)) { resultCode, data ->
                        val uri = takePictureUri.parseResult(resultCode, data) ?: return@launch
                        // report is lateinit and only assigned in loadData. A capture result
                        // arriving before any loadData call would throw
                        // UninitializedPropertyAccessException here.
                        PalmistryAnalysisActivity.startUI(context, uri, report.model, type)
                    }
                }

                ReportType.Face, ReportType.FaceSenses, ReportType.Resultant -> {
                    startActivityLauncher?.launch(takePictureUri.createIntent(context, 1)) { resultCode, data ->
                        val uri = takePictureUri.parseResult(resultCode, data) ?: return@launch
                        // Like the palm branch, this forwards the user model from report and the
                        // clicked type, so the face screen knows which section started the scan.
                        FaceAnalysisActivity.startUI(context, uri, report.model, type)
                    }
                }

                else -> {}
            }
        })
    }
}
