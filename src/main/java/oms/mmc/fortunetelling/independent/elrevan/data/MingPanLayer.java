package oms.mmc.fortunetelling.independent.elrevan.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oms.mmc.numerology.Lunar;

/**
 * 叠在下层命盘上的一层盘（大限、流年、流月、流日）：本层十二宫与本层星耀，其余都取自下层。
 */
abstract class MingPanLayer implements MingPanComponent {
    final MingPanComponent component;
    final List<GongData> layerGongs = new ArrayList<GongData>();
    final HashMap<String, Star> layerStarMap = new HashMap<String, Star>();

    MingPanLayer(MingPanComponent component) {
        this.component = component;
        for (int i = 0; i < 12; i++) {
            layerGongs.add(new GongData(i));
        }
    }

    GongData layerGong(int i) {
        if (i >= 0 && i < layerGongs.size()) {
            return layerGongs.get(i);
        }
        return null;
    }

    /** 星耀放进本层第 gongIndex 宫，并按 ID 登记 */
    void putLayerStar(int gongIndex, Star star) {
        GongData gongData = layerGong(gongIndex);
        if (gongData != null) {
            gongData.addStar(star);
        }
        layerStarMap.put(String.valueOf(star.id), star);
    }

    @Override
    public int getGender() {
        return component.getGender();
    }

    @Override
    public GongData getGongData(int i) {
        return component.getGongData(i);
    }

    @Override
    public int getIndexMingGong() {
        return component.getIndexMingGong();
    }

    @Override
    public int getIndexShengGong() {
        return component.getIndexShengGong();
    }

    @Override
    public String getKey() {
        return component.getKey();
    }

    @Override
    public Lunar getLunar() {
        return component.getLunar();
    }

    @Override
    public int getLunarMonth() {
        return component.getLunarMonth();
    }

    @Override
    public int getLunarYear() {
        return component.getLunarYear();
    }

    @Override
    public String getMingZhu() {
        return component.getMingZhu();
    }

    @Override
    public String getShengZhu() {
        return component.getShengZhu();
    }

    @Override
    public Star[] getSiHuaXing() {
        return component.getSiHuaXing();
    }

    @Override
    public Star getStarMapValue(String xingyaoId) {
        return component.getStarMapValue(xingyaoId);
    }

    @Override
    public int getTime() {
        return component.getTime();
    }

    @Override
    public String getWuxing() {
        return component.getWuxing();
    }

    @Override
    public String getYingyan() {
        return component.getYingyan();
    }

    @Override
    public int getZiNianDouJun() {
        return component.getZiNianDouJun();
    }
}
