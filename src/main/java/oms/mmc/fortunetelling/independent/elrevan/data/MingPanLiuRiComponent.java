package oms.mmc.fortunetelling.independent.elrevan.data;

/** 流日盘 */
public interface MingPanLiuRiComponent extends MingPanLiuYueComponent {
    GongData getLiuRiGongData(int i);

    Star getLiuRiStarValue(String key);

    int getLiuRiMingGong();
}
