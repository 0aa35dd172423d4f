/*
 * Builds the per-palace analysis entries for one chart, all inside the constructor. For each
 * palace offset read from a resource array, it resolves the palace and asks GongWeiInfo for its
 * stars and auxiliary score. It averages that score with a main-star wangdu score, maps the result
 * to a label, and collects helper text into a DaShiGongInfo added to dashiInfo. The constructor
 * then scans all twelve palaces to set mFangFa, so both getters are ready once it returns.
 */
package oms.mmc.fortunetelling.independent.elrevan.model;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.independent.elrevan.data.GongData;
import oms.mmc.fortunetelling.independent.elrevan.data.MingPan;
import oms.mmc.fortunetelling.independent.elrevan.data.Star;
import oms.mmc.dramevex.plug.R;

import plug.app.home.core.analysis.ui.ZiweiTabFragment;
import plug.app.home.core.analysis.person.PersonInfo;
import plug.app.home.core.analysis.helper.DashiMingGongHelper;
import plug.app.home.core.analysis.helper.KaiYunHelper;

public class DaShiZhenYan implements Serializable{
    
    public static final long serialVersionUID = 1L;
    public List<DaShiGongInfo> dashiInfo = new ArrayList<DaShiGongInfo>();
    public MingPan mingPan;
    public Context mContext;
    public KaiYunInfo mFangFa;
    
    public DaShiZhenYan(MingPan pan, Context context,PersonInfo personInfo){
        mContext = context;
        mingPan = pan;
        Resources res = context.getResources();
        String[] xingxiang = res.getStringArray(R.array.elrevan_plug_xingxiang);
        int[] daShiMingGongPos = res.getIntArray(R.array.elrevan_plug_mingpan_menu_gong_position);
        String[]  perspectives = res.getStringArray(R.array.elrevan_plug_mingpan_menu_analysis);
        String[]  dajianyi = res.getStringArray(R.array.elrevan_plug_dashi_jianyi);
        int[] mingPayPos = res.getIntArray(R.array.elrevan_plug_mingpan_pos);
        // The last two entries of the position array are skipped; perspectives and dajianyi are
        // read at the same index i, so each must hold at least this many items.
        int length = daShiMingGongPos.length - 2 ;
        for (int i = 0 ; i < length ; i++){
            int mgPos = daShiMingGongPos[i];
            // Offsets count back from the life palace and wrap once into the twelve palaces: life
            // palace 2 with offset 5 gives -3, then 9.
            int indexMingGong = pan.getIndexMingGong() - mgPos ;
            if (indexMingGong < 0 ) indexMingGong = indexMingGong +12 ;
            DaShiGongInfo item = new DaShiGongInfo();
            GongWeiInfo info =  GongWeiInfo.getGongWeiInfo(pan, indexMingGong, mContext);
            List<Star> mainstarlist = info.getMainStarList();
            float tempWangDu = 0;
            for (Star star : mainstarlist){
                String sd = "wandu:" + star.getWangduName() + ":" + star.getWangdu();
                int wangdu = getWangDu(star.getWangdu());
                tempWangDu = tempWangDu + wangdu;
            }
            String wd = "tempWangDu:" + tempWangDu;
            // Each main star scores at most 5 via getWangDu, so this is a percentage of the
            // maximum: two stars scoring 5 and 2 give 7 / 10 * 100 = 70.
            float zhuSorce = tempWangDu / (mainstarlist.size() * 5) * 100;
            float jiSorce = info.getJiSorce();
            // Averages the two scores and rounds to two decimals: 70 and 50 give a mean of 60,
            // which becomes 6000 and then 60.0, landing in the 60..79 band below.
            float zhonghefen = Math
                    .round(((zhuSorce + jiSorce) / 2) * 100) / (float) 100;
            String string = "dashi:" + info.getGongWei() + "自身分数：" + zhonghefen + ": 主星分数:" +zhuSorce+ "   辅助分数:" +jiSorce;
            int xingxiangInt = 0 ;
            // Anything outside 19..100, including NaN, falls back to index 0.
            if( zhonghefen < 40 && zhonghefen >= 19 ){
                xingxiangInt = 1;
            }else if( zhonghefen < 60 && zhonghefen >= 40 ){
                xingxiangInt = 2;
            }else if( zhonghefen < 79 && zhonghefen >= 60 ){
                xingxiangInt = 3;
            }else if( zhonghefen <= 100 && zhonghefen >= 79 ){
                xingxiangInt = 4;
            } 
            DashiMingGongHelper daShiDatas = new DashiMingGongHelper(mContext);
            SpannableStringBuilder sb = new SpannableStringBuilder(); 
            // Only the first entry uses the life-palace helpers; its advice comes from the second
            // item of the supplement array rather than from dajianyi.
            if (i == 0 ){
                List<String> starId = ZiweiTabFragment.getGongStarsId(mainstarlist);
                List<String[]> data = daShiDatas.getDashiMingGongData(starId, indexMingGong);
                String[] dashiMingGongBuChong = daShiDatas.getDashiMingGongBuChong(starId);
                for (String[] str : data){
                    if (str[1] == null) continue;
                    sb.append(str[1]);
                }
                item.setJianyi(dashiMingGongBuChong[1]);
            }else{
                    int xinxiang ;
                // Splits on the auxiliary score: strictly above 50 gives grade 1, while exactly 50
                // or below gives grade 2.
                if (jiSorce > 50){
                    xinxiang = 1 ;        
                }else{
                    xinxiang =  2;
                }
                Integer[] ids = new Integer[mainstarlist.size()];
                for (int index = 0 ; index < ids.length ; index++){
                    Star star = mainstarlist.get(index);
                    ids[index] = star.getId();
                }
                int dizhi = info.getGongData().getDizhi();
                // The raw position value, not the wrapped palace index, goes to the helper
                // together with the palace's getDizhi value and the main star ids.
                List<String[]> data = daShiDatas.getOtherMingGongData(dizhi, xinxiang, daShiMingGongPos[i], ids);
                for (String[] str : data){
                    String text = str[1];
                    if (text != null && text != ""){
                        sb.append(text);
                    }
                }
                item.setJianyi(dajianyi[i]);
                
            }
            String title =  res.getString(R.string.elrevan_plug_dashi_zhenyan_title, personInfo.getName(),perspectives[i]) ;
            String zhongheFen = res.getString(R.string.elrevan_plug_zhonghe_fen, zhonghefen+"%",xingxiang[xingxiangInt]);
            item.setTitile(title);
            item.setGongWei(info);
            item.setZhonghefen(zhongheFen);
            item.setContent(sb);
            dashiInfo.add(item);
        }
        // Must run after mContext is set, because the helper built inside needs it.
        getKaiYunFangFa(pan);
    }
    
    public List<DaShiGongInfo> getAllDaShiInfo(){
        return dashiInfo;
    }
    
    /**
     * 开运方法
     */
    public KaiYunInfo getKaiYunFangFa(){
        return mFangFa;
    }

    /**
     * Walks every star in all twelve palaces, skipping ids above 13 and stars with no attached
     * huaxing. When the attached star's id is 28, it asks KaiYunHelper for that star's info. A
     * later match overwrites an earlier one, and with no match mFangFa stays null.
     */
    public void getKaiYunFangFa(MingPan mingPan) {
        for (int index = 0 ; index < 12 ; index++){
            GongData gongData = mingPan.getGongData(index);
            List<Star> stars = gongData.getStars();
            for (Star star : stars){
                if (star.getId() > 13) continue;
                Star huaxing = star.getHuaxing();
                if(huaxing == null) continue;
                if(huaxing.getId() == 28 ){
                    KaiYunHelper kaiyunHelper = new KaiYunHelper(mContext);
                    mFangFa= kaiyunHelper.getKaiYunInfo(star.getId());
                }
            }
        }
    }
    
    /**
     * Maps a wangdu code to a score (0→5, 1→4, 8→3, 4→2, 6→1); any other code scores 0 and so
     * lowers the main-star percentage.
     */
    public int getWangDu(int wangdu) { 
        int wangduscore =0 ; 
        switch (wangdu){  
            case 0 : 
                wangduscore =5;
                break; 
            case 1 : 
                wangduscore =4;
                break; 
            case 4 : 
                wangduscore =2;
                break; 
            case 6 : 
                wangduscore =1;
                break; 
            case 8 : 
                wangduscore =3;
                break; 
        } 
        
        return wangduscore;
    }

}
