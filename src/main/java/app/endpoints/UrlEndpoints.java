/*
 * Returns the sandbox or production endpoint for device registration and data upload, chosen by
 * LogUtil.Debug.
 */
package app.endpoints;

import oms.mmc.util.LogUtil;

public class UrlEndpoints {
    /**
     * Debug 时返回沙箱地址
     */
    public static String getDeviceUrl() {
        // The flag is read on every call, so changing it at runtime switches endpoints.
        return LogUtil.Debug ? "https://sandbox.device-api.example/admin/add/addPerson" : "https://device-api.example/admin/add/addPerson";
    }
    /**
     * 上传数据的地址，Debug 时返回沙箱地址
     */
    public static String getUrl() {
        return LogUtil.Debug ? "https://sandbox.upload-api.example/upload/data" : "https://upload-api.example/upload/data";
    }
}
