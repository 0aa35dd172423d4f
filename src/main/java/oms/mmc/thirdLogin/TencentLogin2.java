/*
 * Logs a user in through the Tencent SDK, optionally posts a share, and then registers or signs
 * the user in on the app's own server. loginTencent starts SDK login when no session is valid, and
 * logs out otherwise. On completion it stores the token, openid and expiry in the "QQConnectInfo"
 * preferences and requests the user profile. RequestListener.onComplete then downloads the avatar
 * on its own thread and calls qqLogin, which queries the server, saves the user name and hands
 * userId, password and first-login flag to the callback set by setmThirdLogin. All toasts go
 * through mHandler, and the host activity must forward onActivityResult so the SDK receives its
 * login result.
 */
package oms.mmc.thirdLogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.tencent.open.HttpStatusException;
import com.tencent.open.NetworkUnavailableException;
import com.tencent.tauth.IRequestListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;

import oms.mmc.fortunetelling.MyImmortal;
import oms.mmc.fortunetelling.R;
import oms.mmc.util.HttpGetConnection;
import oms.mmc.util.L;
import oms.mmc.util.Print;
import oms.mmc.util.URLManage;
import oms.mmc.util.UtilsTools;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 腾讯登陆接口实现
 * 
 * 
 */
public class TencentLogin2 {

	/**
	 * Activity used for preferences, strings, SDK calls and setResult; getTencentIntance compares
	 * it by identity to decide whether to reuse the cached instance.
	 */
	private Activity mContext;

	/**
	 * Server "action" value meaning the account was just created; qqLogin compares it
	 * case-insensitively to set the first-login flag.
	 */
	private static final String ACTION_REGISTER = "join";

	// 登陆用
	private static final int AUTHSUCCESS = 1;
	private static final int AUTHFAIL = 2;
	/**
	 * mHandler accepts this code but takes no action for it.
	 */
	private static final int OPENIDSUCCESS = 3;

	// share
	private static final int SENDMSG = 0;

	// 是否分享
	private boolean isAddTopic = false;

	/**
	 * SDK client bound to this activity; it holds the token and openid that requestAsync uses.
	 */
	private Tencent mTencent;

	/**
	 * Receives the server's userId and password; it must be set before qqLogin runs, otherwise the
	 * call throws inside the try block and only the error toast is shown.
	 */
	private ThirdLoginCallData mThirdLogin;

	public TencentLogin2(Activity context) {
		super();
		mContext = context;
		// 初始化TENTCENt
		mTencent = Tencent.createInstance(Weiboconfig.TENTCENTAPPID, mContext);
	}

	/**
	 * Cached instance returned by getTencentIntance while the same activity asks for it.
	 */
	private static TencentLogin2 TencentIntance;

	/**
	 * Reuses the cache only for the identical Activity object; a different activity gets a new
	 * instance with a fresh SDK client, no pending share and no callback set.
	 */
	public synchronized static TencentLogin2 getTencentIntance(Activity context) {
		if (TencentIntance == null || TencentIntance.mContext != context) {
			TencentIntance = new TencentLogin2(context);
		}
		return TencentIntance;
	}

	/**
	 * Passes the login activity result to the SDK so that it can call the IUiListener given to
	 * login.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		mTencent.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 登录授权
	 */
	public void loginTencent() {
		// Only onComplete is overridden, so errors and cancellation fall through to the empty
		// LoginLisenter methods with no feedback.
		IUiListener loginListener = new LoginLisenter() {
			@Override
			public void onComplete(JSONObject jsonObject) {
				try {
					L.i("loginListener---->onComplete");
					// Any missing key throws JSONException, which is caught below; in that case
					// nothing is stored and no profile request is sent.
					long expires_in = jsonObject.getLong("expires_in");
					String open_id = jsonObject.getString("openid");
					String access_token = jsonObject.getString("access_token");

					// 存储token和openID
					SharedPreferences QQShare = mContext.getSharedPreferences("QQConnectInfo", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = QQShare.edit();
					editor.putString("AccessToken", access_token);
					editor.putString("OpenId", open_id);
					editor.putString("expires_in", String.valueOf(expires_in));
					// commit writes synchronously, so addTopic, which reads these keys back, sees
					// the new values when it is called a few lines below.
					editor.commit();

					String tips = mContext.getString(R.string.weibo_siana_authsucess);
					Message message = mHandler.obtainMessage(AUTHSUCCESS, tips);
					message.sendToTarget();

					// Loads the fresh credentials into the SDK client before the profile request
					// and the deferred share use it.
					mTencent.setAccessToken(access_token, String.valueOf(expires_in));
					mTencent.setOpenId(open_id);

					// Profile request URL filled with token, app id and openid; the response goes
					// to RequestListener.onComplete.
					String formatStr = "https://graph.qq.com/user/get_info?access_token=%1$s&oauth_consumer_key=%2$s&openid=%3$s&format=json";
					String address = String.format(formatStr, access_token, Weiboconfig.TENTCENTAPPID, open_id);

					// Resets the pending-share flag set by addTopic before running the share, so a
					// single login completes at most one deferred share.
					if (isAddTopic) {
						isAddTopic = false;
						addTopic();
						L.i("===addTopic===");
					}
					L.i("====Loging=====");
					mTencent.requestAsync(address, null, "GET", new RequestListener(), null);

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};

		// Acts as a toggle: a first call with no valid session logs in, and a call while the
		// session is valid logs out instead.
		if (!mTencent.isSessionValid()) {
			L.i("===auth===");
			mTencent.login(mContext, "all", loginListener);
		} else {
			L.i("===logout===");
			mTencent.logout(mContext);
		}
	}

	/** 分享到空间 */
	public void addTopic() {
		// Inherits RequestListener's error handlers, so a failed share shows the same timeout
		// toasts as login; only onComplete is replaced to show the share-success toast.
		IRequestListener reques = new RequestListener() {
			@Override
			public void onComplete(JSONObject JSONResult, Object response) {
				Log.i("==JSONResult===:", JSONResult.toString());
				String tips = mContext.getString(R.string.weibo_tentcent_tips_share_success);
				Message message = mHandler.obtainMessage(SENDMSG, tips);
				message.sendToTarget();
			}
		};

		// Reads back the credentials stored by the login listener; missing entries default to
		// empty strings, which the check at the end treats as not logged in.
		SharedPreferences QQShare = mContext.getSharedPreferences("QQConnectInfo", Context.MODE_PRIVATE);
		String OpenID = QQShare.getString("OpenId", "");
		String AccessToken = QQShare.getString("AccessToken", "");
		String expires_in = QQShare.getString("expires_in", "");
		mTencent.setOpenId(OpenID);
		mTencent.setAccessToken(AccessToken, expires_in);

		String str = mContext.getResources().getString(R.string.share_text_lingjimaoshuan);
		String fromURL = "http://www.fromsite.example"; // 来源URL
		String url = "http://www.anzhi.com/pkg/oms.mmc.fortunetelling.html#" + System.currentTimeMillis();
		String playurl = "http://119.147.157.141/youku/657202D88E638820F48830699D/030002010050EC0FA6E428085880E53377AB75-1CEB-6D5D-7B2F-1F3F0608691D.flv";// 视频播放地址
		// 分享消息
		String comment = str.trim();
		// 分享标题
		String title = mContext.getResources().getString(R.string.weibo_tentcent_aboutlingji);
		// 分享摘要
		String summary = mContext.getResources().getString(R.string.about_info);
		// 站点名称
		String site = mContext.getString(R.string.site);
		// 分享类型
		String type = "4";
		// 将参数长度按规则裁剪

		formatURL(playurl);
		// Trims to a length limit while keeping the marker: a 40-character title becomes its first
		// 34 characters plus "..", which is 36.
		if (title.length() > 36) {
			title = title.substring(0, 34) + "..";
		}

		// Comment limit is 40: a 50-character comment becomes 38 characters plus "..".
		if (comment.length() > 40) {
			comment = comment.substring(0, 38) + "..";
		}

		// Summary limit is 80: it becomes 78 characters plus "..".
		if (summary.length() > 80) {
			summary = summary.substring(0, 78) + "..";
		}

		Bundle mBudle = new Bundle();
		mBudle.putString("title", title);
		mBudle.putString("url", url);
		mBudle.putString("comment", comment);
		mBudle.putString("summary", summary);
		mBudle.putString("site", site);
		mBudle.putString("fromurl", fromURL);
		mBudle.putString("type", type);
		L.i("======AppID===" + mTencent.getAppId());

		// With no stored credentials, the share is deferred: the flag is set and login starts;
		// getTencentIntance(mContext) returns this same object, so the login listener sees the
		// flag and calls addTopic again.
		if (mTencent.getOpenId() == null || mTencent.getAccessToken() == null || OpenID.length() == 0
				|| AccessToken.length() == 0) {
			isAddTopic = true;
			getTencentIntance(mContext).loginTencent();
		} else {

			// Posts the share with the bundle built above; the result goes to the reques listener.
			mTencent.requestAsync("share/add_share", mBudle, "POST", reques, null);
		}
	}

	/**
	 * Returns the UTF-8 URL-encoded value, or an empty string if the encoding is reported
	 * unsupported.
	 */
	private String formatURL(String value) {
		String result = "";
		try {
			result = URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		return result;
	}

	/**
	 * Handles the profile response: it extracts nickname, avatar and location codes, starts the
	 * avatar download, then calls qqLogin; network failures show toasts only for timeout, unknown
	 * and no-network cases.
	 */
	class RequestListener implements IRequestListener {

		@Override
		public void onComplete(JSONObject JSONResult, Object response) {
			L.i("========Login onComplete====JSONResult=======" + JSONResult.toString());
			String tips = mContext.getString(R.string.weibo_siana_authsucess);
			Message message = mHandler.obtainMessage(AUTHSUCCESS, tips);
			message.sendToTarget();
			try {
				// Any missing field in "data" throws and is caught below, which shows the
				// login-error toast instead of calling qqLogin.
				JSONObject JSONData = JSONResult.getJSONObject("data");
				String nickname = JSONData.getString("nick");
				// 获取用户openID
				String weiboId = mTencent.getOpenId();
				String headUrl = JSONData.getString("https_head");
				if (headUrl != null && headUrl.length() > 0) {
					headUrl += "/100";
				}
				final String imageURL = headUrl;
				// The avatar download runs on its own thread and does not delay or depend on
				// qqLogin.
				new save(imageURL).start();

				// 用户城市
				int cityCode = JSONData.getInt("city_code");
				// 用户省份
				int provinceCode = JSONData.getInt("province_code");
				// 用户国籍
				int countryCode = JSONData.getInt("country_code");
				// qqLogin makes a blocking HTTP call on whatever thread delivers this callback.
				qqLogin(mTencent.getAccessToken(), nickname, weiboId, countryCode, provinceCode, cityCode, headUrl);
			} catch (Exception e) {
				e.printStackTrace();
				mHandler.obtainMessage(AUTHSUCCESS, mContext.getString(R.string.error_msg_weibo_login)).sendToTarget();
			}
		}

		/**
		 * Thread that downloads one image URL into the fixed path MyImmortal.srcPath, replacing
		 * any earlier file there.
		 */
		class save extends Thread {
			private String fileName = MyImmortal.srcPath;
			private String imageURL;

			@SuppressWarnings("unused")
			public save(String imageURL) {
				this.imageURL = imageURL;
			}

			@Override
			public void run() {

				File file;
				File f;
				// Takes everything up to and including the last slash as the directory, so
				// "/a/b/c.png" yields "/a/b/".
				int j = fileName.lastIndexOf("/");
				file = new File(fileName.substring(0, j + 1));
				// 如果目录不存在就建立
				file.mkdirs();
				f = new File(fileName);
				URL url = null;
				HttpURLConnection connection = null;
				DataInputStream in = null;
				DataOutputStream out = null;
				// If opening the connection or the file fails, the thread closes what was opened
				// and stops without deleting anything.
				try {
					url = new URL(imageURL);
					connection = (HttpURLConnection) url.openConnection();
					in = new DataInputStream(connection.getInputStream());
					out = new DataOutputStream(new FileOutputStream(f));
				} catch (IOException e) {
					closeAll(in, out, connection);
					return;
				}

				try {
					// Copies in 3 KB chunks until read returns -1 at end of stream.
					byte[] buffer = new byte[3 * 1024];
					while (true) {
						int count = in.read(buffer);
						if (count <= 0) {
							break;
						}
						out.write(buffer, 0, count);
					}
				} catch (IOException e) {
					// Removes the partly written file when copying fails, so no truncated image is
					// left behind.
					f.delete();
				} finally {
					closeAll(in, out, connection);
				}
			}

			/**
			 * Swallows close errors separately so that a failure closing the input still lets the
			 * output close and the connection disconnect.
			 */
			private void closeAll(DataInputStream in, DataOutputStream out, HttpURLConnection connection) {
				try {
					if (in != null) {
						in.close();
					}
				} catch (IOException e) {
				}
				try {
					if (out != null) {
						out.close();
					}
				} catch (IOException e) {
				}
				if (connection != null) {
					connection.disconnect();
				}
			}
		}

		@Override
		public void onIOException(IOException arg0, Object arg1) {
			Log.i("onIOException===", arg0.toString());
		}

		@Override
		public void onMalformedURLException(MalformedURLException arg0, Object arg1) {
			Log.i("onMalformedURLException===", arg0.toString());
		}

		@Override
		public void onJSONException(JSONException arg0, Object arg1) {
			Log.i("onJSONException=", arg0.toString());
		}

		/**
		 * Uses the AUTHSUCCESS code only because mHandler shows its string as a toast; the text is
		 * the timeout message.
		 */
		@Override
		public void onConnectTimeoutException(ConnectTimeoutException arg0, Object arg1) {
			Log.i("onConnectTimeoutExceptio=", arg0.toString());
			String tips = mContext.getString(R.string.weibo_ConnectTimeout);
			Message message = mHandler.obtainMessage(AUTHSUCCESS, tips);
			message.sendToTarget();
		}

		@Override
		public void onSocketTimeoutException(SocketTimeoutException arg0, Object arg1) {
			Log.i("onSocketTimeoutException=====================", arg0.toString());
		}

		/**
		 * Unknown errors show the same timeout text as connect timeouts.
		 */
		@Override
		public void onUnknowException(Exception arg0, Object arg1) {
			String tips = mContext.getString(R.string.weibo_ConnectTimeout);
			Message message = mHandler.obtainMessage(AUTHSUCCESS, tips);
			message.sendToTarget();
		}

		@Override
		public void onNetworkUnavailableException(NetworkUnavailableException arg0, Object arg1) {
			String tips = mContext.getString(R.string.weibo_ConnectTimeout);
			Message message = mHandler.obtainMessage(AUTHSUCCESS, tips);
			message.sendToTarget();
		}

		@Override
		public void onHttpStatusException(HttpStatusException arg0, Object arg1) {
			Log.i("onHttpStatusException=", arg0.toString());
		}

	}

	/**
	 * 登录
	 * 
	 * @param accessToken
	 * @param nickname
	 * @param weiboId
	 * @param countryNO
	 * @param provinceNO
	 * @param cityNO
	 * @param headUrl
	 */

	private void qqLogin(String accessToken, String nickname, String weiboId, int countryNO, int provinceNO,
			int cityNO, String headUrl) {
		// Joins the fields with "#", for example "tok#nick#id#1#44#3#url", then encodes the bytes
		// and appends them to the server URL number 86.
		String content = accessToken + "#" + nickname + "#" + weiboId + "#" + countryNO + "#" + provinceNO + "#"
				+ cityNO + "#" + headUrl;
		content = UtilsTools.encode(content.getBytes());
		String url = new URLManage(mContext).getURL(86) + content;

		try {
			// Synchronous GET; any network or JSON error jumps to the catch, which shows the
			// login-error toast.
			String jsonTopicResult = new HttpGetConnection().getContent(url);
			JSONObject JSONResult = new JSONObject(jsonTopicResult);
			String action = JSONResult.getString("action").trim();

			// An empty action is treated as a failed login and stops before anything is stored.
			if (action == null || action.trim().equals("")) {
				mHandler.obtainMessage(AUTHSUCCESS, mContext.getString(R.string.error_msg_weibo_login)).sendToTarget();
				return;
			}

			boolean isFirstLogin = false;
			if (ACTION_REGISTER.equalsIgnoreCase(action)) {
				isFirstLogin = true;
			}

			String userName = JSONResult.getString("name");
			// Stores the server's user name under "userName_meg" in the "suanming" preferences.
			SharedPreferences QQShare = mContext.getSharedPreferences("suanming", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = QQShare.edit();
			editor.putString("userName_meg", userName);
			editor.commit();

			String userId = JSONResult.getString("userId");
			String password = JSONResult.getString("password");

			// 设置返回数据
			Intent data = new Intent();
			data.putExtra("userId", userId);
			data.putExtra("password", password);
			data.putExtra("firstLogin", isFirstLogin);
			// The callback is called first, then the same three values are set as the activity's
			// RESULT_OK extras.
			mThirdLogin.returnData(userId, password, isFirstLogin);
			mContext.setResult(Activity.RESULT_OK, data);

		} catch (Exception e) {
			e.printStackTrace();
			mHandler.obtainMessage(AUTHSUCCESS, mContext.getString(R.string.error_msg_weibo_login)).sendToTarget();
		}

	}

	/**
	 * Created with the default constructor, so it runs on the looper of the thread that built this
	 * instance. Every message's obj is toast text, and AUTHSUCCESS and SENDMSG both just show it.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case AUTHSUCCESS:

				Toast.makeText(mContext, msg.obj.toString(), Toast.LENGTH_LONG).show();

				break;
			case SENDMSG:
				Toast.makeText(mContext, msg.obj.toString(), Toast.LENGTH_LONG).show();
				break;
			case OPENIDSUCCESS:

				break;

			}
		}
	};

	/**
	 * Callback receiving the server's user id, password and whether the account was newly created.
	 */
	public interface ThirdLoginCallData {
		public void returnData(String userid, String password, boolean darkarrowfirst);
	};

	/**
	 * Must be called before a login finishes, because qqLogin calls this callback directly.
	 */
	public void setmThirdLogin(ThirdLoginCallData mThirdLogin) {
		this.mThirdLogin = mThirdLogin;
	}

	/**
	 * Empty base listener; loginTencent overrides only onComplete.
	 */
	class LoginLisenter implements IUiListener {

		@Override
		public void onComplete(JSONObject jsonObject) {
		}

		@Override
		public void onError(UiError arg0) {
		}

		@Override
		public void onCancel() {
		}

	}

	/**
	 * Exposes the SDK client, for example for session checks by callers.
	 */
	public Tencent getmTencent() {
		return mTencent;
	}

}
