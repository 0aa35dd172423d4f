/*
 * Wraps an IabHelper to run Google Play in-app billing and report outcomes to an OnPayLinstener.
 * The caller builds it with up to three SKU lists (consumable, non-consumable, subscription),
 * calls startSetup, forwards onActivityResult from the host Activity, and calls onDestroy last. A
 * successful setup queries inventory: owned non-consumable and subscription items are reported as
 * paid, owned consumables are consumed, then onInitFinished fires. buy starts a purchase flow
 * whose result is routed by the SKU's list, consuming consumables before success is reported.
 * Billing errors are shown as toasts, posted to the main thread when needed.
 */
package oms.mmc.pay.gmpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.widget.Toast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oms.mmc.R;
import oms.mmc.pay.OnPayLinstener;
import oms.mmc.util.L;
import oms.mmc.util.Util;

import org.json.JSONException;

/**
 * GM支付管理机 V3
 */
public class GMPayManagerV3 {

    private static final String TAG = "GMPayManagerV3";

    /**
     * Also used for toasts fired from billing callbacks.
     */
    private Context mContext;
    /**
     * May be null; every callback path checks it first and then drops the event.
     */
    private OnPayLinstener mOnGMPayManagerV3Listener;

    // 这是可以重复购买的商品
    private final String[] mConsumableSKUs;

    // 这是不可以重复购买的商品
    private final String[] mNonConsumableSKUs;
    
    // 这是可订阅的商品
    private final String[] mSubscribedSKUs;

    // 支付计费帮助类
    private IabHelper mHelper;

    /**
     * Passes null subscriptions, so buy never takes the subscription path.
     */
    public GMPayManagerV3(Context context, String[] consumableSkus,
                          String[] nonConsumableSkus, OnPayLinstener listener) {
    	this(context, consumableSkus, nonConsumableSkus, null, listener);
    }
    
    public GMPayManagerV3(Context context, String[] consumableSkus,
            String[] nonConsumableSkus, String[] subscribedSkus, OnPayLinstener listener) {
    	
    	// The billing key is the GM_KEY meta-data string in the app's manifest; a failed package
    	// lookup leaves it null.
    	String key = null;
    	try {
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			key = appInfo.metaData.getString("GM_KEY");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
        
    	// Construction stops here, before the arrays, listener and helper are assigned, when
    	// Util.isEmpty flags the key.
    	if(Util.isEmpty(key)){
    		throw new IllegalArgumentException("请检查你的Manifest里是否设置了GM_KEY的metedata！");
    	}
    	
        // Any of the three arrays may be null; every loop below skips a null one.
        mConsumableSKUs = consumableSkus;
        mNonConsumableSKUs = nonConsumableSkus;
        mSubscribedSKUs = subscribedSkus;
        mOnGMPayManagerV3Listener = listener;
        mContext = context;

        L.d(TAG, "Creating IAB helper.");
        // Not connected yet; buy returns false until startSetup has succeeded.
        mHelper = new IabHelper(mContext, key);

        // 打开辅助功能
        mHelper.enableDebugLogging(L.Debug);

    }

    /**
     * 查询已经支付过的物品 <br/>
     * 需要开新线程！
     */
    public Map<String, String> queryItemsInappMap() {
        // Blocks the calling thread, hence the note above; null means the query failed.
        return queryItemsMap(IabHelper.ITEM_TYPE_INAPP);
    }
    
    /**
     * Same as queryItemsInappMap for subscriptions, with the same blocking and null-on-failure
     * behaviour.
     */
    public Map<String, String> queryItemsSubsMap() {
        return queryItemsMap(IabHelper.ITEM_TYPE_SUBS);
    }
    
    /**
     * Maps each owned purchase's SKU to its developer payload for the given item type. Only a
     * BILLING_RESPONSE_RESULT_OK result yields a map, possibly empty; any other code, a
     * RemoteException or a JSONException returns null, so callers must tell null from empty. Null
     * purchases are skipped, and a repeated SKU keeps the later payload.
     */
    private Map<String, String> queryItemsMap(String item){
    	Inventory iv = new Inventory();
        try {
            int result = mHelper.queryPurchases(iv, item);
            if (result == IabHelper.BILLING_RESPONSE_RESULT_OK) {
                Map<String, String> map = new HashMap<String, String>();
                List<Purchase> list = iv.getAllPurchases();
                for (Purchase purchase : list) {
                    if(purchase != null){
                        map.put(purchase.getSku(), purchase.getDeveloperPayload());
                    }
                }
                return map;
            } else {
                L.w("查询失败!");
            }
        } catch (RemoteException e) {
        	L.w(e.getMessage(), e);
        } catch (JSONException e) {
        	L.w(e.getMessage(), e);
		}

        return null;
    }

    public boolean isSetup() {
        // Reads the same helper flag that startSetup and buy check.
        return mHelper.mSetupDone;
    }

 // Listener that's called when we finish querying the items and
    // subscriptions we own
    private IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        // Runs after a successful setup to restore state: owned items are reported as paid,
        // leftover consumables are consumed, and onInitFinished fires on both the failure and the
        // success path.
        public void onQueryInventoryFinished(IabResult result,
                                             Inventory inventory) {
            L.d(TAG, "Query inventory finished.");

            // 查询成功完成后，我们要检查是否支付成功失败。
            if (result.isFailure()) {
                L.e(TAG, "Failed to query inventory: " + result);
                showIabResultMessage(result);
                // 如果回调失败，则直接调用完成方式 
                onGMInitFinished();
                return;
            }
            
            L.d(TAG, "Query inventory was successful.");

            // 这种方式用于提供不可重复购买的商品
            if (mNonConsumableSKUs != null) {
                // Each owned SKU fires its own onPaySuccessed, so the listener may get several
                // success calls, for earlier purchases, before onInitFinished; a SKU in both this
                // and the subscription array is reported twice.
                for (int i = 0; i < mNonConsumableSKUs.length; i++) {
                    // 确定当前用户是否拥有非消费商品
                    boolean hasPremium = inventory.hasPurchase(mNonConsumableSKUs[i]);
                    if (hasPremium) {
                        Purchase premiumPurchase = inventory.getPurchase(mNonConsumableSKUs[i]);
                        // 这就相当于支付成功了
                        onGMPaySuccessed(premiumPurchase);
                    }
                }
            }
            
            // 这种方式用于订阅
            if (mSubscribedSKUs != null) {
                for (int i = 0; i < mSubscribedSKUs.length; i++) {
                    // 确定当前用户是否拥有订阅的应用程序
                    boolean hasPremium = inventory.hasPurchase(mSubscribedSKUs[i]);
                    if (hasPremium) {
                        Purchase premiumPurchase = inventory.getPurchase(mSubscribedSKUs[i]);
                        // 这就相当于支付成功了
                        onGMPaySuccessed(premiumPurchase);
                    }
                }
            }
         

            // "消费" 操作：某些事务需要用户进行多个分一次性的购买活动，
            if (mConsumableSKUs != null) {
            	// Consumption is only started; its outcome reaches the listener later through
            	// mConsumeFinishedListener, possibly after the onInitFinished call below.
            	for (int i = 0; i < mConsumableSKUs.length; i++) {
            		if (inventory.hasPurchase(mConsumableSKUs[i])) {
            			L.d(TAG, "We have gas. Consuming it.");
            			mHelper.consumeAsync(inventory
            					.getPurchase(mConsumableSKUs[i]),
            					mConsumeFinishedListener);
                	}
				}
            }
            
            L.d(TAG, "Initial inventory query finished; enabling main UI.");
            onGMInitFinished();
        }
    };

    // Callback for when a purchase is finished
    // 当支付的时候调用的回调
    private IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result,
                                          Purchase purchase, String delevepayload) {
            L.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

            if (result.isFailure()) {
                L.e(TAG, "Error purchasing: " + result);
                showIabResultMessage(result);
                
				// Both cancel codes map to onPayCancel; any other failure goes to onPayFailture
				// with the payload passed to this callback.
				int code = result.getResponse();
				if (code == IabHelper.IABHELPER_USER_CANCELLED
						|| code == IabHelper.BILLING_RESPONSE_RESULT_USER_CANCELED) {
					onGMPayCancel(purchase);
				} else {
					onGMPayFailture(delevepayload, result);
				}
                return;
            } 
            
            // "成功" 说明已经支付成功了。
            else if (purchase == null) {
                // A success without a Purchase, or below with a null or empty SKU, ends with no
                // listener callback.
                return;
            }
            
            L.d(TAG, "Purchase successful.");

            String item = purchase.getSku();
            if(item != null && !"".equals(item)){
            	/*
            	 * 先判断是否是可消费的商品，如果是，则调用消费的方法！
            	 */
            	if(mConsumableSKUs != null){
            		// Arrays are checked consumable, non-consumable, subscription, and the first
            		// match wins, so a SKU in several arrays is handled as consumable and reported
            		// only after consumption completes.
            		for (int i = 0; i < mConsumableSKUs.length; i++) {
                		if(item.equals(mConsumableSKUs[i])){
                			L.d(TAG, "Purchase 是可以消耗的");
                			mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                			return;
                		}
                	}
            	}
            	
            	/*
            	 * 判断是否是不可消耗的商品，如果是直接走成功的方法
            	 */
            	if(mNonConsumableSKUs != null){
            		for (int i = 0; i < mNonConsumableSKUs.length; i++) {
                		if(item.equals(mNonConsumableSKUs[i])){
                			L.d(TAG, "Purchase 是不可消耗的");
                			onGMPaySuccessed(purchase);
                			return;
                		}
                	}
            	}
            	
            	/*
            	 * 判断是否是订阅，如果是，也走的是支付成功流程！
            	 */
            	if(mSubscribedSKUs != null){
            	    for(int i=0; i<mSubscribedSKUs.length; i++){
            	        if(item.equals(mSubscribedSKUs[i])){
                            L.d(TAG, "Purchase 是订阅");
                            onGMPaySuccessed(purchase);
                            return;
                        }
            	    }
            	}
            	
            	// 这个商品没有在客户端所设置的商品列表里。
            	L.w("支付成功，但在初始化的数组里找不到计费点!");
            }
        }
    };

    // 当买了消耗性的货物的时候，处理的监听
    private IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        // Success sends the purchase's stored payload to onPaySuccessed; failure sends the
        // response code as a decimal string. A null purchase gets no callback either way.
        @Override
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            L.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

            if (result.isSuccess()) {
                // 成功
                L.d(TAG, "Consumption successful. Provisioning.");
                if(mOnGMPayManagerV3Listener != null && purchase != null){
                	mOnGMPayManagerV3Listener.onPaySuccessed(purchase.getDeveloperPayload());
                }
            }
            else {
                // 失败
                L.e(TAG, "Error while consuming: " + result);
                if(mOnGMPayManagerV3Listener != null && purchase != null){
                	mOnGMPayManagerV3Listener.onPayFailture(purchase.getDeveloperPayload(), String.valueOf(result.getResponse()));
                }
            }
            L.d(TAG, "End consumption flow.");
        }
    };

    /**
     * Does nothing once the helper's setup flag is set. On setup failure only a toast is shown, so
     * onInitFinished is not called; success chains into the inventory query, whose callback
     * reports it.
     */
    public void startSetup() {
    	if(!mHelper.mSetupDone){
    		L.d(TAG, "Starting setup.");

    		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                public void onIabSetupFinished(IabResult result) {
                    L.d(TAG, "Setup finished.");
                	
                    if (!result.isSuccess()) {
                        // 提示这个设备无法连接支付服务
                        L.w(TAG, "Problem setting up in-app billing: " + result);
                        
                        toast(mContext, R.string.oms_mmc_gm_pay_cannot_connect_title);
                        return;
                    }


                    L.d(TAG, "Setup successful. Querying inventory.");
                    mHelper.queryInventoryAsync(mGotInventoryListener);
                }
            });
    	}
        
    }

    /** 
     * 进行购买
     * @param activity  -- activity对象
     * @param sku -- 计费点
     * @param reqesutCode -- 请求值
     * @param developerpayload -- 自定义数据
     * @return
     */
    public boolean buy(Activity activity, String sku, int reqesutCode, String developerpayload) {
        // Without completed setup no flow starts; the user sees a toast and the caller gets false.
        if(!mHelper.mSetupDone){
        	toast(activity, R.string.oms_mmc_gm_pay_cannot_connect_message);
        	return false;
        }
        
        // 先判断是否是订阅的类型
        if(mSubscribedSKUs != null){
            // Subscription membership picks the launch method; any other SKU, or every SKU when
            // the array is null, uses the in-app flow below.
            boolean issub = false;
            for(int i=0; i<mSubscribedSKUs.length; i++){
                if(mSubscribedSKUs[i].equals(sku)){
                    issub = true;
                    break;
                }
            }
            
            if(issub){
                if(!mHelper.subscriptionsSupported()){
                    toast(activity, R.string.oms_mmc_gm_subscription_not_support);
                    return false;
                }
                
                // Any launch exception becomes an error toast and false, so buy does not throw
                // from here.
                try {
                    mHelper.launchSubscriptionPurchaseFlow(activity, sku,
                            reqesutCode, mPurchaseFinishedListener, developerpayload);
                } catch(Exception e){
                    e.printStackTrace();
                    toast(activity, R.string.oms_mmc_gm_pay_cannot_pay_error);
                    return false;
                }                
                
                // true only means the flow started; the outcome arrives in
                // mPurchaseFinishedListener.
                return true;
            }
        }
        
        try {
            mHelper.launchPurchaseFlow(activity, sku,
            		reqesutCode, mPurchaseFinishedListener, developerpayload);
            
            return true;
        } catch(Exception e){
            e.printStackTrace();
            toast(activity, R.string.oms_mmc_gm_pay_cannot_pay_error);
            return false;
        }
        
        
    }

    /**
     * 获取支出计费的实体类实例 <br/>
     * 需要使用辅助类使用这个方法
     */
    public IabHelper getIabHelper() {
        // Returns the very helper this manager drives, so setup state and running flows are
        // shared.
        return mHelper;
    }

    /**
     * 主要是处理Google的返回值
     * 
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 传递这个方法到IAB实用程序实例，让它可以进行一些必要的操作
    	L.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        // The host Activity must forward its results here; the helper decides whether the request
        // is its own, and the returned flag is only logged.
        if (mHelper.handleActivityResult(requestCode, resultCode, data)) {
            L.d(TAG, "onActivityResult handled by IABUtil.");
        }
    }
    
    /**
     * Shows directly on the main thread and otherwise posts to a main-looper Handler, so callbacks
     * on any thread can use it.
     */
    private void toast(final Context context, final String message){
    	// 加了判断，当在主线程的时候不用切回主线程！
    	if(Looper.getMainLooper().getThread() == Thread.currentThread()){
    		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    	} else {
    		new Handler(Looper.getMainLooper()).post(new Runnable() {
    			
    			@Override
    			public void run() {
    				Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    			}
    		});
    	}
    }
    
    private void toast(Context context, int string_id){
    	toast(context, context.getString(string_id));
    }

    /**
     * Must be the last call: mHelper becomes null and the other public methods dereference it
     * unchecked.
     */
    public void onDestroy() {
        // 释放支付帮助类，避免泄漏
        L.d(TAG, "Destroying helper.");
        if (mHelper != null) 
        	mHelper.dispose();
        mHelper = null;
    }
    
    public void setOnPayListener(OnPayLinstener listener){
    	// Later callbacks, including those of flows already running, go to the new listener; null
    	// silences them.
    	mOnGMPayManagerV3Listener = listener;
    }
    
    protected void onGMInitFinished(){
    	if(mOnGMPayManagerV3Listener != null){
    		mOnGMPayManagerV3Listener.onInitFinished();
    	}
    }
    
    /**
     * Without a Purchase, onPayCancel receives null rather than the payload given to buy.
     */
    protected void onGMPayCancel(Purchase purchase){
    	if(mOnGMPayManagerV3Listener != null){
    	    String s = null;
    	    if(purchase != null){
    	        s = purchase.getDeveloperPayload();
    	    }
    		mOnGMPayManagerV3Listener.onPayCancel(s);
    	}
    }
    
    /**
     * A null purchase or listener drops the success silently.
     */
    protected void onGMPaySuccessed(Purchase purchase){
    	if(purchase != null && mOnGMPayManagerV3Listener != null){
    		mOnGMPayManagerV3Listener.onPaySuccessed(purchase.getDeveloperPayload());
    	}
    }
    
    protected void onGMPaySuccessed(String developerPayload){
    	if(mOnGMPayManagerV3Listener != null){
    	    mOnGMPayManagerV3Listener.onPaySuccessed(developerPayload);
    	}
    }
    
    /**
     * errorCode is the response code in decimal, e.g. 7 becomes "7".
     */
    protected void onGMPayFailture(String developerPayload, IabResult result){
    	if(mOnGMPayManagerV3Listener != null){
    	    mOnGMPayManagerV3Listener.onPayFailture(developerPayload, String.valueOf(result.getResponse()));
    	}
    }
    
    /**
     * Toasts the localized message for a billing response code. A null result becomes -1, which
     * matches no case; codes absent from the table, such as 0 or 5, likewise leave res at -1 and
     * show nothing.
     */
    private void showIabResultMessage(IabResult result){
    	int code = -1;
    	if(result != null)
    		code = result.mResponse;
    	
    	int res = -1;
    	
    	switch (code) {
		case -1010:
			res = R.string.oms_mmc_gm_pay_error_code_m1010;
			break;
		case -1009:
			res = R.string.oms_mmc_gm_pay_error_code_m1009;
			break;
		case -1008:
			res = R.string.oms_mmc_gm_pay_error_code_m1008;
			break;
		case -1007:
			res = R.string.oms_mmc_gm_pay_error_code_m1007;
			break;
		case -1006:
			res = R.string.oms_mmc_gm_pay_error_code_m1006;
			break;
		case -1004:
			res = R.string.oms_mmc_gm_pay_error_code_m1004;
			break;
		case -1003:
			res = R.string.oms_mmc_gm_pay_error_code_m1003;
			break;
		case -1002:
			res = R.string.oms_mmc_gm_pay_error_code_m1002;
			break;
		case -1001:
			res = R.string.oms_mmc_gm_pay_error_code_m1001;
			break;
		case 3:
			res = R.string.oms_mmc_gm_pay_error_code_3;
			break;
		case 4:
			res = R.string.oms_mmc_gm_pay_error_code_4;
			break;
		case 6:
			res = R.string.oms_mmc_gm_pay_error_code_6;
			break;
		case 7:
			res = R.string.oms_mmc_gm_pay_error_code_7;
			break;
		case 8:
			res = R.string.oms_mmc_gm_pay_error_code_8;
			break;
		default:
			break;
		}
    	
    	if(res != -1){
    		toast(mContext, res);
    	}
    }
}
