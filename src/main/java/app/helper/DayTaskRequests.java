/*
 * Builds and sends the daily-task HTTP calls. Each request method fills an HttpRequest.Builder
 * with its URL, a method code and its own parameters, then appends the shared app and device
 * parameters through addCommonParams. It logs the parameters and hands the built request to
 * executeRequest. executeRequest runs the request through EncryptionHelper, using the encryption
 * flag from HttpManager, and dispatches it on HttpClient. Results come back only through the given
 * ResponseListener; nothing is returned.
 */
package app.helper;

import com.velviria.base.http.HttpRequest;

import com.velviria.base.http.HttpClient;
import app.http.ResponseListener;
import com.velviria.base.http.HttpManager;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.manage.AppManager;
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper;
import oms.mmc.meirixiuxing.util.URLs;
import oms.mmc.util.LogUtils;

public class DayTaskRequests {

    public DayTaskRequests() {

    }

    /**
     * Returns the single instance held by InstanceHolder. The JVM creates it when that holder
     * class is first initialised, which gives lazy, thread-safe construction.
     */
    public static DayTaskRequests getInstance() {
        return InstanceHolder.get();
    }

    public static class InstanceHolder {
        public static final DayTaskRequests instance = new DayTaskRequests();

        public static DayTaskRequests get() {
            return instance;
        }
    }

    /**
     * Adds the identification parameters that every daily-task call carries, so it must run before
     * build(). mmc_lang is zh_hk when AppManager.isFanTi() is true and zh_cn otherwise. The device
     * ID is sent twice, as devicesn and as mmc_devicesn.
     */
    public static void addCommonParams(HttpRequest.Builder builder) {
        builder.addParam("mmc_code_tag", AppInfo.getCodeTag());
        builder.addParam("mmc_operate_tag", AppInfo.getOperateTag(BaseLingJiApplication.getContext()));
        builder.addParam("mmc_package", AppManager.getPackageName());
        builder.addParam("mmc_channel", AppInfo.getChannel(BaseLingJiApplication.getContext()));
        builder.addParam("mmc_appid",AppInfo.getAppId());
        builder.addParam("mmc_platform",AppInfo.getPlatform());
        builder.addParam("devicesn", AppManager.getDeviceID());
        builder.addParam("device_name", AppManager.getDeviceManufacturer());
        builder.addParam("system_version", AppManager.getDeviceVersion());
        builder.addParam("mmc_devicesn", AppManager.getDeviceID());
        if(AppManager.isFanTi()){
            builder.addParam("mmc_lang","zh_hk");
        }else{
            builder.addParam("mmc_lang","zh_cn");
        }
    }

    public static void executeRequest(HttpRequest request, ResponseListener<String> responseListener) {
        // Encryption is applied to the finished request, so every parameter, including the common
        // ones, goes through it. Whether it actually encrypts depends on the flag read from
        // HttpManager.
        HttpRequest newrequest = EncryptionHelper.INSTANCE.encryptionForHttpRequest(request, HttpManager.getInstance(BaseLingJiApplication.getContext()).isEncryption());
        HttpClient.getInstance(BaseLingJiApplication.getContext()).request(newrequest, responseListener);
    }


    /**
     * 获取每日任务列表
     *
     * @param userID  用户id
     */
    public static void getDayTaskList(String userID, ResponseListener<String> responseListener) {

        HttpRequest.Builder builder = new HttpRequest.Builder(URLs.MEIRIXIUXING_GET_MISSION);
        // Method code 0, the same as getDayTaskDoneList; getDayTaskAward uses 1.
        builder.setMethod(0);
        builder.addParam("user_id", userID);
        // is_show_zuo_chan is fixed at 1 and is added only to this list call.
        builder.addParam("is_show_zuo_chan",1);
        addCommonParams(builder);
        // build() is called here only to read the params for the log, and again below to make the
        // request that is sent.
        LogUtils.printlnRequestInfo2("每日修行_每日任务_任务列表:",URLs.MEIRIXIUXING_GET_MISSION,builder.build().getParams());

        executeRequest(builder.build(), responseListener);

    }

    /**
     * 获取已完成的每日任务列表
     *
     * @param userID  用户id
     */
    public static void getDayTaskDoneList(String userID, ResponseListener<String> responseListener) {

        HttpRequest.Builder builder = new HttpRequest.Builder(URLs.MEIRIXIUXING_DAYTASK_DONELIST);
        builder.setMethod(0);
        builder.addParam("user_id", userID);
        addCommonParams(builder);
        LogUtils.printlnRequestInfo2("每日修行_每日任务_已完成任务列表:",URLs.MEIRIXIUXING_DAYTASK_DONELIST,builder.build().getParams());

        executeRequest(builder.build(), responseListener);

    }


    /**
     * 领取任务奖励
     *
     * @param userID  用户id
     * @param taskID  任务id
     *
     */
    public static void getDayTaskAward(String userID, int taskID, ResponseListener<String> responseListener) {

        HttpRequest.Builder builder = new HttpRequest.Builder(URLs.MEIRIXIUXING_RECEIVE_AWARD);
        builder.setMethod(1);

        builder.addParam("user_id", userID);
        // The task id is sent under the key m_id.
        builder.addParam("m_id", taskID);
        addCommonParams(builder);
        LogUtils.printlnRequestInfo2("每日任务_领取奖励:",URLs.MEIRIXIUXING_RECEIVE_AWARD,builder.build().getParams());

        executeRequest(builder.build(), responseListener);
    }






}
