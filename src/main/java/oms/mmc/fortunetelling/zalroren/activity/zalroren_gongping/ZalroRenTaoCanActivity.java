/*
 * Reads the wish name and missid extras and sets up the top bar with back, title and a hidden
 * right text. It then places a single ZalroRenTaoCanFragment in the ViewPager, passing those two
 * values as its arguments.
 */
package oms.mmc.fortunetelling.zalroren.activity.zalroren_gongping;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.activity3.BaseActivity;

import oms.mmc.fortunetelling.baselibrary.adapter.TabPagerAdapter;
import oms.mmc.dramevex.plug.R;

/**
 * Hosts a single-page ViewPager holding ZalroRenTaoCanFragment and passes the wish name and missid on
 * to it.
 */
public class ZalroRenTaoCanActivity extends BaseActivity implements View.OnClickListener {
	public int missId;
	public String wishName;

	public ViewPager viewPager;

	public ImageView backButton;
	public TextView rightText;
	public TextView titleText;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		requestTopView(false);
		setContentView(R.layout.zalroren_gongping_activity);
		Intent intent = getIntent();
		wishName = intent.getStringExtra("wish_name");
		// missid defaults to 0 when the extra is absent.
		missId = intent.getIntExtra("missid", 0);

		initView();
		initData();
	}

	private void initView() {
		backButton = findViewById(R.id.main_top_left);
		rightText = findViewById(R.id.main_top_right);
		titleText =findViewById(R.id.main_top_title);
		// The back button closes the screen; the activity's own onClick does nothing.
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		titleText.setText(R.string.zalroren_gongpin_text);
		rightText.setVisibility(View.GONE);
		viewPager = findViewById(R.id.zalroren_gongping_viewpager);
	}

	private void initData() {
		final TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), getActivity());
		Bundle bundle = new Bundle();
		bundle.putString("wish_name", wishName);
		bundle.putInt("missid", missId);
		// The tag follows the "android:switcher:<viewId>:<position>" form that
		// FragmentPagerAdapter uses for its fragment tags, with position 0 for the only page.
		adapter.addTab(makeFragmentTag(viewPager.getId(), 0), ZalroRenTaoCanFragment.class, bundle);
		adapter.getCount();
		viewPager.setAdapter(adapter);
		getString(R.string.zalroren_gongpin_taocan_text);
	}

	private String makeFragmentTag(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }


	@Override
	public void onClick(View view) {
	}

}
