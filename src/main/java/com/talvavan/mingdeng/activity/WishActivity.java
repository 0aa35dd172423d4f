/*
 * Collects a name, a birthday and a wish for one lamp list entry and posts them to the server.
 * onCreate reads the listId and needDaoLiang extras and wires the views. Touching the birthday
 * field opens a lunar date picker, and its callback stores the chosen date in isLunar and
 * birthday. The confirm button checks the three inputs before submitWish sends them. On a
 * successful reply the activity broadcasts an update, hands the parsed lamp back to its caller as
 * the result, and closes.
 */
package com.talvavan.mingdeng.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.lamp.core.util.LampApi;
import app.lamp.core.util.StatisticsHelper;
import app.lamp.core.view.LoadingDialog;

import com.google.gson.Gson;
import com.talvavan.mingdeng.R;
import com.talvavan.mingdeng.model.MyLampModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import common.lib.picker.LunarDatePickerPopup;

import f.q.a.d.f_2;
import f.q.a.i.a_2;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import oms.mmc.widget.LunarDateTimeView;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class WishActivity extends AppCompatActivity {

    public NBSTraceUnit _nbs_trace;
    public EditText nameEdit,birthdayEdit,contentEdit;
    public LunarDatePickerPopup dateDialog;
    /**
     * Only the picker callback fills isLunar and birthday. birthday holds Unix seconds as a string
     * and stays empty until a date is picked, which the confirm check relies on; isLunar stays "0"
     * if no date is picked.
     */
    public String isLunar = "0", birthday = "";
    /**
     * listId is sent as list_id, and needDaoLiang is only copied into the update broadcast.
     */
    public String listId = "";
    public boolean needDaoLiang=false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after initView, so the traced span covers
        // layout inflation and view setup.
        NBSTraceEngine.startTracing(WishActivity.class.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qfmd_wish_content);
        listId = getIntent().getStringExtra("listId");
        needDaoLiang = getIntent().getBooleanExtra("needDaoLiang",false);
        // A missing or empty listId cannot be submitted, so a short toast is shown and the
        // activity finishes.
        if (TextUtils.isEmpty(listId)) {
            Toast.makeText(this, "listid为空",Toast.LENGTH_SHORT).show();
            finish();
        }
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public final void initView() {
        // The left title view acts as back and closes without setting a result, so the caller gets
        // the default RESULT_CANCELED.
        findViewById(R.id.qfmdTitleLeftView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        ((TextView) findViewById(R.id.qfmdTitleNameView)).setText(R.string.md_fill_info);
        findViewById(R.id.qfmdTitleRightView).setVisibility(View.GONE);
        ((ImageView)findViewById(R.id.qfmdMainTopBg)).setBackgroundResource(R.drawable.qifu_main_top_bg2);

        nameEdit = (EditText) findViewById(R.id.qfmdWishName);
        birthdayEdit = (EditText) findViewById(R.id.qfmdWishBirthday);
        contentEdit = (EditText) findViewById(R.id.qfmdWishContent);
        // Touching the birthday field never edits it as text: focus is dropped, the soft keyboard
        // is hidden and the date picker opens instead.
        birthdayEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                birthdayEdit.clearFocus();
                // Input type 0 is TYPE_NULL, so the field no longer raises the keyboard by itself
                // when it gets the touch.
                birthdayEdit.setInputType(0);//此行重要
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(birthdayEdit.getWindowToken(), 0);
                }
                showDatePicker();
                // Returning false lets the EditText still handle the touch as usual.
                return false;
            }
        });

        findViewById(R.id.qfmdWishOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                StatisticsHelper.onEvent(getApplicationContext(),"明灯_灯_点灯：v1024_qfmd_qingdengge_diandeng_diandeng_OK");
                // Checks run in the order name, birthday, content, and the first empty one shows
                // its toast and stops. The birthday check reads the stored seconds value, not the
                // field text. Each early return calls onClickEventExit first so every enter has a
                // matching exit.
                if(TextUtils.isEmpty(nameEdit.getText().toString())){
                    Toast.makeText(WishActivity.this, R.string.md_shuru_name, Toast.LENGTH_SHORT).show();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if(TextUtils.isEmpty(birthday)){
                    Toast.makeText(WishActivity.this, R.string.md_shuru_birthday, Toast.LENGTH_SHORT).show();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if(TextUtils.isEmpty(contentEdit.getText().toString())){
                    Toast.makeText(WishActivity.this, R.string.md_shuru_xinyuan, Toast.LENGTH_SHORT).show();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                submitWish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public final void submitWish() {
        // The name field goes under wish_bless, wish_name is sent empty, is_public is fixed to
        // "0", and wish_birthday is the seconds string built by the picker.
        Map<String,String> map=new HashMap<>();
        map.put("wish_birthday",birthday);
        map.put("wish_islunar",isLunar);
        map.put("wish_bless",nameEdit.getText().toString());
        map.put("wish_content",contentEdit.getText().toString());
        map.put("wish_name","");
        map.put("list_id",listId);
        map.put("is_public","0");
        // The dialog is shown before the request and dismissed in the callback's onFinish.
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        LampApi.updateLampWishInfo(this, map, new f_2(){
            @Override
            public void onFinish() {
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(a_2<String> response) {
                try {
                    // The body must be a JSON object whose status is the string "1" and whose
                    // content field holds the lamp as JSON. Any other status leaves the screen
                    // open with no message.
                    JSONObject obj = NBSJSONObjectInstrumentation.init(response.body());
                    String status = obj.getString("status");
                    if ("1".equals(status)) {
                        MyLampModel model = NBSGsonInstrumentation.fromJson(new Gson(), obj.getString("content"), MyLampModel.class);
                        // Only a parsed lamp that has a lamp_id counts as success.
                        if (model != null && model.getLamp_id() != null) {
                            //点灯后广播明灯数据更新
                            Intent intent = new Intent();
                            intent.setAction("qifumingdeng_update");
                            if(needDaoLiang){
                                intent.putExtra("needDaoLiang",true);
                            }
                            // The qifumingdeng_update broadcast is sent before the result is set,
                            // and the result intent carries the lamp under "data" for the caller.
                            sendBroadcast(intent);
                            intent = new Intent();
                            intent.putExtra("data",model);
                            setResult(RESULT_OK,intent);
                            finish();
                        }
                    }
                }catch (JSONException e) {e.printStackTrace();}
            }
        });
    }

    public final void showDatePicker() {
        // The popup is built once and reused, so later openings keep the same listener.
        if (dateDialog == null) {
            dateDialog = new LunarDatePickerPopup(this, new LunarDateTimeView.OnDateSetListener() {
                @Override
                public void onDateSet(LunarDateTimeView dateTimeView, int isLunars, int year, int month, int day, int hour,String dateStr) {
                    Calendar newCalendar = Calendar.getInstance();
                    // The picker's month is 1-based and Calendar's is 0-based, hence month - 1.
                    // Minutes and seconds are zeroed, but milliseconds are kept from getInstance
                    // and the division by 1000 then drops them. For example, year 2000, month 3,
                    // day 15, hour 8 sets 15 March 08:00:00 in the device time zone.
                    newCalendar.set(year, month - 1, day,hour,0,0);
                    birthdayEdit.setText(dateStr);
                    // isLunar records the picker's calendar mode as a number string. dateStr is
                    // only shown in the field and is never sent.
                    isLunar = String.valueOf(isLunars);
                    birthday = String.valueOf(newCalendar.getTimeInMillis()/1000l);//精确到秒
                    birthdayEdit.clearFocus();
                }
            });
        }
        // The popup is anchored to the decor view at the bottom of the window.
        View rootview = getWindow().getDecorView();
        dateDialog.showAtLocation(rootview, Gravity.BOTTOM, 0 ,0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is reported to tracing first, and the result of super is returned
        // unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, WishActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The begin and end tracing calls go around super, and the override adds no behavior of
        // its own.
        NBSAppInstrumentation.activityRestartBeginIns(WishActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(WishActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(WishActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Stopping is reported to the state monitor before super, with no matching end call.
        NBSApplicationStateMonitor.getInstance().activityStopped(WishActivity.class.getName());
        super.onStop();
    }
}
