/*
 * Shows the professional natal chart for the stored person. All the work happens in createView,
 * which binds every text view from the layout and reads the person's birth time, gender and name.
 * It builds a Bazi chart with BaziPaipan.createBazi and copies its fields into the views, using
 * fixed array slots: four per pillar row and eight for the luck periods. getLoadResult does no
 * loading and always reports success, so the chart is computed while the view is being created.
 * The fragment stays registered on the default EventBus from onCreate to onDestroy, and the switch
 * button hands this fragment to MingpanChangeViewListener.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.Bazi;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.helper.BaziPersonPrefs;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.paipan.BaziPaipan;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.BaziDataHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CommonPager;
import oms.mmc.dramevex.plug.R;
import oms.mmc.user.PersonMap;

import org.simple.eventbus.EventBus;

/**
 * 1.先天命盘 自定义Fragment实现。
 */
public class MingPanXiantianMingpanZhuanyeFragment extends BaseFragment {


    /**
     * Switches the chart view; its click listener is attached only at the end of createView, after
     * every text view has been filled.
     */
    private Button changeViewButton;

    /**
     * Header rows for the person (name, sex, solar date, lunar date and zodiac), each set straight
     * from the matching Bazi getter with no further processing.
     */
    private TextView nameText;

    private TextView sexText;

    private TextView gongliText;

    private TextView nongliText;

    private TextView zodiacText;

    private TextView qianzaoKunzaoText;

    /**
     * The four shishen slots, one per pillar, filled from indexes 0 to 3 of bazi.getShishens();
     * the same 1-to-4 numbering runs through the bazi, zanggan, zhishen, nayin and dishi rows
     * below, so slot n always shows array index n-1.
     */
    private TextView shishen1Text;

    private TextView shishen2Text;

    private TextView shishen3Text;

    private TextView shishen4Text;

    private TextView bazi1Text;

    private TextView bazi2Text;

    private TextView bazi3Text;

    private TextView bazi4Text;

    private TextView zanggan1Text;

    private TextView zanggan2Text;

    private TextView zanggan3Text;

    private TextView zanggan4Text;

    private TextView zhishen1Text;

    private TextView zhishen2Text;

    private TextView zhishen3Text;

    private TextView zhishen4Text;

    private TextView nayin1Text;

    private TextView nayin2Text;

    private TextView nayin3Text;

    private TextView nayin4Text;

    private TextView dishi1Text;

    private TextView dishi2Text;

    private TextView dishi3Text;

    private TextView dishi4Text;

    /**
     * Single-value rows, each set from one Bazi getter with no array indexing.
     */
    private TextView wangxiangXiuQiusiText;


    private TextView xiyongShenText;

    private TextView taiyuanText;

    private TextView rikongText;

    /**
     * Shows the text from bazi.getQidayun() above the eight age and dayun slots.
     */
    private TextView qiDayunText;

    /**
     * Eight age slots; slot n shows dayunAges[n-1] as text and is paired by index with dayun slot
     * n.
     */
    private TextView age1Text;

    private TextView age2Text;

    private TextView age3Text;

    private TextView age4Text;

    private TextView age5Text;

    private TextView age6Text;

    private TextView age7Text;

    private TextView age8Text;

    /**
     * Eight luck-period slots filled from getDayunCyclicaYears(), index n-1 for slot n, as styled
     * text.
     */
    private TextView dayun1Text;

    private TextView dayun2Text;

    private TextView dayun3Text;

    private TextView dayun4Text;

    private TextView dayun5Text;

    private TextView dayun6Text;

    private TextView dayun7Text;

    private TextView dayun8Text;

    @Override
    protected final int getPageType() {
        // Fixed page type handed to the base class; the other fragments shown here return 2, 3 and
        // 0.
        return 1;
    }

    @Override
    protected final CommonPager.LoadResult getLoadResult() {
        // Reports success without loading anything, because the chart is built in createView
        // rather than here.
        return CommonPager.LoadResult.SUCCEED;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration is paired with unregister in onDestroy, so the default bus holds this
        // fragment only between those two callbacks.
        EventBus.getDefault().register(this);
    }

    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with a null parent, so the returned root is not attached and no layout
        // parameters from container are applied to it.
        View rootView = inflater.inflate(R.layout.eightcharacters_bazi_xiantian_mingpan_professional_fragment_layout, null);

        // Every lookup must find its id in this layout; a missing id leaves the field null and its
        // later setText call throws a NullPointerException.
        changeViewButton = (Button) rootView.findViewById(R.id.change_view_button_xiantian_mingpan_professional);
        nameText = (TextView) rootView.findViewById(R.id.name_textView_xiantian_mingpan_professional);
        sexText = (TextView) rootView.findViewById(R.id.sex_textView_xiantian_mingpan_professional);
        gongliText = (TextView) rootView.findViewById(R.id.gongli_textView_xiantian_mingpan_professional);
        nongliText = (TextView) rootView.findViewById(R.id.nongli_textView_xiantian_mingpan_professional);
        zodiacText = (TextView) rootView.findViewById(R.id.zodiac_textView_xiantian_mingpan_professional);
        qianzaoKunzaoText = (TextView) rootView.findViewById(R.id.qianzao_kunzao_textView_xiantian_mingpan_professional);
        shishen1Text = (TextView) rootView.findViewById(R.id.shishen_1_textView_xiantian_mingpan_professional);
        shishen2Text = (TextView) rootView.findViewById(R.id.shishen_2_textView_xiantian_mingpan_professional);
        shishen3Text = (TextView) rootView.findViewById(R.id.shishen_3_textView_xiantian_mingpan_professional);
        shishen4Text = (TextView) rootView.findViewById(R.id.shishen_4_textView_xiantian_mingpan_professional);
        bazi1Text = (TextView) rootView.findViewById(R.id.bazi_1_textView_xiantian_mingpan_professional);
        bazi2Text = (TextView) rootView.findViewById(R.id.bazi_2_textView_xiantian_mingpan_professional);
        bazi3Text = (TextView) rootView.findViewById(R.id.bazi_3_textView_xiantian_mingpan_professional);
        bazi4Text = (TextView) rootView.findViewById(R.id.bazi_4_textView_xiantian_mingpan_professional);
        zanggan1Text = (TextView) rootView.findViewById(R.id.zanggan_1_textView_xiantian_mingpan_professional);
        zanggan2Text = (TextView) rootView.findViewById(R.id.zanggan_2_textView_xiantian_mingpan_professional);
        zanggan3Text = (TextView) rootView.findViewById(R.id.zanggan_3_textView_xiantian_mingpan_professional);
        zanggan4Text = (TextView) rootView.findViewById(R.id.zanggan_4_textView_xiantian_mingpan_professional);
        zhishen1Text = (TextView) rootView.findViewById(R.id.zhishen_1_textView_xiantian_mingpan_professional);
        zhishen2Text = (TextView) rootView.findViewById(R.id.zhishen_2_textView_xiantian_mingpan_professional);
        zhishen3Text = (TextView) rootView.findViewById(R.id.zhishen_3_textView_xiantian_mingpan_professional);
        zhishen4Text = (TextView) rootView.findViewById(R.id.zhishen_4_textView_xiantian_mingpan_professional);
        nayin1Text = (TextView) rootView.findViewById(R.id.nayin_1_textView_xiantian_mingpan_professional);
        nayin2Text = (TextView) rootView.findViewById(R.id.nayin_2_textView_xiantian_mingpan_professional);
        nayin3Text = (TextView) rootView.findViewById(R.id.nayin_3_textView_xiantian_mingpan_professional);
        nayin4Text = (TextView) rootView.findViewById(R.id.nayin_4_textView_xiantian_mingpan_professional);
        dishi1Text = (TextView) rootView.findViewById(R.id.dishi_1_textView_xiantian_mingpan_professional);
        dishi2Text = (TextView) rootView.findViewById(R.id.dishi_2_textView_xiantian_mingpan_professional);
        dishi3Text = (TextView) rootView.findViewById(R.id.dishi_3_textView_xiantian_mingpan_professional);
        dishi4Text = (TextView) rootView.findViewById(R.id.dishi_4_textView_xiantian_mingpan_professional);
        wangxiangXiuQiusiText = (TextView) rootView.findViewById(R.id.wangxiang_xiu_qiusi_textView_xiantian_mingpan_professional);
        xiyongShenText = (TextView) rootView.findViewById(R.id.xiyong_shen_textView_xiantian_mingpan_professional);
        taiyuanText = (TextView) rootView.findViewById(R.id.taiyuan_textView_xiantian_mingpan_professional);
        rikongText = (TextView) rootView.findViewById(R.id.rikong_textView_xiantian_mingpan_professional);
        qiDayunText = (TextView) rootView.findViewById(R.id.qi_dayun_textView_xiantian_mingpan_professional);
        age1Text = (TextView) rootView.findViewById(R.id.age_1_textView_xingtian_mingpan_professional);
        age2Text = (TextView) rootView.findViewById(R.id.age_2_textView_xingtian_mingpan_professional);
        age3Text = (TextView) rootView.findViewById(R.id.age_3_textView_xingtian_mingpan_professional);
        age4Text = (TextView) rootView.findViewById(R.id.age_4_textView_xingtian_mingpan_professional);
        age5Text = (TextView) rootView.findViewById(R.id.age_5_textView_xingtian_mingpan_professional);
        age6Text = (TextView) rootView.findViewById(R.id.age_6_textView_xingtian_mingpan_professional);
        age7Text = (TextView) rootView.findViewById(R.id.age_7_textView_xingtian_mingpan_professional);
        age8Text = (TextView) rootView.findViewById(R.id.age_8_textView_xingtian_mingpan_professional);
        dayun1Text = (TextView) rootView.findViewById(R.id.dayun_1_textView_xingtian_mingpan_professional);
        dayun2Text = (TextView) rootView.findViewById(R.id.dayun_2_textView_xingtian_mingpan_professional);
        dayun3Text = (TextView) rootView.findViewById(R.id.dayun_3_textView_xingtian_mingpan_professional);
        dayun4Text = (TextView) rootView.findViewById(R.id.dayun_4_textView_xingtian_mingpan_professional);
        dayun5Text = (TextView) rootView.findViewById(R.id.dayun_5_textView_xingtian_mingpan_professional);
        dayun6Text = (TextView) rootView.findViewById(R.id.dayun_6_textView_xingtian_mingpan_professional);
        dayun7Text = (TextView) rootView.findViewById(R.id.dayun_7_textView_xingtian_mingpan_professional);
        dayun8Text = (TextView) rootView.findViewById(R.id.dayun_8_textView_xingtian_mingpan_professional);
        // 将主视图返回，做show
        contentView = rootView.findViewById(R.id.mingpan_content);

        BaziPersonPrefs.load(getActivity());

        // The person's date-time, gender and name, plus the stored isUnknownTime flag, are what
        // BaziPaipan.createBazi receives below, together with a literal false as its fifth
        // argument.
        PersonMap p = BaziDataHelper.getPerson(getActivity());
        long time = p.getDateTime();
        int gender = p.getGender();
        String name = p.getName();
        // Only gender values 1 and 0 set the qianzao or kunzao label; any other value leaves the
        // layout's default text in that view.
        if (gender == 1) {
            qianzaoKunzaoText.setText(R.string.eightcharacters_qianzao);
        } else if (gender == 0) {
            qianzaoKunzaoText.setText(R.string.eightcharacters_kunzao);
        }
        // 排出八字
        Bazi bazi = BaziPaipan.createBazi(getActivity(), name, gender, time, false, p.getBoolean("isUnknownTime"));
        // 名字
        nameText.setText(bazi.getName());
        // 性别
        sexText.setText(bazi.getSex());
        // 公历
        gongliText.setText(bazi.getGongli());
        // 农历
        nongliText.setText(bazi.getNongli());
        // 对应的十二生肖
        zodiacText.setText(bazi.getZodiac());

        // 四柱十神
        String[] shishens = bazi.getShishens();
        // Each chart array is read by fixed index, so getShishens, getZhishens, getNayins and
        // getDishis must each return at least four entries, or an ArrayIndexOutOfBoundsException
        // is thrown while the view is being built.
        shishen1Text.setText(shishens[0]);
        shishen2Text.setText(shishens[1]);
        shishen3Text.setText(shishens[2]);
        shishen4Text.setText(shishens[3]);

        // 八字
        SpannableStringBuilder[] qianzaoKunzaos = bazi.getQianzaoKunzaos();
        // These entries are SpannableStringBuilder values passed as CharSequence, so any spans
        // Bazi put on them carry through to the view; the same holds for the zanggan and dayun
        // rows.
        bazi1Text.setText(qianzaoKunzaos[0]);
        bazi2Text.setText(qianzaoKunzaos[1]);
        bazi3Text.setText(qianzaoKunzaos[2]);
        bazi4Text.setText(qianzaoKunzaos[3]);

        // 藏干
        SpannableStringBuilder[] zanggans = bazi.getZanggans();
        zanggan1Text.setText(zanggans[0]);
        zanggan2Text.setText(zanggans[1]);
        zanggan3Text.setText(zanggans[2]);
        zanggan4Text.setText(zanggans[3]);

        // 支神
        String[] zhishens = bazi.getZhishens();
        zhishen1Text.setText(zhishens[0]);
        zhishen2Text.setText(zhishens[1]);
        zhishen3Text.setText(zhishens[2]);
        zhishen4Text.setText(zhishens[3]);

        // 纳音
        String[] nayins = bazi.getNayins();
        nayin1Text.setText(nayins[0]);
        nayin2Text.setText(nayins[1]);
        nayin3Text.setText(nayins[2]);
        nayin4Text.setText(nayins[3]);

        // 地势
        String[] dishis = bazi.getDishis();
        dishi1Text.setText(dishis[0]);
        dishi2Text.setText(dishis[1]);
        dishi3Text.setText(dishis[2]);
        dishi4Text.setText(dishis[3]);

        // 八字其他基础信息
        wangxiangXiuQiusiText.setText(bazi.getWangxiangxiuqiusi());
        xiyongShenText.setText(bazi.getXiyongShen());
        taiyuanText.setText(bazi.getTaiyuan());
        rikongText.setText(bazi.getRikong());

        // 起大运
        qiDayunText.setText(bazi.getQidayun());

        // 年岁
        int[] dayunAges = bazi.getDayunAges();
        // Concatenating with an empty string produces a String; passing the int alone would pick
        // the setText(int) overload, which treats the number as a string resource id. For example,
        // an age of 8 is shown as "8".
        age1Text.setText(dayunAges[0] + "");
        age2Text.setText(dayunAges[1] + "");
        age3Text.setText(dayunAges[2] + "");
        age4Text.setText(dayunAges[3] + "");
        age5Text.setText(dayunAges[4] + "");
        age6Text.setText(dayunAges[5] + "");
        age7Text.setText(dayunAges[6] + "");
        age8Text.setText(dayunAges[7] + "");

        // 大运
        SpannableStringBuilder[] dayunCyclicaYears = bazi.getDayunCyclicaYears();
        // getDayunAges and getDayunCyclicaYears must each return at least eight entries, because
        // slots 1 to 8 read indexes 0 to 7.
        dayun1Text.setText(dayunCyclicaYears[0]);
        dayun2Text.setText(dayunCyclicaYears[1]);
        dayun3Text.setText(dayunCyclicaYears[2]);
        dayun4Text.setText(dayunCyclicaYears[3]);
        dayun5Text.setText(dayunCyclicaYears[4]);
        dayun6Text.setText(dayunCyclicaYears[5]);
        dayun7Text.setText(dayunCyclicaYears[6]);
        dayun8Text.setText(dayunCyclicaYears[7]);

        /** 点击按钮事件 */
        changeViewButton.setOnClickListener(new MingpanChangeViewListener(this));

        // Returns the whole inflated root, while the inherited contentView was pointed only at the
        // mingpan_content subview.
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate; without it the default bus would keep a
        // reference to the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
