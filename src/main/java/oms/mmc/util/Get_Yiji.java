/*
 * Produces the day's yi and ji texts plus two further values for a widget, and delivers them as a
 * broadcast on the caller's intent. The constructor stamps today's date. It then either replays a
 * same-day cache from the "yiji" preferences at once, or starts a thread that fetches a
 * '#'-separated reply from a date-keyed URL, parses it, caches it under that date and broadcasts.
 * The public yi and ji fields are written by that thread, so they can still be null when the
 * constructor returns.
 */
package oms.mmc.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import java.util.Calendar;

import oms.mmc.fortunetelling.R;

public class Get_Yiji {
	
	/**
	 * Action set on the intent before every broadcast, cached or fetched, so receivers filtering
	 * on it get each result.
	 */
	private static final String WIDGET_ACTION = "com.velviria.widget.fresh_data"; // 小部件发送广播数据刷新
	
	private URLManage urlManage;
	private URLManage_2 urlManage_2;
	private HttpGetConnection httpConnection;
	private String postUrl = null;
	private String result_comment = null;
	/**
	 * Chooses between the two URL sources; it is flipped after an empty or null reply so that a
	 * later fetch on this object asks the other one.
	 */
	private boolean isBackup = false;
	private Context mcontext;
	private String show_comment = null;
	private byte[] decode_str;
	private boolean progressStatus= false;
	private Handler handler = new Handler();
	
	private Intent intent;
	
	
	/**
	 * Raw reply fields with a trailing space appended, kept before the comma handling below.
	 */
	public String yi_str = "";
	public String ji_str = "";
	
	private String yinli_str;
	private String chongsa_str;
	
	public String yi = null;
	public String ji = null;
	
	public String putData = "";
	
	
	/**
	 * Sends its broadcast either synchronously here on a cache hit or later from a worker thread;
	 * getData must run before processWork because both the cache check and the request use
	 * putData.
	 */
	public Get_Yiji(Context context, Intent intent) {
		mcontext = context;
		this.intent = intent;
		getData();
		processWork();
	}

	public void getData() {
		// Calendar.MONTH is zero-based, hence the +1; no field is zero-padded, so January gives
		// month 1, not 01.
		Calendar cal = Calendar.getInstance();
		int nowYear = cal.get(Calendar.YEAR);
		int nowMonth = cal.get(Calendar.MONTH) + 1;
		int nowDate = cal.get(Calendar.DAY_OF_MONTH);
		putData = nowYear + "-" + nowMonth + "-" + nowDate;
	}

	private void doGetHttpData() {
		urlManage = new URLManage(mcontext);
		urlManage_2 = new URLManage_2(mcontext);
		// The date string's bytes are encoded by UtilsTools.encode and appended to the URL at
		// index 12 of whichever manager isBackup selects.
		if (isBackup) {
			postUrl = urlManage_2.getURL(12) + UtilsTools.encode(putData.getBytes());
		} else {
			postUrl = urlManage.getURL(12) + UtilsTools.encode(putData.getBytes());
		}
		httpConnection = new HttpGetConnection();
		result_comment = httpConnection.getContentFromURL(postUrl);
		// Any non-empty body becomes show_comment; an empty or null one clears it, which strSplit
		// later turns into the fail strings.
		if (result_comment != null && !"".equals(result_comment)) {
			decode_str = result_comment.getBytes();
			show_comment = new String(decode_str, 0, decode_str.length);
		} else {
			show_comment = null;
			isBackup = !isBackup?true:false;
		}
	}
	
	private void processWork(){
		SharedPreferences pref = mcontext.getSharedPreferences("yiji", Context.MODE_PRIVATE);
		if (pref != null) {
			String listDate = pref.getString("date", "");
			if (listDate.equals("")) {
				progressStatus = true;
			} else {
				// Both strings have the form year-month-day, so comparing the three split parts
				// field by field detects a same-day cache; any other stored date forces a refresh.
				String nowDateString[] = putData.split("-");
				String listDateString[] = listDate.split("-");
				if (nowDateString[2].equals(listDateString[2])
						&& nowDateString[1].equals(listDateString[1])
						&& nowDateString[0].equals(listDateString[0])) {
					progressStatus = false;
					// A hit broadcasts right away from the constructor, with the values read
					// back from the cache.
					yi = pref.getString("yi", mcontext.getResources().getString(R.string.array_index_error));
					ji = pref.getString("ji", mcontext.getResources().getString(R.string.array_index_error));
					yinli_str = pref.getString("yinli", null);
					chongsa_str = pref.getString("chongsa", null);
					setIntentData();
				} else {
					progressStatus = true;
				}
			}
		} else {
			progressStatus = true;
		}
		
		// A miss runs the network fetch off the calling thread; the finally block makes sure a
		// broadcast still goes out if doGetHttpData throws, with show_comment keeping its earlier
		// value.
		if (progressStatus) {
			new Thread(new Runnable() {
				
				public void run() {
					try {
						doGetHttpData();
					} catch (Exception e) {
						Log.v("isBackup", String.valueOf(progressStatus));
					}finally{
						strSplit();
						setIntentData();
					}
				}

				private void strSplit() {
					if (show_comment != null) {
						Log.v("ShowComment", show_comment);
						// Expects at least four '#'-separated fields (yi, ji, yinli, chongsa);
						// with fewer, the broadcast carries the error strings.
						final String result[] = show_comment.split("#");
						if (result.length < 4) {
							yi = mcontext.getResources().getString(R.string.array_index_error);
							ji = mcontext.getResources().getString(R.string.array_index_error);
							return;
						}
						
						yi_str = result[0]+" ";
						ji_str = result[1]+" ";
						
						yinli_str = result[2];
						chongsa_str = result[3];
						
						// Only the first two comma-separated items are kept: result[0] "A,B,C"
						// gives yi_str "A,B,C " and yi "A B". Without a comma, or with one only at
						// index 0, yi keeps the trailing space.
						if (yi_str.indexOf(",")>0) {
							String get_yi[] = yi_str.split(",");
							yi = get_yi[0] + " " + get_yi[1];
						}else {
							yi = yi_str;
						}
						
						if (ji_str.indexOf(",")>0) {
							String get_ji[] = ji_str.split(",");
							ji = get_ji[0] + " " + get_ji[1];
						}else {
							ji = ji_str;
						}
						
						// Only a fully parsed reply is cached, so a short or failed reply is
						// fetched again next time.
						SharedPreferences prefinfo = mcontext.getSharedPreferences("yiji", Context.MODE_PRIVATE);
						SharedPreferences.Editor prefEdit = prefinfo.edit();
						prefEdit.putString("date", putData);
						prefEdit.putString("yi", yi);
						prefEdit.putString("ji", ji);
						prefEdit.putString("yinli", yinli_str);
						prefEdit.putString("chongsa", chongsa_str);
						prefEdit.commit();
					} else {
						yi = mcontext.getResources().getString(R.string.array_index_fail);
						ji = mcontext.getResources().getString(R.string.array_index_fail);
					}
				}
			}).start();
		}
	}
	
	
	/**
	 * Writes into the intent given to the constructor, so repeated calls overwrite the same
	 * extras; a null yinli or chongsa is put as it is.
	 */
	private void setIntentData(){
		intent.putExtra("yi", yi);
		intent.putExtra("ji", ji);
		intent.putExtra("yinli", yinli_str);
		intent.putExtra("chongsa", chongsa_str);
		intent.setAction(WIDGET_ACTION);
		mcontext.sendBroadcast(intent);
	}

	/**
	 * getData only refreshes putData; yi is returned as last set, null until the cache read or the
	 * worker thread assigns it.
	 */
	public String GetYi() {
		getData();
		return yi;
	}

	public String GetJi() {
		getData();
		return ji;
	}

}
