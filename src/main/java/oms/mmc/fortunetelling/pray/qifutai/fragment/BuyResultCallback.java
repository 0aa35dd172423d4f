package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.umeng.analytics.MobclickAgent;

import sdk.module.http.callback.HttpCall;
import sdk.module.http.callback.HttpCallback;
import com.velviria.base.http.error.HttpError;
import sdk.module.login.account.request.UserInfoFetcher;
import sdk.module.login.account.user.LingjiUser;

import oms.mmc.dramevex.plug.R;

import plug.core.base.common.analytics.StatIds;
import plug.core.base.common.net.ResultConverter;
import plug.core.base.common.net.model.ResultData;
import plug.core.reward.task.TaskHelper;

import oms.mmc.lib_im.activity.ActivityUtils;

public class BuyResultCallback implements HttpCallback<String> {
    /**
     * The listener supplies the fragment, item id and score for this purchase.
     */
    private final GongPingBuyClickListener listener;

    public BuyResultCallback(GongPingBuyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        // Re-enables buying after any outcome, undoing the lock set before the request in
        // GongPingBuyClickListener.
        listener.fragment.buyEnabled = true;
    }

    @Override
    public void onResponse(HttpCall mCall) {
    }

    @Override
    public void onSuccess(String s) {
        String logText = "RequestBuyGongPing---" + s;
        // Skips all UI work when the activity is finishing, since toasts and dialogs need a live
        // activity.
        if (ActivityUtils.isFinishing(listener.fragment.getActivity())) { // Activity已经结束
        } else {
            ResultData bean = ResultConverter.convertDataStatus(s);
            if (bean.isSuccess()) {
                MobclickAgent.onEvent(listener.fragment.activity, StatIds.GROUP_QIFUTAI_MALL, StatIds.GROUP_QIFUTAI_MALL_GONGPING);
                // The local count is only raised after the server confirms the purchase.
                listener.fragment.addGongPing(listener.gongPingId);
                TaskHelper.task_UseFuBi(listener.score);
                Toast toast = Toast.makeText(listener.fragment.activity, R.string.qifu_qingxian_duihuan_success, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                // Refetches user info while logged in, so the updated score is loaded after
                // spending.
                if (LingjiUser.getMsgHandler().getUserInFo() != null) {
                    UserInfoFetcher msgHandler = new UserInfoFetcher();
                    msgHandler.getUserInFo(listener.fragment.getActivity(), null);
                }
                // detailDialog must exist here; it was created by showGongPingDetail before the
                // buy button could be pressed.
                listener.fragment.detailDialog.dismiss();

            } else {
                // 积分不足
                if (bean.getStatus() == 21011) {
                    // Status 21011 means not enough points and offers a way to earn more; any
                    // other failure shows a network error toast.
                    listener.fragment.showScoreTipsDialog();
                } else {
                    Toast toast = Toast.makeText(listener.fragment.activity, R.string.dramevex_netword_unusual, Toast.LENGTH_LONG);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            }
        }
    }

    @Override
    public void onError(HttpError e) {
        // Unlike onSuccess, this does not check whether the activity is finishing.
        Toast toast = Toast.makeText(listener.fragment.activity, R.string.dramevex_netword_unusual, Toast.LENGTH_LONG);
        toast.show();
        VdsAgent.showToast(toast);
    }
}
