/*
 * Set of calls the pay code makes into the app: starting ordinary and GM payments, reacting to
 * success, opening VIP, web, login or another module, refreshing the access token, showing a
 * success dialog and calling gongFengQifutai with a ShengPin and its base info.
 */
package pay.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.talvavan.pay.gm.GmPayCallback;
import com.talvavan.pay.model.PayParams;
import com.velviria.callerel.model.bean.ShengPin;
import com.velviria.callerel.model.bean.ShengPinBaseInfo;

import kotlin.Unit;

import functions.TwoArgCallback;

public interface PayHandler {
    void pay(Activity activity, PayParams params);
    /**
     * gmPay receives both a GmPayCallback and a resultCallback that takes an Integer and an
     * Intent; each implementation decides which of them it uses.
     */
    void gmPay(FragmentActivity fragment, PayParams params, GmPayCallback gmPayCallback, TwoArgCallback<Integer, Intent, Unit> resultCallback);

    void paySuccess(Context context);

    void gotoVip(Context context, String source);

    void showSuccessDialog(FragmentActivity context);

    void gotoWeb(Context context, String url);

    void updateAccessToken(Context context);

    void openModule(Context context, String url, String from);

    void gotoLogin(Context context);

    void gongFengQifutai(Context context, ShengPin sp, ShengPinBaseInfo spInfo);

}
