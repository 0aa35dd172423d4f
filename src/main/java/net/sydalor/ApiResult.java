/*
 * Turns a JSON response body into a code and message pair, reading status or else code for the
 * number, and msg or else success for the text. A field that cannot be read falls back to
 * NETWORK_ERROR or NETWORK_ERROR_STR, and text that is not a JSON object gets both fallbacks
 * through setErrorInfo. Other fields, including data, are ignored.
 */
package net.sydalor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <code>JSON响应解析工具类</code><br>
 * 封装响应结果中的两个字段：
 * <ul>
 * <li>status/code --》状态码</li>
 * <li>msg/success --》响应描述</li>
 * </ul>
 */
public class ApiResult {
    /**
     * 网络异常返回的代码
     */
    public static final int NETWORK_ERROR       = -10000;
    /**
     * 网络异常
     */
    public static final String NETWORK_ERROR_STR = "網絡異常,請稍後重試!";
    /**
     * 描述API请求状态的代码
     */
    public int    code;
    /**
     * 描述API请求状态的消息
     */
    public String msg;


    /**
     * 解析json数据,<br>
     * 不解析data字段的内容
     *
     * @param result ：json数据
     * @return ApiResult实例
     */
    public static ApiResult parseResult(String result) {
        JSONObject object;
        try {
            object = new JSONObject(result);
        } catch (JSONException e1) {
            e1.printStackTrace();
            // Unparseable text, such as an HTML error page, returns an ApiResult holding both
            // error values instead of throwing.
            return setErrorInfo(new ApiResult());
        }

        //状态码先取status，没有则取code
        int mStatus;
        try {
            // A missing key or a value that cannot become an int throws and moves the lookup to
            // code; for example {"code":0} gives 0.
            mStatus = object.getInt("status");
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                mStatus = object.getInt("code");
            } catch (JSONException e1) {
                e1.printStackTrace();
                mStatus = NETWORK_ERROR;
            }
        }

        //msg，没有则取success
        String mMsg;
        try {
            mMsg = object.getString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                mMsg = object.getString("success");
            } catch (JSONException e1) {
                e1.printStackTrace();
                // Each fallback is chosen on its own: {"status":1} with neither msg nor success
                // gives code 1 with the network-error text.
                mMsg = NETWORK_ERROR_STR;
            }
        }

        return new ApiResult(mStatus, mMsg);
    }

    /**
     * 设置失败的返回对象
     *
     * @param apiResult :ApiResult类实例
     * @return ApiResult实例
     */
    public static ApiResult setErrorInfo(ApiResult apiResult) {
        apiResult.setCode(NETWORK_ERROR);
        apiResult.setMsg(NETWORK_ERROR_STR);
        return apiResult;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ApiResult(int code, String msg) {
        super();
        this.code = code;
        this.msg = msg;
    }

    public ApiResult() {
        super();
    }

}
