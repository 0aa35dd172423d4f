package oms.mmc.fortunetelling.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talvavan.pay.PayManager2;
import com.talvavan.pay.PayResultListener;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.MmkvStore;
import payment.DialogManager;
import payment.callback.WxPayManager;

/**
 * WeChat answers a pay request by starting the app's WXPayEntryActivity: the answer reaches the pay flow that
 * PayManager2.wxpay left waiting, once; an intent that doesn't come from WeChat closes the screen unanswered.
 */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    private final List<String> heard = new ArrayList<>();
    private Activity payer;

    @Before
    public void setUp() {
        payer = Robolectric.buildActivity(Activity.class).setup().get();
        String parameters = "{\"appid\":\"wx0123456789\",\"partnerid\":\"1900000109\",\"prepayid\":\"wx201410272009395522657a690389285100\","
                + "\"noncestr\":\"5K8264ILTKCH16CQ2502SI8ZNMTM67VS\",\"timestamp\":\"1412000000\",\"package\":\"Sign=WXPay\",\"sign\":\"C380BEC2BFD727A4B6845133519F3AD6\"}";
        String payParams = "{\"parameters\":" + org.json.JSONObject.quote(parameters) + "}";
        new PayManager2().wxpay(payer, payParams, new PayResultListener() {
            @Override public void onPaySuccess() { heard.add("paid"); }
            @Override public void onPayFailture() { heard.add("failed"); }
            @Override public void onPayCancel() { heard.add("cancelled"); }
        });
    }

    @After
    public void tearDown() {
        WxPayManager.get().setupWXPayFinish();
    }

    /** The intent WeChat sends back with a pay answer (command 5), signed the way the SDK checks it. */
    private static Intent answerFromWeChat(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        int sdkVersion = 0x2a000000;
        String fromPackage = "com.tencent.mm";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class);
        intent.putExtras(extras);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", sdkVersion);
        intent.putExtra("_mmessage_appPackage", fromPackage);
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdkVersion, fromPackage));
        intent.putExtra("_wxapi_command_type", 5);
        return intent;
    }

    @Test
    public void weChatsAnswerReachesTheWaitingPayOnce() {
        assertEquals("the request's app id is kept for the answer", "wx0123456789",
                MmkvStore.get(payer, DialogManager.KEY_WX_APP_ID, ""));

        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, answerFromWeChat(-2)).create().get();
        assertTrue(entry.isFinishing());
        assertEquals(List.of("cancelled"), heard);

        Robolectric.buildActivity(WXPayEntryActivity.class, answerFromWeChat(-1)).create();
        assertEquals("a second answer reaches no one", List.of("cancelled"), heard);
    }

    @Test
    public void anIntentNotFromWeChatClosesUnanswered() {
        Intent forged = answerFromWeChat(0);
        forged.removeExtra("wx_token_key");
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, forged).create().get();
        assertTrue(entry.isFinishing());
        assertTrue(heard.isEmpty());
    }
}
