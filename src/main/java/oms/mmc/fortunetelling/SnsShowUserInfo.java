/*
 * Shows one user's profile screen. If the intent's UserName extra matches the stored login name,
 * the fields come from the "suanming" preferences and a local image file and are drawn at once.
 * Otherwise a background thread fetches the profile as JSON through GetData, downloads the avatar
 * and then loads the history list. Both paths write into the activity's own intent extras, which
 * setUserInfo and setHeadPortrait then read; the remote path locks on the activity around these.
 * onStart counts unread notifications off the main thread and callbackHandler turns the count into
 * a badge.
 */
package oms.mmc.fortunetelling;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.format.Time;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.readystatesoftware.viewbadger.BadgeView;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import oms.mmc.model.NotificationModel;
import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.util.GetData;
import oms.mmc.util.Print;
import oms.mmc.view.PopupMenu;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 显示用户资料
 */
public class SnsShowUserInfo extends ThemeControlActivity {
	/**
	 * Holds the "UserInfo" preferences that supply the login name; the message-board click
	 * listener reads it again at click time.
	 */
	SharedPreferences passwdfile;
	/**
	 * Request code for the login dialog, checked again in onActivityResult.
	 */
	static final int loginId = 2008;
	/**
	 * Stream for the raw location resource, reopened on every getCityNameByCode call.
	 */
	InputStream locationInput;

	/**
	 * Anchor view for the unread badge. It is assigned in onCreate before onStart's thread can
	 * post a count.
	 */
	private View notificationBtn;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sns_show_user_info);

		//遮住菜单按钮
		this.findViewById(R.id.menu_bt).setVisibility(View.GONE);

		// An empty login name means nobody is logged in, so the comparison below only matches a
		// viewed user with an empty name.
		passwdfile = getSharedPreferences("UserInfo", MODE_PRIVATE);
		final String strUserName = passwdfile.getString("UserName", "");

		
		//留言板
		messageBorad();
		final LinearLayout ll_history = findViewById(R.id.ll_history);
		final Button editAccountBt = findViewById(R.id.bt_edit_account);
		
		Print.log(3,"ShowUserInfo:", "UserName:"+getIntent().getStringExtra("UserName")+"strUserName:"+strUserName);
		// The launching intent must carry a UserName extra, because it is dereferenced here. A
		// match means the user is viewing their own profile, so the history list and the
		// message-board link are hidden and editing is offered.
		if(getIntent().getStringExtra("UserName").equals(strUserName)){
			ll_history.setVisibility(View.GONE);
			findViewById(R.id.tv_writeMessage).setVisibility(View.GONE);
			
			editAccountBt.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					// Two 100 ms alpha animations give click feedback. The second replaces the
					// first on the same view.
					Animation animation = new AlphaAnimation(1.0f, 0.5f);
					animation.setDuration(100);
					view.startAnimation(animation);
					Animation animation2 = new AlphaAnimation(0.5f, 1.0f);
					animation2.setDuration(100);
					view.startAnimation(animation2);
					Intent in = new Intent(SnsShowUserInfo.this, AlterData.class);
					SnsShowUserInfo.this.startActivity(in);
					SnsShowUserInfo.this.finish();
				}
			});

			// The defaults 46, 5 and 14 turn into the birth date 1987.6.15 in setUserInfo
			// (1941+46, 5+1, 14+1). The remote branch uses the same defaults for blank values.
			SharedPreferences data = getSharedPreferences("suanming", MODE_PRIVATE);
			getIntent().putExtra("user_year_point", data.getInt("user_year_point", 46));
			getIntent().putExtra("user_month_point", data.getInt("user_month_point", 5));
			getIntent().putExtra("user_day_point", data.getInt("user_day_point", 14));
			getIntent().putExtra("userName_meg", data.getString("userName_meg", null));
			getIntent().putExtra("sex_meg", data.getInt("sex_meg", 0));
			getIntent().putExtra("workState", data.getBoolean("workState", false));
			getIntent().putExtra("loveState", data.getBoolean("loveState", false));
			getIntent().putExtra("qqNumber_meg", data.getString("qqNumber_meg", ""));
			getIntent().putExtra("ophone_meg", data.getString("ophone_meg", ""));
			getIntent().putExtra("qq_isPublic", data.getInt("qq_isPublic", 0));
			getIntent().putExtra("phone_isPublic", data.getInt("phone_isPublic", 0));
			getIntent().putExtra("borndate_isPublic", data.getInt("borndate_isPublic", 0));
			getIntent().putExtra("score", data.getString("jifen", ""));
			// If the file can't be decoded this extra is null, and setHeadPortrait falls back to
			// the sex-based picture.
			getIntent().putExtra("head_portrait", BitmapFactory.decodeFile(MyImmortal.srcPath));

			// The constellation is stored as a string and becomes an index into the xingzuo array
			// when setUserInfo builds the text.
			getIntent().putExtra("xingzuo_num_new", Integer.parseInt(data.getString("xingzuo_num_new", "0")));


			// Location codes are copied only when they are not blank or "null". Otherwise the
			// extras stay absent and getCityNameByCode receives null.
			if (!isNull(data.getString("country", null)))
				getIntent().putExtra("country", data.getString("country", "-1"));
			if (!isNull(data.getString("province", null)))
				getIntent().putExtra("province", data.getString("province", "-1"));
			if (!isNull(data.getString("city", null)))
				getIntent().putExtra("city", data.getString("city", "-1"));
			
			
			// This runs on the UI thread, so neither step needs the lock used by the remote
			// branch.
			setUserInfo();
			setHeadPortrait();
		}else{
			editAccountBt.setVisibility(View.GONE);
			//如果不是您自己
			new Thread() {
				@Override
				public void run() {

					GetData gd = new GetData(SnsShowUserInfo.this.getBaseContext());
					// The query joins the logged-in name and the viewed name with '#', in that
					// order.
					String result_str = gd.doGetData(strUserName + "#" + getIntent().getStringExtra("UserName"),
							71, 0);
					try {
						JSONObject jnb = new JSONObject(result_str);

						// A blank or "null" birth part falls back to the same defaults as the
						// local branch. A non-numeric value throws and ends up in the outer catch.
						getIntent().putExtra("user_year_point", Integer.parseInt(isNull(jnb.getString("year")) ? "46" : jnb.getString("year")));
						getIntent().putExtra("user_month_point", Integer.parseInt(isNull(jnb.getString("month")) ? "5" : jnb.getString("month")));
						getIntent().putExtra("user_day_point", Integer.parseInt(isNull(jnb.getString("day")) ? "14" : jnb.getString("day")));
						getIntent().putExtra("userName_meg", jnb.getString("name"));
						getIntent().putExtra("sex_meg", Integer.parseInt(jnb.getString("sex")));
						// A server value of "0" becomes true for both work and love. Any other
						// value becomes false.
						getIntent().putExtra("workState", "0".equals(jnb.getString("work")));
						getIntent().putExtra("loveState", "0".equals(jnb.getString("love")));
						getIntent().putExtra("qqNumber_meg", jnb.getString("qq"));
						getIntent().putExtra("ophone_meg", jnb.getString("mobilephone"));
						getIntent().putExtra("qq_isPublic", Integer.parseInt(jnb.getString("isshowQQ")));
						getIntent().putExtra("phone_isPublic", Integer.parseInt(jnb.getString("isshowPhone")));
						getIntent().putExtra("borndate_isPublic", Integer.parseInt(jnb.getString("isshowBirthday")));

						getIntent().putExtra("xingzuo_num_new", Integer.parseInt(jnb.getString("constellation")));

						getIntent().putExtra("imgUrl", jnb.getString("imgUrl"));
						if (!isNull(jnb.getString("country")))
							getIntent().putExtra("country", jnb.getString("country"));
						if (!isNull(jnb.getString("province")))
							getIntent().putExtra("province", jnb.getString("province"));
						if (!isNull(jnb.getString("city")))
							getIntent().putExtra("city", jnb.getString("city"));

						// setUserInfo runs on the UI thread while this worker may later write
						// head_portrait, so both sides lock on the activity.
						runOnUiThread(new Runnable() {
							public void run() {
								synchronized (SnsShowUserInfo.this) {
									setUserInfo();
								}
							}
						});

						// The avatar is downloaded only when the profile has a non-empty id.
						// Otherwise head_portrait stays absent.
						String id = jnb.getString("id");
						if (!"".equals(id)) {
							DataInputStream input = null;
							try {

								URL url = new URL(jnb.getString("imgUrl"));
								HttpURLConnection conn = (HttpURLConnection) url.openConnection();
								input = new DataInputStream(conn.getInputStream());

								Bitmap headPortrait = BitmapFactory.decodeStream(input);
								synchronized (SnsShowUserInfo.this) {
									getIntent().putExtra("head_portrait", headPortrait);
								}
							} catch (Exception e) {
								e.printStackTrace();
							} finally {
								try {
									if (null != input) {
										input.close();
									}
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						}

						// This is posted whether or not the download worked.
						runOnUiThread(new Runnable() {
							public void run() {
								setHeadPortrait();
							}
						});
					} catch (Exception e) {
						e.printStackTrace();
						runOnUiThread(new Runnable() {
							public void run() {
								findViewById(R.id.pb_progress).setVisibility(View.GONE);
								Toast.makeText(SnsShowUserInfo.this, "获取用户资料失败", Toast.LENGTH_SHORT).show();
							}
						});
					}
					// getExtras() returns a copy, so the same bundle is passed on
					Bundle extras;
					synchronized (SnsShowUserInfo.this) {
						extras = getIntent().getExtras();
					}
					// History lookup receives the sex as a string under "sex", taken from the
					// integer sex_meg (0 when missing).
					extras.putString("sex", new StringBuilder(String.valueOf(getIntent().getIntExtra("sex_meg", 0))).toString());
					// Called on this background thread with the history layout and the profile
					// bundle.
					MyYaoqian.getHistory(ll_history, extras);

				}
			}.start();
		}




		// 返回按钮
		findViewById(R.id.back_left_bt).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Routing through onKeyDown means the back press goes to the parent activity when
				// there is one.
				onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			}
		});

		notificationBtn = this.findViewById(R.id.notification_bt);
		notificationBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The login state is read again at click time. A blank name opens Login; otherwise
				// the notification list opens.
				SharedPreferences passwdfile = getSharedPreferences("UserInfo", MODE_PRIVATE);
				String strUserName = passwdfile.getString("UserName", "");
				if(strUserName==null || strUserName.trim().equals("")) {
					Intent intent=new Intent();
					intent.setClass(getApplicationContext(), Login.class);
					startActivity(intent);
				} else {
					Intent intent=new Intent();
					intent.setClass(getApplicationContext(), NotificationModelActivity.class);
					startActivity(intent);
				}
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The unread count is fetched off the main thread and handed to callbackHandler. On an IO
		// or JSON error no message is sent, so the badge keeps its last state.
		new Thread() {
			@Override
			public void run() {
				try {
					SharedPreferences passwdfile = getSharedPreferences("UserInfo", MODE_PRIVATE);
					String strUserName = passwdfile.getString("UserName", "");
					int count = NotificationModel.getInstance().getUnReadNotificationCount(getApplicationContext(), strUserName);
					Message message = callbackHandler.obtainMessage();
					message.arg1 = count;
					message.sendToTarget();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	/**
	 * The handler is bound to the thread that constructs the activity. It keeps one BadgeView,
	 * created on the first positive count and reused afterwards.
	 */
	private Handler callbackHandler = new Handler() {
		private BadgeView badge;

		public void handleMessage(android.os.Message msg) {
			int count = msg.arg1;
			// A count of zero or below hides an existing badge. If no badge exists yet, nothing
			// happens.
			if (count > 0) {
				if (badge == null) {
					badge = new BadgeView(SnsShowUserInfo.this, notificationBtn);
					badge.setBackgroundResource(R.drawable.badge_bg);
					badge.setTextColor(Color.WHITE);
					badge.setTextSize(12.0f);
					badge.setGravity(Gravity.BOTTOM | Gravity.LEFT);
				}
				badge.setText(String.valueOf(count));
				badge.show();
			} else {
				if (badge != null) {
					badge.hide();
				}
			}
		}

		;
	};

	/**
	 * Adds no items, so this screen's popup menu stays empty.
	 */
	@Override
	protected void addPopupMenuItem(ArrayList<PopupMenu.PopupMenuDomain> popupMenuList) {

	}

	private void setHeadPortrait() {

		// Without a bitmap the picture follows sex_meg: 0 gives sns_boy and any other value gives
		// sns_girl.
		if (getIntent().getParcelableExtra("head_portrait") == null) {
			// 获取男女性别信息
			int sex = getIntent().getIntExtra("sex_meg", 0);
			if (sex != 0) {
				((ImageView) findViewById(R.id.iv_user_head_portrait)).setImageResource(R.drawable.sns_girl);
			} else
				((ImageView) findViewById(R.id.iv_user_head_portrait)).setImageResource(R.drawable.sns_boy);
		} else {
			((ImageView) findViewById(R.id.iv_user_head_portrait)).setImageBitmap((Bitmap) getIntent().getParcelableExtra("head_portrait"));
		}

	}

	/**
	 * Blank name, phone and QQ values are replaced in the intent by the sns_no_write text, so
	 * later reads see the placeholder.
	 */
	private void setUserInfo() {
		if (isNull(getIntent().getStringExtra("userName_meg")))
			getIntent().putExtra("userName_meg", getString(R.string.sns_no_write));
		if (isNull(getIntent().getStringExtra("ophone_meg")))
			getIntent().putExtra("ophone_meg", getString(R.string.sns_no_write));
		if (isNull(getIntent().getStringExtra("qqNumber_meg")))
			getIntent().putExtra("qqNumber_meg", getString(R.string.sns_no_write));

		TextView usernameTv = findViewById(R.id.tv_username);
		SpannableStringBuilder ssb = new SpannableStringBuilder(new StringBuilder(getString(R.string.sns_ni_ming)).append(getIntent().getStringExtra("userName_meg")).append("\n").toString());
		// The span covers only the trailing newline. Because it is EXCLUSIVE_INCLUSIVE, text
		// appended later at the end, like the score, also takes the 18px size.
		ssb.setSpan(new AbsoluteSizeSpan(18), ssb.length() - 1, ssb.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

		// The remote branch never sets score, so its profiles show no score line. The local branch
		// defaults to "", which still shows the label.
		if (getIntent().getStringExtra("score") != null) {
			// Also EXCLUSIVE_INCLUSIVE on the last character, so the appended score text is drawn
			// in sns_blue.
			ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.drawable.sns_blue)), ssb.length() - 1,
					ssb.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			ssb.append(new StringBuilder(getString(R.string.xy_jifen))
					.append(getIntent().getStringExtra("score"))
					.toString());
		}

		usernameTv.setText(ssb);

		TextView userinfoTv = findViewById(R.id.tv_userinfo);

		SpannableStringBuilder ssb1 = new SpannableStringBuilder();
		Time t = new Time();
		t.setToNow();
		String cityName = getCityNameByCode(getIntent().getStringExtra("country"), getIntent()
				.getStringExtra("province"), getIntent().getStringExtra("city"));
		// Time.month and the stored month point are both zero-based, so they are compared directly. A year is taken off while the
		// current month is before the stored month point. For example, point 46 with the current
		// year at 2000 gives 2000 - 1987 = 13, or 12 in that case.
		String[][] strs = new String[][] {
				{ getString(R.string.user_sex),
						getIntent().getIntExtra("sex_meg", 0) == 0 ? getString(R.string.sns_nan) : getString(R.string.sns_nv) },
				{
						"\n" + getString(R.string.sns_your_age),
						String.valueOf(
								t.year - (1941 + getIntent().getIntExtra("user_year_point", 0))
										+ ((t.month < getIntent().getIntExtra("user_month_point", 0)) ? -1 : 0)) },
				{ "\n" + getString(R.string.sns_borndate),
						getIntent().getIntExtra("borndate_isPublic", 0) == 1 ? new StringBuilder().append(1941 + getIntent().getIntExtra("user_year_point", 0)).append(".").append(getIntent().getIntExtra("user_month_point", 0) + 1).append(".").append(getIntent().getIntExtra("user_day_point", 0) + 1).toString() : getString(R.string.sns_secrecy1) },
				{ "\n" + getString(R.string.sns_xingzuo), getResources().getStringArray(R.array.xingzuo)[getIntent().getIntExtra("xingzuo_num_new", 0)] },
				{ "\n" + getString(R.string.user_sns_city), cityName },

		};

		// Span bounds are taken from the length before each append: labels get sns_gray and values
		// black.
		for (int i = 0; i < strs.length; i++) {
			int length = ssb1.length();
			ssb1.append(strs[i][0]);
			ssb1.setSpan(new ForegroundColorSpan(getResources().getColor(R.drawable.sns_gray)), length,
					ssb1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			length = ssb1.length();
			ssb1.append(strs[i][1]);
			ssb1.setSpan(new ForegroundColorSpan(getResources().getColor(R.drawable.black)), length, ssb1.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		// The spinner is hidden only once the text is ready, so a failed remote load relies on the
		// catch block to hide it.
		findViewById(R.id.pb_progress).setVisibility(View.GONE);
		userinfoTv.setText(ssb1);

	}

	String getCityNameByCode(String countryCode, String provniceCode, String cityCode) {
		// The location table is parsed again on every call, then the three codes are looked up in
		// it.
		locationInput = getResources().openRawResource(R.raw.location);
		sns_location_PullXMLCheckCityName.readXML(locationInput);
		String cityName = sns_location_PullXMLCheckCityName.checkCodes(countryCode, provniceCode, cityCode);
		return cityName;
	}

	/**
	 * The text "null" counts as empty as well, since stored and server values can hold that
	 * string.
	 */
	private boolean isNull(String str) {
		return (str == null || "".equals(str) || "null".equals(str));

	}

	public void messageBorad() {
		TextView tv = findViewById(R.id.tv_writeMessage);
		// The label is wrapped in <u> tags so it renders underlined like a link.
		tv.setText(Html.fromHtml("<u>" + getString(R.string.lookmessageBorad2) + "</u>"));
		findViewById(R.id.tv_writeMessage).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String strUserName2 = passwdfile.getString("UserName", "");
				System.out.println("userinfo:" + strUserName2);
				// 登录了
				if (strUserName2 != null && !strUserName2.equals("null") && !strUserName2.equals("")) {
					Intent intent = new Intent(SnsShowUserInfo.this, SnsMessageBorad.class);
					Bundle bundle = new Bundle();
					// The board is opened for the viewed user, not for the logged-in one.
					bundle.putString("userID", getIntent().getStringExtra("UserName"));
					intent.putExtras(bundle);
					SnsShowUserInfo.this.startActivity(intent);
				} else {
					Toast.makeText(SnsShowUserInfo.this, "请登录后操作！", Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(SnsShowUserInfo.this, LoginDialogActivity.class);
					// Launched for a result so onActivityResult can report whether login worked.
					startActivityForResult(intent, loginId);
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 2008 with result code 1 counts as success. Every other case, including
		// other request codes, shows the login error.
		if (loginId == requestCode && resultCode == 1) {
			Toast.makeText(this, R.string.loginSuccess, 2000).show();

		} else {
			Toast.makeText(this, R.string.loginError, 2000).show();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When hosted inside a parent activity, the key goes to the parent instead of closing this
		// screen.
		if (keyCode == KeyEvent.KEYCODE_BACK && getParent() != null) {
			return getParent().onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}
}
