/*
 * Fetches up to ten players for a category id and caches the list per day in the "players"
 * preferences. It then shows their names and downloaded avatars in a Gallery. The constructor
 * either reuses today's cached JSON through analyzeData or starts TextTask, which runs process in
 * the background, stores the result and then calls analyzeData. analyzeData fills names, userIds
 * and img_urls, then starts ImageTask, which downloads avatars into map. The adapter holds the
 * same map and names objects, so each notifyDataSetChanged shows what has been filled in.
 */
package oms.mmc.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.format.Time;
import android.widget.Gallery;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oms.mmc.adapter.WhoPlayAdapter;
import oms.mmc.fortunetelling.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SnsWhoPlayAysn {
	WhoPlayAdapter adapter;
	Gallery myGallery;
	SharedPreferences shared_players;
	Context mContext;
	String categoryId;
	public static String[] userIds = { "", "", "", "", "", "", "", "", "", "" };
	public static String[] names = { "", "", "", "", "", "", "", "", "", "" };
	private boolean isBackup=false;	
	private String HTTP_URL = "";
	private String postUrl =null;            // 提交的地址
	private byte[] decode_str;                 // 解析数据
	private String show_comment = "";          // 显示的数据
	private URLManage urlManage;
	private URLManage_2 urlManage_2;
	int lengthOfPlayers = 0;
	static final int lengthOfData = 10;
	String[] img_urls = new String[lengthOfData];
	Bitmap morenBit;
	static Bitmap bitmap;
	static URL url;
	Map<Integer, Bitmap> map = new HashMap<Integer, Bitmap>();
	List<Boolean> list = new ArrayList<Boolean>();
	private boolean isCmwap;
	
	
	/*当前日期（月中的第几天）*/
	int nowMonthDay=1;
	
	public static class Download {
		public static Bitmap getBitmapFromUrl(String imgUrl) {
			try {
				url = new URL(imgUrl);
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
	 * ImageTask posts here from its background thread, so the adapter refresh runs on the thread
	 * that created this object.
	 */
	Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			adapter.notifyDataSetChanged();
		}
	};
	
	/**
	 * 
	 * @param c 上下文
	 * @param id---决定的分类目录
	 * @param myGallery 显示玩家的画廊
	 */
	public SnsWhoPlayAysn(Context c, String id,Gallery myGallery) {	   
		shared_players = c.getSharedPreferences("players", Context.MODE_PRIVATE);
		mContext = c;
		categoryId = id;
		this.myGallery = myGallery;
		urlManage = new URLManage(c);
		urlManage_2 = new URLManage_2(c);
		SharedPreferences passwdfile = c.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		morenBit = BitmapFactory.decodeResource((c.getResources()), R.drawable.wishdefute_imag);
		isCmwap = passwdfile.getBoolean("isCmwap", false);
		adapter = new WhoPlayAdapter(mContext, map, names);
		myGallery.setAdapter(adapter);
	    
		/*获取到现在的时间*/
		Time time=new Time();
		time.setToNow();
		nowMonthDay=time.monthDay;
		
		// A cached value looks like "dayOfMonth#json"; the "32" default only keeps parseInt from
		// failing when the key is absent.
		int sharedDay=Integer.parseInt(shared_players.getString(id, "32").split("#")[0]);
		if (!shared_players.contains(id)) {
			//没有该id
			new TextTask().execute(new String[] { id });
		} else {
			// Any change of day refetches: stored "5#[...]" is reused when today is the 5th and
			// dropped and downloaded again on the 6th.
			if(Math.abs(sharedDay-nowMonthDay)>0){
				
				//需要更新
				shared_players.edit().remove(id).commit();
				new TextTask().execute(new String[] { id });
				
			}else{
				
				int lengthOfArray = shared_players.getString(id, "").split("#").length;
				// split drops trailing empty strings, so a value like "5#" gives length 1 and
				// nothing is parsed.
				if(lengthOfArray>1) {
					String result = shared_players.getString(id, "").split("#")[1];
					analyzeData(result);
				}
				
			}
			
		}

	}
	
	/**
	 * Uses the user id as the display name where the server sent an empty name or the literal
	 * string "null".
	 */
	void checkNames(){
		for (int i = 0; i < userIds.length; i++) {
			if ("null".equals(names[i]) || "".equals(names[i])) {
				names[i] = userIds[i];
			}
		}
	}
	
	void analyzeData(String result ) {
		JSONArray jarray = null;
		try {
			jarray = new JSONArray(result);
			// Caps the count at the ten array slots: a 14-entry array fills slots 0–9, and a parse
			// failure gives 0, so nothing is filled or downloaded.
			lengthOfPlayers = Math.min(jarray.length(), Math.min(lengthOfData, Math.min(userIds.length, names.length)));
		} catch (Exception e) {
			lengthOfPlayers = 0;
			e.printStackTrace();
		}
		// An entry missing a key keeps the fields read before the exception and the earlier values
		// for the rest.
		for (int i = 0; i < lengthOfPlayers; i++) {
			try {
				JSONObject job = jarray.getJSONObject(i);
				img_urls[i] = job.getString("imgUrl");
				userIds[i] = job.getString("userId");
				names[i] = job.getString("name");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		
		// Avatars are requested only after the names are shown, and only when at least one player
		// was read.
		if (lengthOfPlayers != 0) {
			checkNames();
			adapter.notifyDataSetChanged();
			new ImageTask().execute(img_urls);
		}
		
		
	}
	public class ImageTask extends AsyncTask<String, Void, Bitmap> {
		String[] urls;

		@Override
		protected void onPostExecute(Bitmap result) {
		}

		@Override
		protected Bitmap doInBackground(String... params) {

			urls = params;
			// Walks all ten slots and skips null and "null" URLs. Each bitmap is keyed by its slot
			// index so the adapter pairs it with the name at the same position.
			for (int i = 0; i < 10; i++) {
				if (urls[i] != null && !urls[i].equals("null")) {
					bitmap = Download.getBitmapFromUrl(urls[i]);
					if (bitmap != null) {
						map.put(i, bitmap);
					} 
					bitmap = null;
					// Sends a refresh after each attempted slot, so avatars appear one at a time.
					myHandler.sendEmptyMessage(0);
				}
			}
			return null;
		}
	}

	

	/**
	 * 得到txt数据
	 */
	public class TextTask extends AsyncTask<String, Void, String> {
		String myId = null;

		@Override
		protected void onPostExecute(String result) {
			if (result != null) {
				// Prefixes the fetch day so a later construction can tell whether the cache is
				// from today.
				String comBineResult=nowMonthDay+"#"+result;
				shared_players.edit().putString(myId, comBineResult).commit();
				// 保存下来
				analyzeData(result);
				
			} else {
				Toast.makeText(mContext, mContext.getString(R.string.no_data), 2000).show();
			}

		}

		@Override
		protected String doInBackground(String... params) {
			myId = params[0];
			// myId is kept in the task so onPostExecute can key the cache entry.
			String result = process(88, myId);
			return result;
		}

	}


    /**
     * 处理部分,获取数据
     * @param ruleId 规则的ID
     * @param content 请求的内容，传入分类的ID
     * @return 服务器返回并解码后的数据
     */
    public String process(int ruleId, String content) {
    	// The category id is encoded and appended directly to the base URL chosen for ruleId.
    	String encodeContent = UtilsTools.encode(content.getBytes());
    	HttpGetConnection http = new HttpGetConnection();
    	if (isBackup) {
			HTTP_URL = urlManage_2.getURL(ruleId);//备份地址
		} else {
			HTTP_URL = urlManage.getURL(ruleId);
		}
    	
		postUrl = HTTP_URL + encodeContent;
		
		Print.System("目标地址是   post url is  " + postUrl);
		
    	String result_comment = null;
    	//建立连接
		if (isCmwap) {
			System.out.println("isCmwap");
			result_comment = http.conByCnwap(postUrl);
		} else {
			System.out.println("not Cmwap");
			result_comment = http.getContentFromURL(postUrl);
		}
		Print.System("得到的源数据是    "+result_comment);
		// A missing or empty response returns null and flips isBackup, so this object's next
		// process call uses the other server.
		if (result_comment == null || "".equals(result_comment)) {
			show_comment = null;
			isBackup = !isBackup;
		} else {
			decode_str = UtilsTools.decode(result_comment); // 获得数据
			show_comment = new String(decode_str, 0, decode_str.length);
		}

		return show_comment;
	}
	
}
