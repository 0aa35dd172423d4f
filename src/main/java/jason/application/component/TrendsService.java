package jason.application.component;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.HashMap;

/**
 * Runs one posted task with this service as its context. post keeps the task and starts the
 * service with the task's "intent" entry; onStartCommand runs the task kept last.
 */
public class TrendsService extends Service {
	private static TaskOperate<Service> startOperate;

	/** A task with its own data; "intent" holds the Intent that starts its host. */
	public static abstract class TaskOperate<T> {
		private final HashMap<String, Object> data = new HashMap<String, Object>();

		public TaskOperate() {
			data.put("intent", new Intent());
		}

		public abstract <F> F frOperate(T ob);

		public Object getData(String key) {
			return data.get(key);
		}
	}

	public static void post(Context c, TaskOperate<Service> operate) {
		startOperate = operate;
		Intent it = (Intent) operate.getData("intent");
		it.setClass(c, TrendsService.class);
		c.startService(it);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		TaskOperate<Service> operate = startOperate;
		startOperate = null;
		if (operate != null) {
			operate.frOperate(this);
		}
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
