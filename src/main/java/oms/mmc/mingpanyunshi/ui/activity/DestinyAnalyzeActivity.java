/*
 * Hosts a single DestinyAnalyzeFragment in R.id.container with the top bar turned off, and closes
 * the activity if the factory returns no fragment.
 */
package oms.mmc.mingpanyunshi.ui.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import oms.mmc.mingpanyunshi.R;
import oms.mmc.mingpanyunshi.ui.fragment.DestinyAnalyzeFragment;
import oms.mmc.mingpanyunshi.util.FragmentFactory;

public class DestinyAnalyzeActivity extends BaseActivity
{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestTopView(false);

		// On a recreate, the fragment manager restores the fragment itself, so the fragment is
		// added only on a fresh start to avoid a duplicate.
		if(savedInstanceState==null){
			Fragment fragment = FragmentFactory.newInstance(DestinyAnalyzeActivity.this,
					DestinyAnalyzeFragment.class,null);

			if(fragment==null){
				finish();
				return;
			}

			getSupportFragmentManager().beginTransaction()
					.add(R.id.container,fragment, DestinyAnalyzeFragment.TAG).commit();

		}
	}

	@Override
	public int onLayoutId()
	{
		return R.layout.activity_destiny_analyze;
	}



}
