/*
 * Loads the tarot meaning list for a list screen. Each load calls PlusNetManager.getTarotMeanList,
 * takes the encrypted "data" string from the JSON response and decrypts it with CryptoUtil. Gson
 * then parses it into TarotMeanListData items, which go to handleData from BaseListViewModel.
 * Cached responses take the same path as network ones.
 */
package oms.mmc.liba_power.tarot.viewmodel

import listviewmodel.BaseListViewModel
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.JsonUtils
import oms.mmc.liba_power.tarot.bean.TarotMeanListData
import crypto.CryptoUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import app.http.callback.StringCallback
import app.http3.ApiResponse
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import org.json.JSONObject
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshLayout2

class ToolsTarotViewModel :BaseListViewModel(){

    /**
     * Runs block on Dispatchers.IO inside scope() and suspends the caller until it finishes; an
     * exception thrown by block is rethrown from await.
     */
    suspend fun  <T :Any>doIOAsyncAndAwaitX(block: suspend CoroutineScope.() -> T ):T{
        return scope().async(Dispatchers.IO){block()}.await()
    }


    /**
     * page and recyclerView are not read, so every load asks for the whole list again.
     */
    override fun onLoadData(recyclerView: RefreshLayout2, page: Int) {
        doUILaunch {
            PlusNetManager.getTarotMeanList( object :StringCallback(){
                override fun onSuccess(response: ApiResponse<String>?) {
                    val data = response?.body()
                    // JSONObject and getString throw if the body is not JSON or has no "data" key,
                    // and nothing in this callback catches it.
                    val decryptData = CryptoUtil.decryptData(JSONObject(data).getString("data"),"YOUR_AES_KEY_HERE","YOUR_AES_IV_HERE")
                     "data $decryptData"
                    var list = ArrayList<Any>()
                    val decodeList = JsonUtils.getGson().fromJson<List<TarotMeanListData>>(decryptData, object : TypeToken<List<TarotMeanListData>>() {}.type)
                    // A null or empty parse result still reaches handleData, as an empty list.
                    if(decodeList != null &&  decodeList.isNotEmpty()){
                        list.addAll(decodeList)
                    }
                    handleData(list)

                }

                override fun onCacheSuccess(response: ApiResponse<String>?) {
                    super.onCacheSuccess(response)
                    // A cached body goes through the same decrypt and parse steps, so handleData
                    // can run twice for one load, once for the cache and once for the network.
                    onSuccess(response)
                }
            })

        }
    }
}
