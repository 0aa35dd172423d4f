/*
 * Shows the "my strengths" reading as a two-item list under a guide header. getLoadResult combines
 * the person's sexagenary cycle index and hour stem through DayunCalc.calcIndex into a lookup key.
 * It reads the youshi and jianyi fields from paipan_data_xg_wodeyoushi.xml and stores the guide
 * text and items in fields, which createView later puts into the list. Unlike the other list
 * fragment here, it has no footer and does not register with EventBus.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.MinggongItem;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.helper.PaipanDataReader;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.BaziDataHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.DayunCalc;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.GanZhiCalc;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CommonPager;
import oms.mmc.dramevex.plug.R;
import oms.mmc.numerology.Lunar;

/**
 * 4.性格解析——我的优势 自定义Fragment实现。
 */
public class XingGeWoDeYouShiFragment extends BaseFragment {
    private ListView listView;

    private TextView headerText;
    private String guideText;

    private List<MinggongItem> items;

    @Override
    protected final int getPageType() {
        return 3;
    }

    @Override
    protected final CommonPager.LoadResult getLoadResult() {
        guideText = BaseLingJiApplication.d().getResources().getString(R.string.eightcharacters_wodeyoushi_yindao);
        // 读取数据
        Lunar l = BaziDataHelper.getLunar(getActivity());
        StringBuilder sb = new StringBuilder();
        // The key is the string form of calcIndex's result for the cycle index and hour stem; the
        // StringBuilder only turns that value into text.
        sb.append(DayunCalc.calcIndex(GanZhiCalc.getCyclicaIndex(l), GanZhiCalc.getShiGan(l)));
        String key = sb.toString();
        // The two returned entries are read by position: [0] goes under the youshi title and [1]
        // under the jianyi title, so fewer than two entries throws here.
        String[] detailArr = PaipanDataReader.readItems(getActivity(), "paipan_data_xg_wodeyoushi.xml",
                key, "youshi", "jianyi");
        items = new ArrayList<MinggongItem>(2);
        items.add(new MinggongItem(BaseLingJiApplication.d().getResources().getString(R.string.eightcharacters_youshi), detailArr[0]));
        items.add(new MinggongItem(BaseLingJiApplication.d().getResources().getString(R.string.eightcharacters_jianyi), detailArr[1]));

        return toLoadResult(items);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.eightcharacters_bazi_bieren_yinxiang, container, false);

        listView = (ListView) rootView.findViewById(R.id.lv_fragment_content_list);

        // 初始化头部
        // 头部
        View headerView = getActivity().getLayoutInflater().inflate(R.layout.eightcharacters_bazi_fragment_common_yindao_or_end_tv, null, false);
        headerText = (TextView) headerView.findViewById(R.id.yindao_or_end_text);


        listView.addHeaderView(headerView);

        // 将主视图返回，做show
        contentView = listView;
        contentView.setVisibility(View.VISIBLE);

        // guideText is set in getLoadResult, so the header is empty if that method has not run
        // before this view is created.
        headerText.setText(guideText);


        // 创建Adapter
        WoDeYouShiAdapter adapter = new WoDeYouShiAdapter(this, getActivity(), items, R.layout.eightcharacters_bazi_fragment_common_item);
        listView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
