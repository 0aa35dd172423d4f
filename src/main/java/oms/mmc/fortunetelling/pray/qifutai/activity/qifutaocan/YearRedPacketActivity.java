/*
 * Runs a yearly red-packet lottery on a 3-column, nine-cell grid whose centre cell is the draw
 * button. On creation it loads the prize list and the user's coin score. A click on the centre
 * cell checks login and then checks free draws or coins. It asks the server for a prize id, then
 * spins a highlight around the eight outer cells before showing the won prize. The shared fields
 * `luck`, `score` and `isRequesting` tie the network callbacks, the animation and the dialogs
 * together. `hasWon` decides the result returned by `finish`.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity.qifutaocan;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velviria.talvavan.login.http.TalvavanUserInFo;

import i.q.a.d.e_2;
import i.q.a.k.b;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.bean.LotteryResultBean;
import oms.mmc.fortunetelling.baselibrary.bean.LucyPrizeBean;
import oms.mmc.dramevex.plug.R;

import org.json.JSONException;
import org.json.JSONObject;

import core.app.base.common.dialog.BuChangDialog;
import core.app.base.common.dialog.ScoreTipsDialog;
import core.app.base.common.listener.OnItemClickListener;
import core.app.base.common.repository.HoroscopeRepository;
import app.activity3.BaseActivity;
import core.app.base.common.util.NameUtils;
import core.app.base.module.pray.adapter.LuckPrizeAdapter;
import core.app.stat.MobStatWrapper;
import oms.mmc.lib_im.activity.ActivityUtils;
import core.app.util.OnSingleClickListener;
import oms.mmc.util.RandomUtils;

public class YearRedPacketActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private TextView notifyText;
    private TextView coinText;
    private LuckPrizeAdapter adapter;
    /**
     * The same list object is handed to the adapter, and index 4 holds a placeholder that becomes
     * the centre draw cell.
     */
    private List<LucyPrizeBean.ContentBean.PrizeBean> prizeList = new ArrayList<>();
    private BuChangDialog loadingDialog;
    /**
     * Remaining free draws, computed as total_luck minus use_luck; it can drop below zero after
     * local decrements, so every check treats it with `<= 0` or `> 0`.
     */
    private int luck = 0;
    /**
     * True from the start of a draw request until the spin animation ends or is cancelled, or an
     * error path clears it; it blocks repeated draws.
     */
    private boolean isRequesting = false;
    /**
     * Set when a draw is attempted while logged out so that onResume reloads the data once login
     * has happened.
     */
    private boolean pendingLogin = false;
    private boolean hasWon = false;
    /**
     * Coin balance, updated only by refreshUserInfo; a paid draw needs at least 50.
     */
    private int score = 0;

    public static final String REQUEST_TO_RED_PACKET_INTENT = "go_to_taocan";
    public static final int REQUEST_TO_RED_PACKET = 8888;


    private void showWinNotify() {
        // Builds ten entries, each a random name with "**", a fixed phrase and a randomly picked
        // prize name, separated by spaces.
        StringBuffer notifyStrBf = new StringBuffer();
        for (int i = 0; i < 10; i++) {
            String nameStr = NameUtils.randomName(true, 1) + "**";
            notifyStrBf.append(nameStr)
                    .append(getString(R.string.dramevex_choudaole))
                    .append(prizeList.get(RandomUtils.nextInt(prizeList.size())).getName())
                    .append("      ");
        }
        // Selecting the TextView lets it scroll when its layout uses marquee ellipsizing.
        notifyText.setSelected(true);
        notifyText.setText(notifyStrBf.toString());
    }


    /**
     * 刷新列表
     */
    private void refreshPrizeList() {
        // Relabels the centre placeholder: "免费抽奖" when free draws remain, otherwise "50福币抽奖",
        // matching the cost rule in startLottery.
        if (prizeList.size() > 4) {
            prizeList.get(4).setName(luck > 0 ? "免费抽奖" : "50福币抽奖");
        }
        adapter.upData(prizeList);
    }

    //=========================================== 福运大奖数据加载 ===================================================

    private void loadLuckPrizes() {
        // Shown here and dismissed in onFinish, so loadingDialog must already exist, which
        // initView guarantees.
        loadingDialog.show();
        // A null userId is passed on when no user info is stored.
        String userId = i.s.l.a.b.c.getMsgHandler().getUserInFo() != null
                ? i.s.l.a.b.c.getMsgHandler().getUserInFo().getUserId() : null;
        HoroscopeRepository.getInstance().getLuckPrize(userId, new e_2<LucyPrizeBean>() {

            @Override
            public void onSuccess(i.q.a.i.a<LucyPrizeBean> response) {
                // Skips UI work if the activity is finishing while the request was in flight.
                if (ActivityUtils.isFinishing(getActivity())) {
                    return;
                }
                if (response.body().getStatus() == 1 && response.body().getContent() != null) {
                    try {
                        // Clearing first means a reload after login replaces the list instead of
                        // appending to it.
                        prizeList.clear();
                        for (int i = 0; i < response.body().getContent().getPrize().size(); i++) {
                            // Inserts the empty placeholder just before the fifth server prize, so
                            // it lands at grid position 4, the centre of the 3x3 grid; with fewer
                            // than five prizes no placeholder is added.
                            if (i == 4) {
                                prizeList.add(new LucyPrizeBean.ContentBean.PrizeBean(-1,
                                        "", "", ""));
                            }
                            prizeList.add(response.body().getContent().getPrize().get(i));
                        }
                        if (response.body().getContent().getUser() != null) {
                            // Example: total_luck 3 and use_luck 1 give luck 2, so the centre cell
                            // reads "免费抽奖".
                            luck = response.body().getContent().getUser().getTotal_luck() - response.body().getContent().getUser().getUse_luck();
                            refreshPrizeList();
                        } else {
                            adapter.upData(prizeList);
                        }
                        // Runs after the list is filled so the ticker can pick real prize names.
                        showWinNotify();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast toast = Toast.makeText(getActivity(), getString(R.string.dramevex_data_error), Toast.LENGTH_LONG);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                } else {
                    Toast toast = Toast.makeText(getActivity(), b.getErrorInfo(response).getMsg(), Toast.LENGTH_LONG);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            }

            @Override
            public void onError(i.q.a.i.a<LucyPrizeBean> response) {
                Toast toast = Toast.makeText(getActivity(), b.getErrorInfo(response).getMsg(), Toast.LENGTH_LONG);
                toast.show();
                VdsAgent.showToast(toast);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 刷新用户信息
     */
    private void refreshUserInfo() {
        // Does nothing without stored user info or a non-empty token.
        if (i.s.l.a.b.c.getMsgHandler().getUserInFo() != null) {
            String token = i.s.l.a.b.c.getMsgHandler().getToken();
            if (TextUtils.isEmpty(token)) return;
            i.s.l.a.d.b.reqUserInFo(this, token, new i.q.a.d.f_2() {
                @Override
                public void onSuccess(i.q.a.i.a<String> response) {
                    if (isFinishing()) {
                        return;
                    }
                    try {
                        // The user object is read from the "data" field of the JSON body, stored
                        // through the message handler, and its score shown in the coin text.
                        JSONObject jsonObject = new JSONObject(response.body());
                        TalvavanUserInFo bean = i.s.l.a.d.a.convertToTalvavanUser(jsonObject.getString("data"));
                        i.s.l.a.b.c.getMsgHandler().saveUserInFo(YearRedPacketActivity.this, jsonObject.getString("data"), bean);
                        score = bean.getScore();
                        coinText.setText(String.valueOf(score));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(i.q.a.i.a<String> response) {
                    if (isFinishing()) {
                        return;
                    }
                    Toast toast = Toast.makeText(YearRedPacketActivity.this, b.getErrorInfo(response).getMsg(), Toast.LENGTH_LONG);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            });
        }
    }

    /**
     * 联网抽奖
     */
    private void startLottery() {
        // Ignores clicks while a draw request or its spin animation is still running.
        if (isRequesting) return;
        // When logged out, marks the pending login and opens the login flow; onResume resumes from
        // there.
        if (!i.s.l.a.b.c.getMsgHandler().isLogin()) {
            pendingLogin = true;
            Toast toast = Toast.makeText(this, getString(R.string.dramevex_please_login), Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            i.s.l.a.b.c.getMsgHandler().getMsgClick().goLogin(this);
            return;
        }
        // A draw goes ahead if a free draw remains or the score covers 50 coins; otherwise the
        // top-up dialog appears.
        if (luck <= 0 && score < 50) {
            showNotEnoughDialog();
        } else {
            isRequesting = true;
            loadingDialog.show();

            String userId = i.s.l.a.b.c.getMsgHandler().getUserInFo() != null
                    ? i.s.l.a.b.c.getMsgHandler().getUserInFo().getUserId() : null;
            HoroscopeRepository.getInstance().getLotteryLuckPrize(userId, new e_2<LotteryResultBean>() {

                @Override
                public void onSuccess(i.q.a.i.a<LotteryResultBean> response) {

                    // The flag is cleared here because no animation will run to clear it later.
                    if (ActivityUtils.isFinishing(getActivity())) {
                        isRequesting = false;
                        return;
                    }
                    if (response.body().getStatus() == 1 && response.body().getContent() != null) {
                        try {
                            // Consumes a free draw locally; from 0 it becomes -1, which still
                            // reads as no free draws.
                            luck = luck - 1;
                            refreshPrizeList();
                            // On success isRequesting stays true; the animation's end or cancel
                            // callback resets it.
                            startRollAnimation(response.body().getContent().getId());
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            isRequesting = false;
                            Toast toast = Toast.makeText(getActivity(), getString(R.string.dramevex_data_error), Toast.LENGTH_LONG);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                    } else {
                        isRequesting = false;
                        Toast toast = Toast.makeText(getActivity(), b.getErrorInfo(response).getMsg(), Toast.LENGTH_LONG);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                }

                @Override
                public void onError(i.q.a.i.a<LotteryResultBean> response) {
                    // Every failure path clears isRequesting so the user can try again.
                    isRequesting = false;
                    Toast toast = Toast.makeText(getActivity(), b.getErrorInfo(response).getMsg(), Toast.LENGTH_LONG);
                    toast.show();
                    VdsAgent.showToast(toast);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // Runs after success or error and hides the loading dialog either way.
                    loadingDialog.dismiss();
                }
            });
        }
    }

    /**
     * 福币不足充值提示
     */
    private void showNotEnoughDialog() {
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.qifu_get_score_tips_dialog);
        Button cancelBtn = dialog.findViewById(R.id.qifutai_score_cancelBtn);
        Button confirmBtn = dialog.findViewById(R.id.qifutai_score_confirmBtn);
        TextView tipView = dialog.findViewById(R.id.qifutai_score_not_enoughTv);
        tipView.setText("您的福币不够，是否充值？");
        confirmBtn.setText("马上充值");
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Cancelling only closes the dialog; no draw is made.
                dialog.cancel();
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Opens the coin top-up screen and then closes this prompt.
                BaseLingJiApplication.getApp().gotoUserScore();
                dialog.dismiss();
            }
        });
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    /**
     * 显示抽奖结果
     */
    private void showResultDialog(int cardId) {
        // Re-reads the user info so the coin count reflects the draw.
        refreshUserInfo();
        for (LucyPrizeBean.ContentBean.PrizeBean bean : prizeList) {
            // Matches the server's prize id against the loaded prizes; if none matches, no dialog
            // shows and hasWon stays unchanged.
            if (cardId == bean.getId()) {
                hasWon = true;
                ScoreTipsDialog dialog = new ScoreTipsDialog(this);

                dialog.setContentView(R.layout.dramevex_plug_dialog_year_red_packet_result);
                TextView storeName = dialog.findViewById(R.id.tv_store);
                storeName.setText(bean.getName() + " x1");
                o.a.b.getInstance().loadUrlImage(this, bean.getImage(), (ImageView) dialog.findViewById(R.id.iv_store), R.color.oms_mmc_transparent);
                dialog.findViewById(R.id.iv_user).setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        dialog.dismiss();
                    }
                });
                TextView tv_to_lucky = dialog.findViewById(R.id.tv_use);
                // The button label uses luck after the decrement in startLottery, so it shows the
                // cost of the next draw.
                if (luck <= 0) {
                    tv_to_lucky.setText(getString(R.string.dramevex_lottery_to_50));
                } else {
                    tv_to_lucky.setText(getString(R.string.dramevex_lottery_to_free));
                }

                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Clears the grid highlight left by the spin once the result dialog
                        // closes.
                        adapter.check(-1);
                    }
                });
                dialog.show();
            }
        }
    }

    /**
     * 开始跑动画
     */
    private void startRollAnimation(int prizeId) {
        // 奖品id对应到九宫格中的停止位置
        int target = prizeId;
        // Ids 0–3 keep their own value; ids 4–8 are remapped.
        switch (prizeId) {
            case 4:
                target = 8;
                break;
            case 5:
                target = 4;
                break;
            case 6:
                target = 7;
                break;
            case 7:
                target = 6;
                break;
            case 8:
                target = 5;
                break;
        }
        // Runs through 63 + target steps, about eight laps of eight cells. Example: id 5 gives
        // target 4, the final value is 67, 67 % 8 = 3, and the highlight stops on position 5.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 8 * 8 - 1 + target);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(3000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Maps step 0–7 to grid positions 0, 1, 2, 5, 8, 7, 6, 3, a clockwise ring around
                // centre cell 4 in the 3-column layout.
                int value = (int) animation.getAnimatedValue() % 8;
                if (value == 3) {
                    adapter.check(5);
                } else if (value == 4) {
                    adapter.check(8);
                } else if (value == 5) {
                    adapter.check(7);
                } else if (value == 6) {
                    adapter.check(6);
                } else if (value == 7) {
                    adapter.check(3);
                } else {
                    adapter.check(value);
                }
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared before the finishing check so the guard never stays set.
                isRequesting = false;

                if (ActivityUtils.isFinishing(YearRedPacketActivity.this)) {
                    return;
                }
                // Passes the original prize id, not the remapped target, because the result dialog
                // matches prize ids.
                showResultDialog(prizeId);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isRequesting = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }

    /**
     * 抽中奖后返回时回传结果
     */
    @Override
    public void finish() {
        // Returns RESULT_OK to the caller only when a result dialog was shown for a matched prize.
        if (hasWon) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    private void initListener() {
        adapter.setAdapterItemOnClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Only the centre cell starts a draw; the event name records whether it is paid or
                // free.
                if (position == 4) {
                    MobStatWrapper.onEvent(getActivity(), luck <= 0 ? "V1014_qifutai_chouhongbao_paychoujiang_click" : "V1014_qifutai_chouhongbao_freechoujiang_click");
                    startLottery();
                }
            }
        });

        /*开通vip*/
        findViewById(R.id.tv_become_vip).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Opens the "ljvip" plugin module from the VIP link.
                BaseLingJiApplication.getApp().getPluginService().openModule(YearRedPacketActivity.this, "ljvip", "");
            }
        });
    }

    private void initView() {
        setTitle(getString(R.string.dramevex_plugin_year_red_packet));
        recyclerView = findViewById(R.id.rv_luck);
        notifyText = findViewById(R.id.tv_notify);
        coinText = findViewById(R.id.tv_coin);
        // Three spans give the 3x3 layout that the animation's position mapping and the centre
        // index 4 depend on.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new LuckPrizeAdapter(this, prizeList);
        recyclerView.setAdapter(adapter);

        ((TextView) findViewById(R.id.tv_become_vip)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ((TextView) findViewById(R.id.tv_become_vip)).getPaint().setAntiAlias(true);

        // Created here because loadLuckPrizes and startLottery show it.
        loadingDialog = new BuChangDialog(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dramevex_plug_activity_year_red_packet);
        // initView must run before initListener and loadLuckPrizes, since both use the adapter and
        // loadingDialog created there.
        initView();
        initListener();

        loadLuckPrizes();
        refreshUserInfo();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads prizes and user info only after a login that startLottery requested; if the user
        // returns still logged out, the flag stays set for the next resume.
        if (pendingLogin) {
            if (i.s.l.a.b.c.getMsgHandler().isLogin()) {
                pendingLogin = false;
                loadLuckPrizes();
                refreshUserInfo();
            }
        }
    }
}
