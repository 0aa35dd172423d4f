/*
 * Collects a wish, an owner name, a gender and an optional birthday, then either pays for a
 * release order or submits a wish for an earlier record. The launch intent's COME_FROM value picks
 * the path: purchase reads the animal and price tier, record reads the saved record and prefills
 * the form. After validation and a confirmation dialog, the purchase path runs the payment flow
 * and the record path posts the wish. A successful payment saves the order and then starts the
 * release animation, or parks this activity in AnimationState when the shared state says to wait.
 */
package oms.mmc.releasepool.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.RecordModel;
import com.velviria.base.http.HttpRequest;
import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import lib.json.core.JsonParams;
import lib.util.time.TimeUtil;
import lib.framework.http.client.HttpCallback;
import com.velviria.base.http.HttpClient;
import request.RequestManager;
import com.velviria.base.http.error.HttpError;
import app.login.MsgHandler;

import java.io.File;
import java.util.Calendar;
import java.util.Collections;

import app.activity3.BaseActivity;
import oms.mmc.centerservice.util.CalendarUtil;
import oms.mmc.util.DeviceUtil;
import app.common.module.core.helper.ProductConfig;
import app.common.module.core.helper.pay.PayCallback;
import app.common.module.core.helper.pay.PayHelper;
import app.common.module.core.util.StringUtils;
import app.common.module.core.util.UserTagUtil;
import app.common.picker.DatePickerPopup;
import app.common.releasepool.AnimationState;
import app.common.releasepool.CommonParams;
import com.velviria.talvavan.login.util.LoadingHelper;
import app.common.releasepool.OrderRequestUtil;
import app.common.releasepool.WordCountWatcher;
import app.common.releasepool.dialog.InformationConfirmDialog;
import app.common.task.TaskManager;

import oms.mmc.numerology.Lunar;
import oms.mmc.releasepool.R;
import oms.mmc.releasepool.bean.AnimalData;
import oms.mmc.releasepool.bean.PaysData;
import oms.mmc.releasepool.bean.ReleaseRecordAnimalData;
import oms.mmc.widget.LunarDateTimeView;

import org.json.JSONObject;

@NBSInstrumented
public class InformationFillingActivity extends BaseActivity implements View.OnClickListener, LunarDateTimeView.OnDateSetListener, PayCallback {

    /**
     * Intent extra keys and COME_FROM values; the launch intent reads only COME_FROM, Animal_Data,
     * ANIMAL_PAY_INDEX and Record_Data.
     */
    public static final String OWNER = "owner";
    public static final String GENDER = "gender";
    public static final String BIRTHDAY = "birthday";
    public static final String WISH = "wish";
    public static final String COME_FROM = "COMEFROM";
    public static final int FROM_PURCHASE = 0;
    public static final int FROM_RECORD = 1;
    public static final int FROM_WISH = 2;

    public NBSTraceUnit _nbs_trace;

    public TextView remainingWordsView;
    public EditText wishEdit;
    public EditText nameEdit;
    public RadioButton maleRadio;
    public RadioButton femaleRadio;
    public Button birthdayButton;
    public DatePickerPopup datePicker;
    public InputMethodManager inputMethodManager;

    /**
     * Set only by onDateSet; they stay 0 until a date is picked, so a birthday prefilled from a
     * record passes isBirthdayValid.
     */
    public int birthYear;
    public int birthMonth;
    public int birthDay;
    /**
     * Parsed from the chosen price tier or the record; sent as free_num in the wish request and as
     * animal_num when paying.
     */
    public int freeNum;
    public PaysData paysData;
    public AnimalData animalData;

    public String ownerName = "";
    public String wishText = "";
    /**
     * 1 means male; onClick stores 2 for female, and startPayment maps any value other than 1 to
     * "female".
     */
    public int gender = 1;
    public String birthdayText = "";
    public String animalId = "";

    // 上个页面触发跳转的索引
    public int comeFrom = -1;

    // 支付使用
    public String listId = "";
    /**
     * Created in processInformation, so onFail, the wish callbacks and startAnimation rely on a
     * submit having happened first.
     */
    public LoadingHelper loadingHelper;
    public ReleaseRecordAnimalData recordData;
    public RequestManager requestHelper;
    public TalvavanUserInFo userInfo;

    public InformationConfirmDialog dialog;

    /**
     * 校验是否可以生成生日
     */
    public final boolean isBirthdayValid() {
        // Calendar.MONTH is zero-based, hence the +1 to match the one-based month from onDateSet.
        // Example: same year and month as today but a day one later fails the third check and
        // returns false.
        Calendar calendar = Calendar.getInstance();
        int nYear = calendar.get(Calendar.YEAR);
        int nMonth = calendar.get(Calendar.MONTH) + 1;
        int nDay = calendar.get(Calendar.DATE);
        // 判断年份是否大于今年
        if (birthYear > nYear) {
            return false;
        }
        // 判断月份是否大于当前月
        if (birthMonth > nMonth && nYear == birthYear) {
            return false;
        }
        // 判断当前时间是否大于今天
        if (birthDay > nDay && nYear == birthYear && birthMonth == nMonth) {
            return false;
        }
        return true;
    }

    /**
     * 设置日期选择控件
     */
    public final PopupWindow getDatePopupWindow() {
        // Built once and reused, so a second opening shows the same picker.
        if (null == datePicker) {
            datePicker = new DatePickerPopup(this, 1985, this);
            datePicker.setAccurateHour(false);
        }
        return datePicker.getPopupWindow();
    }

    /**
     * For a purchase the price tier at ANIMAL_PAY_INDEX (default 0) supplies the pay id, video
     * name and count; Integer.valueOf throws if the count text is not a number. For a record the
     * free count comes from the record instead.
     */
    public final void initIntentData() {
        comeFrom = getIntent().getIntExtra(COME_FROM, -1);
        userInfo = MsgHandler.getMsgHandler().getUserInFo();
        if (comeFrom == FROM_PURCHASE) {
            animalData = getIntent().getParcelableExtra("Animal_Data");
            animalId = animalData.getmId();
            int index = getIntent().getIntExtra("ANIMAL_PAY_INDEX", 0);
            paysData = animalData.getmPaysDatas()[index];
            freeNum = Integer.valueOf(paysData.getmNumber());
        } else if (comeFrom == FROM_RECORD) {
            recordData = getIntent().getParcelableExtra("Record_Data");
            animalId = recordData.getmId();
            freeNum = Integer.valueOf(recordData.getmPurchaseNumber());
        }
        // Runs after comeFrom and recordData are set, because it reads both.
        fillFromRecord();
    }

    /**
     * When AnimationState.STATE is 1, this activity sets it to 2 and stores itself in the shared
     * field instead of animating now; any other state plays the animation immediately.
     */
    public final void tryStartAnimation() {
        if (AnimationState.STATE == 1) {
            AnimationState.STATE = 2;
            AnimationState.informationFillingActivity = this;
        } else {
            startAnimation();
        }
    }

    public final void requestWish() {
        // free_log_id reads recordData, so this request is only built on the record path, where
        // initIntentData has loaded it.
        HttpRequest request = new HttpRequest.Builder("https://api.service.example/api/v1/user/wish")
                .setMethod(1)
                .addParam("user_id", userInfo == null ? "" : userInfo.getUserId())
                .addParam("device_id", DeviceUtil.getUniqueId(this))
                .addParam("app_id", ProductConfig.PRODUCTID)
                .addParam("animal_id", animalId)
                .addParam("free_num", freeNum)
                .addParam("free_log_id", recordData.getmId())
                .addParam("owner", ownerName)
                .addParam("gender", gender)
                .addParam("birthday_format", birthdayText)
                .addParam("wish", wishText)
                .addParam("mmc_code_tag", CommonParams.getCodeTag())
                .addParam("mmc_operate_tag", CommonParams.getOperateTag(getActivity()))
                .addParam("mmc_package", CommonParams.getPackage(getActivity()))
                .addParam("mmc_channel", CommonParams.getChannel(getActivity()))
                .addParam("mmc_appid", CommonParams.getAppId())
                .addParam("mmc_lang", CommonParams.getLang())
                .addParam("mmc_platform", CommonParams.getPlatform())
                .build();
        requestHelper.jsonObjectRequest(request, new HttpCallback<JSONObject>() {

            @Override
            public void onError(HttpError error) {
                super.onError(error);
                // Both callbacks stop the spinner that processInformation started, whether the
                // request fails or the server rejects it.
                loadingHelper.stopLoadingView();
                Toast.makeText(InformationFillingActivity.this, "许愿失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(JSONObject jsonobject) {
                loadingHelper.stopLoadingView();
                // Only a response code of the string "0" counts as success; the activity then
                // returns result code 0 with an empty intent and closes.
                if (jsonobject.optString("code").equals("0")) {
                    Intent intent = new Intent();
                    setResult(0, intent);
                    finish();
                } else {
                    Toast.makeText(InformationFillingActivity.this, "许愿失败，请重试", Toast.LENGTH_SHORT).show();
                }
            }
        }, this);
    }

    public final void fillFromRecord() {
        // The purchase path leaves the field defaults in place; only the record path restores the
        // owner, wish, birthday text and gender for editing.
        if (comeFrom == FROM_PURCHASE) {
        } else if (comeFrom == FROM_RECORD) {
            ownerName = recordData.getmOwner();
            wishText = recordData.getmWish();
            birthdayText = recordData.getmBirthdayText();
            // Integer.valueOf throws if the stored gender text is not a number.
            gender = Integer.valueOf(recordData.getmGender());
        }
    }

    public final void showDatePopup() {
        // Anchored to the decor view so the picker opens at the bottom of the whole window.
        View parentView = getWindow().getDecorView();
        PopupWindow datePopupWindow = getDatePopupWindow();
        datePopupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    public void initView() {
		TextView wishTitleView = findViewById(R.id.wish_title);
		wishTitleView.getPaint().setFakeBoldText(true);
        findViewById(R.id.informatiaon_next).setOnClickListener(this);
        remainingWordsView = findViewById(R.id.textview_information_display_remaining_words);
        wishEdit = findViewById(R.id.informatiaon_wish);
        // The watcher updates the remaining-words label as the wish text changes.
        wishEdit.addTextChangedListener(new WordCountWatcher(remainingWordsView, this));
        femaleRadio = findViewById(R.id.radiobutton_female);
        maleRadio = findViewById(R.id.radiobutton_male);
        maleRadio.setChecked(true);
        birthdayButton = findViewById(R.id.informatiaon_birthday);
        birthdayButton.setOnClickListener(this);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        nameEdit = findViewById(R.id.informatiaon_name);
        findViewById(R.id.btn_reture_wish).setOnClickListener(this);

        // Runs after initIntentData, so record data already fills these values; on the purchase
        // path they are empty strings and gender 1, which checks the male button.
        nameEdit.setText(ownerName);
        if (gender == 1) {
            maleRadio.setChecked(true);
        } else {
            femaleRadio.setChecked(true);
        }
        birthdayButton.setText(birthdayText);
        wishEdit.setText(wishText);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Payment results are handed to PayHelper with this activity as the PayCallback, which
        // leads to onSuccess or onFail below.
        PayHelper.handlePayResult(requestCode, resultCode, data, this);
    }

    @Override
    public void onClick(View v) {
        // Every return path calls onClickEventExit so each enter is paired with an exit.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int id = v.getId();
        if (id == R.id.informatiaon_next) {
            // All form values are copied into fields first, so a later payment or wish request
            // sends exactly what was validated here.
            ownerName = nameEdit.getText().toString();
            gender = maleRadio.isChecked() ? 1 : 2;
            wishText = wishEdit.getText().toString();
            birthdayText = birthdayButton.getText().toString();
            // The wish is checked first, then the owner; each failure shows its own toast and
            // stops.
            if (StringUtils.isEmpty(wishText)) {
                Toast.makeText(InformationFillingActivity.this, "愿望不能为空", Toast.LENGTH_SHORT).show();
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            if (StringUtils.isEmpty(ownerName)) {
                Toast.makeText(InformationFillingActivity.this, "缘主不能为空", Toast.LENGTH_SHORT).show();
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // An empty birthday is allowed; a future one stops the click without a message.
            if (!StringUtils.isEmpty(birthdayText) && !isBirthdayValid()) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            dialog = new InformationConfirmDialog(InformationFillingActivity.this);
            android.view.Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Moves the confirmation dialog 100 pixels from its default vertical position before
            // showing it.
            params.y -= 100;
            window.setAttributes(params);
            dialog.show();

        } else if (id == R.id.informatiaon_birthday) {
            // Hides the keyboard so it does not cover the picker popup.
            inputMethodManager.hideSoftInputFromWindow(birthdayButton.getWindowToken(), 0);
            showDatePopup();
        } else if (id == R.id.dialog_informationconfirm_cancel) {
            // dialog is created by the next-button branch above, so these two ids are expected
            // only after the dialog has been shown.
            dialog.dismiss();
        } else if (id == R.id.dialog_informationconfirm_confirm) {
            dialog.dismiss();
            // Dismissed before processing so the loading view is not hidden behind the dialog.
            processInformation();
        } else if (id == R.id.btn_reture_wish) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(InformationFillingActivity.class.getName());
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.releasepool_activity_information_filling);
        // Layout must be set before initView looks up views, and intent data must be read before
        // initView copies it into them.
        requestTopView(false);
        initIntentData();
        // Assigned before any click can trigger requestWish, which uses it.
        requestHelper = HttpClient.getInstance(getApplicationContext());
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDateSet(LunarDateTimeView view, int type, int year, int month, int day, int minute, String t, boolean isTime) {
        // Stored as solar values in both branches; the lunar branch converts them only for
        // display.
        birthYear = year;
        birthMonth = month;
        birthDay = day;
        if (type == 0) { // 阳历
            if (isTime) {
                birthdayButton.setText(year + "年" + month + "月" + day + "日" + minute + "时");
            } else {
                birthdayButton.setText(year + "年" + month + "月" + day + "日");
            }
        } else { // 农历
            // The incoming t is replaced by a lunar string built from the solar year, month and
            // day.
            t = Lunar.getLunarDateString(this, CalendarUtil.solarToLundar(year, month, day));
            if (!isTime) {
                birthdayButton.setText(t);
            } else {
                String zaowan = Lunar.getLunarTimeStringZaowan(this, minute, false);
                birthdayButton.setText(t + zaowan);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared reference so a destroyed activity is not left stored in
        // AnimationState.
        AnimationState.informationFillingActivity = null;
    }

    @Override
    public void onFail() {
        loadingHelper.stopLoadingView();
    }

    @Override
    public void onSuccess(String orderId, String producsIDs) {
        // Sets a user tag for animal ids 1 to 5; other ids set no tag, and a non-numeric id makes
        // parseInt throw.
        switch (Integer.parseInt(animalId)) {
            case 1: {
                UserTagUtil.setTag(this, "金钱龟");
                break;
            }
            case 2: {
                UserTagUtil.setTag(this, "红鲤鱼");
                break;
            }
            case 3: {
                UserTagUtil.setTag(this, "草龟");
                break;
            }
            case 4: {
                UserTagUtil.setTag(this, "鲤鱼");
                break;
            }
            case 5: {
                UserTagUtil.setTag(this, "白鸽");
                break;
            }
        }
        TaskManager.task_FangSheng();
        // Both save callbacks lead to tryStartAnimation, so the animation runs whether or not the
        // order is saved. A missing user saves an empty user id.
        OrderRequestUtil.saveOrderRequest(this, userInfo != null ? String.valueOf(userInfo.getUserId()) : "", listId, orderId, ownerName, String.valueOf(gender), birthdayText, wishText, animalId, String.valueOf(freeNum), new OrderRequestUtil.SaveOrderCallback() {
            @Override
            public void onError() {
                tryStartAnimation();
            }

            @Override
            public void onSuceess() {
                tryStartAnimation();
            }
        });
    }

    public void processInformation() {
        loadingHelper = new LoadingHelper(this);
        loadingHelper.startLoadingView();
        // The spinner starts before branching; it is stopped by the payment or wish callbacks.
        if (comeFrom == FROM_PURCHASE) {
            startPayment();
        } else if (comeFrom == FROM_RECORD) {
            requestWish();
        }
    }

    public void startAnimation() {
        loadingHelper.stopLoadingView();
        AnimationState.informationFillingActivity = null;
        String filePath = getFilesDir() + File.separator + "AnimationFile";
        // Expects AnimationFile/<video name>.json and AnimationFile/images under the app's files
        // directory; paysData exists only on the purchase path, the only path that reaches here.
        String url = filePath + File.separator + paysData.getmVideoUrl() + ".json";
        String images = filePath + File.separator + "images";
        // If either file is missing, the activity reports it and returns to the pool with
        // COME_FROM 2 (the FROM_WISH value) instead of playing.
        if (!(new File(url).exists()) || !(new File(images).exists())) {
            AnimationState.setNotFoundAnimationFile(this);
            Intent backPool = new Intent(this, ReleasePoolActivity.class);
            backPool.putExtra(COME_FROM, 2);
            startActivity(backPool);
            finish();
            return;
        }
        Intent intent = new Intent(this, FangShengAnimActivity.class);
        intent.putExtra("json_path", url);
        intent.putExtra("images_path", images);
        startActivity(intent);
        finish();
    }

    public final void startPayment() {
        PayParams.Products produts = new PayParams.Products();
        produts.setId(paysData.getmPayId());
        // The suffix is in the range 10000 to 99999: Math.random()*9+1 lies in [1, 10), times
        // 10000 gives [10000, 100000), and the cast drops the fraction.
        listId = "FSC" + TimeUtil.getNeedTime(System.currentTimeMillis()) + (int) ((Math.random() * 9.0 + 1.0) * 10000.0);
        JsonParams parameterJson = new JsonParams();
        parameterJson.addProperty("list_id", listId);
        parameterJson.addProperty("animal_id", animalId);
        parameterJson.addProperty("animal_num", String.valueOf(freeNum));
        parameterJson.addProperty("fsc_owner", ownerName);
        // The pay parameters spell gender as text, while the wish request and saved order use the
        // number.
        parameterJson.addProperty("fsc_gender", gender == 1 ? "male" : "female");
        parameterJson.addProperty("fsc_birthdaystr", birthdayText);
        parameterJson.addProperty("fsc_wish", wishText);
        produts.setParameters(parameterJson);

        RecordModel recordModel = new RecordModel();
        recordModel.setId(listId);
        PayParams params = PayParams.genPayParams(
                InformationFillingActivity.this,
                "YOUR_PAY_APP_ID",
                "fangshengchi",
                "unique",
                recordModel,
                Collections.singletonList(produts)
        );
        // The coupon rule is picked by animal id minus one, so id "3" uses element 2. A
        // non-numeric or out-of-range id throws, the catch drops the coupon, and payment continues
        // without one.
        try {
            int id = Integer.parseInt(animalId);
            params.setCouponRule(PayHelper.FANG_SHENG_CHI_PRIZE[id - 1]);
            params.setUseCoupon(true);
            params.setCouponAppId("YOUR_COUPON_APP_ID");
        } catch (Exception e) {
            // 不上优惠券
        }
        PayHelper.goPay(this, params);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The lifecycle and key overrides below only wrap the super call with instrumentation
        // hooks and add no behaviour of their own.
        NBSActionInstrumentation.onKeyDownAction(keyCode, InformationFillingActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(InformationFillingActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(InformationFillingActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(InformationFillingActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(InformationFillingActivity.class.getName());
        super.onStop();
    }
}
