/*
 * Inflates a list row layout into this RelativeLayout, binds two avatar images and a user name,
 * and makes the voice area start remote audio playback on click. The constructor inflates the
 * layout and then looks up the child views, so setData can only be used after construction. Each
 * setData call replaces the click listener with one bound to the new URL.
 */
package oms.mmc.DaShi.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import common.lib.consult.voice.VoicePlayer;
import common.lib.fortune.base.image.ImageLoader2;

import oms.mmc.DaShi.R;
import oms.mmc.fortunetelling.baselibrary.widget.RoundImageView;

/**
 * 解答条目：用户头像、用户名、老师头像，点击语音区域播放音频
 */
public class DaShiJieDaView extends RelativeLayout {
    public ImageView userImage;
    public ImageView voiceIcon;
    public TextView userName;
    public RoundImageView teacherImage;
    public RelativeLayout voiceLayout;

    public DaShiJieDaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated root here as a child, so findViewById in initViews
        // can reach the item views.
        LayoutInflater.from(context).inflate(R.layout.dashi_jieda_item, this, true);
        initViews();
    }

    public final void initViews() {
        userImage = (ImageView) findViewById(R.id.dashi_iv_jieda_user);
        voiceIcon = (ImageView) findViewById(R.id.dashi_iv_voice);
        userName = (TextView) findViewById(R.id.dashi_tv_jieda_user);
        teacherImage = (RoundImageView) findViewById(R.id.dashi_iv_jieda_laoshi);
        voiceLayout = (RelativeLayout) findViewById(R.id.dashi_rl_voice);

    }

    public void setData(String userImageStr, String teacherImageStr, String userNameStr, final String voiceUrl) {
        // The user avatar goes through the rounded display call, while the teacher image uses a
        // plain load into a RoundImageView. Both fall back to the same default drawable.
        ImageLoader2.getInstance().displayImageRounde(userImageStr, userImage, R.drawable.dramevex_default_icon);
        ImageLoader2.getInstance().displayImage(teacherImageStr, teacherImage, R.drawable.dramevex_default_icon);

        userName.setText(userNameStr);

        final AnimationDrawable animationDrawable = (AnimationDrawable) voiceIcon.getDrawable();
        voiceLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The instrumentation enter and exit calls bracket the handler body.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Playback goes to the shared VoicePlayer singleton with the URL captured when
                // setData ran. A rebound row plays whichever URL it was last given.
                VoicePlayer.getInstance().start(voiceUrl, new VoicePlayer.PlayCallback() {
                    @Override
                    public void onStart(final MediaPlayer player) {
                    }

                    @Override
                    public void onComplete(final MediaPlayer player) {

                    }

                    @Override
                    public void onError(final MediaPlayer player) {
                    }
                });
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
