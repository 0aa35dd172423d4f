/*
 * Lets the user post a prepared text with a locally stored image to Sina Weibo. onCreate fills the
 * editor from a string resource spliced with the intent's "title" extra and loads the image from
 * EnterUtil.ShareFileName. Pressing send shows a loading view, locks the editor and calls
 * checkIsAuthor, which either reuses a stored token or starts authorization; a completed
 * authorization stores the new token and calls share, which uploads text and image. Upload and
 * authorization outcomes come back through mHandler, which hides the loading view and unlocks the
 * editor again.
 */
package oms.mmc.fortunetelling;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboDialogError;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.api.StatusesAPI;
import com.weibo.sdk.android.net.RequestListener;
import com.weibo.sdk.android.sso.SsoHandler;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import oms.mmc.thirdLogin.AccessTokenKeeper;
import oms.mmc.thirdLogin.Weiboconfig;
import oms.mmc.util.AppUtil;
import oms.mmc.util.EnterUtil;

public class SinaShareActivity extends Activity {
	private ImageView mImage;
	Button mBtreturn, mBtsend;
	private EditText mEditText;
	private Oauth2AccessToken OauthToken;
	private TextView tv_name;
	private StatusesAPI mStatusesAPI;
	private String mShareString = "";
	public SsoHandler mSsoHandler;
	private final static int SENDSUCCESS = 0;
	private final static int SENDFAIL = 1;
	private final static int AUTHSUCCESS = 3;
	private final static int AUTHFAIL = 4;
	/**
	 * Every message first hides the loading view and re-enables the editor, undoing what the send
	 * button did; only a successful send closes the screen, while failures leave it open for
	 * another try.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int what = msg.what;
			findViewById(R.id.Loanding).setVisibility(View.GONE);
			mEditText.setEnabled(true);
			switch (what) {
			case SENDSUCCESS:
				EnterUtil.showToast(
						getString(R.string.weibo_sina_share_success),
						SinaShareActivity.this);
				finish();
				break;
			case SENDFAIL:
				EnterUtil.showToast(
						getString(R.string.weibo_sina_share_fail),
						SinaShareActivity.this);
				break;
			case AUTHFAIL:
				EnterUtil.showToast(getString(R.string.weibo_sina_authfail),
						SinaShareActivity.this);
				break;
			default:
				break;
			}

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sinashare);
		mBtreturn = this.findViewById(R.id.bt_return);
		mBtsend = this.findViewById(R.id.bt_send);
		mImage = this.findViewById(R.id.imageView1);
		mEditText = this.findViewById(R.id.editText1);
		tv_name = this.findViewById(R.id.tv_name);

		// Must run after the lookups above, since it sets listeners on mBtreturn and mBtsend.
		intView();

		// 获得名字
		SharedPreferences mySharedPreferences = this.getSharedPreferences(
				"suanming", Activity.MODE_PRIVATE);
		// The name comes from the "suanming" preferences and is empty when none was saved.
		String name = mySharedPreferences.getString("userName_meg", "");

		tv_name.setText(name);

		String weiboString = this.getIntent().getExtras().getString("title");
		String shareString = getString(R.string.share_text_lingjimaoshuan);

		StringBuffer sb = new StringBuffer();
		// The resource's character at index 11 is dropped and the title put in its place:
		// characters 0–10, then the title, then everything from index 12 on. The resource must be
		// at least 12 characters long or substring throws.
		sb.append(shareString.substring(0, 11));
		sb.append(weiboString);
		sb.append(shareString.substring(12, shareString.length()));

		mEditText.setText(sb.toString());

		Bitmap mBitmap = getLoacalBitmap(EnterUtil.ShareFileName);
		mImage.setImageBitmap(mBitmap);
	}

	// 读取本地图片
	public static Bitmap getLoacalBitmap(String url) {
		// Returns null when the file does not exist; the stream is closed whether or not decoding
		// succeeds.
		try {
			// The stream is closed once it has been decoded.
			FileInputStream fis = new FileInputStream(url);
			try {
				return BitmapFactory.decodeStream(fis); // /把流转化为Bitmap图片
			} finally {
				AppUtil.closeIO(fis);
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}

	public void intView() {

		mBtreturn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				finish();
			}
		});

		mBtsend.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				findViewById(R.id.Loanding).setVisibility(View.VISIBLE);
				mEditText.setEnabled(false);
				// The loading view and locked editor stay until mHandler or onCancel resets them.
				checkIsAuthor();
			}
		});
	}

	public void checkIsAuthor() {
		// The stored token decides the path: a valid session shares at once, otherwise
		// authorization runs first and share follows from WeiboAuthor.onComplete.
		OauthToken = AccessTokenKeeper.readAccessToken(SinaShareActivity.this);
		System.out.println("OauthToken is ture:" + OauthToken.isSessionValid());
		if (!OauthToken.isSessionValid()) {
			Weibo mWeibo = new Weibo();
			mWeibo.setupConsumerConfig(Weiboconfig.SINAAPP_KEY,
					Weiboconfig.SINAAPP_CALLBACK);
			try {
				mSsoHandler = new SsoHandler(SinaShareActivity.this, mWeibo);
				mSsoHandler.authorize(new WeiboAuthor());
				// If this class cannot be loaded, the web-dialog authorize is called as well, with
				// a new WeiboAuthor.
				Class.forName("com.weibo.sdk.android.api.WeiboAPI");
			} catch (ClassNotFoundException e) {
				// 找不到SSO相关类时改用网页授权
				mWeibo.authorize(SinaShareActivity.this, new WeiboAuthor());
				Log.i("checkIsAuthor", "com.weibo.sdk.android.api.WeiboAPI not found");
			}
		} else {
			share();
		}
	}

	public void share() {
		mStatusesAPI = new StatusesAPI(OauthToken);
		System.out.println("here ..3....");
		try {
			// Empty strings go in the two trailing text arguments; the outcome arrives through
			// requesListener, and an exception thrown here is only printed.
			mStatusesAPI.upload(mEditText.getText().toString(),
					EnterUtil.ShareFileName, "", "", new requesListener());
		} catch (Exception e) {
			System.out.println();
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		/**
		 * 使用SSO登录时，请注意一定要在Activity的onActivityResult()方法中添加如下一段代码
		 * authorizeCallBack()表示一次认证的回调，系统会根据requestCode来分辨
		 */
		mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
		// The SSO handler is given the activity result so it can complete a pending authorization
		// before the superclass handles it.
		super.onActivityResult(requestCode, resultCode, data);
	}

	class WeiboAuthor implements WeiboAuthListener {

		@Override
		public void onWeiboException(WeiboException arg0) {
			mHandler.sendEmptyMessage(AUTHFAIL);

		}

		@Override
		public void onError(WeiboDialogError arg0) {

			mHandler.sendEmptyMessage(AUTHFAIL);

		}

		@Override
		public void onComplete(Bundle data) {
			Log.i("onComplete:", "onComplete");
			// Token and expiry are read as strings from the callback bundle, wrapped in an
			// Oauth2AccessToken and saved, so later sends skip authorization while the session
			// stays valid.
			String TokenString = data.getString("access_token");
			String expires_in = data.getString("expires_in");
			OauthToken = new Oauth2AccessToken(TokenString, expires_in);
			AccessTokenKeeper.keepAccessToken(SinaShareActivity.this,
					OauthToken);
			share();
		}

		@Override
		public void onCancel() {
			// Cancel does not go through mHandler, so it resets the loading view and editor
			// itself.
			findViewById(R.id.Loanding).setVisibility(View.GONE);
			mEditText.setEnabled(true);
			EnterUtil.showToast("Cancel", SinaShareActivity.this);
		}

	}

	class requesListener implements RequestListener {

		@Override
		public void onComplete(String response) {
			// The callbacks only post a message; the UI updates run in handleMessage on the thread
			// that created mHandler.
			mHandler.sendEmptyMessage(SENDSUCCESS);
		}

		@Override
		public void onError(WeiboException e) {
			mHandler.sendEmptyMessage(SENDFAIL);
			Log.e("WeiboException", "" + e);
		}

		@Override
		public void onIOException(IOException e) {
			mHandler.sendEmptyMessage(SENDFAIL);
			Log.e("WeiboException", "" + e);
		}

	}
}
