/*
 * Saves a pair of numbers (dagth, fileid) and changes a score for the user name stored in the
 * "UserInfo" preferences, by sending '#'-joined strings through GetData.doGetData. A save runs on
 * a new thread and reports its outcome back through mHandler, which shows it as a Toast. The
 * static pridag holds the last pair saved with success, and it is shared by all instances, so the
 * same pair is refused on a later save. scoreChange calls GetData directly on the caller's thread.
 */
package oms.mmc.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import oms.mmc.fortunetelling.LoginDialogActivity;
import oms.mmc.fortunetelling.R;

public class DataDealWith{
	private Context mContext;
	private String userName;
	/**
	 * Holds {dagth, fileid} from the last save that returned "1"; it stays null until then.
	 */
	private static int pridag[];
	static final int SAVEMESSAGE = 1 ;
	public DataDealWith(Context context){
		mContext = context;
		// The user name is read once, here; a login made later is not seen by this instance.
		userName = mContext.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getString("UserName", "");
		Print.log(3,"===DataDealWith  userName:===",userName);

	}
	/**
	 * 保存道号的函数  
	 * @param dagth 道号
	 * @param fileid 面号
	 */
	public void saveDagData(final int dagth, final int fileid){
		if(userName==null||userName.equals("")){
			Toast.makeText(mContext, mContext.getResources().getString(R.string.app_market_login_tips), Toast.LENGTH_LONG).show();
			Intent Login_intent = new Intent(mContext, LoginDialogActivity.class);
			((Activity)mContext).startActivityForResult(Login_intent, 0);
		}else {
			// Only the last pair is compared, so after saving (3, 7) and then (4, 7), saving (3,
			// 7) again is sent.
			if(pridag!=null && pridag[0]==dagth && pridag[1]==fileid){
				Toast.makeText(mContext, mContext.getString(R.string.save_before), Toast.LENGTH_LONG).show();
			}else {
				new Thread(){
					public void run() {
						sendSaveData(dagth, fileid);
					}
				}.start();
			}
		}	
	}

	private void sendSaveData(int dagth, int fileid) {
		String PostEncode_str = userName +"#"+fileid+"#"+dagth;
		String result_comment = new GetData(mContext).doGetData(PostEncode_str, 34, 0);
		// Only "1", null and "2" produce a Toast; any other reply shows nothing and leaves pridag
		// unchanged.
		if("1".equals(result_comment)){
			mHandler.obtainMessage(SAVEMESSAGE,mContext.getResources().getString(R.string.SaveSucess)).sendToTarget();
			pridag = new int[]{dagth,fileid};
		}else if(result_comment==null || result_comment.equals("2")){
			mHandler.obtainMessage(SAVEMESSAGE,mContext.getResources().getString(R.string.text_data_network_error)).sendToTarget();

		}
	}
	//		handler类
	private Handler mHandler = new Handler(){		
		public void handleMessage(Message msg) {
			if(msg.what == SAVEMESSAGE){
				Toast.makeText(mContext, msg.obj.toString() , Toast.LENGTH_LONG).show();
			}
		}
	};

	public String scoreChange(Bundle data) {
		GetData gd = new GetData(mContext);
		int score = data.getInt("score");
		String scKey;
		if(score<0)
			scKey = "substract";
		else {
			scKey = "add";
		}
		score = Math.abs(score);
		String showComment = gd.doGetData(scKey + "#" + score + "#" + userName, 42, 0);
		
		return showComment;
	}

}
