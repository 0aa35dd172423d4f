/*
 * Shows the career section of a VIP BaZi reading for the person named by the hosting activity's
 * "personid" extra. loadData resolves that person, builds a VipBaziDataCache and fills four
 * title/text pairs from any cached career JSON through loadCachedData. Then it asks DrameVexApi
 * for fresh data, whose reply goes to callback. The person and dataCache fields are the shared
 * state, so they must be set before the cache is read.
 */
package oms.mmc.vippackage.fragment.bazi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import oms.mmc.utils.StringUtils;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.core.UserService;
import oms.mmc.fortunetelling.baselibrary.core.DrameVexApi;
import oms.mmc.fortunetelling.baselibrary.http.callback.ParseResult;
import oms.mmc.fortunetelling.baselibrary.http.callback.RequestCallback;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.LoadFragment;
import oms.mmc.dramevex.plug.R;
import oms.mmc.user.PersonMap;
import oms.mmc.user.PersonManager;
import oms.mmc.vippackage.cache.VipBaziDataCache;
import oms.mmc.vippackage.model.bazi.VipBaziCareerDataEntity;

/**
 * @Description Bazi事业
 */
public class BaZiShiYeFragment extends LoadFragment {

	private TextView title1View;//喜用神标题
	private TextView text1View;//喜用神文本
	private TextView title2View;//五行行业标题
	private TextView text2View;//五行行业文本
	private TextView title3View;//发展方向标题
	private TextView text3View;//发展方向文本
	private TextView title4View;//事业运势标题
	private TextView text4View;//事业运势文本
	/**
	 * Loading indicator, hidden only after cached career data has filled the views.
	 */
	private LinearLayout loadingLayout;
	
	/**
	 * Set in loadData; loadCachedData builds its cache key from this person's id.
	 */
	PersonMap person;
	VipBaziDataCache dataCache;
	
	/**
	 * Gson instance made on first use and reused for later cache reads.
	 */
	private Gson gson;
	
	@Override
	protected final View createContentView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.dramevex_vip_bazi_career_fragment_layout, container, false);
	}

	@Override
	protected final void initViews(View mRoot) {
		title1View = (TextView) mRoot.findViewById(R.id.dramevex_vip_bazi_career_xiyongshenTitle);
	    text1View = (TextView) mRoot.findViewById(R.id.dramevex_vip_bazi_career_xiyongshenText);
	    title2View = (TextView) mRoot.findViewById(R.id.dramevex_vip_bazi_career_wuxingTitle);
	    text2View = (TextView) mRoot.findViewById(R.id.dramevex_vip_bazi_career_wuxingText);
	    title3View = (TextView) mRoot.findViewById(R.id.dramevex_vip_bazi_career_fangxiangTitle);
	    text3View = (TextView) mRoot.findViewById(R.id.dramevex_vip_bazi_career_fangxiangText);
	    title4View = (TextView) mRoot.findViewById(R.id.dramevex_vip_bazi_career_yunshiTitle);
	    text4View = (TextView) mRoot.findViewById(R.id.dramevex_vip_bazi_career_yunshiText);
	    loadingLayout = (LinearLayout) mRoot.findViewById(R.id.loading);
	}

	@Override
	protected final void loadData() {
		// Requires the host application to be a BaseLingJiApplication, whose UserService backs the
		// cache.
		BaseLingJiApplication application = (BaseLingJiApplication) getActivity().getApplication();
		UserService mUserService = application.getUserService();
		
		String personId = getActivity().getIntent().getStringExtra("personid");
		person = PersonManager.getPerson(BaseLingJiApplication.getAppContext(), personId);
		dataCache = new VipBaziDataCache(mUserService);
		
		// Placed after the person and cache assignments since it reads both; cached text appears
		// before the network request.
		loadCachedData();
		Date time = new Date();
        time.setTime(person.getDateTime());
		// Stored time, as epoch milliseconds, formats to year-month-day in the default time zone,
		// e.g. 1 January 1995 local becomes "1995-01-01".
		String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(time);
		// Gender is sent in string form; the reply is handled by callback.
		DrameVexApi.requestBaziVipData(callback, person.getName(), "" + person.getGender(), date);
	}
	
	final void loadCachedData(){
		// Key is prefix plus id, so id "9" reads "vip_bazi_career_data9".
		String data = dataCache.storage.getString("vip_bazi_career_data" + person.getID());
		if(!StringUtils.isEmpty((CharSequence) data)){
			try {
				if (gson == null) gson = new Gson();
				
				// Malformed JSON throws from Gson, and a null entity throws at its first getter;
				// either lands in the catch.
				VipBaziCareerDataEntity careerData = gson.fromJson(data, VipBaziCareerDataEntity.class);
				title1View.setText(R.string.dramevex_vip_bazi_career_title1);
				text1View.setText(careerData.getmShiyeFazhanMessageTv());
				// Unlike the other three sections, this title comes from the cached entity instead
				// of a string resource, so the three resource titles fill slots one, three and
				// four.
				title2View.setText(careerData.getmWuxingHangyeTv());
				text2View.setText(careerData.getmWuxingHangyeMessageTv());
				title3View.setText(R.string.dramevex_vip_bazi_career_title2);
				text3View.setText(careerData.getmShiyeFangxiangTv());
				title4View.setText(R.string.dramevex_vip_bazi_career_title3);
				text4View.setText(careerData.getmShiyeYunshiTv());
				// The content scroll view is revealed only after all eight views are filled.
				findViewById(R.id.dramevex_vip_scollview).setVisibility(View.VISIBLE);
				loadingLayout.setVisibility(View.GONE);
				return;
			} catch (Exception e) {
				// On failure the loading layout stays visible, and views set before the failing
				// line keep their new text.
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Created with the fragment and bound to it, ready before loadData hands it to the request.
	 */
	public RequestCallback<ParseResult> callback = new ShiYeCallback(this);
}
