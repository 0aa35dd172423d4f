/*
 * Lets the user pick two zodiac signs and opens a compatibility result for the pair. Two image
 * slots, myxz and urxz, both start on icon index 0. Tapping a slot opens a dialog grid through
 * ShowGrilView, and the My or Your listener stores the chosen index in shengxiao1 or shengxiao2
 * and swaps the slot image. The result button vibrates, passes both indices to
 * ShengxiaopeiduiResult as "mysx" and "hissx", and finishes this screen. onCreate also loads login
 * and device details from preferences and GetMobileInfo into fields.
 */
package oms.mmc.fortunetelling;

import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.util.GetMobileInfo;
import oms.mmc.util.HttpGetConnection;
import oms.mmc.util.Info_PopupUtil;
import oms.mmc.util.URLManage;
import oms.mmc.util.URLManage_2;

public class ShengxiaoPeidui extends ThemeControlActivity{
	private static final int EXIT = 1;
	private boolean isBackup=false;
	private HttpGetConnection hConnection;
	private String RequestEncode_str = "";
	private String localPhoneType="";
	private byte[] decode_str;
	private String UserId="";
	private Boolean isPopup = true;
	private NetworkInfo networkinfo = null;
	private boolean connetionNet = false; 
	private boolean isCmwap;
	private String postUrl=null;
	private String allPostData=null;
	private String allPostEncodeData=null;
	private String result_comment=null;
	private URLManage urlManage;
	private URLManage_2 urlManage_2;
	private String show_comment="";
	boolean startStatus=false;
	private boolean progressStatus=false;
	private int progressStatus1 = 0;
	Intent in;
	ProgressBar pb;
	TextView tv;
	AlertDialog searchDialog;
	private Handler handler = new Handler();
	private String[] title;
	private ImageView myxz;
	private ImageView urxz;
	/**
	 * Starting sign index for both slots; 0 is the first entry of icon and title.
	 */
	private int xz_num = 0;
	private boolean isClick1=true;
	private boolean isClick2=true;
	private String IMEI = "";
	private Vibrator mVibrator01;
	Button mb1;
	/**
	 * Index of the user's sign into icon and title, set by My and sent as "mysx".
	 */
	int shengxiao1;
	/**
	 * Index of the partner's sign, set by Your and sent as "hissx".
	 */
	int shengxiao2;
	SharedPreferences passwdfile;
	private String first_shengxiao;
	private String second_shengxiao;
	static final int info_id = 1;
	
	private static final String fileId = "31";
	
	@Override
    public void setTitleViewOrText(TextView titleTextView) {
    	titleTextView.setText(R.string.shengxiao_app_name);
    }
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must precede setContentView, which would otherwise make the feature request throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
		setContentView(R.layout.sxpd_main);
    	new Info_PopupUtil().invoke(this,info_id,2);
    	
        //获得生肖名称列表
        title = getResources().getStringArray(R.array.shengxiao_list);
        
        //实例化链接类
    	urlManage = new URLManage(getContext());
		urlManage_2 = new URLManage_2(getContext());
        SharedPreferences passwdfile = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
    	// Missing preferences fall back to false for isCmwap and an empty UserId.
    	isCmwap = passwdfile.getBoolean("isCmwap", false);
    	UserId = passwdfile.getString("UserId", "");
		
		GetMobileInfo getMobileInfo = new GetMobileInfo(this);
		localPhoneType = getMobileInfo.GetMODEL();
		IMEI = getMobileInfo.GetIMEI();
		
		//获取振动服务
		mVibrator01=(Vibrator)getApplication().getSystemService(Service.VIBRATOR_SERVICE);
		
		pb = findViewById(R.id.progressbar);
		tv = findViewById(R.id.TextProgress);
		myxz = findViewById(R.id.myxz);
		urxz = findViewById(R.id.urxz);
		shengxiao1 = xz_num;
		shengxiao2 = xz_num;
		// Both slots show the default sign until a choice is made in the dialog.
		myxz.setBackgroundResource(icon[shengxiao1]);
		urxz.setBackgroundResource(icon[shengxiao2]);
		
		myxz.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.5F);
				localAlphaAnimation.setDuration(100L);
				v.startAnimation(localAlphaAnimation);
				AlphaAnimation localAlphaAnimation2 = new AlphaAnimation(0.5F, 1.0F);
				localAlphaAnimation2.setDuration(100L);
				v.startAnimation(localAlphaAnimation2);
				
					// Flag 0 wires the dialog to My, which updates the first slot.
					ShowGrilView(0);
			}
			
		});
		urxz.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.5F);
				localAlphaAnimation.setDuration(100L);
				v.startAnimation(localAlphaAnimation);
				AlphaAnimation localAlphaAnimation2 = new AlphaAnimation(0.5F, 1.0F);
				localAlphaAnimation2.setDuration(100L);
				v.startAnimation(localAlphaAnimation2);
				
				// Flag 1 wires the dialog to Your, which updates the second slot.
				ShowGrilView(1);
			}
			
		});
		
		
		//打开配对结果
    	mb1 = findViewById(R.id.ImageButton01);
    	mb1.setOnClickListener(new Button.OnClickListener() {
    		public void onClick(View v) {
            	// A 50 millisecond vibration as tap feedback.
            	mVibrator01.vibrate( 50 );
            	Intent intent = new Intent();
            	Bundle bundle = new Bundle();
            	// Both values are icon indices, e.g. choosing the third sign in the first slot
            	// sends mysx = 2.
            	bundle.putInt("mysx", shengxiao1);
            	bundle.putInt("hissx", shengxiao2);
            	intent.putExtras(bundle);
            	intent.setClassName(ShengxiaoPeidui.this, "oms.mmc.fortunetelling.ShengxiaopeiduiResult");
            	// finish() only schedules the close, so the startActivity call that follows still
            	// launches the result screen.
            	ShengxiaoPeidui.this.finish();
            	ShengxiaoPeidui.this.startActivity(intent);
            }
        });
		
    }   
    
	
	
	
	/**
	 * Builds a new dialog on every call and stores it in searchDialog, so the item listeners
	 * always dismiss the dialog most recently shown. Any flag other than 0 selects Your.
	 */
	private void ShowGrilView(int flag) {
		AdapterView.OnItemClickListener oil;
		if(flag == 0){
			oil = new My();
		}else
			oil = new Your();
		View myView = LayoutInflater.from(this).inflate(R.layout.menu_grid, null);
		searchDialog = new AlertDialog.Builder(this).create();
		GridView gridview = myView.findViewById(R.id.gridview);
		// Rebuilt each time from title and icon in the same order, so a grid position is also an
		// index into icon.
		ArrayList<HashMap<String, Object>> lstImageItem = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < title.length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("icon", icon[i]);
			map.put("title", title[i]);
			lstImageItem.add(map);
		}
		// SimpleAdapter binds "icon" to ItemImage as an image resource and "title" to ItemText,
		// without the skin text colour that the Shengxiao grid applies.
		SimpleAdapter saImageItems = new SimpleAdapter(this, lstImageItem, // 数据来源
				R.layout.night_item,// night_item的XML实现
				// 动态数组与ImageItem对应的子项
				new String[] { "icon", "title" },
				// ImageItem的XML文件里面的一个ImageView和一个TextView的ID
				new int[] { R.id.ItemImage, R.id.ItemText });
		gridview.setAdapter(saImageItems);
		gridview.setOnItemClickListener(oil);
		searchDialog.setView(myView);
		searchDialog.show();
	}
	
	/**
	 * Stores the tapped position as the user's sign, shows its icon in the first slot and closes
	 * the dialog.
	 */
	public class My implements AdapterView.OnItemClickListener {
		public void onItemClick(AdapterView<?> parent,  
                View view, int position, long id) {
			shengxiao1 = position;
			myxz.setBackgroundResource(icon[position]);
			searchDialog.dismiss();
		}
	}
	
	/**
	 * Same as My, but for the partner's sign and the second slot.
	 */
	public class Your implements AdapterView.OnItemClickListener {
		public void onItemClick(AdapterView<?> parent,  
                View view, int position, long id)  {  
			shengxiao2 = position;
			urxz.setBackgroundResource(icon[position]);
			searchDialog.dismiss();
		}
	}
    
	//生肖图标
	private int[] icon = { 
			R.drawable.shu, R.drawable.niu,
			R.drawable.hu, R.drawable.tu,
			R.drawable.long1, R.drawable.she,
			R.drawable.ma, R.drawable.yang,
			R.drawable.hou, R.drawable.ji,
			R.drawable.gou, R.drawable.zhu };

}
