/*
 * An ARouter provider contract. Callers register a FortuneCounterView and report counts, replacing
 * values through the set methods and adding to them through the add methods.
 */
package oms.mmc.centerservice.oldarouter.meirixiuxing;

import com.alibaba.android.arouter.facade.template.IProvider;

import obtain.FortuneCounterView;

public interface IMeiRiXiuXingProvider extends IProvider {
    String MeiRiXiuXing_MAIN = "/meirixingxing/provider/mainview";

    void registerCallLittleMonk(FortuneCounterView view);

    void setObtainNumber(int obtainnumber);

    void addObtainNumer();

    void addQiFuNumber(int obtainnumber);

    void addFuDeZhi(int obtainnumber);

    void setFuDeZhi(int obtainnumber);

    void addHaiYuanNumber(int obtainnumber);


}
