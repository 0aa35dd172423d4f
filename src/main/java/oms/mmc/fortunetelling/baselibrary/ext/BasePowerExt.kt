/*
 * Extension and top-level helpers for Android screens: clipboard copy, JSON action strings, bitmap
 * blur, activity and package checks, network type, broadcasts, runtime permissions, text spans,
 * and status or navigation bar styling. The two action builders produce JSON with "action" and
 * "actioncontent" keys, and openToActionExt parses those same keys before handing them to the
 * application's pluginService. Paging is a chain: refreshPageConvertExt asks
 * refreshResultConvertExt for a result code from -2 to 3 plus a corrected page, and
 * dealRefreshAndLoadingExt switches on that code to close the SmartRefreshLayout and notify
 * callbacks. Receivers must be released through the unregister helper that matches how they were
 * registered. Many helpers accept null receivers and catch exceptions, printing them and returning
 * a neutral value.
 */
package oms.mmc.fortunetelling.baselibrary.ext

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import java.net.URL
import java.util.ArrayList
import java.util.Calendar

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2

import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication

import org.json.JSONObject

import app.base.lib.common.util.ActivityStack
import app.base.lib.common.util.PictureImageEngine

/**
 * Copies text to the clipboard as plain text under the label "ljms".
 */
fun Context.copyTextExt(text: String?, showToast: Boolean = true) {
    val clipboard: ClipboardManager? =
        this.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    // A null text is copied as an empty string, so the clipboard is still overwritten.
    val clip: ClipData = ClipData.newPlainText("ljms", text ?: "")
    clipboard?.setPrimaryClip(clip)
    // The toast is shown whenever showToast is true, whether or not a clipboard manager was
    // obtained.
    if (showToast) {
        showToastExt(getString(R.string.lj_base_copy_alreay), false)
    }
}

// 创建一个跳转动作
fun createSkipModuleActionExt(moduleName: String, data: String = ""): String {
    // actioncontent is a string that itself holds an escaped JSON object with modulename and data.
    // moduleName and data are inserted as they are. Example: moduleName "a" gives
    // {"action":"110","actioncontent":"{\"modulename\":\"a\",\"data\":\"\"}"}, which
    // openToActionExt splits back into its action and content.
    return "{\"action\":\"110\",\"actioncontent\":\"{\\\"modulename\\\":\\\"${moduleName}\\\",\\\"data\\\":\\\"${data}\\\"}\"}"
}

/**
 * The URL is placed directly as the actioncontent string, with action "102".
 */
fun createSkipUrlActionExt(url: String): String {
    return "{\"action\":\"102\",\"actioncontent\":\"${url}\"}"
}


/**
 * Returns a blurred copy at the reduced size, not the original size. Example: a 1000x500 image
 * with scale 0.3 comes back as 300x150. Blurring the smaller bitmap costs less work, and the
 * caller is expected to stretch the result when drawing it.
 */
fun blurBimaotmapExt(
    context: Context?,
    image: Bitmap,
    radius: Float,
    scale: Float = 0.3f
): Bitmap? {
    // 将缩小后的图片做为预渲染的图片。
    val inputBitmap = Bitmap.createScaledBitmap(
        image,
        Math.round(image.width * scale),
        Math.round(image.height * scale),
        false
    )

    // 创建一张渲染后的输出图片。
    val outputBitmap = Bitmap.createBitmap(inputBitmap)

    // 创建RenderScript内核对象
    val rs = RenderScript.create(context)

    // 创建一个模糊效果的RenderScript的工具对象
    val theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))

    // 使用Allocation类来创建输入和输出的内存空间。
    val tmpIn: Allocation = Allocation.createFromBitmap(rs, inputBitmap)
    // The output allocation is bound to outputBitmap, which starts as a copy of the scaled input
    // and is overwritten by copyTo below.
    val tmpOut: Allocation = Allocation.createFromBitmap(rs, outputBitmap)

    // 设置渲染的模糊程度
    theIntrinsic.setRadius(radius)
    // 设置theIntrinsic对象的输入内存
    theIntrinsic.setInput(tmpIn)
    // 将输出数据保存到输出内存中
    theIntrinsic.forEach(tmpOut)

    // 将输出内存中的数据拷贝到输出图片
    tmpOut.copyTo(outputBitmap)

    // All RenderScript objects are destroyed once the pixels are copied out. outputBitmap stays
    // valid because it does not depend on the allocations.
    tmpIn.destroy()
    tmpOut.destroy()
    theIntrinsic.destroy()
    rs.destroy()

    // Returns outputBitmap without ever returning null on this path. Failures in RenderScript
    // propagate as exceptions to the caller.
    return outputBitmap
}

// 判断页面是否存在
fun Class<*>?.checkIsExistActivityExt(): Boolean {
    // Delegates the lookup to ActivityStack. A null class, or any exception thrown by the lookup,
    // gives false.
    try {
        if (this != null) {
            return ActivityStack.findActivityIsExists(this)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

/**
 * Reports whether a package with this name is installed, by asking PackageManager for its info
 * with flag value 256.
 */
fun Context?.checkIsInstantApk(packageName: String?): Boolean {
    try {
        if (this != null && packageName != null) {
            val pm = this.packageManager
            if (pm != null) {
                //检查是否有该包名的应用
                var packinfo: PackageInfo? = pm.getPackageInfo(packageName, 256)
                return packinfo != null
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}


/**
 * Runs block with the receiver only when the receiver is non-null. Otherwise it does nothing.
 */
fun <T : Any> T?.checkIsNullGoExt(block: (T) -> Unit) {
    this?.let { block(it) }
}


/**
 * True only when the top activity of the first running task has the same class name as this
 * activity.
 */
fun Activity?.checkIsTopActivityExt(): Boolean {
    try {
        if (this != null) {
            val currentClassName = this::class.java.name
            val activityManager = this.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            // getRunningTasks(1) asks for at most one task, the foreground one.
            val runningTaskInfos = activityManager?.getRunningTasks(1)
            if (runningTaskInfos?.isNotEmpty() == true) {
                // The comparison is by fully qualified class name, so any instance of the same
                // activity class counts as on top.
                return runningTaskInfos[0]?.topActivity?.className == currentClassName
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

/**
 * Attaches the same block to every view in the list through dealClickExt. A null list does
 * nothing.
 */
fun List<View>?.dealClickMultiExt(block: () -> Unit) {
    this?.forEach {
        it.dealClickExt {
            block()
        }
    }
}

/**
 * 处理刷新加载之后的数据
 */
fun <T> dealRefreshAndLoadingExt(
    refreshResult: Int, // -2:加载失败 -1：刷新失败 0：刷新成功且数据为空 1：刷新成功且有数据 2：加载成功可能还有更多数据 3：加载成功没有更多数据
    layout: SmartRefreshLayout?,
    mData: List<T>?,
    exception: String?,
    dataCallback: ((isLoadPage: Boolean, newList: List<T>?) -> Unit)? = null,
    stateCallback: ((code: Int, exception: String?, isEncryptExp: Boolean) -> Unit)? = null,
) {
    // Switches on a result code from refreshResultConvertExt. The state code is 1 on load failure,
    // -1 on refresh failure (the only case that carries exception), 0 on empty refresh and 1
    // otherwise. isEncryptExp is true in every branch. Codes outside -2..3 do nothing.
    when (refreshResult) {
        -2 -> {
            // On load-more failure, stateCallback is invoked with 1 and no exception, so the
            // screen's state stays as it was while only the footer reports failure. dataCallback
            // is not invoked.
            stateCallback?.invoke(1, null, true)
            layout?.finishLoadMore(false)
        }
        -1 -> {
            layout?.finishRefresh(false)
            stateCallback?.invoke(-1, exception, true)
        }
        // The refresh cases (0 and 1) pass isLoadPage false, so the receiver replaces its list.
        // The load cases (2 and 3) below pass true, so it appends.
        0 -> {
            layout?.finishRefresh(true)
            stateCallback?.invoke(0, null, true)
            dataCallback?.invoke(false, mData)
        }
        1 -> {
            layout?.finishRefresh(true)
            stateCallback?.invoke(1, null, true)
            dataCallback?.invoke(false, mData)
        }
        2 -> {
            stateCallback?.invoke(1, null, true)
            layout?.finishLoadMore(true)
            // 反馈成功数据
            dataCallback?.invoke(true, mData)
        }
        // Closing with no-more-data stops further load-more triggers until the layout is reset.
        3 -> {
            stateCallback?.invoke(1, null, true)
            layout?.finishLoadMoreWithNoMoreData()
            // 反馈成功数据
            dataCallback?.invoke(true, mData)
        }
    }
}

/**
 * 处理数据刷新加载页面配置
 */
fun dealRefreshLoadPageExt(
    isRefresh: Boolean,
    layout: com.scwang.smart.refresh.layout.SmartRefreshLayout?,
    nowPage: Int,
    pageSize: Int,
    list: List<*>?
): Int {
    // Returns the page number the caller should keep. Page 1 always just finishes the refresh and
    // stays 1. On later pages, isRefresh is read as the success flag.
    var newPage = nowPage
    if (newPage == 1) { // 刷新成功页面
        layout?.finishRefresh()
    } else { // 加载更多的时候
        // A successful load keeps the page. The footer shows no-more-data when fewer than pageSize
        // items arrived, for example 8 of 20.
        if (isRefresh) {
            if (list == null) {
                layout?.finishLoadMore(true)
                return nowPage
            } else {
                if (list.size < pageSize) {
                    layout?.finishLoadMoreWithNoMoreData()
                    return nowPage
                } else {
                    layout?.finishLoadMore(true)
                    return nowPage
                }
            }
        } else {
            // A failed load rolls the page back so the next attempt requests the same page again.
            // Example: nowPage 3 fails and returns 2.
            newPage -= 1
            layout?.finishLoadMore(false)
        }
    }
    return newPage
}






// 获取Json中的数据
fun String?.getDataForJson(dataName: String?): String? {
    // A null receiver, invalid JSON, or a missing key all throw inside the try and give null. A
    // present non-string value is returned as its string form by getString.
    try {
        val json = JSONObject(this)
        return json.getString(dataName)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}




/**
 * 获取当前的网络的状态
 */
@SuppressLint("MissingPermission")
fun Context.getNetStateExt(): Int {
    // Returns 1 for Wi-Fi, 2 for cellular, and -1 for no network or any other transport, such as
    // Ethernet.
    val conn = this.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    // From API 23 the capabilities of the active network are checked. Older versions fall back to
    // the deprecated NetworkInfo type.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val networkCapabilities = conn?.getNetworkCapabilities(conn.activeNetwork)
        networkCapabilities?.run {
            if (hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return 1  //WIFI
            } else if (hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return 2  //移动网络
            }
        }
    } else {
        val networkInfo = conn?.activeNetworkInfo
        // Before API 23, a network that exists but is not available counts as -1.
        if (networkInfo != null && networkInfo.isAvailable) {
            val type = networkInfo.type
            if (type == ConnectivityManager.TYPE_MOBILE) {
                return 2
            } else if (type == ConnectivityManager.TYPE_WIFI) {
                return 1
            }
        }
    }
    return -1
}






/** dp 值换成像素 */
fun dp2pxExt(dp: Float): Int = dp.dp2pxExt()

/** 弹出提示文字 */
fun String?.showToastExt(isLong: Boolean = false) = showToastExt(this, isLong)

/** 弹出提示文字（字符串资源） */
fun Int.showToastExt(isLong: Boolean = false) = showToastExt(this, isLong)

/** 价格去掉末尾多余的 0 */
fun priceRemove0Ext(price: String?): String = price.priceRemove0Ext()

fun getStringForResExt(res: Int, vararg args: Any): String {
    // Resolves against the application's resources, so it works without an activity. args fill the
    // format placeholders of the string.
    return BaseLingJiApplication.getApp().resources.getString(res, *args)
}


fun hideKeyboardExt(view: View?) {
    try {
        // The input method manager is reached through the view's context. A null view leaves imm
        // null and nothing happens.
        val imm = view?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        if (imm != null) {
            imm.hideSoftInputFromWindow(view?.windowToken, 0) //隐藏键盘
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


// 比较两个Calendar实例是否是同一天的方法
fun Calendar?.isCurDayExt(other: Calendar? = null): Boolean {
    // With no argument, compares against the current time. Each Calendar's fields are read in its
    // own time zone.
    val current = other ?: Calendar.getInstance()
    // A null receiver makes each left side null, so the result is false.
    return this?.get(Calendar.YEAR) == current.get(Calendar.YEAR) &&
            this?.get(Calendar.MONTH) == current.get(Calendar.MONTH) &&
            this?.get(Calendar.DAY_OF_MONTH) == current.get(Calendar.DAY_OF_MONTH)
}

fun Context?.isFinishExt(): Boolean {
    // Returns true for null and for any context that is not an Activity. It returns false only for
    // an Activity that is not finishing.
    return (this as? Activity?)?.isFinishing != false
}



fun Context?.openToActionExt(action: String?) {
    try {
        if (this != null && action != null) {
            // Any string starting with "http" is opened as a URL. Anything else must be a JSON
            // object such as those from createSkipModuleActionExt or createSkipUrlActionExt.
            if (action.startsWith("http")) {
                BaseLingJiApplication.getApp().pluginService?.openUrl(this, action)
            } else {
                // A non-JSON string or a missing "action" or "actioncontent" key throws here and
                // is only printed. When pluginService is null, the call is skipped silently.
                val actionObj = JSONObject(action)
                BaseLingJiApplication.getApp().pluginService?.openAction(
                    this,
                    actionObj.getString("action"),
                    actionObj.getString("actioncontent")
                )
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


fun Context?.playSVGAExt(url: String, svgAImageView: SVGAImageView) {
    try {
        // A null context or an empty URL returns before any parsing.
        if (this == null || url?.length ?: 0 <= 0) {
            return
        }
        // The shared parser is initialised with this context on every call, before decoding.
        SVGAParser.shareParser().init(this)
        SVGAParser.shareParser().decodeFromURL(URL(url), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                svgAImageView.setVideoItem(videoItem)
                svgAImageView.startAnimation()
            }
            // Decode errors are ignored, so the view simply shows nothing.
            override fun onError() {}
        })
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Context?.playSVGAResExt(resName: String, svgAImageView: SVGAImageView) {
    try {
        // resName is a file name inside the app's assets, and decodeFromAssets reads it from
        // there.
        if (this == null || resName?.length ?: 0 <= 0) {
            return
        }
        SVGAParser.shareParser().init(this)
        SVGAParser.shareParser().decodeFromAssets(resName, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                svgAImageView.setVideoItem(videoItem)
                svgAImageView.startAnimation()
            }
            override fun onError() {}
        })
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

// 预加载网络图片
fun Context?.preLoadNetImgExt(image: String?) {
    // Loads the image into the loader's bitmap cache without a target. A context that is not an
    // Activity is passed as null.
    if (image != null && image?.isNotEmpty() == true) {
        ImageLoader2.getInstance().loadImageToBitmap(this as? Activity, image, null)
    }
}




/**
 * 处理刷新加载之后的数据
 */
fun <T> refreshPageConvertExt(
    isRefresh: Boolean,
    nowPage: Int,
    pageSize: Int,
    list: List<T>?,
    exception: String?,
    convertCallback: (result: Int, page: Int, list: List<T>?, exception: String?) -> Unit,
) {
    // Used for both refresh and load-more. On failure (list null), the page becomes 1 for a
    // refresh or nowPage - 1 for a load, and the exception is forwarded. Example: loading page 4
    // fails, so the callback gets -2 and page 3.
    if (list == null) {
        convertCallback.invoke(
            refreshResultConvertExt(isRefresh, pageSize, null),
            if (isRefresh) 1 else nowPage - 1,
            null,
            exception
        )
    } else {
        // On success, the page is kept, the list is forwarded, and exception is dropped to null.
        convertCallback.invoke(
            refreshResultConvertExt(isRefresh, pageSize, list),
            nowPage,
            list,
            null
        )
    }
}

/**
 * 根据返回的数据标记刷新加载的状态结果
 * @return -2:加载失败 -1：刷新失败 0：刷新成功且数据为空 1：刷新成功且有数据 2：加载成功可能还有更多数据 3：加载成功没有更多数据
 */
fun refreshResultConvertExt(isRefresh: Boolean, pageSize: Int, list: List<*>?): Int {
    // Example with pageSize 20: a load returning 12 items gives 3 and one returning 20 gives 2. A
    // refresh returning 0 items gives 0, any other refresh gives 1. A null list gives -1 or -2.
    return if (list != null) { // 没有出错的情况
        if (isRefresh) {
            if (list.isEmpty()) { // 刷新成功但没有更多数据,可能需要显示空布局
                0
            } else {
                1
            }
        } else {
            if (list.size < pageSize) { // 加载成功但是没有更多数据
                3
            } else { // 加载成功，可能还有更多数据
                2
            }
        }
    } else {
        if (isRefresh) {
            -1
        } else {
            -2
        }
    }
}

fun Context?.registerBroadcastReceiverExt(
    intentFilter: IntentFilter,
    receiveCallback: (context: Context?, intent: Intent?) -> Unit,
): BroadcastReceiver? {
    // The receiver only forwards each broadcast to receiveCallback.
    val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            receiveCallback.invoke(context, intent)
        }
    }
    // The receiver is returned even when the context is null and nothing was registered. Releasing
    // it later then needs unRegisterBroadcastReceiverExt on a real context.
    this?.registerReceiver(broadcastReceiver, intentFilter)
    return broadcastReceiver
}

fun Context?.registerLocalBroadcastReceiverExt(
    intentFilter: IntentFilter,
    receiveCallback: (context: Context?, intent: Intent?) -> Unit,
): BroadcastReceiver? {
    val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            receiveCallback.invoke(context, intent)
        }
    }
    if (this != null) {
        // Registration goes through LocalBroadcastManager, so the receiver must be released with
        // unRegisterLocalBroadcastReceiverExt, not the plain variant.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter)
    }
    return broadcastReceiver
}

/**
 * Requests all given runtime permissions together. The callback gets true on grant, or false with
 * a formatted tip listing the denied permissions.
 */
fun Context?.requestPermissionExt(
    vararg permission: String,
    callback: (success: Boolean, tip: String?) -> Unit,
) {
    AndPermission.with(this).runtime().permission(arrayOf(*permission)).onGranted {
        callback.invoke(true, null)
    }.onDenied {
        // transformText turns the denied permission list into readable names for the message.
        val names = Permission.transformText(this, it)
        val buffer = StringBuffer().append(names)
        callback.invoke(
            false,
            getStringForResExt(R.string.dramevex_base_format_tip_permission, buffer.toString())
        )
    }.start()
}


// 查看图片
fun Activity.seePhotoExt(path: String) {
    // Opens the picture selector's preview on a single local path at position 0, with the download
    // button hidden.
    val localMedia = LocalMedia()
    localMedia.setPath(path)
    PictureSelector.create(this).openPreview()
        .isHidePreviewDownload(true)
        .setImageEngine(PictureImageEngine())
        .startActivityPreview(0, false, arrayListOf(localMedia))
}

/**
 * System-wide broadcast. Receivers registered only through LocalBroadcastManager will not get it.
 */
fun Context?.sendBroadcastExt(intent: Intent) {
    this?.sendBroadcast(intent)
}

/**
 * Delivered only within this process, to receivers registered with
 * registerLocalBroadcastReceiverExt.
 */
fun Context?.sendLocalBroadcastExt(intent: Intent) {
    if (this != null) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }
}

// 设置多个文字点击
fun setColorMultiTextClickExt(
    view: TextView?,
    allTextStr: String,
    changeTextStr: List<String>?,
    color: Int,
    size: Float? = null,
    clickCallback: ((view: View) -> Unit)? = null,
) {
    // With no targets, the plain text is shown and no spans or movement method are set.
    if (changeTextStr.isNullOrEmpty()) {
        view?.text = allTextStr
        return
    }
    val spannableString = SpannableString(allTextStr)
    // Each target is coloured only at its first occurrence, and all targets share one click
    // callback. Example: "Read Terms and Privacy" with ["Terms","Privacy"] spans 5..10 and 15..22.
    changeTextStr?.forEach {
        // Null or empty entries are skipped.
        if (it?.length ?: 0 <= 0) {
        } else {
            if (allTextStr.contains(it)) {
                val index = allTextStr.indexOf(it)
                val end = index + (it.length ?: 0)
                val mColorSpan = object : ClickableSpan() {
                    override fun onClick(v: View) {
                        clickCallback?.invoke(v)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // The colour is applied in updateDrawState after the default link styling,
                        // which also drops the underline that ClickableSpan adds.
                        ds.isUnderlineText = false;
                        ds.color = color
                    }
                }
                spannableString.setSpan(mColorSpan, index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // 设置大小
                if (size != null) {
                    // size is in dp and converted to pixels for the absolute size span.
                    val absoluteSizeSpan =
                        AbsoluteSizeSpan(size.dp2pxExt())
                    spannableString.setSpan(
                        absoluteSizeSpan,
                        index,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }
    // A transparent highlight hides the background flash when a span is pressed.
    view?.highlightColor =
        getColorForResExt(R.color.oms_mmc_transparent) // 设置点击背景颜色为透明色
    view?.text = spannableString
    // Spans react to touches only when LinkMovementMethod is set, so without a callback the text
    // is styled but not clickable.
    if (clickCallback != null) {
        view?.movementMethod = LinkMovementMethod.getInstance()
    }
}

fun setColorStrTextExt(view: TextView?, colorStr: String?) {
    try {
        // Accepts strings Color.parseColor understands, such as "#RRGGBB". A null or invalid
        // string leaves the colour unchanged.
        view?.setTextColor(Color.parseColor(colorStr))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

// 设置文字点击
fun setColorTextClickExt(
    view: TextView?,
    allTextStr: String,
    changeTextStr: String,
    color: Int?,
    size: Float? = null,
    clickCallback: ((view: View) -> Unit)? = null,
) {
    // Only the first occurrence is styled. When the target is empty or absent, the plain text is
    // set with no spans.
    if (changeTextStr?.isNotEmpty() == true && allTextStr.contains(changeTextStr)) {
        val index = allTextStr.indexOf(changeTextStr)
        val end = index + changeTextStr.length
        val mColorSpan = object : ClickableSpan() {
            override fun onClick(v: View) {
                clickCallback?.invoke(v)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // With a null colour, the default from ClickableSpan is kept, which is the paint's
                // link colour.
                color?.let {
                    ds.color = color
                }
                ds.isUnderlineText = false;
            }
        }
        val spannableString = SpannableString(allTextStr)
        spannableString.setSpan(mColorSpan, index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 设置大小
        if (size != null) {
            val absoluteSizeSpan = AbsoluteSizeSpan(size.dp2pxExt())
            spannableString.setSpan(absoluteSizeSpan, index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        view?.highlightColor = getColorForResExt(R.color.oms_mmc_transparent) //设置点击背景颜色为透明色
        view?.text = spannableString
        if (clickCallback != null) {
            view?.movementMethod = LinkMovementMethod.getInstance()
        }

    } else {
        view?.text = allTextStr
    }

}


/**
 * 改变底部虚拟按键的颜色，要求版本5.0及以上才能生效
 *
 * @param activity 上下文
 * @param color    改变成的颜色
 */
fun setNavColorExt(activity: Activity?, color: Int) {
    // The navigation bar colour can only be set from API 21, so older versions are left unchanged.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        val window = activity?.window
        window?.navigationBarColor = color
    }
}

fun View?.setRoundExt(radius: Float) {
    try {
        if (Build.VERSION.SDK_INT >= 21) {
            // The outline is recomputed from the view's current width and height, so the rounding
            // follows later size changes.
            var mOutlineProvider: ViewOutlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    //设置Outline为整个view大小的圆角矩形，圆角半径为radius(dp)
                    if (view == null) {
                        return
                    }
                    if (outline==null) {
                        return
                    }
                    // radius is in dp and converted to pixels each time the outline is built.
                    outline?.setRoundRect(0, 0, view!!.width, view!!.height, radius.dp2pxExt().toFloat());
                }
            }
            this?.outlineProvider = mOutlineProvider
            // Without clipToOutline the outline only affects shadows, and the content would not be
            // clipped to the rounded shape.
            this?.clipToOutline = true
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}

/**
 * The index is searched in source, not in this spannable's own text, so source must match that
 * text for the range to land correctly. Only the first match is spanned. When nothing matches, the
 * spannable is returned unchanged for chaining.
 */
fun SpannableString.setSpanExt(what: Any, source: String, target: String, flags: Int): SpannableString {
    val sIndex = source.indexOf(target)
    if (sIndex != -1) {
        this.setSpan(what, sIndex, sIndex + target.length, flags)
    }
    return this
}

/**
 * Makes the real status bar transparent and lets content draw under it. The colour is shown by a
 * tagged view of status-bar height placed in the content frame.
 */
fun Activity.setStatusBarColorExt(color: Int = Color.TRANSPARENT) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        try {
            val window = this.window
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On API 23 and above, only the existing light-status-bar bit is kept, so dark
                    // status icons survive. The other visibility flags are replaced by layout
                    // fullscreen and stable.
                    window.decorView.systemUiVisibility = (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) or (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                } else {
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                }

                window.statusBarColor = Color.TRANSPARENT
            } else {
                // On API 19 and 20 a translucent status bar is used instead, since statusBarColor
                // does not exist there.
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }


            val mContentView = this.findViewById<ViewGroup>(android.R.id.content)!!

            // An existing view with the tag "TAG_STATUS_BAR" is reused, so repeated calls recolour
            // it instead of stacking new views.
            val mStatusBarView = mContentView.findViewWithTag<View>("TAG_STATUS_BAR")
            if (mStatusBarView != null) {
                if (mStatusBarView.visibility == View.GONE) {
                    mStatusBarView.visibility = View.VISIBLE
                }
                mStatusBarView.setBackgroundColor(color)
            } else {

                val statusBarView = View(this)
                val lp = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    getStatusBarHeightExt()
                )
                statusBarView.layoutParams = lp
                statusBarView.setBackgroundColor(color)  // 设置颜色
                statusBarView.setTag("TAG_STATUS_BAR");
                // Added as the last child of the content frame, so it draws over the top of the
                // activity's layout.
                mContentView.addView(statusBarView)
            }
        } 
        catch (e: Exception) {
            e.printStackTrace()
        }

    }
}


fun Activity?.showDialogTopActivityCheckExt(block: () -> Unit) {
    // Runs block only when checkIsTopActivityExt confirms this activity is in front. A null
    // receiver never runs it.
    if (this.checkIsTopActivityExt()) {
        block()
    }
}





fun Context?.unRegisterBroadcastReceiverExt(receiver: BroadcastReceiver?) {
    // Only for receivers from registerBroadcastReceiverExt. unregisterReceiver throws
    // IllegalArgumentException for a receiver that is not registered, and that exception is not
    // caught here.
    if (receiver != null && this != null) {
        this?.unregisterReceiver(receiver)
    }
}

fun Context?.unRegisterLocalBroadcastReceiverExt(receiver: BroadcastReceiver?) {
    if (receiver != null && this != null) {
        // Only for receivers from registerLocalBroadcastReceiverExt. An unknown receiver is
        // ignored by LocalBroadcastManager.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }
}
