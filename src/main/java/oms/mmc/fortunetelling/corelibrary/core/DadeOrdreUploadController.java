/*
 * Implements DadeOrderUpload by starting two label operations: a network fetch of all user labels
 * through the UserLabelRequest singleton using the context's LabelManager, followed by a new
 * LabelUploadTask.
 */
package oms.mmc.fortunetelling.corelibrary.core;

import android.content.Context;

import oms.mmc.fortunetelling.baselibrary.core.inter.DadeOrderUpload;

import app.common.label.data.manager.LabelManager;
import app.common.label.sync.LabelUploadTask;
import app.common.label.sync.UserLabelRequest;

public class DadeOrdreUploadController implements DadeOrderUpload {

    @Override
    public void requestDadeOrderUpload(Context context) {

        // The same LabelManager instance is handed to the label request below.
        LabelManager mLabelManager = LabelManager.getInstance(context);
        //请求用户标签,并且绑定灵符
        UserLabelRequest userLabelRequest = UserLabelRequest.getInstance();
        userLabelRequest.getAllUserLabelInfoFromNetAndBindLingFuWithOutDialog(context, mLabelManager);

        //启动标签上传任务
        new LabelUploadTask(context, 1).execute();

    }
}
