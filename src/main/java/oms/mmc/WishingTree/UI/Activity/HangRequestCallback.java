/*
 * Finishes a hang request for one wish. On success it closes the loading dialog, writes the new
 * expiry into the tapped item and redraws the list. It then shows a success toast, posts a refresh
 * event and records a statistic. On error it closes the dialog and shows a failure toast. It
 * reaches the screen through the HangTimeCallback it was built with and that callback's listener.
 */
package oms.mmc.WishingTree.UI.Activity;

import oms.mmc.WishingTree.R;
import oms.mmc.WishingTree.bean.UserReturnWishBean;

import com.lzy.okgo.model.Response;

import platform.shared.host.app.util.StatisticsUtil;
import platform.shared.wishtree.common.WishStatKeys;
import platform.shared.wishtree.event.WishRefreshEvent;
import platform.shared.wishtree.net.callback.WishJsonCallback;

public class HangRequestCallback extends WishJsonCallback<UserReturnWishBean> {
    public final HangTimeCallback hangTimeCallback;
    public final long expired_at;

    public HangRequestCallback(HangTimeCallback hangTimeCallback, long expired_at) {
        this.hangTimeCallback = hangTimeCallback;
        this.expired_at=expired_at;
    }

    @Override
    public void onSuccess(Response<UserReturnWishBean> response) {
        hangTimeCallback.listener.activity.wtLoadDialog.dismiss();
        // The expiry is written locally only after the server confirms it. It is the same seconds
        // value that HangTimeCallback sent in the request.
        hangTimeCallback.bean.setExpired_at(expired_at);
        hangTimeCallback.listener.activity.adapter.notifyDataSetChanged();
        hangTimeCallback.listener.activity.toast(R.string.aldalor_hangtree_succ);

        //通知刷新
        WishRefreshEvent.send(true);
        StatisticsUtil.onEvent(WishStatKeys.WT_MYWISH_HOLD_CLICK);
    }

    @Override
    public void onError(Response<UserReturnWishBean> response) {
        super.onError(response);
        hangTimeCallback.listener.activity.wtLoadDialog.dismiss();
        hangTimeCallback.listener.activity.toast(R.string.aldalor_hangtree_fail);
    }
}
