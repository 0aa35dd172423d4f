/*
 * Collects a name, birthday and wish text for the lamp given by the "listId" extra and sends them
 * to the server. The opening intent can prefill the name and wish fields. The birthday is never
 * typed; it comes from a date popup that stores the chosen date as Unix seconds plus a lunar flag.
 * Tapping OK checks the three fields in order and then calls submitWish. On success it broadcasts
 * "qifumingdeng_update" and returns the parsed MyLampModel as the activity result.
 */
package oms.mmc.liba_md.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import app.http.callback.StringCallback;
import app.http3.ApiResponse;
import app.lamp3.LoadingDialog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import oms.mmc.liba_md.R;
import com.talvavan.mingdeng.model.MyLampModel;
import oms.mmc.liba_md.util.EventTracker;
import oms.mmc.liba_md.util.LampRequests;
import oms.mmc.widget.LunarDateTimeView;
import oms.mmc.widget.PickerPopup;

import org.json.JSONException;
import org.json.JSONObject;

public class WishActivity extends AppCompatActivity {
    /**
     * Created on the first touch of the birthday field and reused for every later touch.
     */
    public PickerPopup datePicker;
    /**
     * Holds the datetype the picker reports, as a string; it stays "0" until a date is picked.
     */
    public String isLunar = "0";// 0不农历
    public EditText birthdayEdit;
    /**
     * Unix time in seconds as a string, empty until a date is picked; validation checks this
     * field, not the birthday text box.
     */
    public String birthday = "";
    public EditText nameEdit;
    public EditText contentEdit;
    public String listId = "";
    /**
     * Passed on as an extra in the update broadcast, and only when true.
     */
    public boolean needDaoLiang = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qfmd_wish_content);
        listId = getIntent().getStringExtra("listId");
        needDaoLiang = getIntent().getBooleanExtra("needDaoLiang", false);
        // A null or empty list id shows a toast and finishes; finish() only schedules the close,
        // so initView below still runs.
        if (TextUtils.isEmpty(listId)) {
            Toast.makeText(WishActivity.this, "listid为空", Toast.LENGTH_SHORT).show();
            finish();
        }
        initView();
    }

    private void initView() {
        findViewById(R.id.qfmdTitleLeftView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.qfmdTitleNameView)).setText(R.string.md_fill_info);
        findViewById(R.id.qfmdTitleRightView).setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.qfmdMainTopBg)).setBackgroundResource(R.drawable.qifu_main_top_bg2);

        nameEdit = findViewById(R.id.qfmdWishName);
        birthdayEdit = findViewById(R.id.qfmdWishBirthday);
        contentEdit = findViewById(R.id.qfmdWishContent);
        nameEdit.setText(getIntent().getStringExtra("wishName"));
        contentEdit.setText(getIntent().getStringExtra("wishContent"));
        // The listener runs for each touch event, not only taps. TYPE_NULL and hiding the keyboard
        // stop typing, so the picker is the only way to set the birthday. Returning false lets the
        // EditText still handle the event itself.
        birthdayEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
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
            public void onClick(View v) {
                EventTracker.onEvent(getApplicationContext(), "明灯_灯_点灯：v1024_qfmd_qingdengge_diandeng_diandeng_OK");
                // Checks run in order: name, picked birthday, then wish text. The first empty one
                // shows its toast and nothing is sent.
                if (TextUtils.isEmpty(nameEdit.getText().toString())) {
                    Toast.makeText(WishActivity.this, R.string.md_shuru_name, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(birthday)) {
                    Toast.makeText(WishActivity.this, R.string.md_shuru_birthday, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(contentEdit.getText().toString())) {
                    Toast.makeText(WishActivity.this, R.string.md_shuru_xinyuan, Toast.LENGTH_SHORT).show();
                } else {
                    submitWish();
                }
            }
        });
    }


    /**
     * Sends the typed name under wish_bless, an empty wish_name and a fixed is_public of "0". The
     * loading dialog shown here is dismissed in onFinish, whatever the outcome.
     */
    private void submitWish() {
        Map<String, String> params = new HashMap<>();
        params.put("wish_birthday", birthday);
        params.put("wish_islunar", isLunar);
        params.put("wish_bless", nameEdit.getText().toString());
        params.put("wish_content", contentEdit.getText().toString());
        params.put("wish_name", "");
        params.put("list_id", listId);
        params.put("is_public", "0");// 不公开
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();

        LampRequests.updateLampWishInfo(this, params, new StringCallback() {
            @Override
            public void onFinish() {
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                try {
                    // A body that is not JSON, or has no "status" or "content" key, throws
                    // JSONException and lands in the retry toast below.
                    JSONObject jsonObject = new JSONObject(response.body());
                    String status = jsonObject.getString("status");
                    // The activity finishes only on status "1" with a lamp_id present; any other
                    // well-formed reply leaves the form open with no message.
                    if ("1".equals(status)) {
                        Gson gson = new Gson();
                        MyLampModel model = gson.fromJson(jsonObject.getString("content"), MyLampModel.class);
                        if (model != null && model.getLamp_id() != null) {
                            Intent intent = new Intent();
                            // Other screens listening for this action are told the lamp changed;
                            // the needDaoLiang extra is present only when it was requested.
                            intent.setAction("qifumingdeng_update");
                            if (needDaoLiang) {
                                intent.putExtra("needDaoLiang", true);
                            }
                            sendBroadcast(intent);

                            // The caller gets the parsed lamp under "data" with RESULT_OK; the
                            // broadcast goes out first, then the activity closes.
                            Intent itn = new Intent();
                            itn.putExtra("data", model);
                            setResult(RESULT_OK, itn);
                            finish();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(WishActivity.this, "提交失败，请重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds the popup once and shows it pinned to the bottom of the window's decor view on every
     * call.
     */
    public final void showDatePicker() {
        if (datePicker == null) {
            datePicker = new PickerPopup(this, new LunarDateTimeView.BasicDateSetListener() {
                @Override
                public void onDateSet(LunarDateTimeView view, int datetype, int year, int monthOfYear, int dayOfMonth, int hourOfDay, String date) {
                    Calendar calendar = Calendar.getInstance();
                    // The picker's month is 1-based, so 5 becomes Calendar index 4 (May). Minutes
                    // and seconds are zeroed, and the leftover milliseconds are dropped by the
                    // division by 1000 below.
                    calendar.set(year, monthOfYear - 1, dayOfMonth, hourOfDay, 0, 0);
                    // The picker's own date string is what the user sees; the server gets the
                    // seconds value instead.
                    birthdayEdit.setText(date);
                    isLunar = String.valueOf(datetype);
                    birthday = String.valueOf(calendar.getTimeInMillis() / 1000);
                    birthdayEdit.clearFocus();
                }
            });
        }
        View rootView = getWindow().getDecorView();
        datePicker.showAtLocation(rootView, android.view.Gravity.BOTTOM, 0, 0);
    }
}
