/*
 * Shows the pairing result for two names passed in as arguments. onCreate loads the title and
 * content string arrays, reads both names, and scores each with NamePairScore.calculate. It then
 * turns the score gap into an index. onViewCreated builds the heading from the names and the
 * entries at that index, coloring the names red. The same index selects the text shared by
 * onShareClicked, so onCreate must run before either of them.
 */
package oms.mmc.fortunetelling.loverspair.namepair;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.ui.ShareDialogHelper;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDrameVexMMCFragment;
import oms.mmc.dramevex.plug.R;
import oms.mmc.widget.MMCBottomBarView;

public class NamePairRelutFragment extends BaseDrameVexMMCFragment{
	
	private TextView resultTitleView,resultCommendView;
	private String maleName,femaleName;
	private int index;
	private String[] titles,contents;
	private Resources resources;
	
	@Override
	public final View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.namepair_result_fragment, null);
	}
	
	@Override
	public final void setupTitle(TextView tv) {
		tv.setText(R.string.namepair_app_name);
		tv.setTextColor(getResources().getColor(R.color.dramevex_default_second));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resources = getResources();
		titles = resources.getStringArray(R.array.name_pair_title);
		contents = resources.getStringArray(R.array.name_pair_content);
		setShareEnabled(true);
		Bundle b = getArguments();
		maleName = b.getString("male");
		femaleName = b.getString("famle");
		// When either name is missing, index keeps its default of 0, so the first title and
		// content are shown.
		if(maleName != null && femaleName != null){
			// Only the absolute gap matters: scores 30 and 5 give 25 % 23 = 2, and equal scores
			// give 0, so index always lies in 0 to 22.
			int maleScore = NamePairScore.calculate(maleName);
			int femaleScore = NamePairScore.calculate(femaleName);
			// the result index is the score difference, wrapped to 23 entries
			index = maleScore > femaleScore ? (maleScore - femaleScore) % 23 : (femaleScore - maleScore) % 23;
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		resultTitleView = findViewById(R.id.tv_namepair_result);
		resultCommendView = findViewById(R.id.tv_result);
		//获取计算结果
		StringBuffer sbdf = new StringBuffer();
		sbdf.append(maleName);
		sbdf.append(resources.getString(R.string.namepair_and));
		sbdf.append(femaleName);
		sbdf.append(resources.getString(R.string.namepair_deresult));
		// titles and contents are read at the same index, so the two arrays are paired entry by
		// entry, and each needs an entry for every index from 0 to 22.
		sbdf.append("\n\n").append(titles[index]).append("\n");
		sbdf.append(contents[index]);
		SpannableString span = new SpannableString(sbdf);
		// The first red span covers the male name, which opens the string at offset 0.
		span.setSpan(new ForegroundColorSpan(Color.RED), 0, maleName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The second span starts one character past the male name, so it lands on the female name
		// only when namepair_and is a single character; for example, male "Wang" and female "Li"
		// give the range 5 to 7.
		span.setSpan(new ForegroundColorSpan(Color.RED), maleName.length()+1, maleName.length()+femaleName.length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		resultTitleView.setText(span);
		String tryresult = getString(R.string.namepair_text_commends);
		// The last six characters of namepair_text_commends are split off, so the string must be
		// at least six characters long for substring to succeed; the text before them is shown
		// plain.
		resultCommendView.setText(tryresult.substring(0,tryresult.length()-6));
		// Those six characters are appended through Html.fromHtml as underlined text in #2C94AF.
		resultCommendView.append(Html.fromHtml("<font color='#2C94AF'><u>"+tryresult.substring(tryresult.length()-6,tryresult.length())+"</u></font>"));
		
		// The listener is set on the whole TextView, so the plain part is clickable too, not just
		// the underlined text.
		resultCommendView.setOnClickListener(new CommendClickListener(this));
	}
	
	@Override
	public final void onShareClicked() {
		// Shares only the title and content at index, without the two names.
		ShareDialogHelper.share(getActivity(), getView(), titles[index] + "\n" + contents[index]);
	}
	
	@Override
	public final void setupBottomBar(MMCBottomBarView mmcBottomBar) {
		super.setupBottomBar(mmcBottomBar, false);
	}
	
	@Override
	public String getFragmentName() {
		return "namepair_result";
	}
	
}
