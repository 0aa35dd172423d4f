/*
 * Forwards counter updates from callers of the provider interface to one registered
 * FortuneCounterView, and drops every update while no view is registered. Each registration
 * replaces the previous view. init does nothing, so registering a view is the only setup the
 * forwarding calls need.
 */
package oms.mmc.qifumainview;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import oms.mmc.centerservice.oldarouter.meirixiuxing.IMeiRiXiuXingProvider;

import obtain.FortuneCounterView;

@Route(path = "/meirixingxing/provider/mainview")
public class MeiRiXiuXingProvider implements IMeiRiXiuXingProvider {

    /**
     * Last view registered. It stays null until registerCallLittleMonk runs, which is why each
     * forwarding method checks it first.
     */
    public FortuneCounterView littleMonk;

    @Override
    public void init(Context context) {

    }

    @Override
    public void registerCallLittleMonk(FortuneCounterView obtainCounterView) {
        // Passing null here unregisters the view, and later updates are then ignored again.
        littleMonk = obtainCounterView;
    }

    @Override
    public void addFuDeZhi(int fuDeZhi) {
        if (littleMonk == null) return;
        littleMonk.addFuDeZhi(fuDeZhi);
    }

    @Override
    public void setFuDeZhi(int fuDeZhi) {
        if (littleMonk == null) return;
        littleMonk.setFuDeZhi(fuDeZhi);
    }

    @Override
    public void addHaiYuanNumber(int haiyuanNumber) {
        if (littleMonk == null) return;
        littleMonk.addHaiYuanNumber(haiyuanNumber);
    }

    @Override
    public void addQiFuNumber(int qifuNumber) {
        if (littleMonk == null) return;
        littleMonk.addQiFuNumber(qifuNumber);
    }

    @Override
    public void addObtainNumer() {
        if (littleMonk == null) return;
        littleMonk.addObtainNumer();
    }

    @Override
    public void setObtainNumber(int number) {
        if (littleMonk == null) return;
        littleMonk.setObtainNumber(number);
    }
}
