package oms.mmc.fortunetelling.independent.elrevan.data;

import oms.mmc.numerology.Lunar;

/**
 * 命盘：本命盘 {@link MingPan}，以及一层层叠在其上的大限、流年、流月、流日盘。
 */
public interface MingPanComponent {
    int getGender();

    GongData getGongData(int i);

    int getIndexMingGong();

    int getIndexShengGong();

    String getKey();

    Lunar getLunar();

    int getLunarMonth();

    int getLunarYear();

    String getMingZhu();

    String getShengZhu();

    Star[] getSiHuaXing();

    Star getStarMapValue(String xingyaoId);

    int getTime();

    String getWuxing();

    String getYingyan();

    int getZiNianDouJun();
}
