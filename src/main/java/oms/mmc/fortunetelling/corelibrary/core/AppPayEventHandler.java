package oms.mmc.fortunetelling.corelibrary.core;

import android.app.Activity;
import android.content.Intent;

import com.talvavan.pay.PayEventHandler;

import oms.mmc.fortunetelling.FeedBackActivity;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;

/**
 * The app's hooks of the pay page (PayManager2.setUpPay): a pay's feedback opens the app's feedback
 * page, the VIP banner the VIP introduction through the router (ACTION_VIP).
 */
public class AppPayEventHandler implements PayEventHandler {

    @Override
    public void onHandleFeedBack(Activity activity) {
        if (activity != null) activity.startActivity(new Intent(activity, FeedBackActivity.class));
    }

    @Override
    public void onHandleVipClick(Activity activity) {
        if (activity != null) SuperIntentManage.INSTANCE.openModule(activity, ActionConstants.ACTION_VIP, null);
    }
}
