package payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import oms.mmc.util.MmkvStore;
import payment.callback.WxPayManager;

/**
 * Base of the app's WXPayEntryActivity: WeChat starts it with the answer to a pay request. It
 * hands a pay answer to WxPayManager and closes at once.
 */
public class DialogManager extends Activity implements IWXAPIEventHandler {
    /** Where PayManager2.wxpay stores the WeChat app id of the request it sent. */
    public static final String KEY_WX_APP_ID = "talvavan_pay_wx_app_id";

    public IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appId = (String) MmkvStore.get(this, KEY_WX_APP_ID, "");
        api = WXAPIFactory.createWXAPI(this, appId);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (api == null || !api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp != null && resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WxPayManager.get().onPayResp(resp.errCode, resp.errStr);
        }
        finish();
    }
}
