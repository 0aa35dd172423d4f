package oms.mmc.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboDialogError;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.api.StatusesAPI;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;

import oms.mmc.fortunetelling.R;
import oms.mmc.thirdLogin.AccessTokenKeeper;
import oms.mmc.thirdLogin.Weiboconfig;

/**
 * 新浪微博的分享
 *
 */
public class ShareWeibo {
	private Oauth2AccessToken OauthToken;
	private StatusesAPI mStatusesAPI;
	private mmHanlder mHandler;
	private Activity act;
	private final static int success = 0;
	private final static int fail = 1;

	public ShareWeibo(final Context context, final String weiboText) {

		OauthToken = AccessTokenKeeper.readAccessToken(context);
		System.out.println("here ....1..");

		mHandler = new mmHanlder(context);
		if (!OauthToken.isSessionValid()) {
			System.out.println("here ..2....");
			Weibo mWeibo = new Weibo();
			mWeibo.setupConsumerConfig(Weiboconfig.SINAAPP_KEY,
					Weiboconfig.SINAAPP_CALLBACK);
			mWeibo.authorize(context, new WeiboAuthListener() {

				public void onWeiboException(WeiboException arg0) {
					EnterUtil.showToast("Exception", context);
				}

				public void onError(WeiboDialogError arg0) {
					EnterUtil.showToast("Error", context);
				}

				public void onComplete(Bundle values) {
					Log.i("onComplete:", "onComplete");
					String TokenString = values.getString("access_token");
					String expires_in = values.getString("expires_in");
					OauthToken = new Oauth2AccessToken(TokenString, expires_in);
					share(context, weiboText);
				}

				public void onCancel() {
					EnterUtil.showToast("Cancel", context);
				}
			});
		} else {
			share(context, weiboText);

		}
	}

	public void share(Context context, String weiboText) {

		String shareString = context
				.getString(R.string.share_text_lingjimaoshuan);
		StringBuffer sb = new StringBuffer();
		sb.append(shareString.substring(0, 11));
		sb.append(weiboText);
		sb.append(shareString.substring(12, shareString.length()));

		mStatusesAPI = new StatusesAPI(OauthToken);

		System.out.println("here ..3....");
		mStatusesAPI.upload(sb.toString(), EnterUtil.ShareFileName, "90.00",
				"90.00", new requesListener(context));
	}

	class mmHanlder extends Handler {
		Context mAct;

		public mmHanlder(Context context) {
			mAct = context;
		}

		public void handleMessage(Message msg) {
			int what = msg.what;

			if (what == fail) {
				Toast.makeText(
						mAct,
						mAct.getResources().getString(
								R.string.weibo_sina_share_fail),
						Toast.LENGTH_SHORT).show();
			}
			if (what == success) {
				Toast.makeText(
						mAct,
						mAct.getResources().getString(
								R.string.weibo_sina_share_success),
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	class requesListener implements RequestListener {
		Context mAct;

		public requesListener(Context context) {
			mAct = context;
		}

		public void onComplete(String arg0) {
			System.out.println("Share OK");
			Message message = Message.obtain(mHandler, success,
					Integer.valueOf(0));
			message.sendToTarget();
		}

		public void onError(WeiboException arg0) {
			Message message = Message.obtain(mHandler, fail,
					Integer.valueOf(0));
			message.sendToTarget();
			System.out.println("WeiboException:" + arg0);
		}

		public void onIOException(IOException arg0) {
			Message message = Message.obtain(mHandler, fail,
					Integer.valueOf(0));
			message.sendToTarget();
			System.out.println("IOException:" + arg0);
		}

	}
}
