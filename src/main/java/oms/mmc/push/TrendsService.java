/*
 * Service that hosts pluggable TrendsAdapter objects: each start names an adapter class in the
 * "class_name" extra, which is loaded, handed this service plus the intent and startId, and
 * started. openCount tracks starts against finish calls, and the service stops itself only once
 * the count falls below one. dataMap is a key-value store that adapters reach through putData and
 * getData.
 */
package oms.mmc.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.HashMap;

/**
 * 推送的运营服务
 */
public class TrendsService extends Service {
	
	private HashMap<String, Object> dataMap = new HashMap<String, Object>();
	
	private TrendsAdapter<TrendsService> trendsAdapter;
	private int openCount = 0;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onStart(Intent intent, int startId) {
		if(intent != null) {
			openCount++; //每次启动计数加一，finish时减一，计数小于1时停止服务
			TrendsAdapter<TrendsService> adapter = null;
			String className = intent.getStringExtra("class_name");
			if(className != null) {
				try {
					// The class needs a public no-argument constructor; any load, instantiation or
					// cast failure leaves adapter null, and the start is then undone by finish.
					Class<?> clazz = getClassLoader().loadClass(className);
					adapter = (TrendsAdapter<TrendsService>) clazz.newInstance();
					trendsAdapter = adapter;
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
			
			if(adapter != null) {
				adapter.setTrendsComponent(this);
				adapter.putData("intent", intent);
				adapter.putData("startId", startId);
				adapter.onStart();
			} else {
				finish();
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	public <T> T getData(String key) {
		return (T) dataMap.get(key);
	}
	
	public void putData(String key, Object value) {
		dataMap.put(key, value);
	}
	
	@Override
	public void onDestroy() {
		if(trendsAdapter != null) {
			trendsAdapter.onDestroy();
		}
		super.onDestroy();
	}
	
	public void superOnStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}
	
	/**
	 * 结束服务
	 */
	public void finish() {
		openCount--;
		if(openCount < 1) {
			super.stopSelf();
		}
	}
}
