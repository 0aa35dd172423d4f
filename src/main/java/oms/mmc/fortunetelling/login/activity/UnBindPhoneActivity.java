/*
 * Unbinds the account's phone number in two steps on the phone-binding layout. The code button
 * posts the shown number to the unbind send-code endpoint, and submit posts the entered code with
 * the local user name. The number comes from the unbindPhoneKey extra set by BindPhoneActivity and
 * cannot be edited, and the logout button and bound-state layout are hidden. A single canSubmit
 * flag guards both requests, and each response goes to a callback built with this activity.
 */
package oms.mmc.fortunetelling.login.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.HttpRequestManager;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.constant.ApiUrls;
import oms.mmc.fortunetelling.baselibrary.core.UserService;
import oms.mmc.fortunetelling.baselibrary.net.AppInfo;
import oms.mmc.fortunetelling.baselibrary.ui.base.BaseLingJiActivity;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.login.util.PhoneUtil;
import oms.mmc.util.TextUtil;

public class UnBindPhoneActivity extends BaseLingJiActivity implements View.OnClickListener {
    // 解绑手机
    public static String unbindPhoneKey = "unbindphone";

    Button authCodeButton;
    private Button submitButton;
    private Button logoutButton;
    private EditText phoneEdit;
    private EditText authCodeEdit;
    private LinearLayout boundLayout;

    private long userId;
    private String userName;

    LoadingDialog loadingDialog;
    boolean canSubmit = true; // 防止连续点击

    private UserService userService;

    /**
     * Messages posted here go to an UnBindPhoneHandlerCallback that is built with this activity.
     */
    Handler handler = new Handler(new UnBindPhoneHandlerCallback(this));

    @Override
    public void onClick(View v) {
        if (v == submitButton) {
            if (canSubmit) {
                // Unlike the code branch, this reads the number untrimmed. It is only checked and
                // is not sent, since the request carries just the code and the user name.
                String phone = phoneEdit.getText().toString();
                String code = authCodeEdit.getText().toString();
                if (TextUtil.isEmpty(phone)) {
                    toast(R.string.dramevex_regis_phone_tip1);
                    return;
                }
                if (!PhoneUtil.isPhoneNumber(phone)) {
                    toast(R.string.dramevex_regis_phone_error_tip);
                    return;
                }
                // An empty code returns without a toast.
                if (code.isEmpty()) {
                    return;
                }
                // Cleared before the request, so further taps on either button are ignored until
                // canSubmit is true again.
                canSubmit = false;
                loadingDialog.show();

                AppInfo.Holder.getInstance();
                String userName = this.userName;
                UnBindPhoneCallback callback = new UnBindPhoneCallback(this);
                HttpRequest.Builder builder = new HttpRequest.Builder(ApiUrls.UNBIND_PHONE_URL);
                builder.method = 1;
                builder.addParam("code", code);
                // The userId parameter carries the user name captured in onCreate, which is null
                // if no local user existed then.
                builder.addParam("userId", userName);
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

                AppInfo.Holder.getInstance();
                UnBindPhoneCodeCallback callback = new UnBindPhoneCodeCallback(this);
                HttpRequest.Builder builder = new HttpRequest.Builder(ApiUrls.UNBIND_PHONE_SEND_CODE_URL);
                builder.method = 1;
                builder.addParam("phone", phone);
                HttpRequestManager.getInstance(BaseLingJiApplication.getInstance()).request(builder.build(), callback);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dramevex_phone_binding);
        loadingDialog = new LoadingDialog(this);

        authCodeButton = findViewById(R.id.edit_change_authcode_button);
        submitButton = findViewById(R.id.btn_change_submit);
        logoutButton = findViewById(R.id.dramevex_userinfo_logout);
        phoneEdit = findViewById(R.id.edit_changpw_phone);
        authCodeEdit = findViewById(R.id.edit_change_authcode_edittext);
        boundLayout = findViewById(R.id.dramevex_userinfo_already_layout);
        boundLayout.setVisibility(View.GONE);
        logoutButton.setVisibility(View.GONE);
        submitButton.setOnClickListener(this);
        authCodeButton.setOnClickListener(this);

        // A missing extra gives null, which leaves the locked field empty.
        String phoneNumber = getIntent().getStringExtra(unbindPhoneKey);
        submitButton.setText(R.string.dramevex_unbind_phone_submit);
        phoneEdit.setText(phoneNumber);
        phoneEdit.setEnabled(false);
        // Focus starts in the code field, since the number cannot be edited.
        authCodeEdit.requestFocus();
        userService = ((BaseLingJiApplication) getApplication()).getUserService();
        // Without local user info, userId stays 0 and userName stays null.
        if (userService.getLocalUserInfo() != null) {
            userId = userService.getLocalUserInfo().getId();
            userName = userService.getLocalUserInfo().getUserName();
        }
    }

    @Override
    protected void setupTopTitle(TextView titleTextView) {
        super.setupTopTitle(titleTextView);
        titleTextView.setText(R.string.dramevex_unbind_phone_title);
    }

}
