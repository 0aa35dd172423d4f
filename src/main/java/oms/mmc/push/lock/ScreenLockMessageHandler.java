/*
 * Action handler that turns screen-lock messages into stored lock records, choosing the path by
 * the import type inside each message. Push-type messages are inserted here directly with the Push
 * import type, and nothing is deleted first. Local-type messages are handed to
 * LocalNotifyScreenLockController, which deletes the previous local entry and then inserts.
 * Messages of any other import type are parsed but then ignored.
 */
package oms.mmc.push.lock;

import android.content.Context;
import android.text.TextUtils;

import com.velviria.core.action.model.GoMoudleWithScreenLockInfo;
import com.velviria.core.action.model.UrlWithScreenLockInfo;

import app.action.DefaultActionHandler;
import sdk.push.core.action.model.RemedyScreenLockInfo;

import oms.mmc.push.lock.constants.ScreenLockConstants;
import oms.mmc.push.lock.server.iml.ScreenLockPushInfoController;

import oms.mmc.util.LogUtil;

public class ScreenLockMessageHandler extends DefaultActionHandler
{
	@Override public void onRemedyScreenLock(Context context, String messageData)
	{
		// Empty or null data is ignored, and any parse error is caught and printed.
		if (!TextUtils.isEmpty(messageData))
		{
			try
			{
				RemedyScreenLockInfo remedyScreenLockInfo = RemedyScreenLockInfo.parseRemedyScreenLockInfo(messageData);
				if (remedyScreenLockInfo != null)
				{
					// Only local-type remedy messages are acted on; the original message string is
					// passed along.
					if (ScreenLockConstants.ImportType.isLocalType(remedyScreenLockInfo.importType))
					{
						LocalNotifyScreenLockController.getInstance().onRemedyScreenLock(context, messageData);
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	@Override public void openInnerMoudleWithScreenLock(Context context, String messageData)
	{
		// Nothing is stored unless the parent class can build an intent from the raw message.
		if (DefaultActionHandler.getOpenInnerMoudleWithScreenLockIntent(context, messageData) != null)
		{
			try
			{
				// Backslashes are stripped before parsing; the local path receives this stripped
				// string and strips it again, which leaves it unchanged.
				messageData = messageData.replace("\\", "");
				ScreenLockPushInfoController screenLockPushInfoController = new ScreenLockPushInfoController();
				GoMoudleWithScreenLockInfo insertScreenLockInfo = GoMoudleWithScreenLockInfo.parseModuleData(messageData);
				if (insertScreenLockInfo != null && insertScreenLockInfo.imageUrl != null && insertScreenLockInfo.moudleName != null)
				{
					// Push records are added alongside existing ones, unlike the local path, which
					// deletes first.
					if (ScreenLockConstants.ImportType.isPushType(insertScreenLockInfo.importType))
					{
						screenLockPushInfoController.insertScreenLockPushInfo(insertScreenLockInfo.isOpen, ScreenLockConstants.ImportType.Push, ScreenLockConstants.ActionCode.OpenInnerModule.getCode(), messageData, insertScreenLockInfo.imageUrl);
					}
					else if (ScreenLockConstants.ImportType.isLocalType(insertScreenLockInfo.importType))
					{
						// The controller checks the intent again on the stripped string before
						// storing.
						LocalNotifyScreenLockController.getInstance().openInnerMoudleWithScreenLock(context, messageData);
					}
				}
			}
			catch (Exception e)
			{
				LogUtil.e(e.getMessage(), e);
			}
		}
	}

	@Override public void openUrlWithScreenLock(Context context, String messageData)
	{
		// No intent check or try/catch here, so exceptions from parsing or storing propagate to
		// the caller.
		messageData = messageData.replace("\\", "");
		ScreenLockPushInfoController screenLockPushInfoController = new ScreenLockPushInfoController();
		UrlWithScreenLockInfo insertScreenLockInfo = UrlWithScreenLockInfo.parseModuleData(messageData);
		if (insertScreenLockInfo != null && insertScreenLockInfo.imageUrl != null && insertScreenLockInfo.url != null)
		{
			// Requires url and imageUrl as checked above; an import type that is neither push nor
			// local stores nothing.
			if (ScreenLockConstants.ImportType.isPushType(insertScreenLockInfo.importType))
			{
				screenLockPushInfoController.insertScreenLockPushInfo(insertScreenLockInfo.isOpen, ScreenLockConstants.ImportType.Push, ScreenLockConstants.ActionCode.OpenUrl.getCode(), messageData, insertScreenLockInfo.imageUrl);
			}
			else if (ScreenLockConstants.ImportType.isLocalType(insertScreenLockInfo.importType))
			{
				LocalNotifyScreenLockController.getInstance().openUrlWithScreenLock(context, messageData);
			}
		}
	}
}
