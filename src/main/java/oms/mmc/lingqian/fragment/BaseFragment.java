package oms.mmc.lingqian.fragment;

import android.app.Application;
import android.os.Bundle;

import oms.mmc.app.fragment.BaseMMCFragment;

public abstract class BaseFragment extends BaseMMCFragment {

	protected Application application;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		// preInit and init run before application is assigned, so they must not read the
		// application field.
		preInit();

		init();

		application = getActivity().getApplication();
	}

	/** Hooks the lot pages override; they run at the start of onCreate, preInit first. */
	protected void preInit() {
	}

	protected void init() {
	}

}
