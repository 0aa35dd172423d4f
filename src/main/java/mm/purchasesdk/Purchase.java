/*
 * A single shared object that checks caller input, records each request's parameters in
 * RequestConfig and queues a PurchaseCallback to a task thread. Results are handled on a separate
 * response thread. init, order and query follow the same steps: validate the arguments, take the
 * request slot with a type code (0 init, 1 query, 2 order), store the configuration, then run the
 * environment check. A nonzero check code goes straight to the callback; otherwise a message with
 * what 0 carries the callback to taskHandler.
 */
package mm.purchasesdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import mm.purchasesdk.f.CacheCleaner;
import mm.purchasesdk.f.VersionHelper;
import mm.purchasesdk.j.RequestConfig;
import mm.purchasesdk.j.SdkInitializer;
import mm.purchasesdk.j.TimeoutConfig;
import mm.purchasesdk.ui.UiManager;

public class Purchase{
	public static final String TAG = Purchase.class.getSimpleName();
	/**
	 * Created on the first getInstance call and kept for the life of the process.
	 */
	private static Purchase instance = null;

	/**
	 * 任务线程
	 */
	private TaskThread taskThread = new TaskThread("purchase-task");
	/**
	 * 回调结果处理线程
	 */
	private HandlerThread responseThread;
	Handler responseHandler;
	/**
	 * 任务线程的Handler，请求通过它发送到任务线程
	 */
	Handler taskHandler; 
	
	/**
	 * Order matters here. The response thread must be started before getLooper can hand back its
	 * looper. The task thread must receive responseHandler before its own handler is read into
	 * taskHandler, which every request uses.
	 */
	private Purchase(){
		taskThread.start();
		taskThread.init();
		
		responseThread = new HandlerThread("Response-thread");
		responseThread.start();
		//结果由回调线程上的Handler处理
		responseHandler = new ResponseHandler(this, responseThread.getLooper());
		taskThread.setHandler(responseHandler);
		taskHandler = taskThread.getHandler();
	}
	public static String getDescription(int code){
		return PurchaseCode.getDescription(code);
	}

	

	/**
	 * The first call builds the object, which starts both threads. Later calls return that same
	 * object.
	 */
	public static Purchase getInstance(){
		if(null == instance)
			instance = new Purchase();
		return instance;
	}
	
	public static String getReason(int code){
		return PurchaseCode.getReason(code);
	}


	/**
	 * A null or non-Activity context throws a plain Exception before any cache work is done.
	 */
	public void clearCache(Context context) throws Exception{
    if(null==context || !(context instanceof Activity))
	    throw new Exception("Context Object is null or Context Object is not instance of Activity");

        new CacheCleaner().clearCache(context);
	}

           
	public void enableCache(boolean arg0)
	{
		RequestConfig.setCacheEnabled(arg0);
	}

	/**
	 * Returns "unknown" when VersionHelper gives null; otherwise returns the version with
	 * surrounding whitespace removed.
	 */
	public String getSDKVersion(Context context) throws Exception{
	    if(null==context || !(context instanceof Activity))
	        throw new Exception("Context Object is null or Context Object is not instance of Activity");
        String version = VersionHelper.getVersion(context);
        return (null==version)?"unknown":version.trim();
	}

	/**
	 * The checked exceptions thrown inside this method leave it unchanged through rethrow, even
	 * though the method declares none.
	 */
	public void init(Context context, OnPurchaseListener listener){
		try{
			//对参数处理
			if(null == context || !(context instanceof Activity)){
				throw new Exception("Context Object is null or Context Object is not instance of Activity");
			}
			if(null == listener){
				throw new Exception("OnPurchaseListener Object is null");
			}
			//请求类型0：初始化
			boolean isRequesting = RequestConfig.acquire(0);
			if(!isRequesting){
				throw new Exception("Another request is processing");
			}
			//设置请求SDK上下文配置
			RequestConfig.setContext(context);
			PurchaseCallback callback = new PurchaseCallback(listener, taskHandler, responseHandler);
			// A nonzero code is reported through callback.onError on the calling thread, and no
			// message is queued.
			int iErrID = ErrorChecker.checkEnvironment(context);
			if(iErrID != 0){
				callback.onError(iErrID);
			}else{
				Message msg = taskHandler.obtainMessage();
				msg.what = 0;
				msg.obj = callback;
				msg.sendToTarget();
			}
		}catch(Throwable e){
			throw rethrow(e);
		}
	}

	/**
	 * Delegates with isHighConsume set to false.
	 */
	public String order(Context context, final String paycode, int count, OnPurchaseListener listener) throws Exception{
		return order(context, paycode, count, false, listener);
	}

	/**
 * @param context 上下文
 * @param paycode 支付代码
 * @param count 数量
 * @param isHighConsume 是否高消费
 * @param listener 监听回调
	 */
	public String order(Context context, final String paycode, int count, boolean isHighConsume, OnPurchaseListener listener) throws Exception{
		//参数预处理
	    PurchaseCallback callback = null;
		// The checks run in the order context, listener, paycode, count. Each one throws before
		// the request slot is taken, so an invalid call never holds the slot. For example, count 0
		// with a valid paycode fails at the count check.
		int errorCode = -1;
        //Context参数为空时抛出异常
        if(null == context || !(context instanceof Activity))
            throw new Exception("Context Object is null or Context Object is not instance of Activity");
             //计费点监听回调为空时候抛出异常
        if(null == listener)
            throw new Exception("OnPurchaseListener Object is null");
             //计费代码为空时抛出异常
        if(null==paycode || paycode.trim().length()==0)
            throw new Exception("Paycode is null");
             //购买次数必须大于0次
        if(count <= 0){
            throw new Exception("orderCout must be greater than 0 ");
        }		//请求类型2：下单
		// Type 2 marks an order request. The configuration below is written only after the slot is
		// held.
		boolean isRequesting = RequestConfig.acquire(2);
		if(!isRequesting)
		{
		    throw new Exception("Another request is processing");
		}
		//设置SDK请求配置，供SDK使用
		RequestConfig.setContext(context);
		RequestConfig.setPaycode(paycode);
		RequestConfig.setOrderCount(count);
		RequestConfig.setOrderFlag(isHighConsume);
		// The UI state is reset before each order.
		UiManager.getInstance().reset();
		//下单结果回调处理
		callback = new PurchaseCallback(listener, taskHandler, responseHandler);
		// When the environment check fails, the listener receives onError(code, null) and the
		// method returns null instead of an order id.
		errorCode = ErrorChecker.checkEnvironment(context);
		if(errorCode != 0){
			callback.onError(errorCode, null);
			return null;
		}else{
			// The order id is stored in RequestConfig before the message is sent, so the task
			// thread can read it. The id is returned at once, and the purchase result arrives
			// later through the listener.
			String orderId = RequestConfig.createOrderId();
			RequestConfig.setOrderId(orderId);
			Message msg = taskHandler.obtainMessage();
			//通知有新的请求
			msg.what = 0;
			//把结果处理器放到请求的消息体里面
			msg.obj = callback;
			msg.sendToTarget();
			//发送消息后，并没有阻塞，直接返回
			return orderId;
		}
	}
	
	
	/**
	 * 计费接口调用代码
	 * paycode 计费代码，
	 * listener 监听回调
	 */
	public String order(Context context, final String paycode, OnPurchaseListener listener) throws Exception{
		// Orders one unit and leaves the high-consume flag off.
		return order(context, paycode, 1, false, listener);
	}
	
	/***
	 * @param context 上下文
	 * @param paycode 计费代码
	 * @param orderId 订单号
	 * @param listener 监听回调
	 */
	public void query(Context context, final String paycode, String orderId, OnPurchaseListener listener) throws Exception{
	    PurchaseCallback callback = null;
		// Same checks as order, except there is no count. The request uses type 1.
		if(context == null || !(context instanceof Activity))
			throw new Exception("Context Object is null or Constext Objext is not instanse of Activity");
		if(listener == null)
			throw new Exception("OnPurchaseListener Object is null!");
		if(paycode == null || paycode.trim().length() == 0)
			throw new Exception("Error! Paycode is null!");
		//请求类型1：查询
		boolean isRequesting = RequestConfig.acquire(1);
		if(!isRequesting){
			throw new Exception("Another request is processing");
		}
		RequestConfig.setContext(context);
		RequestConfig.setPaycode(paycode);
		// A null or blank orderId is stored as "" with hasOrderId false. For example, "  " gives
		// "" and false, while "A1" gives "A1" and true.
		if(orderId == null || orderId.trim().length() == 0){
			RequestConfig.setOrderId("");
			RequestConfig.setHasOrderId(false);
		}else{
			RequestConfig.setOrderId(orderId);
			RequestConfig.setHasOrderId(true);
		}
		callback = new PurchaseCallback(listener, taskHandler, responseHandler);
		int errorCode = ErrorChecker.checkEnvironment(context);
		if(errorCode != 0){
			// Query failures use onQueryError rather than onError.
			callback.onQueryError(errorCode, null);
		}else{
			Message msg = taskHandler.obtainMessage();
			msg.what = 0;
			msg.obj = callback;
			msg.sendToTarget();
		}
		
	}
	
	/**
	 * 计费监听接口调用
	 * @param context 上下文
	 * @param paycode 计费代码
	 * @param listener 监听回调
	 * @throws Exception 
	 */
	public void query(Context context, final String paycode, OnPurchaseListener listener) throws Exception{
		// Passes "" so the other overload records that no order id was given.
		query(context, paycode, "", listener);
	}
	
	/**
	 * Both values must be non-blank. SdkInitializer.initialize runs before the trimmed values are
	 * stored; for example, " abc " is stored as "abc". Any failure leaves through rethrow.
	 */
	public void setAppInfo(String appID, String appKey){
		try {
			if(appID == null || appKey == null || appID.trim().length() == 0 || appKey.trim().length() == 0){
				throw new Exception("invalid app parameter, pls check it");
			}
			SdkInitializer.initialize();
			RequestConfig.setAppInfo(appID.trim(), appKey.trim());
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	
	/**
	 * 设置超时时间
	 * @param timeout
	 */
	public void setTimeout(int timeout, int publishExchangeTimeout){
		// Both values are forwarded unchanged.
		TimeoutConfig.setTimeouts(timeout, publishExchangeTimeout);
	}

	/**
	 * 不声明受检异常而直接抛出
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so any Throwable, checked or not, is thrown as it
		// is. The declared RuntimeException return lets callers write "throw rethrow(e)" so the
		// compiler sees that the path ends; nothing is ever returned.
		throw (T) thrown;
	}
}
