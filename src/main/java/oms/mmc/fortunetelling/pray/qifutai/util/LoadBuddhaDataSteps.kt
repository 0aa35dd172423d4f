package oms.mmc.fortunetelling.pray.qifutai.util

import app.http3.ApiResponse
import com.lzy.okgo.utils.HttpErrorUtil
import functions.TwoArgCallback
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.pray.qifutai.dao.God
import oms.mmc.dramevex.plug.R

/*
 * The steps LoadBuddhaDataCallback hands to BuddhaDataManage.dealThread: a database step run off
 * the main thread, then a step that reports its result on the UI thread.
 */

/** The request failed: the gods stored from an earlier load are used instead. */
internal fun loadGodsOnError(): () -> List<God>? = { QifutaiDbUtil.queryAllGod() }

/** Reports the stored gods; with none stored, the server's error message (or a data error). */
internal fun reportGodsError(
    callback: TwoArgCallback<List<God>?, String?, Unit>?,
    response: ApiResponse<String?>?
): (List<God>?) -> Unit = { list ->
    callback?.invoke(
        list,
        if (list.isNullOrEmpty()) {
            response?.let { HttpErrorUtil.getErrorInfo(it)?.msg } ?: getStringForResExt(R.string.dramevex_data_error)
        } else null
    )
}

/** Replaces the stored gods with the list just loaded. */
internal fun saveGods(gods: List<God>): () -> Unit = { QifutaiDbUtil.saveGodList(gods) }

/** Reports the loaded list once it is stored. */
internal fun notifyGodsSaved(callback: TwoArgCallback<List<God>?, String?, Unit>?, gods: List<God>): (Unit) -> Unit =
    { callback?.invoke(gods, null) }

/** The answer held no god list: the stored gods are used instead. */
internal fun loadGodsOnEmpty(): () -> List<God>? = { QifutaiDbUtil.queryAllGod() }

/** Reports the stored gods; with none stored, a data error. */
internal fun reportEmptyGods(callback: TwoArgCallback<List<God>?, String?, Unit>?): (List<God>?) -> Unit = { list ->
    callback?.invoke(list, if (list.isNullOrEmpty()) getStringForResExt(R.string.dramevex_data_error) else null)
}

/** The answer was not a success: the stored gods are used instead. */
internal fun loadGodsOnParseError(): () -> List<God>? = { QifutaiDbUtil.queryAllGod() }
