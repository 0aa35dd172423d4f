/*
 * Static helpers that turn a Lunar birth date and type into the IDs of the main stars in the
 * MingPan's ming gong palace, then pass those IDs to the XML query classes. Every public lookup
 * first calls getMainZhuXingIDs(Context, Lunar, int), which gets the chart from MingGongFactory,
 * keeps stars of level 0 or 1, and falls back to the opposite palace when none exist. XingFu and
 * XingGe data take all IDs together as one lookup, while the two String[] lookups query each star
 * separately.
 */
package app.bazi.pair;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.elrevan.xml.XingGeLoader;
import elrevan.chart.MingPanView2;

import oms.mmc.fortunetelling.independent.elrevan.data.GongData;
import oms.mmc.fortunetelling.independent.elrevan.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.elrevan.data.MingPan;
import oms.mmc.fortunetelling.independent.elrevan.data.Star;
import oms.mmc.numerology.Lunar;

public class FortuneDataHelper {


    public static XingFuQuery.XingFuData getXingFuData(Context context, Lunar lunar, int type) {
        Integer[] zxids = getMainZhuXingIDs(context, lunar, type);
        XingFuQuery query = new XingFuQuery(context);
        return query.getXingFuData(zxids);
    }

    public static XingGeLoader.XingGeData getXingGeFenXiData(Context context, Lunar lunar, int type) {
        Integer[] zxids = getMainZhuXingIDs(context, lunar, type);
        XingGeLoader query = new XingGeLoader(context);
        return query.getXingGeData(zxids);
    }

    /**
     * Result slots line up with the star IDs; a slot is null when that star's lookup fails.
     */
    public static String[] getAiQingGuang(Context context, Lunar lunar, int type) {
        Integer[] zxids = getMainZhuXingIDs(context, lunar, type);
        DuiOuQuery query = new DuiOuQuery(context);
        String[] result = new String[zxids.length];
        for (int i = 0; i < zxids.length; i++) {
            result[i] = query.getDuiOuData(zxids[i]);
        }
        return result;
    }

    public static String[] getLaoShiJianYi(Context context, Lunar lunar, int type) {
        Integer[] zxids = getMainZhuXingIDs(context, lunar, type);
        LaoShiQuery query = new LaoShiQuery(context);
        String[] result = new String[zxids.length];
        for (int i = 0; i < zxids.length; i++) {
            result[i] = query.getLaoShiJianYiData(zxids[i]);
        }
        return result;
    }

    public static List<Star> getTHStarList(GongData data) {
        List<Star> stars = data.getStars();
        List<Star> result = new ArrayList<Star>();
        for (Star s : stars) {
            // Only stars with level 0 or 1 count as main stars here; the order follows
            // data.getStars().
            if (s.getLevel() == 0 || s.getLevel() == 1) {
                result.add(s);
            }
        }
        return result;
    }

    public static Integer[] getMainZhuXingIDs(Context context, Lunar lunar, int type) {
        MingPan mingPan = MingGongFactory.getInstance(context).getMingPan(context, lunar, type);
        List<Star> zxList = getTHStarList(mingPan.getGongData(mingPan.getIndexMingGong()));
        // If both palaces lack such stars, an empty array is returned and the String[] helpers
        // return empty arrays.
        if (zxList.isEmpty()) {
            // 命宫无主星时借对宫主星
            zxList = getTHStarList(mingPan.getGongData(MingPanView2.getGongPosition(mingPan.getIndexMingGong() + 6)));
        }
        return getMainZhuXingIDs(zxList);
    }

    /**
     * Copies each star's getId() in list order.
     */
    public static Integer[] getMainZhuXingIDs(List<Star> list) {
        Integer[] results = new Integer[list.size()];
        for (int i = 0; i < list.size(); i++) {
            results[i] = list.get(i).getId();
        }

        return results;
    }

}
