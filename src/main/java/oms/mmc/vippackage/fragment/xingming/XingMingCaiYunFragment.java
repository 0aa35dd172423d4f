/*
 * Shows a name-based wealth reading for one stored person, using org.json on cached text rather
 * than a mapped entity. The status pair comes from the first result of one section, and the
 * analysis pair joins the first results of two other sections. onLoadData sets person and
 * vipCache, draws the cache, then requests name data using the name, gender and birth day only,
 * with no hour. The views must already be bound by onInitView before the cache is read.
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

public class XingMingCaiYunFragment extends LoadFragment {

    private TextView statusTitle;
    private TextView analysisTitle;
    private TextView statusText;
    private TextView analysisText;

    private LinearLayout loadingView;

    PersonMap person;
    VipXingMingCache vipCache;

    @Override
    protected final View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dramevex_vip_xingming_caiyun_fragment_layout, container, false);
    }

    /**
     * Created with the fragment and given this fragment; it handles the reply to the name request
     * in onLoadData.
     */
    public RequestCallback<RequestResult> dataCallback = new XingMingCaiYunCallback(this);

    @Override
    protected final void onLoadData() {
        BaseLingJiApplication mApp = (BaseLingJiApplication) getActivity().getApplication();
        UserService us = mApp.getUserService();
        String personID = getActivity().getIntent().getStringExtra("personid");
        person = PersonHelper.getPerson(getActivity().getApplicationContext(), personID);
        vipCache = new VipXingMingCache(us);

        // Cached text is shown before the request so the tab is not blank while waiting.
        loadCaiYunCache();

        // Only the day is sent, formatted as year-month-day in the default zone; the time of day
        // is not part of this request.
        Date d = new Date();
        d.setTime(person.getDateTime());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String date = sdf.format(d);
        VipDataRequest.requestXingMingData(dataCallback, person.getName(), person.getGender() + "",
                date);
    }

    /**
     * Package-private so code in this package can reload it; the key is "vip_xingming_wealth_data"
     * plus the person ID.
     */
    final void loadCaiYunCache() {
        String json = vipCache.storage.getString("vip_xingming_wealth_data" + person.getID());
        if (!TextUtil.isEmpty(json)) {
            try {
                JSONObject totalObj = new JSONObject(json);
                // optString returns the section as text, or "" if it is absent, and that text is
                // parsed again as an object. A nested object or a JSON string both work, but an
                // absent section makes new JSONObject("") throw.
                String choiPlace = totalObj.optString("ChoiPlacePassword");
                JSONObject choiPlaceJo = new JSONObject(choiPlace);
                // Each section must hold a non-empty array under "result", and only element 0 is
                // used. An empty array or a value of another type throws and is caught.
                JSONArray choiPlaceJa = (JSONArray) choiPlaceJo.get("result");
                JSONObject choiPlaceJo2 = (JSONObject) choiPlaceJa.get(0);
                // The status pair is set before the other sections are parsed. A failure in a
                // later section therefore leaves it filled while the scroll view stays hidden.
                statusTitle.setText(choiPlaceJo2.optString("title"));
                statusText.setText(choiPlaceJo2.optString("content"));

                String getMoney = totalObj.optString("GasMoneyAndAmbitiontoMakeMoney");
                JSONObject getMoneyJo = new JSONObject(getMoney);
                JSONArray getMoneyJa = (JSONArray) getMoneyJo.get("result");
                JSONObject getMoneyJo2 = (JSONObject) getMoneyJa.get(0);
                String wuXingTreasury = totalObj.optString("Treasury");
                JSONObject wuXingTreasuryJo = new JSONObject(wuXingTreasury);
                JSONArray wuXingTreasuryJa = (JSONArray) wuXingTreasuryJo.get("result");
                JSONObject wuXingTreasuryJo2 = (JSONObject) wuXingTreasuryJa.get(0);
                analysisTitle.setText(R.string.dramevex_vip_xingming_caiyun_title1);
                // The two contents are joined by a newline, so "A" and "B" display as two lines; a
                // missing "content" adds an empty line.
                String analysis = getMoneyJo2.optString("content") + "\n" + wuXingTreasuryJo2.optString("content");
                analysisText.setText(analysis);

                // Reached only after every section parsed, so the content appears all at once.
                this.findViewById(R.id.dramevex_vip_scollview).setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected final void onInitView(View view) {
        statusTitle = (TextView) view.findViewById(R.id.dramevex_vip_xingming_caiyun_zhuangkuangTitle);
        analysisTitle = (TextView) view.findViewById(R.id.dramevex_vip_xingming_caiyun_fengxiTitle);
        statusText = (TextView) view.findViewById(R.id.dramevex_vip_xingming_caiyun_zhuangkuangText);
        analysisText = (TextView) view.findViewById(R.id.dramevex_vip_xingming_caiyun_fengxiText);
        loadingView = (LinearLayout) view.findViewById(R.id.loading);

    }
}
