/*
 * Wraps OkGo requests for coroutine callers and blocking callers, and reports the device's network
 * type. Each request helper copies any given params and headers onto the request and maps an
 * integer cache mode to OkGo cache settings. It then installs a converter, either StringConvert or
 * a GsonConverter built from the reified type through TypeToken, and runs the call synchronously
 * with adapt().execute(). httpStringExt and httpModelExt fold every outcome into a
 * CoroutineResultBean. httpExecuteExt, get, awaitKtx and the helpers built on them return the body
 * or throw. getNetStateExt stands apart and maps the active connection to -1, 1 or 2.
 */
package oms.mmc.fortunetelling.baselibrary.ext

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.convert.Converter
import com.lzy.okgo.convert.StringConvert
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.request.base.Request
import com.lzy.okgo.utils.HttpErrorUtil
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Response
import okhttp3.ResponseBody
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean

/**
 * Super Http扩展
 */
object SuperHttpExt {


    /**
     * Turns an OkHttp response body into T with a fresh Gson instance per response. It uses the
     * explicit Type when set, else the Class, else the first type argument of this class's generic
     * superclass.
     */
    class GsonConverter<T> : Converter<T> {

        /**
         * Checked before clazz in convertResponse, so it decides the parse target whenever it is
         * non-null.
         */
        var type: Type? = null
        var clazz: Class<T>? = null

        /**
         * Leaves both type and clazz null, so convertResponse takes its superclass branch.
         */
        constructor() {

        }

        constructor(type: Type) {
            this.type = type
        }

        constructor(clazz: Class<T>) {
            this.clazz = clazz
        }

        /**
         * Returns null when the response has no body. Otherwise it parses straight from the body's
         * character stream, so the text is never buffered whole into a String first.
         */
        override fun convertResponse(response: Response): T? {
            val body: ResponseBody? = response.body()
            if (body == null) return null
            var result: T? = null
            val gson = Gson()
            try {
            val jsonReader = JsonReader(body.charStream())
            if (type != null) result = gson.fromJson<T>(jsonReader, type)
            else if (clazz != null) result = gson.fromJson<T>(jsonReader, clazz)
            else {
                // Reached only when neither type nor clazz is set. The cast throws
                // ClassCastException when the generic superclass is not a ParameterizedType, and
                // that exception leaves convertResponse after the finally block runs.
                val superclass = javaClass.genericSuperclass
                val type = (superclass as ParameterizedType).actualTypeArguments[0]
                result = gson.fromJson(jsonReader, type)
            }
            } finally {
                // Runs on success and on a parse exception alike, so the response is released
                // before any Gson error propagates.
                response.close()
            }
            return result
        }
    }


    /**
     * The Gson converter under the names the request helpers construct it by, with the answer's
     * full Type (generic arguments included).
     */
    class JsonConverter<T>(type: Type) : Converter<T> by GsonConverter<T>(type)

    /**
     * Same Gson-backed conversion as JsonConverter under another name: a full Type passed in, with
     * generic arguments kept for parsing.
     */
    class TypeConverter<T>(type: Type) : Converter<T> by GsonConverter<T>(type)


    /**
     * 通过协程挂起获取数据
     * warning 只能拿取string类型的数据
     * //param request okgo请求
     * //param params get请求参数
     * //param headers 请求Headers
     * //param cacheMode 缓存模式 Type： -1自定义，0-无缓存，
     * 1-有网络：两小时内无网络缓存，无网络：读取缓存 ，
     * 2-有网络：一天内无网络缓存，无网络：读取缓存
     * 3-缓存永不过期，有缓存时不请求网络
     * //param cacheKey 请求数据的key
     *
     * 还有更多的自定义的比如:
     * //param cacheModeCustom 缓存
     * //param cacheTime 默认缓存时间
     *
     */
    suspend fun httpStringExt(
        request: Request<String, *>,
        params: HttpParams? = null,
        headers: HttpHeaders? = null,
        cacheMode: Int = 0,
        cacheKey: String? = null,
        cacheModeCustom: CacheMode? = null,
        cacheTime: Long? = null
    ): CoroutineResultBean<String> {
        /**
         * suspendCoroutine gives no cancellation hook, so once started this waits for one of the
         * three resume calls below. The request itself runs synchronously inside the block on the
         * caller's thread.
         */
        return suspendCoroutine { continuation: Continuation<CoroutineResultBean<String>> ->
            if (params != null) request.params(params)
            if (headers != null) request.headers(headers)

            // Values outside -1..3 match no branch and leave the cache settings untouched, the
            // same as 0. In every preset the cacheKey is applied only when it is non-empty.
            when (cacheMode) {
                -1 -> {//自定义
                    // With cacheKey empty and both custom values null, the -1 branch changes
                    // nothing, and the request keeps whatever cache settings it already had.
                    if (!cacheKey.isNullOrEmpty()) request.cacheKey(cacheKey)
                    if (cacheModeCustom != null) request.cacheMode(cacheModeCustom)
                    if (cacheTime != null) request.cacheTime(cacheTime)
                }
                0 -> {//无缓存
                }
                1 -> {//两小时内无网络缓存
                    if (!cacheKey.isNullOrEmpty()) request.cacheKey(cacheKey)
                    request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                    // Two hours in milliseconds: 2 × 3,600,000 = 7,200,000.
                    request.cacheTime(TimeUnit.HOURS.toMillis(2))
                }
                2 -> {//一天内无网络缓存
                    if (!cacheKey.isNullOrEmpty()) request.cacheKey(cacheKey)
                    request.cacheMode(CacheMode.VALID_FOR_TODAY)
                    request.cacheTime(2)
                }
                3 -> {//缓存永不过期
                    if (!cacheKey.isNullOrEmpty()) request.cacheKey(cacheKey)
                    request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                    request.cacheTime(-1)
                }
            }

            // Set after the cache setup and overriding any converter already on the request, which
            // is why this helper only yields text.
            request.converter(StringConvert())

            try {
                // A null response, a failed status and a thrown exception each resolve to a failed
                // bean instead of throwing to the caller.
                val response: app.http3.ApiResponse<String>? = request.adapt().execute()
                if (response != null) {
                    // A successful status with a null body still counts as a failure and goes to
                    // HttpErrorUtil.
                    if (response.isSuccessful() && response.body() != null) {
                        continuation.resume(
                            CoroutineResultBean(
                                response.body(),
                                isSuccess = true
                            )
                        )
                    } else {

                        // HttpErrorUtil supplies the message and code only for real responses. The
                        // null-response and exception branches instead use the data-error string
                        // resource with code -1.
                        val errorInfo = HttpErrorUtil.getErrorInfo(response)
                        continuation.resume(
                            CoroutineResultBean(
                                null,
                                isSuccess = false,
                                msg = errorInfo.msg,
                                errorCode = errorInfo.code
                            )
                        )
                    }
                } else {
                    continuation.resume(
                        CoroutineResultBean(
                            null,
                            isSuccess = false,
                            msg = getStringForResExt(R.string.dramevex_data_error),
                            errorCode = -1
                        )
                    )
                }

            } catch (e: Exception) {
                // Any exception, whether from the network or from conversion, is printed and
                // turned into a failed result, so callers only ever see isSuccess false.
                e.printStackTrace()
                continuation.resume(
                    CoroutineResultBean(
                        null,
                        isSuccess = false,
                        msg = getStringForResExt(R.string.dramevex_data_error),
                        errorCode = -1
                    )
                )
            }
        }
    }

    /**
     * 自己解析数据并对错误数据进行错误处理
     * warning 解析数据需要传入api定义的数据类型
     * //param request okgo请求
     * //param params get请求参数
     * //param headers 请求Headers
     * //param cacheMode 缓存模式 Type： -1自定义，0-无缓存，
     * 1-有网络：两小时内无网络缓存，无网络：读取缓存 ，
     * 2-有网络：一天内无网络缓存，无网络：读取缓存
     * 3-缓存永不过期，有缓存时不请求网络
     * //param cacheKey 请求数据的key
     *
     * 还有更多的自定义的比如:
     * //param cacheModeCustom 缓存
     * //param cacheTime 默认缓存时间
     */
    suspend inline fun <reified T> httpModelExt(
        request: Request<T, *>,
        params: HttpParams? = null,
        headers: HttpHeaders? = null,
        cacheMode: Int = 0,
        cacheKey: String? = null,
        cacheModeCustom: CacheMode? = null,
        cacheTime: Long? = null
    ): CoroutineResultBean<T?> {
        // Unlike httpStringExt, this is cancellable: the handler registered below cancels the OkGo
        // call when the coroutine is cancelled. The TypeToken on the next line captures T with its
        // generic arguments because the function is inline and reified.
        return suspendCancellableCoroutine { continuation ->
            val type: Type = object : TypeToken<T>() {}.type
            if (params != null) request.params(params)
            if (headers != null) request.headers(headers)

            when (cacheMode) {
                -1 -> {//自定义
                    if (!cacheKey.isNullOrEmpty()) request.cacheKey(cacheKey)
                    if (cacheModeCustom != null) request.cacheMode(cacheModeCustom)
                    if (cacheTime != null) request.cacheTime(cacheTime)
                }
                0 -> {//无缓存
                }
                1 -> {//两小时内无网络缓存
                    if (!cacheKey.isNullOrEmpty()) request.cacheKey(cacheKey)
                    request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                    request.cacheTime(TimeUnit.HOURS.toMillis(2))
                }
                2 -> {//一天内无网络缓存
                    if (!cacheKey.isNullOrEmpty()) request.cacheKey(cacheKey)
                    request.cacheMode(CacheMode.VALID_FOR_TODAY)
                    request.cacheTime(2)
                }
                3 -> {//缓存永不过期
                    if (!cacheKey.isNullOrEmpty()) request.cacheKey(cacheKey)
                    request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                    request.cacheTime(-1)
                }
            }

            // Parses the body straight into T. For example, a T of List<Item> gives Gson the
            // parameterized List<Item> type, so the elements are parsed as Item.
            request.converter(GsonConverter<T>(type))
            // The Call is obtained before execute so that the cancellation handler and the
            // execution refer to the same call object.
            val call = request.adapt()
            continuation.invokeOnCancellation {
                call.cancel()
            }
            try {
                val response = call.execute()
                if (response != null) {
                    when {
                        // Success needs both a successful status and a non-null converted body;
                        // anything else falls to HttpErrorUtil.
                        response.isSuccessful() && response.body() != null -> {
                            continuation.resume(
                                CoroutineResultBean(
                                    response.body(),
                                    isSuccess = true
                                )
                            )

                        }
                        else -> {
                            val errorInfo = HttpErrorUtil.getErrorInfo(response)
                            continuation.resume(
                                CoroutineResultBean(
                                    null,
                                    isSuccess = false,
                                    msg = errorInfo.msg,
                                    errorCode = errorInfo.code
                                )
                            )
                        }
                    }
                } else {
                    continuation.resume(
                        CoroutineResultBean(
                            null,
                            isSuccess = false,
                            msg = getStringForResExt(R.string.dramevex_data_error),
                            errorCode = -1
                        )
                    )
                }
            } catch (e: Exception) {
                // Conversion failures inside execute land here as well, and become the same code
                // -1 data-error result as network failures.
                e.printStackTrace()
                continuation.resume(
                    CoroutineResultBean(
                        null,
                        isSuccess = false,
                        msg = getStringForResExt(R.string.dramevex_data_error),
                        errorCode = -1
                    )
                )
            }
        }
    }


    /**
     * 通过协程挂起获取数据
     * //param request okgo请求
     * //param params get请求参数
     * //param headers 请求Headers
     * //param cacheMode 缓存模式 Type： -1自定义，0-无缓存，
     * 1-有网络：两小时内无网络缓存，无网络：读取缓存 ，
     * 2-有网络：一天内无网络缓存，无网络：读取缓存
     * 3-缓存永不过期，有缓存时不请求网络
     * //param cacheKey 请求数据的key
     *
     * 还有更多的自定义的比如:
     * //param cacheModeCustom 缓存
     * //param cacheTime 默认缓存时间
     */
    @Suppress("UNCHECKED_CAST")
    suspend inline fun <reified T> httpExecuteExt(
        request: Request<T, *>,
        params: HttpParams? = null,
        headers: HttpHeaders? = null,
        cacheMode: Int = 0,
        cacheKey: String? = null,
        cacheModeCustom: CacheMode? = null,
        cacheTime: Long? = null
    ): T? {
        // Returns the body itself and reports failure by resuming with an exception. Callers
        // therefore wrap it in try/catch instead of reading a result bean.
        return suspendCancellableCoroutine { continuation ->
            if (params != null) request.params(params)
            if (headers != null) request.headers(headers)

            when (cacheMode) {
                -1 -> {//自定义
                    if (!cacheKey.isNullOrEmpty()) request.cacheKey(cacheKey)
                    if (cacheModeCustom != null) request.cacheMode(cacheModeCustom)
                    if (cacheTime != null) request.cacheTime(cacheTime)
                }
                0 -> {//无缓存
                }
                1 -> {//两小时内无网络缓存
                    if (!cacheKey.isNullOrEmpty()) request.cacheKey(cacheKey)
                    request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                    request.cacheTime(TimeUnit.HOURS.toMillis(2))
                }
                2 -> {//一天内无网络缓存
                    if (!cacheKey.isNullOrEmpty()) request.cacheKey(cacheKey)
                    request.cacheMode(CacheMode.VALID_FOR_TODAY)
                    request.cacheTime(2)
                }
                3 -> {//缓存永不过期
                    if (!cacheKey.isNullOrEmpty()) request.cacheKey(cacheKey)
                    request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                    request.cacheTime(-1)
                }
            }


            // T为String时直接读取字符串，否则用Gson解析
            if (String::class.java.simpleName == T::class.java.simpleName) {
                // Reads the whole body as text and casts it to T. A missing body yields null
                // instead of an exception.
                request.converter(Converter<T> { response ->
                    response.body()?.string() as T?
                })
            } else {
                val typeToken = object : TypeToken<T>() {}.type
                request.converter(GsonConverter<T>(typeToken))
            }
            val call = request.adapt()
            // On cancellation this resumes the continuation with the given cause, or with a new
            // CancellationException when there is none, and then cancels the OkGo call.
            continuation.invokeOnCancellation { cause ->
                continuation.resumeWithException(cause ?: CancellationException())
                call.cancel()
            }
            val response: app.http3.ApiResponse<T>? = call.execute()

            // When the coroutine was cancelled while execute ran, the handler above has already
            // settled the continuation, so nothing more is resumed here.
            if (continuation.isCancelled) return@suspendCancellableCoroutine

            // Unlike the bean-returning helpers, a successful status with a null body resumes with
            // null instead of failing.
            if (response != null && response.isSuccessful()) {
                continuation.resumeWith(Result.success(response.body()))
            } else {
                // A failed response that still has a raw body becomes an HttpException built from
                // that response. Without a body, the request's own exception is rethrown, or
                // UnknownError when there is neither a response nor an exception.
                val body = response?.rawResponse?.body()
                if (body != null) {
                    continuation.resumeWithException(HttpException(response))
                } else {
                    val cause = response?.exception ?: UnknownError()
                    continuation.resumeWithException(cause)
                }
            }
        }
    }

    /**
     * A blocking GET whose body is read as [T] (the caller runs it off the main thread, e.g. in
     * withIOResult). A failed call or an empty body throws, which the caller's error branch takes.
     */
    inline fun <reified T> get(url: String, params: HttpParams?, headers: HttpHeaders?): T {
        // Builds a fresh GET on every call, so calls share no request state. The reified TypeToken
        // keeps generic arguments for Gson.
        val type: Type = object : TypeToken<T>() {}.type
        val request = com.lzy.okgo.OkGo.get<T>(url)
        if (params != null) request.params(params)
        if (headers != null) request.headers(headers)
        request.converter(GsonConverter<T>(type))
        val response = request.adapt().execute()
        if (response != null && response.isSuccessful) {
            // A success with a null body is turned into an exception whose message names the url,
            // so callers never receive null from this function.
            return response.body() ?: throw HttpException("empty answer from $url")
        }
        // When the response carries its own exception, that exception is thrown unchanged. Only a
        // null response, or one without an exception, yields the generic HttpException.
        throw response?.exception ?: HttpException("request failed: $url")
    }

    /** [get] answered as a result: the body, or the failure's message (code -1). */
    inline fun <reified T> getResult(url: String, params: HttpParams?, headers: HttpHeaders?): CoroutineResultBean<T> =
        try {
            // true fills isSuccess. Any exception from get, including the empty-body case, becomes
            // a failed bean carrying e.message, which may be null.
            CoroutineResultBean(get<T>(url, params, headers), true)
        } catch (e: Exception) {
            CoroutineResultBean(null, false, e.message, -1)
        }

    /** Sends this request with params and headers and waits for its body as [T], as [get] does. */
    inline fun <reified T> Request<T, *>.awaitKtx(params: HttpParams?, headers: HttpHeaders?): T {
        // Same flow as get, but on an existing request of any method, so the caller chooses GET or
        // POST before calling. The receiver is changed in place, and the call blocks on execute.
        val type: Type = object : TypeToken<T>() {}.type
        if (params != null) this.params(params)
        if (headers != null) this.headers(headers)
        // Replaces any converter already set on this request, so the answer is always parsed by
        // Gson into T.
        this.converter(GsonConverter<T>(type))
        val response = this.adapt().execute()
        if (response != null && response.isSuccessful) {
            return response.body() ?: throw HttpException("empty answer")
        }
        throw response?.exception ?: HttpException("request failed")
    }

    /**
     * A POST whose params go encrypted (EncryptionHelper, as the platform's signed posts send them),
     * answered as [T]; run on the IO dispatcher. A failed call throws.
     */
    suspend inline fun <reified T> suspendsEncryption(url: String, params: HttpParams?, headers: HttpHeaders?): T =
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            // The params are encrypted before the request is built, and only the encrypted
            // HttpParams are sent. The blocking awaitKtx call then runs inside the IO context.
            val encrypted = oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper.encryptionForHttpParams(params)
            com.lzy.okgo.OkGo.post<T>(url).awaitKtx<T>(encrypted, headers)
        }

    /** A POST to url with the signed-in user's headers and the params the block puts, answered as [T]; a failed call throws. */
    inline fun <reified T> sendAllSms(url: String, block: HttpParams.() -> Unit): T {
        // The common headers are built first, and the token headers are then added into the same
        // HttpHeaders object, so one header set carries both.
        val headers = oms.mmc.fortunetelling.baselibrary.http.PlusNetManager.addCommonParams()
        headers.put(oms.mmc.fortunetelling.baselibrary.http.PlusNetManager.addTokenParams())
        // The block runs against a new HttpParams, so only the values it puts are sent with the
        // POST.
        return com.lzy.okgo.OkGo.post<T>(url).awaitKtx<T>(HttpParams().apply(block), headers)
    }

    /** [get] for an answer in the platform's BaseDataBean envelope. */
    inline fun <reified T> getDataBean(url: String, params: HttpParams?, headers: HttpHeaders?):
        oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean<T> =
        get<oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean<T>>(url, params, headers)

    /** [get] under the name some callers use. */
    inline fun <reified T> doBadGet(url: String, params: HttpParams?, headers: HttpHeaders?): T = get<T>(url, params, headers)

    /**
     * 获取网络状态
     * -1 :无网络
     * 1：wifi
     * 2：流量
     */
    fun getNetStateExt(context: Context): Int {
        // A missing system service, or one that is not a ConnectivityManager, counts as no
        // network.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return -1
        // API 23 and above read the active network's capabilities. Older versions use the
        // NetworkInfo type instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = connectivityManager.activeNetwork
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            // Null capabilities, for example when there is no active network, count as no network.
            if (networkCapabilities == null) return -1

            when {
                // Wi-Fi is checked first, so a network reporting both Wi-Fi and cellular
                // transports returns 1. Ethernet and other transports fall to the else branch and
                // return -1.
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    return 1// WIFI
                }
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    return 2// 数据
                }
                else -> {
                    return -1
                }
            }
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo
            // A NetworkInfo that reports itself unavailable counts as no network, even though the
            // object exists.
            if (networkInfo == null || !networkInfo.isAvailable) return -1

            // Only TYPE_MOBILE and TYPE_WIFI are recognized. TYPE_ETHERNET, for example, returns
            // -1.
            when (networkInfo.type) {
                ConnectivityManager.TYPE_MOBILE -> {
                    return 2// 数据
                }
                ConnectivityManager.TYPE_WIFI -> {
                    return 1// WIFI
                }
                else -> {
                    return -1
                }
            }
        }
    }
}
