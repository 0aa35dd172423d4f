/*
 * Information screen: it inflates its layout, attaches listener objects from this package to its
 * two buttons, each holding this fragment, and logs an analytics event through MobclickAgent each
 * time its activity is created.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.dramevex.plug.R;

public class InfoFragment extends BaseFragment {
	@Override
	public String getFragmentName() {
		return "ZhouYiYuCeDaShi_Info";
	}
	
	@Override
	public final View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.zyyc_main_3, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		findViewById(R.id.bt_zhanbu_jinji).setOnClickListener(new ZhanbuClickListener(this));
		findViewById(R.id.bt_bengua_hugua_biangua).setOnClickListener(new BenguaHuguaClickListener(this));
		// The event id and its label identify this screen in the analytics reports.
		MobclickAgent.onEvent(getActivity(), "highincome_zhouyiyucedashi_analyse", "资讯");
	}
}
