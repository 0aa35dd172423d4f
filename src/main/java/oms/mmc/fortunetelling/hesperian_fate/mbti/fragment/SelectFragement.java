/*
 * Lets the user pick the 28-question or 93-question MBTI form. It inflates the selection layout
 * and gives each button its own listener, Select28Listener or Select93Listener, each constructed
 * with this fragment. The title shows the app name and the screen reports the name "MBTI_Select".
 */
package oms.mmc.fortunetelling.hesperian_fate.mbti.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDrameVexMMCFragment;
import oms.mmc.dramevex.plug.R;

public class SelectFragement extends BaseDrameVexMMCFragment{
	
	private Button	button28;
	private Button	button93;
	private View rootView;
				

	public SelectFragement() {
	}

	@Override
	public final View getFragmentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		rootView = layoutInflater.inflate(R.layout.mbti_select_fragment_layout, null);
		this.button28=rootView.findViewById(R.id.ceshi_28_questions_button_select);
		this.button93=rootView.findViewById(R.id.ceshi_93_questions_button_select);
		// Each listener holds this fragment, so it can reach the fragment's context for as long as
		// the button keeps the listener.
		this.button28.setOnClickListener(new Select28Listener(this));
		this.button93.setOnClickListener(new Select93Listener(this));
		return rootView;
	}

	@Override
	public final void setupTitle(TextView textView) {
		super.setupTitle(textView);
		// Same title as the index screen; it replaces any text set by super.setupTitle.
		textView.setText(getActivity().getResources().getString(R.string.mbti_app_name));
	}

	@Override
	public String getFragmentName() {
		return "MBTI_Select";
	}

}
