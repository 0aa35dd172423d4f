package oms.mmc.model;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.webkit.URLUtil;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import oms.mmc.fortunetelling.DownLoadNotification;
import oms.mmc.fortunetelling.R;

import org.apache.http.HttpEntity;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class DownloadState {
	/**
	 * Static and unsynchronized, shared by every caller through toList.
	 */
	public static ArrayList<DownloadState> list=new ArrayList<DownloadState>();
	private static File SDFile = Environment.getExternalStorageDirectory();
	private static String downPath="Immortal/download/";
	public long downSize;
	public int fileSize=1;
	public boolean isDownloadFinish=false;
	public String name;
	public String fileName;
	public String url;
	public String fileEx="apk";
	public PendingIntent pendingIntent;
	public boolean continueDownload=true;
	
	private Context context;
	
	public DownloadState(Context context){
		this.context=context;
	}
	public DownloadState(Context context,String fileEx){
		this.context=context;
		this.fileEx=fileEx;
	}
	public static ArrayList<DownloadState> toList(){
		return list;
	}

	/**
	 * Resolves the target folder on the calling thread and does all network and file work on a new
	 * thread. Exceptions there are only printed.
	 */
	public void toDownload(){
		
		final String dp=SDFile.getAbsolutePath() + File.separator
				+ downPath;
		
		new Thread(new Runnable() {
			
			public void run() {
				// Toast.makeText needs a Looper on a non-main thread, and the failure path in
				// getDataSource shows a toast.
				Looper.prepare();
				try {
					getDataSource(dp);
				} catch (Exception e) {
					e.printStackTrace();
					
				}
			}
		}).start();
	}

	private void getDataSource(String downPath) throws Exception {
		if (URLUtil.isNetworkUrl(url)) {
			URL myURL = new URL(url);
			Log.v("CHECK DOWN ", url);
			InputStream is = null;
			HttpURLConnection conn = null;
			try {
				conn = (HttpURLConnection) myURL.openConnection();
				conn.connect();
				int code=conn.getResponseCode();
				// On any status other than 200, it drops the first connection and retries the same
				// URL through HttpClient, taking the size and stream from that response instead.
				if (code != HttpURLConnection.HTTP_OK) {
					conn.disconnect();
					HttpClient client = new DefaultHttpClient();
					HttpGet get=new HttpGet(url);
					HttpEntity entity = client.execute(get).getEntity();
					fileSize = (int)entity.getContentLength();
					is=entity.getContent();
				} else {
					fileSize = conn.getContentLength();
					is = conn.getInputStream();
				}

				Integer.valueOf(fileSize);
			} catch (Exception ex) {
				if (conn != null) conn.disconnect();
				// Resets the size so no stale length from a partial attempt is kept. The null
				// stream check below then stops the method.
				fileSize=1;
				Toast.makeText(context, R.string.tarot_download_failed, Toast.LENGTH_LONG).show();
			}
			if (is == null) {
				throw new RuntimeException("stream is null");
			}
				
			
			// 创建通知
			Intent intent = new Intent(context, DownLoadNotification.class);
			Bundle b = new Bundle();
			b.putString("name", name);
			intent.putExtras(b);
			context.startService(intent);
			File dir = new File(downPath);
			dir.mkdirs();
			File downFile = new File(dir, fileName+"."+fileEx);
			FileOutputStream fos = null;
			try {
			fos = new FileOutputStream(downFile);
			Log.v("updataing", "3");
			byte buf[] = new byte[1024];

			int downLoadFileSize = 0;
			// Copies in 1024-byte chunks. continueDownload is checked only after each chunk, so a
			// stop request takes effect one chunk late and leaves a partial file.
			do {
				int numread = is.read(buf);
				if (numread <= 0) {
					break;
				}
				fos.write(buf, 0, numread);
				downLoadFileSize = downLoadFileSize + numread;
				downSize=downLoadFileSize;
			} while (continueDownload);
			Log.v("Success", Integer.valueOf(downLoadFileSize).toString());
			// An unknown content length of -1 never equals the byte count, so in that case nothing
			// is opened after the copy.
			if((downLoadFileSize==fileSize)&&fileSize!=0&&fileEx.equals("apk")){
				openFile(downFile);
			}
			if((downLoadFileSize==fileSize)&&fileSize!=0&&fileEx.equals("ftt")){
				Log.v("FileNamePatch",downFile.getAbsolutePath());
				Intent intent2 = new Intent().setClassName(context, "oms.mmc.fortunetelling.ChangeSkin");
				Bundle b2= new Bundle();
				b2.putString("downFile", downFile.getAbsolutePath());
				intent2.putExtras(b2);
				intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent2);
			}

			} finally {
			// Each close is wrapped on its own, so a failed or null stream does not stop the other
			// from being closed.
			try {
				fos.close();
			} catch (Exception ex) {}
			try {
				is.close();
			} catch (Exception ex) {}
			conn.disconnect();
			}
		}
	}
	private void openFile(File f) { 
        Intent intent = new Intent(); 
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(android.content.Intent.ACTION_VIEW);

        String type = getMIMEType(f); 
        intent.setDataAndType(Uri.fromFile(f), type); 
        context.startActivity(intent);
    }
	/**
	 * Maps the extension after the last dot to a MIME type, ignoring case. A name without a dot is
	 * treated as all extension.
	 */
	private String getMIMEType(File f) { 
        String type=""; 
        String fName=f.getName(); 

        String end=fName.substring(fName.lastIndexOf(".")+1,fName.length()).toLowerCase();

         
        /* 依扩展名的类型决定MimeType */ 
        if(end.equals("m4a")||end.equals("mp3")||end.equals("mid")|| 
                end.equals("xmf")||end.equals("ogg")||end.equals("wav")){ 
            type = "audio"; 
        }else if(end.equals("3gp")||end.equals("mp4")){ 
            type = "video"; 
        }else if(end.equals("jpg")||end.equals("gif")||end.equals("png")|| 
                end.equals("jpeg")||end.equals("bmp")){ 
            type = "image"; 
       }else if(end.equals("apk")){ 
    	   type="application/vnd.android.package-archive";
       }else{ 
            type="*"; 
        } 
        if(!end.equals("apk"))
        {type+="/*";	}
        return type; 
    } 
}
