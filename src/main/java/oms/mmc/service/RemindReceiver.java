/*
 * Drives the app's periodic reminder notifications from one broadcast receiver. remind() arms or
 * cancels an hourly RTC_WAKEUP alarm that targets this receiver, and clock-change or connectivity
 * broadcasts re-arm it. Each action-less broadcast starts a worker thread that runs every check in
 * a fixed order, locked on the service object. The checks share state through the "remind"
 * preferences: per-reminder timestamps where 0 switches a reminder off, plus fetched values.
 * loadingData stores those values, and the plugin, update and unread-message checks read them
 * later in the same pass. Every notification goes through the getNotification overloads, which
 * build a PendingIntent and a RemoteViews layout.
 */
package oms.mmc.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.format.Time;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.RemoteViews;

import jason.animat.util.MyRandom;
import jason.animat.util.Operatable.FreeOperate;
import jason.application.component.TrendsService;

import java.util.Calendar;
import java.util.HashMap;

import oms.mmc.database.FortunetellingDbAdapter;
import oms.mmc.database.LaunchDBAdapter;
import oms.mmc.fortunetelling.AppMarketMain;
import oms.mmc.fortunetelling.BaZiYunCheng.BaZiYunChengInfo;
import oms.mmc.fortunetelling.BaZiYunCheng.BaZiYunChengInfo.BaZiDuanPing;
import oms.mmc.fortunetelling.BaZiYunCheng.UserInfo;
import oms.mmc.fortunetelling.FirstLoad;
import oms.mmc.fortunetelling.NotificationModelActivity;
import oms.mmc.fortunetelling.R;
import oms.mmc.fortunetelling.SnsManager;
import oms.mmc.ui.base.BaseActivity;
import oms.mmc.util.GetData;
import oms.mmc.util.JieQi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for the repeating alarm set in remind() and for clock and network broadcasts. Each
 * action-less delivery runs all the checks once; each check decides from stored timestamps and the
 * current hour whether to notify.
 */
public class RemindReceiver extends BroadcastReceiver
{
    /**
     * Milliseconds the worker thread sleeps before taking the lock.
     */
    private static int sleeptime = 5;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // The alarm intent built in remind() carries no action, so only action-less intents reach
        // the reminder pass below; the two system actions only re-arm the alarm.
        if (intent.getAction() != null)
        {
            if (intent.getAction().equals(Intent.ACTION_TIME_CHANGED))
            {
                // After a clock change the alarm is re-armed with isOpen 1, which skips the
                // openAlarm preference check that isOpen 0 would make.
                remind(context, 1);
                return;
            }
            else if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION))
            {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                // Re-arms the alarm only when an active network is available.
                if (info != null && info.isAvailable())
                {
                    remind(context, 1);
                }
                // Connectivity broadcasts return here whether or not a network is available, so
                // they never run the reminder checks directly.
                return;
            }
        }

        // The posted operation is handed a Service. The work goes onto a new thread so the network
        // and database calls run off the thread that calls frOperate.
        TrendsService.post(context, new TrendsService.TaskOperate<Service>(){

			@Override
			public <F> F frOperate(final Service ob) {				
				new Thread(new Runnable() {					
					@Override
					public void run() {						
						try {
							//短暂等待（毫秒）
							Thread.sleep(sleeptime);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						
 						// Locks on the service object so overlapping passes run one at a time. The
 						// order matters: loadingData stores newPluginName, ljUpdateInfo and
 						// unReadInfoNum, which remindLJupdate, remindNewPlugin and
 						// remindUnReadInfo read later in this same pass.
 						synchronized (ob) {
							remindActivate(ob);
							remindSpecialDate(ob);
						    loadingData(ob);
							uploadingLaunchData(ob);
							remindLJupdate(ob);
							remindNewPlugin(ob);
							remindUnReadInfo(ob);
						}
					}
				}).start();
				return null;
			}
        	
        });
        
    }
    
    
    /**
     * 接口统一调用
     * @param context
     */
    private void loadingData(Context context)
    {
    	// All timing state for the batched server request lives in the "remind" preferences under
    	// getAllDataTime.
    	SharedPreferences remindInfo = context.getSharedPreferences("remind",
                Context.MODE_PRIVATE);
    	
    	long nowTime = System.currentTimeMillis(); 
    	Time t = new Time();
        t.setToNow();
        int hour = t.hour; // 0-23  
        // If getAllDataTime is absent, the default is now plus a random offset between -30 and -18
        // hours. After the subtraction below, the age is 18–30 hours, so a first fetch happens
        // only when the draw lands beyond 24 hours.
        long getDataTime = remindInfo.getLong("getAllDataTime", nowTime + MyRandom.nextLong(-(1000*60*60*30), -(1000*60*60*18)));
     	// This single editor collects every callback's writes. It is committed at the end even
     	// when no request is made.
     	Editor editor = context.getSharedPreferences("remind",
                Context.MODE_PRIVATE).edit();
     	//一天请求一次，请求时间上下浮动若干小时
     	getDataTime = nowTime - getDataTime;
     	//只在上午4点到下午5点之间请求
     	if((hour > 3 && hour < 17) && (getDataTime > (24 * 60 * 60 * 1000) || getDataTime < -(12 * 60 * 60 * 1000))){
     		//请求数数据
     		JSONArray rqJsonArray = new JSONArray();
     		// Maps each request target to the callback for the matching returnData. Response
     		// entries whose target has no callback are ignored.
     		final HashMap<String, FreeOperate<String>> runMap = new HashMap<String, FreeOperate<String>>();
     		
     		FortunetellingDbAdapter fDb = new FortunetellingDbAdapter(context);
     		fDb.open();
     		//读取已经托管的插件
            Cursor aal = fDb.getAllActivateList();
            try
            {
                JSONArray ja = new JSONArray();
                while (aal.moveToNext())
                {
                    JSONObject param = new JSONObject();
                    param.put("versionCode", aal.getInt(aal.getColumnIndexOrThrow("VersionCode")));
                    param.put("packageName", aal.getString(aal.getColumnIndexOrThrow("PackageName")));
                    ja.put(param);
                }

                JSONObject rqJsonObject = new JSONObject();
        		rqJsonObject.put("target", "updateTips");
        		//data
        		rqJsonObject.put("requestData", ja);

        		rqJsonArray.put(rqJsonObject);
        		
        		// Stores the raw updateTips returnData as newPluginName, which remindNewPlugin
        		// shows during its evening window.
        		runMap.put("updateTips", new FreeOperate<String>() {
					@Override
					public <F> F frOperate(String ob) {
						String result = ob;
						editor.putString("newPluginName", result);
						return null;
					}
				});
                
            }
            catch (Exception e1)
            {
                e1.printStackTrace();
            }
            finally
            {
                // Closes the cursor and adapter even when building the JSON throws. In that case
                // the updateTips request may not have been added to the batch.
                aal.close();
                fDb.close();
            }
            
          //新插件 ends ------
          //特殊功能更新检测 starts ------
			try {
				// Sends this app's own versionCode as specialcheck. The reply is stored as
				// ljUpdateInfo, which remindLJupdate expects to be "no" or "number,url".
				PackageInfo pi = context.getPackageManager()
						.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
				int versionCode = pi.versionCode;
				
				JSONObject rqJsonObject = new JSONObject();
        		rqJsonObject.put("target", "specialcheck");
        		//data
        		rqJsonObject.put("requestData", versionCode);

        		rqJsonArray.put(rqJsonObject);

            	runMap.put("specialcheck", new FreeOperate<String>() {
					@Override
					public <F> F frOperate(String ob) {
						String result = ob;
						editor.putString("ljUpdateInfo", result);
						return null;
					}
				});
			} catch(Exception e1){
				e1.printStackTrace();
			}
         //特殊功能更新检测 ends ------
			
        //未读信息 starts ---------------    
     		SharedPreferences passwdfile = context.getSharedPreferences("UserInfo",
					Context.MODE_PRIVATE);
			String userName = passwdfile.getString("UserName", "");

			// Asks for the unread count only for a logged-in user, and only while the unReadInfo
			// reminder is not switched off (0).
			if (userName != null && !"".equals(userName) && remindInfo.getLong("unReadInfo", -1) != 0) {
				try {
					JSONObject rqJsonObject = new JSONObject();
            		rqJsonObject.put("target", "getReadedNum");
            		//data
            		rqJsonObject.put("requestData", userName);
            		
            		rqJsonArray.put(rqJsonObject);
            		
            		runMap.put("getReadedNum", new FreeOperate<String>() {
						@Override
						public <F> F frOperate(String ob) {
							try {
								// getReadedNum returnData is a JSON object whose "count" string is
								// parsed to an int and stored as unReadInfoNum.
								JSONObject content = new JSONObject(ob);
								String result = content.getString("count");
								editor.putInt("unReadInfoNum", Integer.parseInt(result));
							} catch (JSONException e) {
								e.printStackTrace();
							}
							return null;
						}
					});
				} catch(Exception e1){
					e1.printStackTrace();
				}
			}

         //未读消息ends ------
            
			
			GetData gd = new GetData(context);
			
			// All targets go in one batched request. The reply is expected to be a JSON array of
			// {target, returnData} objects.
			String result_str = gd.doGetData(rqJsonArray.toString(), 52, 1);
			// A null or empty reply leaves getAllDataTime unchanged, so the next hourly pass
			// within hours 4–16 tries again.
			if(result_str != null && !"".equals(result_str)) {
				JSONArray rtJsonArray;
				try {
					rtJsonArray = new JSONArray(result_str);
					// Each reply element is handled on its own; a malformed element is logged and
					// the loop moves on.
					for(int i = 0; i < rtJsonArray.length(); i ++){
						try{
							JSONObject rtJsonObject = rtJsonArray.getJSONObject(i);
							String target = rtJsonObject.getString("target");
							FreeOperate<String> frRun = runMap.get(target);
							if(frRun != null){
								frRun.frOperate(rtJsonObject.getString("returnData"));
							}
						} catch(JSONException e1){
							e1.printStackTrace();
						}
					}
					
					// The next fetch base is today at hour 4 with the current minutes kept, plus
					// 0–11 hours. Example: now 10:20, draw 3h gives 07:20 today, so the next fetch
					// comes after 07:20 tomorrow.
					Calendar calendar = Calendar.getInstance();
					calendar.set(Calendar.HOUR_OF_DAY, 4);//凌晨4点后
					editor.putLong("getAllDataTime", (calendar.getTimeInMillis() + MyRandom.nextLong(0, 1000 * 60 * 60 * 11)));
					editor.commit();
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}
     	}
     	
     	// Commits writes when no reply arrived or parsing failed; it may commit an empty editor.
     	editor.commit();
    }
    
    private void remindBaZi(Context context)
    {
    	SharedPreferences remindInfo = context.getSharedPreferences("remind",
                Context.MODE_PRIVATE);
    	// 0 switches this reminder off. An absent key gives -1, which makes the age below very
    	// large, so the reminder is eligible.
    	long lastRemind = remindInfo.getLong("baZiYunCheng_lastTime", -1);
        if (lastRemind == 0)
        {
            return;
        }
        long nowTime = System.currentTimeMillis(); 
        long differ = (nowTime - lastRemind);
        // Also needs the special-date reminder (lastRemind_102) to be over 4 hours old, besides 7
        // hours since the last BaZi reminder.
        long specialDateLast = (nowTime - remindInfo.getLong("lastRemind_102",
                -1));
        if (differ > 25200000 && specialDateLast > 14400000)
        {
            Time t = new Time();
            t.setToNow();
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 9);//上午9点后
            // The value stored on sending is today at 9 o'clock (current minutes kept) plus up to
            // one hour, not the real send time.
            nowTime = calendar.getTimeInMillis() + MyRandom.nextLong(0, 3600000);//1小时内取随机数
            
         // 早上9-10点提醒 -----------------------------------------------------------------------------
            if (t.hour >= 9 && t.hour < 10){
                //更新发送时间
                Editor editor = context.getSharedPreferences("remind",
                        Context.MODE_PRIVATE).edit();
                // The time is written before the login check, so the day's slot is used up even
                // when no user is logged in.
                editor.putLong("baZiYunCheng_lastTime", nowTime);
                editor.commit();
                UserInfo userInfo = new UserInfo(context);
                userInfo.initUserInfo();
                SharedPreferences passwdfile = context.getSharedPreferences("UserInfo",
                        Context.MODE_PRIVATE);
                String userName = passwdfile.getString("UserName", "");
                if(userName != null && !"".equals(userName)) {
	                BaZiYunChengInfo baZiYunChengInfo = userInfo.getBaZiYunChengInfo();
	                BaZiDuanPing baZiDuanPing= baZiYunChengInfo.new BaZiDuanPing();
	                //运程评分和内容
	                String[] text = new String[2];
	                // The title formats in the fortune score; the body is the fortune commentary.
	                text[0] = String.format(context.getResources().getString(R.string.remindText_baZiYunCheng_title), 
	                        baZiDuanPing.getYunChengScroe());
	                text[1] = baZiDuanPing.getDuanPing();
	                
	                // Goes through the Intent overload, which decides between an activity and a
	                // service PendingIntent.
	                Intent notificationIntent = new Intent(context, SnsManager.class);  
	                notificationIntent.putExtra("back_action", 1);
	                notificationIntent.putExtra("switch_index", 1);
	                getNotification(
	                        context,
	                        new int[] { R.string.remindSetting_baZiYunCheng_title,
	                                R.drawable.tixing_teshuri, 107 },
	                        notificationIntent, text); 
                }
            }
            
        }
        else if (differ < -43200000)
        {
            Editor editor = context.getSharedPreferences("remind",
                    Context.MODE_PRIVATE).edit();
            // Clock moved back more than 12 hours: the stored time is set to 11 hours ago. That
            // age is already over 7 hours, so the next in-window pass can fire.
            editor.putLong("baZiYunCheng_lastTime", nowTime - 39600000);// 减去11小时
            editor.commit();
        }
    }
    
    /**
     * Resets the stored unread count to 0. remindUnReadInfo then stays quiet until loadingData
     * fetches a positive count.
     */
    public static void clearUnReadInfo(Context context)
    {
    	//清空未读信息数
        Editor editor = context.getSharedPreferences("remind",
                Context.MODE_PRIVATE).edit();
        editor.putInt("unReadInfoNum", 0);
        editor.commit();
    }
    private void remindUnReadInfo(Context context)
    {
    	SharedPreferences remindInfo = context.getSharedPreferences("remind",
                Context.MODE_PRIVATE);
        // 0 switches the unread reminder off. An absent key gives -1, which makes any age qualify.
        long unReadInfo = remindInfo.getLong("unReadInfo", -1);
        if (unReadInfo == 0)
        {
            return;
        }
        long nowTime = System.currentTimeMillis();
        long differ = (nowTime - unReadInfo);
        Time t = new Time();
        t.setToNow();
        // 更新发送时间
        Editor editor = context.getSharedPreferences("remind",
                Context.MODE_PRIVATE).edit();
        
        // The count written by loadingData's getReadedNum callback.
        int unReadInfoNum = remindInfo.getInt("unReadInfoNum", 0);
        
        SharedPreferences passwdfile = context.getSharedPreferences("UserInfo",
				Context.MODE_PRIVATE);
		String userName = passwdfile.getString("UserName", "");
		if (userName != null && !"".equals(userName)) {
        
        // Notifies from 11:00 onward when the last reminder is over 24 hours old and the count is
        // positive.
        if(t.hour >= 11 && differ > 86400000 && unReadInfoNum > 0
        ){
            String[] text = new String[2];
            int notifyId = 106;
            text[0] = context.getResources().getString(R.string.app_name);
            // Replaces the "XX" placeholder in the message with the count.
            text[1] = (context.getString(R.string.remindText_unReadInfo_content).replace("XX", unReadInfoNum + "")) ;
            
            Intent notificationIntent = new Intent(context,
                    NotificationModelActivity.class);

            notificationIntent.putExtra("goBack", "oms.mmc.fortunetelling.FirstLoad");

            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
            // Setting the data to the notification id keeps this intent distinct from other
            // reminders' intents, so FLAG_UPDATE_CURRENT does not merge their PendingIntents.
            notificationIntent.setData(Uri.parse(notifyId + ""));
            
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                    notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            getNotification(context, new int[] { R.string.app_name,
                                R.drawable.sns_share_1, notifyId }, contentIntent, text);
            
            // The next base is today at 11 o'clock plus up to 12 hours. With the 24-hour rule, the
            // next reminder comes on a later day.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 11);//上午11点后
            editor.putLong("unReadInfo", calendar.getTimeInMillis() + MyRandom.nextLong(0, 43200000));//12小时内取随机数
        }
        else if (differ < -43200000) // 若系统时间被调前
        {
            
            // Clock moved back: the stored time is set to 5 hours ago, so the 24-hour wait
            // effectively restarts.
            editor.putLong("unReadInfo", nowTime - 18000000);// 减去5小时
        }
		}
        // Commits even when nothing was written, and even for a logged-out user.
        editor.commit();
    }
    
    private void uploadingLaunchData(Context context){
    	SharedPreferences data = context.getSharedPreferences(
				"suanming", Context.MODE_PRIVATE);
		// Upload timing lives in the "suanming" preferences. A default of 0 makes the first check
		// pass.
		long uploadingTime = data.getLong("uploadingTime", 0);
		long dataTime = System.currentTimeMillis();
		// Uploads when over 24 hours have passed, or when the stored time is more than 12 hours in
		// the future.
		if (dataTime - uploadingTime > 86400000 || dataTime - uploadingTime < -43200000) {
			//上传数据
	        LaunchDBAdapter ldbr = new LaunchDBAdapter(context);
	    	ldbr.open();
	        Cursor currsor = ldbr.getLaunchAllData(); 
	        JSONArray ja = new JSONArray();
	        int cc =0;
	        try{
	        	while(currsor.moveToNext()){
					JSONObject param = new JSONObject();
					param.put("userId", currsor.getString(currsor.getColumnIndexOrThrow("userId")) );
					param.put("versionCode", currsor.getInt(currsor.getColumnIndexOrThrow("versionCode")) );
					// The stored millisecond date is sent as seconds. The IMEI column goes under
					// the key "imsi" and localPhoneType under "ui".
					param.put("date", currsor.getLong(currsor.getColumnIndexOrThrow("date"))/1000 );
					param.put("imsi", currsor.getString(currsor.getColumnIndexOrThrow("IMEI")) );
					param.put("ui", currsor.getString(currsor.getColumnIndexOrThrow("localPhoneType")) );
					ja.put(param);
					cc++;
				}
	        	// With no rows there is no request, and uploadingTime stays the same, so the check
	        	// repeats each pass.
	        	if(cc > 0){
	        		GetData gd = new GetData(context);
		            gd.setHttpType(2);
		            String result_str = gd.doGetData(ja.toString(), 57, 1);

		            // Local rows are deleted, and the timer advanced, only when the reply is
		            // exactly "success". Otherwise the rows stay for a later attempt.
		            if(result_str.equals("success")) {
		            	ldbr.DeleteAllData();
		            	//更新上传时间
		            	Editor editor = context.getSharedPreferences(
		        				"suanming", Context.MODE_PRIVATE).edit();
		            	// The next base is now ±12 hours, so the next upload comes between 12 and
		            	// 36 hours later.
		            	editor.putLong("uploadingTime", dataTime + MyRandom.nextLong(-43200000, 43200000));
		            	editor.commit();
		            }
	        	}
	        	
	        } catch (Exception e){
				e.printStackTrace();
			} finally{
		        currsor.close();
		    	ldbr.close();
			}
		}
    }
    
    private void remindSpecialDate(Context context)
    {
        SharedPreferences remindInfo = context.getSharedPreferences("remind",
                Context.MODE_PRIVATE);
        // lastRemind_102 is shared by festival, solar-term, birthday and fallback BaZi reminders,
        // so sending any of them holds back the rest. 0 switches them all off.
        long lastRemind = remindInfo.getLong("lastRemind_102", -1);
        if (lastRemind == 0)
        {
            return;
        }
        
        long nowTime = System.currentTimeMillis();
        long differ = (nowTime - lastRemind);
        // Runs only when the last such reminder is over 7 hours old.
        if (differ > 25200000)
        {
        	Time t = new Time();
            t.setToNow();
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 6);//早上6点后
            // The time to store on sending is today at 6 o'clock plus up to 3 hours, with current
            // minutes kept.
            nowTime = calendar.getTimeInMillis() + MyRandom.nextLong(0, 10800000);//3小时内取随机数
            
            // 早上6-9点提醒 -----------------------------------------------------------------------------
            if (t.hour >= 6 && t.hour < 9){
                JieQi jq = new JieQi(context);

                // 中西方节日处理
                String[] felicitation = context.getResources().getStringArray(
                        R.array.religionFestival);

                // Festival names are set before the date. Time.month is 0-based and is passed as
                // is.
                jq.setSolarFestivals(felicitation);
                jq.set(t.year, t.month, t.monthDay);

                String lf = jq.getLunarFestival();
                String sf = jq.getSolarFestival();
                String st = jq.getSolarTerms();
                
                //从资源里获取节气各书祝福语
                String[] solarFelicitate = context.getResources().getStringArray(R.array.solarFelicitate);
                String lff = "";
                String sff = "";
                String stf = "";
                // Entries are "name:greeting". Because of the else-if chain, a name equal to more
                // than one of lf, sf or st fills only the first match.
                for(int i = 0; i < solarFelicitate.length; i ++ ){
                	String[] sfs = solarFelicitate[i].split(":");
                	if(sfs[0].equals(lf)){
                		lff = sfs[1];
                	}else if(sfs[0].equals(sf)){
                		sff = sfs[1];
                	}else if(sfs[0].equals(st)){
                		stf = sfs[1];
                	}
                }
                
                //没有节日和节气祝福语时，发送八字运程提醒
                if(stf.equals("") && lff.equals("") && sff.equals("")){
                    //更新发送时间
                    Editor editor = context.getSharedPreferences("remind",
                            Context.MODE_PRIVATE).edit();
                    editor.putLong("lastRemind_102", nowTime);
                    editor.commit();
                    UserInfo userInfo = new UserInfo(context);
                    userInfo.initUserInfo();
                    SharedPreferences passwdfile = context.getSharedPreferences("UserInfo",
                            Context.MODE_PRIVATE);
                    String userName = passwdfile.getString("UserName", "");
                    if(userName != null && !"".equals(userName)) {
    	                BaZiYunChengInfo baZiYunChengInfo = userInfo.getBaZiYunChengInfo();
    	                BaZiDuanPing baZiDuanPing= baZiYunChengInfo.new BaZiDuanPing();
    	                //运程评分和宜忌，或内容
    	                
    	                String[] yiJi = userInfo.getYiJi();
    	                
    	                SpannableStringBuilder contentBuilder = new SpannableStringBuilder();
    	                // Without yi/ji data the body is the commentary. Otherwise it is a green
    	                // "yi" label, the yi text, a gray "ji" label and the ji text. Yi text over
    	                // 12 characters is cut to its first 12 plus "...".
    	                if(yiJi == null){
    	                	contentBuilder.append(baZiDuanPing.getDuanPing());
    	                } else {
    		                contentBuilder.append(getGreenSpannable(context.getString(R.string.text_yi)+" ", context)); 
    		                if(yiJi[0].length() > 12){
    		                	yiJi[0] = yiJi[0].substring(0, 12) + "...";
    		                }
    		                contentBuilder.append(yiJi[0]+" ");
    		                contentBuilder.append(getGraySpannable(context.getString(R.string.text_ji)+" ", context));
    		                contentBuilder.append(yiJi[1]);
    	                }
    	                
    	                CharSequence[] text = new CharSequence[2];
    	                text[0] = String.format(context.getString(R.string.remindText_baZiYunCheng_title), 
    	                        baZiDuanPing.getYunChengScroe());
    	                text[1] = contentBuilder;
    	                
    	                Intent notificationIntent = new Intent(context, SnsManager.class);  
    	                notificationIntent.putExtra("back_action", 1);
    	                notificationIntent.putExtra("switch_index", 1);
    	                getNotification(
    	                        context,
    	                        new int[] { R.string.remindSetting_baZiYunCheng_title,
    	                                R.drawable.tixing_teshuri, 107 },
    	                        notificationIntent, text); 
                    }
                }
                
                // Each greeting uses its own id (105, 104, 103), so a day with a solar term and a
                // festival shows several notifications at once.
                if (!stf.equals("")){
                    Editor editor = context.getSharedPreferences("remind",
                            Context.MODE_PRIVATE).edit();
                    editor.putLong("lastRemind_102", nowTime);
                    editor.commit();
                    String[] text = new String[2];
                    text[0] = context.getResources().getString(
                            R.string.remindText8)
                            + st;
                    text[1] = context.getResources().getString(R.string.ljzhufu) + stf;
                    getNotification(
                            context,
                            new int[] { R.string.remindText_specialDate,
				            R.drawable.tixing_teshuri, 105 },
                            FirstLoad.class, text);
                }
                if (!lff.equals("")){
                    Editor editor = context.getSharedPreferences("remind",
                            Context.MODE_PRIVATE).edit();
                    editor.putLong("lastRemind_102", nowTime);
                    editor.commit();
                    String[] text = new String[2];
                    text[0] = context.getResources().getString(
                            R.string.remindText8)
                            + lf;
                    text[1] = context.getResources().getString(R.string.ljzhufu) + lff;

                    getNotification(context, new int[] {
                            R.string.remindText_specialDate,
                            R.drawable.tixing_teshuri, 104 }, FirstLoad.class,
                            text);
                }
                if (!sff.equals("")){
                    Editor editor = context.getSharedPreferences("remind",
                            Context.MODE_PRIVATE).edit();
                    editor.putLong("lastRemind_102", nowTime);
                    editor.commit();
                    String[] text = new String[2];
                    text[0] = context.getResources().getString(
                            R.string.remindText8)
                            + sf;
                    text[1] = context.getResources().getString(R.string.ljzhufu) + sff;

                    getNotification(context, new int[] {
                            R.string.remindText_specialDate,
                            R.drawable.tixing_teshuri, 103 }, FirstLoad.class,
                            text);
                }

            }
            
         //用户生日  -------------------------------------------------------------------------
            if (t.hour == 0){
            	//读取用户生日
            	SharedPreferences userdata = context.getSharedPreferences("suanming", Context.MODE_PRIVATE);
            	int user_day_point = userdata.getInt("user_day_point", -1);
            	int user_month_point = userdata.getInt("user_month_point", -1);
            	// The stored day is compared +1 and the month as is, against Time's 0-based month.
            	// Example: day point 14 and month point 2 fire on March 15.
            	if (t.monthDay == user_day_point+1 && t.month == user_month_point) {//生日在本日发送一次
                    Editor editor = context.getSharedPreferences("remind",
                            Context.MODE_PRIVATE).edit();
                    editor.putLong("lastRemind_102", nowTime);
                    editor.commit();
                    
                    //获取用户姓名，如果没有则拼段
                    String useName = userdata.getString("userName_meg", "");
                    // sex 0, or an absent value, picks "先生"; any other value picks "小姐".
                    int sex = userdata.getInt("sex_meg", 0);
                    StringBuffer sb = new StringBuffer(
                    		context.getResources().getString(R.string.yourBirthday));
                    if(!useName.equals("")){
                    	if(sex == 0 ){
                    		// The name is inserted after the honorific at the same offset 3, so it
                    		// ends up in front of it. The base string needs at least three
                    		// characters.
                    		sb.insert(3, "先生");
                    	} else {
                    		sb.insert(3, "小姐");
                    	}
						sb.insert(3, useName);
                    } else {
                    	// Without a stored name, the first two characters of the app name and of
                    	// the login label are inserted instead.
                    	sb.insert(
                    			3,
                    			context.getResources()
                    					.getString(R.string.app_name).substring(
                    							0, 2)
                    					+ context
                    							.getResources()
                    							.getString(
                    									R.string.loginUserNameLabel)
                    							.substring(0, 2));
                    }
                    String[] text=new String[2];
                    text[0] = context.getResources().getString(R.string.remindText7);
                    text[1] = sb.toString();
                    getNotification(context, new int[] {
                            R.string.remindText_specialDate,
                            R.drawable.tixing_teshuri, 102 }, FirstLoad.class,
                            text);
                }
            }
            
        } else if (differ < -43200000) // 若系统时间被调前，更早11小时提醒
        {
            Editor editor = context.getSharedPreferences("remind",
                    Context.MODE_PRIVATE).edit();
            // Clock moved back more than 12 hours: the stored time is set to 11 hours ago, which
            // already passes the 7-hour check.
            editor.putLong("lastRemind_102", nowTime - 39600000);// 减去11小时
            editor.commit();
        }
    }

    private void remindNewPlugin(Context context){
        SharedPreferences remindInfo = context.getSharedPreferences("remind",
                Context.MODE_PRIVATE);
        // 0 switches the new-plugin reminder off.
        long newPlugin = remindInfo.getLong("newPlugin", -1);
        if (newPlugin == 0)
        {
            return;
        }
        long nowTime = System.currentTimeMillis();
        long differ = (nowTime - newPlugin);
        Time t = new Time();
        t.setToNow();
        
        int hour = t.hour; // 0-23  
        int minute = t.minute; // 0-59 

        Editor editor = context.getSharedPreferences("remind",
                Context.MODE_PRIVATE).edit();
    	String strnew = remindInfo.getString("newPluginName", null);
    	// From 19:00 the pending plugin name is dropped. On a SharedPreferences editor, putString
    	// with null removes the key.
    	if(hour > 18){//如果超过晚上7点，就清空数据
    		editor.putString("newPluginName", null);
    	}
    	
        // Needs over 12 hours since the last plugin reminder.
        if(differ > 43200000)//12小时后
        {
        	// Sends only between 17:30 and 18:30 inclusive, and only when loadingData stored a
        	// name.
        	if (((hour == 17 && minute > 29)|| (hour == 18 && minute < 31))//17:30到18:30之间发
        			 && strnew != null)
        	{
        		// The server can return the literal text "null". That is skipped without a
        		// notification, but the name is still cleared below.
        		if(!strnew.equals("null")){
        			//更新发送时间
                    editor.putLong("newPlugin", nowTime);
                    
                    String[] text = new String[2];
                    text[0] = context.getResources().getString(R.string.remindText5);
                    text[1] = strnew;

                    int notifyId = 101;
                    Intent notificationIntent = new Intent(context, AppMarketMain.class);
                     
                    notificationIntent.putExtra("classId", "100");
                    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);  
                    // The data is set to the id so this PendingIntent stays separate from other
                    // reminders' intents.
                    notificationIntent.setData(Uri.parse(notifyId+""));
                    PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);  
                   
                    getNotification(context,
                            new int[] { R.string.remindSetting_newPlugin , R.drawable.tixing_cjshengji, notifyId }, contentIntent, text);
        		}
        		
        		// Clears the name after any in-window attempt, so each fetched name notifies at
        		// most once.
        		editor.putString("newPluginName", null);
        	}
        }else if(differ < -43200000){//若系统时间被调前
        	// Clock moved back: the stored time is set to 5 hours ago.
        	editor.putLong("newPlugin", nowTime - 18000000);//减去5小时
        }
        editor.commit();
    }
    
    private void remindActivate(Context context)
    {
        SharedPreferences remindInfo = context.getSharedPreferences("remind",
                Context.MODE_PRIVATE);
        long nowTime = System.currentTimeMillis();

        // 0 or an absent exitTime means this reminder does nothing.
        long exitTime = remindInfo.getLong("exitTime", 0);
        if (exitTime > 0)
        {
            // Whole days since exit; integer division truncates toward zero.
            long differ = (nowTime - exitTime) / 86400000;
            if (differ >= 30)
            {
                long remindTime = remindInfo.getLong("remindTime", 0);
                // 2592000000 ms is 30 days, so this reminder repeats at most once every 30 days.
                if (nowTime - remindTime > 2592000000l)
                {
                    Editor editor = context.getSharedPreferences("remind",
                            Context.MODE_PRIVATE).edit();
                    editor.putLong("remindTime", nowTime);
                    editor.commit();
                    String text[] = new String[2];
                    // Inserts the day count at offset 4 of remindText1; that string needs at least
                    // four characters.
                    text[0] = (new StringBuffer(context.getResources()
                            .getString(R.string.remindText1))).insert(4,
                            (int) differ + "").toString();
                    text[1] = context.getResources().getString(R.string.remindText2);
                    getNotification(context, new int[] {
                            R.string.remindText_silent, R.drawable.tixing_chenmo,100},
                            FirstLoad.class, text);
                }
            }
            else if (differ < -1)
            { //若系统时间被调前
                Editor editor = context.getSharedPreferences("remind",
                        Context.MODE_PRIVATE).edit();
                editor.putLong("remindTime", nowTime - 90000000);// 减去25小时
                editor.commit();
            }
        }
    }
    
    
    private void remindLJupdate(Context context)
    {
        SharedPreferences remindInfo = context.getSharedPreferences("remind",
                Context.MODE_PRIVATE);
        // 0 switches the update reminder off.
        long checkUpdate = remindInfo.getLong("checkUpdate", -1);
        if (checkUpdate == 0)
        {
            return;
        }
        long nowTime = System.currentTimeMillis();
        long differ = (nowTime - checkUpdate);
        // 518400000 ms is 6 days since the last check.
        if (differ > 518400000)
        {
            try
            {
                String pr = remindInfo.getString("ljUpdateInfo", null);
                String show_comment = pr;
                // Without fetched info nothing happens and checkUpdate is not advanced, so every
                // later pass checks again.
                if (show_comment == null || show_comment.equals(""))
                {
                    
                }
                else
                {
                    if (!show_comment.equals("no"))
                    {
                        // The info is "number,url". The first part must parse as an int; if not,
                        // the exception is caught and nothing is updated.
                        String[] result = show_comment.split(",");
                        Integer.parseInt(result[0]);
                        String typeURL = result[1];

                        String[] text = new String[2];
                        text[0] = context.getResources().getString(R.string.remindText3);
                        text[1] = context.getResources().getString(R.string.remindText4);

                        PendingIntent contentIntent = null;
                        // A URL starting with "market" opens a VIEW activity. Any other URL starts
                        // DownLoadService with the name, url and file name, using data "99" to
                        // match notification id 99.
                        if (typeURL.substring(0, 6).equals("market"))
                        {
                            Intent installIntent = new Intent(
                                    Intent.ACTION_VIEW);
                            installIntent.setData(Uri.parse(typeURL));
                            contentIntent = PendingIntent.getActivity(context,
                                    0, installIntent,
                                    PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        else
                        {
                            Intent notificationIntent = new Intent(context,
                                    DownLoadService.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("name", context.getResources()
                                    .getString(R.string.app_name));
                            bundle.putString("url", typeURL);
                            System.out.println(typeURL);
                            bundle.putString("filename", "lingjimiaosuan");
                            notificationIntent.putExtras(bundle);
                            notificationIntent.setData(Uri.parse("99"));
                            contentIntent = PendingIntent.getService(context, 0,
                                    notificationIntent,
                                    PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        
                        getNotification(context, new int[] {
                                R.string.remindText_LJupdate,
                                R.drawable.tixing_ljshengji, 99 }, contentIntent, text);
                    }
                    // 更新发送时间
                    Editor editor = context.getSharedPreferences("remind",
                            Context.MODE_PRIVATE).edit();
                    // Reached for "no" as well as after a notification: the timer moves to now ±12
                    // hours and the stored info is cleared.
                    editor.putLong("checkUpdate", MyRandom.nextLong(-43200000, 43200000)  + nowTime);
                    editor.putString("ljUpdateInfo", null);
                    editor.commit();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else if (differ < -43200000)
        {
            Editor editor = context.getSharedPreferences("remind",
                    Context.MODE_PRIVATE).edit();
            // Clock moved back: the stored time is set to 10 hours ago.
            editor.putLong("checkUpdate", nowTime - 36000000);// 减去10小时
            editor.commit();
        }
    }
    
    
    /**
     * 绿色加粗文字
     */
    private SpannableString getGreenSpannable(String str, Context context){
    	// Gives the whole string 16dip size, a fixed opaque ARGB color and bold style.
    	// SpannableString lets the notification body mix styles.
    	SpannableString sp = new SpannableString(str);
		sp.setSpan(new AbsoluteSizeSpan(BaseActivity.dipTopx(context, 16.0F)), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    	sp.setSpan(new ForegroundColorSpan(0xff01c03b), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    	return sp;
    }
    
    private SpannableString getGraySpannable(String str, Context context){
    	SpannableString sp = new SpannableString(str);
    	sp.setSpan(new AbsoluteSizeSpan(BaseActivity.dipTopx(context, 16.0F)), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    	// Same as the green version, but the color comes from the R.drawable.gray color resource.
    	sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.drawable.gray)), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    	return sp;
    }
    
    /**
     * 通知显示
     * 
     * @param context
     * @param param 标题资源、图标资源、通知id
     * @param enter
     * @param remindText
     */
    private static void getNotification(Context context, int[] param,
            PendingIntent enter, CharSequence[] remindText){
    	
    	// param[0] is the ticker title resource, param[1] the icon shown both in the status bar
    	// and in the layout, and param[2] the id. Posting the same id again replaces the earlier
    	// notification.
    	NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE);
    		
    	StringBuffer tickerText = new StringBuffer(context.getResources().getString(param[0]));
    	long nowTime = System.currentTimeMillis();
    	Notification notification = new Notification(param[1], tickerText.toString(), nowTime);
        // FLAG_AUTO_CANCEL dismisses the notification when it is tapped.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.contentIntent = enter; 
    
        RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.remind_info);
        
        // remindText[0] fills the title line and remindText[1] the body. A CharSequence keeps
        // spans such as those built in remindSpecialDate.
        view.setTextViewText(R.id.remindText1, remindText[0]);
        view.setTextViewText(R.id.remindText2, remindText[1]);
        view.setImageViewResource(R.id.remindImage, param[1]);
        notification.contentView = view;
        
        mNotificationManager.notify(param[2], notification);
    }
    
	private static void getNotification(Context context, int[] param,
			Intent notificationIntent, CharSequence[] remindText) {
		
		// The caller's intent is changed in place.
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);

		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// 或者不同指定data值，但加入一个不同的 action、category 或 type 或者
		// 指定 component 都可以，但如果不想这么做，就需要使用 FLAG_UPDATE_CURRENT 标志以便更新
		// Extra 部分。
		if (notificationIntent.getData() == null) {
			// An id is set as data only when the caller gave no data. Intents with different data
			// stay distinct PendingIntents under FLAG_UPDATE_CURRENT.
			notificationIntent.setData(Uri.parse(param[2] + ""));
		}

		int type = 0;
		try {
			Class superclass = Service.class;
			// Loads the target component's class by name. A Service subclass gets a service
			// PendingIntent; anything else gets an activity one.
			Class c = Class.forName(notificationIntent.getComponent()
					.getClassName());
			if (superclass.isAssignableFrom(c)) {
				type = 1;
			} else {
				type = 0;
			}
		} catch (Exception e) {
			// If the lookup throws (for example, no component), type stays 0 and an activity
			// PendingIntent is used.
			e.printStackTrace();
		}

		PendingIntent contentIntent = null;
		if (type == 0) {
			contentIntent = PendingIntent.getActivity(context, 0,
					notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		} else if (type == 1) {
			contentIntent = PendingIntent.getService(context, 0,
					notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		}

		getNotification(context, param, contentIntent, remindText);
	}
 
    /**
     * 以启动指定Activity的方式显示通知
     * @param context
     * @param param
     * @param enter
     * @param remindText
     */
    private static void getNotification(Context context, int[] param,
            Class enter, CharSequence[] remindText){
    	
    	// Builds a launcher-style MAIN intent for the given activity class. The data is the
    	// notification id, so each reminder keeps its own PendingIntent.
    	Intent notificationIntent = new Intent(context, enter);
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        //或者不同指定data值，但加入一个不同的 action、category 或 type 或者 指定 component 都可以，但如果不想这么做，就需要使用 FLAG_UPDATE_CURRENT 标志以便更新 Extra 部分。
        notificationIntent.setData(Uri.parse(param[2] + ""));
        
        PendingIntent  contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT); 
        
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getNotification(context, param, contentIntent, remindText);
    }

    /**
     * remind方法启动定时器， 该方法提供外部调用用来改变提醒状态。
     * @param context
     * @param isOpen
     * 外部调用，直接输入1，改变开始提醒状态；输入-1，改变关闭提醒状态；输入0，这状态读取数据，以数据做决定。
     */
    public static void remind(Context context, int isOpen)
    {
        // 0 means "decide from stored settings". openAlarm defaults to 6, so only a stored 0 turns
        // reminders off; any other value turns them on.
        if (isOpen == 0)
        {
        	SharedPreferences remindInfo = context.getSharedPreferences("remind",
                    Context.MODE_PRIVATE);
            int openAlarm = remindInfo.getInt("openAlarm", 6); 
        	if(openAlarm == 0){
        		isOpen = -1;
        	} else {
        		//is open , start the timer
        		isOpen = 1;
        	}
        }
        
        AlarmManager alarmManager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, RemindReceiver.class);

        // The fixed request code 50 and the same target give the same PendingIntent each time.
        // setRepeating then replaces any existing alarm, and cancel finds it.
        PendingIntent pi = PendingIntent.getBroadcast(context, 50, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        if (isOpen == 1)
        {
            // Trigger time 0 is already past, so the first broadcast comes at once and then about
            // every hour, waking the device.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, 0,
                    3600 * 1000, pi);
        }
        else
        {
            alarmManager.cancel(pi);
        }
    }
    
    
}
