/*
 * Screen where the user writes a wish to a chosen god and sends it to the server. onCreate takes
 * the god id and the user-god id from the intent, builds the views, and then loads the god's image
 * and name from the local database. The title-bar right button checks the two text fields and asks
 * for confirmation. Confirming sends the request, and WishResultCallback saves the returned wish
 * locally, links it to the user-god record, and then either shows a membership dialog or leaves
 * the screen. Back navigation is routed through QifuNavigator.onRefreshMark instead of the default
 * behaviour.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.umeng.analytics.MobclickAgent;

import analytics2.EventTracker;
import app.endpoints2.UmengEventIds;
import app.login.MsgHandler;
import app.activity3.BaseActivity;
import net.sydalor.ApiResult;
import oms.mmc.centerservice.manage.LoginManage;
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi;
import oms.mmc.fortunetelling.baselibrary.http.StringHttpCallback;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;
import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.dao.Wish;
import oms.mmc.fortunetelling.pray.qifutai.util.QifuCommonUtil;
import oms.mmc.fortunetelling.pray.qifutai.util.QifuNavigator;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiConstants;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil;
import oms.mmc.dramevex.plug.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 产生心愿
 */
public class MakeWishActivity extends BaseActivity implements View.OnClickListener, CheckBox.OnCheckedChangeListener {
    public static final int SUCCESS_CODE = 100;
    public static final int FAILURE_CODE = 200;
    public static final int SUCCESS_ADDGOD_CODE = 110;
    public static final int CANCEL_CODE = 300;
    public static final int TYPE_MAKE_WISH = 0;
    public static final int TYPE_ADD_GOD = 3;
    public ImageView godImage;
    public EditText contentEdit;// 心愿内容
    public LoadingDialog loadingDialog;
    /**
     * Both ids default to 0 when the intent carries no extra, and both are sent with the request
     * and written into the saved Wish.
     */
    public int godId = 0;
    public long userGodId = 0;
    public TalvavanUserInFo userInfo;
    public DrameVexApi httpClient;
    /**
     * This stays an empty string when no user info is available, and the request and the saved
     * Wish then carry it unchanged.
     */
    public String userId = "";
    public TextView godNameText;
    public CheckBox checkBox;
    public EditText wishEdit;// 心愿用户
    public boolean defaultChecked = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialog(this);
        Intent intent = getIntent();
        godId = intent.getIntExtra("godId", 0);
        // The key is spelled "usergodId" here, so callers must use that exact spelling or the id
        // falls back to 0.
        userGodId = intent.getLongExtra("usergodId", 0);

        // initView must run first, because initData writes into the views that initView looks up.
        initView();
        initData();
    }


    private void initData() {
        // Every step sits in one try block, so an exception at any point, such as a god missing
        // from the database, skips every later step in this method.
        try {
            God god = QifutaiDbUtil.queryGodById(godId);
            ImageLoader2.getInstance().displayGodImage(this, god.getUrl(), godImage, QifutaiConstants.getGodRid(this, god.getId()), null);
            God syxygod = QifutaiDbUtil.queryGodById(godId);
            String godName = syxygod.getName();
            godNameText.setText(getString(R.string.qifu_wish_text23, godName));
            userInfo = MsgHandler.getMsgHandler().getUserInFo();

            // The keyboard request is posted 300 ms later so that it runs after the layout is on
            // screen, since showSoftInput may have no effect on a view that is not yet shown.
            contentEdit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showSoftKeyboard(contentEdit);
                }
            }, 300);


            if (userInfo != null) {
                userId = userInfo.getUserId();
            }

            httpClient = DrameVexApi.getInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }


    private void initView() {
        setContentView(R.layout.dramevex_qifutai_xuyuan_main);
        contentEdit = findViewById(R.id.xuyuan_content_edittext);
        wishEdit = findViewById(R.id.qifu_addwish_et);
        checkBox = findViewById(R.id.xuyuan_checkbox);
        checkBox.setOnCheckedChangeListener(this);
        godImage = findViewById(R.id.xuyuan_daxian_iv);
        godNameText = findViewById(R.id.xuyuan_daxian_content);
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void setupLeftButton(Button btn) {
        btn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                MakeWishActivity.this.onBackPressed();
            }
        });
    }

    /**
     * The right button is the submit control. It checks the network, requires both the wish text
     * and the wisher's name, and asks for confirmation before any request is sent.
     */
    @Override
    public void setupRightButton(Button btn) {
        btn.setVisibility(View.VISIBLE);
        btn.setTextSize(16);
        btn.setTextColor(Color.parseColor("#D2A871"));
        btn.getPaint().setFakeBoldText(true);
        btn.setText(R.string.qifu_xuyuan_text10);
        btn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                EventTagUtils.onEvent("我的祈福_心愿：v1024_myqifu_xuyuan");
                if (!QifuCommonUtil.checkNetStatus(getActivity())) {
                    Toast.makeText(MakeWishActivity.this, getString(R.string.qifu_netwrok_unavailable), Toast.LENGTH_LONG).show();
                    return;
                }

                // Because both fields are trimmed, input made only of spaces counts as empty; for
                // example, "   " fails the check below.
                final String wish = contentEdit.getText().toString().trim();
                final String wishUserName = wishEdit.getText().toString().trim();

                if (TextUtils.isEmpty(wish) || TextUtils.isEmpty(wishUserName)) {
                    toast(R.string.qifu_addwish_noempty);
                    return;
                }
                // A new dialog is built on each tap. Cancelling only closes it, so nothing is sent
                // and both fields keep their text.
                final BaseDialog dialog = new BaseDialog(getActivity());
                dialog.setContentView(R.layout.qifu_xuyuan_dialog);
                TextView text = dialog.findViewById(R.id.xuyuan_text);
                Button confirmButton = dialog.findViewById(R.id.xuyuan_confirm_button);
                Button cancelButton = dialog.findViewById(R.id.xuyuan_cancel_button);
                text.setText(R.string.qifu_wish_text18);
                confirmButton.setText(R.string.qifu_wish_text27);
                cancelButton.setText(R.string.qifu_wish_text19);
                confirmButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventTagUtils.onEvent("我的祈福_确定心愿：v1024_myqifu_xuyuan_ok");
                        dialog.dismiss();
                        // The loading dialog is dismissed by the callback once the response or
                        // error arrives. The success path then leaves the screen through
                        // onBackPressed or the VIP dialog.
                        loadingDialog.show();
                        MobclickAgent.onEvent(getActivity(), UmengEventIds.GROUP_QIFUTAI_REQUESTGOD_MAKEWISH, UmengEventIds.GROUP_QIFUTAI_REQUESTGOD_MAKEWISH_YEAH);
                        // The trimmed strings are captured in the callback, so the Wish saved on
                        // success holds exactly the text that was sent.
                        httpClient.RequestAddWish(userGodId, godId, wish, wishUserName, userId, new WishResultCallback(wish, wishUserName));
                    }

                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventTagUtils.onEvent("我的祈福_取消心愿：v1024_myqifu_xuyuan_cancle");
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        });
    }

    @Override
    public void setupTitle(TextView title) {
        title.setText(R.string.qifu_xuyuan_text11);
    }

    /**
     * The default implementation is not called; QifuNavigator.onRefreshMark takes over. The
     * success path and the membership dialog's dismiss also leave the screen through here.
     */
    @Override
    public void onBackPressed() {
        QifuNavigator.onRefreshMark(MakeWishActivity.this);
    }

    // 显示键盘
    public final void showSoftKeyboard(EditText et) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, 0);
    }


    /**
     * Handles the add-wish response. wishContent and wishUserName carry the submitted text into
     * the local record, while godId, userGodId and userId are read from the activity at the moment
     * the response arrives.
     */
    public class WishResultCallback extends StringHttpCallback {
        public String wishContent;
        public String wishUserName;

        public WishResultCallback(String wishString, String wishUserName) {
            this.wishContent = wishString;
            this.wishUserName = wishUserName;
        }

        @Override
        public void onError(ApiResult data) {
            // Both outcomes first close the loading dialog that was shown on confirm.
            loadingDialog.dismiss();
            // The server's message is shown as is and the screen stays open, so the user can
            // submit the same text again.
            toast(data.msg);
        }

        @Override
        public void onSuccess(String response) {
            loadingDialog.dismiss();
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Only status 1 counts as success. A missing status reads as 0, and any value
                // other than 1 shows the generic network error.
                int status = jsonObject.optInt("status");
                if (1 == status) {
                    toast(R.string.qifu_wish_go_success);
                    JSONObject jo = jsonObject.optJSONObject("content");
                    // optInt yields 0 when wishid is absent, and the int is widened to long; for
                    // example, wishid 57 gives a Wish whose id is 57.
                    long wishId = jo.optInt("wishid");

                    //插入数据库
                    Wish w = new Wish();
                    w.setUserName(wishUserName);
                    w.setContent(wishContent);
                    // The creation time is stored in seconds; for example, a clock reading of
                    // 1,234,567 ms is stored as 1,234.
                    w.setCreate_time(System.currentTimeMillis() / 1000);
                    w.setGodid(godId);
                    w.setUsergodid(userGodId);
                    w.setId(wishId);
                    w.setUserid("" + userId);
                    QifutaiDbUtil.saveWish(w);

                    // 获取到心愿id，接着要设置usergod的心愿id
                    UserGod dbUserGod = QifutaiDbUtil.queryUserGodById(userGodId);
                    if (null != dbUserGod && dbUserGod.getWishid() == 0) {
                        dbUserGod.setWishid((int) wishId);
                        QifutaiDbUtil.saveUserGod(dbUserGod);
                    }

                    // An is_init of 1 is reset to 0 once a wish is made. This is a second save of
                    // the same object, so it also carries any wish id set just above.
                    if (null != dbUserGod && dbUserGod.getIs_init() == 1) {
                        dbUserGod.setIs_init(0);
                        QifutaiDbUtil.saveUserGod(dbUserGod);
                    }

                    // Logged-in users without VIP see a full-image promotion dialog, and closing
                    // it in any way leaves the screen through onBackPressed. Everyone else leaves
                    // the screen right away.
                    if (MsgHandler.getMsgHandler().isLogin() &&  !LoginManage.INSTANCE.isVip()){
                        EventTracker.onEvent(MakeWishActivity.this, "v10.0.6_xuyuan_dialog_show", "祈福台心愿结束弹窗显示");
                        final BaseDialog baseDialog = new BaseDialog(MakeWishActivity.this);
                        baseDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                MakeWishActivity.this.onBackPressed();
                            }
                        });
                        ImageView imageView = new ImageView(MakeWishActivity.this);
                        imageView.setBackgroundResource(R.drawable.dramevex_qifutai_xuyuan_dialog_bg);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventTagUtils.onEvent("我的祈福_成为会员：v1024_myqifu_vip");
                                EventTracker.onEvent(
                                        MakeWishActivity.this,
                                        "v10.0.6_xuyuan_dialog_click",
                                        "祈福台心愿结束弹窗点击");

                                // Tapping the image opens the "ljvip" module, but it does not
                                // dismiss the dialog itself.
                                SuperIntentManage.INSTANCE.openModule(MakeWishActivity.this,  "ljvip", "1");
                            }
                        });
                        baseDialog.setContentView(imageView);
                        baseDialog.show();
                    }else{
                        MakeWishActivity.this.onBackPressed();
                    }
                } else {
                    toast(R.string.dramevex_netword_unusual);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                toast(R.string.dramevex_netword_unusual);
            }
        }
    }
}
