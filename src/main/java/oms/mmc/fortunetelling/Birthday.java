/*
 * Lets the user pick a month and day, fetches a reading for that date from a remote server, and
 * hands the decoded text to a result screen. Saved spinner positions are restored from
 * preferences, and choosing a month rebuilds the day list. Each button sets the request's table
 * name and starts a worker thread that calls doGetData. A task posted back to the UI thread then
 * opens the matching result activity, retries once against the other URL source, or shows a
 * failure toast. The fields show_comment and isBackup carry the outcome from the worker thread to
 * that task.
 */
package oms.mmc.fortunetelling;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.util.GetMobileInfo;
import oms.mmc.util.HttpGetConnection;
import oms.mmc.util.Info_PopupUtil;
import oms.mmc.util.URLManage;
import oms.mmc.util.URLManage_2;
import oms.mmc.util.UtilsTools;

/**
 * 生日
 */
public class Birthday extends ThemeControlActivity {
	TextView tv;
	ProgressBar pb;
	SharedPreferences passwdfile;
	Button mb1,mb2;
	Spinner month;
	Spinner day;
	private HttpGetConnection hConnection;
	private URLManage urlManage;
	private URLManage_2 urlManage_2;
	private byte[] decode_str;
	/**
	 * Chooses which URL source doGetData uses. Every failed request flips it, so a failure on the
	 * primary sends the retry to the backup, and a failure there flips it back.
	 */
	private boolean isBackup = false;
	private String RequestEncode_str = "";	
	private String localPhoneType = "";

	private static final int EXIT = 1;
	/**
	 * Fixed id sent as the third '#'-separated field of every request.
	 */
	private static final String fileId = "24";
	static final int info_id = 3;

	/**
	 * Saved 0-based spinner positions from the "suanming" preferences, used to restore the month
	 * and day selection.
	 */
	private int user_month_point;
	private int user_day_point;
	private String mMonth;
	private String mDay;
	private Vibrator mVibrator01; // 声明一个振动器对象

	private String UserId ="";
	private boolean isCmwap;
	/**
	 * Cleared once a result screen is launched, so the success branch opens a result screen at
	 * most once.
	 */
	private Boolean isPopup = true;
	
	private NetworkInfo networkinfo = null;
	private boolean connetionNet = false;
	private String postUrl = null; 
	private String allPostData = null;
	private String allPostEncodeData = null;
	private String result_comment = null;
	/**
	 * Decoded server reply, or null when the request failed. It is written on the worker thread
	 * and read by the task posted to the UI thread.
	 */
	private String show_comment = "";
	/**
	 * Request kind: "birthday" for the first button and "shengrihua" for the second. It goes into
	 * the request string.
	 */
	private String tablename;
	Intent in;
	boolean startStatus = false;
	private boolean progressStatus = false;
	private int progressStatus1 = 0;

	/**
	 * Created while the activity is constructed on the main thread, so runnables posted to it run
	 * on the UI thread, where views may be touched.
	 */
	private Handler handler = new Handler();
	
	/**
	 * Starting a request from either button clears both flags, and the posted result task sets
	 * them again. Clicks on both buttons are ignored in between.
	 */
	private boolean isClick1=true,isClick2=true;
	
	private String IMEI = "";
	 
	@Override
	public void setTitleViewOrText(TextView shareTitleTextView) {
		shareTitleTextView.setText(R.string.shengri_app_name);
	}
	
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //无标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        //无标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        
        // 加载shengri_main.xml作为屏幕显示文件
        setContentView(R.layout.shengri_main);
        
        new Info_PopupUtil().invoke(this, Birthday.this.info_id, 2);
        
        urlManage = new URLManage(getContext());
        urlManage_2 = new URLManage_2(getContext());
        
        //获取保存的用户信息文件对象
        SharedPreferences passwdfile = getSharedPreferences("UserInfo",Context.MODE_PRIVATE);
        
        // UserId and isCmwap come from the "UserInfo" preferences. When nothing is stored, the id
        // is empty and a direct connection is used.
        UserId = passwdfile.getString("UserId", "");
        isCmwap = passwdfile.getBoolean("isCmwap", false);
        
        GetMobileInfo mGetMobileInfo = new GetMobileInfo(this);
        // The phone model and IMEI become the fourth and last fields of the request string.
        localPhoneType = mGetMobileInfo.GetMODEL(); 
        IMEI = mGetMobileInfo.GetIMEI();
        mVibrator01 = (Vibrator) getApplication().getSystemService(Service.VIBRATOR_SERVICE);
        //进度条
        pb = findViewById(R.id.progressbar);
        //进度条文字
        tv = findViewById(R.id.TextProgress);        

		mb1 = findViewById(R.id.ImageButton01);
		mb1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mVibrator01.vibrate(50);
					Animation alpha_1 = new AlphaAnimation(1.0f,0.5f);
					alpha_1.setDuration(100);
					v.startAnimation(alpha_1);
					alpha_1 = new AlphaAnimation(0.5f,1.0f);
					alpha_1.setDuration(100);
					v.startAnimation(alpha_1);

					// Clearing both flags here also blocks the other button until the posted
					// result task resets them.
					if(isClick1){
						tablename = "birthday";
						isClick1=false;
						isClick2=false;
						process();
					}
				}
		});
        
		mb2 = findViewById(R.id.ImageButton02);
		mb2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mVibrator01.vibrate(50);
					Animation alpha_1 = new AlphaAnimation(1.0f,0.5f);
					alpha_1.setDuration(100);
					v.startAnimation(alpha_1);
					alpha_1 = new AlphaAnimation(0.5f,1.0f);
					alpha_1.setDuration(100);
					v.startAnimation(alpha_1);
					
					if(isClick2){
						tablename = "shengrihua";
						isClick2=false;
						isClick1=false;
						process2();
					}					
				}
		});
		
    	SharedPreferences data = getSharedPreferences("suanming", Context.MODE_PRIVATE);
    	user_month_point = data.getInt("user_month_point", 0);
    	user_day_point = data.getInt("user_day_point", 0);
    	Log.v("birthday", user_month_point+""+user_day_point);
    	
    	month = (Spinner) findViewById(R.id.Spinner01);
    	day = (Spinner) findViewById(R.id.Spinner02);
        // The listener is attached before the month adapter is set, so the setSelection at the end
        // of onCreate fires it. That is what gives the day spinner its first adapter.
        month.setOnItemSelectedListener( 
                new AdapterView.OnItemSelectedListener() { 
                  public void onItemSelected(AdapterView<?> parent, View view, int position, long id ) { 
                	  // Positions 0, 2, 4, 6, 7, 9 and 11 are months 1, 3, 5, 7, 8, 10 and 12,
                	  // since doGetData adds 1. These 31-day months use the dday list.
                	  if (position == 0 || position == 2 || position == 4 || position == 6 || position == 7 || position == 9 || position == 11  ) {
                		  ArrayAdapter<CharSequence> adapterday =
                	          ArrayAdapter.createFromResource(
                	                  Birthday.this, R.array.dday, R.layout.shengchen_my_normal_spinner_item_style );
                	      adapterday.setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item );
                	      day.setAdapter( adapterday );
                	      day.setSelection(user_day_point);
					}else if(position == 1){
						ArrayAdapter<CharSequence> adapterday =
                	          ArrayAdapter.createFromResource(
                	                  Birthday.this, R.array.eday, R.layout.shengchen_my_normal_spinner_item_style );
                	      adapterday.setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item );
                	      day.setAdapter( adapterday );
                	      // For month position 1, a saved day index of 29 or more (day 30 or
                	      // later) falls back to the first entry.
                	      if (user_day_point >= 29) {
                	    	  day.setSelection(0);
						}else{
                	    	  day.setSelection(user_day_point);
						}
             		}else{ 
             			ArrayAdapter<CharSequence> adapterday =
             				ArrayAdapter.createFromResource(
             						Birthday.this, R.array.xday, R.layout.shengchen_my_normal_spinner_item_style );
             			adapterday.setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item );
             			day.setAdapter( adapterday );
             			// For the remaining months, a saved index of 30 or more (day 31) falls
             			// back to the first entry.
             			if (user_day_point >= 30) {
             				day.setSelection(0);
             			}else{
             				day.setSelection(user_day_point);
             			}            			
             		}
                    }
                  
                  public void onNothingSelected( AdapterView<?> parent ) { 
                	  day.setSelection(user_day_point);
                		
                		
                } 
		  });
		  ArrayAdapter<CharSequence> adaptermonth =
			  ArrayAdapter.createFromResource(
                  this, R.array.month, R.layout.shengchen_my_normal_spinner_item_style );
		  adaptermonth.setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item );
		  month.setAdapter( adaptermonth );
		  month.setSelection(user_month_point); 
		  
		  
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled. The returned mMonth and mDay strings are used directly as
		// 0-based spinner positions, and Integer.valueOf throws NumberFormatException on a
		// non-numeric value.
		switch (resultCode) {
		case RESULT_OK:
			Bundle bundle = data.getExtras();
			String month = bundle.getString("mMonth");
			String day = bundle.getString("mDay");
			this.month.setSelection(Integer.valueOf(month));
			this.day.setSelection(Integer.valueOf(day));
			break;
		default:
			break;
		}		
	}
    
	private void doGetData(){
		// ArrayAdapter item ids equal positions, so adding 1 gives a 1-based number. For example,
		// month position 4 and day position 14 give "5:15".
		mMonth = String.valueOf(month.getSelectedItemId()+1);
    	mDay = String.valueOf(day.getSelectedItemId()+1);
    	String day = mMonth + ":" + mDay;
		// Request layout is UserId#1#24#model#tablename,M:D#IMEI, for example
		// "...#birthday,5:15#..." for the first button. The whole string is encoded and appended
		// to base URL 7 of the chosen source.
		RequestEncode_str = UserId + "#" + "1" + "#" + fileId + "#" + localPhoneType + "#" + tablename + "," + day + "#" + IMEI;
		allPostEncodeData = UtilsTools.encode(RequestEncode_str.getBytes());
		if (isBackup) {
			this.postUrl = urlManage_2.getURL(7) + allPostEncodeData;
		}else{
			this.postUrl = urlManage.getURL(7) + allPostEncodeData;
		}
		Log.i("posturl",postUrl);
		hConnection = new HttpGetConnection();
		try {
			// isCmwap selects HttpGetConnection's proxy path instead of a plain GET.
			if (isCmwap) {
				result_comment = hConnection.conByCnwap(postUrl);  // 取得数据
			}else{
				result_comment =hConnection.getContentFromURL(postUrl);  // 取得数据
			}
            // A null or empty reply counts as failure. Example: the primary fails, so isBackup
            // goes true and the posted task retries on the backup. If that fails too, isBackup
            // returns to false and the toast is shown.
            if(result_comment == null || "".equals(result_comment)){
            	show_comment = null;
            	isBackup = !isBackup;
            }else{
            	decode_str = UtilsTools.decode(result_comment);			
    			// A decode that yields an empty string is neither success nor retry for the posted
    			// task, so it ends in the failure toast.
    			show_comment = new String(decode_str, 0, decode_str.length);
            }
		} catch (Exception e) {
			show_comment = null;
			// Uses the same flip as the empty-reply case, so an exception also leads to one retry
			// on the other source.
			isBackup = !isBackup?true:false;
		}
	}
	
	/**
	 * Runs doGetData on a worker thread, then handles the outcome on the UI thread. doSomeWork
	 * always returns false, so the loop body runs exactly once. The sleep delays the result by one
	 * second after the request ends.
	 */
	private void process() {
		progressStatus = true;
		
		pb = findViewById(R.id.progressbar);
		pb.setVisibility(View.VISIBLE);
		tv.setVisibility(View.VISIBLE);
		
		new Thread(new Runnable() {
			public void run() {
				while (progressStatus) {
					progressStatus = doSomeWork();
				}

				handler.post(new Runnable() {
					public void run() {

						//进度条消失
						pb.setVisibility(View.GONE);
						tv.setVisibility(View.GONE);
						// The buttons are re-enabled before the outcome is checked, so they work
						// again after the failure toast.
						isClick2=true;
						isClick1=true;
						// Success needs a non-empty reply while isPopup is still true. The reply
						// goes on as the "show_comment" extra, and this screen finishes.
						if (show_comment != null && !"".equals(show_comment) && isPopup) {
							isClick2=true;
							isClick1=true;
							Intent in = new Intent().setClassName(Birthday.this, "oms.mmc.fortunetelling.BirthdayPasswordResult");
							Bundle dl = new Bundle();
							dl.putString("show_comment", show_comment);
							in.putExtras(dl);
							startActivity(in);
							isPopup = false;
							finish();
						}else if(isBackup && show_comment == null){
							process();
						}else{
							Toast.makeText(Birthday.this, Birthday.this.getResources().getString(R.string.text_data_acquisition_failure), Toast.LENGTH_LONG).show();	
						}
					}
				});
			}

			private boolean doSomeWork() {
				try {
					doGetData();
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					 e.printStackTrace();
				} 
				return false;				
			}
		}).start();
	}
	/**
	 * Follows the same flow as process for the "shengrihua" request, but without the one-second
	 * pause. On success it opens BirthdayFlowersResult, and its retry calls process2 so the result
	 * reaches the same screen.
	 */
	private void process2() {
		progressStatus = true;
		
		pb = findViewById(R.id.progressbar);
		pb.setVisibility(View.VISIBLE);
		tv.setVisibility(View.VISIBLE);
		
		new Thread(new Runnable() {
			public void run() {
				// progressStatus是一个成员变量，把进度条处理完.
				while (progressStatus) {
					progressStatus = doSomeWork();
				}

				// 把一个任务加入到UI主线程的消息队列里。 
				// 所有跟UI相关的操作应该加入到一个handler里，否则容易产生异常。
				handler.post(new Runnable() {
					public void run() {

						pb.setVisibility(View.GONE);
						tv.setVisibility(View.GONE);
						isClick2=true;
						isClick1=true;
						if (show_comment != null && !"".equals(show_comment) && isPopup) {
							in = new Intent();
							in.setClass(Birthday.this, BirthdayFlowersResult.class);
							Bundle dl = new Bundle();
							dl.putString("show_comment", show_comment);
							in.putExtras(dl);
							startActivity(in);
							isPopup = false;
							finish();
						}else if(isBackup && show_comment == null){
							process2();
						}else{
							Toast.makeText(Birthday.this, Birthday.this.getResources().getString(R.string.text_data_acquisition_failure), Toast.LENGTH_LONG).show();	
						}
					}
				});
			}

			private boolean doSomeWork() {
				try {
					doGetData();
				} catch (Exception e) {
					e.printStackTrace();
				}                     
				return false;
			}
		}).start();
	}
}
