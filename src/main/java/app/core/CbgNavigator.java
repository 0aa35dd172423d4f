/*
 * Opens the app's screens with the extras each one expects. Each method builds an explicit Intent,
 * fills keys such as "shengpin" and "shengpinbaseinfo", and either starts the screen or starts it
 * for a result. Callers' onActivityResult must therefore match the request codes used here:
 * REQUEST_ADDRESS (1), REQUEST_UPDATE_OR_FIX_WISH (3), and the literal 50 used by every launch of
 * CbgShengPinActivity that is started for a result. The key "shengpin" carries a ShengPinBaseInfo
 * for the detail screen but a ShengPin for the wallpaper and wish screens, so each target reads it
 * as its own type.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.velviria.callerel.activity.CbgAreaChoiceActivity;
import com.velviria.callerel.activity.CbgChoiceActivity;
import com.velviria.callerel.activity.CbgMyGoodsActivity;
import com.velviria.callerel.activity.CbgPayResultActivity;
import com.velviria.callerel.activity.CbgShengPinActivity;
import com.velviria.callerel.activity.CbgWallpaperActivity;
import com.velviria.callerel.model.bean.ShengPin;
import com.velviria.callerel.model.bean.ShengPinBaseInfo;
import com.velviria.callerel.writewish.CbgWishActivity;

import java.io.Serializable;

public class CbgNavigator {

	
	// address
	public static final int RESPONSE_CODE_ADDRESS = 2;
	public static final int REQUEST_ADDRESS = 1;
	public static void goToAddressSelector(Activity activity) {
		Intent goToGetAddress = new Intent(activity, CbgAreaChoiceActivity.class);
		// The chosen address comes back to this activity's onActivityResult under request code 1.
		activity.startActivityForResult(goToGetAddress, REQUEST_ADDRESS);
	}
	
	// wallper
	public static void goToShengPinWallper(Activity activity,ShengPinBaseInfo shengPinBaseInfo, ShengPin shengPin) {
		Intent intentWallper = new Intent(activity, CbgWallpaperActivity.class);
		intentWallper.putExtra("shengpinbaseinfo", shengPinBaseInfo);
		// The cast makes putExtra take its Serializable overload, and it throws ClassCastException
		// at run time if ShengPin is not Serializable.
		intentWallper.putExtra("shengpin", (Serializable) shengPin);
		activity.startActivity(intentWallper);
	}
	
	//write wish
	public static final int REQUEST_UPDATE_OR_FIX_WISH = 3;
	/**
	 * Both wish methods open the same screen with code 3; this one also sends the isupdate flag,
	 * which goToCbgWishActivity leaves out.
	 */
	public static void goToUpdateWishActivity(Activity activity,ShengPin mShengpin,boolean isUpdate){
		Intent intentFixWish = new Intent(activity, CbgWishActivity.class);
		intentFixWish.putExtra("shengpin", (Serializable) mShengpin);
		intentFixWish.putExtra("isupdate",isUpdate);
		activity.startActivityForResult(intentFixWish, REQUEST_UPDATE_OR_FIX_WISH);
	}

	public static void goToCbgWishActivity(Activity activity,ShengPin mShengpin){
		Intent intentWrite = new Intent(activity, CbgWishActivity.class);
		intentWrite.putExtra("shengpin", (Serializable) mShengpin);
		activity.startActivityForResult(intentWrite, REQUEST_UPDATE_OR_FIX_WISH);
	}

	
	
	//main
	public static void goToMyGoods(Context context) {
		Intent intentMy = new Intent(context, CbgMyGoodsActivity.class);
		context.startActivity(intentMy);
	}

	public static void goToMainActivity(Activity activity) {
		Intent intent = new Intent(activity, CbgChoiceActivity.class);
		activity.startActivity(intent);
	}
	
	public static void goToMainActivity(Activity mActivity,int ext_data_1){
		Intent intent = new Intent(mActivity, CbgChoiceActivity.class);
		// The number is stored under the key "ext_data_8", not under a key named after the
		// parameter.
		intent.putExtra("ext_data_8", ext_data_1);
		mActivity.startActivity(intent);
	}
	
	
	public static boolean isShowDialog = false;
	
	// pay
	public static void goToShengPinDetailPay(Activity activity, ShengPinBaseInfo item, ShengPin shengpin, String payType) {
		String BUY_ACTION = "pay_new_buy";
		Intent intent = new Intent(activity, CbgShengPinActivity.class);
		intent.putExtra("shengpin", item);
		intent.putExtra("payType", payType);
		// A new purchase sends only the base info and payType; any other payType is treated as an
		// existing user item and needs a non-null shengpin, whose user goods id is read below.
		if (BUY_ACTION.equals(payType)) {
			activity.startActivityForResult(intent, 50);
		} else {
			// These are the same four extras set by the three-argument goToShengPinDetail, with
			// payType added on this path.
			intent.putExtra("userShengpin", (Serializable) shengpin);
			intent.putExtra("isComeFromMyLingFu", true);
			intent.putExtra("myShengPinActionCmd", -2);
			intent.putExtra("myUserGoodsId", shengpin.getUser_goods_id());
			activity.startActivityForResult(intent, 50);
        }
	}
	
	
	//result
	public static void goToPaySuccessActivity(Activity activity, ShengPinBaseInfo item, String outurl) {
		Intent intent = new Intent(activity, CbgPayResultActivity.class);
		intent.putExtra("shengpinbaseinfo", item);
		// The outurl argument is stored under the key "serviceid".
		intent.putExtra("serviceid", outurl);
		activity.startActivity(intent);
	}
	
	
	//detail
	public static void goToShengPinDetail(Activity activity, ShengPinBaseInfo item) {
		Intent intentShengPinDetail = new Intent(activity, CbgShengPinActivity.class);
		intentShengPinDetail.putExtra("shengpin", item);
		activity.startActivityForResult(intentShengPinDetail, 50);
	}
	
	public static void goToShengPinDetail(Context context, ShengPinBaseInfo item) {
		Intent intentShengPinDetail = new Intent(context, CbgShengPinActivity.class);
		// Starting an activity from a non-Activity context such as the Application needs
		// FLAG_ACTIVITY_NEW_TASK; GoodsDataLoader reaches this overload with the application
		// context, and no result comes back.
		if (!(context instanceof Activity)) {
			intentShengPinDetail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		intentShengPinDetail.putExtra("shengpin", item);
		context.startActivity(intentShengPinDetail);
	}
	
	public static void goToShengPinDetail(Activity activity, ShengPinBaseInfo item,ShengPin shengpin) {
		Intent intentShengPinDetail = new Intent(activity, CbgShengPinActivity.class);
		intentShengPinDetail.putExtra("shengpin", item);
		intentShengPinDetail.putExtra("userShengpin", (Serializable) shengpin);
		intentShengPinDetail.putExtra("isComeFromMyLingFu", true);
		intentShengPinDetail.putExtra("myShengPinActionCmd", -2);
		// shengpin must be non-null here, since its user goods id is read for myUserGoodsId.
		intentShengPinDetail.putExtra("myUserGoodsId", shengpin.getUser_goods_id());
		activity.startActivityForResult(intentShengPinDetail, 50);
	}
}
