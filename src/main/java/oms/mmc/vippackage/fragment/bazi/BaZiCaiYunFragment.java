/*
 * Shows the wealth section of a VIP BaZi reading for one person. loadData finds the person from
 * the hosting activity's "personid" extra and builds a VipBaziDataCache. It then draws any cached
 * wealth JSON into the four title/text pairs through loadCachedData. Finally it asks DrameVexApi
 * for fresh data, with the result going to callback. The person and dataCache fields are shared
 * between loadData and loadCachedData, so loadData must assign them first.
 */
package oms.mmc.vippackage.fragment.bazi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import oms.mmc.utils.StringUtils;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.core.UserService;
import oms.mmc.fortunetelling.baselibrary.core.DrameVexApi;
import oms.mmc.fortunetelling.baselibrary.http.callback.ParseResult;
import oms.mmc.fortunetelling.baselibrary.http.callback.RequestCallback;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.LoadFragment;
import oms.mmc.dramevex.plug.R;
import oms.mmc.user.PersonMap;
import oms.mmc.user.PersonManager;
import oms.mmc.vippackage.cache.VipBaziDataCache;
import oms.mmc.vippackage.model.bazi.VipBaziWealthDataEntity;

/**
 * @Description Bazi财运
 */
public class BaZiCaiYunFragment extends LoadFragment {

    private TextView title1View;//财运方位标题
    private TextView text1View;//财运方位文本
    private TextView title2View;//先天财运标题
    private TextView text2View;//先天财运文本
    private TextView title3View;//流年财运标题
    private TextView text3View;//流年财运文本
    private TextView title4View;//财运注意标题
    private TextView text4View;//财运注意文本
    /**
     * Loading indicator; loadCachedData hides it only after a cached entry has been parsed and
     * every view filled.
     */
    private LinearLayout loadingLayout;

    /**
     * Assigned in loadData and read by loadCachedData to build the cache key, so it stays null
     * until loadData has run.
     */
    PersonMap person;
    VipBaziDataCache dataCache;

    /**
     * Created on the first cache read and reused for later reads by this fragment.
     */
    private Gson gson;

    @Override
    protected final View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dramevex_vip_bazi_caiyun_fragment_layout, container, false);
    }

    @Override
    protected final void initViews(View mRoot) {
        title1View = (TextView) mRoot.findViewById(R.id.dramevex_vip_bazi_caiyun_fangweiTitle);
        text1View = (TextView) mRoot.findViewById(R.id.dramevex_vip_bazi_caiyun_fangweiText);
        title2View = (TextView) mRoot.findViewById(R.id.dramevex_vip_bazi_caiyun_xiantianTitle);
        text2View = (TextView) mRoot.findViewById(R.id.dramevex_vip_bazi_caiyun_xiantianText);
        title3View = (TextView) mRoot.findViewById(R.id.dramevex_vip_bazi_caiyun_liunianTitle);
        text3View = (TextView) mRoot.findViewById(R.id.dramevex_vip_bazi_caiyun_liunianText);
        title4View = (TextView) mRoot.findViewById(R.id.dramevex_vip_bazi_caiyun_zhuyiTitle);
        text4View = (TextView) mRoot.findViewById(R.id.dramevex_vip_bazi_caiyun_zhuyiText);
        loadingLayout = (LinearLayout) mRoot.findViewById(R.id.loading);
    }

    @Override
    protected final void loadData() {
        // The cast assumes the hosting application is a BaseLingJiApplication; its UserService is
        // used only to construct the cache below.
        BaseLingJiApplication application = (BaseLingJiApplication) getActivity().getApplication();
        UserService mUserService = application.getUserService();

        // The person id is read from the hosting activity's intent, so this fragment depends on
        // being placed in an activity started with a "personid" extra.
        String personId = getActivity().getIntent().getStringExtra("personid");
        person = PersonManager.getPerson(BaseLingJiApplication.getAppContext(), personId);
        dataCache = new VipBaziDataCache(mUserService);

        // Runs after person and dataCache are set, because loadCachedData reads both; cached text
        // appears before the network request is sent.
        loadCachedData();
        Date time = new Date();
        time.setTime(person.getDateTime());
        // getDateTime is treated as epoch milliseconds and formatted in the device's default time
        // zone, e.g. a moment on 12 May 1990 local time becomes "1990-05-12".
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(time);
        // Gender is turned into a string by concatenation with an empty string; the server's reply
        // is delivered to callback.
        DrameVexApi.requestBaziVipData(callback, person.getName(), "" + person.getGender(), date);
    }

    final void loadCachedData() {
        // The key is the fixed prefix followed by the person's id, e.g. id "42" gives
        // "vip_bazi_wealth_data42".
        String data = dataCache.storage.getString("vip_bazi_wealth_data" + person.getID());
        if (!StringUtils.isEmpty((CharSequence) data)) {
            try {
                if (gson == null) gson = new Gson();
                // Malformed JSON throws from Gson, and a null result throws on the first getter;
                // both land in the catch below.
                VipBaziWealthDataEntity wealthData = gson.fromJson(data, VipBaziWealthDataEntity.class);
                title1View.setText(R.string.dramevex_vip_bazi_caiyun_title1);
                text1View.setText(wealthData.getTvCaiyunFangwei());
                title2View.setText(R.string.dramevex_vip_bazi_caiyun_title2);
                text2View.setText(wealthData.getTvCaiyunXiantian());
                title3View.setText(R.string.dramevex_vip_bazi_caiyun_title3);
                text3View.setText(wealthData.getTvCaiyunliuNian());
                title4View.setText(R.string.dramevex_vip_bazi_caiyun_title4);
                text4View.setText(wealthData.getTvCaiyunZhuYi());
                // The content scroll view is looked up through the fragment rather than a stored
                // field and revealed only on a successful parse.
                findViewById(R.id.dramevex_vip_scollview).setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                return;
            } catch (Exception e) {
                // On failure the loading layout stays visible, and any views set before the
                // failing line keep their new text.
                e.printStackTrace();
            }
        }
    }

    /**
     * Built when the fragment is constructed and handed this fragment, so it exists before
     * loadData passes it to the request.
     */
    public RequestCallback<ParseResult> callback = new CaiYunCallback(this);
}
