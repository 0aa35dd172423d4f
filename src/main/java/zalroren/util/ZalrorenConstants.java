/*
 * Holds string keys, a database name and a request code. Two lookups turn an integer id into a
 * drawable resource id. Both lookups are plain switches that return 0 for any id they do not list,
 * and 0 is not a usable drawable id.
 */
package zalroren.util;

import oms.mmc.dramevex.plug.R;

public class ZalrorenConstants {
    public static final String DB_NAME = "ZAIXIANJIBAI_DB";
    public static final int ZALROREN_MIANHUAI_REQUESTCODE = 100;
    public static final String ZALROREN_LAST_USERID = "zalroren_last_user_id1";  // 上次的用户id
    public static final String ZALROREN_MISS_ID = "missid";
    public static final String ZALROREN_WISH_NAME = "wish_name";
    public static final String ZALROREN_TAOCAN_ID = "packageid";
    public static final String ZALROREN_DATA_DATA = "data";
    public static final String ZALROREN_DATA_STATUS = "status";
    public static final String ZALROREN_DATA_CONTENT = "content";
    public static final String ZALROREN_DATA_VERSION = "version";
    public static final String ZALROREN_BASE_TAOCAN_DATA_VERSION = "zalroren_base_taocan_data_version";


    /**
     * Maps ids 6 to 17 to one drawable each. For example, 8 returns zalroren_gp_fruit_apple, while
     * 5 or 18 return 0, so callers should check for 0 before setting an image.
     */
    public static int getGongPingId(int gpid) {
        int ResId = 0;
        switch (gpid) {
            case 6:
                ResId = R.drawable.zalroren_gp_flower_juhua;
                break;
            case 7:
                ResId = R.drawable.zalroren_gp_xiang_qing;
                break;
            case 8:
                ResId = R.drawable.zalroren_gp_fruit_apple;
                break;
            case 9:
                ResId = R.drawable.zalroren_gp_wine_guojiu;
                break;
            case 10:
                ResId = R.drawable.zalroren_gp_flower_baihe;
                break;
            case 11:
                ResId = R.drawable.zalroren_gp_xiang_sinian;
                break;
            case 12:
                ResId = R.drawable.zalroren_gp_fruit_orange;
                break;
            case 13:
                ResId = R.drawable.zalroren_gp_wine_baijiu;
                break;
            case 14:
                ResId = R.drawable.zalroren_gp_flower_kangnaixin;
                break;
            case 15:
                ResId = R.drawable.zalroren_gp_xiang_pingan;
                break;
            case 16:
                ResId = R.drawable.zalroren_gp_fruit_banana;
                break;
            case 17:
                ResId = R.drawable.zalroren_gp_wine_hongjiu;
                break;
        }
        return ResId;
    }

    /**
     * Maps types 1 to 3 to drawables. For example, 2 returns zalroren_taocan_huainian, while 0 or
     * 4 return 0.
     */
    public static int getTaoCanId(int taoCanType) {
        int ResId = 0;
        switch (taoCanType) {
            case 1:
                ResId = R.drawable.zalroren_taocan_free;
                break;
            case 2:
                ResId = R.drawable.zalroren_taocan_huainian;
                break;
            case 3:
                ResId = R.drawable.zalroren_taocan_zhuisi;
                break;
        }
        return ResId;
    }
}
