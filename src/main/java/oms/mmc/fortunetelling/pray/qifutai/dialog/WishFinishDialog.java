/*
 * Shows the full-screen dialog for a finished wish. It displays the god's picture, loaded by id
 * from the local database, an animated sun and, optionally, a fude reward message. The views are
 * bound in onCreate, so the button setters work only after the dialog has been created. The sun
 * animation is cancelled and cleared both on dismiss and when the dialog is detached from the
 * window.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil;
import oms.mmc.dramevex.plug.R;

/**
 *  许愿完成.
 *
 */
public class WishFinishDialog extends FullScreenDialog {
    public Animation sunAnimation;
    public ImageView sunView;
    public ImageView godView;
    public Button byeButton;
    public Button continueButton;
    public int godId;
    public Context context;
    public boolean showReward;//是否显示奖励福币

    /**
     * Used only when showReward is true; a value of 0 selects the free-offering text instead of
     * the amount text.
     */
    public long fudeAmount;//奖励福币

    public WishFinishDialog(Context context, int godId, boolean showReward, long fudeAmount) {
        super(context, R.style.qifu_xian_dialog);
        this.context = context;
        this.godId = godId;
        this.showReward = showReward;
        this.fudeAmount = fudeAmount;
    }


    /**
     * Leaves showReward false and fudeAmount 0, so no reward text is set.
     */
    public WishFinishDialog(Context context, int godId) {
        super(context, R.style.qifu_xian_dialog);
        this.context = context;
        this.godId = godId;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after super.dismiss(). onDetachedFromWindow repeats this cleanup, and the null
        // check makes the second call do nothing.
        if (sunAnimation != null) {
            sunAnimation.cancel();
            sunAnimation = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qifu_wish_finish_dialog);
        if (showReward) {
            TextView textView = findViewById(R.id.xinde_content_edittext);
            // Example: a fudeAmount of 89 is formatted into the get-fude string, while 0 shows the
            // free tip.
            if (fudeAmount == 0) {
                textView.setText(R.string.qifu_endwish_freefude_tip);
            } else {
                textView.setText(String.format(getContext().getString(R.string.qifu_endwish_getfude_tip), fudeAmount));
            }

        }
        sunView = findViewById(R.id.qifu_sun);
        godView = findViewById(R.id.qifu_god);
        continueButton = findViewById(R.id.qufu_wish_continue);
        byeButton = findViewById(R.id.qifu_wish_not_continue);
        // If the god is not found, godView keeps what the layout gives it. Otherwise the image
        // loads with qifu_qingxian as its placeholder.
        God god = QifutaiDbUtil.queryGodById(godId);
        if (god != null) {
            ImageLoader2.getInstance().displayImage(context, god.getUrl(), godView, R.drawable.qifu_qingxian);
        }
        // The animation is loaded and started only when none is held yet.
        if (sunAnimation == null) {
            sunAnimation = AnimationUtils.loadAnimation(context, R.anim.qifu_sun_anim);
            sunView.startAnimation(sunAnimation);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (sunAnimation != null) {
            sunAnimation.cancel();
            sunAnimation = null;
        }
    }

    /**
     * byeButton is assigned in onCreate, so this must be called after the dialog has been created;
     * the same holds for setContinueBtn.
     */
    public void setByeBtn(View.OnClickListener listener) {
        byeButton.setOnClickListener(listener);
    }

    public void setContinueBtn(View.OnClickListener listener) {
        continueButton.setOnClickListener(listener);
    }
}
