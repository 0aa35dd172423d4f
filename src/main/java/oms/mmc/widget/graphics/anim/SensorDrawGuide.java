/*
 * Listens to device sensors. On creation it builds a helper bound to the context, and subclasses
 * register sensor types and override the listener methods to handle readings. Pause unregisters
 * the listener, and resume registers again each sensor whose registration succeeded.
 * registerSensor and unregisterSensor need onCreate to have run first.
 */
package oms.mmc.widget.graphics.anim;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.SparseArray;

public class SensorDrawGuide extends DrawGuide implements SensorEventListener {

	private SensorGuider sensorGuider;

	@Override
	protected void onCreate() {
		super.onCreate();
		sensorGuider = new SensorGuider(getContext(), this);
	}
	
	@Override
	protected void onPause() {
		// Unregisters every sensor but keeps the remembered list, so onResume can restore it.
		sensorGuider.unregisterAll();
	}
	
	@Override
	protected void onResume() {
		sensorGuider.registerAll();
	}
	
	@Override
	public void onSensorChanged(SensorEvent event) {
	}
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
	
	protected void registerSensor(int sensorType, int samplingPeriodUs) {
		sensorGuider.registerSensor(sensorType, samplingPeriodUs);
	}

	protected void unregisterSensor(int sensorType) {
		sensorGuider.unregisterSensor(sensorType);
	}
	
	private static class SensorGuider {
		private Context mContext;
		private SensorEventListener mSensorEventListener;
		/**
		 * Maps each sensor type to its sampling period, only for sensors whose registration
		 * succeeded.
		 */
		private SparseArray<Integer> paramArray = new SparseArray<Integer>();
		private SensorGuider(Context context, SensorEventListener sensorEventListener) {
			this.mContext = context;
			this.mSensorEventListener = sensorEventListener;
		}
		
		private void registerSensor(int sensorType, int samplingPeriodUs) {
			SensorManager mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
			Sensor sensor = mSensorManager.getDefaultSensor(sensorType);
			boolean state = mSensorManager.registerListener(mSensorEventListener,
					sensor, samplingPeriodUs);
			// A failed registration is not remembered, so it is not retried on resume.
			if (state) {
				paramArray.put(sensorType, samplingPeriodUs);
			}
		}
		
		private void unregisterSensor(int sensorType) {
			SensorManager mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
			Sensor sensor = mSensorManager.getDefaultSensor(sensorType);
			mSensorManager.unregisterListener(mSensorEventListener, sensor);
			// Dropping the type here keeps that sensor off after the next resume.
			paramArray.remove(sensorType);
		}
		
		private void registerAll() {
			for (int i = 0; i < paramArray.size(); i++) {
				int key = paramArray.keyAt(i);
				// Re-registering puts the same key back, which replaces its value and leaves the
				// array size unchanged, so the loop index stays valid.
				registerSensor(key, paramArray.get(key));
			}
		}
		
		private void unregisterAll() {
			SensorManager mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
			mSensorManager.unregisterListener(mSensorEventListener);
		}
		
	}
}
