/*
 * Loads the anchor's auto-reply messages from the platform, lets the user edit their text, switch
 * them on or off or record a new audio clip, and posts each change back. Every network call builds
 * the common and token headers, runs an OkGo request synchronously inside withIOResult wrapped in
 * suspendCancellableCoroutine, then routes the result through onCheckSuccess and onCheckError. The
 * shared state is the autoMessages LiveData, updated in place by replaceMessage, and a lazily
 * created player that is released in onCleared. initPermissionsLauncher must run before a recorder
 * can open. The audio path is updateAudio, then showRecorderDialog, then upload, then saveMessage,
 * then replaceMessage.
 */
package oms.mmc.lib_im.vm

import android.view.View
import androidx.core.util.Consumer
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpParams
import app.endpoints2.ApiConfig.BASE_URL_PLATFORM
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.actresult.launcher.ActivityResultRequester
import oms.mmc.centerservice.manage.ServiceExoPlayer
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.coroutine.dataConsumer
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.exception.DataCheckException
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getChildFragmentManager
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.AutoMessage
import oms.mmc.lib_im.bean.UploadResult
import oms.mmc.lib_im.dialog.MessageEditDialog
import oms.mmc.lib_im.dialog.RecorderDialog
import oms.mmc.lib_im.dialog.TimeLimitText

class AutoMessageVm : BaseLoadingVm() {
    /**
     * Holds the list shown on screen. replaceMessage swaps entries in this same list instance and
     * then sets it again, so observers see each saved change.
     */
    val autoMessages: MutableLiveData<MutableList<AutoMessage>> = MutableLiveData()
    private val mediaPlayer: ServiceExoPlayer by lazy { ServiceExoPlayer() }
    /**
     * Stays null until initPermissionsLauncher is called. While it is null, showRecorderDialog
     * returns without showing anything.
     */
    private var permissionLauncher: ActivityResultRequester? = null
    private fun release() {
        mediaPlayer.mediaRelease()
    }

    /**
     * Stops and frees the player once the ViewModel is gone, so audio does not keep playing after
     * the screen closes.
     */
    override fun onCleared() {
        super.onCleared()
        release()
    }

    fun initPermissionsLauncher(permissionLauncher: ActivityResultRequester) {
        this.permissionLauncher = permissionLauncher
    }

    /**
     * Shows the page loading state, then fetches the list with version V1. On success it marks
     * loading done and publishes the list. Failures go to loadingErrorConsumer.
     */
    fun loadMessages() {
        doUILaunch {
            loading()
            withIOResult {
                val headers = PlusNetManager.addCommonParams()
                headers.put(PlusNetManager.addTokenParams())
                val httpParams = HttpParams()
                httpParams.put("version", "V1")
                // The same path is used with POST in saveMessage. Here GET reads the whole list.
                val request = OkGo.get<BaseDataBean<MutableList<AutoMessage>>>("$BASE_URL_PLATFORM/live/common/anchor/reply")
                // Executes the request synchronously and resumes with its body or its failure
                suspendCancellableCoroutine<BaseDataBean<MutableList<AutoMessage>>> { continuation ->
                    request.params(httpParams)
                    request.headers(headers)
                    val type = object : TypeToken<BaseDataBean<MutableList<AutoMessage>>>() {}.type
                    request.converter(SuperHttpExt.TypeConverter(type))
                    val call = request.adapt()
                    continuation.invokeOnCancellation {
                        continuation.resumeWithException(it ?: CancellationException())
                        // Cancelling the OkGo call aborts the blocking execute below when the
                        // coroutine is cancelled.
                        call.cancel()
                    }
                    // execute blocks the current thread until the response arrives or fails.
                    val response = call.execute()
                    // When the coroutine was already cancelled, nothing is resumed here.
                    if (!continuation.isCancelled) {
                        // There are three outcomes. A successful response resumes with its body. A
                        // failed response that still has a raw body becomes an HttpException.
                        // Anything else rethrows the response's own exception, or UnknownError
                        // when there is no response at all.
                        if (response != null && response.isSuccessful) {
                            continuation.resume(response.body())
                        } else if (response?.rawResponse?.body() != null) {
                            continuation.resumeWithException(HttpException(response))
                        } else {
                            continuation.resumeWithException(response?.exception ?: UnknownError())
                        }
                    }
                }
            }.onCheckSuccess(
                dataConsumer<MutableList<AutoMessage>> {
                    loadingSuccess()
                    autoMessages.value = it
                }
            )?.onCheckError(loadingErrorConsumer())
        }
    }

    fun saveMessage(
        message: AutoMessage,
        newContent: String? = null,
        newUrl: String? = null,
        newLength: Int? = null,
        newIsOpen: String? = null,
        onSuccess: (AutoMessage) -> Unit
    ) {
        // Each new argument replaces the stored field only when it is non-null. For example,
        // openOrCloseMessage passes only newIsOpen, so content, url and length come from the
        // message unchanged.
        val content = newContent ?: message.content
        val url = newUrl ?: message.url
        // video_length is kept as a String. A stored "12" becomes 12, a null becomes 0, and text
        // that is not a number throws NumberFormatException here, before any request is made.
        val videoLength = newLength ?: message.video_length?.toInt() ?: 0
        val isOpen = newIsOpen ?: message.is_open
        val job = doUILaunchX {
            val result = withIOResult {
                val headers = PlusNetManager.addCommonParams()
                headers.put(PlusNetManager.addTokenParams())
                val httpParams = HttpParams()
                // The server identifies the reply by its type. replaceMessage also matches on
                // type.
                httpParams.put("type", message.type)
                // When content is null, the field is left out of the request entirely.
                content?.let { httpParams.put("content", it) }
                // url and video_length are sent only together, and only when a url exists. With no
                // url, the length is not sent at all.
                if (!url.isNullOrEmpty()) {
                    httpParams.put("url", url)
                    httpParams.put("video_length", videoLength)
                }
                httpParams.put("is_open", isOpen)
                val request = OkGo.post<BaseDataBean<Boolean>>("$BASE_URL_PLATFORM/live/common/anchor/reply")
                // Executes the request synchronously and resumes with its body or its failure
                suspendCancellableCoroutine<BaseDataBean<Boolean>> { continuation ->
                    request.params(httpParams)
                    request.headers(headers)
                    val type = object : TypeToken<BaseDataBean<Boolean>>() {}.type
                    request.converter(SuperHttpExt.TypeConverter(type))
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
            }
            result.onCheckSuccess(Consumer {
                dismissLoadingDialog()
                // Only an explicit true from the server counts as saved. The updated copy carries
                // exactly the values that were sent, with the length written back as a String,
                // such as "0" when there was no url.
                if (it.data == true) {
                    val result = message.copy(
                        content = content,
                        url = url,
                        is_open = isOpen,
                        video_length = videoLength.toString()
                    )
                    onSuccess(result)
                }
                // This runs whether or not data was true, so the server's message is shown in both
                // cases.
                showToastExt(it.getError())
            }).onCheckError(errorConsumer())
        }
        // The loading dialog is tied to the save job.
        showLoadingDialog(job, false)
    }

    /**
     * Returns silently when the view has no child fragment manager or the permission launcher was
     * never set.
     */
    fun showRecorderDialog(view: View, data: TimeLimitText, message: AutoMessage) {
        val mFragmentManager = view.getChildFragmentManager() ?: return
        val timeLimitText = data
        RecorderDialog(permissionLauncher ?: return, { dialog, path ->
            if (!path.isNullOrEmpty()) {
                val job = doUILaunchX {
                    withIOResult {
                        val httpParams = HttpParams()
                        // Passing a File in HttpParams makes OkGo send the recording as a
                        // multipart upload.
                        httpParams.put("file", File(path))
                        val headers = PlusNetManager.addCommonParams()
                        headers.put(PlusNetManager.addTokenParams())
                        // Unlike the other requests, the upload also sends an access-token header.
                        headers.put("access-token", PlusNetManager.getAccessToken())
                        val request = OkGo.post<BaseDataBean<UploadResult>>("$BASE_URL_PLATFORM/live/tool/upload/video")
                        // Executes the upload synchronously and resumes with its body or its failure
                        val bean = suspendCancellableCoroutine<BaseDataBean<UploadResult>> { continuation ->
                            request.params(httpParams)
                            request.headers(headers)
                            val type = object : TypeToken<BaseDataBean<UploadResult>>() {}.type
                            request.converter(SuperHttpExt.TypeConverter(type))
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
                        // A reply without a url is treated as a failure. Throwing
                        // DataCheckException with the server's message sends it to onCheckError
                        // instead of saving an empty url.
                        if (bean.data?.url == null) {
                            throw DataCheckException(bean.getError() ?: "")
                        }
                        bean
                    }.onCheckSuccess(dataConsumer<UploadResult> { newAudio ->
                        val duration = ServiceExoPlayer.getDuration(path)
                        // The recorder dialog is dismissed only after the save succeeds, so a
                        // failed save leaves it open for another try.
                        saveMessage(
                            message,
                            newUrl = newAudio.url,
                            newLength = duration / 1000,
                            onSuccess = {
                                dialog.dismissAllowingStateLoss()
                                replaceMessage(it)
                            })
                    })?.onCheckError(errorConsumer())
                }
                showLoadingDialog(job, true)
            }
        }).apply {
            // The time limits fetched by updateAudio must be set before showNow displays the
            // dialog.
            recordConfig = timeLimitText
        }.showNow(mFragmentManager)
    }

    /**
     * Flips the open flag. If isOpen() is true, "0" is sent; otherwise "1" is sent.
     */
    fun openOrCloseMessage(message: AutoMessage) {
        saveMessage(
            message,
            newIsOpen = if (message.isOpen()) "0" else "1",
            onSuccess = { replaceMessage(it) })
    }

    /**
     * Replaces the first entry whose type matches and re-sets the same list so LiveData notifies
     * its observers. If nothing matches, or the list was never loaded, nothing changes and no
     * notification is sent.
     */
    fun replaceMessage(message: AutoMessage) {
        val oldList: MutableList<AutoMessage> = autoMessages.value ?: mutableListOf()
        oldList.forEachIndexed { index, item ->
            if (message.type == item.type) {
                oldList[index] = message
                autoMessages.setValue(oldList)
                // Returning here stops at the first match, so any later entries with the same type
                // are left unchanged.
                return
            }
        }

    }


    /**
     * Stops any playing audio first, then saves the text returned under the key "DATA". The edit
     * dialog is closed only after a successful save.
     */
    fun showTextMessageEditDialog(view: View, message: AutoMessage) {
        stopPlaying()
        MessageEditDialog.newInstance(message).showNow(view,
            onResult = { messageEditDialog, result ->
                val newContent = result.getString("DATA")
                saveMessage(message, newContent = newContent, onSuccess = {
                    messageEditDialog.dismissAllowingStateLoss()
                    replaceMessage(it)
                })
            })
    }

    /**
     * Works as a toggle. If anything is playing, the call only stops it and the given path is not
     * started, so tapping a second clip while the first plays just stops the first.
     */
    fun startPlaying(path: String?, callback: ServiceExoPlayer.PlayerCallback?) {
        if (mediaPlayer.isPlaying()) {
            stopPlaying()
            return
        }
        mediaPlayer.startPlaying(path, callback = callback)
    }

    fun stopPlaying() {
        mediaPlayer.stopPlaying()
    }

    /**
     * Fetches the recording limits from the record detail endpoint with no query parameters, then
     * opens the recorder with them. The loading dialog is dismissed before the recorder appears.
     */
    fun updateAudio(view: View, message: AutoMessage) {
        val job = doUILaunchX {
            withIOResult {
                val headers = PlusNetManager.addCommonParams()
                headers.put(PlusNetManager.addTokenParams())
                val httpParams = HttpParams()
                val request = OkGo.get<BaseDataBean<TimeLimitText>>("$BASE_URL_PLATFORM/live/common/record/detail")
                // Executes the request synchronously and resumes with its body or its failure
                suspendCancellableCoroutine<BaseDataBean<TimeLimitText>> { continuation ->
                    request.params(httpParams)
                    request.headers(headers)
                    val type = object : TypeToken<BaseDataBean<TimeLimitText>>() {}.type
                    request.converter(SuperHttpExt.TypeConverter(type))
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
            }.onCheckSuccess(dataConsumer<TimeLimitText> {
                dismissLoadingDialog()
                showRecorderDialog(view, it, message)
            })?.onCheckError(errorConsumer())
        }
        showLoadingDialog(job, true)
    }
}
