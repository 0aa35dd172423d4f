/*
 * Shows a timed offer dialog with a go button and a minutes-and-seconds countdown that starts at
 * three minutes and closes the dialog when it runs out. startCountdown ticks once a second on a
 * shared scheduled pool and decrements remainingSeconds there. It posts each label update, or the
 * final dismiss, to the UI thread. dismiss cancels the scheduled task, so ticks stop with the
 * dialog whichever side closes it.
 */
package oms.mmc.mine.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.fortunetelling.baselibrary.util.ThreadPoolManager;
import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog;
import oms.mmc.dramevex.plug.R;
import oms.mmc.util.DebouncedClickListener;

public class RedPacketDialog extends BaseDialog {
    /**
     * Counts down from 180; onCreate shows this starting value before the first tick.
     */
    public int remainingSeconds = 3 * 60;
    public TextView timeView;
    /**
     * Assigned by startCountdown and cancelled either by dismiss or by the task itself once time
     * runs out.
     */
    public ScheduledFuture<?> countdownFuture;
    /**
     * Kept for ThreadPoolManager.runOnUiThread, which the countdown calls from the pool thread.
     */
    public Context context;
    public View.OnClickListener goClickListener;

    public RedPacketDialog(Context context) {
        super(context);
        this.context = context;
    }

    public RedPacketDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void setGoClickListener(View.OnClickListener goClickListener) {
        this.goClickListener = goClickListener;
    }

    @Override
    public void dismiss() {
        EventTagUtils.onEvent("VIP抽奖红包关闭按钮：v1024_vip_hongbao_close");
        if (countdownFuture != null){
            countdownFuture.cancel(true);
        }
        super.dismiss();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dramevex_dialog_sale_dial_result);
        timeView = findViewById(R.id.vTvTime);
        // Shows "03 : 00" at once, since the first tick only comes a second later.
        timeView.setText(formatTime(remainingSeconds));

        findViewById(R.id.vIvGo).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                EventTagUtils.onEvent("VIP抽奖红包支付按钮：v1024_vip_hongbao_pay");
                if (goClickListener != null) {
                    goClickListener.onClick(v);
                }
            }
        });
        // Called after timeView is looked up, because every tick writes to it.
        startCountdown();
    }

    public final void startCountdown() {
        // The first run comes after one second and then one runs every second, so the label shows
        // 03 : 00, 02 : 59 and so on.
        countdownFuture = ThreadPoolManager.getInstance().getScheduledThreadPool().scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                remainingSeconds -= 1;
                // The value first goes negative on the 181st tick, one second after 00 : 00 is
                // shown. It is clamped back to 0 before the task cancels itself and posts the
                // dismiss.
                if (remainingSeconds < 0) {
                    remainingSeconds = 0;
                    if (countdownFuture != null) {
                        countdownFuture.cancel(true);
                    }
                    ThreadPoolManager.runOnUiThread(context, new Runnable() {
                        @Override
                        public void run() {
                            // isShowing skips the dismiss if the user already closed the dialog
                            // before this posted runnable ran.
                            if (timeView != null && isShowing()) {
                                dismiss();
                            }
                        }
                    });
                } else {
                    ThreadPoolManager.runOnUiThread(context, new Runnable() {
                        @Override
                        public void run() {
                            if (timeView != null && isShowing()) {
                                timeView.setText(formatTime(remainingSeconds));
                            }
                        }
                    });
                }
            }
        }, 1, 1, TimeUnit.SECONDS);
    }

    public final String formatTime(int seconds) {
        // Zero or negative input gives the fixed all-zero label.
        if (seconds <= 0) {
            return "00 : 00";
        }
        int minutes = seconds / 60;
        int secs = seconds % 60;
        // Pads each part to two digits, e.g. 125 seconds gives minutes 2 and secs 5, shown as "02
        // : 05".
        String minutesStr = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
        String secondsStr = secs < 10 ? "0" + secs : String.valueOf(secs);
        return minutesStr + " : " + secondsStr;
    }

}
