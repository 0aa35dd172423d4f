/*
 * Shows a full-screen dialog where the user picks an offering of 0, 888, 1888 or 8888 fude to
 * fulfil a wish, then sends that choice to the server. The four radio buttons share one listener
 * that keeps a single choice checked and stores its amount in fudeValue. The confirm button runs
 * requestBackWish, which checks the user's score, shows a loading dialog and calls the wish API
 * with userId, userGodId, fudeValue and wishId. Callers set the god id, wish id, god name and
 * result listener before the user confirms, because the request reads those fields at the moment
 * it is sent.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.umeng.analytics.MobclickAgent;

import app.login.MsgHandler;
import data.model.BaseData;
import net.sydalor.ApiResult;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.ext.ResourceExtKt;
import oms.mmc.fortunetelling.baselibrary.http.HttpResponseParser;
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi;
import oms.mmc.fortunetelling.baselibrary.http.StringHttpCallback;
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil;
import oms.mmc.dramevex.plug.R;

import org.json.JSONObject;

public class WishBackDialog extends BaseDialog implements View.OnClickListener {
    public RadioButton freeRadio;// 免福币
    public RadioButton eightRadio;// 888福币
    public RadioButton eighteenRadio;// 1888福币
    public RadioButton eightyEightRadio;// 8888福币
    /**
     * Starts at 888 to match eightRadio, which bindViews checks by default; the radio listener
     * later overwrites it with 0, 888, 1888 or 8888.
     */
    public int fudeValue = 888;
    public TextView contentView;
    /**
     * Read only once, from the logged-in user's info in the constructor; it stays null if no user
     * info is present at that moment.
     */
    public String userId;
    public long userGodId;
    public long wishId;
    public LoadingDialog loadingDialog;

    public Context context;
    public BaseLingJiApplication application;
    public DrameVexApi wishHttp;
    public OnBackWishListener backWishListener;
    public WishAmountClickListener clickListener;

    public WishBackDialog(Context context, DrameVexApi wishHttp,
            BaseLingJiApplication application) {
        super(context, R.style.qifu_peace_dialog);
        // Runs before context and application are assigned. It only needs the dialog itself, since
        // it creates clickListener and binds the views, so contentView is ready for setmGodName
        // right after construction.
        initDialog();
        this.context = context;
        this.application = application;
        this.wishHttp = wishHttp;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        TalvavanUserInFo inFo = MsgHandler.getMsgHandler().getUserInFo();
        if (inFo != null) {
            userId = inFo.getUserId();
        }
    }

    private void initDialog() {
        if (clickListener == null) {
            clickListener = new WishAmountClickListener();
        }
        this.setContentView(R.layout.qifu_xisui_dialog);
        bindViews();
    }

    private void bindViews() {
        findViewById(R.id.qifu_xisui_homert).setOnClickListener(this);
        // The empty listener makes the background view clickable, so taps on it are consumed and
        // do nothing.
        findViewById(R.id.qifu_xisui_back_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        findViewById(R.id.qifu_xisui_sure_btn).setOnClickListener(this);
        contentView = findViewById(R.id.qifu_xisui_content_tv);
        freeRadio = findViewById(R.id.qifu_xisui_freefubi_rbtn);
        eightRadio = findViewById(R.id.qifu_xisui_8fubi_rbtn);
        eighteenRadio = findViewById(R.id.qifu_xisui_18fubi_rbtn);
        eightyEightRadio = findViewById(R.id.qifu_xisui_88fubi_rbtn);
        freeRadio.setOnClickListener(clickListener);
        eightRadio.setOnClickListener(clickListener);
        eighteenRadio.setOnClickListener(clickListener);
        eightyEightRadio.setOnClickListener(clickListener);
        // Preselects the 888 option so the checked button agrees with the initial fudeValue.
        eightRadio.setChecked(true);
    }

    @Override
    public void initAnim() {
        // Stretches the dialog window to match the parent in both width and height.
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // The close button dismisses only while the dialog is showing. The only other view wired
        // to this listener is the confirm button, which starts the request.
        if (v.getId() == R.id.qifu_xisui_homert) {
            if (this.isShowing()) {
                this.dismiss();
            }
        } else {
            EventTagUtils.onEvent("我的祈福_还愿_随缘：v1024_myqifu_haiyuan_suiyuan");
            requestBackWish();
        }
    }

    public void setOnBackWishListener(OnBackWishListener listener) {
        this.backWishListener = listener;
    }

    public void setUserGodId(long userGodId) {
        this.userGodId = userGodId;
    }

    /**
     * 设置神灵名称.
     *
     * @param name 神灵名称
     */
    public void setmGodName(String name) {
        // Null or empty names become an empty string, so the formatted text never shows "null".
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        if (contentView != null) {
            String content = ResourceExtKt.getStringForResExt(R.string.qifu_xisui_diaolog_content);
            contentView.setText(String.format(content,name));
        }
    }

    public void setmWishId(Long wishId) {
        this.wishId = wishId;
    }

    public class WishAmountClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // All four radios are cleared first and then the tapped one is rechecked, so exactly
            // one stays checked. Any id not matched by the first three branches falls through to
            // the 8888 branch.
            int id = v.getId();
            clearRadioChecked();
            if (id == R.id.qifu_xisui_freefubi_rbtn) {
                fudeValue = 0;
                freeRadio.setChecked(true);
                EventTagUtils.onEvent("我的祈福_还愿_免费：v1024_myqifu_haiyuan_free");
            } else if (id == R.id.qifu_xisui_8fubi_rbtn) {
                fudeValue = 888;
                eightRadio.setChecked(true);
                EventTagUtils.onEvent("我的祈福_还愿_888福币：v1024_myqifu_haiyuan_888");
            } else if (id == R.id.qifu_xisui_18fubi_rbtn) {
                fudeValue = 1888;
                eighteenRadio.setChecked(true);
                EventTagUtils.onEvent("我的祈福_还愿_1888福币：v1024_myqifu_haiyuan_1888");
            } else {
                EventTagUtils.onEvent("我的祈福_还愿_8888福币：v1024_myqifu_haiyuan_8888");
                fudeValue = 8888;
                eightyEightRadio.setChecked(true);
            }
            new StringBuilder().append("btn:   fudevalue  ").append(fudeValue);
        }
    }

    public final void clearRadioChecked() {
        freeRadio.setChecked(false);
        eightRadio.setChecked(false);
        eighteenRadio.setChecked(false);
        eightyEightRadio.setChecked(false);
    }

    public final void requestBackWish() {
        // The score check runs only when user info exists; without it the request is sent
        // unchecked. Example: a score of 500 with 888 chosen shows the no-fude toast and opens the
        // score page. The free option (0) passes for any score of 0 or more.
        if (MsgHandler.getMsgHandler().getUserInFo() != null && MsgHandler.getMsgHandler().getUserInFo().getScore() < fudeValue) {
            showToast(R.string.qifu_backwish_nofubi);

            if (application != null) {
                application.gotoUserScore();
            }
            return;
        }
        // Shown here and dismissed either in onError or at the end of onSuccess, whichever path
        // the response takes.
        loadingDialog.show();
        wishHttp.RequestBackWish(userId, userGodId, fudeValue, wishId,
                new StringHttpCallback() {
                    @Override
                    public void onError(ApiResult res) {
                        loadingDialog.dismiss();
                        showToast(R.string.qifu_backwish_fail);
                    }

                    @Override
                    public void onSuccess(String responseBody) {
                        BaseData resultData;
                        resultData = HttpResponseParser.convert(responseBody);
                        try {
                            // Success needs two things: the wrapper must report success, and its
                            // content JSON must carry status true. A missing status reads as
                            // false.
                            if (resultData.isSuccess()) {
                                String data = resultData.getContent();
                                JSONObject jsonObj = new JSONObject(data);
                                boolean status = jsonObj.optBoolean("status");
                                if (status) {
                                    // The wish is removed from the local database, then the
                                    // listener gets one tenth of the offering, rounded: 888 gives
                                    // 89, 1888 gives 189, 8888 gives 889 and 0 gives 0.
                                    QifutaiDbUtil.deleteWishById(wishId);
                                    if (backWishListener != null) {
                                        backWishListener.onBackWish(Math
                                                .round(fudeValue / 10f));
                                    }
                                    WishBackDialog.this.dismiss();
                                    MobclickAgent.onEvent(WishBackDialog.this.getContext(),
                                            "V950_qifu_huanyuan",
                                            "喜随还愿： " + fudeValue);
                                } else {
                                    // A false status keeps the dialog open so the user can try
                                    // again. A failed wrapper, handled below, closes the dialog
                                    // instead.
                                    showToast(R.string.qifu_backwish_fail);
                                }
                            } else {
                                WishBackDialog.this.dismiss();
                                showToast(R.string.qifu_backwish_fail);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast(R.string.qifu_backwish_fail);
                        }
                        loadingDialog.dismiss();
                    }
                });
    }

    public interface OnBackWishListener {
        /**
         * amount is fudeValue divided by 10 and rounded, as computed in requestBackWish.
         */
        public void onBackWish(long amount);
    }
}
