/*
 * Builds the analysis record for one palace of a chart in the static factory getGongWeiInfo, which
 * reads the palace, its opposite palace and the two palaces four steps to either side. It lists
 * the main stars, borrowing the opposite palace's when the palace has none. It names the
 * auspicious and malign stars from all four palaces, each labelled by where it sits, and scores
 * both groups by position, duplicates and sihua count. AdUtil turns the two scores into a
 * percentage and a label index; the rounded percentage is stored in jiSorce, which DaShiZhenYan
 * averages with its own main-star score.
 */
package oms.mmc.fortunetelling.independent.elrevan.model;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oms.mmc.fortunetelling.independent.elrevan.data.GongData;
import oms.mmc.fortunetelling.independent.elrevan.data.MingPan;
import oms.mmc.fortunetelling.independent.elrevan.data.Star;
import oms.mmc.dramevex.plug.R;

import plug.app.home.core.analysis.gong.GongPositionHelper;
import plug.app.home.core.analysis.ui.ZiweiTabFragment;
import plug.app.home.core.analysis.util.AdUtil;
import plug.app.home.core.analysis.helper.GongZhiHelper;
import plug.app.home.core.analysis.helper.XingGeHelper;

public class GongWeiInfo implements Serializable {

    public static final long serialVersionUID = 1L;
    public GongData gongData;

    public String gongWei;

    public String jiStar; // 吉星

    public String mainStar; // 主星

    public String xiongStar; // 凶星

    public String gongWeiJiXiong;

    /**
     * Holds the two-decimal percentage derived by AdUtil, not the raw jiScore points.
     */
    public float jiSorce;

    public List<Star> mainStarList;

    /**
     * gongIndex both fetches palaces from mingPan and serves as the base for the helper positions,
     * so it must be a valid palace index; context supplies every string, color and helper.
     */
    public static GongWeiInfo getGongWeiInfo(MingPan mingPan, int gongIndex,
            Context context) {
        GongWeiInfo info = new GongWeiInfo(); 
        Resources res = context.getResources();

        SpannableStringBuilder sb = new SpannableStringBuilder();
        // 宫位
        GongData gongData = mingPan.getGongData(gongIndex);
        info.setGongData(gongData);
        // 对应的明宫以及各个宫位的position 值
        int currentGongPos = ZiweiTabFragment.getCurrentGongPostion(mingPan.getIndexMingGong(), gongIndex);
        // 本宫的position 值
        int duiZhongGongPos = GongPositionHelper.getGongPosition(gongIndex);
        //  本宫的对宫 i+6
        int duiGongPos = GongPositionHelper.getGongPosition(gongIndex + 6);
        //  左侧宫 i-4
        int jiaCongLeftPos = GongPositionHelper.getGongPosition(gongIndex - 4);
        //  右侧宫 i+4
        int jiaCongRightPos = GongPositionHelper.getGongPosition(gongIndex + 4);
        // 红色
        int red = res.getColor(R.color.oms_mmc_red);
        // 相对的宫位
        GongData duiGongData = mingPan.getGongData(duiGongPos);
        // 相对的宫位左右宫
        GongData jiaGongLeftData = mingPan.getGongData(jiaCongLeftPos);
        GongData jiaGongRightData = mingPan.getGongData(jiaCongRightPos);

        // 本宫星
        List<Star> mainStars = gongData.getStars();
        // 对宫
        List<Star> duiGongStars = duiGongData.getStars();
        // 左右宫星
        List<Star> jiaGongLeftStars = jiaGongLeftData.getStars();
        List<Star> jiaGongRightStars = jiaGongRightData.getStars();

        // 名宫
        String mingGong = gongData.getMinggong();
        // 获取包括借星的主星
        List<Star> jiexingMainStar = ZiweiTabFragment.getTHStarList(mainStars);
        StringBuffer mainsb = new StringBuffer();
        boolean isKong = false;
        // 本宫无主星时借用对宫的主星
        if (jiexingMainStar.isEmpty()) {
            isKong = true;
            GongData duiGongSour = mingPan.getGongData(duiGongPos);
            jiexingMainStar = ZiweiTabFragment.getTHStarList(duiGongStars);
            sb.append(ZiweiTabFragment.getSpannableTextColor(res.getString(
                    R.string.elrevan_plug_analysis_info_tip, gongData.getMinggong(), duiGongSour.getMinggong()),red));
            sb.append("\n\n");
        }
        Integer[] starIds = ZiweiTabFragment
                .getMainZhuXingIDs(jiexingMainStar);

        if (currentGongPos == 0) {
            // 命宫 才会需要打印出
            XingGeHelper.XingGeData xingGeData = new XingGeHelper(context)
                    .getXingGeData(starIds);

            sb.append(
                    ZiweiTabFragment.getSpannableTextColor(
                            res.getString(
                                    R.string.elrevan_plug_analysis_info_data_minggong_title,
                                    xingGeData.getTitle()),red)).append("\n");
            sb.append(ZiweiTabFragment
                    .getSpannableBoleText(res
                            .getString(R.string.elrevan_plug_analysis_info_title_advantage)));
            sb.append(xingGeData.getAdvantage()).append("\n");

            sb.append(ZiweiTabFragment
                    .getSpannableBoleText(res
                            .getString(R.string.elrevan_plug_analysis_info_title_disadvantage)));
            sb.append(xingGeData.getDisadvantage()).append("\n\n");
        }
        // 地支名称
        String[] dizhi = res.getStringArray(R.array.oms_mmc_di_zhi);
        // 地支
        int gongData2 = gongData.getDizhi();
        // The description text depends on the palace's position relative to the life palace and on
        // its getDizhi value; that value also indexes the name array, so it must stay within that
        // array's range.
        String gongWeiData = new GongZhiHelper(context).getGongZhiData(
                currentGongPos, gongData2);
        // 宫位介绍
        info.setGongWei(res.getString(
                R.string.elrevan_plug_analysis_info_title_gongwei,
                gongData.getMinggong(), dizhi[gongData2])
                + gongWeiData);
        // The iterator is taken here but only walked after the star lists below are built;
        // jiexingMainStar is not changed in between.
        Iterator<Star> iterator = jiexingMainStar.iterator();
        List<Star> jstarList = new ArrayList<Star>();
        // Auspicious stars are gathered in a fixed order (own palace, opposite, left, right),
        // which is also the order of the names in jiStar.
        jstarList.addAll(ZiweiTabFragment.getJiXingString(mainStars));
        jstarList.addAll(ZiweiTabFragment.getJiXingString(duiGongStars));
        jstarList.addAll(ZiweiTabFragment.getJiXingString(jiaGongLeftStars));
        jstarList.addAll(ZiweiTabFragment.getJiXingString(jiaGongRightStars));
        StringBuffer jiStrsb = new StringBuffer();
        // 吉星的名字
        Iterator<Star> jiIt = jstarList.iterator();
        while (jiIt.hasNext()) {
            Star jixStar = jiIt.next();
            int index = jixStar.getIndex();
            String jixName = jixStar.getName();
            Star huaxing = jixStar.getHuaxing();
            // A star with an attached huaxing shows its temp name unless that huaxing's id is 31.
            // The malign loop below does the reverse and shows the huaxing's own temp name only
            // for id 31.
            if (huaxing != null) {
                if (huaxing.getId() != 31) {
                    jixName = jixStar.getTempName();
                }
            }
            // Labels each name by where the star sits: in this palace, in the opposite palace, or
            // in either flanking palace; stars anywhere else keep the bare name.
            if (index == gongIndex) {
                jixName = res
                        .getString(
                                R.string.elrevan_plug_analysis_info_title_in_minggong,
                                jixName, mingGong);
            } else if (index == duiGongPos) {
                jixName = res.getString(R.string.elrevan_plug_analysis_duizhao,
                        jixName);
            } else if (index == jiaCongLeftPos || index == jiaCongRightPos) {
                jixName = res.getString(R.string.elrevan_plug_analysis_jiahui,
                        jixName);
            }
            jiStrsb.append(jixName);
            // The separator goes only between names, so a single star yields no trailing mark.
            if (jiIt.hasNext()) {
                jiStrsb.append("、");
            }
        }
        // An empty list stores the fallback text instead of an empty string.
        if (jiStrsb.length() == 0) {
            jiStrsb.append(res.getString(R.string.elrevan_plug_analysis_wu_mainstar));
        }
        // 主星的信息
        info.setMainStarList(jiexingMainStar);
        info.setJiStar(jiStrsb.toString());

        while (iterator.hasNext()) {
            Star star = iterator.next();
            mainsb.append(star.getName());
            if (iterator.hasNext()) {
                mainsb.append("、");
            }
        }
        info.setMainStar(isKong ? context.getString(R.string.elrevan_plug_kong_gong, mainsb.toString()) : mainsb.toString());
        StringBuffer xingsb = new StringBuffer();
        // 获取本宫和左右对宫 煞星 
        List<Star> xingList = new ArrayList<Star>();
        xingList.addAll(ZiweiTabFragment.getXiongXingString(mainStars));
        xingList.addAll(ZiweiTabFragment.getXiongXingString(duiGongStars));
        xingList.addAll(ZiweiTabFragment.getXiongXingString(jiaGongLeftStars));
        xingList.addAll(ZiweiTabFragment.getXiongXingString(jiaGongRightStars));
        Iterator<Star> xIt = xingList.iterator();
        while (xIt.hasNext()) {
            Star xingStar = xIt.next();
            String xingName = xingStar.getName();
            int index = xingStar.getIndex();
            Star huaxing = xingStar.getHuaxing();
            if (huaxing != null) {
                if (huaxing.getId() == 31) {
                    xingName = huaxing.getTempName();
                }
            }
            // 处理星的位置名字
            if (index == gongIndex) {
                xingName = res
                        .getString(
                                R.string.elrevan_plug_analysis_info_title_in_minggong,
                                xingName, mingGong);
            } else if (index == duiGongPos) {
                xingName = res.getString(R.string.elrevan_plug_analysis_duizhao,
                        xingName);
            } else if (index == jiaCongLeftPos || index == jiaCongRightPos) {
                xingName = res.getString(R.string.elrevan_plug_analysis_jiahui,
                        xingName);
            }
            xingsb.append(xingName);
            if (xIt.hasNext()) {
                xingsb.append("、");
            }
        }
        // The flag lives on the Star objects themselves, so each pass clears it before testing. A
        // star is flagged when isHaveSameData finds a match in the same list, and flagged stars
        // skip the per-star count below.
        List<Star> sameflagList = new ArrayList<Star>();
        for (int i = 0 ; i < xingList.size() ; i++){
            Star st = xingList.get(i);
            st.setFlag(false);
            if (ZiweiTabFragment.isHaveSameData(st,xingList)){
                st.setFlag(true);
                sameflagList.add(st);
            }
        }
        // Integer division counts pairs: 2 or 3 flagged stars add 3, 4 add 6, and a single flagged
        // star adds nothing.
        int samescore = (sameflagList.size() / 2 ) * 3;
        int mingGongxiangxing = 0;
        int otherxingxiang = 0;
        // 凶星的打分规则
        for (int i = 0; i < xingList.size(); i++) {
            Star xing = xingList.get(i);
            if(xing.isFlag()) continue ;
            int index = xing.getIndex();
            // duiZhongGongPos is the own palace's helper position, so unflagged malign stars there
            // count double.
            if (index == duiZhongGongPos) {
                mingGongxiangxing =  mingGongxiangxing + 1;
            } else {
                otherxingxiang =  otherxingxiang + 1;
            }

        }
        // Example: one unflagged malign star in the own palace, two elsewhere and a flagged pair
        // give 2 + 2 + 3 = 7.
        int xingScore = (mingGongxiangxing * 2 )+ otherxingxiang + samescore;
        if (xingsb.length() == 0) {
            xingsb.append(res.getString(R.string.elrevan_plug_analysis_wu_shaxing));
        }
        info.setXiongStar(xingsb.toString());
        // 吉星中重复出现的星
        List<Star> sameflagJi = new ArrayList<Star>();
        // The same flag reset and pair count are applied to the auspicious list.
        for (int i = 0 ; i < jstarList.size() ; i++){
            Star st = jstarList.get(i);
            st.setFlag(false);
            if (ZiweiTabFragment.isHaveSameData(st,jstarList)){
                st.setFlag(true);
                sameflagJi.add(st);
            }
        }
        int samejiescore = (sameflagJi.size() / 2 ) * 3;
        // 四化星的加分
        int sihuajiscore = 0;
        List<Star> sihualist = ZiweiTabFragment.getSiHuaStar(jstarList);
        int sihuatong = sihualist.size();
        // The bonus depends only on how many sihua stars are in the list: one gives 2 if it sits
        // in the own palace and 1 otherwise, two give 3, three give 6, and none or more than three
        // give 0.
        switch (sihuatong){
            case 1 :
                if (sihualist.get(0).getIndex() == duiZhongGongPos){
                    sihuajiscore = sihuajiscore + 2;
                }else{
                    sihuajiscore = sihuajiscore + 1;
                }
            break;
            case 2 :
                sihuajiscore = sihuajiscore + 3 ;
            break;
            case 3 :
                sihuajiscore = sihuajiscore + 6 ;
            break;
        }
        int jiMingGongxiangxing = 0;
        int jiotherxingxiang = 0;
        // 吉星的打分规则
        for (int i = 0; i < jstarList.size(); i++) {
            Star ji = jstarList.get(i);
            int index = ji.getIndex();
            int wandu  = ji.getLevel();
            // Stars with level 0 or 1, the star with id 15, and flagged duplicates add nothing
            // individually; flagged ones are already counted in samejiescore.
            if (wandu == 1 || wandu == 0 
                    || ji.getId() == 15 || ji.isFlag()){
                continue;
            }
            if (index == duiZhongGongPos) {
                jiMingGongxiangxing =  jiMingGongxiangxing + 1;
            } else {
                jiotherxingxiang =  jiotherxingxiang + 1;
            }
        }
        // Example: one counted star in the own palace, one elsewhere, and a single sihua star
        // outside the own palace give 2 + 1 + 1 + 0 = 4.
        int jiScore = (jiMingGongxiangxing * 2) + jiotherxingxiang+sihuajiscore+samejiescore;
        String[] xingxiang = res.getStringArray(R.array.elrevan_plug_xingxiang);
        // Element 0 is the percentage shown with a percent sign. Element 1 is truncated to int and
        // used as an index into the xingxiang labels, so it must stay within that array.
        float[] jixiong = AdUtil.getXingXiangJiXiong(jiScore, xingScore);
        // Rounds to two decimals: 66.666 becomes 6666.6, rounds to 6667, then 66.67.
        float jixong = Math.round(jixiong[0] * 100) / (float) 100;
        info.setGongWeiJiXiong(res.getString(
                R.string.elrevan_plug_analysis_gongwei_jixong, jixong
                        + "%", xingxiang[(int)jixiong[1]]));
        // The same rounded value is printed in gongWeiJiXiong and stored here for DaShiZhenYan's
        // average.
        info.setJiSorce(jixong);
        return info;
    }

    /**
     * @return the gongData
     */
    public GongData getGongData() {
        return gongData;
    }

    /**
     * @return the gongWei
     */
    public String getGongWei() {
        return gongWei;
    }

    /**
     * @return the gongWeiJiXiong
     */
    public String getGongWeiJiXiong() {
        return gongWeiJiXiong;
    }

    /**
     * @return the jiSorce
     */
    public float getJiSorce() {
        return jiSorce;
    }

    /**
     * @return the jiStar
     */
    public String getJiStar() {
        return jiStar;
    }

    /**
     * @return the mainStar
     */
    public String getMainStar() {
        return mainStar;
    }

    /**
     * @return the mainStarList
     */
    public List<Star> getMainStarList() {
        return mainStarList;
    }

    /**
     * @return the xiongStar
     */
    public String getXiongStar() {
        return xiongStar;
    }

    /**
     * @param gongData
     *            the gongData to set
     */
    public void setGongData(GongData gongData) {
        this.gongData = gongData;
    }

    /**
     * @param gongWei
     *            the gongWei to set
     */
    public void setGongWei(String gongWei) {
        this.gongWei = gongWei;
    }

    /**
     * @param gongWeiJiXiong
     *            the gongWeiJiXiong to set
     */
    public void setGongWeiJiXiong(String gongWeiJiXiong) {
        this.gongWeiJiXiong = gongWeiJiXiong;
    }

    /**
     * @param jiSorce
     *            the jiSorce to set
     */
    public void setJiSorce(float jiSorce) {
        this.jiSorce = jiSorce;
    }

    /**
     * @param jiStar
     *            the jiStar to set
     */
    public void setJiStar(String jiStar) {
        this.jiStar = jiStar;
    }

    /**
     * @param mainStar
     *            the mainStar to set
     */
    public void setMainStar(String mainStar) {
        this.mainStar = mainStar;
    }

    /**
     * @param mainStarList
     *            the mainStarList to set
     */
    public void setMainStarList(List<Star> mainStarList) {
        this.mainStarList = mainStarList;
    }

    /**
     * @param xiongStar
     *            the xiongStar to set
     */
    public void setXiongStar(String xiongStar) {
        this.xiongStar = xiongStar;
    }

}
