/*
 * Lets the user submit a charity blessing wish for the lamp named by the "listId" extra, then
 * shows a result dialog whose close button returns the created lamp to the caller. onCreate builds
 * the views and requests the donation count and amount. The name, birthday and content fields are
 * checked in that order, and only then does submitWish post them. The birthday is set only through
 * the date picker, which fills the shared birthday and isLunar fields that submitWish reads. The
 * amount from the load request is later drawn digit by digit in showResult.
 */
package com.talvavan.mingdeng.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.talvavan.mingdeng.R;
import com.talvavan.mingdeng.model.MyLampModel;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import lib.lamp.core.LampManager;
import lib.lamp.core.dialog.LampDialog;
import lib.lamp.core.dialog.LoadingDialog;
import lib.lamp.core.request.LampRequest;
import lib.platform.login.api.entry.LoginSdk;
import lib.platform.share.api.ShareSdk;
import lib.platform.share.api.model.ShareParams;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import base.common.listener.BaseClickListener;
import base.common.util.AnalyticsUtils;
import base.common.util.CacheUtils;
import base.common.widget.LunarDatePickerPopup;
import media.image.ImageLoadManager;

import oms.mmc.widget.LunarDateTimeView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：公益祝福
 */

@NBSInstrumented
public class GongYiWishActivity extends AppCompatActivity {
    /**
     * Trace handle used by the tracing instrumentation; not read here.
     */
    public NBSTraceUnit _nbs_trace;

    /**
     * Calendar type as a string, replaced by the picker's type value in onDateSet and sent as
     * wish_islunar.
     */
    public String isLunar = "0";
    /**
     * Birthday as epoch seconds in string form; it stays empty until a date is picked, and the OK
     * check tests this field rather than the birthday input's text.
     */
    public String birthday = "";

    public EditText nameInput;
    public EditText birthdayInput;
    public EditText contentInput;
    public LunarDatePickerPopup datePicker;
    /**
     * Lamp list id from the launching Intent, sent as list_id; an empty value closes the screen in
     * onCreate.
     */
    public String listId = "";

    /**
     * When true, the update broadcast sent after a successful submit carries needDaoLiang=true;
     * otherwise the extra is left off.
     */
    public boolean needDaoLiang = false;

    /**
     * Donation amount shown digit by digit in the result dialog; it keeps "99" unless
     * loadGongyiData reads an "amount" value.
     */
    public String amount = "99";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(GongYiWishActivity.class.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qfmd_wishgongyi_content);
        // An empty or absent listId shows a toast and finishes the activity.
        listId = getIntent().getStringExtra("listId");
        needDaoLiang = getIntent().getBooleanExtra("needDaoLiang", false);
        if (TextUtils.isEmpty(listId)) {
            Toast.makeText(this, "listid为空", Toast.LENGTH_SHORT).show();
            finish();
        }
        initView();
        loadGongyiData();
        NBSAppInstrumentation.activityCreateEndIns();
    }


    /**
     * Fetches the donation count and amount. The count is shown in tv_times; amount is stored for
     * showResult. If "number" is missing, getString throws before amount is assigned, so amount
     * keeps its previous value.
     */
    public final void loadGongyiData() {
        LampRequest.getGongyiData(this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = NBSJSONObjectInstrumentation.init(response.body());
                    String times = jsonObject.getString("number");
                    amount = jsonObject.getString("amount");
                    TextView tvTimes = (TextView) findViewById(R.id.tv_times);
                    // The count is wrapped in red, enlarged HTML, for example "…<font
                    // color='#ff0000'><big>1200</big></font>次", which Html.fromHtml renders as
                    // styled text.
                    String str = getString(R.string.qfmd_gongyi_juanzengcishu) + "<font color='#ff0000'><big>" + times + "</big></font>次";
                    tvTimes.setText(Html.fromHtml(str));

                } catch (Exception e) {

                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Fills the scrolling banner and wires the detail link, the birthday picker and the OK
     * button's input checks.
     */
    public final void initView() {
        //input
        nameInput = findViewById(R.id.qfmdWishName);
        birthdayInput = findViewById(R.id.qfmdWishBirthday);
        contentInput = findViewById(R.id.qfmdWishContent);

        ViewFlipper viewFlipper = findViewById(R.id.flipper);
        // Adds ten banner rows to the ViewFlipper, each showing "**" plus one random character
        // from randomChineseChar.
        for (int i = 0; i < 10; i++) {
            View photoView = LayoutInflater.from(this).inflate(R.layout.qfmd_item_gongyi_title, null, false);
            TextView tvContent = photoView.findViewById(R.id.tv_content);
            tvContent.setText("**" + randomChineseChar() + " 用爱心点亮福报灯");
            viewFlipper.addView(photoView);
        }

        findViewById(R.id.tv_detail).setOnClickListener(new BaseClickListener() {
            @Override
            public void onViewClick(View v) {
                // The detail URL comes from the cached "md_gongyi_url" key, with the built-in
                // address as the fallback when nothing is cached.
                String url = CacheUtils.getInstance().getKey(GongYiWishActivity.this, "md_gongyi_url", "https://ssl.gongyi.qq.com/m/weixin/detail.htm?et=dtlfx&pid=214473&from=groupmessage");//公益url
                LampManager.getInstance().getMdClickHandler().openUrl(GongYiWishActivity.this, url);
            }
        });

        //datePicker
        birthdayInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //设置不获取焦点，这样可以防止键盘跳出
                birthdayInput.clearFocus();
                // Setting TYPE_NULL and hiding the soft keyboard make the field act as a trigger
                // for the picker instead of a text editor.
                birthdayInput.setInputType(InputType.TYPE_NULL);//使软键盘不弹出
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(birthdayInput.getWindowToken(), 0);
                }
                showDatePicker();
                // Returning false leaves the touch unconsumed, so the view's default touch
                // handling still runs.
                return false;
            }

        });

        findViewById(R.id.qfmdWishOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every return path below calls onClickEventExit so that each enter call is paired
                // with an exit.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (TextUtils.isEmpty(nameInput.getText().toString())) {
                    Toast.makeText(GongYiWishActivity.this, R.string.md_shuru_name, Toast.LENGTH_SHORT).show();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (TextUtils.isEmpty(birthday)) {
                    Toast.makeText(GongYiWishActivity.this, R.string.md_shuru_birthday, Toast.LENGTH_SHORT).show();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (TextUtils.isEmpty(contentInput.getText().toString())) {
                    Toast.makeText(GongYiWishActivity.this, R.string.md_shuru_xinyuan, Toast.LENGTH_SHORT).show();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                //提交信息
                submitWish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


    /**
     * Builds one two-byte GB2312 sequence and decodes it. nextInt(71) gives 0 to 70, so the first
     * byte is 0xb0 to 0xf6; nextInt(94) gives 0 to 93, so the second byte is 0xa1 to 0xfe. It
     * returns null only if the charset is unsupported.
     */
    public final String randomChineseChar() {
        Random rand = new Random();
        int b = Math.abs(rand.nextInt(71));
        rand = new Random();
        int c = Math.abs(rand.nextInt(94));
        //区码从0xb0起，位码从0xa1起，组成GB2312双字节编码
        byte[] bytes = {(new Integer(b + 0xb0)).byteValue(), (new Integer(c + 0xa1)).byteValue()};
        //生成汉字
        String s = null;
        try {
            s = new String(bytes, "GB2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return s;
    }


    /**
     * 提交祝福信息
     */
    public final void submitWish() {
        // The name input goes under wish_bless and wish_name is sent empty; is_public is always
        // "0".
        Map<String, String> params = new HashMap<>();
        params.put("wish_birthday", birthday);
        params.put("wish_islunar", isLunar);
        params.put("wish_bless", nameInput.getText().toString());
        params.put("wish_content", contentInput.getText().toString());
        params.put("wish_name", "");
        params.put("list_id", listId);
        params.put("is_public", "0");
        final LoadingDialog progressDialog = new LoadingDialog(this);
        progressDialog.show();
        // onFinish dismisses the loading dialog after both success and failure, so it never stays
        // open.
        LampRequest.updateLampWishInfo(this, params, new StringCallback() {

            @Override
            public void onFinish() {
                progressDialog.dismiss();
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject parent = NBSJSONObjectInstrumentation.init(response.body());
                    // Only status "1" continues; any other status ends the request with no
                    // message.
                    boolean status = "1".equals(parent.getString("status"));
                    if (status) {
                        Gson gson = new Gson();
                        String data = parent.getString("content");
                        MyLampModel model = NBSGsonInstrumentation.fromJson(gson, data, MyLampModel.class);
                        // A non-null lamp_id marks the lamp as lit. Only then are the update
                        // broadcast and result dialog shown.
                        if (model != null && model.getLamp_id() != null) {
                            //已经点亮
                            Intent intent = new Intent();
                            intent.setAction("qifumingdeng_update");
                            if (needDaoLiang) {
                                intent.putExtra("needDaoLiang", true);
                            }
                            sendBroadcast(intent);
                            //设置信息，返回上一个Activity
                            showResult(model);

                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Creates the lunar date picker on first use and reuses it afterward, then shows it at the
     * bottom of the window.
     */
    public final void showDatePicker() {
        if (datePicker == null) {
            datePicker = new LunarDatePickerPopup(this, new LunarDateTimeView.OnDateSetListener() {
                @Override
                public void onDateSet(LunarDateTimeView datePicker, int type, int year, int month, int day, int time, String s) {
                    Calendar calendar = Calendar.getInstance();
                    // Calendar months are zero-based, so the picker's month is reduced by one. For
                    // example, 1990/5/20 with time 8 becomes May 20 1990 08:00:00 in the device
                    // time zone, and the current milliseconds are dropped by the division by 1000
                    // below.
                    calendar.set(year, month - 1, day, time, 0, 0);
                    birthdayInput.setText(s);
                    isLunar = String.valueOf(type);
                    birthday = String.valueOf(calendar.getTimeInMillis() / 1000);
                    birthdayInput.clearFocus();
                }
            });
        }

        View parent = this.getWindow().getDecorView();
        datePicker.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Shows a non-cancelable dialog with the avatar, the share button and the amount digits. Only
     * its close button dismisses it, returning RESULT_OK with the model under "data" and
     * finishing.
     */
    public final void showResult(final MyLampModel finalModel) {
        final LampDialog dialog = new LampDialog(this);
        final View view = LayoutInflater.from(this).inflate(R.layout.qfmd_gongyi_dialog, null, false);
        ImageView ivHead = view.findViewById(R.id.iv_head);
        final ImageView closeView = view.findViewById(R.id.iv_close);
        // The avatar is loaded only when the user is logged in and has a non-empty avatar URL;
        // otherwise the layout's default image stays.
        if (LoginSdk.getMsgHandler().isLogin() && !TextUtils.isEmpty(LoginSdk.getMsgHandler().getUserInFo().getAvatar())) {
            ImageLoadManager.getInstance().loadUrlImageToRound(this, LoginSdk.getMsgHandler().getUserInFo().getAvatar(), ivHead, 0);
        }
        view.findViewById(R.id.tv_share).setOnClickListener(new BaseClickListener() {
            @Override
            public void onViewClick(View v) {
                // The close icon is hidden while the dialog view is captured as a bitmap, so it is
                // left out of the shared image, and it is restored afterward.
                closeView.setVisibility(View.GONE);
                ShareSdk.initSDK(GongYiWishActivity.this);

                ShareParams shareInfo = new ShareParams();
                shareInfo.bitmap = createBitmap(view);
                ShareSdk.getInstance().showShareDialog(GongYiWishActivity.this, shareInfo, null);
                closeView.setVisibility(View.VISIBLE);
                AnalyticsUtils.onEvent(GongYiWishActivity.this, "gongyideng_share1", "支付后点击分享");
            }
        });
        closeView.setOnClickListener(new BaseClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("data", finalModel);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        LinearLayout linearLayout = view.findViewById(R.id.ly_num);
        linearLayout.removeAllViews();
        // Each character of amount gets its own digit view; for example, "99" makes two views
        // showing "9" and "9".
        char[] chars = amount.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            final View photoView = LayoutInflater.from(this).inflate(R.layout.qfmd_gongyi_num_item, null, false);
            TextView tvNum = photoView.findViewById(R.id.tv_num);
            tvNum.setText("" + chars[i]);
            linearLayout.addView(photoView);
        }

        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Builds the view's drawing cache and returns that cached bitmap, not a separate copy.
     */
    public static Bitmap createBitmap(View view) {
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each lifecycle and key override below only reports to the instrumentation around the
        // matching super call and changes no behavior.
        NBSActionInstrumentation.onKeyDownAction(keyCode, GongYiWishActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(GongYiWishActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(GongYiWishActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(GongYiWishActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(GongYiWishActivity.class.getName());
        super.onStop();
    }
}
