package oms.mmc.fortunetelling.corelibrary.activity;

import android.app.Activity;
import android.os.Bundle;

import app.common.analytics.KeyValueStore;
import app.common.home.base.web.ChannelUrlHelper;
import app.common.home.feature.online.OnlineListNavigator;

public class YiQiWenWebActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This activity has no UI of its own. It forwards to the online list page using a stored
        // URL, falling back to YI_QI_WEN, and then finishes at once.
        OnlineListNavigator.gotoOnlineListPage(this,
                KeyValueStore.getInstance().getKey(this, "dramevex_yiqiwen_web_url", ChannelUrlHelper.YI_QI_WEN));
        finish();
    }
}
