/*
 * Maps action types to fude point changes, clamps a fractional count, and applies a point change
 * both to a stored user god and to the MeiRiXiuXing provider.
 */
package oms.mmc.fortunetelling.pray.qifutai.util;

import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import router.facade.ProviderManager;

/**
 * 祈福台相关的工具类
 */

public class QifuHelper {
    public static final int ADD_GOD=0;
    public static final int ADD_WISH=1;
    public static final int ADD_GONGPING=2;
    public static final int ADD_FROM_FRIEND=4;
    public static final int STOP_ONE_DAY=5;

    /**
     * 根据操作类型获得对应福德值
     */
    public static int getHearts(int type){
        // Type 3 has no constant and, like any unknown type, gives 0. STOP_ONE_DAY is the only
        // negative change.
        switch(type){
            case ADD_GOD:
                return 10;
            case ADD_WISH:
                return 10;
            case ADD_GONGPING:
                return 5;
            case ADD_FROM_FRIEND:
                return 10;
            case STOP_ONE_DAY:
                return -3;
            default:
                return 0;
        }
    }

    public static int setCountFuDe(float countHearts) {
        // Anything below 1, negatives included, becomes 1. Otherwise Math.round rounds half up, so
        // 2.5 gives 3.
        return countHearts<1?1:Math.round(countHearts);
    }
    public static void setFuDeValues(long add, long usergodid){
        UserGod storeGod = QifutaiDbUtil.queryUserGodById(usergodid);
        // An unknown id returns before anything is saved or reported.
        if (storeGod == null)
            return;
        long godFuDeValues = storeGod.getGod_fude() + add;
        storeGod.setGod_fude(godFuDeValues);
        QifutaiDbUtil.saveUserGod(storeGod);
        ProviderManager.getInstance().getMeiRiXiuXingProvider().addFuDeZhi((int)add);
    }
}
