/*
 * Exposes native actions to page script in a WebView. Each @JavascriptInterface method other than
 * the tribute methods forwards its arguments unchanged to the WebBridgeApi given at construction,
 * and the two String getters return that delegate's result to the page. MMCLoginAuth, saveImage
 * and goToPayMingDeng do not call the delegate directly: they wrap the call in a Runnable passed
 * to the inherited runOnUiThread. The QftTributesReceive methods instead parse a JSON offer and
 * add its count to the offer record stored through QifutaiDbUtil.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.web;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import app.webbridge.WebBridgeApi;

import oms.mmc.fortunetelling.pray.qifutai.dao.UserGongPing;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil;
import oms.mmc.web.MMCJsCallJava;

import org.json.JSONObject;

public class DrameVexJsCallJava extends MMCJsCallJava implements WebBridgeApi {


    /**
     * Receives every forwarded call and is also handed to the superclass constructor; a null value
     * would make each forwarding method throw NullPointerException when script calls it.
     */
    private WebBridgeApi drameVexJsCallJavaCallBack;


    public DrameVexJsCallJava(WebBridgeApi drameVexJsCallJavaCallBack) {
        super(drameVexJsCallJavaCallBack);
        this.drameVexJsCallJavaCallBack = drameVexJsCallJavaCallBack;
    }

    @Override
    @JavascriptInterface
    public void onWebPaySuccess(String unionid, String commodityid) {

        drameVexJsCallJavaCallBack.onWebPaySuccess(unionid, commodityid);

    }

    @Override
    @JavascriptInterface
    public void getVipStatus(String s) {

        drameVexJsCallJavaCallBack.getVipStatus(s);
    }

    @Override
    @JavascriptInterface
    public void MMCCreateContact(String nickname, String userId) {

        drameVexJsCallJavaCallBack.MMCCreateContact(nickname, userId);

    }

    @Override
    @JavascriptInterface
    public void MMCLoginAuth(final String callback, final String params) {
        // JavaScript bridge calls arrive on a WebView background thread, so this call is posted
        // through runOnUiThread; the plain forwarding methods run the delegate on that bridge
        // thread instead.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                drameVexJsCallJavaCallBack.MMCLoginAuth(callback, params);

            }
        });

    }

    @Override
    public void onUpdateUserInfo(String callback, final String params) {
        drameVexJsCallJavaCallBack.onUpdateUserInfo(callback, params);
    }


    /**
     * Both overloads store the offer through addOffer, so script can call this name with one or
     * two arguments.
     */
    @JavascriptInterface
    public void QftTributesReceive(String json) {
        addOffer(json);
    }

    @JavascriptInterface
    public void QftTributesReceive(String json, String redirectUrl) {
        addOffer(json);
    }

    /**
     * 添加贡品
     */
    private void addOffer(String json) {
        // Null or empty input stores nothing.
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                /**
                 * offerId    贡品对象ID
                 * offerNum    获取数量
                 */
                int offerId = jsonObject.optInt("offerId");
                // optInt returns 0 for a missing or non-numeric key, so an absent offerNum adds
                // nothing and an absent offerId targets offer id 0.
                int offerNum = jsonObject.optInt("offerNum");
                int currentNums = 0;
                // Adds to the stored count rather than replacing it: with 3 stored and offerNum 2
                // the saved record holds 5, and with no stored record the count starts from 0.
                UserGongPing userGongPing = QifutaiDbUtil.queryUserGongPingById(offerId);
                if (null != userGongPing) {
                    currentNums = userGongPing.getNums();
                }
                // The saved object is a fresh UserGongPing carrying only the offer id and the new
                // total.
                UserGongPing newUserGongPing = new UserGongPing();
                newUserGongPing.setOfferid(offerId);
                newUserGongPing.setNums(currentNums + offerNum);
                QifutaiDbUtil.saveUserGongPing(newUserGongPing);

                String msg = "js保存贡品成功：" + json;
            } catch (Exception e) {
                // Malformed JSON makes the JSONObject constructor throw; it is caught here, so
                // nothing is saved and no exception reaches the page.
                e.printStackTrace();
                String msg = "js保存贡品失败：" + json;
            }
        } else {
            String msg = "js保存贡品失败：" + json;
        }
    }


    @Override
    @JavascriptInterface
    public void saveImage(final String base64ImageData) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                drameVexJsCallJavaCallBack.saveImage(base64ImageData);
            }
        });

    }

    @Override
    @JavascriptInterface
    public String getPersonUserInfo() {

        // Runs synchronously on the bridge thread, and the returned string goes straight back to
        // the calling script.
        return drameVexJsCallJavaCallBack.getPersonUserInfo();
    }

    @Override
    @JavascriptInterface
    public String getAppRecordInfo() {

        return drameVexJsCallJavaCallBack.getAppRecordInfo();
    }

    @Override
    @JavascriptInterface
    public void finishWebActivity() {
        drameVexJsCallJavaCallBack.finishWebActivity();
    }

    @Override
    @JavascriptInterface
    public void buyVip(String json, String callback) {
        drameVexJsCallJavaCallBack.buyVip(json, callback);
    }

    @Override
    @JavascriptInterface
    public void buySaleCard(String s, String s1) {
        drameVexJsCallJavaCallBack.buySaleCard(s, s1);
    }


    @Override
    @JavascriptInterface
    public void goToPayMingDeng(final String json2) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                drameVexJsCallJavaCallBack.goToPayMingDeng(json2);
            }
        });

    }

    /**
     * 点亮明灯
     */
    @Override
    @JavascriptInterface
    public void goToPayMDLamp(final String json2) {

        drameVexJsCallJavaCallBack.goToPayMDLamp(json2);
    }
}
