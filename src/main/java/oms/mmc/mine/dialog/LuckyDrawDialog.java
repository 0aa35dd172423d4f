/*
 * Shows a spin-to-win dialog. Its go button spins the dial image and, when the spin ends, passes
 * the dial view to a listener the caller supplied. The drawn flag ties the click handler to the
 * animator: it is raised before a spin starts and cleared when the animation ends, so presses
 * during a spin do nothing.
 */
package oms.mmc.mine.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog;
import oms.mmc.dramevex.plug.R;
import oms.mmc.util.DebouncedClickListener;

public class LuckyDrawDialog extends BaseDialog {
    public View.OnClickListener finishListener;
    /**
     * True from the moment the go button starts a spin until onAnimationEnd resets it.
     */
    public boolean drawn = false;
    public ImageView dialView;

    public LuckyDrawDialog(Context context) {
        super(context);
    }

    public LuckyDrawDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setFinishListener(final View.OnClickListener finishListener){
        this.finishListener = finishListener;
    }

    @Override
    public void dismiss() {
        // Logs a close event on every dismiss, whatever triggered it, before the base class hides
        // the dialog.
        EventTagUtils.onEvent("VIP抽奖弹窗关闭：v1024_vip_tc_close");
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dramevex_dialog_sale_dial);
        // Stored for rotateDial, so rotateDial depends on onCreate having run first.
        dialView = findViewById(R.id.vIvDial);
        findViewById(R.id.vIvGo).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                EventTagUtils.onEvent("VIP抽奖：v1024_vip_tc_choujiang");
                // DebouncedClickListener filters only rapid taps, so this flag is what blocks a
                // second press made during the 4-second spin.
                if (!drawn){
                    drawn = true;
                    rotateDial();
                }
            }
        });
    }

    // 转盘旋转六圈后通知结束监听
    public final void rotateDial(){
        // Each spin starts again at 0 degrees and ends at 2160, so the dial always comes to rest
        // in the same orientation.
        ObjectAnimator animator = ObjectAnimator.ofFloat(dialView, View.ROTATION, 0, 2160);
        animator.setDuration(4000);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared before the listener runs, so the listener can start another spin.
                drawn = false;
                // If the dialog was closed mid-spin, the result is not reported.
                if (finishListener != null && isShowing()) {
                    finishListener.onClick(dialView);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }
}
