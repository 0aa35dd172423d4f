/*
 * Parses a custom-event JSON payload and acts only when its "id" is 1. In that case it stores the
 * handler in a static field and starts PushTipActivity with the whole payload as an extra.
 */
package app.action;

import android.content.Context;
import android.content.Intent;

import com.velviria.core.action.ui.PushTipActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerEventHandler {
	public static ActionHandler messageHandlerBiz;

	public static void deal(Context context, String actionContent,
			ActionHandler messageHandler) {
		try {
			JSONObject jsonObject = new JSONObject(actionContent);
			// A missing "id" gives -1, so the event is ignored. Invalid JSON is caught and only
			// printed.
			int modisId = jsonObject.optInt("id", -1);
			if (modisId == 1) {
				// The handler stays in this static field until the next id-1 event replaces it.
				messageHandlerBiz = messageHandler;
				Intent intent = new Intent(context, PushTipActivity.class);
				intent.putExtra("actionContent", actionContent);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
				context.startActivity(intent);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
