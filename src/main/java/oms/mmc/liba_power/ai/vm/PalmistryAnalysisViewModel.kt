/*
 * Runs palm-photo analysis as a chain of steps, each started only when the one before it succeeds:
 * compress the picked image, upload the file to the media host, submit its URL for hand analysis,
 * poll for the report, then link the report to the record in recordModel. Each network step is a
 * suspend wrapper that runs a blocking OkGo call inside suspendCancellableCoroutine and resumes
 * with a CoroutineResultBean, so callers only test its bean. Loading starts in compressUpload and
 * ends in loadingSuccess after binding, or in loadingError at the step that failed; the toast
 * fallback codes 0 to 4 name that step. The finished report goes out through palmistryData, while
 * reportId and retryCount are the state shared between steps.
 */
package oms.mmc.liba_power.ai.vm

import android.app.Activity
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.PayRequest
import com.talvavan.pay.model.RecordModel
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.bean.UploadImageOssBean
import oms.mmc.fortunetelling.baselibrary.bean.UploadImageOssData
import oms.mmc.fortunetelling.baselibrary.bean.UploadOssBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.liba_power.R
import oms.mmc.fortunetelling.baselibrary.R as BaseR
import oms.mmc.liba_power.ai.bean.BaseData
import oms.mmc.liba_power.ai.bean.ReportResultNewBean
import app.async.DataCallback
import app.endpoints2.ApiConfig
import com.lzy.okgo.OkGo
import app.request.RequestFacade

/**
 * Uses the loading, loadingError and loadingSuccess calls inherited from BaseLoadingVm to report
 * the state of the whole chain.
 */
class PalmistryAnalysisViewModel : BaseLoadingVm() {

    /**
     * Receives the report only after the bind step succeeds; it is set with postValue, so
     * observers get it on the main thread.
     */
    val palmistryData = MutableLiveData<ReportResultNewBean>()
    /**
     * Counts polls for the report being loaded and is reset when polling ends. With the cap of 3,
     * one report gets at most four polling requests.
     */
    private var retryCount = 0
    /**
     * Holds the analysis id from the hand upload step; it is set before polling starts, so it
     * stays present when polling or binding later fails, and no failure path clears it.
     */
    var reportId: String? = null
        private set

    /**
     * Starts the chain from a content Uri: the content resolver's stream is handed to
     * RequestFacade for compression, and the callback gets a local file path for uploadPhoto.
     * recordModel is passed along until bindHandPhoto uses its id.
     */
    fun compressUpload(context: Activity, recordModel: RecordModel, uri: Uri) {
        // Loading is entered only here, so every later failure path has to end it with
        // loadingError.
        loading()

        RequestFacade.with(context)
                .load(context.contentResolver.openInputStream(uri))
                .compress(object : DataCallback<String> {
                    override fun callback(path: String) = uploadPhoto(path, recordModel)

                    // Compression gave no output: loading ends with the camera error and the toast
                    // carries code 0, the first stage of the 0 to 4 scheme.
                    override fun noData() {
                        val errorMsg = getStringForResExt(R.string.lj_ai_camera_hand_error)
                        loadingError(error = errorMsg)
                        showToastExt("code:0, $errorMsg")
                    }
                })
    }

    private fun uploadPhoto(imagePath: String, recordModel: RecordModel) {
        // The upload runs in the IO helper and the result is checked back in the UI launch; it is
        // accepted only when both data and its url are present.
        doUILaunchX {
            val result = doIOAsyncAndAwaitX { requestUploadPhoto(imagePath) }

            val uploadResult = result.bean
            if (uploadResult?.data == null || uploadResult.data?.url == null) {
                val errorMsg = getStringForResExt(R.string.lj_ai_camera_hand_error)
                loadingError(error = errorMsg)
                // The server's msg is preferred, and code 1 is used only when the result or its
                // msg is null.
                showToastExt(uploadResult?.msg ?: "code:1, $errorMsg")

            } else {
                parseHandsPhoto(uploadResult.data!!, recordModel)
            }
        }
    }

    /**
     * Sends the compressed file as a multipart field named file. Headers combine the common
     * params, the token params and PayRequest's default heads, which are built from the media
     * host, POST and the same /app/image path, so changing the path means changing it in both
     * places.
     */
    private suspend fun requestUploadPhoto(uploadPath: String): CoroutineResultBean<UploadImageOssBean> {
        return suspendCancellableCoroutine { ctx ->
            val fileParams = HttpParams().also {
                it.put("file", File(uploadPath))
            }
            val responseType = object : TypeToken<UploadImageOssBean>() {}.type

            val headerGen = PlusNetManager.addCommonParams()
            headerGen.put(PlusNetManager.addTokenParams())
            headerGen.put(PayRequest.genDefaultHeads(ApiConfig.BASE_MEDIA_HOST, HttpMethod.POST.toString(),
                    "/app/image"))


            val requestCall = OkGo.post<UploadImageOssBean>(ApiConfig.BASE_MEDIA_URL + "/app/image")
                    .params(fileParams)
                    .headers(headerGen)
                    .converter(SuperHttpExt.GsonConverter<UploadImageOssBean>(responseType))
                    .adapt()

            // Cancelling the coroutine cancels the HTTP call, and a resume that comes after
            // cancellation is ignored by the cancellable continuation.
            ctx.invokeOnCancellation { requestCall.cancel() }

            try {
                // execute blocks the calling thread, so this wrapper has to run inside the IO
                // helper, as uploadPhoto does.
                val response = requestCall.execute()
                // Each outcome resumes once: a null response or a thrown exception gives the
                // generic data error with code -1, a successful response with a body gives
                // success, and any other response takes its msg and code from HttpErrorUtil.
                if (response == null) {
                    ctx.resume(CoroutineResultBean(null, false, getStringForResExt(BaseR.string.dramevex_data_error), -1))
                } else if (response.isSuccessful && response.body() != null) {
                    ctx.resume(CoroutineResultBean(response.body(), true))
                } else {
                    HttpErrorUtil.getErrorInfo(response).also {
                        ctx.resume(CoroutineResultBean(null, false, it.msg, it.code))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ctx.resume(CoroutineResultBean(null, false, getStringForResExt(BaseR.string.dramevex_data_error), -1))
            }
        }
    }

    /**
     * Submits the uploaded image URL for analysis; on success it stores the returned id and starts
     * polling for the report.
     */
    fun parseHandsPhoto(uploadData: UploadImageOssData, recordModel: RecordModel) {
        doUILaunchX {
            val result = doIOAsyncAndAwaitX { requestParseHandsPhoto(uploadData) }
            val uploadResult = result.bean

            // This is a plain let, not ?.let, so the block also runs when the id is null (a null
            // result, data or id) and handles that case itself with code 2.
            uploadResult?.data?.id.let {
                if (it == null) {
                    val errorMsg = getStringForResExt(R.string.lj_ai_camera_hand_error)
                    loadingError(error = errorMsg)
                    showToastExt(uploadResult?.msg ?: "code:2, $errorMsg")
                    return@doUILaunchX
                }
                reportId = it
                loadAnalysisReport(it, recordModel)
            }
        }
    }

    /**
     * Polls for the report of id it, and every attempt, the first included, waits one second
     * before its request. A missing result or missing data counts as not ready. Example: with
     * retryCount starting at 0, attempts run at about 1 s, 2 s, 3 s and 4 s plus request time;
     * after the fourth empty reply retryCount is 3, so it resets to 0 and fails with code 3.
     */
    fun loadAnalysisReport(it: String, recordModel: RecordModel) {
        doUILaunchX {
            delay(1000L)
            val result = doIOAsyncAndAwaitX { requestLoadAnalysisReport(it) }
            val analysisResult = result.bean
            if(analysisResult == null || analysisResult.data == null) {
                // The report may not be ready yet: poll again, at most three more times
                if (retryCount < 3) {
                    // The retry calls loadAnalysisReport again, which launches a new coroutine,
                    // and the current one then finishes.
                    retryCount++
                    loadAnalysisReport(it, recordModel)
                } else {
                    // The counter is reset on both the failure and the success path, so the next
                    // report starts with the full retry budget.
                    retryCount = 0
                    val errorMsg = getStringForResExt(R.string.lj_ai_camera_hand_error)
                    loadingError(error = errorMsg)
                    showToastExt(analysisResult?.msg ?: "code:3, $errorMsg")
                    return@doUILaunchX
                }
            } else {
                retryCount = 0
                // Binding links this report id to recordModel.id; the report is held back until
                // binding succeeds.
                bindHandPhoto(recordModel.id,it, analysisResult)
            }
        }

    }

    /**
     * Links the AI result photoId to the record recordId and only then publishes handPath, so
     * observers never see a report whose bind failed.
     */
    fun bindHandPhoto(recordId: String, photoId: String, handPath: ReportResultNewBean) {
        doUILaunchX {
            val result = doIOAsyncAndAwaitX { requestBindHandPhoto(recordId, photoId) }
            val bindResult = result.bean
            // Success needs data to equal the string "true"; a null result, null data or any other
            // value, such as "false", leads to the code 4 error.
            if (bindResult?.data.equals("true") && bindResult != null) {
                palmistryData.postValue(handPath)
                loadingSuccess()
            } else {
                val errorMsg = getStringForResExt(R.string.lj_ai_camera_hand_error)
                loadingError(error = errorMsg)
                showToastExt(bindResult?.msg ?: "code:4, $errorMsg")
            }
        }
    }

    /**
     * Posts the image URL as a form field, with encryption set to no, to the platform hand upload
     * endpoint. Unlike the media upload it sends only the common params plus a form Content-Type,
     * with no token or PayRequest heads.
     */
    private suspend fun requestParseHandsPhoto(uploadData: UploadImageOssData): CoroutineResultBean<UploadOssBean> {
        return suspendCancellableCoroutine { ctx ->
            val requestBodyParams = HttpParams().also {
                it.put("url", uploadData.url)
                it.put("encryption", "no")
            }

            val responseType = object : TypeToken<UploadOssBean>() {}.type
            val headerGen = PlusNetManager.addCommonParams()
            headerGen.put("Content-Type", "application/x-www-form-urlencoded")

            val requestCall = OkGo.post<UploadOssBean>(ApiConfig.BASE_URL_PLATFORM + "/algorithm/ai/hand/uploadImg")
                    .params(requestBodyParams)
                    .headers(headerGen)
                    .converter(SuperHttpExt.GsonConverter<UploadOssBean>(responseType))
                    .adapt()

            ctx.invokeOnCancellation { requestCall.cancel() }

            // Maps outcomes the same way as requestUploadPhoto: code -1 for a null response or an
            // exception, HttpErrorUtil for an unsuccessful response.
            try {
                val response = requestCall.execute()
                if (response == null) {
                    ctx.resume(CoroutineResultBean(null, false, getStringForResExt(BaseR.string.dramevex_data_error), -1))
                } else if (response.isSuccessful && response.body() != null) {
                    ctx.resume(CoroutineResultBean(response.body(), true))
                } else {
                    HttpErrorUtil.getErrorInfo(response).also {
                        ctx.resume(CoroutineResultBean(null, false, it.msg, it.code))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ctx.resume(CoroutineResultBean(null, false, getStringForResExt(BaseR.string.dramevex_data_error), -1))
            }
        }
    }

    /**
     * Posts record_id, the fixed type hand and ai_id as a form to the chat host's relation
     * endpoint; the data of the returned BaseData is the value bindHandPhoto compares with "true".
     */
    private suspend fun requestBindHandPhoto(recordId: String, photoId: String): CoroutineResultBean<BaseData> {
        return suspendCancellableCoroutine { ctx ->
            val requestBodyParams = HttpParams().also {
                it.put("record_id", recordId)
                it.put("type", "hand")
                it.put("ai_id", photoId)
            }

            val responseType = object : TypeToken<BaseData>() {}.type
            val headerGen = PlusNetManager.addCommonParams()
            headerGen.put("Content-Type", "application/x-www-form-urlencoded")

            val requestCall = OkGo.post<BaseData>(ApiConfig.BASE_URL_CHAT + "/v3/ai/relation")
                    .params(requestBodyParams)
                    .headers(headerGen)
                    .converter(SuperHttpExt.GsonConverter<BaseData>(responseType))
                    .adapt()

            ctx.invokeOnCancellation { requestCall.cancel() }

            try {
                val response = requestCall.execute()
                if (response == null) {
                    ctx.resume(CoroutineResultBean(null, false, getStringForResExt(BaseR.string.dramevex_data_error), -1))
                } else if (response.isSuccessful && response.body() != null) {
                    ctx.resume(CoroutineResultBean(response.body(), true))
                } else {
                    HttpErrorUtil.getErrorInfo(response).also {
                        ctx.resume(CoroutineResultBean(null, false, it.msg, it.code))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ctx.resume(CoroutineResultBean(null, false, getStringForResExt(BaseR.string.dramevex_data_error), -1))
            }
        }
    }

    /**
     * Makes a single GET poll for the report by id, with encryption set to no; the retries live in
     * loadAnalysisReport, which makes one call here per attempt.
     */
    private suspend fun requestLoadAnalysisReport(id: String): CoroutineResultBean<ReportResultNewBean> {
        return suspendCancellableCoroutine { ctx ->
            val requestBodyParams = HttpParams().also {
                it.put("id", id)
                it.put("encryption", "no")
            }

            val responseType = object : TypeToken<ReportResultNewBean>() {}.type
            val headerGen = PlusNetManager.addCommonParams()

            val requestCall = OkGo.get<ReportResultNewBean>(ApiConfig.BASE_URL_PLATFORM + "/algorithm/ai/hand/polling")
                    .params(requestBodyParams)
                    .apply {
                        // Headers are attached only when the common params object is non-null.
                        headerGen?.let { headers(headerGen) }
                    }
                    .converter(SuperHttpExt.GsonConverter<ReportResultNewBean>(responseType))
                    .adapt()

            ctx.invokeOnCancellation { requestCall.cancel() }

            // A successful response whose data is null still resumes as success here; it is
            // loadAnalysisReport that treats null data as not ready and polls again.
            try {
                val response = requestCall.execute()
                if (response == null) {
                    ctx.resume(CoroutineResultBean(null, false, getStringForResExt(BaseR.string.dramevex_data_error), -1))
                } else if (response.isSuccessful && response.body() != null) {
                    ctx.resume(CoroutineResultBean(response.body(), true))
                } else {
                    HttpErrorUtil.getErrorInfo(response).also {
                        ctx.resume(CoroutineResultBean(null, false, it.msg, it.code))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ctx.resume(CoroutineResultBean(null, false, getStringForResExt(BaseR.string.dramevex_data_error), -1))
            }
        }
    }
}
