/*
 * Minimal PayHandler. Ordinary payment is passed straight to PayHelper.goPay, and GM payment to
 * the processor from GmPayProcessor.getInstance, which reports back through the given
 * GmPayCallback. paySuccess and gotoVip only show a short toast, and the remaining hooks have
 * empty bodies. This lets the pay flow run without the app screens behind VIP, web, login, module
 * and token handling.
 */
package pay.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.talvavan.pay.gm.GmPayCallback;
import com.talvavan.pay.gm.GmPayProcessor;
import com.talvavan.pay.model.PayParams;
import com.velviria.callerel.model.bean.ShengPin;
import com.velviria.callerel.model.bean.ShengPinBaseInfo;

import kotlin.Unit;

import functions.TwoArgCallback;
import app.pay.PayHelper;

public class DefaultPayHandler implements PayHandler {
    @Override
    public void pay(Activity activity, PayParams payParams) {
        PayHelper.goPay(activity, payParams);
    }

    @Override
    public void gmPay(FragmentActivity fragment, PayParams payParams, GmPayCallback gmPayCallback, TwoArgCallback<Integer, Intent, Unit> resultCallback) {
        GmPayProcessor.getInstance().startPay(fragment, payParams, gmPayCallback);
    }

    @Override
    public void paySuccess(Context context) {
        // The success toast uses fixed text and does nothing else, so any follow-up after payment
        // needs its own PayHandler.
        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void gotoVip(Context context, String source) {
        // Shows a fixed toast in place of opening the VIP screen; the context is used only to
        // build that toast.
        Toast.makeText(context, "打开vip", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSuccessDialog(FragmentActivity context) {

    }

    @Override
    public void gotoWeb(Context context, String url) {

    }

    @Override
    public void updateAccessToken(Context context) {
    }

    @Override
    public void openModule(Context context, String url, String from) {

    }

    @Override
    public void gotoLogin(Context context) {

    }

    @Override
    public void gongFengQifutai(Context context, ShengPin sp, ShengPinBaseInfo spInfo) {

    }
}
