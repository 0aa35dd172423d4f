package oms.mmc.fortunetelling.corelibrary.newyear;

import android.content.Context;
import android.content.Intent;

import com.talvavan.pay.PayCallback;
import com.talvavan.pay.model.CouponModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import notify.NotifyBuilder;
import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.PrizeActivity;
import oms.mmc.util.MmkvStore;

/**
 * The answer to NewYearUpdatePrizeService's prize check: when the user holds a prize (coupon) that
 * was not announced before, it marks the prize entry (PrizeActivity.PRIZE, the red dot that
 * PrizeActivity clears) and shows a notification whose tap opens PrizeActivity ("点击通知栏跳转").
 * The announced prizes' ids are kept, so each is announced once.
 */
public class PrizeCheckCallback implements PayCallback<List<CouponModel>> {

    public static final int NOTIFY_ID = 50030;
    static final String KNOWN_PRIZES = "newyear_known_prize_ids";

    private final NewYearUpdatePrizeService service;

    public PrizeCheckCallback(NewYearUpdatePrizeService service) {
        this.service = service;
    }

    @Override
    public void onCallBack(List<CouponModel> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        Context context = service.getApplicationContext();
        String known = (String) PreferenceUtils.get(context, KNOWN_PRIZES, "");
        Set<String> ids = new HashSet<>();
        for (String id : known.split(",")) {
            if (!id.isEmpty()) ids.add(id);
        }
        boolean fresh = false;
        for (CouponModel coupon : data) {
            if (coupon.getId() != null && ids.add(coupon.getId())) {
                fresh = true;
            }
        }
        if (!fresh) {
            return;
        }
        PreferenceUtils.put(context, KNOWN_PRIZES, String.join(",", ids));
        MmkvStore.put(context, PrizeActivity.PRIZE, true);

        NotifyBuilder builder = new NotifyBuilder(context, R.layout.layout_notify_day_fortune);
        builder.setNotifyId(NOTIFY_ID);
        builder.setNotifyIcon(R.drawable.dramevex_icon);
        builder.setNotifyTitle(context.getString(R.string.prize_notify_title));
        builder.setNotifyContent(context.getString(R.string.prize_notify_content));
        Intent intent = new Intent(context, PrizeActivity.class);
        intent.putExtra("type", "notify");
        builder.setContentIntent(intent);
        builder.showNotify();
    }
}
