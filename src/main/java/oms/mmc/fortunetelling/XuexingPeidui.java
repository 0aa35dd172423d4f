/*
 * Lets the user choose two entries from R.array.xuexing in two spinners, then opens
 * XuexingpeiduiResult with both positions as strings. onCreate also loads stored user data and
 * device details, which only doGetData reads. onActivityResult can reset both spinners from
 * returned extras. doGetData builds a '#'-separated request, encodes it and fetches it from one of
 * two URL sources. It decodes the reply into show_comment and switches sources after an empty
 * reply.
 */
package oms.mmc.fortunetelling;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.util.GetMobileInfo;
import oms.mmc.util.HttpGetConnection;
import oms.mmc.util.Info_PopupUtil;
import oms.mmc.util.URLManage;
import oms.mmc.util.URLManage_2;
import oms.mmc.util.UtilsTools;

public class XuexingPeidui extends ThemeControlActivity{
    private static final String fileId="32";
    final static int info_id=1;
    private static final int EXIT=1;
    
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
    
    /*
     * 弹出加载框
     * */
    ProgressBar pb;
    TextView tv;
    boolean startStatus=false;
    private boolean progressStatus=false;//用来检测是否完成了进度
    private int progressStatus1=0;
    private Handler handler=new Handler();
    
    private boolean isClick1=true,isClick2=true;
    private String IMEI="";
    
    Spinner xuexing1,xuexing2;
    private String xingzuo_num;
    /**
     * Initial spinner positions; both spinners start on the first entry.
     */
    private int xuexing1_int=0,xuexing2_int=0;
    
    private String first_xuexing,second_xuexing;
    
    Intent in;  SharedPreferences passwdfile; private String tablename;
    
    
    private Vibrator mVibrator01;
	Button mb1;
    @Override
    public void setTitleViewOrText(TextView tv) {
        tv.setText(R.string.xuexingpeidui_app_name);// 设置标题文字
    }

    

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	requestWindowFeature(Window.FEATURE_NO_TITLE);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.xuexing_main);
        Info_PopupUtil iutil=new Info_PopupUtil();
        iutil.invoke(this, 1, 2);
        
        urlManage = new URLManage(getContext());
		urlManage_2 = new URLManage_2(getContext());
		
        SharedPreferences passwdfile = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		UserId = passwdfile.getString("UserId",""); 
		isCmwap = passwdfile.getBoolean("isCmwap",false);
		GetMobileInfo gmi=new GetMobileInfo(XuexingPeidui.this);
		localPhoneType=gmi.GetMODEL();
		IMEI=gmi.GetIMEI();
		
	       mVibrator01  =  (Vibrator)getApplication().getSystemService(Service.VIBRATOR_SERVICE );
	     
        
        pb=findViewById(R.id.progressbar);
        tv=findViewById(R.id.TextProgress);
        
        mb1=findViewById(R.id.ImageButton01);
        // The listener reads xuexing1 and xuexing2 only at click time, and onCreate assigns both
        // below, before any click can arrive.
        mb1.setOnClickListener(new Button.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				mVibrator01.vibrate(50);
				// For an ArrayAdapter the item id is the position, so choosing the third entry
				// sends the string "2".
				first_xuexing=String.valueOf(xuexing1.getSelectedItemId());
				second_xuexing=String.valueOf(xuexing2.getSelectedItemId());
		        Intent it=new Intent();
		        it.putExtra("myxx", first_xuexing);
		        it.putExtra("hisxx", second_xuexing);
		        System.out.println(""+first_xuexing+"  ii  "+second_xuexing);
		   	    it.setClass(XuexingPeidui.this, XuexingpeiduiResult.class);	   	    
		   	 // Finished before the result starts, so this screen is not kept underneath it.
		   	 XuexingPeidui.this.finish();
		   	    startActivity(it);
			}
		});
        
        xuexing1=findViewById(R.id.Spinner01);
        xuexing2=findViewById(R.id.Spinner02);
		// The two spinners get separate adapters over the same array, so their positions index the
		// same list.
		ArrayAdapter<CharSequence> adapterfirst = ArrayAdapter.createFromResource(this, R.array.xuexing, R.layout.shengchen_my_normal_spinner_item_style);
		adapterfirst.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		xuexing1.setAdapter(adapterfirst);
		xuexing1.setSelection(xuexing1_int);
		
		ArrayAdapter<CharSequence> adaptersecond = ArrayAdapter.createFromResource(this, R.array.xuexing, R.layout.shengchen_my_normal_spinner_item_style);
		adaptersecond.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		xuexing2.setAdapter(adaptersecond);
		xuexing2.setSelection(xuexing2_int);
		
		
    }

	
	@Override
	protected void onActivityResult(int  requestCode,int  resultCode,Intent   data){	
		switch(resultCode){
		case Activity.RESULT_OK:
			Bundle bundle = data.getExtras();
			String xingzuo1_str=bundle.getString("first_xingzuo");
			String xingzuo2_str=bundle.getString("second_xingzuo");
			xuexing1.setSelection(Integer.valueOf(xingzuo1_str));
			xuexing2.setSelection(Integer.valueOf(xingzuo2_str));
			break;
		default:
			break;
		}
	}
    

    /**
     * Leaves the decoded reply text in show_comment, or null when the reply is null, empty or
     * fails to decode.
     */
    private void doGetData(){
	    first_xuexing=String.valueOf(xuexing1.getSelectedItemId());
	    second_xuexing=String.valueOf(xuexing2.getSelectedItemId());
		String xuexing=first_xuexing+","+second_xuexing;  
		// Fields are joined with '#', and the two positions are comma-separated. For example, user
		// "u", model "M" and positions 0 and 2 give "u#1#32#M#0,2#" followed by the IMEI.
		RequestEncode_str=UserId+"#1#"+fileId+"#"+localPhoneType+"#"+xuexing+"#"+IMEI;
		allPostEncodeData=UtilsTools.encode(RequestEncode_str.getBytes());
		// isBackup picks the URL source. Both sources use key 19, and the encoded request is
		// appended as-is.
		if(isBackup){
		   postUrl=urlManage_2.getURL(19)+allPostEncodeData;
		}else{
		   postUrl=urlManage.getURL(19)+allPostEncodeData;
		}
			hConnection=new HttpGetConnection();		
			// When the stored isCmwap flag is set, the request goes through conByCnwap instead of
			// getContentFromURL.
			if(isCmwap){result_comment=hConnection.conByCnwap(postUrl);}
			else{result_comment=hConnection.getContentFromURL(postUrl);}							
				if(result_comment==null||"".equals(result_comment)){
					show_comment=null;
					// A null or empty reply flips isBackup, so the next call tries the other URL
					// source: false becomes true and true becomes false. A decode failure below
					// does not flip it.
					isBackup=isBackup==false?true:false;
				}else{
			      try {
				    decode_str=UtilsTools.decode(result_comment);
				    show_comment=new String(decode_str,0,decode_str.length);
			      }  catch (Exception e) {
					show_comment=null;
			      }
		 }
    }

}
