/*
 * Lets the user submit a new wish text for one god record and returns the outcome to the activity
 * that started it. onCreate reads the god id, user-god id and wish id from the launch intent,
 * builds the view, then loads the god's image and name, the user id and the API client. The
 * title's right button checks the submit flag, the network and the text, asks for confirmation in
 * a dialog, then sends the wish with a ReWishCallback. That callback clears canSubmit until
 * onFinish, stores the returned wish id on the local UserGod row and finishes with SUCCESS_CODE
 * when the id is nonzero. Back navigation finishes with CANCEL_CODE.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.umeng.analytics.MobclickAgent;

import app.activity3.BaseActivity;
import app.endpoints2.UmengEventIds;
import app.login.MsgHandler;
import data.model.BaseData;
import net.sydalor.ApiResult;
import oms.mmc.fortunetelling.baselibrary.http.HttpResponseParser;
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi;
import oms.mmc.fortunetelling.baselibrary.http.StringHttpCallback;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;
import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiConstants;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil;
import oms.mmc.fortunetelling.pray.qifutai.util.QifuCommonUtil;
import oms.mmc.dramevex.plug.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ReWishActivity extends BaseActivity implements OnClickListener, OnCheckedChangeListener {
    /**
     * Result code set only when the server answers with a nonzero wish id; WishProgressActivity
     * compares against it for request code 101.
     */
    public static final int SUCCESS_CODE = 100;
    /**
     * Result code set by onBackPressed, so leaving with back or the left title button reports this
     * value.
     */
    public static final int CANCEL_CODE = 300;
    public EditText contentEdit;
    public CheckBox checkBox;
    public ImageView godImage;
    public TextView godNameView;

    /**
     * godId, userGodId and wishId come from the launch extras and stay 0 when an extra is absent;
     * userId stays "" when no user is logged in.
     */
    public int godId = 0;
    public long userGodId = 0;
    public int wishId = 0;
    public String userId  = "";

    /**
     * Guard against double submission: cleared by the ReWishCallback constructor and set again in
     * its onFinish.
     */
    public boolean canSubmit = true;

    /**
     * Holds the last text accepted by the submit button; it is sent back as the "wishContent"
     * result extra.
     */
    public String wishContent = "";

    public DrameVexApi httpClient;
    public TalvavanUserInFo userInfo;

    private void initView() {
        setContentView(R.layout.dramevex_qifutai_xuyuan_main);
        contentEdit = this.findViewById(R.id.xuyuan_content_edittext);
        checkBox = this.findViewById(R.id.xuyuan_checkbox);
        checkBox.setOnCheckedChangeListener(this);
        godImage = this.findViewById(R.id.xuyuan_daxian_iv);
        godNameView = this.findViewById(R.id.xuyuan_daxian_content);
    }

    /**
     * A god id with no row in the local database does not throw: queryGodById returns a God with
     * id 0. Any other exception, such as the database failing to open, is only printed, which
     * leaves httpClient and userId at their defaults.
     */
    private void initData() {
        try {
            God currentGod = QifutaiDbUtil.queryGodById(godId);
            // The placeholder resource id is picked from the id of the God that was looked up, not
            // from the raw godId extra.
            int rid = QifutaiConstants.getGodRid(this, currentGod.getId());
            ImageLoader2.getInstance().displayGodImage(this, currentGod.getUrl(), godImage, rid, null);

            // The name comes from a second lookup with the same godId and is formatted into the
            // qifu_wish_text23 string.
            String name = QifutaiDbUtil.queryGodById(godId).getName();
            godNameView.setText(getString(R.string.qifu_wish_text23, name));
            userInfo = MsgHandler.getMsgHandler().getUserInFo();
            if (userInfo != null) {
                userId = userInfo.getUserId();
            }
            httpClient = DrameVexApi.getInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupTitle(TextView centerTextView) {
        centerTextView.setText(R.string.qifu_xuyuan_text11);

    }

    @Override
    public void setupRightButton(final Button button) {
        button.setVisibility(View.VISIBLE);
        button.setTextSize(16);
        button.setTextColor(Color.parseColor("#D2A871"));
        button.getPaint().setFakeBoldText(true);
        button.setText(R.string.qifu_xuyuan_text10);
        button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Returns silently while an earlier request is still open, so repeated taps send
                // nothing.
                if (!isCanSubmit(ReWishActivity.this)) {
                    return;
                }
                if (!QifuCommonUtil.checkNetStatus(getActivity())) {
                    Toast.makeText(ReWishActivity.this, getString(R.string.qifu_netwrok_unavailable), Toast.LENGTH_LONG).show();
                    return;
                }

                final String wishText = getContentEdit(ReWishActivity.this)
                        .getText()
                        .toString();
                // Only an exactly empty string is rejected; text made only of spaces goes on to
                // the dialog.
                if ("".equals(wishText)) {
                    setWishContent(ReWishActivity.this, "");
                    Toast.makeText(getActivity(), R.string.qifu_xuyuan_tip2, Toast.LENGTH_LONG).show();
                    return;
                } else {
                    setWishContent(ReWishActivity.this, wishText);
                }

                final BaseDialog dialog = new BaseDialog(getActivity());
                dialog.setContentView(R.layout.qifu_xuyuan_dialog);
                TextView textView = dialog.findViewById(R.id.xuyuan_text);
                Button confirmButton = dialog.findViewById(R.id.xuyuan_confirm_button);
                Button cancelButton = dialog.findViewById(R.id.xuyuan_cancel_button);
                textView.setText(R.string.qifu_wish_text18);
                confirmButton.setText(R.string.qifu_wish_text20);
                cancelButton.setText(R.string.qifu_wish_text19);
                confirmButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // godId is sent as a string, wishId as the launch value, 0 when this is a
                        // first wish. The callback is built while the arguments are evaluated, so
                        // canSubmit is already false before the request is issued.
                        getHttpClient(ReWishActivity.this).RequestReWish(godId + "", wishText, wishId, userGodId, userId, new ReWishCallback());

                        // The dialog closes right after the request is started; the result arrives
                        // later through ReWishCallback.
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    public void setupLeftButton(Button backButton) {
        backButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // These are the same keys, including the lowercase "usergodId", that the success path
        // writes back into the result intent.
        godId = intent.getIntExtra("godId", 0);
        userGodId = intent.getLongExtra("usergodId", 0);
        wishId = intent.getIntExtra("wishId", 0);
        initView();
        initData();
    }

    /**
     * Handles the re-wish response. Building one clears canSubmit, and onFinish restores it, so
     * exactly one request runs at a time per activity.
     */
    public class ReWishCallback extends StringHttpCallback {
        public ReWishCallback() {
            setCanSubmit(ReWishActivity.this, false);
        }

        @Override
        public void onSuccess(String t) {

            // The analytics event is logged when the activity was opened with wish id 0, before
            // the response is checked, so failed answers are counted too.
            if (getWishId(ReWishActivity.this) == 0) {
                MobclickAgent.onEvent(getActivity(), UmengEventIds.GROUP_QIFUTAI_ADDWISH, UmengEventIds.GROUP_QIFUTAI_ADDWISH_RESTARTSUCCESS);
            }

            BaseData datas = HttpResponseParser.convert(t);
            if (datas.isSuccess()) {
                JSONObject wishObject;
                try {
                    wishObject = new JSONObject(datas.getContent());
                    // This local shadows the wishId field; a missing or non-integer "wishid" gives
                    // 0.
                    int wishId = wishObject.optInt("wishid", 0);
                    // The launch intent is reused as the result data, so the caller gets any other
                    // extras it passed, plus these four values overwritten.
                    Intent intent = getIntent();
                    intent.putExtra("wishId", wishId);
                    intent.putExtra("usergodId", getUserGodId(ReWishActivity.this));
                    intent.putExtra("godId", getGodId(ReWishActivity.this));
                    intent.putExtra("wishContent", getWishContent(ReWishActivity.this));
                    UserGod currentUser = QifutaiDbUtil.queryUserGodById(getUserGodId(ReWishActivity.this));
                    // A user-god id with no local row skips the save, but the result is still
                    // returned.
                    if (currentUser != null) {
                        currentUser.setWishid(wishId);
                        QifutaiDbUtil.saveUserGod(currentUser);
                    }
                    // With wish id 0 no result is set, so the caller receives RESULT_CANCELED
                    // while the activity still finishes.
                    if (wishId != 0) {
                        setResult(SUCCESS_CODE, intent);
                    }
                    finish();
                } catch (JSONException e) {
                    // A content string that is not valid JSON leaves the activity open with no
                    // result set.
                    e.printStackTrace();
                }


            } else {
                // Statuses 21009 and 21012 each get their own message; any other failure status
                // shows the generic network message.
                if (datas.getStatus() == 21009) {
                    Toast.makeText(getActivity(), R.string.qifu_xuyuan_tip3, Toast.LENGTH_LONG)
                            .show();
                } else if (datas.getStatus() == 21012) {
                    Toast.makeText(getActivity(), R.string.qifu_xuyuan_tip4, Toast.LENGTH_LONG)
                            .show();
                } else {
                    Toast.makeText(getActivity(), R.string.dramevex_netword_unusual, Toast.LENGTH_LONG)
                            .show();
                }
            }
        }

        @Override
        public void onError(ApiResult result) {
            // Shows whatever message the transport layer put in the ApiResult; canSubmit is still
            // restored in onFinish.
            Toast.makeText(getActivity(), result.msg, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onFinish() {

            // Without this reset the submit button would ignore every tap after the first request.
            setCanSubmit(ReWishActivity.this, true);
            super.onFinish();
        }


    }

    @Override
    public void onBackPressed() {
        setResult(CANCEL_CODE);
        finish();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * These static accessors take the activity explicitly and are how the anonymous listeners and
     * the inner callback read and write its fields.
     */
    public static boolean isCanSubmit(ReWishActivity activity) {
        return activity.canSubmit;
    }

    public static String getWishContent(ReWishActivity activity) {
        return activity.wishContent;
    }

    public static String getUserId(ReWishActivity activity) {
        return activity.userId;
    }

    public static int getWishId(ReWishActivity activity) {
        return activity.wishId;
    }

    public static long getUserGodId(ReWishActivity activity) {
        return activity.userGodId;
    }

    public static DrameVexApi getHttpClient(ReWishActivity activity) {
        return activity.httpClient;
    }

    public static int getGodId(ReWishActivity activity) {
        return activity.godId;
    }

    public static EditText getContentEdit(ReWishActivity activity) {
        return activity.contentEdit;
    }

    public static void setCanSubmit(ReWishActivity activity, boolean canSubmit) {
        activity.canSubmit = canSubmit;
    }

    public static void setWishContent(ReWishActivity activity, String wishContent) {
        activity.wishContent = wishContent;
    }
}
