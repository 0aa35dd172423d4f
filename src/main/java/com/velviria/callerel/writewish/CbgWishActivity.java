/*
 * Reads a ShengPin and an update flag from the launching intent's extras and passes them to a
 * CbgWishFragment placed in cbgWishContainer. initDataBeforeInitView has to run before initView,
 * or the fragment gets null and false.
 */
package com.velviria.callerel.writewish;

import android.os.Bundle;

import com.velviria.callerel.R;
import com.velviria.callerel.model.bean.ShengPin;

import app.base2.BaseActivity;
import app.base2.BasePresenter;
import app.core.ViewUtils;

public class CbgWishActivity extends BaseActivity {
	public ShengPin shengPin;
	public boolean isUpdate;

	@Override
	public void initDataBeforeInitView() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			shengPin = (ShengPin) bundle.getSerializable("shengpin");
			// getBoolean returns false when "isupdate" is missing.
			isUpdate = bundle.getBoolean("isupdate");
		}
	}

	@Override
	public int setupContentView() {
		return R.layout.cbg_wish_container;
	}
	

	@Override
	public BasePresenter setupPresenter() {
		return null;
	}

	public CbgWishFragment wishFragment;
	@Override
	public void initView() {
		wishFragment = CbgWishFragment.newInstance(shengPin, isUpdate);
		ViewUtils.addFragmentToFragmentManager(getSupportFragmentManager(), wishFragment,
				R.id.cbgWishContainer);
	}

	/**
	 * super.onBackPressed is never called, so if wishFragment is null, Back does nothing.
	 */
	@Override
	public void onBackPressed() {
		// Back handling is delegated entirely to the fragment
		if (wishFragment != null) {
			wishFragment.onBackPressed();
		}
	}
}
