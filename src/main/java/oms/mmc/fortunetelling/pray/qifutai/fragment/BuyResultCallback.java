/*
 * Handles the server's reply to a purchase request sent by GongPingBuyClickListener. It reaches
 * the mall fragment and the item's id and score through that listener's package-private fields.
 * buyEnabled was cleared before the request was sent, and it is set back to true only in onFinish.
 * On success the callback adds the item to the local store, passes the item's score to
 * LittleMonkFacade.task_UseFuBi, refreshes the user info and closes the detail dialog. Failures
 * show either the score tips dialog or a network-error toast.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.umeng.analytics.MobclickAgent;

import com.velviria.base.http.HttpResponse;
import app.http.ResponseListener;
import net.sydalor.ApiResult;
import app.login2.LoginHelper;
import app.login.MsgHandler;

import oms.mmc.dramevex.plug.R;

import app.endpoints2.UmengEventIds;
import oms.mmc.fortunetelling.baselibrary.http.HttpResponseParser;
import data.model.BaseData;
import router.facade.LittleMonkFacade;

import oms.mmc.util.AppUtil;

public class BuyResultCallback implements ResponseListener<String> {
    private final GongPingBuyClickListener listener;

    public BuyResultCallback(GongPingBuyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        // Lets GongPingBuyClickListener.onClick accept taps again; it dropped them while this
        // request was in flight.
        listener.fragment.buyEnabled = true;
    }

    @Override
    public void onResponse(HttpResponse mCall) {
    }

    @Override
    public void onSuccess(String s) {
        String logText = "RequestBuyGongPing---" + s;
        // When the host activity is finishing, the reply is ignored, so no views or dialogs of a
        // dead screen are touched.
        if (AppUtil.isFinishing(listener.fragment.getActivity())) { // Activity已经结束
        } else {
            // The raw response string is parsed into a status wrapper, and its success flag picks
            // the branch.
            BaseData bean = HttpResponseParser.convertDataStatus(s);
            if (bean.isSuccess()) {
                MobclickAgent.onEvent(listener.fragment.activity, UmengEventIds.GROUP_QIFUTAI_MALL, UmengEventIds.GROUP_QIFUTAI_MALL_GONGPING);
                // Records the purchase locally and refreshes the list before the toast, so the new
                // count is visible when the dialog closes.
                listener.fragment.addGongPing(listener.gongPingId);
                LittleMonkFacade.task_UseFuBi(listener.score);
                Toast toast = Toast.makeText(listener.fragment.activity, R.string.qifu_qingxian_duihuan_success, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                // The user info is re-fetched only for a logged-in user, with null as the second
                // argument.
                if (MsgHandler.getMsgHandler().getUserInFo() != null) {
                    LoginHelper msgHandler = new LoginHelper();
                    msgHandler.getUserInFo(listener.fragment.getActivity(), null);
                }
                // detailDialog is never null here, because this callback's listener is created in
                // showGongPingDetail after that dialog exists.
                listener.fragment.detailDialog.dismiss();

            } else {
                // 积分不足
                if (bean.getStatus() == 21011) {
                    listener.fragment.showScoreTipsDialog();
                } else {
                    // Any failure status other than 21011 falls back to the generic network-error
                    // toast.
                    Toast toast = Toast.makeText(listener.fragment.activity, R.string.dramevex_netword_unusual, Toast.LENGTH_LONG);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            }
        }
    }

    @Override
    public void onError(ApiResult e) {
        // A failed request shows the same long network-error toast as an unrecognized failure
        // status.
        Toast toast = Toast.makeText(listener.fragment.activity, R.string.dramevex_netword_unusual, Toast.LENGTH_LONG);
        toast.show();
        VdsAgent.showToast(toast);
    }
}
