/*
 * Sends one request string to a server picked by a numeric URL id and returns the reply, decoded
 * if asked. doGetData fills the shared fields RequestEncode_str and HTTP_URL, then runs the
 * current runnable on the calling thread; that runnable writes result_comment. setHttpType and
 * setTD only take effect on the next doGetData, and calls on one instance overwrite each other's
 * fields.
 */
package oms.mmc.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class GetData {
	/**
	 * Request strategy chosen by setHttpType; the constructor installs the URL-encoding one.
	 */
	private Runnable runHttp;
	private String result_comment=null,show_comment1;
	private String  RequestEncode_str="";
	private byte[] decode_str;
	private Context context;
	/**
	 * When true, the next lookup uses URLManage_2 instead of URLManage; the error branch of
	 * doGetData flips it.
	 */
	private boolean isBackup=false;
	private String HTTP_URL="";
	private String postUrl = null;
	private HttpGetConnection hConnection;
	
	private boolean isCmwap=false;
	private int isTd=0;
	
	public GetData(Context context) {
	    this.context=context;
	    runHttp=getRunHttp1();
	}
	/**
	 * Builds a '#'-separated request from the model, the six values pr[0] to pr[5] joined by
	 * commas, and the device id, so pr needs at least six entries; for example, {1,2,3,4,5,6}
	 * gives the middle part "1,2,3,4,5,6".
	 */
	public String doGetData_Tarot(int[] pr) {
		GetMobileInfo mobileInfo=new GetMobileInfo(context);
		String localPhoneType=mobileInfo.GetMODEL();//手机型号信息
		String IMEI=mobileInfo.GetIMEI();//IMEI
		
		RequestEncode_str="#1#39#"+localPhoneType+"#"+pr[0]+","+pr[1]+","+pr[2]+","+pr[3]+","+pr[4]+","+pr[5]+"#"+IMEI+"##";
		return doGetData(RequestEncode_str,43,1);
	}
	public String getURL(){		
		return postUrl;
	}
	/**
	 * 2 picks the POST runnable; any other value picks the one that appends the encoded request to
	 * the URL.
	 */
	public void setHttpType(int nameId){
		if(nameId!=2)runHttp=getRunHttp1();
		else runHttp=getRunHttp2();
	}	
	private Runnable getRunHttp2(){
		return new Runnable(){    	  
			public void run(){				
				// Posts the raw request string as the body to HTTP_URL and stores the reply text;
				// on any exception it stores null.
				HttpPost request = new HttpPost(HTTP_URL);
				try {
					StringEntity se = new StringEntity(RequestEncode_str);
					request.setEntity(se);
					HttpClient httpClient = new DefaultHttpClient();
					HttpResponse httpResponse = httpClient.execute(request);
					result_comment= EntityUtils.toString(httpResponse.getEntity());
				} catch (Exception e) {
					result_comment=null;
					e.printStackTrace();
				} 
			}
		};
	}

	//http
	private Runnable getRunHttp1(){
		return new Runnable(){    	  
			public void run(){
				// The request bytes are encoded by UtilsTools and appended straight to the base
				// URL; the full URL is kept for getURL.
				postUrl =HTTP_URL+UtilsTools.encode(RequestEncode_str.getBytes());  
	    		Print.log(3,"postUr save l:",postUrl);
	    		
	    		hConnection=new HttpGetConnection();
	    		// isCmwap comes from getcmwap, which yields true when the preference has never
	    		// been set.
	    		if(isCmwap)result_comment = hConnection.conByCnwap(postUrl);
	    		else result_comment = hConnection.getContentFromURL(postUrl);
			}
		};
	}
	public void setTD(int isTd){
		this.isTd= isTd;
	}
	
	public String doGetData(String Encodestr,int HttpURL_id,int isEncode){	
			this.RequestEncode_str=Encodestr;
			// HTTP_URL is looked up again on every call, so a flipped isBackup takes effect on the
			// retry below.
			if(isBackup){
				URLManage_2 urlManage_2=new URLManage_2(context);
				urlManage_2.setTD(isTd);
				HTTP_URL=urlManage_2.getURL(HttpURL_id);
			}else{
				URLManage urlManage=new URLManage(context);
				urlManage.setTD(isTd);
				HTTP_URL=urlManage.getURL(HttpURL_id);
			}
			
			getcmwap();
			
			// run is called directly, not on a new thread, so the caller blocks until
			// result_comment is set.
			runHttp.run();

			// With isEncode 1 the reply is decoded by UtilsTools and turned into a String with the
			// platform charset; any other value returns the reply unchanged.
			if(isEncode==1){
				if(result_comment!=null && !"".equals(result_comment)&&result_comment!="error"){
					 try {
						decode_str=UtilsTools.decode(result_comment);
						show_comment1=new String(decode_str, 0, decode_str.length);						
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				} 
			}else{
				show_comment1=result_comment ;
			}
			
			// isBackup flips each time this branch runs. From false it becomes true and the same
			// request is sent once more against the backup URLs, whose result reaches the caller
			// through show_comment1. From true it becomes false with no retry, so the next call
			// starts on the primary URLs.
			if(result_comment!=null&&result_comment=="error"){//如果第一次不成功，启用备用服务器
				isBackup=(!isBackup)?true:false;
				if(isBackup==true){
					doGetData(Encodestr,HttpURL_id,isEncode);
				}
			}	
		
		return show_comment1;
	}
	private void getcmwap(){
		SharedPreferences sp = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		isCmwap=sp.getBoolean("isCmwap", true);
	}
	/**
	 * Returns false only when there is no active network or it is unavailable. It also stores an
	 * int isCmwap in UserInfo2: 1 only for a MOBILE network whose extra info is exactly "cmwap",
	 * and 2 in every other case, including no network.
	 */
	public boolean checkNet() {
		boolean checkNet=true;
		ConnectivityManager cwjManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo cm=cwjManager.getActiveNetworkInfo();
		
		SharedPreferences.Editor editor = context.getSharedPreferences("UserInfo2", Context.MODE_PRIVATE).edit();
		if(null==cm || !cm.isAvailable()){
			checkNet=false;
			editor.putInt("isCmwap", 2);
			editor.commit();
		}else{
        	String temp=cm.getTypeName();
        	if(temp.equals("MOBILE")){
        		if("cmwap".equals(cm.getExtraInfo())){
        			editor.putInt("isCmwap", 1);
        			editor.commit();
			    	Log.v("networkinfo","isCmwap");
			    }else{
			    	editor.putInt("isCmwap", 2);
        			editor.commit();
                }   	
        	} else{
    		    	editor.putInt("isCmwap", 2);
        			editor.commit();   
		    }	
		}
	return checkNet;
	}
    
}
