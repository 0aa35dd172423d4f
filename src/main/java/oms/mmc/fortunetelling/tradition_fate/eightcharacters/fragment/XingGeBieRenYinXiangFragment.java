/*
 * Loads the reading on how others see the stored person and shows it as a three-item list, with a
 * guide header and an ending footer. getLoadResult turns the person's lunar data into a sexagenary
 * cycle index and uses it as the lookup key in paipan_data_xg_bierenyinxiang.xml. It stores the
 * guide text, ending text and item list in fields. createView only reads those fields, so it
 * relies on getLoadResult having run first.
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
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.GanZhiCalc;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CommonPager;
import oms.mmc.dramevex.plug.R;
import oms.mmc.numerology.Lunar;

import org.simple.eventbus.EventBus;

/**
 * 3.性格解析--别人眼中的你 自定义Fragment实现。
 */
public class XingGeBieRenYinXiangFragment extends BaseFragment {

    private ListView listView;

    private TextView headerText;
    private TextView footerText;
    private String guideText;
    private String endText;

    private List<MinggongItem> items;

    @Override
    protected final int getPageType() {
        return 2;
    }

    @Override
    protected final CommonPager.LoadResult getLoadResult() {
        guideText = BaseLingJiApplication.d().getResources().getString(R.string.eightcharacters_bierenyinxaing_yindao);
        endText = BaseLingJiApplication.d().getResources().getString(R.string.eightcharacters_bierenyinxaing_jiewei);
        // 读取数据
        Lunar lunar = BaziDataHelper.getLunar(getActivity());
        // 按照六十甲子作为key
        int cyclicasIndex = GanZhiCalc.getCyclicaIndex(lunar);
        // The key is the cycle index written in decimal, so index 12 looks up key "12".
        String key = String.valueOf(cyclicasIndex);

        // The result is read by position: [0] and [1] are the title and body of the first item,
        // and [2] and [3] are the bodies shown under the biaoxian and jianyi resource titles;
        // fewer than four entries throws here.
        String[] detailArr = PaipanDataReader.readItems(getActivity(), "paipan_data_xg_bierenyinxiang.xml",
                key, "biaoti", "kanfa", "biaoxian", "jianyi");
        items = new ArrayList<MinggongItem>(3);
        items.add(new MinggongItem(detailArr[0], detailArr[1]));
        items.add(new MinggongItem(BaseLingJiApplication.d().getResources().getString(R.string.eightcharacters_biaoxian), detailArr[2]));
        items.add(new MinggongItem(BaseLingJiApplication.d().getResources().getString(R.string.eightcharacters_jianyi), detailArr[3]));

        // 返回结果
        return toLoadResult(items);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);
    }

    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.eightcharacters_bazi_bieren_yinxiang, container, false);

        listView = (ListView) rootView.findViewById(R.id.lv_fragment_content_list);

        // 初始化头部和尾部
        // 头部
        View headerView = getActivity().getLayoutInflater().inflate(R.layout.eightcharacters_bazi_fragment_common_yindao_or_end_tv, null);
        headerText = (TextView) headerView.findViewById(R.id.yindao_or_end_text);
        // 尾部
        View footerView = getActivity().getLayoutInflater().inflate(R.layout.eightcharacters_bazi_fragment_common_yindao_or_end_tv, null);
        footerText = (TextView) footerView.findViewById(R.id.yindao_or_end_text);

        // Both views are added before setAdapter below, which older ListView versions require.
        listView.addHeaderView(headerView);
        listView.addFooterView(footerView);

        // 将主视图返回，做show
        contentView = listView;
        contentView.setVisibility(View.VISIBLE);
        headerText.setText(guideText);
        footerText.setText(endText);
        // 创建Adapter
        BieRenYinXiangAdapter adapter = new BieRenYinXiangAdapter(this, getActivity(), items, R.layout.eightcharacters_bazi_fragment_common_item);
        listView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
