/*
 * Lets a logged-in user change their password. onCreate builds the loading dialog, finds the three
 * password fields and takes the user service from the application. onClick checks the inputs, then
 * posts the old and new passwords, each passed through PasswordEncryptor, to the change-password
 * endpoint, together with the channel, the user name and the app key. ChangePasswordCallback
 * carries the user name and both forms of the new password, so that on status 1 it can store them
 * in the user service and leave the screen; other statuses map to toasts. The loading dialog is
 * shown before sending and hidden on every response.
 */
package com.velviria.talvavan.login.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.HttpRequestManager;
import com.velviria.base.http.error.HttpError;
import com.velviria.talvavan.login.R;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.constant.ApiUrls;
import oms.mmc.fortunetelling.baselibrary.core.PasswordEncryptor;
import oms.mmc.fortunetelling.baselibrary.core.UserService;
import oms.mmc.fortunetelling.baselibrary.core.UserSettings;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.net.AppInfo;
import oms.mmc.fortunetelling.baselibrary.net.HttpCallback;
import oms.mmc.fortunetelling.baselibrary.net.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.net.callback.ParseResult;
import oms.mmc.fortunetelling.baselibrary.ui.base.BaseLingJiActivity;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.util.TextUtil;

public class ChangeUserPWActivity extends BaseLingJiActivity implements View.OnClickListener {
    /**
     * Set in onCreate from the AppInfo holder; the request itself reads the app key through the
     * static AppInfo.getAppKey.
     */
    public AppInfo appConfig;
    private EditText oldPasswordInput;
    private EditText newPasswordInput;
    private EditText confirmPasswordInput;
    private Button submitButton;
    /**
     * Taken from the application in onCreate. It supplies the local user info and stores the new
     * credentials after a success.
     */
    private UserService userService;
    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dramevex_change_pw);
        this.loadingDialog = new LoadingDialog(this);
        this.appConfig = AppInfo.Holder.getInstance();

        this.submitButton = this.findViewById(R.id.btn_change_submit);
        this.oldPasswordInput = this.findViewById(R.id.edit_change_pw_old);
        this.newPasswordInput = this.findViewById(R.id.edit_change_pw_new);
        this.confirmPasswordInput = this.findViewById(R.id.edit_change_pw_again);
        this.submitButton.setOnClickListener(this);

        // The application must be a BaseLingJiApplication, or this cast throws.
        userService = ((BaseLingJiApplication) getActivity().getApplication()).getUserService();
    }

    @Override
    public void onClick(View view) {
        String oldPassword;
        // Only the submit button is handled; taps from any other view are ignored.
        if (view == this.submitButton) {
            oldPassword = this.oldPasswordInput.getText().toString();
            String newPassword = this.newPasswordInput.getText().toString();
            String confirmPassword = this.confirmPasswordInput.getText().toString();
            // The checks run in order and stop at the first failure: the old, new and confirm
            // fields must be non-empty, the confirmation must be 6 to 18 characters long, and new
            // must equal confirm.
            if (TextUtil.isEmpty((CharSequence) oldPassword)) {
                Toast.makeText(getActivity(), R.string.dramevex_change_pw_old_isnull, Toast.LENGTH_SHORT).show();
            } else if (TextUtil.isEmpty((CharSequence) newPassword)) {
                Toast.makeText(getActivity(), R.string.dramevex_change_pw_new_isnull, Toast.LENGTH_SHORT).show();
            } else if (TextUtil.isEmpty((CharSequence) confirmPassword)) {
                Toast.makeText(getActivity(), R.string.dramevex_change_pw_new_isnull, Toast.LENGTH_SHORT).show();
            } else if (confirmPassword.length() <= 5 || confirmPassword.length() >= 19) {
                Toast.makeText(getActivity(), R.string.dramevex_change_pw_format, Toast.LENGTH_SHORT).show();
            } else if (!newPassword.equals(confirmPassword)) {
                Toast.makeText(getActivity(), R.string.dramevex_change_pw_new_diff, Toast.LENGTH_SHORT).show();
            } else {
                // A local user must exist. Its user name is both the request's userId and the key
                // under which the new credentials are stored.
                final UserInfo userInfo = userService.getLocalUserInfo();
                // Only the PasswordEncryptor forms of both passwords go into the request; the
                // plain new password is kept just for the callback.
                String oldPasswordMD5 = PasswordEncryptor.encrypt(oldPassword);
                //新密码加密
                final String newPasswordMD5 = PasswordEncryptor.encrypt(newPassword);
                //渠道号
                String channel = UserSettings.getInstance().channel;
                loadingDialog.showLoading();
                String userId = userInfo.getUserName();
                String userPW = oldPasswordMD5;
                String appKey = AppInfo.getAppKey();
                // The callback keeps both the encrypted and the plain new password, because a
                // success stores each one through a different user-service call.
                ChangePasswordCallback callback = new ChangePasswordCallback(userInfo.getUserName(), newPasswordMD5, newPassword);
                HttpRequest.Builder builder = new HttpRequest.Builder(ApiUrls.CHANGE_PASSWORD);
                builder.method = 1;
                builder.settings = ApiUrls.DEFAULT_SETTINGS;
                builder.addParam("channel", channel);
                builder.addParam("userId", userId);
                builder.addParam("userPW", userPW);
                builder.addParam("newPW", newPasswordMD5);
                builder.addParam("appkey", appKey);
                HttpRequestManager.getInstance(BaseLingJiApplication.getInstance()).sendRequest(builder.build(), callback);
            }

        }

    }

    protected final class ChangePasswordCallback extends HttpCallback {
        String userName;
        String encryptedNewPassword;
        String newPassword;

        public ChangePasswordCallback(String userName, String encryptedNewPassword, String newPassword) {
            this.userName = userName;
            this.encryptedNewPassword = encryptedNewPassword;
            this.newPassword = newPassword;
        }

        @Override
        public final void onError(HttpError error) {
            loadingDialog.hideLoading();
            Toast.makeText(getActivity(), R.string.dramevex_netword_unusual, Toast.LENGTH_LONG).show();
        }

        @Override
        public final void onSuccess(String result) {

            new StringBuilder("修改成功:").append(result.toString());
            ParseResult resultInfo = ResponseParser.parse(result);
            new StringBuilder("result:").append(result.toString());
            loadingDialog.hideLoading();
            // Status 1 stores the encrypted password as user data and the plain one as last-user
            // data, then goes back. Statuses -37, -35 or -40, and -25 each get their own toast,
            // and any other status gets the generic error.
            if (resultInfo.getStatus() == 1) {
                userService.setUserData(userName, encryptedNewPassword);
                userService.setLastUserData(userName, newPassword);
                Toast.makeText(getActivity(), R.string.dramevex_change_success, Toast.LENGTH_SHORT).show();
                // Only a success leaves the screen; every failure keeps the form open for another
                // try.
                getActivity().onBackPressed();
            } else if (resultInfo.getStatus() == -37) {
                Toast.makeText(getActivity(), R.string.dramevex_change_pw_3time, Toast.LENGTH_SHORT).show();
            } else if (resultInfo.getStatus() == -35 || resultInfo.getStatus() == -40) {
                Toast.makeText(getActivity(), R.string.dramevex_change_fail, Toast.LENGTH_SHORT).show();
            } else if (resultInfo.getStatus() == -25) {
                Toast.makeText(getActivity(), R.string.dramevex_change_pw_old_error, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), R.string.dramevex_appversion_unusual, Toast.LENGTH_LONG).show();
            }
        }
    }


}
