/*
 * Unbinds the account's email, reusing the email-check layout. onCreate hides the bound-state
 * layout and the score button, relabels the request button, and shows the address from the
 * unbindEmailKey extra in a disabled field. A tap checks that address, then posts the local user's
 * name to the unbind endpoint. UnBindEmailCallback either shows a confirmation dialog or enables
 * the button again and shows the server's message.
 */
package oms.mmc.fortunetelling.login.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.HttpRequestManager;
import com.velviria.base.http.error.HttpError;

import oms.mmc.app.fragment.BaseMMCFragmentActivity;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.constant.ApiUrls;
import oms.mmc.fortunetelling.baselibrary.core.UserSettings;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.net.AppInfo;
import oms.mmc.fortunetelling.baselibrary.net.HttpCallback;
import oms.mmc.fortunetelling.baselibrary.net.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.net.callback.ParseResult;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.widget.CustomDialog;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.UserController;
import oms.mmc.util.TextUtil;

public class UnBindEmailActivity extends BaseMMCFragmentActivity implements View.OnClickListener {
    // 绑定/解绑邮箱标记

    public static String unbindEmailKey = "unbindemail";
    EditText emailEdit;
    Button requestButton;
    Button scoreButton;
    UserInfo userInfo;
    private LinearLayout boundLayout;
    private TextView unbindText;

    private LoadingDialog loadingDialog;

    String action = "";
    boolean unbindPending = false;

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
        // Hiding these leaves the shared layout with a single action; the score button never gets
        // a listener here.
        boundLayout.setVisibility(View.GONE);
        scoreButton.setVisibility(View.GONE);
        requestButton.setText("解绑邮箱");
        unbindText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        unbindText.getPaint().setAntiAlias(true);// 抗锯齿

        String email = "";
        try {
            // EmailCheckActivity's unbind link fills this extra with the trimmed address; any
            // exception leaves the empty default.
            email = getIntent().getStringExtra(unbindEmailKey);
        } catch (Exception e) {

        }
        emailEdit.setText(email);
        // Disabled so the user cannot change the address being checked.
        emailEdit.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        if (requestButton == v) {
            String email = emailEdit.getText().toString().trim();
            // The address is only checked for presence and format; the request itself does not
            // carry it.
            if (StringUtils.isEmpty(email)) {
                Toast.makeText(getActivity(), R.string.dramevex_regis_email_is_null, Toast.LENGTH_SHORT).show();


            } else if (TextUtil.isEmail(email) == false) {
                Toast.makeText(getActivity(), R.string.dramevex_regis_email_not_EmailFormat, Toast.LENGTH_SHORT)
                        .show();
            } else {
                UserSettings.getInstance();

                userInfo = UserController.getInstance().getLocalUserInfo();
                if (userInfo != null) {
                    loadingDialog.show();
                    // The parameter named userId carries the user name, not the numeric id.
                    String userId = userInfo.getUserName();
                    AppInfo.Holder.getInstance();
                    UnBindEmailCallback callback = new UnBindEmailCallback();
                    HttpRequest.Builder builder = new HttpRequest.Builder(ApiUrls.UNBIND_EMAIL_URL);
                    builder.method = 1;
                    builder.addParam("userId", userId);
                    HttpRequestManager.getInstance(BaseLingJiApplication.getInstance()).request(builder.build(), callback);
                }
            }
            // Disabled after every click, even when validation failed or no user exists. Only
            // onError or a failed server result turns it back on.
            requestButton.setClickable(false);
        }
    }

    /**
     * 解绑结果
     */
    private final class UnBindEmailCallback extends HttpCallback {

        public UnBindEmailCallback() {

        }

        @Override
        public final void onError(HttpError e) {

            requestButton.setClickable(true);
            loadingDialog.dismiss();
            Toast.makeText(getApplication(), R.string.dramevex_netword_unusual, Toast.LENGTH_SHORT).show();
        }

        @Override
        public final void onSuccess(String response) {

            StringBuilder sb = new StringBuilder("邮箱解绑结果:");
            sb.append(response.toString());
            ParseResult result = ResponseParser.parse(response);

            // The request button is not re-enabled on success. The user must
            // leave the screen to try again.
            loadingDialog.dismiss();
            // isSuccess alone picks the path; the message text is used only on failure.
            if (result.isSuccess()) {
                // 需要提示邮箱解绑确认
                final CustomDialog dlg = new CustomDialog(UnBindEmailActivity.this);
                dlg.setContentView(R.layout.dramevex_unbind_email_tips_dialog);
                Button ok = dlg.findViewById(R.id.dramevex_unbind_dialog_ok);
                ok.setOnClickListener(new UnbindDialogOkListener(UnBindEmailActivity.this));
                dlg.show();
            } else {
                // 错误处理
                requestButton.setClickable(true);
                // The server's message is shown when it is not empty; otherwise a local fallback
                // string is used.
                if (!StringUtils.isEmpty(result.getMessage())) {
                    Toast.makeText(getActivity(), result.getMessage(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getActivity(), R.string.dramevex_appversion_unusual, Toast.LENGTH_LONG).show();
                }
            }

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void setupTopTitle(TextView titleTextView) {
        // The title is set as a literal string, without calling the base version.
        titleTextView.setText("邮箱解绑");
    }
}
