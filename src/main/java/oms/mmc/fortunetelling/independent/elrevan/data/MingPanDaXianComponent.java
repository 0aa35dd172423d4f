package oms.mmc.fortunetelling.independent.elrevan.data;

/** 大限盘 */
public interface MingPanDaXianComponent extends MingPanComponent {
    GongData getDaXianGongData(int i);

    Star getDaXianStarValue(String key);
}
