/*
 * Drives an AI palm and face report screen: it gets camera and image permissions, captures a photo
 * for the matching analysis screen, loads the saved reports and tells the view which sections are
 * paid. Loading runs as a chain: loadData fetches the user's stored photos, then loadHandsData,
 * then loadFaceData, each posting to its own LiveData. Any failed request stops the chain with
 * loadingError and a toast. initLauncher must run before openCamera, and requestPayStatus creates
 * payHelper, which isFree and goToPay depend on.
 */
package oms.mmc.liba_power.ai.vm

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.camera.CameraContract
import com.talvavan.pay.model.RecordModel
import com.talvavan.pay.model.ServiceModel
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper
import oms.mmc.actresult.launcher.ActivityResultRequester
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.liba_power.pay.PowerPayManager as PayConstants
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.coroutine.getDataOrNull
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.getActivity
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.requestPermissionExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.liba_power.R
import oms.mmc.liba_power.ai.activity.FaceAnalysisActivity
import oms.mmc.liba_power.ai.activity.PalmistryAnalysisActivity
import oms.mmc.liba_power.ai.bean.FaceReportData
import oms.mmc.liba_power.ai.bean.PalmistryReportData
import oms.mmc.liba_power.ai.bean.Photo
import oms.mmc.liba_power.ai.bean.ReportEmptyModel
import oms.mmc.liba_power.ai.holder.ReportFaceNormalBinder
import oms.mmc.liba_power.ai.holder.ReportHandNormalBinder
import oms.mmc.liba_power.ai.type.ReportType

/**
 * Holds the photos found for the default user record and the reports built from them; the loaders
 * share handPhoto and facePhoto, which are set before the first report request starts.
 */
class AiReportViewModel : BaseLoadingVm() {


    /**
     * Created by requestPayStatus; until then isFree returns false for every type whose freeType
     * is not 0, and goToPay does nothing.
     */
    var payHelper: PayConstants? = null

    /*
    * 获取Camera所需的URI
     */
    private val takePictureUri by lazy {
        // Builds the capture intent and turns the returned result into a URI; a null parse means
        // no usable photo, so the callback returns without opening an analysis screen.
        CameraContract()
    }

    private var startActivityLauncher: StartActivityLauncher? = null
    private var permissionLauncher: ActivityResultRequester? = null


    /**
     * Must be called before openCamera; without the permission requester openCamera returns at
     * once, and without the activity launcher nothing is launched.
     */
    fun initLauncher(startActivityLauncher: StartActivityLauncher, launcher: ActivityResultRequester) {
        this.startActivityLauncher = startActivityLauncher
        this.permissionLauncher = launcher
    }

    /**
     * Android 13 (TIRAMISU) and above ask for the media-images permission; older versions ask for
     * read and write external storage instead, in both cases together with the camera.
     */
    private val requiredPermissions: Array<String>
        get() {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }

    fun openCamera(context: Context, type: ReportType) {
        val currentLauncher = this.permissionLauncher ?: return
        // The capture only starts from the granted-permission callback, so a denied request opens
        // no camera.
        currentLauncher.requestPermissionExt(this.requiredPermissions, {
            when (type) {
                // Palm and face types pass different values to createIntent and open different
                // analysis screens; the chosen type goes along to the screen.
                ReportType.PalmistryShape, ReportType.PalmistryFinger, ReportType.PalmistryVeins -> {
                    startActivityLauncher?.launch(takePictureUri.createIntent(context, 0), onActivityResult = { code, data ->
                        val uri = takePictureUri.parseResult(code, data) ?: return@launch
                        PalmistryAnalysisActivity.startUI(context, uri, LJUserManage.getDefaultUserRecord(), type)
                    })
                }

                ReportType.Face, ReportType.FaceSenses, ReportType.Resultant -> {
                    startActivityLauncher?.launch(takePictureUri.createIntent(context, 1), onActivityResult = { code, data ->
                        val uri = takePictureUri.parseResult(code, data) ?: return@launch
                        FaceAnalysisActivity.startUI(context, uri, LJUserManage.getDefaultUserRecord(), type)
                    })
                }

                else -> {}
            }
        })
    }


    /**
     * Observed by the view; loaders post null here when the user has no photo of that kind.
     */
    val handReport = MutableLiveData<PalmistryReportData>()
    val faceReport = MutableLiveData<FaceReportData>()
    /**
     * Contact of the default person, used for every payment check and purchase.
     */
    val mCwLiveData = MutableLiveData<ContactWrapper>()

    /**
     * Set by loadData from the stored-photo response; a null photo makes its loader skip the
     * request.
     */
    private var handPhoto: Photo? = null
    private var facePhoto: Photo? = null


    /**
     * Re-posts the current reports with their own values so observers run again, e.g. after
     * paySuccess calls this method once more. The helper is made once, bound to the first activity
     * passed in.
     */
    fun requestPayStatus(activity: Activity?) {
        val contactWrapper = LJUserManage.getDefaultPersonContactWrapper(activity, true)
        if (payHelper == null) {
            payHelper = PayConstants(activity, object : PayConstants.PayResultListener {
                override fun paySuccess(orderNo: String?, extraInfo: String?, serviceModelList: List<ServiceModel>) {
                    requestPayStatus(activity)
                }
            })
        }
        // postValue is asynchronous, so mCwLiveData.value may still hold the old contact right
        // after this call returns.
        mCwLiveData.postValue(contactWrapper)
        handReport.postValue(handReport.value)
        faceReport.postValue(faceReport.value)
    }

    /**
     * Screen entry point: refreshes pay state, shows loading, then fetches the default record's
     * photos off the main thread and starts the hand step.
     */
    fun loadData(view: View) {
        requestPayStatus(view.getActivity())
        loading()
        val recordModel = LJUserManage.getDefaultUserRecord()
        doUILaunchX({
            val result = withIOResult {
                PlusNetManager.getAiPhotos(recordModel.id)
            }.getDataOrNull()
            // Both the result and its data must be non-null; otherwise neither report request
            // runs.
            if (result != null && result.data != null) {
                handPhoto = result.handPhoto
                facePhoto = result.facePhoto
                loadHandsData(recordModel)
            } else {
                loadingError(0, "加载信息失败")
                showToastExt("加载信息失败")
            }
        })
    }


    /**
     * With no hand photo the hand report is cleared and the face step runs directly, so a user
     * with only a face photo still gets the face request.
     */
    private fun loadHandsData(recordModel: RecordModel) {
        if (handPhoto == null) {
            handReport.postValue(null)
            loadFaceData(recordModel)
            return
        }
        doUILaunchX({
            val result = withIOResult {
                val ai_id = handPhoto!!.ai_id
                val name = recordModel.name
                val sex = recordModel.gender
                val birthday = DateUtil.getFormatType(recordModel.birthday, "yyyyMMddHHmmss", "yyyyMMddHHmm")
                PlusNetManager.requestPalmistryData(ai_id, name, sex, birthday)
            }.getDataOrNull()
            if (result != null && result.data != null) {
                handReport.postValue(result.data)
                // Face data is requested only after hand data succeeded; a hand failure leaves
                // faceReport unchanged.
                loadFaceData(recordModel)
            } else {
                loadingError(0, "加载信息失败")
                showToastExt("加载信息失败")
            }
        })
    }


    /**
     * Last step of the chain and the only place loadingSuccess is called, both when there is no
     * face photo and after a successful face request.
     */
    private fun loadFaceData(recordModel: RecordModel) {
        if (facePhoto == null) {
            faceReport.postValue(null)
            loadingSuccess()
            return
        }
        doUILaunchX({
            val result = withIOResult {
                val ai_id = facePhoto!!.ai_id
                val name = recordModel.name
                val sex = recordModel.gender
                PlusNetManager.requestFaceData(ai_id, name, sex)
            }.getDataOrNull()
            if (result != null && result.data != null) {
                faceReport.postValue(result.data)
                loadingSuccess()
            } else {
                loadingError(0, "加载信息失败")
                showToastExt("加载信息失败")
            }
        })
    }

    /**
     * 支付相关
     */
    fun onActivityResult(context: Context?, requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards results to the pay helper; does nothing until requestPayStatus has created it.
        payHelper?.onActivityResult(context, requestCode, resultCode, data)
    }


    /**
     * A freeType of 0 marks a report as free. Otherwise each of the four paid types asks the
     * helper with its own code for the current contact; any other type, or a missing helper,
     * counts as not free.
     */
    fun isFree(type: ReportType): Boolean {
        return if (type.freeType == 0) {
            true
        } else when (type) {
            ReportType.PalmistryFinger -> payHelper?.isPay(mCwLiveData.value, 8) ?: false
            ReportType.PalmistryVeins -> payHelper?.isPay(mCwLiveData.value, 9) ?: false
            ReportType.FaceSenses -> payHelper?.isPay(mCwLiveData.value, 10) ?: false
            ReportType.Resultant -> payHelper?.isPay(mCwLiveData.value, 11) ?: false
            else -> false
        }
    }

    /**
     * Placeholder entries for a type with no report; the list holds one entry per section, e.g.
     * four for PalmistryFinger and five for FaceSenses.
     */
    fun getEmptyReport(type: ReportType): MutableList<ReportEmptyModel> {
        val palmistryStr = getStringForResExt(R.string.lj_power_palmistry_scan)
        val faceStr = getStringForResExt(R.string.lj_power_face_scan)
        return when (type) {
            ReportType.PalmistryShape -> mutableListOf(
                ReportEmptyModel(type, R.mipmap.lj_power_palmistry_shape, palmistryStr, getStringForResExt(R.string.lj_ai_hand_shape_intro))
            )

            ReportType.PalmistryFinger -> mutableListOf(
                ReportEmptyModel(type, R.mipmap.lj_power_palmistry_finger1, palmistryStr, getStringForResExt(R.string.lj_ai_hand_finger1_intro)),
                ReportEmptyModel(type, R.mipmap.lj_power_palmistry_finger2, palmistryStr, getStringForResExt(R.string.lj_ai_hand_finger2_intro)),
                ReportEmptyModel(type, R.mipmap.lj_power_palmistry_finger3, palmistryStr, getStringForResExt(R.string.lj_ai_hand_finger3_intro)),
                ReportEmptyModel(type, R.mipmap.lj_power_palmistry_finger4, palmistryStr, getStringForResExt(R.string.lj_ai_hand_finger4_intro))
            )

            ReportType.PalmistryVeins -> mutableListOf(
                ReportEmptyModel(type, R.mipmap.lj_power_palmistry_veins, getStringForResExt(R.string.lj_ai_hand_veins_title), palmistryStr),
                ReportEmptyModel(type, R.mipmap.lj_power_palmistry_veins_emotion, palmistryStr, getStringForResExt(R.string.lj_ai_hand_veins_emotion_intro)),
                ReportEmptyModel(type, R.mipmap.lj_power_palmistry_veins_wisdom, palmistryStr, getStringForResExt(R.string.lj_ai_hand_veins_wisdom_intro)),
                ReportEmptyModel(type, R.mipmap.lj_power_palmistry_veins_career, palmistryStr, getStringForResExt(R.string.lj_ai_hand_veins_career_intro)),
                ReportEmptyModel(type, R.mipmap.lj_power_palmistry_veins_life, palmistryStr, getStringForResExt(R.string.lj_ai_hand_veins_life_intro)),
            )

            ReportType.Face -> mutableListOf(
                ReportEmptyModel(type, R.mipmap.lj_power_face, faceStr, getStringForResExt(R.string.lj_ai_face_shape_intro))
            )

            ReportType.FaceSenses -> mutableListOf(
                ReportEmptyModel(type, R.mipmap.lj_power_face_brow, faceStr, getStringForResExt(R.string.lj_ai_face_brow_intro)),
                ReportEmptyModel(type, R.mipmap.lj_power_face_eyes, faceStr, getStringForResExt(R.string.lj_ai_face_eyes_intro)),
                ReportEmptyModel(type, R.mipmap.lj_power_face_nose, faceStr, getStringForResExt(R.string.lj_ai_face_nose_intro)),
                ReportEmptyModel(type, R.mipmap.lj_power_face_mouth, faceStr, getStringForResExt(R.string.lj_ai_face_mouth_intro)),
                ReportEmptyModel(type, R.mipmap.lj_power_face_chin, faceStr, getStringForResExt(R.string.lj_ai_face_chin_intro)),
            )

            ReportType.Resultant -> mutableListOf(
                ReportEmptyModel(type, R.mipmap.lj_power_face_emotion_before, faceStr, getStringForResExt(R.string.lj_ai_face_emotion_before_intro)),
                ReportEmptyModel(type, R.mipmap.lj_power_face_emotion_alter, faceStr, getStringForResExt(R.string.lj_ai_face_emotion_alter_intro)),
                ReportEmptyModel(type, R.mipmap.lj_power_face_career, faceStr, getStringForResExt(R.string.lj_ai_face_career_intro)),
                ReportEmptyModel(type, R.mipmap.lj_power_face_money, faceStr, getStringForResExt(R.string.lj_ai_face_money_intro)),
            )
        }
    }

    /**
     * Starts the purchase for the four paid types with the current contact; other types and a
     * missing helper do nothing.
     */
    fun goToPay(type: ReportType) {
        when (type) {
            ReportType.PalmistryFinger -> payHelper?.payAiHandFinger(mCwLiveData.value)
            ReportType.PalmistryVeins -> payHelper?.payAiHandVeins(mCwLiveData.value)
            ReportType.FaceSenses -> payHelper?.payAiFaceSenses(mCwLiveData.value)
            ReportType.Resultant -> payHelper?.payAiFaceZongHe(mCwLiveData.value)
            else -> {}
        }
    }


    /**
     * Builds rows from one analysis section of the face report; a missing report, no analyses, an
     * index at or past the end, or null content give an empty list. Each row carries the current
     * isFree result for the type.
     */
    fun getFaceReport(index: Int, type: ReportType): MutableList<ReportFaceNormalBinder.FaceNormalModel> {
        val list = arrayListOf<ReportFaceNormalBinder.FaceNormalModel>()
        val mReport = faceReport.value
        if (mReport?.analyses.isNullOrEmpty()) return list
        if (index >= mReport!!.analyses!!.size) return list
        mReport.analyses!![index].content?.let {
            it.forEach { item -> list.add(ReportFaceNormalBinder.FaceNormalModel(type, item, isFree(type))) }
        }
        return list
    }

    /**
     * Same rules as getFaceReport, applied to the hand report.
     */
    fun getHandReport(index: Int, type: ReportType): MutableList<ReportHandNormalBinder.NormalItem> {
        val list = arrayListOf<ReportHandNormalBinder.NormalItem>()
        val mReport = handReport.value
        if (mReport?.analyses.isNullOrEmpty()) return list
        if (index >= mReport!!.analyses!!.size) return list
        mReport.analyses!![index].content?.let {
            it.forEach { item -> list.add(ReportHandNormalBinder.NormalItem(type, item, isFree(type))) }
        }
        return list
    }
}
