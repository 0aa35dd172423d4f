package almanac2;

import android.content.Context;

import com.velviria.alg.belnetor.core.BelneTor;
import com.velviria.alg.belnetor.core.BelneTorFactory;
import com.velviria.belnetor.util.AlmanacManager;
import com.velviria.feast.core.Feast;

import java.util.Calendar;
import java.util.List;

import belnetor.data.BelneTorData;
import oms.mmc.numerology.Lunar;

/**
 * Almanac day calculator: gives a BelneTor2 (solar and lunar date, stems and branches, solar
 * term, gods, yi/ji and festivals) for a date. The switches choose which parts are filled in;
 * the festivals come from the almanac's festival tables, the rest from BelneTorFactory.
 */
public class AlmanacCalendar {

    private final Context context;
    private AlmanacManager manager;
    private boolean yiJi;
    private boolean fuJiu;
    private boolean festivalJieQi;
    private final BelneTorData.Options festivalOptions = new BelneTorData.Options();

    public AlmanacCalendar(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Loads the almanac tables; getBelneTor also does this on first use. */
    public void init() {
        if (manager == null) {
            manager = AlmanacManager.getInstance(context);
        }
    }

    /** Drops this calculator's hold on the tables; a later getBelneTor loads them again. */
    public void close() {
        manager = null;
    }

    public void setYiJi(boolean yiJi) {
        this.yiJi = yiJi;
    }

    public void setFuJiu(boolean fuJiu) {
        this.fuJiu = fuJiu;
    }

    public void setFestivalInternation(boolean on) {
        festivalOptions.isInternational = on;
    }

    public void setFestivalNative(boolean on) {
        festivalOptions.isNative = on;
    }

    public void setFestivalTraditional(boolean on) {
        festivalOptions.isTraditional = on;
    }

    public void setFestivalFo(boolean on) {
        festivalOptions.isFo = on;
    }

    public void setFestivalDao(boolean on) {
        festivalOptions.isDao = on;
    }

    public void setFestivalJieQi(boolean on) {
        festivalJieQi = on;
    }

    /** Turns every kind of festival and the solar terms off. */
    public void disableFestival() {
        festivalOptions.isInternational = false;
        festivalOptions.isNative = false;
        festivalOptions.isTraditional = false;
        festivalOptions.isFo = false;
        festivalOptions.isDao = false;
        festivalJieQi = false;
    }

    public BelneTor2 getBelneTor(Calendar date) {
        init();
        BelneTorFactory.Options options = new BelneTorFactory.Options();
        options.isJianchu = true;
        options.isAnimals = true;
        options.isXingshen = true;
        options.isFangwei = true;
        options.isShichenxiongji = true;
        options.isYiji = yiJi;
        BelneTor b = manager.belneTorFactory.getBelnetorData(date, options);
        List<Feast> feasts = manager.feastProvider.getFeast(b, festivalOptions);

        BelneTor2 day = new BelneTor2();
        day.calendar = b.solar;
        day.lunar = b.lunar;
        day.solarYear = b.solarYear;
        day.solarMonth = b.solarMonth;
        day.solarDay = b.solarDay;
        day.lunarYear = b.lunarYear;
        day.lunarMonth = b.lunarMonth;
        day.lunarDay = b.lunarDay;
        day.lunarTime = Lunar.getLunarTime(b.solar.get(Calendar.HOUR_OF_DAY));
        day.isLeapMonth = b.isLeapMonth;
        day.lunarMaxDay = b.maxLunarDays;
        day.cyclicalYear = b.cyclicalYear;
        day.cyclicalMonth = b.cyclicalMonth;
        day.cyclicalDay = b.cyclicalDay;
        day.cyclicalTime = b.cyclicalTime;
        day.week = b.week;
        day.weekOfMonth = b.weekOfMonth;
        day.weekEnd = b.isWeekEnd;
        day.isHoliday = b.isHoliday;
        day.isPublicHoliday = b.isPublicHoliday;
        day.isDiaoXiu = b.isTiaoXiu;
        if (festivalJieQi) {
            day.indexJieQi = b.jieqi;
            day.jieQi = b.jieInMonth;
            day.zhongQi = b.qiInMonth;
        }
        day.indexJianChu = b.jianchu;
        day.indexXingXiu = b.xingxiu;
        day.animal = b.animal;
        day.zhengCongAnimal = b.animalzc;
        day.zhiRiXingShen = b.xingshen;
        day.chongshaNiansui = b.animalns;
        day.chongshaFangwei = b.animalfw;
        day.xiShenFanWei = b.xishenfw;
        day.guiShenFanWei = b.guishenfw;
        day.caiShenFanWei = b.caishenfw;
        day.shenMenFanWei = b.shengmenfw;
        day.shiChenXiongJi = b.shichenxiongji;
        if (yiJi) {
            day.yiStr = String.valueOf(b.yidata);
            day.jiStr = String.valueOf(b.jidata);
            day.taiShen = b.taishen;
            day.jiShen = b.jishen;
            day.xiongShen = b.xiongshen;
        }
        if (fuJiu) {
            day.fuJiu = b.fujiu;
        }
        for (Feast feast : feasts) {
            day.festivalList.add(new BelneTor2.Festival(feast.id, feast.level, feast.festivalType, feast.dateType, feast.name));
        }
        return day;
    }
}
