/*
 * Maps this module's data-binding layouts to their binding classes and answers the reverse lookups
 * asked of a DataBinderMapper. A layout resource id is first turned into a local number from 1 to
 * 89 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that number, checks the
 * root view's tag against the one string expected for that layout, and constructs the matching
 * binding. InnerLayoutIdLookup runs the other way, from tag string to resource id, for
 * getLayoutId, and InnerBrLookup turns binding-variable ids into names for convertBrIdToString.
 * All three tables are static and filled once at class load, and the methods here only read them;
 * collectDependencies lists six further mappers from other packages, while getDataBinder returns
 * null for any layout id absent from its own table.
 */
package oms.mmc.liba_bzpp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.landaren.binding.MonthChooseItemBinding;
import app.landaren.binding.CharacterBaziBinding;
import app.landaren.binding.LovePlugBinding;
import app.landaren.binding.PayItemBinding;
import app.landaren.binding.MarriagePersonBinding2;
import app.landaren.binding.BaZiChartBinding;
import app.landaren.binding.BZNormaCardBinding;
import app.landaren.binding.UserItemBinding;
import app.landaren.binding.CharacterFragmentBinding;
import app.landaren.binding.LovePlugBinding2;
import app.landaren.binding.BzPayDesItemBinding;
import app.landaren.binding.LifeExplainBinding;
import app.landaren.binding.RookieFortuneMonthAnalyseBinding;
import app.landaren.binding.RookieLoveBinding;
import app.landaren.binding.BzNewUserCheckBinding;
import app.landaren.binding.CharacterDetailBinding;
import app.landaren.binding.MarriageContentBinding;
import app.landaren.binding.ShopCardBinding;
import app.landaren.binding.MonthOrderDetailBinding2;
import app.landaren.binding.PayGuideBinding;
import app.landaren.binding.NormalCardBinding2;
import app.landaren.binding.PayPointItemBinding;
import app.landaren.binding.TenYearDecPayBinding;
import app.landaren.binding.MarriageContentDayBinding2;
import app.landaren.binding.CauseExplainBinding;
import app.landaren.binding.LoveMarriageBinding2;
import app.landaren.binding.YearPlugBinding;
import app.landaren.binding.RookieGuideBinding2;
import app.landaren.binding.TenYearDayunPanBinding;
import app.landaren.binding.LunarSolarDateBinding;
import app.landaren.binding.CharacterDetailBindingImpl;
import app.landaren.binding.LoveSuggestBinding;
import app.landaren.binding.ImageUrlBinding;
import app.landaren.binding.RookieMonthBinding;
import app.landaren.binding.BZDetailCardBinding;
import app.landaren.binding.CausePlugBinding;
import app.landaren.binding.TenYearDaYunPanBinding;
import app.landaren.binding.TitleContentBinding;
import app.landaren.binding.LoveTimePayBinding;
import app.landaren.binding.NormaMarkCardBinding;
import app.landaren.binding.RookiePersonBinding2;
import app.landaren.binding.NormalCardItemBinding;
import app.landaren.binding.CausePlugCareerBinding;
import app.landaren.binding.YearPlugBinding2;
import app.landaren.binding.MatchResultBinding;
import app.landaren.binding.LuckyChartBinding2;
import app.landaren.binding.MarriageDetailBinding;
import app.landaren.binding.RookieYearBinding2;
import app.landaren.binding.NormaMarkCardItemBinding;
import app.landaren.binding.CausePlugBinding2;
import app.landaren.binding.YearPlugItemBinding;
import app.landaren.binding.MoneyPlugDetailBinding;
import app.landaren.binding.MonthChooseBindingImpl;
import app.landaren.binding.MajorChartBinding;
import app.landaren.binding.MoneyCardBinding;
import app.landaren.binding.AskRecordBinding2;
import app.landaren.binding.FortuneYearItemBinding2;
import app.landaren.binding.CausePlugBinding4;
import app.landaren.binding.YearPlugCardBinding;
import app.landaren.binding.MoneyPlugCardBinding;
import app.landaren.binding.FortuneYearBindingImpl;
import app.landaren.binding.MarriageDetailBinding3;
import app.landaren.binding.CharacterAnalysisBinding;
import app.landaren.binding.PeachBlossomItemBinding;
import app.landaren.binding.CausePlugItemBinding;
import app.landaren.binding.HealthPlugBindingImpl;
import app.landaren.binding.MoneyPlugItemBinding;
import app.landaren.binding.FortuneYearDetailBindingImpl;
import app.landaren.binding.MarriageTimeBinding;
import app.landaren.binding.LoveFlowerItemBinding;
import app.landaren.binding.BaZiDetailBinding;
import app.landaren.binding.LovePlugDetailBinding;
import app.landaren.binding.MoneyPlugDetailBinding2;
import app.landaren.binding.HoroscopeMainBindingImpl;
import app.landaren.binding.GatherBinding;
import app.landaren.binding.MarriageInputBinding;
import app.landaren.binding.MarriageDetailItemBinding;
import app.landaren.binding.BaziDetailBinding;
import app.landaren.binding.LovePlugCardBinding;
import app.landaren.binding.MoneyPlugItemBinding2;
import app.landaren.binding.ChartReportBinding;
import app.landaren.binding.MoneyExplainBinding2;
import app.landaren.binding.MarriagePersonItemBinding;
import app.landaren.binding.BaZiPanBinding;
import app.landaren.binding.LovePlugBeanBinding;
import app.landaren.binding.PayCardBinding;
import app.landaren.binding.GoodDetailBinding;
import app.landaren.binding.RookieGuideBinding;
import app.landaren.binding.RookieMarriageBinding;

/**
 * Three tables are kept in step here: the resource-id-to-local-number table, the switch in
 * getDataBinder and InnerLayoutIdLookup. Adding a layout means a new constant, a put in each table
 * and a new case. Leaving out the first put or the case makes getDataBinder return null for that
 * layout; leaving out the InnerLayoutIdLookup put makes getLayoutId answer 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 and rise by one, in ascending order of layout name, up to 89.
   * Zero is kept free because SparseIntArray.get answers 0 for a missing key, which is how
   * getDataBinder tells a foreign layout from one of these. A constant set to 0 would make its
   * layout unreachable through the switch.
   */
  private static final int LAYOUT_BZPPFRAGMENTROOKIECAUSE = 1;

  private static final int LAYOUT_BZPPFRAGMENTROOKIELOVE = 2;

  private static final int LAYOUT_BZPPFRAGMENTROOKIEMARRIAGE = 3;

  private static final int LAYOUT_BZPPFRAGMENTROOKIEMONEY = 4;

  private static final int LAYOUT_BZPPFRAGMENTROOKIEMONTH = 5;

  private static final int LAYOUT_BZPPFRAGMENTROOKIEPERSON = 6;

  private static final int LAYOUT_BZPPFRAGMENTROOKIEYEAR = 7;

  /**
   * The lj_bzpp_activity layouts take numbers 8 to 11, directly after the seven
   * bzpp_fragment_rookie ones. The numbering follows the sorted layout names, not any grouping by
   * screen type.
   */
  private static final int LAYOUT_LJBZPPACTIVITYASKRECORD = 8;

  private static final int LAYOUT_LJBZPPACTIVITYHOROSCOPEMAIN = 9;

  private static final int LAYOUT_LJBZPPACTIVITYMARRIAGEPERSON = 10;

  private static final int LAYOUT_LJBZPPACTIVITYMONTHORDERDETAIL = 11;

  /**
   * Numbers 12 to 23 cover the lj_bzpp_adapter layouts. The values matter only inside this class,
   * as case labels and as the values stored in INTERNAL_LAYOUT_ID_LOOKUP. They can therefore be
   * renumbered, as long as each stays unique and positive and both uses change together.
   */
  private static final int LAYOUT_LJBZPPADAPTERDETAILCARD = 12;

  private static final int LAYOUT_LJBZPPADAPTERDETAILNORMAL = 13;

  private static final int LAYOUT_LJBZPPADAPTERDETAILNORMALMARK = 14;

  private static final int LAYOUT_LJBZPPADAPTERFORTUNEYEAR = 15;

  private static final int LAYOUT_LJBZPPADAPTERLOVEFLOWERS = 16;

  private static final int LAYOUT_LJBZPPADAPTERLOVEFLOWERSPLUG = 17;

  private static final int LAYOUT_LJBZPPADAPTERMARRIAGEDETAIL = 18;

  private static final int LAYOUT_LJBZPPADAPTERMARRIAGEPERSON = 19;

  private static final int LAYOUT_LJBZPPADAPTERMONTHCHOOSE = 20;

  private static final int LAYOUT_LJBZPPADAPTERNEWUSER2 = 21;

  private static final int LAYOUT_LJBZPPADAPTERNEWUSERCHECK = 22;

  private static final int LAYOUT_LJBZPPADAPTERPAYDES = 23;

  /**
   * Numbers 24 to 60 are the lj_bzpp_binder layouts, the largest group. Each needs its own case in
   * getDataBinder, because the switch has no default branch and an unmatched positive number just
   * falls through to the final return null.
   */
  private static final int LAYOUT_LJBZPPBINDERCAUSEANALYSE = 24;

  private static final int LAYOUT_LJBZPPBINDERCAUSEBUSINESS = 25;

  private static final int LAYOUT_LJBZPPBINDERCAUSECREATE = 26;

  private static final int LAYOUT_LJBZPPBINDERCAUSEGEJU = 27;

  private static final int LAYOUT_LJBZPPBINDERCAUSEGOOD = 28;

  private static final int LAYOUT_LJBZPPBINDERCAUSENEXTDAY = 29;

  private static final int LAYOUT_LJBZPPBINDERCAUSEPOWER = 30;

  private static final int LAYOUT_LJBZPPBINDERCHARACTERCHART = 31;

  private static final int LAYOUT_LJBZPPBINDERCHARACTERCHARTREAD = 32;

  private static final int LAYOUT_LJBZPPBINDERCHARACTERCHARTSHISHEN = 33;

  private static final int LAYOUT_LJBZPPBINDERCHARACTERPATTERN = 34;

  private static final int LAYOUT_LJBZPPBINDERCHARTDY = 35;

  private static final int LAYOUT_LJBZPPBINDERCHARTPAN = 36;

  private static final int LAYOUT_LJBZPPBINDERCHARTQDY = 37;

  private static final int LAYOUT_LJBZPPBINDERFORTUNEYEARALL = 38;

  private static final int LAYOUT_LJBZPPBINDERFORTUNEYEARDEC = 39;

  private static final int LAYOUT_LJBZPPBINDERFORTUNEYEARHOME = 40;

  private static final int LAYOUT_LJBZPPBINDERHEALTHANALYSE = 41;

  private static final int LAYOUT_LJBZPPBINDERLOVEANALYSE = 42;

  private static final int LAYOUT_LJBZPPBINDERLOVECHARACTER = 43;

  private static final int LAYOUT_LJBZPPBINDERLOVEFEEL = 44;

  private static final int LAYOUT_LJBZPPBINDERLOVELUCK = 45;

  private static final int LAYOUT_LJBZPPBINDERLOVEPEACH = 46;

  private static final int LAYOUT_LJBZPPBINDERMARRIAGECONTENT = 47;

  private static final int LAYOUT_LJBZPPBINDERMARRIAGECONTENTDAY = 48;

  private static final int LAYOUT_LJBZPPBINDERMARRIAGECONTENTDAYDETAIL = 49;

  private static final int LAYOUT_LJBZPPBINDERMARRIAGECONTENTDESC = 50;

  private static final int LAYOUT_LJBZPPBINDERMARRIAGEPERSON = 51;

  private static final int LAYOUT_LJBZPPBINDERMONEYANALYSE = 52;

  private static final int LAYOUT_LJBZPPBINDERMONEYGEJU = 53;

  private static final int LAYOUT_LJBZPPBINDERMONEYINVEST = 54;

  private static final int LAYOUT_LJBZPPBINDERMONEYLEVEL = 55;

  private static final int LAYOUT_LJBZPPBINDERMONEYSTARTDAY = 56;

  private static final int LAYOUT_LJBZPPBINDERNORMALCARD = 57;

  private static final int LAYOUT_LJBZPPBINDERNORMALCARDMARK = 58;

  private static final int LAYOUT_LJBZPPBINDERPAY1 = 59;

  private static final int LAYOUT_LJBZPPBINDERSHOP = 60;

  /**
   * Numbers 61 to 80 are the lj_bzpp_fragment layouts. Two constants with the same value would
   * fail to compile as duplicate case labels in getDataBinder, which catches accidental reuse of a
   * number.
   */
  private static final int LAYOUT_LJBZPPFRAGMENTCAUSE = 61;

  private static final int LAYOUT_LJBZPPFRAGMENTCHARACTERANALYSE = 62;

  private static final int LAYOUT_LJBZPPFRAGMENTFORTUNEMONTH = 63;

  private static final int LAYOUT_LJBZPPFRAGMENTFORTUNEYEAR = 64;

  private static final int LAYOUT_LJBZPPFRAGMENTFORTUNEYEARDETAIL = 65;

  private static final int LAYOUT_LJBZPPFRAGMENTGATHER = 66;

  private static final int LAYOUT_LJBZPPFRAGMENTGODCHART = 67;

  private static final int LAYOUT_LJBZPPFRAGMENTHEALTH = 68;

  private static final int LAYOUT_LJBZPPFRAGMENTIMAGECHART = 69;

  private static final int LAYOUT_LJBZPPFRAGMENTLIFEEXPLAIN = 70;

  private static final int LAYOUT_LJBZPPFRAGMENTLOVE = 71;

  private static final int LAYOUT_LJBZPPFRAGMENTLOVEMARRIAGE = 72;

  private static final int LAYOUT_LJBZPPFRAGMENTLOVESUGGEST = 73;

  private static final int LAYOUT_LJBZPPFRAGMENTLOVETIME = 74;

  private static final int LAYOUT_LJBZPPFRAGMENTLUCKYCHART = 75;

  private static final int LAYOUT_LJBZPPFRAGMENTMAJORCHART = 76;

  private static final int LAYOUT_LJBZPPFRAGMENTMARRIAGEDETAIL = 77;

  private static final int LAYOUT_LJBZPPFRAGMENTMARRIAGETIME = 78;

  private static final int LAYOUT_LJBZPPFRAGMENTMARRY = 79;

  private static final int LAYOUT_LJBZPPFRAGMENTMONEY = 80;

  /**
   * Numbers 81 to 89, the rookie_binder layouts, close the range. The figure 89 is also the
   * capacity passed to both lookup tables, but that capacity is only an initial size, so an
   * outdated figure costs a resize, not a failed lookup.
   */
  private static final int LAYOUT_ROOKIEBINDERCAUSEANALYSE = 81;

  private static final int LAYOUT_ROOKIEBINDERFORTUNEMONTH = 82;

  private static final int LAYOUT_ROOKIEBINDERFORTUNENORMALCARD = 83;

  private static final int LAYOUT_ROOKIEBINDERFORTUNEYEARSCORE = 84;

  private static final int LAYOUT_ROOKIEBINDERGUIDEINTRO = 85;

  private static final int LAYOUT_ROOKIEBINDERLOVEANALYSE = 86;

  private static final int LAYOUT_ROOKIEBINDERMARRIAGEANALYSE = 87;

  private static final int LAYOUT_ROOKIEBINDERMONEYANALYSE = 88;

  private static final int LAYOUT_ROOKIEBINDERPERSONANALYSE = 89;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The table is public and
   * static, so the contents set in the static block are shared by every instance. getDataBinder
   * reads it with get, which yields 0 for an id not put here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(89);

  static {
    // Each put pairs one layout resource with its local constant. A SparseIntArray keeps its keys
    // sorted by itself, so the order of puts does not affect lookups; keeping them sorted by name
    // only mirrors the constants and makes a gap easy to spot. Example:
    // R.layout.bzpp_fragment_rookie_cause stores 1, which later selects the first case of the
    // switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bzpp_fragment_rookie_cause, LAYOUT_BZPPFRAGMENTROOKIECAUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bzpp_fragment_rookie_love, LAYOUT_BZPPFRAGMENTROOKIELOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bzpp_fragment_rookie_marriage, LAYOUT_BZPPFRAGMENTROOKIEMARRIAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bzpp_fragment_rookie_money, LAYOUT_BZPPFRAGMENTROOKIEMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bzpp_fragment_rookie_month, LAYOUT_BZPPFRAGMENTROOKIEMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bzpp_fragment_rookie_person, LAYOUT_BZPPFRAGMENTROOKIEPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bzpp_fragment_rookie_year, LAYOUT_BZPPFRAGMENTROOKIEYEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_activity_ask_record, LAYOUT_LJBZPPACTIVITYASKRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_activity_horoscope_main, LAYOUT_LJBZPPACTIVITYHOROSCOPEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_activity_marriage_person, LAYOUT_LJBZPPACTIVITYMARRIAGEPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_activity_month_order_detail, LAYOUT_LJBZPPACTIVITYMONTHORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_adapter_detail_card, LAYOUT_LJBZPPADAPTERDETAILCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_adapter_detail_normal, LAYOUT_LJBZPPADAPTERDETAILNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_adapter_detail_normal_mark, LAYOUT_LJBZPPADAPTERDETAILNORMALMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_adapter_fortune_year, LAYOUT_LJBZPPADAPTERFORTUNEYEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_adapter_love_flowers, LAYOUT_LJBZPPADAPTERLOVEFLOWERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_adapter_love_flowers_plug, LAYOUT_LJBZPPADAPTERLOVEFLOWERSPLUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_adapter_marriage_detail, LAYOUT_LJBZPPADAPTERMARRIAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_adapter_marriage_person, LAYOUT_LJBZPPADAPTERMARRIAGEPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_adapter_month_choose, LAYOUT_LJBZPPADAPTERMONTHCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_adapter_new_user2, LAYOUT_LJBZPPADAPTERNEWUSER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_adapter_new_user_check, LAYOUT_LJBZPPADAPTERNEWUSERCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_adapter_pay_des, LAYOUT_LJBZPPADAPTERPAYDES);
    // Putting the same resource id twice would overwrite the earlier value, so one key can hold
    // only one local number. Distinct R.layout fields name distinct resources, so the 89 puts give
    // 89 separate keys.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_binder_cause_analyse, LAYOUT_LJBZPPBINDERCAUSEANALYSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_binder_cause_business, LAYOUT_LJBZPPBINDERCAUSEBUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_binder_cause_create, LAYOUT_LJBZPPBINDERCAUSECREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_binder_cause_ge_ju, LAYOUT_LJBZPPBINDERCAUSEGEJU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_binder_cause_good, LAYOUT_LJBZPPBINDERCAUSEGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_binder_cause_next_day, LAYOUT_LJBZPPBINDERCAUSENEXTDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_binder_cause_power, LAYOUT_LJBZPPBINDERCAUSEPOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_binder_character_chart, LAYOUT_LJBZPPBINDERCHARACTERCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_binder_character_chart_read, LAYOUT_LJBZPPBINDERCHARACTERCHARTREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_binder_character_chart_shishen, LAYOUT_LJBZPPBINDERCHARACTERCHARTSHISHEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_binder_character_pattern, LAYOUT_LJBZPPBINDERCHARACTERPATTERN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_binder_chart_dy, LAYOUT_LJBZPPBINDERCHARTDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_binder_chart_pan, LAYOUT_LJBZPPBINDERCHARTPAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_binder_chart_qdy, LAYOUT_LJBZPPBINDERCHARTQDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_binder_fortune_year_all, LAYOUT_LJBZPPBINDERFORTUNEYEARALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_binder_fortune_year_dec, LAYOUT_LJBZPPBINDERFORTUNEYEARDEC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_binder_fortune_year_home, LAYOUT_LJBZPPBINDERFORTUNEYEARHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_binder_health_analyse, LAYOUT_LJBZPPBINDERHEALTHANALYSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_binder_love_analyse, LAYOUT_LJBZPPBINDERLOVEANALYSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_binder_love_character, LAYOUT_LJBZPPBINDERLOVECHARACTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_binder_love_feel, LAYOUT_LJBZPPBINDERLOVEFEEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_binder_love_luck, LAYOUT_LJBZPPBINDERLOVELUCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_binder_love_peach, LAYOUT_LJBZPPBINDERLOVEPEACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_binder_marriage_content, LAYOUT_LJBZPPBINDERMARRIAGECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_binder_marriage_content_day, LAYOUT_LJBZPPBINDERMARRIAGECONTENTDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_binder_marriage_content_day_detail, LAYOUT_LJBZPPBINDERMARRIAGECONTENTDAYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_binder_marriage_content_desc, LAYOUT_LJBZPPBINDERMARRIAGECONTENTDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_binder_marriage_person, LAYOUT_LJBZPPBINDERMARRIAGEPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_binder_money_analyse, LAYOUT_LJBZPPBINDERMONEYANALYSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_binder_money_ge_ju, LAYOUT_LJBZPPBINDERMONEYGEJU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_binder_money_invest, LAYOUT_LJBZPPBINDERMONEYINVEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_binder_money_level, LAYOUT_LJBZPPBINDERMONEYLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_binder_money_start_day, LAYOUT_LJBZPPBINDERMONEYSTARTDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_binder_normal_card, LAYOUT_LJBZPPBINDERNORMALCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_binder_normal_card_mark, LAYOUT_LJBZPPBINDERNORMALCARDMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_binder_pay1, LAYOUT_LJBZPPBINDERPAY1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_binder_shop, LAYOUT_LJBZPPBINDERSHOP);
    // An id left out of these puts reaches getDataBinder as 0 and produces null there. getLayoutId
    // may still return that resource id for the matching tag, because InnerLayoutIdLookup is
    // filled independently of this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_fragment_cause, LAYOUT_LJBZPPFRAGMENTCAUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_fragment_character_analyse, LAYOUT_LJBZPPFRAGMENTCHARACTERANALYSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_fragment_fortune_month, LAYOUT_LJBZPPFRAGMENTFORTUNEMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_fragment_fortune_year, LAYOUT_LJBZPPFRAGMENTFORTUNEYEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_fragment_fortune_year_detail, LAYOUT_LJBZPPFRAGMENTFORTUNEYEARDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_fragment_gather, LAYOUT_LJBZPPFRAGMENTGATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_fragment_god_chart, LAYOUT_LJBZPPFRAGMENTGODCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_fragment_health, LAYOUT_LJBZPPFRAGMENTHEALTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_fragment_image_chart, LAYOUT_LJBZPPFRAGMENTIMAGECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_fragment_life_explain, LAYOUT_LJBZPPFRAGMENTLIFEEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_fragment_love, LAYOUT_LJBZPPFRAGMENTLOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_fragment_love_marriage, LAYOUT_LJBZPPFRAGMENTLOVEMARRIAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_fragment_love_suggest, LAYOUT_LJBZPPFRAGMENTLOVESUGGEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_fragment_love_time, LAYOUT_LJBZPPFRAGMENTLOVETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_fragment_lucky_chart, LAYOUT_LJBZPPFRAGMENTLUCKYCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_fragment_major_chart, LAYOUT_LJBZPPFRAGMENTMAJORCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_fragment_marriage_detail, LAYOUT_LJBZPPFRAGMENTMARRIAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_fragment_marriage_time, LAYOUT_LJBZPPFRAGMENTMARRIAGETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_fragment_marry, LAYOUT_LJBZPPFRAGMENTMARRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_bzpp_fragment_money, LAYOUT_LJBZPPFRAGMENTMONEY);
    // The last nine puts fill numbers 81 to 89. Together with the earlier ones they give 89
    // entries, matching the capacity handed to the constructor.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rookie_binder_cause_analyse, LAYOUT_ROOKIEBINDERCAUSEANALYSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rookie_binder_fortune_month, LAYOUT_ROOKIEBINDERFORTUNEMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rookie_binder_fortune_normal_card, LAYOUT_ROOKIEBINDERFORTUNENORMALCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rookie_binder_fortune_year_score, LAYOUT_ROOKIEBINDERFORTUNEYEARSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rookie_binder_guide_intro, LAYOUT_ROOKIEBINDERGUIDEINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rookie_binder_love_analyse, LAYOUT_ROOKIEBINDERLOVEANALYSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rookie_binder_marriage_analyse, LAYOUT_ROOKIEBINDERMARRIAGEANALYSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rookie_binder_money_analyse, LAYOUT_ROOKIEBINDERMONEYANALYSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rookie_binder_person_analyse, LAYOUT_ROOKIEBINDERPERSONANALYSE);
  }

  /**
   * Returns a new list on each call holding one new mapper per dependency, six in all, which also
   * sets the list's initial capacity. Nothing is cached, so every call builds fresh mapper
   * instances, in the order of the adds below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The first entry is the androidx.databinding base-adapters mapper. The remaining five come
    // from other packages, each written with its fully qualified name because its simple name,
    // DataBinderMapperImpl, is the same as this class's own.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new oms.mmc.centerservice.DataBinderMapperImpl());
    result.add(new oms.mmc.fast.DataBinderMapperImpl());
    result.add(new oms.mmc.fast.multitype.DataBinderMapperImpl());
    result.add(new oms.mmc.fastdialog.DataBinderMapperImpl());
    result.add(new oms.mmc.fortunetelling.baselibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a resource id into a binding for a single root view in three steps: translate the id to
   * a local number, require a tag on the view, then compare the tag with the one expected string
   * for that layout. It returns null when the id is not in INTERNAL_LAYOUT_ID_LOOKUP. Once the id
   * is known, it throws instead of returning null if the tag is absent or wrong.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, so a layout from another module yields 0
    // here. Example: an id absent from the table gives 0, the if below is skipped, and null is
    // returned at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views of foreign layouts are
      // never inspected. Each case compares it with equals called on the string literal, so a tag
      // that is not a String simply fails the match instead of causing a cast error.
      final Object tag = view.getTag();
      if(tag == null) {
        // A root with no tag cannot be matched to its expected string, so this is a hard error
        // rather than a miss. The exception is unchecked and propagates to whoever asked for the
        // binding.
        throw new RuntimeException("view must have a tag");
      }
      // Each case follows one pattern: exactly one accepted tag of the form layout/<name>_0, and
      // one binding class constructed with the component and the view. Any other tag ends in an
      // IllegalArgumentException naming the layout and the tag received. There is no default
      // branch, so a positive number without a case drops out of the switch to the final return
      // null.
      switch(localizedLayoutId) {
        // Trace: a view inflated from bzpp_fragment_rookie_cause gives local number 1. If its tag
        // is "layout/bzpp_fragment_rookie_cause_0", a RookieGuideBinding is returned.
        // "layout/bzpp_fragment_rookie_cause_1", or any other string, leads to the throw below.
        case  LAYOUT_BZPPFRAGMENTROOKIECAUSE: {
          if ("layout/bzpp_fragment_rookie_cause_0".equals(tag)) {
            return new RookieGuideBinding(component, view);
          }
          // The binding class for each layout is fixed by this switch alone, and its name need not
          // echo the layout name, as here and in many cases below. Searching for the layout name
          // will find this case, not the class. The message carries the received tag, so the
          // mismatch is visible in the stack trace.
          throw new IllegalArgumentException("The tag for bzpp_fragment_rookie_cause is invalid. Received: " + tag);
        }
        case  LAYOUT_BZPPFRAGMENTROOKIELOVE: {
          if ("layout/bzpp_fragment_rookie_love_0".equals(tag)) {
            return new RookieLoveBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bzpp_fragment_rookie_love is invalid. Received: " + tag);
        }
        case  LAYOUT_BZPPFRAGMENTROOKIEMARRIAGE: {
          if ("layout/bzpp_fragment_rookie_marriage_0".equals(tag)) {
            return new RookieMarriageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bzpp_fragment_rookie_marriage is invalid. Received: " + tag);
        }
        // The rookie money layout is served by RookieGuideBinding2, a class distinct from the
        // RookieGuideBinding built for the rookie cause layout at local number 1. Changing either
        // case must keep the two apart.
        case  LAYOUT_BZPPFRAGMENTROOKIEMONEY: {
          if ("layout/bzpp_fragment_rookie_money_0".equals(tag)) {
            return new RookieGuideBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for bzpp_fragment_rookie_money is invalid. Received: " + tag);
        }
        case  LAYOUT_BZPPFRAGMENTROOKIEMONTH: {
          if ("layout/bzpp_fragment_rookie_month_0".equals(tag)) {
            return new RookieMonthBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bzpp_fragment_rookie_month is invalid. Received: " + tag);
        }
        case  LAYOUT_BZPPFRAGMENTROOKIEPERSON: {
          if ("layout/bzpp_fragment_rookie_person_0".equals(tag)) {
            return new RookiePersonBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for bzpp_fragment_rookie_person is invalid. Received: " + tag);
        }
        case  LAYOUT_BZPPFRAGMENTROOKIEYEAR: {
          if ("layout/bzpp_fragment_rookie_year_0".equals(tag)) {
            return new RookieYearBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for bzpp_fragment_rookie_year is invalid. Received: " + tag);
        }
        // The activity layouts, local numbers 8 to 11, are matched the same way as every other
        // layout. The activity ask_record layout builds AskRecordBinding2; no unsuffixed
        // AskRecordBinding is imported here.
        case  LAYOUT_LJBZPPACTIVITYASKRECORD: {
          if ("layout/lj_bzpp_activity_ask_record_0".equals(tag)) {
            return new AskRecordBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_activity_ask_record is invalid. Received: " + tag);
        }
        // Like the other Impl-suffixed classes further down, such as HealthPlugBindingImpl and
        // CharacterDetailBindingImpl, this concrete class is constructed directly. Callers receive
        // it typed as ViewDataBinding and must cast it to reach layout-specific fields.
        case  LAYOUT_LJBZPPACTIVITYHOROSCOPEMAIN: {
          if ("layout/lj_bzpp_activity_horoscope_main_0".equals(tag)) {
            return new HoroscopeMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_activity_horoscope_main is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPACTIVITYMARRIAGEPERSON: {
          if ("layout/lj_bzpp_activity_marriage_person_0".equals(tag)) {
            return new MarriagePersonBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_activity_marriage_person is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPACTIVITYMONTHORDERDETAIL: {
          if ("layout/lj_bzpp_activity_month_order_detail_0".equals(tag)) {
            return new MonthOrderDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_activity_month_order_detail is invalid. Received: " + tag);
        }
        // From 12 to 23, the adapter layouts follow the same rule. A view whose tag belongs to a
        // different layout than the id passed in raises the IllegalArgumentException below, so it
        // fails at once instead of being bound to the wrong class.
        case  LAYOUT_LJBZPPADAPTERDETAILCARD: {
          if ("layout/lj_bzpp_adapter_detail_card_0".equals(tag)) {
            return new BZDetailCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_adapter_detail_card is invalid. Received: " + tag);
        }
        // The normal and normal_mark adapter layouts map to NormalCardItemBinding and
        // NormaMarkCardItemBinding respectively. Their tags differ only by the _mark part, and
        // equals compares them exactly, so one tag cannot satisfy the other case.
        case  LAYOUT_LJBZPPADAPTERDETAILNORMAL: {
          if ("layout/lj_bzpp_adapter_detail_normal_0".equals(tag)) {
            return new NormalCardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_adapter_detail_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPADAPTERDETAILNORMALMARK: {
          if ("layout/lj_bzpp_adapter_detail_normal_mark_0".equals(tag)) {
            return new NormaMarkCardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_adapter_detail_normal_mark is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPADAPTERFORTUNEYEAR: {
          if ("layout/lj_bzpp_adapter_fortune_year_0".equals(tag)) {
            return new FortuneYearItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_adapter_fortune_year is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPADAPTERLOVEFLOWERS: {
          if ("layout/lj_bzpp_adapter_love_flowers_0".equals(tag)) {
            return new PeachBlossomItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_adapter_love_flowers is invalid. Received: " + tag);
        }
        // love_flowers and love_flowers_plug differ only by the _plug part of their tags. Exact
        // equals keeps "layout/lj_bzpp_adapter_love_flowers_0" from matching here, so this case
        // builds only LoveFlowerItemBinding and the previous one only PeachBlossomItemBinding.
        case  LAYOUT_LJBZPPADAPTERLOVEFLOWERSPLUG: {
          if ("layout/lj_bzpp_adapter_love_flowers_plug_0".equals(tag)) {
            return new LoveFlowerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_adapter_love_flowers_plug is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPADAPTERMARRIAGEDETAIL: {
          if ("layout/lj_bzpp_adapter_marriage_detail_0".equals(tag)) {
            return new MarriageDetailItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_adapter_marriage_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPADAPTERMARRIAGEPERSON: {
          if ("layout/lj_bzpp_adapter_marriage_person_0".equals(tag)) {
            return new MarriagePersonItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_adapter_marriage_person is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPADAPTERMONTHCHOOSE: {
          if ("layout/lj_bzpp_adapter_month_choose_0".equals(tag)) {
            return new MonthChooseItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_adapter_month_choose is invalid. Received: " + tag);
        }
        // The layout new_user2 is matched by its full tag, "layout/lj_bzpp_adapter_new_user2_0".
        // The 2 belongs to the layout name, and the trailing _0 is the part every accepted tag in
        // this switch ends with.
        case  LAYOUT_LJBZPPADAPTERNEWUSER2: {
          if ("layout/lj_bzpp_adapter_new_user2_0".equals(tag)) {
            return new UserItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_adapter_new_user2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPADAPTERNEWUSERCHECK: {
          if ("layout/lj_bzpp_adapter_new_user_check_0".equals(tag)) {
            return new BzNewUserCheckBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_adapter_new_user_check is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPADAPTERPAYDES: {
          if ("layout/lj_bzpp_adapter_pay_des_0".equals(tag)) {
            return new PayPointItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_adapter_pay_des is invalid. Received: " + tag);
        }
        // Binder layouts start here at local number 24. CausePlugBinding, CausePlugBinding2 and
        // CausePlugBinding4 belong to three different cause layouts, so the numeric suffix of a
        // class says nothing about where its case sits.
        case  LAYOUT_LJBZPPBINDERCAUSEANALYSE: {
          if ("layout/lj_bzpp_binder_cause_analyse_0".equals(tag)) {
            return new CausePlugBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_binder_cause_analyse is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPBINDERCAUSEBUSINESS: {
          if ("layout/lj_bzpp_binder_cause_business_0".equals(tag)) {
            return new CausePlugCareerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_binder_cause_business is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPBINDERCAUSECREATE: {
          if ("layout/lj_bzpp_binder_cause_create_0".equals(tag)) {
            return new CausePlugBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_binder_cause_create is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPBINDERCAUSEGEJU: {
          if ("layout/lj_bzpp_binder_cause_ge_ju_0".equals(tag)) {
            return new CausePlugBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_binder_cause_ge_ju is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPBINDERCAUSEGOOD: {
          if ("layout/lj_bzpp_binder_cause_good_0".equals(tag)) {
            return new CausePlugItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_binder_cause_good is invalid. Received: " + tag);
        }
        // BaZiDetailBinding here and BaziDetailBinding in the next case differ only in the case of
        // one letter. Java treats them as two classes, so an edit to either of these two cases has
        // to check which import is meant.
        case  LAYOUT_LJBZPPBINDERCAUSENEXTDAY: {
          if ("layout/lj_bzpp_binder_cause_next_day_0".equals(tag)) {
            return new BaZiDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_binder_cause_next_day is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPBINDERCAUSEPOWER: {
          if ("layout/lj_bzpp_binder_cause_power_0".equals(tag)) {
            return new BaziDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_binder_cause_power is invalid. Received: " + tag);
        }
        // The character chart layout builds BaZiPanBinding. The read and shishen variants that
        // follow have their own tags and classes, and the exact-string check keeps one variant's
        // tag from being accepted by another.
        case  LAYOUT_LJBZPPBINDERCHARACTERCHART: {
          if ("layout/lj_bzpp_binder_character_chart_0".equals(tag)) {
            return new BaZiPanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_binder_character_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPBINDERCHARACTERCHARTREAD: {
          if ("layout/lj_bzpp_binder_character_chart_read_0".equals(tag)) {
            // character_chart_read is bound to CharacterFragmentBinding (a CharacterChartBinding,
            // which CharacterChartReadBinder binds), not to a class named after the layout.
            return new CharacterFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_binder_character_chart_read is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPBINDERCHARACTERCHARTSHISHEN: {
          if ("layout/lj_bzpp_binder_character_chart_shishen_0".equals(tag)) {
            return new CharacterBaziBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_binder_character_chart_shishen is invalid. Received: " + tag);
        }
        // character_pattern builds CharacterDetailBinding, while the fragment character_analyse
        // case at local number 62 builds CharacterDetailBindingImpl. Both are imported separately,
        // and neither case uses the other's class.
        case  LAYOUT_LJBZPPBINDERCHARACTERPATTERN: {
          if ("layout/lj_bzpp_binder_character_pattern_0".equals(tag)) {
            return new CharacterDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_binder_character_pattern is invalid. Received: " + tag);
        }
        // The three chart cases at local numbers 35, 36 and 37 build TenYearDecPayBinding,
        // TenYearDayunPanBinding and TenYearDaYunPanBinding. The last two names differ only in the
        // case of one letter, so they are distinct classes, and an edit to the pan or qdy case
        // must keep them apart.
        case  LAYOUT_LJBZPPBINDERCHARTDY: {
          if ("layout/lj_bzpp_binder_chart_dy_0".equals(tag)) {
            return new TenYearDecPayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_binder_chart_dy is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPBINDERCHARTPAN: {
          if ("layout/lj_bzpp_binder_chart_pan_0".equals(tag)) {
            return new TenYearDayunPanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_binder_chart_pan is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPBINDERCHARTQDY: {
          if ("layout/lj_bzpp_binder_chart_qdy_0".equals(tag)) {
            return new TenYearDaYunPanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_binder_chart_qdy is invalid. Received: " + tag);
        }
        // fortune_year_all, _dec and _home (local numbers 38 to 40) map to YearPlugBinding2,
        // YearPlugItemBinding and YearPlugCardBinding. The unsuffixed YearPlugBinding is used only
        // by rookie_binder_fortune_year_score near the end of the switch.
        case  LAYOUT_LJBZPPBINDERFORTUNEYEARALL: {
          if ("layout/lj_bzpp_binder_fortune_year_all_0".equals(tag)) {
            return new YearPlugBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_binder_fortune_year_all is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPBINDERFORTUNEYEARDEC: {
          if ("layout/lj_bzpp_binder_fortune_year_dec_0".equals(tag)) {
            return new YearPlugItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_binder_fortune_year_dec is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPBINDERFORTUNEYEARHOME: {
          if ("layout/lj_bzpp_binder_fortune_year_home_0".equals(tag)) {
            return new YearPlugCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_binder_fortune_year_home is invalid. Received: " + tag);
        }
        // HealthPlugBindingImpl is built for the health analyse binder layout, while the health
        // fragment at local number 68 builds GoodDetailBinding. The two health-named layouts
        // therefore have unrelated binding classes.
        case  LAYOUT_LJBZPPBINDERHEALTHANALYSE: {
          if ("layout/lj_bzpp_binder_health_analyse_0".equals(tag)) {
            return new HealthPlugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_binder_health_analyse is invalid. Received: " + tag);
        }
        // Love binder layouts 42 to 46 map to five different LovePlug classes: Detail, Card, Bean,
        // the unsuffixed one and the one with suffix 2. LovePlugBinding for love_luck and
        // LovePlugBinding2 for love_peach are the two easiest to confuse.
        case  LAYOUT_LJBZPPBINDERLOVEANALYSE: {
          if ("layout/lj_bzpp_binder_love_analyse_0".equals(tag)) {
            return new LovePlugDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_binder_love_analyse is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPBINDERLOVECHARACTER: {
          if ("layout/lj_bzpp_binder_love_character_0".equals(tag)) {
            return new LovePlugCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_binder_love_character is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPBINDERLOVEFEEL: {
          if ("layout/lj_bzpp_binder_love_feel_0".equals(tag)) {
            return new LovePlugBeanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_binder_love_feel is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPBINDERLOVELUCK: {
          if ("layout/lj_bzpp_binder_love_luck_0".equals(tag)) {
            return new LovePlugBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_binder_love_luck is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPBINDERLOVEPEACH: {
          if ("layout/lj_bzpp_binder_love_peach_0".equals(tag)) {
            return new LovePlugBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_binder_love_peach is invalid. Received: " + tag);
        }
        // The marriage content layouts 47 to 50 share a name prefix, so their tags share a long
        // prefix too. Only the full string decides: content_day_detail builds
        // LunarSolarDateBinding and content_desc builds TitleContentBinding.
        case  LAYOUT_LJBZPPBINDERMARRIAGECONTENT: {
          if ("layout/lj_bzpp_binder_marriage_content_0".equals(tag)) {
            return new MarriageContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_binder_marriage_content is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPBINDERMARRIAGECONTENTDAY: {
          if ("layout/lj_bzpp_binder_marriage_content_day_0".equals(tag)) {
            return new MarriageContentDayBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_binder_marriage_content_day is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPBINDERMARRIAGECONTENTDAYDETAIL: {
          if ("layout/lj_bzpp_binder_marriage_content_day_detail_0".equals(tag)) {
            return new LunarSolarDateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_binder_marriage_content_day_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPBINDERMARRIAGECONTENTDESC: {
          if ("layout/lj_bzpp_binder_marriage_content_desc_0".equals(tag)) {
            return new TitleContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_binder_marriage_content_desc is invalid. Received: " + tag);
        }
        // marriage_person under binder (local number 51) builds MatchResultBinding. The activity
        // and adapter layouts with marriage_person in their names are separate cases, at 10 and
        // 19, with their own tags and classes.
        case  LAYOUT_LJBZPPBINDERMARRIAGEPERSON: {
          if ("layout/lj_bzpp_binder_marriage_person_0".equals(tag)) {
            return new MatchResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_binder_marriage_person is invalid. Received: " + tag);
        }
        // Money binder layouts 52 to 56 map to Detail, Card and Item classes, with the suffix 2
        // marking the level and start_day layouts. The class is chosen by the case, not by
        // anything in the tag beyond an exact match.
        case  LAYOUT_LJBZPPBINDERMONEYANALYSE: {
          if ("layout/lj_bzpp_binder_money_analyse_0".equals(tag)) {
            return new MoneyPlugDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_binder_money_analyse is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPBINDERMONEYGEJU: {
          if ("layout/lj_bzpp_binder_money_ge_ju_0".equals(tag)) {
            return new MoneyPlugCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_binder_money_ge_ju is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPBINDERMONEYINVEST: {
          if ("layout/lj_bzpp_binder_money_invest_0".equals(tag)) {
            return new MoneyPlugItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_binder_money_invest is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPBINDERMONEYLEVEL: {
          if ("layout/lj_bzpp_binder_money_level_0".equals(tag)) {
            return new MoneyPlugDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_binder_money_level is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPBINDERMONEYSTARTDAY: {
          if ("layout/lj_bzpp_binder_money_start_day_0".equals(tag)) {
            return new MoneyPlugItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_binder_money_start_day is invalid. Received: " + tag);
        }
        // normal_card and normal_card_mark (local numbers 57 and 58) build PayCardBinding and
        // PayItemBinding, and pay1 (59) builds BzPayDesItemBinding. The adapter pay_des layout at
        // 23 uses PayPointItemBinding instead.
        case  LAYOUT_LJBZPPBINDERNORMALCARD: {
          if ("layout/lj_bzpp_binder_normal_card_0".equals(tag)) {
            return new PayCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_binder_normal_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPBINDERNORMALCARDMARK: {
          if ("layout/lj_bzpp_binder_normal_card_mark_0".equals(tag)) {
            return new PayItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_binder_normal_card_mark is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPBINDERPAY1: {
          if ("layout/lj_bzpp_binder_pay1_0".equals(tag)) {
            return new BzPayDesItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_binder_pay1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPBINDERSHOP: {
          if ("layout/lj_bzpp_binder_shop_0".equals(tag)) {
            return new ShopCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_binder_shop is invalid. Received: " + tag);
        }
        // Fragment layouts run from local number 61 to 80, and each is matched the same way as the
        // item layouts above. A wrong tag on a fragment root throws just as it does for a list
        // item.
        case  LAYOUT_LJBZPPFRAGMENTCAUSE: {
          if ("layout/lj_bzpp_fragment_cause_0".equals(tag)) {
            return new CauseExplainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_fragment_cause is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPFRAGMENTCHARACTERANALYSE: {
          if ("layout/lj_bzpp_fragment_character_analyse_0".equals(tag)) {
            return new CharacterDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_fragment_character_analyse is invalid. Received: " + tag);
        }
        // fortune_month builds MonthChooseBindingImpl, whereas the adapter month_choose layout at
        // local number 20 builds MonthChooseItemBinding. The similar names belong to two separate
        // cases with different tags.
        case  LAYOUT_LJBZPPFRAGMENTFORTUNEMONTH: {
          if ("layout/lj_bzpp_fragment_fortune_month_0".equals(tag)) {
            return new MonthChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_fragment_fortune_month is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPFRAGMENTFORTUNEYEAR: {
          if ("layout/lj_bzpp_fragment_fortune_year_0".equals(tag)) {
            return new FortuneYearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_fragment_fortune_year is invalid. Received: " + tag);
        }
        // fortune_year and fortune_year_detail (local numbers 64 and 65) build
        // FortuneYearBindingImpl and FortuneYearDetailBindingImpl. The adapter fortune_year layout
        // at 15 is a third, separate case that builds FortuneYearItemBinding2.
        case  LAYOUT_LJBZPPFRAGMENTFORTUNEYEARDETAIL: {
          if ("layout/lj_bzpp_fragment_fortune_year_detail_0".equals(tag)) {
            return new FortuneYearDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_fragment_fortune_year_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPFRAGMENTGATHER: {
          if ("layout/lj_bzpp_fragment_gather_0".equals(tag)) {
            return new GatherBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_fragment_gather is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPFRAGMENTGODCHART: {
          if ("layout/lj_bzpp_fragment_god_chart_0".equals(tag)) {
            return new ChartReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_fragment_god_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPFRAGMENTHEALTH: {
          if ("layout/lj_bzpp_fragment_health_0".equals(tag)) {
            return new GoodDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_fragment_health is invalid. Received: " + tag);
        }
        // The image chart fragment builds BaZiChartBinding, a class unrelated by this switch to
        // the BaZiPanBinding and BaZiDetailBinding used for binder layouts. Each is reached only
        // through its own tag.
        case  LAYOUT_LJBZPPFRAGMENTIMAGECHART: {
          if ("layout/lj_bzpp_fragment_image_chart_0".equals(tag)) {
            return new BaZiChartBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_fragment_image_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPFRAGMENTLIFEEXPLAIN: {
          if ("layout/lj_bzpp_fragment_life_explain_0".equals(tag)) {
            return new LifeExplainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_fragment_life_explain is invalid. Received: " + tag);
        }
        // The love fragment at local number 71 builds PayGuideBinding. The love_marriage,
        // love_suggest and love_time fragments that follow each have their own class, so a tag
        // must spell out the full layout name, including the part after love.
        case  LAYOUT_LJBZPPFRAGMENTLOVE: {
          if ("layout/lj_bzpp_fragment_love_0".equals(tag)) {
            return new PayGuideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_fragment_love is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPFRAGMENTLOVEMARRIAGE: {
          if ("layout/lj_bzpp_fragment_love_marriage_0".equals(tag)) {
            return new LoveMarriageBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_fragment_love_marriage is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPFRAGMENTLOVESUGGEST: {
          if ("layout/lj_bzpp_fragment_love_suggest_0".equals(tag)) {
            return new LoveSuggestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_fragment_love_suggest is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPFRAGMENTLOVETIME: {
          if ("layout/lj_bzpp_fragment_love_time_0".equals(tag)) {
            return new LoveTimePayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_fragment_love_time is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPFRAGMENTLUCKYCHART: {
          if ("layout/lj_bzpp_fragment_lucky_chart_0".equals(tag)) {
            return new LuckyChartBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_fragment_lucky_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPFRAGMENTMAJORCHART: {
          if ("layout/lj_bzpp_fragment_major_chart_0".equals(tag)) {
            return new MajorChartBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_fragment_major_chart is invalid. Received: " + tag);
        }
        // marriage_detail (local number 77) builds MarriageDetailBinding3, marriage_time (78)
        // builds MarriageTimeBinding and marry (79) builds MarriageInputBinding.
        // MarriageDetailBinding without a suffix belongs to rookie_binder_marriage_analyse at 87.
        case  LAYOUT_LJBZPPFRAGMENTMARRIAGEDETAIL: {
          if ("layout/lj_bzpp_fragment_marriage_detail_0".equals(tag)) {
            return new MarriageDetailBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_fragment_marriage_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPFRAGMENTMARRIAGETIME: {
          if ("layout/lj_bzpp_fragment_marriage_time_0".equals(tag)) {
            return new MarriageTimeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_fragment_marriage_time is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPFRAGMENTMARRY: {
          if ("layout/lj_bzpp_fragment_marry_0".equals(tag)) {
            return new MarriageInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_fragment_marry is invalid. Received: " + tag);
        }
        case  LAYOUT_LJBZPPFRAGMENTMONEY: {
          if ("layout/lj_bzpp_fragment_money_0".equals(tag)) {
            return new MoneyExplainBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for lj_bzpp_fragment_money is invalid. Received: " + tag);
        }
        // Rookie binder layouts 81 to 89 end the switch. rookie_binder_cause_analyse builds
        // BZNormaCardBinding, which is distinct from the BZDetailCardBinding of the adapter
        // detail_card layout at 12.
        case  LAYOUT_ROOKIEBINDERCAUSEANALYSE: {
          if ("layout/rookie_binder_cause_analyse_0".equals(tag)) {
            return new BZNormaCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rookie_binder_cause_analyse is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOKIEBINDERFORTUNEMONTH: {
          if ("layout/rookie_binder_fortune_month_0".equals(tag)) {
            return new RookieFortuneMonthAnalyseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rookie_binder_fortune_month is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOKIEBINDERFORTUNENORMALCARD: {
          if ("layout/rookie_binder_fortune_normal_card_0".equals(tag)) {
            return new NormalCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for rookie_binder_fortune_normal_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOKIEBINDERFORTUNEYEARSCORE: {
          if ("layout/rookie_binder_fortune_year_score_0".equals(tag)) {
            return new YearPlugBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rookie_binder_fortune_year_score is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOKIEBINDERGUIDEINTRO: {
          if ("layout/rookie_binder_guide_intro_0".equals(tag)) {
            return new ImageUrlBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rookie_binder_guide_intro is invalid. Received: " + tag);
        }
        // rookie_binder_love_analyse builds NormaMarkCardBinding, which is not the
        // NormaMarkCardItemBinding of adapter layout 14. The two names differ only by Item.
        case  LAYOUT_ROOKIEBINDERLOVEANALYSE: {
          if ("layout/rookie_binder_love_analyse_0".equals(tag)) {
            return new NormaMarkCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rookie_binder_love_analyse is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOKIEBINDERMARRIAGEANALYSE: {
          if ("layout/rookie_binder_marriage_analyse_0".equals(tag)) {
            return new MarriageDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rookie_binder_marriage_analyse is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOKIEBINDERMONEYANALYSE: {
          if ("layout/rookie_binder_money_analyse_0".equals(tag)) {
            return new MoneyCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rookie_binder_money_analyse is invalid. Received: " + tag);
        }
        // This is the last case. After it the switch ends with no default, so any positive local
        // number without a case would reach the return null below instead of an exception.
        case  LAYOUT_ROOKIEBINDERPERSONANALYSE: {
          if ("layout/rookie_binder_person_analyse_0".equals(tag)) {
            return new CharacterAnalysisBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rookie_binder_person_analyse is invalid. Received: " + tag);
        }
      }
    }
    // Every number from 1 to 89 has a case, so this line is reached when the id is not in
    // INTERNAL_LAYOUT_ID_LOOKUP. The null here marks an unknown layout, unlike a bad tag, which
    // throws.
    return null;
  }

  /**
   * Reverses the tag check above, going from a tag string to the R.layout id of the layout it
   * names, through InnerLayoutIdLookup. A null tag and an unknown tag both yield 0. Example:
   * "layout/lj_bzpp_fragment_love_0" returns R.layout.lj_bzpp_fragment_love, while
   * "layout/lj_bzpp_fragment_love_1" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key in get and would just find nothing, so this check returns the
    // same 0 earlier without a map lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test. Unboxing a missing entry directly would
    // throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding-variable id in InnerBrLookup. SparseArray.get returns null for
   * an id with no entry, so 2 or 3, which are not listed, yield null, while 34 yields "data".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Handles layouts bound over several root views. It checks that the array is non-null and
   * non-empty and that the layout id is known here, then requires a tag on the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array skips every check, so views[0] is read only when it exists.
    if (views != null && views.length != 0) {
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      if(localizedLayoutId > 0) {
        final Object tag = views[0].getTag();
        if(tag == null) {
          // Same rule as the single-view method: a known layout whose first view has no tag is an
          // error, not a miss.
          throw new RuntimeException("view must have a tag");
        }
      }
    }
    // No branch here constructs a binding, so every call that does not throw ends at this line
    // with null.
    return null;
  }

  /**
   * Binding variable ids and their names: the app-wide ids (binding2.BR, DataBindingIds), the same
   * numbers as oms.mmc.liba_bzpp.BR. The capacity of 80 matches the count.
   */
  public static class InnerBrLookup {
    /**
     * SparseArray keeps its keys sorted, so a lookup by id is a binary search. The ids are sparse,
     * with gaps such as 2, 3 and 7 to 20, and the capacity 80 is only an initial size.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(80);

    static {
      // Id 0 maps to "_all" and stands apart from the named variables that follow;
      // convertBrIdToString returns it like any other entry.
      sKeys.put(0, "_all");
      // Entries are in alphabetical order by name; each id is the app-wide id of that name, so
      // these numbers must stay in step with the variable ids used by the bindings.
      sKeys.put(1, "adapter");
      sKeys.put(4, "badAdapter");
      sKeys.put(5, "badList");
      sKeys.put(6, "bean");
      sKeys.put(21, "cHolder");
      sKeys.put(26, "chaoZhiProductData");
      sKeys.put(28, "contentAdapter");
      sKeys.put(29, "contentList");
      // Gaps in the numbering, such as 35 to 44 before dyAdapter, are ids with no entry here, and
      // convertBrIdToString returns null for them.
      sKeys.put(34, "data");
      sKeys.put(45, "dyAdapter");
      sKeys.put(46, "dyList");
      // Names are stored exactly as written, including letter case. A lookup returns this same
      // String, so editing a name here changes what convertBrIdToString reports for that id.
      sKeys.put(49, "femaleAiqingfenxi");
      sKeys.put(50, "femaleXinggefenxi");
      sKeys.put(57, "geJuAdapter");
      sKeys.put(58, "geJuList");
      sKeys.put(59, "goodAdapter");
      sKeys.put(60, "goodList");
      sKeys.put(63, "guideAdapter");
      sKeys.put(66, "imgUrl");
      sKeys.put(71, "isCheck");
      sKeys.put(72, "isFirstMeal");
      sKeys.put(75, "isLock");
      sKeys.put(76, "isMan");
      sKeys.put(78, "isSelect");
      sKeys.put(85, "isShowBuJu");
      sKeys.put(92, "isTypeNoPay");
      sKeys.put(94, "item");
      sKeys.put(100, "itemAdapter");
      sKeys.put(104, "itemDecoration");
      sKeys.put(107, "labelAdapter");
      sKeys.put(109, "list");
      sKeys.put(112, "mAdapter");
      sKeys.put(113, "mCenterAdapter");
      sKeys.put(115, "mContentAdapter");
      sKeys.put(121, "maleAiqingfenxi");
      sKeys.put(122, "maleXinggefenxi");
      sKeys.put(123, "markAdapter");
      sKeys.put(124, "markList");
      sKeys.put(125, "mealData");
      sKeys.put(126, "mealListData");
      sKeys.put(133, "monthAdapter");
      sKeys.put(138, "orderId");
      sKeys.put(142, "payTitle");
      sKeys.put(158, "rAdapter");
      sKeys.put(174, "shiShenAdapter");
      sKeys.put(175, "shiShenList");
      // The numbered families textAdapter1 to textAdapter5 and textList1 to textList5 take
      // consecutive ids, 183 to 192, in the sorted order where textAdapter comes before textList.
      sKeys.put(183, "textAdapter1");
      sKeys.put(184, "textAdapter2");
      sKeys.put(185, "textAdapter3");
      sKeys.put(186, "textAdapter4");
      sKeys.put(187, "textAdapter5");
      sKeys.put(188, "textList1");
      sKeys.put(189, "textList2");
      sKeys.put(190, "textList3");
      sKeys.put(191, "textList4");
      sKeys.put(192, "textList5");
      sKeys.put(194, "title");
      sKeys.put(199, "type");
      sKeys.put(203, "vm");
      // wuXingIconUrl1 to 5 (207 to 211) and wuXingStr1 to 5 (212 to 216) follow the same pattern.
      // Each name keeps its own id; the consecutive run only reflects the sorted order.
      sKeys.put(207, "wuXingIconUrl1");
      sKeys.put(208, "wuXingIconUrl2");
      sKeys.put(209, "wuXingIconUrl3");
      sKeys.put(210, "wuXingIconUrl4");
      sKeys.put(211, "wuXingIconUrl5");
      sKeys.put(212, "wuXingStr1");
      sKeys.put(213, "wuXingStr2");
      sKeys.put(214, "wuXingStr3");
      sKeys.put(215, "wuXingStr4");
      sKeys.put(216, "wuXingStr5");
      // wxAdapter and wxList run only from 1 to 4, unlike the five-member families above, which
      // gives ids 217 to 224.
      sKeys.put(217, "wxAdapter1");
      sKeys.put(218, "wxAdapter2");
      sKeys.put(219, "wxAdapter3");
      sKeys.put(220, "wxAdapter4");
      sKeys.put(221, "wxList1");
      sKeys.put(222, "wxList2");
      sKeys.put(223, "wxList3");
      sKeys.put(224, "wxList4");
      sKeys.put(225, "xysAdapter");
      // The highest id listed is 226. Any id above it, or any id missing from the list, yields
      // null from convertBrIdToString.
      sKeys.put(226, "xysList");
    }
  }

  /**
   * Tag-to-resource table read by getLayoutId. It holds the same 89 layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP, keyed by the tag string, so the two tables and the switch must list
   * the same layouts.
   */
  public static class InnerLayoutIdLookup {
    /**
     * A HashMap with String keys compares tags with equals and hashCode, so a tag must match
     * exactly, as in the check in getDataBinder. The capacity 89 is an initial size, not a limit
     * on entries.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(89);

    static {
      // Each key is the same literal that the matching case in getDataBinder accepts. If a tag
      // string is edited in one place and not the other, getLayoutId and getDataBinder disagree
      // about that layout. Example: this first key maps back to
      // R.layout.bzpp_fragment_rookie_cause, whose local number is 1.
      sKeys.put("layout/bzpp_fragment_rookie_cause_0", R.layout.bzpp_fragment_rookie_cause);
      sKeys.put("layout/bzpp_fragment_rookie_love_0", R.layout.bzpp_fragment_rookie_love);
      sKeys.put("layout/bzpp_fragment_rookie_marriage_0", R.layout.bzpp_fragment_rookie_marriage);
      sKeys.put("layout/bzpp_fragment_rookie_money_0", R.layout.bzpp_fragment_rookie_money);
      sKeys.put("layout/bzpp_fragment_rookie_month_0", R.layout.bzpp_fragment_rookie_month);
      sKeys.put("layout/bzpp_fragment_rookie_person_0", R.layout.bzpp_fragment_rookie_person);
      sKeys.put("layout/bzpp_fragment_rookie_year_0", R.layout.bzpp_fragment_rookie_year);
      sKeys.put("layout/lj_bzpp_activity_ask_record_0", R.layout.lj_bzpp_activity_ask_record);
      sKeys.put("layout/lj_bzpp_activity_horoscope_main_0", R.layout.lj_bzpp_activity_horoscope_main);
      sKeys.put("layout/lj_bzpp_activity_marriage_person_0", R.layout.lj_bzpp_activity_marriage_person);
      sKeys.put("layout/lj_bzpp_activity_month_order_detail_0", R.layout.lj_bzpp_activity_month_order_detail);
      sKeys.put("layout/lj_bzpp_adapter_detail_card_0", R.layout.lj_bzpp_adapter_detail_card);
      sKeys.put("layout/lj_bzpp_adapter_detail_normal_0", R.layout.lj_bzpp_adapter_detail_normal);
      sKeys.put("layout/lj_bzpp_adapter_detail_normal_mark_0", R.layout.lj_bzpp_adapter_detail_normal_mark);
      sKeys.put("layout/lj_bzpp_adapter_fortune_year_0", R.layout.lj_bzpp_adapter_fortune_year);
      sKeys.put("layout/lj_bzpp_adapter_love_flowers_0", R.layout.lj_bzpp_adapter_love_flowers);
      sKeys.put("layout/lj_bzpp_adapter_love_flowers_plug_0", R.layout.lj_bzpp_adapter_love_flowers_plug);
      sKeys.put("layout/lj_bzpp_adapter_marriage_detail_0", R.layout.lj_bzpp_adapter_marriage_detail);
      sKeys.put("layout/lj_bzpp_adapter_marriage_person_0", R.layout.lj_bzpp_adapter_marriage_person);
      sKeys.put("layout/lj_bzpp_adapter_month_choose_0", R.layout.lj_bzpp_adapter_month_choose);
      sKeys.put("layout/lj_bzpp_adapter_new_user2_0", R.layout.lj_bzpp_adapter_new_user2);
      sKeys.put("layout/lj_bzpp_adapter_new_user_check_0", R.layout.lj_bzpp_adapter_new_user_check);
      sKeys.put("layout/lj_bzpp_adapter_pay_des_0", R.layout.lj_bzpp_adapter_pay_des);
      sKeys.put("layout/lj_bzpp_binder_cause_analyse_0", R.layout.lj_bzpp_binder_cause_analyse);
      sKeys.put("layout/lj_bzpp_binder_cause_business_0", R.layout.lj_bzpp_binder_cause_business);
      sKeys.put("layout/lj_bzpp_binder_cause_create_0", R.layout.lj_bzpp_binder_cause_create);
      sKeys.put("layout/lj_bzpp_binder_cause_ge_ju_0", R.layout.lj_bzpp_binder_cause_ge_ju);
      sKeys.put("layout/lj_bzpp_binder_cause_good_0", R.layout.lj_bzpp_binder_cause_good);
      sKeys.put("layout/lj_bzpp_binder_cause_next_day_0", R.layout.lj_bzpp_binder_cause_next_day);
      sKeys.put("layout/lj_bzpp_binder_cause_power_0", R.layout.lj_bzpp_binder_cause_power);
      sKeys.put("layout/lj_bzpp_binder_character_chart_0", R.layout.lj_bzpp_binder_character_chart);
      sKeys.put("layout/lj_bzpp_binder_character_chart_read_0", R.layout.lj_bzpp_binder_character_chart_read);
      // Keys that share a prefix, such as the character_chart, _read and _shishen tags, are
      // separate entries. HashMap lookup does no prefix matching, so each needs its own put.
      sKeys.put("layout/lj_bzpp_binder_character_chart_shishen_0", R.layout.lj_bzpp_binder_character_chart_shishen);
      sKeys.put("layout/lj_bzpp_binder_character_pattern_0", R.layout.lj_bzpp_binder_character_pattern);
      sKeys.put("layout/lj_bzpp_binder_chart_dy_0", R.layout.lj_bzpp_binder_chart_dy);
      sKeys.put("layout/lj_bzpp_binder_chart_pan_0", R.layout.lj_bzpp_binder_chart_pan);
      sKeys.put("layout/lj_bzpp_binder_chart_qdy_0", R.layout.lj_bzpp_binder_chart_qdy);
      sKeys.put("layout/lj_bzpp_binder_fortune_year_all_0", R.layout.lj_bzpp_binder_fortune_year_all);
      sKeys.put("layout/lj_bzpp_binder_fortune_year_dec_0", R.layout.lj_bzpp_binder_fortune_year_dec);
      sKeys.put("layout/lj_bzpp_binder_fortune_year_home_0", R.layout.lj_bzpp_binder_fortune_year_home);
      sKeys.put("layout/lj_bzpp_binder_health_analyse_0", R.layout.lj_bzpp_binder_health_analyse);
      sKeys.put("layout/lj_bzpp_binder_love_analyse_0", R.layout.lj_bzpp_binder_love_analyse);
      sKeys.put("layout/lj_bzpp_binder_love_character_0", R.layout.lj_bzpp_binder_love_character);
      sKeys.put("layout/lj_bzpp_binder_love_feel_0", R.layout.lj_bzpp_binder_love_feel);
      sKeys.put("layout/lj_bzpp_binder_love_luck_0", R.layout.lj_bzpp_binder_love_luck);
      sKeys.put("layout/lj_bzpp_binder_love_peach_0", R.layout.lj_bzpp_binder_love_peach);
      sKeys.put("layout/lj_bzpp_binder_marriage_content_0", R.layout.lj_bzpp_binder_marriage_content);
      sKeys.put("layout/lj_bzpp_binder_marriage_content_day_0", R.layout.lj_bzpp_binder_marriage_content_day);
      sKeys.put("layout/lj_bzpp_binder_marriage_content_day_detail_0", R.layout.lj_bzpp_binder_marriage_content_day_detail);
      sKeys.put("layout/lj_bzpp_binder_marriage_content_desc_0", R.layout.lj_bzpp_binder_marriage_content_desc);
      sKeys.put("layout/lj_bzpp_binder_marriage_person_0", R.layout.lj_bzpp_binder_marriage_person);
      sKeys.put("layout/lj_bzpp_binder_money_analyse_0", R.layout.lj_bzpp_binder_money_analyse);
      sKeys.put("layout/lj_bzpp_binder_money_ge_ju_0", R.layout.lj_bzpp_binder_money_ge_ju);
      sKeys.put("layout/lj_bzpp_binder_money_invest_0", R.layout.lj_bzpp_binder_money_invest);
      sKeys.put("layout/lj_bzpp_binder_money_level_0", R.layout.lj_bzpp_binder_money_level);
      sKeys.put("layout/lj_bzpp_binder_money_start_day_0", R.layout.lj_bzpp_binder_money_start_day);
      sKeys.put("layout/lj_bzpp_binder_normal_card_0", R.layout.lj_bzpp_binder_normal_card);
      sKeys.put("layout/lj_bzpp_binder_normal_card_mark_0", R.layout.lj_bzpp_binder_normal_card_mark);
      sKeys.put("layout/lj_bzpp_binder_pay1_0", R.layout.lj_bzpp_binder_pay1);
      sKeys.put("layout/lj_bzpp_binder_shop_0", R.layout.lj_bzpp_binder_shop);
      // The fragment tags use the same layout/<name>_0 form. Only the _0 form is stored for each
      // layout, so a tag with any other suffix returns 0 from getLayoutId.
      sKeys.put("layout/lj_bzpp_fragment_cause_0", R.layout.lj_bzpp_fragment_cause);
      sKeys.put("layout/lj_bzpp_fragment_character_analyse_0", R.layout.lj_bzpp_fragment_character_analyse);
      sKeys.put("layout/lj_bzpp_fragment_fortune_month_0", R.layout.lj_bzpp_fragment_fortune_month);
      sKeys.put("layout/lj_bzpp_fragment_fortune_year_0", R.layout.lj_bzpp_fragment_fortune_year);
      sKeys.put("layout/lj_bzpp_fragment_fortune_year_detail_0", R.layout.lj_bzpp_fragment_fortune_year_detail);
      sKeys.put("layout/lj_bzpp_fragment_gather_0", R.layout.lj_bzpp_fragment_gather);
      sKeys.put("layout/lj_bzpp_fragment_god_chart_0", R.layout.lj_bzpp_fragment_god_chart);
      sKeys.put("layout/lj_bzpp_fragment_health_0", R.layout.lj_bzpp_fragment_health);
      sKeys.put("layout/lj_bzpp_fragment_image_chart_0", R.layout.lj_bzpp_fragment_image_chart);
      sKeys.put("layout/lj_bzpp_fragment_life_explain_0", R.layout.lj_bzpp_fragment_life_explain);
      sKeys.put("layout/lj_bzpp_fragment_love_0", R.layout.lj_bzpp_fragment_love);
      sKeys.put("layout/lj_bzpp_fragment_love_marriage_0", R.layout.lj_bzpp_fragment_love_marriage);
      sKeys.put("layout/lj_bzpp_fragment_love_suggest_0", R.layout.lj_bzpp_fragment_love_suggest);
      sKeys.put("layout/lj_bzpp_fragment_love_time_0", R.layout.lj_bzpp_fragment_love_time);
      sKeys.put("layout/lj_bzpp_fragment_lucky_chart_0", R.layout.lj_bzpp_fragment_lucky_chart);
      sKeys.put("layout/lj_bzpp_fragment_major_chart_0", R.layout.lj_bzpp_fragment_major_chart);
      sKeys.put("layout/lj_bzpp_fragment_marriage_detail_0", R.layout.lj_bzpp_fragment_marriage_detail);
      sKeys.put("layout/lj_bzpp_fragment_marriage_time_0", R.layout.lj_bzpp_fragment_marriage_time);
      sKeys.put("layout/lj_bzpp_fragment_marry_0", R.layout.lj_bzpp_fragment_marry);
      sKeys.put("layout/lj_bzpp_fragment_money_0", R.layout.lj_bzpp_fragment_money);
      sKeys.put("layout/rookie_binder_cause_analyse_0", R.layout.rookie_binder_cause_analyse);
      sKeys.put("layout/rookie_binder_fortune_month_0", R.layout.rookie_binder_fortune_month);
      sKeys.put("layout/rookie_binder_fortune_normal_card_0", R.layout.rookie_binder_fortune_normal_card);
      sKeys.put("layout/rookie_binder_fortune_year_score_0", R.layout.rookie_binder_fortune_year_score);
      sKeys.put("layout/rookie_binder_guide_intro_0", R.layout.rookie_binder_guide_intro);
      sKeys.put("layout/rookie_binder_love_analyse_0", R.layout.rookie_binder_love_analyse);
      sKeys.put("layout/rookie_binder_marriage_analyse_0", R.layout.rookie_binder_marriage_analyse);
      sKeys.put("layout/rookie_binder_money_analyse_0", R.layout.rookie_binder_money_analyse);
      // This is the last of the 89 entries. A layout added elsewhere in this class but not here
      // would make getLayoutId answer 0 for its tag.
      sKeys.put("layout/rookie_binder_person_analyse_0", R.layout.rookie_binder_person_analyse);
    }
  }
}
