/*
 * Supplies the host app's handlers for the pay module by extending DefaultPayHandler. Payment goes
 * to PayManager; web, module, VIP and login requests go through SuperIntentManage or MsgHandler;
 * and the access token is refreshed into AppConfig. It also turns a purchased item into
 * GongFengData and starts GongFengListActivity with it.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talvavan.pay.model.PayParams;
import com.velviria.callerel.model.bean.ShengPin;
import com.velviria.callerel.model.bean.ShengPinBaseInfo;
import com.velviria.talvavan.login.http.TalvavanUserInFo;

import app.core.AppConfig;
import app.login.MsgHandler;
import app.login2.LoginHelper;

import oms.mmc.centerservice.manage.pay.PayManager;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.pray.qifutai.activity.GongFengListActivity;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongFengData;

import pay.bridge.DefaultPayHandler;

public class ServiceBridge extends DefaultPayHandler {
    @Override
    public void pay(Activity mContext, PayParams mPayParams) {
        // The fixed code 2345 is passed through to PayManager together with the unchanged params.
        PayManager.goPay(mContext, mPayParams, 2345);
    }

    @Override
    public void gotoWeb(Context mContext, String url) {
        // A URL containing the shop order-list path opens the in-app user-order module with empty
        // data instead of a web page; every other URL opens as a web page.
        if (url.contains("/index.php?s=shop&c=myorder")) {
            SuperIntentManage.INSTANCE.openModule(mContext, ActionConstants.ACTION_USER_ORDER,"");
        } else {
            SuperIntentManage.INSTANCE.openUrl(mContext, url);
        }
    }

    @Override
    public void updateAccessToken(Context mContext) {
        // User info arrives asynchronously through the listener; nothing is written until it does,
        // and onModifyFail leaves AppConfig unchanged.
        new LoginHelper().getUserInFo(mContext, new LoginHelper.UserInfoListener() {
            @Override
            public void onReceivedUserInFo(TalvavanUserInFo userInfo) {
                if(userInfo != null) {
                    AppConfig config = AppConfig.getInstance(mContext);
                    //设置token
                    config.setAccessToken(MsgHandler.getMsgHandler().getToken());
                    // Only the two IDs come from userInfo, the token having been taken from
                    // MsgHandler; a null userInfo skips all three writes.
                    config.setUserId(userInfo.getUserId());
                    config.setDramevexUserId(userInfo.getUserCenterId());
                }
            }

            @Override
            public void onModifyFail() {

            }
        });
    }

    @Override
    public void openModule(Context mContext, String moduleName,String data) {
        SuperIntentManage.INSTANCE.openModule(mContext,moduleName,data);
    }

    @Override
    public void gotoLogin(Context mContext) {
        // Login goes through MsgHandler's registered click handler rather than starting a screen
        // here.
        MsgHandler.getMsgHandler().getMsgClick().goLogin(mContext);
    }

    @Override
    public void gotoVip(Context context, String s) {
        SuperIntentManage.INSTANCE.openModule(context, "ljvip", s);
    }

    @Override
    public void gongFengQifutai(Context context, ShengPin shengPin, ShengPinBaseInfo baseInfo) {
        // Copies the purchased item's IDs, expiry time, name and picture into GongFengData,
        // turning the numeric IDs into strings and fixing the type to "treasure".
        GongFengData gongFengData = new GongFengData();

        gongFengData.setList_id(String.valueOf(shengPin.getUser_goods_id()));
        gongFengData.setEnd_time(shengPin.getExpire_time());
        gongFengData.setR_id(String.valueOf(shengPin.getGoods_id()));
        gongFengData.setR_name(baseInfo.getGoods_name());
        gongFengData.setR_image(baseInfo.getGoods_thump_pic());
        gongFengData.setR_type("treasure");
        Intent intent = new Intent(context, GongFengListActivity.class);
        // putExtra with an object needs GongFengData to be Serializable or Parcelable; it is sent
        // under the key "data".
        intent.putExtra("data", gongFengData);
        context.startActivity(intent);
    }
}
