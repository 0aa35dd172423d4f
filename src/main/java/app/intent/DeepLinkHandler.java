/*
 * Routes an incoming Android intent to app modules or web pages. The first path runs handleIntent,
 * then handleQueryString, handleContent and routeToModule. It treats the whole URI query as Base64
 * text of a JSON object, decodes it, and for gotoType 0 opens the module named by "controller",
 * passing "data" from the nested gotoParams. The second path, handleIntentNewAction, reads the
 * "content" and "data" query parameters directly. Both paths use the activity and intent given to
 * the constructor, and decode or parse failures are only logged.
 */
package app.intent;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.util.LogUtil;

import org.json.JSONObject;

public class DeepLinkHandler {
    public Activity activity;
    public Intent intent;

    public DeepLinkHandler(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    /**
     * Maps seven known controller strings (six class names plus "none_xys") to ActionConstants
     * actions; any other string, null included, reaches the last branch and is passed to
     * openModule unchanged as the action. The literal-first equals calls keep a null controller
     * from throwing.
     */
    public final void routeToModule(String controller, int gotoType, JSONObject gotoParams, String content) {
        if ("oms.mmc.fortunetelling.independent.elrevan.ChoiceActivity".equals(controller)) {
            SuperIntentManage.INSTANCE.openModule(activity, ActionConstants.ACTION_ZIWEIDOUSHU, content);
        } else if ("oms.mmc.fortunetelling.tradition_fate.eightcharacters.ChoiceActivity".equals(controller)) {
            SuperIntentManage.INSTANCE.openModule(activity, ActionConstants.ACTION_BAZIPAIPAN, content);
        } else if ("oms.mmc.fortunetelling.pray.qifutai.MainActivity".equals(controller)) {
            SuperIntentManage.INSTANCE.openModule(activity, ActionConstants.ACTION_QIFUTAI, content);
        } else if ("oms.mmc.fortunetelling.qifumingdeng.QiFuMainActivity".equals(controller)) {
            SuperIntentManage.INSTANCE.openModule(activity, ActionConstants.ACTION_QIFUMINGDENG, content);
        } else if ("none_xys".equals(controller)) {
            SuperIntentManage.INSTANCE.openModule(activity, ActionConstants.ACTION_XUYUANSHU, content);
        } else if ("com.velviria.callerel.activity.CbgChoiceActivity".equals(controller)) {
            SuperIntentManage.INSTANCE.openModule(activity, ActionConstants.ACTION_CALLEREL, content);
        } else if ("oms.mmc.app.chat_room.activity.ChatRoomActivity".equals(controller)) {
            SuperIntentManage.INSTANCE.openModule(activity, ActionConstants.ACTION_MASTER_CHAT, content);
        } else {
            SuperIntentManage.INSTANCE.openModule(activity, controller, content);
        }
    }

    public void handleContent(String content) {
        new StringBuilder().append("Content：").append(content);
        try {
            // Content that is not a JSON object throws here and is only logged by the catch below.
            JSONObject contentjson = new JSONObject(content);
            // optInt returns 0 when gotoType is absent, so a payload without gotoType is still
            // routed as case 0.
            int gotoType = contentjson.optInt("gotoType");
            String controller = contentjson.optString("controller");
            String gotoParams = contentjson.optString("gotoParams");
            // A missing or empty gotoParams becomes "{}", so data is "" rather than a parse error.
            // For example, {"gotoType":0,"controller":"none_xys"} opens ACTION_XUYUANSHU with "".
            JSONObject params = new JSONObject(gotoParams.isEmpty() ? "{}" : gotoParams);
            String data = params.optString("data");
            // Only gotoType 0 leads anywhere; every other value is ignored.
            switch (gotoType) {
                case 0:
                    routeToModule(controller, gotoType, params, data);
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    public void handleIntent() {
        if(intent==null){
            return;
        }
        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }
        new StringBuilder().append("URI String is ").append(uri.toString());
        // The whole query string is the payload here, not a named parameter, so an empty query
        // ends the handling quietly.
        String query = uri.getQuery();
        if(StringUtils.isEmpty(query)){
            return;
        }
        new StringBuilder().append("Query：").append(query);
        handleQueryString(query);
    }

    public boolean handleIntentNewAction(){
        Uri uri=intent.getData();
        if (uri==null){
            return false;
        }
        // Unlike handleIntent, this reads named parameters without Base64 or JSON.
        String s = uri.getQueryParameter("content");
        String paramsData = uri.getQueryParameter("data");
        if(s!=null && !s.isEmpty()) {
            if (s.startsWith("http://") || s.startsWith("https://")) {
                SuperIntentManage.INSTANCE.openUrl(activity,s);
                return true;
            } else {//没有chanel直接初步判断是module
                SuperIntentManage.INSTANCE.openModule(activity, s, paramsData);
                return true;
            }
        }
        return false;
    }

    public void handleQueryString(String query) {
        try {
            // Malformed Base64 throws IllegalArgumentException, which the catch below logs.
            byte[] data = Base64.decode(query, Base64.NO_CLOSE);
            String s = new String(data);
            handleContent(s);
        } catch (Exception e) {
        	LogUtil.e(e.getMessage());
        }
    }

}
