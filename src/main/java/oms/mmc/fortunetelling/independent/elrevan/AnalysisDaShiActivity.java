/*
 * Shows text analysis for the person whose id arrives as "person_id", and finishes at once if that
 * person cannot be loaded. It builds a MingPan from the person's lunar date and gender. It looks
 * up hua ji text keyed by the palace position of sihuaxing[3] and that star's id. It then appends
 * the personality analysis for the main stars of the ming gong, or of the palace six positions on
 * when the ming gong has none. Title and fullscreen mode come from intent extras.
 */
package oms.mmc.fortunetelling.independent.elrevan;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import oms.mmc.app.BaseMMCActivity;
import oms.mmc.fortunetelling.R;
import oms.mmc.fortunetelling.independent.elrevan.adapter.BaseMingPanAdapter;
import oms.mmc.fortunetelling.independent.elrevan.data.GongData;
import oms.mmc.fortunetelling.independent.elrevan.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.elrevan.data.MingPan;
import oms.mmc.fortunetelling.independent.elrevan.data.Star;
import oms.mmc.fortunetelling.independent.elrevan.provider.Person;
import oms.mmc.fortunetelling.independent.elrevan.provider.PersonProvider;
import oms.mmc.fortunetelling.independent.elrevan.xml.HuaJiDataAdapter;
import oms.mmc.fortunetelling.independent.elrevan.xml.XingGeFenXiDataAdapter;
import oms.mmc.tools.UrlManagerFactory;
import oms.mmc.util.L;
import oms.mmc.util.MMCUtil;
import oms.mmc.widget.MMCTopBarView;

public class AnalysisDaShiActivity extends BaseMMCActivity {
	private static final String TAG = "AnalysisDaShiActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // Fullscreen is set before setContentView so the layout is laid out without the status
        // bar.
        if (getIntent().getBooleanExtra("full", false)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

		setContentView(R.layout.elrevan_plug_activity_mingpan_dashi);

        int personId = getIntent().getIntExtra("person_id", -1);
        Person p = PersonProvider.getPerson(this, personId);
		if (p == null) {
			L.e(TAG, "person == null");
			finish();
			return;
		}

		MingPan mMingPan = MingGongFactory.getInstance(this).getMingPan(this, p.getLunar(), p.getGender());
		Star[] sihuaxing = mMingPan.getSiHuaXing();
		// The position of sihuaxing[3] is made relative to the ming gong index by
		// MingPanAnalysisActivity.getCurrentGongPostion.
		int daFacanGongPosition = MingPanAnalysisActivity.getCurrentGongPostion(mMingPan.getIndexMingGong(), sihuaxing[3].getIndex());

		HuaJiDataAdapter hujiadapter = new HuaJiDataAdapter(this);
		// With no data for that key, the text view keeps whatever the layout gives it.
		String[] datastrs = hujiadapter.getHuaJiData(daFacanGongPosition, String.valueOf(sihuaxing[3].getId()));
		if (datastrs != null) {
			TextView infoDataText = (TextView) findViewById(R.id.analysis_info_data_txt);
			// Needed so the links in the spannable built from datastrs[1] respond to taps.
			infoDataText.setMovementMethod(LinkMovementMethod.getInstance());
			SpannableStringBuilder ssb = new SpannableStringBuilder();
			ssb.append(datastrs[0]);
			ssb.append("\n");
			UrlManagerFactory factory = UrlManagerFactory.getInstance(this);
			CharSequence urlSpannable = factory.getTextSpannableString(datastrs[1]);
			ssb.append(urlSpannable);

			ssb.append("\n\n");
			
			GongData gongdata = mMingPan.getGongData(mMingPan.getIndexMingGong());
			List<Star> stars = MingPanAnalysisActivity.getTHStarList(gongdata);
			// If the ming gong yields no stars, the palace at index plus six, passed through
			// BaseMingPanAdapter.getGongPosition, is used instead.
			if (stars.isEmpty()) {
				int gong = BaseMingPanAdapter.getGongPosition(mMingPan.getIndexMingGong() + 6);
				gongdata = mMingPan.getGongData(gong);
				stars = MingPanAnalysisActivity.getTHStarList(gongdata);
			}
			// The analysis text is picked by the set of main star ids from whichever palace was
			// chosen.
			Integer[] mainStarIds = MingPanAnalysisActivity.getMainZhuXingIDs(stars);
			XingGeFenXiDataAdapter xgadapter = new XingGeFenXiDataAdapter(this);
			XingGeFenXiDataAdapter.XingGeData xd = xgadapter.getXingGeData(mainStarIds);

			ssb.append("   ").append(xd.getAnalysis()).append("\n\n");// 分析

			infoDataText.setText(ssb);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void setupTopBarView(MMCTopBarView topbarview) {
		topbarview.setLayout(R.layout.elrevan_plug_top_view);
	}
	
	@Override
	protected void setupTopTitle(TextView textview) {
		// A missing "menu_title" extra gives an empty title rather than null.
		String title = getIntent().getStringExtra("menu_title");
		if (title == null) {
			title = "";
		}
		textview.setText(title);
	}
	
	@Override
	protected void setupTopRightBottom(Button button) {
		button.setText(R.string.elrevan_plug_analysis_top_right_btn_title);
		button.setVisibility(View.VISIBLE);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MMCUtil.goDrameVexQingSuan(AnalysisDaShiActivity.this);
			}
		});
	}
}
