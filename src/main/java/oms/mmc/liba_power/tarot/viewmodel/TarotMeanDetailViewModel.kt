/*
 * Loads a tarot card's meaning and shows it as a list. requestToratMeanDetail asks PlusNetManager
 * for the card, and both cached and network answers are handled by onSuccess. onSuccess publishes
 * the card data and image, builds one TarotMeanItem per section, and pushes the items into the
 * shared adapter. setAdapter attaches that adapter to a RecyclerView with a vertical layout.
 * mNetLiveData reports the outcome as 1 for success and 0 for error.
 */
package oms.mmc.liba_power.tarot.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.http.callback.JsonCallback
import app.http3.ApiResponse as Response
import app.multitype.ItemAdapter
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.liba_power.tarot.adapter.holder.MeanHolder
import oms.mmc.liba_power.tarot.bean.TarotMeanData
import oms.mmc.liba_power.tarot.bean.TarotMeanItem
import oms.mmc.liba_power.tarot.bean.TarotMeanResult

class TarotMeanDetailViewModel : BaseSuperXViewModel() {
    val adapter = ItemAdapter()
    var mTarotMeanDetailLiveData = MutableLiveData<TarotMeanData>()
    /**
     * Keeps the image from the first response that had one, because later responses only fill it
     * while it is still empty.
     */
    val liveCardImg = MutableLiveData<String>()
    var mNetLiveData = MutableLiveData<Int>()

    fun requestToratMeanDetail(cardId: String) {
        doUILaunchX({
            PlusNetManager.requestTarotMean(cardId, object : JsonCallback<TarotMeanResult>() {
                override fun onCacheSuccess(response: Response<TarotMeanResult>?) {
                    // Cached data goes through the same path as network data, so onSuccess can run
                    // twice for one request, once for each source.
                    super.onCacheSuccess(response)
                    onSuccess(response)
                }

                override fun onError(response: Response<TarotMeanResult>?) {
                    super.onError(response)
                    mNetLiveData.postValue(0)
                }

                override fun onSuccess(response: Response<TarotMeanResult>?) {
                    val tarotResult = response?.body()
                    val data = tarotResult?.getData()
                    // Sections are appended in the fixed order of their type codes, 0 to 5.
                    val items = mutableListOf<TarotMeanItem>()
                    data?.let {
                        mTarotMeanDetailLiveData.value = it
                        if (liveCardImg.value.isNullOrEmpty()) {
                            liveCardImg.value = it.getTarotCardImgUrl()
                        }
                    }
                    data?.getXiangZheng()?.let {
                        it.setType(0)
                        items.add(it)
                    }
                    data?.getJieShi()?.let {
                        it.setType(1)
                        items.add(it)
                    }
                    // Types 0 and 1 are added whenever present, but types 2 to 5 also need a
                    // non-empty getDec(). For example, an empty getAiQing() description yields
                    // types 0, 1, 3, 4, 5.
                    data?.getAiQing()?.let {
                        it.setType(2)
                        if (it.getDec() != null && it.getDec().isNotEmpty()) items.add(it)
                    }
                    data?.getCaiYun()?.let {
                        it.setType(3)
                        if (it.getDec() != null && it.getDec().isNotEmpty()) items.add(it)

                    }
                    data?.getNiWei()?.let {
                        it.setType(4)
                        if (it.getDec() != null && it.getDec().isNotEmpty()) items.add(it)

                    }
                    data?.getShiYe()?.let {
                        it.setType(5)
                        if (it.getDec() != null && it.getDec().isNotEmpty()) items.add(it)

                    }
                    // Without an activity the list is left untouched, but success is still posted
                    // below. The same happens when data was null and the list is empty.
                    if (getActivity() != null) {
                        adapter.register(TarotMeanItem::class.java, MeanHolder())
                        adapter.swapData(items)
                        adapter.notifyDataSetChanged()

                    }
                    mNetLiveData.postValue(1)
                }

            })
        })

    }

    /**
     * Attaches the same adapter instance that onSuccess later fills with swapped data.
     */
    fun setAdapter(  recyclerView: RecyclerView){
        recyclerView.setAdapter(adapter)
        recyclerView.setLayoutManager(LinearLayoutManager(
            getActivity(),
            LinearLayoutManager.VERTICAL,
            false
        ))
    }



}
