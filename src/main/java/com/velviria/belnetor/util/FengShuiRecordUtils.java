/*
 * Turns a paid order into local order records and stores them off the main thread.
 * getFengShuiRecordModel wraps one PayOrderModel in a one-element list with placeholder fields and
 * the logged-in user id. startUploadData converts each record to an OrderWrapper on AsyncTask's
 * thread pool, saves them through OrderStore and then sends a sync broadcast. getUploadStr
 * separately assembles a one-record JSON payload from a service and an order id.
 */
package com.velviria.belnetor.util;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.talvavan.pay.model.PayOrderModel;
import com.velviria.belnetor.bean.FengShuiRecordModel;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.OrderWrapper;

import java.util.ArrayList;
import java.util.List;

import app.login.MsgHandler;
import app.store.OrderStore;
import app.contract.ReloadOrderCallback;

import org.json.JSONObject;

public class FengShuiRecordUtils {

    /**
     * 通过订单数据获取相对应的类
     */
    public static List<FengShuiRecordModel> getFengShuiRecordModel(PayOrderModel payOrderModel,String service) {
        // The returned list always holds exactly one record.
        List<FengShuiRecordModel> recordModelList = new ArrayList<>();

        FengShuiRecordModel recordModel = new FengShuiRecordModel();
        recordModel.setService(service);
        recordModel.setNote("");
        //订单号
        recordModel.setOrderSn(payOrderModel.getOrderId());
        //新建ExtendInfoModel对象
        FengShuiRecordModel.ExtendInfoModel extendInfoModel = new FengShuiRecordModel.ExtendInfoModel();
        extendInfoModel.setFw("");
        // These placeholders go on to startUploadData, where deg is stored as the string "-1" in
        // extendInfo and fw in extra.
        extendInfoModel.setDeg(-1);
        recordModel.setExtendInfo(extendInfoModel);
        // startUploadData uses extendDigest, not orderSn, as the wrapper's order id, so stored
        // rows get "-1" here.
        recordModel.setExtendDigest("-1");
        recordModel.setServiceDigest("");
        // Signed-out users are recorded with user id "0".
        if (MsgHandler.getMsgHandler().isLogin()) {
            recordModel.setUserId(MsgHandler.getMsgHandler().getUserId());
        } else {
            recordModel.setUserId("0");
        }
        recordModelList.add(recordModel);
        return recordModelList;
    }



    /**
     * Creates a new instance on every call; nothing is shared between callers.
     */
    public static FengShuiRecordUtils getInstant(){
        return new FengShuiRecordUtils();
    }

    /**
     * 获取需要上传的数据
     */
    public static JSONObject getUploadStr(String service,String orderId) throws Exception {
        // JSONObject.quote escapes and quotes each value so the concatenation stays valid JSON,
        // and String.valueOf turns null into "null". service "a" with orderId "1" gives
        // {"records":[{"extend_info":{"deg":-1,"fw":"a"},"note":"","order_sn":"1","service":"a"}]}.
        String uploadResult = "{\"records\":[{\"extend_info\":{\"deg\":-1,\"fw\":" + JSONObject.quote(String.valueOf(service)) + "},\"note\":\"\",\"order_sn\":" + JSONObject.quote(String.valueOf(orderId)) + ",\"service\":" + JSONObject.quote(String.valueOf(service)) + "}]}";
        JSONObject jsonObject = new JSONObject(uploadResult);
        return jsonObject;
    }

    /**
     * 开始上传数据
     */
    public void startUploadData(final Activity context, final JSONObject response, final List<FengShuiRecordModel> model, final ReloadOrderCallback reloadOrderCallback) {
        // The try only covers handing the task to the executor; exceptions thrown inside run() do
        // not reach this catch.
        try {
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                   List<OrderWrapper> orderWrappers = new ArrayList<>();
                    for (FengShuiRecordModel recordModel : model) {
                        OrderWrapper orderWrapper = new OrderWrapper();
                        orderWrapper.setOrderId(recordModel.getExtendDigest());
                        orderWrapper.setTitle(recordModel.getNote());
                        orderWrapper.setContent(recordModel.getServiceDigest());
                        orderWrapper.setService(recordModel.getService());
                        orderWrapper.setExtendInfo(String.valueOf(recordModel.getExtendInfo().getDeg()));
                        orderWrapper.setExtra(recordModel.getExtendInfo().getFw());
                        orderWrapper.setContactId(recordModel.getUserId());
                        orderWrapper.setAppId("fengshui");
                        orderWrappers.add(orderWrapper);
                    }
                    // The broadcast is sent only after saves returns, so receivers of the sync
                    // action run after the save call.
                    OrderStore.getInstance(context).saves(orderWrappers);

                    Intent intent = new Intent();
                    intent.setAction("com.velviria.fengshui.pass.receiver.syncorder");
                    context.sendBroadcast(intent);
                }
            });
        } catch (Exception e) {
            // Exceptions without a message are dropped without logging.
            if (e.getLocalizedMessage() == null) {
                return;
            }
            Log.e("errorLog", "reason:" + e.getLocalizedMessage());
        }
    }
}
