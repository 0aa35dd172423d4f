package oms.mmc.liba_md.activity

import android.view.View

import oms.mmc.liba_md.model.LampDetailData

import functions.ValueCallback2

internal class WishClickListener(
    private val lampDetailData: LampDetailData,
    private val action: SuperLampDetailActivity
) : ValueCallback2<View, Unit> {
    override fun invoke(view: View) {
        // only open the wish page while no wish has been written yet
        if (lampDetailData.wish?.wish_content.isNullOrEmpty()) {
            // A null wish and an empty wish_content both count as not written yet.
            action.mPresenter.goToWish(action.lampId, action.listId)
        }
    }
}
