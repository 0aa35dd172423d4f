/*
 * Verifies an email address for the signed-in user. The address comes prefilled from the KEY_EMAIL
 * extra, and a tap on the request button checks it and sends a check request with the saved token
 * and user name. EmailCheckCallback turns the server's status and content into button states and a
 * toast, and decides whether the request button, disabled while a request runs, is enabled again.
 * The unbind link passes the current address to UnBindEmailActivity.
 */
package oms.mmc.fortunetelling.login.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.base.http.error.HttpError;

import oms.mmc.app.fragment.BaseMMCFragmentActivity;
import app.helper.BroadcastHelper;
import oms.mmc.fortunetelling.baselibrary.core.UserSettings;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.net.AppInfo;
import oms.mmc.fortunetelling.baselibrary.net.HttpCallback;
import oms.mmc.fortunetelling.baselibrary.net.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.net.callback.ParseResult;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.UserController;
import oms.mmc.util.TextUtil;

public class EmailCheckActivity extends BaseMMCFragmentActivity implements View.OnClickListener {

    EditText emailEdit;
    Button requestButton;
    Button scoreButton;
    UserInfo userInfo;
    AppInfo session;
    LinearLayout boundLayout;
    private TextView unbindText;
    private LoadingDialog loadingDialog;

    String action = "";
    /**
     * Chooses the message for status -12 in the callback; when it is read there as true it is
     * reset to false.
     */
    boolean emailChangeRequested = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dramevex_email_check);
        loadingDialog = new LoadingDialog(this);
        action = getIntent().getAction();

        emailEdit = findViewById(R.id.dramevex_edit_request_email);
        requestButton = findViewById(R.id.dramevex_email_request);
        scoreButton = findViewById(R.id.dramevex_email_score);
        boundLayout = findViewById(R.id.dramevex_userinfo_already_layout);
        unbindText = findViewById(R.id.dramevex_userinfo_unbind);
        requestButton.setOnClickListener(this);
        unbindText.setOnClickListener(this);
        unbindText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        unbindText.getPaint().setAntiAlias(true);// 抗锯齿

        String email = "";
        // Any exception while reading the extra is swallowed, and the field keeps the empty
        // default.
        try {
            email = getIntent().getStringExtra("KEY_EMAIL");
        } catch (Exception e) {

        }
        emailEdit.setText(email);
        emailEdit.setOnFocusChangeListener(new EmailFocusListener(this));

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void setupTopTitle(TextView titleTextView) {
        // Unlike BindPhoneActivity, this override only sets the text and does not call the base
        // version.
        titleTextView.setText(R.string.dramevex_email_check_app_name);
    }

    @Override
    public void onClick(View v) {
        if (requestButton == v) {
            sendEmailCheck(); // 发送邮箱验证请求

        } else if (v == unbindText) {
            // The trimmed text is passed without checks; UnBindEmailActivity checks it again when
            // its own button is tapped.
            String email = emailEdit.getText().toString().trim();
            Intent intent = new Intent(this, UnBindEmailActivity.class);
            intent.putExtra(UnBindEmailActivity.unbindEmailKey, email);
            startActivity(intent);
        }
    }

    public final void sendEmailCheck() {
        String email = emailEdit.getText().toString().trim();
        // An empty or malformed address shows a toast and returns before any state changes, so the
        // button stays clickable.
        if (StringUtils.isEmpty(email)) {
            Toast.makeText(getActivity(), R.string.dramevex_regis_email_is_null, Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtil.isEmail(email) == false) {
            Toast.makeText(getActivity(), R.string.dramevex_regis_email_not_EmailFormat, Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        // Session, token and user are read again on each tap, so each request uses the token value
        // current at tap time.
        session = AppInfo.Holder.getInstance();
        String token = UserSettings.getInstance().token;
        userInfo = UserController.getInstance().getLocalUserInfo();
        // With no local user nothing is sent and no message is shown.
        if (userInfo != null) {
            // The button takes no tap while the request runs; its answer enables it again.
            requestButton.setClickable(false);
            loadingDialog.show();
            AppInfo.requestEmailCheck(token, userInfo.getUserName(), "1", email,
                    new EmailCheckCallback());
        }
    }


    /**
     * As an inner class it reads and changes the activity's buttons, bound layout, dialog and
     * emailChangeRequested flag directly.
     */
    final class EmailCheckCallback extends HttpCallback {

        public EmailCheckCallback() {
        }

        @Override
        public final void onError(HttpError e) {
            requestButton.setClickable(true);
            loadingDialog.dismiss();
            Toast.makeText(getApplication(), R.string.dramevex_netword_unusual, Toast.LENGTH_SHORT).show();
        }

        @Override
        public final void onSuccess(String result) {
            ParseResult parseResult = ResponseParser.parse(result);
            StringBuilder sb = new StringBuilder("result:");
            sb.append(result.toString());
            // Returns before dismissing the dialog or touching any view when the activity is
            // already finishing.
            if (isFinishing()) {
                return;
            }
            String tips = "";
            loadingDialog.dismiss();
            // Branches are tried in order: status 0 is a failed request, and status 1 is split by
            // the exact contents "success" and "mailChecked" before the broader contains("fail"),
            // so "success" never reaches the fail branch.
            if (parseResult.getStatus() == 0) {
                tips = getString(R.string.dramevex_email_request_yanzheng_fail);
                requestButton.setClickable(true);
                scoreButton.setClickable(true);
            } else if (parseResult.getStatus() == 1 && parseResult.getContent().equals("success")) {
                scoreButton.setOnClickListener(new ScoreClickListener(this));
                tips = getString(R.string.dramevex_email_request_yanzheng_success);
                requestButton.setClickable(false);
                requestButton.setBackgroundResource(R.color.dramevex_login_button1);
            } else if (parseResult.getStatus() == 1 && parseResult.getContent().equals("mailChecked")) {
                // 邮箱已验证，不做提示
            } else if (parseResult.getStatus() == 1 && parseResult.getContent().contains("fail")) {
                requestButton.setClickable(true);
                scoreButton.setClickable(true);
                tips = getString(R.string.dramevex_email_check_fail);
            } else if (parseResult.getStatus() == -12) {
                if (emailChangeRequested) {
                    emailChangeRequested = false; // 重置状态
                    UserController.getInstance().loadUserInfo();
                    BroadcastHelper.sendBroadcast(getActivity(), "dramevex_userdata_change");
                    tips = getString(R.string.dramevex_email_check_success);
                } else {
                    tips = getString(R.string.dramevex_email_request_yanzheng_ed);
                }
                boundLayout.setVisibility(View.VISIBLE);
            } else if (parseResult.getStatus() == -28 && parseResult.getContent().contains("unavailable")) {
                tips = getString(R.string.dramevex_regis_email_already);
                boundLayout.setVisibility(View.VISIBLE);
            } else {
                requestButton.setClickable(true);
                Toast.makeText(getApplication(), R.string.dramevex_netword_unusual, Toast.LENGTH_SHORT).show();
            }
            // 显示提示
            if (!tips.isEmpty()) {
                Toast.makeText(getApplication(), tips, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
