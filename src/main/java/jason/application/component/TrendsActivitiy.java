/*
 * Starts this activity on behalf of a task operation. post stores the operation in a static field
 * and launches the intent the operation carries. onCreate then hands the new activity to that
 * operation, or closes at once when none was recorded.
 */
package jason.application.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import oms.mmc.ui.base.BaseActivity;

/**
 * <p>
 * Description:动态列表的Activitiy
 * </p>
 */
public class TrendsActivitiy extends BaseActivity {
	/**要启动项**/
	private static TrendsService.TaskOperate<Activity> startOperate;
	/**当前启动项**/
	private TrendsService.TaskOperate<Activity> myStartOperate = startOperate;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// myStartOperate was copied from the static field when this instance was built, so a later
		// post does not change the operation of an activity that already exists.
		if(myStartOperate != null){
			// The operation receives the activity before super.onCreate runs.
			myStartOperate.frOperate(this);
			super.onCreate(savedInstanceState);
		}else{
			//启动项为空表示不启动
			super.onCreate(savedInstanceState);
			finish();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * 方法描述: 记录启动项并启动TrendsActivitiy
	 * @param c
	 */
	public static void post(Context c, TrendsService.TaskOperate<Activity> operate){
		startOperate = operate;
		// The operation must hold an Intent under the key "intent". Its target class is
		// overwritten so the intent always opens this activity.
		Intent it = (Intent) operate.getData("intent");
		it.setClass(c, TrendsActivitiy.class);
		c.startActivity(it);
	}
	
}
