/*
 * Holds the description of one app (name, description, download URL, package name, integer
 * version, icon URL) and builds it from a JSON string. parseAppInfo requires every key except the
 * icon, turns the version text into an int, and returns null when any step throws. Callers can
 * also fill the fields directly through the constructors.
 */
package app.info;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public class AppInfo {
    /**
     app名字
     */
    public String title;
    /**
     app介绍
     */
    public String desc;
    /**
     下载地址
     */
    public String url;
    /**
     包名
     */
    public String packname;
    /**
     版本号
     */
    public int version;
    /**
     图标url
     */
    public String img;


    /**
     * 解析应用信息数据
     *
     * @param data 应用信息 json
     * @return 返回 AppInfo 对象，解析失败返回 null
     */
    @Nullable
    public static AppInfo parseAppInfo(String data) {
        // Any exception in this block, whether from a missing key or an unparsable version, is
        // printed and becomes a null result, so callers must check for null.
        try {
            JSONObject json = new JSONObject(data);
            AppInfo appInfo = new AppInfo();
            appInfo.title = json.getString("title");
            appInfo.desc = json.getString("desc");
            appInfo.url = json.getString("url");
            appInfo.packname = json.getString("packname");
            String versionCode = json.getString("version");

            // A dotted version is joined without separators and read as one number. For example,
            // "1.2.3" splits into "1", "2" and "3" and becomes 123. "1.10" and "11.0" both become
            // 110.
            if (versionCode.contains(".")) {
                String[] array = versionCode.split("[.]");
                StringBuilder vc = new StringBuilder();
                for (String anArray : array) {
                    vc.append(anArray);
                }
                // A version made only of dots, such as "..", splits into no parts and leaves an
                // empty string, so the method returns null instead of calling parseInt on it.
                if (TextUtils.isEmpty(vc.toString())) {
                    return null;
                }
                appInfo.version = Integer.parseInt(vc.toString());
            } else {
                // Text that is not a whole number, or one outside the int range, throws
                // NumberFormatException, which the catch below turns into null.
                appInfo.version = Integer.parseInt(versionCode);
            }
            // optString gives an empty string when "iconurl" is absent, so img is never null after
            // a successful parse.
            appInfo.img = json.optString("iconurl");
            return appInfo;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String toString() {
        return "AppInfo{" +
                "title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", url='" + url + '\'' +
                ", packname='" + packname + '\'' +
                ", version=" + version +
                ", img='" + img + '\'' +
                '}';
    }

    /**
     * img is left null by this constructor.
     */
    public AppInfo(String title, String desc, String url, String packname, int version) {
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.packname = packname;
        this.version = version;
    }

    public AppInfo() {}
}
