/*
 * Holds a fortune-slip summary, its lingqian type, a map of dianbo types and an optional payment
 * record. It checks that record against locally stored orders to tell whether the slip was paid.
 * isPay reads orders for one fixed service id from the order database and looks for one whose
 * content text contains the slip number, dianbo type and title. toJsonObject writes the payment
 * record's five fields under fixed key names.
 */
package oms.mmc.garratix.base.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import oms.mmc.util.AppConfig;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.order.DrameVexOrderData;
import oms.mmc.fortunetelling.baselibrary.order.OrderDbManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  签文的简述及付款信息
 *  方法:  isPay():           确定是否已付费
 */
public class GarratixBean implements Serializable {
    /**
     * Not read by isPay or toJsonObject, and only reached through its getter and setter.
     */
    private Map<String,String> mDianboTypeMap;
    /**
     *  付费信息实体
     */
    public static final class PayMsg implements Serializable {
        //签号  58
        public String qianIndex;
        //签文标题   求学业之吉凶
        public String qianTitle;
        //点播类型  高级数字解签，
        public String dianboType;
        /**
         * Written to JSON but not used when isPay matches orders.
         */
        public String serviceID;
        //支付金额
        public String payPrice;

        @Override
        public final String toString() {
            return "PayMsg{" +
                    "qianTitle='" + qianTitle + '\'' +
                    ", qianIndex='" + qianIndex + '\'' +
                    ", dianboType='" + dianboType + '\'' +
                    ", payPrice='" + payPrice + '\'' +
                    ", serviceID='" + serviceID + '\'' +
                    '}';

        }
    }

    /**
     * 签文的简述
     */
    private String introduction;

    private PayMsg mPayMsg;

    /**
     * lingqian类型
     */
    private String garratixType;


    public String getGarratixType() {
        return garratixType;
    }

    public void setGarratixType(String garratixType) {
        this.garratixType = garratixType;
    }

    public PayMsg getPayMsg() {
        return mPayMsg;
    }

    public void setPayMsg(PayMsg payMsg) {
        mPayMsg = payMsg;
    }

    public GarratixBean() {}
    /**
     * Returns false when there is no pay message or any of the three matched fields is null.
     * Orders are always queried under "guanyinqian", whatever garratixType holds.
     */
    public boolean isPay() {
        if (mPayMsg == null || mPayMsg.qianIndex == null || mPayMsg.dianboType == null || mPayMsg.qianTitle == null)
            return false;

        List<DrameVexOrderData> orderDatas = OrderDbManager.getOrderMapListByServiceId(BaseLingJiApplication.getApp(), "guanyinqian");
        for (DrameVexOrderData orderData : orderDatas) {
            new StringBuilder("Marlow :").append(orderData.getContent()).toString();
        }
        // With no stored orders nothing can match, so this returns early.
        if (orderDatas.size() == 0) {
            return false;
        }
        // 订单内容同时包含签号、点播类型和签文标题即视为已付费
        for (DrameVexOrderData orderData : orderDatas) {
            String listItem = orderData.getContent();
            // Orders with null content are skipped rather than failing on contains.
            if (listItem != null) {
                // These are plain substring checks in any order and position. For qianIndex "5",
                // dianboType "A" and qianTitle "T", content "58 A T" also counts as paid because
                // "58" contains "5".
                if (listItem.contains(mPayMsg.qianIndex) && listItem.contains(mPayMsg.dianboType) && listItem.contains(mPayMsg.qianTitle)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Key names used by toJsonObject, each matching the PayMsg field it is paired with.
     */
    private String qianTitle = "qianTitle";

    private String qianIndex = "qianIndex";

    private String dianboType = "dianboType";
    private String serviceID = "serviceID";
    private String payPrice = "payPrice";

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            // mPayMsg is dereferenced without a check, so a pay message must be set before this is
            // called. In org.json a null value is not stored, so a null field leaves its key out.
            json.put(qianTitle, mPayMsg.qianTitle);
            json.put(qianIndex, mPayMsg.qianIndex);
            json.put(dianboType, mPayMsg.dianboType);
            json.put(serviceID, mPayMsg.serviceID);
            json.put(payPrice, mPayMsg.payPrice);
            return json;
        } catch (JSONException e) {
            // On a JSONException the method logs and falls through to return null, so callers must
            // handle null.
            AppConfig.logError("FBag to Json err!");
        }

        return null;
    }

    public Map<String,String> getDianboTypeMap(){
        // Returns the stored map itself, so changes the caller makes show up in this bean.
        return mDianboTypeMap;
    }

    public void setDianboTypeMap(Map<String, String> dianboTypeMap) {
        mDianboTypeMap = dianboTypeMap;
    }

}
