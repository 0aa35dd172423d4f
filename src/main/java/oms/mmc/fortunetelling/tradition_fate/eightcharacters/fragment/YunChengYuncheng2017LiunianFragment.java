/*
 * Builds the 2017 yearly-fortune page for the person that BaziDataHelper returns. loadData works
 * out stem-branch indexes and ratings from that person's Lunar date and sex, and looks up texts in
 * the paipan XML tables. It fills yunchengItems with five titled sections and stores the final
 * rating in pingjiText. bindContent reads those two fields and either shows the items in a
 * ListView or shows the pay layout when the pay order's extras flag is set. The fragment registers
 * with EventBus in onCreate and unregisters in onDestroy, and a pay-succeeded event re-runs
 * bindContent on the main thread.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.YunchengLiuNianActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.calc.AgeCalc;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.calc.BaziDataCalculator;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.calc.BaziDataHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.calc.DayunCalc;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.calc.GanZhiCalc;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.calc.WuXingCalc;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.calc.YunchengCalc;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.data.PaipanDataReader;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.MinggongItem;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.PayEvent;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.EightCharsState;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.PayOrder;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CommonPager;
import oms.mmc.dramevex.plug.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.user.PersonMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class YunChengYuncheng2017LiunianFragment extends BaseFragment {
    private ListView contentList;
    private EightCharsState stateHolder;
    private LinearLayout detailLayout;
    private View fufeiLayout;
    private Button lockButton;
    private LinearLayout shareView;
    private View wenanView;
    private View yindaoView;
    /**
     * Final yearly rating that bindContent appends to the guide header; it stays empty until
     * loadData sets it.
     */
    private String pingjiText = "";
    private List<MinggongItem> yunchengItems;

    /**
     * One listener is shared by the lock button and the wenan view, so both start the same pay
     * flow.
     */
    private View.OnClickListener clickListener = new PayClickListener(this);

    @Override
    protected final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View rootView = layoutInflater.inflate(R.layout.eightcharacters_bazi_bennian_yunshi, viewGroup, false);
        contentList = rootView.findViewById(R.id.lv_fragment_content_list);

        detailLayout = rootView.findViewById(R.id.detail_content_layout);
        fufeiLayout = rootView.findViewById(R.id.fufei_layout);
        lockButton = rootView.findViewById(R.id.fufei_lock_btn);
        shareView = rootView.findViewById(R.id.fufei_share_view);
        wenanView = rootView.findViewById(R.id.fufei_wenan);

        // Each createView inflates a new ListView, so the header reference is cleared here to make
        // bindContent inflate and attach a header to this new list.
        yindaoView = null;
        bindContent();
        return rootView;
    }

    private void bindContent() {
        PersonMap user = BaziDataHelper.getPerson(getActivity());
        PayOrder payOrder = EightCharsState.getPayOrder(getActivity(), user);
        lockButton.setOnClickListener(clickListener);
        wenanView.setOnClickListener(clickListener);
        // When the pay order's extras flag is true, the detail list is hidden and the pay layout
        // shows instead; contentView follows whichever view is visible.
        if (payOrder.extras.getBoolean("key_person_is_example")) {
            detailLayout.setVisibility(View.GONE);
            fufeiLayout.setVisibility(View.VISIBLE);
            contentView = shareView;
        } else {
            detailLayout.setVisibility(View.VISIBLE);
            fufeiLayout.setVisibility(View.GONE);
            contentView = contentList;
            contentList.setAdapter(new ItemAdapter(this, getActivity(), yunchengItems, R.layout.eightcharacters_bazi_fragment_common_item));
        }

        // On later calls, such as after a pay event, the header already exists and only its text
        // is refreshed, so the header is never added twice.
        if (yindaoView == null) {
            yindaoView = getActivity().getLayoutInflater().inflate(R.layout.eightcharacters_bazi_fragment_common_yindao_or_end_tv, null);
            contentList.addHeaderView(yindaoView);
        }
        TextView yindaoTextView = yindaoView.findViewById(R.id.yindao_or_end_text);
        yindaoTextView.setText(getString(R.string.eeightcharacters_liunian_yindao) + pingjiText);
    }

    @Override
    protected final CommonPager.LoadResult loadData() {
        // A fresh list on every load, so a reload never keeps sections from a previous run.
        yunchengItems = new ArrayList<>();
        Lunar lunar = BaziDataHelper.getLunar(getActivity());
        int sex = BaziDataHelper.getSex(getActivity());
        int[][] yunchengDatas = YunchengCalc.getYunchengData(lunar, sex);
        int ganindex = GanZhiCalc.getGanIndex(lunar);
        int zhiindex = GanZhiCalc.getZhiIndex(lunar);
        GanZhiCalc.getGanZhiIndex(lunar);
        // Despite its name, this value is the health index and serves only as the key for the
        // health table below.
        int age = GanZhiCalc.getJiankangIndex(lunar);

        int ageindex = AgeCalc.getAgeIndex(getActivity(), lunar);
        // The year is fixed at 2017 for every calculation that follows, including the
        // peach-blossom count.
        int yearindex = 2017;
        int yunnumber = YunchengCalc.getYunIndex(lunar, sex, yearindex);
        // The overall rating key joins the age index with row 2 of the luck data at the current
        // luck period; for example, age index 1 and entry 3 give key "13", and row 3 supplies the
        // second key.
        String zhengtiPingji = PaipanDataReader.getValues(getActivity(),
                "paipan_data_dayun_pingji.xml",
                String.valueOf(ageindex) + String.valueOf(yunchengDatas[2][yunnumber]),
                String.valueOf(yunchengDatas[3][yunnumber]))[0];


        int liunianBennianGzIndex = GanZhiCalc.getYearGanZhiIndex(yearindex);
        int liunianBennianNayinIndexWuxing = WuXingCalc.getNayinWuxing(liunianBennianGzIndex);
        int liunianBennianGanIndex = GanZhiCalc.getYearGanIndex(yearindex);
        // The branch index is the stem-branch index modulo 12; for example, index 33 gives branch
        // 9.
        int liunianBennianZhiIndex = liunianBennianGzIndex % 12;
        // The element here comes from the year's stem index, not from the branch index computed
        // above.
        int liunianBennianZhiIndexWuxing = WuXingCalc.getWuxing(liunianBennianGanIndex);
        // The yearly rating uses the same table as the overall rating, keyed by the age index plus
        // the year's nayin element.
        String liunianPingji = PaipanDataReader.getValues(getActivity(),
                "paipan_data_dayun_pingji.xml",
                String.valueOf(ageindex) + String.valueOf(liunianBennianNayinIndexWuxing),
                String.valueOf(liunianBennianZhiIndexWuxing))[0];
        // The overall and yearly ratings together select the final rating, which drives both the
        // header text and indexLevel.
        String liunianzuizhongPingji = PaipanDataReader.getValues(getActivity(),
                "paipan_data_liunian_zuizhong_pingji.xml",
                zhengtiPingji, liunianPingji)[0];
        pingjiText = liunianzuizhongPingji;

        int shegong = DayunCalc.getShegong(ganindex, liunianBennianGzIndex);
        DayunCalc.getYinzui(ganindex, liunianBennianGanIndex);
        String[] pingjlevel = getResources().getStringArray(R.array.eightcharacters_pingji_array);
        // index of the first level containing the final rating, "0" when none does
        String indexLevel = "0";
        // contains is a substring match, so the first level whose text includes the rating wins;
        // for example, if levels 2 and 4 both contain it, indexLevel becomes "2".
        for (int id = 0; id < pingjlevel.length; id++) {
            if (pingjlevel[id].contains(liunianzuizhongPingji)) {
                indexLevel = String.valueOf(id);
                break;
            }
        }
        // The first overall paragraph is keyed by the shegong value and the rating level; the
        // second, below, is keyed by the year's shishen and the same level.
        String zhengtiOne = PaipanDataReader.getValues(getActivity(),
                "paipan_data_liunian_zhengti_one.xml",
                String.valueOf(shegong), indexLevel)[0];


        int liunianGanzhiIndex = GanZhiCalc.getLiunianGanZhiIndex(yearindex, lunar);
        int liunianShishen = GanZhiCalc.getShishen(liunianGanzhiIndex);
        String zhengtiTwo = PaipanDataReader.getValues(getActivity(),
                "paipan_data_liunian_zhengti_two.xml",
                String.valueOf(liunianShishen), indexLevel)[0];
        // The title array is read at indexes 0 to 4 and must hold at least five entries.
        String[] titlestringArray = getResources().getStringArray(R.array.eightcharacters_yuncheng_liunian_title);
        MinggongItem zhengtiItem = new MinggongItem();
        zhengtiItem.title = titlestringArray[0];
        zhengtiItem.content = zhengtiOne + "\n\n" + zhengtiTwo;
        yunchengItems.add(zhengtiItem);

        StringBuilder ganqingBuilder = new StringBuilder();

        // Sex 1 checks shegong 4 or 5 and appends entry 0; any other sex checks shegong 6 or 7 and
        // appends entry 1.
        if (sex == 1) {
            if (shegong == 4 || shegong == 5) {
                ganqingBuilder.append(PaipanDataReader.getValue(getActivity(),
                        "paipan_data_liunian_ganqing.xml", String.valueOf(0)));
                ganqingBuilder.append("\n");
            }
        } else {
            if (shegong == 6 || shegong == 7) {
                ganqingBuilder.append(PaipanDataReader.getValue(getActivity(),
                        "paipan_data_liunian_ganqing.xml", String.valueOf(1)));
                ganqingBuilder.append("\n");
            }
        }
        // Each branch relation between the person's year branch and 2017's branch adds its own
        // entry (he 2, chong 3, xing 4, hai or po 5), so several can appear together.
        if (BaziDataCalculator.isHe(zhiindex, liunianBennianZhiIndex)) {
            ganqingBuilder.append(PaipanDataReader.getValue(getActivity(),
                    "paipan_data_liunian_ganqing.xml", String.valueOf(2)));
            ganqingBuilder.append("\n");
        }

        if (BaziDataCalculator.isChong(zhiindex, liunianBennianZhiIndex)) {
            ganqingBuilder.append(PaipanDataReader.getValue(getActivity(),
                    "paipan_data_liunian_ganqing.xml", String.valueOf(3)));
            ganqingBuilder.append("\n");
        }

        if (BaziDataCalculator.isXing(zhiindex, liunianBennianZhiIndex)) {
            ganqingBuilder.append(PaipanDataReader.getValue(getActivity(),
                    "paipan_data_liunian_ganqing.xml", String.valueOf(4)));
            ganqingBuilder.append("\n");
        }

        if (BaziDataCalculator.isHai(zhiindex, liunianBennianZhiIndex) || BaziDataCalculator.isPo(zhiindex, liunianBennianZhiIndex)) {
            ganqingBuilder.append(PaipanDataReader.getValue(getActivity(),
                    "paipan_data_liunian_ganqing.xml", String.valueOf(5)));
            ganqingBuilder.append("\n");
        }

        if (BaziDataCalculator.countTaohua(lunar, 2017) > 0) {
            ganqingBuilder.append(PaipanDataReader.getValue(getActivity(),
                    "paipan_data_liunian_ganqing.xml",
                    String.valueOf(6)));
            ganqingBuilder.append("\n");
        }

        // Fallback entry 7 is used only when no rule above appended anything; unlike the others,
        // it gets no trailing newline.
        if (TextUtils.isEmpty(ganqingBuilder.toString())) {
            ganqingBuilder.append(PaipanDataReader.getValue(getActivity(),
                    "paipan_data_liunian_ganqing.xml",
                    String.valueOf(7)));
        }
        MinggongItem ganqingItem = new MinggongItem();
        ganqingItem.title = titlestringArray[1];
        ganqingItem.content = ganqingBuilder.toString();
        yunchengItems.add(ganqingItem);


        // The career text is keyed by shegong and the rating level, while the wealth text below is
        // keyed by shegong alone.
        String shiye = PaipanDataReader.getValues(getActivity(),
                "paipan_data_liunian_shiye.xml",
                String.valueOf(shegong), indexLevel)[0];
        MinggongItem shiyeItem = new MinggongItem();
        shiyeItem.title = titlestringArray[2];
        shiyeItem.content = shiye;
        yunchengItems.add(shiyeItem);


        String caifu = PaipanDataReader.getValue(getActivity(),
                "paipan_data_liunian_caifu.xml",
                String.valueOf(shegong));
        MinggongItem caifuItem = new MinggongItem();
        caifuItem.title = titlestringArray[3];
        caifuItem.content = caifu;
        yunchengItems.add(caifuItem);


        String jiankang = PaipanDataReader.getValue(getActivity(),
                "paipan_data_liunian_jiankang.xml",
                String.valueOf(age));
        MinggongItem jiankangItem = new MinggongItem();
        jiankangItem.title = titlestringArray[4];
        jiankangItem.content = jiankang;
        yunchengItems.add(jiankangItem);

        // Five sections in fixed order: overall, relationships, career, wealth, health.
        return buildResult(yunchengItems);
    }

    @Override
    protected final int getPageType() {
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        EightCharsState.release();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onEvent(getActivity(), "2017运势");
        EventBus.getDefault().register(this);

        YunchengLiuNianActivity activity = (YunchengLiuNianActivity) getActivity();
        stateHolder = activity.eightCharsState;
    }

    /**
     * When the pay-succeeded tag is posted, the pay order is read again, so the list can replace
     * the lock layout without reloading data.
     */
    @Subscriber(tag = "yunshi2016_activity_to_fragment_pay_succeed", mode = ThreadMode.MAIN)
    public void onPayBtnClick(PayEvent payEvent) {
        bindContent();
    }
}
