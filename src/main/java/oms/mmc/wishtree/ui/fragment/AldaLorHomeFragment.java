/*
 * Draws one tree page of wish plates in three rows of four slots, taking each row's four entries
 * from shared high, middle and low lists according to the page position. newInstance stores the
 * position and the three lists as JSON in the arguments. onCreate parses them back with Gson, and
 * onViewCreated looks up the twelve plate views and their own-plate marks before binding them.
 * Each bound plate carries its looked-up wrapper as the view tag, which the click listener reads
 * to open a detail dialog. Pulling the drag layout down asks the host activity to fetch fresh
 * data.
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

/**
 * 
 * @ClassName: AldaLorHomeFragment 
 * @Description: 愿望树--首页树Fragment
 */
public class AldaLorHomeFragment extends BaseFragment {
	/**
	 * Zero-based page index that selects entries position*4 to position*4+3 of each row list and
	 * decides whether the rank badges show.
	 */
	public int position;
	public List<ListBean> highBeans;
	public List<ListBean> middleBeans;
	public List<ListBean> lowBeans;
	
	public HomePlateClickListener plateClickListener;
	
	/**
	 * Slot i of each plate array pairs with slot i of the matching mark array below. Both are
	 * filled in onViewCreated and must stay four long, since bindPlateRow walks indexes 0 to 3.
	 */
	public ImageView highPlateViews[] = new ImageView[4];
	public ImageView middlePlateViews[] = new ImageView[4];
	public ImageView lowPlateViews[] = new ImageView[4];
	
	public ImageView highMyViews[] = new ImageView[4];
	public ImageView middleMyViews[] = new ImageView[4];
	public ImageView lowMyViews[] = new ImageView[4];
	
	public WishDragLayout dragLayout;//拖拽view
	
	public ImageView rankView2,rankView3,rankView4;//仅仅第一棵树显示排名
	
	public WtTreeActivity activity;
	
	/**
	 * Created in onCreate only when not already set, then reused to parse all three argument
	 * strings.
	 */
	public Gson gson;
	
	/**
	 * The lists travel as JSON strings so the fragment can be rebuilt from its arguments, and the
	 * keys used here must match those read in onCreate.
	 */
	public static AldaLorHomeFragment newInstance(int position,String highJson,String middleJson,String lowJson){
		Bundle bundle = new Bundle();
		bundle.putString("keyHight", highJson);
		bundle.putString("keyMiddle", middleJson);
		bundle.putString("keyLow", lowJson);
		bundle.putInt("keyPosition", position);
		AldaLorHomeFragment aldaLorFragment = new AldaLorHomeFragment();
		aldaLorFragment.setArguments(bundle);
		return aldaLorFragment;
	}
	
	/**
	 * Only replaces the fields; the views change only when updateRankVisibility and loadAllPlates
	 * run again.
	 */
	public void update(int position,List<ListBean> highBeans,List<ListBean> middleBeans,List<ListBean> lowBeans){
		this.position = position;
		this.highBeans = highBeans;
		this.middleBeans = middleBeans;
		this.lowBeans = lowBeans;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(null == plateClickListener){
			plateClickListener = new HomePlateClickListener();
		}
		if(null == gson){
			gson = new GsonBuilder().create();
		}
		
		// The arguments are expected to come from newInstance. A missing string makes Gson return
		// null for that list, and loadAllPlates then draws nothing.
		Bundle bundle = getArguments(); 
		position = bundle.getInt("keyPosition");
		highBeans = gson.fromJson(bundle.getString("keyHight"), new TypeToken<List<ListBean>>(){}.getType());
		middleBeans = gson.fromJson(bundle.getString("keyMiddle"), new TypeToken<List<ListBean>>(){}.getType());
		lowBeans = gson.fromJson(bundle.getString("keyLow"), new TypeToken<List<ListBean>>(){}.getType());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.aldalor_fragment_home, container,false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		if(getActivity() instanceof WtTreeActivity){
			activity = (WtTreeActivity) getActivity();
		}
		
		highPlateViews[0] = (ImageView) findViewById(R.id.aldalor_home_high_iv1);
		highMyViews[0] = (ImageView) findViewById(R.id.aldalor_home_myhigh_iv1);
		
		highPlateViews[1] = (ImageView) findViewById(R.id.aldalor_home_high_iv2);
		highMyViews[1] = (ImageView) findViewById(R.id.aldalor_home_myhigh_iv2);
		
		highPlateViews[2] = (ImageView) findViewById(R.id.aldalor_home_high_iv3);
		highMyViews[2] = (ImageView) findViewById(R.id.aldalor_home_myhigh_iv3);
		
		highPlateViews[3] = (ImageView) findViewById(R.id.aldalor_home_high_iv4);
		highMyViews[3] = (ImageView) findViewById(R.id.aldalor_home_myhigh_iv4);
		
		middlePlateViews[0] = (ImageView) findViewById(R.id.aldalor_home_middle_iv1);
		middleMyViews[0] = (ImageView) findViewById(R.id.aldalor_home_mymiddle_iv1);
		
		middlePlateViews[1] = (ImageView) findViewById(R.id.aldalor_home_middle_iv2);
		middleMyViews[1] = (ImageView) findViewById(R.id.aldalor_home_mymiddle_iv2);
		
		middlePlateViews[2] = (ImageView) findViewById(R.id.aldalor_home_middle_iv3);
		middleMyViews[2] = (ImageView) findViewById(R.id.aldalor_home_mymiddle_iv3);
		
		middlePlateViews[3] = (ImageView) findViewById(R.id.aldalor_home_middle_iv4);
		middleMyViews[3] = (ImageView) findViewById(R.id.aldalor_home_mymiddle_iv4);
		
		lowPlateViews[0] = (ImageView) findViewById(R.id.aldalor_home_low_iv1);
		lowMyViews[0] = (ImageView) findViewById(R.id.aldalor_home_mylow_iv1);
		
		lowPlateViews[1] = (ImageView) findViewById(R.id.aldalor_home_low_iv2);
		lowMyViews[1] = (ImageView) findViewById(R.id.aldalor_home_mylow_iv2);
		
		lowPlateViews[2] = (ImageView) findViewById(R.id.aldalor_home_low_iv3);
		lowMyViews[2] = (ImageView) findViewById(R.id.aldalor_home_mylow_iv3);
		
		lowPlateViews[3] = (ImageView) findViewById(R.id.aldalor_home_low_iv4);
		lowMyViews[3] = (ImageView) findViewById(R.id.aldalor_home_mylow_iv4);
		
		rankView2 = (ImageView) findViewById(R.id.aldalor_home_rankhigh_iv2);
		rankView3 = (ImageView) findViewById(R.id.aldalor_home_rankhigh_iv3);
		rankView4 = (ImageView) findViewById(R.id.aldalor_home_rankhigh_iv4);
		
		dragLayout = (WishDragLayout) findViewById(R.id.aldalor_home_wdlt);
		// The background view is handed to the drag layout as its callback.
		dragLayout.setCallBack((WishBgAinmatorView) findViewById(R.id.aldalor_home_linear));
		dragLayout.setWtNetDataCallBack(new WishDragLayout.WtNetDataCallBack() {

			@Override
			public void onRefreshData() {
				activity.obtainNetData();
				MobclickAgent.onEvent(getActivity(), UmengEventKeys.WT_HOME_XUYUANOAI_XIALA);
			}
			
		});
		// Both calls write to the views looked up above, so they must run after every lookup.
		updateRankVisibility();
		loadAllPlates();
	}
	
	public final void updateRankVisibility(){
		// Rank badges show only on the first page, position 0.
		int rankVisibility = position == 0 ? View.VISIBLE : View.GONE ;
		rankView2.setVisibility(rankVisibility);
		rankView3.setVisibility(rankVisibility);
		rankView4.setVisibility(rankVisibility);
	}
	
	public final void loadAllPlates() {
		// All three lists must be non-null before any row is bound. An empty list leaves its row
		// as it was.
		if (null != highBeans && null != middleBeans && null != lowBeans) {

			if (null != highBeans && highBeans.size() > 0) {
				bindPlateRow(highBeans, highPlateViews, highMyViews);
			}

			if (null != middleBeans && middleBeans.size() > 0) {
				bindPlateRow(middleBeans, middlePlateViews, middleMyViews);
			}

			if (null != lowBeans && lowBeans.size() > 0) {
				bindPlateRow(lowBeans, lowPlateViews, lowMyViews);
			}

		}
	}

	/**
	 * For each of the four slots it takes entry position*4+index. For example, position 2 uses
	 * entries 8 to 11, so a list of 10 fills slots 0 and 1 and resets slots 2 and 3.
	 */
	public final void bindPlateRow(List<ListBean> beans, ImageView[] plateViews, ImageView[] myMarkViews) {
		// 每层4个牌子，按当前树的位置取对应的数据
		for (int index = 0; index < 4; index++) {
			// Entries past the list end, null entries and entries with no stored plate info all
			// fall back to the default image through resetPlateView.
			if (beans.size() > position * 4 + index) {
				ListBean bean = beans.get(position * 4 + index);
				if (null == bean) {
					resetPlateView(plateViews[index], myMarkViews[index]);
					continue;
				}
				// Plate details come from the local store, keyed by the bean's wish id and level.
				ElveVexTypeWrapper elveVexWrapper = PlateInfoManager.getInstance()
						.queryPlateInfoByWishIdAndLevel(bean.getWish_id(),
								bean.getLevel());
				if (null == elveVexWrapper) {
					resetPlateView(plateViews[index], myMarkViews[index]);
					continue;
				}
				String url = elveVexWrapper.getCoverUrl();
				// Only a non-empty cover URL loads the image, attaches the bean to the wrapper and
				// makes the slot clickable.
				if (!TextUtils.isEmpty(url)) {
					ImageLoader2.getInstance().loadUrlImage(getActivity(), url, plateViews[index],
							R.drawable.aldalor_default_ic);
					elveVexWrapper.setListBean(bean);
					plateViews[index].setTag(elveVexWrapper);
					plateViews[index].setOnClickListener(plateClickListener);
				}
				// The mark is set for every slot that found plate info, whether or not a cover URL
				// was present.
				if(PlateTypeHelper.isMySelfPlate(bean.getSelfType())){//自己的牌子
					myMarkViews[index].setVisibility(View.VISIBLE);
				}else{
					myMarkViews[index].setVisibility(View.GONE);
				}
			} else {
				resetPlateView(plateViews[index], myMarkViews[index]);
			}
		}
	}
	
	/**
	 * The image and the mark are reset, and any tag and click listener from an earlier bind are
	 * cleared.
	 */
	public final void resetPlateView(ImageView imageView,ImageView myMarkView){
		imageView.setImageResource(R.drawable.aldalor_default_ic);
		imageView.setTag(null);
		imageView.setOnClickListener(null);
		myMarkView.setVisibility(View.GONE);
	}
	
	/**
	 * 
	 * @ClassName: HomePlateClickListener 
	 * @Description: 牌子点击监听
	 */
	public class HomePlateClickListener implements View.OnClickListener{

		@Override
		@Instrumented
		public void onClick(View v) {
			VdsAgent.onClick(this, v);
			// The tag is the wrapper set in bindPlateRow, which attaches this listener together
			// with the tag; resetPlateView removes both.
			ElveVexTypeWrapper wrap = (ElveVexTypeWrapper) v.getTag();
			PlateDetailDialog dialog = new PlateDetailDialog(getActivity());
			dialog.setElveVexWrapper(wrap);
			dialog.show();
			// Recorded after the dialog is shown, using the same wrapper.
			StatisticsUtil.setHomeLookPlateTj(getActivity(),wrap);
		}
		
	}
	
	
}
