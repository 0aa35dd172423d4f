/*
 * Receives the network time for a hang action and sends the update request with a new expiry. The
 * request is answered by HangRequestCallback, which gets this instance and the same expiry.
 */
package oms.mmc.WishingTree.UI.Activity;

import oms.mmc.WishingTree.bean.ListBean;

import platform.shared.tools.InternetTimeHelper;
import platform.shared.wishtree.net.WishApi;

public class HangTimeCallback implements InternetTimeHelper.TimeCallback {
    public final WishActionListener listener;
    public final String listId;
    public final ListBean bean;

    public HangTimeCallback(WishActionListener listener, String listId, ListBean bean) {
        this.listener = listener;
        this.listId = listId;
        this.bean = bean;
    }

    @Override
    public void getTime(long netTime) {
        //过期时间:三天后,单位秒
        final long expired_at = (netTime + 259200000L) / 1000L;
        // Example: netTime 1,000,000,000,000 ms plus 259,200,000 ms is 1,000,259,200,000 ms, which
        // divides to 1,000,259,200 seconds. That value goes both into the request and into the
        // callback, so the item gets exactly what was sent.
        WishApi.requestUpdateUser(listId, "", "", -1, expired_at, new HangRequestCallback(this, expired_at));
    }
}
