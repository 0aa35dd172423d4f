/*
 * Shows the variants of one bag in a ViewPager, with one page and one image per entry of the bag's
 * message array, plus two arrow buttons that jump to the first or second page. Paging updates
 * bagType and the arrow tints. The buy button packs the bag id, the selected type and a new FBag
 * into an Intent for BagDealActivity.
 */
package oms.mmc.CalteTor.UI.Activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import app.caltetor.ui.BagDetailPagerAdapter;
import app.activity3.BaseActivity;
import constants.BagConstants;
import oms.mmc.CalteTor.Bean.FBag;
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.liba_fudai.R;
import app.fortune.CalteTorSaver;

public class BagDetailActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
	public ImageView leftButton;
	public TextView titleView;
	public int bagId, bagType;
	public ViewPager pager;
	public String[] messages;
	public String[] messageTexts;
	public int[] imageIds;
	public TextView buyButton;
	public AppCompatImageView leftArrow, rightArrow;
	public FBag bag;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.caltetor_activity_bag_detail);
		initData();
		initView();
	}

	private void initData() {
		Bundle b = getIntent().getExtras();
		bagId = b.getInt("ext_data_1", 0);
		bagType = b.getInt("ext_data_2", 0);
		// bagId indexes BagConstants.FB_MESSAGE and, later, the fb_name array; messages and
		// messageTexts are read from the same resource.
		messages = getResources().getStringArray(BagConstants.FB_MESSAGE[bagId]);
		messageTexts = getResources().getStringArray(BagConstants.FB_MESSAGE[bagId]);
		imageIds = new int[messages.length];
		for (int i=0;i<messages.length;i++) {
			// One drawable per message entry, named "caltetor_image_<bagId>_<index>".
			imageIds[i] = CalteTorSaver.makeResourcesId(this, "drawable", "caltetor_image_"+bagId+"_"+i);
		}
	}

	private void initView() {
		leftButton = findViewById(R.id.toolbar_left_btn);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(this);

		titleView = findViewById(R.id.toolbar_title);
		titleView.setText(getResources().getStringArray(R.array.fb_name)[bagId]);

		leftArrow = findViewById(R.id.viewpager_left_btn);
		rightArrow = findViewById(R.id.viewpager_right_btn);
		leftArrow.setOnClickListener(this);
		rightArrow.setOnClickListener(this);
		// The arrows show the images of entries 0 and 1, so the array needs at least two entries.
		leftArrow.setImageResource(imageIds[0]);
		rightArrow.setImageResource(imageIds[1]);

		pager = findViewById(R.id.viewpager_bag_detail);
		pager.addOnPageChangeListener(this);
		BagDetailPagerAdapter adapter = new BagDetailPagerAdapter(getSupportFragmentManager(), this, bagId, imageIds, messageTexts);
		pager.setAdapter(adapter);
		pager.setCurrentItem(bagType);
		// For type 0 the pager is already on that page, so the arrows are tinted here directly.
		if (bagType == 0) {
			updateArrows(bagType);
		}

		buyButton = findViewById(R.id.textview_buy_bag);
		buyButton.setOnClickListener(this);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int type) {
		// Keeps bagType equal to the page, so buyBag sends the variant on screen.
		bagType = type;
		updateArrows(type);
	}


	@Override
	public void onPageScrollStateChanged(int i) {
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id == R.id.textview_buy_bag){
			EventTagUtils.onEvent("心愿福袋_请购福袋：v1024_fudai_qinggou");
			buyBag();
		}else if(id == R.id.toolbar_left_btn){
			finish();
		}else if(id == R.id.viewpager_right_btn){
			// The arrows reach only pages 1 and 0, whatever the page count.
			pager.setCurrentItem(1, true);
		}else if(id == R.id.viewpager_left_btn){
			pager.setCurrentItem(0, true);
		}
	}

	public void buyBag() {
		bag = new FBag();
		bag.bagID = bagId;
		bag.bagType = bagType;
		bag.payType = 0;
		// Seconds since the epoch, cut to int and then widened into the long field.
		bag.payID = (int) (System.currentTimeMillis() / 1000);
		Intent intent = new Intent(BagDetailActivity.this, BagDealActivity.class);
		intent.putExtra("ext_data_1", bagId);
		intent.putExtra("ext_data_2", bagType);
		intent.putExtra("ext_data_3", bag);
		startActivity(intent);
	}

	/**
	 * Colour 0 with SRC_ATOP leaves the image unchanged, while 0x55000000 lays translucent black
	 * over it. On the first page the right arrow is dimmed, on the last page the left one, and
	 * middle pages keep the previous tints. mutate keeps the tint off other users of the same
	 * drawable.
	 */
	public final void updateArrows(int bagType) {
		if (bagType == 0) {
			leftArrow.getDrawable().mutate().setColorFilter(0, PorterDuff.Mode.SRC_ATOP);
			rightArrow.getDrawable().mutate().setColorFilter(0x55000000, PorterDuff.Mode.SRC_ATOP);
		} else if (bagType == messages.length - 1) {
			leftArrow.getDrawable().mutate().setColorFilter(0x55000000, PorterDuff.Mode.SRC_ATOP);
			rightArrow.getDrawable().mutate().setColorFilter(0, PorterDuff.Mode.SRC_ATOP);
		}
	}
}
