/*
 * Shows a career reading for one stored person. It writes cached JSON, parsed with Gson into a
 * career entity, into three title and content pairs, then sends the same fortune request as the
 * other tabs in this package. onInitView must bind the views, and onLoadData must set person and
 * vipCache before loadShiYeCache reads them. A failed cache parse is printed and leaves the
 * loading view in place until a later load succeeds.
 */
package oms.mmc.vippackage.fragment.elrevan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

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
import oms.mmc.vippackage.cache.VipZiWeiCache;
import oms.mmc.vippackage.model.elrevan.VipElrevanCareerDataEntity;

public class ElreVanShiYeFragment extends LoadFragment {

    private TextView titleView1;
    private TextView titleView2;
    private TextView titleView3;
    private TextView contentView1;
    private TextView contentView2;
    private TextView contentView3;

    private LinearLayout loadingView;

    PersonMap person;
    VipZiWeiCache vipCache;
    /**
     * Created on the first cache load that finds text and reused afterwards.
     */
    private Gson gson;

    @Override
    protected final View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dramevex_vip_elrevan_shiye_fragment_layout, container, false);
    }

    /**
     * Instantiated with the fragment and holding it; it receives the response to the request sent
     * at the end of onLoadData.
     */
    public RequestCallback<RequestResult> dataCallback = new ElreVanShiYeCallback(this);

    @Override
    protected final void onLoadData() {
        BaseLingJiApplication mApp = (BaseLingJiApplication) getActivity().getApplication();
        UserService us = mApp.getUserService();
        String personID = getActivity().getIntent().getStringExtra("personid");
        person = PersonHelper.getPerson(BaseLingJiApplication.getContext(), personID);
        vipCache = new VipZiWeiCache(us);

        // The cache is shown first so earlier results appear before the network reply.
        loadShiYeCache();

        // The birth time is split into a year-month-day string in the default zone and the hour of
        // day; for 23:10, hours is "23".
        Date d = new Date();
        d.setTime(person.getDateTime());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String date = sdf.format(d);
        int hours = d.getHours();
        VipDataRequest.requestElreVanData(dataCallback, person.getName(), person.getGender() + "",
                date, hours + "", person.getType() + "");
    }

    /**
     * Package-private for reloads from this package. The key joins the prefix and the person ID,
     * so each person has a separate entry.
     */
    final void loadShiYeCache() {
        String json = vipCache.storage.getString("vip_elrevan_career_data" + person.getID());

        if (!TextUtil.isEmpty(json)) {
            try {
                if (gson == null) gson = new Gson();
                // Missing nested objects make the getters below throw NullPointerException. That
                // exception is caught, so nothing switches to the content view.
                VipElrevanCareerDataEntity mInfo = gson.fromJson(json, VipElrevanCareerDataEntity.class);
                titleView1.setText(R.string.dramevex_vip_elrevan_shiye_title1);
                contentView1.setText(mInfo.getDo_message_caiyun().getAnalysis_info_data_zhuxing_txt());
                titleView2.setText(R.string.dramevex_vip_elrevan_caiyun_title2);
                contentView2.setText(mInfo.getDo_message_yingxiang().getYingxiang_content());
                titleView3.setText(R.string.dramevex_vip_elrevan_caiyun_title3);
                contentView3.setText(mInfo.getShiYeZhuangKuang().getContent());

                // Only after all three pairs are set does the scroll view replace the loading
                // view.
                this.findViewById(R.id.dramevex_vip_scollview).setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected final void onInitView(View view) {
        titleView1 = (TextView) view.findViewById(R.id.dramevex_vip_elrevan_shiye_zhuangkuangTitle);
        titleView2 = (TextView) view.findViewById(R.id.dramevex_vip_elrevan_shiye_fuxingTitle);
        titleView3 = (TextView) view.findViewById(R.id.dramevex_vip_elrevan_shiye_fenxiTitle);
        contentView1 = (TextView) view.findViewById(R.id.dramevex_vip_elrevan_shiye_zhuangkuangText);
        contentView2 = (TextView) view.findViewById(R.id.dramevex_vip_elrevan_shiye_fuxingText);
        contentView3 = (TextView) view.findViewById(R.id.dramevex_vip_elrevan_shiye_fenxiText);
        loadingView = (LinearLayout) view.findViewById(R.id.loading);
    }
}
