package oms.mmc.fortunetelling.pray.qifutai.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

import oms.mmc.dramevex.plug.R;

/**
 * wish success dialog.
 *
 */
public class WishSuccessDialog extends FullScreenDialog {
    public ImageView sunView;
    public ImageView lightSpotView;
    public Context context;

    public WishSuccessDialog(Context context) {
        super(context, R.style.qifu_xian_dialog);
        this.context = context;
    }

    /**
     * 隐藏许愿成功和加心提示.
     */
    public void noWish() {
        // Valid only after onCreate has inflated the layout. Before that findViewById returns
        // null.
        findViewById(R.id.qifu_wish_success).setVisibility(View.INVISIBLE);
        findViewById(R.id.qifu_wish_add_heart).setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qifu_xuyuan_success_dialog);
        sunView = findViewById(R.id.qifu_sun);
        lightSpotView = findViewById(R.id.qi_light_spot_iv);
        // These animations are not kept in fields, so nothing here cancels them on dismiss.
        Animation sunAnim = AnimationUtils.loadAnimation(context, R.anim.qifu_sun_anim);
        Animation lightSpotAnim = AnimationUtils.loadAnimation(context, R.anim.qifu_light_spots);
        sunView.startAnimation(sunAnim);
        lightSpotView.startAnimation(lightSpotAnim);
    }

    @Override
    public void show() {
        super.show();
        // Each show makes a new Timer that closes the dialog after 4000 ms, 4 seconds. The dismiss
        // runs on the timer's background thread, not the UI thread, and each timer is cancelled
        // when its task runs, so its thread ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                WishSuccessDialog.this.dismiss();
            }
        }, 4000);
    }

}
