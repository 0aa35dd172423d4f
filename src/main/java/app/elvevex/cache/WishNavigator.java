/*
 * Launches the wish feature's screens, each with an explicit Intent to one activity class, and
 * converts between dp and pixels using the display density. Screens that need input get it as
 * Intent extras, so each key string here must match what the target activity reads, including
 * key_jump_soure as spelled. No flags are added, so a launch joins the caller's task; Android
 * requires FLAG_ACTIVITY_NEW_TASK when the context is not an Activity.
 */
package app.elvevex.cache;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import oms.mmc.aldalor.dataset.WishDetailDataSet;
import oms.mmc.aldalor.power.main.WishMainActivity;
import oms.mmc.aldalor.power.ranking.WishRankingActivity;
import oms.mmc.aldalor.power.shop.WishShopActivity;
import oms.mmc.aldalor.power.wishcenter.WishCenterActivity;
import oms.mmc.aldalor.ui.activity.WishDetailActivity;
import oms.mmc.wishtree.ui.activity.ElveVexChooseDetail;
import oms.mmc.aldalor.ui.activity.WriteWishInfoActivity;
import oms.mmc.aldalor.ui.activity.WtBackWishActivity;
import oms.mmc.aldalor.ui.activity.WtMyWishActivity;
import oms.mmc.WishingTree.wrapper.ElveVexTypeWrapper;
import oms.mmc.WishingTree.wrapper.pay.WishReturnPayWrapper;

public class WishNavigator {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds halves up for positive values: 10 dp at density
        // 2.75 is 27.5, which gives 28. Negative values truncate toward zero instead, so -1.2
        // becomes 0.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in the other direction: 100 px at density 3 is 33.3, which gives 33.
        return (int) (pxValue / scale + 0.5f);
    }

    public static void showAldaLor(Context context) {
        Intent intent = new Intent(context, WishMainActivity.class);
        context.startActivity(intent);
    }

    public static void showMyWishActivity(Context context) {
        Intent intent = new Intent(context, WtMyWishActivity.class);
        context.startActivity(intent);
    }

    public static void showBangActivity(Context context) {
        Intent intent = new Intent(context, WishRankingActivity.class);
        context.startActivity(intent);
    }

    public static void showBackWishActivity(Activity activity, WishReturnPayWrapper wishReturnPayWrapper) {
        Intent intent = new Intent(activity, WtBackWishActivity.class);
        // The wrapper is passed as an extra, so its class must be Parcelable or Serializable for a
        // putExtra overload to accept it.
        intent.putExtra("payReturnWishInfoWrapper", wishReturnPayWrapper);
        activity.startActivity(intent);
    }

    public static void showElveVexPayList(Context context) {
        Intent intent = new Intent(context, WishShopActivity.class);
        context.startActivity(intent);
    }

    public static void showWishCenterActivity(Context context) {
        Intent intent = new Intent(context, WishCenterActivity.class);
        context.startActivity(intent);
    }

    public static void showWriteWishContent(Activity activity, ElveVexTypeWrapper elveVexTypeWrapper,
                                            int writeWishType, String listId) {
        Intent intent = new Intent(activity, WriteWishInfoActivity.class);
        intent.putExtra("wish_plate_type_wrapper", elveVexTypeWrapper);
        intent.putExtra("write_wish_type", writeWishType);
        // list_id is a String here, while the detail screen receives list_id as a long, so each
        // target must read the type it was given.
        intent.putExtra("list_id", listId);
        activity.startActivity(intent);
    }

    /**
     * @param dataSet            请求详情的数据载体
     * @param jumpSourceFunction 跳转来源
     */
    public static void showElveVexDetail(Activity activity, int jumpSourceFunction, WishDetailDataSet dataSet) {
        Intent intent = new Intent(activity, WishDetailActivity.class);
        // The two showElveVexDetail overloads differ only in the second extra: a data_set object
        // here, a long list_id in the other.
        intent.putExtra("key_jump_soure", jumpSourceFunction);
        intent.putExtra("data_set", dataSet);
        activity.startActivity(intent);
    }

    /**
     * @param listId             列表id
     * @param jumpSourceFunction 跳转来源
     */
    public static void showElveVexDetail(Activity activity, int jumpSourceFunction, long listId) {
        Intent intent = new Intent(activity, WishDetailActivity.class);
        intent.putExtra("key_jump_soure", jumpSourceFunction);
        intent.putExtra("list_id", listId);
        activity.startActivity(intent);
    }

    public static void showElveVexChooseDetail(Context context, int wishId, int position) {
        Intent intent = new Intent(context, ElveVexChooseDetail.class);
        intent.putExtra("wish_id", wishId);
        // position is passed through unchanged alongside wish_id for the choose-detail screen.
        intent.putExtra("position", position);
        context.startActivity(intent);
    }
}
