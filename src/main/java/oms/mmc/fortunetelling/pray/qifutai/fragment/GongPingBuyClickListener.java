package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.view.View;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import sdk.module.login.account.user.LingjiUser;

import oms.mmc.dramevex.plug.R;

import plug.core.base.common.net.HoroscopeRepository;
import svga.NetworkUtils;

/**
 * Click handler for the buy button in the detail dialog; one instance per opened item.
 */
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
        // Blocks a second request while one is in flight; BuyResultCallback.onFinish resets the
        // flag.
        if (!fragment.buyEnabled) {
            return;
        }
        if (!NetworkUtils.checkNetStatus(fragment.activity)) {
            Toast toast = Toast.makeText(fragment.activity, fragment.activity.getString(R.string.qifu_netwrok_unavailable), Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        // Without a logged-in user the login dialog is shown and no request is sent.
        if (LingjiUser.getMsgHandler().getUserInFo() == null) {
            fragment.activity.showLoginDialog(fragment.detailDialog);
        } else {
            fragment.buyEnabled = false;

            // The "" + prefix turns a null userId into the text "null" instead of throwing.
            HoroscopeRepository.getInstance().RequestBuyGongPing("0", "" + fragment.userId, String.valueOf(gongPingId), new BuyResultCallback(this));
        }
    }
}
