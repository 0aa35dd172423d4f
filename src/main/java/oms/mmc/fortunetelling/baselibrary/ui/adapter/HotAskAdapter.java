/*
 * Binds each entry of a question list to a row showing user and teacher names and avatars, the
 * question text, the teacher's score and the audio length. The teacher avatar and the question
 * text both log an event and open that teacher's answer page, while hearOf opens a fixed page.
 * freeListen plays the entry's audio only for a logged-in user and otherwise starts the login
 * flow. One MediaPlayer and the playingUrl field are shared by all rows, so starting a clip in one
 * row replaces whatever another row was playing. closeMediaPlayer lets the owner reset that shared
 * player.
 */
package oms.mmc.fortunetelling.baselibrary.ui.adapter;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;

import app.login.MsgHandler;

import oms.mmc.fortunetelling.baselibrary.R;
import oms.mmc.fortunetelling.baselibrary.bean.TouTingBean;

import app.endpoints2.ApiConfig;
import analytics2.EventTracker;

public class HotAskAdapter extends BaseQuickAdapter<TouTingBean.DataBean.ListBean, BaseViewHolder> {
    public Activity activity;
    public MediaPlayer mediaPlayer;
    /**
     * Holds the URL of the clip last started and not yet stopped, or null. The freeListen handler
     * compares it with the tapped item's URL to choose between stop and play.
     */
    public String playingUrl;

    public HotAskAdapter(Activity activity, int layoutResId) {
        super(layoutResId);
        this.activity = activity;
        // The player is created once per adapter and is never released here. closeMediaPlayer only
        // resets it.
        mediaPlayer = new MediaPlayer();
    }

    @Override
    public void convert(BaseViewHolder helper, final TouTingBean.DataBean.ListBean item) {
        try {
            // Restores visibility on recycled rows that a previous failed bind hid in the catch
            // block.
            helper.itemView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(helper.itemView, View.VISIBLE);
            String jobTitle = "";
            // This null check covers only the bracketed title suffix. A null teacher or user still
            // throws on the lines below, and the catch then hides the row.
            if (item.getTeacher() != null && item.getTeacher().getJob_title() != null) {
                jobTitle = "\u3010" + item.getTeacher().getJob_title() + "\u3011";
            }
            ((TextView) helper.getView(R.id.userName)).setText(item.getUser().getNickname());//用户名称
            ((TextView) helper.getView(R.id.masterName)).setText(item.getTeacher().getNickname() + jobTitle);//老师名称
            ((TextView) helper.getView(R.id.userWant)).setText(item.getAsk());//内容

            ImageLoader2.getInstance().loadUrlImageToRound(activity, item.getTeacher().getAvatar(), (ImageView) helper.getView(R.id.masterImg), R.drawable.ysf_image_placeholder_fail);//老师的头像
            //老师头像和心语点击事件
            helper.getView(R.id.masterImg).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The avatar and question-text handlers both log the nickname with a
                    // "tecacher_name-" prefix and open the answer page for the teacher id under
                    // the same fixed channel. Only their event names differ.
                    EventTracker.onEvent(activity, "v10010_shouye_wenda_laoshitouxiang", "tecacher_name-" + item.getTeacher().getNickname());
                    ApiConfig.openUrlChangeChannel(activity, ApiConfig.BASE_YQW_URL + "/answerIndex?answer_uid=" + item.getTeacher().getId(), "dramevex_ljms-az-sy");
                }
            });
            helper.getView(R.id.userWant).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    EventTracker.onEvent(activity, "v10010_shouye_wenda_woyexiangwen", "tecacher_name-" + item.getTeacher().getNickname());
                    ApiConfig.openUrlChangeChannel(activity, ApiConfig.BASE_YQW_URL + "/answerIndex?answer_uid=" + item.getTeacher().getId(), "dramevex_ljms-az-sy");
                }
            });

            ((TextView) helper.getView(R.id.soundTime)).setText(item.getMedia_time() + "\u201d");//音频时长
            helper.getView(R.id.hearOf).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Opens YI_QI_WEN rather than a per-item URL, so every row's hearOf leads to
                    // the same page.
                    ApiConfig.openUrlChangeChannel(activity, ApiConfig.YI_QI_WEN, "dramevex_ljms-az-sy");
                }
            });
            ((TextView) helper.getView(R.id.masterScore)).setText(item.getTeacher().getScore());//老师评分
            ImageLoader2.getInstance().loadUrlImageToRound(activity, item.getUser().getAvatar(), (ImageView) helper.getView(R.id.userImg), R.drawable.ysf_image_placeholder_fail);//用户头像
            //点击播放摁钮
            helper.getView(R.id.freeListen).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Playback requires a logged-in user, otherwise the login flow is started.
                    if (MsgHandler.getMsgHandler().isLogin()) {
                        try {
                            // Tapping the row whose URL is recorded stops playback and clears the
                            // field, so the next tap on that row starts the clip again.
                            if (playingUrl != null && playingUrl.equals(item.getMedia_url())) {
                                mediaPlayer.stop();
                                playingUrl = null;
                            } else {
                                // reset returns the player to the idle state from any state, so
                                // setDataSource is legal even while another row's clip is playing
                                // or preparing.
                                mediaPlayer.reset();
                                mediaPlayer.setDataSource(item.getMedia_url());
                                // prepareAsync returns at once. Playback starts later, when the
                                // prepared listener receives its callback.
                                mediaPlayer.prepareAsync();
                                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mediaPlayer) {
                                        mediaPlayer.start();
                                    }
                                });

                                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mediaPlayer) {
                                    }
                                });
                                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                    @Override
                                    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                                        // Returning true marks the error as handled, so
                                        // MediaPlayer does not go on to call the completion
                                        // listener.
                                        playingUrl = null;
                                        return true;
                                    }
                                });
                                // The URL is recorded before preparation finishes. A failed
                                // preparation clears it in the error listener.
                                playingUrl = item.getMedia_url();
                            }
                        } catch (Exception e) {
                            // Playback errors reset the player and clear the current clip.
                            e.printStackTrace();
                            closeMediaPlayer();
                        }
                    } else {
                        MsgHandler.getMsgHandler().getMsgClick().goLogin(activity);
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            helper.itemView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(helper.itemView, View.GONE);
        }
    }

    /**
     * Resets the player, which is valid in any state, including idle.
     */
    public void closeMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            // Clearing playingUrl sends the next tap on any row to the start branch rather than
            // the stop branch.
            playingUrl = null;
        }
    }

}
