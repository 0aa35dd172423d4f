/*
 * Implements ScroceActionServer by sending a score event through the UserIdManager singleton and
 * turning the reply into a sequence of callback calls: onRequestStart before sending,
 * onRequestSuccess on any reply, then one of three outcomes, or onRequestError on a transport
 * failure. Every callback use is guarded, so a null callback makes this a fire-and-forget request.
 */
package oms.mmc.fortunetelling.corelibrary.core;

import sdk.core.http.callback.RequestCallback;
import sdk.core.http.callback.RequestResponse;
import sdk.core.http.callback.error.RequestError;

import oms.mmc.fortunetelling.baselibrary.core.inter.ScroceActionServer;

import app.common.home.base.net.UserIdManager;
import app.common.home.base.net.ResultParser;
import app.common.home.base.net.model.ResultBean;
import app.common.home.base.store.StringUtils;

public class ScroceActionController implements ScroceActionServer {
    public final UserIdManager requestManager;

    public ScroceActionController() {
        requestManager = UserIdManager.getInstance();
    }


    @Override
    public void requestScoreHandle(String eventType, String stud_id, String param, String stud_name, final RequestScoreCallback callback) {
        if (callback != null) {
            callback.onRequestStart();
        }

        requestManager.RequestScoreHandle(eventType, stud_id, param, stud_name, new RequestCallback<String>() {
            @Override
            public void onResponse(RequestResponse response) {

            }

            @Override
            public void onSuccess(String data) {
                // Called before the status is checked, so it only means a reply arrived, not that
                // points were added.
                if (callback != null) {
                    callback.onRequestSuccess();
                }
                ResultBean resultBean = ResultParser.convert(data);


                // Any status other than 1 falls through to the message checks below.
                if (resultBean.getStatus() == 1) {
                    //已经添加积分
                    if (callback != null) {
                        callback.onAddScoreSuccess();
                    }
                } else {
                    // A non-empty msg is passed on as the error text; an empty one yields
                    // onRequestReturnNullErrorMsg instead.
                    if (!StringUtils.isEmpty(resultBean.getMsg())) {
                        if (callback != null) {
                            callback.onRequestReturnErrorMsg(resultBean.getMsg());
                        }

                    } else {
                        if (callback != null) {
                            callback.onRequestReturnNullErrorMsg();
                        }
                    }

                }
            }

            @Override
            public void onError(RequestError error) {

                // Transport failures skip onRequestSuccess and go straight to onRequestError.
                if (callback != null) {

                    callback.onRequestError(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }



}
