package oms.mmc.fortunetelling.independent.elrevan.data;

/** 大限盘：本命盘上叠大限宫名、大限干系星与大限四化。 */
public class MingPanDaXianPan extends MingPanLayer implements MingPanDaXianComponent {
    public int daXianGongIndex;

    public MingPanDaXianPan(MingPanComponent component) {
        super(component);
    }

    @Override
    public GongData getDaXianGongData(int i) {
        return layerGong(i);
    }

    @Override
    public Star getDaXianStarValue(String key) {
        return layerStarMap.get(key);
    }

    public void putDaXianStarMap(int gongIndex, Star star) {
        putLayerStar(gongIndex, star);
    }

    public void putDaXianStarMap(String key, Star star) {
        layerStarMap.put(key, star);
    }
}
