/*
 * Picks which binding class to build for a view inflated from one of 66 layouts, and answers the
 * data binding framework's lookups between tag strings, layout resource ids and binding variable
 * ids. A call to getDataBinder turns the layout resource id into a local index through layoutIds,
 * checks that the view carries a tag, and hands off to bindFirstGroup for indices 1 to 50 or to
 * bindSecondGroup for 51 to 66. Each group method compares the tag with the one string expected
 * for that index before it constructs the binding. getLayoutId runs the reverse path from a tag
 * string to a resource id through InnerLayoutIdLookup, convertBrIdToString reads variable names
 * from InnerBrLookup, and collectDependencies supplies the mappers of other modules. The lookup
 * tables are static and filled once when their class is initialised, and the methods shown only
 * read them.
 */
package oms.mmc.fortunetelling.corelibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding5.AdapterHomeFortuneDayFortuneBinding;
import app.databinding5.AdapterHomeFortuneDayQuestionBinding2;
import app.databinding5.AdapterHomeFortuneDayReportBinding;
import app.databinding5.AdapterHomeHoroscopeNiceCalraVioBinding;
import app.databinding5.AdapterHomeHoroscopeUtilBinding2;
import app.databinding5.AdapterHomeHoroscopeZwMineBinding;
import app.databinding5.AlmanacDayBindingImpl;
import app.databinding5.BinderHomeAskDynamicBinding;
import app.databinding5.BinderHomeDateBinding;
import app.databinding5.BinderHomeQfAskBinding;
import app.databinding5.BinderHomeQfHotRecommendBinding;
import app.databinding5.BinderInformationMessageBinding;
import app.databinding5.BinderOrderNotifycationBinding;
import app.databinding5.CalraVioOrderBinding;
import app.databinding5.CalraVioOrderPhoneBinding;
import app.databinding5.ChatGuideFragmentBinding;
import app.databinding5.ConfirmDialogBinding;
import app.databinding5.ConfirmDialogBinding2;
import app.databinding5.ConstellationFortuneBinding;
import app.databinding5.CoreHomeTabFrameBinding;
import app.databinding5.DrawerRecordBinding;
import app.databinding5.EvaluateBindingImpl;
import app.databinding5.FortuneHistogramBinding;
import app.databinding5.FortuneItemBinding;
import app.databinding5.FortuneListBinding;
import app.databinding5.FragmentHomeQfBinding;
import app.databinding5.FragmentHomeSignBinding;
import app.databinding5.FragmentHomeXzFortuneMonthBinding;
import app.databinding5.FragmentRegisterBinding;
import app.databinding5.HomeAskBindingImpl;
import app.databinding5.HomeBannerBinding;
import app.databinding5.HomeContentTabsBindingImpl;
import app.databinding5.HomeDayFortuneContentBinding;
import app.databinding5.HomeFortuneTrendBinding;
import app.databinding5.HomeTitleTabsBinding;
import app.databinding5.HomeHoroscopeBinding;
import app.databinding5.HomeListBinding;
import app.databinding5.FragmentHomeNewRecommendBindingImpl;
import app.databinding5.HomeNewRecommendUserBinding;
import app.databinding5.HomeQfUserBinding;
import app.databinding5.HomeRecommendBinding;
import app.databinding5.HomeRecommendLikeBindingImpl;
import app.databinding5.HomeRecyclerBinding;
import app.databinding5.HomeResImgBinding2;
import app.databinding5.HomeResUtilBinding;
import app.databinding5.HomeScoreBinding;
import app.databinding5.HomeTitleBinding;
import app.databinding5.HomeXzDayFortuneContentBinding;
import app.databinding5.HomeXzDayFortuneCardBindingImpl;
import app.databinding5.HomeXzFortuneDayBinding2;
import app.databinding5.HoroscopeGodBinding;
import app.databinding5.HoroscopeListBinding;
import app.databinding5.InformationMessageBinding2;
import app.databinding5.LayoutFortuneCardsBinding;
import app.databinding5.DramevexActivityWelcomeBinding;
import app.databinding5.LoginBinding;
import app.databinding5.LoginBinding2;
import app.databinding5.LoginBirthdayBinding;
import app.databinding5.PowerContentBinding;
import app.databinding5.PrayRecordBinding;
import app.databinding5.SelectableRecordBinding;
import app.databinding5.SignBinding;
import app.databinding5.TeacherMessageBinding;
import app.databinding5.UserSystemMessageBinding2;
import app.databinding5.XzMonthFortuneContentBinding;
import app.databinding5.XzMonthFortuneContentBinding2;

/**
 * Implements the DataBinderMapper contract, through which a view's layout id is turned into a
 * ViewDataBinding. Each method here either looks up one of the static tables below or switches
 * over local indices, and no method keeps per-instance state, so any two instances give the same
 * answers for the same input.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps each layout resource to its local index (1..66); indices 1-50 and 51-66 are bound in two groups
    public static final SparseIntArray layoutIds = new SparseIntArray(66);

    static {
        // Each put keys a layout's R.layout resource id to a fixed local index. The indices run
        // from 1 to 66 with no gaps or repeats, and they are the same numbers used as case labels
        // in the two bind methods, so a layout added here also needs a case with the matching
        // number and tag. Index 0 is never assigned, because SparseIntArray.get returns 0 for a
        // missing key and getDataBinder reads 0 as a layout that is not in this table.
        layoutIds.put(R.layout.core_activity_perfect_user_info, 1);
        layoutIds.put(R.layout.core_activity_user_information_message, 2);
        layoutIds.put(R.layout.core_activity_user_system_message, 3);
        layoutIds.put(R.layout.core_binder_home_ask_top, 4);
        layoutIds.put(R.layout.core_binder_home_date, 5);
        layoutIds.put(R.layout.core_binder_home_date_newbie, 6);
        layoutIds.put(R.layout.core_binder_home_recommend_question, 7);
        layoutIds.put(R.layout.core_binder_home_tab, 8);
        layoutIds.put(R.layout.core_binder_information_message, 9);
        layoutIds.put(R.layout.core_binder_order_notifycation, 10);
        layoutIds.put(R.layout.core_dialog_agreement, 11);
        layoutIds.put(R.layout.core_dialog_ask_guide, 12);
        layoutIds.put(R.layout.core_dialog_drawer_record, 13);
        layoutIds.put(R.layout.core_fragment_home_teacher, 14);
        layoutIds.put(R.layout.core_fragment_login_code, 15);
        layoutIds.put(R.layout.core_fragment_login_password, 16);
        layoutIds.put(R.layout.core_fragment_register, 17);
        layoutIds.put(R.layout.core_item_drawer_record, 18);
        layoutIds.put(R.layout.dramevex_activity_calravio_order_result, 19);
        layoutIds.put(R.layout.dramevex_activity_welcome, 20);
        layoutIds.put(R.layout.dramevex_fragment_calravio_order_auto, 21);
        layoutIds.put(R.layout.lj_adapter_home_fortune_almanac_js, 22);
        layoutIds.put(R.layout.lj_adapter_home_fortune_almanac_jx, 23);
        layoutIds.put(R.layout.lj_adapter_home_fortune_day_dream, 24);
        layoutIds.put(R.layout.lj_adapter_home_fortune_day_fortune, 25);
        layoutIds.put(R.layout.lj_adapter_home_fortune_day_lucky, 26);
        layoutIds.put(R.layout.lj_adapter_home_fortune_day_power, 27);
        layoutIds.put(R.layout.lj_adapter_home_fortune_day_qian, 28);
        layoutIds.put(R.layout.lj_adapter_home_fortune_day_question, 29);
        layoutIds.put(R.layout.lj_adapter_home_fortune_day_report, 30);
        layoutIds.put(R.layout.lj_adapter_home_fortune_day_time, 31);
        layoutIds.put(R.layout.lj_adapter_home_fortune_week_all_day, 32);
        layoutIds.put(R.layout.lj_adapter_home_fortune_week_yiji, 33);
        layoutIds.put(R.layout.lj_adapter_home_horoscope_almanac, 34);
        layoutIds.put(R.layout.lj_adapter_home_horoscope_constellation, 35);
        layoutIds.put(R.layout.lj_adapter_home_horoscope_fortune, 36);
        layoutIds.put(R.layout.lj_adapter_home_horoscope_ling_qian, 37);
        layoutIds.put(R.layout.lj_adapter_home_horoscope_nice_ce_suan, 38);
        layoutIds.put(R.layout.lj_adapter_home_horoscope_nice_comment, 39);
        layoutIds.put(R.layout.lj_adapter_home_horoscope_qifutai, 40);
        layoutIds.put(R.layout.lj_adapter_home_horoscope_res_recommend, 41);
        layoutIds.put(R.layout.lj_adapter_home_horoscope_util, 42);
        layoutIds.put(R.layout.lj_adapter_home_horoscope_zw_mine, 43);
        layoutIds.put(R.layout.lj_adapter_home_xz_day_fortune_content, 44);
        layoutIds.put(R.layout.lj_adapter_home_xz_month_fortune_content, 45);
        layoutIds.put(R.layout.lj_core_activity_super_main, 46);
        layoutIds.put(R.layout.lj_core_activity_user_score_record, 47);
        layoutIds.put(R.layout.lj_core_adapter_home_qf_ask, 48);
        layoutIds.put(R.layout.lj_core_binder_home_ask_dynamic, 49);
        layoutIds.put(R.layout.lj_core_binder_home_new_recommend_like, 50);
        layoutIds.put(R.layout.lj_core_binder_home_new_recommend_res2, 51);
        layoutIds.put(R.layout.lj_core_binder_home_new_recommend_user, 52);
        layoutIds.put(R.layout.lj_core_binder_home_new_recommend_util, 53);
        layoutIds.put(R.layout.lj_core_binder_home_qf_ask, 54);
        layoutIds.put(R.layout.lj_core_binder_home_qf_hot_recommend, 55);
        layoutIds.put(R.layout.lj_core_binder_home_qf_res, 56);
        layoutIds.put(R.layout.lj_core_binder_home_qf_user, 57);
        layoutIds.put(R.layout.lj_core_binder_home_xz_fortune_day_content, 58);
        layoutIds.put(R.layout.lj_core_binder_home_xz_fortune_day_simple, 59);
        layoutIds.put(R.layout.lj_core_binder_home_xz_fortune_month_content, 60);
        layoutIds.put(R.layout.lj_core_fragment_home_ask, 61);
        layoutIds.put(R.layout.lj_core_fragment_home_message, 62);
        layoutIds.put(R.layout.lj_core_fragment_home_new_recommend, 63);
        layoutIds.put(R.layout.lj_core_fragment_home_xz_fortune_day, 64);
        layoutIds.put(R.layout.lj_core_fragment_home_xz_fortune_month, 65);
        // 66 is the highest index assigned. An index above 100 would give (index - 1) / 50 of 2 or
        // more, which getDataBinder's switch has no case for, so such a layout would get null
        // instead of a binding.
        layoutIds.put(R.layout.lj_fragment_home_qf, 66);
    }

    /**
     * Builds the binding for local indices 1 to 50. layoutId here is the local index taken from
     * layoutIds, not the resource id. tag is the root view's tag, which getDataBinder has already
     * checked is not null. Each case accepts one exact string only; for index 5, for example, that
     * string is layout/core_binder_home_date_0. Any other value fails the comparison and raises
     * IllegalArgumentException. An index outside 1 to 50 matches no case and yields null.
     */
    public final ViewDataBinding bindFirstGroup(DataBindingComponent component, View view, int layoutId, Object tag) {
        // The case numbers must stay in step with the indices put into layoutIds. If an entry
        // there were renumbered without the matching case here, a valid tag would throw, or the
        // view would be bound with the class of another layout.
        switch (layoutId) {
            case 1:
                // equals is called on the string literal, so a tag that is not a String simply
                // compares false and takes the throwing path instead of raising
                // ClassCastException. A null tag never reaches this point, because getDataBinder
                // rejects it first.
                if ("layout/core_activity_perfect_user_info_0".equals(tag)) {
                    // The binding receives the component and the root view exactly as passed in.
                    // Apart from the tag comparison above, nothing checks that the view really
                    // matches the layout.
                    return new LoginBirthdayBinding(component, view);
                }
                // Every tag that does not match ends here. A tag ending in _1 instead of _0, or
                // one naming another layout, raises IllegalArgumentException whose message names
                // the expected layout and shows the tag received. No case falls through to the
                // next, since both of its branches leave the method.
                throw new IllegalArgumentException("The tag for core_activity_perfect_user_info is invalid. Received: " + tag);
            case 2:
                if ("layout/core_activity_user_information_message_0".equals(tag)) {
                    return new InformationMessageBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for core_activity_user_information_message is invalid. Received: " + tag);
            case 3:
                if ("layout/core_activity_user_system_message_0".equals(tag)) {
                    return new UserSystemMessageBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for core_activity_user_system_message is invalid. Received: " + tag);
            case 4:
                if ("layout/core_binder_home_ask_top_0".equals(tag)) {
                    return new TeacherMessageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for core_binder_home_ask_top is invalid. Received: " + tag);
            case 5:
                if ("layout/core_binder_home_date_0".equals(tag)) {
                    return new BinderHomeDateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for core_binder_home_date is invalid. Received: " + tag);
            // Dispatch goes by local index first and by tag second. A view inflated from
            // core_binder_home_date_newbie arrives at this case even if its tag reads
            // layout/core_binder_home_date_0. It then throws here instead of being bound as index
            // 5.
            case 6:
                if ("layout/core_binder_home_date_newbie_0".equals(tag)) {
                    return new HomeXzDayFortuneCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for core_binder_home_date_newbie is invalid. Received: " + tag);
            case 7:
                if ("layout/core_binder_home_recommend_question_0".equals(tag)) {
                    return new HomeBannerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for core_binder_home_recommend_question is invalid. Received: " + tag);
            case 8:
                if ("layout/core_binder_home_tab_0".equals(tag)) {
                    return new CoreHomeTabFrameBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for core_binder_home_tab is invalid. Received: " + tag);
            case 9:
                if ("layout/core_binder_information_message_0".equals(tag)) {
                    return new BinderInformationMessageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for core_binder_information_message is invalid. Received: " + tag);
            case 10:
                if ("layout/core_binder_order_notifycation_0".equals(tag)) {
                    return new BinderOrderNotifycationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for core_binder_order_notifycation is invalid. Received: " + tag);
            case 11:
                if ("layout/core_dialog_agreement_0".equals(tag)) {
                    return new ConfirmDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for core_dialog_agreement is invalid. Received: " + tag);
            case 12:
                if ("layout/core_dialog_ask_guide_0".equals(tag)) {
                    return new ConfirmDialogBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for core_dialog_ask_guide is invalid. Received: " + tag);
            case 13:
                if ("layout/core_dialog_drawer_record_0".equals(tag)) {
                    return new DrawerRecordBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for core_dialog_drawer_record is invalid. Received: " + tag);
            case 14:
                if ("layout/core_fragment_home_teacher_0".equals(tag)) {
                    return new FortuneListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for core_fragment_home_teacher is invalid. Received: " + tag);
            // Indices 15 and 16 build different classes, LoginBinding and LoginBinding2. Each
            // index yields exactly one class, so a layout's binding type is fixed by its index
            // alone.
            case 15:
                if ("layout/core_fragment_login_code_0".equals(tag)) {
                    return new LoginBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for core_fragment_login_code is invalid. Received: " + tag);
            case 16:
                if ("layout/core_fragment_login_password_0".equals(tag)) {
                    return new LoginBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for core_fragment_login_password is invalid. Received: " + tag);
            case 17:
                if ("layout/core_fragment_register_0".equals(tag)) {
                    return new FragmentRegisterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for core_fragment_register is invalid. Received: " + tag);
            case 18:
                if ("layout/core_item_drawer_record_0".equals(tag)) {
                    return new SelectableRecordBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for core_item_drawer_record is invalid. Received: " + tag);
            case 19:
                if ("layout/dramevex_activity_calravio_order_result_0".equals(tag)) {
                    return new CalraVioOrderPhoneBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dramevex_activity_calravio_order_result is invalid. Received: " + tag);
            case 20:
                if ("layout/dramevex_activity_welcome_0".equals(tag)) {
                    return new DramevexActivityWelcomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dramevex_activity_welcome is invalid. Received: " + tag);
            case 21:
                if ("layout/dramevex_fragment_calravio_order_auto_0".equals(tag)) {
                    return new CalraVioOrderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dramevex_fragment_calravio_order_auto is invalid. Received: " + tag);
            case 22:
                if ("layout/lj_adapter_home_fortune_almanac_js_0".equals(tag)) {
                    return new HomeTitleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_adapter_home_fortune_almanac_js is invalid. Received: " + tag);
            case 23:
                if ("layout/lj_adapter_home_fortune_almanac_jx_0".equals(tag)) {
                    return new HomeListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_adapter_home_fortune_almanac_jx is invalid. Received: " + tag);
            case 24:
                if ("layout/lj_adapter_home_fortune_day_dream_0".equals(tag)) {
                    return new HomeRecyclerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_adapter_home_fortune_day_dream is invalid. Received: " + tag);
            // Worked example: a view inflated from lj_adapter_home_fortune_day_fortune has its
            // resource id mapped to 25 by layoutIds. getDataBinder computes (25 - 1) / 50 = 0,
            // which routes the call here. With tag layout/lj_adapter_home_fortune_day_fortune_0,
            // the view becomes an AdapterHomeFortuneDayFortuneBinding.
            case 25:
                if ("layout/lj_adapter_home_fortune_day_fortune_0".equals(tag)) {
                    return new AdapterHomeFortuneDayFortuneBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_adapter_home_fortune_day_fortune is invalid. Received: " + tag);
            case 26:
                if ("layout/lj_adapter_home_fortune_day_lucky_0".equals(tag)) {
                    return new HomeContentTabsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_adapter_home_fortune_day_lucky is invalid. Received: " + tag);
            case 27:
                if ("layout/lj_adapter_home_fortune_day_power_0".equals(tag)) {
                    return new PowerContentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_adapter_home_fortune_day_power is invalid. Received: " + tag);
            case 28:
                if ("layout/lj_adapter_home_fortune_day_qian_0".equals(tag)) {
                    return new FragmentHomeSignBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_adapter_home_fortune_day_qian is invalid. Received: " + tag);
            case 29:
                if ("layout/lj_adapter_home_fortune_day_question_0".equals(tag)) {
                    return new AdapterHomeFortuneDayQuestionBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_adapter_home_fortune_day_question is invalid. Received: " + tag);
            case 30:
                if ("layout/lj_adapter_home_fortune_day_report_0".equals(tag)) {
                    return new AdapterHomeFortuneDayReportBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_adapter_home_fortune_day_report is invalid. Received: " + tag);
            case 31:
                if ("layout/lj_adapter_home_fortune_day_time_0".equals(tag)) {
                    return new HomeFortuneTrendBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_adapter_home_fortune_day_time is invalid. Received: " + tag);
            case 32:
                if ("layout/lj_adapter_home_fortune_week_all_day_0".equals(tag)) {
                    return new FortuneHistogramBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_adapter_home_fortune_week_all_day is invalid. Received: " + tag);
            case 33:
                if ("layout/lj_adapter_home_fortune_week_yiji_0".equals(tag)) {
                    return new HomeTitleTabsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_adapter_home_fortune_week_yiji is invalid. Received: " + tag);
            case 34:
                if ("layout/lj_adapter_home_horoscope_almanac_0".equals(tag)) {
                    return new AlmanacDayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_adapter_home_horoscope_almanac is invalid. Received: " + tag);
            case 35:
                if ("layout/lj_adapter_home_horoscope_constellation_0".equals(tag)) {
                    return new ConstellationFortuneBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_adapter_home_horoscope_constellation is invalid. Received: " + tag);
            case 36:
                if ("layout/lj_adapter_home_horoscope_fortune_0".equals(tag)) {
                    return new HomeScoreBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_adapter_home_horoscope_fortune is invalid. Received: " + tag);
            case 37:
                if ("layout/lj_adapter_home_horoscope_ling_qian_0".equals(tag)) {
                    return new SignBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_adapter_home_horoscope_ling_qian is invalid. Received: " + tag);
            case 38:
                if ("layout/lj_adapter_home_horoscope_nice_ce_suan_0".equals(tag)) {
                    return new AdapterHomeHoroscopeNiceCalraVioBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_adapter_home_horoscope_nice_ce_suan is invalid. Received: " + tag);
            case 39:
                if ("layout/lj_adapter_home_horoscope_nice_comment_0".equals(tag)) {
                    return new EvaluateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_adapter_home_horoscope_nice_comment is invalid. Received: " + tag);
            case 40:
                if ("layout/lj_adapter_home_horoscope_qifutai_0".equals(tag)) {
                    return new HoroscopeGodBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_adapter_home_horoscope_qifutai is invalid. Received: " + tag);
            case 41:
                if ("layout/lj_adapter_home_horoscope_res_recommend_0".equals(tag)) {
                    return new LayoutFortuneCardsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_adapter_home_horoscope_res_recommend is invalid. Received: " + tag);
            case 42:
                if ("layout/lj_adapter_home_horoscope_util_0".equals(tag)) {
                    return new AdapterHomeHoroscopeUtilBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_adapter_home_horoscope_util is invalid. Received: " + tag);
            case 43:
                if ("layout/lj_adapter_home_horoscope_zw_mine_0".equals(tag)) {
                    return new AdapterHomeHoroscopeZwMineBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_adapter_home_horoscope_zw_mine is invalid. Received: " + tag);
            case 44:
                if ("layout/lj_adapter_home_xz_day_fortune_content_0".equals(tag)) {
                    return new HomeDayFortuneContentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_adapter_home_xz_day_fortune_content is invalid. Received: " + tag);
            case 45:
                if ("layout/lj_adapter_home_xz_month_fortune_content_0".equals(tag)) {
                    return new XzMonthFortuneContentBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_adapter_home_xz_month_fortune_content is invalid. Received: " + tag);
            case 46:
                if ("layout/lj_core_activity_super_main_0".equals(tag)) {
                    return new ChatGuideFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_core_activity_super_main is invalid. Received: " + tag);
            case 47:
                if ("layout/lj_core_activity_user_score_record_0".equals(tag)) {
                    return new PrayRecordBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_core_activity_user_score_record is invalid. Received: " + tag);
            case 48:
                if ("layout/lj_core_adapter_home_qf_ask_0".equals(tag)) {
                    return new FortuneItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_core_adapter_home_qf_ask is invalid. Received: " + tag);
            case 49:
                if ("layout/lj_core_binder_home_ask_dynamic_0".equals(tag)) {
                    return new BinderHomeAskDynamicBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_core_binder_home_ask_dynamic is invalid. Received: " + tag);
            // Index 50 is the last one in this group. (50 - 1) / 50 is 0, so it is still routed
            // here, while index 51 gives 50 / 50 = 1 and goes to bindSecondGroup.
            case 50:
                if ("layout/lj_core_binder_home_new_recommend_like_0".equals(tag)) {
                    return new HomeRecommendLikeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_core_binder_home_new_recommend_like is invalid. Received: " + tag);
        }
        // Reached only when layoutId matches none of the cases 1 to 50. Every case that matches
        // either returns a binding or throws, so null here means the index belongs to the other
        // group or is not known at all.
        return null;
    }
    /**
     * Works like bindFirstGroup for local indices 51 to 66: an exact tag match builds the binding,
     * any other tag throws IllegalArgumentException, and an index with no case returns null.
     * getDataBinder sends every index from 51 to 100 here, but only 51 to 66 have cases.
     */
    public final ViewDataBinding bindSecondGroup(DataBindingComponent component, View view, int layoutId, Object tag) {
        switch (layoutId) {
            // Worked example: index 51 gives (51 - 1) / 50 = 1 in getDataBinder. A view from
            // lj_core_binder_home_new_recommend_res2 tagged
            // layout/lj_core_binder_home_new_recommend_res2_0 therefore arrives here and yields a
            // HoroscopeListBinding.
            case 51:
                if ("layout/lj_core_binder_home_new_recommend_res2_0".equals(tag)) {
                    return new HoroscopeListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_core_binder_home_new_recommend_res2 is invalid. Received: " + tag);
            case 52:
                if ("layout/lj_core_binder_home_new_recommend_user_0".equals(tag)) {
                    return new HomeNewRecommendUserBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_core_binder_home_new_recommend_user is invalid. Received: " + tag);
            case 53:
                if ("layout/lj_core_binder_home_new_recommend_util_0".equals(tag)) {
                    return new HomeResUtilBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_core_binder_home_new_recommend_util is invalid. Received: " + tag);
            case 54:
                if ("layout/lj_core_binder_home_qf_ask_0".equals(tag)) {
                    return new BinderHomeQfAskBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_core_binder_home_qf_ask is invalid. Received: " + tag);
            case 55:
                if ("layout/lj_core_binder_home_qf_hot_recommend_0".equals(tag)) {
                    return new BinderHomeQfHotRecommendBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_core_binder_home_qf_hot_recommend is invalid. Received: " + tag);
            case 56:
                if ("layout/lj_core_binder_home_qf_res_0".equals(tag)) {
                    return new HomeResImgBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_core_binder_home_qf_res is invalid. Received: " + tag);
            case 57:
                if ("layout/lj_core_binder_home_qf_user_0".equals(tag)) {
                    return new HomeQfUserBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_core_binder_home_qf_user is invalid. Received: " + tag);
            case 58:
                if ("layout/lj_core_binder_home_xz_fortune_day_content_0".equals(tag)) {
                    return new HomeHoroscopeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_core_binder_home_xz_fortune_day_content is invalid. Received: " + tag);
            case 59:
                if ("layout/lj_core_binder_home_xz_fortune_day_simple_0".equals(tag)) {
                    return new HomeXzDayFortuneContentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_core_binder_home_xz_fortune_day_simple is invalid. Received: " + tag);
            case 60:
                if ("layout/lj_core_binder_home_xz_fortune_month_content_0".equals(tag)) {
                    return new XzMonthFortuneContentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_core_binder_home_xz_fortune_month_content is invalid. Received: " + tag);
            case 61:
                if ("layout/lj_core_fragment_home_ask_0".equals(tag)) {
                    return new HomeAskBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_core_fragment_home_ask is invalid. Received: " + tag);
            case 62:
                if ("layout/lj_core_fragment_home_message_0".equals(tag)) {
                    return new FragmentHomeNewRecommendBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_core_fragment_home_message is invalid. Received: " + tag);
            case 63:
                if ("layout/lj_core_fragment_home_new_recommend_0".equals(tag)) {
                    return new HomeRecommendBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_core_fragment_home_new_recommend is invalid. Received: " + tag);
            case 64:
                if ("layout/lj_core_fragment_home_xz_fortune_day_0".equals(tag)) {
                    return new HomeXzFortuneDayBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_core_fragment_home_xz_fortune_day is invalid. Received: " + tag);
            case 65:
                if ("layout/lj_core_fragment_home_xz_fortune_month_0".equals(tag)) {
                    return new FragmentHomeXzFortuneMonthBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_core_fragment_home_xz_fortune_month is invalid. Received: " + tag);
            // Index 66, the highest assigned, also gives (66 - 1) / 50 = 1, so it is handled in
            // this group. Its tag must be exactly layout/lj_fragment_home_qf_0.
            case 66:
                if ("layout/lj_fragment_home_qf_0".equals(tag)) {
                    return new FragmentHomeQfBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for lj_fragment_home_qf is invalid. Received: " + tag);
        }
        // Null here means the index has no case. In this range layoutIds assigns only 51 to 66, so
        // for any layout put in by its initialiser, getDataBinder never receives this null.
        return null;
    }


    /**
     * Entry point for a single root view, where layoutId is the resource id the view was inflated
     * from. The result is the binding built by one of the two group methods. It is null when the
     * layout is not one of the 66 in layoutIds, which tells the caller that this mapper does not
     * know the layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a resource id that is not in the table. That is why 0
        // means "not one of these layouts" and no real entry uses it.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only once the layout is known, so views from layouts of other
            // modules pass through with no tag check and get null.
            final Object tag = view.getTag();
            // A null tag throws RuntimeException before any group is chosen, so the group methods
            // never see a null tag. A wrong tag that is not null is handled differently: the group
            // methods report it as IllegalArgumentException.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Integer division by 50 splits the indices into blocks of 50: indices 1 to 50 give 0
            // and indices 51 to 100 give 1. For example, index 50 gives 49 / 50 = 0 and index 51
            // gives 50 / 50 = 1. Any larger quotient matches neither case, and the call falls
            // through to return null.
            switch((localizedLayoutId - 1) / 50) {
                case 0: {
                    return bindFirstGroup(component, view, localizedLayoutId, tag);
                }
                case 1: {
                    return bindSecondGroup(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached for a layout missing from layoutIds, or for an index whose quotient has no case
        // in the switch above.
        return null;
    }


    /**
     * Overload for a layout inflated into several root views. Only the first view's tag is
     * consulted. None of the layouts in this table is bound from several roots here, so every path
     * that does not throw ends in null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read. Without this check, reading
        // views[0] would throw NullPointerException or ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // As in the single-view overload, only a layout known to layoutIds has its tag checked,
        // and a null tag on the first view throws RuntimeException.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a tag string to the layout resource id. A null tag and any string
     * missing from InnerLayoutIdLookup both give 0. Example: layout/lj_fragment_home_qf_0 gives
     * R.layout.lj_fragment_home_qf, which layoutIds then maps to local index 66.
     */
    @Override
    public int getLayoutId(String tag) {
        // No null key is ever stored in InnerLayoutIdLookup, so a lookup with null would also come
        // back empty. This check returns the same 0 directly, without doing the lookup.
        if (tag == null) {
            return 0;
        }
        // The lookup is exact and case-sensitive: the key must include both the layout/ prefix and
        // the _0 suffix, just like the tag strings compared in the bind methods.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The Integer is unboxed only when it is not null. Unboxing the result of a failed lookup
        // directly would throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a binding variable id into its name using InnerBrLookup. Every id from 0 to 227 has a
     * name. Any other id, negative ones included, returns null, because SparseArray.get yields
     * null for a missing key. Example: 203 gives vm and 0 gives _all.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Lists, in a fixed order, the mappers of the modules whose layouts and binding variables this
     * module relies on. Nine are created directly and five through addMapperByName, so the list
     * holds between 9 and 14 mappers, depending on which of those five classes can be loaded and
     * built. A new list is built on every call.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 14 equals the number of adds below. When some lookups by name fail, the
        // list is simply shorter and keeps the order of the entries that remain.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
        // The mappers constructed directly are linked at compile time, so a missing one fails the
        // build rather than this call. That is unlike the lookups by name, which are skipped at
        // run time.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.velviria.belnetor.DataBinderMapperImpl());
        result.add(new com.velviria.garratix.DataBinderMapperImpl());
        // Looked up by name. If oms.mmc.app.chat_room.DataBinderMapperImpl cannot be loaded or
        // constructed, it is left out and the entries after it are still added.
        addMapperByName(result, "oms.mmc.app.chat_room.DataBinderMapperImpl");
        result.add(new oms.mmc.centerservice.DataBinderMapperImpl());
        result.add(new oms.mmc.fast.DataBinderMapperImpl());
        result.add(new oms.mmc.fast.multitype.DataBinderMapperImpl());
        result.add(new oms.mmc.fastdialog.DataBinderMapperImpl());
        result.add(new oms.mmc.fortunetelling.baselibrary.DataBinderMapperImpl());
        addMapperByName(result, "oms.mmc.lib_im.DataBinderMapperImpl");
        result.add(new oms.mmc.liba_bzpp.DataBinderMapperImpl());
        // This and the following lookups by name are independent of each other, so any subset of
        // these mappers can be missing from the result without affecting the rest.
        addMapperByName(result, "oms.mmc.liba_power.DataBinderMapperImpl");
        addMapperByName(result, "oms.mmc.dramevex.plug.DataBinderMapperImpl");
        addMapperByName(result, "oms.mmc.aldalor.DataBinderMapperImpl");
        return result;
    }

    /**
     * Adds a module mapper by class name, as androidx.databinding.DataBinderMapperImpl adds the
     * modules: a mapper whose module is not in the build yet is skipped, so the layouts of this
     * module bind while the other modules are still being brought in.
     */
    private static void addMapperByName(List<DataBinderMapper> result, String className) {
        // Class.forName loads and initialises the class, getDeclaredConstructor() requires a
        // constructor with no parameters, and newInstance calls it; the result is then cast to
        // DataBinderMapper. A failure that is a ReflectiveOperationException, such as
        // ClassNotFoundException or NoSuchMethodException, or a LinkageError, such as
        // NoClassDefFoundError or ExceptionInInitializerError, leaves result unchanged. A class
        // that loads but is not a DataBinderMapper raises ClassCastException, which is not caught
        // and propagates out of collectDependencies.
        try {
            result.add((DataBinderMapper) Class.forName(className).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException | LinkageError ignored) {
            // not in the build
        }
    }

    /**
     * Table from binding variable ids to their names, read only by convertBrIdToString. The ids
     * run from 0 to 227 with no gaps, and the names are in ASCII order starting with _all. Each id
     * is therefore the position of its name in that sorted list.
     */
    public static class InnerBrLookup {
        /**
         * The capacity of 228 equals the number of entries put below, ids 0 through 227.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(228);

        static {
            // Id 0 is the data binding library's _all id, which signals that every bindable
            // property changed rather than one named variable.
            sKeys.put(0, "_all");
            sKeys.put(1, "adapter");
            sKeys.put(2, "answer");
            sKeys.put(3, "areaAdapter");
            sKeys.put(4, "badAdapter");
            sKeys.put(5, "badList");
            sKeys.put(6, "bean");
            sKeys.put(7, "bean1");
            sKeys.put(8, "bean2");
            sKeys.put(9, "bean3");
            sKeys.put(10, "bean4");
            sKeys.put(11, "bean5");
            sKeys.put(12, "bean6");
            sKeys.put(13, "bean7");
            sKeys.put(14, "bgUrl");
            sKeys.put(15, "birthdayStr");
            sKeys.put(16, "btnText");
            sKeys.put(17, "buddhaNumRecordAdapter");
            sKeys.put(18, "buttonAdapter");
            sKeys.put(19, "buyListContent");
            sKeys.put(20, "cBinder");
            sKeys.put(21, "cHolder");
            sKeys.put(22, "canClick");
            sKeys.put(23, "cardAdapter");
            sKeys.put(24, "centerAdapter");
            sKeys.put(25, "centerList");
            sKeys.put(26, "chaoZhiProductData");
            sKeys.put(27, "content");
            sKeys.put(28, "contentAdapter");
            sKeys.put(29, "contentList");
            sKeys.put(30, "contentStr1");
            sKeys.put(31, "contentStr2");
            sKeys.put(32, "contentStr3");
            sKeys.put(33, "contentStr4");
            sKeys.put(34, "data");
            sKeys.put(35, "dataList");
            sKeys.put(36, "date");
            sKeys.put(37, "dateAdapter");
            sKeys.put(38, "defaultIcon");
            sKeys.put(39, "des");
            sKeys.put(40, "desc");
            sKeys.put(41, "detailAdapter");
            sKeys.put(42, "diceBean1");
            sKeys.put(43, "diceBean2");
            sKeys.put(44, "diceBean3");
            sKeys.put(45, "dyAdapter");
            sKeys.put(46, "dyList");
            sKeys.put(47, "elmentAdapter");
            sKeys.put(48, "faceUrl");
            sKeys.put(49, "femaleAiqingfenxi");
            sKeys.put(50, "femaleXinggefenxi");
            sKeys.put(51, "flower1");
            sKeys.put(52, "flower2");
            sKeys.put(53, "flower3");
            sKeys.put(54, "flower4");
            sKeys.put(55, "flower5");
            sKeys.put(56, "flower6");
            sKeys.put(57, "geJuAdapter");
            sKeys.put(58, "geJuList");
            sKeys.put(59, "goodAdapter");
            sKeys.put(60, "goodList");
            sKeys.put(61, "goodNum");
            sKeys.put(62, "gridAdapter");
            sKeys.put(63, "guideAdapter");
            sKeys.put(64, "hotAdapter");
            sKeys.put(65, "imgPlaceHolder");
            sKeys.put(66, "imgUrl");
            sKeys.put(67, "introAdapter");
            sKeys.put(68, "isBigMode");
            sKeys.put(69, "isCanCheck");
            sKeys.put(70, "isCanFetch");
            sKeys.put(71, "isCheck");
            sKeys.put(72, "isFirstMeal");
            sKeys.put(73, "isHasPay");
            sKeys.put(74, "isHideLine");
            sKeys.put(75, "isLock");
            sKeys.put(76, "isMan");
            sKeys.put(77, "isNoShowLock");
            sKeys.put(78, "isSelect");
            sKeys.put(79, "isSelected");
            sKeys.put(80, "isSelf");
            sKeys.put(81, "isSendError");
            sKeys.put(82, "isSending");
            sKeys.put(83, "isShowBottom");
            sKeys.put(84, "isShowBtn");
            sKeys.put(85, "isShowBuJu");
            sKeys.put(86, "isShowChangeText");
            sKeys.put(87, "isShowIcon");
            sKeys.put(88, "isShowLine");
            sKeys.put(89, "isShowView");
            sKeys.put(90, "isSingle");
            sKeys.put(91, "isTop");
            sKeys.put(92, "isTypeNoPay");
            sKeys.put(93, "isVip");
            sKeys.put(94, "item");
            sKeys.put(95, "item1");
            sKeys.put(96, "item2");
            sKeys.put(97, "item3");
            sKeys.put(98, "item4");
            sKeys.put(99, "item5");
            sKeys.put(100, "itemAdapter");
            sKeys.put(101, "itemBottom");
            sKeys.put(102, "itemCenter");
            sKeys.put(103, "itemCenterAdapter");
            sKeys.put(104, "itemDecoration");
            sKeys.put(105, "itemPosition");
            sKeys.put(106, "itemRightAdapter");
            sKeys.put(107, "labelAdapter");
            sKeys.put(108, "labelData");
            sKeys.put(109, "list");
            sKeys.put(110, "loadingState");
            sKeys.put(111, "lockStr");
            sKeys.put(112, "mAdapter");
            sKeys.put(113, "mCenterAdapter");
            sKeys.put(114, "mChildAdapter");
            sKeys.put(115, "mContentAdapter");
            sKeys.put(116, "mList");
            sKeys.put(117, "mNewAdapter");
            sKeys.put(118, "mOldAdapter");
            sKeys.put(119, "mRecommendAdapter");
            sKeys.put(120, "mTopAdapter");
            sKeys.put(121, "maleAiqingfenxi");
            sKeys.put(122, "maleXinggefenxi");
            sKeys.put(123, "markAdapter");
            sKeys.put(124, "markList");
            sKeys.put(125, "mealData");
            sKeys.put(126, "mealListData");
            sKeys.put(127, "menuAdapter");
            sKeys.put(128, "menuList");
            sKeys.put(129, "message");
            sKeys.put(130, "month1");
            sKeys.put(131, "month2");
            sKeys.put(132, "month3");
            sKeys.put(133, "monthAdapter");
            sKeys.put(134, "msg");
            sKeys.put(135, "name");
            sKeys.put(136, "nameStr");
            sKeys.put(137, "notifyAdapter");
            sKeys.put(138, "orderId");
            sKeys.put(139, "orderIdStr");
            sKeys.put(140, "outDateStr");
            sKeys.put(141, "payImgUrl");
            sKeys.put(142, "payTitle");
            sKeys.put(143, "photoUrl");
            sKeys.put(144, "pickedAdapter");
            sKeys.put(145, "planetAdapter1");
            sKeys.put(146, "planetAdapter2");
            sKeys.put(147, "planetAdapter3");
            sKeys.put(148, "planetAdapter4");
            sKeys.put(149, "powerAdapter");
            sKeys.put(150, "price");
            sKeys.put(151, "priceStr");
            sKeys.put(152, "propBean");
            sKeys.put(153, "propBean1");
            sKeys.put(154, "propBean2");
            sKeys.put(155, "propBean3");
            sKeys.put(156, "questionAdapter");
            sKeys.put(157, "questionData");
            sKeys.put(158, "rAdapter");
            sKeys.put(159, "rList");
            sKeys.put(160, "rbData1");
            sKeys.put(161, "rbData2");
            sKeys.put(162, "rbData3");
            sKeys.put(163, "rbData4");
            sKeys.put(164, "rbData5");
            sKeys.put(165, "rbData6");
            sKeys.put(166, "record");
            sKeys.put(167, "recordAdapter");
            sKeys.put(168, "resultAdapter");
            sKeys.put(169, "salePriceStr");
            sKeys.put(170, "score2List");
            sKeys.put(171, "scoreAdapter");
            sKeys.put(172, "searchKey");
            sKeys.put(173, "seconds");
            sKeys.put(174, "shiShenAdapter");
            sKeys.put(175, "shiShenList");
            sKeys.put(176, "showLine");
            sKeys.put(177, "showLoadState");
            sKeys.put(178, "sort");
            sKeys.put(179, "sortAdapter");
            sKeys.put(180, "tag");
            sKeys.put(181, "tagType");
            sKeys.put(182, "text");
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
            sKeys.put(193, "timeStr");
            sKeys.put(194, "title");
            sKeys.put(195, "titleStr");
            sKeys.put(196, "today");
            sKeys.put(197, "topAdapter");
            sKeys.put(198, "topList");
            sKeys.put(199, "type");
            sKeys.put(200, "typeAdapter");
            sKeys.put(201, "userStatus");
            sKeys.put(202, "vipOutDateDay");
            sKeys.put(203, "vm");
            sKeys.put(204, "voiceToTextData");
            sKeys.put(205, "wishAdapter");
            sKeys.put(206, "wishName");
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
            sKeys.put(217, "wxAdapter1");
            sKeys.put(218, "wxAdapter2");
            sKeys.put(219, "wxAdapter3");
            sKeys.put(220, "wxAdapter4");
            sKeys.put(221, "wxList1");
            sKeys.put(222, "wxList2");
            sKeys.put(223, "wxList3");
            sKeys.put(224, "wxList4");
            sKeys.put(225, "xysAdapter");
            sKeys.put(226, "xysList");
            // 227 is the highest id, so convertBrIdToString returns null for 228 and above.
            sKeys.put(227, "xzAdapter");
        }
    }

    /**
     * Table from tag string to layout resource id, read only by getLayoutId. It holds the same 66
     * layouts as layoutIds, and each key is the exact tag string that the bind methods accept for
     * that layout. A layout added to this module therefore needs an entry in layoutIds, a key here
     * and a case in one of the bind methods, all naming the same layout.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(66);

        static {
            // Each key is layout/, then the layout name, then _0. The value is the R.layout id,
            // not the local index, so a result from getLayoutId must go through layoutIds to reach
            // the numbering from 1 to 66.
            sKeys.put("layout/core_activity_perfect_user_info_0", R.layout.core_activity_perfect_user_info);
            sKeys.put("layout/core_activity_user_information_message_0", R.layout.core_activity_user_information_message);
            sKeys.put("layout/core_activity_user_system_message_0", R.layout.core_activity_user_system_message);
            sKeys.put("layout/core_binder_home_ask_top_0", R.layout.core_binder_home_ask_top);
            sKeys.put("layout/core_binder_home_date_0", R.layout.core_binder_home_date);
            sKeys.put("layout/core_binder_home_date_newbie_0", R.layout.core_binder_home_date_newbie);
            sKeys.put("layout/core_binder_home_recommend_question_0", R.layout.core_binder_home_recommend_question);
            sKeys.put("layout/core_binder_home_tab_0", R.layout.core_binder_home_tab);
            sKeys.put("layout/core_binder_information_message_0", R.layout.core_binder_information_message);
            sKeys.put("layout/core_binder_order_notifycation_0", R.layout.core_binder_order_notifycation);
            sKeys.put("layout/core_dialog_agreement_0", R.layout.core_dialog_agreement);
            sKeys.put("layout/core_dialog_ask_guide_0", R.layout.core_dialog_ask_guide);
            sKeys.put("layout/core_dialog_drawer_record_0", R.layout.core_dialog_drawer_record);
            sKeys.put("layout/core_fragment_home_teacher_0", R.layout.core_fragment_home_teacher);
            sKeys.put("layout/core_fragment_login_code_0", R.layout.core_fragment_login_code);
            sKeys.put("layout/core_fragment_login_password_0", R.layout.core_fragment_login_password);
            sKeys.put("layout/core_fragment_register_0", R.layout.core_fragment_register);
            sKeys.put("layout/core_item_drawer_record_0", R.layout.core_item_drawer_record);
            sKeys.put("layout/dramevex_activity_calravio_order_result_0", R.layout.dramevex_activity_calravio_order_result);
            sKeys.put("layout/dramevex_activity_welcome_0", R.layout.dramevex_activity_welcome);
            sKeys.put("layout/dramevex_fragment_calravio_order_auto_0", R.layout.dramevex_fragment_calravio_order_auto);
            sKeys.put("layout/lj_adapter_home_fortune_almanac_js_0", R.layout.lj_adapter_home_fortune_almanac_js);
            sKeys.put("layout/lj_adapter_home_fortune_almanac_jx_0", R.layout.lj_adapter_home_fortune_almanac_jx);
            sKeys.put("layout/lj_adapter_home_fortune_day_dream_0", R.layout.lj_adapter_home_fortune_day_dream);
            sKeys.put("layout/lj_adapter_home_fortune_day_fortune_0", R.layout.lj_adapter_home_fortune_day_fortune);
            sKeys.put("layout/lj_adapter_home_fortune_day_lucky_0", R.layout.lj_adapter_home_fortune_day_lucky);
            sKeys.put("layout/lj_adapter_home_fortune_day_power_0", R.layout.lj_adapter_home_fortune_day_power);
            sKeys.put("layout/lj_adapter_home_fortune_day_qian_0", R.layout.lj_adapter_home_fortune_day_qian);
            sKeys.put("layout/lj_adapter_home_fortune_day_question_0", R.layout.lj_adapter_home_fortune_day_question);
            sKeys.put("layout/lj_adapter_home_fortune_day_report_0", R.layout.lj_adapter_home_fortune_day_report);
            sKeys.put("layout/lj_adapter_home_fortune_day_time_0", R.layout.lj_adapter_home_fortune_day_time);
            sKeys.put("layout/lj_adapter_home_fortune_week_all_day_0", R.layout.lj_adapter_home_fortune_week_all_day);
            sKeys.put("layout/lj_adapter_home_fortune_week_yiji_0", R.layout.lj_adapter_home_fortune_week_yiji);
            sKeys.put("layout/lj_adapter_home_horoscope_almanac_0", R.layout.lj_adapter_home_horoscope_almanac);
            sKeys.put("layout/lj_adapter_home_horoscope_constellation_0", R.layout.lj_adapter_home_horoscope_constellation);
            sKeys.put("layout/lj_adapter_home_horoscope_fortune_0", R.layout.lj_adapter_home_horoscope_fortune);
            sKeys.put("layout/lj_adapter_home_horoscope_ling_qian_0", R.layout.lj_adapter_home_horoscope_ling_qian);
            sKeys.put("layout/lj_adapter_home_horoscope_nice_ce_suan_0", R.layout.lj_adapter_home_horoscope_nice_ce_suan);
            sKeys.put("layout/lj_adapter_home_horoscope_nice_comment_0", R.layout.lj_adapter_home_horoscope_nice_comment);
            sKeys.put("layout/lj_adapter_home_horoscope_qifutai_0", R.layout.lj_adapter_home_horoscope_qifutai);
            sKeys.put("layout/lj_adapter_home_horoscope_res_recommend_0", R.layout.lj_adapter_home_horoscope_res_recommend);
            sKeys.put("layout/lj_adapter_home_horoscope_util_0", R.layout.lj_adapter_home_horoscope_util);
            sKeys.put("layout/lj_adapter_home_horoscope_zw_mine_0", R.layout.lj_adapter_home_horoscope_zw_mine);
            sKeys.put("layout/lj_adapter_home_xz_day_fortune_content_0", R.layout.lj_adapter_home_xz_day_fortune_content);
            sKeys.put("layout/lj_adapter_home_xz_month_fortune_content_0", R.layout.lj_adapter_home_xz_month_fortune_content);
            sKeys.put("layout/lj_core_activity_super_main_0", R.layout.lj_core_activity_super_main);
            sKeys.put("layout/lj_core_activity_user_score_record_0", R.layout.lj_core_activity_user_score_record);
            sKeys.put("layout/lj_core_adapter_home_qf_ask_0", R.layout.lj_core_adapter_home_qf_ask);
            sKeys.put("layout/lj_core_binder_home_ask_dynamic_0", R.layout.lj_core_binder_home_ask_dynamic);
            sKeys.put("layout/lj_core_binder_home_new_recommend_like_0", R.layout.lj_core_binder_home_new_recommend_like);
            sKeys.put("layout/lj_core_binder_home_new_recommend_res2_0", R.layout.lj_core_binder_home_new_recommend_res2);
            sKeys.put("layout/lj_core_binder_home_new_recommend_user_0", R.layout.lj_core_binder_home_new_recommend_user);
            sKeys.put("layout/lj_core_binder_home_new_recommend_util_0", R.layout.lj_core_binder_home_new_recommend_util);
            sKeys.put("layout/lj_core_binder_home_qf_ask_0", R.layout.lj_core_binder_home_qf_ask);
            sKeys.put("layout/lj_core_binder_home_qf_hot_recommend_0", R.layout.lj_core_binder_home_qf_hot_recommend);
            sKeys.put("layout/lj_core_binder_home_qf_res_0", R.layout.lj_core_binder_home_qf_res);
            sKeys.put("layout/lj_core_binder_home_qf_user_0", R.layout.lj_core_binder_home_qf_user);
            sKeys.put("layout/lj_core_binder_home_xz_fortune_day_content_0", R.layout.lj_core_binder_home_xz_fortune_day_content);
            sKeys.put("layout/lj_core_binder_home_xz_fortune_day_simple_0", R.layout.lj_core_binder_home_xz_fortune_day_simple);
            sKeys.put("layout/lj_core_binder_home_xz_fortune_month_content_0", R.layout.lj_core_binder_home_xz_fortune_month_content);
            sKeys.put("layout/lj_core_fragment_home_ask_0", R.layout.lj_core_fragment_home_ask);
            sKeys.put("layout/lj_core_fragment_home_message_0", R.layout.lj_core_fragment_home_message);
            sKeys.put("layout/lj_core_fragment_home_new_recommend_0", R.layout.lj_core_fragment_home_new_recommend);
            sKeys.put("layout/lj_core_fragment_home_xz_fortune_day_0", R.layout.lj_core_fragment_home_xz_fortune_day);
            sKeys.put("layout/lj_core_fragment_home_xz_fortune_month_0", R.layout.lj_core_fragment_home_xz_fortune_month);
            // The last entry matches the highest local index, 66, in layoutIds. Keys and indices
            // follow the same alphabetical order of layout names, which makes it easy to check the
            // two tables against each other.
            sKeys.put("layout/lj_fragment_home_qf_0", R.layout.lj_fragment_home_qf);
        }
    }
}
