/*
 * Starts MingPanActivity with a string extra that chooses which screen it shows. It also defines
 * the string and int constant sets that callers compare against, with source-only annotations that
 * limit parameters to those sets. Both JumpType checks return false for null or empty input rather
 * than failing.
 */
package oms.mmc.mingpanyunshi.util;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.IntDef;
import android.support.annotation.StringDef;
import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import oms.mmc.mingpanyunshi.ui.activity.MingPanActivity;

public class UIHelper {

    /**
     * Extra key written by both launchers; any code reading the jump type has to use this same
     * key.
     */
    public static final String BUNDLE_KEY_JUMP_TYPE = "jump_type";

    /**
     * Takes an Activity because it calls startActivity on it directly; the extra carries
     * TYPE_MING_PAN, the string "1".
     */
    public static void showMingPan(Activity context) {
        Intent intent = new Intent(context, MingPanActivity.class);
        intent.putExtra(BUNDLE_KEY_JUMP_TYPE, JumpType.TYPE_MING_PAN);
        context.startActivity(intent);
    }

    public static void showDestinyAnalyze(Activity context) {
        Intent intent = new Intent(context, MingPanActivity.class);
        intent.putExtra(BUNDLE_KEY_JUMP_TYPE, JumpType.TYPE_YUN_SHI);
        context.startActivity(intent);
    }

    /**
     * Kept only in source, so lint can flag String arguments that are not one of the two JumpType
     * values; it has no effect at runtime.
     */
    @StringDef({JumpType.TYPE_MING_PAN, JumpType.TYPE_YUN_SHI})
    @Retention(RetentionPolicy.SOURCE)
    public @interface JumpTypeAnno {
    }

    public static class JumpType {
        //进MingPanActivity，显示命盘界面
        public static final String TYPE_MING_PAN = "1";
        //进MingPanActivity，显示运势界面
        public static final String TYPE_YUN_SHI = "2";

        /**
         * Null or empty input gives false; anything else needs an exact match with "1".
         */
        public static boolean isMingPan(String jumpType) {
            return TextUtils.isEmpty(jumpType) ? false : TYPE_MING_PAN.equals(jumpType);
        }

        public static boolean isYunShi(String jumpType) {
            return TextUtils.isEmpty(jumpType) ? false : TYPE_YUN_SHI.equals(jumpType);
        }
    }


    /**
     * Int counterpart of JumpTypeAnno, limiting arguments to the four YunShiType values 0 to 3.
     */
    @IntDef({YunShiType.TODAY, YunShiType.TOMORROW, YunShiType.WEEK, YunShiType.MONTH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface YunShiTypeAnno {
    }

    public static class YunShiType {
        public static final int TODAY = 0;
        public static final int TOMORROW = 1;
        public static final int WEEK = 2;
        public static final int MONTH = 3;

        /**
         * The net result is type == 0; negative values take the false branch first.
         */
        public static boolean isToday(int type) {
            return type >= 0 ? (type == TODAY) : false;
        }

        /**
         * The net result is type == 1; zero and negative values give false.
         */
        public static boolean isTomorrow(int type) {
            return type > 0 ? (TOMORROW == type) : false;
        }
    }
}
