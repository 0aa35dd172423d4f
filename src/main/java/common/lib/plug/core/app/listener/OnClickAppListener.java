package common.lib.plug.core.app.listener;

/**
 * A tap on an app of the older BaZi plugin's recommendations, by its package name.
 */
public interface OnClickAppListener {

    void onCLickApp(String packageName);
}
