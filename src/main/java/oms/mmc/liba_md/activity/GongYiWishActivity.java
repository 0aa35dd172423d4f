/*
 * Screen for filling in and submitting a charity wish for a lamp. onCreate reads listId and
 * needDaoLiang from the intent, builds the form and a flipper of ten sample lines, and loads the
 * donation count and amount from the server. The birthday field opens a lunar date picker that
 * stores a calendar flag and a timestamp in seconds. The submit button checks the fields and posts
 * them. A successful post broadcasts an update and shows a result dialog, whose close button
 * returns the lamp model as the activity result.
 */
package oms.mmc.liba_md.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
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

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import com.google.gson.Gson;
import app.http.callback.StringCallback;
import app.http3.ApiResponse;

import app.login.MsgHandler;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;

import oms.mmc.liba_md.R;
import com.talvavan.mingdeng.model.MyLampModel;
import oms.mmc.widget.LunarDateTimeView;

import org.json.JSONException;
import org.json.JSONObject;

import oms.mmc.fortunetelling.baselibrary.manage.ShareHelper;
import oms.mmc.liba_md.LampConfig;
import oms.mmc.liba_md.util.LampRequests;
import app.lamp3.CenterDialog;
import app.lamp3.LoadingDialog;
import oms.mmc.fortunetelling.independent.elrevan.ViewClickListener;
import oms.mmc.widget.LunarDatePickerPopup;
import analytics2.EventTracker;
import analytics2.OnlineParamManager;

public class GongYiWishActivity extends androidx.appcompat.app.AppCompatActivity {


    /**
     * birthday holds seconds since the epoch as text and stays empty until a date is picked, which
     * blocks submission. lunarFlag holds the picker's calendar type. amount starts as "99" until
     * the server sends another value, and it is drawn digit by digit in the result dialog.
     */
    public EditText nameEdit, contentEdit, birthdayEdit;
    public String lunarFlag = "0";
    public String birthday = "";
    public String listId = "";
    public boolean needDaoLiang = false;
    public String amount = "99";


    /**
     * Returns the view's drawing cache, built from how the view is rendered at the moment of the
     * call.
     */
    public static Bitmap createBitmap(View v) {
        v.buildDrawingCache();
        return v.getDrawingCache();
    }

    public final void loadGongyiData() {
        LampRequests.getGongyiData(this, new StringCallback() {
            @Override
            public void onSuccess(ApiResponse<String> response) {
                // The response must be a JSON object with number and amount. number is read first,
                // so if it is missing, amount keeps its earlier value. Any error is only printed.
                try {
                    JSONObject object = new JSONObject(response.body());
                    String number = object.getString("number");
                    amount = object.getString("amount");
                    TextView tvTimes = findViewById(R.id.tv_times);
                    // Html.fromHtml renders the count in a larger red font after the label text.
                    tvTimes.setText(Html.fromHtml(getString(R.string.qfmd_gongyi_juanzengcishu) + "<font color='#ff0000'><big>" + number + "</big></font>" + "次"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Builds one random two-byte GB2312 character, used to mask names in the flipper lines.
     * nextInt(71) gives 0..70, so the first byte is 176..246, and nextInt(94) gives 0..93, so the
     * second is 161..254. byteValue wraps these into negative Java bytes (176 becomes -80) with
     * the same bit pattern the decoder reads. The result is null if the charset is unsupported.
     */
    public final String randomChineseChar() {
        int highCode;
        int lowCode;
        Random random = new Random();
        highCode = (176 + Math.abs(random.nextInt(71)));//B0 + 0~70 区码
        lowCode = (161 + Math.abs(random.nextInt(94)));//A1 + 0~93 每区有94个汉字
        byte[] bytes = new byte[2];
        bytes[0] = (new Integer(highCode)).byteValue();
        bytes[1] = (new Integer(lowCode)).byteValue();

        String key = null;
        try {
            key = new String(bytes, "GB2312");//区位码组合成汉字
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return key;
    }

    public final void submitWish() {
        // Form fields go under the server's keys: the name field is sent as wish_bless, wish_name
        // is left empty, and is_public is fixed at "0".
        Map<String, String> map = new HashMap<>();
        map.put("wish_birthday", birthday);
        map.put("wish_islunar", lunarFlag);
        map.put("wish_bless", nameEdit.getText().toString());
        map.put("wish_content", contentEdit.getText().toString());
        map.put("wish_name", "");
        map.put("list_id", listId);
        map.put("is_public", "0");
        // The dialog is dismissed from the callback's onFinish, not from onSuccess, so closing it
        // does not depend on parsing the response.
        final LoadingDialog myProgressDialog = new LoadingDialog(this);
        myProgressDialog.show();
        LampRequests.updateLampWishInfo(GongYiWishActivity.this, map, new StringCallback() {
            @Override
            public void onFinish() {
                myProgressDialog.dismiss();
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                try {
                    // The body's content field is read as a string, and Gson turns it into a
                    // MyLampModel.
                    JSONObject json = new JSONObject(response.body());
                    String status = json.getString("status");
                    if ("1".equals(status)) {
                        String content = json.getString("content");
                        Gson gson = new Gson();
                        MyLampModel model = gson.fromJson(content, MyLampModel.class);
                        // The update broadcast and result dialog happen only when status is "1"
                        // and a lamp id came back. Any other well-formed response gives the user no
                        // feedback.
                        if (model != null && model.getLamp_id() != null) {

                            Intent intent = new Intent();
                            // The update goes out by action name; needDaoLiang comes from the
                            // starting intent and is added only when it is true.
                            intent.setAction("qifumingdeng_update");
                            if (needDaoLiang) {
                                intent.putExtra("needDaoLiang", true);
                            }
                            sendBroadcast(intent);
                            showLampDialog(model);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed body or a missing status or content key gives a failure toast
                    // instead of the dialog.
                    Toast toast = Toast.makeText(GongYiWishActivity.this, "提交失败，请重试", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            }
        });

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qfmd_wishgongyi_content);
        // listId is required for the submission; when it is empty, a toast is shown and finish is
        // called.
        listId = getIntent().getStringExtra("listId");
        needDaoLiang = getIntent().getBooleanExtra("needDaoLiang", false);
        if (TextUtils.isEmpty(listId)) {
            Toast toast = Toast.makeText(this, "listid为空", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            finish();
        }
        initView();
        loadGongyiData();
    }

    public LunarDatePickerPopup datePicker;

    public final void showDatePicker() {
        // 日期选择器
        if (datePicker == null) {
            // The popup is created on first use and reused afterwards, so this one listener
            // updates the fields for every pick.
            datePicker = new LunarDatePickerPopup(this, new LunarDateTimeView.OnDateSetListener() {

                @Override
                public void onDateSet(LunarDateTimeView view, int _calendar, int year, int month, int day, int hour, String date) {
                    Calendar c = Calendar.getInstance();
                    // The picker's month is 1-based and Calendar's is 0-based, so a picked 5 is
                    // set as 4. Minutes and seconds are zeroed, and the leftover milliseconds of
                    // the current time are dropped by the division by 1000.
                    c.set(year, month - 1, day, hour, 0, 0);
                    birthdayEdit.setText(date);
                    lunarFlag = String.valueOf(_calendar);
                    birthday = String.valueOf(c.getTimeInMillis() / 1000);
                    birthdayEdit.clearFocus();

                }
            });
        }
        View contentView = getWindow().getDecorView();
        // Shown at the bottom of the window's decor view.
        datePicker.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    public final void showLampDialog(MyLampModel model) {
        final CenterDialog lgd = new CenterDialog(this);
        View view = LayoutInflater.from(GongYiWishActivity.this).inflate(R.layout.qfmd_gongyi_dialog, null, false);
        final ImageView iv_head = view.findViewById(R.id.iv_head);
        final ImageView close = view.findViewById(R.id.iv_close);
        // The avatar is loaded only for a logged-in user with a non-empty avatar URL; otherwise
        // the layout's default image stays.
        if (MsgHandler.getMsgHandler().isLogin() && !TextUtils.isEmpty(MsgHandler.getMsgHandler().getUserInFo().getAvatar())) {
            ImageLoader2.getInstance().loadUrlImageToRound(GongYiWishActivity.this, MsgHandler.getMsgHandler().getUserInFo().getAvatar(), iv_head, 0);
        }
        View tvShare = view.findViewById(R.id.tv_share);
        tvShare.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The close icon is hidden while the dialog view is captured and shown again right
                // after.
                close.setVisibility(View.GONE);
                ShareHelper.INSTANCE.showSharePhotoBitmap(GongYiWishActivity.this, createBitmap(view), null, null);
                close.setVisibility(View.VISIBLE);
                EventTracker.onEvent(GongYiWishActivity.this, "gongyideng_share1", "支付后点击分享");
            }
        });
        close.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Closing returns the lamp model under "data" with RESULT_OK and ends the
                // activity.
                lgd.dismiss();
                Intent intent = new Intent();
                intent.putExtra("data", model);
                setResult(RESULT_OK, intent);
                GongYiWishActivity.this.finish();
            }
        });
        LinearLayout ly_num = view.findViewById(R.id.ly_num);
        // The amount is shown one character per item, so "99" gives two boxes each holding 9; old
        // children are removed first.
        ly_num.removeAllViews();
        char[] mQianArr = amount.toCharArray();
        for (int i = 0; i < mQianArr.length; i++) {
            View aView = LayoutInflater.from(GongYiWishActivity.this).inflate(R.layout.qfmd_gongyi_num_item, null, false);
            TextView tv = aView.findViewById(R.id.tv_num);
            tv.setText(mQianArr[i] + "");
            ly_num.addView(aView);
        }
        // Not cancelable, so back presses and outside touches do not dismiss it, and the result is
        // set through the close button.
        lgd.setCancelable(false);
        lgd.setContentView(view);
        lgd.show();
        VdsAgent.showDialog(lgd);

    }




    public final void initView() {
        nameEdit = findViewById(R.id.qfmdWishName);
        birthdayEdit = findViewById(R.id.qfmdWishBirthday);
        contentEdit = findViewById(R.id.qfmdWishContent);

        ViewFlipper fun = findViewById(R.id.flipper);
        // Ten lines, each a masked name built from "**" and one random character, followed by
        // fixed text.
        for (int i = 0; i < 10; i++) {
            View aView = LayoutInflater.from(GongYiWishActivity.this).inflate(R.layout.qfmd_item_gongyi_title, null, false);
            TextView tv = aView.findViewById(R.id.tv_content);
            tv.setText("**" + randomChineseChar() + " 用爱心点亮福报灯");
            fun.addView(aView);
        }
        findViewById(R.id.tv_detail).setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                String gongyiPinguo = "https://ssl.gongyi.qq.com/m/weixin/detail.htm?et=dtlfx&pid=214473&from=groupmessage";
                // The online parameter md_gongyi_url, when set, replaces the built-in address, and
                // nothing opens unless LampConfig has a click handler.
                String key = OnlineParamManager.getInstance().getKey(GongYiWishActivity.this, "md_gongyi_url", gongyiPinguo);
                if (LampConfig.getInstance().getMdClickHandler() != null) {
                    LampConfig.getInstance().getMdClickHandler().openUrl(GongYiWishActivity.this, key);
                }
            }
        });
        birthdayEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The field never takes typed input: focus is cleared, the input type is set to
                // none, and the keyboard is hidden before the picker opens. This runs for every
                // touch event the field receives, and returning false lets the EditText handle the
                // touch as well.
                birthdayEdit.clearFocus();
                birthdayEdit.setInputType(InputType.TYPE_NULL);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(birthdayEdit.getWindowToken(), 0);
                }
                showDatePicker();
                return false;
            }
        });
        findViewById(R.id.qfmdWishOk).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Checks run in the order name, birthday, content. The first empty one shows its
                // toast, and submitWish runs only when all three are filled. The birthday check
                // uses the stored timestamp, not the field text.
                if (TextUtils.isEmpty(nameEdit.getText().toString())) {
                    Toast toast = Toast.makeText(GongYiWishActivity.this, R.string.md_shuru_name, Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                } else if (TextUtils.isEmpty(birthday)) {
                    Toast toast = Toast.makeText(GongYiWishActivity.this, R.string.md_shuru_birthday, Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                } else if (TextUtils.isEmpty(contentEdit.getText().toString())) {
                    Toast toast = Toast.makeText(GongYiWishActivity.this, R.string.md_shuru_xinyuan, Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                } else {
                    submitWish();
                }
            }
        });

    }


}
