/*
 * Shows the compatibility result for a stored couple record as a header plus ten swipeable pages.
 * onCreate loads the RecordMap from the arguments (passed whole or looked up by id), splits its
 * persons into male and female, and parses the record's webData into AnalysisData. It also works
 * out the total score and whether the record counts as sample or paid. onViewCreated writes the
 * score, rating, names and birth times, then attaches a ViewPager whose adapter builds each page's
 * ItemArgs on demand from analysisData, the persons' calendars and BazihehunCalculator. onCreate
 * must therefore run before the view is built, and payment results that come back through
 * onActivityResult and ServiceHelper can lead to refreshLockState rebuilding the pages.
 */
package oms.mmc.fortunetelling.loverspair.bazihehun;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.core.DummyServiceImpl;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDrameVexMMCFragment;
import oms.mmc.fortunetelling.independent.elrevan.util.MingGongAnalyzer;
import oms.mmc.fortunetelling.loverspair.bazihehun.BazihehunResultItemFragment.ItemArgs;
import oms.mmc.fortunetelling.loverspair.bazihehun.calc.BazihehunCalculator;
import oms.mmc.fortunetelling.loverspair.bazihehun.util.AnalysisData;
import oms.mmc.fortunetelling.loverspair.bazihehun.util.ServiceHelper;
import oms.mmc.dramevex.plug.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarConverter;
import oms.mmc.text.SpanParser;
import oms.mmc.user.PersonMap;
import oms.mmc.user.RecordMap;
import oms.mmc.user.RecordStore;
import oms.mmc.util.AppConfig;
import oms.mmc.util.StringUtils;
import oms.mmc.widget.MMCTopBarView;

import org.json.JSONException;

public class BazihehunResultFragment extends BaseDrameVexMMCFragment implements OnPageChangeListener {

    /**
     * Created in onCreate with a ServiceListener bound to this fragment; onActivityResult passes
     * payment results to it, and onDestroy calls the static ServiceHelper.release.
     */
    ServiceHelper serviceHelper;
    /**
     * Set in onCreate to the record's person whose gender is 1; the header, the pager pages and
     * lunarOf all read it.
     */
    PersonMap malePerson;
    /**
     * Set in onCreate to the record's last person whose gender is not 1.
     */
    PersonMap femalePerson;
    /**
     * Read only by onActivityResult for request 1007, which passes it to handlePaidRecord only
     * when it is non-null.
     */
    RecordMap pendingRecord;
    ResultPagerAdapter pagerAdapter;

    private RecordMap recordMap;
    private ViewPager viewPager;
    private LinearLayout scrollPoints;
    /**
     * Page to show when the view is built; 0 by default, or the position restored from
     * "bazi_item_position" in onCreate.
     */
    private int currentItem = 0;

    /**
     * Parsed from the record's "webData" string; every score, flag and array on the pages and in
     * the header comes from here.
     */
    private AnalysisData analysisData;

    /**
     * Total score copied from analysisData in onCreate; it sets the header number and picks the
     * rating text in onViewCreated.
     */
    int score;

    /**
     * Arguments for opening a saved record by id; onCreate falls back to RecordStore.getRecordMap
     * with this id only when no "KEY_RECORD_MAP" entry is present.
     */
    public static Bundle buildArgsForRecordId(String recordId) {
        Bundle bd = new Bundle();
        bd.putString("KEY_RECORD_MAP_ID", recordId);
        return bd;
    }

    /**
     * Arguments carrying the whole serialized record; onCreate checks for this key first, so it
     * wins if both keys are set.
     */
    public static Bundle buildArgsForRecord(RecordMap recordMap) {
        Bundle bd = new Bundle();
        bd.putSerializable("KEY_RECORD_MAP", recordMap);
        return bd;
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bazihehun_activity_couples_view, null);
    }

    @Override
    protected final void applyTitle(TextView view) {
        super.applyTitle(view);
        view.setText(R.string.bazihehun_app_name);
    }

    @Override
    protected final void addTopBarActions(MMCTopBarView topBar) {
        super.addTopBarActions(topBar);
        LinearLayout rightLayout = topBar.getRightLayout();
        LayoutInflater minf = LayoutInflater.from(getActivity());
        View view = minf.inflate(R.layout.bazihehun_result_top_right_layout, null);
        view.findViewById(R.id.bazihehun_share).setOnClickListener(new ShareClickListener(this));
        view.findViewById(R.id.bazihehun_add).setOnClickListener(new AddRecordClickListener(this));
        rightLayout.addView(view, 0);
    }

    @Override
    protected final void hideButton(Button btnTopBarButton) {
        btnTopBarButton.setVisibility(View.GONE);

    }

    @Override
    public String getFragmentName() {
        return "bazihehun_LookResultFragment";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1007
                && resultCode == Activity.RESULT_OK && pendingRecord != null) {
            serviceHelper.handlePaidRecord(getActivity(), pendingRecord);
        }
        // Request 1022 reads service_id before it checks the result code. A cancelled result may
        // carry no intent, in which case the service id is null.
        if (requestCode == 1022) {
            String serviceId = data != null ? data.getStringExtra("service_id") : null;
            if (resultCode == Activity.RESULT_OK) {
                serviceHelper.prepareCallback();
                if (serviceHelper.payCallback != null) {
                    serviceHelper.payCallback.onPaySuccess(serviceId);
                }
            } else {
                serviceHelper.prepareCallback();
                if (serviceHelper.payCallback != null) {
                    serviceHelper.payCallback.onPayFailed(serviceId, null);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initBeforeCreate();
        super.onCreate(savedInstanceState);
        getActivity().getApplication();

        Bundle arg = getArguments();
        if (arg.containsKey("KEY_RECORD_MAP")) {
            recordMap = (RecordMap) arg.getSerializable("KEY_RECORD_MAP");
        } else {
            String recordId = arg.getString("KEY_RECORD_MAP_ID");
            recordMap = RecordStore.getRecordMap(getActivity().getApplicationContext(), recordId);
        }

        // gender 1 is the male person, any other is the female one
        for (PersonMap personMap : recordMap.getPersons()) {
            if (personMap.getGender() == 1) {
                malePerson = personMap;
            } else {
                femalePerson = personMap;
            }
        }
        // A JSONException is only logged here, and the next line still reads analysisData.
        try {
            analysisData = new AnalysisData(recordMap.getString("webData"), malePerson, femalePerson);
        } catch (JSONException e) {
            AppConfig.logError(e.getMessage(), e);
        }
        score = analysisData.getTotalScore();
        serviceHelper = new ServiceHelper(getActivity(), new ServiceListener(this));
        pagerAdapter = new ResultPagerAdapter(getChildFragmentManager());

        // A sample record unlocks every page without a bill check; other records are unlocked only
        // when a bill exists for this pair of birth date-times.
        if (recordMap.getBoolean("isSample")) {
            pagerAdapter.setIsSample(true);
        } else {
            pagerAdapter.setIsSample(DummyServiceImpl
                    .hasBazihehunBill(malePerson.getDateTime(), femalePerson.getDateTime()));
        }
        // Restores the page saved under "bazi_item_position" by onSaveInstanceState; the default
        // is the first page.
        if (savedInstanceState != null) {
            currentItem = savedInstanceState.getInt("bazi_item_position", 0);
        }
        MobclickAgent.onEvent(getActivity(), "highincome_bazihehun_analyse", "结果页");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ServiceHelper.release();
    }

    // Re-reads the paid state and rebuilds the pages so locked items are refreshed
    void refreshLockState() {
        // Uses the same bill check as onCreate but never looks at "isSample" again, so the flag
        // now depends only on the bill lookup.
        pagerAdapter.setIsSample(DummyServiceImpl
                .hasBazihehunBill(malePerson.getDateTime(), femalePerson.getDateTime()));
        // Together with getItemPosition returning POSITION_NONE, this makes the pager rebuild
        // every page through getItem, which sets each page's locked flag again.
        pagerAdapter.notifyDataSetChanged();
    }

    void finishActivity() {
        getActivity().finish();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (AppConfig.debug) {
            StringBuilder sb = new StringBuilder();
            sb.append("总分：").append(score);
        }
        TextView tvTotalScores = (TextView) view.findViewById(R.id.total_scores);
        String scoresStr = getString(R.string.bazihehun_score, score);
        tvTotalScores.setText(scoresStr);

        TextView assess = (TextView) view.findViewById(R.id.result_assess);
        String[] strings = getResources().getStringArray(R.array.mark);
        // The rating is chosen by tens of the score, counting from 1: a score of 85 gives 84 / 10
        // = 8 and a score of 100 gives 9. Because Java integer division truncates toward zero, a
        // score of 0 gives -1 / 10 = 0.
        assess.setText(strings[(score - 1) / 10]);

        TextView tvMaleName = (TextView) view.findViewById(R.id.assess_male_name);
        TextView tvFemaleName = (TextView) view.findViewById(R.id.assess_female_name);
        TextView tvMaleTime = (TextView) view.findViewById(R.id.male_time);
        TextView tvFemaleTime = (TextView) view.findViewById(R.id.female_time);

        tvMaleName.setText(malePerson.getName());
        tvMaleTime.setText(birthTimeText(malePerson));

        tvFemaleName.setText(femalePerson.getName());
        tvFemaleTime.setText(birthTimeText(femalePerson));

        viewPager = (ViewPager) view.findViewById(R.id.result_viewPager);
        viewPager.setAdapter(pagerAdapter);

        scrollPoints = (LinearLayout) view.findViewById(R.id.view_scrollPoint);
        scrollPoints.setVisibility(View.VISIBLE);
        // One dot per adapter page (10), so the dots follow getCount.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            ImageView im = new ImageView(getActivity());
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(20, 20);
            im.setLayoutParams(lp);
            scrollPoints.addView(im);
        }
        // Set before the listener is attached, so the highlight for the restored page is applied
        // directly by the next call rather than through onPageSelected.
        viewPager.setCurrentItem(currentItem);
        highlightProgress(currentItem);
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreate reads back; viewPager is only assigned in
        // onViewCreated.
        outState.putInt("bazi_item_position", viewPager.getCurrentItem());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        highlightProgress(arg0);
    }

    private void highlightProgress(int index) {
        // Resets every dot to the inactive image and then marks the dot at index as active; index
        // must be less than the number of dots added in onViewCreated.
        for (int i = 0; i < scrollPoints.getChildCount(); i++) {
            ImageView scll = (ImageView) scrollPoints.getChildAt(i);
            scll.setImageResource(R.drawable.bazihehun_progress2);
        }
        ImageView scl = (ImageView) scrollPoints.getChildAt(index);
        scl.setImageResource(R.drawable.bazihehun_progress1);
    }

    // ================================== Internal =================================

    private final class ResultPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * One slot per page, all filled with null in the constructor; a null slot makes getItem
         * build that page's args through createItem.
         */
        private List<ItemArgs> items;
        private boolean isSample = false;
        private String[] titles;

        public ResultPagerAdapter(FragmentManager fm) {
            super(fm);
            // The titles are read before getCount is used to size items; getItem reads
            // titles[index - 2] for pages 2 to 9, so the array needs at least eight entries.
            titles = getResources().getStringArray(R.array.minggong);
            items = new ArrayList<ItemArgs>();
            for (int i = 0; i < getCount(); i++) {
                items.add(null);
            }
        }

        @Override
        public final int getCount() {
            return 10;
        }

        @Override
        public final Fragment getItem(int arg0) {
            ItemArgs args = items.get(arg0);
            if (args == null) {
                args = createItem(arg0);
                if (arg0 != 0 && arg0 != 1) {
                    args.title = titles[arg0 - 2];
                }

                args.recordId = recordMap.getRecordId();
            }

            // pages from index 4 on stay locked unless the record is a sample or paid
            if (arg0 >= 4) {
                args.locked = !isSample;
            } else {
                args.locked = false;
            }
            return BazihehunResultItemFragment.newInstance(args);
        }

        // forces all pages to be recreated on notifyDataSetChanged
        @Override
        public final int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        public void setIsSample(boolean isSample) {
            this.isSample = isSample;
        }

        /**
         * Builds the texts for one page index; an index outside 0 to 9 hits the default branch and
         * returns null.
         */
        private ItemArgs createItem(int index) {
            ItemArgs args = null;
            switch (index) {
                case 0: {
                    args = new ItemArgs();
                    PersonMap info = malePerson;
                    // Pages 0 and 1 build the same layout, one for each person. The layout is the
                    // birth line, the shishen, quanzao and zhishishen lines, the dayun heading and
                    // rows, the ming gong strengths and weaknesses, and the love text, with bold
                    // and red spans at fixed offsets.
                    args.title = getString(R.string.bazihehun_mingge_title, info.getName());
                    int gender = info.getGender();

                    SpannableStringBuilder sb = new SpannableStringBuilder();
                    String birth = getString(R.string.bazihehun_analysis_mingge_birthday1, birthDateText(gender));
                    String shiShenStr = getString(R.string.bazihehun_analysis_mingge_shisheng);
                    // Gender 1 takes the qianzao heading and any other gender the kunzao heading;
                    // both are formatted with the same "quanzao" array.
                    String quanZaoStr = getString(
                            gender == 1 ? R.string.bazihehun_analysis_mingge_qianzao
                                    : R.string.bazihehun_analysis_mingge_kunzao
                    );
                    String[] shiShen = analysisData.getArray(gender, "shishen");
                    shiShenStr = String.format(shiShenStr, joinWithSpaces(shiShen));
                    String[] quanZao = analysisData.getArray(gender, "quanzao");
                    quanZaoStr = String.format(quanZaoStr, joinWithSpaces(quanZao));

                    String zhishishen = getString(R.string.bazihehun_analysis_mingge_zhishisheng, joinWithSpaces(analysisData.getArray(gender, "zhishishen")));
                    String dayun = getString(R.string.bazihehun_analysis_mingge_dayun);
                    String aiqing = null;

                    Lunar lunar = lunarOf(gender);
                    FragmentActivity disposable = getActivity();
                    // The ming gong star numbers come from the lunar form of the person's birth
                    // time, and MingGongAnalyzer turns them into the advantage and disadvantage
                    // texts used below.
                    Integer[] ints = BazihehunCalculator.getMingGongStars(disposable, lunar, gender);
                    MingGongAnalyzer parser = new MingGongAnalyzer(disposable);
                    MingGongAnalyzer.MingGongResult ming = parser.analyze(ints);
                    String mingGongZhuGe = ming.advantage;
                    String mingGongKeJi = ming.disadvantage;
                    String advantage = getString(R.string.bazihehun_advantager, mingGongZhuGe);
                    String disadvantage = getString(R.string.bazihehun_disadvantager, mingGongKeJi);
                    String[] aiqings = BazihehunCalculator.getLoveAnalysis(getActivity(), lunar, gender);
                    aiqing = getString(R.string.bazihehun_aiqing, joinLines(aiqings));

                    sb.append(birth).append("\n\n");
                    // The first span bolds characters 0 to 5 of the birth line, and each later
                    // heading line gets a two-character bold span starting where it was appended;
                    // every offset is taken from sb.length() before the append.
                    sb.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    int p1 = sb.length();
                    sb.append(shiShenStr).append("\n");
                    sb.setSpan(new StyleSpan(Typeface.BOLD), p1, p1 + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    int p2 = sb.length();
                    sb.append(quanZaoStr).append("\n");
                    sb.setSpan(new StyleSpan(Typeface.BOLD), p2, p2 + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    int p3 = sb.length();
                    sb.append(zhishishen).append("\n");
                    sb.setSpan(new StyleSpan(Typeface.BOLD), p3, p3 + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    int p4 = sb.length();
                    sb.append(dayun).append("\n");
                    sb.setSpan(new StyleSpan(Typeface.BOLD), p4, p4 + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    appendFortuneCycles(sb, gender);

                    int p5 = sb.length();
                    sb.append("\n\n").append(advantage).append("\n").append(disadvantage).append("\n\n");
                    // The span starts at the two newlines, so its six characters cover them plus
                    // the first four characters of the advantage line.
                    sb.setSpan(new StyleSpan(Typeface.BOLD), p5, p5 + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    int p6 = sb.length();
                    sb.append(aiqing);
                    // Red and bold cover the first five characters of the love text.
                    sb.setSpan(new ForegroundColorSpan(Color.RED), p6, p6 + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sb.setSpan(new StyleSpan(Typeface.BOLD), p6, p6 + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    args.bottomContent = sb;
                }
                break;
                case 1: {
                    args = new ItemArgs();
                    // The same build as page 0, using femalePerson.
                    PersonMap info = femalePerson;
                    args.title = getString(R.string.bazihehun_mingge_title, info.getName());
                    int gender = info.getGender();

                    SpannableStringBuilder sb = new SpannableStringBuilder();
                    String birth = getString(R.string.bazihehun_analysis_mingge_birthday1, birthDateText(gender));
                    String shiShenStr = getString(R.string.bazihehun_analysis_mingge_shisheng);
                    String quanZaoStr = getString(
                            gender == 1 ? R.string.bazihehun_analysis_mingge_qianzao
                                    : R.string.bazihehun_analysis_mingge_kunzao
                    );
                    String[] shiShen = analysisData.getArray(gender, "shishen");
                    shiShenStr = String.format(shiShenStr, joinWithSpaces(shiShen));
                    String[] quanZao = analysisData.getArray(gender, "quanzao");
                    quanZaoStr = String.format(quanZaoStr, joinWithSpaces(quanZao));

                    String zhishishen = getString(R.string.bazihehun_analysis_mingge_zhishisheng, joinWithSpaces(analysisData.getArray(gender, "zhishishen")));
                    String dayun = getString(R.string.bazihehun_analysis_mingge_dayun);
                    String aiqing = null;

                    Lunar lunar = lunarOf(gender);
                    FragmentActivity disposable = getActivity();
                    Integer[] ints = BazihehunCalculator.getMingGongStars(disposable, lunar, gender);
                    MingGongAnalyzer parser = new MingGongAnalyzer(disposable);
                    MingGongAnalyzer.MingGongResult ming = parser.analyze(ints);
                    String mingGongZhuGe = ming.advantage;
                    String mingGongKeJi = ming.disadvantage;
                    String advantage = getString(R.string.bazihehun_advantager, mingGongZhuGe);
                    String disadvantage = getString(R.string.bazihehun_disadvantager, mingGongKeJi);
                    String[] aiqings = BazihehunCalculator.getLoveAnalysis(getActivity(), lunar, gender);
                    aiqing = getString(R.string.bazihehun_aiqing, joinLines(aiqings));

                    sb.append(birth).append("\n\n");
                    sb.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    int p1 = sb.length();
                    sb.append(shiShenStr).append("\n");
                    sb.setSpan(new StyleSpan(Typeface.BOLD), p1, p1 + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    int p2 = sb.length();
                    sb.append(quanZaoStr).append("\n");
                    sb.setSpan(new StyleSpan(Typeface.BOLD), p2, p2 + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    int p3 = sb.length();
                    sb.append(zhishishen).append("\n");
                    sb.setSpan(new StyleSpan(Typeface.BOLD), p3, p3 + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    int p4 = sb.length();
                    sb.append(dayun).append("\n");
                    sb.setSpan(new StyleSpan(Typeface.BOLD), p4, p4 + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    appendFortuneCycles(sb, gender);

                    int p5 = sb.length();
                    sb.append("\n\n").append(advantage).append("\n").append(disadvantage).append("\n\n");
                    sb.setSpan(new StyleSpan(Typeface.BOLD), p5, p5 + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    int p6 = sb.length();
                    sb.append(aiqing);
                    sb.setSpan(new ForegroundColorSpan(Color.RED), p6, p6 + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sb.setSpan(new StyleSpan(Typeface.BOLD), p6, p6 + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    args.bottomContent = sb;
                }
                break;
                case 2: {
                    // Pages 2 to 9 share one shape. The top text is a scoring line made from
                    // bazihehun_analysis_score_item and the item score, inserted at index 0 after
                    // the per-person lines are built. The bottom text is an explanation parsed by
                    // SpanParser, usually picked from a two-entry array: index 0 when the item
                    // matches and 1 when it does not.
                    args = new ItemArgs();
                    StringBuilder sb = new StringBuilder();
                    int desRes = R.string.bazihehun_analysis_score_item;
                    int mingmCount = analysisData.getSiMingScore();
                    String males = analysisData.getValue(1, "string");
                    String femaleStr = analysisData.getValue(0, "string");

                    // Only the first character of each "string" value is shown; an empty or
                    // missing value passes null to the format.
                    String maleni = StringUtils.isEmpty(males) ? null : String.valueOf(males.charAt(0));
                    String nvmingm = StringUtils.isEmpty(femaleStr) ? null : String.valueOf(femaleStr.charAt(0));

                    String zongmingma = getString(R.string.bazihehun_analysis_mingge_siming, maleni);
                    String zongmingmb = getString(R.string.bazihehun_analysis_mingge_siming, nvmingm);
                    sb.append(malePerson.getName()).append(":\u3000").append(zongmingma).append("\n");
                    sb.append(femalePerson.getName()).append(":\u3000").append(zongmingmb);
                    sb.insert(0, getString(desRes, mingmCount) + "\n");
                    CharSequence topContent = sb;
                    CharSequence bottomContent = null;

                    boolean result = analysisData.isSiMingMatched();
                    // A match picks entry 0 of "jiaju" and a mismatch entry 1; the other two-entry
                    // pages pick from their own arrays the same way.
                    int aa = result ? 0 : 1;
                    String jajus = getResources().getStringArray(R.array.jiaju)[aa];
                    SpanParser dp = SpanParser.getInstance(getMMCApplication());
                    SpannableStringBuilder ssb = dp.parse(jajus);
                    bottomContent = ssb;

                    args.topContent = topContent;
                    args.bottomContent = bottomContent;
                }
                break;

                case 3: {
                    args = new ItemArgs();
                    StringBuilder sb = new StringBuilder();
                    int desRes = R.string.bazihehun_analysis_score_item;
                    int toutaiCount = analysisData.getTouTaiScore();
                    String toutails = analysisData.getValue(1, "toutai");
                    String toutailm = analysisData.getValue(0, "toutai");

                    String zongtouta = getString(R.string.bazihehun_analysis_mingge_toutai, toutails);
                    String zongtoutb = getString(R.string.bazihehun_analysis_mingge_toutai, toutailm);
                    sb.append(malePerson.getName()).append(":\u3000").append(zongtouta).append("\n");
                    sb.append(femalePerson.getName()).append(":\u3000").append(zongtoutb);
                    sb.insert(0, getString(desRes, toutaiCount) + "\n");
                    CharSequence topContent = sb;
                    CharSequence bottomContent = null;

                    boolean result = analysisData.isTouTaiMatched();
                    int aa = result ? 0 : 1;
                    String gjjs = getResources().getStringArray(R.array.toutai)[aa];
                    SpanParser dp = SpanParser.getInstance(getMMCApplication());
                    SpannableStringBuilder ssb = dp.parse(gjjs);
                    bottomContent = ssb;

                    args.topContent = topContent;
                    args.bottomContent = bottomContent;
                }
                break;

                case 4: {
                    args = new ItemArgs();
                    StringBuilder sb = new StringBuilder();
                    int desRes = R.string.bazihehun_analysis_score_item;
                    int yuehelingCount = analysisData.getYueHeLingScore();
                    // This page shows the persons' month of year straight from PersonMap rather
                    // than from analysisData.
                    int yuehems = malePerson.getMonthOfYear();
                    int yuehenv = femalePerson.getMonthOfYear();
                    String zonghela = getString(R.string.bazihehun_analysis_mingge_month_birth, yuehems);
                    String zonghelb = getString(R.string.bazihehun_analysis_mingge_month_birth, yuehenv);
                    sb.append(malePerson.getName()).append(":\u3000").append(zonghela).append("\n");
                    sb.append(femalePerson.getName()).append(":\u3000").append(zonghelb);
                    sb.insert(0, getString(desRes, yuehelingCount) + "\n");
                    CharSequence topContent = sb;
                    CharSequence bottomContent = null;

                    boolean result = analysisData.isYueHeLingMatched();
                    int aa = result ? 0 : 1;
                    String yuehelingjs = getResources().getStringArray(R.array.yueheling)[aa];
                    SpanParser dp = SpanParser.getInstance(getMMCApplication());
                    SpannableStringBuilder ssb = dp.parse(yuehelingjs);
                    bottomContent = ssb;

                    args.topContent = topContent;
                    args.bottomContent = bottomContent;
                }
                break;

                case 5: {
                    args = new ItemArgs();
                    StringBuilder sb = new StringBuilder();
                    int desRes = R.string.bazihehun_analysis_score_item;
                    int nvnanInt = analysisData.getNaYinScore();
                    String male = analysisData.getNaYin(1);
                    String female = analysisData.getNaYin(0);
                    sb.append(getString(R.string.bazihehun_analysis_mingge_nannv, male, female));
                    sb.insert(0, getString(desRes, nvnanInt) + "\n");
                    CharSequence topContent = sb;
                    CharSequence bottomContent = null;

                    int nayingwxResult = analysisData.getNaYinResult();
                    Lunar lunarM = lunarOf(1);
                    Lunar lunarF = lunarOf(0);
                    // The na yin result is 1-based: a result of 1 selects entry 0 of
                    // "nayin_wuxing", so a 0 would fall outside the array.
                    String nyResult = getResources().getStringArray(R.array.nayin_wuxing)[nayingwxResult - 1];

                    // Each person's gan zhi text comes from BazihehunCalculator using that
                    // person's lunar birth date and gender code (1 male, 0 female).
                    String gzM = BazihehunCalculator.getGanZhiInfo(getActivity(), lunarM, 1).ganZhi;
                    String gzF = BazihehunCalculator.getGanZhiInfo(getActivity(), lunarF, 0).ganZhi;
                    StringBuilder sb1 = new StringBuilder();
                    sb1.append(nyResult).append("\n\n");
                    sb1.append(malePerson.getName()).append(":  ").append(gzM).append("\n\n");
                    sb1.append(femalePerson.getName()).append(":  ").append(gzF);

                    SpanParser dp = SpanParser.getInstance(getMMCApplication());
                    SpannableStringBuilder ssb = dp.parse(sb1.toString());
                    bottomContent = ssb;

                    args.topContent = topContent;
                    args.bottomContent = bottomContent;
                }
                break;

                case 6: {
                    args = new ItemArgs();
                    StringBuilder sb = new StringBuilder();
                    int desRes = R.string.bazihehun_analysis_score_item;
                    int tiangancheng = analysisData.getTianGanScore();
                    // Each person's shown character is the first character of the first "quanzao"
                    // entry.
                    String tgMale = String.valueOf(analysisData.getArray(1, "quanzao")[0].charAt(0));
                    String tgFemale = String.valueOf(analysisData.getArray(0, "quanzao")[0].charAt(0));
                    String tmanm = getString(R.string.bazihehun_analysis_mingge_tiangan, tgMale);
                    String tmanf = getString(R.string.bazihehun_analysis_mingge_tiangan, tgFemale);
                    sb.append(malePerson.getName()).append(":\u3000").append(tmanm).append("\n");
                    sb.append(femalePerson.getName()).append(":\u3000").append(tmanf);
                    sb.insert(0, getString(desRes, tiangancheng) + "\n");
                    CharSequence topContent = sb;
                    CharSequence bottomContent = null;

                    boolean result = analysisData.isTianGanMatched();
                    int aa = result ? 0 : 1;
                    String tianganchengjs = getResources().getStringArray(R.array.tiangan)[aa];
                    SpanParser dp = SpanParser.getInstance(getMMCApplication());
                    SpannableStringBuilder ssb = dp.parse(tianganchengjs);
                    bottomContent = ssb;

                    args.topContent = topContent;
                    args.bottomContent = bottomContent;
                }
                break;

                case 7: {
                    args = new ItemArgs();
                    StringBuilder sb = new StringBuilder();
                    int desRes = R.string.bazihehun_analysis_score_item;
                    int shenxiaosh = analysisData.getShengXiaoScore();
                    String sxMale = analysisData.getValue(1, "shengxiao");
                    String sxFimale = analysisData.getValue(0, "shengxiao");
                    String sxm = getString(R.string.bazihehun_analysis_mingge_shengxiao, sxMale);
                    String sxf = getString(R.string.bazihehun_analysis_mingge_shengxiao, sxFimale);
                    sb.append(malePerson.getName()).append(":\u3000").append(sxm).append("\n");
                    sb.append(femalePerson.getName()).append(":\u3000").append(sxf);
                    sb.insert(0, getString(desRes, shenxiaosh) + "\n");
                    CharSequence topContent = sb;
                    CharSequence bottomContent = null;

                    boolean result = analysisData.isShengXiaoMatched();
                    int aa = result ? 0 : 1;
                    String tianganchengjs = getResources().getStringArray(R.array.shengxiao)[aa];
                    SpanParser dp = SpanParser.getInstance(getMMCApplication());
                    SpannableStringBuilder ssb = dp.parse(tianganchengjs);
                    bottomContent = ssb;

                    args.topContent = topContent;
                    args.bottomContent = bottomContent;
                }
                break;

                case 8: {
                    args = new ItemArgs();
                    StringBuilder sb = new StringBuilder();
                    int desRes = R.string.bazihehun_analysis_score_item;
                    int rganzhCount = analysisData.getRiGanZhiScore();
                    // Only the male "quanzao" entry at index 2 goes into the top text.
                    String rgzMale = analysisData.getArray(1, "quanzao")[2];
                    sb.append(getString(R.string.bazihehun_analysis_mingge_riganzhi, rgzMale));
                    sb.insert(0, getString(desRes, rganzhCount) + "\n");
                    CharSequence topContent = sb;
                    CharSequence bottomContent = null;
                    int result = analysisData.getRiGanZhiResult();
                    // Unlike the matched or unmatched pages, the day gan zhi result is used
                    // directly as a 0-based index into "ri_gan_zhi".
                    String rganzhjs = getResources().getStringArray(R.array.ri_gan_zhi)[result];
                    SpanParser dp = SpanParser.getInstance(getMMCApplication());
                    SpannableStringBuilder ssb = dp.parse(rganzhjs);
                    bottomContent = ssb;

                    args.topContent = topContent;
                    args.bottomContent = bottomContent;
                }
                break;

                case 9: {
                    args = new ItemArgs();
                    StringBuilder sb = new StringBuilder();
                    int desRes = R.string.bazihehun_analysis_score_item;
                    int hiervsCount = analysisData.getTotalScore();
                    String bSolarM = getString(R.string.bazihehun_analysis_mingge_birthday2, birthDateText(1));
                    String bSolarF = getString(R.string.bazihehun_analysis_mingge_birthday2, birthDateText(0));
                    sb.append(malePerson.getName()).append(":\u3000").append(bSolarM).append("\n");
                    sb.append(femalePerson.getName()).append(":\u3000").append(bSolarF);
                    sb.insert(0, getString(desRes, hiervsCount) + "\n");
                    CharSequence topContent = sb;
                    CharSequence bottomContent = null;

                    // The verdict index follows the header rating rule and is capped at the last
                    // entry: a score of 100 gives 9, which becomes dashis.length - 1 if the array
                    // has fewer than ten entries.
                    int result = (hiervsCount - 1) / 10;
                    String[] dashis = getResources().getStringArray(R.array.dashis);
                    result = result >= dashis.length ? dashis.length - 1 : result;
                    String rganzhjsA = dashis[result];

                    // Suggestions for each person are joined one per line, so each block ends with
                    // a newline before the next heading.
                    String[] mrgzjs = BazihehunCalculator.getDashiSuggestions(getActivity(), lunarOf(1), 1);
                    String[] frgzjs = BazihehunCalculator.getDashiSuggestions(getActivity(), lunarOf(0), 0);
                    String rganzhijsmAll = joinLines(mrgzjs);
                    String rganzhijsfAll = joinLines(frgzjs);
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(rganzhjsA).append("\n\n");
                    sb2.append(getString(R.string.bazihehun_dashi_suggestion, malePerson.getName())).append(rganzhijsmAll).append("\n");
                    sb2.append(getString(R.string.bazihehun_dashi_suggestion, femalePerson.getName())).append(rganzhijsfAll);

                    SpanParser dp = SpanParser.getInstance(getMMCApplication());
                    SpannableStringBuilder ssb = dp.parse(sb2.toString());
                    bottomContent = ssb;

                    args.topContent = topContent;
                    args.bottomContent = bottomContent;
                }
                break;

                default:
                    break;
            }
            return args;
        }
    }

    // Appends the da yun, age and year rows in groups of four
    private void appendFortuneCycles(SpannableStringBuilder sb, int gender) {
        String[] dayuns = analysisData.getArray(gender, "dayun");
        String[] suis = analysisData.getArray(gender, "sui");
        String[] nians = analysisData.getArray(gender, "nian");
        for (int i = 0; i < dayuns.length / 4; i++) {
            String[] strDYs = new String[4];
            String[] strUIs = new String[4];
            String[] strNAs = new String[4];
            System.arraycopy(dayuns, 4 * i, strDYs, 0, strDYs.length);
            System.arraycopy(suis, 4 * i, strUIs, 0, strUIs.length);
            System.arraycopy(nians, 4 * i, strNAs, 0, strNAs.length);

            String value = "\u3000\u3000\u3000" + joinWithSpaces(strDYs);
            sb.append(value).append("\n");
            value = "\u3000\u3000\u3000" + joinWithSpaces(strUIs);
            sb.append(value).append("\n");
            value = "\u3000\u3000\u3000" + joinWithSpaces(strNAs);
            sb.append(value);
            if (i != dayuns.length / 4 - 1)
                sb.append("\n\n");
        }
    }

    /**
     * Joins with two spaces and nothing after the last item, so ["a","b","c"] gives "a  b  c". A
     * null or empty array gives "".
     */
    private static String joinWithSpaces(String[] array) {
        String result = "";
        if (array == null || array.length <= 0) {
            return result;
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            sb.append(array[i]);
            if (i != array.length - 1)
                sb.append("  ");
        }
        result = sb.toString();
        return result;
    }

    /**
     * Every element, the last included, is followed by a newline, so ["x","y"] gives "x\ny\n".
     */
    private static String joinLines(String[] array) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            sb.append(array[i]).append("\n");
        }
        return sb.toString();
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1: a January birth at 14:00 gives M = 1 and h = 14,
     * which are formatted after the bazihehun_sarlor prefix.
     */
    private String birthTimeText(PersonMap map) {
        Calendar cal = map.getCalendar();
        int y = cal.get(Calendar.YEAR);
        int M = cal.get(Calendar.MONTH) + 1;
        int d = cal.get(Calendar.DAY_OF_MONTH);
        int h = cal.get(Calendar.HOUR_OF_DAY);

        String lb = getString(R.string.bazihehun_sarlor);
        String ln = getString(R.string.bazihehun_time_string, y, M, d, h);
        return lb + ln;
    }

    /**
     * Gender 1 selects malePerson and any other value femalePerson; it formats the same year,
     * month, day and hour fields as birthTimeText.
     */
    private String birthDateText(int gender) {
        PersonMap person = gender == 1 ? malePerson : femalePerson;
        Calendar cal = person.getCalendar();
        int y = cal.get(Calendar.YEAR);
        int M = cal.get(Calendar.MONTH) + 1;
        int d = cal.get(Calendar.DAY_OF_MONTH);
        int h = cal.get(Calendar.HOUR_OF_DAY);
        return getString(R.string.bazihehun_analysis_mingge_date, y, M, d, h);
    }

    /**
     * Converts the person's stored birth millis into a Calendar and then into a Lunar; gender 1 is
     * the male person and anything else the female.
     */
    private Lunar lunarOf(int gender) {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(gender == 1 ? malePerson.getDateTime() : femalePerson.getDateTime());
        return LunarConverter.solarToLunar(date);
    }

}
