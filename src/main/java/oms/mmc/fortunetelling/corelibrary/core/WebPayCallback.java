package oms.mmc.fortunetelling.corelibrary.core;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import com.talvavan.pay.paypal.EmptyPayPalWebPayCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.corelibrary.activity.WebBrowserActivity;

/**
 * The app's web pay (PayPal, ChinaTrust): opens the pay address in the app's browser, started for a
 * result through the paying activity, whose result goes to handleActivityResultFunc.
 */
public class WebPayCallback extends EmptyPayPalWebPayCallback {

    @Override
    public void goWebPayForResult(FragmentActivity activity, String payUrl, Function2<Integer, Intent, Unit> handleActivityResultFunc) {
        Intent intent = new Intent(activity, WebBrowserActivity.class);
        intent.putExtra("com_velviria_web_intent_params", SuperIntentManage.INSTANCE.getCommonWebIntentParams(payUrl, null));
        @SuppressWarnings("unchecked") ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("web_pay", new ActivityResultContracts.StartActivityForResult(), result -> {
            launcher[0].unregister();
            if (handleActivityResultFunc != null) handleActivityResultFunc.invoke(result.getResultCode(), result.getData());
        });
        launcher[0].launch(intent);
    }
}
