/*
 * Checks an email address typed by the user and posts it to the find-password-by-email endpoint,
 * showing a loading indicator while the request runs. onViewCreated creates the loading helper and
 * a main-looper handler and wires the next-step button. onClick checks the input and sends the
 * request. The inner SendEmailCallback hides the loading and maps the parsed response status to a
 * message; on success it also schedules an EmailSentTask. The loading helper and handler are
 * shared by the fragment and its callback, so onClick depends on onViewCreated having run first.
 */
package com.velviria.talvavan.login.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.HttpRequestManager;
import com.velviria.base.http.error.HttpError;
import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginFragment;
import com.velviria.talvavan.login.base.MessageHelper;
import com.velviria.talvavan.login.util.LoadingHelper;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.constant.ApiUrls;
import oms.mmc.fortunetelling.baselibrary.net.AppInfo;
import oms.mmc.fortunetelling.baselibrary.net.HttpCallback;
import oms.mmc.fortunetelling.baselibrary.net.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.net.callback.ParseResult;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;

public class ForgetPwdEmailFindFragment extends BaseLoginFragment implements View.OnClickListener {

    private LoadingHelper loadingHelper;
    private EditText emailInput;
    private Handler handler;

    public static ForgetPwdEmailFindFragment newInstance() {
        return new ForgetPwdEmailFindFragment();
    }

    /**
     * The checks run in order and stop at the first failure: empty after trimming, then no '@'.
     * For example ' a@b ' is trimmed to 'a@b' and sent, while 'ab' gets the format-error message.
     */
    @Override
    public void onClick(View v) {
        String emailText = emailInput.getText().toString().trim();
        if (StringUtils.isEmpty(emailText)) {
            MessageHelper.getInstance().showMessage(getContext(), getContext().getResources().getString(R.string.talvavan_login_msg_input_email_is_empty));
        } else if (!emailText.contains("@")) {
            MessageHelper.getInstance().showMessage(getContext(), getContext().getResources().getString(R.string.talvavan_login_msg_input_email_is_error));
        } else {
            loadingHelper.showLoading(getContext());
            AppInfo.Holder.getInstance();
            SendEmailCallback callback = new SendEmailCallback();
            HttpRequest.Builder builder = new HttpRequest.Builder(ApiUrls.FIND_PASSWORD_BY_EMAIL);
            builder.method = 1;
            builder.settings = ApiUrls.DEFAULT_SETTINGS;
            // The email address travels under the userId parameter, together with the app key.
            builder.addParam("userId", emailText);
            builder.addParam("appkey", AppInfo.getAppKey());
            HttpRequestManager.getInstance(BaseLingJiApplication.getInstance()).sendRequest(builder.build(), callback);
        }
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_forget_pwd_email_find_frag, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingHelper = new LoadingHelper();
        // Bound to the main looper, so the task posted after a successful send runs on the UI
        // thread.
        handler = new Handler(Looper.getMainLooper());

        emailInput = view.findViewById(R.id.talvavan_login_email_et);
        Button nextButton = view.findViewById(R.id.talvavan_login_confirm_btn);
        // The shared confirm button's label is replaced with this screen's next-step text.
        nextButton.setText(getActivity().getApplicationContext().getResources().getString(R.string.talvavan_login_forget_pwd_email_find_next_step));
        nextButton.setOnClickListener(this);
    }

    /**
     * Receives the outcome of the request sent in onClick; both the error and the success path
     * first hide the loading shown there.
     */
    final class SendEmailCallback extends HttpCallback {

        SendEmailCallback() {
        }

        /**
         * Gives code that holds only this callback a way back to the enclosing fragment.
         */
        ForgetPwdEmailFindFragment fragment() {
            return ForgetPwdEmailFindFragment.this;
        }

        @Override
        public final void onError(HttpError error) {
            loadingHelper.hideLoading();
            MessageHelper.getInstance().showError(getContext(), getContext().getResources().getString(
                    R.string.dramevex_netword_unusual));
        }

        @Override
        public final void onSuccess(String result) {
            // The response is parsed before the loading is hidden. Status 1 is success and -36 has
            // its own error text; any other status shows the server's message when it is
            // non-empty, or else a generic error.
            ParseResult parseResult = ResponseParser.parse(result);
            loadingHelper.hideLoading();
            if (parseResult.getStatus() == 1) {
                MessageHelper.getInstance().showMessage(getContext(), getContext().getResources().getString(R.string.talvavan_login_msg_send_email_find_mail_success));
                // The task is posted to the main-looper handler and runs 3000 ms after the success
                // message is shown.
                handler.postDelayed(new EmailSentTask(this), 3000);
            } else if (parseResult.getStatus() == -36) {
                MessageHelper.getInstance().showError(getContext(), getContext().getResources().getString(
                        R.string.dramevex_regis_email_already_findPW));
            } else if (!StringUtils.isEmpty(parseResult.getMessage())) {
                // The server's own message text is shown as is, through the application context.
                MessageHelper.getInstance().showMessage(getContext().getApplicationContext(), parseResult.getMessage());
            } else {
                MessageHelper.getInstance().showError(getContext().getApplicationContext(), getContext().getResources().getString(R.string.dramevex_appversion_unusual));
            }
        }
    }
}
