/*
 * Picks one birthday entry for the card type from the shengRi response. It reports status through
 * the view model's LiveData: 1 when a list is present, 0 on error or when no list is returned.
 */
package oms.mmc.liba_power.tarot.viewmodel

import app.http.callback.JsonCallback
import app.http3.ApiResponse

import oms.mmc.liba_power.tarot.activity.TarotLifeCardDetailActivity
import oms.mmc.liba_power.tarot.bean.TarotLifeCardBean

class TarotLifeCardCallback(private val cardType: Int ,private val viewModel: TarotLifeCardViewModel) : JsonCallback<TarotLifeCardBean>() {
    /**
     * Cached responses go through the same handling as network responses.
     */
    override fun onCacheSuccess(response: ApiResponse<TarotLifeCardBean?>?) {
        super.onCacheSuccess(response)
        onSuccess(response)
    }

    override fun onError(response: ApiResponse<TarotLifeCardBean?>?) {
        super.onError(response)
        viewModel.mNetStatusLiveData.value = 0
    }

    override fun onSuccess(response: ApiResponse<TarotLifeCardBean?>?) {
        val shengriList = response?.body()?.data?.shengRiList

        var hasValue = false
        // Index 0 feeds CARD_TYPE_RG and index 1 feeds CARD_TUPE_LH. A list too short for the type
        // still sets status 1 and leaves mShengRiLiveData unchanged. For example, a one-item list
        // with CARD_TUPE_LH does this.
        shengriList?.run {
            if (this.size > 0 && cardType == TarotLifeCardDetailActivity.CARD_TYPE_RG) {
                viewModel.mShengRiLiveData.value = this[0]
            }
            if (this.size > 1 && cardType == TarotLifeCardDetailActivity.CARD_TUPE_LH) {
                viewModel.mShengRiLiveData.value = this[1]
            }
            viewModel.mNetStatusLiveData.value = 1
            hasValue =true
        }

        if (!hasValue) {
            //请求失败
            viewModel.mNetStatusLiveData.value = 0
        }
    }
}
