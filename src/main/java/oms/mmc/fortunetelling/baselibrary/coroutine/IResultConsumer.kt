/*
 * Turns network results wrapped in BaseDataBean, CoroutineResultBean or Response into their plain
 * payload, throwing DataCheckException when a check fails. dataCheck (null data fails) and
 * httpCheck (status code, plus an optional null check) are the base checks; the other check
 * helpers unwrap one outer layer and delegate to them. The Consumer factories pass the checked
 * value to a callback, and the await helpers first await a Deferred. The OrNull await variants
 * turn every failure except CancellationException into null. updateList merges a page of items
 * into a LiveData list.
 */
package oms.mmc.fortunetelling.baselibrary.coroutine

import androidx.core.util.Consumer
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.exception.DataCheckException
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.util.CryptoUtils

/***
 * 判断数据返回
 */
@Throws(DataCheckException::class)
fun <T> BaseDataBean<T>.dataCheck() =
    data ?: throw DataCheckException(getError() ?: "", "1006")

/***
 * 检查http状态码
 */
@Throws(DataCheckException::class)
fun <T> BaseDataBean<T>.httpCheck(isDataCheck: Boolean = false): T {

    // A missing code counts as passing, so only a present code that fails httpCodeCheck reaches
    // the throw below.
    return if (code == null || httpCodeCheck()) {
        if (isDataCheck) {
            dataCheck()
        } else {
            data as T
            //Ktx中bean.data为了兼容而增加了可空,此处通过强转直接返回T类型数据,不做非空检查
        }
    } else {
        // When getError returns null the exception message is an empty string, and the code is
        // always "1006".
        throw DataCheckException(getError() ?: "", "1006")
    }
}


/***
 * 网络默认写法，判断数据返回数据是否可用,并返回T
 * @param next (T)->Unit 执行过程，表明方法只做判断数据可用,不进行其他操作
 */
fun <B> dataConsumer(next: (B) -> Unit) = Consumer<BaseDataBean<B>> {
    next(it.dataCheck())
}

/**
 * 同[dataConsumer]
 * @param isDataCheck Boolean 表明是否检查data为空时返回错误,默认false(为false时如果data为空则能返回Http成功)
 */
fun <B> httpCheckConsumer(isDataCheck: Boolean = false, next: (B) -> Unit) =
    Consumer<BaseDataBean<B>> {
        next(it.httpCheck(isDataCheck))
    }

/**
 * 函数式接口，合并Consumer和之前的过程
 */
fun <B> coroutineResultConsumer(next: (B) -> Unit) =
    Consumer<CoroutineResultBean<BaseDataBean<B>>> {
        next(it.coroutineDataCheck())
    }

/**
 * If bean is null, the wrapper's own msg and errorCode build the exception. If bean is present,
 * its dataCheck failure propagates instead, with code "1006".
 */
@Throws(DataCheckException::class)
fun <T> CoroutineResultBean<BaseDataBean<T>>.coroutineDataCheck() =
    bean?.let { it.dataCheck() } ?: throw DataCheckException(msg ?: "", "$errorCode")

/***
 * 协程访问http返回
 * @param next T 用于方法参数执行过程
 */
fun <B> coroutineResultHttpConsumer(isDataCheck: Boolean = false, next: (B) -> Unit) =
    Consumer<CoroutineResultBean<BaseDataBean<B>>> {

        next(it.coroutineHttpCheck(isDataCheck))
    }

/***
 * 协程访问http数据
 */
@Throws(DataCheckException::class)
fun <T> CoroutineResultBean<BaseDataBean<T>>.coroutineHttpCheck(
    isDataCheck: Boolean = false
) = bean?.let { it.httpCheck(isDataCheck) }
    ?: throw DataCheckException(msg ?: "", "$errorCode")

/**
 * 加密数据Http接口返回
 * @param B String 加密数据bean
 * @param next T 用于方法参数执行过程
 */
inline fun <reified B> encryptDataConsumer(crossinline next: (B) -> Unit) = Consumer<BaseDataBean<String>> {
    // The payload is status-checked with isDataCheck false, then decrypted and parsed. A null data
    // therefore reaches CryptoUtils.decrypt as is. A new inner consumer is built on each accept
    // call.
    httpCheckConsumer { encryptResponse: String ->
        val decrypt = CryptoUtils.decrypt(encryptResponse)
        // The anonymous TypeToken subclass keeps B's generic arguments, such as List<Foo>, which
        // reified B supplies per call site. Without it Gson would lose them to erasure.
        val listType = object : TypeToken<B>() {}.type
        val gsonBean = Gson().fromJson<B>(decrypt, listType)
        next.invoke(gsonBean)
    }.accept(it)
}

/***
 * 返回处理
 */
fun <B> responseConsumer(next: (B) -> Unit) = Consumer<Response<BaseDataBean<B>>> {
    next(it.responseDataCheck())
}

/***
 * 检查Response数据
 */
@Throws(DataCheckException::class)
fun <T> Response<BaseDataBean<T>>.responseDataCheck() =
    data?.let {
        // With a null data, the message comes from PlusNetManager.getErrorForResult(this) and the
        // code from core rendered as a string.
        it.dataCheck()
    } ?: throw DataCheckException(PlusNetManager.getErrorForResult(this), "$core")

/***
 * 检查Response数据,并返回T的可空类型
 */
@Throws(DataCheckException::class)
fun <T> Response<BaseDataBean<T>>.responseDataOrNull() = try {
    responseDataCheck()
} catch (e: Throwable) {
    // Any Throwable, including DataCheckException from the check, becomes null, so callers cannot
    // tell a failed check from other errors.
    null
}
/**
 * 同[responseConsumer]
 * @param isDataCheck Boolean 表明是否检查data为空时返回错误,默认false(为false时如果data为空则能返回Http成功)
 * @param next T 用于方法参数执行过程
 */
fun <B> responseHttpConsumer(isDataCheck: Boolean = false, next: (B) -> Unit) =
    Consumer<Response<BaseDataBean<B>>> {
        next(it.responseHttpCheck(isDataCheck))
    }

/**
 * Same outer handling as responseDataCheck, but the inner bean goes through httpCheck.
 */
@Throws(DataCheckException::class)
fun <T> Response<BaseDataBean<T>>.responseHttpCheck(
    isDataCheck: Boolean = false
) = data?.let { it.httpCheck(isDataCheck) }
    ?: throw DataCheckException(PlusNetManager.getErrorForResult(this), "$core")

/**
 * 同步更新List数据
 */
fun <T> updateList(isRefresh: Boolean, itemList: MutableLiveData<MutableList<T>>, list: List<T>?) {
    // Refresh clears the existing list in place before appending. For example, [a,b] plus [c]
    // gives [a,b,c], or just [c] when refreshing.
    if (isRefresh) {
        itemList.value?.clear()
    }
    // When LiveData holds no list yet, a new one is created. A null page then still posts an empty
    // list.
    val mutableList: MutableList<T> = itemList.value ?: mutableListOf()
    list?.let {
        mutableList.addAll(it)
    }
    // Reassigning the same instance is what notifies observers of the in-place change.
    // LiveData.setValue must run on the main thread.
    itemList.value = mutableList
}

/**
 * The awaited result's data goes straight to dataCheck, so a null payload throws with code "1006".
 */
@Throws(DataCheckException::class)
suspend fun <T> awaitBaseData(deferred: Deferred<CoroutineResult<BaseDataBean<T>>>) =
    deferred.await().getData().dataCheck()

@Throws(DataCheckException::class)
suspend fun <T> awaitBaseDataForHttp(
    deferred: Deferred<CoroutineResult<BaseDataBean<T>>>,
    isDataCheck: Boolean = false
): T = deferred.await().getData().httpCheck(isDataCheck)

/**
 * Any failure other than CancellationException yields null; cancellation is rethrown so a
 * cancelled caller stops.
 */
suspend fun <T> awaitBaseDataOrNull(deferred: Deferred<CoroutineResult<BaseDataBean<T>>>) =
    try{ deferred.await().getData().dataCheck()}catch (e: CancellationException){throw e}catch (e:Throwable){null}

/**
 * Here a null can mean either a failure or, with isDataCheck false, a successful response whose
 * data was null.
 */
suspend fun <T> awaitBaseDataForHttpOrNull(
    deferred: Deferred<CoroutineResult<BaseDataBean<T>>>,
    isDataCheck: Boolean = false
)=try { deferred.await().getData().httpCheck(isDataCheck) }catch (e: CancellationException){throw e}catch (e:Throwable){null}

/**
 * After awaiting, the CoroutineResultBean layer is checked first, then the inner BaseDataBean.
 */
@Throws(DataCheckException::class)
suspend fun <T> awaitCoroutineData(deferred: Deferred<CoroutineResult<CoroutineResultBean<BaseDataBean<T>>>>) =
    deferred.awaitData().coroutineDataCheck()

@Throws(DataCheckException::class)
suspend fun <T> awaitCoroutineForHttp(
    deferred: Deferred<CoroutineResult<CoroutineResultBean<BaseDataBean<T>>>>,
    isDataCheck: Boolean = false
) = deferred.awaitData().coroutineHttpCheck(isDataCheck)

/**
 * Same as the non-null variant but every exception except cancellation becomes null.
 */
suspend fun <T> awaitCoroutineDataOrNull(deferred: Deferred<CoroutineResult<CoroutineResultBean<BaseDataBean<T>>>>)=
    try{awaitCoroutineData(deferred)}catch (e: CancellationException){throw e}catch (e:Throwable){null}

/**
 * Cancellation is rethrown so the surrounding coroutine still stops. Check failures and other
 * errors become null.
 */
suspend fun <T> awaitCoroutineForHttpOrNull(
    deferred: Deferred<CoroutineResult<CoroutineResultBean<BaseDataBean<T>>>>,
    isDataCheck: Boolean = false
) = try{ awaitCoroutineForHttp(deferred, isDataCheck) }catch (e: CancellationException){throw e}catch (e:Throwable){null}


/**
 * After awaiting, the Response layer is checked with responseDataCheck.
 */
@Throws(DataCheckException::class)
suspend fun <T> awaitResponseData(deferred: Deferred<CoroutineResult<Response<BaseDataBean<T>>>>) =
    deferred.awaitData().responseDataCheck()

@Throws(DataCheckException::class)
suspend fun <T> awaitResponseForHttp(
    deferred: Deferred<CoroutineResult<Response<BaseDataBean<T>>>>,
    isDataCheck: Boolean = false
) = deferred.awaitData().responseHttpCheck(isDataCheck)

/**
 * Rethrowing CancellationException keeps structured cancellation working. Every other failure
 * yields null.
 */
suspend fun <T> awaitResponseDataOrNull(deferred: Deferred<CoroutineResult<Response<BaseDataBean<T>>>>) =
    try {awaitResponseData(deferred)}catch (e: CancellationException){throw e}catch (e:Throwable){ null}


/**
 * Like awaitResponseDataOrNull, but with httpCheck. A successful response with null data also
 * yields null when isDataCheck is false.
 */
suspend fun <T> awaitResponseDataForHttpOrNull(
    deferred: Deferred<CoroutineResult<Response<BaseDataBean<T>>>>,
    isDataCheck: Boolean = false
) = try {awaitResponseForHttp(deferred, isDataCheck)}catch (e: CancellationException){throw e}catch (e:Throwable){null}
