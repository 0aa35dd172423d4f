/*
 * Application subclass that stores itself in a static field on creation and installs CrashHandler.
 * It also offers a static launch of FirstLoad in a new task and a delayed process kill.
 */
package oms.mmc.fortunetelling;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;

import app.activity.CrashHandler;

/**
 * 程序退出处理类
 * 以及启动程序
 */
public class FortuneterllingApplication extends Application {
	
	private boolean isExitting = false;
	
	static FortuneterllingApplication currentAPP;
	
	public void onCreate() {
		super.onCreate();
		currentAPP = this;
		isExitting = false;
		CrashHandler.init(this);
	}
	
	public static FortuneterllingApplication getAppInstance() {
		return currentAPP;
	}
	
	/**
	 * 启动 进入 首页
	 */
	public static void startFirstLoad(){
		Intent intent = new Intent(getAppInstance(), FirstLoad.class);
		// The start comes from the application context rather than an activity, which requires
		// FLAG_ACTIVITY_NEW_TASK.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		currentAPP.startActivity(intent);
	}
	
	public void systemExit() {
		isExitting = true;
		// The kill runs 500 ms later, only if isExitting is still true; in this class only
		// onCreate resets it.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				if (isExitting) {
					currentAPP = null;
					android.os.Process.killProcess(android.os.Process.myPid());
				}
			}
		}, 500);
	}
	

}
