/*
 * Keeps one process-wide MMpay2 through getIntance, which replaces the stored Context on every
 * call. init sets up the shared Purchase and a private "MMfile" preference file. Both init and
 * buyAndpay reuse the single listener that getmListener builds lazily around OnPayListeners.
 * OnPayListeners turns SDK result codes into OnpayListener2 calls and records a bought flag under
 * strPayName. setOpayListeners must run before any SDK result arrives, and init must run before
 * buyAndpay, getTimes, isBuy or setTimes.
 */
package oms.mmc.pay.mmpay;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import java.util.HashMap;

import mm.purchasesdk.Purchase;

import oms.mmc.R;

public class MMpay2 {

	private String APPCODE;  //计费点代码
	private IAPListener2 mListener;
	private Purchase purchase;
	private OnpayListener2 OpayListeners;
	private OnPayListeners paycallback;
	private String strPayName = "default";
	private SharedPreferences sharedPre;

	static MMpay2 mmpay;
	/**
	 * Static and overwritten by getIntance and the three-argument constructor, so every dialog,
	 * toast and init uses the most recently supplied Context.
	 */
	private static Context con;
	private boolean InitOk = false;

	public static MMpay2 getIntance(Context context) {
		con = context;
		if (mmpay == null)
			mmpay = new MMpay2();
		return mmpay;
	}

	public interface OnpayListener2 {
		
		/**
		 * 支付
		 * 
		 * @param success true支付成功，false支付失败
		 * @param paycode 支付项名称
		 */
		public void payFinish(boolean success, String paycode);
		
		/**
		 * 初始化结束
		 * 
		 * @param success 是否初始化成功
		 */
		public void onInitFinish(boolean success);

		/**
		 * 查询是否购买
		 * 
		 * @param isBuy true购买，false未购买
		 */
		public void onQueryFinish(boolean isBuy);
	}

	private interface OnpayListener {
		public void onInitFinish(int arg0);

		public void onQueryFinish(int arg0, HashMap arg1);
		
		public void BillingFinish(int arg0, HashMap arg1);
	}

	public MMpay2() {

	}

	public MMpay2(Context context, String APPID, String APPKEY) {
		con = context;
		init(APPID, APPKEY);
	}

	public void setInfor(String APPID, String APPKEY) {
		init(APPID, APPKEY);
	}

	public void init(String APPID, String APPKEY) {
		purchase = Purchase.getInstance();
		purchase.setAppInfo(APPID, APPKEY);
		sharedPre = con.getSharedPreferences("MMfile", Context.MODE_PRIVATE);
		purchase.init(con, getmListener());
	}

	/**
	 * Returning true only means order accepted the request; the purchase outcome arrives later
	 * through the listener.
	 */
	public boolean buyAndpay(String paycode) {
		APPCODE = paycode;
		Log.i("MMPAY", "onInitFinish:" + InitOk);
		ProgressDialog pd = new ProgressDialog(con);
		pd.setMessage(con.getString(R.string.oms_mmc_network_wait));
		pd.show();
		try {
			purchase.order(con, paycode, getmListener());
			pd.dismiss();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public int getTimes() {
		return sharedPre.getInt(getStrPayName(), 0);
	}
	
	public boolean isBuy() {
		return sharedPre.getBoolean(getStrPayName(), false);
	}

	/**
	 * Adds to the stored count rather than replacing it: with 3 stored, setTimes(2) writes 5.
	 */
	public void setTimes(int times) {
		int count = sharedPre.getInt(getStrPayName(), 0);
		int Times = times + count;
		sharedPre.edit().putInt(getStrPayName(), Times).commit();
	}

	public class OnPayListeners implements OnpayListener {

		public void BillingFinish(int errorCode, HashMap arg2) {

			// Codes 102 and 104 store true and report success; 401 reports failure without
			// touching the flag; 115 only shows a network-error toast and calls no listener; any
			// other code reports failure and stores false.
			switch (errorCode) {
			case 102:
			case 104:
				Log.i("BillingFinish:", "OK");
				sharedPre.edit().putBoolean(getStrPayName(), true).commit();
				OpayListeners.payFinish(true, getStrPayName());
				break;
			case 401:
				Log.i("BillingFinish:", "FAIL1");
				OpayListeners.payFinish(false, getStrPayName());
				break;
			case 115:
				Toast.makeText(con, con.getString(R.string.oms_mmc_network_error), Toast.LENGTH_SHORT).show();
				break;
			default:
				OpayListeners.payFinish(false, getStrPayName());
				sharedPre.edit().putBoolean(getStrPayName(), false).commit();
				break;
			}
		}

		public void onInitFinish(int statusCode) {

			// Reports success whatever statusCode holds.
			InitOk = true;
			
			OpayListeners.onInitFinish(true);
			Log.i("MMPAY", "onInitFinish:" + InitOk);
		}

		public void onQueryFinish(int errorCode, HashMap arg1) {
			// Reports true without reading errorCode.
			OpayListeners.onQueryFinish(true);
		}
	}

	public void setAPPCODE(String aPPCODE) {
		APPCODE = aPPCODE;
	}

	public void setStrPayName(String strPayName) {
		this.strPayName = strPayName;
	}

	public String getStrPayName() {
		return strPayName;
	}

	/**
	 * Built once and reused, so init and every order share one callback chain.
	 */
	public IAPListener2 getmListener() {
		if (mListener == null)
			mListener = new IAPListener2(getPaylistener());
		return mListener;
	}

	public void setOpayListeners(OnpayListener2 opayListeners) {
		OpayListeners = opayListeners;
	}
	
	public OnPayListeners getPaylistener() {
		if (paycallback == null)
			paycallback = new OnPayListeners();
		return paycallback;
	}
	
	public SharedPreferences getSharedPre(){
		return sharedPre;
	}
}
