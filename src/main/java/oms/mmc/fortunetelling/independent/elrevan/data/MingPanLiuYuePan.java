package oms.mmc.fortunetelling.independent.elrevan.data;

/** 流月盘：流年盘上叠流月宫名、流月星与流月四化。 */
public class MingPanLiuYuePan extends MingPanLayer implements MingPanLiuYueComponent {
    final MingPanLiuNianComponent liuNian;
    public int mingGongIndex;
    public int tianGan;
    public int lunarMonth;
    public int diZhi;
    public int lunarYear;
    public Star[] siHuaStars;

    public MingPanLiuYuePan(MingPanLiuNianComponent component) {
        super(component);
        liuNian = component;
    }

    @Override
    public int getLunarYear() {
        return lunarYear;
    }

    @Override
    public GongData getDaXianGongData(int i) {
        return liuNian.getDaXianGongData(i);
    }

    @Override
    public Star getDaXianStarValue(String key) {
        return liuNian.getDaXianStarValue(key);
    }

    @Override
    public GongData getLiuNianGongData(int i) {
        return liuNian.getLiuNianGongData(i);
    }

    @Override
    public Star getLiuNianStarValue(String key) {
        return liuNian.getLiuNianStarValue(key);
    }

    @Override
    public int getLiuNianDouJun() {
        return liuNian.getLiuNianDouJun();
    }

    @Override
    public int getLiuNianYear() {
        return liuNian.getLiuNianYear();
    }

    @Override
    public int getLiuNianMingGong() {
        return liuNian.getLiuNianMingGong();
    }

    @Override
    public GongData getLiuYueGongData(int i) {
        return layerGong(i);
    }

    @Override
    public Star getLiuYueStarValue(String key) {
        return layerStarMap.get(key);
    }

    @Override
    public int getLiuYueMingGong() {
        return mingGongIndex;
    }

    public void putLiuYueStarMap(int gongIndex, Star star) {
        putLayerStar(gongIndex, star);
    }

    public void putLiuYueStartMap(String key, Star star) {
        layerStarMap.put(key, star);
    }
}
