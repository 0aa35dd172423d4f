/*
 * Gift-pack purchase screen with four buttons, each setting a pack size and a score price before
 * calling buyGift. buyGift checks the canBuy flag, the network, the login and the user's score,
 * then sends a purchase request. On success it adds the bought count to the locally stored count
 * for offerId and shows a success dialog. canBuy is set false once the request is issued and true
 * again in onFinish or when the success dialog is closed. View and data setup runs in a runnable
 * 100 ms after setContentView, so the button fields and offerId stay null or 0 until then.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import app.http.ResponseListener;
import com.velviria.base.http.HttpResponse;
import net.sydalor.ApiResult;
import app.login.MsgHandler;
import app.login2.LoginHelper;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongPing;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGongPing;
import oms.mmc.dramevex.plug.R;

import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog;
import oms.mmc.fortunetelling.baselibrary.http.HttpResponseParser;
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi;
import data.model.BaseData;
import app.endpoints2.UmengEventIds;
import oms.mmc.fortunetelling.baselibrary.ui.activity.BaseTopBarActivity;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil;
import oms.mmc.fortunetelling.pray.qifutai.util.QifuCommonUtil;
import oms.mmc.fortunetelling.pray.qifutai.util.QifuPrefs;

/**
 * 商店的Activity
 */
public class QifuMallGiftActivity extends BaseTopBarActivity implements View.OnClickListener {
    public BaseDialog loginDialog;
    /**
     * Set when the login button is tapped; onResume clears it.
     */
    public boolean loginPending;
    public BaseDialog successDialog;
    public Button giftButton1;
    public Button giftButton2;
    public Button giftButton3;
    public Button giftButton4;
    /**
     * Score cost of the chosen pack, compared against the user's score in buyGift.
     */
    public int giftPrice;
    /**
     * Number of items in the chosen pack. addGongPing adds it to the stored count, and the success
     * dialog shows it.
     */
    public int giftNums;
    /**
     * Blocks new purchases while a request is pending or the success dialog is open.
     */
    public boolean canBuy = true;
    public String userId;
    /**
     * Either 155 or 0, taken from getNewYearGongPing. addGongPing stores the bought count under
     * this id.
     */
    public int offerId;
    //正在加载的对话框
    public LoadingDialog loadingDialog;
    public Dialog scoreTipsDialog;
    /**
     * Created while the activity is being constructed, so it posts to the main thread's looper.
     */
    public android.os.Handler handler = new android.os.Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.qifu_mall_gift_fragment);
        loadingDialog = new LoadingDialog(this);
        //延迟初始化界面和数据
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initView();
                initData();
            }
        }, 100);
    }

    public final void initView() {
        ScrollView scroll = findViewById(R.id.scroll);
        giftButton1 = findViewById(R.id.dramevex_qifutai_newyear_1);
        giftButton2 = findViewById(R.id.dramevex_qifutai_newyear_2);
        giftButton3 = findViewById(R.id.dramevex_qifutai_newyear_3);
        giftButton4 = findViewById(R.id.dramevex_qifutai_newyear_4);

        giftButton1.setOnClickListener(this);
        giftButton2.setOnClickListener(this);
        giftButton3.setOnClickListener(this);
        giftButton4.setOnClickListener(this);

    }

    public final void initData() {

        // userId stays null when no user is logged in at this point; buyGift reads it again before
        // sending a request.
        if (MsgHandler.getMsgHandler().getUserInFo() != null) {
            userId = MsgHandler.getMsgHandler().getUserId();
        }

        offerId = getNewYearGongPing();

    }


    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Views are matched by identity. A view that matches no button leaves giftNums and
        // giftPrice as they were and still calls buyGift.
        if (view == giftButton1) {
            MobclickAgent.onEvent(this, UmengEventIds.GROUP_QIFUTAI_GIFT, UmengEventIds.GROUP_QIFUTAI_GIFT_888);
            giftNums = 1;
            giftPrice = 888;

        } else if (view == giftButton2) {
            MobclickAgent.onEvent(this, UmengEventIds.GROUP_QIFUTAI_GIFT, UmengEventIds.GROUP_QIFUTAI_GIFT_5000);
            giftNums = 7;
            giftPrice = 5000;
        } else if (view == giftButton3) {
            MobclickAgent.onEvent(this, UmengEventIds.GROUP_QIFUTAI_GIFT, UmengEventIds.GROUP_QIFUTAI_GIFT_12888);
            giftNums = 18;
            giftPrice = 12888;
        } else if (view == giftButton4) {
            MobclickAgent.onEvent(this, UmengEventIds.GROUP_QIFUTAI_GIFT, UmengEventIds.GROUP_QIFUTAI_GIFT_28888);
            giftNums = 50;
            giftPrice = 28888;
        }
        buyGift(giftNums);
    }

    public final void buyGift(final int nums) {
        // A second tap while a request is in flight returns here silently.
        if (!canBuy) {
            return;
        }
        if (!QifuCommonUtil.checkNetStatus(this)) {
            Toast toast = Toast.makeText(this, getString(R.string.qifu_netwrok_unavailable), Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        // Without user info, only the login prompt is shown and no request is sent.
        if (MsgHandler.getMsgHandler().getUserInFo() == null) {
            showLoginDialog();
            return;
        }
        userId = MsgHandler.getMsgHandler().getUserId();
        int score = 0;
        score = MsgHandler.getMsgHandler().getUserInFo().getScore();
        // For example, a score of 5000 with the 12888 pack opens the tips dialog. With the 5000
        // pack, 5000 < 5000 is false, so the purchase proceeds.
        if (score < giftPrice) {
            showScoreTipsDialog();
            return;
        }

        loadingDialog.show();
        // Sends the user id, the fixed offer "155" and the pack count. The result is handled in
        // the listener below.
        DrameVexApi.getInstance().RequestBuyPackage("0", String.valueOf(userId), String.valueOf(155), "0", nums, new ResponseListener<String>() {
            @Override
            public void onFinish() {
                // Resets the guard when the request ends, whatever the outcome.
                canBuy = true;
            }

            @Override
            public void onSuccess(String data) {
                String str = "RequestBuyBigGift---" + data;
                BaseData status = HttpResponseParser.convertDataStatus(data);
                loadingDialog.dismiss();
                // On success, the local count is updated first, then user info is requested again
                // through LoginHelper.
                if (status.isSuccess()) {
                    //增加贡品数量
                    MobclickAgent.onEvent(QifuMallGiftActivity.this, UmengEventIds.GROUP_QIFUTAI_MALL, UmengEventIds.GROUP_QIFUTAI_MALL_GIFT);
                    addGongPing();

                    if (MsgHandler.getMsgHandler().getUserInFo() != null) {
                        new LoginHelper().getUserInFo(QifuMallGiftActivity.this, null);
                    }
                } else {
                    // Status 21011 is handled like the local low-score case, by showing the score
                    // tips dialog instead of a toast.
                    if (status.getStatus() == 21011) {
                        showScoreTipsDialog();
                        return;
                    }
                    Toast toast = Toast.makeText(QifuMallGiftActivity.this, R.string.dramevex_netword_unusual, Toast.LENGTH_LONG);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            }

            @Override
            public void onError(ApiResult volleyError) {
                // The loading dialog is also dismissed here, so it does not stay up after a failed
                // request.
                loadingDialog.dismiss();
                Toast toast = Toast.makeText(QifuMallGiftActivity.this, R.string.dramevex_netword_unusual, Toast.LENGTH_LONG);
                toast.show();
                VdsAgent.showToast(toast);
            }

            @Override
            public void onResponse(HttpResponse response) {
            }
        });
        // Set after the call is made, so further taps return early until onFinish or a success
        // dialog button resets it.
        canBuy = false;
    }

    /**
     * 购买完成以后，添加贡品信息
     */
    public void addGongPing() {
        final int id = offerId;
        // Reads the existing count for offerId and treats a missing record as 0. For example, a
        // stored 3 plus giftNums 7 saves 10. It uses the field giftNums, not buyGift's parameter.
        UserGongPing ug_result = QifutaiDbUtil.queryUserGongPingById(id);
        int nums = 0;
        if (ug_result != null) {
            nums = ug_result.getNums();
        }
        UserGongPing ug = new UserGongPing();
        ug.setOfferid(id);
        ug.setNums(nums + giftNums);
        QifutaiDbUtil.saveUserGongPing(ug);
        showGiftSuccessDialog(giftNums);
    }

    /**
     * 购买礼包成功
     *
     * @param nums，购买的数量
     */
    public final void showGiftSuccessDialog(final int nums) {
        // One dialog is reused, but its content view and listeners are rebuilt on each call.
        if (successDialog == null) {
            successDialog = new BaseDialog(getActivity());
        }
        successDialog.setContentView(R.layout.qifutai_score_success_dialog);
        successDialog.setCanceledOnTouchOutside(false);
        Button loginsuccess = successDialog.findViewById(R.id.dramevex_dialog_login);
        loginsuccess.setText(R.string.qifu_qingxian_confirm_text);
        ImageView cancel = successDialog.findViewById(R.id.dramevex_dialog_cancel);
        TextView score = successDialog.findViewById(R.id.dramevex_score_login_text);
        // The count is turned into a string to fill the format argument.
        score.setText(getString(R.string.qifu_gongfeng_dialog_text12, nums + ""));

        loginsuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                successDialog.dismiss();
                // Confirm also saves false for the big-gift flag in prefs, which cancel does not
                // do.
                QifuPrefs.saveBigGiftSuccess(getActivity(), false);
                canBuy = true;
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                successDialog.dismiss();
                canBuy = true;
            }
        });
        successDialog.show();
    }

    /**
     * 获取新年贡品ID
     */
    public int getNewYearGongPing() {
        // Returns the fixed id 155 when at least one type-8 entry exists, and 0 otherwise. The
        // row's own fields do not affect the result.
        List<GongPing> temp = QifutaiDbUtil.queryGongPingByType(8);
        if (temp.size() > 0) {
            GongPing temp2 = temp.get(0);
            String temp3 = temp2.getName() + temp2.getType();
            return 155;
        }
        return 0;
    }

    public void showLoginDialog() {
        MobclickAgent.onEvent(getActivity(), UmengEventIds.GROUP_QIFUTAI_LOGIN, UmengEventIds.GROUP_QIFUTAI_LOGIN_SHOWDIALOG);
        // Reused across calls, with its content view and buttons rebound each time.
        if (loginDialog == null) {
            loginDialog = new BaseDialog(getActivity());
        }
        loginDialog.setContentView(R.layout.qifutai_score_login_dialog);
        loginDialog.setCanceledOnTouchOutside(false);
        Button login = loginDialog.findViewById(R.id.dramevex_dialog_login);
        ImageView cancel = loginDialog.findViewById(R.id.dramevex_dialog_cancel);
        TextView score = loginDialog.findViewById(R.id.dramevex_score_login_text);
        score.setText(getString(R.string.qifu_gongfeng_dialog_text11));

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                MobclickAgent.onEvent(getActivity(), UmengEventIds.GROUP_QIFUTAI_LOGIN, UmengEventIds.GROUP_QIFUTAI_LOGIN_CONFIRM);
                // Marks that a login screen was opened from here before handing off to goLogin.
                loginPending = true;
                MsgHandler.getMsgHandler().getMsgClick().goLogin(QifuMallGiftActivity.this);
                loginDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                MobclickAgent.onEvent(getActivity(), UmengEventIds.GROUP_QIFUTAI_LOGIN, UmengEventIds.GROUP_QIFUTAI_LOGIN_CANCEL);
                loginDialog.dismiss();
            }
        });
        loginDialog.show();
    }

    public void showScoreTipsDialog() {
        if (scoreTipsDialog == null) {
            // Created once with the qifu_xian_dialog style and reused afterwards.
            scoreTipsDialog = new Dialog(this, R.style.qifu_xian_dialog);
        }
        scoreTipsDialog.setContentView(R.layout.qifu_get_score_tips_dialog);
        Button qifutai_score_cancelBtn = scoreTipsDialog.findViewById(R.id.qifutai_score_cancelBtn);
        Button qifutai_score_confirmBtn = scoreTipsDialog.findViewById(R.id.qifutai_score_confirmBtn);
        qifutai_score_cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                scoreTipsDialog.cancel();
            }
        });
        qifutai_score_confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Confirm opens the user score screen through the application, then closes the
                // dialog.
                BaseLingJiApplication.getApp().gotoUserScore();
                scoreTipsDialog.dismiss();
            }
        });
        scoreTipsDialog.show();
        VdsAgent.showDialog(scoreTipsDialog);
    }

    @Override
    public void finish() {
        super.finish();
        //实现Activity切换的动画特效
        overridePendingTransition(R.anim.dramevex_right_in, R.anim.dramevex_left_out);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only clears the flag set by the login button; nothing else is done on return.
        if (loginPending) {
            loginPending = false;
        }
    }
}
