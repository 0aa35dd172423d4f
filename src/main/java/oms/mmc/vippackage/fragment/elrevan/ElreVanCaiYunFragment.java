/*
 * Shows a wealth reading for one stored person. Cached JSON, parsed with Gson into a wealth
 * entity, fills three title and content pairs, and then the same fortune request as the other tabs
 * in this package is sent. onInitView binds the views, and onLoadData sets person and vipCache
 * before calling loadCaiYunCache, which depends on both. Two of the three content texts are built
 * by joining several entity fields with no separator.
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
import java.util.List;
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
import oms.mmc.vippackage.model.elrevan.VipElrevanWealthDataEntity;

public class ElreVanCaiYunFragment extends LoadFragment {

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
        return inflater.inflate(R.layout.dramevex_vip_elrevan_caiyun_fragment_layout, container, false);
    }

    /**
     * Created with the fragment and given this fragment; it handles the response to the request
     * sent in onLoadData.
     */
    public RequestCallback<RequestResult> dataCallback = new ElreVanCaiYunCallback(this);


    @Override
    protected final void onLoadData() {
        BaseLingJiApplication mApp = (BaseLingJiApplication) getActivity().getApplication();
        UserService us = mApp.getUserService();
        String personID = getActivity().getIntent().getStringExtra("personid");
        person = PersonHelper.getPerson(BaseLingJiApplication.getContext(), personID);
        vipCache = new VipZiWeiCache(us);
        // The cache is drawn first so earlier results are visible while the request runs.
        loadCaiYunCache();
        // The request carries the birth day as year-month-day in the default zone plus the hour
        // from getHours; 09:45 gives hours "9", with no zero padding and the minutes dropped.
        Date d = new Date();
        d.setTime(person.getDateTime());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String date = sdf.format(d);
        int hours = d.getHours();
        VipDataRequest.requestElreVanData(dataCallback, person.getName(), person.getGender() + "",
                date, hours + "", person.getType() + "");
    }

    /**
     * Package-private so code in this package can reload it; the key is "vip_elrevan_wealth_data"
     * followed by the person ID.
     */
    final void loadCaiYunCache() {
        String json = vipCache.storage.getString("vip_elrevan_wealth_data" + person.getID());
        if (!TextUtil.isEmpty(json)) {
            //有缓存
            try {
                if (gson == null) gson = new Gson();
                VipElrevanWealthDataEntity mInfo = gson.fromJson(json, VipElrevanWealthDataEntity.class);
                titleView1.setText(R.string.dramevex_vip_elrevan_caiyun_title1);
                // The list must hold at least two entries. content1 joins the main-star and
                // secondary texts of entries 0 and 1 in that order, with no separator. A shorter
                // list throws IndexOutOfBoundsException, which is caught below, so the cached copy
                // is not shown.
                List<VipElrevanWealthDataEntity.do_message_caiyun2Entity> do_message_caiyun2 = mInfo.getCaiYunZhuangKuang().getDo_message_caiyun2();
                String content1 = do_message_caiyun2.get(0).getAnalysis_info_data_zhuxing_txt() + do_message_caiyun2.get(0).getElrevan_plug_result_fuxing_txt()
                        + do_message_caiyun2.get(1).getAnalysis_info_data_zhuxing_txt() + do_message_caiyun2.get(1).getElrevan_plug_result_fuxing_txt();
                contentView1.setText(content1);

                titleView2.setText(R.string.dramevex_vip_elrevan_caiyun_title2);
                contentView2.setText(mInfo.getCaiYunZhuangKuang().getDo_message_yingxiang().getYingxiang_content());
                titleView3.setText(R.string.dramevex_vip_elrevan_caiyun_title3);
                // Six fields of the middle part are concatenated in the order of the getters, with
                // no separators. A null field appears as the text "null", while a null middle part
                // throws and is caught.
                String content3 = mInfo.getPart_midle().getGongWei() + mInfo.getPart_midle().getGongweiJixong()
                        + mInfo.getPart_midle().getJiXing() + mInfo.getPart_midle().getXiongXing()
                        + mInfo.getPart_midle().getYinDao() + mInfo.getPart_midle().getZhuXing();
                contentView3.setText(content3);

                // Runs only if every section above was set without an exception; otherwise the
                // loading view stays visible.
                this.findViewById(R.id.dramevex_vip_scollview).setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected final void onInitView(View view) {
        titleView1 = (TextView) view.findViewById(R.id.dramevex_vip_elrevan_caiyun_zhuangkuangTitle);
        titleView2 = (TextView) view.findViewById(R.id.dramevex_vip_elrevan_caiyun_fuxingTitle);
        titleView3 = (TextView) view.findViewById(R.id.dramevex_vip_elrevan_caiyun_fenxiTitle);
        contentView1 = (TextView) view.findViewById(R.id.dramevex_vip_elrevan_caiyun_zhuangkuangText);
        contentView2 = (TextView) view.findViewById(R.id.dramevex_vip_elrevan_caiyun_fuxingText);
        contentView3 = (TextView) view.findViewById(R.id.dramevex_vip_elrevan_caiyun_fenxiText);
        loadingView = (LinearLayout) view.findViewById(R.id.loading);

    }
}
