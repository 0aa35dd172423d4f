/*
 * Holds the payment channels offered to the user, each with a mode id, display name, recommend
 * flag, recommend text and description, and passes them between Android components as a
 * Parcelable. getDefaultParams reads a JSON array from one of two string resources and hands it to
 * getParams, which builds the list. getFinalParams then sorts that list so recommended entries
 * come first and drops entries whose payer object is null. The Parcel write order and the Parcel
 * constructor's read order must match, since fields are matched by position only.
 */
package oms.mmc.pay;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import alipay.AlipayPayer;
import app.payment.UnionPayHandler;
import oms.mmc.R;
import oms.mmc.util.LogUtil;
import wxpay.WxPay;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线的支付渠道参数
 */
public class MMCPayOnLineParams implements Parcelable {
    //支付渠道ID 1:支付宝支付，2:微信支付，3:银联支付，4:google支付
    public static final String ALI_PAY_MODE_ID = "1";
    //支付渠道ID 1:支付宝支付，2:微信支付，3:银联支付，4:google支付
    public static final String WX_PAY_MODE_ID = "2";
    //支付渠道ID 1:支付宝支付，2:微信支付，3:银联支付，4:google支付
    public static final String UNION_PAY_MODE_ID = "3";
    //支付渠道ID 1:支付宝支付，2:微信支付，3:银联支付，4:google支付
    public static final String GM_PAY_MODE_ID = "4";

    /**
     * ID  1:支付宝支付，2:微信支付，3:银联支付，4:google支付
     */
    public String paymodeId;
    /**
     * name paymodeId的名称
     */
    public String paymodeName;
    /**
     * 是否推荐  String类型   1:代表推荐
     */
    public String isRecommend;
    /**
     * 推荐信息
     */
    public String recommendString;
    /**
     * 描述介绍
     */
    public String description;

    public MMCPayOnLineParams(String paymodeId, String paymodeName,
                       String isRecommend, String recommendString,
                       String description) {
        this.paymodeId = paymodeId;
        this.paymodeName = paymodeName;
        this.isRecommend = isRecommend;
        this.recommendString = recommendString;
        this.description = description;
    }

    /**
     * No-argument constructor used by getParams, which then fills the public fields one by one
     * from each JSON object.
     */
    public MMCPayOnLineParams() {
    }

    /**
     * 获得默认在线参数
     *
     * @return 支付渠道参数列表
     */
    public static List<MMCPayOnLineParams> getDefaultParams(Context context, boolean isForGM) {
        String paramsStr;
        // isForGM only picks which resource string is read; both go through the same parser, so an
        // empty or malformed resource gives an empty or partial list rather than an exception.
        if (isForGM) {
            paramsStr = context.getString(R.string.com_velviria_pay_default_online_params_gm);
        } else {
            paramsStr = context.getString(R.string.com_velviria_pay_default_online_params);
        }
        return getParams(paramsStr);
    }

    /**
     * 得到最后展示的支付渠道列表数据
     *
     * @param onLineParams 线上数据
     * @param aliPayer     支付宝支付对象
     * @param wxPay        微信支付对象
     * @param unionPayPayer 银联支付对象
     * @return 最终用来展示的支付渠道数据
     */
    public static List<MMCPayOnLineParams> getFinalParams(List<MMCPayOnLineParams> onLineParams, AlipayPayer aliPayer,
                                                   WxPay wxPay, UnionPayHandler unionPayPayer) {
        //推荐的渠道排在前面
        Collections.sort(onLineParams, new Comparator<MMCPayOnLineParams>() {
            // Only the pair "1" against "0" is ordered; equal flags or any other values compare as
            // 0, and since Collections.sort is stable those entries keep their incoming order.
            // Example: ids 3 ("0"), 1 ("1"), 2 ("0") come out as 1, 3, 2. Each entry's isRecommend
            // must be non-null here.
            public int compare(MMCPayOnLineParams p1, MMCPayOnLineParams p2) {
                int status = 0;
                if (p1.isRecommend.equals("1") && p2.isRecommend.equals("0")) {
                    status = -1; // 相等为0
                } else if (p1.isRecommend.equals("0") && p2.isRecommend.equals("1")) {
                    status = 1;
                }
                return status;
            }
        });

        //排序完之后 判断哪些支付可用,对于不可用的,需要删除
        for (int i = 0; i < onLineParams.size(); i++) {
            MMCPayOnLineParams temp = onLineParams.get(i);
            // An entry stays when its payer object is non-null; GM_PAY_MODE_ID entries always
            // stay, and an entry with any other id is removed. paymodeId must be non-null.
            if ((temp.paymodeId.equals(ALI_PAY_MODE_ID) && aliPayer != null)) {
                continue;
            } else if (temp.paymodeId.equals(WX_PAY_MODE_ID) && wxPay != null) {
                continue;
            } else if (temp.paymodeId.equals(UNION_PAY_MODE_ID) && unionPayPayer != null) {
                continue;
            } else if(temp.paymodeId.equals(GM_PAY_MODE_ID)){ //GM支付
                continue;
            }
            // Removing at i shifts the later entries left, so i is stepped back to check the entry
            // that moved into this slot. Example: with [A, B] and A removed, B moves to index 0
            // and is checked on the next pass.
            onLineParams.remove(i);
            i--;
        }
        return onLineParams;
    }

    /**
     * 把Json字符串转换成List对象
     *
     * @param paramsStr json字符串
     * @return 转换成List对象
     */
    public static List<MMCPayOnLineParams> getParams(String paramsStr) {
        // A LinkedList is returned so getFinalParams can sort it and remove from it.
        List<MMCPayOnLineParams> onLineParams = new LinkedList<MMCPayOnLineParams>();
        if (!TextUtils.isEmpty(paramsStr)) {
            JSONArray jsonArray;
            try {
                jsonArray = new JSONArray(paramsStr);
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each element must be an object holding all five keys; a missing key throws
                    // JSONException, which ends the loop and keeps only the entries added before
                    // it.
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    MMCPayOnLineParams onLineParam = new MMCPayOnLineParams();
                    onLineParam.paymodeId = jsonObject.getString("paymodeId");
                    onLineParam.isRecommend = jsonObject.getString("isRecommend");
                    onLineParam.paymodeName = jsonObject.getString("paymodeName");
                    onLineParam.recommendString = jsonObject.getString("recommendString");
                    onLineParam.description = jsonObject.getString("description");
                    onLineParams.add(onLineParam);
                }
            } catch (JSONException e) {
                LogUtil.e("MMCPayOnLineParams", "values/string 下面的com_mmc_pay_default_online_params字符串配置出错或者友盟在线参数配置出错", e);
            }
        } else {
            // Null or empty input is logged and yields an empty list, never null.
            LogUtil.e("MMCPayOnLineParams", "values/string 下面的com_mmc_pay_default_online_params字符串配置出错或者友盟在线参数配置为空");
        }
        return onLineParams;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "MMCPayOnLineParams={" +
                "paymodeId='" + paymodeId + '\'' +
                ", paymodeName='" + paymodeName + '\'' +
                ", isRecommend='" + isRecommend + '\'' +
                ", recommendString='" + recommendString + '\'' +
                ", description='" + description + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the Parcel constructor's reads.
        dest.writeString(this.paymodeId);
        dest.writeString(this.paymodeName);
        dest.writeString(this.isRecommend);
        dest.writeString(this.recommendString);
        dest.writeString(this.description);
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; reordering one side alone
     * would shift every later field.
     */
    public MMCPayOnLineParams(Parcel in) {
        this.paymodeId = in.readString();
        this.paymodeName = in.readString();
        this.isRecommend = in.readString();
        this.recommendString = in.readString();
        this.description = in.readString();
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<MMCPayOnLineParams> CREATOR = new Parcelable.Creator<MMCPayOnLineParams>() {
        public MMCPayOnLineParams createFromParcel(Parcel source) {
            return new MMCPayOnLineParams(source);
        }

        public MMCPayOnLineParams[] newArray(int size) {
            return new MMCPayOnLineParams[size];
        }
    };
}
