/*
 * Shows a fixed master-info layout titled from a string resource. A click opens this same fragment
 * again in a new FragmentDisplayActivity with an empty argument Bundle. The new screen also gets
 * the current activity's "launch_class" extra, so it keeps the same launch source.
 */
package oms.mmc.fortunetelling.fate.shengxiaoyuncheng.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDrameVexMMCFragment;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.dramevex.plug.R;

/**
 * 大师的Fragment  2017版本
 */
public class ShengXiaoMasterFragment2017 extends BaseDrameVexMMCFragment implements View.OnClickListener{

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sxyc_master_2017, null);
        return view;
    }

    @Override
    public void setupTitle(TextView v) {
        v.setText(R.string.sxyc_2017_setting_about_master);
    }

    @Override
    public String getFragmentName() {
        return "ShengXiaoYunCheng_Entry";
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        Bundle bd = new Bundle();
        // The target class is this fragment itself, and the Bundle carries no keys. Every launch
        // therefore shows the same master page.
        Intent intent = FragmentDisplayActivity.getDisplayIntent(getActivity(), ShengXiaoMasterFragment2017.class, bd);
        intent.putExtra("launch_class", getActivity().getIntent().getStringExtra("launch_class"));// 沿用当前页面的启动来源
        startActivity(intent);
    }
}
