/*
 * Two-step email check for the user passed in the KEY_DATA extra. The request button validates the
 * email and calls AccountApi.verifyEmail with an empty code and "1", reporting to the shared
 * EmailRequestCallback. The start button also validates the code and calls verifyEmail with that
 * code and "2", using a new EmailCheckCallback. The email box is prefilled from the KEY_EMAIL
 * extra.
 */
package oms.mmc.fortunetelling;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import oms.mmc.app.base.TopBarActivity;
import oms.mmc.fortunetelling.core.AccountApi;
import oms.mmc.fortunetelling.model.UserInfo;
import oms.mmc.fortunetelling.net.http.RequestParams;
import oms.mmc.fortunetelling.net.http.ResultCallback;
import oms.mmc.fortunetelling.res.IdRes;
import oms.mmc.fortunetelling.res.LayoutRes;
import oms.mmc.fortunetelling.res.StringRes;
import oms.mmc.util.StringUtils;

public class EmailCheckActivity extends TopBarActivity implements View.OnClickListener {
    EditText emailInput;
    EditText codeInput;
    Button requestButton;
    Button startButton;
    UserInfo userInfo;

    /**
     * Created at construction with this activity and reused for every request-button press.
     */
    public ResultCallback<RequestParams> callback = new EmailRequestCallback(this);
    public Handler handler = new EmailCheckHandler(this);

    @Override
    protected final void setupTopBarTitle(TextView textView) {
        textView.setText(StringRes.dramevex_email_check_app_name);
    }

    @Override
    public void onClick(View v) {
        if (requestButton == v) {
            String email = emailInput.getText().toString().trim();
            if (email == null) {
                Toast.makeText(this, StringRes.dramevex_regis_email_is_null, Toast.LENGTH_SHORT).show();
            } else if (!StringUtils.isEmail(email)) {
                Toast.makeText(this, StringRes.dramevex_regis_email_not_EmailFormat, Toast.LENGTH_SHORT).show();
            } else {
                // Requires the KEY_DATA extra, because userInfo is read from it in onCreate and
                // used here.
                AccountApi.verifyEmail(userInfo.getUserId(), email, "", "1", callback);
            }
        } else if (startButton == v) {
            String code = codeInput.getText().toString().trim();
            String email = emailInput.getText().toString().trim();
            if (email == null) {
                Toast.makeText(this, StringRes.dramevex_regis_email_is_null, Toast.LENGTH_SHORT).show();
            } else if (!StringUtils.isEmail(email)) {
                Toast.makeText(this, StringRes.dramevex_regis_email_not_EmailFormat, Toast.LENGTH_SHORT).show();
            } else if (StringUtils.isEmpty((CharSequence) code)) {
                Toast.makeText(this, StringRes.dramevex_email_yanzheng_is_null, Toast.LENGTH_SHORT).show();
            } else if (code.length() > 4) {
                Toast.makeText(this, StringRes.dramevex_email_yanzheng_hit, Toast.LENGTH_SHORT).show();
            } else {
                AccountApi.verifyEmail(userInfo.getUserId(), email, code, "2", new EmailCheckCallback(this));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dramevex_email_check);
        userInfo = (UserInfo) getIntent().getSerializableExtra("KEY_DATA");

        emailInput = (EditText) findViewById(IdRes.dramevex_edit_request_email);
        codeInput = (EditText) findViewById(IdRes.dramevex_edit_start);
        requestButton = (Button) findViewById(IdRes.dramevex_email_request);
        startButton = (Button) findViewById(IdRes.dramevex_btn_email_start);

        requestButton.setOnClickListener(this);
        startButton.setOnClickListener(this);

        String email = "";
        try {
            email = getIntent().getStringExtra("KEY_EMAIL");
        } catch (Exception e) {
        }

        // If the KEY_EMAIL extra is absent, email is null and the box shows empty.
        emailInput.setText(email);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
