/*
 * Shows the reading for a phone number passed in from PhoneMainFragment. initData looks up the
 * result string at the given index and splits it into a conclusion and a meaning. It masks the
 * trailing digits of the number and joins labels and values into one styled text, with labels in
 * bold italic and values in red. onShareClicked shares a screenshot of the view along with that
 * text.
 */
package oms.mmc.fortunetelling.measuringtools.phone;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import oms.mmc.util.IntentHelper;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDrameVexMMCFragment;
import oms.mmc.dramevex.plug.R;

public class PhoneResultFragment extends BaseDrameVexMMCFragment{
	
	TextView resultView;
	String[] mResult;
	
	@Override
	public final View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.phone_result_activity, null);
	}
	
	@Override
	public final void setupTitle(TextView tv) {
		tv.setText(R.string.phone_app_name);
	}
	
	@Override
	public final void initData() {
		resultView = findViewById(R.id.phone_tv_result);
		mResult = getResources().getStringArray(R.array.phone_result);
		Bundle b = getArguments();
		int index = b.getInt(PhoneMainFragment.RESULT_INDEX_KEY);
		new StringBuilder("mResult[index]===").append(index).append(mResult[index]);
		// Each phone_result entry must hold at least two parts separated by '|', conclusion first
		// and meaning second; the pipe is escaped because split takes a regex.
		String[] re = mResult[index].split("\\|");
		Resources res = getResources();
		String jy = re[0];//结语
		String js = re[1];//寓意
		
		String text = getArguments().getString(PhoneMainFragment.PHONE_NUMBER_KEY);
		// Splitting on the empty pattern yields one character per element. Elements past index 7
		// become "*", so the masked string keeps the input's length, which the span offsets below
		// rely on.
		String[] ns = text.split("");
		StringBuffer sbdf = new StringBuffer();
		for(int i=0;i<ns.length;i++){
			if(i>7){
				ns[i] = "*";
			}
			new StringBuilder("str=").append(ns[i]);
			sbdf.append(ns[i]);
		}
		
		String nideshouji = res.getString(R.string.phone_result_nideshouji);
		String haomamiyu = res.getString(R.string.phone_result_haomamiyu);
		String jieyu = res.getString(R.string.phone_result_jieyu);
		StringBuffer sb = new StringBuffer();
		// The text runs: label, masked number, newline, meaning label, meaning, newline,
		// conclusion label, conclusion. Only the two newlines add characters between parts, hence
		// the +1 and +2 offsets below.
		sb.append(nideshouji).append(sbdf).append("\n")
			.append(haomamiyu);
			sb.append(js);
			sb.append("\n").append(jieyu)
			.append(jy);
		SpannableString span = new SpannableString(sb);
		int mod = nideshouji.length();
		span.setSpan(new StyleSpan(android.graphics.Typeface.BOLD_ITALIC), 0, mod, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Red covers the masked number right after the first label; with an 11-digit number and a
		// 5-character label, it spans 5 to 16.
		span.setSpan(new ForegroundColorSpan(Color.RED), mod, mod+sbdf.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The +1 skips the first newline; in the same example, the meaning label starts at 17.
		span.setSpan(new StyleSpan(android.graphics.Typeface.BOLD_ITALIC), mod+sbdf.toString().length()+1, mod+haomamiyu.length()+sbdf.toString().length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span.setSpan(new ForegroundColorSpan(Color.RED), mod+haomamiyu.length()+sbdf.toString().length()+1, mod+haomamiyu.length()+js.length()+sbdf.toString().length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The +2 skips both newlines; the conclusion after the last label is left unstyled.
		span.setSpan(new StyleSpan(android.graphics.Typeface.BOLD_ITALIC), mod+haomamiyu.length()+js.length()+sbdf.toString().length()+2, mod+haomamiyu.length()+js.length()+jieyu.length()+sbdf.toString().length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		resultView.setText(span);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setShareEnabled(true);
	}
	
	@Override
	public final void onShareClicked() {
		View view = getView();
		// The screenshot is of the fragment's root view, as JPEG in ARGB_8888, with the app name
		// given twice. The result text goes through toString, so its spans are dropped from the
		// shared text.
		IntentHelper.shareScreenshot(getActivity(), view, Bitmap.CompressFormat.JPEG, Bitmap.Config.ARGB_8888, getString(R.string.phone_app_name), getString(R.string.phone_app_name), resultView.getText().toString());
	}
	
	@Override
	public String getFragmentName() {
		return "phone_result";
	}
	
}
