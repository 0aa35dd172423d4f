package oms.mmc.fortunetelling.independent.elrevan.data;

/** 流年盘：大限盘上叠流年宫名、流年星与流年四化。 */
public class MingPanLiuNianPan extends MingPanLayer implements MingPanLiuNianComponent {
    final MingPanDaXianComponent daXian;
    public int year;
    public int xuSui;
    public int mingGongIndex;
    public int tianGan;
    public int diZhi;
    public Star[] siHuaStars;
    public int liuNianDouJun;

    public MingPanLiuNianPan(MingPanDaXianComponent component) {
        super(component);
        daXian = component;
    }

    @Override
    public GongData getDaXianGongData(int i) {
        return daXian.getDaXianGongData(i);
    }

    @Override
    public Star getDaXianStarValue(String key) {
        return daXian.getDaXianStarValue(key);
    }

    @Override
    public GongData getLiuNianGongData(int i) {
        return layerGong(i);
    }

    @Override
    public Star getLiuNianStarValue(String key) {
        return layerStarMap.get(key);
    }

    @Override
    public int getLiuNianDouJun() {
        return liuNianDouJun;
    }

    @Override
    public int getLiuNianYear() {
        return year;
    }

    @Override
    public int getLiuNianMingGong() {
        return mingGongIndex;
    }

    public void putLiuNianStarMap(int gongIndex, Star star) {
        putLayerStar(gongIndex, star);
    }

    public void putLiuNianStarMap(String key, Star star) {
        layerStarMap.put(key, star);
    }
}
