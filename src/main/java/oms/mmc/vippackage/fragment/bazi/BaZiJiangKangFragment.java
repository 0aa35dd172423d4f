/*
 * Shows the health section of a VIP BaZi reading, a single title and body text, for the person
 * given by the hosting activity's "personid" extra. loadData resolves the person, creates a
 * VipBaziDataCache and draws any cached health JSON through loadCachedData. It then requests fresh
 * data with the person's name, gender and birth date, and the result goes to callback.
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
import oms.mmc.vippackage.model.bazi.VipBaziHealthDataEntity;

/**
 * @Description Bazi健康
 */
public class BaZiJiangKangFragment extends LoadFragment {

    private TextView title1View;//健康标题
    private TextView contentView;//健康内容
    /**
     * Loading indicator, hidden only after cached health content has been displayed.
     */
    private LinearLayout loadingLayout;

    /**
     * Set in loadData before loadCachedData reads its id.
     */
    PersonMap person;
    VipBaziDataCache dataCache;

    private Gson gson;

    @Override
    protected final View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dramevex_vip_bazi_jiangkang_fragment_layout, container, false);
    }

    @Override
    protected final void initViews(View mRoot) {
        title1View = (TextView) mRoot.findViewById(R.id.dramevex_vip_bazi_jiankangTitle);
        contentView = (TextView) mRoot.findViewById(R.id.dramevex_vip_bazi_jiankangText);
        loadingLayout = (LinearLayout) mRoot.findViewById(R.id.loading);
    }

    @Override
    protected final void loadData() {
        // Expects a BaseLingJiApplication host; its UserService is only used to build the cache.
        BaseLingJiApplication application = (BaseLingJiApplication) getActivity().getApplication();
        UserService mUserService = application.getUserService();

        String personId = getActivity().getIntent().getStringExtra("personid");
        person = PersonManager.getPerson(BaseLingJiApplication.getAppContext(), personId);
        dataCache = new VipBaziDataCache(mUserService);

        // Must follow the person and cache assignments, which loadCachedData reads; any cached
        // text shows before the request is issued.
        loadCachedData();
        Date time = new Date();
        time.setTime(person.getDateTime());
        // Epoch milliseconds become a yyyy-MM-dd string in the default time zone, e.g. a time on
        // 20 July 2000 local gives "2000-07-20".
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(time);
        DrameVexApi.requestBaziVipData(callback, person.getName(), "" + person.getGender(), date);
    }

    final void loadCachedData() {

        // Key is prefix plus person id, e.g. id "42" reads "vip_bazi_health_data42".
        String data = dataCache.storage.getString("vip_bazi_health_data" + person.getID());
        if (!StringUtils.isEmpty((CharSequence) data)) {
            try {
                if (gson == null) gson = new Gson();

                // Bad JSON or a null entity surfaces as an exception here or at getContent,
                // handled below.
                VipBaziHealthDataEntity healthData = gson.fromJson(data, VipBaziHealthDataEntity.class);
                title1View.setText(R.string.dramevex_vip_bazi_jiangkang_title1);
                contentView.setText(healthData.getContent());
                findViewById(R.id.dramevex_vip_scollview).setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                return;
            } catch (Exception e) {
                // On failure the loading layout stays visible and the content view keeps whatever
                // it had.
                e.printStackTrace();
            }
        }
    }

    /**
     * Bound to this fragment at construction and passed to the request in loadData.
     */
    public RequestCallback<ParseResult> callback = new JiangKangCallback(this);
}
