/*
 * Trampoline activity that opens the online list page and finishes at once, never showing a screen
 * of its own.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.app.Activity;
import android.os.Bundle;

import analytics2.OnlineParamManager;
import app.endpoints2.ApiConfig;
import app.bridge.ModuleRouter;

public class YiQiWenWebActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The URL is read from the online parameter "dramevex_yiqiwen_web_url", with
        // ApiConfig.YI_QI_WEN passed as the default.
        ModuleRouter.gotoOnlineListPage(this,
                OnlineParamManager.getInstance().getKey(this, "dramevex_yiqiwen_web_url", ApiConfig.YI_QI_WEN));
        finish();
    }
}
