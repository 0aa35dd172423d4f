/*
 * Fetches three user rankings from a remote service through a chain of AsyncTasks and shows each
 * ranking as one group of an ExpandableListView. onCreate starts the score loader. Each loader
 * calls urlPath with "1", "2" or "3" and parses the JSON array into one map of string fields per
 * user. On success its onPostExecute appends the group through groupListAdd and starts the next
 * loader. Avatar URLs found while parsing are fetched by LoadImage into mapDrawable, and each
 * download refreshes the adapter, which reads myarrays and arrayList. A failed request flips
 * isBackup so that the next request goes through the other URL manager.
 */
package oms.mmc.fortunetelling;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ExpandableListView.OnGroupExpandListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oms.mmc.util.DataChange;
import oms.mmc.util.HttpGetConnection;
import oms.mmc.util.Print;
import oms.mmc.util.URLManage;
import oms.mmc.util.URLManage_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ranking screen with three expandable groups: score, new users and active users. Each group is
 * loaded only after the one before it succeeds, so a group's index in myarrays and arrayList
 * always matches its load order. The router's ACTION_FUDEBANG and the prayer hall's 福德榜 (its route,
 * RouteNavigator.sfd_launchRanking) open it.
 */
@Route(path = "/shenfodian/activity/ranking")
public class RankingActivity extends Activity {
	private static ListView rankList;
	public URLManage urlManage_1;
	private URLManage_2 urlManage_2;
	public Context context;
	private static boolean onKeyDown = false;
	public Activity activity;
	public HttpGetConnection GetConnect;
	public String line = null;
	public String inputstream = null;
	public StringBuffer buffer = null;
	public JSONObject jsonObject = null;
	ExpendAdapter adapter;
	public static TextView tv_onload;
	public static Button bt_reSubmit;
	public static ProgressBar pb;
	public static Thread th;
	public static TextView tv_error;
	
	/**
	 * Encodes the request parameter bytes that urlPath appends to the base URL.
	 */
	Puturl puturl = new Puturl();
	private ExpandableListView expandListView;
	String [] GroupMaps;
	Map<String , String> SocreMaps ,NewUserMaps, ActiveUserMaps ;
	/**
	 * 是否使用备用地址
	 */
	private boolean isBackup = false;
	private String UserId = "";
	private boolean isCmwap;
	private String Http_URL = "";
	Map<String, String> dataMap;
	/**
	 * The map is synchronized because loader threads insert null placeholders while LoadImage's
	 * onPostExecute stores the downloaded drawables. A null value means the avatar is still
	 * pending or failed, and the row then keeps its default sex icon.
	 */
	Map<String,Drawable> mapDrawable = Collections.synchronizedMap(new HashMap<String, Drawable>());
	 List<Map<String, String>> listMaps = new ArrayList<Map<String, String>>();
	 List<Map<String, String>> GroupListMaps = new ArrayList<Map<String, String>>();
	 /**
	  * Each loader appends to its own list, and the same list object goes into myarrays, so the
	  * adapter reads these lists directly. The reload handler clears all three.
	  */
	 List<Map<String, String>> SocreListMaps = new ArrayList<Map<String, String>>();
	 List<Map<String, String>> NewUserListMaps = new ArrayList<Map<String, String>>();
	 List<Map<String, String>> ActiveUserListMaps = new ArrayList<Map<String, String>>();
	 /**
	  * Index i holds the children of group i, and arrayList holds that group's title at the same
	  * index. The 3 is only an initial capacity, not a limit.
	  */
	 ArrayList<List<Map<String, String>>> myarrays = new ArrayList<List<Map<String, String>>>(3);
	 ArrayList<String> arrayList = new ArrayList<String>();
	 /**
	  * Only the reload handler sets this to true, and LoadActiveUserAdapter.onPostExecute clears
	  * it. While it is true, further reload taps are ignored.
	  */
	 private boolean loading;
	 private Thread myThread;
	 Handler handler;
	 
 protected void onResume() {
	MobclickAgent.onResume(this);
	super.onResume();
}

protected void onPause() {
	super.onPause();
	MobclickAgent.onPause(this);
}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.rannking_main);
		MobclickAgent.setCatchUncaughtExceptions(true);
		// The message's what is the position of the group just expanded. The handler collapses the
		// other groups so that only one stays open. For example, expanding group 1 sends what=1,
		// which selects group 1 and collapses groups 0 and 2. Positions above 2 match no branch.
		handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				if(msg.what == 0){
					expandListView.collapseGroup(1);
					expandListView.collapseGroup(2);
				}
 				if(msg.what == 1){
					expandListView.setSelectedGroup(1);
					expandListView.collapseGroup(0);
					expandListView.collapseGroup(2);
				}
				if(msg.what == 2){
					expandListView.setSelectedGroup(2);
					expandListView.isGroupExpanded(2);
					expandListView.collapseGroup(1);
					expandListView.collapseGroup(0);
				}
			}
		};
		GetConnect = new HttpGetConnection();
		urlManage_1 = new URLManage(context);
		urlManage_2 = new URLManage_2(context);
		GroupMaps = new String[] {getString(R.string.sorceRanking), getString(R.string.newuserRanking),getString(R.string.activeRanking)};
		activity = this;
		/** 获得Cmwap的设置信息 ***/
		SharedPreferences passwdfile = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		// isCmwap decides which HttpGetConnection method urlPath uses.
		isCmwap = passwdfile.getBoolean("isCmwap", false);
		UserId = passwdfile.getString("UserId", "");
		
		/** 加载ListView ******/
		myThread = new Thread(new Runnable() {
			@Override
			public void run() {
				new LoadSocreAdapter().execute();
			}
		});
		myThread.start();
		expandListView = findViewById(R.id.ExPand_rannking);
		adapter = new ExpendAdapter();
		// The adapter starts with no groups, because getGroupCount is myarrays.size(). Groups
		// appear one by one as groupListAdd runs.
		expandListView.setAdapter(adapter);
		expandListView.isGroupExpanded(0);
		expandListView.setSelectedGroup(2);
		
		expandListView.setOnGroupExpandListener(new OnGroupExpandListener() {
			@Override
			public void onGroupExpand(int groupPosition) {
				// Posting the message makes the collapsing run after this expand callback returns.
				handler.sendMessage(Message.obtain(handler, groupPosition));
			}
		});		
		expandListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});
		
		expandListView.setOnChildClickListener(new OnChildClickListener() {			
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {		
				// groupPosition indexes myarrays directly, because groups are appended in display
				// order. The UserID value is passed under the extra key "UserName".
				dataMap = myarrays.get(groupPosition).get(childPosition);
				Bundle bundle = new Bundle();
				bundle.putString("UserName", dataMap.get("UserID"));
				bundle.putString("score", dataMap.get("Score"));
				Intent intent = new Intent(context, SnsShowUserInfo.class);
				intent.putExtras(bundle);
				context.startActivity(intent);
				return true;
			}
		});

		/** 重新加载数据 **/
		findViewById(R.id.resubmit).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears the titles, groups and per-ranking lists and refreshes the adapter, so
				// the list shows empty before the chain restarts. Setting loading blocks a second
				// chain until the active-user loader finishes.
				if(!loading){
						arrayList.clear();
						myarrays.clear();
						SocreListMaps.clear();
						NewUserListMaps.clear();
						ActiveUserListMaps.clear();
						adapter.notifyDataSetChanged();
						myThread = new Thread(new Runnable() {
							@Override
							public void run() {
								new LoadSocreAdapter().execute();
							}
						});
						myThread.start();
					findViewById(R.id.OnLoading_linearLayout).setVisibility(View.VISIBLE);
					Log.i("Ranking", "活跃用户数据为空");
					loading = true;
					findViewById(R.id.tv_error).setVisibility(View.GONE);
					findViewById(R.id.resubmit).setVisibility(View.GONE);
				}
			}
		});
		tv_error = findViewById(R.id.tv_error);
		pb = findViewById(R.id.loadBar);
		tv_onload = findViewById(R.id.onLoading);
	}
	
	/**
	 * Appends the title and the list at the same index, then redraws. result may be null. In that
	 * case getChildrenCount catches the failure and reports 0 children, while the title still
	 * shows.
	 */
	public synchronized void groupListAdd(String groupString, List<Map<String, String>> result){
		arrayList.add(groupString);
		myarrays.add(result);
		adapter.notifyDataSetChanged();
	}
	
	 /**
	  * isBackup chooses which manager supplies the base URL for key 54, and the encoded num is
	  * appended to it. isCmwap chooses the connection call. The method is synchronized because it
	  * writes the shared fields Http_URL and inputstream. Callers treat null and
	  * "ERROR_WRONG_SOFTID" as failure, and the score and active-user loaders also treat "no" as
	  * failure.
	  */
	 public synchronized String urlPath(String num) {
		 if(isBackup) {
			// puturl 加密
			Http_URL =  urlManage_2.getURL(54) + puturl.encode((num.getBytes()));
		} else {
			// puturl 加密
			Http_URL = urlManage_1.getURL(54) + puturl.encode(num.getBytes());
		}
		Print.log(3, "ss", num+"urlPath="+Http_URL);
		if(isCmwap){
			inputstream = GetConnect.conByCnwap(Http_URL);
		} else {
			inputstream = GetConnect.getContentFromURL(Http_URL);
		}
		return inputstream;
	}
	
	/** 实现回退按钮 ***/
	public void setBackLeftButton(ImageButton leftButton) {
		// Forwards a synthetic back key-down to the parent activity. This requires getParent() to
		// be non-null when the button is tapped.
		leftButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				getParent().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			}
		});
	}
	
	public static boolean getOnKeyDown() {
		return onKeyDown;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		// With a parent activity, returning false for the back key leaves it unhandled here. Back
		// is instead sent to the parent activity through setBackLeftButton.
		if (keyCode == KeyEvent.KEYCODE_BACK && getParent() != null)
			return false;
		return super.onKeyDown(keyCode, msg);
	}
	
	/**
	 * 功能：下载用户头像
	 */

	public Drawable downDrawble(String imageURL) {
		try {
			URL url = new URL(imageURL);
			InputStream is = url.openStream();
			try {
				return Drawable.createFromStream(is, "src");
			} finally {
				is.close();
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Each group is one entry of myarrays, and each child is one user map. IDs are all 0 and not
	 * stable, so rows are matched by position only.
	 */
	class ExpendAdapter extends BaseExpandableListAdapter {
		/**
		 * One holder field is shared by all rows and reassigned on every getChildView call. It is
		 * only valid within that call.
		 */
		viewHolder holder = null;
		android.R.drawable dra;
		DataChange dc = new DataChange();
		public  List<Boolean> imglist = new ArrayList();
		/**
		 * Indexed by the integer that DataChange.getStar returns for a month and a day.
		 */
		String [] xingzuo = context.getResources().getStringArray(R.array.xingzuo);
		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return null;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return 0;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition,boolean isLastChild, View Itemview, ViewGroup parent) {
			View view = null;
			String age = "";
			// A group whose list is null or empty gets a plain text view instead of an inflated
			// row.
			if (getChildrenCount(groupPosition) == 0) {
				TextView textView = new TextView(context);
				view = textView;
				textView.setText("暂时没数据！");
			} else {
				if(Itemview == null){
					holder = new viewHolder();
					Itemview = LayoutInflater.from(context).inflate(R.layout.rannking_listview_item, null);
					holder.tv_No = (TextView)Itemview.findViewById(R.id.tv_rankNo);
					holder.tv_nickName = (TextView)Itemview.findViewById(R.id.tv_nickname);
					holder.tv_sex = (TextView)Itemview.findViewById(R.id.tv_sex);
					holder.tv_sorce = (TextView)Itemview.findViewById(R.id.tv_integral);
					holder.tv_aboutlove = (TextView)Itemview.findViewById(R.id.tv_aboutlove);
					holder.tv_age = (TextView)Itemview.findViewById(R.id.tv_age);
					holder.image = (ImageView)Itemview.findViewById(R.id.image_head);
					holder.imageVip = (ImageView)Itemview.findViewById(R.id.image_vip);
					holder.imageNo = (ImageView)Itemview.findViewById(R.id.image_No);
					Itemview.setTag(holder);
				}else{
					holder = (viewHolder)Itemview.getTag();
				}
						dataMap = myarrays.get(groupPosition).get(childPosition);
						// Sex "1" picks sns_girl and any other number picks sns_boy. The
						// downloaded avatar replaces that icon if mapDrawable holds it. Setting
						// the default first stops a recycled row from keeping the previous user's
						// picture.
						holder.image.setImageResource(Integer.parseInt(dataMap.get("Sex"))==1?R.drawable.sns_girl:R.drawable.sns_boy);
						String ImageString = dataMap.get("imgUrl");
						if(mapDrawable.get(ImageString) != null){
							holder.image.setImageDrawable(mapDrawable.get(ImageString));}		
					// Ranks 1 to 3 show medal images, and later ranks show childPosition+1 as
					// text, so childPosition 3 shows "4". Both views get their visibility set in
					// every branch because rows are recycled.
					if(childPosition == 0){
						holder.tv_No.setVisibility(View.GONE);
						holder.imageNo.setVisibility(View.VISIBLE);
						holder.imageNo.setImageResource(R.drawable.rannking_top_one);
					}else if(childPosition == 1){
						holder.tv_No.setVisibility(View.GONE);
						holder.imageNo.setVisibility(View.VISIBLE);
						holder.imageNo.setImageResource(R.drawable.rannking_top_two);
					}else if(childPosition == 2){
						holder.tv_No.setVisibility(View.GONE);
						holder.imageNo.setVisibility(View.VISIBLE);
						holder.imageNo.setImageResource(R.drawable.rannking_top_three);
					}else{
						holder.tv_No.setVisibility(View.VISIBLE);
						holder.tv_No.setText(String.valueOf((childPosition+1)));
						holder.imageNo.setVisibility(View.GONE);
					}

					// For ids containing "weibo_" or "QQ_", the display name comes from UserName
					// instead.
					String userIdString = dataMap.get("UserID");
					if(userIdString.contains("weibo_") || userIdString.contains("QQ_") || userIdString == null){
						userIdString = dataMap.get("UserName");
					}
					holder.tv_nickName.setText(userIdString);
					holder.tv_sex.setText(Integer.parseInt(dataMap.get("Sex"))==1?context.getString(R.string.nv):context.getString(R.string.nan));
					holder.tv_sorce.setText(dataMap.get("Score"));
					holder.tv_aboutlove.setText(Integer.parseInt(dataMap.get("Love"))==1?context.getString(R.string.loveed):context.getString(R.string.loveing));
					
					String year = dataMap.get("Year");
					String month = dataMap.get("Month");
					String day = dataMap.get("Day");
					// The year only decides whether a birthday is known. When it is missing, empty
					// or "null", the row shows the unknown text. Otherwise the month and day are
					// parsed, so for example month "3" with day "21" gives xingzuo[getStar(3,
					// 21)].
					if(year != null&&!year.equals("")&&!year.equals("null")){
					  int m = Integer.parseInt(month);
					  int d = Integer.parseInt(day);
					  int j = Integer.parseInt(dc.getStar(m, d));
					   age = xingzuo[j];}else{
						 age =  getString(R.string.unkonw);
					 }
				holder.tv_age.setText(age);
				view = Itemview;
			}
			return view;
		}

		@Override
		public int getChildrenCount(int id) {
			// An out-of-range index or a null list throws inside the try, so the count falls back
			// to 0.
			int size = 0;
			try {
				size = myarrays.get(id).size();
			} catch (Exception e) {
				Log.e("On Data", e.toString());
			}
			return size;
		}

		@Override
		public Object getGroup(int GroupId) {
			return myarrays.get(GroupId);
		}

		@Override
		public int getGroupCount() {
			return myarrays.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return 0;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,View convertView, ViewGroup parent) {
			// A new group view is inflated on every call, and convertView is not reused. The
			// background and the arrow follow isExpanded.
			View view = LayoutInflater.from(context).inflate(R.layout.rannking_expendgroup_view, null);
			ImageView mImage = view.findViewById(R.id.image_expends);
			TextView tv_title = view.findViewById(R.id.tv_Titlie);
			tv_title.setText(arrayList.get(groupPosition));
			{
				if(isExpanded == true){
					tv_title.setBackgroundResource(R.drawable.sns_ranking_expend2);
					mImage.setImageResource(R.drawable.sns_right_down);
				}
				else{
					tv_title.setBackgroundResource(R.drawable.sns_ranking_expend1);
					mImage.setImageResource(R.drawable.sns_right);
				}
			}
			return view;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
		
	}

	// 加载积分数据的线程
	class LoadSocreAdapter extends AsyncTask<Void, Void, List<Map<String, String>>> {
		@Override
		protected List<Map<String, String>> doInBackground(Void... arg0) {
			List<Map<String, String>> list = null;
			//Json数据库联网
			String SocreString = urlPath("1");
			if ((SocreString == null) || "ERROR_WRONG_SOFTID".equals(SocreString) || SocreString.equals("no")) {				
				// Flipping the flag means the next request, on a reload, uses the other manager.
				// For example, false becomes true, so the next request goes through urlManage_2.
				isBackup = isBackup ? false: true;
			} else {
				try {					
					JSONArray jsonArray = new JSONArray(SocreString);
					// 根据所传递的值，获得JSONObject集合
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject SocreJson = jsonArray.getJSONObject(i);
						SocreMaps = new HashMap<String, String>();
						SocreMaps.put("iamgeID", SocreJson.getString("id"));
						SocreMaps.put("UserID", SocreJson.getString("userId"));	
						String imgUrl = SocreJson.getString("imgUrl");
						SocreMaps.put("UserName", SocreJson.getString("name"));
						SocreMaps.put("imgUrl", imgUrl);
						if(imgUrl != null&&!imgUrl.equals("")&&!imgUrl.equals("null")){
							// The null placeholder records the URL before its download finishes.
							// LoadImage later replaces it with the drawable.
							mapDrawable.put(imgUrl, null);
							new LoadImage().execute(imgUrl);
						}
						SocreMaps.put("Score", SocreJson.getString("score"));
						SocreMaps.put("Sex", SocreJson.getString("sex"));
						SocreMaps.put("Love", SocreJson.getString("love"));
						SocreMaps.put("Year", SocreJson.getString("year"));
						SocreMaps.put("Month", SocreJson.getString("month"));
						SocreMaps.put("Day", SocreJson.getString("day"));
						SocreMaps.put("Status", SocreJson.getString("status"));
						SocreListMaps.add(SocreMaps);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// Entries parsed before the bad element stay in SocreListMaps, but null is
					// returned, so no group list is shown for this load.
					isBackup = isBackup ? false: true;
					return null;
				}
				 list = SocreListMaps;
			}
			return list;
		}
		@Override
		protected void onPostExecute(List<Map<String, String>> result) {
			// On success the group is appended and the new-user load starts. On null the title is
			// still added with a null list, and the chain goes no further.
			if(result != null){
				groupListAdd(getString(R.string.sorceRanking), result);
				new LoadNewUserAdapter().execute();
			}else{
				Log.i("Ranking", "积分用户数据为空");
				groupListAdd(getString(R.string.sorceRanking), null);
			}
		}

	}

	// 加载最新用户返回信息的线程
	class LoadNewUserAdapter extends AsyncTask<Integer, Map<String, String>, List<Map<String, String>>> {
		@Override
		protected List<Map<String, String>> doInBackground(Integer... param) {
			List<Map<String, String>> list = null;
			String NewUserString = urlPath("2");
			if (NewUserString == null || "ERROR_WRONG_SOFTID".equals(NewUserString)) {
				isBackup = isBackup ? false :true;
			} else {
				try {
					JSONArray jsonArray = new JSONArray(NewUserString);
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject NewUserJson = jsonArray.getJSONObject(i);
						NewUserMaps = new HashMap<String, String>();
						NewUserMaps.put("iamgeID", NewUserJson.getString("id"));
						NewUserMaps.put("UserID", NewUserJson.getString("userId"));
						NewUserMaps.put("UserName", NewUserJson.getString("name"));
						String imgUrl = NewUserJson.getString("imgUrl");
						NewUserMaps.put("imgUrl",imgUrl);
						if(imgUrl != null&&!imgUrl.equals("")&&!imgUrl.equals("null")){
							mapDrawable.put(imgUrl, null);
							new LoadImage().execute(imgUrl);
						}
						NewUserMaps.put("Score", NewUserJson.getString("score"));
						NewUserMaps.put("Sex", NewUserJson.getString("sex"));
						NewUserMaps.put("Love", NewUserJson.getString("love"));
						NewUserMaps.put("Year", NewUserJson.getString("year"));
						NewUserMaps.put("Month", NewUserJson.getString("month"));
						NewUserMaps.put("Day", NewUserJson.getString("day"));
						NewUserMaps.put("Status",
								NewUserJson.getString("status"));
						NewUserListMaps.add(NewUserMaps);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				list = NewUserListMaps;
			}
			return list;
		}
		 @Override
		protected void onPostExecute(List<Map<String, String>> result) {
			 // The second test repeats the first, because equals(null) is false for any non-null
			 // list.
			 if(result != null&& !result.equals(null)){
				groupListAdd(getString(R.string.newuserRanking), result);
				// Starts the last loader of the chain.
				new LoadActiveUserAdapter().execute();
			 }else{
				 Log.i("Ranking", "最新用户数据为空");
				groupListAdd(getString(R.string.newuserRanking), null);
			}
		}
	}

	//加载活跃用户数据的线程
	class LoadActiveUserAdapter extends AsyncTask<Void, Void, List<Map<String, String>>> {
		@Override
		protected List<Map<String, String>> doInBackground(Void... arg0) {
			List<Map<String, String>> list = null;
			String ActiveString = urlPath("3");
			System.out.println("ActiveString=" + ActiveString);
			// Same failure tests as the score loader: null, "ERROR_WRONG_SOFTID" or "no" flips
			// isBackup and returns null.
			if ((ActiveString == null) || "ERROR_WRONG_SOFTID".equals(ActiveString) || ActiveString.equals("no")) {
				isBackup = isBackup ? false :true;

			} else {
				try {					
					JSONArray jsonArray = new JSONArray(ActiveString);
					
					// 根据所传递的值，获得JSONObject集合
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject ActiveJson = jsonArray.getJSONObject(i);
						ActiveUserMaps = new HashMap<String, String>();
						ActiveUserMaps.put("iamgeID", ActiveJson.getString("id"));
						ActiveUserMaps.put("UserID", ActiveJson.getString("userId"));
						ActiveUserMaps.put("UserName", ActiveJson.getString("name"));
						String imgUrl = ActiveJson.getString("imgUrl");
						ActiveUserMaps.put("imgUrl", imgUrl);
						if(imgUrl != null&&!imgUrl.equals("")&&!imgUrl.equals("null")){
							mapDrawable.put(imgUrl, null);
							new LoadImage().execute(imgUrl);
						}
						ActiveUserMaps.put("Score", ActiveJson.getString("score"));
						ActiveUserMaps.put("Sex", ActiveJson.getString("sex"));
						ActiveUserMaps.put("Love", ActiveJson.getString("love"));
						ActiveUserMaps.put("Year", ActiveJson.getString("year"));
						ActiveUserMaps.put("Month", ActiveJson.getString("month"));
						ActiveUserMaps.put("Day", ActiveJson.getString("day"));
						ActiveUserMaps.put("Status", ActiveJson.getString("status"));
						ActiveUserListMaps.add(ActiveUserMaps);
					}
				} catch (JSONException e) {
					// As in the new-user loader, a parse error keeps the partial list rather than
					// returning null.
					e.printStackTrace();
				}
				 list = ActiveUserListMaps;
			}
			return list;
		}
		
		@Override
		protected void onPostExecute(List<Map<String, String>> result) {
			// The toString comparison checks references, not text, so in practice only the null
			// test decides the branch.
			if(result != null && result.toString()!= "[]" && !result.equals(null)){
				groupListAdd(getString(R.string.activeRanking), result);
				findViewById(R.id.OnLoading_linearLayout).setVisibility(View.GONE);
			}else{
				findViewById(R.id.OnLoading_linearLayout).setVisibility(View.GONE);
				groupListAdd(getString(R.string.activeRanking), null);
			}
			loading = false;
		}

	}
	/**
	 * One task per avatar URL. The URL is kept in strURL so that onPostExecute can key the cache
	 * with it.
	 */
	class LoadImage extends AsyncTask<String, Void, Drawable>{
		String strURL;
		@Override
		protected Drawable doInBackground(String... params) {
			strURL = params[0];
			return downDrawble(strURL);
		}
		@Override
		protected void onPostExecute(Drawable result) {
			// A failed download leaves the null placeholder, so the row keeps its sex icon.
			if(result != null){
				 	 mapDrawable.put(strURL, result);
					 adapter.notifyDataSetChanged();
			}
		}
	}
	
	 /**
	  * Holds a row's child views and is stored as the row's tag, so recycled rows skip the
	  * findViewById lookups.
	  */
	 final class viewHolder	{
		public TextView tv_nickName;
		public TextView tv_No;
		public TextView tv_sex;
		public TextView tv_age;
		public TextView tv_sorce;
		public TextView tv_aboutlove;
		public ImageView image;
		public ImageView imageNo;
		public ImageView imageVip;
	 }
}
