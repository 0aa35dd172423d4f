/*
 * Rewrites request hosts by replacing a forward domain with its target domain. The mapping list is
 * fetched from a main API and, if that fails, from a standby API. A fetched list is written with
 * Gson into MmkvStore under one key and is also kept in exactHostCheckData. checkMMCHost reads
 * that cache, loading it from MmkvStore when the cache is null. The API URLs are read when a
 * request starts, so configLocalCheckApiHost must run before refreshLocalHostData for new URLs to
 * apply.
 */
package com.lzy.okgo.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.model.MMCHostBean;
import com.lzy.okgo.request.GetRequest;

import oms.mmc.util.MmkvStore;

import app.http.callback.JsonCallback;

import app.http3.ApiResponse;

public class MMCHostManage {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile MMCHostManage mInstance = null;

    // 检测域名的本地键
    private final String SP_LOCAL_HOST_DATA_KEY = "mmc_sp_local_host_data_key";

    // 本地本地配置接口地址
    private String LOCAL_MAIN_HOST_API = app.endpoints2.ApiConfig.SERVER + "/api/forward_domain";
    private String LOCAL_STANDBY_HOST_API = app.endpoints2.ApiConfig.SERVER + "/backup/api/forward_domain";

    // 当前需要检测的数据
    private MMCHostBean.MMCHostListData exactHostCheckData = null;

    /**
     * 构造方法
     */
    private MMCHostManage() {
    }

    /**
     * 获取实例
     */
    public static MMCHostManage getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both passed the first check from building two instances.
        if (mInstance == null) {
            synchronized (MMCHostManage.class) {
                if (mInstance == null) {
                    mInstance = new MMCHostManage();
                    MmkvStore.getInstance();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取检测的数据后进行数据为空验证处理
     */
    private MMCHostBean.MMCHostListData getHostCheckData(){
        // A missing or unparseable stored string gives an empty MMCHostListData, so later calls
        // use the cache without reading MmkvStore again. Only an exception leaves the field null,
        // and then null is returned.
        if(exactHostCheckData == null){
            try {
                MMCHostBean.MMCHostListData tCheckData = strToJson(MmkvStore.decodeString(SP_LOCAL_HOST_DATA_KEY));
                if(tCheckData != null){
                    exactHostCheckData = tCheckData;
                }else {
                    exactHostCheckData = new MMCHostBean.MMCHostListData();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            return exactHostCheckData;
        }else {
            return exactHostCheckData;
        }
    }

    /**
     * 将字符串转转为json对象
     */
    private MMCHostBean.MMCHostListData strToJson(String strData) {
        if (!TextUtils.isEmpty(strData)) {
            try {
                Gson gson = new Gson();
                MMCHostBean.MMCHostListData hostData = gson.fromJson(strData, MMCHostBean.MMCHostListData.class);
                return hostData;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
        return null;
    }

    /**
     * 逻辑检测
     */
    public String checkMMCHost(String oriHost) {
        if (!TextUtils.isEmpty(oriHost)) {
            MMCHostBean.MMCHostListData hostData = getHostCheckData();
            if (hostData != null && hostData.getList() != null) {
                for (MMCHostBean.MMCHostListData.MMCHostData data : hostData.getList()) {
                    // Entries and their forward domains are searched in list order. The first
                    // non-empty forward domain that occurs in oriHost and has a non-empty target
                    // wins; a match with an empty target is skipped and the search goes on.
                    for (String forwardDomain : data.getForwardDomains()) {
                        if (!TextUtils.isEmpty(forwardDomain)) {
                            if (oriHost.contains(forwardDomain)) {
                                if (TextUtils.isEmpty(data.getTargetDomain())) {
                                    continue;
                                }
                                // String.replace swaps every occurrence: with forward "old" and
                                // target "new", "old.host/old" becomes "new.host/new". With no
                                // match, or a null or empty oriHost, the input comes back
                                // unchanged.
                                return oriHost.replace(forwardDomain, data.getTargetDomain());
                            }
                        }
                    }
                }
            }
        }
        return oriHost;
    }

    /**
     * 修改主备域名配置
     * @param mainHostApi
     * @param standbyHostApi
     */
    public void configLocalCheckApiHost(String mainHostApi, String standbyHostApi){
        if(!TextUtils.isEmpty(mainHostApi)){
            LOCAL_MAIN_HOST_API = mainHostApi;
        }
        if(!TextUtils.isEmpty(standbyHostApi)){
            LOCAL_STANDBY_HOST_API = standbyHostApi;
        }
    }

    /**
     * 刷新本地host数据
     */
    public void refreshLocalHostData(MMCHostCallback callback){
        // The request always starts with the main API; getHostData switches to the standby API
        // itself.
        getHostData(true, callback);
    }

    /**
     * 接口获取数据
     *
     * @param isMainHost 是否是主域名
     */
    private void getHostData(Boolean isMainHost, MMCHostCallback callback) {

        String localHostDataApi = LOCAL_MAIN_HOST_API;
        if(!isMainHost){
            // 进行备用域名的数据获取
            localHostDataApi = LOCAL_STANDBY_HOST_API;
        }

        GetRequest getRequest = new GetRequest<MMCHostBean>(localHostDataApi);
        getRequest.execute(new JsonCallback<MMCHostBean>() {
            @Override
            public void onSuccess(ApiResponse<MMCHostBean> response) {
                // Success needs a body whose code is the string "200". The list is cached and
                // persisted before the callback runs, so checkMMCHost already sees it inside
                // onResult.
                if (response.body() != null && "200".equals(response.body().getCode())) {

                    MMCHostBean.MMCHostListData resultData = response.body().getData();
                    saveHostData(resultData);

                    if(callback != null){
                        callback.onResult(true, resultData, null);
                    }

                } else {
                    // 数据获取无效，额外判断一次是否是主域名验证，如果是的话则转到备用域名验证上
                    if (isMainHost) {
                        // 进行备用域名的数据获取
                        getHostData(false, callback);
                    } else {
                        // Only the standby request reaches this branch, so a failing main request
                        // leads to at most one standby request. The message comes from the body's
                        // msg, or else from the raw response via HttpErrorUtil.
                        String msg = null;
                        if(response.body() != null){
                            msg = response.body().getMsg();
                        }
                        if (TextUtils.isEmpty(msg)) {
                            msg = HttpErrorUtil.getErrorInfo(response).getMsg();
                        }
                        if(callback != null){
                            callback.onResult(false, null, msg);
                        }

                    }
                }
            }

            @Override
            public void onError(ApiResponse<MMCHostBean> response) {
                // A transport error follows the same fallback: a main request goes on to standby,
                // and a standby request reports failure.
                super.onError(response);

                // 数据获取无效，额外判断一次是否是主域名验证，如果是的话则转到备用域名验证上
                if (isMainHost) {
                    // 进行备用域名的数据获取
                    getHostData(false, callback);
                } else {
                    if(callback != null){
                        callback.onResult(false, null, HttpErrorUtil.getErrorInfo(response).getMsg());
                    }
                }
            }

        });
    }

    /**
     * 数据保存到本地
     * @param hostData
     */
    public void saveHostData(MMCHostBean.MMCHostListData hostData){
        String tRealHost = "";
        try {
            if (hostData != null) {
                Gson gson = new GsonBuilder().create();
                tRealHost = gson.toJson(hostData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 保存到本地
        MmkvStore.encode(SP_LOCAL_HOST_DATA_KEY, tRealHost);
        // A null list stores an empty string, which strToJson treats as absent, and clears the
        // cache. The next check then reloads and gets an empty list.
        exactHostCheckData = hostData;
    }

    /**
     *  返回数据监听
     */
    public interface MMCHostCallback{
        /**
         * On success errorMsg is null. On failure hostData is null and errorMsg holds the body's
         * msg or HttpErrorUtil's message.
         */
        void onResult(Boolean isSuccess, MMCHostBean.MMCHostListData hostData, String errorMsg);
    }

}
