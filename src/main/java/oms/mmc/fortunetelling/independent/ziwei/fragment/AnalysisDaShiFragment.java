/*
 * Shows a paid da shi analysis for one stored person. onCreate loads the person, works out whether
 * the analysis is unlocked, and builds the MingPan. onViewCreated then either fills in and shows
 * the pay view, or shows a progress bar and gets the analysis. It renders a DaShiZhenYan restored
 * from saved state directly; otherwise it asks the host activity to run DaShiLoadThread. That
 * thread builds the DaShiZhenYan away from the UI thread and posts it to the handler as message 0.
 * showZhenYan appends one card per gong, then an optional kai yun card, then hides the progress
 * bar. The host must be a MingPanAnalysisDetailActivity, because onViewCreated casts to it.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;

import oms.mmc.util.TextUtil;
import oms.mmc.fortunetelling.baselibrary.analytics.EventIds;
import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.independent.elrevan.MingPanAnalysisDetailActivity;
import oms.mmc.fortunetelling.independent.elrevan.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPan;
import oms.mmc.fortunetelling.independent.elrevan.model.DaShiGongInfo;
import oms.mmc.fortunetelling.independent.elrevan.model.DaShiZhenYan;
import oms.mmc.fortunetelling.independent.elrevan.model.GongWeiInfo;
import oms.mmc.zwplus.bean.KaiYunInfo;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfoHelper;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfoProvider;
import oms.mmc.dramevex.plug.R;

public class AnalysisDaShiFragment extends BaseFragment {
    private PersonInfo personInfo;
    private MingPan mingPan;
    /**
     * Restored in onCreate from saved state, under the person id converted with String.valueOf.
     * When it is non-null on the unlocked path, onViewCreated renders it at once instead of
     * starting a load.
     */
    DaShiZhenYan zhenYan;
    /**
     * showZhenYan reads iconResIds[i] for card i, so the analysis is expected to have no more gong
     * entries than the 13 here. The last two entries use the same drawable.
     */
    private int[] iconResIds = {
            R.drawable.elrevan_plug_menu_00,
            R.drawable.elrevan_plug_menu_10,
            R.drawable.elrevan_plug_menu_02,
            R.drawable.elrevan_plug_menu_03,
            R.drawable.elrevan_plug_menu_11,
            R.drawable.elrevan_plug_menu_09,
            R.drawable.elrevan_plug_menu_01,
            R.drawable.elrevan_plug_menu_08,
            R.drawable.elrevan_plug_menu_04,
            R.drawable.elrevan_plug_menu_07,
            R.drawable.elrevan_plug_menu_05,
            R.drawable.elrevan_plug_menu_06,
            R.drawable.elrevan_plug_menu_06,

    };
    /**
     * Decided in onCreate and read in onViewCreated. The fragment lifecycle runs onCreate first,
     * so the value is set before it is used.
     */
    private boolean unlocked = false;
    private boolean hideTopView = false;

    /**
     * Always sets "hidetopview" to true. The person id key matches the one onCreate reads.
     */
    public static Bundle createArguments(String personId, String menuTitle) {
        Bundle bd = new Bundle();
        bd.putString("person_id_key", personId);
        bd.putString("menu_title", menuTitle);
        bd.putBoolean("hidetopview", true);
        return bd;
    }

    /**
     * Builds the DaShiZhenYan from the fragment's mingPan and personInfo on its own thread. The
     * result goes only into the message sent to handler; the local variable shadows the field, so
     * the field is left unchanged.
     */
    final class DaShiLoadThread extends Thread {
        @Override
        public void run() {
            DaShiZhenYan zhenYan = new DaShiZhenYan(mingPan, getActivity(), personInfo);

            handler.obtainMessage(0, zhenYan).sendToTarget();
        }
    }

    /**
     * Appends views to the container on every call. It touches views directly, so it has to run on
     * the UI thread.
     */
    public void showZhenYan(DaShiZhenYan daShiZhenYan) {
        LinearLayout container = (LinearLayout) findViewById(R.id.elrevan_plug_dashi_container);

        List<DaShiGongInfo> daShiInfos = daShiZhenYan.getAllDaShiInfo();
        LayoutInflater inflater = getActivity().getLayoutInflater();
        Resources resources = getResources();
        for (int i = 0; i < daShiInfos.size(); i++) {
            DaShiGongInfo info = daShiInfos.get(i);
            View view = inflater.inflate(R.layout.elrevan_plug_dashi_zhenyan_item, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.elrevan_plug_dashi_title_img);
            TextView title = (TextView) view.findViewById(R.id.elrevan_plug_dashi_title);
            TextView gongInfo = (TextView) view.findViewById(R.id.elrevan_plug_dashi_content);
            TextView tiedian = (TextView) view.findViewById(R.id.elrevan_plug_tiedian_content);
            TextView jianyi = (TextView) view.findViewById(R.id.elrevan_plug_dashi_jianyi_content);

            imageView.setImageResource(iconResIds[i]);
            title.setText(info.getTitile());
            GongWeiInfo gongWeiInfo = info.getGongWei();

            // Each card's summary has three lines: the main star, then the ji and xiong stars
            // joined by "、", then the combined score. For example, ji "A" and xiong "B" give the
            // second line from the "A、B" argument.
            String gongInfoText =
                    resources.getString(R.string.elrevan_plug_dashi_zhuxing, gongWeiInfo.getMainStar()) + "\n" +
                            resources.getString(R.string.elrevan_plug_dashi_fuxing, gongWeiInfo.getJiStar() + "、" + gongWeiInfo.getXiongStar()) + "\n" +
                            info.getZhonghefen();

            gongInfo.setText(gongInfoText);
            // The text uses a literal "/n" as a line-break marker. It is turned into a real
            // newline here, so "a/nb" shows as two lines.
            String tdText = info.getContent().toString().replace("/n", "\n");
            tiedian.setText(tdText);
            // Trimming happens before the marker replacement, so leading and trailing whitespace
            // is removed before the emptiness check below.
            String jyText = info.getJianyi().trim().replace("/n", "\n");
            jianyi.setText(jyText);

            // Hides the whole trait section of this card when its text is empty, so no empty
            // heading is left behind.
            if(TextUtil.isEmpty(tdText)) {
                view.findViewById(R.id.elrevan_plug_dashitedian).setVisibility(View.GONE);
            }
            if(TextUtil.isEmpty(jyText)) {
                view.findViewById(R.id.elrevan_plug_dashijianyi).setVisibility(View.GONE);
            }
            container.addView(view);
        }
        // The kai yun card is added only when one exists, and always after all the gong cards.
        KaiYunInfo kaiyunFangFa = daShiZhenYan.getKaiYunFangFa();
        if (kaiyunFangFa != null) {
            View view = inflater.inflate(R.layout.elrevan_plug_dashi_kaiyun_item, null);
            TextView name = (TextView) view.findViewById(R.id.elrevan_plug_dashi_name);
            TextView title = (TextView) view.findViewById(R.id.elrevan_plug_dashi_title);
            TextView content = (TextView) view.findViewById(R.id.elrevan_plug_dashi_content);
            name.setText(kaiyunFangFa.getName());
            title.setText(kaiyunFangFa.getTitle());
            String text = kaiyunFangFa.getContent().replace("\n", "\n");
            content.setText(text);
            container.addView(view);
        }

        // The progress bar is hidden only after every card has been added.
        findViewById(R.id.progressBar1).setVisibility(View.GONE);
    }

    /**
     * Created when the fragment is constructed and passed this fragment. DaShiLoadThread posts its
     * result here.
     */
    public Handler handler = new DaShiHandler(this);

    @Override
    public String getFragmentName() {
        return "elrevan_analysis_dashi";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // The person id must be in the arguments, since the key for saved state and the person
        // lookup both depend on it.
        String personId = arguments.getString("person_id_key");
        hideTopView = arguments.getBoolean("hidetopview");

        if(savedInstanceState != null) {
            Serializable s = savedInstanceState.getSerializable(String.valueOf(personId));
            zhenYan =  (DaShiZhenYan)s;
        }

        personInfo = PersonInfoProvider.getPersonInfo(getActivity(), personId);
        getActivity();
        // The refresh runs before the payment check, so isPaid reads the person as it stands after
        // the refresh.
        PersonInfoHelper.refresh(personInfo);
        unlocked = personInfo.isPaid("dashi_zengyan");

        // unlockAll overrides the single-item payment result.
        if (personInfo.unlockAll) {
            unlocked = true;
        }

        MingGongFactory mingGongFactory = MingGongFactory.getInstance(getActivity());
        getActivity();
        // This chart is what DaShiLoadThread later builds the analysis from.
        mingPan = mingGongFactory.createMingPan(personInfo.birthday, personInfo.gender);
        MobclickAgent.onEvent(getActivity(), EventIds.ELREVAN_EVENT, EventIds.ELREVAN_DASHI_ANALYSIS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(
                R.layout.elrevan_plug_activity_mingpan_dashi, null);
        return view;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstancestate) {
        super.onViewCreated(rootView, savedInstancestate);
        View payView = rootView.findViewById(R.id.elrevan_plug_pay_view_id);
        MingPanAnalysisDetailActivity activity = (MingPanAnalysisDetailActivity) getActivity();
        Button payButton = (Button) rootView
                .findViewById(R.id.elrevan_plug_analysis_pay);
        // The pay button gets its listener whether or not the analysis is unlocked.
        payButton.setOnClickListener(new DaShiPayClickListener(this, activity));
        if (unlocked == false) {
            LinearLayout payTipContainer = (LinearLayout) payView
                    .findViewById(R.id.elrevan_pay_tip_container);
            // Both arrays are fetched with the argument 4. The loop is bounded by contents.length,
            // so titles needs at least as many entries as contents.
            String[] titles = activity.getPayTipTitles(4);
            String[] contents = activity.getPayTipContents(4);
            for (int i = 0; i < contents.length; i++) {
                View view = LayoutInflater.from(getActivity()).inflate(
                        R.layout.elrevan_plug_pay_tips_item, null);
                TextView tvTitle = (TextView) view
                        .findViewById(R.id.elrevan_pay_tips_title);
                TextView tvConent = (TextView) view
                        .findViewById(R.id.elrevan_pay_tips_content);
                tvTitle.setText(titles[i]);
                tvConent.setText(contents[i]);
                payTipContainer.addView(view);
            }
            payView.setVisibility(View.VISIBLE);
        } else {
            // Unlocked path: the pay view is hidden and the progress bar stays visible until
            // showZhenYan finishes.
            payView.setVisibility(View.GONE);
            findViewById(R.id.progressBar1).setVisibility(View.VISIBLE);
            if(zhenYan == null) {
                ((MingPanAnalysisDetailActivity) getActivity())
                        .startLoadThread(new DaShiLoadThread());
            } else {
                showZhenYan(zhenYan);
            }
        }
    }
}
