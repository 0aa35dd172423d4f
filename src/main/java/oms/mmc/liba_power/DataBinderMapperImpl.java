/*
 * Picks which ViewDataBinding class to build for each layout resource of the oms.mmc.liba_power
 * module, as a DataBinderMapper for the androidx data binding runtime. A layout resource id is
 * first turned into a local number from 1 to 144 through layoutIds. getDataBinder switches on that
 * number and checks the root view's tag against the one string that layout accepts before
 * constructing the binding. getLayoutId maps a tag string back to a resource id through
 * InnerLayoutIdLookup, and convertBrIdToString maps a bindable-property number to its name through
 * InnerBrLookup. The three static tables are filled once when their class loads, and the methods
 * shown only read them afterwards.
 */
package oms.mmc.liba_power;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding2.AskRecommendTeacherBinding;
import app.databinding2.CoreBinderHomeAskRecommendBinding;
import app.databinding2.HomeCourseItemBinding;
import app.databinding2.CoreBinderHomeRecommendCourseBinding;
import app.databinding2.ViewPagerTabBinding;
import app.databinding2.AiReportBinding2;
import app.databinding2.FaceAnalysisBinding;
import app.databinding2.AiMainActivityBinding2;
import app.databinding2.PalmistryActivityBinding;
import app.databinding2.MainReportScoreItemBinding;
import app.databinding2.AskAiBinding;
import app.databinding2.AskMainBinding2;
import app.databinding2.LjAskActivityMyCareBinding;
import app.databinding2.AskServiceGuideBinding;
import app.databinding2.AskSubmitQuestionBindingImpl;
import app.databinding2.AskTeacherDetailBinding2;
import app.databinding2.IntroImgBinding;
import app.databinding2.ImageItemBinding;
import app.databinding2.AskTeacherEvaluateItemBinding;
import app.databinding2.RoundPhotoBinding;
import app.databinding2.ItemPayBinding;
import app.databinding2.AskMyCareItemBinding;
import app.databinding2.AskOrderItemBinding;
import app.databinding2.OrderInfoBinding;
import app.databinding2.CallPackageBinding;
import app.databinding2.ItemCallMealRecommendBinding;
import app.databinding2.AskTeacherPayBinding;
import app.databinding2.AskOrderListBinding;
import app.databinding2.AskOrderListBinding2;
import app.databinding2.AskQuestionDetailBinding;
import app.databinding2.DreamMainBinding2;
import app.databinding2.DreamRecordBinding;
import app.databinding2.DreamResultBinding2;
import app.databinding2.DreamSearchViewBindingImpl;
import app.databinding2.ContentTextBinding2;
import app.databinding2.DreamResultBinding;
import app.databinding2.TextContentBinding;
import app.databinding2.ContentTextBinding;
import app.databinding2.ImageSkipBinding;
import app.databinding2.TarotMainBinding;
import app.databinding2.TarotLifeCardBindingImpl;
import app.databinding2.LjTarotActivityTarotMainBinding;
import app.databinding2.TarotMeanDetailBinding2;
import app.databinding2.WebContentBinding;
import app.databinding2.ToolBeadViewBindingImpl;
import app.databinding2.FragmentToolFunReadBinding;
import app.databinding2.FunReadDetailBinding2;
import app.databinding2.WoodenFishBinding2;
import app.databinding2.ToolXzDiceDetailBinding;
import app.databinding2.RadioGroupBinding;
import app.databinding2.ToolNormalTitleBinding;
import app.databinding2.TestOptionsBinding;
import app.databinding2.AgainTestBinding;
import app.databinding2.ToolPayItemBinding;
import app.databinding2.FlowerBinding;
import app.databinding2.BirthdayTotemDecViewBindingImpl;
import app.databinding2.LjToolBinderBirthdayTotemTitleBinding;
import app.databinding2.ToolBornItemBinding;
import app.databinding2.ToolItemTitleBinding;
import app.databinding2.DiceResultBindingImpl;
import app.databinding2.ToolEvaluationBinding;
import app.databinding2.ToolItemBinding;
import app.databinding2.ToolItemBinding2;
import app.databinding2.ToolScoreBinding;
import app.databinding2.FunTestItemBinding;
import app.databinding2.FunReadChooseBinding;
import app.databinding2.ToolFunXingTuListBinding;
import app.databinding2.FunXingTuBinding2;
import app.databinding2.ImageViewBindingImpl;
import app.databinding2.LjToolBinderListenNatureBinding;
import app.databinding2.ToolListenNatureTimeBinding;
import app.databinding2.ToolLoveTestContentBinding;
import app.databinding2.LoveTestItemsBindingImpl;
import app.databinding2.BloodResultBinding;
import app.databinding2.ToolMbtiTestContentBinding;
import app.databinding2.MbtiCardBinding;
import app.databinding2.ToolGuideAskBinding;
import app.databinding2.ToolContentBinding;
import app.databinding2.OhCardItemBinding;
import app.databinding2.ToolOhCardItemBinding;
import app.databinding2.PhotoItemBinding;
import app.databinding2.PredestinationViewBindingImpl;
import app.databinding2.LjToolBinderRainbowCard1Binding;
import app.databinding2.RecyclerTitleBinding;
import app.databinding2.ToolRainbowCardContentBinding;
import app.databinding2.PersonInfoBindingImpl;
import app.databinding2.ToolListBinding;
import app.databinding2.ToolSevenRoundBinding;
import app.databinding2.ToolSevenRoundBinding2;
import app.databinding2.RoundLuckyItemBinding;
import app.databinding2.SpecialityItemBinding;
import app.databinding2.ToolTalentBinding;
import app.databinding2.TotemDetailContentBinding;
import app.databinding2.BirthdayTotemBinding2;
import app.databinding2.BirthdayTotemDataViewBindingImpl;
import app.databinding2.LjToolBinderElrevanContentBinding;
import app.databinding2.ToolElreVanFigureBinding;
import app.databinding2.ToolAnswerBookBinding;
import app.databinding2.BeadBindingImpl;
import app.databinding2.ToolBirthdayFlowerBinding;
import app.databinding2.ToolBirthdayPasswordBinding;
import app.databinding2.BirthdayTotemBinding;
import app.databinding2.ChatReportListBinding;
import app.databinding2.ToolChangeBeautBinding;
import app.databinding2.FunXingTuBinding;
import app.databinding2.ListenNatureBinding;
import app.databinding2.ToolLoveTestBinding;
import app.databinding2.LoveTestDetailBinding;
import app.databinding2.MatchBloodDetailBinding;
import app.databinding2.XzPpBzMatchBindingImpl;
import app.databinding2.ToolMbtiTestBinding;
import app.databinding2.ToolOhCardBinding;
import app.databinding2.ToolPersonReadBinding;
import app.databinding2.PredestinationBinding;
import app.databinding2.PsychologyListBinding;
import app.databinding2.ToolRainbowCardBinding2;
import app.databinding2.SevenRoundFragmentBinding;
import app.databinding2.ToolSpecialityBinding;
import app.databinding2.ToolTalentFragmentBinding;
import app.databinding2.TotemCardBinding;
import app.databinding2.ToolTotemDetailBinding2;
import app.databinding2.WoodenFishBinding;
import app.databinding2.XzppDetailBinding;
import app.databinding2.ToolXzDiceBinding;
import app.databinding2.XzReportBinding;
import app.databinding2.ToolElreVanBinding;
import app.databinding2.XzPPCauseBindingImpl;
import app.databinding2.XzPPDetailBinding;
import app.databinding2.XzPPLoveBinding;
import app.databinding2.LoadViewBinding;
import app.databinding2.XzPPMainBinding;
import app.databinding2.XzPPMoneyBinding;
import app.databinding2.MonthFortuneBinding2;
import app.databinding2.XzPPReadBinding;
import app.databinding2.XzMatchBinding;
import app.databinding2.XzPPLoveDetailBinding;
import app.databinding2.XzPpLoveSectionBinding;
import app.databinding2.LjXzppAdapterLoveXzBinding;
import app.databinding2.MarriagePersonBinding2;
import app.databinding2.MonthDateItemBinding;
import app.databinding2.FortuneDetailBinding;
import app.databinding2.FortuneKeyDayItemBinding;
import app.databinding2.XzPPFortuneDecBinding;
import app.databinding2.XzPPCardBinding;

/**
 * Every public method below overrides DataBinderMapper. The class declares no instance fields, so
 * all its state lives in the static tables, and separate instances share that state and answer
 * identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local layout numbers run from 1 to 144 with no gaps. None is 0 because SparseIntArray.get
     * returns 0 for a key it does not hold, and getDataBinder reads 0 as "not a layout of this
     * module". Adding a layout takes a new number, a put into layoutIds, a case in getDataBinder
     * and an entry in InnerLayoutIdLookup. Leaving out the put or the case makes getDataBinder
     * return null for that layout, and leaving out the lookup entry makes getLayoutId return 0 for
     * its tag.
     */
    private final static int LAYOUT_COREADAPTERTELLRECOMMEND = 1;

    /**
     * The numbers rise in the alphabetical order of the constant names. The four core_ layouts
     * come first and the lj_ layouts follow, so a constant's number matches its place in this
     * list.
     */
    private final static int LAYOUT_COREBINDERHOMEASKRECOMMEND = 2;

    private final static int LAYOUT_COREBINDERHOMECOURSE = 3;

    private final static int LAYOUT_COREBINDERHOMERECOMMENDCOURSE = 4;

    private final static int LAYOUT_LJACTIVITYGUIDE = 5;

    private final static int LAYOUT_LJAIACTIVITYANALYSISREPORT = 6;

    private final static int LAYOUT_LJAIACTIVITYFACEANALYSIS = 7;

    private final static int LAYOUT_LJAIACTIVITYMAIN = 8;

    private final static int LAYOUT_LJAIACTIVITYPALMISTRYANALYSIS = 9;

    private final static int LAYOUT_LJAIITEMMAINRECORD = 10;

    private final static int LAYOUT_LJASKACTIVITYAI = 11;

    private final static int LAYOUT_LJASKACTIVITYMAIN = 12;

    private final static int LAYOUT_LJASKACTIVITYMYCARE = 13;

    private final static int LAYOUT_LJASKACTIVITYSERVICEGUIDE = 14;

    private final static int LAYOUT_LJASKACTIVITYSUBMITQUESTION = 15;

    private final static int LAYOUT_LJASKACTIVITYTEACHERDETAIL = 16;

    private final static int LAYOUT_LJASKADAPTERAGREEMENT = 17;

    private final static int LAYOUT_LJASKADAPTERTEACHERAUTH = 18;

    private final static int LAYOUT_LJASKADAPTERTEACHEREVALUATE = 19;

    private final static int LAYOUT_LJASKADAPTERTEACHERIMG = 20;

    private final static int LAYOUT_LJASKADAPTERTEACHERPAY = 21;

    private final static int LAYOUT_LJASKBINDERMYCARE = 22;

    private final static int LAYOUT_LJASKBINDERORDERGIFT = 23;

    private final static int LAYOUT_LJASKBINDERORDERSERVICE = 24;

    private final static int LAYOUT_LJASKBINDERTEACHERMEAL = 25;

    private final static int LAYOUT_LJASKBINDERTEACHERMEALRECOMMEND = 26;

    private final static int LAYOUT_LJASKBINDERTEACHERPAY = 27;

    private final static int LAYOUT_LJASKFRAGMENTASKORDER = 28;

    private final static int LAYOUT_LJASKFRAGMENTORDERCONNECTCHILD = 29;

    private final static int LAYOUT_LJASKFRAGMENTQUESTIONDETAIL = 30;

    /**
     * The dream layouts occupy numbers 31 to 38. The guide item at 39 and the tarot layouts at 40
     * to 44 follow in name order, not by feature.
     */
    private final static int LAYOUT_LJDREAMACTIVITYMAIN = 31;

    private final static int LAYOUT_LJDREAMACTIVITYRECORD = 32;

    private final static int LAYOUT_LJDREAMACTIVITYRESULT = 33;

    private final static int LAYOUT_LJDREAMACTIVITYSEARCH = 34;

    private final static int LAYOUT_LJDREAMADAPTERHOT = 35;

    private final static int LAYOUT_LJDREAMADAPTERRECORD = 36;

    private final static int LAYOUT_LJDREAMADAPTERRESULT = 37;

    private final static int LAYOUT_LJDREAMADAPTERTYPE = 38;

    private final static int LAYOUT_LJITEMGUIDE = 39;

    private final static int LAYOUT_LJTAROTACTIVITYTAROARRAY = 40;

    private final static int LAYOUT_LJTAROTACTIVITYTAROTLIFECARDDETAIL = 41;

    private final static int LAYOUT_LJTAROTACTIVITYTAROTMAIN = 42;

    private final static int LAYOUT_LJTAROTACTIVITYTAROTMEANDETAIL = 43;

    private final static int LAYOUT_LJTAROTWEBVIEW = 44;

    /**
     * The lj_tool group is the largest. Activities and adapters take 45 to 52, binders take 53 to
     * 97 and fragments take 98 to 126.
     */
    private final static int LAYOUT_LJTOOLACTIVITYBEAD = 45;

    private final static int LAYOUT_LJTOOLACTIVITYFUNREAD = 46;

    private final static int LAYOUT_LJTOOLACTIVITYFUNREADDETAIL = 47;

    private final static int LAYOUT_LJTOOLACTIVITYWOODENFISH = 48;

    private final static int LAYOUT_LJTOOLACTIVITYXZDICE = 49;

    private final static int LAYOUT_LJTOOLADAPTERMBTITEST = 50;

    private final static int LAYOUT_LJTOOLADAPTERNORMALTITLE = 51;

    private final static int LAYOUT_LJTOOLADAPTERPSYCHOLOGYQUESTION = 52;

    private final static int LAYOUT_LJTOOLBINDERAGAINTEST = 53;

    private final static int LAYOUT_LJTOOLBINDERBIRTHDAYFLOWERDEC = 54;

    private final static int LAYOUT_LJTOOLBINDERBIRTHDAYFLOWERTITLE = 55;

    private final static int LAYOUT_LJTOOLBINDERBIRTHDAYTOTEMDEC = 56;

    private final static int LAYOUT_LJTOOLBINDERBIRTHDAYTOTEMTITLE = 57;

    private final static int LAYOUT_LJTOOLBINDERBORNCONTENT = 58;

    private final static int LAYOUT_LJTOOLBINDERDICEDETAILCONTENT = 59;

    private final static int LAYOUT_LJTOOLBINDERDICEDETAILTITLE = 60;

    private final static int LAYOUT_LJTOOLBINDEREVALUATION1 = 61;

    private final static int LAYOUT_LJTOOLBINDEREVALUATION2 = 62;

    private final static int LAYOUT_LJTOOLBINDEREVALUATIONCONTENT = 63;

    private final static int LAYOUT_LJTOOLBINDEREVALUATIONSCORE = 64;

    private final static int LAYOUT_LJTOOLBINDERFUNREAD = 65;

    private final static int LAYOUT_LJTOOLBINDERFUNREADCHOOSE = 66;

    private final static int LAYOUT_LJTOOLBINDERFUNXINGTUCONTENT = 67;

    private final static int LAYOUT_LJTOOLBINDERFUNXINGTUCONTENTCARD = 68;

    private final static int LAYOUT_LJTOOLBINDERIMG = 69;

    private final static int LAYOUT_LJTOOLBINDERLISTENNATURE = 70;

    private final static int LAYOUT_LJTOOLBINDERLISTENNATURETIME = 71;

    private final static int LAYOUT_LJTOOLBINDERLOVETESTCONTENT = 72;

    private final static int LAYOUT_LJTOOLBINDERLOVETESTTITLE = 73;

    private final static int LAYOUT_LJTOOLBINDERMATCHBLOODTITLE = 74;

    private final static int LAYOUT_LJTOOLBINDERMBTITESTCONTENT = 75;

    private final static int LAYOUT_LJTOOLBINDERMBTITESTTITLE = 76;

    private final static int LAYOUT_LJTOOLBINDERNORMALCONTENT = 77;

    private final static int LAYOUT_LJTOOLBINDERNORMALTITLECONTENT = 78;

    private final static int LAYOUT_LJTOOLBINDEROHCARD1 = 79;

    private final static int LAYOUT_LJTOOLBINDEROHCARD2 = 80;

    private final static int LAYOUT_LJTOOLBINDERPERSONREADCONTENT = 81;

    private final static int LAYOUT_LJTOOLBINDERPREDESTINATIONCONTENT = 82;

    private final static int LAYOUT_LJTOOLBINDERRAINBOWCARD1 = 83;

    private final static int LAYOUT_LJTOOLBINDERRAINBOWCARD2 = 84;

    private final static int LAYOUT_LJTOOLBINDERRAINBOWCARDCONTENT = 85;

    private final static int LAYOUT_LJTOOLBINDERSEVENROUND1 = 86;

    private final static int LAYOUT_LJTOOLBINDERSEVENROUND2 = 87;

    private final static int LAYOUT_LJTOOLBINDERSEVENROUND3 = 88;

    private final static int LAYOUT_LJTOOLBINDERSEVENROUNDCONTENT = 89;

    private final static int LAYOUT_LJTOOLBINDERSEVENROUNDLUCKY = 90;

    private final static int LAYOUT_LJTOOLBINDERSPECIALITYCONTENT = 91;

    private final static int LAYOUT_LJTOOLBINDERTALENTCONTENT = 92;

    private final static int LAYOUT_LJTOOLBINDERTOTEMDETAILCONTENT = 93;

    private final static int LAYOUT_LJTOOLBINDERTOTEMDETAILTITLE = 94;

    private final static int LAYOUT_LJTOOLBINDERTOTEMDETAILTITLECARD = 95;

    /**
     * This constant and the next are paired in layoutIds with the lj_tool_binder_elrevan_content
     * and lj_tool_binder_elrevan_content_card layouts. Their switch cases in getDataBinder test
     * elrevan tags, so searching for the layout name will not find these constants.
     */
    private final static int LAYOUT_LJTOOLBINDERZIWEICONTENT = 96;

    private final static int LAYOUT_LJTOOLBINDERZIWEICONTENTCARD = 97;

    private final static int LAYOUT_LJTOOLFRAGMENTANSWERBOOK = 98;

    private final static int LAYOUT_LJTOOLFRAGMENTBEAD = 99;

    private final static int LAYOUT_LJTOOLFRAGMENTBIRTHDAYFLOWER = 100;

    private final static int LAYOUT_LJTOOLFRAGMENTBIRTHDAYPASSWORD = 101;

    private final static int LAYOUT_LJTOOLFRAGMENTBIRTHDAYTOTEM = 102;

    private final static int LAYOUT_LJTOOLFRAGMENTBORN = 103;

    private final static int LAYOUT_LJTOOLFRAGMENTCHANGEBEAUT = 104;

    private final static int LAYOUT_LJTOOLFRAGMENTFUNXINGTU = 105;

    private final static int LAYOUT_LJTOOLFRAGMENTLISTEN = 106;

    private final static int LAYOUT_LJTOOLFRAGMENTLOVETEST = 107;

    private final static int LAYOUT_LJTOOLFRAGMENTLOVETESTDETAIL = 108;

    private final static int LAYOUT_LJTOOLFRAGMENTMATCHBLOODDETAIL = 109;

    private final static int LAYOUT_LJTOOLFRAGMENTMATCHXZ = 110;

    private final static int LAYOUT_LJTOOLFRAGMENTMBTITEST = 111;

    private final static int LAYOUT_LJTOOLFRAGMENTOHCARD = 112;

    private final static int LAYOUT_LJTOOLFRAGMENTPERSONREAD = 113;

    private final static int LAYOUT_LJTOOLFRAGMENTPREDESTINATION = 114;

    private final static int LAYOUT_LJTOOLFRAGMENTPSYCHOLOGY = 115;

    private final static int LAYOUT_LJTOOLFRAGMENTRAINBOWCARD = 116;

    private final static int LAYOUT_LJTOOLFRAGMENTSEVENROUND = 117;

    private final static int LAYOUT_LJTOOLFRAGMENTSPECIALITY = 118;

    private final static int LAYOUT_LJTOOLFRAGMENTTALENT = 119;

    private final static int LAYOUT_LJTOOLFRAGMENTTOTEM = 120;

    private final static int LAYOUT_LJTOOLFRAGMENTTOTEMDETAIL = 121;

    private final static int LAYOUT_LJTOOLFRAGMENTWOODENFISH = 122;

    private final static int LAYOUT_LJTOOLFRAGMENTXZ = 123;

    private final static int LAYOUT_LJTOOLFRAGMENTXZDICE = 124;

    private final static int LAYOUT_LJTOOLFRAGMENTXZREPORT = 125;

    /**
     * Paired in layoutIds with lj_tool_fragment_elrevan. Its getDataBinder case compares against
     * the elrevan tag, not one spelled like this constant.
     */
    private final static int LAYOUT_LJTOOLFRAGMENTZIWEI = 126;

    private final static int LAYOUT_LJXZPPACTIVITYCAUSE = 127;

    private final static int LAYOUT_LJXZPPACTIVITYDETAIL = 128;

    private final static int LAYOUT_LJXZPPACTIVITYLOVE = 129;

    private final static int LAYOUT_LJXZPPACTIVITYLOVEDETAIL = 130;

    private final static int LAYOUT_LJXZPPACTIVITYMAIN = 131;

    private final static int LAYOUT_LJXZPPACTIVITYMONEY = 132;

    private final static int LAYOUT_LJXZPPACTIVITYMONTHFORTUNE = 133;

    private final static int LAYOUT_LJXZPPACTIVITYREAD = 134;

    private final static int LAYOUT_LJXZPPACTIVITYXZPPBZMATCH = 135;

    private final static int LAYOUT_LJXZPPADAPTERLOVE = 136;

    private final static int LAYOUT_LJXZPPADAPTERLOVEDETAIL = 137;

    private final static int LAYOUT_LJXZPPADAPTERLOVEXZ = 138;

    private final static int LAYOUT_LJXZPPADAPTERMARRIAGEPERSON = 139;

    private final static int LAYOUT_LJXZPPADAPTERMONTHDATE = 140;

    private final static int LAYOUT_LJXZPPADAPTERMONTHFORTUNE = 141;

    private final static int LAYOUT_LJXZPPADAPTERMONTHFORTUNEDETAIL = 142;

    private final static int LAYOUT_LJXZPPADAPTERMONTHFORTUNEDETAILTIME = 143;

    /**
     * 144, the highest local number, equals the initial capacity given to both layoutIds and
     * InnerLayoutIdLookup, so those tables are sized for every layout from the start.
     */
    private final static int LAYOUT_LJXZPPADAPTERNORMALCARD = 144;

    /**
     * Keys are R.layout resource ids of this module and values are the local numbers above.
     * SparseIntArray keeps its keys sorted and finds one by binary search, which takes at most
     * eight probes for 144 entries. get returns 0 for an id that was never put, and getDataBinder
     * relies on that default. The table is public, static and mutable, and both getDataBinder
     * overloads read it.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(144);

    static {
        // Runs once during class initialisation, before any method can read layoutIds. Resource
        // ids need not arrive in ascending order, so a put whose key is smaller than keys already
        // stored shifts them up to keep the array sorted. That cost is paid only here, at load
        // time.
        layoutIds.put(R.layout.core_adapter_tell_recommend, LAYOUT_COREADAPTERTELLRECOMMEND);
        layoutIds.put(R.layout.core_binder_home_ask_recommend, LAYOUT_COREBINDERHOMEASKRECOMMEND);
        layoutIds.put(R.layout.core_binder_home_course, LAYOUT_COREBINDERHOMECOURSE);
        layoutIds.put(R.layout.core_binder_home_recommend_course, LAYOUT_COREBINDERHOMERECOMMENDCOURSE);
        layoutIds.put(R.layout.lj_activity_guide, LAYOUT_LJACTIVITYGUIDE);
        layoutIds.put(R.layout.lj_ai_activity_analysis_report, LAYOUT_LJAIACTIVITYANALYSISREPORT);
        layoutIds.put(R.layout.lj_ai_activity_face_analysis, LAYOUT_LJAIACTIVITYFACEANALYSIS);
        layoutIds.put(R.layout.lj_ai_activity_main, LAYOUT_LJAIACTIVITYMAIN);
        layoutIds.put(R.layout.lj_ai_activity_palmistry_analysis, LAYOUT_LJAIACTIVITYPALMISTRYANALYSIS);
        layoutIds.put(R.layout.lj_ai_item_main_record, LAYOUT_LJAIITEMMAINRECORD);
        layoutIds.put(R.layout.lj_ask_activity_ai, LAYOUT_LJASKACTIVITYAI);
        layoutIds.put(R.layout.lj_ask_activity_main, LAYOUT_LJASKACTIVITYMAIN);
        layoutIds.put(R.layout.lj_ask_activity_my_care, LAYOUT_LJASKACTIVITYMYCARE);
        layoutIds.put(R.layout.lj_ask_activity_service_guide, LAYOUT_LJASKACTIVITYSERVICEGUIDE);
        layoutIds.put(R.layout.lj_ask_activity_submit_question, LAYOUT_LJASKACTIVITYSUBMITQUESTION);
        layoutIds.put(R.layout.lj_ask_activity_teacher_detail, LAYOUT_LJASKACTIVITYTEACHERDETAIL);
        layoutIds.put(R.layout.lj_ask_adapter_agreement, LAYOUT_LJASKADAPTERAGREEMENT);
        layoutIds.put(R.layout.lj_ask_adapter_teacher_auth, LAYOUT_LJASKADAPTERTEACHERAUTH);
        layoutIds.put(R.layout.lj_ask_adapter_teacher_evaluate, LAYOUT_LJASKADAPTERTEACHEREVALUATE);
        layoutIds.put(R.layout.lj_ask_adapter_teacher_img, LAYOUT_LJASKADAPTERTEACHERIMG);
        layoutIds.put(R.layout.lj_ask_adapter_teacher_pay, LAYOUT_LJASKADAPTERTEACHERPAY);
        layoutIds.put(R.layout.lj_ask_binder_my_care, LAYOUT_LJASKBINDERMYCARE);
        layoutIds.put(R.layout.lj_ask_binder_order_gift, LAYOUT_LJASKBINDERORDERGIFT);
        layoutIds.put(R.layout.lj_ask_binder_order_service, LAYOUT_LJASKBINDERORDERSERVICE);
        layoutIds.put(R.layout.lj_ask_binder_teacher_meal, LAYOUT_LJASKBINDERTEACHERMEAL);
        layoutIds.put(R.layout.lj_ask_binder_teacher_meal_recommend, LAYOUT_LJASKBINDERTEACHERMEALRECOMMEND);
        layoutIds.put(R.layout.lj_ask_binder_teacher_pay, LAYOUT_LJASKBINDERTEACHERPAY);
        layoutIds.put(R.layout.lj_ask_fragment_ask_order, LAYOUT_LJASKFRAGMENTASKORDER);
        layoutIds.put(R.layout.lj_ask_fragment_order_connect_child, LAYOUT_LJASKFRAGMENTORDERCONNECTCHILD);
        layoutIds.put(R.layout.lj_ask_fragment_question_detail, LAYOUT_LJASKFRAGMENTQUESTIONDETAIL);
        layoutIds.put(R.layout.lj_dream_activity_main, LAYOUT_LJDREAMACTIVITYMAIN);
        layoutIds.put(R.layout.lj_dream_activity_record, LAYOUT_LJDREAMACTIVITYRECORD);
        layoutIds.put(R.layout.lj_dream_activity_result, LAYOUT_LJDREAMACTIVITYRESULT);
        layoutIds.put(R.layout.lj_dream_activity_search, LAYOUT_LJDREAMACTIVITYSEARCH);
        layoutIds.put(R.layout.lj_dream_adapter_hot, LAYOUT_LJDREAMADAPTERHOT);
        layoutIds.put(R.layout.lj_dream_adapter_record, LAYOUT_LJDREAMADAPTERRECORD);
        layoutIds.put(R.layout.lj_dream_adapter_result, LAYOUT_LJDREAMADAPTERRESULT);
        layoutIds.put(R.layout.lj_dream_adapter_type, LAYOUT_LJDREAMADAPTERTYPE);
        layoutIds.put(R.layout.lj_item_guide, LAYOUT_LJITEMGUIDE);
        layoutIds.put(R.layout.lj_tarot_activity_taro_array, LAYOUT_LJTAROTACTIVITYTAROARRAY);
        layoutIds.put(R.layout.lj_tarot_activity_tarot_life_card_detail, LAYOUT_LJTAROTACTIVITYTAROTLIFECARDDETAIL);
        layoutIds.put(R.layout.lj_tarot_activity_tarot_main, LAYOUT_LJTAROTACTIVITYTAROTMAIN);
        layoutIds.put(R.layout.lj_tarot_activity_tarot_mean_detail, LAYOUT_LJTAROTACTIVITYTAROTMEANDETAIL);
        layoutIds.put(R.layout.lj_tarot_webview, LAYOUT_LJTAROTWEBVIEW);
        layoutIds.put(R.layout.lj_tool_activity_bead, LAYOUT_LJTOOLACTIVITYBEAD);
        layoutIds.put(R.layout.lj_tool_activity_fun_read, LAYOUT_LJTOOLACTIVITYFUNREAD);
        layoutIds.put(R.layout.lj_tool_activity_fun_read_detail, LAYOUT_LJTOOLACTIVITYFUNREADDETAIL);
        layoutIds.put(R.layout.lj_tool_activity_wooden_fish, LAYOUT_LJTOOLACTIVITYWOODENFISH);
        layoutIds.put(R.layout.lj_tool_activity_xz_dice, LAYOUT_LJTOOLACTIVITYXZDICE);
        layoutIds.put(R.layout.lj_tool_adapter_mbti_test, LAYOUT_LJTOOLADAPTERMBTITEST);
        layoutIds.put(R.layout.lj_tool_adapter_normal_title, LAYOUT_LJTOOLADAPTERNORMALTITLE);
        layoutIds.put(R.layout.lj_tool_adapter_psychology_question, LAYOUT_LJTOOLADAPTERPSYCHOLOGYQUESTION);
        layoutIds.put(R.layout.lj_tool_binder_again_test, LAYOUT_LJTOOLBINDERAGAINTEST);
        layoutIds.put(R.layout.lj_tool_binder_birthday_flower_dec, LAYOUT_LJTOOLBINDERBIRTHDAYFLOWERDEC);
        layoutIds.put(R.layout.lj_tool_binder_birthday_flower_title, LAYOUT_LJTOOLBINDERBIRTHDAYFLOWERTITLE);
        layoutIds.put(R.layout.lj_tool_binder_birthday_totem_dec, LAYOUT_LJTOOLBINDERBIRTHDAYTOTEMDEC);
        layoutIds.put(R.layout.lj_tool_binder_birthday_totem_title, LAYOUT_LJTOOLBINDERBIRTHDAYTOTEMTITLE);
        layoutIds.put(R.layout.lj_tool_binder_born_content, LAYOUT_LJTOOLBINDERBORNCONTENT);
        layoutIds.put(R.layout.lj_tool_binder_dice_detail_content, LAYOUT_LJTOOLBINDERDICEDETAILCONTENT);
        layoutIds.put(R.layout.lj_tool_binder_dice_detail_title, LAYOUT_LJTOOLBINDERDICEDETAILTITLE);
        layoutIds.put(R.layout.lj_tool_binder_evaluation1, LAYOUT_LJTOOLBINDEREVALUATION1);
        layoutIds.put(R.layout.lj_tool_binder_evaluation2, LAYOUT_LJTOOLBINDEREVALUATION2);
        layoutIds.put(R.layout.lj_tool_binder_evaluation_content, LAYOUT_LJTOOLBINDEREVALUATIONCONTENT);
        layoutIds.put(R.layout.lj_tool_binder_evaluation_score, LAYOUT_LJTOOLBINDEREVALUATIONSCORE);
        layoutIds.put(R.layout.lj_tool_binder_fun_read, LAYOUT_LJTOOLBINDERFUNREAD);
        layoutIds.put(R.layout.lj_tool_binder_fun_read_choose, LAYOUT_LJTOOLBINDERFUNREADCHOOSE);
        layoutIds.put(R.layout.lj_tool_binder_fun_xing_tu_content, LAYOUT_LJTOOLBINDERFUNXINGTUCONTENT);
        layoutIds.put(R.layout.lj_tool_binder_fun_xing_tu_content_card, LAYOUT_LJTOOLBINDERFUNXINGTUCONTENTCARD);
        layoutIds.put(R.layout.lj_tool_binder_img, LAYOUT_LJTOOLBINDERIMG);
        layoutIds.put(R.layout.lj_tool_binder_listen_nature, LAYOUT_LJTOOLBINDERLISTENNATURE);
        layoutIds.put(R.layout.lj_tool_binder_listen_nature_time, LAYOUT_LJTOOLBINDERLISTENNATURETIME);
        layoutIds.put(R.layout.lj_tool_binder_love_test_content, LAYOUT_LJTOOLBINDERLOVETESTCONTENT);
        layoutIds.put(R.layout.lj_tool_binder_love_test_title, LAYOUT_LJTOOLBINDERLOVETESTTITLE);
        layoutIds.put(R.layout.lj_tool_binder_match_blood_title, LAYOUT_LJTOOLBINDERMATCHBLOODTITLE);
        layoutIds.put(R.layout.lj_tool_binder_mbti_test_content, LAYOUT_LJTOOLBINDERMBTITESTCONTENT);
        layoutIds.put(R.layout.lj_tool_binder_mbti_test_title, LAYOUT_LJTOOLBINDERMBTITESTTITLE);
        layoutIds.put(R.layout.lj_tool_binder_normal_content, LAYOUT_LJTOOLBINDERNORMALCONTENT);
        layoutIds.put(R.layout.lj_tool_binder_normal_title_content, LAYOUT_LJTOOLBINDERNORMALTITLECONTENT);
        layoutIds.put(R.layout.lj_tool_binder_oh_card1, LAYOUT_LJTOOLBINDEROHCARD1);
        layoutIds.put(R.layout.lj_tool_binder_oh_card2, LAYOUT_LJTOOLBINDEROHCARD2);
        layoutIds.put(R.layout.lj_tool_binder_person_read_content, LAYOUT_LJTOOLBINDERPERSONREADCONTENT);
        layoutIds.put(R.layout.lj_tool_binder_predestination_content, LAYOUT_LJTOOLBINDERPREDESTINATIONCONTENT);
        layoutIds.put(R.layout.lj_tool_binder_rainbow_card1, LAYOUT_LJTOOLBINDERRAINBOWCARD1);
        layoutIds.put(R.layout.lj_tool_binder_rainbow_card2, LAYOUT_LJTOOLBINDERRAINBOWCARD2);
        layoutIds.put(R.layout.lj_tool_binder_rainbow_card_content, LAYOUT_LJTOOLBINDERRAINBOWCARDCONTENT);
        layoutIds.put(R.layout.lj_tool_binder_seven_round1, LAYOUT_LJTOOLBINDERSEVENROUND1);
        layoutIds.put(R.layout.lj_tool_binder_seven_round2, LAYOUT_LJTOOLBINDERSEVENROUND2);
        layoutIds.put(R.layout.lj_tool_binder_seven_round3, LAYOUT_LJTOOLBINDERSEVENROUND3);
        layoutIds.put(R.layout.lj_tool_binder_seven_round_content, LAYOUT_LJTOOLBINDERSEVENROUNDCONTENT);
        layoutIds.put(R.layout.lj_tool_binder_seven_round_lucky, LAYOUT_LJTOOLBINDERSEVENROUNDLUCKY);
        layoutIds.put(R.layout.lj_tool_binder_speciality_content, LAYOUT_LJTOOLBINDERSPECIALITYCONTENT);
        layoutIds.put(R.layout.lj_tool_binder_talent_content, LAYOUT_LJTOOLBINDERTALENTCONTENT);
        layoutIds.put(R.layout.lj_tool_binder_totem_detail_content, LAYOUT_LJTOOLBINDERTOTEMDETAILCONTENT);
        layoutIds.put(R.layout.lj_tool_binder_totem_detail_title, LAYOUT_LJTOOLBINDERTOTEMDETAILTITLE);
        layoutIds.put(R.layout.lj_tool_binder_totem_detail_title_card, LAYOUT_LJTOOLBINDERTOTEMDETAILTITLECARD);
        // Links the elrevan content layout to the local number whose constant is spelled ZIWEI.
        // The case under that constant name in getDataBinder is where this layout's binding gets
        // built.
        layoutIds.put(R.layout.lj_tool_binder_elrevan_content, LAYOUT_LJTOOLBINDERZIWEICONTENT);
        layoutIds.put(R.layout.lj_tool_binder_elrevan_content_card, LAYOUT_LJTOOLBINDERZIWEICONTENTCARD);
        layoutIds.put(R.layout.lj_tool_fragment_answer_book, LAYOUT_LJTOOLFRAGMENTANSWERBOOK);
        layoutIds.put(R.layout.lj_tool_fragment_bead, LAYOUT_LJTOOLFRAGMENTBEAD);
        layoutIds.put(R.layout.lj_tool_fragment_birthday_flower, LAYOUT_LJTOOLFRAGMENTBIRTHDAYFLOWER);
        layoutIds.put(R.layout.lj_tool_fragment_birthday_password, LAYOUT_LJTOOLFRAGMENTBIRTHDAYPASSWORD);
        layoutIds.put(R.layout.lj_tool_fragment_birthday_totem, LAYOUT_LJTOOLFRAGMENTBIRTHDAYTOTEM);
        layoutIds.put(R.layout.lj_tool_fragment_born, LAYOUT_LJTOOLFRAGMENTBORN);
        layoutIds.put(R.layout.lj_tool_fragment_change_beaut, LAYOUT_LJTOOLFRAGMENTCHANGEBEAUT);
        layoutIds.put(R.layout.lj_tool_fragment_fun_xingtu, LAYOUT_LJTOOLFRAGMENTFUNXINGTU);
        layoutIds.put(R.layout.lj_tool_fragment_listen, LAYOUT_LJTOOLFRAGMENTLISTEN);
        layoutIds.put(R.layout.lj_tool_fragment_love_test, LAYOUT_LJTOOLFRAGMENTLOVETEST);
        layoutIds.put(R.layout.lj_tool_fragment_love_test_detail, LAYOUT_LJTOOLFRAGMENTLOVETESTDETAIL);
        layoutIds.put(R.layout.lj_tool_fragment_match_blood_detail, LAYOUT_LJTOOLFRAGMENTMATCHBLOODDETAIL);
        layoutIds.put(R.layout.lj_tool_fragment_match_xz, LAYOUT_LJTOOLFRAGMENTMATCHXZ);
        layoutIds.put(R.layout.lj_tool_fragment_mbti_test, LAYOUT_LJTOOLFRAGMENTMBTITEST);
        layoutIds.put(R.layout.lj_tool_fragment_oh_card, LAYOUT_LJTOOLFRAGMENTOHCARD);
        layoutIds.put(R.layout.lj_tool_fragment_person_read, LAYOUT_LJTOOLFRAGMENTPERSONREAD);
        layoutIds.put(R.layout.lj_tool_fragment_predestination, LAYOUT_LJTOOLFRAGMENTPREDESTINATION);
        layoutIds.put(R.layout.lj_tool_fragment_psychology, LAYOUT_LJTOOLFRAGMENTPSYCHOLOGY);
        layoutIds.put(R.layout.lj_tool_fragment_rainbow_card, LAYOUT_LJTOOLFRAGMENTRAINBOWCARD);
        layoutIds.put(R.layout.lj_tool_fragment_seven_round, LAYOUT_LJTOOLFRAGMENTSEVENROUND);
        layoutIds.put(R.layout.lj_tool_fragment_speciality, LAYOUT_LJTOOLFRAGMENTSPECIALITY);
        layoutIds.put(R.layout.lj_tool_fragment_talent, LAYOUT_LJTOOLFRAGMENTTALENT);
        layoutIds.put(R.layout.lj_tool_fragment_totem, LAYOUT_LJTOOLFRAGMENTTOTEM);
        layoutIds.put(R.layout.lj_tool_fragment_totem_detail, LAYOUT_LJTOOLFRAGMENTTOTEMDETAIL);
        layoutIds.put(R.layout.lj_tool_fragment_wooden_fish, LAYOUT_LJTOOLFRAGMENTWOODENFISH);
        layoutIds.put(R.layout.lj_tool_fragment_xz, LAYOUT_LJTOOLFRAGMENTXZ);
        layoutIds.put(R.layout.lj_tool_fragment_xz_dice, LAYOUT_LJTOOLFRAGMENTXZDICE);
        layoutIds.put(R.layout.lj_tool_fragment_xz_report, LAYOUT_LJTOOLFRAGMENTXZREPORT);
        // Same pairing for the elrevan fragment: its binding is built in the case labelled
        // LAYOUT_LJTOOLFRAGMENTZIWEI.
        layoutIds.put(R.layout.lj_tool_fragment_elrevan, LAYOUT_LJTOOLFRAGMENTZIWEI);
        layoutIds.put(R.layout.lj_xzpp_activity_cause, LAYOUT_LJXZPPACTIVITYCAUSE);
        layoutIds.put(R.layout.lj_xzpp_activity_detail, LAYOUT_LJXZPPACTIVITYDETAIL);
        layoutIds.put(R.layout.lj_xzpp_activity_love, LAYOUT_LJXZPPACTIVITYLOVE);
        layoutIds.put(R.layout.lj_xzpp_activity_love_detail, LAYOUT_LJXZPPACTIVITYLOVEDETAIL);
        layoutIds.put(R.layout.lj_xzpp_activity_main, LAYOUT_LJXZPPACTIVITYMAIN);
        layoutIds.put(R.layout.lj_xzpp_activity_money, LAYOUT_LJXZPPACTIVITYMONEY);
        layoutIds.put(R.layout.lj_xzpp_activity_month_fortune, LAYOUT_LJXZPPACTIVITYMONTHFORTUNE);
        layoutIds.put(R.layout.lj_xzpp_activity_read, LAYOUT_LJXZPPACTIVITYREAD);
        // The resource name here is spelled xz_p_p_bz_match with underscores between the letters.
        // The tag in the matching switch case and the InnerLayoutIdLookup key use the same
        // spelling.
        layoutIds.put(R.layout.lj_xzpp_activity_xz_p_p_bz_match, LAYOUT_LJXZPPACTIVITYXZPPBZMATCH);
        layoutIds.put(R.layout.lj_xzpp_adapter_love, LAYOUT_LJXZPPADAPTERLOVE);
        layoutIds.put(R.layout.lj_xzpp_adapter_love_detail, LAYOUT_LJXZPPADAPTERLOVEDETAIL);
        layoutIds.put(R.layout.lj_xzpp_adapter_love_xz, LAYOUT_LJXZPPADAPTERLOVEXZ);
        layoutIds.put(R.layout.lj_xzpp_adapter_marriage_person, LAYOUT_LJXZPPADAPTERMARRIAGEPERSON);
        layoutIds.put(R.layout.lj_xzpp_adapter_month_date, LAYOUT_LJXZPPADAPTERMONTHDATE);
        layoutIds.put(R.layout.lj_xzpp_adapter_month_fortune, LAYOUT_LJXZPPADAPTERMONTHFORTUNE);
        layoutIds.put(R.layout.lj_xzpp_adapter_month_fortune_detail, LAYOUT_LJXZPPADAPTERMONTHFORTUNEDETAIL);
        layoutIds.put(R.layout.lj_xzpp_adapter_month_fortune_detail_time, LAYOUT_LJXZPPADAPTERMONTHFORTUNEDETAILTIME);
        // Last of the 144 puts. Each number from 1 to 144 appears once as a value, so no two
        // layouts reach the same switch case.
        layoutIds.put(R.layout.lj_xzpp_adapter_normal_card, LAYOUT_LJXZPPADAPTERNORMALCARD);
    }

    /**
     * Names the mappers responsible for layouts from other modules. When getDataBinder here
     * returns null or getLayoutId returns 0, a caller that combines mappers can ask these next.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list and six new mapper instances are built on each call, and nothing is cached in
        // this class. The capacity of 6 matches the six adds exactly, so the list never has to
        // grow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        // The androidx base-adapters mapper comes first, followed by the five oms.mmc module
        // mappers in the order written.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new oms.mmc.centerservice.DataBinderMapperImpl());
        result.add(new oms.mmc.fast.DataBinderMapperImpl());
        result.add(new oms.mmc.fast.multitype.DataBinderMapperImpl());
        result.add(new oms.mmc.fastdialog.DataBinderMapperImpl());
        result.add(new oms.mmc.fortunetelling.baselibrary.DataBinderMapperImpl());
        // The list is created inside this call and held nowhere else here, so a caller that alters
        // it affects only its own copy.
        return result;
    }

    /**
     * Builds the binding for one inflated root view. layoutId is a resource id, which is turned
     * into a local number. The view's tag is then checked against the single string that layout
     * accepts, and the matching binding class is constructed with the given component and view. It
     * returns null when layoutIds has no entry for the id. For a listed layout it either returns a
     * new binding or throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.lj_dream_adapter_hot gives 35 here. A layout id from another
        // module, or 0, gives SparseIntArray's default of 0.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only listed layouts pass this test, so an unknown id returns null without touching view.
        // A null view with an unknown id therefore does not throw, while a null view with a known
        // id fails with NullPointerException on the getTag call.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A missing tag is rejected here with a plain RuntimeException, before any case runs.
            // This keeps it separate from the IllegalArgumentException the cases throw for a tag
            // that is present but wrong.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case calls equals on the expected string, not on the tag. A tag of some other
            // type, such as an Integer, therefore compares unequal and reaches the throw rather
            // than causing a cast error. Each case returns or throws, so none falls through to the
            // next.
            switch(localizedLayoutId) {
                // Trace: R.layout.core_adapter_tell_recommend maps to 1 and lands here. A view
                // tagged layout/core_adapter_tell_recommend_0 yields an
                // AskRecommendTeacherBinding. The same id with a tag ending in _1 throws, and the
                // message names the layout and the tag received.
                case  LAYOUT_COREADAPTERTELLRECOMMEND: {
                    if ("layout/core_adapter_tell_recommend_0".equals(tag)) {
                        return new AskRecommendTeacherBinding(component, view);
                    }
                    // The message drops the layout/ prefix and the _0 suffix from the layout name.
                    // It appends the tag through string concatenation, which uses the tag's
                    // toString.
                    throw new IllegalArgumentException("The tag for core_adapter_tell_recommend is invalid. Received: " + tag);
                }
                case  LAYOUT_COREBINDERHOMEASKRECOMMEND: {
                    if ("layout/core_binder_home_ask_recommend_0".equals(tag)) {
                        return new CoreBinderHomeAskRecommendBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for core_binder_home_ask_recommend is invalid. Received: " + tag);
                }
                // Local number 3. Only the exact string layout/core_binder_home_course_0 builds
                // HomeCourseItemBinding. A tag differing only in letter case fails, because
                // String.equals is case-sensitive.
                case  LAYOUT_COREBINDERHOMECOURSE: {
                    if ("layout/core_binder_home_course_0".equals(tag)) {
                        return new HomeCourseItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for core_binder_home_course is invalid. Received: " + tag);
                }
                case  LAYOUT_COREBINDERHOMERECOMMENDCOURSE: {
                    if ("layout/core_binder_home_recommend_course_0".equals(tag)) {
                        return new CoreBinderHomeRecommendCourseBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for core_binder_home_recommend_course is invalid. Received: " + tag);
                }
                // First of the lj_ layouts. It builds ViewPagerTabBinding, a class whose name
                // shares no words with lj_activity_guide, so pairings in this switch are found by
                // layout name, not by binding name.
                case  LAYOUT_LJACTIVITYGUIDE: {
                    if ("layout/lj_activity_guide_0".equals(tag)) {
                        return new ViewPagerTabBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_activity_guide is invalid. Received: " + tag);
                }
                case  LAYOUT_LJAIACTIVITYANALYSISREPORT: {
                    if ("layout/lj_ai_activity_analysis_report_0".equals(tag)) {
                        return new AiReportBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_ai_activity_analysis_report is invalid. Received: " + tag);
                }
                case  LAYOUT_LJAIACTIVITYFACEANALYSIS: {
                    if ("layout/lj_ai_activity_face_analysis_0".equals(tag)) {
                        return new FaceAnalysisBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_ai_activity_face_analysis is invalid. Received: " + tag);
                }
                case  LAYOUT_LJAIACTIVITYMAIN: {
                    if ("layout/lj_ai_activity_main_0".equals(tag)) {
                        return new AiMainActivityBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_ai_activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_LJAIACTIVITYPALMISTRYANALYSIS: {
                    if ("layout/lj_ai_activity_palmistry_analysis_0".equals(tag)) {
                        return new PalmistryActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_ai_activity_palmistry_analysis is invalid. Received: " + tag);
                }
                case  LAYOUT_LJAIITEMMAINRECORD: {
                    if ("layout/lj_ai_item_main_record_0".equals(tag)) {
                        return new MainReportScoreItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_ai_item_main_record is invalid. Received: " + tag);
                }
                // Trace of a mismatch: a root inflated from lj_ask_activity_main carries
                // layout/lj_ask_activity_main_0. If it is passed with lj_ask_activity_ai's id, it
                // reaches this case and throws, because the tag is checked against the layout
                // named by layoutId.
                case  LAYOUT_LJASKACTIVITYAI: {
                    if ("layout/lj_ask_activity_ai_0".equals(tag)) {
                        return new AskAiBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_ask_activity_ai is invalid. Received: " + tag);
                }
                case  LAYOUT_LJASKACTIVITYMAIN: {
                    if ("layout/lj_ask_activity_main_0".equals(tag)) {
                        return new AskMainBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_ask_activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_LJASKACTIVITYMYCARE: {
                    if ("layout/lj_ask_activity_my_care_0".equals(tag)) {
                        return new LjAskActivityMyCareBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_ask_activity_my_care is invalid. Received: " + tag);
                }
                case  LAYOUT_LJASKACTIVITYSERVICEGUIDE: {
                    if ("layout/lj_ask_activity_service_guide_0".equals(tag)) {
                        return new AskServiceGuideBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_ask_activity_service_guide is invalid. Received: " + tag);
                }
                // The class built here ends in Impl, while most others end in Binding. The mapper
                // treats both name styles alike and constructs whichever class the case names.
                case  LAYOUT_LJASKACTIVITYSUBMITQUESTION: {
                    if ("layout/lj_ask_activity_submit_question_0".equals(tag)) {
                        return new AskSubmitQuestionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_ask_activity_submit_question is invalid. Received: " + tag);
                }
                case  LAYOUT_LJASKACTIVITYTEACHERDETAIL: {
                    if ("layout/lj_ask_activity_teacher_detail_0".equals(tag)) {
                        return new AskTeacherDetailBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_ask_activity_teacher_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_LJASKADAPTERAGREEMENT: {
                    if ("layout/lj_ask_adapter_agreement_0".equals(tag)) {
                        return new IntroImgBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_ask_adapter_agreement is invalid. Received: " + tag);
                }
                case  LAYOUT_LJASKADAPTERTEACHERAUTH: {
                    if ("layout/lj_ask_adapter_teacher_auth_0".equals(tag)) {
                        return new ImageItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_ask_adapter_teacher_auth is invalid. Received: " + tag);
                }
                case  LAYOUT_LJASKADAPTERTEACHEREVALUATE: {
                    if ("layout/lj_ask_adapter_teacher_evaluate_0".equals(tag)) {
                        return new AskTeacherEvaluateItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_ask_adapter_teacher_evaluate is invalid. Received: " + tag);
                }
                case  LAYOUT_LJASKADAPTERTEACHERIMG: {
                    if ("layout/lj_ask_adapter_teacher_img_0".equals(tag)) {
                        return new RoundPhotoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_ask_adapter_teacher_img is invalid. Received: " + tag);
                }
                // The adapter-level teacher pay layout builds ItemPayBinding. The binder-level
                // lj_ask_binder_teacher_pay case further down builds AskTeacherPayBinding, so the
                // two similarly named layouts get different types.
                case  LAYOUT_LJASKADAPTERTEACHERPAY: {
                    if ("layout/lj_ask_adapter_teacher_pay_0".equals(tag)) {
                        return new ItemPayBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_ask_adapter_teacher_pay is invalid. Received: " + tag);
                }
                case  LAYOUT_LJASKBINDERMYCARE: {
                    if ("layout/lj_ask_binder_my_care_0".equals(tag)) {
                        return new AskMyCareItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_ask_binder_my_care is invalid. Received: " + tag);
                }
                case  LAYOUT_LJASKBINDERORDERGIFT: {
                    if ("layout/lj_ask_binder_order_gift_0".equals(tag)) {
                        return new AskOrderItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_ask_binder_order_gift is invalid. Received: " + tag);
                }
                case  LAYOUT_LJASKBINDERORDERSERVICE: {
                    if ("layout/lj_ask_binder_order_service_0".equals(tag)) {
                        return new OrderInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_ask_binder_order_service is invalid. Received: " + tag);
                }
                case  LAYOUT_LJASKBINDERTEACHERMEAL: {
                    if ("layout/lj_ask_binder_teacher_meal_0".equals(tag)) {
                        return new CallPackageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_ask_binder_teacher_meal is invalid. Received: " + tag);
                }
                case  LAYOUT_LJASKBINDERTEACHERMEALRECOMMEND: {
                    if ("layout/lj_ask_binder_teacher_meal_recommend_0".equals(tag)) {
                        return new ItemCallMealRecommendBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_ask_binder_teacher_meal_recommend is invalid. Received: " + tag);
                }
                case  LAYOUT_LJASKBINDERTEACHERPAY: {
                    if ("layout/lj_ask_binder_teacher_pay_0".equals(tag)) {
                        return new AskTeacherPayBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_ask_binder_teacher_pay is invalid. Received: " + tag);
                }
                // This case and the next build AskOrderListBinding and AskOrderListBinding2, two
                // distinct classes. Swapping their constructors would still compile, since both
                // are ViewDataBinding results, but each view would receive the other layout's
                // binding type.
                case  LAYOUT_LJASKFRAGMENTASKORDER: {
                    if ("layout/lj_ask_fragment_ask_order_0".equals(tag)) {
                        return new AskOrderListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_ask_fragment_ask_order is invalid. Received: " + tag);
                }
                case  LAYOUT_LJASKFRAGMENTORDERCONNECTCHILD: {
                    if ("layout/lj_ask_fragment_order_connect_child_0".equals(tag)) {
                        return new AskOrderListBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_ask_fragment_order_connect_child is invalid. Received: " + tag);
                }
                case  LAYOUT_LJASKFRAGMENTQUESTIONDETAIL: {
                    if ("layout/lj_ask_fragment_question_detail_0".equals(tag)) {
                        return new AskQuestionDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_ask_fragment_question_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_LJDREAMACTIVITYMAIN: {
                    if ("layout/lj_dream_activity_main_0".equals(tag)) {
                        return new DreamMainBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_dream_activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_LJDREAMACTIVITYRECORD: {
                    if ("layout/lj_dream_activity_record_0".equals(tag)) {
                        return new DreamRecordBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_dream_activity_record is invalid. Received: " + tag);
                }
                // lj_dream_activity_result builds DreamResultBinding2, while
                // lj_dream_adapter_record below builds DreamResultBinding. The shared name stem
                // does not mean a shared layout.
                case  LAYOUT_LJDREAMACTIVITYRESULT: {
                    if ("layout/lj_dream_activity_result_0".equals(tag)) {
                        return new DreamResultBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_dream_activity_result is invalid. Received: " + tag);
                }
                case  LAYOUT_LJDREAMACTIVITYSEARCH: {
                    if ("layout/lj_dream_activity_search_0".equals(tag)) {
                        return new DreamSearchViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_dream_activity_search is invalid. Received: " + tag);
                }
                // The hot and type adapters build ContentTextBinding2 and ContentTextBinding
                // respectively, and the result adapter between them builds TextContentBinding.
                // These three near-identical names need checking against the tag when edited.
                case  LAYOUT_LJDREAMADAPTERHOT: {
                    if ("layout/lj_dream_adapter_hot_0".equals(tag)) {
                        return new ContentTextBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_dream_adapter_hot is invalid. Received: " + tag);
                }
                case  LAYOUT_LJDREAMADAPTERRECORD: {
                    if ("layout/lj_dream_adapter_record_0".equals(tag)) {
                        return new DreamResultBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_dream_adapter_record is invalid. Received: " + tag);
                }
                case  LAYOUT_LJDREAMADAPTERRESULT: {
                    if ("layout/lj_dream_adapter_result_0".equals(tag)) {
                        return new TextContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_dream_adapter_result is invalid. Received: " + tag);
                }
                case  LAYOUT_LJDREAMADAPTERTYPE: {
                    if ("layout/lj_dream_adapter_type_0".equals(tag)) {
                        return new ContentTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_dream_adapter_type is invalid. Received: " + tag);
                }
                case  LAYOUT_LJITEMGUIDE: {
                    if ("layout/lj_item_guide_0".equals(tag)) {
                        return new ImageSkipBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_item_guide is invalid. Received: " + tag);
                }
                // lj_tarot_activity_taro_array builds TarotMainBinding, while
                // lj_tarot_activity_tarot_main two cases down builds
                // LjTarotActivityTarotMainBinding. A view of the tarot main layout never gets
                // TarotMainBinding from this switch.
                case  LAYOUT_LJTAROTACTIVITYTAROARRAY: {
                    if ("layout/lj_tarot_activity_taro_array_0".equals(tag)) {
                        return new TarotMainBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tarot_activity_taro_array is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTAROTACTIVITYTAROTLIFECARDDETAIL: {
                    if ("layout/lj_tarot_activity_tarot_life_card_detail_0".equals(tag)) {
                        return new TarotLifeCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tarot_activity_tarot_life_card_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTAROTACTIVITYTAROTMAIN: {
                    if ("layout/lj_tarot_activity_tarot_main_0".equals(tag)) {
                        return new LjTarotActivityTarotMainBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tarot_activity_tarot_main is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTAROTACTIVITYTAROTMEANDETAIL: {
                    if ("layout/lj_tarot_activity_tarot_mean_detail_0".equals(tag)) {
                        return new TarotMeanDetailBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tarot_activity_tarot_mean_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTAROTWEBVIEW: {
                    if ("layout/lj_tarot_webview_0".equals(tag)) {
                        return new WebContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tarot_webview is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLACTIVITYBEAD: {
                    if ("layout/lj_tool_activity_bead_0".equals(tag)) {
                        return new ToolBeadViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_activity_bead is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLACTIVITYFUNREAD: {
                    if ("layout/lj_tool_activity_fun_read_0".equals(tag)) {
                        return new FragmentToolFunReadBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_activity_fun_read is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLACTIVITYFUNREADDETAIL: {
                    if ("layout/lj_tool_activity_fun_read_detail_0".equals(tag)) {
                        return new FunReadDetailBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_activity_fun_read_detail is invalid. Received: " + tag);
                }
                // The wooden-fish activity layout builds WoodenFishBinding2. The wooden-fish
                // fragment case near the end builds WoodenFishBinding.
                case  LAYOUT_LJTOOLACTIVITYWOODENFISH: {
                    if ("layout/lj_tool_activity_wooden_fish_0".equals(tag)) {
                        return new WoodenFishBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_activity_wooden_fish is invalid. Received: " + tag);
                }
                // The xz dice activity builds ToolXzDiceDetailBinding, and the xz dice fragment
                // later builds ToolXzDiceBinding.
                case  LAYOUT_LJTOOLACTIVITYXZDICE: {
                    if ("layout/lj_tool_activity_xz_dice_0".equals(tag)) {
                        return new ToolXzDiceDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_activity_xz_dice is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLADAPTERMBTITEST: {
                    if ("layout/lj_tool_adapter_mbti_test_0".equals(tag)) {
                        return new RadioGroupBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_adapter_mbti_test is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLADAPTERNORMALTITLE: {
                    if ("layout/lj_tool_adapter_normal_title_0".equals(tag)) {
                        return new ToolNormalTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_adapter_normal_title is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLADAPTERPSYCHOLOGYQUESTION: {
                    if ("layout/lj_tool_adapter_psychology_question_0".equals(tag)) {
                        return new TestOptionsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_adapter_psychology_question is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLBINDERAGAINTEST: {
                    if ("layout/lj_tool_binder_again_test_0".equals(tag)) {
                        return new AgainTestBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_again_test is invalid. Received: " + tag);
                }
                // Local number 54. Tag layout/lj_tool_binder_birthday_flower_dec_0 yields
                // ToolPayItemBinding, and the title layout in the next case yields FlowerBinding.
                case  LAYOUT_LJTOOLBINDERBIRTHDAYFLOWERDEC: {
                    if ("layout/lj_tool_binder_birthday_flower_dec_0".equals(tag)) {
                        return new ToolPayItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_birthday_flower_dec is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLBINDERBIRTHDAYFLOWERTITLE: {
                    if ("layout/lj_tool_binder_birthday_flower_title_0".equals(tag)) {
                        return new FlowerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_birthday_flower_title is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLBINDERBIRTHDAYTOTEMDEC: {
                    if ("layout/lj_tool_binder_birthday_totem_dec_0".equals(tag)) {
                        return new BirthdayTotemDecViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_birthday_totem_dec is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLBINDERBIRTHDAYTOTEMTITLE: {
                    if ("layout/lj_tool_binder_birthday_totem_title_0".equals(tag)) {
                        return new LjToolBinderBirthdayTotemTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_birthday_totem_title is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLBINDERBORNCONTENT: {
                    if ("layout/lj_tool_binder_born_content_0".equals(tag)) {
                        return new ToolBornItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_born_content is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLBINDERDICEDETAILCONTENT: {
                    if ("layout/lj_tool_binder_dice_detail_content_0".equals(tag)) {
                        return new ToolItemTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_dice_detail_content is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLBINDERDICEDETAILTITLE: {
                    if ("layout/lj_tool_binder_dice_detail_title_0".equals(tag)) {
                        return new DiceResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_dice_detail_title is invalid. Received: " + tag);
                }
                // Evaluation1, evaluation2 and evaluation_content build ToolEvaluationBinding,
                // ToolItemBinding and ToolItemBinding2 in that order, at local numbers 61, 62 and
                // 63.
                case  LAYOUT_LJTOOLBINDEREVALUATION1: {
                    if ("layout/lj_tool_binder_evaluation1_0".equals(tag)) {
                        return new ToolEvaluationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_evaluation1 is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLBINDEREVALUATION2: {
                    if ("layout/lj_tool_binder_evaluation2_0".equals(tag)) {
                        return new ToolItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_evaluation2 is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLBINDEREVALUATIONCONTENT: {
                    if ("layout/lj_tool_binder_evaluation_content_0".equals(tag)) {
                        return new ToolItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_evaluation_content is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLBINDEREVALUATIONSCORE: {
                    if ("layout/lj_tool_binder_evaluation_score_0".equals(tag)) {
                        return new ToolScoreBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_evaluation_score is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLBINDERFUNREAD: {
                    if ("layout/lj_tool_binder_fun_read_0".equals(tag)) {
                        return new FunTestItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_fun_read is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLBINDERFUNREADCHOOSE: {
                    if ("layout/lj_tool_binder_fun_read_choose_0".equals(tag)) {
                        return new FunReadChooseBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_fun_read_choose is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLBINDERFUNXINGTUCONTENT: {
                    if ("layout/lj_tool_binder_fun_xing_tu_content_0".equals(tag)) {
                        return new ToolFunXingTuListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_fun_xing_tu_content is invalid. Received: " + tag);
                }
                // The xing tu content card builds FunXingTuBinding2, and the
                // lj_tool_fragment_fun_xingtu case builds FunXingTuBinding. The fragment's tag is
                // spelled xingtu without the underscore used in the binder tags.
                case  LAYOUT_LJTOOLBINDERFUNXINGTUCONTENTCARD: {
                    if ("layout/lj_tool_binder_fun_xing_tu_content_card_0".equals(tag)) {
                        return new FunXingTuBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_fun_xing_tu_content_card is invalid. Received: " + tag);
                }
                // Local number 69. A view tagged layout/lj_tool_binder_img_0 passed with
                // R.layout.lj_tool_binder_img yields ImageViewBindingImpl. A null tag never gets
                // this far, because the check before the switch has already thrown.
                case  LAYOUT_LJTOOLBINDERIMG: {
                    if ("layout/lj_tool_binder_img_0".equals(tag)) {
                        return new ImageViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_img is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLBINDERLISTENNATURE: {
                    if ("layout/lj_tool_binder_listen_nature_0".equals(tag)) {
                        return new LjToolBinderListenNatureBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_listen_nature is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLBINDERLISTENNATURETIME: {
                    if ("layout/lj_tool_binder_listen_nature_time_0".equals(tag)) {
                        return new ToolListenNatureTimeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_listen_nature_time is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLBINDERLOVETESTCONTENT: {
                    if ("layout/lj_tool_binder_love_test_content_0".equals(tag)) {
                        return new ToolLoveTestContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_love_test_content is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLBINDERLOVETESTTITLE: {
                    if ("layout/lj_tool_binder_love_test_title_0".equals(tag)) {
                        return new LoveTestItemsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_love_test_title is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLBINDERMATCHBLOODTITLE: {
                    if ("layout/lj_tool_binder_match_blood_title_0".equals(tag)) {
                        return new BloodResultBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_match_blood_title is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLBINDERMBTITESTCONTENT: {
                    if ("layout/lj_tool_binder_mbti_test_content_0".equals(tag)) {
                        return new ToolMbtiTestContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_mbti_test_content is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLBINDERMBTITESTTITLE: {
                    if ("layout/lj_tool_binder_mbti_test_title_0".equals(tag)) {
                        return new MbtiCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_mbti_test_title is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLBINDERNORMALCONTENT: {
                    if ("layout/lj_tool_binder_normal_content_0".equals(tag)) {
                        return new ToolGuideAskBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_normal_content is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLBINDERNORMALTITLECONTENT: {
                    if ("layout/lj_tool_binder_normal_title_content_0".equals(tag)) {
                        return new ToolContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_normal_title_content is invalid. Received: " + tag);
                }
                // The two oh-card binders at 79 and 80 build OhCardItemBinding and
                // ToolOhCardItemBinding. The oh-card fragment case builds a third class,
                // ToolOhCardBinding.
                case  LAYOUT_LJTOOLBINDEROHCARD1: {
                    if ("layout/lj_tool_binder_oh_card1_0".equals(tag)) {
                        return new OhCardItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_oh_card1 is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLBINDEROHCARD2: {
                    if ("layout/lj_tool_binder_oh_card2_0".equals(tag)) {
                        return new ToolOhCardItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_oh_card2 is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLBINDERPERSONREADCONTENT: {
                    if ("layout/lj_tool_binder_person_read_content_0".equals(tag)) {
                        return new PhotoItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_person_read_content is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLBINDERPREDESTINATIONCONTENT: {
                    if ("layout/lj_tool_binder_predestination_content_0".equals(tag)) {
                        return new PredestinationViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_predestination_content is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLBINDERRAINBOWCARD1: {
                    if ("layout/lj_tool_binder_rainbow_card1_0".equals(tag)) {
                        return new LjToolBinderRainbowCard1Binding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_rainbow_card1 is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLBINDERRAINBOWCARD2: {
                    if ("layout/lj_tool_binder_rainbow_card2_0".equals(tag)) {
                        return new RecyclerTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_rainbow_card2 is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLBINDERRAINBOWCARDCONTENT: {
                    if ("layout/lj_tool_binder_rainbow_card_content_0".equals(tag)) {
                        return new ToolRainbowCardContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_rainbow_card_content is invalid. Received: " + tag);
                }
                // The five seven-round binders at 86 to 90 build PersonInfoBindingImpl,
                // ToolListBinding, ToolSevenRoundBinding, ToolSevenRoundBinding2 and
                // RoundLuckyItemBinding. The seven-round fragment builds
                // SevenRoundFragmentBinding.
                case  LAYOUT_LJTOOLBINDERSEVENROUND1: {
                    if ("layout/lj_tool_binder_seven_round1_0".equals(tag)) {
                        return new PersonInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_seven_round1 is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLBINDERSEVENROUND2: {
                    if ("layout/lj_tool_binder_seven_round2_0".equals(tag)) {
                        return new ToolListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_seven_round2 is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLBINDERSEVENROUND3: {
                    if ("layout/lj_tool_binder_seven_round3_0".equals(tag)) {
                        return new ToolSevenRoundBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_seven_round3 is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLBINDERSEVENROUNDCONTENT: {
                    if ("layout/lj_tool_binder_seven_round_content_0".equals(tag)) {
                        return new ToolSevenRoundBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_seven_round_content is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLBINDERSEVENROUNDLUCKY: {
                    if ("layout/lj_tool_binder_seven_round_lucky_0".equals(tag)) {
                        return new RoundLuckyItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_seven_round_lucky is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLBINDERSPECIALITYCONTENT: {
                    if ("layout/lj_tool_binder_speciality_content_0".equals(tag)) {
                        return new SpecialityItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_speciality_content is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLBINDERTALENTCONTENT: {
                    if ("layout/lj_tool_binder_talent_content_0".equals(tag)) {
                        return new ToolTalentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_talent_content is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLBINDERTOTEMDETAILCONTENT: {
                    if ("layout/lj_tool_binder_totem_detail_content_0".equals(tag)) {
                        return new TotemDetailContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_totem_detail_content is invalid. Received: " + tag);
                }
                // The totem detail title builds BirthdayTotemBinding2. The
                // lj_tool_fragment_birthday_totem case builds BirthdayTotemBinding, and the title
                // card in the next case builds BirthdayTotemDataViewBindingImpl.
                case  LAYOUT_LJTOOLBINDERTOTEMDETAILTITLE: {
                    if ("layout/lj_tool_binder_totem_detail_title_0".equals(tag)) {
                        return new BirthdayTotemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_totem_detail_title is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLBINDERTOTEMDETAILTITLECARD: {
                    if ("layout/lj_tool_binder_totem_detail_title_card_0".equals(tag)) {
                        return new BirthdayTotemDataViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_totem_detail_title_card is invalid. Received: " + tag);
                }
                // Reached for local number 96, which layoutIds assigns to
                // lj_tool_binder_elrevan_content, so the test here is against the elrevan tag.
                case  LAYOUT_LJTOOLBINDERZIWEICONTENT: {
                    if ("layout/lj_tool_binder_elrevan_content_0".equals(tag)) {
                        return new LjToolBinderElrevanContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_elrevan_content is invalid. Received: " + tag);
                }
                // Local number 97, assigned to the elrevan content card. It builds
                // ToolElreVanFigureBinding when the tag matches.
                case  LAYOUT_LJTOOLBINDERZIWEICONTENTCARD: {
                    if ("layout/lj_tool_binder_elrevan_content_card_0".equals(tag)) {
                        return new ToolElreVanFigureBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_binder_elrevan_content_card is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLFRAGMENTANSWERBOOK: {
                    if ("layout/lj_tool_fragment_answer_book_0".equals(tag)) {
                        return new ToolAnswerBookBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_fragment_answer_book is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLFRAGMENTBEAD: {
                    if ("layout/lj_tool_fragment_bead_0".equals(tag)) {
                        return new BeadBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_fragment_bead is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLFRAGMENTBIRTHDAYFLOWER: {
                    if ("layout/lj_tool_fragment_birthday_flower_0".equals(tag)) {
                        return new ToolBirthdayFlowerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_fragment_birthday_flower is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLFRAGMENTBIRTHDAYPASSWORD: {
                    if ("layout/lj_tool_fragment_birthday_password_0".equals(tag)) {
                        return new ToolBirthdayPasswordBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_fragment_birthday_password is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLFRAGMENTBIRTHDAYTOTEM: {
                    if ("layout/lj_tool_fragment_birthday_totem_0".equals(tag)) {
                        return new BirthdayTotemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_fragment_birthday_totem is invalid. Received: " + tag);
                }
                // lj_tool_fragment_born builds ChatReportListBinding. The born content binder
                // above builds ToolBornItemBinding.
                case  LAYOUT_LJTOOLFRAGMENTBORN: {
                    if ("layout/lj_tool_fragment_born_0".equals(tag)) {
                        return new ChatReportListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_fragment_born is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLFRAGMENTCHANGEBEAUT: {
                    if ("layout/lj_tool_fragment_change_beaut_0".equals(tag)) {
                        return new ToolChangeBeautBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_fragment_change_beaut is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLFRAGMENTFUNXINGTU: {
                    if ("layout/lj_tool_fragment_fun_xingtu_0".equals(tag)) {
                        return new FunXingTuBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_fragment_fun_xingtu is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLFRAGMENTLISTEN: {
                    if ("layout/lj_tool_fragment_listen_0".equals(tag)) {
                        return new ListenNatureBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_fragment_listen is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLFRAGMENTLOVETEST: {
                    if ("layout/lj_tool_fragment_love_test_0".equals(tag)) {
                        return new ToolLoveTestBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_fragment_love_test is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLFRAGMENTLOVETESTDETAIL: {
                    if ("layout/lj_tool_fragment_love_test_detail_0".equals(tag)) {
                        return new LoveTestDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_fragment_love_test_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLFRAGMENTMATCHBLOODDETAIL: {
                    if ("layout/lj_tool_fragment_match_blood_detail_0".equals(tag)) {
                        return new MatchBloodDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_fragment_match_blood_detail is invalid. Received: " + tag);
                }
                // lj_tool_fragment_match_xz builds XzPpBzMatchBindingImpl. The
                // lj_xzpp_activity_xz_p_p_bz_match case further down builds XzMatchBinding, so
                // neither match layout gets the other's class.
                case  LAYOUT_LJTOOLFRAGMENTMATCHXZ: {
                    if ("layout/lj_tool_fragment_match_xz_0".equals(tag)) {
                        return new XzPpBzMatchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_fragment_match_xz is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLFRAGMENTMBTITEST: {
                    if ("layout/lj_tool_fragment_mbti_test_0".equals(tag)) {
                        return new ToolMbtiTestBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_fragment_mbti_test is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLFRAGMENTOHCARD: {
                    if ("layout/lj_tool_fragment_oh_card_0".equals(tag)) {
                        return new ToolOhCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_fragment_oh_card is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLFRAGMENTPERSONREAD: {
                    if ("layout/lj_tool_fragment_person_read_0".equals(tag)) {
                        return new ToolPersonReadBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_fragment_person_read is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLFRAGMENTPREDESTINATION: {
                    if ("layout/lj_tool_fragment_predestination_0".equals(tag)) {
                        return new PredestinationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_fragment_predestination is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLFRAGMENTPSYCHOLOGY: {
                    if ("layout/lj_tool_fragment_psychology_0".equals(tag)) {
                        return new PsychologyListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_fragment_psychology is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLFRAGMENTRAINBOWCARD: {
                    if ("layout/lj_tool_fragment_rainbow_card_0".equals(tag)) {
                        return new ToolRainbowCardBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_fragment_rainbow_card is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLFRAGMENTSEVENROUND: {
                    if ("layout/lj_tool_fragment_seven_round_0".equals(tag)) {
                        return new SevenRoundFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_fragment_seven_round is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLFRAGMENTSPECIALITY: {
                    if ("layout/lj_tool_fragment_speciality_0".equals(tag)) {
                        return new ToolSpecialityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_fragment_speciality is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLFRAGMENTTALENT: {
                    if ("layout/lj_tool_fragment_talent_0".equals(tag)) {
                        return new ToolTalentFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_fragment_talent is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLFRAGMENTTOTEM: {
                    if ("layout/lj_tool_fragment_totem_0".equals(tag)) {
                        return new TotemCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_fragment_totem is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLFRAGMENTTOTEMDETAIL: {
                    if ("layout/lj_tool_fragment_totem_detail_0".equals(tag)) {
                        return new ToolTotemDetailBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_fragment_totem_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLFRAGMENTWOODENFISH: {
                    if ("layout/lj_tool_fragment_wooden_fish_0".equals(tag)) {
                        return new WoodenFishBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_fragment_wooden_fish is invalid. Received: " + tag);
                }
                // lj_tool_fragment_xz builds XzppDetailBinding, while lj_xzpp_activity_detail
                // builds XzPPDetailBinding. Java class names are case-sensitive, so these are two
                // different types that differ only in letter case.
                case  LAYOUT_LJTOOLFRAGMENTXZ: {
                    if ("layout/lj_tool_fragment_xz_0".equals(tag)) {
                        return new XzppDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_fragment_xz is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLFRAGMENTXZDICE: {
                    if ("layout/lj_tool_fragment_xz_dice_0".equals(tag)) {
                        return new ToolXzDiceBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_fragment_xz_dice is invalid. Received: " + tag);
                }
                case  LAYOUT_LJTOOLFRAGMENTXZREPORT: {
                    if ("layout/lj_tool_fragment_xz_report_0".equals(tag)) {
                        return new XzReportBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_fragment_xz_report is invalid. Received: " + tag);
                }
                // Local number 126, assigned in layoutIds to lj_tool_fragment_elrevan. It builds
                // ToolElreVanBinding when the elrevan fragment tag matches.
                case  LAYOUT_LJTOOLFRAGMENTZIWEI: {
                    if ("layout/lj_tool_fragment_elrevan_0".equals(tag)) {
                        return new ToolElreVanBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_tool_fragment_elrevan is invalid. Received: " + tag);
                }
                case  LAYOUT_LJXZPPACTIVITYCAUSE: {
                    if ("layout/lj_xzpp_activity_cause_0".equals(tag)) {
                        return new XzPPCauseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_xzpp_activity_cause is invalid. Received: " + tag);
                }
                case  LAYOUT_LJXZPPACTIVITYDETAIL: {
                    if ("layout/lj_xzpp_activity_detail_0".equals(tag)) {
                        return new XzPPDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_xzpp_activity_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_LJXZPPACTIVITYLOVE: {
                    if ("layout/lj_xzpp_activity_love_0".equals(tag)) {
                        return new XzPPLoveBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_xzpp_activity_love is invalid. Received: " + tag);
                }
                // lj_xzpp_activity_love_detail builds LoadViewBinding. The adapter-level love
                // layouts below build XzPPLoveDetailBinding and XzPpLoveSectionBinding.
                case  LAYOUT_LJXZPPACTIVITYLOVEDETAIL: {
                    if ("layout/lj_xzpp_activity_love_detail_0".equals(tag)) {
                        return new LoadViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_xzpp_activity_love_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_LJXZPPACTIVITYMAIN: {
                    if ("layout/lj_xzpp_activity_main_0".equals(tag)) {
                        return new XzPPMainBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_xzpp_activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_LJXZPPACTIVITYMONEY: {
                    if ("layout/lj_xzpp_activity_money_0".equals(tag)) {
                        return new XzPPMoneyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_xzpp_activity_money is invalid. Received: " + tag);
                }
                case  LAYOUT_LJXZPPACTIVITYMONTHFORTUNE: {
                    if ("layout/lj_xzpp_activity_month_fortune_0".equals(tag)) {
                        return new MonthFortuneBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_xzpp_activity_month_fortune is invalid. Received: " + tag);
                }
                case  LAYOUT_LJXZPPACTIVITYREAD: {
                    if ("layout/lj_xzpp_activity_read_0".equals(tag)) {
                        return new XzPPReadBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_xzpp_activity_read is invalid. Received: " + tag);
                }
                // The expected tag keeps the underscored spelling xz_p_p_bz_match used in
                // layoutIds and InnerLayoutIdLookup, and a tag spelled xzppbzmatch would throw
                // here.
                case  LAYOUT_LJXZPPACTIVITYXZPPBZMATCH: {
                    if ("layout/lj_xzpp_activity_xz_p_p_bz_match_0".equals(tag)) {
                        return new XzMatchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_xzpp_activity_xz_p_p_bz_match is invalid. Received: " + tag);
                }
                // lj_xzpp_adapter_love builds XzPPLoveDetailBinding, while
                // lj_xzpp_adapter_love_detail builds XzPpLoveSectionBinding. The class whose name
                // contains LoveDetail belongs to the layout without detail in its name.
                case  LAYOUT_LJXZPPADAPTERLOVE: {
                    if ("layout/lj_xzpp_adapter_love_0".equals(tag)) {
                        return new XzPPLoveDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_xzpp_adapter_love is invalid. Received: " + tag);
                }
                case  LAYOUT_LJXZPPADAPTERLOVEDETAIL: {
                    if ("layout/lj_xzpp_adapter_love_detail_0".equals(tag)) {
                        return new XzPpLoveSectionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_xzpp_adapter_love_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_LJXZPPADAPTERLOVEXZ: {
                    if ("layout/lj_xzpp_adapter_love_xz_0".equals(tag)) {
                        return new LjXzppAdapterLoveXzBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_xzpp_adapter_love_xz is invalid. Received: " + tag);
                }
                case  LAYOUT_LJXZPPADAPTERMARRIAGEPERSON: {
                    if ("layout/lj_xzpp_adapter_marriage_person_0".equals(tag)) {
                        return new MarriagePersonBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_xzpp_adapter_marriage_person is invalid. Received: " + tag);
                }
                case  LAYOUT_LJXZPPADAPTERMONTHDATE: {
                    if ("layout/lj_xzpp_adapter_month_date_0".equals(tag)) {
                        return new MonthDateItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_xzpp_adapter_month_date is invalid. Received: " + tag);
                }
                // The three month-fortune adapter layouts at 141, 142 and 143 build
                // FortuneDetailBinding, FortuneKeyDayItemBinding and XzPPFortuneDecBinding. The
                // month-date adapter above builds MonthDateItemBinding.
                case  LAYOUT_LJXZPPADAPTERMONTHFORTUNE: {
                    if ("layout/lj_xzpp_adapter_month_fortune_0".equals(tag)) {
                        return new FortuneDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_xzpp_adapter_month_fortune is invalid. Received: " + tag);
                }
                case  LAYOUT_LJXZPPADAPTERMONTHFORTUNEDETAIL: {
                    if ("layout/lj_xzpp_adapter_month_fortune_detail_0".equals(tag)) {
                        return new FortuneKeyDayItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_xzpp_adapter_month_fortune_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_LJXZPPADAPTERMONTHFORTUNEDETAILTIME: {
                    if ("layout/lj_xzpp_adapter_month_fortune_detail_time_0".equals(tag)) {
                        return new XzPPFortuneDecBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_xzpp_adapter_month_fortune_detail_time is invalid. Received: " + tag);
                }
                // Last case, local number 144. With cases 1 through 144 present, each value
                // layoutIds holds reaches a case.
                case  LAYOUT_LJXZPPADAPTERNORMALCARD: {
                    if ("layout/lj_xzpp_adapter_normal_card_0".equals(tag)) {
                        return new XzPPCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lj_xzpp_adapter_normal_card is invalid. Received: " + tag);
                }
            }
        }
        // Reached when the resource id is not in layoutIds. It is the null a combining caller
        // treats as "ask another mapper".
        return null;
    }

    /**
     * Maps a view tag such as layout/lj_item_guide_0 back to R.layout.lj_item_guide. It returns 0
     * when the tag is null or not a key of InnerLayoutIdLookup. The result is a resource id, not a
     * local number, so it can be passed straight to getDataBinder as layoutId.
     */
    @Override
    public int getLayoutId(String tag) {
        // The early return skips the map lookup. get(null) would also find nothing here, since the
        // static block puts no null key.
        if (tag == null) {
            return 0;
        }
        // The lookup yields a boxed Integer. The null test on the next line runs before unboxing,
        // so an unknown tag gives 0 instead of a NullPointerException.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a bindable-property number into its name through InnerBrLookup. For example, 0 gives
     * _all, 42 gives item and 91 gives xzAdapter. A number outside 0 to 91, negative ones
     * included, gives null, because SparseArray.get returns null for an absent key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        // A null result goes straight back to the caller. No default name is substituted.
        return tmpVal;
    }

    /**
     * Overload for a layout whose root yields several views. It returns null when views is null or
     * empty. For an id listed in layoutIds, it throws a RuntimeException if the first view has no
     * tag. In all other cases it also returns null, because no case here builds a binding from
     * several views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The null-or-empty test runs first, so views[0] below is never read from an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same translation as in the single-view overload. An id not in layoutIds skips the tag
        // check entirely.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is examined, and the tags of later elements are never read. A null
            // element at index 0 raises NullPointerException on getTag.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached both for unknown layouts and for known ones whose first view is tagged, so the
        // result alone does not tell the two apart.
        return null;
    }
    /**
     * Names of the bindable properties, keyed by number. Numbers run from 0 to 91 without gaps, in
     * character-code order of the names. That order puts underscore and uppercase letters before
     * lowercase, so _all comes first, cBinder precedes cardAdapter and mAdapter precedes mealData.
     */
    public static class InnerBrLookup {
        /**
         * A capacity of 92 equals the entry count. Keys arrive in ascending order, so each put
         * lands at the end of SparseArray's sorted key array without shifting earlier entries.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(92);
        static {
            // Number 0 is _all, the one name here that starts with an underscore.
            // convertBrIdToString(0) returns it.
            sKeys.put(0, "_all");
            sKeys.put(1, "adapter");
            sKeys.put(2, "bean");
            sKeys.put(3, "bean1");
            sKeys.put(4, "bean2");
            sKeys.put(5, "bean3");
            sKeys.put(6, "bean4");
            sKeys.put(7, "bean5");
            sKeys.put(8, "bean6");
            sKeys.put(9, "bean7");
            sKeys.put(10, "bgUrl");
            sKeys.put(11, "cBinder");
            sKeys.put(12, "cardAdapter");
            sKeys.put(13, "chaoZhiProductData");
            sKeys.put(14, "content");
            sKeys.put(15, "contentStr1");
            sKeys.put(16, "contentStr2");
            sKeys.put(17, "contentStr3");
            sKeys.put(18, "contentStr4");
            // Example lookup: convertBrIdToString(19) returns data, and 20 returns dateAdapter,
            // the next name in character order.
            sKeys.put(19, "data");
            sKeys.put(20, "dateAdapter");
            sKeys.put(21, "desc");
            sKeys.put(22, "detailAdapter");
            sKeys.put(23, "diceBean1");
            sKeys.put(24, "diceBean2");
            sKeys.put(25, "diceBean3");
            sKeys.put(26, "elmentAdapter");
            sKeys.put(27, "flower1");
            sKeys.put(28, "flower2");
            sKeys.put(29, "flower3");
            sKeys.put(30, "flower4");
            sKeys.put(31, "flower5");
            sKeys.put(32, "flower6");
            sKeys.put(33, "hotAdapter");
            sKeys.put(34, "imgUrl");
            sKeys.put(35, "isFirstMeal");
            sKeys.put(36, "isHideLine");
            sKeys.put(37, "isNoShowLock");
            sKeys.put(38, "isSelect");
            sKeys.put(39, "isShowIcon");
            sKeys.put(40, "isShowLine");
            sKeys.put(41, "isShowView");
            sKeys.put(42, "item");
            sKeys.put(43, "item1");
            sKeys.put(44, "item2");
            sKeys.put(45, "item3");
            sKeys.put(46, "item4");
            sKeys.put(47, "item5");
            sKeys.put(48, "itemDecoration");
            sKeys.put(49, "labelAdapter");
            sKeys.put(50, "labelData");
            // Number 51 is list, and 53 is mAdapter. The uppercase A places mAdapter ahead of
            // mealData at 54.
            sKeys.put(51, "list");
            sKeys.put(52, "lockStr");
            sKeys.put(53, "mAdapter");
            sKeys.put(54, "mealData");
            sKeys.put(55, "mealListData");
            sKeys.put(56, "month1");
            sKeys.put(57, "month2");
            sKeys.put(58, "month3");
            sKeys.put(59, "nameStr");
            sKeys.put(60, "orderId");
            sKeys.put(61, "orderIdStr");
            sKeys.put(62, "payImgUrl");
            sKeys.put(63, "pickedAdapter");
            sKeys.put(64, "planetAdapter1");
            sKeys.put(65, "planetAdapter2");
            sKeys.put(66, "planetAdapter3");
            sKeys.put(67, "planetAdapter4");
            sKeys.put(68, "powerAdapter");
            sKeys.put(69, "priceStr");
            sKeys.put(70, "questionAdapter");
            sKeys.put(71, "rAdapter");
            sKeys.put(72, "rbData1");
            sKeys.put(73, "rbData2");
            sKeys.put(74, "rbData3");
            sKeys.put(75, "rbData4");
            sKeys.put(76, "rbData5");
            sKeys.put(77, "rbData6");
            sKeys.put(78, "record");
            sKeys.put(79, "recordAdapter");
            sKeys.put(80, "resultAdapter");
            sKeys.put(81, "score2List");
            sKeys.put(82, "scoreAdapter");
            sKeys.put(83, "showLine");
            sKeys.put(84, "showLoadState");
            sKeys.put(85, "sort");
            sKeys.put(86, "tag");
            sKeys.put(87, "title");
            sKeys.put(88, "type");
            sKeys.put(89, "typeAdapter");
            sKeys.put(90, "vm");
            // 91 is the highest number. convertBrIdToString returns null for 92 and above.
            sKeys.put(91, "xzAdapter");
        }
    }

    /**
     * Reverse table for getLayoutId. Each key is the tag a root view of that layout carries, and
     * each value is its R.layout id. The keys match the strings getDataBinder compares against. So
     * for a tag t found here, getDataBinder(component, view, getLayoutId(t)) with a view tagged t
     * reaches the matching case and returns a binding.
     */
    public static class InnerLayoutIdLookup {
        /**
         * A requested capacity of 144 rounds up to a 256-slot table whose 0.75 load limit is 192.
         * All 144 entries therefore fit without rehashing.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(144);
        static {
            // The fully qualified oms.mmc.liba_power.R is the same class written unqualified in
            // layoutIds, since this class sits in that package, so both tables use one set of
            // resource ids.
            sKeys.put("layout/core_adapter_tell_recommend_0", oms.mmc.liba_power.R.layout.core_adapter_tell_recommend);
            sKeys.put("layout/core_binder_home_ask_recommend_0", oms.mmc.liba_power.R.layout.core_binder_home_ask_recommend);
            sKeys.put("layout/core_binder_home_course_0", oms.mmc.liba_power.R.layout.core_binder_home_course);
            sKeys.put("layout/core_binder_home_recommend_course_0", oms.mmc.liba_power.R.layout.core_binder_home_recommend_course);
            sKeys.put("layout/lj_activity_guide_0", oms.mmc.liba_power.R.layout.lj_activity_guide);
            sKeys.put("layout/lj_ai_activity_analysis_report_0", oms.mmc.liba_power.R.layout.lj_ai_activity_analysis_report);
            sKeys.put("layout/lj_ai_activity_face_analysis_0", oms.mmc.liba_power.R.layout.lj_ai_activity_face_analysis);
            sKeys.put("layout/lj_ai_activity_main_0", oms.mmc.liba_power.R.layout.lj_ai_activity_main);
            sKeys.put("layout/lj_ai_activity_palmistry_analysis_0", oms.mmc.liba_power.R.layout.lj_ai_activity_palmistry_analysis);
            sKeys.put("layout/lj_ai_item_main_record_0", oms.mmc.liba_power.R.layout.lj_ai_item_main_record);
            sKeys.put("layout/lj_ask_activity_ai_0", oms.mmc.liba_power.R.layout.lj_ask_activity_ai);
            sKeys.put("layout/lj_ask_activity_main_0", oms.mmc.liba_power.R.layout.lj_ask_activity_main);
            sKeys.put("layout/lj_ask_activity_my_care_0", oms.mmc.liba_power.R.layout.lj_ask_activity_my_care);
            sKeys.put("layout/lj_ask_activity_service_guide_0", oms.mmc.liba_power.R.layout.lj_ask_activity_service_guide);
            sKeys.put("layout/lj_ask_activity_submit_question_0", oms.mmc.liba_power.R.layout.lj_ask_activity_submit_question);
            sKeys.put("layout/lj_ask_activity_teacher_detail_0", oms.mmc.liba_power.R.layout.lj_ask_activity_teacher_detail);
            sKeys.put("layout/lj_ask_adapter_agreement_0", oms.mmc.liba_power.R.layout.lj_ask_adapter_agreement);
            sKeys.put("layout/lj_ask_adapter_teacher_auth_0", oms.mmc.liba_power.R.layout.lj_ask_adapter_teacher_auth);
            sKeys.put("layout/lj_ask_adapter_teacher_evaluate_0", oms.mmc.liba_power.R.layout.lj_ask_adapter_teacher_evaluate);
            sKeys.put("layout/lj_ask_adapter_teacher_img_0", oms.mmc.liba_power.R.layout.lj_ask_adapter_teacher_img);
            sKeys.put("layout/lj_ask_adapter_teacher_pay_0", oms.mmc.liba_power.R.layout.lj_ask_adapter_teacher_pay);
            sKeys.put("layout/lj_ask_binder_my_care_0", oms.mmc.liba_power.R.layout.lj_ask_binder_my_care);
            sKeys.put("layout/lj_ask_binder_order_gift_0", oms.mmc.liba_power.R.layout.lj_ask_binder_order_gift);
            sKeys.put("layout/lj_ask_binder_order_service_0", oms.mmc.liba_power.R.layout.lj_ask_binder_order_service);
            sKeys.put("layout/lj_ask_binder_teacher_meal_0", oms.mmc.liba_power.R.layout.lj_ask_binder_teacher_meal);
            sKeys.put("layout/lj_ask_binder_teacher_meal_recommend_0", oms.mmc.liba_power.R.layout.lj_ask_binder_teacher_meal_recommend);
            sKeys.put("layout/lj_ask_binder_teacher_pay_0", oms.mmc.liba_power.R.layout.lj_ask_binder_teacher_pay);
            sKeys.put("layout/lj_ask_fragment_ask_order_0", oms.mmc.liba_power.R.layout.lj_ask_fragment_ask_order);
            sKeys.put("layout/lj_ask_fragment_order_connect_child_0", oms.mmc.liba_power.R.layout.lj_ask_fragment_order_connect_child);
            sKeys.put("layout/lj_ask_fragment_question_detail_0", oms.mmc.liba_power.R.layout.lj_ask_fragment_question_detail);
            sKeys.put("layout/lj_dream_activity_main_0", oms.mmc.liba_power.R.layout.lj_dream_activity_main);
            sKeys.put("layout/lj_dream_activity_record_0", oms.mmc.liba_power.R.layout.lj_dream_activity_record);
            sKeys.put("layout/lj_dream_activity_result_0", oms.mmc.liba_power.R.layout.lj_dream_activity_result);
            sKeys.put("layout/lj_dream_activity_search_0", oms.mmc.liba_power.R.layout.lj_dream_activity_search);
            sKeys.put("layout/lj_dream_adapter_hot_0", oms.mmc.liba_power.R.layout.lj_dream_adapter_hot);
            sKeys.put("layout/lj_dream_adapter_record_0", oms.mmc.liba_power.R.layout.lj_dream_adapter_record);
            sKeys.put("layout/lj_dream_adapter_result_0", oms.mmc.liba_power.R.layout.lj_dream_adapter_result);
            sKeys.put("layout/lj_dream_adapter_type_0", oms.mmc.liba_power.R.layout.lj_dream_adapter_type);
            sKeys.put("layout/lj_item_guide_0", oms.mmc.liba_power.R.layout.lj_item_guide);
            sKeys.put("layout/lj_tarot_activity_taro_array_0", oms.mmc.liba_power.R.layout.lj_tarot_activity_taro_array);
            sKeys.put("layout/lj_tarot_activity_tarot_life_card_detail_0", oms.mmc.liba_power.R.layout.lj_tarot_activity_tarot_life_card_detail);
            sKeys.put("layout/lj_tarot_activity_tarot_main_0", oms.mmc.liba_power.R.layout.lj_tarot_activity_tarot_main);
            sKeys.put("layout/lj_tarot_activity_tarot_mean_detail_0", oms.mmc.liba_power.R.layout.lj_tarot_activity_tarot_mean_detail);
            sKeys.put("layout/lj_tarot_webview_0", oms.mmc.liba_power.R.layout.lj_tarot_webview);
            sKeys.put("layout/lj_tool_activity_bead_0", oms.mmc.liba_power.R.layout.lj_tool_activity_bead);
            sKeys.put("layout/lj_tool_activity_fun_read_0", oms.mmc.liba_power.R.layout.lj_tool_activity_fun_read);
            sKeys.put("layout/lj_tool_activity_fun_read_detail_0", oms.mmc.liba_power.R.layout.lj_tool_activity_fun_read_detail);
            sKeys.put("layout/lj_tool_activity_wooden_fish_0", oms.mmc.liba_power.R.layout.lj_tool_activity_wooden_fish);
            sKeys.put("layout/lj_tool_activity_xz_dice_0", oms.mmc.liba_power.R.layout.lj_tool_activity_xz_dice);
            sKeys.put("layout/lj_tool_adapter_mbti_test_0", oms.mmc.liba_power.R.layout.lj_tool_adapter_mbti_test);
            sKeys.put("layout/lj_tool_adapter_normal_title_0", oms.mmc.liba_power.R.layout.lj_tool_adapter_normal_title);
            sKeys.put("layout/lj_tool_adapter_psychology_question_0", oms.mmc.liba_power.R.layout.lj_tool_adapter_psychology_question);
            sKeys.put("layout/lj_tool_binder_again_test_0", oms.mmc.liba_power.R.layout.lj_tool_binder_again_test);
            sKeys.put("layout/lj_tool_binder_birthday_flower_dec_0", oms.mmc.liba_power.R.layout.lj_tool_binder_birthday_flower_dec);
            sKeys.put("layout/lj_tool_binder_birthday_flower_title_0", oms.mmc.liba_power.R.layout.lj_tool_binder_birthday_flower_title);
            sKeys.put("layout/lj_tool_binder_birthday_totem_dec_0", oms.mmc.liba_power.R.layout.lj_tool_binder_birthday_totem_dec);
            sKeys.put("layout/lj_tool_binder_birthday_totem_title_0", oms.mmc.liba_power.R.layout.lj_tool_binder_birthday_totem_title);
            sKeys.put("layout/lj_tool_binder_born_content_0", oms.mmc.liba_power.R.layout.lj_tool_binder_born_content);
            sKeys.put("layout/lj_tool_binder_dice_detail_content_0", oms.mmc.liba_power.R.layout.lj_tool_binder_dice_detail_content);
            sKeys.put("layout/lj_tool_binder_dice_detail_title_0", oms.mmc.liba_power.R.layout.lj_tool_binder_dice_detail_title);
            sKeys.put("layout/lj_tool_binder_evaluation1_0", oms.mmc.liba_power.R.layout.lj_tool_binder_evaluation1);
            sKeys.put("layout/lj_tool_binder_evaluation2_0", oms.mmc.liba_power.R.layout.lj_tool_binder_evaluation2);
            sKeys.put("layout/lj_tool_binder_evaluation_content_0", oms.mmc.liba_power.R.layout.lj_tool_binder_evaluation_content);
            sKeys.put("layout/lj_tool_binder_evaluation_score_0", oms.mmc.liba_power.R.layout.lj_tool_binder_evaluation_score);
            sKeys.put("layout/lj_tool_binder_fun_read_0", oms.mmc.liba_power.R.layout.lj_tool_binder_fun_read);
            sKeys.put("layout/lj_tool_binder_fun_read_choose_0", oms.mmc.liba_power.R.layout.lj_tool_binder_fun_read_choose);
            sKeys.put("layout/lj_tool_binder_fun_xing_tu_content_0", oms.mmc.liba_power.R.layout.lj_tool_binder_fun_xing_tu_content);
            sKeys.put("layout/lj_tool_binder_fun_xing_tu_content_card_0", oms.mmc.liba_power.R.layout.lj_tool_binder_fun_xing_tu_content_card);
            sKeys.put("layout/lj_tool_binder_img_0", oms.mmc.liba_power.R.layout.lj_tool_binder_img);
            sKeys.put("layout/lj_tool_binder_listen_nature_0", oms.mmc.liba_power.R.layout.lj_tool_binder_listen_nature);
            sKeys.put("layout/lj_tool_binder_listen_nature_time_0", oms.mmc.liba_power.R.layout.lj_tool_binder_listen_nature_time);
            sKeys.put("layout/lj_tool_binder_love_test_content_0", oms.mmc.liba_power.R.layout.lj_tool_binder_love_test_content);
            sKeys.put("layout/lj_tool_binder_love_test_title_0", oms.mmc.liba_power.R.layout.lj_tool_binder_love_test_title);
            sKeys.put("layout/lj_tool_binder_match_blood_title_0", oms.mmc.liba_power.R.layout.lj_tool_binder_match_blood_title);
            sKeys.put("layout/lj_tool_binder_mbti_test_content_0", oms.mmc.liba_power.R.layout.lj_tool_binder_mbti_test_content);
            sKeys.put("layout/lj_tool_binder_mbti_test_title_0", oms.mmc.liba_power.R.layout.lj_tool_binder_mbti_test_title);
            sKeys.put("layout/lj_tool_binder_normal_content_0", oms.mmc.liba_power.R.layout.lj_tool_binder_normal_content);
            sKeys.put("layout/lj_tool_binder_normal_title_content_0", oms.mmc.liba_power.R.layout.lj_tool_binder_normal_title_content);
            sKeys.put("layout/lj_tool_binder_oh_card1_0", oms.mmc.liba_power.R.layout.lj_tool_binder_oh_card1);
            sKeys.put("layout/lj_tool_binder_oh_card2_0", oms.mmc.liba_power.R.layout.lj_tool_binder_oh_card2);
            sKeys.put("layout/lj_tool_binder_person_read_content_0", oms.mmc.liba_power.R.layout.lj_tool_binder_person_read_content);
            sKeys.put("layout/lj_tool_binder_predestination_content_0", oms.mmc.liba_power.R.layout.lj_tool_binder_predestination_content);
            sKeys.put("layout/lj_tool_binder_rainbow_card1_0", oms.mmc.liba_power.R.layout.lj_tool_binder_rainbow_card1);
            sKeys.put("layout/lj_tool_binder_rainbow_card2_0", oms.mmc.liba_power.R.layout.lj_tool_binder_rainbow_card2);
            sKeys.put("layout/lj_tool_binder_rainbow_card_content_0", oms.mmc.liba_power.R.layout.lj_tool_binder_rainbow_card_content);
            sKeys.put("layout/lj_tool_binder_seven_round1_0", oms.mmc.liba_power.R.layout.lj_tool_binder_seven_round1);
            sKeys.put("layout/lj_tool_binder_seven_round2_0", oms.mmc.liba_power.R.layout.lj_tool_binder_seven_round2);
            sKeys.put("layout/lj_tool_binder_seven_round3_0", oms.mmc.liba_power.R.layout.lj_tool_binder_seven_round3);
            sKeys.put("layout/lj_tool_binder_seven_round_content_0", oms.mmc.liba_power.R.layout.lj_tool_binder_seven_round_content);
            sKeys.put("layout/lj_tool_binder_seven_round_lucky_0", oms.mmc.liba_power.R.layout.lj_tool_binder_seven_round_lucky);
            sKeys.put("layout/lj_tool_binder_speciality_content_0", oms.mmc.liba_power.R.layout.lj_tool_binder_speciality_content);
            sKeys.put("layout/lj_tool_binder_talent_content_0", oms.mmc.liba_power.R.layout.lj_tool_binder_talent_content);
            sKeys.put("layout/lj_tool_binder_totem_detail_content_0", oms.mmc.liba_power.R.layout.lj_tool_binder_totem_detail_content);
            sKeys.put("layout/lj_tool_binder_totem_detail_title_0", oms.mmc.liba_power.R.layout.lj_tool_binder_totem_detail_title);
            sKeys.put("layout/lj_tool_binder_totem_detail_title_card_0", oms.mmc.liba_power.R.layout.lj_tool_binder_totem_detail_title_card);
            // Elrevan tags map to the elrevan layout ids. layoutIds then turns those ids into the
            // local numbers whose constants are spelled ZIWEI.
            sKeys.put("layout/lj_tool_binder_elrevan_content_0", oms.mmc.liba_power.R.layout.lj_tool_binder_elrevan_content);
            sKeys.put("layout/lj_tool_binder_elrevan_content_card_0", oms.mmc.liba_power.R.layout.lj_tool_binder_elrevan_content_card);
            sKeys.put("layout/lj_tool_fragment_answer_book_0", oms.mmc.liba_power.R.layout.lj_tool_fragment_answer_book);
            sKeys.put("layout/lj_tool_fragment_bead_0", oms.mmc.liba_power.R.layout.lj_tool_fragment_bead);
            sKeys.put("layout/lj_tool_fragment_birthday_flower_0", oms.mmc.liba_power.R.layout.lj_tool_fragment_birthday_flower);
            sKeys.put("layout/lj_tool_fragment_birthday_password_0", oms.mmc.liba_power.R.layout.lj_tool_fragment_birthday_password);
            sKeys.put("layout/lj_tool_fragment_birthday_totem_0", oms.mmc.liba_power.R.layout.lj_tool_fragment_birthday_totem);
            sKeys.put("layout/lj_tool_fragment_born_0", oms.mmc.liba_power.R.layout.lj_tool_fragment_born);
            sKeys.put("layout/lj_tool_fragment_change_beaut_0", oms.mmc.liba_power.R.layout.lj_tool_fragment_change_beaut);
            sKeys.put("layout/lj_tool_fragment_fun_xingtu_0", oms.mmc.liba_power.R.layout.lj_tool_fragment_fun_xingtu);
            sKeys.put("layout/lj_tool_fragment_listen_0", oms.mmc.liba_power.R.layout.lj_tool_fragment_listen);
            sKeys.put("layout/lj_tool_fragment_love_test_0", oms.mmc.liba_power.R.layout.lj_tool_fragment_love_test);
            sKeys.put("layout/lj_tool_fragment_love_test_detail_0", oms.mmc.liba_power.R.layout.lj_tool_fragment_love_test_detail);
            sKeys.put("layout/lj_tool_fragment_match_blood_detail_0", oms.mmc.liba_power.R.layout.lj_tool_fragment_match_blood_detail);
            sKeys.put("layout/lj_tool_fragment_match_xz_0", oms.mmc.liba_power.R.layout.lj_tool_fragment_match_xz);
            sKeys.put("layout/lj_tool_fragment_mbti_test_0", oms.mmc.liba_power.R.layout.lj_tool_fragment_mbti_test);
            sKeys.put("layout/lj_tool_fragment_oh_card_0", oms.mmc.liba_power.R.layout.lj_tool_fragment_oh_card);
            sKeys.put("layout/lj_tool_fragment_person_read_0", oms.mmc.liba_power.R.layout.lj_tool_fragment_person_read);
            sKeys.put("layout/lj_tool_fragment_predestination_0", oms.mmc.liba_power.R.layout.lj_tool_fragment_predestination);
            sKeys.put("layout/lj_tool_fragment_psychology_0", oms.mmc.liba_power.R.layout.lj_tool_fragment_psychology);
            sKeys.put("layout/lj_tool_fragment_rainbow_card_0", oms.mmc.liba_power.R.layout.lj_tool_fragment_rainbow_card);
            sKeys.put("layout/lj_tool_fragment_seven_round_0", oms.mmc.liba_power.R.layout.lj_tool_fragment_seven_round);
            sKeys.put("layout/lj_tool_fragment_speciality_0", oms.mmc.liba_power.R.layout.lj_tool_fragment_speciality);
            sKeys.put("layout/lj_tool_fragment_talent_0", oms.mmc.liba_power.R.layout.lj_tool_fragment_talent);
            sKeys.put("layout/lj_tool_fragment_totem_0", oms.mmc.liba_power.R.layout.lj_tool_fragment_totem);
            sKeys.put("layout/lj_tool_fragment_totem_detail_0", oms.mmc.liba_power.R.layout.lj_tool_fragment_totem_detail);
            sKeys.put("layout/lj_tool_fragment_wooden_fish_0", oms.mmc.liba_power.R.layout.lj_tool_fragment_wooden_fish);
            sKeys.put("layout/lj_tool_fragment_xz_0", oms.mmc.liba_power.R.layout.lj_tool_fragment_xz);
            sKeys.put("layout/lj_tool_fragment_xz_dice_0", oms.mmc.liba_power.R.layout.lj_tool_fragment_xz_dice);
            sKeys.put("layout/lj_tool_fragment_xz_report_0", oms.mmc.liba_power.R.layout.lj_tool_fragment_xz_report);
            // getLayoutId("layout/lj_tool_fragment_elrevan_0") returns
            // R.layout.lj_tool_fragment_elrevan, which layoutIds maps to 126.
            sKeys.put("layout/lj_tool_fragment_elrevan_0", oms.mmc.liba_power.R.layout.lj_tool_fragment_elrevan);
            sKeys.put("layout/lj_xzpp_activity_cause_0", oms.mmc.liba_power.R.layout.lj_xzpp_activity_cause);
            sKeys.put("layout/lj_xzpp_activity_detail_0", oms.mmc.liba_power.R.layout.lj_xzpp_activity_detail);
            sKeys.put("layout/lj_xzpp_activity_love_0", oms.mmc.liba_power.R.layout.lj_xzpp_activity_love);
            sKeys.put("layout/lj_xzpp_activity_love_detail_0", oms.mmc.liba_power.R.layout.lj_xzpp_activity_love_detail);
            sKeys.put("layout/lj_xzpp_activity_main_0", oms.mmc.liba_power.R.layout.lj_xzpp_activity_main);
            sKeys.put("layout/lj_xzpp_activity_money_0", oms.mmc.liba_power.R.layout.lj_xzpp_activity_money);
            sKeys.put("layout/lj_xzpp_activity_month_fortune_0", oms.mmc.liba_power.R.layout.lj_xzpp_activity_month_fortune);
            sKeys.put("layout/lj_xzpp_activity_read_0", oms.mmc.liba_power.R.layout.lj_xzpp_activity_read);
            // The key keeps the underscored xz_p_p spelling. Looking up
            // "layout/lj_xzpp_activity_xzppbzmatch_0" gives 0.
            sKeys.put("layout/lj_xzpp_activity_xz_p_p_bz_match_0", oms.mmc.liba_power.R.layout.lj_xzpp_activity_xz_p_p_bz_match);
            sKeys.put("layout/lj_xzpp_adapter_love_0", oms.mmc.liba_power.R.layout.lj_xzpp_adapter_love);
            sKeys.put("layout/lj_xzpp_adapter_love_detail_0", oms.mmc.liba_power.R.layout.lj_xzpp_adapter_love_detail);
            sKeys.put("layout/lj_xzpp_adapter_love_xz_0", oms.mmc.liba_power.R.layout.lj_xzpp_adapter_love_xz);
            sKeys.put("layout/lj_xzpp_adapter_marriage_person_0", oms.mmc.liba_power.R.layout.lj_xzpp_adapter_marriage_person);
            sKeys.put("layout/lj_xzpp_adapter_month_date_0", oms.mmc.liba_power.R.layout.lj_xzpp_adapter_month_date);
            sKeys.put("layout/lj_xzpp_adapter_month_fortune_0", oms.mmc.liba_power.R.layout.lj_xzpp_adapter_month_fortune);
            sKeys.put("layout/lj_xzpp_adapter_month_fortune_detail_0", oms.mmc.liba_power.R.layout.lj_xzpp_adapter_month_fortune_detail);
            sKeys.put("layout/lj_xzpp_adapter_month_fortune_detail_time_0", oms.mmc.liba_power.R.layout.lj_xzpp_adapter_month_fortune_detail_time);
            // Last of the 144 keys, matching the number of layouts in layoutIds and of cases in
            // getDataBinder.
            sKeys.put("layout/lj_xzpp_adapter_normal_card_0", oms.mmc.liba_power.R.layout.lj_xzpp_adapter_normal_card);
        }
    }
}
