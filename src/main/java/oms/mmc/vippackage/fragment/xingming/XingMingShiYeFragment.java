/*
 * Shows a name-based career reading for one stored person. loadShiYeCache either shows cached JSON
 * under a fixed title or, when nothing is cached, sends a name request itself. onLoadData sets
 * person and vipCache, runs that load, and then sends the name request with the name, gender and
 * birth day. The views bound in onInitView must exist before the cached branch runs.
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

public class XingMingShiYeFragment extends LoadFragment {

    private TextView titleView;
    private TextView contentView;

    private LinearLayout loadingView;

    PersonMap person;
    VipXingMingCache vipCache;

    @Override
    protected final View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dramevex_vip_xingming_shiye_fragment_layout, container, false);
    }

    /**
     * Created with the fragment and given this fragment; it receives replies to the name requests
     * made here.
     */
    public RequestCallback<RequestResult> dataCallback = new XingMingShiYeCallback(this);

    @Override
    protected final void onLoadData() {
        BaseLingJiApplication mApp = (BaseLingJiApplication) getActivity().getApplication();
        UserService us = mApp.getUserService();
        String personID = getActivity().getIntent().getStringExtra("personid");
        person = PersonHelper.getPerson(BaseLingJiApplication.getContext(), personID);
        vipCache = new VipXingMingCache(us);

        // Runs before the request in onLoadData, so cached text shows while the request is
        // pending.
        loadShiYeCache();

        Date d = new Date();
        d.setTime(person.getDateTime());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String date = sdf.format(d);
        VipDataRequest.requestXingMingData(dataCallback, person.getName(), person.getGender() + "",
                date);
    }

    /**
     * Package-private for reloads from this package; the key is "vip_xingming_career_data" plus
     * the person ID.
     */
    final void loadShiYeCache() {
        String json = vipCache.storage.getString("vip_xingming_career_data" + person.getID());

        // With no cached text, this sends a name request with the same name, gender and date
        // fields that onLoadData builds; otherwise the cached text is parsed and shown.
        if (TextUtil.isEmpty(json)) {
            // Nothing cached yet: request the career data
            Date d = new Date();
            d.setTime(person.getDateTime());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String date = sdf.format(d);
            VipDataRequest.requestXingMingData(dataCallback, person.getName(), person.getGender() +
                            "",
                    date);

        } else {
            try {
                JSONObject totalObj = new JSONObject(json);
                // The cached text must be an object whose "result" is a non-empty array, and only
                // element 0 is read. Anything else throws and is caught.
                JSONArray getCareerJa = (JSONArray) totalObj.get("result");
                JSONObject getCareerJo2 = (JSONObject) getCareerJa.get(0);
                titleView.setText(R.string.dramevex_vip_elrevan_shiye_title1);
                // The qualities and work texts are joined by a newline. A missing key yields "",
                // so its line is simply empty.
                String content = getCareerJo2.optString("personalqualities") +"\n"+ getCareerJo2.optString("forwork");
                contentView.setText(content);

                // Shown only after the title and content are set, replacing the loading view.
                this.findViewById(R.id.dramevex_vip_scollview).setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected final void onInitView(View view) {
        titleView = (TextView) view.findViewById(R.id.dramevex_vip_xingming_shiyeTitle);
        contentView = (TextView) view.findViewById(R.id.dramevex_vip_xingming_shiyeText);
        loadingView = (LinearLayout) view.findViewById(R.id.loading);

    }
}
