/*
 * Collects constants shared by the prayer-table code: string keys, the database name QifutaiDbUtil
 * passes to its open helper, a request code, an offer id, and a god-drawable lookup that ignores
 * both its arguments.
 */
package oms.mmc.fortunetelling.pray.qifutai.util;

import android.content.Context;

import oms.mmc.dramevex.plug.R;

public class QifutaiConstants {

    public static final String QIFUTAI_LAST_DAXIAN_TIME = "qifutai_last_daxian_time";

    public static final String QIFUTAI_LAST_USERID = "qifutai_last_user_id";

    public static final String WISH_ID = "wishId";
    public static final String USERGOD_ID = "usergodId";
    public static final String GOD_ID = "godId";
    public static final String WISHTYPE = "wishType";

    public static final String WISH_CONTENT = "wishContent";
    public static final String DB_NAME = "QIFUTAI_DB";

    public static final int REQUEST_HUANYUAN = 101;

    public static final int QIFUTAI_OFFERID_NEWYEAR_GIFT = 155;

    // 所有神都使用同一张默认图片
    public static int getGodRid(Context context, int id) {
        return R.drawable.qifu_qingxian;
    }
}
