/*
 * ARouter provider contract for the daily practice counters. It registers a FortuneCounterView
 * callback and changes the obtain, HaiYuan, FuDe and QiFu numbers. FuDe is the only one that can
 * also be set to an absolute value.
 */
package oms.mmc.modulearouter.oldarouter.meirixiuxing;

import com.alibaba.android.arouter.facade.template.IProvider;

import obtain.FortuneCounterView;

public interface IMeiRiXiuXingProvider extends IProvider {

    String MeiRiXiuXing_MAIN = "/meirixingxing/provider/mainview";

    /**
     * 注册每日小修行接口
     */
    void registerCallLittleMonk(FortuneCounterView callback);

    void setObtainNumber(int type);

    void addHaiYuanNumber(int addNumber);

    /**
     * 添加福德值
     */
    void addFuDeZhi(int addNumber);

    /**
     * 设置福德值
     */
    void setFuDeZhi(int fuDeZhi);

    /**
     * 添加祈福数
     */
    void addQiFuNumber(int number);

    /**
     * 增加获取次数
     */
    void addObtainNumer();

}
