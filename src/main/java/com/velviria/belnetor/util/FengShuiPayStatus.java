/*
 * Reads every stored order for the "fengshui" app id and builds flags for what has been paid. Four
 * flags cover whole-app services. Eight four-slot arrays, one per compass direction, mark which
 * service groups were bought for that direction. All the work happens in the constructor. Each
 * order's extend info is parsed as an integer and mapped to a direction, and its service string is
 * matched by substring. The arrays are public and the getters return them directly, so any change
 * a caller makes is seen by every holder of this object.
 */
package com.velviria.belnetor.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.velviria.belnetor.impl.CommonData;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.OrderWrapper;

import compass.FangXiangUtils;
import app.store.OrderStore;

import java.util.List;

public class FengShuiPayStatus {

    /**
     * Each direction array has one slot per consecutive pair of mAtomItem keywords;
     * markPaidServices writes to an array only when its length is exactly 4.
     */
    public boolean[] payEast = new boolean[]{false, false, false, false};
    public boolean[] payWest = new boolean[]{false, false, false, false};
    public boolean[] paySouth = new boolean[]{false, false, false, false};
    public boolean[] payNorth = new boolean[]{false, false, false, false};
    public boolean[] payNorthEast = new boolean[]{false, false, false, false};
    public boolean[] payNorthWest = new boolean[]{false, false, false, false};
    public boolean[] paySouthEast = new boolean[]{false, false, false, false};
    public boolean[] paySouthWest = new boolean[]{false, false, false, false};
    public boolean payHightLuoPan = false;
    public boolean payMll = false;
    public boolean payZeRi = false;
    public boolean payJiXiangLuoPan = false;

    /**
     * Eight service keywords taken in consecutive pairs: slot i of a direction array is set by
     * entry 2i or entry 2i+1.
     */
    public static final String[] mAtomItem =
            new String[]{"wenchang", "caiwei", "taohua", "jiankang", "hunbian", "xiaoren", "huohai", "pocai"};

    public FengShuiPayStatus(Context context) {
        List<OrderWrapper> orders = OrderStore.getInstance(context).loadAppIdAll("fengshui");
        // Flags only ever change from false to true, so order position and duplicate orders have
        // no further effect.
        for (int i = 0; i < orders.size(); i++) {
            OrderWrapper order = orders.get(i);
            Gson gson = new Gson();
            String product = order.getExtendInfo();
            // Orders with empty extend info are skipped entirely, including the whole-app flags.
            // Non-numeric extend info makes Integer.parseInt throw a NumberFormatException out of
            // the constructor.
            if (!TextUtils.isEmpty(product)) {
                CommonData.FangXiang fx = FangXiangUtils.getFangXiang(Integer.parseInt(product));
                // The whole-app flags are matched against the service string whatever the
                // direction, so this part needs a non-null service string.
                if (order.getService().contains("fengshui_biaopan")) {
                    payHightLuoPan = true;
                }
                if (order.getService().contains("fengshui_mllkaiyun")) {
                    payMll = true;
                }
                if (order.getService().contains("fengshui_zeri")) {
                    payZeRi = true;
                }
                if (order.getService().contains("fengshui_jishen")) {
                    payJiXiangLuoPan = true;
                }
                // A direction outside these eight cases leaves every array unchanged.
                switch (fx) {
                    case EAST:
                        markPaidServices(payEast, order);
                        break;
                    case WEST:
                        markPaidServices(payWest, order);
                        break;
                    case SOUTH:
                        markPaidServices(paySouth, order);
                        break;
                    case NORTH:
                        markPaidServices(payNorth, order);
                        break;
                    case NORTH_EAST:
                        markPaidServices(payNorthEast, order);
                        break;
                    case NORTH_WEST:
                        markPaidServices(payNorthWest, order);
                        break;
                    case SOUTH_EAST:
                        markPaidServices(paySouthEast, order);
                        break;
                    case SOUTH_WEST:
                        markPaidServices(paySouthWest, order);
                        break;
                }

            }

        }

    }

    /**
     * Marks which of the four service groups of one direction the order contains.
     */
    public final void markPaidServices(boolean[] pays, OrderWrapper order) {
        // A null or wrongly sized array, a null order, or an empty service string leaves the array
        // untouched.
        if (pays == null || pays.length != 4 || order == null || TextUtils.isEmpty(order.getService())) {
            return;
        }

        String service = order.getService();
        // Example: a service string "fengshui_caiwei_pocai" sets pays[0] through "caiwei" and
        // pays[3] through "pocai", and leaves slots 1 and 2 as they were.
        if (service.contains(mAtomItem[0]) || service.contains(mAtomItem[1])) {
            pays[0] = true;
        }
        if (service.contains(mAtomItem[2]) || service.contains(mAtomItem[3])) {
            pays[1] = true;
        }
        if (service.contains(mAtomItem[4]) || service.contains(mAtomItem[5])) {
            pays[2] = true;
        }
        if (service.contains(mAtomItem[6]) || service.contains(mAtomItem[7])) {
            pays[3] = true;
        }
    }

    public boolean[] getPayEast() {
        return payEast;
    }

    public boolean[] getPayWest() {
        return payWest;
    }

    public boolean[] getPaySouth() {
        return paySouth;
    }

    public boolean[] getPayNorth() {
        return payNorth;
    }

    public boolean[] getPayNorthEast() {
        return payNorthEast;
    }

    public boolean[] getPayNorthWest() {
        return payNorthWest;
    }

    public boolean[] getPaySouthEast() {
        return paySouthEast;
    }

    public boolean[] getPaySouthWest() {
        return paySouthWest;
    }

    /**
     * Any value not listed, including SOUTH_WEST itself, falls to the south-west array. A null
     * direction throws a NullPointerException, as a switch on a null enum does.
     */
    public boolean[] getPays(CommonData.FangXiang fx) {
        switch (fx) {
            case EAST:
                return getPayEast();
            case WEST:
                return getPayWest();
            case SOUTH:
                return getPaySouth();
            case NORTH:
                return getPayNorth();
            case NORTH_EAST:
                return getPayNorthEast();
            case NORTH_WEST:
                return getPayNorthWest();
            case SOUTH_EAST:
                return getPaySouthEast();
            default:
                return getPaySouthWest();
        }
    }

    public boolean getPayHightLuoPan() {
        return this.payHightLuoPan;
    }

    public boolean getPayMll() {
        return this.payMll;
    }

    public boolean getPayZeRi() {
        return this.payZeRi;
    }

    public boolean getPayJiXiangLuoPan() {
        return this.payJiXiangLuoPan;
    }


}
