/*
 * Turns a raw response body into a CbgResponse. A body that parses as a JSON object with a code
 * key is read as a status reply, with code and msg and no content. Any other JSON object becomes a
 * success whose content is the whole body, and anything that fails to parse, null included,
 * becomes status -50. The Context overload does the same and also asks for an access-token refresh
 * on two specific codes.
 */
package app.data.response;

import android.content.Context;

import org.json.JSONObject;

import app.core.AppConfig;

public class CbgResponseParser {

    public static final String DATA_STATUS = "code";

    public static final String DATA_MSG = "msg";

    public static CbgResponse convert(String responseContent) {
        CbgResponse mBaseData = new CbgResponse();
        try {
            JSONObject responseObject = new JSONObject(responseContent);
            if (responseObject.has(DATA_STATUS)) {
                // optInt yields 0 when code is not numeric, so {"code":"x"} ends up as status 0,
                // which isSuccess treats as failure.
                mBaseData.setStatus(responseObject.optInt(DATA_STATUS));
                mBaseData.setMsg(responseObject.optString(DATA_MSG));
            } else {
                mBaseData.setStatus(CbgResponse.STATUS_SUCCESS);
                mBaseData.setContent(responseContent);
            }
        } catch (Exception e) {
            mBaseData.setStatus(CbgResponse.STATUS_ERROR);
            mBaseData.setMsg("解析异常");
            e.printStackTrace();
        }
        return mBaseData;
    }

    public static CbgResponse convert(Context mContext, String responseContent) {
        CbgResponse mBaseData = new CbgResponse();
        try {
            JSONObject responseObject = new JSONObject(responseContent);
            if (responseObject.has(DATA_STATUS)) {
                mBaseData.setStatus(responseObject.optInt(DATA_STATUS));
                mBaseData.setMsg(responseObject.optString(DATA_MSG));

                // these status codes trigger an access token refresh
                if (mBaseData.getStatus() == 3041110 || mBaseData.getStatus() == 3041111) {
                    // Runs inside the try, so an exception here is caught and overwrites the
                    // parsed status with -50.
                    AppConfig.getInstance(mContext).getCalleRelClick().updateAccessToken(mContext);
                }
            } else {
                mBaseData.setStatus(CbgResponse.STATUS_SUCCESS);
                mBaseData.setContent(responseContent);
            }
        } catch (Exception e) {
            mBaseData.setStatus(CbgResponse.STATUS_ERROR);
            mBaseData.setMsg("解析异常");
            e.printStackTrace();
        }
        return mBaseData;
    }

}
