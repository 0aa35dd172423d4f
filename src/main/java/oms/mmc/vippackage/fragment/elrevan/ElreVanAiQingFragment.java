/*
 * Shows a marriage reading for one stored person. It writes cached JSON, parsed with Gson, into
 * three title and content pairs, then requests a fresh reading from the server. onInitView binds
 * the views. onLoadData finds the person from the activity intent's "personid" extra, builds the
 * cache, shows any cached copy and sends the request through dataCallback. loadAiQingCache reads
 * the views, person and vipCache, so it may run only after onInitView has bound the views and
 * onLoadData has set person and vipCache.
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
import oms.mmc.vippackage.model.elrevan.VipElrevanMarriageDataEntity;

public class ElreVanAiQingFragment extends LoadFragment {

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
     * Created on the first cache load that finds text and reused by later loads.
     */
    private Gson gson;

    @Override
    protected final View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dramevex_vip_elrevan_marriage_fragment_layout, container, false);
    }

    /**
     * Built when the fragment is constructed and given this fragment; it receives the response to
     * the request sent at the end of onLoadData.
     */
    public RequestCallback<RequestResult> dataCallback = new ElreVanAiQingCallback(this);


    @Override
    protected final void onLoadData() {
        BaseLingJiApplication mApp = (BaseLingJiApplication) getActivity().getApplication();
        UserService us = mApp.getUserService();
        String personID = getActivity().getIntent().getStringExtra("personid");
        person = PersonHelper.getPerson(BaseLingJiApplication.getContext(), personID);
        vipCache = new VipZiWeiCache(us);

        // Cached text is shown before the network call, so the screen has content while the
        // request is pending.
        loadAiQingCache();

        // The birth time becomes two request fields: the day as year-month-day in the default time
        // zone, and the hour of day from getHours; for a time of 14:30, hours is "14" and the
        // minutes are dropped.
        Date d = new Date();
        d.setTime(person.getDateTime());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String date = sdf.format(d);
        int hours = d.getHours();
        VipDataRequest.requestElreVanData(dataCallback, person.getName(), person.getGender() + "",
                date, hours + "", person.getType() + "");
    }

    /**
     * Package-private, so other code in this package can trigger a reload. The key is per person:
     * ID 42 gives "vip_elrevan_marriage_data42". An empty or missing entry leaves the loading view
     * as it is.
     */
    final void loadAiQingCache() {
        String json = vipCache.storage.getString("vip_elrevan_marriage_data" + person.getID());
        if (!TextUtil.isEmpty(json)) {
            try {
                if (gson == null) gson = new Gson();
                // A parse error or a null nested object throws inside the try and is only printed.
                // The scroll view then stays hidden, though views set before the failure keep
                // their new text.
                VipElrevanMarriageDataEntity mInfo = gson.fromJson(json, VipElrevanMarriageDataEntity.class);
                titleView1.setText(R.string.dramevex_vip_elrevan_hunyin_title1);
                contentView1.setText(mInfo.getDo_message_caiyun().getAnalysis_info_data_zhuxing_txt());
                titleView2.setText(R.string.dramevex_vip_elrevan_hunyin_title2);
                contentView2.setText(mInfo.getDo_message_yingxiang().getYingxiang_content());
                titleView3.setText(R.string.dramevex_vip_elrevan_hunyin_title3);
                contentView3.setText(mInfo.getHunYinGanQi().getTv_content());

                // Reached only when all three sections were filled, so the content replaces the
                // loading indicator all at once.
                this.findViewById(R.id.dramevex_vip_scollview).setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected final void onInitView(View view) {
        titleView1 = (TextView) view.findViewById(R.id.dramevex_vip_elrevan_hunyin_zhuangkuangTitle);
        titleView2 = (TextView) view.findViewById(R.id.dramevex_vip_elrevan_hunyin_fuxingTitle);
        titleView3 = (TextView) view.findViewById(R.id.dramevex_vip_elrevan_hunyin_fenxiTitle);
        contentView1 = (TextView) view.findViewById(R.id.dramevex_vip_elrevan_hunyin_zhuangkuangText);
        contentView2 = (TextView) view.findViewById(R.id.dramevex_vip_elrevan_hunyin_fuxingText);
        contentView3 = (TextView) view.findViewById(R.id.dramevex_vip_elrevan_hunyin_fenxiText);
        loadingView = (LinearLayout) view.findViewById(R.id.loading);
    }
}
