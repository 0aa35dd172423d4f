package oms.mmc.fortunetelling.independent.elrevan.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个宫位：地支索引 index（0–11），宫名，宫干，大限与小限岁数，宫内星耀和四颗十二神。
 */
public class GongData {
    public int index;
    public String name;
    public int tianGan;
    /** 大限起止岁数 */
    public int[] ages;
    /** 小限岁数 */
    public int[] daXianAges;
    /** 第二个大限标记，没有为 -1 */
    public int daXian2 = -1;
    public Star changSheng;
    public Star boShi;
    public Star liuNianSuiQian;
    public Star taiSuiShaLu;
    public List<Star> stars = new ArrayList<Star>();

    public GongData(int index) {
        this.index = index;
    }

    public void addStar(Star star) {
        stars.add(star);
    }

    public List<Star> getStars() {
        return stars;
    }

    public String getName() {
        return name;
    }

    /** 宫名（命宫、兄弟……） */
    public String getMinggong() {
        return name;
    }

    public int getTiangan() {
        return tianGan;
    }

    public int getDizhi() {
        return index;
    }

    public int[] getDaxian() {
        return ages;
    }

    public int getDaxian2() {
        return daXian2;
    }

    public int[] getXiaoxian() {
        return daXianAges;
    }

    public Star getChangsheng() {
        return changSheng;
    }

    public Star getBoshi() {
        return boShi;
    }

    public Star getLiunian() {
        return liuNianSuiQian;
    }

    public Star getTaisui() {
        return taiSuiShaLu;
    }
}
