/*
 * Builds intents for the wish, god list, progress and my-wish activities, and starts most of them
 * for a result. onRefreshMark is the matching way back, handing result code 901 to the activity
 * that started the screen.
 */
package oms.mmc.fortunetelling.pray.qifutai.util;

import android.app.Activity;
import android.content.Intent;

import oms.mmc.fortunetelling.pray.qifutai.activity.GodListActivity;
import oms.mmc.fortunetelling.pray.qifutai.activity.MakeWishActivity;
import oms.mmc.fortunetelling.pray.qifutai.activity.MyWishActivity;
import oms.mmc.fortunetelling.pray.qifutai.activity.QifuProgressActivity;

public class QifuNavigator {
    /**
     * Puts the same extras as getMarkIntent, with wishType fixed at 0. Keep the two in step, since
     * the receiver reads these exact keys.
     */
    public static void launchMarkActivity(Activity activity, int godId, long userGodId, int requestCode) {
        Intent intent = new Intent(activity, MakeWishActivity.class);
        intent.putExtra("godId", godId);
        intent.putExtra("usergodId", userGodId);
        intent.putExtra("wishType", 0);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void onRefreshMark(Activity activity) {
        // Setting the result before finish is what delivers 901 to the launcher's
        // onActivityResult.
        activity.setResult(901, new Intent());
        activity.finish();
    }

    public static Intent getMarkIntent(Activity activity, int godId, long userGodId) {
        Intent intent = new Intent(activity, MakeWishActivity.class);
        intent.putExtra("godId", godId);
        intent.putExtra("usergodId", userGodId);
        intent.putExtra("wishType", 0);
        return intent;
    }

    public static void launchUserGodListActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, QifuProgressActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The two-argument overload below starts the same screen without these extras.
     */
    public static void launchGodList(Activity activity, int requestCode, int qifu_newyear_id, int qifu_newyear_type) {
        Intent intent = new Intent(activity, GodListActivity.class);
        intent.putExtra("qifu_newyear_id", qifu_newyear_id);
        intent.putExtra("qifu_newyear_type", qifu_newyear_type);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void launchGodList(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, GodListActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static Intent getMyWishIntent(Activity activity, long qifu_usergodid, int qifu_cangku_id) {
        Intent intent = new Intent(activity, MyWishActivity.class);
        // This key is userGodId, unlike the usergodId used for MakeWishActivity; extra keys are
        // case-sensitive.
        intent.putExtra("userGodId", qifu_usergodid);
        return intent;
    }
}
