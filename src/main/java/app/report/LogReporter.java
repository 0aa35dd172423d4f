/*
 * Builds JSON log records for network calls, crashes, start-up time and ANRs, keeps them as one
 * JSON array string in MMKV, and uploads that buffer in a single PUT; it also posts a device
 * record. Every record starts from getBaseParams, which reads the fields AppInfo.init filled, so
 * init should run first or the defaults go out. saveLogData appends a record and calls upLoadData
 * once the buffer passes 10 entries. The uploading flag keeps one upload in flight, and
 * removeUploaded deletes by log_id only what was sent, so records saved meanwhile survive.
 */
package app.report;

import android.os.Build;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import app.endpoints.UrlEndpoints;
import app.http.callback.StringCallback;
import com.lzy.okgo.OkGo;
import app.http3.ApiResponse;
import storage.SdkManager;
import oms.mmc.util.RandomUtils;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import payment.PropertyStore;

/**
 * 日志统计：先在手机本地进行暂存，当暂存的数据量达到一定数量后再进行上传
 */
public class LogReporter {

    /**
     * Shared instance, created lazily by getInstance with a plain null check.
     */
    public static LogReporter instance;

    public static LogReporter getInstance() {
        if (instance == null) {
            instance = new LogReporter();
        }
        return instance;
    }

    /**
     * MMKV key under which the pending log array is stored as one JSON string.
     */
    public final String logKey = "log_sp_key";

    /**
     * Wraps one HTTP exchange's timings, sizes and status in attr under log_type network. An
     * exception from put is printed and the partly filled object is still returned; a null
     * responseBody leaves network_response_error_body out, since Android's JSONObject.put removes
     * a key set to null.
     */
    public JSONObject getNetParams(String host, String uri, long startLongTime, long endLongTime, String
            requestMethod, long responseTime, long rBodyLength, long responseLength, int
                                           rResponseCode, String responseBody) {


        JSONObject jsonObject = getBaseParams();
        JSONObject attr = new JSONObject();

        try {
            attr.put("network_host", host);
            attr.put("network_path", uri);
            attr.put("network_start_date", startLongTime);
            attr.put("network_end_date", endLongTime);
            attr.put("network_request_method", requestMethod);
            attr.put("network_duration", responseTime);
            attr.put("network_request_data_length", rBodyLength);
            attr.put("network_response_data_length", responseLength);
            attr.put("network_response_code", rResponseCode);
            attr.put("network_response_error_body", responseBody);

            jsonObject.put("log_type", "network");
            jsonObject.put("attr", attr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public JSONObject getCrashParams(Throwable paramThrowable) {
        JSONObject jsonObject = getBaseParams();
        JSONObject attr = new JSONObject();
        try {
            attr.put("crash_date", System.currentTimeMillis());
            // Throwable.toString gives the class name, then ": " and the message if there is one,
            // so the text before the first colon is the class, e.g.
            // "java.lang.IllegalStateException: bad" gives "java.lang.IllegalStateException".
            String crashName = paramThrowable.toString();
            String[] str = crashName.split(":");
            if (str.length > 0) {
                crashName = str[0];
                attr.put("crash_name", crashName);
            }

            // A null message leaves crash_reason out of attr.
            attr.put("crash_reason", paramThrowable.getLocalizedMessage());

            // One line per frame as class_method(file), e.g. "a.B_run(B.java)" and a newline; line
            // numbers are not recorded.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < paramThrowable.getStackTrace().length; i++) {
                sb.append(paramThrowable.getStackTrace()[i].getClassName());
                sb.append("_");
                sb.append(paramThrowable.getStackTrace()[i].getMethodName());
                sb.append("(");
                sb.append(paramThrowable.getStackTrace()[i].getFileName());
                sb.append(")\n");
            }

            attr.put("crash_stack", sb.toString());

            jsonObject.put("log_type", "crash");
            jsonObject.put("attr", attr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    public JSONObject getCountTimeParams(long countStartTime) {

        JSONObject jsonObject = getBaseParams();
        JSONObject attr = new JSONObject();

        try {
            // The caller's value is stored unchanged as start_duration, and load_array always goes
            // out empty.
            attr.put("start_duration", countStartTime);
            attr.put("load_array", new JSONArray());

            jsonObject.put("log_type", "start_time");
            jsonObject.put("attr", attr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * Records an ANR window and the stack text supplied by the caller; no value is checked, so
     * anrDuration is not tied to the two dates.
     */
    public JSONObject getAnrParams(long anrDuration, long anrStartDate, long anrEndDate, String mainStack) {

        JSONObject jsonObject = getBaseParams();
        JSONObject attr = new JSONObject();

        try {
            attr.put("anr_duration", anrDuration);
            attr.put("anr_start_date", anrStartDate);
            attr.put("anr_end_date", anrEndDate);
            attr.put("anr_stack_info", mainStack);

            jsonObject.put("log_type", "anr");
            jsonObject.put("attr", attr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Common fields of every record: the AppInfo values, OS and device from Build, a fixed
     * jailbreak of 0, the log time and a log_id.
     */
    public final JSONObject getBaseParams() {
        JSONObject base = new JSONObject();
        try {
            base.put("app_id", AppInfo.getInstance().getApp_id());
            base.put("app_name", AppInfo.getInstance().getApp_name());
            base.put("app_version", AppInfo.getInstance().getApp_version());
            base.put("unique_id", AppInfo.getInstance().getUnique_id());

            base.put("sys", "Android");
            base.put("sys_version", Build.VERSION.RELEASE);
            base.put("equipment_brand", Build.BRAND);
            base.put("equipment_code", Build.MODEL);

            base.put("phone_operator", AppInfo.getInstance().getPhone_operator());
            base.put("network", AppInfo.getInstance().getNetwork());

            base.put("channel", AppInfo.getInstance().getChannel());

            base.put("jailbreak", 0);

            long logTime = System.currentTimeMillis();
            base.put("log_time", logTime);
            // log_id hashes, via PropertyStore.getMD5Str, the millisecond clock followed by a
            // number from RandomUtils.nextLong(10000L, 99999L), e.g. clock 1000 and random 12345
            // give "100012345". removeUploaded tells records apart by this id. The clock is read
            // again here, so it can differ from log_time.
            String time = System.currentTimeMillis() + String.valueOf(RandomUtils.nextLong(10000L, 99999L));
            base.put("log_id", PropertyStore.getMD5Str(time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return base;
    }


    /**
     * Read-modify-write of the whole stored array. At 101 or more stored records, all are dropped
     * and this record starts a new array of 1. The 11th record triggers upLoadData, as does every
     * later save while more than 10 remain; the uploading flag makes those calls return while a
     * request is open. A stored string that is not a JSON array throws, and the new record is
     * lost.
     */
    public void saveLogData(JSONObject logStr) {
        String currentStr = getLogData();
        try {
            JSONArray logArray = new JSONArray(currentStr);
            //超过100条时丢弃已暂存的数据，重新累积
            if (logArray.length() > 100) {
                logArray = new JSONArray();
            }
            logArray.put(logStr);

            //保存数据并进行检查，大于10个数据包则进行上传
            setLogData(logArray);
            if (logArray.length() > 10) {
                upLoadData();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //清理日志统计
    public void clearLogData() {
        // Writes an empty JSON array rather than removing the key, so getLogData parses it the
        // same way as a fresh store.
        String empty = "[]";
        MMKV.defaultMMKV().encode(logKey, empty);
    }

    //设置日志数据统计
    public void setLogData(JSONArray jsonArray) {
        MMKV.defaultMMKV().encode(logKey, jsonArray.toString());
    }

    //获取本地暂存的日志数据
    public String getLogData() {
        // A missing key yields "[]", so an empty store parses to an empty array.
        String empty = "[]";
        return MMKV.defaultMMKV().decodeString(logKey, empty);
    }

    /**
     * Set true only just before a request is sent and cleared in both callbacks; while true,
     * upLoadData returns at once.
     */
    public boolean uploading = false;

    //上传日志记录统计
    public void upLoadData() {
        if (uploading) {
            return;
        }
        //取出全部数据一次上传
        String currentStr = getLogData();
        try {
            JSONArray logArray = new JSONArray(currentStr);
            if (logArray.length() > 0) {
                uploading = true;
                JSONObject body = new JSONObject();
                body.put("data", logArray);
                // Snapshot of exactly what is sent; the callback removes these entries, not
                // whatever the store holds when the response comes.
                final JSONArray uploaded = logArray;
                String url = UrlEndpoints.getUrl();
                // Sends {"data": [...]} as a JSON PUT to UrlEndpoints.getUrl(); nothing leaves the
                // store until onSuccess.
                OkGo.<String>put(url)
                        .upJson(body)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(ApiResponse<String> apiResponse) {
                                try {
                                    JSONObject body = new JSONObject(apiResponse.body());
                                    // The uploaded entries are removed only when the body's "status" is 200.
                                    // Any other status keeps the entries for the next attempt. A
                                    // body that is not JSON or has no "status" throws
                                    // JSONException, which is caught.
                                    if (body.getInt("status") == 200) {
                                        removeUploaded(uploaded);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                uploading = false;
                            }

                            @Override
                            public void onError(ApiResponse<String> apiResponse) {
                                // A failed request leaves the buffer as it is, and the next save
                                // above 10 entries sends it again.
                                uploading = false;
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Re-reads the store because saveLogData may have added records while the request was open,
     * then keeps each entry whose log_id was not sent, plus entries that are not JSON objects.
     * E.g. sent ids {A, B} and stored [A, B, C] leave [C].
     */
    private void removeUploaded(JSONArray uploaded) {
        try {
            Set<String> ids = new HashSet<>();
            for (int i = 0; i < uploaded.length(); i++) {
                JSONObject item = uploaded.optJSONObject(i);
                if (item != null) {
                    ids.add(item.optString("log_id"));
                }
            }
            JSONArray current = new JSONArray(getLogData());
            JSONArray remaining = new JSONArray();
            for (int i = 0; i < current.length(); i++) {
                JSONObject item = current.optJSONObject(i);
                if (item == null || !ids.contains(item.optString("log_id"))) {
                    remaining.put(current.get(i));
                }
            }
            setLogData(remaining);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //判断用户是否上传
    public Boolean isUploadUser() {
        // False until setUploadUser stores true under userKey.
        return MMKV.defaultMMKV().decodeBool(userKey, false);
    }

    //设置用户已经上报
    public void setUploadUser() {
        MMKV.defaultMMKV().encode(userKey, true);
    }

    /**
     * MMKV key of the flag recording that a device report carrying a phone number succeeded.
     */
    public final String userKey = "user_sp_key";

    //上传用户
    public void uploadUserInfo() {
        //加密手机号
        String phoneNum = "";
        // Any exception while reading or encoding the number is swallowed, and the report goes out
        // with an empty ooid.
        try {
            phoneNum = SdkManager.getManager().getAppPhone();
            if (!TextUtils.isEmpty(phoneNum)) {
                phoneNum = obfuscateDigits(phoneNum);
            }
        } catch (Exception e) {

        }
        // Final copy so the callback can test what was sent.
        final String encodedPhone = phoneNum;

        // Posts app and device fields as form parameters to UrlEndpoints.getDeviceUrl(), with the
        // encoded phone number under ooid.
        String url = UrlEndpoints.getDeviceUrl();
        OkGo.<String>post(url)
                .params("sys", "Android")
                .params("sys_version", Build.VERSION.RELEASE)
                .params("app_name", AppInfo.getInstance().getApp_name())
                .params("app_id", AppInfo.getInstance().getApp_id())
                .params("app_version", AppInfo.getInstance().getApp_version())
                .params("channel", AppInfo.getInstance().getChannel())
                .params("equipment_brand", Build.BRAND)
                .params("equipment_code", Build.MODEL)
                .params("unique_id", AppInfo.getInstance().getUnique_id())
                .params("ooid", phoneNum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        // The flag is set only when a non-empty number was sent, so a report
                        // without one leaves isUploadUser false.
                        if (!TextUtils.isEmpty(encodedPhone)) {
                            setUploadUser();
                        }
                    }

                    @Override
                    public void onError(ApiResponse<String> response) {
                    }
                });
    }

    //1234567890数字的加密操作
    public final String obfuscateDigits(String phoneNum) {
        // Replaces each digit with a letter, 1 to a through 9 to i and 0 to j, and leaves other
        // characters as they are, e.g. "13800" becomes "achjj". Each replace adds only letters, so
        // later replacements never touch an earlier result.
        phoneNum = phoneNum
                .replace("1", "a")
                .replace("2", "b")
                .replace("3", "c")
                .replace("4", "d")
                .replace("5", "e")
                .replace("6", "f")
                .replace("7", "g")
                .replace("8", "h")
                .replace("9", "i")
                .replace("0", "j");
        return phoneNum;
    }
}
