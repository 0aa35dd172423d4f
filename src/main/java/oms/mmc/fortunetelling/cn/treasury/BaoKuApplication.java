/*
 * Turns on debug logging and starts BaoKuService when the application process is created.
 */
package oms.mmc.fortunetelling.cn.treasury;

import android.app.Application;
import android.content.Intent;

import oms.mmc.util.L;

/**
 * 启动宝库服务<br>
 */
public class BaoKuApplication extends Application {
	
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		L.setDebug(true);
		Intent service=new Intent(this,BaoKuService.class);
		startService(service);
	}


}
