package oms.mmc.fortunetelling.independent.elrevan.data;

/** 流年盘 */
public interface MingPanLiuNianComponent extends MingPanDaXianComponent {
    GongData getLiuNianGongData(int i);

    Star getLiuNianStarValue(String key);

    int getLiuNianDouJun();

    int getLiuNianYear();

    int getLiuNianMingGong();
}
