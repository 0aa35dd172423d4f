/*
 * Shows the marriage section of a VIP BaZi reading for the person named in the hosting activity's
 * "personid" extra. loadData resolves that person and creates a VipBaziDataCache. It calls
 * loadCachedData to fill four title/text pairs from a cached JSON entry, then requests fresh data
 * with the person's name, gender and birth date, and the reply goes to callback. The person and
 * dataCache fields link the two methods, so the lookup has to happen before the cache read.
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
import oms.mmc.vippackage.model.bazi.VipBaziMarriageDataEntity;

/**
 * @Description Bazi婚姻
 */
public class BaZiHunYinFragment extends LoadFragment {

    private TextView title1View;//愛情分析标题
    private TextView text1View;//爱情分析文本
    private TextView title2View;//命带桃花标题
    private TextView text2View;//命带桃花文本
    private TextView title3View;//五行匹配标题
    private TextView text3View;//五行匹配
    private TextView title4View;//生肖相合标题
    private TextView text4View;//生肖相合
    /**
     * Loading indicator, hidden by loadCachedData only when cached marriage data was parsed and
     * shown.
     */
    private LinearLayout loadingLayout;

    /**
     * Filled in loadData; loadCachedData uses its id for the cache key.
     */
    PersonMap person;
    VipBaziDataCache dataCache;

    /**
     * Lazily created Gson, kept for any later cache reads in this fragment.
     */
    private Gson gson;

    @Override
    protected final View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dramevex_vip_bazi_hunyin_fragment_layout, container, false);
    }

    @Override
    protected final void initViews(View mRoot) {
        title1View = (TextView) mRoot.findViewById(R.id.dramevex_vip_bazi_hunyin_aiqingTitle);
        title2View = (TextView) mRoot.findViewById(R.id.dramevex_vip_bazi_hunyin_taohuaTitle);
        title3View = (TextView) mRoot.findViewById(R.id.dramevex_vip_bazi_hunyin_hunpeiTitle);
        title4View = (TextView) mRoot.findViewById(R.id.dramevex_vip_bazi_hunyin_jianyiTitle);
        text1View = (TextView) mRoot.findViewById(R.id.dramevex_vip_bazi_hunyin_aiqingText);
        text2View = (TextView) mRoot.findViewById(R.id.dramevex_vip_bazi_hunyin_taohuaText);
        text3View = (TextView) mRoot.findViewById(R.id.dramevex_vip_bazi_hunyin_hunpeiText);
        text4View = (TextView) mRoot.findViewById(R.id.dramevex_vip_bazi_hunyin_jianyiText);
        loadingLayout = (LinearLayout) mRoot.findViewById(R.id.loading);
    }

    @Override
    protected final void loadData() {
        // Requires the application object to be a BaseLingJiApplication, whose UserService backs
        // the data cache.
        BaseLingJiApplication application = (BaseLingJiApplication) getActivity().getApplication();
        UserService mUserService = application.getUserService();

        String personId = getActivity().getIntent().getStringExtra("personid");
        // Looks the person up through the activity's application context by the id from the
        // intent.
        person = PersonManager.getPerson(getActivity().getApplicationContext(), personId);
        dataCache = new VipBaziDataCache(mUserService);

        // The cache read follows the assignments above because it dereferences both person and
        // dataCache; cached content is drawn before the request is made.
        loadCachedData();
        Date time = new Date();
        time.setTime(person.getDateTime());
        // The person's stored time, used as epoch milliseconds, is rendered as year-month-day in
        // the default time zone, e.g. an evening on 3 March 1985 local time gives "1985-03-03".
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(time);
        // Name, gender as a string and the formatted date go to the request; its outcome is
        // handled by callback.
        DrameVexApi.requestBaziVipData(callback, person.getName(), "" + person.getGender(), date);
    }

    final void loadCachedData() {
        // Cache entries are keyed per person: prefix plus id, so id "7" reads
        // "vip_bazi_marriage_data7".
        String data = dataCache.storage.getString("vip_bazi_marriage_data" + person.getID());
        if (!StringUtils.isEmpty((CharSequence) data)) {
            try {
                if (gson == null) gson = new Gson();
                // A parse error, or a null entity hitting its first getter, throws into the catch
                // below.
                VipBaziMarriageDataEntity marriageData = gson.fromJson(data, VipBaziMarriageDataEntity.class);
                title1View.setText(R.string.dramevex_vip_bazi_hunyin_title1);
                text1View.setText(marriageData.getmAiqingFenxiTv());
                title2View.setText(R.string.dramevex_vip_bazi_hunyin_title2);
                text2View.setText(marriageData.getmMingdaiTaohuaTv());
                title3View.setText(R.string.dramevex_vip_bazi_hunyin_title3);
                text3View.setText(marriageData.getmWuxingPipeiMessageTv());
                title4View.setText(R.string.dramevex_vip_bazi_hunyin_title4);
                text4View.setText(marriageData.getmShiheShengxiaoTv());
                // The scroll view holding the content becomes visible only once all eight views
                // are filled.
                findViewById(R.id.dramevex_vip_scollview).setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                return;
            } catch (Exception e) {
                // After a failure nothing is hidden or shown, so the loading layout remains on
                // screen.
                e.printStackTrace();
            }
        }
    }

    /**
     * Created along with the fragment and bound to it, ready before loadData sends the request.
     */
    public RequestCallback<ParseResult> callback = new HunYinCallback(this);
}
