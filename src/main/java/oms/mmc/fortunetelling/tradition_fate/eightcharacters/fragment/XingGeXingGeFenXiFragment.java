/*
 * Builds the personality analysis page from a single text block. getLoadResult computes the
 * person's wuxing element and zodiac animal and formats the guide sentence from the lunar date and
 * hour plus the element and animal names. It also reads the body text from
 * paipan_data_xg_xinggefenxi.xml. createView shows both strings and hides the title view.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.helper.BaziPersonPrefs;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.helper.PaipanDataReader;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.BaziDataHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.GanZhiCalc;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.LunarFormatter;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CommonPager;
import oms.mmc.dramevex.plug.R;
import oms.mmc.numerology.Lunar;

import org.simple.eventbus.EventBus;

/**
 * 性格解析--性格分析 自定义Fragment实现。
 */
public class XingGeXingGeFenXiFragment extends BaseFragment {

    private TextView guideView;
    private TextView titleView;
    private TextView contentTextView;
    private String guideText;
    private String contentText;

    @Override
    protected final int getPageType() {
        return 0;
    }

    @Override
    protected final CommonPager.LoadResult getLoadResult() {
        // 读取数据
        Lunar l = BaziDataHelper.getLunar(getActivity());
        Context context = getActivity();
        String[] wuxingArr = context.getResources().getStringArray(R.array.oms_mmc_wuxing);
        // The wuxing index selects the element name from the oms_mmc_wuxing array and must lie
        // within that array's bounds.
        int wuxingIndex = GanZhiCalc.getWuxingIndex(l);
        String _wuxing = wuxingArr[wuxingIndex];
        String _sx = Lunar.getAnimal(context, l.getAnimal());
        // The format string gets two arguments: the lunar date formatted with the solar hour, and
        // the element name joined directly to the animal name.
        guideText = String.format(context.getString(R.string.eightcharacters_xingge_fenxi_message), LunarFormatter.format(context, l, l.getSolarHour()), _wuxing + _sx);

        // The key is the wuxing index followed directly by the string form of l.getAnimal(), with
        // no separator, so a wuxing index of 2 gives a key starting with "2".
        StringBuilder sb = new StringBuilder();
        sb.append(GanZhiCalc.getWuxingIndex(l));
        sb.append(l.getAnimal());
        String key = sb.toString();
        contentText = PaipanDataReader.readContent(getActivity(), "paipan_data_xg_xinggefenxi.xml", key);

        return toLoadResult(contentText);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);
    }

    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container) {
        // 初始化主视图
        View rootView = inflater.inflate(R.layout.eightcharacters_bazi_xinggefenxi, container, false);
        guideView = (TextView) rootView.findViewById(R.id.yindao_or_end_text);
        titleView = (TextView) rootView.findViewById(R.id.item_title_text);
        contentTextView = (TextView) rootView.findViewById(R.id.item_content_text);
        // contentView points at the share area inside the layout, not at the whole root returned
        // below.
        contentView = rootView.findViewById(R.id.detail_share_view);

        BaziPersonPrefs.load(getActivity());

        guideView.setText(guideText);

        // The title view is hidden, so the page shows only the guide text and the content text.
        titleView.setVisibility(View.GONE);
        contentTextView.setText(contentText);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
