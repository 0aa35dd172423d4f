/*
 * Binds a phone number to the signed-in account in two steps. A tap on the code button checks the
 * trimmed number and posts it to the send-code endpoint, and a tap on submit posts the number,
 * code, user id and app key to the bind endpoint. Both requests share the canSubmit flag, so while
 * either one is pending the other button does nothing. onCreate must run first, because it wires
 * the views and resolves the user id that submit sends, and the unbind link hands the current
 * number to UnBindPhoneActivity.
 */
package oms.mmc.fortunetelling.login.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.HttpRequestManager;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.constant.ApiUrls;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.net.AppInfo;
import oms.mmc.fortunetelling.baselibrary.ui.base.BaseLingJiActivity;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.UserController;
import oms.mmc.fortunetelling.login.util.PhoneUtil;
import oms.mmc.util.TextUtil;

/**
 * 绑定手机
 *
 */
public class BindPhoneActivity extends BaseLingJiActivity implements View.OnClickListener {
    // 绑定/解绑手机标记
    public static String bindPhoneKey = "bindphone";
    public static int bindMode = 1;
    private static int instanceCount = 0;
    Button authCodeButton;
    public AppInfo session;
    private Button submitButton;
    private Button logoutButton;
    private EditText phoneEdit;
    EditText authCodeEdit;
    LinearLayout boundLayout;
    private TextView unbindText;
    private UserInfo userInfo;
    private long userId;
    /**
     * Read from the bindPhoneKey int extra, and used with the userId extra in onCreate to decide
     * whether the screen may stay open.
     */
    private int bindFlag = 0;
    LoadingDialog loadingDialog;
    /**
     * Messages posted here go to a BindPhoneHandlerCallback that is built with this activity, on
     * the looper of the thread that constructs the activity.
     */
    Handler handler = new Handler(new BindPhoneHandlerCallback(this));
    /**
     * One guard for both network requests: it is set to false when a code or bind request starts,
     * and both branches check it before starting one.
     */
    boolean canSubmit = true;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v == submitButton) {
            if (canSubmit) {
                // Like the send-code branch, the phone is trimmed before it is validated and sent.
                String phone = phoneEdit.getText().toString().trim();
                String code = authCodeEdit.getText().toString();
                if (TextUtil.isEmpty(phone)) {
                    toast(R.string.dramevex_regis_phone_tip1);
                    return;
                }
                if (!PhoneUtil.isPhoneNumber(phone)) {
                    toast(R.string.dramevex_regis_phone_error_tip);
                    return;
                }
                // An empty code ends the click without a toast, unlike the phone checks above.
                if (code.isEmpty()) {
                    return;
                }
                // The dialog is shown and the flag cleared before the request goes out, so a
                // second tap during the call hits the canSubmit check and is ignored.
                loadingDialog.show();
                canSubmit = false;
                // This is the id resolved in onCreate, which comes from the local user info rather
                // than the intent whenever that info exists.
                long userId = this.userId;
                BindPhoneCallback callback = new BindPhoneCallback(this);
                new StringBuilder("绑定手机号phone:").append(phone).append("\ncode:").append(code)
                        .append("\nuserId:").append(userId).append("\nAppKey:")
                        .append(AppInfo.getAppKey());
                HttpRequest.Builder builder = new HttpRequest.Builder(ApiUrls.BIND_PHONE_URL);
                builder.method = 1;
                // Only this request sets the host explicitly; the send-code request leaves it at
                // the builder's default.
                builder.host = ApiUrls.HOST;
                builder.addParam("phone", phone);
                builder.addParam("code", code);
                builder.addParam("user_id", Long.valueOf(userId));
                builder.addParam("appkey", AppInfo.getAppKey());
                HttpRequestManager.getInstance(BaseLingJiApplication.getInstance()).request(builder.build(), callback);
            }
        } else if (v == authCodeButton) {
            String phone = phoneEdit.getText().toString().trim();
            if (TextUtil.isEmpty(phone)) {
                toast(R.string.dramevex_regis_phone_tip1);
            } else if (!PhoneUtil.isPhoneNumber(phone)) {
                toast(R.string.dramevex_regis_phone_error_tip);
            } else if (canSubmit) {
                canSubmit = false;
                BindPhoneCodeCallback callback = new BindPhoneCodeCallback(this);
                HttpRequest.Builder builder = new HttpRequest.Builder(ApiUrls.BIND_PHONE_SEND_CODE_URL);
                builder.method = 1;
                builder.addParam("phone", phone);
                HttpRequestManager.getInstance(BaseLingJiApplication.getInstance()).request(builder.build(), callback);
            }
            // Focus moves to the code field after every tap on this button, whether or not the
            // checks passed or a request went out.
            if (phoneEdit.isFocused()) {
                phoneEdit.clearFocus();
                authCodeEdit.requestFocus();
            }
        } else if (v == unbindText) {
            Toast.makeText(this, "手机解绑", Toast.LENGTH_SHORT).show();
            // With a null phone field the extra is the empty string; otherwise it is the trimmed
            // text, which UnBindPhoneActivity shows in its locked field.
            String phoneNUmber = "";
            if (phoneEdit != null)
                phoneNUmber = phoneEdit.getText().toString().trim();
            ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this,
                    oms.mmc.dramevex.plug.R.anim.dramevex_slide_bottom_up,
                    oms.mmc.dramevex.plug.R.anim.dramevex_slide_bottom_down);
            Intent intent = new Intent(this, UnBindPhoneActivity.class);
            intent.putExtra(UnBindPhoneActivity.unbindPhoneKey, phoneNUmber);
            ActivityCompat.startActivity(this, intent, options.toBundle());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dramevex_phone_binding);
        loadingDialog = new LoadingDialog(this);
        session = AppInfo.Holder.getInstance();
        authCodeButton = findViewById(R.id.edit_change_authcode_button);
        submitButton = findViewById(R.id.btn_change_submit);
        logoutButton = findViewById(R.id.dramevex_userinfo_logout);
        phoneEdit = findViewById(R.id.edit_changpw_phone);
        authCodeEdit = findViewById(R.id.edit_change_authcode_edittext);
        boundLayout = findViewById(R.id.dramevex_userinfo_already_layout);
        unbindText = findViewById(R.id.dramevex_userinfo_unbind);
        submitButton.setOnClickListener(this);
        authCodeButton.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        unbindText.setOnClickListener(this);
        unbindText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        unbindText.getPaint().setAntiAlias(true);

        // Example: userId 0 with bindFlag 0 closes the screen. userId 0 with bindFlag 1, or any
        // non-zero userId, continues, and the intent id is then replaced by the local user's id.
        userId = getIntent().getLongExtra("userId", 0);
        bindFlag = getIntent().getIntExtra(bindPhoneKey, 0);
        if (userId == 0 && bindFlag == 0) {
            // 不允许空userId跳进来
            finish();
        } else {
            userInfo = UserController.getInstance().getLocalUserInfo();
            // Without local user info the method returns early, so userId keeps the intent value
            // and the fields get no focus listeners.
            if (userInfo == null) {
                return;
            }
            userId = userInfo.getId();
        }

        // finish() above does not return from onCreate, so on that path these listeners are still
        // attached to the closing screen.
        phoneEdit.setOnFocusChangeListener(new PhoneFocusListener(this));
        authCodeEdit.setOnFocusChangeListener(new AuthCodeFocusListener(this));
    }

    @Override
    protected void setupTopTitle(TextView titleTextView) {
        super.setupTopTitle(titleTextView);
        titleTextView.setText(R.string.dramevex_bind_phone_title);
    }

}
