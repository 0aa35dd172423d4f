/*
 * Turns a face photo into an analysis result through a chain of network stages, each started by
 * the one before it. compressUpload compresses the image at a content URI and hands the file path
 * to upLoad. upLoad uploads the file and passes the returned URL to parseFacePhoto, which
 * registers it and gets an id. loadAnalysisReport polls with that id, and bindFacePhoto links the
 * record to the result and publishes it through faceData. Each stage wraps a blocking OkGo call in
 * a cancellable coroutine so every outcome becomes a CoroutineResultBean, and a failed stage ends
 * loading with a toast tagged "code:0" to "code:4" to show where it stopped.
 */
package oms.mmc.liba_power.ai.vm

import android.app.Activity
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.async.DataCallback
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.PayRequest
import com.talvavan.pay.model.RecordModel
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.request.RequestFacade
import app.endpoints2.ApiConfig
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
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.liba_power.R
import oms.mmc.liba_power.ai.bean.BaseData
import oms.mmc.liba_power.ai.bean.FacePathBean

class FaceAnalysisViewModel : BaseLoadingVm() {

    /**
     * Written only by bindFacePhoto, after the relation call succeeds, so observers see a result
     * only when every stage has passed.
     */
    val faceData = MutableLiveData<FacePathBean>()

    /**
     * Counts re-polls in loadAnalysisReport and is reset to 0 on success or final failure; it is
     * shared by every chain this instance runs.
     */
    private var retryCount = 0
    /**
     * Entry point of the chain: it starts the loading state before any work, so each later failure
     * path ends it with loadingError.
     */
    fun compressUpload(
        context: Activity,
        recordModel: RecordModel,
        uri: Uri
    ) {
        loading()
        val contentResolver = context.contentResolver
        val inputStream = contentResolver.openInputStream(uri)
        RequestFacade.with(context).load(inputStream).apply {
                compress(object : DataCallback<String> {
                    // The compressor produced no output, so the chain stops at stage 0.
                    override fun noData() {
                        val msg = getStringForResExt(R.string.lj_ai_camera_face_error)
                        loadingError(error = msg)
                        showToastExt("code:0, $msg")
                    }

                    // The compressed file's path becomes the multipart "file" field of the upload.
                    override fun callback(path: String) {
                        upLoad(path, recordModel)
                    }
                })
        }

    }

    /**
     * Uploads a local file; only a response whose data carries a non-null url moves on to
     * parseFacePhoto.
     */
    fun upLoad(path: String, recordModel: RecordModel) {
        doUILaunchX {
            val resultResponse = doIOAsyncAndAwaitX {
                val params: HttpParams = HttpParams()
                params.put("file", File(path))
                // Headers combine common params, the token and PayRequest's default heads, built
                // from the same media host, POST method and "/app/image" path as the request
                // below; changing the path in one place but not the other makes them disagree.
                val heads = PlusNetManager.addCommonParams()
                heads.put(PlusNetManager.addTokenParams())
                heads.put(
                    PayRequest.genDefaultHeads(
                        ApiConfig.BASE_MEDIA_HOST,
                        HttpMethod.POST.toString(),
                        "/app/image"
                    )
                )
                val request = OkGo.post<UploadImageOssBean>(ApiConfig.BASE_MEDIA_URL + "/app/image")
                // execute() runs synchronously inside this block, so each branch below resumes the
                // continuation exactly once before the block returns.
                suspendCancellableCoroutine<CoroutineResultBean<UploadImageOssBean>> { continuation ->
                    val type = object : TypeToken<UploadImageOssBean>() {}.type
                    request.params(params)
                    request.headers(heads)
                    request.converter(SuperHttpExt.GsonConverter<UploadImageOssBean>(type))
                    val call = request.adapt()
                    // Cancelling the awaiting coroutine cancels the in-flight HTTP call.
                    continuation.invokeOnCancellation { call.cancel() }
                    try {
                        val response = call.execute()
                        if (response != null) {
                            // Success needs both an HTTP success status and a parsed body;
                            // otherwise HttpErrorUtil supplies the message and code.
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(CoroutineResultBean(response.body(), true))
                            } else {
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                continuation.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
                            }
                        } else {
                            // A null response is reported as a failure with the generic data-error
                            // text and code -1.
                            continuation.resume(
                                CoroutineResultBean(
                                    null, false,
                                    getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error), -1
                                )
                            )
                        }
                    } catch (e: Exception) {
                        // Network or conversion exceptions from execute() are turned into the same
                        // -1 failure, so the caller gets a result instead of an exception.
                        e.printStackTrace()
                        continuation.resume(
                            CoroutineResultBean(
                                null, false,
                                getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error), -1
                            )
                        )
                    }
                }
            }

            // The whole upload data object is forwarded, and parseFacePhoto reads its url again
            // later.
            if (resultResponse.bean?.data?.url != null) {
                parseFacePhoto(resultResponse.bean!!.data!!, recordModel)
            } else {
                val msg = getStringForResExt(R.string.lj_ai_camera_face_error)
                loadingError(error = msg)
                // The server's msg is preferred for the toast; without it the toast shows "code:1"
                // plus the local error text.
                val error = resultResponse.bean?.msg ?: "code:1, $msg"
                showToastExt(error)
            }
        }
    }

    /**
     * Registers the uploaded image URL with the platform's face endpoint and expects an id back.
     */
    fun parseFacePhoto(imageUrl: UploadImageOssData, recordModel: RecordModel) {
        doUILaunchX {
            val resultResponse = doIOAsyncAndAwaitX {
                val url = imageUrl.url
                val params: HttpParams = HttpParams()
                params.put("url", url)
                params.put("encryption", "no")
                val heads = PlusNetManager.addCommonParams()
                // The body is sent form-encoded.
                heads.put("Content-Type", "application/x-www-form-urlencoded")
                val request = OkGo.post<UploadOssBean>(ApiConfig.BASE_URL_PLATFORM + "/algorithm/ai/face/uploadImgUrl")
                // Params go through EncryptionHelper before sending; if it returns null, the
                // request below is sent with no params at all.
                val encryptedParams = EncryptionHelper.encryptionForHttpParams(params)
                suspendCancellableCoroutine<CoroutineResultBean<UploadOssBean>> { continuation ->
                    val type = object : TypeToken<UploadOssBean>() {}.type
                    encryptedParams?.let { request.params(it) }
                    request.headers(heads)
                    request.converter(SuperHttpExt.GsonConverter<UploadOssBean>(type))
                    val call = request.adapt()
                    continuation.invokeOnCancellation { call.cancel() }
                    try {
                        val response = call.execute()
                        if (response != null) {
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(CoroutineResultBean(response.body(), true))
                            } else {
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                continuation.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
                            }
                        } else {
                            continuation.resume(
                                CoroutineResultBean(
                                    null, false,
                                    getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error), -1
                                )
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resume(
                            CoroutineResultBean(
                                null, false,
                                getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error), -1
                            )
                        )
                    }
                }
            }

            // A missing id, whether from an absent bean, absent data or absent id, ends the chain
            // at stage 2.
            val photoId = resultResponse.bean?.data?.id
            if (photoId != null) {
                // orEmpty turns a null url into an empty string; loadAnalysisReport only forwards
                // imageUrl to its own retries.
                loadAnalysisReport(imageUrl.url.orEmpty(), recordModel, photoId)
            } else {
                val msg = getStringForResExt(R.string.lj_ai_camera_face_error)
                loadingError(error = msg)
                val error = resultResponse.bean?.msg ?: "code:2, $msg"
                showToastExt(error)
            }
        }
    }

    // Polls for the analysis result, retrying up to three times before reporting an error.
    fun loadAnalysisReport(
        imageUrl: String,
        recordModel: RecordModel,
        id: String
    ) {
        // Each poll, including the first, waits one second. Trace: with retryCount 0, empty
        // results trigger polls at counts 0, 1, 2 and 3, so four requests run before the error at
        // count 3.
        doUILaunchX {
            delay(1000)
            val resultResponse = doIOAsyncAndAwaitX {
                val params: HttpParams = HttpParams()
                params.put("id", id)
                params.put("encryption", "no")
                val heads = PlusNetManager.addCommonParams()
                // GET request with the id and the "encryption" flag sent as query params.
                val request = OkGo.get<FacePathBean>(ApiConfig.BASE_URL_PLATFORM + "/algorithm/ai/face/polling")
                suspendCancellableCoroutine<CoroutineResultBean<FacePathBean>> { continuation ->
                    val type = object : TypeToken<FacePathBean>() {}.type
                    request.params(params)
                    // Headers are applied only when addCommonParams returns a value.
                    heads?.let {
                        request.headers(heads)
                    }
                    request.converter(SuperHttpExt.GsonConverter<FacePathBean>(type))
                    val call = request.adapt()
                    continuation.invokeOnCancellation { call.cancel() }
                    try {
                        val response = call.execute()
                        if (response != null) {
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(CoroutineResultBean(response.body(), true))
                            } else {
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                continuation.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
                            }
                        } else {
                            continuation.resume(
                                CoroutineResultBean(
                                    null, false,
                                    getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error), -1
                                )
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resume(
                            CoroutineResultBean(
                                null, false,
                                getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error), -1
                            )
                        )
                    }
                }
            }

            // Any non-null data counts as a finished analysis; the counter is reset so the next
            // chain starts from zero.
            if (resultResponse.bean?.data != null) {
                retryCount = 0
                bindFacePhoto(recordModel.id, id, resultResponse.bean!!)
            } else if (retryCount < 3) {
                // The retry launches a new coroutine and returns at once. The new poll reads
                // retryCount only after its one-second delay, so the increment on the next line is
                // already in place.
                loadAnalysisReport(imageUrl, recordModel, id)
                retryCount++
            } else {
                // After the fourth empty poll, loading ends and the counter is reset for later
                // attempts.
                val msg = getStringForResExt(R.string.lj_ai_camera_face_error)
                loadingError(error = msg)
                retryCount = 0
                val error = resultResponse.bean?.msg ?: "code:3, $msg"
                showToastExt(error)
            }
        }
    }

    /**
     * Links the record (record_id) to the analysis id (ai_id) with type "face"; facePathBean is
     * carried through only to be published on success.
     */
    fun bindFacePhoto(id: String, photoId: String, facePathBean: FacePathBean) {
        doUILaunchX {
            val resultResponse = doIOAsyncAndAwaitX {
                val params = HttpParams()
                params.put("record_id", id)
                params.put("type", "face")
                params.put("ai_id", photoId)
                val heads = PlusNetManager.addCommonParams()
                heads.put("Content-Type", "application/x-www-form-urlencoded")
                // Unlike parseFacePhoto, these params are sent as given, without passing through
                // EncryptionHelper.
                val request = OkGo.post<BaseData>(ApiConfig.BASE_URL_CHAT + "/v3/ai/relation")
                suspendCancellableCoroutine<CoroutineResultBean<BaseData>> { continuation ->
                    val type = object : TypeToken<BaseData>() {}.type
                    request.params(params)
                    request.headers(heads)
                    request.converter(SuperHttpExt.GsonConverter<BaseData>(type))
                    val call = request.adapt()
                    continuation.invokeOnCancellation { call.cancel() }
                    try {
                        val response = call.execute()
                        if (response != null) {
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(CoroutineResultBean(response.body(), true))
                            } else {
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                continuation.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
                            }
                        } else {
                            continuation.resume(
                                CoroutineResultBean(
                                    null, false,
                                    getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error), -1
                                )
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resume(
                            CoroutineResultBean(
                                null, false,
                                getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error), -1
                            )
                        )
                    }
                }
            }

            // Only the exact string "true" counts as success; any other value, including null,
            // ends at stage 4.
            if (resultResponse.bean?.data == "true") {
                // postValue delivers the result to observers on the main thread, and
                // loadingSuccess then ends the loading state.
                faceData.postValue(facePathBean)
                loadingSuccess()
            } else {
                val msg = getStringForResExt(R.string.lj_ai_camera_face_error)
                loadingError(error = msg)
                val error = resultResponse.bean?.msg ?: "code:4, $msg"
                showToastExt(error)
            }
        }
    }
}
