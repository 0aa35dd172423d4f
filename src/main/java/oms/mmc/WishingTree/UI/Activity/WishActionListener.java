/*
 * Handles the buy, return and hang buttons on list items for WtMyWishActivity, and reads the
 * activity's public fields directly. Buy opens the pay list and logs a statistic. Return logs a
 * statistic, then shows a shared confirm dialog whose OK path goes through ReturnDialogCallback to
 * the activity's returnWish. Hang shows the loading dialog and asks for the network time;
 * HangTimeCallback then sends the update, and HangRequestCallback dismisses the dialog on both
 * success and error.
 */
package oms.mmc.WishingTree.UI.Activity;

import oms.mmc.WishingTree.R;
import oms.mmc.WishingTree.bean.ListBean;

import platform.shared.host.app.util.StatisticsUtil;
import platform.shared.tools.InternetTimeHelper;
import platform.shared.wishtree.common.WishActionCallback;
import platform.shared.wishtree.common.WishStatKeys;
import platform.shared.wishtree.util.WishNavigator;
import platform.shared.wishtree.view.dialog.WishConfirmDialog;

public class WishActionListener implements WishActionCallback {

    public final WtMyWishActivity activity;

    public WishActionListener(WtMyWishActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClickBuy() {
        WishNavigator.showElveVexPayList(activity.getActivity());
        StatisticsUtil.onEvent(WishStatKeys.WT_MYWISH_GOBUY_CLICK);
    }

    @Override
    public void onClickReturn(final Object o) {
        StatisticsUtil.onEvent(WishStatKeys.WT_MYWISH_BACK_CLICK);
        // The dialog is built only once; its listener is bound again on every return, so confirm
        // returns the item passed in last.
        if (activity.confirmDialog == null) {
            activity.confirmDialog = new WishConfirmDialog(activity.getActivity());
        }
        activity.confirmDialog.render(R.string.wishingtree_bag_pay_ask3, new ReturnDialogCallback(this, o));
        //这里显示确认对话框
        if (activity.confirmDialog != null && !activity.confirmDialog.isShowing()) {
            activity.confirmDialog.show();
        }
    }

    @Override
    public void onClickHang(Object o) {
        ListBean bean = (ListBean) o;
        // A null item returns before the loading dialog is shown, so no dialog is left open with
        // nothing to close it.
        if (bean == null) {
            return;
        }
        final String listId = bean.getList_id();

        // The dialog is shown before the time lookup starts; HangRequestCallback is the only place
        // that dismisses it.
        activity.wtLoadDialog.show();

        // The network time is delivered to HangTimeCallback.getTime, which computes the expiry
        // from it.
        InternetTimeHelper.getInternetTime(activity.getApplicationContext(), new HangTimeCallback(this, listId, bean));
    }
}
