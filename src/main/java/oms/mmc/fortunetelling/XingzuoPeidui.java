/*
 * Lets the user pick two entries from a twelve-icon grid and passes the pair to
 * XingzuopeiduiResult. onCreate reads a stored index from the "suanming" preferences and shows it
 * as the starting choice on both image views. Tapping either image opens ShowGrilView with the My
 * or Your listener, which writes the tapped grid position to xingzuo1 or xingzuo2 and redraws that
 * image. The button sends both indices as the "myxz" and "hisxz" extras and closes this screen.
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

public class XingzuoPeidui extends ThemeControlActivity{
    private static final String fileId="30";
    final static int info_id=1;
    private static final int EXIT=1;

    // 振动
    private Vibrator mVibrator01;	
    private  ImageView myxz,urxz;
    private String IMEI;
    
    private boolean isCmwap;
    private URLManage urlManage;
	private URLManage_2 urlManage_2;
	private boolean isBackup=false;
    
    private String RequestEncode_str="";
    private byte[] decode_str;
    
    private String localPhoneType="";
    private String UserId="";   
    private Boolean isPopup=true;

    private NetworkInfo networkinfo=null;
    private boolean connetionNet=false;
    private HttpGetConnection hConnection;
    private String postUrl=null;   

    private String allPostData=null;
    private String allPostEncodeData=null;
    private  String result_comment=null;
    private String show_comment="";
    
    
    private String xingzuo_num;
    
    ProgressBar pb;
    TextView tv;
    boolean startStatus=false;
    private boolean progressStatus=false;//用来检测是否完成了进度
    private int progressStatus1=0;
    private Handler handler=new Handler();    
    private  String first_xingzuo;
    private  String second_xingzuo;
    
    /**
     * Positions 0–11 in icon for the first and second image views; both start at xz_num and are
     * read only when the button builds the intent.
     */
    private int xingzuo1,xingzuo2;
    private int xz_num;
    int index=0;
    
    @Override
    public void setTitleViewOrText(TextView tv) {
        tv.setText(R.string.xingzuopeidui_app_name);// 设置标题文字
    }
    

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	requestWindowFeature(Window.FEATURE_NO_TITLE);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.xzpd_main);
        Info_PopupUtil iutil=new Info_PopupUtil();
        iutil.invoke(this, 1, 2);
        
        urlManage = new URLManage(getContext());
		urlManage_2 = new URLManage_2(getContext());
		
        SharedPreferences passwdfile = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		UserId = passwdfile.getString("UserId",""); 
		isCmwap = passwdfile.getBoolean("isCmwap",false);
		GetMobileInfo gmi=new GetMobileInfo(XingzuoPeidui.this);
		localPhoneType=gmi.GetMODEL();
		IMEI=gmi.GetIMEI();
		

	     // The stored value must be a decimal string, or Integer.valueOf throws. It must also lie
	     // in 0–11, because it indexes icon directly. With nothing stored, the default "0" selects
	     // the first icon on both sides.
	     xingzuo_num = getSharedPreferences("suanming", Context.MODE_PRIVATE).getString("xingzuo_num_new","0");
	     xz_num=Integer.valueOf(xingzuo_num);
		myxz=findViewById(R.id.myxz);
		urxz=findViewById(R.id.urxz);

        xingzuo1=xz_num;
        xingzuo2=xz_num;    
        myxz.setBackgroundResource(icon[xingzuo1]);
        urxz.setBackgroundResource(icon[xingzuo2]);
        
        // Index 0 makes ShowGrilView attach My, so a pick from this dialog updates xingzuo1.
        myxz.setOnClickListener(
				new  View.OnClickListener() {  
         	        public void onClick(View v) {  
         	        AlphaAnimation  aa;
         			aa=new  AlphaAnimation( 1F , 0.5F ); 
         			aa. setDuration ( 100);    // 动画持续时间，毫秒 
        		    v.startAnimation(aa);
         			aa=new  AlphaAnimation( 0.5F , 1F ); 
         			aa. setDuration ( 100);    // 动画持续时间，毫秒 
        		    v.startAnimation(aa);
         	        	ShowGrilView(0);
         	        }});
        
        // Index 1 makes ShowGrilView attach Your, so a pick from this dialog updates xingzuo2.
        urxz.setOnClickListener(
				new  View.OnClickListener() {  
         	       public void onClick(View v) {
         	    	AlphaAnimation  aa;
         			aa=new  AlphaAnimation( 1F , 0.5F ); 
         			aa. setDuration ( 100);    // 动画持续时间，毫秒 
        		    v.startAnimation(aa);
         			aa=new  AlphaAnimation( 0.5F , 1F ); 
         			aa. setDuration ( 100);    // 动画持续时间，毫秒 
        		    v.startAnimation(aa);
           	        	ShowGrilView(1);
         	        	}});
        
        mVibrator01 = (Vibrator)getApplication().getSystemService(Service.VIBRATOR_SERVICE);
        
        Button mb1=findViewById(R.id.ImageButton01);
        mb1.setOnClickListener(new Button.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				 mVibrator01.vibrate(50);
		        Intent it=new Intent();
		        it.putExtra("myxz", xingzuo1);
		        it.putExtra("hisxz", xingzuo2);
		   	    it.setClass(XingzuoPeidui.this, XingzuopeiduiResult.class);	   	    
		   	    // This screen finishes before the result starts, so it is not left underneath. The
		   	    // result's back-key handler starts a new instance, which rereads the stored index
		   	    // and drops these picks.
		   	    XingzuoPeidui.this.finish();
		   	    startActivity(it);
			}});
        

        
    }
    
    /**
     * Holds the dialog most recently built by ShowGrilView. My and Your dismiss it through this
     * field, so each call replaces it before its grid can be tapped.
     */
    AlertDialog searchDialog;
   
  
    /**
     * Builds a new dialog with a grid of every entry in R.array.xingzuo beside the matching icon.
     * Taps go to My when index is 0 and to Your for any other value. Row i reads icon[i], so the
     * string array may hold at most the twelve entries icon has. Its order must match icon's, so
     * that a tapped position names the picture shown.
     */
    private void ShowGrilView(int index){
    	AdapterView.OnItemClickListener xz;
    	if(index==0){
       		xz=new My();
    	}else{
    		xz=new Your();
    	}
		LayoutInflater mInflater = LayoutInflater.from(this);
		View myView= mInflater.inflate(R.layout.menu_grid, null/* ViewGroup */);
		title=getResources().getStringArray(R.array.xingzuo);
		searchDialog = new AlertDialog.Builder(this) .create();
	    GridView gridview = myView.findViewById(R.id.gridview);

	    //生成动态数组，加入数据
		ArrayList<HashMap<String, Object>> lstImageItem = new ArrayList<HashMap<String, Object>>();
	    for (int i = 0; i < title.length; i++) {
		    HashMap<String, Object> map = new HashMap<String, Object>();
		    map.put("icon", icon[i]);
		    map.put("title", title[i]);
		    lstImageItem.add(map);
	    }
        // Each map's "icon" and "title" values fill ItemImage and ItemText in night_item, paired
        // by their order in the two arrays.
        SimpleAdapter saImageItems = new SimpleAdapter(this, 
        		                                       lstImageItem,//数据源 
			                                           R.layout.night_item,//菜单的xml文件布局
                                                       new String[] {"icon","title"},
			                                           new int[] {R.id.ItemImage,R.id.ItemText});
	    gridview.setAdapter(saImageItems);
	    gridview.setOnItemClickListener(xz);
        searchDialog.setView(myView);
        searchDialog.show();	            	
    }
    /**
     * Grid position arg2 becomes the first choice. It equals an index into icon because the grid
     * rows were built in icon order.
     */
    public class My implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			xingzuo1=arg2;
			myxz.setBackgroundResource(icon[arg2]);
			searchDialog.dismiss();
			

			
		}}
    /**
     * Same as My, for the second image view and xingzuo2.
     */
    public class Your implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			xingzuo2=arg2;
			urxz.setBackgroundResource(icon[arg2]);
			searchDialog.dismiss();
		}}


	/**
	 * Entry names reloaded from R.array.xingzuo on each ShowGrilView call; null until the first
	 * dialog opens.
	 */
	private String[] title;
	/**
	 * A position here is the index kept in xingzuo1, xingzuo2 and the preferences. The result
	 * screen's im array uses the same order.
	 */
	private Integer[] icon =
	{		
			R.drawable.baiyang,
			R.drawable.jinniu, // 显示的图片
			R.drawable.shuangzi,
			R.drawable.juxie,
			R.drawable.shizi,
			R.drawable.chunv,
            R.drawable.tianping,
			R.drawable.tianxie,
			R.drawable.sheshou,
			R.drawable.moxie,
			R.drawable.shuiping,
			R.drawable.shuangyu,	
			

	};

}
