/*
 * Downloads an update package to external storage and hands it to the system installer, while
 * showing progress and the update notes. onCreate reads user and device data from preferences and
 * builds or loads the download URL. It then fetches the notes through doGetHttpData, splits them
 * on '#', and starts a worker thread that runs getDataSource. The worker streams the file in
 * 1024-byte chunks and reports through sendMsg to handler_msg on the UI thread, which reads the
 * shared fileSize and downLoadFileSize counters to draw the progress bar. The OK buttons of the
 * cancel and back-key dialogs clear flag, which ends the read loop after its current chunk.
 */
package oms.mmc.fortunetelling;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.util.GetMobileInfo;
import oms.mmc.util.HttpGetConnection;
import oms.mmc.util.Print;
import oms.mmc.util.URLManage;
import oms.mmc.util.URLManage_2;
import oms.mmc.util.UtilsTools;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class Download extends ThemeControlActivity {
	private File downFile;
	private ProgressBar pb;
	private TextView tv,tx1;
	private Button pButton;
	/**
	 * Bytes written so far. The worker thread in getDataSource writes it and handler_msg reads it
	 * to update the bar.
	 */
	private int downLoadFileSize;
	/**
	 * Expected length from the response headers. It is -1 when the server gives none, and
	 * handler_msg then replaces it with sum.
	 */
	private int fileSize;
	private String IMEI="";
	private boolean isCmwap,isBackup=false;
	String filename;
    private DataOutputStream output;  
    private byte[] decode_str;
    private String[] result;
    private URLManage urlManage;
    private URLManage_2 urlManage_2;
    private HttpGetConnection httpConnection1;
    private String RequestEncode_str="";
    private String localPhoneType="";
	int nFileLength;
	private String currentFilePath = "";
    private String currentTempFilePath = "";
	private String fileEx = "apk";//下载文件的扩展名
	private String fileNa = "lingjimiansuan";
	private FileOutputStream fos;
	private static final int BLACK_TO_MAIN = 3;
	private static final String TAG = "DOWNLOADAPK";
	private static final String appId="1";
	/**
	 * Created with the activity on the UI thread, so getDataSource can post view updates through
	 * it from the worker.
	 */
	private Handler handler=new Handler();
    private Runnable r;
	private String DownLoadPath="";
    private String UserId="";
	private Thread thread;
	/**
	 * Fallback maximum for the progress bar, used by handler_msg when fileSize is negative.
	 */
	private int sum=1394606;
	/**
	 * While flag is true the read loop in getDataSource keeps going. The OK buttons of both exit
	 * dialogs set it false.
	 */
	private boolean flag=true,status=true;
	private SharedPreferences data;
	
	private String result_comment=null;
    private String show_comment=null;
    private boolean isfirst=true;
    private String VersionName="";
    private String DownLoadState="";
    private String postUrl=null;
    
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.download);
		
		pb=findViewById(R.id.down_pb);
		tv=findViewById(R.id.down_tv);
		tx1 = findViewById(R.id.msg1);
		
		urlManage=new URLManage(getContext());
		urlManage_2=new URLManage_2(getContext());
		
		SharedPreferences passwdfile = getSharedPreferences("UserInfo",Activity.MODE_PRIVATE);
		isCmwap =  passwdfile.getBoolean("isCmwap", false);
		UserId = passwdfile.getString("UserId", "");
        
		GetMobileInfo mobileInfo = new GetMobileInfo(this);
        localPhoneType = mobileInfo.GetMODEL();
        IMEI=mobileInfo.GetIMEI();
        
        // A user stored as being on a carrier WAP connection is sent back to the main screen and
        // never reaches the download.
        if(isCmwap)
        {
        	Toast.makeText(this,R.string.cmwap_down_error,Toast.LENGTH_LONG).show();
        	Intent in=new Intent(this,FortuneTelling.class);
        	startActivity(in);
        	this.finish();
        	return;
        }
        
       
        
        VersionName=getVersionName(this);
        
        // Fields joined with '#'. When no update URL is stored, this string is encoded and
        // appended to the base URL from getURL(2). A null version name from getVersionName appears
        // in it as the text null.
        RequestEncode_str = UserId + "#" + appId + "#" + localPhoneType+"#"+VersionName+"#"+IMEI;
        
        data=getSharedPreferences("suanming",Activity.MODE_PRIVATE);
        // A stored updateURL takes precedence over the URL built from the device fields.
        DownLoadPath=data.getString("updateURL", "");
       
	   if(DownLoadPath.equals(""))
	   {
	     DownLoadPath = urlManage.getURL(2) + UtilsTools.encode(RequestEncode_str.getBytes());
	   }
       oms.mmc.util.Print.log(3, "DownLoadPath:", RequestEncode_str);
       
       RequestEncode_str = UserId + "#" + appId + "#" + localPhoneType;
       
       DownLoadState=data.getString("DownLoadState", "");
       
       Button blackToMain = findViewById(R.id.blackToMain);

       blackToMain.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {			
				Toast.makeText(Download.this,R.string.download_toast_text,Toast.LENGTH_LONG).show();
				Intent i=new Intent(Download.this,FortuneTelling.class);
                startActivity(i);
			}
        });
        
       Button ib2=findViewById(R.id.cancel);
		ib2.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0)
			{
				AlertDialog searchDialog=new AlertDialog.Builder(Download.this).create();
				searchDialog.setMessage(Download.this.getResources().getString(R.string.download_canncel));
				searchDialog.setButton(Download.this.getResources().getString(R.string.text_ok), new DialogInterface.OnClickListener(){
					 @Override
					 public void onClick(DialogInterface dialog, int which) {
					 // Stops the worker's read loop after its current chunk before going back to
					 // the main screen.
					 flag=false;
					 pb.setProgress(0);
					Intent in=new Intent(Download.this,FortuneTelling.class);
					startActivity(in);
					Download.this.finish();
		              }
					});
					searchDialog.setButton2(Download.this.getResources().getString(R.string.text_cancel), new DialogInterface.OnClickListener(){
		               @Override
		               public void onClick(DialogInterface dialog, int which){
		                  
		              }
					});
					searchDialog.show();				
			}
		});
		
		try
        {
        if(DownLoadPath.equals(currentFilePath))
        {
        	this.getDataSource(DownLoadPath,"/sdcard/");
        }

        currentFilePath = DownLoadPath;
        try
        {
    		doGetHttpData();
    		
        }
        
        
        catch(Exception e)
        {
        	e.printStackTrace(); 
        }
		// The notes are split only when a '#' appears after the first character. For example,
		// a#b#c#d#e yields five parts, one per line of the text below.
		if(show_comment != null && !"".equals(show_comment) &&show_comment.indexOf("#") >0)
		{
			result=show_comment.split("#");
		}
        
		// Fewer than five parts, or no split at all, throws here; the exception is caught and the
		// notes view keeps its layout text.
		try{
		 tx1.setText("升級内容：\n"+ result[0] + "\n"+result[1]+"\n"+result[2]+"\n"+result[3]+"\n"+result[4]);
		}
		catch(Exception e)
		{e.printStackTrace();}

        r=new Runnable()
        {      	
			public void run() 
			{
				// Prepares a Looper on the worker thread so the Toast in the catch block can be
				// created off the UI thread.
				Looper.prepare();
				try
				{Download.this.getDataSource(DownLoadPath,"/sdcard/");
				}
				catch(Exception ex)
				{
					Toast.makeText(Download.this,"update fail!\ncheck your sdcard or network.",Toast.LENGTH_LONG).show();
				}
			}
		};
		
		thread=new Thread(r);
		thread.start();		
		}catch(Exception ex){
			Toast.makeText(Download.this,"update fail!\ncheck your sdcard or network.",Toast.LENGTH_LONG).show();
		}
		((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(99);
	}
	
	/**
	 * For the back key, asks before leaving. OK clears flag so a running download stops, then
	 * finishes the screen. Returns false for every key, so no key is reported as consumed.
	 */
	public boolean onKeyDown(int keyCode,KeyEvent event){
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog searchDialog=new AlertDialog.Builder(Download.this).create();
			searchDialog.setIcon(R.drawable.icon);
			searchDialog.setTitle(R.string.app_name);
			searchDialog.setMessage(getResources().getString(R.string.download_exit_or_not));
			searchDialog.setButton(getResources().getString(R.string.text_ok), new DialogInterface.OnClickListener(){
				 @Override
				 public void onClick(DialogInterface dialog, int which) {
				 flag=false;
		         Download.this.finish();
		            }
				});
                searchDialog.setButton2(getResources().getString(R.string.text_cancel), new DialogInterface.OnClickListener(){
	               @Override
	               public void onClick(DialogInterface dialog, int which){
	                  
	              }
				});
				searchDialog.show();
		}
		return false;
	}
	private void getDataSource(String urlPath, String downPath) throws Exception {	            
		// A URL that is not a network URL, such as an empty one, makes the method return without
		// downloading or reporting anything.
		if (!URLUtil.isNetworkUrl(urlPath)) {
        } else {
        	URL myURL = new URL(urlPath);
        	Log.v("CHECK DOWN ", urlPath);
            URLConnection conn = null;
            InputStream is = null;
            HttpURLConnection http = null;
            try {
	                conn = myURL.openConnection();
	                conn.connect();
	                http = (HttpURLConnection) conn;
	                int code = http.getResponseCode(); // 发送请求并获取响应码
	                // On any status other than 200, the same URL is fetched again with the Apache
	                // client, and its entity supplies the length and the stream.
	                if (code != HttpURLConnection.HTTP_OK) {
	                        HttpClient client = new DefaultHttpClient();
	                        HttpGet get = new HttpGet(urlPath);
	                        HttpResponse response = client.execute(get);
	                        HttpEntity entity = response.getEntity();
	                        fileSize = (int)entity.getContentLength();
	                        is = entity.getContent();
	                    } else {
	                        fileSize = conn.getContentLength();
	                        is = conn.getInputStream();
	                    }	
	                Integer i = new Integer(fileSize);
				} catch (Exception e) {
					Toast.makeText(Download.this, R.string.download_network_error, Toast.LENGTH_LONG).show();
				}
            if (is == null) {
                throw new RuntimeException("stream is null");
            }
            // 把数据存入路径+文件名
            File sdcardDir = new File("/sdcard/");
            downFile = new File(sdcardDir, fileNa + "." + fileEx);
            // The file is written under downPath, while downFile, which is handed to the
            // installer, points under /sdcard/. The two match because both callers pass /sdcard/.
            fos = new FileOutputStream(downPath + fileNa + "." + fileEx);
            byte buf[] = new byte[1024];
            downLoadFileSize = 0;
            // Message 0 makes handler_msg set the bar's maximum before the first progress update.
            sendMsg(0);
            // Reads until the stream ends or flag is cleared, and sends a progress message after
            // each chunk.
            do {
            	// 循环读取
                int numread = is.read(buf);
                if (numread <= 0) {
                    break;
                }
                fos.write(buf, 0, numread);
                downLoadFileSize += numread;
                
                // 更新进度条
                sendMsg(1);
            } while (flag);
            fos.close();
			
            Integer i = new Integer(downLoadFileSize);
            // Success needs a non-zero length matched exactly by the bytes written, for example
            // 2048000 of 2048000. A cancelled or truncated download falls to the else branch.
            if (downLoadFileSize == fileSize && fileSize != 0) {
            	SharedPreferences.Editor editor=getSharedPreferences("suanming",Activity.MODE_PRIVATE).edit();
	        	// Stores the version name with SUCCESS appended under DownLoadState, in the same
	        	// preferences that onCreate reads.
	        	editor.putString("DownLoadState", VersionName + "SUCCESS");
	        	editor.commit();
                sendMsg(2);// 通知handler 成功————更新ui
                
                openFile(downFile);//打开文件进行安装
                
            } 
            else 
            {
            	// The worker must not touch views, so the failure text is posted to the UI thread.
            	handler.post(new Runnable() {
            		public void run() {
            			tx1.setText(R.string.array_index_fail);
            		}
            	});
            }
                
            // Errors while disconnecting or closing are only logged.
            try {
            http.disconnect();
            is.close();
            	} catch (Exception ex) {
                Log.e(TAG, "error: " + ex.getMessage(), ex);
            }
        }
	}
	
	/**
	 * Runs on the UI thread and reads the counters that the worker updates. A negative fileSize is
	 * replaced with sum and a toast is shown. Message 0 falls through to 1, so the first message
	 * sets the maximum and then the progress. For example, fileSize 2048000 and downLoadFileSize
	 * 512000 show 2000KB and 500KB. Message 2 shows the success toast, and -1 shows the text
	 * stored under error.
	 */
	private Handler handler_msg = new Handler() {
		public void handleMessage(Message msg) {
			if(fileSize < 0){
				fileSize=sum;
				Toast.makeText(Download.this,Download.this.getResources().getString(R.string.download_error),Toast.LENGTH_LONG).show();
			}
			if (!Thread.currentThread().isInterrupted()) {
				switch (msg.what) {
					case -1:					
						String error = msg.getData().getString("error");
						Toast.makeText(Download.this, error, Toast.LENGTH_LONG).show();
						super.handleMessage(msg);
						return;
					case 0:
						pb.setMax(fileSize);
					case 1:
						pb.setProgress(downLoadFileSize);
						tv.setText(Download.this.getResources().getString(R.string.max_size) + (fileSize / 1024) + "KB，" +
								Download.this.getResources().getString(R.string.now_downloading) + (downLoadFileSize/ 1024) + "KB");
						break;
					case 2:
						Toast.makeText(Download.this,Download.this.getResources().getString(R.string.download_success),Toast.LENGTH_LONG).show();
						super.handleMessage(msg);
						return;
					default:
						super.handleMessage(msg);
						return;
				}// end of switch
			}
			super.handleMessage(msg);
		}
	};
	/**
	 * The parameter hides the flag field; here it is only the message code for handler_msg.
	 */
	private void sendMsg(int flag) {
		Message msg = new Message();
		msg.what = flag;
		handler_msg.sendMessage(msg);
	}
	/**
	 * Starts a viewer for the file with a type from getMIMEType, so the apk opens in the package
	 * installer, then closes this screen.
	 */
	private void openFile(File f) {   
		Intent intent = new Intent();   
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		String type = getMIMEType(f);   
		intent.setDataAndType(Uri.fromFile(f), type);   
		startActivity(intent);   
		Download.this.finish();
	}
	private String getMIMEType(File f) {
		String type = "";
		String fName = f.getName();
		//获取文件后缀名并进行判断
		String end = fName.substring(fName.lastIndexOf(".") + 1, fName.length())
				.toLowerCase();
		if (end.equals("m4a") || end.equals("mp3") || end.equals("mid")
				|| end.equals("xmf") || end.equals("ogg") || end.equals("wav")) { //音频文件
			type = "audio";
		} else if (end.equals("3gp") || end.equals("mp4")) { //视频文件
			type = "video";
		} else if (end.equals("jpg") || end.equals("gif") || end.equals("png")
				|| end.equals("jpeg") || end.equals("bmp")) { //图像文件
			type = "image";
		} else if (end.equals("apk")) { //apk文件
			type = "application/vnd.android.package-archive";
		} else {
			type = "*";
		}
		//非apk文件加上通配的子类型
		if (end.equals("apk")) {
		} else {
			type += "/*";     
		}
		return type;
	}
	/**
	 * Deletes the file only if it exists and reports no result.
	 */
	private void delFile(String strFileName){
		File myFile = new File(strFileName);
		if(myFile.exists()) { 
		myFile.delete(); 
		}
		}
	
	/**
	 * Returns the versionName of the activity's own package, or null if the package lookup fails.
	 */
	public String getVersionName(Activity ac){  
		String s = null;
		try {
			PackageInfo pinfo = ac.getPackageManager().getPackageInfo(
					ac.getPackageName(), 0);
			s = pinfo.versionName;
		} 
		catch (PackageManager.NameNotFoundException e) {}
		return s;
	} 
	 /**
	  * Fetches the update notes from getURL(16) into show_comment, using an empty string when
	  * nothing comes back. Any exception is swallowed and leaves show_comment unchanged, which is
	  * null on first use. onCreate returns before calling this when isCmwap is set, so onCreate's
	  * call always takes the plain fetch.
	  */
	 private void doGetHttpData() {
		postUrl = urlManage.getURL(16);
		httpConnection1 = new HttpGetConnection();
		oms.mmc.util.Print.log(3, "URL", postUrl);
		try{
			if (isCmwap)
            	result_comment = httpConnection1.conByCnwap(postUrl);
			else
				result_comment = httpConnection1.getContentFromURL(postUrl);
		if(result_comment != null && !"".equals(result_comment))
		{
            decode_str = result_comment.getBytes();
            show_comment = new String(decode_str, 0, decode_str.length);            
		}else{
			show_comment = "";
		}
        } 
		catch (Exception e) {
        	}
		oms.mmc.util.Print.log(3, "show_comment", show_comment);
	}
	public void onConfigurationChanged(Configuration newConfig) {  
        super.onConfigurationChanged(newConfig);
        if(this.getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){
        }
        else if(this.getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT){
        }
    }  
	}
