/*
 * Authorizes with Sina Weibo through SSO or a web dialog, then signs the user in on the app's
 * server. On completion, AuthDialogListener saves the token on a background thread and looks up
 * the UID on another. A non-empty UID starts two more threads at once: one follows a configured
 * account, and one fetches the profile, calls the server and passes "weibo_" plus the UID and a
 * password to ThirdCallData. TokenString and UID are fields written and read across these threads,
 * and mHandler turns result codes into toasts.
 */
package oms.mmc.thirdLogin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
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
import com.weibo.sdk.android.WeiboParameters;
import com.weibo.sdk.android.net.HttpManager;
import com.weibo.sdk.android.sso.SsoHandler;
import com.weibo.sdk.android.util.Utility;

import oms.mmc.fortunetelling.R;
import oms.mmc.util.EnterUtil;
import oms.mmc.util.HttpGetConnection;
import oms.mmc.util.Print;
import oms.mmc.util.URLManage;
import oms.mmc.util.UtilsTools;

import org.json.JSONObject;

/**
 * 新浪登陆接口实现
 * 
 * 
 */

public class WeiboSina {
	public static String TAG = "WeiboSina";
	public Activity con;
	private Weibo mWeibo;
	public SsoHandler mSsoHandler;
	/**
	 * Static, so it is shared by all instances; both accessToKensIsValid and a completed
	 * authorization replace it.
	 */
	public static Oauth2AccessToken accessTokens;
	/**
	 * Written by the authorization thread before it starts the threads that read it.
	 */
	private String TokenString;
	private static final int AUTHORSUCCESS = 0;
	private static final int AUTHORFAIL = 2;
	private String UID;
	private static final int lOGINSUCCESS = 1;
	/**
	 * Must be set through setThirdCallData before getUserInfro finishes; otherwise returnData
	 * throws and the LOGINFAIL toast is shown.
	 */
	private TencentLogin2.ThirdLoginCallData ThirdCallData;
	private static final int LOGINFAIL = 3;

	public WeiboSina(Activity act) {
		con = act;
		/** 初始化新浪sdk ****/
		mWeibo = Weibo.getInstance(Weiboconfig.SINAAPP_KEY, Weiboconfig.SINAAPP_CALLBACK);
		// Sets the SDK's static Wi-Fi flag from the network state at construction time.
		Weibo.isWifi = Utility.isWifi(con);
	}

	/**
	 * 检查AccessToken是否生效 *
	 */
	public boolean accessToKensIsValid() {
		// Replaces the shared token with the stored one before checking it.
		accessTokens = AccessTokenKeeper.readAccessToken(con);
		return accessTokens.isSessionValid();
	}

	/**
	 * 获取accessToken
	 */
	public void ssoLogin() {
		// Kept in a field so callers can reach it through getmSsoHandler.
		mSsoHandler = new SsoHandler(con, mWeibo);
		mSsoHandler.authorize(new AuthDialogListener());
	}

	public void authorizeLogin() {

		// Web-dialog authorization; the same listener handles its result.
		mWeibo.authorize(con, new AuthDialogListener());
	}

	/**
	 * 授权登录
	 * 
	 */
	class AuthDialogListener implements WeiboAuthListener {
		@Override
		public void onCancel() {
			Toast.makeText(con.getApplicationContext(), con.getString(R.string.logincancelactuo), Toast.LENGTH_LONG).show();
		}

		@Override
		public void onComplete(final Bundle values) {
			// Moves to a background thread because the UID lookup and the token storage follow.
			new Thread() {
				public void run() {
					TokenString = values.getString("access_token");

					String expires_in = values.getString("expires_in");
					Print.log(3, "==WeiBoSina==", "expires_in:" + expires_in);
					accessTokens = new Oauth2AccessToken(TokenString, expires_in);

					// 找不到WeiboAPI类时改用网页授权
					try {
						// If the SDK API class is absent, web authorization is started as well,
						// and the steps below still run.
						Class.forName("com.weibo.sdk.android.api.WeiboAPI");
					} catch (ClassNotFoundException e) {
						authorizeLogin();
						Log.i(TAG, "com.weibo.sdk.android.api.WeiboAPI not found");

					}

					// With no token the UID lookup is skipped, but the token object is still
					// stored below.
					if (TokenString != null) {
						new Thread() {

							@Override
							public void run() {
								WeiboParameters getUID = new WeiboParameters();
								getUID.add("source", Weiboconfig.SINAAPP_KEY);
								getUID.add("access_token", TokenString);

								try {
									// Blocking GET for the UID; a failure or a missing "uid" key
									// shows the authorization-failed toast.
									String JsonUid = HttpManager.openUrl(Weiboconfig.SIANAPP_URL_GETUID, "GET", getUID, "");
									JSONObject mJsonObject = new JSONObject(JsonUid);
									UID = mJsonObject.getString("uid");
									// The follow and profile threads start together, with no order
									// between them.
									if (UID != null && !UID.equals("")) {
										mHandler.sendEmptyMessage(AUTHORSUCCESS);
										new relationshipWithDrameVex().start();
										new getUserInfro().start();
									} else {
										mHandler.sendEmptyMessage(AUTHORFAIL);
									}

									Print.log(3, "======UID====", JsonUid + "UID===" + UID);

								} catch (Exception e) {
									e.printStackTrace();
									Log.e("Error:", e.toString());
									mHandler.sendEmptyMessage(AUTHORFAIL);
								}
							}

						}.start();

					}

					// Saves the token whatever the UID lookup's outcome, since that lookup runs on
					// its own thread.
					AccessTokenKeeper.keepAccessToken(con, accessTokens);
					Log.i("accessTokens : expires_in", "  :  " + expires_in);
				}
			}.start();
		}

		@Override
		public void onError(WeiboDialogError e) {
			Toast.makeText(con.getApplicationContext(), con.getString(R.string.actuoerror) + e.getMessage(),
					Toast.LENGTH_LONG).show();
		}

		@Override
		public void onWeiboException(WeiboException e) {
			Toast.makeText(con.getApplicationContext(), "Auth exception : " + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	// 获取用户资料
	class getUserInfro extends Thread {
		public void run() {
			WeiboParameters getUser = new WeiboParameters();
			getUser.add("source", Weiboconfig.SINAAPP_KEY);
			getUser.add("access_token", TokenString);
			getUser.add("uid", UID);
			String nickname;
			String userImageURL;
			String userProvince;
			String userCity;
			try {
				String jasonString = HttpManager.openUrl(Weiboconfig.SIANAPP_URL_GETUSER, "GET", getUser, "");

				JSONObject maJsonObject = new JSONObject(jasonString);
				nickname = maJsonObject.getString("name");
				userImageURL = maJsonObject.getString("profile_image_url");
				userProvince = maJsonObject.getString("province");
				userCity = maJsonObject.getString("city");

				// Leading "##" leaves the first field empty; for UID 123, nickname "a", province
				// "44", city "1" and image "u" the text is "##123#a#a#1#44#1#u" before encoding.
				String data = UtilsTools
						.encode(("##" + UID + "#" + nickname + "#" + nickname + "#1" + "#" + userProvince + "#"
								+ userCity + "#" + userImageURL).getBytes());
				String url = new URLManage(con).getURL(87) + data;
				Print.log(3, "QQ url", url);

				try {
					String jasonResult = new HttpGetConnection().getContent(url);
					JSONObject mJsonResult = new JSONObject(jasonResult);
					String action = mJsonResult.getString("action");
					// "password" is read before the action check, so a missing key fails the whole
					// login.
					String password = mJsonResult.getString("password");

					boolean isFirstLogin = false;
					if (action == null || action.trim().equals("")) {
						mHandler.sendEmptyMessage(LOGINFAIL);

					} else {

						if (action.equalsIgnoreCase("join")) {
							isFirstLogin = true;
						} else {
							isFirstLogin = false;
						}

						// The nickname is saved under both the email key and the name key.
						SharedPreferences QQShare = con.getSharedPreferences("suanming", Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = QQShare.edit();
						editor.putString("userEmail_meg", nickname);
						editor.putString("userName_meg", nickname);
						editor.commit();
						// Prefixes the UID so that the callback receives "weibo_123" for UID 123.
						ThirdCallData.returnData("weibo_" + UID, password, isFirstLogin);
					}

				} catch (Exception e) {

					try {
						e.printStackTrace();
						mHandler.sendEmptyMessage(LOGINFAIL);
					} catch (Exception e1) {

					}

				}
			} catch (Exception e1) {
				// Failure to fetch or parse the profile shows the login-error toast and stops.
				mHandler.sendEmptyMessage(LOGINFAIL);
				return;
			}

		}

	}

	// 关注应用
	class relationshipWithDrameVex extends Thread {

		/**
		 * Follows the configured account with a POST; a WeiboException is only logged under the
		 * "already followed" message.
		 */
		public void run() {
			WeiboParameters creatShip = new WeiboParameters();
			creatShip.add("source", Weiboconfig.SINAAPP_KEY);
			creatShip.add("access_token", TokenString);
			creatShip.add("uid", Integer.parseInt(Weiboconfig.SINAPP_UID));
			creatShip.add("screen_name", "示例账号 ");
			String josnString;
			try {
				josnString = HttpManager.openUrl(Weiboconfig.SIANAPP_URL_CREATSHIP, "POST", creatShip, "");
				Print.log(3, "======关注成功=======", josnString);
			} catch (WeiboException e) {
				Print.log(3, "======已关注=======", "");
			}

		}
	}

	/**
	 * 更新UI
	 */
	private Handler mHandler = new Handler() {
		// Worker threads send result codes here so that toasts are shown on this handler's thread.
		public void handleMessage(android.os.Message msg) {
			int mWhat = msg.what;
			switch (mWhat) {
			case AUTHORSUCCESS:
				EnterUtil.showToast(con.getString(R.string.weibo_siana_authsucess), con);
				break;
			case AUTHORFAIL:
				EnterUtil.showToast(con.getString(R.string.weibo_sina_authfail), con);
				break;
			case LOGINFAIL:
				EnterUtil.showToast(con.getString(R.string.error_msg_weibo_login), con);
				break;
			}

		};
	};

	public SsoHandler getmSsoHandler() {
		return mSsoHandler;
	}

	public TencentLogin2.ThirdLoginCallData getThirdCallData() {
		return ThirdCallData;
	}

	/**
	 * Sets the callback that getUserInfro calls after a successful server login.
	 */
	public void setThirdCallData(TencentLogin2.ThirdLoginCallData thirdCallData) {
		ThirdCallData = thirdCallData;
	}

}
