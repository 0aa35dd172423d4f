/*
 * Collects the wish details for a paid lamp: name, birthday from a lunar date popup, the person
 * the blessing is for, the wish text and sex. It stores them in a Wish and a UserLamp and posts
 * them to an update endpoint. validateField copies trimmed, non-empty text into both objects and
 * marks each field with a right or error icon. validateAll runs it over all four fields, and
 * submitWish builds the request from the wish, the lamp and the user id. wish and userLamp are
 * created at the end of onCreate, and the listeners depend on them afterwards.
 */
package oms.mmc.fortunetelling.qifumingdeng.module.activity;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.base.http.HttpClient;
import com.velviria.base.http.HttpRequest;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import oms.mmc.app.BaseActivity;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.user.UserController;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserLamp;
import oms.mmc.fortunetelling.pray.qifutai.utils.AppUtils;
import oms.mmc.fortunetelling.qifumingdeng.base.Lamp;
import oms.mmc.fortunetelling.qifumingdeng.base.Wish;
import oms.mmc.fortunetelling.qifumingdeng.widget.ConfirmDialog;
import oms.mmc.fortunetelling.qifumingdeng.widget.WishTimeDialog;
import oms.mmc.fortunetelling.qifumingdeng.database.LampDao;
import oms.mmc.dramevex.plug.R;
import oms.mmc.widget.LunarDateTimeView;
import oms.mmc.widget.OnLunarDateSetListener;

public class WishActivity extends BaseActivity implements View.OnTouchListener, OnLunarDateSetListener {
    RadioGroup sexGroup;
    Button ignoreButton, okButton;
    ImageView backView;
    EditText nameInput, birthdayInput, blessInput, wishInput;

    Lamp lamp;
    Wish wish;
    long userId;
    private oms.mmc.widget.LunarDateTimePopup lunarPicker;
    private TextView titleView;
    private TextView introView;

    /**
     * Bounds are set to the intrinsic size because setCompoundDrawables uses the drawable's
     * current bounds; the icon goes in the right slot, and the other three slots are cleared.
     */
    final void setFieldState(EditText editText, boolean error) {
        Drawable drawable = error ? this.getResources().getDrawable(R.drawable.qifu_mingdeng_wish_error) : this.getResources().getDrawable(R.drawable.qifu_mingdeng_wish_right);
        drawable.setBounds(new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
        editText.setCompoundDrawables((Drawable)null, (Drawable)null, drawable, (Drawable)null);
    }

    WishTimeDialog tipDialog;
    private View.OnClickListener clickListener = new WishClickListener(this);
    private View.OnFocusChangeListener focusListener = new WishFocusListener(this);
    /**
     * Mirrors the wish fields; submitWish adds the lamp, order, user and device ids.
     */
    UserLamp userLamp;

    /**
     * Empty or whitespace-only text fails. birthdayInput passes on its text alone and copies
     * nothing, because onDateSet already stores the birthday.
     */
    private boolean validateField(EditText editText) {
        boolean passValid = false;
        if(editText.getText().toString().trim().isEmpty()) {
            this.setFieldState(editText, true);
        } else {
            this.setFieldState(editText, false);
            String editStr = editText.getText().toString().trim();
            // The field is matched by identity to decide which pair of setters gets the trimmed
            // text.
            if(editText == nameInput) {
                this.wish.setWishPersonName(editStr);
                this.userLamp.setWish_name(editStr);
            } else if(editText == blessInput) {
                this.wish.setWishFor(editStr);
                this.userLamp.setWish_bless(editStr);
            } else if(editText == wishInput) {
                this.wish.setWish(editStr);
                this.userLamp.setWish_content(editStr);
            }

            passValid = true;
        }

        return passValid;
    }

    static void showIgnoreDialog(WishActivity activity) {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.listener = new IgnoreWishListener(activity);
        dialog.show();
    }

    // every field is validated so each one shows its own state
    static boolean validateAll(WishActivity activity) {
        boolean wishValid = activity.validateField(activity.wishInput);
        boolean blessValid = activity.validateField(activity.blessInput);
        boolean birthdayValid = activity.validateField(activity.birthdayInput);
        // Each check is stored before the && chain runs, so no field is skipped. For example, with
        // only the wish empty, all four icons update and the result is false.
        return activity.validateField(activity.nameInput) && birthdayValid && wishValid && blessValid;
    }

    static void submitWish(WishActivity activity) {
        Map<String, Object> params = new HashMap<>();
        params.put("device_id", oms.mmc.device.DeviceIdUtils.getDeviceId(activity));
        params.put("list_id", activity.lamp.getOrderId());
        // 0 when no user was logged in during onCreate.
        params.put("user_id", activity.userId);
        params.put("wish_name", activity.wish.getWishPersonName());
        params.put("wish_bless", activity.wish.getWishFor());
        params.put("wish_content", activity.wish.getWish());
        params.put("wish_sex", activity.wish.getWishPersonSex());
        params.put("wish_birthday", activity.wish.getWishPersonBirthday());
        params.put("wish_islunar", activity.wish.isLunar() ? 1 : 0);
        params.put("version", oms.mmc.fortunetelling.qifumingdeng.utils.LampVersionUtils.getVersion(activity));
        params.put("app_id", "YOUR_APP_ID");
        params.put("app_version", AppUtils.getVersionName(activity));
        // The UserLamp device id comes from the lamp record, while the request's device_id comes
        // from the current device.
        activity.userLamp.setDevice_id(activity.lamp.getDeviceId());
        activity.userLamp.setList_id(activity.lamp.getOrderId());
        activity.userLamp.setUser_id(String.valueOf(activity.userId));
        activity.userLamp.setLamp_id(activity.lamp.getLampId());
        HttpClient client = com.velviria.base.http.HttpManager.getClient(activity);
        WishUpdateCallback callback = new WishUpdateCallback(activity);
        HttpRequest.Builder builder = new HttpRequest.Builder("https://lamp.service.example/api/update");
        builder.setParams(params);
        builder.method = 1;
        client.send(builder.build(), callback);
    }

    @Override
    public final void onDateSet(LunarDateTimeView view, int calendarType, int year, int month, int day, int hour, String date) {
        Calendar calendar = Calendar.getInstance();
        // Calendar months start at 0, hence month - 1. For example, 1990, 5, 20, 8 becomes 20 May
        // 1990 at 08:00:00. Milliseconds are not reset, so they keep the value from getInstance.
        calendar.set(year, month - 1, day, hour, 0, 0);
        this.birthdayInput.setText(date);
        this.wish.setWishPersonBirthday(calendar.getTimeInMillis());
        // Calendar type 1 counts as lunar; userLamp stores the raw type as a string.
        this.wish.setLunar(calendarType == 1);
        userLamp.setWish_islunar(String.valueOf(calendarType));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.qifumingdeng_layout_wish);
        UserController userInfo = ((BaseLingJiApplication) getApplication()).getUserController();
        if(userInfo.getUser() != null) {
            userId = userInfo.getUser().getId();
        }

        this.setupTopBar();
        Bundle bundle = this.getIntent().getExtras();
        // This extra is treated as an order id only.
        String lampId = bundle.getString("intent_mingdeng_orderid_or_lamp_id");
        this.lamp = LampDao.findByOrderId(lampId);
        this.sexGroup = (RadioGroup)this.findViewById(R.id.qingdeng_wish_radioGroup);
        // The man option starts out checked.
        this.sexGroup.check(R.id.qingdeng_wish_sex_man);
        this.nameInput = (EditText)this.findViewById(R.id.qingdeng_wish_name);
        this.birthdayInput = (EditText)this.findViewById(R.id.qingdeng_wish_birthday);
        this.blessInput = (EditText)this.findViewById(R.id.qingdeng_wish_for);
        this.wishInput = (EditText)this.findViewById(R.id.qingdeng_wish);
        this.birthdayInput.setOnTouchListener(this);
        this.nameInput.setOnFocusChangeListener(this.focusListener);
        this.birthdayInput.setOnFocusChangeListener(this.focusListener);
        this.blessInput.setOnFocusChangeListener(this.focusListener);
        this.wishInput.setOnFocusChangeListener(this.focusListener);
        this.ignoreButton = (Button)this.findViewById(R.id.qingdeng_wish_btn_ignore);
        this.okButton = (Button)this.findViewById(R.id.qingdeng_wish_btn_ok);
        this.okButton.setOnClickListener(this.clickListener);
        this.ignoreButton.setOnClickListener(this.clickListener);
        this.backView = (ImageView)this.findViewById(R.id.qifu_mingdeng_topbar_back);
        this.titleView = (TextView)this.findViewById(R.id.qifu_mingdeng_topbar_text);
        this.introView = (TextView)this.findViewById(R.id.qifu_mingdeng_topbar_intro);
        this.backView.setOnClickListener(this.clickListener);
        titleView.setText(this.getString(R.string.qingdeng_wish_title));
        introView.setVisibility(View.GONE);
        // The back arrow is hidden and onKeyDown consumes the back key, which leaves the ignore
        // and OK buttons as the way forward.
        this.backView.setVisibility(View.GONE);
        this.wish = new Wish();
        this.userLamp = new UserLamp();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key, back included, shows a toast. The back key is consumed here; other keys
        // still get default handling.
        Toast.makeText(this, WishActivity.this.getString(R.string.qiandeng_guoqi_dialog_wish), 0).show();
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Created on the first touch and reused after that.
        if(this.lunarPicker == null) {
            this.lunarPicker = new oms.mmc.widget.LunarDateTimePopup(this, this);
        }

        View decorView = this.getWindow().getDecorView();
        // 80 is Gravity.BOTTOM, so the popup is shown at the bottom of the window.
        this.lunarPicker.show(decorView, 80, 0);
        // Input type 0 is TYPE_NULL, which stops typing into the birthday field; the hide call
        // below closes any keyboard that is already open.
        this.birthdayInput.setInputType(0);
        InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.birthdayInput.getWindowToken(), 0);

        // Returning false lets the EditText handle the touch as well, so focus changes still reach
        // focusListener.
        return false;
    }
}
