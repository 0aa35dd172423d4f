/*
 * Schedules a daily wake-up alarm that broadcasts back to this receiver. When a broadcast lands
 * between 6:00 and 9:59 and nothing has been shown yet that calendar day, it posts notifications.
 * Each receive first cancels the pending alarm and, only if LocalPushSetting reports push enabled,
 * re-arms it for a random moment in the three hours after 6:00 the next day. showNotify stores the
 * current time and then posts one notification that opens QingActivity. When today's lunar date or
 * solar term matches an entry in a resource array, it also posts a second one that opens
 * HomeActivity.
 */
package oms.mmc.fu;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import java.util.Calendar;
import java.util.Random;

import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarCalendarConvert;
import oms.mmc.util.L;

/**
 * 绑定通知运势提醒的广播，
 * 提供了对所有定时任务的启动，
 * 提供通知类的基本设置
 */
public class RemindReceiver extends BroadcastReceiver 
{
	/**
	 * The first notification reuses the layout's resource id as its id, and the festival one uses
	 * the next integer, so the two never replace each other.
	 */
	private final static int NOTIFY_FU_ID = R.layout.fuyun_notify_layout;
	private final static int NOTIFY_FESTIVAL_ID = NOTIFY_FU_ID + 1;
	
	public RemindReceiver(){}
	
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		// Cancelling before the push check means that once push is turned off, this receive leaves
		// no alarm scheduled and no further daily broadcasts arrive.
		cancelAlarm( context ); //删除所有计划
		if (LocalPushSetting.isEnablePush( context)) 
		{
			notifyNextAlarm(context); //启动新的计划
			Calendar calendar = Calendar.getInstance();
			int hour = calendar.get( Calendar.HOUR_OF_DAY );
			// The hour test is inclusive, so posting is allowed from 6:00:00 up to 9:59:59, which
			// covers every time notifyNextAlarm can pick.
			if (hour >= 6 && hour <= 9) 
			{
				long lasttime = LocalPushSetting.getLastTime( context );
				// A stored last time of -1 is treated as never shown, so the first eligible
				// broadcast always posts.
				if( lasttime == -1 )
				{
					showNotify(context);
				}else
				{
					// Today's fields are read before calendar is overwritten with the stored time.
					// For example, a broadcast at 8:30 after one that posted at 6:40 the same day
					// finds year, month and day equal and posts nothing.
					int y = calendar.get( Calendar.YEAR );
					int m = calendar.get( Calendar.MONTH );
					int d = calendar.get( Calendar.DAY_OF_MONTH );
					calendar.setTimeInMillis( lasttime );
					int cy = calendar.get( Calendar.YEAR );
					int cm = calendar.get( Calendar.MONTH );
					int cd = calendar.get( Calendar.DAY_OF_MONTH );
					if( y != cy || cm != m || d != cd )  
					{
						showNotify(context);
					}
				}
			}
		}
	}
	
	/**
	 * 将通知显示在通知栏
	 * @param context
	 */
	public static void showNotify(Context context) 
	{
		Calendar calendar = Calendar.getInstance();
		long todaytime = calendar.getTimeInMillis();
		// The time is stored before posting, so the same-day check in onReceive suppresses any
		// later broadcast that day.
		LocalPushSetting.setLastTime( context , todaytime );
		
		showXianMianNotify(context);
		
		showDaoJiaoNotify(context);
	}
	
	
	/**
	 * 显示道教传统节日
	 * @param context
	 */
	private static void showDaoJiaoNotify(Context context) 
	{
		Calendar calendar = Calendar.getInstance() ;
		Lunar lunar = LunarCalendarConvert.solarToLundar(calendar);
		int month = lunar.getLunarMonth();
		int day = lunar.getLunarDay();
		
		String[] array1 = context.getResources().getStringArray( R.array.fuyun_lunarFestival );
		String dateStr = "";
		// Builds a zero-padded lunar MMDD key; for example, lunar month 1 day 15 gives "0115".
		dateStr += month < 10 ? "0" + month : month + "";
		dateStr += day < 10 ? "0" + day : day + "";
		Intent intent = new Intent( context , HomeActivity.class );
		intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );

        // Request code 113 differs from the 111 used in showXianMianNotify, so the two
        // notifications hold separate PendingIntents.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 113, intent , PendingIntent.FLAG_UPDATE_CURRENT);

		// Entries of fuyun_lunarFestival pair by index with fuyun_solarFelicitate. The first match
		// posts and breaks, so at most one festival notification appears per call.
		for (int i = 0; i < array1.length; i++) 
		{
			String data = array1[i];
			if( data.length() < 4 )
			{
				continue;
			}
			// A '*' at index 4 marks a solar-term entry. Its first two characters are a term
			// number passed with the current year to Lunar.getSolarTermTimeInMillis. It matches
			// when that instant's Gregorian month and day equal today's.
			if (data.charAt( 4 ) == '*') 
			{   //是节气
				int posi = Integer.parseInt( data.substring( 0 , 2 ) );
				long time = Lunar.getSolarTermTimeInMillis( calendar.get( Calendar.YEAR ) , posi );
				Calendar date = Calendar.getInstance();
				date.setTimeInMillis( time );
				if( date.get( Calendar.MONTH ) == calendar.get( Calendar.MONTH ) )
				{
					if( date.get( Calendar.DAY_OF_MONTH ) == calendar.get( Calendar.DAY_OF_MONTH ))
					{
						String content = context.getResources().getStringArray( R.array.fuyun_solarFelicitate )[i];
						showNotify(context , NOTIFY_FESTIVAL_ID , contentIntent , content);
						break;
					}
				}
			}else 
			{   //不是节气
				// Other entries match when they begin with the lunar MMDD key built above.
				if( data.startsWith( dateStr ) )
				{
					String content = context.getResources().getStringArray( R.array.fuyun_solarFelicitate )[i];
					showNotify(context , NOTIFY_FESTIVAL_ID , contentIntent , content);
					break;
				}
			}
		}
	}

	/**
	 * 显示仙面提醒
	 * @param context
	 */
	private static void showXianMianNotify(Context context) 
	{
		// Finds the index of the stored id in XIANMIAN_POSITION. That index picks the text from
		// fuyun_xianmian, while QingActivity receives the id plus one as "fu_id".
		int fu_id = LocalPushSetting.getXianMianPosition(context);
		int position = -1;
		for (int n = 0; n < LocalPushSetting.XIANMIAN_POSITION.length; n++) 
		{
			if( LocalPushSetting.XIANMIAN_POSITION[n] == fu_id )
			{
				position = n ;
				break;
			}
		}
		
		Intent i = new Intent( context , QingActivity.class );
		i.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
		i.putExtra("fu_id" , (fu_id + 1));
        PendingIntent contentIntent = PendingIntent.getActivity(context , 111 , i , PendingIntent.FLAG_UPDATE_CURRENT);
        
        String content = context.getResources().getStringArray( R.array.fuyun_xianmian )[position];
		showNotify(context , NOTIFY_FU_ID , contentIntent , content);
	}

    private static void showNotify(Context context , int notificationId , PendingIntent intent , String content) 
    {
    	// Any notification already showing under this id is cancelled first. The new one uses the
    	// custom layout and clears itself when tapped.
    	NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
    	nm.cancel( notificationId);
    	
    	Notification nf = new Notification();
    	nf.when = System.currentTimeMillis();
    	nf.flags = Notification.FLAG_AUTO_CANCEL;
    	nf.icon = R.drawable.fuyun_icon;
    	nf.contentIntent = intent;
    	nf.contentView = new RemoteViews( context.getPackageName() , R.layout.fuyun_notify_layout );
    	nf.contentView.setTextViewText( R.id.notify_text , content);
    	nm.notify(notificationId, nf);
	}
	
    /**
	 * 启动下次提醒的定时
	 * @param context
	 */
	public static void notifyNextAlarm(Context context) 
	{
		Calendar calendar = Calendar.getInstance();
		// Moves to tomorrow at 6:00:00; the millisecond field keeps its current value.
		calendar.add( Calendar.DAY_OF_MONTH , 1); //时间移到第二天
		calendar.set(Calendar.HOUR_OF_DAY, 6);   //6点
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		long nextdaytime = calendar.getTimeInMillis();
		// The random offset ranges from 0 to just under 10,800,000 ms. For example, an offset of
		// 5,400,000 gives 7:30 the next day.
		int randtime = new Random( System.currentTimeMillis() ).nextInt( 1000 * 60 * 60 * 3 );  //0-3小时的时间，随机发送单元
		nextdaytime += randtime;
		
		L.d("NotifyReceiver", getCalendarString( nextdaytime ) );
		
		//开启定时，每天提醒一次
		AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		Intent i = new Intent( context , RemindReceiver.class );
		PendingIntent operation = PendingIntent.getBroadcast(context, 100, i, 0);
		// The alarm repeats every 24 hours from that time. Because each receive cancels and
		// re-arms it, a new random offset is drawn every day.
		am.setRepeating( AlarmManager.RTC_WAKEUP , nextdaytime, 1000 * 60 * 60 * 24, operation);
	}
	
	/**
	 * 取消计划
	 * @param context
	 */
	public static void cancelAlarm(Context context) 
	{
		AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		Intent i = new Intent(context , RemindReceiver.class );
		PendingIntent operation = PendingIntent.getBroadcast(context, 100, i , 0);
		am.cancel( operation);
	}
	
	/**
	 * 获取确切时间样式
	 * @param time
	 * @return
	 */
	public static String getCalendarString(long time) 
	{
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis( time );
		return getCalendarString( cal );
	}

	/**
	 * Fields are printed without padding, and the month gets +1 because Calendar months start at
	 * 0; for example, 7:05:00 shows as "7:5:0".
	 */
	public static String getCalendarString(Calendar c) 
	{
		int y = c.get(Calendar.YEAR);
		int m = c.get(Calendar.MONTH) + 1;
		int d = c.get(Calendar.DAY_OF_MONTH);
		int hh = c.get(Calendar.HOUR_OF_DAY);
		int mm = c.get(Calendar.MINUTE);
		int ss = c.get(Calendar.SECOND);
		
		return String.format("下次通知时间:%d-%d-%d %d:%d:%d", y , m , d , hh , mm , ss);
	}
	
	/**
	 * 进行发布提醒
	 * @param context
	 */
	public static void remind(Context context) 
	{
		// Sends a broadcast straight to this receiver, which runs the full onReceive path: it
		// cancels, reschedules when push is enabled, and may post if inside the time window.
		context.sendBroadcast( new Intent(context , RemindReceiver.class) );
	}

}
