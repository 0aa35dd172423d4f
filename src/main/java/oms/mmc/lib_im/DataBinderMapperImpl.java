/*
 * Maps this module's layout resources to their generated view-binding classes for the data binding
 * library. Two static tables do the lookups: layoutIdToCode turns a resource id into a dense code
 * from 1 to 124, and the lazily loaded tagToLayoutId turns a root-view tag string back into a
 * resource id. getDataBinder reads the code, requires the root view to carry the exact tag
 * expected for that layout, and constructs the paired binding class. It splits the codes across
 * two switches and a helper for codes above 100. Unknown layouts yield null or 0,
 * collectDependencies lists the other modules' mappers for the library to consult, and BrIdLookup
 * turns variable ids back into names.
 */
package oms.mmc.lib_im;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding4.TeacherItemSystemMessageConversationBinding;
import app.databinding4.AssessFragmentBinding;
import app.databinding4.RechargeItemBinding;
import app.databinding4.UserChangeTeacherBinding;
import app.databinding4.MessageTextBinding;
import app.databinding4.CustomizedPackageBinding;
import app.databinding4.CallingBindingImpl;
import app.databinding4.AutoMessageListBinding;
import app.databinding4.DialogConfirmBinding;
import app.databinding4.UpgradeTabsBinding;
import app.databinding4.RechargeProductBinding;
import app.databinding4.ItemCardMessageBinding;
import app.databinding4.ItemTextMessageBinding;
import app.databinding4.ItemGiftPackageBinding;
import app.databinding4.ImChatRoomBinding;
import app.databinding4.MyAnswerListBinding;
import app.databinding4.DialogConfirmBinding2;
import app.databinding4.OrdersBinding;
import app.databinding4.UserChangeTeacherBinding2;
import app.databinding4.ProductGraphicItemBinding;
import app.databinding4.ChatTextMessageBinding;
import app.databinding4.ChatVoiceMessageBinding;
import app.databinding4.LuckyPackageItemBinding;
import app.databinding4.TeacherActivityOrderDetailsConnectBinding;
import app.databinding4.TeacherListBinding;
import app.databinding4.UserHistoryConnectBinding2;
import app.databinding4.ItemMessageTimeBinding;
import app.databinding4.VoiceMessageItemBinding;
import app.databinding4.RechargePackageItemBinding;
import app.databinding4.RecyclerListBinding;
import app.databinding4.ConversationCategoryBinding;
import app.databinding4.ConversationItemBinding;
import app.databinding4.TeacherRecommendPackageBinding;
import app.databinding4.PersonalInfoBinding2;
import app.databinding4.RechargeCenterBinding;
import app.databinding4.MessageItemBinding;
import app.databinding4.GiftPriceEditDialogBinding;
import app.databinding4.ConnectBalanceBinding;
import app.databinding4.UserOrderRecordBinding;
import app.databinding4.TeacherChatLabelsBinding;
import app.databinding4.ProductIntroListBinding;
import app.databinding4.ConversationItemBindingImpl;
import app.databinding4.ChatTimeBindingImpl;
import app.databinding4.GiftCoinItemBindingImpl;
import app.databinding4.TeacherCancelConfirmBinding;
import app.databinding4.TeacherAllQuestionBinding2;
import app.databinding4.TitleBarBinding;
import app.databinding4.MenuItemBinding;
import app.databinding4.ConversationCategoryBinding3;
import app.databinding4.QuestionDetailsBinding;
import app.databinding4.XzShaiZiReportItemBinding;
import app.databinding4.MessageItemBinding2;
import app.databinding4.ServiceConfirmDialogBinding;
import app.databinding4.TeacherFansBinding;
import app.databinding4.ConversationSearchBinding;
import app.databinding4.RemarkEditBindingImpl;
import app.databinding4.EvaluateItemBindingImpl;
import app.databinding4.MessageItemBindingImpl;
import app.databinding4.QuestionItemBinding;
import app.databinding4.FastReplyListBinding;
import app.databinding4.TabPagerBinding;
import app.databinding4.EvaluateReconnectGuideBinding;
import app.databinding4.RechargeBalanceBinding;
import app.databinding4.EvaluateListBinding2;
import app.databinding4.TeacherSettingBinding;
import app.databinding4.FastReplyBinding;
import app.databinding4.UserChatBinding;
import app.databinding4.ChatTimeBinding;
import app.databinding4.FansItemBinding;
import app.databinding4.HistoryMarriageRecordBinding2;
import app.databinding4.BannerBinding;
import app.databinding4.FansSearchBinding2;
import app.databinding4.SystemMessageBinding2;
import app.databinding4.FastReplyItemBinding;
import app.databinding4.ChatTimeBinding2;
import app.databinding4.PackageItemBinding;
import app.databinding4.HistorySingleRecordBinding2;
import app.databinding4.TabPagerBinding2;
import app.databinding4.RechargeProductBinding2;
import app.databinding4.FastReplyBinding2;
import app.databinding4.TitleViewBinding;
import app.databinding4.MessageItemBinding3;
import app.databinding4.PackageItemBinding2;
import app.databinding4.PayDialogBinding;
import app.databinding4.UserQuestionListBinding;
import app.databinding4.ConversationBinding;
import app.databinding4.RechargeProductBinding3;
import app.databinding4.FastReplyEditBinding2;
import app.databinding4.ChatMessageItemBinding;
import app.databinding4.PackageItemBinding3;
import app.databinding4.DiceBinding;
import app.databinding4.TeacherIncomeBinding;
import app.databinding4.ImMenuItemBinding;
import app.databinding4.RechargeProductListBinding;
import app.databinding4.MessageTimeBinding;
import app.databinding4.CustomizedPackageBinding2;
import app.databinding4.TeacherHomeBinding;
import app.databinding4.XzDiceDetailBinding;
import app.databinding4.QuestionHallBinding;
import app.databinding4.ImAdapterTeacherListBinding;
import app.databinding4.ImBinderChatMessageSuperCardBinding;
import app.databinding4.TeacherItemHistoryRecordMarriageBinding;
import app.databinding4.TeacherItemMessageConfigBinding;
import app.databinding4.TeacherItemMyAnswerBinding;
import app.databinding4.TeacherItemOrdersConnectErrorBinding;
import app.databinding4.TeacherItemOrdersLuckyBinding;
import app.databinding4.TeacherItemProductIntroVideoBinding;
import app.databinding4.TeacherItemQuestionHallBinding;
import app.databinding4.TeacherItemSystemMessageBinding;
import app.databinding4.TeacherItemUserGraphicsBinding;

/**
 * Stateless apart from the static tables, which are filled during class initialisation and only
 * read afterwards, so a single instance can serve any number of lookups. Every public method
 * answers from those tables or from the switch statements below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Codes run densely from 1 to 124 in alphabetical order of the layout names. 0 is never assigned
   * because SparseIntArray.get returns 0 for a missing key, so 0 is how getDataBinder recognises a
   * layout that is not registered here.
   */
  static final int LAYOUT_IMACTIVITYASSESS = 1;

  static final int LAYOUT_IMACTIVITYCHANGETEACHER = 2;

  static final int LAYOUT_IMACTIVITYHISTORYCONNECT = 3;

  static final int LAYOUT_IMACTIVITYRECHARGECENTER = 4;

  static final int LAYOUT_IMACTIVITYTEACHERALLQUESTION = 5;

  static final int LAYOUT_IMACTIVITYTEACHERFANS = 6;

  static final int LAYOUT_IMACTIVITYTEACHERRECOMMENDPACKAGE = 7;

  static final int LAYOUT_IMACTIVITYUSERCHAT = 8;

  static final int LAYOUT_IMACTIVITYUSERTEACHERLIST = 9;

  /**
   * Codes 10 to 12 are the adapter layouts. Like every code from 1 to 50, they are resolved by the
   * first switch in getDataBinder.
   */
  static final int LAYOUT_IMADAPTERASKQUESTION = 10;

  static final int LAYOUT_IMADAPTERMENU = 11;

  static final int LAYOUT_IMADAPTERTEACHERLIST = 12;

  /**
   * Codes 13 to 41 are the binder layouts. Each maps to exactly one binding class in the first
   * switch, and several of those classes have near-identical names, so read the pairing from the
   * case rather than inferring it.
   */
  static final int LAYOUT_IMBINDERCHANGETEACHER = 13;

  static final int LAYOUT_IMBINDERCHATMESSAGEAGREESERVICE = 14;

  static final int LAYOUT_IMBINDERCHATMESSAGECALLING = 15;

  static final int LAYOUT_IMBINDERCHATMESSAGECARD = 16;

  static final int LAYOUT_IMBINDERCHATMESSAGEDOUBLERECORD = 17;

  static final int LAYOUT_IMBINDERCHATMESSAGEPACKAGE = 18;

  static final int LAYOUT_IMBINDERCHATMESSAGEPHOTO = 19;

  static final int LAYOUT_IMBINDERCHATMESSAGERECOMMENDGIFT = 20;

  static final int LAYOUT_IMBINDERCHATMESSAGERECOMMENDPACKAGE = 21;

  static final int LAYOUT_IMBINDERCHATMESSAGERECOMMENDSERVICE = 22;

  static final int LAYOUT_IMBINDERCHATMESSAGERECORD = 23;

  static final int LAYOUT_IMBINDERCHATMESSAGEREPORT = 24;

  static final int LAYOUT_IMBINDERCHATMESSAGESUPERCARD = 25;

  static final int LAYOUT_IMBINDERCHATMESSAGESYSTEM = 26;

  static final int LAYOUT_IMBINDERCHATMESSAGETEXT = 27;

  static final int LAYOUT_IMBINDERCHATMESSAGEVIDEO = 28;

  static final int LAYOUT_IMBINDERCHATMESSAGEVOICE = 29;

  static final int LAYOUT_IMBINDERCHATMESSAGEWECHATHELPER = 30;

  static final int LAYOUT_IMBINDERGIFT = 31;

  static final int LAYOUT_IMBINDERTEACHERALLQUESTION = 32;

  static final int LAYOUT_IMBINDERTEACHERFANS = 33;

  static final int LAYOUT_IMBINDERTEACHERRECOMMENDPACKAGE = 34;

  static final int LAYOUT_IMBINDERTEACHERRECOMMENDPACKAGEADJUST = 35;

  static final int LAYOUT_IMBINDERTEACHERRECOMMENDPACKAGECONNECT = 36;

  static final int LAYOUT_IMBINDERTEACHERRECOMMENDPACKAGECUSTOMIZED = 37;

  static final int LAYOUT_IMBINDERTEACHERRECOMMENDPACKAGECUSTOMIZEDPRODUCT = 38;

  static final int LAYOUT_IMBINDERTEACHERRECOMMENDPACKAGEGIFT = 39;

  static final int LAYOUT_IMBINDERTEACHERRECOMMENDPACKAGELUCKY = 40;

  static final int LAYOUT_IMBINDERTEACHERRECOMMENDPACKAGERECHARGE = 41;

  /**
   * Codes 42 to 45 are dialog layouts and 46 to 50 fragment layouts, the last ones the first
   * switch handles.
   */
  static final int LAYOUT_IMDIALOGBILLINGTYPEPICKER = 42;

  static final int LAYOUT_IMDIALOGCARETIP = 43;

  static final int LAYOUT_IMDIALOGEVALUATERECONNECTGUIDE = 44;

  static final int LAYOUT_IMDIALOGLIVEPAY = 45;

  static final int LAYOUT_IMFRAGMENTCALL = 46;

  static final int LAYOUT_IMFRAGMENTCHAT = 47;

  static final int LAYOUT_IMFRAGMENTTEACHERLIST = 48;

  static final int LAYOUT_IMFRAGMENTTEACHERPACKAGERECOMMENDLIST = 49;

  static final int LAYOUT_IMFRAGMENTTEACHERUSERORDERRECORD = 50;

  /**
   * 51 is the first code past the first switch. It falls through that switch unmatched and is
   * picked up by the second block, whose guard is localizedLayoutId > 50.
   */
  static final int LAYOUT_IMITEMGRIDMENU = 51;

  static final int LAYOUT_IMITEMRECHARGEBALANCE = 52;

  static final int LAYOUT_IMITEMRECHARGEBANNERBLOCK = 53;

  static final int LAYOUT_IMITEMRECHARGECONNECTBLOCK = 54;

  static final int LAYOUT_IMITEMRECHARGECONNECTPRODUCT = 55;

  static final int LAYOUT_IMITEMRECHARGECURRENCYBLOCK = 56;

  static final int LAYOUT_IMITEMRECHARGECURRENCYPRODUCT = 57;

  static final int LAYOUT_IMITEMRECHARGEGRAPHICSBLOCK = 58;

  static final int LAYOUT_IMITEMRECHARGEGRAPHICSPRODUCT = 59;

  static final int LAYOUT_IMLAYOUTGRIDPAGER = 60;

  /**
   * From 61 on, the codes belong to layouts whose names begin with teacher_, and the alphabetical
   * numbering continues without gaps.
   */
  static final int LAYOUT_TEACHERACTIVITYCHAT = 61;

  static final int LAYOUT_TEACHERACTIVITYCONVERSATIONCATEGORY = 62;

  static final int LAYOUT_TEACHERACTIVITYCONVERSATIONSEARCH = 63;

  static final int LAYOUT_TEACHERACTIVITYEVALUATELIST = 64;

  static final int LAYOUT_TEACHERACTIVITYFANSSEARCH = 65;

  static final int LAYOUT_TEACHERACTIVITYFASTREPLY = 66;

  static final int LAYOUT_TEACHERACTIVITYFASTREPLYEDIT = 67;

  static final int LAYOUT_TEACHERACTIVITYHOME = 68;

  static final int LAYOUT_TEACHERACTIVITYMESSAGECONFIG = 69;

  static final int LAYOUT_TEACHERACTIVITYMYANSWER = 70;

  static final int LAYOUT_TEACHERACTIVITYORDERDETAILSCONNECT = 71;

  static final int LAYOUT_TEACHERACTIVITYPERSONALINFO = 72;

  static final int LAYOUT_TEACHERACTIVITYPRODUCTINTRO = 73;

  static final int LAYOUT_TEACHERACTIVITYQUESTIONDETAILS = 74;

  static final int LAYOUT_TEACHERACTIVITYREMARKEDIT = 75;

  static final int LAYOUT_TEACHERACTIVITYSETTINGS = 76;

  static final int LAYOUT_TEACHERACTIVITYSYSTEMMESSAGELIST = 77;

  static final int LAYOUT_TEACHERACTIVITYUSERQUESTION = 78;

  static final int LAYOUT_TEACHERACTIVITYXZDICE = 79;

  static final int LAYOUT_TEACHERACTIVITYXZDICEREPORT = 80;

  static final int LAYOUT_TEACHERDIALOGANSWERPOSTSUCCESS = 81;

  static final int LAYOUT_TEACHERDIALOGANSWERINGTIPS = 82;

  static final int LAYOUT_TEACHERDIALOGCONVERSATIONCATEGORYEDIT = 83;

  static final int LAYOUT_TEACHERDIALOGGIFTPRICEEDIT = 84;

  static final int LAYOUT_TEACHERDIALOGMESSAGE = 85;

  static final int LAYOUT_TEACHERDIALOGSMSEDIT = 86;

  static final int LAYOUT_TEACHERFRAGMENTFASTREPLYLIST = 87;

  static final int LAYOUT_TEACHERFRAGMENTHISTORYMARRIAGERECORD = 88;

  static final int LAYOUT_TEACHERFRAGMENTHISTORYSINGLERECORD = 89;

  static final int LAYOUT_TEACHERFRAGMENTMAINCONVERSATION = 90;

  static final int LAYOUT_TEACHERFRAGMENTMAININCOME = 91;

  static final int LAYOUT_TEACHERFRAGMENTMAINQUESTION = 92;

  static final int LAYOUT_TEACHERFRAGMENTMAINUPGRADE = 93;

  static final int LAYOUT_TEACHERFRAGMENTORDERS = 94;

  static final int LAYOUT_TEACHERITEMCONVERSATION = 95;

  static final int LAYOUT_TEACHERITEMCONVERSATIONSEARCH = 96;

  static final int LAYOUT_TEACHERITEMDICEDETAILCONTENT = 97;

  static final int LAYOUT_TEACHERITEMEVALUATELIST = 98;

  static final int LAYOUT_TEACHERITEMFASTREPLY = 99;

  /**
   * 100 is the highest code the second switch covers. Each switch holds a contiguous range bounded
   * by the guards 50 and 100, so any renumbering must keep every case inside the range of the
   * block that contains it.
   */
  static final int LAYOUT_TEACHERITEMFASTREPLYSORT = 100;

  /**
   * 101 starts the range handled only by getTeacherItemDataBinder, reached through the
   * localizedLayoutId > 100 guard after both switches have missed.
   */
  static final int LAYOUT_TEACHERITEMHISTORYRECORDMARRIAGE = 101;

  static final int LAYOUT_TEACHERITEMHISTORYRECORDSINGLE = 102;

  static final int LAYOUT_TEACHERITEMMESSAGECONFIG = 103;

  static final int LAYOUT_TEACHERITEMMYANSWER = 104;

  static final int LAYOUT_TEACHERITEMORDERSADJUST = 105;

  static final int LAYOUT_TEACHERITEMORDERSCALLPACKAGE = 106;

  static final int LAYOUT_TEACHERITEMORDERSCONNECT = 107;

  static final int LAYOUT_TEACHERITEMORDERSCONNECTERROR = 108;

  static final int LAYOUT_TEACHERITEMORDERSGIFT = 109;

  static final int LAYOUT_TEACHERITEMORDERSLUCKY = 110;

  static final int LAYOUT_TEACHERITEMORDERSQUICK = 111;

  static final int LAYOUT_TEACHERITEMPRODUCTINTRO = 112;

  static final int LAYOUT_TEACHERITEMPRODUCTINTROVIDEO = 113;

  static final int LAYOUT_TEACHERITEMQUESTIONDETAILSANSWER = 114;

  static final int LAYOUT_TEACHERITEMQUESTIONHALL = 115;

  static final int LAYOUT_TEACHERITEMSYSTEMMESSAGE = 116;

  static final int LAYOUT_TEACHERITEMSYSTEMMESSAGECONVERSATION = 117;

  static final int LAYOUT_TEACHERITEMUSERADJUST = 118;

  static final int LAYOUT_TEACHERITEMUSERCONNECT = 119;

  static final int LAYOUT_TEACHERITEMUSERCONNECTERROR = 120;

  static final int LAYOUT_TEACHERITEMUSERGIFT = 121;

  static final int LAYOUT_TEACHERITEMUSERGRAPHICS = 122;

  static final int LAYOUT_TEACHERITEMUSERLUCKY = 123;

  /**
   * 124 is the highest code and equals the number of registered layouts, which is also the initial
   * capacity given to both lookup tables.
   */
  static final int LAYOUT_TEACHERITEMUSERQUESTION = 124;

  /**
   * Filled by the static block below when the class loads. It is keyed by R.layout ids, which are
   * neither small nor contiguous, hence a sparse array rather than an int array indexed by id.
   * Looking up any id not put here returns 0.
   */
  public static final SparseIntArray layoutIdToCode = new SparseIntArray(124);

  /**
   * Held in its own static nested class so the 124-entry string map is built only when getLayoutId
   * first touches it, not when the outer class is initialised for getDataBinder.
   */
  public static class LayoutIdLookup {

    /**
     * Keys are the full tag strings the generated layouts stamp on their root view, including the
     * layout/ prefix and the _0 suffix, and values are R.layout ids. Lookup is an exact string
     * match, so a tag that differs in case or suffix finds nothing.
     */
    public static final HashMap<String,Integer> tagToLayoutId = new HashMap<>(124);

    static {
      // Example: getLayoutId("layout/im_activity_assess_0") returns R.layout.im_activity_assess,
      // layoutIdToCode maps that id to 1, and the first switch turns code 1 into
      // AssessFragmentBinding.
      tagToLayoutId.put("layout/im_activity_assess_0", Integer.valueOf(R.layout.im_activity_assess));
      tagToLayoutId.put("layout/im_activity_change_teacher_0", Integer.valueOf(R.layout.im_activity_change_teacher));
      tagToLayoutId.put("layout/im_activity_history_connect_0", Integer.valueOf(R.layout.im_activity_history_connect));
      tagToLayoutId.put("layout/im_activity_recharge_center_0", Integer.valueOf(R.layout.im_activity_recharge_center));
      tagToLayoutId.put("layout/im_activity_teacher_all_question_0", Integer.valueOf(R.layout.im_activity_teacher_all_question));
      tagToLayoutId.put("layout/im_activity_teacher_fans_0", Integer.valueOf(R.layout.im_activity_teacher_fans));
      tagToLayoutId.put("layout/im_activity_teacher_recommend_package_0", Integer.valueOf(R.layout.im_activity_teacher_recommend_package));
      tagToLayoutId.put("layout/im_activity_user_chat_0", Integer.valueOf(R.layout.im_activity_user_chat));
      tagToLayoutId.put("layout/im_activity_user_teacher_list_0", Integer.valueOf(R.layout.im_activity_user_teacher_list));
      tagToLayoutId.put("layout/im_adapter_ask_question_0", Integer.valueOf(R.layout.im_adapter_ask_question));
      tagToLayoutId.put("layout/im_adapter_menu_0", Integer.valueOf(R.layout.im_adapter_menu));
      tagToLayoutId.put("layout/im_adapter_teacher_list_0", Integer.valueOf(R.layout.im_adapter_teacher_list));
      tagToLayoutId.put("layout/im_binder_change_teacher_0", Integer.valueOf(R.layout.im_binder_change_teacher));
      tagToLayoutId.put("layout/im_binder_chat_message_agree_service_0", Integer.valueOf(R.layout.im_binder_chat_message_agree_service));
      tagToLayoutId.put("layout/im_binder_chat_message_calling_0", Integer.valueOf(R.layout.im_binder_chat_message_calling));
      tagToLayoutId.put("layout/im_binder_chat_message_card_0", Integer.valueOf(R.layout.im_binder_chat_message_card));
      tagToLayoutId.put("layout/im_binder_chat_message_double_record_0", Integer.valueOf(R.layout.im_binder_chat_message_double_record));
      tagToLayoutId.put("layout/im_binder_chat_message_package_0", Integer.valueOf(R.layout.im_binder_chat_message_package));
      tagToLayoutId.put("layout/im_binder_chat_message_photo_0", Integer.valueOf(R.layout.im_binder_chat_message_photo));
      tagToLayoutId.put("layout/im_binder_chat_message_recommend_gift_0", Integer.valueOf(R.layout.im_binder_chat_message_recommend_gift));
      tagToLayoutId.put("layout/im_binder_chat_message_recommend_package_0", Integer.valueOf(R.layout.im_binder_chat_message_recommend_package));
      tagToLayoutId.put("layout/im_binder_chat_message_recommend_service_0", Integer.valueOf(R.layout.im_binder_chat_message_recommend_service));
      tagToLayoutId.put("layout/im_binder_chat_message_record_0", Integer.valueOf(R.layout.im_binder_chat_message_record));
      tagToLayoutId.put("layout/im_binder_chat_message_report_0", Integer.valueOf(R.layout.im_binder_chat_message_report));
      tagToLayoutId.put("layout/im_binder_chat_message_super_card_0", Integer.valueOf(R.layout.im_binder_chat_message_super_card));
      tagToLayoutId.put("layout/im_binder_chat_message_system_0", Integer.valueOf(R.layout.im_binder_chat_message_system));
      tagToLayoutId.put("layout/im_binder_chat_message_text_0", Integer.valueOf(R.layout.im_binder_chat_message_text));
      tagToLayoutId.put("layout/im_binder_chat_message_video_0", Integer.valueOf(R.layout.im_binder_chat_message_video));
      tagToLayoutId.put("layout/im_binder_chat_message_voice_0", Integer.valueOf(R.layout.im_binder_chat_message_voice));
      tagToLayoutId.put("layout/im_binder_chat_message_wechat_helper_0", Integer.valueOf(R.layout.im_binder_chat_message_wechat_helper));
      tagToLayoutId.put("layout/im_binder_gift_0", Integer.valueOf(R.layout.im_binder_gift));
      tagToLayoutId.put("layout/im_binder_teacher_all_question_0", Integer.valueOf(R.layout.im_binder_teacher_all_question));
      tagToLayoutId.put("layout/im_binder_teacher_fans_0", Integer.valueOf(R.layout.im_binder_teacher_fans));
      tagToLayoutId.put("layout/im_binder_teacher_recommend_package_0", Integer.valueOf(R.layout.im_binder_teacher_recommend_package));
      tagToLayoutId.put("layout/im_binder_teacher_recommend_package_adjust_0", Integer.valueOf(R.layout.im_binder_teacher_recommend_package_adjust));
      tagToLayoutId.put("layout/im_binder_teacher_recommend_package_connect_0", Integer.valueOf(R.layout.im_binder_teacher_recommend_package_connect));
      tagToLayoutId.put("layout/im_binder_teacher_recommend_package_customized_0", Integer.valueOf(R.layout.im_binder_teacher_recommend_package_customized));
      tagToLayoutId.put("layout/im_binder_teacher_recommend_package_customized_product_0", Integer.valueOf(R.layout.im_binder_teacher_recommend_package_customized_product));
      tagToLayoutId.put("layout/im_binder_teacher_recommend_package_gift_0", Integer.valueOf(R.layout.im_binder_teacher_recommend_package_gift));
      tagToLayoutId.put("layout/im_binder_teacher_recommend_package_lucky_0", Integer.valueOf(R.layout.im_binder_teacher_recommend_package_lucky));
      tagToLayoutId.put("layout/im_binder_teacher_recommend_package_recharge_0", Integer.valueOf(R.layout.im_binder_teacher_recommend_package_recharge));
      tagToLayoutId.put("layout/im_dialog_billing_type_picker_0", Integer.valueOf(R.layout.im_dialog_billing_type_picker));
      tagToLayoutId.put("layout/im_dialog_care_tip_0", Integer.valueOf(R.layout.im_dialog_care_tip));
      tagToLayoutId.put("layout/im_dialog_evaluate_reconnect_guide_0", Integer.valueOf(R.layout.im_dialog_evaluate_reconnect_guide));
      tagToLayoutId.put("layout/im_dialog_live_pay_0", Integer.valueOf(R.layout.im_dialog_live_pay));
      tagToLayoutId.put("layout/im_fragment_call_0", Integer.valueOf(R.layout.im_fragment_call));
      tagToLayoutId.put("layout/im_fragment_chat_0", Integer.valueOf(R.layout.im_fragment_chat));
      tagToLayoutId.put("layout/im_fragment_teacher_list_0", Integer.valueOf(R.layout.im_fragment_teacher_list));
      tagToLayoutId.put("layout/im_fragment_teacher_package_recommend_list_0", Integer.valueOf(R.layout.im_fragment_teacher_package_recommend_list));
      tagToLayoutId.put("layout/im_fragment_teacher_user_order_record_0", Integer.valueOf(R.layout.im_fragment_teacher_user_order_record));
      tagToLayoutId.put("layout/im_item_grid_menu_0", Integer.valueOf(R.layout.im_item_grid_menu));
      tagToLayoutId.put("layout/im_item_recharge_balance_0", Integer.valueOf(R.layout.im_item_recharge_balance));
      tagToLayoutId.put("layout/im_item_recharge_banner_block_0", Integer.valueOf(R.layout.im_item_recharge_banner_block));
      tagToLayoutId.put("layout/im_item_recharge_connect_block_0", Integer.valueOf(R.layout.im_item_recharge_connect_block));
      tagToLayoutId.put("layout/im_item_recharge_connect_product_0", Integer.valueOf(R.layout.im_item_recharge_connect_product));
      tagToLayoutId.put("layout/im_item_recharge_currency_block_0", Integer.valueOf(R.layout.im_item_recharge_currency_block));
      tagToLayoutId.put("layout/im_item_recharge_currency_product_0", Integer.valueOf(R.layout.im_item_recharge_currency_product));
      tagToLayoutId.put("layout/im_item_recharge_graphics_block_0", Integer.valueOf(R.layout.im_item_recharge_graphics_block));
      tagToLayoutId.put("layout/im_item_recharge_graphics_product_0", Integer.valueOf(R.layout.im_item_recharge_graphics_product));
      // Entry for code 60, the last of the im_ layouts. The teacher_ entries that follow keep the
      // same alphabetical order as the constants, which makes it easy to check the three lists
      // against each other.
      tagToLayoutId.put("layout/im_layout_grid_pager_0", Integer.valueOf(R.layout.im_layout_grid_pager));
      tagToLayoutId.put("layout/teacher_activity_chat_0", Integer.valueOf(R.layout.teacher_activity_chat));
      tagToLayoutId.put("layout/teacher_activity_conversation_category_0", Integer.valueOf(R.layout.teacher_activity_conversation_category));
      tagToLayoutId.put("layout/teacher_activity_conversation_search_0", Integer.valueOf(R.layout.teacher_activity_conversation_search));
      tagToLayoutId.put("layout/teacher_activity_evaluate_list_0", Integer.valueOf(R.layout.teacher_activity_evaluate_list));
      tagToLayoutId.put("layout/teacher_activity_fans_search_0", Integer.valueOf(R.layout.teacher_activity_fans_search));
      tagToLayoutId.put("layout/teacher_activity_fast_reply_0", Integer.valueOf(R.layout.teacher_activity_fast_reply));
      tagToLayoutId.put("layout/teacher_activity_fast_reply_edit_0", Integer.valueOf(R.layout.teacher_activity_fast_reply_edit));
      tagToLayoutId.put("layout/teacher_activity_home_0", Integer.valueOf(R.layout.teacher_activity_home));
      tagToLayoutId.put("layout/teacher_activity_message_config_0", Integer.valueOf(R.layout.teacher_activity_message_config));
      tagToLayoutId.put("layout/teacher_activity_my_answer_0", Integer.valueOf(R.layout.teacher_activity_my_answer));
      tagToLayoutId.put("layout/teacher_activity_order_details_connect_0", Integer.valueOf(R.layout.teacher_activity_order_details_connect));
      tagToLayoutId.put("layout/teacher_activity_personal_info_0", Integer.valueOf(R.layout.teacher_activity_personal_info));
      tagToLayoutId.put("layout/teacher_activity_product_intro_0", Integer.valueOf(R.layout.teacher_activity_product_intro));
      tagToLayoutId.put("layout/teacher_activity_question_details_0", Integer.valueOf(R.layout.teacher_activity_question_details));
      tagToLayoutId.put("layout/teacher_activity_remark_edit_0", Integer.valueOf(R.layout.teacher_activity_remark_edit));
      tagToLayoutId.put("layout/teacher_activity_settings_0", Integer.valueOf(R.layout.teacher_activity_settings));
      tagToLayoutId.put("layout/teacher_activity_system_message_list_0", Integer.valueOf(R.layout.teacher_activity_system_message_list));
      tagToLayoutId.put("layout/teacher_activity_user_question_0", Integer.valueOf(R.layout.teacher_activity_user_question));
      tagToLayoutId.put("layout/teacher_activity_xz_dice_0", Integer.valueOf(R.layout.teacher_activity_xz_dice));
      tagToLayoutId.put("layout/teacher_activity_xz_dice_report_0", Integer.valueOf(R.layout.teacher_activity_xz_dice_report));
      tagToLayoutId.put("layout/teacher_dialog_answer_post_success_0", Integer.valueOf(R.layout.teacher_dialog_answer_post_success));
      tagToLayoutId.put("layout/teacher_dialog_answering_tips_0", Integer.valueOf(R.layout.teacher_dialog_answering_tips));
      tagToLayoutId.put("layout/teacher_dialog_conversation_category_edit_0", Integer.valueOf(R.layout.teacher_dialog_conversation_category_edit));
      tagToLayoutId.put("layout/teacher_dialog_gift_price_edit_0", Integer.valueOf(R.layout.teacher_dialog_gift_price_edit));
      tagToLayoutId.put("layout/teacher_dialog_message_0", Integer.valueOf(R.layout.teacher_dialog_message));
      tagToLayoutId.put("layout/teacher_dialog_sms_edit_0", Integer.valueOf(R.layout.teacher_dialog_sms_edit));
      tagToLayoutId.put("layout/teacher_fragment_fast_reply_list_0", Integer.valueOf(R.layout.teacher_fragment_fast_reply_list));
      tagToLayoutId.put("layout/teacher_fragment_history_marriage_record_0", Integer.valueOf(R.layout.teacher_fragment_history_marriage_record));
      tagToLayoutId.put("layout/teacher_fragment_history_single_record_0", Integer.valueOf(R.layout.teacher_fragment_history_single_record));
      tagToLayoutId.put("layout/teacher_fragment_main_conversation_0", Integer.valueOf(R.layout.teacher_fragment_main_conversation));
      tagToLayoutId.put("layout/teacher_fragment_main_income_0", Integer.valueOf(R.layout.teacher_fragment_main_income));
      tagToLayoutId.put("layout/teacher_fragment_main_question_0", Integer.valueOf(R.layout.teacher_fragment_main_question));
      tagToLayoutId.put("layout/teacher_fragment_main_upgrade_0", Integer.valueOf(R.layout.teacher_fragment_main_upgrade));
      tagToLayoutId.put("layout/teacher_fragment_orders_0", Integer.valueOf(R.layout.teacher_fragment_orders));
      tagToLayoutId.put("layout/teacher_item_conversation_0", Integer.valueOf(R.layout.teacher_item_conversation));
      tagToLayoutId.put("layout/teacher_item_conversation_search_0", Integer.valueOf(R.layout.teacher_item_conversation_search));
      tagToLayoutId.put("layout/teacher_item_dice_detail_content_0", Integer.valueOf(R.layout.teacher_item_dice_detail_content));
      tagToLayoutId.put("layout/teacher_item_evaluate_list_0", Integer.valueOf(R.layout.teacher_item_evaluate_list));
      tagToLayoutId.put("layout/teacher_item_fast_reply_0", Integer.valueOf(R.layout.teacher_item_fast_reply));
      tagToLayoutId.put("layout/teacher_item_fast_reply_sort_0", Integer.valueOf(R.layout.teacher_item_fast_reply_sort));
      tagToLayoutId.put("layout/teacher_item_history_record_marriage_0", Integer.valueOf(R.layout.teacher_item_history_record_marriage));
      tagToLayoutId.put("layout/teacher_item_history_record_single_0", Integer.valueOf(R.layout.teacher_item_history_record_single));
      tagToLayoutId.put("layout/teacher_item_message_config_0", Integer.valueOf(R.layout.teacher_item_message_config));
      tagToLayoutId.put("layout/teacher_item_my_answer_0", Integer.valueOf(R.layout.teacher_item_my_answer));
      tagToLayoutId.put("layout/teacher_item_orders_adjust_0", Integer.valueOf(R.layout.teacher_item_orders_adjust));
      tagToLayoutId.put("layout/teacher_item_orders_call_package_0", Integer.valueOf(R.layout.teacher_item_orders_call_package));
      tagToLayoutId.put("layout/teacher_item_orders_connect_0", Integer.valueOf(R.layout.teacher_item_orders_connect));
      tagToLayoutId.put("layout/teacher_item_orders_connect_error_0", Integer.valueOf(R.layout.teacher_item_orders_connect_error));
      tagToLayoutId.put("layout/teacher_item_orders_gift_0", Integer.valueOf(R.layout.teacher_item_orders_gift));
      tagToLayoutId.put("layout/teacher_item_orders_lucky_0", Integer.valueOf(R.layout.teacher_item_orders_lucky));
      tagToLayoutId.put("layout/teacher_item_orders_quick_0", Integer.valueOf(R.layout.teacher_item_orders_quick));
      tagToLayoutId.put("layout/teacher_item_product_intro_0", Integer.valueOf(R.layout.teacher_item_product_intro));
      tagToLayoutId.put("layout/teacher_item_product_intro_video_0", Integer.valueOf(R.layout.teacher_item_product_intro_video));
      tagToLayoutId.put("layout/teacher_item_question_details_answer_0", Integer.valueOf(R.layout.teacher_item_question_details_answer));
      tagToLayoutId.put("layout/teacher_item_question_hall_0", Integer.valueOf(R.layout.teacher_item_question_hall));
      tagToLayoutId.put("layout/teacher_item_system_message_0", Integer.valueOf(R.layout.teacher_item_system_message));
      tagToLayoutId.put("layout/teacher_item_system_message_conversation_0", Integer.valueOf(R.layout.teacher_item_system_message_conversation));
      tagToLayoutId.put("layout/teacher_item_user_adjust_0", Integer.valueOf(R.layout.teacher_item_user_adjust));
      tagToLayoutId.put("layout/teacher_item_user_connect_0", Integer.valueOf(R.layout.teacher_item_user_connect));
      tagToLayoutId.put("layout/teacher_item_user_connect_error_0", Integer.valueOf(R.layout.teacher_item_user_connect_error));
      tagToLayoutId.put("layout/teacher_item_user_gift_0", Integer.valueOf(R.layout.teacher_item_user_gift));
      tagToLayoutId.put("layout/teacher_item_user_graphics_0", Integer.valueOf(R.layout.teacher_item_user_graphics));
      tagToLayoutId.put("layout/teacher_item_user_lucky_0", Integer.valueOf(R.layout.teacher_item_user_lucky));
      // Last of the 124 entries. Each key here matches the literal compared in the corresponding
      // case, so a tag accepted by getDataBinder also resolves through getLayoutId, and changing
      // one without the other breaks that round trip.
      tagToLayoutId.put("layout/teacher_item_user_question_0", Integer.valueOf(R.layout.teacher_item_user_question));
    }
  }

  static {
    // Runs once when DataBinderMapperImpl is initialised, so the table is complete before any
    // getDataBinder call can read it. Each put pairs a resource id with the constant for the same
    // layout name. Putting the wrong constant would route that layout to another case, where its
    // tag fails the equals check and an IllegalArgumentException is thrown.
    layoutIdToCode.put(R.layout.im_activity_assess, LAYOUT_IMACTIVITYASSESS);
    layoutIdToCode.put(R.layout.im_activity_change_teacher, LAYOUT_IMACTIVITYCHANGETEACHER);
    layoutIdToCode.put(R.layout.im_activity_history_connect, LAYOUT_IMACTIVITYHISTORYCONNECT);
    layoutIdToCode.put(R.layout.im_activity_recharge_center, LAYOUT_IMACTIVITYRECHARGECENTER);
    layoutIdToCode.put(R.layout.im_activity_teacher_all_question, LAYOUT_IMACTIVITYTEACHERALLQUESTION);
    layoutIdToCode.put(R.layout.im_activity_teacher_fans, LAYOUT_IMACTIVITYTEACHERFANS);
    layoutIdToCode.put(R.layout.im_activity_teacher_recommend_package, LAYOUT_IMACTIVITYTEACHERRECOMMENDPACKAGE);
    layoutIdToCode.put(R.layout.im_activity_user_chat, LAYOUT_IMACTIVITYUSERCHAT);
    layoutIdToCode.put(R.layout.im_activity_user_teacher_list, LAYOUT_IMACTIVITYUSERTEACHERLIST);
    layoutIdToCode.put(R.layout.im_adapter_ask_question, LAYOUT_IMADAPTERASKQUESTION);
    layoutIdToCode.put(R.layout.im_adapter_menu, LAYOUT_IMADAPTERMENU);
    layoutIdToCode.put(R.layout.im_adapter_teacher_list, LAYOUT_IMADAPTERTEACHERLIST);
    layoutIdToCode.put(R.layout.im_binder_change_teacher, LAYOUT_IMBINDERCHANGETEACHER);
    layoutIdToCode.put(R.layout.im_binder_chat_message_agree_service, LAYOUT_IMBINDERCHATMESSAGEAGREESERVICE);
    layoutIdToCode.put(R.layout.im_binder_chat_message_calling, LAYOUT_IMBINDERCHATMESSAGECALLING);
    layoutIdToCode.put(R.layout.im_binder_chat_message_card, LAYOUT_IMBINDERCHATMESSAGECARD);
    layoutIdToCode.put(R.layout.im_binder_chat_message_double_record, LAYOUT_IMBINDERCHATMESSAGEDOUBLERECORD);
    layoutIdToCode.put(R.layout.im_binder_chat_message_package, LAYOUT_IMBINDERCHATMESSAGEPACKAGE);
    layoutIdToCode.put(R.layout.im_binder_chat_message_photo, LAYOUT_IMBINDERCHATMESSAGEPHOTO);
    layoutIdToCode.put(R.layout.im_binder_chat_message_recommend_gift, LAYOUT_IMBINDERCHATMESSAGERECOMMENDGIFT);
    layoutIdToCode.put(R.layout.im_binder_chat_message_recommend_package, LAYOUT_IMBINDERCHATMESSAGERECOMMENDPACKAGE);
    layoutIdToCode.put(R.layout.im_binder_chat_message_recommend_service, LAYOUT_IMBINDERCHATMESSAGERECOMMENDSERVICE);
    layoutIdToCode.put(R.layout.im_binder_chat_message_record, LAYOUT_IMBINDERCHATMESSAGERECORD);
    layoutIdToCode.put(R.layout.im_binder_chat_message_report, LAYOUT_IMBINDERCHATMESSAGEREPORT);
    layoutIdToCode.put(R.layout.im_binder_chat_message_super_card, LAYOUT_IMBINDERCHATMESSAGESUPERCARD);
    layoutIdToCode.put(R.layout.im_binder_chat_message_system, LAYOUT_IMBINDERCHATMESSAGESYSTEM);
    layoutIdToCode.put(R.layout.im_binder_chat_message_text, LAYOUT_IMBINDERCHATMESSAGETEXT);
    layoutIdToCode.put(R.layout.im_binder_chat_message_video, LAYOUT_IMBINDERCHATMESSAGEVIDEO);
    layoutIdToCode.put(R.layout.im_binder_chat_message_voice, LAYOUT_IMBINDERCHATMESSAGEVOICE);
    layoutIdToCode.put(R.layout.im_binder_chat_message_wechat_helper, LAYOUT_IMBINDERCHATMESSAGEWECHATHELPER);
    layoutIdToCode.put(R.layout.im_binder_gift, LAYOUT_IMBINDERGIFT);
    layoutIdToCode.put(R.layout.im_binder_teacher_all_question, LAYOUT_IMBINDERTEACHERALLQUESTION);
    layoutIdToCode.put(R.layout.im_binder_teacher_fans, LAYOUT_IMBINDERTEACHERFANS);
    layoutIdToCode.put(R.layout.im_binder_teacher_recommend_package, LAYOUT_IMBINDERTEACHERRECOMMENDPACKAGE);
    layoutIdToCode.put(R.layout.im_binder_teacher_recommend_package_adjust, LAYOUT_IMBINDERTEACHERRECOMMENDPACKAGEADJUST);
    layoutIdToCode.put(R.layout.im_binder_teacher_recommend_package_connect, LAYOUT_IMBINDERTEACHERRECOMMENDPACKAGECONNECT);
    layoutIdToCode.put(R.layout.im_binder_teacher_recommend_package_customized, LAYOUT_IMBINDERTEACHERRECOMMENDPACKAGECUSTOMIZED);
    layoutIdToCode.put(R.layout.im_binder_teacher_recommend_package_customized_product, LAYOUT_IMBINDERTEACHERRECOMMENDPACKAGECUSTOMIZEDPRODUCT);
    layoutIdToCode.put(R.layout.im_binder_teacher_recommend_package_gift, LAYOUT_IMBINDERTEACHERRECOMMENDPACKAGEGIFT);
    layoutIdToCode.put(R.layout.im_binder_teacher_recommend_package_lucky, LAYOUT_IMBINDERTEACHERRECOMMENDPACKAGELUCKY);
    layoutIdToCode.put(R.layout.im_binder_teacher_recommend_package_recharge, LAYOUT_IMBINDERTEACHERRECOMMENDPACKAGERECHARGE);
    layoutIdToCode.put(R.layout.im_dialog_billing_type_picker, LAYOUT_IMDIALOGBILLINGTYPEPICKER);
    layoutIdToCode.put(R.layout.im_dialog_care_tip, LAYOUT_IMDIALOGCARETIP);
    layoutIdToCode.put(R.layout.im_dialog_evaluate_reconnect_guide, LAYOUT_IMDIALOGEVALUATERECONNECTGUIDE);
    layoutIdToCode.put(R.layout.im_dialog_live_pay, LAYOUT_IMDIALOGLIVEPAY);
    layoutIdToCode.put(R.layout.im_fragment_call, LAYOUT_IMFRAGMENTCALL);
    layoutIdToCode.put(R.layout.im_fragment_chat, LAYOUT_IMFRAGMENTCHAT);
    layoutIdToCode.put(R.layout.im_fragment_teacher_list, LAYOUT_IMFRAGMENTTEACHERLIST);
    layoutIdToCode.put(R.layout.im_fragment_teacher_package_recommend_list, LAYOUT_IMFRAGMENTTEACHERPACKAGERECOMMENDLIST);
    layoutIdToCode.put(R.layout.im_fragment_teacher_user_order_record, LAYOUT_IMFRAGMENTTEACHERUSERORDERRECORD);
    // First entry of the second tier: code 51 is handled by the switch guarded by > 50.
    layoutIdToCode.put(R.layout.im_item_grid_menu, LAYOUT_IMITEMGRIDMENU);
    layoutIdToCode.put(R.layout.im_item_recharge_balance, LAYOUT_IMITEMRECHARGEBALANCE);
    layoutIdToCode.put(R.layout.im_item_recharge_banner_block, LAYOUT_IMITEMRECHARGEBANNERBLOCK);
    layoutIdToCode.put(R.layout.im_item_recharge_connect_block, LAYOUT_IMITEMRECHARGECONNECTBLOCK);
    layoutIdToCode.put(R.layout.im_item_recharge_connect_product, LAYOUT_IMITEMRECHARGECONNECTPRODUCT);
    layoutIdToCode.put(R.layout.im_item_recharge_currency_block, LAYOUT_IMITEMRECHARGECURRENCYBLOCK);
    layoutIdToCode.put(R.layout.im_item_recharge_currency_product, LAYOUT_IMITEMRECHARGECURRENCYPRODUCT);
    layoutIdToCode.put(R.layout.im_item_recharge_graphics_block, LAYOUT_IMITEMRECHARGEGRAPHICSBLOCK);
    layoutIdToCode.put(R.layout.im_item_recharge_graphics_product, LAYOUT_IMITEMRECHARGEGRAPHICSPRODUCT);
    layoutIdToCode.put(R.layout.im_layout_grid_pager, LAYOUT_IMLAYOUTGRIDPAGER);
    layoutIdToCode.put(R.layout.teacher_activity_chat, LAYOUT_TEACHERACTIVITYCHAT);
    layoutIdToCode.put(R.layout.teacher_activity_conversation_category, LAYOUT_TEACHERACTIVITYCONVERSATIONCATEGORY);
    layoutIdToCode.put(R.layout.teacher_activity_conversation_search, LAYOUT_TEACHERACTIVITYCONVERSATIONSEARCH);
    layoutIdToCode.put(R.layout.teacher_activity_evaluate_list, LAYOUT_TEACHERACTIVITYEVALUATELIST);
    layoutIdToCode.put(R.layout.teacher_activity_fans_search, LAYOUT_TEACHERACTIVITYFANSSEARCH);
    layoutIdToCode.put(R.layout.teacher_activity_fast_reply, LAYOUT_TEACHERACTIVITYFASTREPLY);
    layoutIdToCode.put(R.layout.teacher_activity_fast_reply_edit, LAYOUT_TEACHERACTIVITYFASTREPLYEDIT);
    layoutIdToCode.put(R.layout.teacher_activity_home, LAYOUT_TEACHERACTIVITYHOME);
    layoutIdToCode.put(R.layout.teacher_activity_message_config, LAYOUT_TEACHERACTIVITYMESSAGECONFIG);
    layoutIdToCode.put(R.layout.teacher_activity_my_answer, LAYOUT_TEACHERACTIVITYMYANSWER);
    layoutIdToCode.put(R.layout.teacher_activity_order_details_connect, LAYOUT_TEACHERACTIVITYORDERDETAILSCONNECT);
    layoutIdToCode.put(R.layout.teacher_activity_personal_info, LAYOUT_TEACHERACTIVITYPERSONALINFO);
    layoutIdToCode.put(R.layout.teacher_activity_product_intro, LAYOUT_TEACHERACTIVITYPRODUCTINTRO);
    layoutIdToCode.put(R.layout.teacher_activity_question_details, LAYOUT_TEACHERACTIVITYQUESTIONDETAILS);
    layoutIdToCode.put(R.layout.teacher_activity_remark_edit, LAYOUT_TEACHERACTIVITYREMARKEDIT);
    layoutIdToCode.put(R.layout.teacher_activity_settings, LAYOUT_TEACHERACTIVITYSETTINGS);
    layoutIdToCode.put(R.layout.teacher_activity_system_message_list, LAYOUT_TEACHERACTIVITYSYSTEMMESSAGELIST);
    layoutIdToCode.put(R.layout.teacher_activity_user_question, LAYOUT_TEACHERACTIVITYUSERQUESTION);
    layoutIdToCode.put(R.layout.teacher_activity_xz_dice, LAYOUT_TEACHERACTIVITYXZDICE);
    layoutIdToCode.put(R.layout.teacher_activity_xz_dice_report, LAYOUT_TEACHERACTIVITYXZDICEREPORT);
    layoutIdToCode.put(R.layout.teacher_dialog_answer_post_success, LAYOUT_TEACHERDIALOGANSWERPOSTSUCCESS);
    layoutIdToCode.put(R.layout.teacher_dialog_answering_tips, LAYOUT_TEACHERDIALOGANSWERINGTIPS);
    layoutIdToCode.put(R.layout.teacher_dialog_conversation_category_edit, LAYOUT_TEACHERDIALOGCONVERSATIONCATEGORYEDIT);
    layoutIdToCode.put(R.layout.teacher_dialog_gift_price_edit, LAYOUT_TEACHERDIALOGGIFTPRICEEDIT);
    layoutIdToCode.put(R.layout.teacher_dialog_message, LAYOUT_TEACHERDIALOGMESSAGE);
    layoutIdToCode.put(R.layout.teacher_dialog_sms_edit, LAYOUT_TEACHERDIALOGSMSEDIT);
    layoutIdToCode.put(R.layout.teacher_fragment_fast_reply_list, LAYOUT_TEACHERFRAGMENTFASTREPLYLIST);
    layoutIdToCode.put(R.layout.teacher_fragment_history_marriage_record, LAYOUT_TEACHERFRAGMENTHISTORYMARRIAGERECORD);
    layoutIdToCode.put(R.layout.teacher_fragment_history_single_record, LAYOUT_TEACHERFRAGMENTHISTORYSINGLERECORD);
    layoutIdToCode.put(R.layout.teacher_fragment_main_conversation, LAYOUT_TEACHERFRAGMENTMAINCONVERSATION);
    layoutIdToCode.put(R.layout.teacher_fragment_main_income, LAYOUT_TEACHERFRAGMENTMAININCOME);
    layoutIdToCode.put(R.layout.teacher_fragment_main_question, LAYOUT_TEACHERFRAGMENTMAINQUESTION);
    layoutIdToCode.put(R.layout.teacher_fragment_main_upgrade, LAYOUT_TEACHERFRAGMENTMAINUPGRADE);
    layoutIdToCode.put(R.layout.teacher_fragment_orders, LAYOUT_TEACHERFRAGMENTORDERS);
    layoutIdToCode.put(R.layout.teacher_item_conversation, LAYOUT_TEACHERITEMCONVERSATION);
    layoutIdToCode.put(R.layout.teacher_item_conversation_search, LAYOUT_TEACHERITEMCONVERSATIONSEARCH);
    layoutIdToCode.put(R.layout.teacher_item_dice_detail_content, LAYOUT_TEACHERITEMDICEDETAILCONTENT);
    layoutIdToCode.put(R.layout.teacher_item_evaluate_list, LAYOUT_TEACHERITEMEVALUATELIST);
    layoutIdToCode.put(R.layout.teacher_item_fast_reply, LAYOUT_TEACHERITEMFASTREPLY);
    layoutIdToCode.put(R.layout.teacher_item_fast_reply_sort, LAYOUT_TEACHERITEMFASTREPLYSORT);
    // First entry routed to getTeacherItemDataBinder, because its code 101 is above 100.
    layoutIdToCode.put(R.layout.teacher_item_history_record_marriage, LAYOUT_TEACHERITEMHISTORYRECORDMARRIAGE);
    layoutIdToCode.put(R.layout.teacher_item_history_record_single, LAYOUT_TEACHERITEMHISTORYRECORDSINGLE);
    layoutIdToCode.put(R.layout.teacher_item_message_config, LAYOUT_TEACHERITEMMESSAGECONFIG);
    layoutIdToCode.put(R.layout.teacher_item_my_answer, LAYOUT_TEACHERITEMMYANSWER);
    layoutIdToCode.put(R.layout.teacher_item_orders_adjust, LAYOUT_TEACHERITEMORDERSADJUST);
    layoutIdToCode.put(R.layout.teacher_item_orders_call_package, LAYOUT_TEACHERITEMORDERSCALLPACKAGE);
    layoutIdToCode.put(R.layout.teacher_item_orders_connect, LAYOUT_TEACHERITEMORDERSCONNECT);
    layoutIdToCode.put(R.layout.teacher_item_orders_connect_error, LAYOUT_TEACHERITEMORDERSCONNECTERROR);
    layoutIdToCode.put(R.layout.teacher_item_orders_gift, LAYOUT_TEACHERITEMORDERSGIFT);
    layoutIdToCode.put(R.layout.teacher_item_orders_lucky, LAYOUT_TEACHERITEMORDERSLUCKY);
    layoutIdToCode.put(R.layout.teacher_item_orders_quick, LAYOUT_TEACHERITEMORDERSQUICK);
    layoutIdToCode.put(R.layout.teacher_item_product_intro, LAYOUT_TEACHERITEMPRODUCTINTRO);
    layoutIdToCode.put(R.layout.teacher_item_product_intro_video, LAYOUT_TEACHERITEMPRODUCTINTROVIDEO);
    layoutIdToCode.put(R.layout.teacher_item_question_details_answer, LAYOUT_TEACHERITEMQUESTIONDETAILSANSWER);
    layoutIdToCode.put(R.layout.teacher_item_question_hall, LAYOUT_TEACHERITEMQUESTIONHALL);
    layoutIdToCode.put(R.layout.teacher_item_system_message, LAYOUT_TEACHERITEMSYSTEMMESSAGE);
    layoutIdToCode.put(R.layout.teacher_item_system_message_conversation, LAYOUT_TEACHERITEMSYSTEMMESSAGECONVERSATION);
    layoutIdToCode.put(R.layout.teacher_item_user_adjust, LAYOUT_TEACHERITEMUSERADJUST);
    layoutIdToCode.put(R.layout.teacher_item_user_connect, LAYOUT_TEACHERITEMUSERCONNECT);
    layoutIdToCode.put(R.layout.teacher_item_user_connect_error, LAYOUT_TEACHERITEMUSERCONNECTERROR);
    layoutIdToCode.put(R.layout.teacher_item_user_gift, LAYOUT_TEACHERITEMUSERGIFT);
    layoutIdToCode.put(R.layout.teacher_item_user_graphics, LAYOUT_TEACHERITEMUSERGRAPHICS);
    layoutIdToCode.put(R.layout.teacher_item_user_lucky, LAYOUT_TEACHERITEMUSERLUCKY);
    // Highest code, 124. R.layout ids are unique per layout, so no put overwrites an earlier one
    // and the array ends with 124 keys.
    layoutIdToCode.put(R.layout.teacher_item_user_question, LAYOUT_TEACHERITEMUSERQUESTION);
  }

  /**
   * Resolves a single-root layout in three stages: the resource id becomes a code, then codes 1–50
   * are matched in the first switch, 51–100 in the second, and 101–124 in
   * getTeacherItemDataBinder. Each stage demands a non-null tag on view and compares it with the
   * one tag string that layout stamps. A matching tag yields a new binding wrapping view, a
   * mismatch throws IllegalArgumentException, and an unregistered layoutId returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id this module did not register yields 0, which fails all three guards below and
    // ends at the final return null.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    // True for every registered code, so every known layout has its tag checked here first,
    // including those whose case comes later.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched against the expected string. This throws before any
      // switch runs, even for codes 51 and up.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only codes 1 to 50 have cases here, and each case either returns or throws, so control
      // continues past this switch only for codes 51 to 124.
      switch(localizedLayoutId) {
        case  LAYOUT_IMACTIVITYASSESS: {
          // The literal is the receiver of equals, so a tag that is not a String simply compares
          // unequal and reaches the throw below instead of causing a ClassCastException.
          if ("layout/im_activity_assess_0".equals(tag)) {
            return new AssessFragmentBinding(component, view);
          }
          // Example: a view tagged "layout/im_activity_assess_1" on this path fails the equals
          // check and ends here, with the received tag appended to the message.
          throw new IllegalArgumentException("The tag for im_activity_assess is invalid. Received: " + tag);
        }
        case  LAYOUT_IMACTIVITYCHANGETEACHER: {
          if ("layout/im_activity_change_teacher_0".equals(tag)) {
            // Builds UserChangeTeacherBinding2. The plain UserChangeTeacherBinding belongs to
            // im_binder_change_teacher at code 13, so the two must not be swapped.
            return new UserChangeTeacherBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for im_activity_change_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_IMACTIVITYHISTORYCONNECT: {
          if ("layout/im_activity_history_connect_0".equals(tag)) {
            return new UserHistoryConnectBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for im_activity_history_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_IMACTIVITYRECHARGECENTER: {
          if ("layout/im_activity_recharge_center_0".equals(tag)) {
            return new RechargeCenterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_activity_recharge_center is invalid. Received: " + tag);
        }
        case  LAYOUT_IMACTIVITYTEACHERALLQUESTION: {
          if ("layout/im_activity_teacher_all_question_0".equals(tag)) {
            return new TeacherAllQuestionBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for im_activity_teacher_all_question is invalid. Received: " + tag);
        }
        case  LAYOUT_IMACTIVITYTEACHERFANS: {
          if ("layout/im_activity_teacher_fans_0".equals(tag)) {
            return new TeacherFansBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_activity_teacher_fans is invalid. Received: " + tag);
        }
        case  LAYOUT_IMACTIVITYTEACHERRECOMMENDPACKAGE: {
          if ("layout/im_activity_teacher_recommend_package_0".equals(tag)) {
            // im_activity_teacher_recommend_package uses TabPagerBinding while
            // im_activity_user_teacher_list below uses TabPagerBinding2. The class is fixed per
            // layout by this switch, not derived from the layout name.
            return new TabPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_activity_teacher_recommend_package is invalid. Received: " + tag);
        }
        case  LAYOUT_IMACTIVITYUSERCHAT: {
          if ("layout/im_activity_user_chat_0".equals(tag)) {
            return new UserChatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_activity_user_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_IMACTIVITYUSERTEACHERLIST: {
          if ("layout/im_activity_user_teacher_list_0".equals(tag)) {
            return new TabPagerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for im_activity_user_teacher_list is invalid. Received: " + tag);
        }
        case  LAYOUT_IMADAPTERASKQUESTION: {
          if ("layout/im_adapter_ask_question_0".equals(tag)) {
            // The binding class name has no visible relation to the layout name. This case is
            // where im_adapter_ask_question is tied to TitleViewBinding.
            return new TitleViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_adapter_ask_question is invalid. Received: " + tag);
        }
        case  LAYOUT_IMADAPTERMENU: {
          if ("layout/im_adapter_menu_0".equals(tag)) {
            return new ImMenuItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_adapter_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_IMADAPTERTEACHERLIST: {
          if ("layout/im_adapter_teacher_list_0".equals(tag)) {
            // Named by its full package because TellIndexRecommendBinding is not among the
            // imports. Most other classes in this switch resolve through the import list.
            return new app.databinding4.TellIndexRecommendBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_adapter_teacher_list is invalid. Received: " + tag);
        }
        case  LAYOUT_IMBINDERCHANGETEACHER: {
          if ("layout/im_binder_change_teacher_0".equals(tag)) {
            return new UserChangeTeacherBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_binder_change_teacher is invalid. Received: " + tag);
        }
        // Codes 14 to 30 are the chat message layouts. For instance, code 16,
        // im_binder_chat_message_card, builds ItemMessageTimeBinding, so when changing one of
        // these layouts, look up its case to find the class that binds it.
        case  LAYOUT_IMBINDERCHATMESSAGEAGREESERVICE: {
          if ("layout/im_binder_chat_message_agree_service_0".equals(tag)) {
            return new ItemCardMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_binder_chat_message_agree_service is invalid. Received: " + tag);
        }
        case  LAYOUT_IMBINDERCHATMESSAGECALLING: {
          if ("layout/im_binder_chat_message_calling_0".equals(tag)) {
            return new ChatTextMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_binder_chat_message_calling is invalid. Received: " + tag);
        }
        case  LAYOUT_IMBINDERCHATMESSAGECARD: {
          if ("layout/im_binder_chat_message_card_0".equals(tag)) {
            return new ItemMessageTimeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_binder_chat_message_card is invalid. Received: " + tag);
        }
        case  LAYOUT_IMBINDERCHATMESSAGEDOUBLERECORD: {
          if ("layout/im_binder_chat_message_double_record_0".equals(tag)) {
            return new MessageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_binder_chat_message_double_record is invalid. Received: " + tag);
        }
        case  LAYOUT_IMBINDERCHATMESSAGEPACKAGE: {
          if ("layout/im_binder_chat_message_package_0".equals(tag)) {
            // Three distinct classes sit close together here: ChatTimeBindingImpl for the package
            // message, ChatTimeBinding for recommend_package and ChatTimeBinding2 for
            // recommend_service.
            return new ChatTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_binder_chat_message_package is invalid. Received: " + tag);
        }
        case  LAYOUT_IMBINDERCHATMESSAGEPHOTO: {
          if ("layout/im_binder_chat_message_photo_0".equals(tag)) {
            return new MessageItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for im_binder_chat_message_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_IMBINDERCHATMESSAGERECOMMENDGIFT: {
          if ("layout/im_binder_chat_message_recommend_gift_0".equals(tag)) {
            return new MessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_binder_chat_message_recommend_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_IMBINDERCHATMESSAGERECOMMENDPACKAGE: {
          if ("layout/im_binder_chat_message_recommend_package_0".equals(tag)) {
            return new ChatTimeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_binder_chat_message_recommend_package is invalid. Received: " + tag);
        }
        case  LAYOUT_IMBINDERCHATMESSAGERECOMMENDSERVICE: {
          if ("layout/im_binder_chat_message_recommend_service_0".equals(tag)) {
            return new ChatTimeBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for im_binder_chat_message_recommend_service is invalid. Received: " + tag);
        }
        case  LAYOUT_IMBINDERCHATMESSAGERECORD: {
          if ("layout/im_binder_chat_message_record_0".equals(tag)) {
            return new MessageItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for im_binder_chat_message_record is invalid. Received: " + tag);
        }
        case  LAYOUT_IMBINDERCHATMESSAGEREPORT: {
          if ("layout/im_binder_chat_message_report_0".equals(tag)) {
            return new ChatMessageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_binder_chat_message_report is invalid. Received: " + tag);
        }
        case  LAYOUT_IMBINDERCHATMESSAGESUPERCARD: {
          if ("layout/im_binder_chat_message_super_card_0".equals(tag)) {
            // MessageTimeBinding is also imported, so this qualified name and the simple name
            // refer to the same class.
            return new app.databinding4.MessageTimeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_binder_chat_message_super_card is invalid. Received: " + tag);
        }
        case  LAYOUT_IMBINDERCHATMESSAGESYSTEM: {
          if ("layout/im_binder_chat_message_system_0".equals(tag)) {
            return new MessageTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_binder_chat_message_system is invalid. Received: " + tag);
        }
        case  LAYOUT_IMBINDERCHATMESSAGETEXT: {
          if ("layout/im_binder_chat_message_text_0".equals(tag)) {
            return new ItemTextMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_binder_chat_message_text is invalid. Received: " + tag);
        }
        case  LAYOUT_IMBINDERCHATMESSAGEVIDEO: {
          if ("layout/im_binder_chat_message_video_0".equals(tag)) {
            return new ChatVoiceMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_binder_chat_message_video is invalid. Received: " + tag);
        }
        case  LAYOUT_IMBINDERCHATMESSAGEVOICE: {
          if ("layout/im_binder_chat_message_voice_0".equals(tag)) {
            return new VoiceMessageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_binder_chat_message_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_IMBINDERCHATMESSAGEWECHATHELPER: {
          if ("layout/im_binder_chat_message_wechat_helper_0".equals(tag)) {
            // Qualified because CardItemBinding is not imported.
            return new app.databinding4.CardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_binder_chat_message_wechat_helper is invalid. Received: " + tag);
        }
        case  LAYOUT_IMBINDERGIFT: {
          if ("layout/im_binder_gift_0".equals(tag)) {
            // Example: R.layout.im_binder_gift maps to code 31. With tag "layout/im_binder_gift_0"
            // this returns a GiftCoinItemBindingImpl bound to view; with any other tag the next
            // line throws.
            return new GiftCoinItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_binder_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_IMBINDERTEACHERALLQUESTION: {
          if ("layout/im_binder_teacher_all_question_0".equals(tag)) {
            return new QuestionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_binder_teacher_all_question is invalid. Received: " + tag);
        }
        case  LAYOUT_IMBINDERTEACHERFANS: {
          if ("layout/im_binder_teacher_fans_0".equals(tag)) {
            return new FansItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_binder_teacher_fans is invalid. Received: " + tag);
        }
        // Codes 34 to 41 build separate package bindings. The base layout gets
        // PackageItemBinding2, adjust gets PackageItemBinding and connect gets
        // PackageItemBinding3, so the numeric suffixes do not follow code order.
        case  LAYOUT_IMBINDERTEACHERRECOMMENDPACKAGE: {
          if ("layout/im_binder_teacher_recommend_package_0".equals(tag)) {
            return new PackageItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for im_binder_teacher_recommend_package is invalid. Received: " + tag);
        }
        case  LAYOUT_IMBINDERTEACHERRECOMMENDPACKAGEADJUST: {
          if ("layout/im_binder_teacher_recommend_package_adjust_0".equals(tag)) {
            return new PackageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_binder_teacher_recommend_package_adjust is invalid. Received: " + tag);
        }
        case  LAYOUT_IMBINDERTEACHERRECOMMENDPACKAGECONNECT: {
          if ("layout/im_binder_teacher_recommend_package_connect_0".equals(tag)) {
            return new PackageItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for im_binder_teacher_recommend_package_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_IMBINDERTEACHERRECOMMENDPACKAGECUSTOMIZED: {
          if ("layout/im_binder_teacher_recommend_package_customized_0".equals(tag)) {
            // The customized layout, code 37, gets CustomizedPackageBinding2, while its _product
            // companion at code 38 gets CustomizedPackageBinding.
            return new CustomizedPackageBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for im_binder_teacher_recommend_package_customized is invalid. Received: " + tag);
        }
        case  LAYOUT_IMBINDERTEACHERRECOMMENDPACKAGECUSTOMIZEDPRODUCT: {
          if ("layout/im_binder_teacher_recommend_package_customized_product_0".equals(tag)) {
            return new CustomizedPackageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_binder_teacher_recommend_package_customized_product is invalid. Received: " + tag);
        }
        case  LAYOUT_IMBINDERTEACHERRECOMMENDPACKAGEGIFT: {
          if ("layout/im_binder_teacher_recommend_package_gift_0".equals(tag)) {
            return new ItemGiftPackageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_binder_teacher_recommend_package_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_IMBINDERTEACHERRECOMMENDPACKAGELUCKY: {
          if ("layout/im_binder_teacher_recommend_package_lucky_0".equals(tag)) {
            return new LuckyPackageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_binder_teacher_recommend_package_lucky is invalid. Received: " + tag);
        }
        case  LAYOUT_IMBINDERTEACHERRECOMMENDPACKAGERECHARGE: {
          if ("layout/im_binder_teacher_recommend_package_recharge_0".equals(tag)) {
            return new RechargePackageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_binder_teacher_recommend_package_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_IMDIALOGBILLINGTYPEPICKER: {
          if ("layout/im_dialog_billing_type_picker_0".equals(tag)) {
            return new ConnectBalanceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_dialog_billing_type_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_IMDIALOGCARETIP: {
          if ("layout/im_dialog_care_tip_0".equals(tag)) {
            return new TitleBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_dialog_care_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_IMDIALOGEVALUATERECONNECTGUIDE: {
          if ("layout/im_dialog_evaluate_reconnect_guide_0".equals(tag)) {
            // Qualified because ReconnectBalanceBinding is not imported.
            return new app.databinding4.ReconnectBalanceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_dialog_evaluate_reconnect_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_IMDIALOGLIVEPAY: {
          if ("layout/im_dialog_live_pay_0".equals(tag)) {
            // Example: R.layout.im_dialog_live_pay maps to 45, the switch lands here, and a view
            // tagged "layout/im_dialog_live_pay_0" becomes a PayDialogBinding.
            return new PayDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_dialog_live_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_IMFRAGMENTCALL: {
          if ("layout/im_fragment_call_0".equals(tag)) {
            // Code 46 constructs CallingBindingImpl directly, by its Impl class name.
            return new CallingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_fragment_call is invalid. Received: " + tag);
        }
        case  LAYOUT_IMFRAGMENTCHAT: {
          if ("layout/im_fragment_chat_0".equals(tag)) {
            return new ImChatRoomBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_IMFRAGMENTTEACHERLIST: {
          if ("layout/im_fragment_teacher_list_0".equals(tag)) {
            return new TeacherListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_fragment_teacher_list is invalid. Received: " + tag);
        }
        case  LAYOUT_IMFRAGMENTTEACHERPACKAGERECOMMENDLIST: {
          if ("layout/im_fragment_teacher_package_recommend_list_0".equals(tag)) {
            return new TeacherRecommendPackageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_fragment_teacher_package_recommend_list is invalid. Received: " + tag);
        }
        case  LAYOUT_IMFRAGMENTTEACHERUSERORDERRECORD: {
          if ("layout/im_fragment_teacher_user_order_record_0".equals(tag)) {
            // Code 50, the last case of the first switch. A code that reaches the end of this
            // switch unmatched must be 51 or above.
            return new UserOrderRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_fragment_teacher_user_order_record is invalid. Received: " + tag);
        }
      }
    }
    // Reached only with code 0 or codes 51 to 124, since every case above returns or throws. Code
    // 0 fails this guard too and drops through to return null.
    if(localizedLayoutId > 50) {
      // The tag is read again in this block's own scope, because the earlier local named tag is
      // confined to the first block's braces.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Covers codes 51 to 100. Codes 101 to 124 find no case, leave the switch without returning
      // and continue to the last guard.
      switch(localizedLayoutId) {
        case  LAYOUT_IMITEMGRIDMENU: {
          if ("layout/im_item_grid_menu_0".equals(tag)) {
            // Qualified because only MenuItemBinding is imported, not MenuItemBindingImpl.
            return new app.databinding4.MenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_item_grid_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_IMITEMRECHARGEBALANCE: {
          if ("layout/im_item_recharge_balance_0".equals(tag)) {
            return new RechargeBalanceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_item_recharge_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_IMITEMRECHARGEBANNERBLOCK: {
          if ("layout/im_item_recharge_banner_block_0".equals(tag)) {
            return new BannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_item_recharge_banner_block is invalid. Received: " + tag);
        }
        // The recharge layouts at codes 52 to 59 each build their own class. The connect block and
        // product use RechargeProductBinding2 and 3, the currency pair uses
        // RechargeProductListBinding and RechargeItemBinding, and the graphics block uses the
        // unsuffixed RechargeProductBinding.
        case  LAYOUT_IMITEMRECHARGECONNECTBLOCK: {
          if ("layout/im_item_recharge_connect_block_0".equals(tag)) {
            return new RechargeProductBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for im_item_recharge_connect_block is invalid. Received: " + tag);
        }
        case  LAYOUT_IMITEMRECHARGECONNECTPRODUCT: {
          if ("layout/im_item_recharge_connect_product_0".equals(tag)) {
            return new RechargeProductBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for im_item_recharge_connect_product is invalid. Received: " + tag);
        }
        case  LAYOUT_IMITEMRECHARGECURRENCYBLOCK: {
          if ("layout/im_item_recharge_currency_block_0".equals(tag)) {
            return new RechargeProductListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_item_recharge_currency_block is invalid. Received: " + tag);
        }
        case  LAYOUT_IMITEMRECHARGECURRENCYPRODUCT: {
          if ("layout/im_item_recharge_currency_product_0".equals(tag)) {
            return new RechargeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_item_recharge_currency_product is invalid. Received: " + tag);
        }
        case  LAYOUT_IMITEMRECHARGEGRAPHICSBLOCK: {
          if ("layout/im_item_recharge_graphics_block_0".equals(tag)) {
            return new RechargeProductBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_item_recharge_graphics_block is invalid. Received: " + tag);
        }
        case  LAYOUT_IMITEMRECHARGEGRAPHICSPRODUCT: {
          if ("layout/im_item_recharge_graphics_product_0".equals(tag)) {
            return new ProductGraphicItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_item_recharge_graphics_product is invalid. Received: " + tag);
        }
        case  LAYOUT_IMLAYOUTGRIDPAGER: {
          if ("layout/im_layout_grid_pager_0".equals(tag)) {
            // Example: R.layout.im_layout_grid_pager maps to 60, passes the > 50 guard, and with
            // tag "layout/im_layout_grid_pager_0" returns a RecyclerListBinding.
            return new RecyclerListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for im_layout_grid_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERACTIVITYCHAT: {
          if ("layout/teacher_activity_chat_0".equals(tag)) {
            // Code 61 starts the teacher_ layouts; teacher_activity_chat builds
            // TeacherChatLabelsBinding.
            return new TeacherChatLabelsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERACTIVITYCONVERSATIONCATEGORY: {
          if ("layout/teacher_activity_conversation_category_0".equals(tag)) {
            // Builds ConversationCategoryBinding3. The dialog layout at code 83 builds
            // ConversationCategoryBinding, a different class.
            return new ConversationCategoryBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_activity_conversation_category is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERACTIVITYCONVERSATIONSEARCH: {
          if ("layout/teacher_activity_conversation_search_0".equals(tag)) {
            return new ConversationSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_activity_conversation_search is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERACTIVITYEVALUATELIST: {
          if ("layout/teacher_activity_evaluate_list_0".equals(tag)) {
            return new EvaluateListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_activity_evaluate_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERACTIVITYFANSSEARCH: {
          if ("layout/teacher_activity_fans_search_0".equals(tag)) {
            return new FansSearchBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_activity_fans_search is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERACTIVITYFASTREPLY: {
          if ("layout/teacher_activity_fast_reply_0".equals(tag)) {
            return new FastReplyBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_activity_fast_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERACTIVITYFASTREPLYEDIT: {
          if ("layout/teacher_activity_fast_reply_edit_0".equals(tag)) {
            return new FastReplyEditBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_activity_fast_reply_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERACTIVITYHOME: {
          if ("layout/teacher_activity_home_0".equals(tag)) {
            return new TeacherHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERACTIVITYMESSAGECONFIG: {
          if ("layout/teacher_activity_message_config_0".equals(tag)) {
            return new AutoMessageListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_activity_message_config is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERACTIVITYMYANSWER: {
          if ("layout/teacher_activity_my_answer_0".equals(tag)) {
            return new MyAnswerListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_activity_my_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERACTIVITYORDERDETAILSCONNECT: {
          if ("layout/teacher_activity_order_details_connect_0".equals(tag)) {
            return new TeacherActivityOrderDetailsConnectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_activity_order_details_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERACTIVITYPERSONALINFO: {
          if ("layout/teacher_activity_personal_info_0".equals(tag)) {
            return new PersonalInfoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_activity_personal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERACTIVITYPRODUCTINTRO: {
          if ("layout/teacher_activity_product_intro_0".equals(tag)) {
            // Qualified although ProductIntroListBinding is imported, so both forms name the same
            // class.
            return new app.databinding4.ProductIntroListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_activity_product_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERACTIVITYQUESTIONDETAILS: {
          if ("layout/teacher_activity_question_details_0".equals(tag)) {
            return new QuestionDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_activity_question_details is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERACTIVITYREMARKEDIT: {
          if ("layout/teacher_activity_remark_edit_0".equals(tag)) {
            return new RemarkEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_activity_remark_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERACTIVITYSETTINGS: {
          if ("layout/teacher_activity_settings_0".equals(tag)) {
            return new TeacherSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERACTIVITYSYSTEMMESSAGELIST: {
          if ("layout/teacher_activity_system_message_list_0".equals(tag)) {
            return new SystemMessageBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_activity_system_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERACTIVITYUSERQUESTION: {
          if ("layout/teacher_activity_user_question_0".equals(tag)) {
            return new UserQuestionListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_activity_user_question is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERACTIVITYXZDICE: {
          if ("layout/teacher_activity_xz_dice_0".equals(tag)) {
            // Codes 79 and 80 build DiceBinding and XzDiceDetailBinding. The dice detail item at
            // code 97 uses yet another class, XzShaiZiReportItemBinding.
            return new DiceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_activity_xz_dice is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERACTIVITYXZDICEREPORT: {
          if ("layout/teacher_activity_xz_dice_report_0".equals(tag)) {
            return new XzDiceDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_activity_xz_dice_report is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERDIALOGANSWERPOSTSUCCESS: {
          if ("layout/teacher_dialog_answer_post_success_0".equals(tag)) {
            // Codes 81 and 82 are two dialog layouts that get DialogConfirmBinding and
            // DialogConfirmBinding2 respectively.
            return new DialogConfirmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_dialog_answer_post_success is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERDIALOGANSWERINGTIPS: {
          if ("layout/teacher_dialog_answering_tips_0".equals(tag)) {
            return new DialogConfirmBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_dialog_answering_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERDIALOGCONVERSATIONCATEGORYEDIT: {
          if ("layout/teacher_dialog_conversation_category_edit_0".equals(tag)) {
            return new ConversationCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_dialog_conversation_category_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERDIALOGGIFTPRICEEDIT: {
          if ("layout/teacher_dialog_gift_price_edit_0".equals(tag)) {
            return new GiftPriceEditDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_dialog_gift_price_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERDIALOGMESSAGE: {
          if ("layout/teacher_dialog_message_0".equals(tag)) {
            // teacher_dialog_message builds TeacherCancelConfirmBinding, and
            // teacher_dialog_sms_edit at code 86 builds ServiceConfirmDialogBinding.
            return new TeacherCancelConfirmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_dialog_message is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERDIALOGSMSEDIT: {
          if ("layout/teacher_dialog_sms_edit_0".equals(tag)) {
            return new ServiceConfirmDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_dialog_sms_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERFRAGMENTFASTREPLYLIST: {
          if ("layout/teacher_fragment_fast_reply_list_0".equals(tag)) {
            return new FastReplyListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_fragment_fast_reply_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERFRAGMENTHISTORYMARRIAGERECORD: {
          if ("layout/teacher_fragment_history_marriage_record_0".equals(tag)) {
            // The two history record fragments, codes 88 and 89, build
            // HistoryMarriageRecordBinding2 and HistorySingleRecordBinding2. Their item layouts at
            // 101 and 102 are handled by the helper.
            return new HistoryMarriageRecordBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_fragment_history_marriage_record is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERFRAGMENTHISTORYSINGLERECORD: {
          if ("layout/teacher_fragment_history_single_record_0".equals(tag)) {
            return new HistorySingleRecordBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_fragment_history_single_record is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERFRAGMENTMAINCONVERSATION: {
          if ("layout/teacher_fragment_main_conversation_0".equals(tag)) {
            return new ConversationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_fragment_main_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERFRAGMENTMAININCOME: {
          if ("layout/teacher_fragment_main_income_0".equals(tag)) {
            return new TeacherIncomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_fragment_main_income is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERFRAGMENTMAINQUESTION: {
          if ("layout/teacher_fragment_main_question_0".equals(tag)) {
            return new QuestionHallBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_fragment_main_question is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERFRAGMENTMAINUPGRADE: {
          if ("layout/teacher_fragment_main_upgrade_0".equals(tag)) {
            return new UpgradeTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_fragment_main_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERFRAGMENTORDERS: {
          if ("layout/teacher_fragment_orders_0".equals(tag)) {
            return new OrdersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_fragment_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERITEMCONVERSATION: {
          if ("layout/teacher_item_conversation_0".equals(tag)) {
            // Code 95 builds ConversationItemBinding, while the search item at 96 builds
            // ConversationItemBindingImpl, a separate class.
            return new ConversationItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_item_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERITEMCONVERSATIONSEARCH: {
          if ("layout/teacher_item_conversation_search_0".equals(tag)) {
            return new ConversationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_item_conversation_search is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERITEMDICEDETAILCONTENT: {
          if ("layout/teacher_item_dice_detail_content_0".equals(tag)) {
            return new XzShaiZiReportItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_item_dice_detail_content is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERITEMEVALUATELIST: {
          if ("layout/teacher_item_evaluate_list_0".equals(tag)) {
            return new EvaluateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_item_evaluate_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERITEMFASTREPLY: {
          if ("layout/teacher_item_fast_reply_0".equals(tag)) {
            // Code 99 gets FastReplyBinding, while teacher_activity_fast_reply at code 66 gets
            // FastReplyBinding2.
            return new FastReplyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_item_fast_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERITEMFASTREPLYSORT: {
          if ("layout/teacher_item_fast_reply_sort_0".equals(tag)) {
            return new FastReplyItemBinding(component, view);
          }
          // Code 100 is the final case of this switch. A mismatched tag throws here rather than
          // falling through to the helper.
          throw new IllegalArgumentException("The tag for teacher_item_fast_reply_sort is invalid. Received: " + tag);
        }
      }
    }
    // At this point it is true only for codes 101 to 124, because every smaller nonzero code has
    // already returned or thrown.
    if(localizedLayoutId > 100) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The helper receives a tag already checked for null, so it does no null check of its own.
      return getTeacherItemDataBinder(component, view, localizedLayoutId, tag);
    }
    // Reached only when layoutIdToCode had no entry for layoutId, that is code 0, so the caller
    // gets null instead of an exception.
    return null;
  }

  // Handles the layout codes above 100, all of them teacher list items.
  public final ViewDataBinding getTeacherItemDataBinder(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Public and final, so it can be called directly. It does not look up the code itself, and any
    // code outside 101 to 124 passed here falls past the switch to return null. The tag is used
    // only as the argument of equals.
    switch(localizedLayoutId) {
      case  LAYOUT_TEACHERITEMHISTORYRECORDMARRIAGE: {
        if ("layout/teacher_item_history_record_marriage_0".equals(tag)) {
          // Example: a view inflated from teacher_item_history_record_marriage, code 101, with tag
          // "layout/teacher_item_history_record_marriage_0" becomes a MarriageRecordItemBinding.
          return new app.databinding4.MarriageRecordItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for teacher_item_history_record_marriage is invalid. Received: " + tag);
      }
      case  LAYOUT_TEACHERITEMHISTORYRECORDSINGLE: {
        if ("layout/teacher_item_history_record_single_0".equals(tag)) {
          return new app.databinding4.HistoryRecordItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for teacher_item_history_record_single is invalid. Received: " + tag);
      }
      case  LAYOUT_TEACHERITEMMESSAGECONFIG: {
        if ("layout/teacher_item_message_config_0".equals(tag)) {
          return new app.databinding4.ServiceAudioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for teacher_item_message_config is invalid. Received: " + tag);
      }
      case  LAYOUT_TEACHERITEMMYANSWER: {
        if ("layout/teacher_item_my_answer_0".equals(tag)) {
          return new app.databinding4.AnswerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for teacher_item_my_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_TEACHERITEMORDERSADJUST: {
        if ("layout/teacher_item_orders_adjust_0".equals(tag)) {
          // Codes 105 to 111 each pair an orders item layout with its own class; this one, code
          // 105, builds AdjustOrderBinding.
          return new app.databinding4.AdjustOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for teacher_item_orders_adjust is invalid. Received: " + tag);
      }
      case  LAYOUT_TEACHERITEMORDERSCALLPACKAGE: {
        if ("layout/teacher_item_orders_call_package_0".equals(tag)) {
          return new app.databinding4.CallPackageOrderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for teacher_item_orders_call_package is invalid. Received: " + tag);
      }
      case  LAYOUT_TEACHERITEMORDERSCONNECT: {
        if ("layout/teacher_item_orders_connect_0".equals(tag)) {
          // teacher_item_orders_connect and its _error variant build ConnectOrderDetailBinding and
          // OrderItemBinding, two unrelated class names for the neighbouring codes 107 and 108.
          return new app.databinding4.ConnectOrderDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for teacher_item_orders_connect is invalid. Received: " + tag);
      }
      case  LAYOUT_TEACHERITEMORDERSCONNECTERROR: {
        if ("layout/teacher_item_orders_connect_error_0".equals(tag)) {
          return new app.databinding4.OrderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for teacher_item_orders_connect_error is invalid. Received: " + tag);
      }
      case  LAYOUT_TEACHERITEMORDERSGIFT: {
        if ("layout/teacher_item_orders_gift_0".equals(tag)) {
          return new app.databinding4.GiftOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for teacher_item_orders_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_TEACHERITEMORDERSLUCKY: {
        if ("layout/teacher_item_orders_lucky_0".equals(tag)) {
          return new app.databinding4.LuckyOrderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for teacher_item_orders_lucky is invalid. Received: " + tag);
      }
      case  LAYOUT_TEACHERITEMORDERSQUICK: {
        if ("layout/teacher_item_orders_quick_0".equals(tag)) {
          return new app.databinding4.ItemQuickOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for teacher_item_orders_quick is invalid. Received: " + tag);
      }
      case  LAYOUT_TEACHERITEMPRODUCTINTRO: {
        if ("layout/teacher_item_product_intro_0".equals(tag)) {
          return new app.databinding4.ImageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for teacher_item_product_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_TEACHERITEMPRODUCTINTROVIDEO: {
        if ("layout/teacher_item_product_intro_video_0".equals(tag)) {
          // Code 113 builds VideoPlayerBinding for teacher_item_product_intro_video, while the
          // plain product intro item at 112 builds ImageItemBinding.
          return new app.databinding4.VideoPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for teacher_item_product_intro_video is invalid. Received: " + tag);
      }
      case  LAYOUT_TEACHERITEMQUESTIONDETAILSANSWER: {
        if ("layout/teacher_item_question_details_answer_0".equals(tag)) {
          return new app.databinding4.AnswerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for teacher_item_question_details_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_TEACHERITEMQUESTIONHALL: {
        if ("layout/teacher_item_question_hall_0".equals(tag)) {
          return new app.databinding4.QuestionHallItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for teacher_item_question_hall is invalid. Received: " + tag);
      }
      case  LAYOUT_TEACHERITEMSYSTEMMESSAGE: {
        if ("layout/teacher_item_system_message_0".equals(tag)) {
          return new app.databinding4.SystemMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for teacher_item_system_message is invalid. Received: " + tag);
      }
      case  LAYOUT_TEACHERITEMSYSTEMMESSAGECONVERSATION: {
        if ("layout/teacher_item_system_message_conversation_0".equals(tag)) {
          // Referred to by its simple name because this class is imported, unlike the other
          // classes in this helper.
          return new TeacherItemSystemMessageConversationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for teacher_item_system_message_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_TEACHERITEMUSERADJUST: {
        if ("layout/teacher_item_user_adjust_0".equals(tag)) {
          return new app.databinding4.AdjustRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for teacher_item_user_adjust is invalid. Received: " + tag);
      }
      case  LAYOUT_TEACHERITEMUSERCONNECT: {
        if ("layout/teacher_item_user_connect_0".equals(tag)) {
          return new app.databinding4.ConnectRecordItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for teacher_item_user_connect is invalid. Received: " + tag);
      }
      case  LAYOUT_TEACHERITEMUSERCONNECTERROR: {
        if ("layout/teacher_item_user_connect_error_0".equals(tag)) {
          // Code 120 builds UserConnectRecordItemBinding, a distinct class from
          // ConnectRecordItemBinding at code 119.
          return new app.databinding4.UserConnectRecordItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for teacher_item_user_connect_error is invalid. Received: " + tag);
      }
      case  LAYOUT_TEACHERITEMUSERGIFT: {
        if ("layout/teacher_item_user_gift_0".equals(tag)) {
          return new app.databinding4.TeacherGiftRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for teacher_item_user_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_TEACHERITEMUSERGRAPHICS: {
        if ("layout/teacher_item_user_graphics_0".equals(tag)) {
          return new app.databinding4.UserGraphicsRecordItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for teacher_item_user_graphics is invalid. Received: " + tag);
      }
      case  LAYOUT_TEACHERITEMUSERLUCKY: {
        if ("layout/teacher_item_user_lucky_0".equals(tag)) {
          return new app.databinding4.ItemUserLuckyRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for teacher_item_user_lucky is invalid. Received: " + tag);
      }
      case  LAYOUT_TEACHERITEMUSERQUESTION: {
        if ("layout/teacher_item_user_question_0".equals(tag)) {
          // Code 124, the highest registered code and the final case.
          return new app.databinding4.QuestionRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for teacher_item_user_question is invalid. Received: " + tag);
      }
    }
    // Returns null for codes outside 101 to 124, which only a direct caller can pass, since
    // getDataBinder calls this only after its > 100 guard.
    return null;
  }

  /**
   * Handles layouts inflated into several root views. It returns null for a null or empty array,
   * looks up the code, and for a registered layout requires the first view to carry a tag. No path
   * here constructs a binding, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked before views[0] is read, which would otherwise throw for an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    // Registration is detected as in the single-view method, through a nonzero code from
    // layoutIdToCode.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Converts a root-view tag back to its R.layout id through the LayoutIdLookup map. Returns 0 for
   * a null or unrecognised tag; 0 is not a valid resource id, so callers can tell a miss from a
   * hit.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early also skips LayoutIdLookup, so a null tag never triggers that class's
    // initialisation.
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutIdLookup runs its static block, so all 124 entries exist before
    // this get completes.
    Integer tmpVal = LayoutIdLookup.tagToLayoutId.get(tag);
    // Checking for null before unboxing avoids a NullPointerException for an unknown tag. Example:
    // "layout/teacher_item_user_lucky_0" yields R.layout.teacher_item_user_lucky, while
    // "layout/teacher_item_user_lucky" without the suffix yields 0.
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  /**
   * Translates a BR variable id into its name through BrIdLookup. Ids without an entry, anything
   * outside 0 to 40, give null rather than an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, and no fallback string is substituted.
    String tmpVal = BrIdLookup.idToName.get(localId);
    return tmpVal;
  }

  /**
   * Lists the data binding mappers of the libraries this module depends on. The library's merged
   * mapper consults these, so layouts and BR ids belonging to those modules resolve through them
   * rather than through this class. A new list is built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The baseAdapters mapper shipped with the androidx data binding library itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new oms.mmc.centerservice.DataBinderMapperImpl());
    result.add(new oms.mmc.fast.DataBinderMapperImpl());
    result.add(new oms.mmc.fast.multitype.DataBinderMapperImpl());
    result.add(new oms.mmc.fastdialog.DataBinderMapperImpl());
    result.add(new oms.mmc.fortunetelling.baselibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse table for BR ids, read only by convertBrIdToString. As a static nested class, it is
   * initialised on first use.
   */
  public static class BrIdLookup {
    /**
     * Capacity 41 covers ids 0 through 40, each put exactly once below.
     */
    public static final SparseArray<String> idToName = new SparseArray<String>(41);
    static {
      // Id 0 is the data binding library's reserved _all id, which stands for every property of an
      // observable object.
      idToName.put(0, "_all");
      idToName.put(1, "adapter");
      idToName.put(2, "answer");
      idToName.put(3, "chaoZhiProductData");
      // Names are listed in ASCII order with consecutive ids, so upper case sorts before lower
      // case (mAdapter 20 comes before mealData 21). For example, data is 4 and item is 16.
      idToName.put(4, "data");
      idToName.put(5, "dataList");
      idToName.put(6, "defaultIcon");
      idToName.put(7, "faceUrl");
      idToName.put(8, "isBigMode");
      idToName.put(9, "isFirstMeal");
      idToName.put(10, "isSelf");
      idToName.put(11, "isSendError");
      idToName.put(12, "isSending");
      idToName.put(13, "isShowChangeText");
      idToName.put(14, "isShowLine");
      idToName.put(15, "isSingle");
      idToName.put(16, "item");
      idToName.put(17, "itemDecoration");
      idToName.put(18, "labelAdapter");
      idToName.put(19, "loadingState");
      // Several adapter names have their own ids (adapter 1, labelAdapter 18, mAdapter 20,
      // menuAdapter 23, rAdapter 31, sortAdapter 33). Each is a separate variable, so converting
      // one back to a name needs its exact id.
      idToName.put(20, "mAdapter");
      idToName.put(21, "mealData");
      idToName.put(22, "mealListData");
      idToName.put(23, "menuAdapter");
      idToName.put(24, "menuList");
      idToName.put(25, "message");
      idToName.put(26, "msg");
      idToName.put(27, "name");
      idToName.put(28, "orderId");
      idToName.put(29, "photoUrl");
      idToName.put(30, "questionData");
      idToName.put(31, "rAdapter");
      idToName.put(32, "seconds");
      idToName.put(33, "sortAdapter");
      idToName.put(34, "text");
      idToName.put(35, "timeStr");
      idToName.put(36, "title");
      idToName.put(37, "titleStr");
      idToName.put(38, "userStatus");
      idToName.put(39, "vm");
      // Last entry, id 40, which brings the table to 41 names and matches the initial capacity.
      idToName.put(40, "voiceToTextData");
    }
  }
}
