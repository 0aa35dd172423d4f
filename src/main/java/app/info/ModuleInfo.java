/*
 * Holds a module name plus an optional string to hand on, parsed from JSON metadata. "modulename"
 * is required, and a missing key or bad JSON makes parseModuleData return null.
 */
package app.info;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class ModuleInfo {

    /**
     * 模块名
     */
    public String moudleName;
    /**
     * 需要传递给 apk 的字符串
     */
    public String sendData;

    /**
     * 解析模块metadate信息
     *
     * @param data metadate 数据
     * @return moduleInfo 对象
     */
    @Nullable
    public static ModuleInfo parseModuleData(String data) {
        try {
            JSONObject json = new JSONObject(data);
            ModuleInfo moduleInfo = new ModuleInfo();
            moduleInfo.moudleName = json.getString("modulename");
            // An absent "data" key gives an empty string, not null.
            moduleInfo.sendData = json.optString("data");
            return moduleInfo;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public ModuleInfo(String moudleName) {
        this.moudleName = moudleName;
    }

    public ModuleInfo(String moudleName, String sendData) {
        this.moudleName = moudleName;
        this.sendData = sendData;
    }

    public ModuleInfo(){}
}
