/*
 * Shows a name-based marriage reading for one stored person. loadHunYinCache reads a cached JSON
 * object and puts the content of its first "result" element under a fixed title. onLoadData sets
 * person and vipCache, draws the cache, then requests name data using the name, gender and birth
 * day. The views bound in onInitView must exist before the cache load runs.
 */
package oms.mmc.vippackage.fragment.xingming;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import oms.mmc.util.TextUtil;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.core.UserService;
import oms.mmc.fortunetelling.baselibrary.core.VipDataRequest;
import oms.mmc.fortunetelling.baselibrary.request.callback.RequestCallback;
import oms.mmc.fortunetelling.baselibrary.request.callback.RequestResult;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.LoadFragment;
import oms.mmc.dramevex.plug.R;
import oms.mmc.user.PersonHelper;
import oms.mmc.user.PersonMap;
import oms.mmc.vippackage.cache.VipXingMingCache;

import org.json.JSONArray;
import org.json.JSONObject;

public class XingMingHunYinFragment extends LoadFragment {

    private TextView titleView;
    private TextView contentView;
    private LinearLayout loadingView;

    PersonMap person;
    VipXingMingCache vipCache;

    @Override
    protected final View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dramevex_vip_xingming_hunyin_fragment_layout, container, false);
    }

    /**
     * Created with the fragment and given this fragment; it receives the reply to the request sent
     * in onLoadData.
     */
    public RequestCallback<RequestResult> dataCallback = new XingMingHunYinCallback(this);

    @Override
    protected final void onLoadData() {
        BaseLingJiApplication mApp = (BaseLingJiApplication) getActivity().getApplication();
        UserService us = mApp.getUserService();
        String personID = getActivity().getIntent().getStringExtra("personid");
        person = PersonHelper.getPerson(BaseLingJiApplication.getContext(), personID);
        vipCache = new VipXingMingCache(us);

        // Earlier results are shown before the request so the tab has content while it waits.
        loadHunYinCache();

        // The request takes only the birth day, formatted as year-month-day in the default time
        // zone.
        Date d = new Date();
        d.setTime(person.getDateTime());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String date = sdf.format(d);
        VipDataRequest.requestXingMingData(dataCallback, person.getName(), person.getGender() + "",
                date);
    }

    /**
     * Package-private for reloads from this package; the key is "vip_xingming_marriage_data" plus
     * the person ID.
     */
    final void loadHunYinCache() {
        String json = vipCache.storage.getString("vip_xingming_marriage_data" + person.getID());
        if (!TextUtil.isEmpty(json)) {
            try {
                JSONObject totalObj = new JSONObject(json);
                // The top level must be an object whose "result" is a non-empty array. Otherwise
                // get or the cast throws, the exception is printed, and the loading view remains.
                JSONArray getHunyinJa = (JSONArray) totalObj.get("result");
                JSONObject getHunyinJo2 = (JSONObject) getHunyinJa.get(0);
                titleView.setText(R.string.dramevex_vip_xingming_hunyin_title1);
                contentView.setText(getHunyinJo2.optString("content"));

                // Reached only after the title and content are set.
                this.findViewById(R.id.dramevex_vip_scollview).setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected final void onInitView(View view) {
        titleView = (TextView) view.findViewById(R.id.dramevex_vip_xingming_hunyinTitle);
        contentView = (TextView) view.findViewById(R.id.dramevex_vip_xingming_hunyinText);
        loadingView = (LinearLayout) view.findViewById(R.id.loading);

    }
}
