package oms.mmc.fortunetelling.login.activity;

import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.net.HttpCallback;
import oms.mmc.fortunetelling.baselibrary.net.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.net.callback.ParseResult;
import oms.mmc.fortunetelling.corelibrary.R;

/**
 * The answer to {@link UnBindPhoneActivity}'s send-code request. Either way the screen's guard opens again; a sent
 * code starts the countdown on the code button, a refusal shows the server's message.
 */
final class UnBindPhoneCodeCallback extends HttpCallback {

    private final UnBindPhoneActivity activity;

    UnBindPhoneCodeCallback(UnBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        activity.canSubmit = true;
        if (activity.isFinishing()) {
            return;
        }
        ParseResult result = ResponseParser.parse(body);
        if (result.isSuccess()) {
            activity.toast(R.string.getcode_success);
            activity.handler.obtainMessage(UnBindPhoneHandlerCallback.MSG_COUNTDOWN,
                    UnBindPhoneHandlerCallback.COUNTDOWN_SECONDS, 0).sendToTarget();
        } else if (result.getMessage() != null && !result.getMessage().isEmpty()) {
            android.widget.Toast.makeText(activity, result.getMessage(), android.widget.Toast.LENGTH_SHORT).show();
        } else {
            activity.toast(R.string.dramevex_netword_unusual);
        }
    }

    @Override
    public void onError(HttpError error) {
        activity.canSubmit = true;
        if (!activity.isFinishing()) {
            activity.toast(R.string.dramevex_netword_unusual);
        }
    }
}
