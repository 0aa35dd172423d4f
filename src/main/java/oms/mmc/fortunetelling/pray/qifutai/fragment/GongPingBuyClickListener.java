/*
 * Click handler for the confirm button in the mall's detail dialog. It checks three things in
 * order: the fragment's buyEnabled guard, the network, and the login state. Only after all three
 * pass does it send the purchase request, and BuyResultCallback handles the reply. Its fields are
 * package-private so that callback can read them.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.view.View;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import app.login.MsgHandler;

import oms.mmc.dramevex.plug.R;

import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi;
import oms.mmc.fortunetelling.pray.qifutai.util.QifuCommonUtil;

public class GongPingBuyClickListener implements View.OnClickListener {
    final int score;
    final int gongPingId;
    final QifuMallFragment fragment;

    public GongPingBuyClickListener(QifuMallFragment fragment, int gongPingId, int score) {
        this.fragment = fragment;
        this.gongPingId = gongPingId;
        this.score = score;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // While a purchase request is in flight, extra taps are ignored.
        if (!fragment.buyEnabled) {
            return;
        }
        if (!QifuCommonUtil.checkNetStatus(fragment.activity)) {
            Toast toast = Toast.makeText(fragment.activity, fragment.activity.getString(R.string.qifu_netwrok_unavailable), Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        // A user who is not logged in gets the login dialog, with the detail dialog passed along,
        // and buyEnabled stays unchanged.
        if (MsgHandler.getMsgHandler().getUserInFo() == null) {
            fragment.activity.showLoginDialog(fragment.detailDialog);
        } else {
            // The guard is cleared before the request goes out, so a quick second tap cannot send
            // a duplicate purchase. BuyResultCallback.onFinish restores it.
            fragment.buyEnabled = false;

            DrameVexApi.getInstance().RequestBuyGongPing("0", "" + fragment.userId, String.valueOf(gongPingId), new BuyResultCallback(this));
        }
    }
}
