/*
 * Turns server and network outcomes into short toasts and pass/fail answers. The JSON checkers
 * read the code field under opposite conventions. checkNetData(Context, JSONObject) and
 * checkNetDataForLogin treat a missing code or -1 as success and any other code as failure.
 * checkNetData(JSONObject) succeeds only when code equals 1. Code 404 is handled as an expired
 * login in manageNetError, checkNetDataForLogin and checkLoginOutDate, each of which shows the
 * fojing_login_outdate string.
 */
package app.helper;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import net.sydalor.ApiResult;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.meirixiuxing.R;
import oms.mmc.util.NetworkInfoUtils;

import org.json.JSONObject;

public class NetToasts {


    public static Toast ToastMessage(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }

    public static Toast ToastMessage(Context context, int msgId) {
        Toast toast = Toast.makeText(context, msgId, Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }

    /**
     * Returns silently when context is null. Unlike the ToastMessage overloads, it does not return
     * the Toast.
     */
    public static void ToastNetError(Context context) {
        if(context == null){
            return;
        }
        Toast toast = Toast.makeText(context, context.getString(R.string.net_error_title), Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Chooses one message: 404 gives the login-expired text, otherwise a non-empty server msg,
     * otherwise the generic network error. The toasts use the application context, but context is
     * still dereferenced for the 404 string, so it must be non-null in that case.
     */
    public static void manageNetError(Context context,ApiResult apiResult){
        String msg = apiResult.getMsg();
        if(apiResult.getCode() ==404){
            Toast.makeText(BaseLingJiApplication.getContext(), context.getString(R.string.fojing_login_outdate),Toast.LENGTH_SHORT).show();
        }else if(!TextUtils.isEmpty(msg)){
            Toast.makeText(BaseLingJiApplication.getContext(), msg,Toast.LENGTH_SHORT).show();
        }else{
            ToastNetError(BaseLingJiApplication.getContext());
        }
    }

    /**
     * 检测网络数据
     *
     * @param response
     * @return
     */
    public static boolean checkNetData(Context context,JSONObject response) {

        // For example, {"code":0,"msg":"x"} toasts x and returns false, while {} returns true with
        // no toast.
        int code = response.optInt("code", -1);
        if (code != -1) {
            NetToasts.ToastMessage(context,response.optString("msg",context.getString(R.string.net_error_title)));
            return false;
        }

        return true;

    }



    public static boolean checkNetDataForLogin(Context context,JSONObject response) {

        int code = response.optInt("code", -1);
        // 404 is tested before the general failure case, so it gets the login-expired text instead
        // of the server msg.
        if (code ==404){

            NetToasts.ToastMessage(context,context.getString(R.string.fojing_login_outdate));
            return false;
        }else if (code != -1) {
            NetToasts.ToastMessage(context,response.optString("msg",context.getString(R.string.net_error_title)));
            return false;
        }
        return true;
    }




    /**
     * Returns true only for 404, and toasts only when context is non-null. Any other code returns
     * false with no toast and leaves messaging to the caller.
     */
    public static boolean checkLoginOutDate(Context context,ApiResult apiResult){
        String msg =apiResult.getMsg();
        int code = apiResult.getCode();
        if(code ==404){
            if(context!= null){
                NetToasts.ToastMessage(context,context.getString(R.string.fojing_login_outdate));
            }
            return true;
        }
        return false;
    }


    public static boolean checkNetData(JSONObject response){

        // A missing code defaults to 0 here, so only an explicit 1 passes.
        int code = response.optInt("code", 0);
        if (code == 1) {
            return true;
        }

        return false;

    }


    public static boolean checkNetNoStatus() {
        // Returns the result of NetworkInfoUtils.hasNetWorkStatus unchanged, queried with the
        // application context.
        return NetworkInfoUtils.hasNetWorkStatus(BaseLingJiApplication.getContext(), false);
    }

}
