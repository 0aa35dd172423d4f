/*
 * Maps layout resource ids and root-view tags to the binding classes that wrap those layouts, in
 * the form the AndroidX data binding runtime expects from a DataBinderMapper. A layout id is first
 * turned into a dense local number from 1 to 80 through INTERNAL_LAYOUT_ID_LOOKUP. That number is
 * split into groups of 50 and matched case by case, and a binding is built only when the view's
 * tag equals the exact string listed for that layout. getLayoutId goes the other way, from such a
 * tag string back to a layout id, through InnerLayoutIdLookup, and convertBrIdToString turns a
 * bindable-property number into its name through InnerBrLookup. collectDependencies gives the
 * runtime six more mappers to consult. Every table is filled in a static initializer, so each is
 * complete before any method reads it.
 */
package oms.mmc.dramevex.plug;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BinderBuddhaPropThreeBinding;
import app.databinding.BinderMainSearchHotBinding;
import app.databinding.BinderPersonManageAddPersonBinding;
import app.databinding.BinderVipCenterSaleCardBinding;
import app.databinding.BuddhaBinding;
import app.databinding.BuddhaFragmentBinding;
import app.databinding.BuddhaNumRecordBinding2;
import app.databinding.BuddhaPropOneBinding2;
import app.databinding.BuddhaPropPayItemBinding2;
import app.databinding.BuddhaPropShopBinding2;
import app.databinding.BuddhaUseExplainBindingImpl;
import app.databinding.BuyRecordItemBinding;
import app.databinding.ContentTextBinding;
import app.databinding.ElrevanMingPanBinding;
import app.databinding.ElrevanPartTopBinding;
import app.databinding.FenXiTextItemBinding;
import app.databinding.FragmentVipInterestsBinding;
import app.databinding.GoodOrderDetailBinding;
import app.databinding.GoodOrderItemBinding;
import app.databinding.IconNameItemBinding;
import app.databinding.ImageUrlBinding;
import app.databinding.LifeAnalyseBinding2;
import app.databinding.LjSettingBinding;
import app.databinding.MainSearchArticleItemBinding;
import app.databinding.MasterSuggestBinding2;
import app.databinding.MineOldGiftBinding2;
import app.databinding.MingPanLayoutBindingImpl;
import app.databinding.MonthAnalyseBinding;
import app.databinding.MoreUtilBindingImpl;
import app.databinding.PanGongBinding;
import app.databinding.PersonBinding;
import app.databinding.PersonCenterBinding;
import app.databinding.PersonCenterUtilBindingImpl;
import app.databinding.PersonCenterUtilImpl;
import app.databinding.PersonItemBindingImpl;
import app.databinding.PersonListBinding;
import app.databinding.PersonManageBinding;
import app.databinding.PersonVipOutDateBinding;
import app.databinding.RecordBirthdayBinding;
import app.databinding.SearchBinding;
import app.databinding.SearchFragmentBindingImpl;
import app.databinding.SearchResultItemBindingImpl;
import app.databinding.ShopDetailItemBinding;
import app.databinding.ShopGoodItemBindingImpl;
import app.databinding.ShopReceiveAddressBinding;
import app.databinding.ShopReceiveBinding2;
import app.databinding.ShopReceiveBinding3;
import app.databinding.TagFlowBinding;
import app.databinding.TeacherDetailBinding;
import app.databinding.TeacherWeChatHelpBinding3;
import app.databinding.TeacherWechatBinding;
import app.databinding.TextContentBinding;
import app.databinding.TitleBinding;
import app.databinding.VipCenterBinding;
import app.databinding.VipCenterBinding2;
import app.databinding.VipCenterDetailEquityBindingImpl;
import app.databinding.VipCenterRecordBindingImpl;
import app.databinding.VipEquityBinding;
import app.databinding.VipEquityBinding3;
import app.databinding.VipGuideBinding2;
import app.databinding.VipHeaderBinding;
import app.databinding.VipHistoryItemBinding;
import app.databinding.VipInterestsItemBindingImpl;
import app.databinding.VipIntroBindingImpl;
import app.databinding.VipPriceBinding;
import app.databinding.VipRenewItemBinding;
import app.databinding.WishContentBinding;
import app.databinding.WishFragmentBinding2;
import app.databinding.YearAnalyseBinding3;
import app.databinding.YearAnalyseBindingImpl;
import app.databinding.YearAnalyseDetailBinding;
import app.databinding.ZwBottomItemBinding;
import app.databinding.ZwHomeGongBinding;
import app.databinding.ZwLifeAnalyseBinding2;
import app.databinding.ZwLifeAnalyseMainBinding;
import app.databinding.ZwMainFragmentBinding;
import app.databinding.ZwMasterSuggestBinding;
import app.databinding.ZwMonthAnalyseItemBinding;
import app.databinding.ZwNavBarBinding;
import app.databinding.ZwPanelMainBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every method reads only the static tables, so separate instances behave
 * alike and one instance can serve any number of calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers run from 1 to 80 with no gaps, one per layout, in the character order of the
   * layout names they are paired with in the static block. The value 0 is never used, because
   * SparseIntArray.get answers 0 for a key it does not hold and getDataBinder treats that 0 as not
   * found.
   */
  private static final int LAYOUT_LJPLUGACTIVITYMAINSEARCH = 1;

  /**
   * Value 2, paired with R.layout.lj_plug_activity_more_util in the static block; the constant
   * serves only to tie that pairing to its case in getDataBinder.
   */
  private static final int LAYOUT_LJPLUGACTIVITYMORUTIL = 2;

  private static final int LAYOUT_LJPLUGACTIVITYPERSONMANAGE = 3;

  private static final int LAYOUT_LJPLUGADAPTERMAINSEARCHRES = 4;

  private static final int LAYOUT_LJPLUGADAPTERPERSONMANAGE = 5;

  private static final int LAYOUT_LJPLUGADAPTERPERSONMANAGEBIRTHDAY = 6;

  private static final int LAYOUT_LJPLUGADAPTERVIPCENTERDETAILEQUITY = 7;

  private static final int LAYOUT_LJPLUGBINDERBUDDHAPROPONE = 8;

  private static final int LAYOUT_LJPLUGBINDERBUDDHAPROPTHREE = 9;

  private static final int LAYOUT_LJPLUGBINDERMAINSEARCHARTICLE = 10;

  private static final int LAYOUT_LJPLUGBINDERMAINSEARCHBZ = 11;

  private static final int LAYOUT_LJPLUGBINDERMAINSEARCHCE = 12;

  private static final int LAYOUT_LJPLUGBINDERMAINSEARCHEMPTY = 13;

  private static final int LAYOUT_LJPLUGBINDERMAINSEARCHHOT = 14;

  private static final int LAYOUT_LJPLUGBINDERMAINSEARCHKEY = 15;

  private static final int LAYOUT_LJPLUGBINDERMAINSEARCHSHOP = 16;

  private static final int LAYOUT_LJPLUGBINDERMAINSEARCHTEACHER = 17;

  /**
   * Values 18, 19 and 20 are the three person-center util layouts, which are consecutive because
   * their names sort together.
   */
  private static final int LAYOUT_LJPLUGBINDERPERSONCENTERUTIL = 18;

  private static final int LAYOUT_LJPLUGBINDERPERSONCENTERUTIL2 = 19;

  private static final int LAYOUT_LJPLUGBINDERPERSONCENTERUTIL3 = 20;

  private static final int LAYOUT_LJPLUGBINDERPERSONCENTERVIP = 21;

  private static final int LAYOUT_LJPLUGBINDERPERSONMANAGEADDPERSON = 22;

  private static final int LAYOUT_LJPLUGBINDERPERSONMANAGEBIRTHDAY = 23;

  private static final int LAYOUT_LJPLUGBINDERPERSONMANAGERECORD = 24;

  private static final int LAYOUT_LJPLUGBINDERSHOPRECEIVEGOOD = 25;

  private static final int LAYOUT_LJPLUGBINDERVIPCENTERDETAILNORMAL = 26;

  private static final int LAYOUT_LJPLUGBINDERVIPCENTERSALECARD = 27;

  private static final int LAYOUT_LJPLUGBINDERVIPCENTERVIP = 28;

  private static final int LAYOUT_LJPLUGBINDERVIPCENTERVIPUPDATE = 29;

  private static final int LAYOUT_LJPLUGBINDERVIPINTERESTS = 30;

  /**
   * Value 31 begins the fragment layouts, 31 to 35, where main_search sorts before the
   * shop_receive names.
   */
  private static final int LAYOUT_LJPLUGFRAGMENTMAINSEARCH = 31;

  private static final int LAYOUT_LJPLUGFRAGMENTSHOPRECEIVEONE = 32;

  private static final int LAYOUT_LJPLUGFRAGMENTSHOPRECEIVETHREE = 33;

  private static final int LAYOUT_LJPLUGFRAGMENTSHOPRECEIVETWO = 34;

  private static final int LAYOUT_LJPLUGFRAGMENTVIPINTERESTS = 35;

  private static final int LAYOUT_LJPLUGMINEACTIVITYSETTING = 36;

  private static final int LAYOUT_LJPLUGMINEADAPTERORDERGOOD = 37;

  private static final int LAYOUT_LJPLUGMINEADAPTERORDERGOODDETAIL = 38;

  private static final int LAYOUT_LJPLUGMINEOLDGIFT = 39;

  private static final int LAYOUT_LJPLUGPERSONFRAGMENTCENTER = 40;

  private static final int LAYOUT_LJPLUGQFACTIVITYBUDDHA = 41;

  private static final int LAYOUT_LJPLUGQFACTIVITYBUDDHANUMRECORD = 42;

  private static final int LAYOUT_LJPLUGQFACTIVITYBUDDHAUSEEXPLAIN = 43;

  private static final int LAYOUT_LJPLUGQFACTIVITYPROPSHOP = 44;

  private static final int LAYOUT_LJPLUGQFADAPTERBUDDHA = 45;

  private static final int LAYOUT_LJPLUGQFADAPTERBUDDHAPROPPAY = 46;

  private static final int LAYOUT_LJPLUGVIPACTIVITYCENTER = 47;

  private static final int LAYOUT_LJPLUGVIPACTIVITYGUIDE = 48;

  private static final int LAYOUT_LJPLUGVIPACTIVITYINTRO = 49;

  /**
   * Value 50 is the last local number in the first dispatch group, since (50 - 1) / 50 = 0 in
   * integer division.
   */
  private static final int LAYOUT_LJPLUGVIPADAPTERDETAILINFO = 50;

  /**
   * Value 51 opens the second group: (51 - 1) / 50 = 1, so its case sits under case 1 of the outer
   * switch, not case 0.
   */
  private static final int LAYOUT_LJPLUGVIPADAPTERDETAILWELFARE = 51;

  private static final int LAYOUT_LJPLUGVIPADAPTERPOWER = 52;

  private static final int LAYOUT_LJPLUGVIPADAPTERRECORD = 53;

  private static final int LAYOUT_LJPLUGVIPFRAGMENTEQUITY = 54;

  private static final int LAYOUT_LJPLUGVIPFRAGMENTRECORD = 55;

  /**
   * Value 56 sits between the VIP layouts at 47 to 55 and the zw layouts from 57 onward, as its
   * name sorts between them.
   */
  private static final int LAYOUT_LJPLUGWISHFRAGMENT = 56;

  private static final int LAYOUT_LJPLUGZWACTIVITYLIFECHART = 57;

  private static final int LAYOUT_LJPLUGZWACTIVITYMAIN = 58;

  private static final int LAYOUT_LJPLUGZWACTIVITYMONTHANALYSE = 59;

  private static final int LAYOUT_LJPLUGZWACTIVITYMONTHCHART = 60;

  private static final int LAYOUT_LJPLUGZWACTIVITYYEARANALYSE = 61;

  private static final int LAYOUT_LJPLUGZWACTIVITYYEARCHART = 62;

  private static final int LAYOUT_LJPLUGZWADAPTERLIFEANALYSECENTER = 63;

  private static final int LAYOUT_LJPLUGZWADAPTERLIFEANALYSECENTERCHILD = 64;

  private static final int LAYOUT_LJPLUGZWADAPTERLIFEANALYSETOP = 65;

  private static final int LAYOUT_LJPLUGZWADAPTERMASTERSUGGEST = 66;

  private static final int LAYOUT_LJPLUGZWADAPTERMONTHANALYSE = 67;

  private static final int LAYOUT_LJPLUGZWADAPTERMONTHANALYSEDETAIL = 68;

  private static final int LAYOUT_LJPLUGZWADAPTERYEARANALYSE = 69;

  private static final int LAYOUT_LJPLUGZWADAPTERYEARANALYSEDETAIL = 70;

  private static final int LAYOUT_LJPLUGZWADAPTERYEARANALYSEDETAILCENTER = 71;

  private static final int LAYOUT_LJPLUGZWFRAGMENTLIFEANALYSE = 72;

  private static final int LAYOUT_LJPLUGZWFRAGMENTLIFEANALYSEMULTI = 73;

  private static final int LAYOUT_LJPLUGZWFRAGMENTMASTERSUGGEST = 74;

  private static final int LAYOUT_LJPLUGZWFRAGMENTYEARANALYSE = 75;

  /**
   * Values 76 and 77 belong to names starting lj_zw, which sort after every lj_plug name.
   */
  private static final int LAYOUT_LJZWADAPTERMAIN = 76;

  private static final int LAYOUT_LJZWPANGONG = 77;

  private static final int LAYOUT_PLUGACTIVITYTEACHERWECHATHELP = 78;

  private static final int LAYOUT_PLUGBINDERTEACHERWECHATHELP = 79;

  /**
   * Value 80 is the highest local number, and (80 - 1) / 50 = 1 keeps it in the second group. A
   * layout given 101 or above would land in an outer case that does not exist, so getDataBinder
   * would fall through and return null for it.
   */
  private static final int LAYOUT_PLUGFRAGMENTZWLIFECHART = 80;

  /**
   * Keyed by R.layout ids and valued by the local numbers above; it holds 80 pairs, the capacity
   * it is created with. Both getDataBinder overloads read it, and a layout id absent from it makes
   * them return null.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(80);

  static {
    // Filled once when the class is initialized. Adding a layout needs four changes that must
    // agree: a new constant, a put here, a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_activity_main_search, LAYOUT_LJPLUGACTIVITYMAINSEARCH);
        // The R.layout id is the key, so if a layout were listed twice, SparseIntArray.put would
        // keep only the later local number.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_activity_more_util, LAYOUT_LJPLUGACTIVITYMORUTIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_activity_person_manage, LAYOUT_LJPLUGACTIVITYPERSONMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_adapter_main_search_res, LAYOUT_LJPLUGADAPTERMAINSEARCHRES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_adapter_person_manage, LAYOUT_LJPLUGADAPTERPERSONMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_adapter_person_manage_birthday, LAYOUT_LJPLUGADAPTERPERSONMANAGEBIRTHDAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_adapter_vip_center_detail_equity, LAYOUT_LJPLUGADAPTERVIPCENTERDETAILEQUITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_binder_buddha_prop_one, LAYOUT_LJPLUGBINDERBUDDHAPROPONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_binder_buddha_prop_three, LAYOUT_LJPLUGBINDERBUDDHAPROPTHREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_binder_main_search_article, LAYOUT_LJPLUGBINDERMAINSEARCHARTICLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_binder_main_search_bz, LAYOUT_LJPLUGBINDERMAINSEARCHBZ);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_binder_main_search_ce, LAYOUT_LJPLUGBINDERMAINSEARCHCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_binder_main_search_empty, LAYOUT_LJPLUGBINDERMAINSEARCHEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_binder_main_search_hot, LAYOUT_LJPLUGBINDERMAINSEARCHHOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_binder_main_search_key, LAYOUT_LJPLUGBINDERMAINSEARCHKEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_binder_main_search_shop, LAYOUT_LJPLUGBINDERMAINSEARCHSHOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_binder_main_search_teacher, LAYOUT_LJPLUGBINDERMAINSEARCHTEACHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_binder_person_center_util, LAYOUT_LJPLUGBINDERPERSONCENTERUTIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_binder_person_center_util2, LAYOUT_LJPLUGBINDERPERSONCENTERUTIL2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_binder_person_center_util3, LAYOUT_LJPLUGBINDERPERSONCENTERUTIL3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_binder_person_center_vip, LAYOUT_LJPLUGBINDERPERSONCENTERVIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_binder_person_manage_add_person, LAYOUT_LJPLUGBINDERPERSONMANAGEADDPERSON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_binder_person_manage_birthday, LAYOUT_LJPLUGBINDERPERSONMANAGEBIRTHDAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_binder_person_manage_record, LAYOUT_LJPLUGBINDERPERSONMANAGERECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_binder_shop_receive_good, LAYOUT_LJPLUGBINDERSHOPRECEIVEGOOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_binder_vip_center_detail_normal, LAYOUT_LJPLUGBINDERVIPCENTERDETAILNORMAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_binder_vip_center_sale_card, LAYOUT_LJPLUGBINDERVIPCENTERSALECARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_binder_vip_center_vip, LAYOUT_LJPLUGBINDERVIPCENTERVIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_binder_vip_center_vip_update, LAYOUT_LJPLUGBINDERVIPCENTERVIPUPDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_binder_vip_interests, LAYOUT_LJPLUGBINDERVIPINTERESTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_fragment_main_search, LAYOUT_LJPLUGFRAGMENTMAINSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_fragment_shop_receive_one, LAYOUT_LJPLUGFRAGMENTSHOPRECEIVEONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_fragment_shop_receive_three, LAYOUT_LJPLUGFRAGMENTSHOPRECEIVETHREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_fragment_shop_receive_two, LAYOUT_LJPLUGFRAGMENTSHOPRECEIVETWO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_fragment_vip_interests, LAYOUT_LJPLUGFRAGMENTVIPINTERESTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_mine_activity_setting, LAYOUT_LJPLUGMINEACTIVITYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_mine_adapter_order_good, LAYOUT_LJPLUGMINEADAPTERORDERGOOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_mine_adapter_order_good_detail, LAYOUT_LJPLUGMINEADAPTERORDERGOODDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_mine_old_gift, LAYOUT_LJPLUGMINEOLDGIFT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_person_fragment_center, LAYOUT_LJPLUGPERSONFRAGMENTCENTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_qf_activity_buddha, LAYOUT_LJPLUGQFACTIVITYBUDDHA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_qf_activity_buddha_num_record, LAYOUT_LJPLUGQFACTIVITYBUDDHANUMRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_qf_activity_buddha_use_explain, LAYOUT_LJPLUGQFACTIVITYBUDDHAUSEEXPLAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_qf_activity_prop_shop, LAYOUT_LJPLUGQFACTIVITYPROPSHOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_qf_adapter_buddha, LAYOUT_LJPLUGQFADAPTERBUDDHA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_qf_adapter_buddha_prop_pay, LAYOUT_LJPLUGQFADAPTERBUDDHAPROPPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_vip_activity_center, LAYOUT_LJPLUGVIPACTIVITYCENTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_vip_activity_guide, LAYOUT_LJPLUGVIPACTIVITYGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_vip_activity_intro, LAYOUT_LJPLUGVIPACTIVITYINTRO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_vip_adapter_detail_info, LAYOUT_LJPLUGVIPADAPTERDETAILINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_vip_adapter_detail_welfare, LAYOUT_LJPLUGVIPADAPTERDETAILWELFARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_vip_adapter_power, LAYOUT_LJPLUGVIPADAPTERPOWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_vip_adapter_record, LAYOUT_LJPLUGVIPADAPTERRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_vip_fragment_equity, LAYOUT_LJPLUGVIPFRAGMENTEQUITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_vip_fragment_record, LAYOUT_LJPLUGVIPFRAGMENTRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_wish_fragment, LAYOUT_LJPLUGWISHFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_zw_activity_life_chart, LAYOUT_LJPLUGZWACTIVITYLIFECHART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_zw_activity_main, LAYOUT_LJPLUGZWACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_zw_activity_month_analyse, LAYOUT_LJPLUGZWACTIVITYMONTHANALYSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_zw_activity_month_chart, LAYOUT_LJPLUGZWACTIVITYMONTHCHART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_zw_activity_year_analyse, LAYOUT_LJPLUGZWACTIVITYYEARANALYSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_zw_activity_year_chart, LAYOUT_LJPLUGZWACTIVITYYEARCHART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_zw_adapter_life_analyse_center, LAYOUT_LJPLUGZWADAPTERLIFEANALYSECENTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_zw_adapter_life_analyse_center_child, LAYOUT_LJPLUGZWADAPTERLIFEANALYSECENTERCHILD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_zw_adapter_life_analyse_top, LAYOUT_LJPLUGZWADAPTERLIFEANALYSETOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_zw_adapter_master_suggest, LAYOUT_LJPLUGZWADAPTERMASTERSUGGEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_zw_adapter_month_analyse, LAYOUT_LJPLUGZWADAPTERMONTHANALYSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_zw_adapter_month_analyse_detail, LAYOUT_LJPLUGZWADAPTERMONTHANALYSEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_zw_adapter_year_analyse, LAYOUT_LJPLUGZWADAPTERYEARANALYSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_zw_adapter_year_analyse_detail, LAYOUT_LJPLUGZWADAPTERYEARANALYSEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_zw_adapter_year_analyse_detail_center, LAYOUT_LJPLUGZWADAPTERYEARANALYSEDETAILCENTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_zw_fragment_life_analyse, LAYOUT_LJPLUGZWFRAGMENTLIFEANALYSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_zw_fragment_life_analyse_multi, LAYOUT_LJPLUGZWFRAGMENTLIFEANALYSEMULTI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_zw_fragment_master_suggest, LAYOUT_LJPLUGZWFRAGMENTMASTERSUGGEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_plug_zw_fragment_year_analyse, LAYOUT_LJPLUGZWFRAGMENTYEARANALYSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_zw_adapter_main, LAYOUT_LJZWADAPTERMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lj_zw_pan_gong, LAYOUT_LJZWPANGONG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plug_activity_teacher_wechat_help, LAYOUT_PLUGACTIVITYTEACHERWECHATHELP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plug_binder_teacher_wechat_help, LAYOUT_PLUGBINDERTEACHERWECHATHELP);
        // Last pair, local number 80; the table now holds each value from 1 to 80 exactly once.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plug_fragment_zw_life_chart, LAYOUT_PLUGFRAGMENTZWLIFECHART);
  }

  /**
   * Builds the binding for a layout whose root is a single view. An unknown layout id gives null
   * without reading the view, and a known id with a null or wrong tag throws. Otherwise it returns
   * a new binding of the class listed for that layout, built from the given component and view.
   * Example: R.layout.lj_zw_pan_gong maps to 77, (77 - 1) / 50 = 1, and case 77 checks for
   * layout/lj_zw_pan_gong_0 and returns an ElrevanPartTopBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 when the id is absent, so any layout id not listed in the static
    // block becomes 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids found in the table go on. For 0 the whole block is skipped and null is returned,
    // without reading the view.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by every case below; it is only compared, never cast.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here with a RuntimeException, before the
      // layout's own tag check, so this message does not name the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in groups of 50
      switch((localizedLayoutId-1)/50) {
        // Covers local numbers 1 to 50: (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0.
        case  0: {
            // Each case below matches one local number and checks the tag against the string for
            // its layout. It then either returns a new binding or throws, so no case falls through
            // to the next.
            switch(localizedLayoutId) {
                // Local 1, the first in group 0; its tag check is the pattern every later case
                // repeats with its own layout name.
                case LAYOUT_LJPLUGACTIVITYMAINSEARCH: {
                  // equals is called on the literal, so a tag that is not a String, or a String
                  // that differs in any character, fails the check and reaches the throw below.
                  if ("layout/lj_plug_activity_main_search_0".equals(tag)) {
                    return new SearchBinding(component, view);
                  }
                  // String concatenation puts the received tag's toString value into the message,
                  // which shows what the root actually carried.
                  throw new IllegalArgumentException("The tag for lj_plug_activity_main_search is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGACTIVITYMORUTIL: {
                  if ("layout/lj_plug_activity_more_util_0".equals(tag)) {
                    return new MoreUtilBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_activity_more_util is invalid. Received: " + tag);
                }
                // Local 3: (3 - 1) / 50 = 0 selects this group, and the inner switch then lands
                // here.
                case LAYOUT_LJPLUGACTIVITYPERSONMANAGE: {
                  if ("layout/lj_plug_activity_person_manage_0".equals(tag)) {
                    return new PersonManageBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_activity_person_manage is invalid. Received: " + tag);
                }
                // Local 4, paired with R.layout.lj_plug_adapter_main_search_res; the binding is
                // built only after the root tag names that same layout.
                case LAYOUT_LJPLUGADAPTERMAINSEARCHRES: {
                  if ("layout/lj_plug_adapter_main_search_res_0".equals(tag)) {
                    return new ImageUrlBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_adapter_main_search_res is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGADAPTERPERSONMANAGE: {
                  if ("layout/lj_plug_adapter_person_manage_0".equals(tag)) {
                    return new BuyRecordItemBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_adapter_person_manage is invalid. Received: " + tag);
                }
                // Local 6. This adapter layout is distinct from
                // lj_plug_binder_person_manage_birthday at local 23, and their tags differ, so
                // neither check accepts the other's root.
                case LAYOUT_LJPLUGADAPTERPERSONMANAGEBIRTHDAY: {
                  if ("layout/lj_plug_adapter_person_manage_birthday_0".equals(tag)) {
                    return new RecordBirthdayBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_adapter_person_manage_birthday is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGADAPTERVIPCENTERDETAILEQUITY: {
                  if ("layout/lj_plug_adapter_vip_center_detail_equity_0".equals(tag)) {
                    return new VipCenterDetailEquityBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_adapter_vip_center_detail_equity is invalid. Received: " + tag);
                }
                // Local 8; its neighbour, local 9, is the prop_three layout, and each of the two
                // cases accepts only its own tag.
                case LAYOUT_LJPLUGBINDERBUDDHAPROPONE: {
                  if ("layout/lj_plug_binder_buddha_prop_one_0".equals(tag)) {
                    return new BuddhaPropOneBinding2(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_binder_buddha_prop_one is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGBINDERBUDDHAPROPTHREE: {
                  if ("layout/lj_plug_binder_buddha_prop_three_0".equals(tag)) {
                    return new BinderBuddhaPropThreeBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_binder_buddha_prop_three is invalid. Received: " + tag);
                }
                // Local 10 opens the run of main-search binder layouts, locals 10 to 17, each with
                // its own tag string.
                case LAYOUT_LJPLUGBINDERMAINSEARCHARTICLE: {
                  if ("layout/lj_plug_binder_main_search_article_0".equals(tag)) {
                    return new MainSearchArticleItemBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_binder_main_search_article is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGBINDERMAINSEARCHBZ: {
                  if ("layout/lj_plug_binder_main_search_bz_0".equals(tag)) {
                    return new TitleBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_binder_main_search_bz is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGBINDERMAINSEARCHCE: {
                  if ("layout/lj_plug_binder_main_search_ce_0".equals(tag)) {
                    return new SearchResultItemBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_binder_main_search_ce is invalid. Received: " + tag);
                }
                // Local 13; a root inflated from any other main-search layout carries a different
                // tag and is rejected here, with that tag in the message.
                case LAYOUT_LJPLUGBINDERMAINSEARCHEMPTY: {
                  if ("layout/lj_plug_binder_main_search_empty_0".equals(tag)) {
                    return new TextContentBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_binder_main_search_empty is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGBINDERMAINSEARCHHOT: {
                  if ("layout/lj_plug_binder_main_search_hot_0".equals(tag)) {
                    return new BinderMainSearchHotBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_binder_main_search_hot is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGBINDERMAINSEARCHKEY: {
                  if ("layout/lj_plug_binder_main_search_key_0".equals(tag)) {
                    return new TagFlowBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_binder_main_search_key is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGBINDERMAINSEARCHSHOP: {
                  if ("layout/lj_plug_binder_main_search_shop_0".equals(tag)) {
                    return new ShopDetailItemBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_binder_main_search_shop is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGBINDERMAINSEARCHTEACHER: {
                  if ("layout/lj_plug_binder_main_search_teacher_0".equals(tag)) {
                    return new TeacherDetailBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_binder_main_search_teacher is invalid. Received: " + tag);
                }
                // Local 18, the first of the three person-center util layouts at 18, 19 and 20,
                // whose tags differ only in the suffix after util.
                case LAYOUT_LJPLUGBINDERPERSONCENTERUTIL: {
                  if ("layout/lj_plug_binder_person_center_util_0".equals(tag)) {
                    return new PersonCenterUtilImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_binder_person_center_util is invalid. Received: " + tag);
                }
                // Local 19; the accepted tag ends util2_0, so a root carrying the util_0 tag of
                // local 18 is refused here.
                case LAYOUT_LJPLUGBINDERPERSONCENTERUTIL2: {
                  if ("layout/lj_plug_binder_person_center_util2_0".equals(tag)) {
                    return new PersonItemBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_binder_person_center_util2 is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGBINDERPERSONCENTERUTIL3: {
                  if ("layout/lj_plug_binder_person_center_util3_0".equals(tag)) {
                    return new PersonCenterUtilBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_binder_person_center_util3 is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGBINDERPERSONCENTERVIP: {
                  if ("layout/lj_plug_binder_person_center_vip_0".equals(tag)) {
                    return new PersonVipOutDateBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_binder_person_center_vip is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGBINDERPERSONMANAGEADDPERSON: {
                  if ("layout/lj_plug_binder_person_manage_add_person_0".equals(tag)) {
                    return new BinderPersonManageAddPersonBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_binder_person_manage_add_person is invalid. Received: " + tag);
                }
                // Local 23; see local 6 for the adapter layout with a similar name and its own
                // tag.
                case LAYOUT_LJPLUGBINDERPERSONMANAGEBIRTHDAY: {
                  if ("layout/lj_plug_binder_person_manage_birthday_0".equals(tag)) {
                    return new PersonBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_binder_person_manage_birthday is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGBINDERPERSONMANAGERECORD: {
                  if ("layout/lj_plug_binder_person_manage_record_0".equals(tag)) {
                    return new PersonListBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_binder_person_manage_record is invalid. Received: " + tag);
                }
                // Local 25, the only shop-receive binder layout; the three shop-receive fragment
                // layouts follow at 32 to 34.
                case LAYOUT_LJPLUGBINDERSHOPRECEIVEGOOD: {
                  if ("layout/lj_plug_binder_shop_receive_good_0".equals(tag)) {
                    return new ShopGoodItemBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_binder_shop_receive_good is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGBINDERVIPCENTERDETAILNORMAL: {
                  if ("layout/lj_plug_binder_vip_center_detail_normal_0".equals(tag)) {
                    return new VipEquityBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_binder_vip_center_detail_normal is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGBINDERVIPCENTERSALECARD: {
                  if ("layout/lj_plug_binder_vip_center_sale_card_0".equals(tag)) {
                    return new BinderVipCenterSaleCardBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_binder_vip_center_sale_card is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGBINDERVIPCENTERVIP: {
                  if ("layout/lj_plug_binder_vip_center_vip_0".equals(tag)) {
                    return new VipPriceBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_binder_vip_center_vip is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGBINDERVIPCENTERVIPUPDATE: {
                  if ("layout/lj_plug_binder_vip_center_vip_update_0".equals(tag)) {
                    return new VipRenewItemBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_binder_vip_center_vip_update is invalid. Received: " + tag);
                }
                // Local 30; the VIP interests fragment at local 35 has a separate tag and binding
                // class.
                case LAYOUT_LJPLUGBINDERVIPINTERESTS: {
                  if ("layout/lj_plug_binder_vip_interests_0".equals(tag)) {
                    return new VipInterestsItemBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_binder_vip_interests is invalid. Received: " + tag);
                }
                // Local 31, the first of the fragment layouts 31 to 35.
                case LAYOUT_LJPLUGFRAGMENTMAINSEARCH: {
                  if ("layout/lj_plug_fragment_main_search_0".equals(tag)) {
                    return new SearchFragmentBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_fragment_main_search is invalid. Received: " + tag);
                }
                // Local 32. Locals 33 and 34 are the three and two layouts, in that order, because
                // names were numbered in character order and three sorts before two.
                case LAYOUT_LJPLUGFRAGMENTSHOPRECEIVEONE: {
                  if ("layout/lj_plug_fragment_shop_receive_one_0".equals(tag)) {
                    return new ShopReceiveBinding2(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_fragment_shop_receive_one is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGFRAGMENTSHOPRECEIVETHREE: {
                  if ("layout/lj_plug_fragment_shop_receive_three_0".equals(tag)) {
                    return new ShopReceiveBinding3(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_fragment_shop_receive_three is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGFRAGMENTSHOPRECEIVETWO: {
                  if ("layout/lj_plug_fragment_shop_receive_two_0".equals(tag)) {
                    return new ShopReceiveAddressBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_fragment_shop_receive_two is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGFRAGMENTVIPINTERESTS: {
                  if ("layout/lj_plug_fragment_vip_interests_0".equals(tag)) {
                    return new FragmentVipInterestsBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_fragment_vip_interests is invalid. Received: " + tag);
                }
                // Local 36, the first of the four mine layouts at 36 to 39.
                case LAYOUT_LJPLUGMINEACTIVITYSETTING: {
                  if ("layout/lj_plug_mine_activity_setting_0".equals(tag)) {
                    return new LjSettingBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_mine_activity_setting is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGMINEADAPTERORDERGOOD: {
                  if ("layout/lj_plug_mine_adapter_order_good_0".equals(tag)) {
                    return new GoodOrderDetailBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_mine_adapter_order_good is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGMINEADAPTERORDERGOODDETAIL: {
                  if ("layout/lj_plug_mine_adapter_order_good_detail_0".equals(tag)) {
                    return new GoodOrderItemBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_mine_adapter_order_good_detail is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGMINEOLDGIFT: {
                  if ("layout/lj_plug_mine_old_gift_0".equals(tag)) {
                    return new MineOldGiftBinding2(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_mine_old_gift is invalid. Received: " + tag);
                }
                // Local 40, the only person fragment layout in the table.
                case LAYOUT_LJPLUGPERSONFRAGMENTCENTER: {
                  if ("layout/lj_plug_person_fragment_center_0".equals(tag)) {
                    return new PersonCenterBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_person_fragment_center is invalid. Received: " + tag);
                }
                // Local 41 opens the qf layouts, 41 to 46: four activity layouts, then two adapter
                // layouts.
                case LAYOUT_LJPLUGQFACTIVITYBUDDHA: {
                  if ("layout/lj_plug_qf_activity_buddha_0".equals(tag)) {
                    return new BuddhaFragmentBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_qf_activity_buddha is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGQFACTIVITYBUDDHANUMRECORD: {
                  if ("layout/lj_plug_qf_activity_buddha_num_record_0".equals(tag)) {
                    return new BuddhaNumRecordBinding2(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_qf_activity_buddha_num_record is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGQFACTIVITYBUDDHAUSEEXPLAIN: {
                  if ("layout/lj_plug_qf_activity_buddha_use_explain_0".equals(tag)) {
                    return new BuddhaUseExplainBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_qf_activity_buddha_use_explain is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGQFACTIVITYPROPSHOP: {
                  if ("layout/lj_plug_qf_activity_prop_shop_0".equals(tag)) {
                    return new BuddhaPropShopBinding2(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_qf_activity_prop_shop is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGQFADAPTERBUDDHA: {
                  if ("layout/lj_plug_qf_adapter_buddha_0".equals(tag)) {
                    return new BuddhaBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_qf_adapter_buddha is invalid. Received: " + tag);
                }
                // Local 46, the last qf layout; (46 - 1) / 50 = 0 keeps it in this group.
                case LAYOUT_LJPLUGQFADAPTERBUDDHAPROPPAY: {
                  if ("layout/lj_plug_qf_adapter_buddha_prop_pay_0".equals(tag)) {
                    return new BuddhaPropPayItemBinding2(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_qf_adapter_buddha_prop_pay is invalid. Received: " + tag);
                }
                // Local 47 begins the VIP layouts, which run from 47 across the group boundary to
                // 55.
                case LAYOUT_LJPLUGVIPACTIVITYCENTER: {
                  if ("layout/lj_plug_vip_activity_center_0".equals(tag)) {
                    return new VipCenterBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_vip_activity_center is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGVIPACTIVITYGUIDE: {
                  if ("layout/lj_plug_vip_activity_guide_0".equals(tag)) {
                    return new VipGuideBinding2(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_vip_activity_guide is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGVIPACTIVITYINTRO: {
                  if ("layout/lj_plug_vip_activity_intro_0".equals(tag)) {
                    return new VipIntroBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_vip_activity_intro is invalid. Received: " + tag);
                }
                // Local 50, the last case in group 0; the next VIP layout, local 51, is handled
                // under group 1.
                case LAYOUT_LJPLUGVIPADAPTERDETAILINFO: {
                  if ("layout/lj_plug_vip_adapter_detail_info_0".equals(tag)) {
                    return new VipHeaderBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_vip_adapter_detail_info is invalid. Received: " + tag);
                }
            }
            // Reached only if a local number from 1 to 50 has no case above. With the table as
            // built every one of them does, so in practice this only leaves the outer switch on
            // the way to the final return null.
            break;
        }
        // Covers local numbers 51 to 100, since (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1; only 51
        // to 80 are in use.
        case  1: {
            // Follows the same pattern as the first group, using the constants from
            // LAYOUT_LJPLUGVIPADAPTERDETAILWELFARE onward.
            switch(localizedLayoutId) {
                // Local 51: (51 - 1) / 50 = 1 brings control here rather than to the first group.
                case LAYOUT_LJPLUGVIPADAPTERDETAILWELFARE: {
                  if ("layout/lj_plug_vip_adapter_detail_welfare_0".equals(tag)) {
                    return new VipCenterBinding2(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_vip_adapter_detail_welfare is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGVIPADAPTERPOWER: {
                  if ("layout/lj_plug_vip_adapter_power_0".equals(tag)) {
                    return new IconNameItemBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_vip_adapter_power is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGVIPADAPTERRECORD: {
                  if ("layout/lj_plug_vip_adapter_record_0".equals(tag)) {
                    return new VipHistoryItemBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_vip_adapter_record is invalid. Received: " + tag);
                }
                // Local 54; the two VIP fragment layouts are locals 54 and 55.
                case LAYOUT_LJPLUGVIPFRAGMENTEQUITY: {
                  if ("layout/lj_plug_vip_fragment_equity_0".equals(tag)) {
                    return new VipEquityBinding3(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_vip_fragment_equity is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGVIPFRAGMENTRECORD: {
                  if ("layout/lj_plug_vip_fragment_record_0".equals(tag)) {
                    return new VipCenterRecordBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_vip_fragment_record is invalid. Received: " + tag);
                }
                // Local 56, the only wish layout; it sits between the VIP and zw ranges in
                // character order.
                case LAYOUT_LJPLUGWISHFRAGMENT: {
                  if ("layout/lj_plug_wish_fragment_0".equals(tag)) {
                    return new WishFragmentBinding2(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_wish_fragment is invalid. Received: " + tag);
                }
                // Local 57 starts the zw activity layouts, 57 to 62.
                case LAYOUT_LJPLUGZWACTIVITYLIFECHART: {
                  if ("layout/lj_plug_zw_activity_life_chart_0".equals(tag)) {
                    return new ElrevanMingPanBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_zw_activity_life_chart is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGZWACTIVITYMAIN: {
                  if ("layout/lj_plug_zw_activity_main_0".equals(tag)) {
                    return new ZwMainFragmentBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_zw_activity_main is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGZWACTIVITYMONTHANALYSE: {
                  if ("layout/lj_plug_zw_activity_month_analyse_0".equals(tag)) {
                    return new MonthAnalyseBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_zw_activity_month_analyse is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGZWACTIVITYMONTHCHART: {
                  if ("layout/lj_plug_zw_activity_month_chart_0".equals(tag)) {
                    return new ZwPanelMainBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_zw_activity_month_chart is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGZWACTIVITYYEARANALYSE: {
                  if ("layout/lj_plug_zw_activity_year_analyse_0".equals(tag)) {
                    return new YearAnalyseBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_zw_activity_year_analyse is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGZWACTIVITYYEARCHART: {
                  if ("layout/lj_plug_zw_activity_year_chart_0".equals(tag)) {
                    return new ZwNavBarBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_zw_activity_year_chart is invalid. Received: " + tag);
                }
                // Local 63 starts the zw adapter layouts, 63 to 71.
                case LAYOUT_LJPLUGZWADAPTERLIFEANALYSECENTER: {
                  if ("layout/lj_plug_zw_adapter_life_analyse_center_0".equals(tag)) {
                    return new LifeAnalyseBinding2(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_zw_adapter_life_analyse_center is invalid. Received: " + tag);
                }
                // Local 64. The center_child layout has its own tag, distinct from that of local
                // 63, whose name it extends.
                case LAYOUT_LJPLUGZWADAPTERLIFEANALYSECENTERCHILD: {
                  if ("layout/lj_plug_zw_adapter_life_analyse_center_child_0".equals(tag)) {
                    return new FenXiTextItemBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_zw_adapter_life_analyse_center_child is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGZWADAPTERLIFEANALYSETOP: {
                  if ("layout/lj_plug_zw_adapter_life_analyse_top_0".equals(tag)) {
                    return new PanGongBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_zw_adapter_life_analyse_top is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGZWADAPTERMASTERSUGGEST: {
                  if ("layout/lj_plug_zw_adapter_master_suggest_0".equals(tag)) {
                    return new MasterSuggestBinding2(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_zw_adapter_master_suggest is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGZWADAPTERMONTHANALYSE: {
                  if ("layout/lj_plug_zw_adapter_month_analyse_0".equals(tag)) {
                    return new ZwMonthAnalyseItemBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_zw_adapter_month_analyse is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGZWADAPTERMONTHANALYSEDETAIL: {
                  if ("layout/lj_plug_zw_adapter_month_analyse_detail_0".equals(tag)) {
                    return new WishContentBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_zw_adapter_month_analyse_detail is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGZWADAPTERYEARANALYSE: {
                  if ("layout/lj_plug_zw_adapter_year_analyse_0".equals(tag)) {
                    return new YearAnalyseDetailBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_zw_adapter_year_analyse is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGZWADAPTERYEARANALYSEDETAIL: {
                  if ("layout/lj_plug_zw_adapter_year_analyse_detail_0".equals(tag)) {
                    return new ContentTextBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_zw_adapter_year_analyse_detail is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGZWADAPTERYEARANALYSEDETAILCENTER: {
                  if ("layout/lj_plug_zw_adapter_year_analyse_detail_center_0".equals(tag)) {
                    return new ZwBottomItemBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_zw_adapter_year_analyse_detail_center is invalid. Received: " + tag);
                }
                // Local 72 starts the zw fragment layouts, 72 to 75.
                case LAYOUT_LJPLUGZWFRAGMENTLIFEANALYSE: {
                  if ("layout/lj_plug_zw_fragment_life_analyse_0".equals(tag)) {
                    return new ZwLifeAnalyseBinding2(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_zw_fragment_life_analyse is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGZWFRAGMENTLIFEANALYSEMULTI: {
                  if ("layout/lj_plug_zw_fragment_life_analyse_multi_0".equals(tag)) {
                    return new ZwLifeAnalyseMainBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_zw_fragment_life_analyse_multi is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGZWFRAGMENTMASTERSUGGEST: {
                  if ("layout/lj_plug_zw_fragment_master_suggest_0".equals(tag)) {
                    return new ZwMasterSuggestBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_zw_fragment_master_suggest is invalid. Received: " + tag);
                }
                case LAYOUT_LJPLUGZWFRAGMENTYEARANALYSE: {
                  if ("layout/lj_plug_zw_fragment_year_analyse_0".equals(tag)) {
                    return new YearAnalyseBinding3(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_plug_zw_fragment_year_analyse is invalid. Received: " + tag);
                }
                // Local 76. Names starting lj_zw sort after every lj_plug name, so these two
                // layouts take 76 and 77.
                case LAYOUT_LJZWADAPTERMAIN: {
                  if ("layout/lj_zw_adapter_main_0".equals(tag)) {
                    return new ZwHomeGongBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_zw_adapter_main is invalid. Received: " + tag);
                }
                case LAYOUT_LJZWPANGONG: {
                  if ("layout/lj_zw_pan_gong_0".equals(tag)) {
                    return new ElrevanPartTopBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for lj_zw_pan_gong is invalid. Received: " + tag);
                }
                // Local 78; names with the plug_ prefix sort last and take 78 to 80.
                case LAYOUT_PLUGACTIVITYTEACHERWECHATHELP: {
                  if ("layout/plug_activity_teacher_wechat_help_0".equals(tag)) {
                    return new TeacherWechatBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for plug_activity_teacher_wechat_help is invalid. Received: " + tag);
                }
                case LAYOUT_PLUGBINDERTEACHERWECHATHELP: {
                  if ("layout/plug_binder_teacher_wechat_help_0".equals(tag)) {
                    return new TeacherWeChatHelpBinding3(component, view);
                  }
                  throw new IllegalArgumentException("The tag for plug_binder_teacher_wechat_help is invalid. Received: " + tag);
                }
                // Local 80, the highest: (80 - 1) / 50 = 1.
                case LAYOUT_PLUGFRAGMENTZWLIFECHART: {
                  if ("layout/plug_fragment_zw_life_chart_0".equals(tag)) {
                    return new MingPanLayoutBindingImpl(component, view);
                  }
                  // Same exception type as every other case, so callers see one kind of failure
                  // for any tag mismatch.
                  throw new IllegalArgumentException("The tag for plug_fragment_zw_life_chart is invalid. Received: " + tag);
                }
            }
            // Like the break in group 0, this is reached only for a local number from 81 to 100
            // without a case, which the static table never produces.
            break;
        }
      }
    }
    // Returned for layout ids not in INTERNAL_LAYOUT_ID_LOOKUP. Null tells the data binding
    // runtime that this mapper does not own the layout, leaving the dependency mappers to answer.
    return null;
  }

  /**
   * Overload for layouts whose root is several views. It returns null for a null or empty array
   * and for unknown layout ids, and for a known id it throws unless the first view carries a tag.
   * No case builds a binding here, so every path that does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array cannot raise an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload; 0 means the layout is not listed here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Thrown only for a layout this mapper knows; for an unknown layout the tag is never read.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every layout id, known or not, ends here once the tag check passes.
    return null;
  }

  /**
   * Turns a root-view tag string into the R.layout id listed for it, or 0 when the tag is null or
   * not listed. Example: "layout/lj_zw_pan_gong_0" gives R.layout.lj_zw_pan_gong, which
   * getDataBinder then maps to local 77.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0 before the HashMap lookup.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key; the result stays boxed so that case can be told
    // apart from a real id.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxed only when present; a tag that is not listed gives 0, the same value as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a bindable-property number to its name through InnerBrLookup. Numbers 0 to 57 have names;
   * any other number yields null, because SparseArray.get returns null for a missing key. Example:
   * 57 gives "vm" and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No default is supplied, so a null from the lookup is passed straight back to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists six mappers: the AndroidX base-adapters mapper and five others. The data binding runtime
   * consults them for layouts and ids this mapper does not hold, so the null and 0 results above
   * leave room for them to answer.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list on each call, sized for the six entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // Each entry is a new instance; the mappers are not cached or shared between calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new oms.mmc.centerservice.DataBinderMapperImpl());
    result.add(new oms.mmc.fast.DataBinderMapperImpl());
    result.add(new oms.mmc.fast.multitype.DataBinderMapperImpl());
    result.add(new oms.mmc.fastdialog.DataBinderMapperImpl());
    result.add(new oms.mmc.fortunetelling.baselibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names of bindable properties by number, used by convertBrIdToString. There are 58 entries,
   * numbered 0 to 57 with no gaps and ordered by the character codes of the names, so "_all" comes
   * first because '_' sorts before lowercase letters.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 58 equals the number of puts below, so the array has room for all of them from the
     * start.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(58);

    static {
      // Number 0 is "_all", the name the data binding library uses for a change to every property
      // at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "bean");
      sKeys.put(3, "birthdayStr");
      sKeys.put(4, "buddhaNumRecordAdapter");
      sKeys.put(5, "buttonAdapter");
      sKeys.put(6, "buyListContent");
      sKeys.put(7, "chaoZhiProductData");
      sKeys.put(8, "content");
      sKeys.put(9, "data");
      sKeys.put(10, "des");
      sKeys.put(11, "goodNum");
      sKeys.put(12, "gridAdapter");
      sKeys.put(13, "imgPlaceHolder");
      sKeys.put(14, "imgUrl");
      sKeys.put(15, "introAdapter");
      sKeys.put(16, "isCanCheck");
      sKeys.put(17, "isCanFetch");
      sKeys.put(18, "isCheck");
      sKeys.put(19, "isFirstMeal");
      sKeys.put(20, "isHasPay");
      sKeys.put(21, "isSelect");
      sKeys.put(22, "isShowBtn");
      sKeys.put(23, "isShowLine");
      sKeys.put(24, "isTop");
      sKeys.put(25, "isVip");
      sKeys.put(26, "item");
      sKeys.put(27, "itemAdapter");
      sKeys.put(28, "itemBottom");
      sKeys.put(29, "itemCenter");
      sKeys.put(30, "itemCenterAdapter");
      sKeys.put(31, "itemDecoration");
      sKeys.put(32, "itemPosition");
      sKeys.put(33, "itemRightAdapter");
      sKeys.put(34, "labelAdapter");
      sKeys.put(35, "list");
      sKeys.put(36, "mAdapter");
      sKeys.put(37, "mCenterAdapter");
      sKeys.put(38, "mChildAdapter");
      sKeys.put(39, "mTopAdapter");
      sKeys.put(40, "mealData");
      sKeys.put(41, "mealListData");
      sKeys.put(42, "name");
      sKeys.put(43, "orderId");
      sKeys.put(44, "outDateStr");
      sKeys.put(45, "price");
      sKeys.put(46, "propBean");
      // propBean1 to propBean3 follow propBean at 46, so they take 47 to 49 next to it in
      // character order.
      sKeys.put(47, "propBean1");
      sKeys.put(48, "propBean2");
      sKeys.put(49, "propBean3");
      sKeys.put(50, "record");
      sKeys.put(51, "salePriceStr");
      sKeys.put(52, "searchKey");
      sKeys.put(53, "tagType");
      sKeys.put(54, "title");
      sKeys.put(55, "type");
      sKeys.put(56, "vipOutDateDay");
      // The last entry is 57; convertBrIdToString returns null for 58 and above.
      sKeys.put(57, "vm");
    }
  }

  /**
   * Maps tag strings to R.layout ids and is read by getLayoutId. Each key is the same literal that
   * getDataBinder compares a root tag against for that layout, so a tag resolved here passes the
   * check there.
   */
  public static class InnerLayoutIdLookup {
    /**
     * new HashMap(80) gets a table of 128 slots and a resize threshold of 96 under the default
     * load factor of 0.75, so the 80 entries below fit without a rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(80);

    static {
      // Keys follow the form layout/<layout name>_0. The values are the R.layout ids that also key
      // INTERNAL_LAYOUT_ID_LOOKUP, which ties the two tables together.
      sKeys.put("layout/lj_plug_activity_main_search_0", R.layout.lj_plug_activity_main_search);
      sKeys.put("layout/lj_plug_activity_more_util_0", R.layout.lj_plug_activity_more_util);
      sKeys.put("layout/lj_plug_activity_person_manage_0", R.layout.lj_plug_activity_person_manage);
      sKeys.put("layout/lj_plug_adapter_main_search_res_0", R.layout.lj_plug_adapter_main_search_res);
      sKeys.put("layout/lj_plug_adapter_person_manage_0", R.layout.lj_plug_adapter_person_manage);
      sKeys.put("layout/lj_plug_adapter_person_manage_birthday_0", R.layout.lj_plug_adapter_person_manage_birthday);
      sKeys.put("layout/lj_plug_adapter_vip_center_detail_equity_0", R.layout.lj_plug_adapter_vip_center_detail_equity);
      sKeys.put("layout/lj_plug_binder_buddha_prop_one_0", R.layout.lj_plug_binder_buddha_prop_one);
      sKeys.put("layout/lj_plug_binder_buddha_prop_three_0", R.layout.lj_plug_binder_buddha_prop_three);
      sKeys.put("layout/lj_plug_binder_main_search_article_0", R.layout.lj_plug_binder_main_search_article);
      sKeys.put("layout/lj_plug_binder_main_search_bz_0", R.layout.lj_plug_binder_main_search_bz);
      sKeys.put("layout/lj_plug_binder_main_search_ce_0", R.layout.lj_plug_binder_main_search_ce);
      sKeys.put("layout/lj_plug_binder_main_search_empty_0", R.layout.lj_plug_binder_main_search_empty);
      sKeys.put("layout/lj_plug_binder_main_search_hot_0", R.layout.lj_plug_binder_main_search_hot);
      sKeys.put("layout/lj_plug_binder_main_search_key_0", R.layout.lj_plug_binder_main_search_key);
      sKeys.put("layout/lj_plug_binder_main_search_shop_0", R.layout.lj_plug_binder_main_search_shop);
      sKeys.put("layout/lj_plug_binder_main_search_teacher_0", R.layout.lj_plug_binder_main_search_teacher);
      sKeys.put("layout/lj_plug_binder_person_center_util_0", R.layout.lj_plug_binder_person_center_util);
      sKeys.put("layout/lj_plug_binder_person_center_util2_0", R.layout.lj_plug_binder_person_center_util2);
      sKeys.put("layout/lj_plug_binder_person_center_util3_0", R.layout.lj_plug_binder_person_center_util3);
      sKeys.put("layout/lj_plug_binder_person_center_vip_0", R.layout.lj_plug_binder_person_center_vip);
      sKeys.put("layout/lj_plug_binder_person_manage_add_person_0", R.layout.lj_plug_binder_person_manage_add_person);
      sKeys.put("layout/lj_plug_binder_person_manage_birthday_0", R.layout.lj_plug_binder_person_manage_birthday);
      sKeys.put("layout/lj_plug_binder_person_manage_record_0", R.layout.lj_plug_binder_person_manage_record);
      sKeys.put("layout/lj_plug_binder_shop_receive_good_0", R.layout.lj_plug_binder_shop_receive_good);
      sKeys.put("layout/lj_plug_binder_vip_center_detail_normal_0", R.layout.lj_plug_binder_vip_center_detail_normal);
      sKeys.put("layout/lj_plug_binder_vip_center_sale_card_0", R.layout.lj_plug_binder_vip_center_sale_card);
      sKeys.put("layout/lj_plug_binder_vip_center_vip_0", R.layout.lj_plug_binder_vip_center_vip);
      sKeys.put("layout/lj_plug_binder_vip_center_vip_update_0", R.layout.lj_plug_binder_vip_center_vip_update);
      sKeys.put("layout/lj_plug_binder_vip_interests_0", R.layout.lj_plug_binder_vip_interests);
      sKeys.put("layout/lj_plug_fragment_main_search_0", R.layout.lj_plug_fragment_main_search);
      sKeys.put("layout/lj_plug_fragment_shop_receive_one_0", R.layout.lj_plug_fragment_shop_receive_one);
      sKeys.put("layout/lj_plug_fragment_shop_receive_three_0", R.layout.lj_plug_fragment_shop_receive_three);
      sKeys.put("layout/lj_plug_fragment_shop_receive_two_0", R.layout.lj_plug_fragment_shop_receive_two);
      sKeys.put("layout/lj_plug_fragment_vip_interests_0", R.layout.lj_plug_fragment_vip_interests);
      sKeys.put("layout/lj_plug_mine_activity_setting_0", R.layout.lj_plug_mine_activity_setting);
      sKeys.put("layout/lj_plug_mine_adapter_order_good_0", R.layout.lj_plug_mine_adapter_order_good);
      sKeys.put("layout/lj_plug_mine_adapter_order_good_detail_0", R.layout.lj_plug_mine_adapter_order_good_detail);
      sKeys.put("layout/lj_plug_mine_old_gift_0", R.layout.lj_plug_mine_old_gift);
      sKeys.put("layout/lj_plug_person_fragment_center_0", R.layout.lj_plug_person_fragment_center);
      sKeys.put("layout/lj_plug_qf_activity_buddha_0", R.layout.lj_plug_qf_activity_buddha);
      sKeys.put("layout/lj_plug_qf_activity_buddha_num_record_0", R.layout.lj_plug_qf_activity_buddha_num_record);
      sKeys.put("layout/lj_plug_qf_activity_buddha_use_explain_0", R.layout.lj_plug_qf_activity_buddha_use_explain);
      sKeys.put("layout/lj_plug_qf_activity_prop_shop_0", R.layout.lj_plug_qf_activity_prop_shop);
      sKeys.put("layout/lj_plug_qf_adapter_buddha_0", R.layout.lj_plug_qf_adapter_buddha);
      sKeys.put("layout/lj_plug_qf_adapter_buddha_prop_pay_0", R.layout.lj_plug_qf_adapter_buddha_prop_pay);
      sKeys.put("layout/lj_plug_vip_activity_center_0", R.layout.lj_plug_vip_activity_center);
      sKeys.put("layout/lj_plug_vip_activity_guide_0", R.layout.lj_plug_vip_activity_guide);
      sKeys.put("layout/lj_plug_vip_activity_intro_0", R.layout.lj_plug_vip_activity_intro);
      sKeys.put("layout/lj_plug_vip_adapter_detail_info_0", R.layout.lj_plug_vip_adapter_detail_info);
      sKeys.put("layout/lj_plug_vip_adapter_detail_welfare_0", R.layout.lj_plug_vip_adapter_detail_welfare);
      sKeys.put("layout/lj_plug_vip_adapter_power_0", R.layout.lj_plug_vip_adapter_power);
      sKeys.put("layout/lj_plug_vip_adapter_record_0", R.layout.lj_plug_vip_adapter_record);
      sKeys.put("layout/lj_plug_vip_fragment_equity_0", R.layout.lj_plug_vip_fragment_equity);
      sKeys.put("layout/lj_plug_vip_fragment_record_0", R.layout.lj_plug_vip_fragment_record);
      sKeys.put("layout/lj_plug_wish_fragment_0", R.layout.lj_plug_wish_fragment);
      sKeys.put("layout/lj_plug_zw_activity_life_chart_0", R.layout.lj_plug_zw_activity_life_chart);
      sKeys.put("layout/lj_plug_zw_activity_main_0", R.layout.lj_plug_zw_activity_main);
      sKeys.put("layout/lj_plug_zw_activity_month_analyse_0", R.layout.lj_plug_zw_activity_month_analyse);
      sKeys.put("layout/lj_plug_zw_activity_month_chart_0", R.layout.lj_plug_zw_activity_month_chart);
      sKeys.put("layout/lj_plug_zw_activity_year_analyse_0", R.layout.lj_plug_zw_activity_year_analyse);
      sKeys.put("layout/lj_plug_zw_activity_year_chart_0", R.layout.lj_plug_zw_activity_year_chart);
      sKeys.put("layout/lj_plug_zw_adapter_life_analyse_center_0", R.layout.lj_plug_zw_adapter_life_analyse_center);
      sKeys.put("layout/lj_plug_zw_adapter_life_analyse_center_child_0", R.layout.lj_plug_zw_adapter_life_analyse_center_child);
      sKeys.put("layout/lj_plug_zw_adapter_life_analyse_top_0", R.layout.lj_plug_zw_adapter_life_analyse_top);
      sKeys.put("layout/lj_plug_zw_adapter_master_suggest_0", R.layout.lj_plug_zw_adapter_master_suggest);
      sKeys.put("layout/lj_plug_zw_adapter_month_analyse_0", R.layout.lj_plug_zw_adapter_month_analyse);
      sKeys.put("layout/lj_plug_zw_adapter_month_analyse_detail_0", R.layout.lj_plug_zw_adapter_month_analyse_detail);
      sKeys.put("layout/lj_plug_zw_adapter_year_analyse_0", R.layout.lj_plug_zw_adapter_year_analyse);
      sKeys.put("layout/lj_plug_zw_adapter_year_analyse_detail_0", R.layout.lj_plug_zw_adapter_year_analyse_detail);
      sKeys.put("layout/lj_plug_zw_adapter_year_analyse_detail_center_0", R.layout.lj_plug_zw_adapter_year_analyse_detail_center);
      sKeys.put("layout/lj_plug_zw_fragment_life_analyse_0", R.layout.lj_plug_zw_fragment_life_analyse);
      sKeys.put("layout/lj_plug_zw_fragment_life_analyse_multi_0", R.layout.lj_plug_zw_fragment_life_analyse_multi);
      sKeys.put("layout/lj_plug_zw_fragment_master_suggest_0", R.layout.lj_plug_zw_fragment_master_suggest);
      sKeys.put("layout/lj_plug_zw_fragment_year_analyse_0", R.layout.lj_plug_zw_fragment_year_analyse);
      sKeys.put("layout/lj_zw_adapter_main_0", R.layout.lj_zw_adapter_main);
      sKeys.put("layout/lj_zw_pan_gong_0", R.layout.lj_zw_pan_gong);
      sKeys.put("layout/plug_activity_teacher_wechat_help_0", R.layout.plug_activity_teacher_wechat_help);
      sKeys.put("layout/plug_binder_teacher_wechat_help_0", R.layout.plug_binder_teacher_wechat_help);
      // Last of the 80 entries, matching local 80 and the final case of getDataBinder.
      sKeys.put("layout/plug_fragment_zw_life_chart_0", R.layout.plug_fragment_zw_life_chart);
    }
  }
}
