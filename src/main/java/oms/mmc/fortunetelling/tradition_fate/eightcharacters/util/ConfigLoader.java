package oms.mmc.fortunetelling.tradition_fate.eightcharacters.util;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import oms.mmc.util.RemoteConfigUtils;

/**
 * The BaZi plugin's online entries (its settings page's consult and shop links): the remote
 * config value under a key is a JSON object {status, title, url, isOpen}; only status 1 counts,
 * as RemoteConfigUtils reads the shop entry. No value, bad JSON or another status: null, and the
 * caller keeps its built-in title and address.
 */
public final class ConfigLoader {

    private ConfigLoader() {
    }

    public static RemoteConfigUtils.ShopInfo getConfig(Context context, String key) {
        String data = RemoteConfigUtils.getData(context, key);
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(data);
            if (json.optInt("status") != 1 || TextUtils.isEmpty(json.optString("url"))) {
                return null;
            }
            RemoteConfigUtils.ShopInfo item = new RemoteConfigUtils.ShopInfo();
            item.title = json.optString("title");
            item.url = json.optString("url");
            item.isOpen = json.optBoolean("isOpen");
            return item;
        } catch (JSONException e) {
            return null;
        }
    }
}
