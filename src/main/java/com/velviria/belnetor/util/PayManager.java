package com.velviria.belnetor.util;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.talvavan.pay.PayCallback;
import com.talvavan.pay.http.PayRequest;
import com.talvavan.pay.model.RecordModel;
import com.talvavan.pay.model.ResultModel;
import com.talvavan.pay.model.ServiceModel;
import com.velviria.talvavan.login.http.TalvavanUserInFo;

import oms.mmc.util.L;
import app.login.MsgHandler;

import oms.mmc.fortunetelling.baselibrary.manage.AppManager;
import oms.mmc.util.MmkvStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lazy singleton with no locking, so it should only be reached from one thread.
 */
public class PayManager {

    public static final String KEY_UNLOCK_COMPASS_SKIN = "key_unlock_compass_skin_status";
    public static final String KEY_LOADING_ORDER_FINISH = "keyLoadingOrderFinish";

    public static PayManager instance;

    public static PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    //加载全部订单，如果不为空，就更新已订购的商品
    public void getPayOrder(final Context context) {
        //判断key_unlock_compass_skin_status有没有数据，有的话就不请求了
        String orderStatus = (String) MmkvStore.get(context, KEY_UNLOCK_COMPASS_SKIN, "");

        if (!orderStatus.isEmpty()) {  //如果已经存过订购数据，则直接不用请求
            return;
        }

        L.e("日志", "执行高级罗盘订单请求");

        String userId = "";
        TalvavanUserInFo talvavanUserInFo = MsgHandler.getMsgHandler().getUserInFo();
        if (talvavanUserInFo != null) {
            userId = talvavanUserInFo.getUserId();
        }
        // Asks for page 1 with up to 100 records, so orders past the first 100 are never seen.
        PayRequest.reqRecords(context, "shunli", AppManager.getDeviceID(), userId, "", "user", 1, 100, new PayCallback<ResultModel<RecordModel>>() {
            @Override
            public void onCallBack(ResultModel<RecordModel> resultModelResultModel) {
                if (resultModelResultModel != null) {
                    List<RecordModel> list = resultModelResultModel.getList();
                    onRecordsLoaded(context, list);
                }
            }
        });
    }

    /**
     * 订单记录加载完成
     *
     * @param context    - 上下文
     * @param recordList - 订购记录列表
     */
    public final void onRecordsLoaded(Context context, List<RecordModel> recordList) {
        // Writes "[]" before anything is parsed, so a null or empty list still marks the orders as
        // loaded.
        setUnlockCompassSkinStatus(context, new ArrayList<>());

        if (recordList != null && recordList.size() > 0) {
            TalvavanUserInFo talvavanUserInFo = MsgHandler.getMsgHandler().getUserInFo();
            String userId = null;

            if (talvavanUserInFo != null) {
                userId = talvavanUserInFo.getUserId();
            }

            HashMap<String, List<JsonObject>> orderMap = new HashMap<>();
            //把每一个订单的详情列表都拿出来
            for (RecordModel recordModel : recordList) {
                // Groups each service's params by service name across all orders; repeat purchases
                // add to the same list.
                List<ServiceModel> modelList = recordModel.getServices().getList();

                for (ServiceModel serviceModel : modelList) {
                    if (orderMap.get(serviceModel.getName()) == null) {
                        List<JsonObject> tempList = new ArrayList<>();
                        tempList.add(serviceModel.getParams());
                        orderMap.put(serviceModel.getName(), tempList);
                    } else {
                        List<JsonObject> orderList = orderMap.get(serviceModel.getName());
                        orderList.add(serviceModel.getParams());
                        orderMap.put(serviceModel.getName(), orderList);
                    }
                }
            }

            if (orderMap.containsKey("fengshui_biaopan")) {
                setUnlockCompassSkinStatus(context, orderMap.get("fengshui_biaopan"));
            } else {
                // "NONE" marks that orders exist but none is a compass skin; getIsUnlockLuopanSkin
                // checks for it.
                MmkvStore.put(context, KEY_UNLOCK_COMPASS_SKIN, "NONE");
            }
        }

        // Broadcast goes out on every path so listeners can refresh.
        Intent intent = new Intent();
        intent.setAction(KEY_LOADING_ORDER_FINISH);
        context.sendBroadcast(intent);
    }

    //已解锁的罗盘，保存在本地，存入数组去查找
    public void setUnlockCompassSkinStatus(Context context, List<JsonObject> params) {
        List<String> modelIds = new ArrayList<>();
        for (int i = 0; i < params.size(); i++) {
            // Each param needs a "biaopan_id" entry or this throws.
            modelIds.add(params.get(i).get("biaopan_id").getAsString());
        }
        MmkvStore.put(context, KEY_UNLOCK_COMPASS_SKIN, new Gson().toJson(modelIds));
    }

    public boolean getIsUnlockLuopanSkin(Context context, String modelId) {
        Gson gson = new Gson();
        // Reads "[]" as the default when nothing is stored, which parses to an empty list and
        // returns false.
        String json = (String) MmkvStore.get(context, KEY_UNLOCK_COMPASS_SKIN, "[]");
        if (json.equals("NONE")) {
            return false;
        } else {
            List<String> allUnlockModel = gson.fromJson(json, new TypeToken<List<String>>() {
            }.getType());
            if (allUnlockModel != null && allUnlockModel.size() != 0) {
                return allUnlockModel.contains(modelId);
            } else {
                return false;
            }
        }
    }
}
