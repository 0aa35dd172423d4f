/*
 * Becomes the process-wide default uncaught-exception handler as soon as it is constructed,
 * keeping the previous handler. getInstance builds one instance lazily under a class lock, and
 * init also stores the context used for Umeng error reports. On a crash the error is logged or
 * reported. When LogUtil.Debug is set, the previous handler then runs; otherwise Umeng is told and
 * the process is killed.
 */
package app.activity;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.util.LogUtil;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
	
	/**
	 * 程序上下文
	 */
	public Context context;
	
	/**
	 * 系统默认的UncaughtException处理类
	 */
	public Thread.UncaughtExceptionHandler defaultHandler;
	
	/**
	 * CrashHandler实例 
	 */
	public static CrashHandler instance;
	
	/**
	 * Constructing registers this object at once; a second construction would keep the first
	 * instance as its previous handler.
	 */
	public CrashHandler(){
		/*获取系统默认的UncaughtException处理器*/
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		/*设置该 UncaughtException 处理器为本处理器*/
		Thread.setDefaultUncaughtExceptionHandler(this);
	}
	
	/**
	 * 获得CrashHandler实例
	 */
	public static CrashHandler getInstance(){
		synchronized(CrashHandler.class){
			if(instance==null)
				instance = new CrashHandler();
		}
		return instance;
	}
	
	public static void init(Context context){
		getInstance().setContext(context);
	}
	
	/**
	 * 当UncaughtException发生时会转入该函数来处理
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// handleUncaught returns true on every path, so control always reaches the else branch.
		if(!handleUncaught(ex) && defaultHandler!=null){
			/*如果用户没有处理则让系统默认的异常处理器来处理*/
			defaultHandler.uncaughtException(thread, ex);
		} else {
			if (LogUtil.Debug){
				defaultHandler.uncaughtException(thread, ex);
			} else {
				/*退出app*/
				MobclickAgent.onKillProcess(CrashHandler.this.context);
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		}
	}

	/**
	 * 上报并输出错误信息
	 * @param ex
	 * @return
	 */
	public final boolean handleUncaught(Throwable ex) {  
		// A null throwable counts as handled, and nothing is logged.
		if(ex == null)
			return true;
		// The report uses the context stored by init, which stays null if init was never called.
		if (!LogUtil.Debug){
			/*上报错误并输出错误日志*/
			MobclickAgent.reportError(context, ex);
			LogUtil.e("程序异常退出", ex);
			ex.printStackTrace();
		} else {
			Log.e("MMCDebug", "程序异常退出", ex);
		}
		return true;
	}
	
	public final void setContext(Context context) {
		this.context = context;
	}
}
