package oms.mmc.fortunetelling.independent.elrevan.data;

/** 流月盘 */
public interface MingPanLiuYueComponent extends MingPanLiuNianComponent {
    GongData getLiuYueGongData(int i);

    Star getLiuYueStarValue(String key);

    int getLiuYueMingGong();
}
