/*
 * Shows one shared post with its comment thread, lets a logged-in user add or delete comments, and
 * opens the plugin the post came from. onCreate either takes the post from intent extras or, when
 * intentSource is 1, fetches it by messageId. Both routes end in downRemarks, whose reply is
 * parsed into listMap rows that RemarkAdapter renders. downImageTask fills in the avatars in
 * imgMap, keyed by row index. Comment loading and posting go through process, which picks a main
 * or backup base URL and flips isBackup after an empty reply, so callers retry once to reach the
 * other server. Actions that need an account pass through Islogined, which opens a login screen
 * instead when no user name is stored.
 */
package oms.mmc.fortunetelling;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oms.mmc.database.FortunetellingDbAdapter;
import oms.mmc.model.AppInfo;
import oms.mmc.model.AppParcelable;
import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.util.EnterUtil;
import oms.mmc.util.GetAppListFromXml;
import oms.mmc.util.GetData;
import oms.mmc.util.HttpGetConnection;
import oms.mmc.util.Print;
import oms.mmc.util.URLManage;
import oms.mmc.util.URLManage_2;
import oms.mmc.util.UtilsTools;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareSingle extends ThemeControlActivity implements View.OnClickListener {

	/**
	 * Request code for the login screen started by Islogined; onActivityResult matches it to show
	 * the success toast.
	 */
	static final int loginId = 2008;
	ScrollView shareScroll;
	Context context;
	/**
	 * Comment count from the extras, kept as a string; with intentSource 0, a value of "0" skips
	 * fetching comments entirely.
	 */
	String commentCount = "0";
	/**
	 * -1 or 0 means the post arrives in the extras; 1 means only messageId is given and the post
	 * itself is fetched. The value is also passed on to setLabel.
	 */
	int intentSource;
	TextView content_tv;
	TextView userName_tv;
	TextView time_tv;
	ListView remarksList;
	ImageView photoImage;
	TextView place_tv;
	TextView remarkTip;
	/**
	 * Screen width minus 100dp, computed once in findIds and applied to each comment text view so
	 * every row wraps at the same width.
	 */
	int widthForItem;
	/**
	 * Packages handled inside this app. isInapp returns the index here and checkPackage uses the
	 * same index into myClasses, so the two arrays must stay in the same order and length.
	 */
	String[] inPackageNames = new String[] {
			"oms.mmc.fortunetelling.hexagramssign.wenwangqian",
			"oms.mmc.fortunetelling.hexagramssign.huangdaxianqian",
			"oms.mmc.fortunetelling.hexagramssign.tianhouqian",
			"oms.mmc.fortunetelling.hexagramssign.chegongqian",
			"oms.mmc.fortunetelling.hexagramssign.guanyinqian",
			"oms.mmc.fortunetelling.loverspair.xingzuopeidui",
			"oms.mmc.fortunetelling.loverspair.shengxiaopeidui",
			"oms.mmc.fortunetelling.loverspair.xuexingpeidui",
			"oms.mmc.fortunetelling.loverspair.xingmingpeidui",
			"oms.mmc.fortunetelling.mentaltest.chengzhiceshi",
			"oms.mmc.fortunetelling.fate.qianshimingli",
			"oms.mmc.fortunetelling.fate.bazicesuan",
			"oms.mmc.fortunetelling.fate.jinnianyuncheng",
			"oms.mmc.fortunetelling.fate.shengrimima",
			"oms.mmc.fortunetelling.tarot.ziwotansuo",
			"oms.mmc.fortunetelling.measuringtools.shoujihaocesuan",
			"oms.mmc.fortunetelling.measuringtools.qhaocesuan",
			"oms.mmc.fortunetelling.measuringtools.shenfenzhengcesuan",
			"oms.mmc.fortunetelling.measuringtools.jinmingyuncheng",
			"oms.mmc.fortunetelling.measuringtools.benzhouyuncheng",
			"oms.mmc.fortunetelling.measuringtools.benyueyuncheng",
			"oms.mmc.fortunetelling.measuringtools.xinnianyuncheng",
			"oms.mmc.fortunetelling.sns.writingFeeling", };
	String basicPackageName = "oms.mmc.fortunetelling";
	String pluginName;
	String time;
	String messageId;
	String photoUrl;
	String userId;
	Button wannaPlay;
	/**
	 * One map per comment row, with keys text, isWeibo, userId, createAt, imgUrl, name, id and
	 * sex; dealWithRemarkResult fills it and RemarkAdapter reads it by position.
	 */
	List<HashMap<String, String>> listMap = new ArrayList<HashMap<String, String>>();
	/**
	 * Avatar per row index. Entries start as drawable placeholders and are replaced as
	 * downImageTask delivers, so the keys must be shifted whenever a row is removed.
	 */
	Map<Integer, Bitmap> imgMap = new HashMap<Integer, Bitmap>();
	private boolean isBackup = false; // 主备服务器切换的标识，首先访问主服务器，不能访问时，切换备用服务器
	private String HTTP_URL = "";
	private String postUrl = null; // 访问的服务器URL
	private String show_comment = "";// 显示用

	String tag = "ShareSingle";

	private URLManage urlManage; // remind:主备URL切换
	private URLManage_2 urlManage_2; // remind:主备URL切换
	private byte[] decode_str; // 存储分析下来的内容
	RemarkAdapter detailAdapter;
	Button remark;
	EditText input_remark;
	FortunetellingDbAdapter db;
	/**
	 * Activity class names matched to inPackageNames by index; checkPackage starts the entry at
	 * the index isInapp found.
	 */
	String[] myClasses = new String[] { "oms.mmc.fortunetelling.WenWangIntro",
			HuangdaxianIntro.class.getName(), TianhouIntro.class.getName(), "oms.mmc.fortunetelling.CheGongIntro",
			GuanyinIntro.class.getName(), XingzuoPeidui.class.getName(), ShengxiaoPeidui.class.getName(),
			XuexingPeidui.class.getName(), "oms.mmc.fortunetelling.XingmingPeidui",
			PsychologicalTest.class.getName(), "oms.mmc.fortunetelling.Qianshi", Bazi.class.getName(),
			ShengxiaoIntro.class.getName(), Birthday.class.getName(), StartAtivity.class.getName(),
			"oms.mmc.fortunetelling.ShouJiHao", "oms.mmc.fortunetelling.QHao", ShenFenZheng.class.getName(),
			YunchengJinri.class.getName(), YunchengZhou.class.getName(), YunchengYue.class.getName(),
			YunchengNian.class.getName(), SnsWritingMyFeelings.class.getName() };
	String userName;
	String sex;
	String packageName;
	String remarkContent;
	/**
	 * Last comment text posted successfully. Being static, it outlives this screen, and a new
	 * comment equal to it is refused as a repeat.
	 */
	private static String tempString = "";
	/**
	 * Read from the UserInfo preferences in onCreate; when set, process fetches through conByCnwap
	 * instead of getContentFromURL.
	 */
	private boolean isCmwap;

	/**
	 * Caches the four child views of one row in the row's tag, so recycled rows skip findViewById.
	 */
	static class ViewHolder {
		ImageView userPhoto;
		TextView userName;
		TextView content;
		TextView time;
	}

	/**
	 * Renders the listMap rows. getItem returns null, so the listeners read listMap directly by
	 * position.
	 */
	class RemarkAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return listMap.size();
			}

		@Override
		public Object getItem(int position) {

			return null;
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Print.log(Log.DEBUG, "convertView", position + " map:"
					+ listMap.toString());
			ViewHolder holder;
			if (convertView == null) {
				LayoutInflater myLayoutInflater = getLayoutInflater();
				convertView = myLayoutInflater.inflate(
						R.layout.sharesingle_listitem0, null);
				holder = new ViewHolder();
				holder.userPhoto = (ImageView) convertView
						.findViewById(R.id.userPhoto);
				holder.userName = (TextView) convertView
						.findViewById(R.id.detailShareName);
				holder.content = (TextView) convertView
						.findViewById(R.id.remarkContent);
				holder.time = (TextView) convertView
						.findViewById(R.id.detailShareTime);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			HashMap<String, String> hasHmap = listMap.get(position);

			// Rows whose isWeibo is "0" display the userId; any other value displays the name
			// field.
			String s = hasHmap.get("isWeibo");
			String name = "";
			if (s.equals("0")) {// 不是新浪微博的
				name = hasHmap.get("userId");
			} else {// 新浪微博的,名字是name
				name = hasHmap.get("name");
			}
			convertView.measure(0, 0);// 为什么要这样才能够得到正确的高度？
			if (position == 0) {
				width = holder.content.getMeasuredWidth();
			}

			// Every row's text width is forced to widthForItem, including rows built by
			// setListHeight for measuring.
			holder.content.setWidth(widthForItem);

			holder.content.setText(hasHmap.get("text"));
			holder.userName.setText(name);
			holder.time.setText(hasHmap.get("createAt"));
			String u = hasHmap.get("imgUrl");
			// The avatar is set only when imgMap has this position; a recycled row with no entry
			// keeps the image of the row it last showed.
			if (imgMap.containsKey(position)) {
				holder.userPhoto.setImageBitmap(imgMap.get(position));
			}

			return convertView;
		}
	}

	int width = 0;

	/**
	 * Builds each row fresh through the adapter, measures it and sets the sum as the list's fixed
	 * height, so the list inside shareScroll shows every row without scrolling on its own.
	 * Example: three rows of 100px with a 2px divider give 300 + 2*2 + 30 = 334. With no rows,
	 * count - 1 is -1, so the height is 30 minus one divider.
	 */
	public void setListHeight(ListView listView, ListAdapter detailAdapter) {
		int totalHeight = 0;
		View listItem = null;
		LayoutInflater layoutInflater = getLayoutInflater();
		for (int i = 0; i < listMap.size(); i++) {// 通过循环来获得listview的总高度
			listItem = detailAdapter.getView(i, null, listView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();// 对于listview的高度一定要动态设置
		params.height = totalHeight
				+ (listView.getDividerHeight() * (detailAdapter.getCount() - 1)) + 30;// 额外留出30像素以完整显示句子
		listView.setLayoutParams(params);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.forun_share_single);
		Intent intent = getIntent();

		context = this;
		urlManage = new URLManage(this);
		urlManage_2 = new URLManage_2(this);
		SharedPreferences sp = getSharedPreferences("UserInfo",
				MODE_PRIVATE);
		isCmwap = sp.getBoolean("isCmwap", false);
		/* 初始化控件id */

		findIds();

		intentSource = intent.getIntExtra("intentSource", -1);
		Print.log(Log.DEBUG, "intentSource", intentSource + "");
		if (intentSource == -1 || intentSource == 0) {
			userName = intent.getStringExtra("userName");
			// userName 可能是 "userId#name" 的形式
			if(userName.contains("#")){
				userId = userName.substring(0,userName.indexOf("#"));
				userName = userName.substring(userName.indexOf("#")+1);
				if(userName.equals("null")){
					userName = userId;
				}
			}
			else{
				userId = intent.getStringExtra("userId");
			}
			Print.log(Log.DEBUG,"userId:", userId);
			sex = intent.getStringExtra("sex");
			photoUrl = intent.getStringExtra("userPhoto");
			remarkContent = intent.getStringExtra("content");
			time = intent.getStringExtra("time");
			pluginName = intent.getStringExtra("place");
			commentCount = intent.getStringExtra("commentCount");
			packageName = intent.getStringExtra("packageName");
			// A post from this package gets no button to open its plugin.
			if (packageName.equals("oms.mmc.fortunetelling.myImmortal.myYunshi")) {
				wannaPlay.setVisibility(View.GONE);
			}
			messageId = intent.getStringExtra("messageId");
			setLabel(intentSource, "1");

			intentSource = intent.getIntExtra("intentSource", -1);
			if (messageId != null && !(intentSource == 0 && commentCount.equals("0"))) {// 假如是从别的activity进来或者说是新消息进来都有评论
				invoke(messageId, "-1");
			} else {
				remarkTip.setVisibility(View.GONE);

			}
		} else if (intentSource == 1) {
			messageId = intent.getStringExtra("messageId");
			invoke(messageId, "1");
		}
	}

	/**
	 * Intention "-1" loads comments (server case 80) and "1" loads the post itself (case 82); the
	 * task routes the reply in onPostExecute.
	 */
	void invoke(String messageId, String intention) {
		new downRemarks().execute(messageId, intention);
	}

	/**
	 * The payload is messageId, userId, the text and a trailing "0" joined by '#', encoded with
	 * UtilsTools.encode and sent as case 81. A null reply is retried once, which goes to the other
	 * server after process has flipped isBackup. Success is only the raw reply "y" in double
	 * quotes. An empty userId or messageId returns false without a request.
	 */
	boolean remark(String messageId, String userId, String textContent) {
		boolean isRemarkSucced = false;
		if(!userId.equals("") && !messageId.equals("")){
			String remarksUrl = UtilsTools.encode((messageId
					+ "#" + userId
					+ "#" + textContent
					+ "#" + "0").getBytes());
			String result = process(81, remarksUrl);
			if (result == null) {
				result = process(81, remarksUrl);
			}
			if (result != null && result.equals("\"y\"")) {
				isRemarkSucced = true;
			}
		}
		return isRemarkSucced;
	}

	/* 服务器返回原始数据 */
	String getResult(String messageId, int intentSource) {
		// Encodes the messageId and requests case 80 for -1 or case 82 for 1, retrying once on
		// null; any other intentSource returns null without a request.
		String result = null;
		String remarkUrl = UtilsTools.encode(messageId.getBytes());

		if (intentSource == -1) {
			result = process(80, remarkUrl);
			if (result == null) {
				result = process(80, remarkUrl);
			}
		} else if (intentSource == 1) {
			result = process(82, remarkUrl);
			if (result == null) {
				result = process(82, remarkUrl);
			}
		}
		return result;
	}

	/* 服务器处理部分 */
	protected synchronized String process(int urlCase, String con) { // 主备服务器切换，post数据上传处理
		// 主备服务器切换 开始
		String result_comment = "";
		// The method is synchronized because the AsyncTask and the comment thread both call it and
		// share HTTP_URL, postUrl, isBackup, decode_str and show_comment.
		HttpGetConnection http = new HttpGetConnection();
		// The URL is the chosen server's base for urlCase with the encoded payload appended
		// directly.
		if (isBackup == true) { // 访问备用服务器
			HTTP_URL = urlManage_2.getURL(urlCase);
		} else { // 访问主服务器
			HTTP_URL = urlManage.getURL(urlCase);
		}
		postUrl = HTTP_URL + con;

		Print.log(Log.DEBUG, "postUrl=", postUrl);
		if (isCmwap) {
			result_comment = http.conByCnwap(postUrl);
		} else {
			result_comment = http.getContentFromURL(postUrl);
		}
		// A non-empty reply is also decoded into show_comment, but the method returns the
		// undecoded reply, which callers parse or compare. A null or empty reply flips isBackup,
		// so failures alternate servers: main fails and backup is used next, backup fails and main
		// is used next. An empty string is returned as is, and the callers' retry checks only for
		// null.
		if (result_comment != null && !"".equals(result_comment)) {
			decode_str = UtilsTools.decode(result_comment);
			show_comment = new String(decode_str, 0, decode_str.length);
		} else { // 服务器端未做数据处理，读取出错
			show_comment = null;
			isBackup = (isBackup == false) ? true : false;
		}

		// 主备服务器切换 结束
		return result_comment;
	}

	/**
	 * Must run before anything touches the views or widthForItem, which is why onCreate calls it
	 * before reading the extras.
	 */
	void findIds() {
		widthForItem = getMyWidth();
		photoImage = findViewById(R.id.userSharePhoto);
		userName_tv = findViewById(R.id.userName);
		content_tv = findViewById(R.id.main_content);
		place_tv = findViewById(R.id.source);
		time_tv = findViewById(R.id.time);
		wannaPlay = findViewById(R.id.wannaPlay);
		remarksList = findViewById(R.id.remarkList);
		shareScroll = findViewById(R.id.shareScroll);
		remarkTip = findViewById(R.id.remarkTip);
		remark = findViewById(R.id.remark);
		input_remark = findViewById(R.id.input_con);
		detailAdapter = new RemarkAdapter();
		wannaPlay.setOnClickListener(this);
		photoImage.setOnClickListener(this);
		remark.setOnClickListener(this);
		input_remark.setOnClickListener(this);

		remarksList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Tapping a comment opens its author's profile only when someone is logged in;
				// otherwise Islogined has already started the login screen.
				if (Islogined()) {

					String userId = listMap.get(position).get(
							"userId");

					goToInfomationPage(userId);
				}
			}

		});

		remarksList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					final int position, long id) {

				// Deletion is offered when EnterUtil.isMyself accepts either the post's userId and
				// userName, or the comment's name and userId in that order.
				Print.log(Log.DEBUG, "position:", position  + "map.size():" + listMap.size());
				final EnterUtil eu = EnterUtil.getIntance(context);
				try {
					final String userID = listMap.get(position).get("userId");
					final String userNmae = listMap.get(position).get("name");
					Print.log(Log.DEBUG, "remarksList:userID", userName);
						if (eu.isMyself(userId, userName)
								|| eu.isMyself(userNmae, userID)) {
							// The tip string holds a '#' that splits it into the text before and
							// after the commenter's name.
							String tips = getString(R.string.deleteTips_share_item);
							StringBuffer sb = new StringBuffer();
							sb.append(tips.split("#")[0]).append(userNmae)
									.append(tips.split("#")[1]);
							try {
								AlertDialog.Builder builder = new AlertDialog.Builder(
										context);
								builder.setTitle("提示");
								builder.setMessage(sb.toString());
								builder.setPositiveButton(
										R.string.text_ok,
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												// The row's server "id" is sent with case 96 through
												// EnterUtil, and the dialog waits for its boolean
												// result.
												boolean isdeleteOk = eu
														.deleteMessage(
																96,
																listMap.get(
																		position)
																		.get("id"));
												if (isdeleteOk) {
													// After the row is removed, each later avatar moves
													// down one key to follow its row. Example: deleting
													// row 1 of 4 leaves 3 rows; k=1 takes key 2 and k=2
													// takes key 3, so the keys again match positions 0
													// to 2.
													listMap.remove(position);
													imgMap.remove(position);
													for (int k = position; k < listMap.size(); k++) {
														Bitmap moved = imgMap.remove(k + 1);
														if (moved != null) {
															imgMap.put(k, moved);
														}
													}
													detailAdapter
															.notifyDataSetChanged();
													eu.showToast(getString(R.string.deleteok));
												} else {
													eu.showToast(getString(R.string.deletefaile));
												}

											}
										});
								builder.setNegativeButton(R.string.text_cancel,
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {

											}
										});
								builder.create().show();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

				} catch (Exception e) {

					e.printStackTrace();
				}
				// Returning false leaves the long press unconsumed.
				return false;
			}
		});

	}

	/**
	 * The profile screen receives the userId under the key "UserName". getName runs first and
	 * returns only after doGetData has produced its result on the calling thread.
	 */
	void goToInfomationPage(String userId) {

		getName(userId);

		Intent intent = new Intent(this, SnsShowUserInfo.class);

		Bundle bundle = new Bundle();
		bundle.putString("UserName", userId);
		intent.putExtras(bundle);
		startActivity(intent);

	}

	void getName(String userId) {
		// Requests case 71 with "userId#userId" and reads "name" from the JSON reply; the parsed
		// name stays local to this method.
		GetData gd = new GetData(this.getBaseContext());
		String name = "";
		String result = gd
				.doGetData(userId + "#" + userId, 71,
						0);
		if (result != null) {
			try {
				JSONObject jo = new JSONObject(result);
				name = (jo.getString("name"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public void onClick(View v) {
		if (v == wannaPlay) {
			if (Islogined()) {
				checkPackage(packageName);
			}
		} else if (v == photoImage) {
			if (Islogined()) {
				goToInfomationPage(userId);
			}
		} else if (v == remark) {
			// Surrounding whitespace is trimmed and newlines become spaces before the text is
			// checked.
			final String inputString = input_remark.getText().toString().trim();
			final String str = inputString.replaceAll("\\n", " ");

			if (Islogined()) {
				
					Print.log(Log.DEBUG, "tempString:str", tempString + ":" + str);
					// Empty text, or text equal to tempString, gets a toast instead of being
					// posted.
					if(str.length() > 0 && tempString != str && !tempString.equals(str)){
						// The anonymous Runnable's field initializer runs remark while the
						// Runnable is constructed, which happens on this new thread, so the
						// network call stays off the UI thread. post then runs run() on the UI
						// thread with the stored result.
						new Thread(new Runnable(){

							@Override
							public void run() {
								Looper.prepare();
										input_remark.post(new Runnable() {
											// 在后台线程创建时即提交评论
											boolean s = remark(messageId,
													getCurrentUserName(), str);

											public void run() {
												if (s) {
													EnterUtil eu = EnterUtil.getIntance(ShareSingle.this);
													
													// On success, addSourceTouser is called and its
													// outcome toasted; tempString then records the text
													// and the comment list is reloaded from the server.
													if(eu.addSourceTouser()){
														Toast.makeText(ShareSingle.this, getString(R.string.addsourcesussce),
																Toast.LENGTH_SHORT).show();
													}else{
														Toast.makeText(ShareSingle.this, getString(R.string.addsourcefail),
																Toast.LENGTH_SHORT).show();
													}
													
													tempString = str;
													Toast.makeText(ShareSingle.this,
															R.string.remark_succeed,
															2000).show();
													invoke(messageId, "-1");
													imgMap.clear();
												} else {
													Toast.makeText(ShareSingle.this,
															R.string.remark_failed,
															2000).show();
												}
											}
										});
							}}).start();
						
					}
					else{
						Toast.makeText(ShareSingle.this,
								str.length() == 0 ? R.string.sns_need_input : R.string.messageRepeat, Toast.LENGTH_SHORT).show();
					}
				
				// When logged in, the input box is cleared as soon as the button is handled,
				// before the background post finishes and whether or not it succeeds.
				input_remark.setText("");
			}
		} else if (v == input_remark) {
			if (!Islogined()) {

			}

		}

	}

	/**
	 * "unKnown" is the fallback meaning no user is stored in UserInfo; Islogined tests for exactly
	 * this value.
	 */
	String getCurrentUserName() {
		SharedPreferences sp = getSharedPreferences(
				"UserInfo", MODE_PRIVATE);
		String currentUser = sp.getString("UserName", "unKnown");
		return currentUser;
	}

	/**
	 * When no user is stored, starts LoginDialogActivity for loginId and returns false; the action
	 * that called it is not repeated after login.
	 */
	boolean Islogined() {
		boolean canRemark = true;
		if (getCurrentUserName().equals("unKnown")) {
			Intent intent = new Intent(this, LoginDialogActivity.class);
			startActivityForResult(intent, loginId);
			canRemark = false;
		}
		return canRemark;
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// Only resultCode 1 counts as a successful login here.
		if (loginId == requestCode && resultCode == 1) {
			Toast.makeText(this, R.string.loginSuccess, 2000).show();
		}
	}

	/**
	 * Tries in order: an activity of this app listed in myClasses, then an activated plugin
	 * started by an Intent whose action is the package name, then the server's plugin info, and
	 * finally the app market screen. A null packageName does nothing.
	 */
	void checkPackage(String packageName) {
		if (packageName != null) {

			if (isInapp(packageName) != -1) {
				Intent intent = new Intent();
				intent.setClassName(this, myClasses[isInapp(packageName)]);
				startActivity(intent);

			} else {

				boolean isActivate = isActived(packageName);
				if (isActivate) {
					Intent intent = new Intent(packageName);
					startActivity(intent);

				} else {
					// The package name is encoded and appended as the data parameter; when the
					// parser returns null, the market screen is opened instead.
					String url = "http://plugins.example/wallpaper/newwap/data.php?softid=getpluginUrl&channel=lingjimiaosuan&data="
							+ UtilsTools.encode(packageName.getBytes());
					List<AppInfo> newList = GetAppListFromXml.PullParseXML(
							url, "ShareSingle", this, false);
					if (newList != null) {// 有返回新数据 显示最新的插件
						Intent intent = new Intent().setClassName(this, "oms.mmc.fortunetelling.ShowAppInfo");
						Bundle bundle = new Bundle();
						FortunetellingDbAdapter fd = new FortunetellingDbAdapter(
								this);
						fd.open();
						// Each returned plugin is inserted into PlugAppInfo if it is new. For a
						// known one, the stored version code and activation flag decide the
						// isUpdate and isInstall marks.
						for (int i = 0; i < newList.size(); i++) {
							AppInfo appInfo = newList.get(i);
							if (!fd.isInserted("PlugAppInfo", appInfo
									.getPackageName())) {
								fd.insertAppList(Integer.parseInt(appInfo
										.getCategory()), appInfo.getTitle(),
										appInfo.getPackageName(), appInfo
												.getVersionCode(), appInfo
												.getVersionName(), 0);
							} else {
								if (fd.getVersionCodeByPackageName(appInfo
										.getPackageName()) != appInfo
										.getVersionCode()) {
									appInfo.setIsUpdate(true);
								}
								if (fd.getIsActivateByPackageName(appInfo
										.getPackageName()) == 1) {
									appInfo.setIsInstall(true);
								} else {
									appInfo.setIsInstall(false);
								}
							}
						}
						fd.close();
						// Only the first returned AppInfo is passed on, wrapped in an
						// AppParcelable under "appInfoList".
						AppParcelable parcelable = new AppParcelable(newList
								.get(0));
						intent.putExtra("appInfoList", parcelable);
						intent.putExtras(bundle);
						startActivityForResult(intent, 1);

					} else {
						int sdkVersion;
						try {
							// Build.VERSION.SDK is the SDK level as a string. Level 3 gets the
							// AppMarket2 screen and other levels get AppMarketMain, each opened
							// with classId "100". Any exception here, including a failed parse,
							// shows the network error toast.
							sdkVersion = Integer.valueOf(Build.VERSION.SDK);
							Log.v("sdkVersion", String.valueOf(sdkVersion));
							Intent in;
							if (sdkVersion == 3) {
								in = new Intent().setClassName(ShareSingle.this, "oms.mmc.fortunetelling.AppMarket2");
							} else {
								in = new Intent(ShareSingle.this,
										AppMarketMain.class);
							}
							Bundle bundle = new Bundle();
							bundle.putString("classId", 100 + "");
							in.putExtras(bundle);
							startActivity(in);

						} catch (Exception e) {
							Toast
									.makeText(ShareSingle.this,
											R.string.network_Exception, 2000)
									.show();

						}
					}

				}
			}
		}

	}

	boolean isActived() {
		return false;
	}

	/**
	 * Example: a 480px-wide screen with density 1.5 reserves dip2px(100) = 150, leaving 330px for
	 * comment text.
	 */
	int getMyWidth() {
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		int width = metric.widthPixels; // 屏幕宽度（像素）
		int height = metric.heightPixels; // 屏幕高度（像素）
		float density = metric.density; // 屏幕密度（0.75 / 1.0 / 1.5）
		int densityDpi = metric.densityDpi; // 屏幕密度DPI（120 / 160 / 240）
		int usedDp = 100;// 预留的宽度（dp）
		int widthUsed = dip2px(this, usedDp);
		return (width - widthUsed);
	}

	/**
	 * Adding 0.5 before the int cast rounds to the nearest pixel: 100dp at density 1.5 gives
	 * 150.5, cast to 150.
	 */
	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * Inverse of dip2px with the same rounding: 150px at density 1.5 gives 100.5, cast to 100.
	 */
	public static int px2dip(Context context, float pxValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * Scans the activated entries from FortunetellingDbAdapter and compares packageName with each
	 * row's third column, stopping at the first match; the cursor and database are closed before
	 * returning.
	 */
	boolean isActived(String packageName) {
		boolean isA = false;
		String packN = "";
		db = new FortunetellingDbAdapter(this).open();
		Cursor cursor = db.getAllActivateList();
		int count = cursor.getCount();
		String[] names = cursor.getColumnNames();
		while (cursor.moveToNext()) {
			int index = cursor.getColumnIndex("PackageName");
			packN = cursor.getString(index);
			if (packageName.equals(cursor.getString(2))) {
				isA = true;
				break;
			}
		}
		cursor.close();
		db.close();
		return isA;
	}

	/**
	 * Linear search whose index is valid for myClasses too; -1 means the package is not handled
	 * inside this app.
	 */
	int isInapp(String packageName) {
		for (int i = 0; i < inPackageNames.length; i++) {
			if (packageName.equals(inPackageNames[i])) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Fills the header from fields, so userName, remarkContent, pluginName and time must be set
	 * first. When userName equals the logged-in user, the button text changes to play again. For
	 * avatars, sex "0" gives the boy background and other values the girl one. With source -1 or
	 * 0, the bitmap from the extras is shown, and a photoUrl other than null or "null" is then
	 * downloaded over it. A null sex skips all avatar steps.
	 */
	void setLabel(int intentSource, String intentiton) {
		Intent intent = getIntent();
		if (userName.equals(getCurrentUserName())) {
			wannaPlay.setText(R.string.playonemoretime);
		}
		userName_tv.setText(userName);
		content_tv.setText(remarkContent);
		place_tv.setText(getResources().getString(R.string.sns_comeFrom)
				+ pluginName);
		time_tv.setText(time);

		if (sex != null) {
			if (sex.equals("0")) {
				photoImage.setBackgroundResource(R.drawable.sns_boy);
			} else {
				photoImage.setBackgroundResource(R.drawable.sns_girl);
			}
			if (intentSource == -1 || intentSource == 0) {// 说明通过sharelist进来，从intent接受到一个bitmap
				Bitmap map = intent.getParcelableExtra("photoBitmap");
				photoImage.setImageBitmap(map);
			}
			if (!(photoUrl == null || photoUrl.equals("null"))) {
				new downImageTask().execute(photoUrl, "sharer");
			}
		}
		if (intentSource == 1) {// 表明通过新消息进来

			invoke(messageId, "-1");
		}
	}

	/**
	 * Holds the latest placeholder decoded in dealWithRemarkResult; downImageTask sets it back to
	 * null after each delivery.
	 */
	static Bitmap bitmap;

	public static class single_Download {

		/**
		 * Returns the downloaded bitmap, or null if this request fails.
		 */
		public static Bitmap getBitmapFromUrl(String imgUrl) {
			// BitmapFactory.decodeStream also yields null for data it cannot decode, so null
			// covers that case as well.
			Bitmap bitmap = null;
			try {
				URL url = new URL(imgUrl);
				InputStream is = url.openConnection().getInputStream();
				BufferedInputStream bis = new BufferedInputStream(is);
				bitmap = BitmapFactory.decodeStream(bis);
				bis.close();
				is.close();

			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return bitmap;
		}

	}

	/**
	 * The params are the URL and a target. "sharer" puts the result on the header photo; any other
	 * value must be a row-index string, whose imgMap entry is replaced before the list is
	 * refreshed. A null result leaves the placeholder in place.
	 */
	public class downImageTask extends AsyncTask<String, Void, Bitmap> {
		String imgUrl = null;
		String imgIndex = null;

		@Override
		protected Bitmap doInBackground(String... params) {
			imgUrl = params[0];
			imgIndex = params[1];
			return single_Download.getBitmapFromUrl(imgUrl);
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			if (result != null) {
				if (imgIndex.equals("sharer")) {
					photoImage.setImageBitmap(result);
				} else {
					imgMap.put(Integer.valueOf(imgIndex), result);
					detailAdapter.notifyDataSetChanged();
				}
			}
			// bitmap is a static used by the placeholders. It is cleared
			// after each delivery.
			bitmap = null;
		}

	}

	/**
	 * The params are messageId and the intention as a string. The request runs in doInBackground,
	 * and the reply is routed on the UI thread: -1 to dealWithRemarkResult, 1 to dealWithResult.
	 */
	public class downRemarks extends AsyncTask<String, Void, String> {
		String myId = null;
		int intention;

		@Override
		protected String doInBackground(String... params) {
			myId = params[0];
			intention = Integer.valueOf(params[1]);

			return getResult(myId, intention);
		}

		@Override
		protected void onPostExecute(String result) {
			if (intention == -1) {
				dealWithRemarkResult(result);
			} else if (intention == 1) {
				dealWithResult(result);
			}

		}

	}

	/**
	 * A null reply changes nothing, and a reply that is not a JSON array hides both the tip and
	 * the list. Otherwise listMap and imgMap are rebuilt from scratch, with row i getting imgMap
	 * key i.
	 */
	void dealWithRemarkResult(String result) {
		String tempUserType = "1";

		if (result != null) {

			JSONArray jsonArray = null;
			try {
				jsonArray = new JSONArray(result);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}

			if (jsonArray != null) {

				HashMap<String, String> hasMap;
				if (listMap != null) {
					listMap.clear();
				}
				if (imgMap != null) {
					imgMap.clear();
				}

				for (int i = 0; i < jsonArray.length(); i++) {
					hasMap = new HashMap<String, String>();
					try {
						JSONObject jo = jsonArray.getJSONObject(i);
						hasMap.put("text", jo
								.getString("text"));
						hasMap.put("isWeibo", jo
								.getString("isWeibo"));
						hasMap.put("userId", jo
								.getString("userId"));
						hasMap.put("createAt",
								changeTimeFormat(jo
										.getString("createAt")));
						hasMap.put("imgUrl", jo
								.getString("imgUrl"));
						hasMap.put("name", jo
								.getString("name"));
						hasMap.put("id", jo
								.getString("id"));
						hasMap.put("sex", jo
								.getString("sex"));
						// With org.json, a JSON null compares equal to null here, so only rows
						// with a real imgUrl start a download. tempUserType is fixed at "1", so
						// each row's placeholder is the sns_girl drawable either way.
						if (!jo.get("imgUrl").equals(null)) {
							if (tempUserType.equals("0")) {
								bitmap = BitmapFactory.decodeResource(
										getResources(), R.drawable.sns_boy);
								imgMap.put(i, bitmap);
							} else if (tempUserType.equals("1")) {
								bitmap = BitmapFactory.decodeResource(
										getResources(), R.drawable.sns_girl);
								imgMap.put(i, bitmap);

							}
							// start the do in background

							new downImageTask().execute((String) jo
									.get("imgUrl"), String
									.valueOf(i));
						} else {
							if (tempUserType.equals("0")) {
								bitmap = BitmapFactory.decodeResource(
										getResources(), R.drawable.sns_boy);
								imgMap.put(i, bitmap);
							} else if (tempUserType.equals("1")) {
								bitmap = BitmapFactory.decodeResource(
										getResources(), R.drawable.sns_girl);
								imgMap.put(i, bitmap);
							}
						}

					} catch (JSONException e) {
						// A missing field is only logged; the row is still added with the keys
						// read so far.
						e.printStackTrace();
					}
					listMap.add(hasMap);
				}
				remarkTip.setVisibility(View.GONE);
				remarksList.setAdapter(detailAdapter);
				// The height is recomputed after each reload so that the fixed list height matches
				// the new row count.
				setListHeight(remarksList, detailAdapter);
				remarksList.setVisibility(View.VISIBLE);
			} else {
				remarkTip.setVisibility(View.GONE);
				remarksList.setVisibility(View.GONE);
			}

		}
	}

	/**
	 * Parses the post JSON into the header fields and calls setLabel; a missing key stops parsing
	 * before setLabel, leaving the header as it was.
	 */
	void dealWithResult(String result) {

		if (result != null) {
			JSONObject json;
			try {
				json = new JSONObject(result);
				userName = json.getString("name");
				userId = json.getString("userId");
				packageName = json.getString("packageName");
				remarkContent = json.getString("content");
				time = json.getString("date");
				time = changeTimeFormat(time);
				sex = json.getString("sex");
				pluginName = json.getString("pluginName");
				photoUrl = json.getString("imgUrl");
				setLabel(intentSource, "1");
			} catch (JSONException e) {

				e.printStackTrace();
			}
		}

	}

	/**
	 * Takes epoch seconds as a string and scales them to milliseconds; a non-numeric string throws
	 * NumberFormatException. The output is month, month label, day, day label and H:MM, with
	 * minutes below 10 padded: hour 9, minute 5 gives "9:05". The hour is not padded.
	 */
	String changeTimeFormat(String time) {
		String showTime = "";
		Calendar calendar = Calendar.getInstance();
		long times = Long.parseLong(time);
		calendar.setTimeInMillis(times * 1000);
		int i = calendar.get(Calendar.YEAR) - 2010;
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int min = calendar.get(Calendar.MINUTE);
		if (min < 10) {
			showTime = month + getResources().getString(R.string.labSelectViewMonth) + day
					+ getResources().getString(R.string.labSelectViewDay)
					+ hour + ":0" + min;
		} else
			showTime = month + getResources().getString(R.string.labSelectViewMonth) + day + getResources().getString(R.string.labSelectViewDay)
					+ hour + ":" + min;
		long currentTime = System.currentTimeMillis();

		// Subtracting 2010 on both sides cancels out, so this is a plain same-date test against
		// now in the device's time zone.
		calendar.setTimeInMillis(currentTime);
		// The year, month and day are compared with now. On a match the label becomes today plus
		// the time, and the minute padding is applied again.
		if (calendar.get(Calendar.YEAR) - 2010 == i
				&& calendar.get(Calendar.MONTH) + 1 == month
				&& calendar.get(Calendar.DAY_OF_MONTH) == day) {// 今天
			showTime = getResources().getString(R.string.labViewToday) + hour
					+ ":" + min;
			if (min < 10) {
				showTime = getResources().getString(R.string.labViewToday) + hour + ":0" + min;
			}
		}
		return showTime;
	}

}
