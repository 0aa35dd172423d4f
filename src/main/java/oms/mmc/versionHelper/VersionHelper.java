package oms.mmc.versionHelper;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.dramevex.PayActivity2;

/**
 * 灵机版本的管理类<br>
 * <br>
 * 
 */
public class VersionHelper {
	private Context mContext;

	/**
	 * 通过这个构造一个用于帮助你管理UI显示的类
	 */
	public VersionHelper(Context context) {
		mContext = context;
	}

	protected Context getContext() {
		return mContext;
	}

	/**
	 * 你可以自己定义UI相关的管理类
	 */
	public <U extends UiManager> U newUiManager(Activity activity) {
		return (U) (new UiManager(activity));
	}

	/**
	 * 你可以自己定义出口类的管理类<br>
	 * 可以自定义弹出窗，如果退出前处理一些资讯广告内容
	 */
	public <A extends AppExitManager> A newAppExitManager(Activity activity) {
		return (A) (new AppExitManager(activity));
	}

	/**
	 * 你可以自己定义付费提醒的管理类
	 */
	public <P extends PayManager> P newPayManager(Activity activity) {
		return (P) (new PayManager(activity));
	}

	/**
	 * 支付的管理类：the app's pay fragment (PayActivity2), added to the paying activity, which must be a
	 * FragmentActivity, so that the fragment has that activity when the pay starts.
	 */
	public Object getPayVersionManager(Activity activity) {
		PayActivity2 payVersionManager = new PayActivity2();
		((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
				.add(payVersionManager, "pay_version_manager").commitNow();
		return payVersionManager;
	}

	/**
	 * 你可以继承OtherManager自己编写一些其他有用的功能。
	 */
	public <O extends OtherManager> O newOtherManager(Activity activity) {
		return (O) (new OtherManager(activity));
	}
}
