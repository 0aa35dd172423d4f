package oms.mmc.fortunetelling.corelibrary.activity;

import android.text.TextUtils;
import android.view.View;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.net.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.net.callback.ParseResult;
import oms.mmc.fortunetelling.corelibrary.R;

/**
 * Answer of FindPassWordActivity's "mail me my password" request, read as the newer ForgetPwdEmailFindFragment
 * reads the same service: status 1 -> mail sent, the screen closes 3 s later; -36 -> the address is already
 * being recovered; another status -> the server's message (else the version tip); no answer -> network tip.
 */
class FindPassWordCallback extends HttpCallback<String> {

    private final FindPassWordActivity activity;

    FindPassWordCallback(FindPassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        ParseResult result = ResponseParser.parse(body);
        if (result.getStatus() == 1) {
            activity.toast(R.string.talvavan_login_msg_send_email_find_mail_success);
            activity.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            }, 3000);
        } else if (result.getStatus() == -36) {
            activity.toast(R.string.dramevex_regis_email_already_findPW);
        } else if (!TextUtils.isEmpty(result.getMessage())) {
            activity.toast(result.getMessage());
        } else {
            activity.toast(R.string.dramevex_appversion_unusual);
        }
    }

    @Override
    public void onError(HttpError error) {
        activity.toast(R.string.dramevex_netword_unusual);
    }

    @Override
    public void onFinish() {
        activity.loadingFrame.setVisibility(View.GONE);
    }
}
