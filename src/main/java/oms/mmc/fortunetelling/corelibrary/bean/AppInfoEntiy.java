package oms.mmc.fortunetelling.corelibrary.bean;

/**
 * One module ("app") of a search result's "app.items", parsed with Gson. click_action "url" opens
 * url as a web page; any other value opens the plugin package_name. flag is "normal" (no badge),
 * "new" or another value (the hot badge).
 */
public class AppInfoEntiy {

    private String app_name;
    private String normal_icon_url;
    private String flag;
    private String click_action;
    private String url;
    private String package_name;

    public String getApp_name() {
        return app_name;
    }

    public String getNormal_icon_url() {
        return normal_icon_url;
    }

    public String getFlag() {
        return flag;
    }

    public String getClick_action() {
        return click_action;
    }

    public String getUrl() {
        return url;
    }

    public String getPackage_name() {
        return package_name;
    }
}
