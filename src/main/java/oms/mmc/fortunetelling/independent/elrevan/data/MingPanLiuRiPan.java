package oms.mmc.fortunetelling.independent.elrevan.data;

/** 流日盘：流月盘上叠流日宫名、流日星与流日四化。 */
public class MingPanLiuRiPan extends MingPanLayer implements MingPanLiuRiComponent {
    final MingPanLiuYueComponent liuYue;
    public int mingGongIndex;
    public int lunarDay;
    public int tianGan;
    public int diZhi;
    public int lunarYear;
    public Star[] siHuaStars;

    public MingPanLiuRiPan(MingPanLiuYueComponent component) {
        super(component);
        liuYue = component;
    }

    @Override
    public int getLunarYear() {
        return lunarYear;
    }

    @Override
    public GongData getDaXianGongData(int i) {
        return liuYue.getDaXianGongData(i);
    }

    @Override
    public Star getDaXianStarValue(String key) {
        return liuYue.getDaXianStarValue(key);
    }

    @Override
    public GongData getLiuNianGongData(int i) {
        return liuYue.getLiuNianGongData(i);
    }

    @Override
    public Star getLiuNianStarValue(String key) {
        return liuYue.getLiuNianStarValue(key);
    }

    @Override
    public int getLiuNianDouJun() {
        return liuYue.getLiuNianDouJun();
    }

    @Override
    public int getLiuNianYear() {
        return liuYue.getLiuNianYear();
    }

    @Override
    public int getLiuNianMingGong() {
        return liuYue.getLiuNianMingGong();
    }

    @Override
    public GongData getLiuYueGongData(int i) {
        return liuYue.getLiuYueGongData(i);
    }

    @Override
    public Star getLiuYueStarValue(String key) {
        return liuYue.getLiuYueStarValue(key);
    }

    @Override
    public int getLiuYueMingGong() {
        return liuYue.getLiuYueMingGong();
    }

    @Override
    public GongData getLiuRiGongData(int i) {
        return layerGong(i);
    }

    @Override
    public Star getLiuRiStarValue(String key) {
        return layerStarMap.get(key);
    }

    @Override
    public int getLiuRiMingGong() {
        return mingGongIndex;
    }

    public void putLiuRiStarMap(int gongIndex, Star star) {
        putLayerStar(gongIndex, star);
    }

    public void putLiuRiStartMap(String key, Star star) {
        layerStarMap.put(key, star);
    }
}
