/*
 * Routes action requests to app screens. URL requests go to SuperIntentManage.openUrl. Module
 * requests arrive as a JSON string, which is parsed into a module name and data and turned into a
 * module-skip action opened on the main UI.
 */
package app.bridge;

import android.content.Context;

import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.action.DefaultActionHandler;

public class AppRouter extends DefaultActionHandler {

    @Override
    public void launchApp(Context mContext) {
        super.launchApp(mContext);
    }

    @Override
    public void openUrl(Context mContext, String title) {
        SuperIntentManage.INSTANCE.openUrl(mContext,title);
    }

    @Override
    public void openInnerUrl(Context mContext, String path) {
        // Inner paths use the same opener as full URLs; no path is prefixed here.
        SuperIntentManage.INSTANCE.openUrl(mContext,path);
    }

    @Override
    public void openInnerMoudle(Context mContext, String content) {
        new StringBuilder().append("Alden：openRule:content:").append(content);
        if(StringUtils.isEmpty(content)){
            return;
        }
        try {
            // Removes every backslash so escaped JSON parses, for example {\"modulename\":\"a\"}
            // becomes {"modulename":"a"}; backslashes inside values are removed too.
            content = content.replace("\\","");
            JSONObject object = new JSONObject(content);
            String moduleName = object.optString("modulename");
            String data = object.optString("data");
            // optString yields "" when the key is absent, so a missing modulename ends the call
            // without opening anything, while data may be empty.
            if(StringUtils.isEmpty(moduleName)) {
                return;
            }
            SuperIntentManage.INSTANCE.openMainUI(mContext,
                    SuperIntentManage.INSTANCE.createSkipModuleAction(moduleName,data));
        }catch(JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public void openBaoku(Context mContext, String data) {
    }
}
