/*
 * Landing screen of the module: it inflates the entry layout, makes the introduction panel's
 * background partly transparent, and on a tap of the enter button opens a PlayFragment.
 */
package oms.mmc.fortunetelling.hexagramssign.wenwangshengua.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import oms.mmc.dramevex.plug.R;
import oms.mmc.util.ViewHelper;

public class EntryFragment extends BaseFragment implements View.OnClickListener {

	@Override
	public String getFragmentName() {
		return "WenWangShenGua_Entry";
	}
	
	@Override
	public final View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.wwsq_fragment_entry, null);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Only the enter button is given this listener, so onClick does not check which view was
		// tapped.
		findViewById(R.id.wwsq_enter_measure).setOnClickListener(this);
		
		View introduceView = findViewById(R.id.wwsq_group_introduce);
		// Alpha runs from 0 to 255, so 200 leaves the panel background about 78% opaque.
		introduceView.getBackground().setAlpha(200);
	}

	@Override
	public void onClick(View v) {
		ViewHelper.onViewClicked(v);
		addFragment(new PlayFragment(), null);
	}
	
}
