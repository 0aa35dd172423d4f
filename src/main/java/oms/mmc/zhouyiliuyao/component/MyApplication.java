/*
 * Application subclass that builds a VersionHelper on creation and stores it for
 * getVersionHelper(). The helper's factory methods return this file's LibUiManager and
 * LibOtherManager for each activity. LibPayManager keeps purchase state in the "payData"
 * SharedPreferences under "pay_<position>". It maps a position to its index in the getPayIds()
 * table, and the subclasses use that index for prices and product ids.
 */
package oms.mmc.zhouyiliuyao.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;

import oms.mmc.app.MMCApplication;
import oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao.R;
import oms.mmc.versionHelper.OtherManager;
import oms.mmc.versionHelper.PayManager;
import oms.mmc.versionHelper.UiManager;
import oms.mmc.versionHelper.VersionHelper;
import oms.mmc.versionHelper.util.TextClickListener;

public class MyApplication extends MMCApplication {
	private VersionHelper mVersionHelper;

	@Override
	public void onCreate() {
		super.onCreate();
		// onInit is protected, so a subclass can build a different helper through
		// setVersionHelper.
		onInit();
	}

	protected void onInit() {
		VersionHelper versionHelper = new VersionHelper(this) {
			@Override
			public UiManager newUiManager(final Activity activity) {
				return new LibUiManager(activity);
			}

			@Override
			public OtherManager newOtherManager(final Activity activity) {
				return new LibOtherManager(activity);
			}
		};
		setVersionHelper(versionHelper);
	}

	protected void setVersionHelper(VersionHelper helper) {
		mVersionHelper = helper;
	}

	public VersionHelper getVersionHelper() {
		return mVersionHelper;
	}

	/**
	 * 修改1：开局的结果，自己实现，不需要就什么也不写
	 */
	public static class LibOtherManager extends OtherManager {

		public LibOtherManager(Context context) {
			super(context);
		}

		public void guideResult(SpannableStringBuilder s) {
			// 开局结果
		}

		protected void fuResult(SpannableStringBuilder s) {
			// Tips are appended only when the result text contains the bad-gua string, and a click
			// on any link in them opens openFu().
			if (s.toString().contains(getContext().getString(R.string.zhouyi_bad_gua))) {
				TextClickListener listener = new TextClickListener();
				listener.setOnUrlClickListener(new TextClickListener.OnUrlClickListener() {
					@Override
					public void onUrlClick(View v, String url) {
						openFu();
					}
				});
				CharSequence te = listener.configuration(Html.fromHtml(getContext().getString(R.string.zhouyi_kaiyun_tips)));

				s.append("\n");
				s.append(te);
			}
		}

		protected void openFu() {
			Intent it = new Intent();
			it.setClassName(getContext(), "oms.mmc.fu.HomeActivity");
			Bundle bund = new Bundle();
			bund.putString("appname", getContext().getString(R.string.zhouyi_app_name));
			it.putExtras(bund);
			// The context may not be an Activity, and starting an activity from a non-Activity
			// context needs FLAG_ACTIVITY_NEW_TASK.
			it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			getContext().startActivity(it);
		}
		
		public void guideMainButton3(Button button) {
            button.setText(R.string.base_dashiqinsuan);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     openQinSuan(v.getContext());
                }
            });
        }
	}

	/**
	 * 修改2：分享内容，自己实现，不分享就什么也不写
	 */
	public static class LibUiManager extends UiManager {

		public LibUiManager(Activity activity) {
			super(activity);
		}

		@Override
		protected String getShareContent() {
			/**
			 * 修改5：分享内容
			 */
			return getActivity().getString(R.string.zhouyi_share_content) + String.format(getActivity().getString(R.string.zhouyi_download_url), getActivity().getPackageName());
		}
	}

	public static class LibPayManager extends PayManager {
		
		private int[] payIds;

		public LibPayManager(Activity activity) {
			super(activity);
			// The table is read once here; getPayIndex uses this cached copy.
			payIds = getPayIds();
		}

		@Override
		public void onPaySuccessedRecord(String developerpayload) {
			SharedPreferences.Editor editor = getActivity().getSharedPreferences("payData", Context.MODE_PRIVATE).edit();
            // The payload is the position text, so paying "4" stores "pay_4", the same key
            // getPayIndex checks for payIds entry 4.
            editor.putBoolean("pay_" + developerpayload, true);
            editor.commit();
		}
		
		@Override
		public void onPaySuccessed(String developerpayload) {
			super.onPaySuccessed(developerpayload);
		}
		
		public int getPosition(String developerpayload) {
			int selectPosition = -1;
			try {
				// Any text that is not an integer, null included, makes parseInt throw, and -1 is
				// returned.
				selectPosition = Integer.parseInt(developerpayload);
			} catch (Exception localException) {
				localException.printStackTrace();
			}
			return selectPosition;
		}
		
		public int[] getPayIds() {
			return new int[] { 1, 3, 4, 6, 7, 11, 12, 16, 17, 19, 20, 23, 24 };
		}

		protected int getPayIndex(int select) {
			SharedPreferences preferences = getActivity().getSharedPreferences("payData", Context.MODE_PRIVATE);
			int buyIndex = -1;
			// Finds the first unpaid entry equal to select. For select 6, i is 3; if "pay_6" is
			// already true there is no other match, so -1 is returned. Positions not in the table,
			// such as 2, also give -1.
			for (int i = 0; i < payIds.length; i++) {
				if (select == payIds[i]) {
					if (preferences.getBoolean("pay_" + payIds[i], false)) {
						continue;
					} else {
						buyIndex = i;
						break;
					}
				}
			}
			return buyIndex;
		}
		
		@Override
		public int getPayState(String developerpayload) {
			int select = getPosition(developerpayload);
			int result = getPayIndex(select);
			// 10003 is returned when no unpaid index is found, whether the item is already paid,
			// not listed or unparsable; otherwise 10002.
			return result == -1 ? 10003 : 10002;
		}
	}
}
