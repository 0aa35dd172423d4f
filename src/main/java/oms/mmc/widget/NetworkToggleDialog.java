/*
 * A dialog that offers to switch on Wi-Fi or mobile data. Each toggle logs a MobclickAgent event,
 * shows an "opening" toast, swaps the toggle image and starts its animation. It then schedules
 * message 1 on the shared handler, which shows a toast and dismisses the dialog. Mobile data is
 * switched on by reflection. If that call throws, the system settings screen opens and
 * settingsOpened is set. When the dialog regains focus after that, the code checks the mobile
 * connection state and either schedules dismissal or resets the toggle.
 */
package oms.mmc.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Method;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.R;
import oms.mmc.pay.MMCPayController;

public class NetworkToggleDialog extends Dialog {

	public ImageView wifiToggle, gprsToggle, wifiAnimView, gprsAnimView;
	public AnimationDrawable wifiAnimation, gprsAnimation;
	public MMCPayController.PayListener orderResultListener;
	public Activity activity;

	public NetworkToggleDialog(Activity context, int theme) {
		super(context, theme);
		activity = context;

		// umeng统计
		MobclickAgent.onEvent(context, "no_ internet_pop-up_number");
	}

	/**
	 * Built with the no-argument constructor, so it is bound to the Looper of the thread that
	 * creates the dialog. Message 1 is the success path for both toggles and for the return from
	 * settings. Pending messages are not removed when the dialog is closed with the close button.
	 */
	public Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				Toast.makeText(activity, R.string.oms_mmc_netword_open_text, Toast.LENGTH_SHORT).show();
				dismiss();
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		};
	};

	/**
	 * Set only in the catch branch of applyMobileData. It gates the connection check in
	 * onWindowFocusChanged.
	 */
	public boolean settingsOpened = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowManager m = activity.getWindowManager();
		Display d = m.getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		d.getMetrics(dm);
		// 对话框宽度为屏幕宽度的80%
		int x = (int) (dm.widthPixels * 0.8);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(x, LinearLayout.LayoutParams.WRAP_CONTENT);
		View v = LayoutInflater.from(activity).inflate(R.layout.oms_mmc_network_dialog, null);
		wifiToggle = v.findViewById(R.id.oms_mmc_toggle_wifi);
		wifiAnimView = v.findViewById(R.id.iv_network_wifi_anim);
		gprsToggle = v.findViewById(R.id.oms_mmc_toggle_gprs);
		gprsAnimView = v.findViewById(R.id.iv_network_gprs_anim);
		// The cast requires both image views in the layout to hold AnimationDrawable objects. They
		// are stopped so they stay idle until a toggle is tapped.
		wifiAnimation = (AnimationDrawable) wifiAnimView.getDrawable();
		wifiAnimation.stop();
		gprsAnimation = (AnimationDrawable) gprsAnimView.getDrawable();
		gprsAnimation.stop();
		// wifi开关
		wifiToggle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(activity, "click_WiFi_switch_number");
				Toast.makeText(activity, R.string.oms_mmc_netword_opening_text, Toast.LENGTH_SHORT).show();
				wifiToggle.setImageDrawable(activity.getResources().getDrawable(R.drawable.oms_mmc_network_toggle_pre));
				WifiManager wifimanager = (WifiManager) activity
						.getSystemService(Context.WIFI_SERVICE);
				wifimanager.setWifiEnabled(true);
				wifiAnimation.start();
				// Dismissal is scheduled 6 s after the request, whether or not Wi-Fi has actually
				// connected by then.
				handler.sendEmptyMessageDelayed(1, 6000);
			}
		});
		// 移动数据开关
		gprsToggle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(activity, "click_network_switch_number");
				Toast.makeText(activity, R.string.oms_mmc_netword_opening_text, Toast.LENGTH_SHORT).show();
				applyMobileData(activity, true);
			}
		});
		TextView close = v.findViewById(R.id.tvclose);
		// 取消按钮
		close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(activity, "close_network_button");
				dismiss();
			}
		});
		setContentView(v, params);
	}

	public static boolean isMoblieActive(Context context) {
		// 网络连接.
		ConnectivityManager con = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Type 0 is ConnectivityManager.TYPE_MOBILE; getNetworkInfo may return null on devices
		// without mobile networking, which counts as not connected.
		NetworkInfo net = con.getNetworkInfo(0);
		boolean isMoblieActive = false;
		// 移动网络状态
		NetworkInfo.State mobile = net == null ? null : net.getState();
		// 判断移动网络是否已连接
		isMoblieActive = NetworkInfo.State.CONNECTED == mobile;
		return isMoblieActive;
	}

	public void startGprsAnimation() {
		gprsToggle.setImageDrawable(activity.getResources().getDrawable(
				R.drawable.oms_mmc_network_toggle_pre));
		gprsAnimation.start();
	}

	/**
	 * Enable or disable mobile data option. If this is not possible, the
	 * system settings are opened instead.
	 */
	public final void applyMobileData(Context context, boolean state) {
		final ConnectivityManager conman = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		try {
			// Looks up the method declared on the runtime class of the ConnectivityManager. Any
			// failure (missing method, access denied, exception thrown by the call) goes to the
			// catch branch.
			Method mSet = conman.getClass().getDeclaredMethod("setMobileDataEnabled", boolean.class);
			mSet.invoke(conman, state);
			// Reached only if invoke returned normally. The toast and dismissal follow 6 s later.
			handler.sendEmptyMessageDelayed(1, 6000);
			startGprsAnimation();
		} catch (Exception e) {
			Toast.makeText(context, R.string.oms_mmc_netword_hand_open_text, Toast.LENGTH_SHORT).show();
			context.startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
			settingsOpened = true;
			e.printStackTrace();
		}
	}


	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Runs when the user returns to the dialog after the settings screen was opened.
		if (hasFocus && settingsOpened) {
			if (isMoblieActive(getContext())) {
				gprsToggle.setImageDrawable(activity.getResources().getDrawable(
						R.drawable.oms_mmc_network_toggle_pre));
				gprsAnimView.setImageDrawable(activity.getResources().getDrawable(
						R.drawable.oms_mmc_network_gprs_icon6));
				// The shorter 1.5 s delay applies because a mobile connection is already
				// confirmed.
				handler.sendEmptyMessageDelayed(1, 1500);

			} else {
				gprsToggle.setImageDrawable(activity.getResources().getDrawable(
						R.drawable.oms_mmc_network_toggle));
				gprsAnimView.setImageDrawable(activity.getResources().getDrawable(
						R.drawable.oms_mmc_network_gprs_anim));
				// The field is read again because setImageDrawable replaced the drawable. The old
				// reference would point at a drawable no longer shown.
				gprsAnimation = (AnimationDrawable) gprsAnimView.getDrawable();
				gprsAnimation.stop();
			}
		}
	}


	public void setOnOrderResult(MMCPayController.PayListener orderResultListener) {
		this.orderResultListener = orderResultListener;
	}
}
