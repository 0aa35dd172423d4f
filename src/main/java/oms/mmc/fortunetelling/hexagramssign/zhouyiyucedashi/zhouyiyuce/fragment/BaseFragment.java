/*
 * Shared base for the Zhou Yi fragments: onCreate caches the host activity's Application in app
 * for getApp, and setupTitle puts this module's app-name string in the title.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.app.Application;
import android.os.Bundle;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDrameVexMMCFragment;
import oms.mmc.dramevex.plug.R;

public abstract class BaseFragment extends BaseDrameVexMMCFragment {
	/** 准备要使用到的容器（APP），这样方便获取与之相关的所有上下文信息 */
	protected Application app;
	
	/**
	 * 获取与之相关的容器，因为考虑到APP上下文信息
	 */
	public final Application getApp() {
		return app;
	}

	@Override
	public final void setupTitle(TextView v) {
		v.setText(R.string.zyyc_app_name);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getApp returns null until this assignment in onCreate.
		app = getActivity().getApplication(); // 初始化app
	}
}
