/*
 * Collects device and app details and posts them to a collection endpoint, repeating only after an
 * app version change or after a failed upload, with at most three attempts a day once failures
 * start. upDeviveInFo reads the last upload record, stored as JSON in the default
 * SharedPreferences, and decides whether to send. saveDeviceInFo looks up the IP address on a
 * background thread, then builds the payload with getModelData and sends it through HttpClient.
 * The response callbacks call saveSp, which rewrites the record so the next upDeviveInFo call sees
 * the outcome.
 */
package oms.mmc.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.velviria.base.http.HttpRequest;
import com.umeng.message.PushAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import ad.dramevex.AdParams;
import analytics2.EventTracker;
import app.http.SimpleResponseListener;
import com.velviria.base.http.HttpClient;
import net.sydalor.ApiResult;

/**
 * 设备详情数据收集
 */
public class DeviceInfoUploader {

    /**
     * Upload outcome persisted by saveSp and read back by getSpDataFromSp under the key
     * mmc_sdk_sp_upload_device_info.
     */
    public static class UploadRecord {
        public boolean isuccess; //是否上传成功
        /**
         * After failures this counts the failed attempts made on date; after a success it is
         * always 1.
         */
        public int count;        //次数
        public String date;      //格式yyyyMMdd
        public String version;   //版本号
    }

    /**
     * Never returns null: a finishing context yields an empty AdParams, and any Exception during
     * filling is printed and the partly filled object is still returned.
     */
    public static AdParams getModelData(Context context, String ip) {
        AdParams data = new AdParams();
        if (AppUtil.isFinishing(context)) return data;
        try {
            data.pluginid = context.getPackageName();
            data.udid = CommonUtils.getUUID(context);
            // deviceid and udid both receive the value from the same CommonUtils.getUUID lookup.
            data.deviceid = CommonUtils.getUUID(context);
            data.umid = EventTracker.getUmengAppKey(context);
            try {
                // keeps the ClassNotFoundException handler valid for the compiler
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                // 引入友盟推送则获取token
                String devicetoken = PushAgent.getInstance(context).getRegistrationId();
                if (!TextUtils.isEmpty(devicetoken)) {
                    data.devicetoken = devicetoken;
                }
            } catch (ClassNotFoundException | NoClassDefFoundError e) {
                e.printStackTrace();
                LogUtil.e("没有引入友盟PushSDK");
            }
            data.version = PackageUtils.getVersionName(context);
            data.module = Build.MODEL;
            Resources resources = context.getResources();
            Configuration config = resources.getConfiguration();
            Locale locale = config.locale;
            data.language = locale.getLanguage();
            data.area = locale.getCountry();
            data.system = Build.VERSION.RELEASE;
            data.platform = 2;
            data.channel = EventTracker.getUmengChannel(context);
            // Short display name of the default zone's standard time, ignoring daylight saving.
            data.timezone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
            data.netstatus = NetworkInfoUtils.getNetWorkTypeName(context);
            // Supplied by the caller; saveDeviceInFo passes the address it fetched in the
            // background.
            data.ipAddress = ip;//联网取得
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 提供外部上传路口
     */
    public static void upDeviveInFo(Context context) {
        if (AppUtil.isFinishing(context)) return;
        boolean isGo = true;
        //判断是否已经上传过，规则为：
        // 1.如果上传成功，判断上次上传的版本号和现在的版本号是否一致，不一致再次上传；
        // 2.如果上传失败，判断上传的时间和现在的时间是否一致，不一致再次上传；
        // 3.总结来说就是只有升级的时候才有可能多次上传
        // 4.如果当天上传失败次数达到三次，那就不再上传。
        UploadRecord data = getSpDataFromSp(context);
        if (data != null) {
            if (data.isuccess) {
                // Example: a success record with version 1.2 and current version 1.2 skips the
                // upload, while current version 1.3 uploads again.
                if (data.version.equals(PackageUtils.getVersionName(context))) {
                    isGo = false; //相等说明上次成功上次过了
                }
            } else {
                String date = new SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                        .format(new Date());
                // Example: count 3 dated today blocks the upload; count 3 dated yesterday lets it
                // run, and a further failure resets the count to 1 in saveSp.
                if (date.equals(data.date)) {
                    //如果日期是今天，判断上传次数
                    if (data.count >= 3) {
                        isGo = false;
                    }
                }
            }
        }

        // A null record, meaning nothing stored or unreadable, also reaches this call, so the
        // first run always uploads.
        if (isGo) saveDeviceInFo(context);
    }

    /**
     * Returns null when the context is finishing, no record exists, or the JSON is invalid or
     * lacks a field, and upDeviveInFo treats each case as never uploaded.
     */
    public static UploadRecord getSpDataFromSp(Context context) {
        if (AppUtil.isFinishing(context)) return null;
        //获取上次上传记录
        SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(context);
        String json = mPref.getString("mmc_sdk_sp_upload_device_info", null);
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                UploadRecord data = new UploadRecord();
                data.isuccess = jsonObject.getBoolean("isuccess");
                data.count = jsonObject.getInt("count");
                data.date = jsonObject.getString("date");
                data.version = jsonObject.getString("version");
                return data;
            } catch (JSONException e) {
            }
        }
        return null;
    }

    /**
     * 获取IP后上传设备信息
     */
    public static void saveDeviceInFo(final Context context) {
        // The IP lookup runs off the main thread in doInBackground; onPostExecute runs on the main
        // thread and starts the request.
        new AsyncTask<Void, Void, String>() {
            @Override
            public String doInBackground(Void... params) {
                if (AppUtil.isFinishing(context)) return null;
                return NetworkInfoUtils.getIPAddress();
            }

            @Override
            public void onPostExecute(String ipAddress) {
                super.onPostExecute(ipAddress);
                if (AppUtil.isFinishing(context)) return;
                // Without an IP the upload is dropped and no record is written, so the next
                // upDeviveInFo call retries without it counting as a failure.
                if (TextUtils.isEmpty(ipAddress)) {
                    return;
                }
                AdParams params = getModelData(context, ipAddress);
                String json = AdParams.toJson(params).toString();
                String url = "http://datacenter.example/api/collect";
                // The whole AdParams JSON text travels as the single request parameter named data.
                HttpRequest request = new HttpRequest.Builder(url)
                        .setMethod(1)
                        .addParam("data", json)
                        .build();
                HttpClient.getInstance(context).request(request,
                        new SimpleResponseListener<String>() {

                            @Override
                            public void onSuccess(String response) {
                                if (AppUtil.isFinishing(context)) return;
                                // Overwrites any failure history with a success record for the
                                // current version.
                                saveSp(context, true);
                                new StringBuilder().append("新接口上传设备信息成功 : ").append(response);
                            }

                            @Override
                            public void onError(ApiResult apiResult) {
                                if (AppUtil.isFinishing(context)) return;
                                saveSp(context, false);
                                LogUtil.e("[mmcsdk] [upload]", "新接口上传设备信息失败!!!");

                            }
                        }, this);
            }
        }.execute();
    }

    public static void saveSp(Context context, boolean isuccess) {
        if (AppUtil.isFinishing(context)) return;
        String date = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
        String currentVersion = PackageUtils.getVersionName(context);
        UploadRecord data;
        if (isuccess) {
            data = new UploadRecord();
            // A new record starts at 0, so this stores 1 and discards earlier failure counts.
            data.count++;
            data.isuccess = true;
            data.date = date;
            data.version = currentVersion;
        } else {
            data = getSpDataFromSp(context);
            if (data != null) {
                // Example: stored count 2 dated yesterday becomes 1; dated today it becomes 3,
                // which stops further uploads today.
                if (!date.equals(data.date)) {//不是今天
                    data.count = 1;
                } else {
                    data.count++;
                }
            } else {
                data = new UploadRecord();
                data.count = 1;
            }
            data.isuccess = false;
            data.date = date;
            // The version is recorded on failures too, but upDeviveInFo compares versions only for
            // success records.
            data.version = currentVersion;
        }


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isuccess", data.isuccess);
            jsonObject.put("count", data.count);
            jsonObject.put("date", data.date);
            jsonObject.put("version", data.version);

            //保存上传记录
            SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(context);
            // apply writes to disk asynchronously, but later reads through SharedPreferences in
            // the same process see the new value at once.
            mPref.edit().putString("mmc_sdk_sp_upload_device_info", jsonObject.toString()).apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
