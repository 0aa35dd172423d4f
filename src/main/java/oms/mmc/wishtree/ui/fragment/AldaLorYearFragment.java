/*
 * Draws a single list of up to twelve wish plates on the same layout the home tree uses, filling
 * its high, middle and low rows in order. newInstance stores the list as a JSON string in the
 * arguments, and onCreate parses it with Gson. onViewCreated maps the twelve slots and their
 * own-plate marks, hides the rank badges, wires the pull-down refresh to the host activity and
 * calls loadPlates. loadPlates binds each entry by looking up its plate info and tagging the view
 * with it, and the click listener later reads that tag to open a detail dialog.
 */
package oms.mmc.wishtree.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import image.loader.ImageLoader2;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.wishtree.R;
import oms.mmc.wishtree.bean.ListBean;
import oms.mmc.wishtree.ui.activity.WtTreeActivity;
import oms.mmc.wishtree.ui.view.WishBgAinmatorView;
import oms.mmc.wishtree.ui.view.WishDragLayout;
import oms.mmc.wishtree.wrapper.ElveVexTypeWrapper;

import wish.plate.core.common.PlateTypeHelper;
import wish.plate.core.common.UmengEventKeys;
import wish.plate.core.data.db.PlateInfoManager;
import wish.plate.core.stat.StatisticsUtil;
import wish.plate.core.view.dialog.PlateDetailDialog;

public class AldaLorYearFragment extends BaseFragment{
	public List<ListBean> beans;
	
	public YearPlateClickListener plateClickListener;
	
	/**
	 * Number of slots bound by the last loadPlates call. Slots from this index up are reset.
	 */
	public int plateCount;
	
	/**
	 * Slots 0 to 3 are the high row, 4 to 7 the middle row and 8 to 11 the low row, and each is
	 * paired by index with a mark view.
	 */
	public ImageView plateViews[] = new ImageView[12];
	public ImageView myMarkViews[] = new ImageView[12];
	
	public WishDragLayout dragLayout;
	
	public ImageView rankView2,rankView3,rankView4;
	
	public WtTreeActivity activity;
	
	public Gson gson;
	
	/**
	 * The argument key must match the one read in onCreate. The string is expected to be a JSON
	 * array of list beans.
	 */
	public static AldaLorYearFragment newInstance(String year){
		Bundle bundle = new Bundle();
		bundle.putString("keyNewYear",year);
		AldaLorYearFragment aldaLorFragment = new AldaLorYearFragment();
		aldaLorFragment.setArguments(bundle);
		return aldaLorFragment;
	}
	
	/**
	 * Only replaces the list; the views change only when loadPlates runs again.
	 */
	public void update(List<ListBean> beans){
		this.beans = beans;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(null == plateClickListener){
			plateClickListener = new YearPlateClickListener();
		}
		if(null == gson){
			gson = new GsonBuilder().create();
		}
		
		Bundle bundle = getArguments(); 
		String year = bundle.getString("keyNewYear");
		// A null argument makes Gson return null, and loadPlates then returns without touching any
		// slot.
		beans = gson.fromJson(year, new TypeToken<List<ListBean>>(){}.getType());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Reuses the home tree layout, so the view ids below are those of its three rows.
		return inflater.inflate(R.layout.aldalor_fragment_home, container,false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		if(getActivity() instanceof WtTreeActivity){
			activity = (WtTreeActivity) getActivity();
		}
		
		plateViews[0] = (ImageView) findViewById(R.id.aldalor_home_high_iv1);
		myMarkViews[0] = (ImageView) findViewById(R.id.aldalor_home_myhigh_iv1);
		
		plateViews[1] = (ImageView) findViewById(R.id.aldalor_home_high_iv2);
		myMarkViews[1] = (ImageView) findViewById(R.id.aldalor_home_myhigh_iv2);
		
		plateViews[2] = (ImageView) findViewById(R.id.aldalor_home_high_iv3);
		myMarkViews[2] = (ImageView) findViewById(R.id.aldalor_home_myhigh_iv3);
		
		plateViews[3] = (ImageView) findViewById(R.id.aldalor_home_high_iv4);
		myMarkViews[3] = (ImageView) findViewById(R.id.aldalor_home_myhigh_iv4);
		
		plateViews[4] = (ImageView) findViewById(R.id.aldalor_home_middle_iv1);
		myMarkViews[4] = (ImageView) findViewById(R.id.aldalor_home_mymiddle_iv1);
		
		plateViews[5] = (ImageView) findViewById(R.id.aldalor_home_middle_iv2);
		myMarkViews[5] = (ImageView) findViewById(R.id.aldalor_home_mymiddle_iv2);
		
		plateViews[6] = (ImageView) findViewById(R.id.aldalor_home_middle_iv3);
		myMarkViews[6] = (ImageView) findViewById(R.id.aldalor_home_mymiddle_iv3);
		
		plateViews[7] = (ImageView) findViewById(R.id.aldalor_home_middle_iv4);
		myMarkViews[7] = (ImageView) findViewById(R.id.aldalor_home_mymiddle_iv4);
		
		plateViews[8] = (ImageView) findViewById(R.id.aldalor_home_low_iv1);
		myMarkViews[8] = (ImageView) findViewById(R.id.aldalor_home_mylow_iv1);
		
		plateViews[9] = (ImageView) findViewById(R.id.aldalor_home_low_iv2);
		myMarkViews[9] = (ImageView) findViewById(R.id.aldalor_home_mylow_iv2);
		
		plateViews[10] = (ImageView) findViewById(R.id.aldalor_home_low_iv3);
		myMarkViews[10] = (ImageView) findViewById(R.id.aldalor_home_mylow_iv3);
		
		plateViews[11] = (ImageView) findViewById(R.id.aldalor_home_low_iv4);
		myMarkViews[11] = (ImageView) findViewById(R.id.aldalor_home_mylow_iv4);
		
		rankView2 = (ImageView) findViewById(R.id.aldalor_home_rankhigh_iv2);
		rankView3 = (ImageView) findViewById(R.id.aldalor_home_rankhigh_iv3);
		rankView4 = (ImageView) findViewById(R.id.aldalor_home_rankhigh_iv4);
		
		dragLayout = (WishDragLayout) findViewById(R.id.aldalor_home_wdlt);
		dragLayout.setCallBack((WishBgAinmatorView) findViewById(R.id.aldalor_home_linear));
		dragLayout.setWtNetDataCallBack(new WishDragLayout.WtNetDataCallBack() {

			@Override
			public void onRefreshData() {
				activity.obtainNetData();
				MobclickAgent.onEvent(getActivity(), UmengEventKeys.WT_HOME_XUYUANOAI_XIALA);
			}
			
		});
		// Rank badges never show on this page.
		rankView2.setVisibility(View.GONE);
		rankView3.setVisibility(View.GONE);
		rankView4.setVisibility(View.GONE);
		loadPlates();
		
	}
	
	public final void loadPlates() {
		// On null the slots keep whatever they showed. An empty list is handled differently: the
		// later loop resets all twelve slots.
		if (null == beans) {
			return;
		}
		
		int size = beans.size();
		// The count is capped at the 12 slots. For example, 15 beans draw 12, while 5 beans draw
		// slots 0 to 4 and reset slots 5 to 11.
		plateCount = size > plateViews.length ? plateViews.length : beans.size();

		for (int index = 0; index < plateCount; index++) {
			// Entry index equals slot index, so the list order decides which row each plate lands
			// in.
			ListBean bean = beans.get(index);
			if (null == bean) {
				resetPlateView(plateViews[index], myMarkViews[index]);
				continue;
			}
			// Null entries and entries with no stored plate info fall back to the default image
			// through resetPlateView.
			ElveVexTypeWrapper elveVexWrapper = PlateInfoManager.getInstance()
					.queryPlateInfoByWishIdAndLevel(bean.getWish_id(),
							bean.getLevel());
			if (null == elveVexWrapper) {
				resetPlateView(plateViews[index], myMarkViews[index]);
				continue;
			}
			String url = elveVexWrapper.getCoverUrl();
			// Only a non-empty cover URL loads the image, links the bean to the wrapper and makes
			// the slot clickable.
			if (!TextUtils.isEmpty(url)) {
				ImageLoader2.getInstance().loadUrlImage(getActivity(), url, plateViews[index],
						R.drawable.aldalor_default_ic);
				elveVexWrapper.setListBean(bean);
				plateViews[index].setTag(elveVexWrapper);
				plateViews[index].setOnClickListener(plateClickListener);
			}
			if(PlateTypeHelper.isMySelfPlate(bean.getSelfType())){//自己的牌子
				myMarkViews[index].setVisibility(View.VISIBLE);
			}else{
				myMarkViews[index].setVisibility(View.GONE);
			}
		}
		// Clears slots left over from an earlier, longer list.
		for (int index = plateCount; index < plateViews.length; index++) {
			resetPlateView(plateViews[index], myMarkViews[index]);
		}
	}
	
	
	/**
	 * The image and the mark are reset, and any tag and listener from an earlier load are cleared.
	 */
	public final void resetPlateView(ImageView imageView,ImageView myMarkView){
		imageView.setImageResource(R.drawable.aldalor_default_ic);
		imageView.setTag(null);
		imageView.setOnClickListener(null);
		myMarkView.setVisibility(View.GONE);
	}
	
	
	public class YearPlateClickListener implements View.OnClickListener{

		@Override
		@Instrumented
		public void onClick(View v) {
			VdsAgent.onClick(this, v);
			// The tag is the wrapper set in loadPlates, which attaches this listener together with
			// the tag; resetPlateView removes both.
			ElveVexTypeWrapper wrap = (ElveVexTypeWrapper) v.getTag();
			PlateDetailDialog dialog = new PlateDetailDialog(getActivity());
			dialog.setElveVexWrapper(wrap);
			dialog.show();
			// Recorded after the dialog is shown, using the same wrapper.
			StatisticsUtil.setHomeLookPlateTj(getActivity(),wrap);
		}
		
	}
}
