/*
 * Collects a user's name, gender and birth date on one screen and saves them to the user profile
 * through LoginHelper. onCreate may push user data when InstallTimeManage reports the first
 * install day. It then takes the cached user info, or fetches it asynchronously when none is
 * cached. The radio group and the date picker write their choices into this activity's fields
 * (gender, birthCalendar, dateChosen), and also into userInfo once it exists. The OK button, the
 * hidden submit button and the back key all lead to updateUserInfo, which does nothing until
 * userInfo is present. On a successful save it shows a toast, sends a login broadcast and
 * finishes.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.talvavan.pay.model.RecordModel;
import com.velviria.talvavan.login.http.TalvavanUserInFo;

import app.login2.LoginHelper;

import java.util.Calendar;

import analytics2.EventTracker;

import oms.mmc.centerservice.manage.InstallTimeManage;
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi;
import oms.mmc.fortunetelling.baselibrary.util.DateUtil;
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.util.LogUtil;
import oms.mmc.widget.LunarDateTimeView;
import oms.mmc.widget.PickerPopup;
import app.http.callback.JsonCallback;
import app.http3.ApiResponse;
import app.login.MsgHandler;
import app.activity3.BaseActivity;

/**
 * 完善用户信息的Activity
 *
 */
public class perfectionUserInfoActivity extends BaseActivity {

    public RadioGroup sexGroup;
    public TextView birthdayView;
    /**
     * Starts at the current time, so before a date is picked the future-date check passes and only
     * dateChosen blocks submission.
     */
    public Calendar birthCalendar = Calendar.getInstance();
    public PickerPopup datePicker;

    public Button okButton;

    /**
     * Captured when the activity is created; any birth date later than this moment is rejected by
     * the OK handler.
     */
    public Calendar nowCalendar = Calendar.getInstance();

    /**
     * Null until the cached or fetched info arrives, which is why every write to it is guarded.
     */
    public TalvavanUserInFo userInfo;
    public EditText nameEdit;
    /**
     * 1--男；0---女
     */
    public String gender = "1";
    public int startYear = 1970;
    /**
     * Set only by the picker's onDateSet, and never reset; it gates the OK button, the submit
     * button and back.
     */
    public boolean dateChosen = false;

    //initialGender 1 为男，initialGender 0 为女
    public String initialGender = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dramevex_perfection_userinfo_layout);
        //用户安装app后，第一天上传用户信息
        if (InstallTimeManage.isInstallNDayTime(1)) {
            // The upload runs without waiting, and only a successful response is logged.
            DrameVexApi.getInstance().pushUserInfoData(new JsonCallback<String>() {
                @Override
                public void onSuccess(ApiResponse<String> response) {
                    LogUtil.e("日志", "上传用户信息成功");
                }
            });
        }

        //修改用户性别为男
        userInfo = MsgHandler.getMsgHandler().getUserInFo();
        // The gender is set to 1 (male) up front to match the default gender field "1". If no
        // cached user info exists, it is fetched asynchronously. Until that callback arrives,
        // userInfo stays null, so picker or radio choices made before then are applied when it arrives.
        if (userInfo != null) {
            userInfo.setGender(1);
        } else {
            new LoginHelper().getUserInFo(perfectionUserInfoActivity.this, new LoginHelper.UserInfoListener() {
                @Override
                public void onReceivedUserInFo(TalvavanUserInFo info) {
                    userInfo = info;
                    // gender holds any radio choice made while the fetch was pending, or the
                    // default "1" otherwise.
                    userInfo.setGender(Integer.parseInt(gender));
                    if (dateChosen) {
                        // Stored in seconds: 1,000,000,000,500 ms becomes 1,000,000,000.
                        userInfo.setBirthday(birthCalendar.getTimeInMillis() / 1000);
                    }
                }

                @Override
                public void onModifyFail() {

                }
            });
        }
        LogUtil.e("日志", "数据:" + initialGender);
        // initView must run before initData, because initData attaches listeners to the views that
        // initView looks up.
        initView();
        initData();
        EventTracker.onEvent(this, "v996_xs_txzl_rs");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns silently while userInfo is null, so a press before the fetch completes saves
     * nothing. Gender and birthday were already written by the listeners; only the nickname is
     * copied here.
     */
    public final void updateUserInfo() {

        if (userInfo == null) {
            return;
        }
        userInfo.setNickName(nameEdit.getText().toString());
        new LoginHelper().modifiedUserInFo(perfectionUserInfoActivity.this, userInfo, new LoginHelper.UserInfoListener() {
            @Override
            public void onReceivedUserInFo(TalvavanUserInFo info) {
                Toast.makeText(getActivity(), R.string.dramevex_user_modify_info_success, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                // The broadcast carries the package name, a login type of 1 and a newbie flag of
                // 1.
                intent.setAction("mmc.talvavan.login.action");
                intent.putExtra("talvavan_login_pkg", getPackageName());
                intent.putExtra("talvavan_login_type", 1);
                intent.putExtra("dramevex_newbie", 1);
                sendBroadcast(intent);

                if (info != null) {
                    RecordModel recordModel = new RecordModel();
                    recordModel.setName(info.getNickName());
                    // The 1000L literal makes the seconds-to-milliseconds product a long before
                    // formatting. Gender 1 maps to "male" and any other value maps to "female".
                    recordModel.setBirthday(DateUtil.getyyyyMMddHHmmss(info.getBirthday() * 1000L));
                    recordModel.setGender(info.getGender() == 1 ? "male" : "female");
                }
                // The activity finishes only on success.
                finish();
            }

            // A failure is ignored: no message is shown and the screen stays open.
            @Override
            public void onModifyFail() {

            }
        });

    }

    private void initView() {
        sexGroup = findViewById(R.id.dramevex_user_sex_rg);
        birthdayView = findViewById(R.id.dramevex_user_brithday_tv);
        okButton = findViewById(R.id.dramevex_user_ok_btn);
        nameEdit = findViewById(R.id.talvavan_login_name_et);
    }

    private void initData() {
        datePicker = new PickerPopup(this, 1985, new LunarDateTimeView.BasicDateSetListener() {
            @Override
            public void onDateSet(LunarDateTimeView dateView, int type, int year, int month, int day, int hour, String dateString) {
                birthdayView.setText(dateString);
                dateChosen = true;
                Calendar calendar = Calendar.getInstance();
                // Calendar months count from 0, so the picker's month is reduced by one: month 3
                // becomes index 2, March. Minutes are set to 0, while seconds and milliseconds
                // keep the current time's values from getInstance.
                calendar.set(year, month - 1, day, hour, 0);
                birthCalendar = calendar;
                if (userInfo != null) {
                    // Seconds again, matching the conversion used when the info arrives late.
                    userInfo.setBirthday(calendar.getTimeInMillis() / 1000);
                }
            }
        });

        sexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checkedId, such as -1 when the selection is cleared, leaves gender
                // unchanged but still reapplies it below.
                if (checkedId == R.id.dramevex_user_male_rb) {
                    gender = "1";
                    EventTagUtils.onEvent("男女性别：v1024_login_wsxx_sex_tianji");
                } else if (checkedId == R.id.dramevex_user_female_rb) {
                    EventTagUtils.onEvent("男女性别：v1024_login_wsxx_sex_tianji");
                    gender = "0";
                }

                if (userInfo != null){
                    // gender is only ever "1" or "0" here, so parseInt cannot throw.
                    userInfo.setGender(Integer.parseInt(gender));
                }
            }
        });

        birthdayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTagUtils.onEvent("出生时间选择：v1024_login_wsxx_time_tianji");
                ((InputMethodManager) perfectionUserInfoActivity.this.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(birthdayView.getWindowToken(), 0);
                // The keyboard is hidden first so the popup, anchored at the bottom of the decor
                // view, appears with no keyboard over it.
                datePicker.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: future date, then a missing date, then an empty name.
                // The first failing check shows its message and stops the save.
                if (birthCalendar.getTimeInMillis() > nowCalendar.getTimeInMillis()) {
                    toast(R.string.dramevex_user_modify_birthtime_out);
                    return;
                }
                if (!dateChosen) {
                    toast(R.string.dramevex_user_modify_birthtime_choose);
                    return;
                }
                if (StringUtils.isEmpty(nameEdit.getText().toString())) {
                    toast("请填写名字");
                    return;
                }
                updateUserInfo();
            }
        });
    }

    @Override
    public void bindSubmitButton(Button button) {
        button.setVisibility(View.GONE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!dateChosen) {
                    toast(R.string.dramevex_user_modify_birthtime_choose);
                } else {
                    updateUserInfo();
                    if (!getSupportFragmentManager().popBackStackImmediate()) {
                        onBackPressed();
                    }
                    EventTracker.onEvent(perfectionUserInfoActivity.this, "v996_xs_txzl_click");
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Leaving by back is refused until a birth date has been picked and a name entered.
        if (!dateChosen) {
            toast(R.string.dramevex_user_modify_birthtime_choose);
            return;
        }
        if (StringUtils.isEmpty(nameEdit.getText().toString())) {
            toast("请填写名字");
            return;
        }
        updateUserInfo();
        // Runs right after starting the asynchronous save, so the screen closes without waiting
        // for its result.
        super.onBackPressed();
    }
}
